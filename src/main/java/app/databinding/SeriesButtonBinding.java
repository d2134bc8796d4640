/*
 * Binds a layout with one button and no variables, so nothing is ever computed. executeBindings
 * only clears the dirty bit that invalidateAll sets, and setVariable reports any id as accepted
 * without storing a value.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SeriesButtonBinding extends BorderButtonBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        // The button has an id but no binding expression, so it is found by id and placed in slot
        // 1; slot 0 is the tagged root.
        viewIds.put(br.mediathek.R.id.btnAllSeries, 1);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Every bit starts set until invalidateAll sets 0x1; hasPendingBindings stays true until the
     * first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public SeriesButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }

    private SeriesButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (de.br.mediathek.widget.BorderButton) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every variable id and keeps no value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings return false after this pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
