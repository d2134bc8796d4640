/*
 * Abstract binding for a button layout. It holds the button and its label as final view
 * references, plus a bindable viewModel that subclasses read when they bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.security.OperationResult;

public abstract class BorderButtonBinding extends ViewDataBinding {

    @Bindable
    protected OperationResult viewModel;
    public final de.br.mediathek.widget.BorderButton button;
    public final android.widget.TextView label;

    protected BorderButtonBinding(Object bindingComponent, View root, int localFieldCount
        , de.br.mediathek.widget.BorderButton button, android.widget.TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.label = label;
    }
}
