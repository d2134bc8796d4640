/*
 * Abstract data-binding base for a bar layout with title and subtitle text, a divider, three image
 * icons and an action text view. The constructor hands the binding component, root view and local
 * field count to ViewDataBinding first, then keeps each passed view as a final public field so
 * screens can reach them without a lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ControlBarBinding extends ViewDataBinding {
    public final TextView titleText;

    public final TextView subtitleText;

    public final View divider;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView centerIcon;

    public final AppCompatImageView rightIcon;

    public final TextView actionText;

    protected ControlBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, View divider, AppCompatImageView leftIcon, AppCompatImageView centerIcon, AppCompatImageView rightIcon, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.actionText = actionText;
    }


}
