package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import async.LoadStateObservable;
import br.mediathek.R;
import app.security.OperationResult;

import de.br.mediathek.widget.BorderButton;

/**
 * Keeps the button enabled until the view model reports loading. Dirty bits are 0x1 for the view
 * model set or changed and 0x2 for a full rebind.
 */
public class BorderButtonBinding2 extends BorderButtonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The cancel view has no binding expression, so it is found by id and placed in slot 2.
    viewIdMap.put(R.id.tvCancel, 2);
  }

  // views
  @NonNull
  private final NestedScrollView scrollView;
  // variables
  private long dirtyFlags = -1L;

  public BorderButtonBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
  }

  /**
   * Only field id 0, which signals that every property changed, marks a rebind. Any other id is
   * ignored and returns false.
   */
  private boolean onViewModelChanged(OperationResult changedObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public void setViewModel(@Nullable OperationResult viewModel) {
    // Registration comes before storing, so local field 0 follows the new object and stops
    // following the old one.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // region binding variable fields
    long dirtyFlags;
    LoadStateObservable viewModel;
    boolean enabledValue = false;
    // endregion binding variable fields

    // read variable fields
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    viewModel = this.viewModel;

    // region set values for variable fields
    if ((dirtyFlags & 0x3L) != 0) {
      // A null view model leaves the button enabled. Once isLoading() returns true, the button is
      // disabled.
      enabledValue = viewModel == null || (!viewModel.isLoading());
    }
    // endregion set values for variable fields

    // region binding executions
    if ((dirtyFlags & 0x3L) != 0) {
      // 0x3: button.setEnabled(boolean)
      button.setEnabled(enabledValue);
    }
    // endregion binding executions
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
      // 0x2 alone passes the 0x3 mask, so a full rebind refreshes the button.
      dirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onViewModelChanged((OperationResult) object, fieldId);
      default:
        break;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean bindingUpdated;
    bindingUpdated = true;
    if (73 == variableId) {
      setViewModel((app.security.OperationResult) variable);
    } else {
      bindingUpdated = false;
    }
    return bindingUpdated;
  }

  private BorderButtonBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // One local field is reserved for the observed view model. Slot 1 is the button and slot 0 the
    // scroll view root.
    super(bindingComponent, root, 1,
        // views
        (BorderButton) bindings[1],
        (TextView) bindings[2]);
    button.setTag(null);
    scrollView = (NestedScrollView) bindings[0];
    scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
