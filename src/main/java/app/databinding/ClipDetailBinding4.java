/*
 * Binds a clip-detail screen whose root LinearLayout holds two included layouts, a video info
 * block and a series teaser, and forwards its four variables into their bindings. Each setter
 * stores the value, sets its bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears the flags and pushes only the values whose bits are set. The listener and clipDetail
 * holders are observed, so a whole-object change reported through onFieldChange marks the same bit
 * as calling their setters. The included bindings are invalidated, rebound and given the lifecycle
 * owner together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.mediathek.R;

import app.loader.ObservableBoolean;
import app.loader.PagedDataHolder;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ClipDetail;

public class ClipDetailBinding4 extends ClipDetailBinding3 {

  /**
   * Declares that the root at slot 0 includes video_detail_info at slot 1 and series_teaser at
   * slot 2, so mapBindings creates those child bindings in the bindings array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes
        .setIncludes(0, new String[]{"video_detail_info", "series_teaser"}, new int[]{1, 2},
            new int[]{R.layout.video_detail_info, R.layout.series_teaser});
  }

  private static final SparseIntArray VIEWS_WITH_IDS = null;

  /**
   * Pending-change bits: 0x1 listener, 0x2 clipDetail, 0x4 presenter, 0x8 loading, 0x10 full
   * rebind. It starts with every bit set, but the constructor's invalidateAll replaces that with
   * 0x10.
   */
  private long mDirtyFlags = -1L;

  @Nullable
  private final ClipDetailBinding2 mboundView1;

  @Nullable
  private final ClipDetailItemBinding mboundView2;

  @NonNull
  private final LinearLayout rootLayout;

  public ClipDetailBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding
            .mapBindings(bindingComponent, root, 3, sIncludes,
                VIEWS_WITH_IDS));
  }

  /**
   * Field id 0 is the data binding library's whole-object change, and it marks the clipDetail bit.
   * Any other field id is ignored and returns false.
   */
  private boolean onClipDetailChanged$clipDetail(PagedDataHolder<ClipDetail> $clipDetail, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onListenerChanged$listener(ObservableBoolean listener, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setClipDetail(@Nullable PagedDataHolder<ClipDetail> clipDetail) {
    // Local field 1 moves the change registration to the new holder, so its notifications arrive
    // in onFieldChange case 1.
    updateRegistration(1, clipDetail);
    this.mClipDetail = clipDetail;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setLoading(boolean loading) {
    this.mLoading = loading;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable TeaserClickListener presenter) {
    this.mPresenter = presenter;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable ObservableBoolean listener) {
    // Local field 0 routes notifications from the listener holder to onListenerChanged$listener.
    updateRegistration(0, listener);
    this.mListener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(74);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock. A setter that runs during binding therefore
    // sets a fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    final ObservableBoolean listener = mListener;
    final TeaserClickListener presenter = mPresenter;
    final boolean loading = mLoading;
    final PagedDataHolder<ClipDetail> clipDetail = mClipDetail;

    // 0x12 means clipDetail changed or a full rebind, and both included bindings get the same
    // holder. Example: flags 0x2 pass this check but skip the 0x18, 0x14 and 0x11 checks below.
    if ((dirtyFlags & 0x12L) != 0) {
      this.mboundView1.setClipDetail(clipDetail);
      this.mboundView2.setClipDetailResult(clipDetail);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.mboundView2.setFavorite(loading);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      this.mboundView2.setListener(presenter);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.mboundView2.setClipActions(listener);
    }
    // Runs the included bindings' pending work in this same pass, after their inputs were set
    // above.
    executeBindingsOn(mboundView1);
    executeBindingsOn(mboundView2);
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports true if this binding or either included binding still has queued changes.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView1.hasPendingBindings()) {
      return true;
    }
    if (mboundView2.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment rather than OR is enough, because 0x10 alone satisfies every check in
      // executeBindings.
      mDirtyFlags = 0x10L;
    }
    mboundView1.invalidateAll();
    mboundView2.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the updateRegistration calls: 0 is the listener and 1 is clipDetail. Any
    // other id returns false.
    switch (localFieldId) {
      case 0 :
        return onListenerChanged$listener((ObservableBoolean) object, fieldId);
      case 1 :
        return onClipDetailChanged$clipDetail((PagedDataHolder<ClipDetail>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Each case id matches the id its setter passes to notifyPropertyChanged. Unknown ids return
    // false.
    switch (variableId) {
      case 74: {
        setListener((ObservableBoolean) variable);
        return true;
      }
      case 60: {
        setPresenter((TeaserClickListener) variable);
        return true;
      }
      case 25: {
        // The cast unboxes, so the value must be a non-null Boolean.
        setLoading((boolean) variable);
        return true;
      }
      case 9: {
        setClipDetail((PagedDataHolder<ClipDetail>) variable);
        return true;
      }
    }
    return false;
  }

  private ClipDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are reserved for the observed listener and clipDetail holders.
    super(bindingComponent, root, 2);
    this.mboundView1 = (ClipDetailBinding2) bindings[1];
    // Registering the child as contained links its rebinds to this parent.
    setContainedBinding(this.mboundView1);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView2 = (ClipDetailItemBinding) bindings[2];
    setContainedBinding(this.mboundView2);
    setRootTag(root);
    // Queues the first full bind once every slot has been assigned.
    invalidateAll();
  }

}
