/*
 * Abstract base binding for a clip detail layout. It exposes the title view as a public field and
 * holds a bindable PagedDataHolder of ClipDetail, which concrete subclasses receive through
 * setClipDetail.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.br.mediathek.data.model.ClipDetail;
import app.loader.PagedDataHolder;

public abstract class ClipDetailBinding2 extends ViewDataBinding {

  public final AppCompatTextView titleView;
  @Bindable protected PagedDataHolder<ClipDetail> clipDetail;

  protected ClipDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setClipDetail(@Nullable PagedDataHolder<ClipDetail> clipDetail);
}
