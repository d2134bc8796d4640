/*
 * Binds a screen confirming that a recovery email was sent: a NestedScrollView root, a message
 * TextView and a back view passed to the superclass. setTitle stores the title and marks bit 0x1.
 * executeBindings then formats the message string resource with the title and sets the result
 * through TextBindingAdapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapter;

import br.mediathek.R;

public class RecoveryEmailSentBinding extends TextTitleBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // Only the back view is found by id, at slot 2; the root and the message view take slots 0 and
    // 1 from their binding tags.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.tvBack, 2);
  }

  /**
   * Pending-change bits: 0x1 title, 0x2 full rebind.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final NestedScrollView scrollView;

  @NonNull
  private final TextView messageView;

  public RecoveryEmailSentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding
            .mapBindings(bindingComponent, root, 3, sIncludes,
                VIEWS_WITH_IDS));
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    java.lang.String message = null;
    final java.lang.String title = mTitle;

    // 0x3 covers a title change or a full rebind. The string comes from the message view's own
    // resources, so it follows that view's configuration.
    if ((dirtyFlags & 0x3L) != 0) {
      message = String.format(this.messageView.getResources().getString(R.string.message_recovery_email_is_sent), title);
    }

    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapter.setText(this.messageView, message);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 alone passes the 0x3 checks, so the message is formatted even when no title has been
      // set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 20 is the property id that setTitle notifies; any other id returns false.
    if (20 == variableId) {
      setTitle((java.lang.String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private RecoveryEmailSentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the back view found by id. There are zero local fields, since the title is a plain
    // string.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2]
    );
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.messageView = (android.widget.TextView) bindings[1];
    this.messageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
