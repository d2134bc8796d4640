/*
 * Binds the main screen layout, which has no variables of its own. It locates the app bar,
 * toolbar, snackbar anchor, web view and spacer by id, wraps a view stub in a ViewStubProxy, and
 * hands them all to the ToolbarBinding base. Its only binding work is to run the pending bindings
 * of whatever layout the stub has inflated. That nested layout is therefore updated within this
 * binding's rebind cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import br.mediathek.R;

import com.google.android.material.appbar.AppBarLayout;

public class MainLayoutBinding extends ToolbarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIncludes = new SparseIntArray();

  static {
    // Each id maps to its slot in the bindings array that mapBindings fills. These indices must
    // match the casts in the private constructor.
    sparseIncludes.put(R.id.appBarLayout, 1);
    sparseIncludes.put(R.id.toolbar, 2);
    sparseIncludes.put(R.id.snackbar_anchor, 3);
    sparseIncludes.put(R.id.webview, 4);
    sparseIncludes.put(R.id.marginSpacer, 5);
    sparseIncludes.put(R.id.cast_mini_controller, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public MainLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 7 slots: the root layout at 0 plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseIncludes));
  }
  private MainLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , new ViewStubProxy((ViewStub) bindings[6])
        , (Space) bindings[5]
        , (CoordinatorLayout) bindings[3]
        , (Toolbar) bindings[2]
        , (WebView) bindings[4]
        );
    // Linking the stub to this binding means a layout inflated from it gets a binding created with
    // this binding's component. That binding is then reachable through stub.getBinding().
    this.stub.setContainingBinding(this);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag here. It makes hasPendingBindings report true until the first pass
        // clears it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for every id and stores nothing.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // getBinding returns null until the stub is inflated, so nothing nested runs before then.
    // executeBindingsOn runs the nested binding within this same pass.
    ViewDataBinding variable = this.stub.getBinding();
    if (variable != null ) {
      executeBindingsOn(variable);
    }
  }
}
