/*
 * Binds a layout that has only a RelativeLayout root and no variables or observed fields, so each
 * binding pass does nothing except clear the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RootLayoutBinding extends SimpleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray VIEW_IDS;

    static {
        sIncludes = null;
        VIEW_IDS = null;
    }

    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public RootLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View parent) {
        this(bindingComponent, parent, mapBindings(bindingComponent, parent, 1, sIncludes, VIEW_IDS));
    }

    private RootLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View parent, Object[] bindings) {
        super(bindingComponent, parent, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(parent);

        // Setting bit 0x1 here makes hasPendingBindings report true until the first pass runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no views to update, so clearing the flags under the lock is all a pass
            // does.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored with a return of true, so no id is ever
        // reported as unknown to the caller.
        switch(variableId) {
            default:
                return true;
        }
    }
}
