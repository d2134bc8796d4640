/*
 * Binding for a login button layout with no bindable variables. It finds the BorderButton by id
 * and the RelativeLayout root, and its binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

import de.br.mediathek.widget.BorderButton;

public class LoginButtonBinding extends BorderButtonBinding4 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // The button is located by id into slot 1 of two, and slot 0 holds the root.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnLogin, 1);
    }

    private final RelativeLayout root;
    private long dirtyFlags;

    public LoginButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private LoginButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BorderButton) bindings[1]);
        this.dirtyFlags = -1L;
        // The field root, typed RelativeLayout, shadows the constructor's View parameter, so
        // setRootTag below receives the parameter, not the field.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
