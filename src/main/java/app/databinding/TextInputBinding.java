/*
 * Abstract base binding that only exposes a TextInputFieldView, stored unchanged by its
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.br.mediathek.widget.TextInputFieldView;

public abstract class TextInputBinding extends ViewDataBinding {

  public final TextInputFieldView inputField;

  protected TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputFieldView inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
  }
}
