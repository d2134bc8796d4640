/*
 * Declares the base binding for a clip item layout. The constructor receives seven views that have
 * already been located and keeps each one in a final field. Two bindable variables, a content item
 * and a click handler, are stored and bound by a subclass through the abstract setters.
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
import de.br.mediathek.data.model.ContentItem;

public abstract class AbstractClipItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final TextView liveBadge;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView airDate;

  @NonNull
  public final TextView kicker;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView liveLabel;

  @Bindable
  protected ContentItem mClip;

  @Bindable
  protected TeaserClickListener mClickHandler;

  /**
   * Hands the binding component, the root and the observed-field count to ViewDataBinding, then
   * stores each view once; the views are never reassigned afterwards.
   */
  protected AbstractClipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView thumbnail, TextView liveBadge, TextView description, TextView airDate,
      TextView kicker, AppCompatTextView title, TextView liveLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.liveBadge = liveBadge;
    this.description = description;
    this.airDate = airDate;
    this.kicker = kicker;
    this.title = title;
    this.liveLabel = liveLabel;
  }

  public abstract void setClip(@Nullable ContentItem clip);

  public abstract void setClickHandler(@Nullable TeaserClickListener clickHandler);
}
