/*
 * Abstract binding for a clip info row. It exposes five view references, set once by the subclass
 * constructor, and two bindable variables, a Clip and a TeaserClickListener. A concrete subclass
 * implements their abstract setters to update the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.Clip;

public abstract class ClipInfoBinding5 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final TextView titleText;

  /**
   * Protected so a subclass setter can store the value and report the change by its property id.
   */
  @Bindable
  protected Clip clip;

  @Bindable
  protected TeaserClickListener clickHandler;

  /**
   * The views are stored in parameter order, so subclasses must pass them by position.
   */
  protected ClipInfoBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, TextView dateText, TextView subtitleText,
      AppCompatTextView badgeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.dateText = dateText;
    this.subtitleText = subtitleText;
    this.badgeText = badgeText;
    this.titleText = titleText;
  }

  public abstract void setClip(@Nullable Clip clip);

  public abstract void setClickHandler(@Nullable TeaserClickListener clickHandler);
}
