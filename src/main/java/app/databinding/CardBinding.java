/*
 * Abstract binding base that exposes a card view and its title and subtitle text views as final,
 * non-null fields. A subclass constructor supplies them, together with the binding component, the
 * root view and the observed-field count that ViewDataBinding needs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
