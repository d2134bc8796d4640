/*
 * Binds the main screen layout, a ConstraintLayout that holds two app bars, a toolbar, a tab
 * layout, a snackbar anchor, a view pager, a spacer and a stub for a cast mini controller. It
 * declares no variables, so a binding pass only runs the stub's binding once the stub has been
 * inflated. The constructor hands every view to the superclass by position from the mapped array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import br.mediathek.R;

import com.google.android.material.appbar.AppBarLayout;

import de.br.mediathek.widget.CustomTabLayout;

public class MainActivityBinding2 extends TabbedPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id assigns a view to a slot of the nine-entry bindings array, with slot 0 as the
        // root; the constructor's casts rely on these slot numbers.
        sViewsWithIds.put(R.id.appBarToolbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.appBarTab, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.snackbar_anchor, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.marginSpacer, 7);
        sViewsWithIds.put(R.id.cast_mini_controller, 8);
    }

    // Targeted view
    @NonNull
    private final ConstraintLayout root;
    private long dirtyFlags = -1;

    public MainActivityBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ViewStub in slot 8 is wrapped in a ViewStubProxy so its layout can be inflated
        // later.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[3], (AppBarLayout) bindings[1],
                new ViewStubProxy((ViewStub) bindings[8]), (Space) bindings[7], (CoordinatorLayout) bindings[5],
                (CustomTabLayout) bindings[4], (Toolbar) bindings[2], (ViewPager) bindings[6]);
        // Links the proxy to this binding, so the binding of the inflated stub is tied to this
        // one.
        stubProxy.setContainingBinding(this);
        this.root = (ConstraintLayout) bindings[0];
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
        // The flags are cleared without being read, because there are no variables to apply.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Until the stub is inflated there is no binding to run.
        if (stubProxy.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(stubProxy.getBinding());
        }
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
    public boolean setVariable(int variableId, Object value) {
        // With no variables declared, every id is accepted and its value ignored.
        return true;
    }
}
