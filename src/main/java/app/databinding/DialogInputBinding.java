/*
 * Abstract base for a dialog input binding that exposes a confirm button, a text input field and
 * an error text view, and declares a settable OperationResult view model for a subclass to
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.security.OperationResult;

import de.br.mediathek.widget.BorderButton;
import de.br.mediathek.widget.TextInputFieldView;

public abstract class DialogInputBinding extends ViewDataBinding {

  @NonNull
  public final BorderButton confirmButton;

  @NonNull
  public final TextInputFieldView inputField;

  @NonNull
  public final TextView errorView;

  /**
   * Marked bindable so layout expressions can read it; setViewModel implementations store the
   * value here.
   */
  @Bindable
  protected OperationResult mViewModel;

  protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BorderButton confirmButton, TextInputFieldView inputField, TextView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.inputField = inputField;
    this.errorView = errorView;
  }

  public abstract void setViewModel(@Nullable OperationResult viewModel);
}
