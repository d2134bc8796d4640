/*
 * Declares the shell views of a screen and one bindable banner model. The views are an app bar, a
 * toolbar, bottom navigation, a coordinator, a content frame, a spacer, a footer, a view stub for
 * content and a nested image binding. A concrete subclass maps the views from its layout and
 * implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ScaffoldBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    /**
     * A proxy around a ViewStub, so the content can be inflated later; until then the stub has no
     * binding.
     */
    @NonNull
    public final ViewStubProxy contentStub;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.Space spacer;
    /**
     * A binding of an included layout, so its views are reached through this object rather than as
     * one view.
     */
    @NonNull
    public final UrlImageBinding contentLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final View footer;
    // variables
    @Bindable
    protected app.banner.BannerModel viewModel;

    protected ScaffoldBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar
            , com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation
            , ViewStubProxy contentStub
            , android.widget.FrameLayout contentFrame
            , android.widget.Space spacer
            , UrlImageBinding contentLayout
            , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
            , androidx.appcompat.widget.Toolbar toolbar
            , View footer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.bottomNavigation = bottomNavigation;
        this.contentStub = contentStub;
        this.contentFrame = contentFrame;
        this.spacer = spacer;
        this.contentLayout = contentLayout;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
        this.footer = footer;
    }

    public abstract void setViewModel(@Nullable app.banner.BannerModel viewModel);
}
