/*
 * Abstract binding base for a list of series groups. It holds the fast scroller, the group list
 * and the swipe-refresh container as final, non-null views, and leaves storing the paged groups
 * holder to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import de.br.mediathek.data.model.SeriesGroups;
import de.br.mediathek.seriesgroup.SeriesGroupListRecyclerView;
import app.loader.PagedDataHolder;

public abstract class SeriesGroupListBinding extends ViewDataBinding {
    @NonNull
    public final FastScroller fastScroller;
    @NonNull
    public final SeriesGroupListRecyclerView seriesGroupList;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @Bindable
    protected PagedDataHolder<SeriesGroups> mGroupItems;
    protected SeriesGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount, FastScroller fastScroller, SeriesGroupListRecyclerView seriesGroupList, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fastScroller = fastScroller;
        this.seriesGroupList = seriesGroupList;
        this.swipeRefresh = swipeRefresh;
    }
    /**
     * A subclass decides how the holder is stored and whether it is observed; a null holder is
     * allowed.
     */
    public abstract void setSeriesGroups(@Nullable PagedDataHolder<SeriesGroups> groupItems);
}
