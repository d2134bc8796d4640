/*
 * Abstract binding that holds the views of a toolbar layout: app bar, coordinator, toolbar,
 * spacer, web view, and a ViewStubProxy for a view that is inflated only on demand. The
 * constructor stores each passed view in a final field. It declares no bindable variables or
 * setters.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Space;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ViewStubProxy stub;
    public final Space spacer;
    public final CoordinatorLayout coordinator;
    public final Toolbar toolbar;
    public final WebView webView;

    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBar, ViewStubProxy stub, Space spacer,
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
            androidx.appcompat.widget.Toolbar toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.stub = stub;
        this.spacer = spacer;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
