/*
 * Holds the views of a toolbar screen for subclasses. The constructor passes the binding
 * component, root and local field count to ViewDataBinding. It keeps the app bar, empty-state
 * stub, content frame, spacer, coordinator and toolbar in public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarScreenBinding extends ViewDataBinding {
    protected ToolbarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.databinding.ViewStubProxy emptyStateStub
        , android.widget.FrameLayout contentFrame
        , android.widget.Space spacer
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.emptyStateStub = emptyStateStub;
        this.contentFrame = contentFrame;
        this.spacer = spacer;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }
    public final com.google.android.material.appbar.AppBarLayout appBar;
    /**
     * A ViewStubProxy, so the empty-state view exists only once the stub has been inflated.
     */
    public final androidx.databinding.ViewStubProxy emptyStateStub;
    public final android.widget.FrameLayout contentFrame;
    public final android.widget.Space spacer;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final androidx.appcompat.widget.Toolbar toolbar;
}
