/*
 * Binds a banner model into an included banner layout inside a screen scaffold, and keeps that
 * included binding and an optional stub binding in step with this one. setViewModel stores the
 * model and marks bit 0x2. executeBindings passes the model to contentLayout.setItem when bit 0x2
 * or the full-rebind bit 0x4 is set, then always runs the included binding, and the stub's binding
 * once the stub has been inflated. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to contentLayout, so the two bindings act as one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.banner.BannerModel;

public class MainBindingImpl extends ScaffoldBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        // The remote_config_banner layout is included inside slot 1 and its binding fills slot 2
        // of the eleven slots; the other eight views are found by id at slots 3 to 10.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(1, new String[]{"remote_config_banner"}, new int[]{2}, new int[]{br.mediathek.R.layout.remote_config_banner});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(br.mediathek.R.id.snackbar_anchor, 3);
        viewIds.put(br.mediathek.R.id.appBarLayout, 4);
        viewIds.put(br.mediathek.R.id.toolbar, 5);
        viewIds.put(br.mediathek.R.id.container, 6);
        viewIds.put(br.mediathek.R.id.toolbar_shadow, 7);
        viewIds.put(br.mediathek.R.id.marginSpacer, 8);
        viewIds.put(br.mediathek.R.id.cast_mini_controller, 9);
        viewIds.put(br.mediathek.R.id.bottom_navigation, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

    public MainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    /**
     * A local field count of 1 reserves observed field 0 for the included banner binding, which is
     * why onFieldChange handles only id 0.
     */
    private MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[10]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.Space) bindings[8]
                , (UrlImageBinding) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (android.view.View) bindings[7]
        );
        // Linking the stub proxy to this binding lets a binding inflated later from the stub be
        // reached through getBinding in executeBindings.
        this.contentStub.setContainingBinding(this);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.collapsingToolbar = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.collapsingToolbar.setTag(null);
        // Makes this binding the container of contentLayout, so rebind requests from the included
        // binding are routed through this one.
        setContainedBinding(this.contentLayout);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates the included binding too, because this binding's own flags cover only its own
     * expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((BannerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BannerModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBannerChanged((UrlImageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change with field id 0 sets bit 0x1 and returns true to request a rebind; no mask in
     * executeBindings tests 0x1, so that pass only re-executes the included bindings.
     */
    private boolean onBannerChanged(UrlImageBinding Banner, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerModel viewModel = this.viewModel;


        // Mask 0x6 is view model or full rebind; a null model is passed to setItem as it is.
        if ((dirtyFlags & 0x6L) != 0) {


            this.contentLayout.setItem(viewModel);
        }
        // Runs on every pass so pending changes inside the included binding are applied together
        // with this one; the stub binding is skipped until the stub has been inflated.
        executeBindingsOn(contentLayout);
        if (contentStub.getBinding() != null) {
            executeBindingsOn(contentStub.getBinding());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
