/*
 * Declares the views and bindable values of a screen built around an email address: a container, a
 * resend button and a text view, plus the address and the result of an email operation. The two
 * abstract setters leave storing and applying these values to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.security.OperationResult;

import de.br.mediathek.widget.BorderButton;

public abstract class AbstractNoEmailBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final BorderButton sendAgainButton;

  public final TextView noEmailText;

  @Bindable
  protected String mEmail;

  @Bindable
  protected OperationResult mEmailState;

  protected AbstractNoEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, BorderButton sendAgainButton, TextView noEmailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.sendAgainButton = sendAgainButton;
    this.noEmailText = noEmailText;
  }

  public abstract void setEmail(String email);

  public abstract void setEmailState(OperationResult emailState);
}
