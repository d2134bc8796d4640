/*
 * Holds the views of a toolbar layout that contains a search view, exposing each one as a final
 * field for callers. It declares no bindable variables and adds no binding logic beyond the base
 * constructor, so subclasses decide what, if anything, gets bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchToolbarBinding extends ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBar;
    /**
     * ViewStubProxy wraps a view stub, and the stub's content exists only after it has been
     * inflated, so code reaching into it must check that first.
     */
    public final androidx.databinding.ViewStubProxy searchStub;
    public final android.widget.FrameLayout container;
    public final android.widget.Space spacer;
    public final androidx.appcompat.widget.SearchView searchView;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Subclasses pass in each view found in the layout. The fields are assigned once here and
     * never change afterwards.
     */
    protected SearchToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar, androidx.databinding.ViewStubProxy searchStub
        , android.widget.FrameLayout container, android.widget.Space spacer, androidx.appcompat.widget.SearchView searchView
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator, androidx.appcompat.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.searchStub = searchStub;
        this.container = container;
        this.spacer = spacer;
        this.searchView = searchView;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }
}
