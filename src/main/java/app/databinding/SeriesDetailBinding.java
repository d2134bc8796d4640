/*
 * Declares the views and bindable values of a series detail screen. The views are an app bar with
 * a collapsing toolbar, a follow button, a header stub, a refresh layout, two teaser lists, a
 * description text and an included card binding. The values are series, teaser and content holders
 * plus their click and page listeners. The constructor only stores the views passed in, and the
 * ten abstract setters leave how each value is stored and applied to the implementing class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.common.SeriesClickListener;
import de.br.mediathek.common.StringClickListener;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.common.TeaserRecyclerView;
import de.br.mediathek.data.model.ClipPagingModel;
import de.br.mediathek.data.model.Series;
import de.br.mediathek.widget.CheckableButton;

import app.loader.ObservableBoolean;
import app.loader.PagedDataHolder;

public abstract class SeriesDetailBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CheckableButton followButton;

  /**
   * ViewStubProxy wraps a ViewStub, so the header's views exist only once the stub has been
   * inflated.
   */
  public final ViewStubProxy headerStub;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final Space spacer;

  public final SwipeRefreshLayout refreshLayout;

  public final TeaserRecyclerView teaserList;

  public final TeaserRecyclerView episodeList;

  public final TextView descriptionText;

  public final LinearLayout infoContainer;

  public final CoordinatorLayout coordinator;

  public final Toolbar toolbar;

  /**
   * Binding of an included card layout, kept so callers can reach its views and variables.
   */
  public final CardBinding contentBinding;

  /**
   * A primitive boolean, so it reads false until something assigns it, rather than null like the
   * other bindable values.
   */
  @Bindable
  protected boolean selected;

  @Bindable
  protected PagedDataHolder<Series> series;

  @Bindable
  protected PagedDataHolder<ClipPagingModel> teasers;

  @Bindable
  protected StringClickListener callback;

  @Bindable
  protected PagedRecyclerView.PageRequestListener listener;

  /**
   * Unlike series and teasers this holder is raw, so it takes any data type without a cast.
   */
  @Bindable
  protected PagedDataHolder contentList;

  /**
   * sortState and filterState share the TeaserClickListener type, so only the setter used tells
   * them apart.
   */
  @Bindable
  protected TeaserClickListener sortState;

  @Bindable
  protected TeaserClickListener filterState;

  @Bindable
  protected ObservableBoolean imageState;

  @Bindable
  protected SeriesClickListener headerState;

  protected SeriesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CheckableButton followButton, ViewStubProxy headerStub,
      CollapsingToolbarLayout collapsingToolbar, Space spacer, SwipeRefreshLayout refreshLayout,
      TeaserRecyclerView teaserList, TeaserRecyclerView episodeList, TextView descriptionText,
      LinearLayout infoContainer, CoordinatorLayout coordinator, Toolbar toolbar,
      CardBinding contentBinding) {
    // _localFieldCount goes to ViewDataBinding unchanged and sets how many observable slots a
    // subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.followButton = followButton;
    this.headerStub = headerStub;
    this.collapsingToolbar = collapsingToolbar;
    this.spacer = spacer;
    this.refreshLayout = refreshLayout;
    this.teaserList = teaserList;
    this.episodeList = episodeList;
    this.descriptionText = descriptionText;
    this.infoContainer = infoContainer;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
    this.contentBinding = contentBinding;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setSeries(PagedDataHolder<Series> series);

  public abstract void setTeasers(PagedDataHolder<ClipPagingModel> teasers);

  public abstract void setCallback(StringClickListener callback);

  public abstract void setListener(PagedRecyclerView.PageRequestListener listener);

  /**
   * Takes a raw holder, matching the contentList field.
   */
  public abstract void setContentList(PagedDataHolder contentList);

  public abstract void setSortState(TeaserClickListener sortState);

  public abstract void setFilterState(TeaserClickListener filterState);

  public abstract void setImageState(ObservableBoolean imageState);

  public abstract void setHeaderState(SeriesClickListener headerState);
}
