/*
 * Holds the views and bindable state of a clip search result screen: an included toolbar binding,
 * a back button, the result list, its swipe refresh layout and an empty-state text. The clip list,
 * click listener and teaser presenter are bindable fields that a concrete subclass fills and
 * binds. This class adds only a getter for the clip list and abstract setters for the list and the
 * presenter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.loader.PagedDataHolder;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ClipList;
import de.br.mediathek.search.result.clip.SearchClipsResultRecyclerView;

public abstract class SearchClipsBinding extends ViewDataBinding {

    /**
     * The toolbar comes from an included layout, so it is held as its own binding rather than as a
     * view.
     */
    @NonNull
    public final BaseViewBinding toolbar;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final SearchClipsResultRecyclerView resultList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;

    /**
     * Holds the paged search result; the setter's annotation allows null.
     */
    @Bindable
    protected PagedDataHolder<ClipList> mClipList;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected TeaserClickListener mPresenter;

    protected SearchClipsBinding(Object component, View root, int fieldCount,
                                 BaseViewBinding toolbar, AppCompatImageButton backButton, SearchClipsResultRecyclerView resultList,
                                 SwipeRefreshLayout refreshLayout, TextView emptyText) {
        super(component, root, fieldCount);

        this.toolbar = toolbar;
        this.backButton = backButton;
        this.resultList = resultList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    public PagedDataHolder<ClipList> getClipList() {
        return mClipList;
    }

    public abstract void setPresenter(@Nullable TeaserClickListener presenter);

    public abstract void setClipList(@Nullable PagedDataHolder<ClipList> clipList);
}
