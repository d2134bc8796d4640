/*
 * Image button with an active and an inactive look. The constructor shows the static icon for the
 * initial state. setActive then loads and starts the animated drawable for the new state on
 * Lollipop and later, and sets the static icon on older versions.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import app.attrs.AttrIds;

import resources.DrawableLoader;

public class StateButton extends AppCompatImageView {

    private boolean active;
    private int activeIconRes;
    private int inactiveIconRes;
    private int activeAnimRes;
    private int inactiveAnimRes;

    @SuppressWarnings("deprecation")
    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.STATE_BUTTON);
        active = a.getBoolean(0, false);
        activeIconRes = a.getResourceId(2, 0);
        inactiveIconRes = a.getResourceId(4, 0);
        activeAnimRes = a.getResourceId(1, 0);
        inactiveAnimRes = a.getResourceId(3, 0);
        a.recycle();

        setScaleType(ImageView.ScaleType.CENTER);

        // The initial state is shown without animation.
        setImageResource(active ? activeIconRes : inactiveIconRes);
    }

    private void setAnimatedIcon(int animResource) {
        Drawable anim = DrawableLoader.load(getContext(), animResource);
        setImageDrawable(anim);
        // The drawable is set even if null; only the two animated vector types are started, and
        // others are shown as they are.
        if (anim != null) {
            if (anim instanceof AnimatedVectorDrawableCompat) {
                ((AnimatedVectorDrawableCompat) anim).start();
            } else if (anim instanceof AnimatedVectorDrawable) {
                ((AnimatedVectorDrawable) anim).start();
            }
        }
    }

    public void setActive(boolean active) {
        // Repeating the current state returns early, so the transition animation is not replayed.
        if (this.active == active) {
            return;
        }
        this.active = active;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setAnimatedIcon(active ? activeAnimRes : inactiveAnimRes);
        } else {
            setImageResource(active ? activeIconRes : inactiveIconRes);
        }
    }
}
