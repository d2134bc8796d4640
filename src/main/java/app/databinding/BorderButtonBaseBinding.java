/*
 * Base for bindings whose layout contains a BorderButton; the subclass constructor passes that
 * view in, and it stays exposed as the public button field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.br.mediathek.widget.BorderButton;

public abstract class BorderButtonBaseBinding extends ViewDataBinding {

    public final BorderButton button;

    protected BorderButtonBaseBinding(final Object o, final View view, final int n, final BorderButton button) {
        super(o, view, n);
        this.button = button;
    }
}
