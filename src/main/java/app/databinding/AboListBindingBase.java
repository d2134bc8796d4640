package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.loader.PagedDataHolder;
import de.br.mediathek.data.model.SeriesPage;
import de.br.mediathek.mine.abos.AboRecyclerView;

/**
 * Base for the abo list layout, with the views passed in by the subclass. borderButton and
 * borderButtonBase are bindings of included layouts, not views.
 */
public abstract class AboListBindingBase extends ViewDataBinding {

    public final BorderButtonBinding3 borderButton;

    public final BorderButtonBaseBinding borderButtonBase;

    public final SwipeRefreshLayout refreshLayout;

    public final AboRecyclerView aboList;

    public final SwipeRefreshLayout emptyRefreshLayout;

    @Bindable protected boolean isRefreshing;

    @Bindable protected PagedDataHolder<SeriesPage> series;

    protected AboListBindingBase(Object bindingComponent, View parent, int localFieldCount, BorderButtonBinding3 borderButton, BorderButtonBaseBinding borderButtonBase, SwipeRefreshLayout refreshLayout, AboRecyclerView aboList, SwipeRefreshLayout emptyRefreshLayout) {
        super(bindingComponent, parent, localFieldCount);
        this.borderButton = borderButton;
        this.borderButtonBase = borderButtonBase;
        this.refreshLayout = refreshLayout;
        this.aboList = aboList;
        this.emptyRefreshLayout = emptyRefreshLayout;
    }

    /**
     * Setters for the two bindable fields. Subclasses implement them, and series may be null.
     */
    public abstract void setRefreshing(boolean isRefreshing);

    public abstract void setSeries(@Nullable PagedDataHolder<SeriesPage> series);

}
