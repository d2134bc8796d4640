/*
 * Binds an EPG stage that shows either a clip or a "no live stream" message, built from three
 * included layouts: the message, a stage image and a stage description. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings then copies and clears the
 * bits, decides which part is visible from whether a clip is present, forwards the clip, badge
 * flag and item listener to the nested bindings and executes them. Container clicks reach
 * onItemClick through an IndexedClickListener, which hands the current clip to the clip listener.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all cascade to the three nested
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class EpgStageBinding extends ClipItemBinding2 implements IndexedClickListener.OnIndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    private final LinearLayout container;

    @NonNull
    private final PlainLayoutBinding noLiveStreamMessage;

    @NonNull
    private final ClipActionBinding stageImage;

    @NonNull
    private final ClipInfoBinding3 stageDescription;

    /**
     * Created once in the constructor and attached to the container only in a pass with the
     * full-rebind bit 0x20 set.
     */
    private final View.OnClickListener containerClickListener;

    /**
     * Bit 0x1 marks the clip, 0x2 the item listener, 0x4 the layout animation, 0x8 the clip
     * listener, 0x10 the badge and 0x20 a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are four slots: the root at 0 holds the includes at 1, 2 and 3, in the order of
        // the names and layout ids below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0,
                new String[]{
                        "epg_no_live_stream_message",
                        "epg_stage_image",
                        "epg_stage_description"
                },
                new int[]{
                        1,
                        2,
                        3
                },
                new int[]{
                        R.layout.epg_no_live_stream_message,
                        R.layout.epg_stage_image,
                        R.layout.epg_stage_description
                });
        VIEWS_WITH_IDS = null;
    }

    public EpgStageBinding(@NonNull final DataBindingComponent bindingComponent,
                           @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES,
                VIEWS_WITH_IDS));
    }

    private EpgStageBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // With no observed fields, onFieldChange always returns false and only the setters
        // schedule rebinds.
        super(bindingComponent, root, 0);
        this.noLiveStreamMessage = (PlainLayoutBinding) bindings[1];
        setContainedBinding(this.noLiveStreamMessage);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.stageImage = (ClipActionBinding) bindings[2];
        setContainedBinding(this.stageImage);
        this.stageDescription = (ClipInfoBinding3) bindings[3];
        setContainedBinding(this.stageDescription);
        setRootTag(root);
        // Source id 1 comes back as sourceId in onItemClick, which ignores it because this binding
        // has only one such listener.
        containerClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The nested bindings are invalidated too, so the next pass re-applies all of their values
        // as well.
        this.noLiveStreamMessage.invalidateAll();
        this.stageImage.invalidateAll();
        this.stageDescription.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any nested binding counts, because executeBindings runs the nested
        // bindings as part of this binding's pass.
        if (noLiveStreamMessage.hasPendingBindings()) {
            return true;
        }
        if (stageImage.hasPendingBindings()) {
            return true;
        }
        if (stageDescription.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the five handled ids return true. Id 30 is unboxed into setShowBadge's boolean
        // parameter.
        switch (variableId) {
            case 8:
                setClip((Clip) variable);
                return true;
            case 59:
                setItemClickListener((TeaserClickListener) variable);
                return true;
            case 32:
                setLayoutAnimation((LayoutAnimationController) variable);
                return true;
            case 44:
                setClipListener((ClipClickListener) variable);
                return true;
            case 30:
                setShowBadge((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.noLiveStreamMessage.setLifecycleOwner(lifecycleOwner);
        this.stageImage.setLifecycleOwner(lifecycleOwner);
        this.stageDescription.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClip(@Nullable Clip clip) {
        this.mClip = clip;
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
    public void setLayoutAnimation(@Nullable LayoutAnimationController layoutAnimation) {
        this.mLayoutAnimation = layoutAnimation;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setClipListener(@Nullable ClipClickListener clipListener) {
        this.mClipListener = clipListener;
        synchronized (this) {
            // Only the click path reads the clip listener, so this bit triggers a rebind but feeds
            // no view update in executeBindings.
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Clip clip = mClip;
        TeaserClickListener itemClickListener = mItemClickListener;
        LayoutAnimationController layoutAnimation = mLayoutAnimation;
        boolean showBadge = mShowBadge;
        // 0x21 is clip (0x1) plus full rebind (0x20).
        long clipDirty = dirtyFlags & 0x21L;
        int noLiveStreamVisibility = 0;
        int stageVisibility;

        if (clipDirty != 0L) {
            boolean clipMissing = clip == null;
            boolean clipPresent = clip != null;
            if (clipDirty != 0L) {
                dirtyFlags |= clipMissing ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x21L) != 0L) {
                dirtyFlags |= clipPresent ? 0x80L : 0x40L;
            }
            // the stage is shown for a clip, the "no live stream" message otherwise
            if (clipMissing) {
                stageVisibility = View.GONE;
            } else {
                stageVisibility = View.VISIBLE;
            }
            if (clipPresent) {
                noLiveStreamVisibility = View.GONE;
            }
        } else {
            // Without a clip change these values are not written, because the block below checks
            // the same mask.
            stageVisibility = View.VISIBLE;
        }
        // Each of these masks is the variable's own bit plus the full-rebind bit 0x20.
        long itemClickListenerDirty = 0x22L & dirtyFlags;
        long layoutAnimationDirty = dirtyFlags & 0x24L;
        long showBadgeDirty = dirtyFlags & 0x30L;

        // For example, with a null clip the message is VISIBLE and the image and description are
        // GONE; with a clip it is the other way round, and both stage bindings receive the clip.
        if ((0x21L & dirtyFlags) != 0L) {
            this.noLiveStreamMessage.getRoot().setVisibility(noLiveStreamVisibility);
            this.stageImage.getRoot().setVisibility(stageVisibility);
            this.stageImage.setClip(clip);
            this.stageDescription.getRoot().setVisibility(stageVisibility);
            this.stageDescription.setClip(clip);
        }
        if (layoutAnimationDirty != 0L) {
            this.container.setLayoutAnimation(layoutAnimation);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            this.container.setOnClickListener(this.containerClickListener);
        }
        if (showBadgeDirty != 0L) {
            // The badge flag reaches the description through setHighlighted, and the item click
            // listener through setTheme.
            this.stageDescription.setHighlighted(showBadge);
        }
        if (itemClickListenerDirty != 0L) {
            this.stageDescription.setTheme(itemClickListener);
        }

        // The nested bindings run after their variables are set above, so the new values take
        // effect in this same pass.
        executeBindingsOn(noLiveStreamMessage);
        executeBindingsOn(stageImage);
        executeBindingsOn(stageDescription);
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        final Clip clip = mClip;
        final ClipClickListener clipListener = mClipListener;
        // A click with no clip listener is dropped; when there is a listener, the clip is passed
        // even if it is null.
        final boolean hasClipListener = (clipListener) != (null);

        if (hasClipListener) {
            clipListener.onClipClick(view, clip);
        }
    }
}
