/*
 * Declares the binding for a collapsing board header. The constructor hands the binding component,
 * root and local field count to ViewDataBinding. It keeps the app bar, collapsing toolbar,
 * coordinator, toolbar, title text, spacer, inset layout and view stub proxy in public final
 * fields. The paged board holder is a bindable field set only through the abstract setBoard, which
 * a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.br.mediathek.data.model.Board;
import de.br.mediathek.widget.InsetFrameLayout;

import app.loader.PagedDataHolder;

public abstract class BoardHeaderBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    /**
     * Bindable, so observers can be notified when it changes; this class itself never assigns it.
     */
    @Bindable
    protected PagedDataHolder<Board> board;
    public final ViewStubProxy stub;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final InsetFrameLayout insetLayout;
    public final Space spacer;
    public final CoordinatorLayout coordinator;
    public final Toolbar toolbar;
    public final TextView titleText;

    protected BoardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ViewStubProxy stub, CollapsingToolbarLayout collapsingToolbar, InsetFrameLayout insetLayout, Space spacer, CoordinatorLayout coordinator, Toolbar toolbar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.stub = stub;
        this.collapsingToolbar = collapsingToolbar;
        this.insetLayout = insetLayout;
        this.spacer = spacer;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setBoard(PagedDataHolder<Board> Board);
}
