/*
 * Declares the views and bindable state of a clip row with a circular progress bar, a thumbnail,
 * play and share icons, a title and a subtitle. The clip arrives wrapped in a PagedDataHolder next
 * to a separate loading flag, and subclasses implement both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.loader.PagedDataHolder;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.widget.CircleProgressBar;

public abstract class ClipProgressBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressBar progressBar;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final AppCompatImageView thumbnailView;
  @NonNull
  public final AppCompatImageView playIcon;
  @NonNull
  public final AppCompatImageView shareIcon;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final FrameLayout frame;

  @Bindable
  protected PagedDataHolder<Clip> clipResult;

  @Bindable
  protected boolean loading;

  /**
   * All eight views come from the caller and are kept in final fields, so any layout behind this
   * class must supply each of them.
   */
  protected ClipProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressBar progressBar, LinearLayout container, AppCompatImageView thumbnailView,
      AppCompatImageView playIcon, AppCompatImageView shareIcon, TextView titleView,
      TextView subtitleView, FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.container = container;
    this.thumbnailView = thumbnailView;
    this.playIcon = playIcon;
    this.shareIcon = shareIcon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.frame = frame;
  }

  public abstract void setLoading(boolean loading);

  /**
   * Returns clipResult as it stands; it stays null until an implementation of setClipResult writes
   * the field.
   */
  public PagedDataHolder<Clip> getClipResult() {
    return clipResult;
  }

  public abstract void setClipResult(PagedDataHolder<Clip> clipResult);
}
