/*
 * Abstract base binding for a teaser card. It stores ten view references given by the subclass
 * constructor and three bindable variables: two TeaserClickListener handlers and a ContentItem.
 * Each variable has an abstract setter that a concrete subclass implements to store the value and
 * refresh whichever views it uses. Callers reach views through the public final fields and supply
 * data only through the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ContentItem;

public abstract class TeaserBaseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView teaserImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final TextView badgeText;

  /**
   * teaserHandler and clickHandler share a type but are separate variables. A subclass decides
   * which view or action each one drives.
   */
  @Bindable
  protected TeaserClickListener teaserHandler;

  @Bindable
  protected TeaserClickListener clickHandler;

  /**
   * Holds a ContentItem, not a Clip, so subclasses read only what ContentItem offers.
   */
  @Bindable
  protected ContentItem clip;

  /**
   * The views are stored exactly as passed and in parameter order, so subclasses pass them by
   * position.
   */
  protected TeaserBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, ImageView teaserImage, ProgressBar progressBar, TextView titleText,
      TextView durationText, TextView subtitleText, TextView dateText, TextView channelText,
      AppCompatTextView descriptionText, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.teaserImage = teaserImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.durationText = durationText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.channelText = channelText;
    this.descriptionText = descriptionText;
    this.badgeText = badgeText;
  }

  public abstract void setTeaserHandler(@Nullable TeaserClickListener teaserHandler);

  public abstract void setClickHandler(@Nullable TeaserClickListener clickHandler);

  public abstract void setClip(@Nullable ContentItem clip);
}
