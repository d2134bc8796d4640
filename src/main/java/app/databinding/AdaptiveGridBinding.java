/*
 * Binds a layout whose root is a NestedScrollView holding one AdaptiveGridLayout and which has no
 * bound expressions. mapBindings locates both views, and the constructor hands them to
 * GridScrollBinding. The dirty-flag methods only track whether the single pending pass has run:
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

import de.br.mediathek.widget.AdaptiveGridLayout;

public class AdaptiveGridBinding extends GridScrollBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Maps the grid's view id to binding slot 1. The root takes slot 0, which gives the two
        // slots passed to mapBindings.
        viewIds.put(R.id.genre_layout, 1);
    }
    /**
     * Starts at -1 so every bit is set, and the binding reads as pending before its first pass.
     */
    private long mDirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public AdaptiveGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    private AdaptiveGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AdaptiveGridLayout) bindings[1]
            , (NestedScrollView) bindings[0]
            );
        this.scroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
