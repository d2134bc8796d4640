/*
 * Binds the main screen layout, which has no binding variables. It locates the app bar, toolbar,
 * search view, content container, spacer, snackbar anchor and a view stub. Its only binding work
 * is running the stub's binding once the stub has been inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import br.mediathek.R;

import com.google.android.material.appbar.AppBarLayout;

public class MainActivityBinding extends SearchToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.snackbar_anchor, 1);
    viewIdMap.put(R.id.appBarLayout, 2);
    viewIdMap.put(R.id.toolbar, 3);
    viewIdMap.put(R.id.searchView, 4);
    viewIdMap.put(R.id.container, 5);
    viewIdMap.put(R.id.marginSpacer, 6);
    viewIdMap.put(R.id.cast_mini_controller, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  // variables
  private long dirtyFlags = -1L;

  public MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    // read variable fields
    synchronized (this) {
      // With no variables, the dirty bits are only cleared, which makes hasPendingBindings return
      // false.
      this.dirtyFlags = 0;
    }

    // region binding executions
    if (searchStub.getBinding() != null) {
      executeBindingsOn(searchStub.getBinding());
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
      // A single bit is enough to make hasPendingBindings true and schedule a pass.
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
    return bindingUpdated;
  }

  private MainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0,
        // views
        (AppBarLayout) bindings[2],
        new ViewStubProxy((ViewStub) bindings[7]),
        (FrameLayout) bindings[5],
        (Space) bindings[6],
        (SearchView) bindings[4],
        (CoordinatorLayout) bindings[1],
        (Toolbar) bindings[3]);
    // Links the stub to this binding so the binding inflated from it is contained by this one. The
    // stub comes from slot 7, which is mapped from R.id.cast_mini_controller.
    this.searchStub.setContainingBinding(this);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
