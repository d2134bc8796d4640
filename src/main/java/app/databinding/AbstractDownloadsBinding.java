/*
 * Declares the views and bindable values of a downloads list screen: an included empty-state
 * binding, the download list and its pull-to-refresh wrapper, plus a sort order and a paged holder
 * of clip details. Subclasses receive the views through the constructor and implement both
 * setters. Only the clip holder gets a getter here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.br.mediathek.data.model.ClipDetailList;
import de.br.mediathek.data.model.SortOrder;
import de.br.mediathek.mine.downloads.DownloadListRecyclerView;

import app.loader.PagedDataHolder;

public abstract class AbstractDownloadsBinding extends ViewDataBinding {
  public final BaseScreenBinding emptyState;

  public final DownloadListRecyclerView downloadList;

  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  protected SortOrder mViewModel;

  @Bindable
  protected PagedDataHolder<ClipDetailList> mClipDetailList;

  protected AbstractDownloadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseScreenBinding emptyState, DownloadListRecyclerView downloadList,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.downloadList = downloadList;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(SortOrder viewModel);

  public abstract void setClipDetailList(PagedDataHolder<ClipDetailList> clipDetailList);

  /**
   * Returns the current field value, which is null until something assigns it.
   */
  public PagedDataHolder<ClipDetailList> getClipDetailList() {
    return mClipDetailList;
  }
}
