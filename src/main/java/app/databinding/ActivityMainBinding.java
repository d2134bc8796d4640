/*
 * Binds the main screen layout. The constructor has ViewDataBinding.mapBindings fill a seven-slot
 * array, with the root ConstraintLayout in slot 0 and the views listed in viewIdMap in slots 1 to
 * 6, and passes those views to the ToolbarScreenBinding constructor. There are no variables, so a
 * single dirty flag is the only state: invalidateAll sets it, and executeBindings clears it.
 * executeBindings also runs pending bindings of any layout inflated from the inherited
 * emptyStateStub.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import br.mediathek.R;

import com.google.android.material.appbar.AppBarLayout;

public class ActivityMainBinding extends ToolbarScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the bindings array. mapBindings fills these slots from the
     * views under root, so the numbers must match the casts in the private constructor.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.snackbar_anchor, 1);
        viewIdMap.put(R.id.appBarLayout, 2);
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.container, 4);
        viewIdMap.put(R.id.marginSpacer, 5);
        viewIdMap.put(R.id.cast_mini_controller, 6);
    }

    /**
     * Starts at -1 (every bit set) and becomes 1 when the constructor calls invalidateAll. Nonzero
     * means a rebind is pending.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Slot 6 holds the ViewStub mapped from R.id.cast_mini_controller, wrapped in a
        // ViewStubProxy. Every other slot is cast to the type its id is declared with.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , new ViewStubProxy((ViewStub) bindings[6])
                , (FrameLayout) bindings[4]
                , (Space) bindings[5]
                , (CoordinatorLayout) bindings[1]
                , (Toolbar) bindings[3]
        );
        // Registers this binding as the parent of any binding later inflated from the stub, so
        // that binding takes part in this one's rebinds.
        this.emptyStateStub.setContainingBinding(this);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag now that the view has been read into the array.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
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

        // Before the stub is inflated, getBinding returns null and there is nothing to refresh.
        if (this.emptyStateStub.getBinding() != null) {
            executeBindingsOn(this.emptyStateStub.getBinding());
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
