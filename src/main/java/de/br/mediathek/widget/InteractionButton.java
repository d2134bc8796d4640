/*
 * Button with a tinted compound icon and checked, unchecked and inactive states read from styled
 * attributes. The constructor places the icon on the left or on top, picks a ripple background,
 * applies paddings and calls setChecked. setChecked, setEnabled and setInactive each recolour icon
 * and text together through setIconTint, with inactive taking precedence over checked.
 */
package de.br.mediathek.widget;

import drawable.DrawableTint;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import br.mediathek.R;

import app.attrs.AttrIds;

public class InteractionButton extends AppCompatButton {

    /**
     * Text colour captured in the constructor before any tint; restored for unchecked or enabled
     * buttons.
     */
    private final int defaultTextColor;

    /**
     * 0 puts the icon on the left with start gravity; any other value puts it on top, centred.
     */
    private final int iconPosition;
    private final int checkedTextRes;
    private final int uncheckedTextRes;

    private boolean checked;
    private boolean inactive;

    public InteractionButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.BottomInteractionMenuTheme);
    }

    @SuppressWarnings("deprecation")
    public InteractionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.INTERACTION_BUTTON);

        int iconRes = a.getResourceId(3, 0);
        float space = a.getDimension(5, 0.0f);
        iconPosition = a.getInt(2, 0);
        checkedTextRes = a.getResourceId(1, 0);
        uncheckedTextRes = a.getResourceId(6, 0);
        checked = a.getBoolean(0, false);
        inactive = a.getBoolean(4, false);

        a.recycle();

        TypedValue outValue = new TypedValue();
        // Borderless ripple only for a top icon on Lollipop and later; otherwise the bounded item
        // background.
        if (iconPosition == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
        else
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        setBackgroundResource(outValue.resourceId);
        // Read after the background is set but before setChecked tints the text, so it holds the
        // styled colour.
        defaultTextColor = getCurrentTextColor();

        if (iconPosition == 0) {
            setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
            setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // Gap between icon and text, truncated from the attribute's float dimension to whole
        // pixels.
        setCompoundDrawablePadding((int) space);

        setAllCaps(false);
        setChecked(checked);

        //read button paddings independently
        a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.padding, android.R.attr.paddingLeft, android.R.attr.paddingTop, android.R.attr.paddingRight, android.R.attr.paddingBottom});
        int padding = a.getDimensionPixelOffset(0, -1);
        int left = a.getDimensionPixelOffset(1, getPaddingLeft());
        int top = a.getDimensionPixelOffset(2, getPaddingTop());
        int bottom = a.getDimensionPixelOffset(4, getPaddingBottom());
        int right = a.getDimensionPixelOffset(3, getPaddingRight());
        a.recycle();
        // A positive padding applies to all four sides; otherwise each side uses its own attribute
        // or keeps its current value.
        if (padding > 0)
            setPadding(padding, padding, padding, padding);
        else
            setPadding(left, top, right, bottom);
    }

    @SuppressWarnings("deprecation")
    private void setIconTint(int colorOfDrawable) {
        // Compound drawables are ordered left, top, right, bottom, so indexes 0 and 1 match the
        // two icon placements the constructor uses.
        Drawable d = getCompoundDrawables()[iconPosition];
        DrawableTint.setTint(DrawableTint.wrap(d), colorOfDrawable);
        setTextColor(colorOfDrawable);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;

        int colorOfDrawable;
        // Colour precedence: inactive gives the disabled colour, then unchecked the default
        // colour, then checked the blue colour resource.
        if (inactive)
            colorOfDrawable = ContextCompat.getColor(getContext(), R.color.colorDisabled);
        else if (!checked)
            colorOfDrawable = defaultTextColor;
        else
            colorOfDrawable = ContextCompat.getColor(getContext(), R.color.blue);
        setIconTint(colorOfDrawable);

        int textRes;
        // An inactive button always shows the unchecked text.
        if (inactive)
            textRes = uncheckedTextRes;
        else if (checked)
            textRes = checkedTextRes;
        else
            textRes = uncheckedTextRes;
        // A resource id of 0 means the attribute was absent, so the current text is kept.
        if (textRes > 0)
            setText(textRes);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        int colorOfDrawable;
        // Enabling restores the default colour even for a checked button; the checked tint returns
        // on the next setChecked.
        if (enabled)
            colorOfDrawable = defaultTextColor;
        else
            colorOfDrawable = ContextCompat.getColor(getContext(), R.color.colorDisabled);
        setIconTint(colorOfDrawable);
    }

    public void setInactive(boolean inactive) {
        // Reapplies the current checked state so the new inactive flag recolours the button at
        // once.
        this.inactive = inactive;
        setChecked(checked);
    }

    public void setSpace(int space) {
        setCompoundDrawablePadding(space);
    }
}
