/*
 * Remembers the last window insets it received and dispatches them to every current child. On API
 * 20 and later it also applies them to each child added afterwards, so late children see the same
 * insets as earlier ones.
 */
package de.br.mediathek.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class InsetFrameLayout extends FrameLayout {

    private WindowInsets insets;

    public InsetFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (Build.VERSION.SDK_INT >= 20) {
            if (insets != null) {
                // A child added after the insets arrived would otherwise get them only on the next
                // inset dispatch.
                child.onApplyWindowInsets(insets);
            }
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        this.insets = insets;
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++)
            getChildAt(index).dispatchApplyWindowInsets(insets);
        return super.onApplyWindowInsets(insets);
    }
}
