/*
 * Abstract base for a binding that holds two label TextViews; a subclass constructor resolves them
 * and passes them, with the root and local field count, up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLabelBinding extends ViewDataBinding {

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  protected TwoLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstLabel, TextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
}
