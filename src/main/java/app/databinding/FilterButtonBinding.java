/*
 * Abstract base binding that exposes a DownloadFilterButton and holds a bindable click listener,
 * which concrete subclasses receive through setFilterClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.widget.DownloadFilterButton;

public abstract class FilterButtonBinding extends ViewDataBinding {

  public final DownloadFilterButton filterButton;
  @Bindable protected View.OnClickListener filterClickListener;

  protected FilterButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, DownloadFilterButton filterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterButton = filterButton;
  }

  public abstract void setFilterClickListener(@Nullable View.OnClickListener filterClickListener);
}
