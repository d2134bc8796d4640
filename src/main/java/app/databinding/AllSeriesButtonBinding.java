/*
 * Binds a layout whose root is a RelativeLayout holding one BorderButton, found by its id, and it
 * has no variables to bind. All the work is looking up views in the constructor, and each rebind
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

import de.br.mediathek.widget.BorderButton;

public class AllSeriesButtonBinding extends BorderButtonBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The button has an id rather than a binding tag. This map tells mapBindings to put it in
        // slot 1 of the two-slot array, and the tagged root fills slot 0.
        AllSeriesButtonBinding.sViewsWithIds.put(R.id.btnAllSeries, 1);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    public AllSeriesButtonBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, AllSeriesButtonBinding.sIncludes, AllSeriesButtonBinding.sViewsWithIds));
    }

    private AllSeriesButtonBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0, (BorderButton) bindings[1]);
        this.mDirtyFlags = -1L;
        final RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0 = mboundView0;
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // invalidateAll overwrites the -1 set above with the single full-rebind bit and schedules
        // the first executeBindings.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    /**
     * Reports every variable id as accepted even though nothing is stored, since this layout has
     * no variables to keep.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
