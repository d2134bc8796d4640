/*
 * Abstract data-binding base for a clip list layout. It holds the nested header and footer
 * bindings, two swipe-refresh layouts and a custom recycler view as public final fields, plus two
 * bindable variables that a concrete subclass's setters store and apply to the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.loader.PagedDataHolder;
import de.br.mediathek.data.model.ClipList;
import de.br.mediathek.mine.MyClipListRecyclerView;

/**
 * Base for a clip list screen. Subclasses bind incognito and clipList through the two abstract
 * setters.
 */
public abstract class ClipListBinding extends ViewDataBinding {

    /**
     * Header and footer are bindings of included layouts, not plain views, so their own variables
     * and views are reached through them.
     */
    public final LabelBinding header;
    public final BorderButtonBaseBinding footer;
    public final SwipeRefreshLayout refreshLayout;
    public final MyClipListRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeLayout;
    @Bindable
    protected boolean mIncognito;

    @Bindable
    protected PagedDataHolder<ClipList> mClipList;

    protected ClipListBinding(Object bindingComponent, View root, int localFieldCount, LabelBinding header, BorderButtonBaseBinding footer, SwipeRefreshLayout refreshLayout, MyClipListRecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.footer = footer;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }

    public abstract void setIncognito(boolean incognito);

    public abstract void setClipList(PagedDataHolder<ClipList> clipList);

}
