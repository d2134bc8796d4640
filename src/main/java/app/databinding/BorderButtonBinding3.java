/*
 * Declares a minimal binding that exposes a single BorderButton from its layout and has no
 * bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.widget.BorderButton;

public abstract class BorderButtonBinding3 extends ViewDataBinding {
    @NonNull
    public final BorderButton actionButton;

    protected BorderButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            BorderButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
}
