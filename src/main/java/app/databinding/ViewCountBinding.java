/*
 * Shows a label and a count in two text views. setCountLabel and setViewCount each set a dirty bit
 * (0x2 and 0x1) and request a rebind. executeBindings then writes the count with a "kbs" suffix
 * and the label through TextBindingAdapter, touching only the view whose input changed. The
 * countLabel and viewCount fields are inherited, since this class assigns them without declaring
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapter;

public class ViewCountBinding extends StatsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIncludes = null;

  // views
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final TextView labelText;

  @NonNull
  private final TextView countText;

  private long dirtyFlags = -1;

  public ViewCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 3 slots, all tagged views: root, label and count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIncludes));
  }
  private ViewCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelText = (TextView) bindings[1];
    this.labelText.setTag(null);
    this.countText = (TextView) bindings[2];
    this.countText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit. Both masks in executeBindings include it, so the first pass
        // writes both texts.
        dirtyFlags = 0x4L;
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
    if (72 == variableId) {
      setCountLabel((java.lang.String) variable);
    }
    else if (4 == variableId) {
      // The Integer is auto-unboxed into setViewCount(int), so a null value for this id throws
      // NullPointerException.
      setViewCount((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCountLabel(@Nullable java.lang.String countLabel) {
    this.countLabel = countLabel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }
  public void setViewCount(int viewCount) {
    this.viewCount = viewCount;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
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
    int viewCount = this.viewCount;
    java.lang.String countLabel = this.countLabel;
    java.lang.String viewCountCountTextConcatKbs = null;

    if ((dirtyFlags & 0x5L) != 0) {



        // Example: viewCount 42 gives the text "42kbs".
        viewCountCountTextConcatKbs = (viewCount) + ("kbs");
    }

    if ((dirtyFlags & 0x5L) != 0) {

      TextBindingAdapter.setText(this.countText, viewCountCountTextConcatKbs);
    }
    // 0x6 is the label bit or the full-rebind bit. A null label is handed to TextBindingAdapter
    // unchanged.
    if ((dirtyFlags & 0x6L) != 0) {

      TextBindingAdapter.setText(this.labelText, countLabel);
    }
  }
}
