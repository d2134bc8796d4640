/*
 * Declares the views and bindable state of a clip teaser: a thumbnail, play and share icons, and
 * title, date, duration and channel text. The clip model arrives together with three listeners of
 * different types, each through its own abstract setter that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.common.ClipClickListener;
import de.br.mediathek.common.OnViewClickListener;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.Clip;

public abstract class ClipTeaserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;
  @NonNull
  public final AppCompatImageView playIcon;
  @NonNull
  public final AppCompatImageView shareIcon;
  @NonNull
  public final LinearLayout infoContainer;
  @NonNull
  public final AppCompatTextView titleView;
  @NonNull
  public final AppCompatTextView dateView;
  @NonNull
  public final AppCompatTextView durationView;
  @NonNull
  public final AppCompatTextView channelView;

  @Bindable
  protected Clip clip;

  /**
   * Typed as OnViewClickListener, unlike the other two listener fields, and set through
   * setClipViewModel.
   */
  @Bindable
  protected OnViewClickListener clipViewModel;

  @Bindable
  protected ClipClickListener clipActions;

  @Bindable
  protected TeaserClickListener teaserListener;

  /**
   * Every view is required by the constructor and held in a final field; the four text views must
   * be AppCompatTextView instances to match this signature.
   */
  protected ClipTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, AppCompatImageView playIcon, AppCompatImageView shareIcon,
      LinearLayout infoContainer, AppCompatTextView titleView, AppCompatTextView dateView,
      AppCompatTextView durationView, AppCompatTextView channelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.playIcon = playIcon;
    this.shareIcon = shareIcon;
    this.infoContainer = infoContainer;
    this.titleView = titleView;
    this.dateView = dateView;
    this.durationView = durationView;
    this.channelView = channelView;
  }

  /**
   * Sets the clip object to be bound to this teaser item.
   *
   * @param clip an instance of Clip model.
   */
  public abstract void setClip(Clip clip);

  /**
   * @param model an instance of ClipClickListener implementation.
   */
  public abstract void setClipActions(ClipClickListener model);

  /**
   * @param callback an instance of TeaserClickListener implementation.
   */
  public abstract void setTeaserListener(TeaserClickListener callback);

  /**
   * Sets the OnViewClickListener stored in clipViewModel.
   */
  public abstract void setClipViewModel(OnViewClickListener model);
}
