/*
 * Declares the fields shared by bindings of a refreshable clip list layout: the clip list view,
 * its swipe-to-refresh wrapper, and a paged holder of clips that concrete subclasses store and
 * bind through setClips.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.loader.PagedDataHolder;

import de.br.mediathek.data.model.ClipList;
import de.br.mediathek.mine.MyClipListRecyclerView;

@SuppressWarnings("unused")
public abstract class ClipListBinding5 extends ViewDataBinding {

    public final MyClipListRecyclerView clipList;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Bindable, so changes can be announced to observers; it stays null until setClips is called.
     */
    @Bindable
    protected PagedDataHolder<ClipList> clips;

    protected ClipListBinding5(Object bindingComponent, View root, int index, MyClipListRecyclerView clipList, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, index);
        this.clipList = clipList;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setClips(PagedDataHolder<ClipList> clips);

}
