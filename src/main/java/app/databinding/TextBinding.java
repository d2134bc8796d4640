/*
 * Binds a layout whose single view is a TextView and which has no variables, so each binding pass
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextBinding extends BaseLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIdMap = null;

  // views
  @NonNull
  private final TextView textView;
  // variables
  private long dirtyFlags = -1L;

  public TextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot and no id map: slot 0 is the root view, which becomes textView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    // read variable fields
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit keeps hasPendingBindings true until executeBindings clears it.
      dirtyFlags = 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean bindingUpdated;
    bindingUpdated = true;
    // Every id is reported as handled, although there is no variable to store.
    return bindingUpdated;
  }

  private TextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0);
    textView = (TextView) bindings[0];
    textView.setTag(null);
    // Attaches this binding to the root after the view's own tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }
}
