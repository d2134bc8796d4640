/*
 * Shows an email address in two formatted messages and controls a container's visibility from the
 * result of an email operation. The address is a plain value. The OperationResult is also observed
 * through slot 0, so both replacing it and its field-id-0 change notifications set dirty bit 0x1
 * and request a rebind. executeBindings takes and clears the bits under the lock. It reformats the
 * messages only when the address or everything changed, and recomputes the container's visibility
 * only when the result or everything changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.security.OperationResult;

import bindingadapters.TextBindingAdapter;

import br.mediathek.R;

import de.br.mediathek.widget.BorderButton;

public class NoEmailBinding extends AbstractNoEmailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 is the operation result, 0x2 the address and 0x4 a full invalidation; bits 0x8 to 0x40
   * exist only on the local copy in executeBindings.
   */
  private long mDirtyFlags = -1L;

  private final NestedScrollView mboundView0;

  private final TextView mboundView1;

  private final TextView mboundView3;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvNoEmail, 4);
    sViewsWithIds.put(R.id.btnSendAgain, 5);
  }

  public NoEmailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private NoEmailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, used for the OperationResult registered in setEmailState.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[2]
        , (BorderButton) bindings[5]
        , (TextView) bindings[4]
        );
    this.container.setTag(null);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 20 takes the address and 67 the result; any other id returns false.
    if (20 == variableId) {
      setEmail((String) variable);
    }
    else if (67 == variableId) {
      setEmailState((OperationResult) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEmailState((OperationResult) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmailState(OperationResult emailState, int fieldId) {
    // Only fieldId 0 from the result marks it dirty; other field ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setEmail(String email) {
    this.mEmail = email;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setEmailState(OperationResult emailState) {
    updateRegistration(0, emailState);
    this.mEmailState = emailState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String email = mEmail;
    OperationResult emailState = mEmailState;
    Boolean success = null;
    boolean hidden = true;
    int containerVisibility = 0;
    String checkEmailText;
    String confirmationText;

    if ((dirtyFlags & 0x6L) != 0) {
        // Both messages are rebuilt from resource templates with the current address on each pass
        // where 0x2 or 0x4 is set.
        checkEmailText = String.format(mboundView3.getResources().getString(R.string.text_check_email), email);
        confirmationText = String.format(mboundView1.getResources().getString(R.string.message_confirmation_is_sent), email);
    }
    else {
        confirmationText = null;
        checkEmailText = null;
    }

    boolean successMissing;
    if ((dirtyFlags & 0x5L) != 0) {
        if (emailState != null) {
            success = emailState.getSuccess();
        }
        // A null result and a result whose getSuccess is null both count as missing.
        successMissing = ViewDataBinding.safeUnbox(success == null);
        if (successMissing) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
    }
    else {
        successMissing = false;
    }
    // success is unboxed only when it is known to be non-null (bit 0x20); otherwise succeeded
    // stays false.
    boolean succeeded = (dirtyFlags & 0x20L) != 0 ? ViewDataBinding.safeUnbox(success) : false;
    if ((dirtyFlags & 0x5L) != 0) {
        // without a result yet, or after success, the container is hidden
        if (!successMissing) {
          hidden = succeeded;
        }
        if (hidden) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
        // Trace: a getSuccess of null gives GONE, and true gives GONE. false leaves hidden false,
        // so the container gets visibility 0, which is VISIBLE.
        if (hidden) {
          containerVisibility = View.GONE;
        }
    }

    if ((dirtyFlags & 0x5L) != 0) {
      this.container.setVisibility(containerVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextBindingAdapter.setText(this.mboundView1, confirmationText);
      TextBindingAdapter.setText(this.mboundView3, checkEmailText);
    }
  }
}
