/*
 * Binds an EPG stage item: a root LinearLayout with three included layouts for a no-live-stream
 * message, a stage image and a description, switched by whether a clip is present. Setters record
 * a dirty bit and request a rebind. executeBindings then consumes the bits, toggles visibility
 * between the message and the two content blocks, and forwards the clip, badge flag, item click
 * listener and layout animation to the children. Root clicks go through an IndexedClickListener
 * back into onItemClick, which reads the current clip and clip listener at click time. Nothing is
 * observed, so onFieldChange marks nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.mediathek.R;

import de.br.mediathek.common.ClipClickListener;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.Clip;

import listeners.IndexedClickListener;

public class EpgStageBinding2 extends ClipItemBinding2 implements IndexedClickListener.OnIndexedClickListener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Root slot 0 includes the message at slot 1, the image at slot 2 and the description at slot
    // 3, matching the casts in the private constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes
        .setIncludes(0, new String[]{"epg_no_live_stream_message", "epg_stage_image",
                "epg_stage_description"},
            new int[]{1, 2, 3}, new int[]{R.layout.epg_no_live_stream_message,
                R.layout.epg_stage_image, R.layout.epg_stage_description});
  }

  private static final SparseIntArray VIEWS_WITH_IDS = null;

  /**
   * Pending-change bits: 0x1 clip, 0x2 itemClickListener, 0x4 layoutAnimation, 0x8 clipListener,
   * 0x10 showBadge, 0x20 full rebind.
   */
  private long mDirtyFlags = -1L;

  @Nullable
  private final PlainLayoutBinding noLiveStreamBinding;

  @NonNull
  private final LinearLayout rootLayout;

  @Nullable
  private final ClipActionBinding stageImageBinding;

  @Nullable
  private final ClipInfoBinding3 descriptionBinding;

  /**
   * Created once in the constructor and attached to the root only on a full rebind.
   */
  @NonNull
  private final OnClickListener clickListener;

  public EpgStageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding
            .mapBindings(bindingComponent, root, 4, sIncludes,
                VIEWS_WITH_IDS));
  }

  /**
   * Reads the fields at click time, so a clip listener set later takes effect without any binding
   * step. With no listener the click does nothing, and the position argument is not used.
   */
  @Override
  public final void onItemClick(int position, View view) {
    final Clip epgStage = mClip;
    final ClipClickListener clipListener = mClipListener;
    boolean clipListenerJavaLangObjectNull = false;

    clipListenerJavaLangObjectNull = (clipListener) != (null);
    if (clipListenerJavaLangObjectNull) {
      clipListener.onClipClick(view, epgStage);
    }
  }

  @Override
  public void setClip(@Nullable Clip Clip) {
    this.mClip = Clip;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setShowBadge(boolean showBadge) {
    this.mShowBadge = showBadge;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setLayoutAnimation(@Nullable android.view.animation.LayoutAnimationController layoutAnimation) {
    this.mLayoutAnimation = layoutAnimation;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    boolean clipMissing = false;
    boolean clipPresent = false;
    int contentVisibility = 0;
    final Clip clip = mClip;
    int noLiveStreamVisibility = 0;
    final TeaserClickListener itemClickListener = mItemClickListener;
    final android.view.animation.LayoutAnimationController layoutAnimation = mLayoutAnimation;
    final boolean showBadge = mShowBadge;

    // 0x21 means the clip changed or a full rebind. Visibility of all three blocks depends only on
    // whether the clip is null.
    if ((dirtyFlags & 0x21L) != 0) {
      clipMissing = clip == null;
      clipPresent = clip != null;
      if ((dirtyFlags & 0x21L) != 0) {
        if (clipMissing) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0x21L) != 0) {
        if (clipPresent) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }

      // without a clip only the "no live stream" message is shown
      contentVisibility = clipMissing ? View.GONE : View.VISIBLE;
      noLiveStreamVisibility = clipPresent ? View.GONE : View.VISIBLE;
    }

    // Example: with a clip set, the message root goes GONE and both content roots VISIBLE. With
    // none, the reverse happens, and the null clip is still passed to image and description.
    if ((dirtyFlags & 0x21L) != 0) {
      this.noLiveStreamBinding.getRoot().setVisibility(noLiveStreamVisibility);
      this.stageImageBinding.getRoot().setVisibility(contentVisibility);
      this.stageImageBinding.setClip(clip);
      this.descriptionBinding.getRoot().setVisibility(contentVisibility);
      this.descriptionBinding.setClip(clip);
    }
    // 0x24 means the layout animation changed or a full rebind.
    if ((dirtyFlags & 0x24L) != 0) {
      this.rootLayout.setLayoutAnimation(layoutAnimation);
    }
    // The click listener never changes, so it is attached only on a full rebind, which the
    // constructor triggers.
    if ((dirtyFlags & 0x20L) != 0) {
      this.rootLayout.setOnClickListener(this.clickListener);
    }
    // 0x30 means showBadge changed or a full rebind; the flag reaches the description through
    // setHighlighted.
    if ((dirtyFlags & 0x30L) != 0) {
      this.descriptionBinding.setHighlighted(showBadge);
    }
    // 0x22 means the item click listener changed or a full rebind; it reaches the description
    // through setTheme.
    if ((dirtyFlags & 0x22L) != 0) {
      this.descriptionBinding.setTheme(itemClickListener);
    }
    executeBindingsOn(noLiveStreamBinding);
    executeBindingsOn(stageImageBinding);
    executeBindingsOn(descriptionBinding);
  }

  @Override
  public void setClipListener(@Nullable ClipClickListener clipListener) {
    this.mClipListener = clipListener;
    synchronized (this) {
      // No check in executeBindings tests bit 0x8, because the listener is read only in
      // onItemClick.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setItemClickListener(@Nullable TeaserClickListener itemClickListener) {
    this.mItemClickListener = itemClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (noLiveStreamBinding.hasPendingBindings()) {
      return true;
    }
    if (stageImageBinding.hasPendingBindings()) {
      return true;
    }
    if (descriptionBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Every check in executeBindings includes 0x20, so this one bit rebinds everything.
      mDirtyFlags = 0x20L;
    }
    noLiveStreamBinding.invalidateAll();
    stageImageBinding.invalidateAll();
    descriptionBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    noLiveStreamBinding.setLifecycleOwner(lifecycleOwner);
    stageImageBinding.setLifecycleOwner(lifecycleOwner);
    descriptionBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    switch (variableId) {
      case 8: {
        setClip((Clip) variable);
        return true;
      }
      case 59: {
        setItemClickListener((TeaserClickListener) variable);
        return true;
      }
      case 32: {
        setLayoutAnimation((LayoutAnimationController) variable);
        return true;
      }
      case 44: {
        setClipListener((ClipClickListener) variable);
        return true;
      }
      case 30: {
        // The cast unboxes, so the value must be a non-null Boolean.
        setShowBadge((Boolean) variable);
        return true;
      }
    }
    return false;
  }

  private EpgStageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since no variable is observed.
    super(bindingComponent, root, 0);
    this.noLiveStreamBinding = (PlainLayoutBinding) bindings[1];
    setContainedBinding(this.noLiveStreamBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.stageImageBinding = (ClipActionBinding) bindings[2];
    setContainedBinding(this.stageImageBinding);
    this.descriptionBinding = (ClipInfoBinding3) bindings[3];
    setContainedBinding(this.descriptionBinding);
    setRootTag(root);
    this.clickListener = new IndexedClickListener(this, 1);
    // Schedules the first full bind, which also attaches the root click listener.
    invalidateAll();
  }

  /**
   * Always false, because nothing is registered for observation.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
