/*
 * Binds a layout whose only mapped view is its root RelativeLayout, and passes only the root to
 * BaseScreenBinding. With viewIdMap null and a one-slot array, mapBindings returns just the root
 * in slot 0. There are no variables, so mDirtyFlags is the whole state. invalidateAll sets it to 1
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings returns true while it
 * is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

public class RelativeLayoutBinding extends BaseScreenBinding {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = null;

    private long mDirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    public RelativeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // includedLayouts and viewIdMap are both null, so only tagged views are collected. A count
        // of 1 leaves room for the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    private RelativeLayoutBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
