/*
 * Abstract base that passes its binding component, root view and local field count straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(Object dataBindingComponent, View root, int changes) {
        super(dataBindingComponent, root, changes);
    }
}
