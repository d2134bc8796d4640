/*
 * Holds the layout's BorderButton. There are no bindable variables, and the constructor only
 * stores the view that a subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.br.mediathek.widget.BorderButton;

public abstract class BorderButtonBinding5 extends ViewDataBinding {

    public final BorderButton button;

    protected BorderButtonBinding5(Object _bindingComponent, View _root, int _localFieldCount,
            BorderButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

}
