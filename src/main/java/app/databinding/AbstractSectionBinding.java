/*
 * Declares a binding that holds one teaser list view and two bindable values: a paged holder of
 * section data and a PagedRecyclerView page-request listener. Subclasses receive the list through
 * the constructor and implement both setters, which decide how the values reach the view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.common.PagedRecyclerView;
import de.br.mediathek.common.TeaserRecyclerView;
import de.br.mediathek.data.model.Section;

import app.loader.PagedDataHolder;

public abstract class AbstractSectionBinding extends ViewDataBinding {
  public final TeaserRecyclerView teaserList;

  @Bindable
  protected PagedDataHolder<Section> section;

  @Bindable
  protected PagedRecyclerView.PageRequestListener listener;

  protected AbstractSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TeaserRecyclerView teaserList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teaserList = teaserList;
  }

  public abstract void setSection(PagedDataHolder<Section> section);

  public abstract void setListener(PagedRecyclerView.PageRequestListener listener);
}
