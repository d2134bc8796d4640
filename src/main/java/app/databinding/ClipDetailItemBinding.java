/*
 * Declares the bindable state of a clip detail item: a paged clip detail result, a teaser click
 * listener, a clip actions flag and a favorite flag. It also holds the thumbnail and favorite
 * button views. Concrete subclasses implement the four setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.loader.ObservableBoolean;
import app.loader.PagedDataHolder;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.widget.CheckableButton;
import de.br.mediathek.widget.UrlImageView;

public abstract class ClipDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final UrlImageView thumbnail;
  @NonNull
  public final CheckableButton favoriteButton;

  @Bindable
  protected PagedDataHolder<ClipDetail> clipDetailResult;

  @Bindable
  protected TeaserClickListener listener;

  @Bindable
  protected ObservableBoolean clipActions;

  @Bindable
  protected boolean favorite;

  /**
   * The two views are stored as given and cannot be replaced afterwards, because both fields are
   * final.
   */
  protected ClipDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UrlImageView thumbnail, CheckableButton favoriteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.favoriteButton = favoriteButton;
  }

  public abstract void setClipDetailResult(PagedDataHolder<ClipDetail> clipDetailResult);

  public abstract void setFavorite(boolean favorite);

  public abstract void setListener(TeaserClickListener listener);

  public abstract void setClipActions(ObservableBoolean clipActions);
}
