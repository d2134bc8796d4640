/*
 * Binds a paged clip-detail holder and a fullscreen flag to a video player overlay. It also
 * forwards lifecycle, invalidation and pending-work checks to an included stats binding. Changes
 * arrive through the two setters or through onFieldChange, which treats local field 0 as the
 * holder and field 1 as the stats binding; each path marks a dirty bit and requests a rebind.
 * executeBindings takes the flags and derives a poster URL, a duration and a live-stream flag for
 * the player controls. It then loads the poster and finally runs the stats binding's own pending
 * work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.loader.PagedDataHolder;
import br.mediathek.R;

import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.widget.UrlImageView;
import de.br.mediathek.widget.video.VideoRatioLayout;

public class VideoPlayerBindingImpl extends PlayerOverlayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final VideoRatioLayout mboundView1;

    /**
     * Bits: 0x1 is the clip detail, 0x2 a stats binding change, 0x4 fullscreen and 0x8 a full
     * rebind. Bits 0x10 to 0x800 are set only on the local copy in executeBindings to record which
     * branch was taken.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);

        // The view at index 1 includes the stats layout. Its binding lands at index 6 and is
        // handed to the superclass as controlsBinding.
        sIncludes.setIncludes(1, new String[] { "video_stats" }, new int[] { 6 }, new int[] { R.layout.video_stats });

        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no expressions. They get indices 7 to 9 so mapBindings
        // can find them.
        sViewsWithIds.put(R.id.seek_view_guideline, 8);
        sViewsWithIds.put(R.id.player, 7);
        sViewsWithIds.put(R.id.subtitle_view, 9);
    }

    public VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (de.br.mediathek.video.player.seekview.SeekView) bindings[4],
                (de.br.mediathek.widget.video.PlayerView) bindings[7], (de.br.mediathek.widget.PlayerControls) bindings[5],
                (de.br.mediathek.video.player.seekview.SeekView) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[8],
                (com.google.android.exoplayer2.ui.SubtitleView) bindings[9], (android.widget.FrameLayout) bindings[0],
                (de.br.mediathek.widget.UrlImageView) bindings[2], (app.databinding.StatsBinding) bindings[6]);
        this.seekViewLeft.setTag(null);
        this.mboundView1 = (VideoRatioLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.playerControls.setTag(null);
        this.seekViewRight.setTag(null);
        this.overlayFrame.setTag(null);
        this.posterView.setTag(null);
        // Makes this binding the container of the stats binding, so the stats binding's rebind
        // requests go through this one.
        setContainedBinding(this.controlsBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the stats binding as well means one call refreshes the whole overlay.
        // hasPendingBindings likewise reports the stats binding's pending work.
        controlsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (controlsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (38 == variableId) {
            setClipDetail((PagedDataHolder<ClipDetail>) variable);
        } else if (29 == variableId) {
            // The Boolean is unboxed for setFullscreen, so a null value for id 29 throws a
            // NullPointerException.
            setFullscreen((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClipDetail(PagedDataHolder<ClipDetail> clipDetail) {
        updateRegistration(0, clipDetail);
        this.mClipDetail = clipDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        this.mFullscreen = fullscreen;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.controlsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onClipChanged((PagedDataHolder<ClipDetail>) object, fieldId);
        case 1:
            return onStatsChanged((app.databinding.StatsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onClipChanged(PagedDataHolder<ClipDetail> clipDetail, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }

    private boolean onStatsChanged(app.databinding.StatsBinding statsBinding, int fieldId) {
        switch (fieldId) {
        case 0: {
            // This sets bit 0x2, but no mask in executeBindings includes 0x2. The change therefore
            // only causes a pass, in which executeBindingsOn refreshes the stats binding.
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PagedDataHolder<ClipDetail> clipDetail = mClipDetail;
        boolean fullscreen = mFullscreen;
        boolean hasClipDetail;
        Clip clip;
        boolean currentLive;
        // 0xd covers the clip detail, fullscreen and a full rebind. A fullscreen change alone also
        // enters this block, because the duration and live-stream values depend on the clip.
        if ((dirtyFlags & 0xdL) != 0L) {
            hasClipDetail = clipDetail != null;
            if ((dirtyFlags & 0x9L) != 0L) {
                if (hasClipDetail) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (hasClipDetail) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if (clipDetail != null) {
                // The holder's data is cast to ClipDetail and used as a Clip. A holder with no
                // data gives null, which reads as not live.
                clip = (ClipDetail) clipDetail.getData();
            } else {
                clip = null;
            }
            if (clip != null) {
                currentLive = clip.isCurrentLive();
            } else {
                currentLive = false;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= currentLive ? 0x80L : 0x40L;
            }
        } else {
            clip = null;
            hasClipDetail = false;
            currentLive = false;
        }
        // Bit 0x20 is set only when a holder exists and the holder or a full rebind changed, so
        // the URL is read only then. A null clip gives a null URL.
        String imageUrl = (dirtyFlags & 0x20L) != 0L && clip != null ? clip.getImageUrl() : null;
        boolean showDuration;
        // Bit 0x200 means a holder exists, and then the duration is shown only outside fullscreen.
        // Example: with a holder, fullscreen false gives showDuration true and fullscreen true
        // gives false.
        if ((dirtyFlags & 0x240L) != 0L && (dirtyFlags & 0x200L) != 0L) {
            showDuration = !fullscreen;
        } else {
            showDuration = false;
        }
        // With no holder the poster URL is null, and that null is what loadUrl receives below.
        String posterUrl = (dirtyFlags & 0x9L) != 0L ? hasClipDetail ? imageUrl : null : null;
        long clipFlags = dirtyFlags & 0xdL;
        if (clipFlags != 0L) {
            // from here on the flag is passed on as the live-stream state; a clip that is live now always counts as live
            if (currentLive) {
                fullscreen = true;
            }
            if (!hasClipDetail) {
                showDuration = false;
            }
            if (clipFlags != 0L) {
                if (showDuration) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            fullscreen = false;
            showDuration = false;
        }
        // Trace for a non-live clip with duration 120000 and fullscreen false: showDuration is
        // true, bit 0x800 is set, and the controls get 120000 and not live. In fullscreen the same
        // clip gives duration 0. A live clip always sets the live-stream flag, whatever fullscreen
        // is.
        long clipDuration = (dirtyFlags & 0x800L) != 0L && clip != null ? clip.getDuration() : 0L;
        // Any duration that is not shown is sent as 0.
        if (clipFlags == 0L || !showDuration) {
            clipDuration = 0L;
        }

        if ((dirtyFlags & 0x8L) != 0L) {
            // Fixed directions are applied only on a full rebind: the left seek view is set to
            // fast-forward and the right one is not.
            this.seekViewLeft.setIsFastForward(true);
            this.seekViewRight.setIsFastForward(false);
        }
        if (clipFlags != 0L) {
            this.playerControls.setClipDuration(clipDuration);
            this.playerControls.setIsLiveStream(fullscreen);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            UrlImageView.loadUrl(this.posterView, posterUrl);
        }
        // Runs last, so the included stats binding rebinds after this overlay's own views.
        executeBindingsOn(controlsBinding);
    }
}
