/*
 * Abstract base for a binding over a swipe-to-refresh clip list, holding a header binding, an
 * empty-state binding, the recycler view and the refresh layout. It has two bindable variables, a
 * paged clip list holder and an incognito flag. They are stored here but written through the
 * abstract setters setClips and setIncognito.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.loader.PagedDataHolder;
import de.br.mediathek.data.model.ClipList;
import de.br.mediathek.mine.MyClipListRecyclerView;

public abstract class ClipListBinding3 extends ViewDataBinding  {

    /**
     * headerView and emptyView are nested bindings rather than plain views, so their own views and
     * variables are reached through those objects.
     */
    @NonNull
    public final BorderButtonBinding5 headerView;
    @NonNull
    public final BorderButtonBaseBinding emptyView;
    @NonNull
    public final MyClipListRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @Bindable
    protected PagedDataHolder<ClipList> clips;
    /**
     * A primitive, so it reads as false until setIncognito is called.
     */
    @Bindable
    protected boolean incognito;

    protected ClipListBinding3(final Object bindingComponent, final View root, final int localFieldCount
        , final BorderButtonBinding5 headerView
        , final BorderButtonBaseBinding emptyView
        , final MyClipListRecyclerView recyclerView
        , final SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setClips(@Nullable PagedDataHolder<ClipList> clips);

    public abstract void setIncognito(boolean incognito);

}
