/*
 * Looks up the password field layout's views and passes them to PasswordFieldBinding. mapBindings
 * fills a five-slot array: the root LinearLayout goes in slot 0, and the views for R.id.tvHint,
 * R.id.new_password_layout, R.id.editText and R.id.tvError go in slots 1 to 4. The superclass
 * constructor takes them in a different order, so each cast is matched by slot rather than by
 * position. With no variables, the remaining methods only set, clear and report one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PasswordFieldBindingImpl extends PasswordFieldBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvHint, 1);
        viewIdMap.put(R.id.new_password_layout, 2);
        viewIdMap.put(R.id.editText, 3);
        viewIdMap.put(R.id.tvError, 4);
    }

    /**
     * Holds -1 until invalidateAll in the constructor sets it to 1. executeBindings resets it to
     * 0, which is what hasPendingBindings checks.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public PasswordFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private PasswordFieldBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Arguments go as editText from slot 3, passwordLayout from slot 2, errorText from slot 4
        // and hintText from slot 1, following the superclass parameter order.
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
