/*
 * Declares the views and bindable state of a series row: a check box, a divider, start and end
 * containers and a title. A Series model, a selected flag and a SeriesClickListener are bound
 * through three abstract setters that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.common.SeriesClickListener;
import de.br.mediathek.data.model.Series;

public abstract class SeriesItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final View divider;
  @NonNull
  public final RelativeLayout startContainer;
  @NonNull
  public final RelativeLayout endContainer;
  @NonNull
  public final TextView titleView;

  @Bindable
  protected Series series;

  @Bindable
  protected boolean selected;

  @Bindable
  protected SeriesClickListener listener;

  /**
   * All five views are required and held in final fields; the divider is typed as a plain View, so
   * any view type fits there.
   */
  protected SeriesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, View divider, RelativeLayout startContainer, RelativeLayout endContainer,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.divider = divider;
    this.startContainer = startContainer;
    this.endContainer = endContainer;
    this.titleView = titleView;
  }

  public abstract void setSeries(Series series);

  public abstract void setSelected(boolean selected);

  /**
   * The parameter has the same type as listener.
   */
  public abstract void setListener(SeriesClickListener clipActions);
}
