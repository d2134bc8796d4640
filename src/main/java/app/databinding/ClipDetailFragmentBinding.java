/*
 * Declares the views and bindable state of a clip detail screen. The screen has an app bar with a
 * collapsing toolbar, a scroll view with info, action and footer containers, two teaser lists, a
 * loading container and a swipe-to-refresh layout. The constructor takes every view and the nested
 * clip info binding from the caller and keeps them in public final fields. Loaded data arrives as
 * PagedDataHolder values for the clip detail and two clip lists, alongside a listener and expanded
 * and favorite flags. Concrete subclasses implement the abstract setters that receive these
 * values.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.loader.ObservableBoolean;
import app.loader.PagedDataHolder;
import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.common.TeaserRecyclerView;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.ClipList;
import de.br.mediathek.widget.CustomNestedScrollView;

public abstract class ClipDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull
  public final CoordinatorLayout coordinator;
  @NonNull
  public final FrameLayout headerContainer;
  @NonNull
  public final FrameLayout contentContainer;
  @NonNull
  public final LinearLayout infoContainer;
  /**
   * This is a nested binding rather than a view, so its own variables are set through it and not
   * through this class.
   */
  @NonNull
  public final ClipDetailBinding3 clipInfoBinding;
  @NonNull
  public final LinearLayout actionContainer;
  @NonNull
  public final LinearLayout footerContainer;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final TeaserRecyclerView relatedList;
  @NonNull
  public final TeaserRecyclerView episodeList;
  @NonNull
  public final CustomNestedScrollView scrollView;
  @NonNull
  public final FrameLayout loadingContainer;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitleView;

  @Bindable
  protected ObservableBoolean mClipActions;

  @Bindable
  protected PagedDataHolder<ClipDetail> mClipDetailResult;

  /**
   * The clip list and related list results share one type, so a swapped setter call would still
   * compile; each has its own field and setter.
   */
  @Bindable
  protected PagedDataHolder<ClipList> mClipListResult;

  @Bindable
  protected PagedDataHolder<ClipList> mRelatedListResult;

  @Bindable
  protected PagedRecyclerView.PageRequestListener mFirstListModel;

  @Bindable
  protected PagedRecyclerView.PageRequestListener mSecondListModel;

  @Bindable
  protected TeaserClickListener mListener;

  @Bindable
  protected boolean mExpanded;

  @Bindable
  protected boolean mFavorite;

  protected ClipDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
      FrameLayout headerContainer, FrameLayout contentContainer, LinearLayout infoContainer,
      ClipDetailBinding3 clipInfoBinding, LinearLayout actionContainer,
      LinearLayout footerContainer, SwipeRefreshLayout swipeRefresh, TeaserRecyclerView relatedList,
      TeaserRecyclerView episodeList, CustomNestedScrollView scrollView,
      FrameLayout loadingContainer, Toolbar toolbar, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.headerContainer = headerContainer;
    this.contentContainer = contentContainer;
    this.infoContainer = infoContainer;
    this.clipInfoBinding = clipInfoBinding;
    this.actionContainer = actionContainer;
    this.footerContainer = footerContainer;
    this.swipeRefresh = swipeRefresh;
    this.relatedList = relatedList;
    this.episodeList = episodeList;
    this.scrollView = scrollView;
    this.loadingContainer = loadingContainer;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setClipDetailResult(PagedDataHolder<ClipDetail> clipDetailResult);

  public abstract void setClipListResult(PagedDataHolder<ClipList> clipListResult);

  public abstract void setRelatedListResult(PagedDataHolder<ClipList> relatedListResult);

  /**
   * Returns the field directly, so it reflects a new value only once an implementation of
   * setExpanded has written mExpanded.
   */
  public boolean isExpanded() {
    return mExpanded;
  }

  public abstract void setExpanded(boolean expanded);

  /**
   * Like isExpanded, this reads mFavorite as it stands.
   */
  public boolean isFavorite() {
    return mFavorite;
  }

  public abstract void setFavorite(boolean favorite);

  public abstract void setListener(TeaserClickListener listener);
}
