/*
 * Binds a clip row in a download list. A Clip drives the thumbnail, title, kicker, info line,
 * watch-progress bar, the date view's visibility and a download icon. A selected flag switches
 * between selection mode (checkbox shown, overlay hidden) and normal mode. Each setter stores its
 * value in a base-class field, sets its own dirty bit and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and updates the views whose inputs changed. The two
 * click listeners read the current clip and handlers when the click happens, so changing a handler
 * needs no view update.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import listeners.IndexedClickListener;

import br.mediathek.R;

import de.br.mediathek.common.ClipClickListener;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.download.data.BaseDownload;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.widget.UrlImageView;
import tracking.ClipTextFormat;

public class ClipDownloadItemBinding extends ClipItemBinding8 implements IndexedClickListener.OnIndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views carry ids instead of binding tags, so the map places them in slots 11
        // to 13 of the 14-slot array that mapBindings fills.
        ClipDownloadItemBinding.sViewsWithIds.put(R.id.imageArea, 11);
        ClipDownloadItemBinding.sViewsWithIds.put(R.id.image, 12);
        ClipDownloadItemBinding.sViewsWithIds.put(R.id.divider, 13);
    }

    /**
     * Each wraps this binding with a fixed index so that onItemClick can tell a row click (1) from
     * a status icon click (2).
     */
    private final OnClickListener mCallback1;
    private final OnClickListener mCallback2;
    @Nullable
    private final ImageView mboundView9;
    @Nullable
    private final UrlImageView mboundView3;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bits: 0x1 selected, 0x2 click handler, 0x4 clip, 0x8 state listener, 0x10 full rebind.
     * Higher bits are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    public ClipDownloadItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, ClipDownloadItemBinding.sIncludes, ClipDownloadItemBinding.sViewsWithIds));
    }

    private ClipDownloadItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[2], (ImageView) bindings[13], (View) bindings[1], (FrameLayout) bindings[12], (RelativeLayout) bindings[11], (ImageView) bindings[10], (ProgressBar) bindings[4], (TextView) bindings[7], (TextView) bindings[5], (AppCompatTextView) bindings[8], (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.checkBox.setTag(null);
        this.overlay.setTag(null);
        this.statusIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        (this.mboundView3 = (UrlImageView) bindings[3]).setTag(null);
        (this.mboundView9 = (ImageView) bindings[9]).setTag(null);
        this.progressBar.setTag(null);
        this.durationView.setTag(null);
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(final int index, final View view) {
        // Index 1 reports the row click to the state listener, and index 2 reports the status icon
        // click to the teaser click handler. Both pass the current clip, which may be null, and do
        // nothing if their listener is unset.
        switch (index) {
            case 1: {
                final Clip mClip = super.mClip;
                final ClipClickListener listener = super.mState;
                if (listener != null) {
                    listener.onClipClick(view, mClip);
                }
                break;
            }
            case 2: {
                final Clip clip = super.mClip;
                final TeaserClickListener clickHandler = super.mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onTeaserClick(view, clip);
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask tested in executeBindings (0x11, 0x14 and 0x10 itself),
            // so setting just this bit redraws every bound view and wires the listeners.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void setClip(@Nullable final Clip mClip) {
        super.mClip = mClip;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Notifies observers with the same id that setVariable dispatches on, then schedules
        // executeBindings; the bit set above makes that pass reload all clip-driven views.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable final TeaserClickListener mClickHandler) {
        super.mClickHandler = mClickHandler;
        synchronized (this) {
            // No mask in executeBindings tests this bit, because onItemClick reads the handler
            // when a click happens.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setSelected(final boolean mSelected) {
        super.mSelected = mSelected;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable final ClipClickListener mState) {
        super.mState = mState;
        synchronized (this) {
            // As with the click handler, no mask reads this bit; the listener is looked up at
            // click time.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object o) {
        boolean variable = true;
        if (19 == variableId) {
            // The cast unboxes a Boolean, so a null value for this id throws NullPointerException.
            this.setSelected((boolean) o);
        } else if (59 == variableId) {
            this.setClickHandler((TeaserClickListener) o);
        } else if (8 == variableId) {
            this.setClip((Clip) o);
        } else if (44 == variableId) {
            this.setState((ClipClickListener) o);
        } else {
            // Unknown ids return false so the caller can tell the variable is not part of this
            // layout.
            variable = false;
        }
        return variable;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass sets bits for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final boolean selected = super.mSelected;
        final Clip mClip = super.mClip;
        final long selectedDirty = mDirtyFlags & 0x11L;
        int overlayVisibility;
        int checkBoxVisibility;
        int statusIconVisibility;
        // Selected shows the checkbox and hides the overlay and status icon. Unselected hides the
        // checkbox and shows the overlay and status icon. The icon turns INVISIBLE rather than
        // GONE, so it keeps its space in the row.
        if (selectedDirty != 0L) {
            if (selectedDirty != 0L) {
                long mDirtyFlags2;
                long mDirtyFlags3;
                if (selected) {
                    mDirtyFlags2 = mDirtyFlags | 0x400L;
                    mDirtyFlags3 = 4194304L;
                } else {
                    mDirtyFlags2 = mDirtyFlags | 0x200L;
                    mDirtyFlags3 = 2097152L;
                }
                mDirtyFlags = mDirtyFlags2 | mDirtyFlags3;
            }
            final boolean notSelected = !selected;
            overlayVisibility = selected ? View.GONE : View.VISIBLE;
            checkBoxVisibility = selected ? View.VISIBLE : View.GONE;
            if ((mDirtyFlags & 0x11L) != 0L) {
                mDirtyFlags |= notSelected ? 4096L : 2048L;
            }
            statusIconVisibility = notSelected ? View.VISIBLE : View.INVISIBLE;
        } else {
            // These zero values are never applied, because the setVisibility calls below also run
            // only under the 0x11 mask.
            checkBoxVisibility = 0;
            statusIconVisibility = 0;
            overlayVisibility = 0;
        }
        final long clipDirty = mDirtyFlags & 0x14L;
        boolean downloadDone = true;
        Drawable drawable = null;
        BaseDownload clipDownload;
        int downloadIconVisibility;
        String formatClipInfo;
        boolean hasDownload;
        int progressVisibility;
        int progress;
        int progressMax;
        String title;
        String imageUrl;
        String kicker;
        int liveVisibility;
        if (clipDirty != 0L) {
            boolean downloadable;
            boolean currentLive;
            int episodeNumber;
            long duration;
            long progressInSeconds;
            long initialScreening;
            // A null clip falls back to null text, zero times and no download, which hides the
            // progress bar, the date view and the download icon.
            if (mClip != null) {
                downloadable = mClip.isDownloadable();
                episodeNumber = mClip.getEpisodeNumber();
                duration = mClip.getDuration();
                progressInSeconds = mClip.getProgressInSeconds();
                title = mClip.getTitle();
                initialScreening = mClip.getInitialScreening();
                currentLive = mClip.isCurrentLive();
                imageUrl = mClip.getImageUrl();
                kicker = mClip.getKicker();
                clipDownload = mClip.getClipDownload();
            } else {
                duration = 0L;
                progressInSeconds = 0L;
                initialScreening = 0L;
                title = null;
                imageUrl = null;
                kicker = null;
                clipDownload = null;
                episodeNumber = 0;
                downloadable = false;
                currentLive = false;
            }
            if (clipDirty != 0L) {
                mDirtyFlags |= downloadable ? 1048576L : 524288L;
            }
            if ((mDirtyFlags & 0x14L) != 0L) {
                mDirtyFlags |= currentLive ? 256L : 128L;
            }
            downloadIconVisibility = downloadable ? View.VISIBLE : View.GONE;
            // Duration and progress are cast to int for the ProgressBar. For example, duration
            // 1800 and progress 600 give max 1800, progress 600 and a visible bar, while progress
            // 0 hides the bar.
            progressMax = (int) duration;
            progress = (int) progressInSeconds;
            final boolean hasProgress = progressInSeconds > 0L;
            // The info line shown in durationView is built from the initial screening time,
            // duration and episode number.
            formatClipInfo = ClipTextFormat.formatClipInfo(initialScreening, duration, episodeNumber);
            // currentLive decides whether dateView is visible.
            liveVisibility = currentLive ? View.VISIBLE : View.GONE;
            hasDownload = clipDownload != null;
            if ((mDirtyFlags & 0x14L) != 0L) {
                mDirtyFlags |= hasProgress ? 16384L : 8192L;
            }
            if ((mDirtyFlags & 0x14L) != 0L) {
                if (hasDownload) {
                    mDirtyFlags |= 0x40000L;
                } else {
                    mDirtyFlags |= 0x20000L;
                }
            }
            progressVisibility = hasProgress ? View.VISIBLE : View.GONE;
        } else {
            formatClipInfo = null;
            kicker = null;
            imageUrl = null;
            title = null;
            clipDownload = null;
            liveVisibility = 0;
            hasDownload = false;
            progress = 0;
            progressVisibility = 0;
            progressMax = 0;
            downloadIconVisibility = 0;
        }
        // 0x40000 is only set when the clip has a download; its state then picks the icon
        final long downloadDirty = mDirtyFlags & 0x40000L;
        int state;
        boolean stateIsZero;
        if (downloadDirty != 0L) {
            // The download is read again from the clip; when the clip is null, the value found in
            // the clip step stays in use.
            if (mClip != null) {
                clipDownload = mClip.getClipDownload();
            }
            if (clipDownload != null) {
                state = clipDownload.getState();
            } else {
                state = 0;
            }
            // Bit 0x20 marks a non-zero state, and stateIsTwo below requires it, so these two
            // steps must stay in this order.
            stateIsZero = state == 0;
            if (downloadDirty != 0L) {
                if (stateIsZero) {
                    mDirtyFlags |= 0x40L;
                } else {
                    mDirtyFlags |= 0x20L;
                }
            }
        } else {
            state = 0;
            stateIsZero = false;
        }
        final boolean stateIsTwo = (mDirtyFlags & 0x20L) != 0L && state == 2;
        // With a download present, state 0 or 2 keeps downloadDone true and shows download_done,
        // while any other state, for example 1, shows download_available. Without a download, or
        // without a clip change, downloadDone is false.
        if ((mDirtyFlags & 0x40000L) != 0L) {
            if (!stateIsZero) {
                downloadDone = stateIsTwo;
            }
        } else {
            downloadDone = false;
        }
        final long clipDirty2 = mDirtyFlags & 0x14L;
        if (clipDirty2 != 0L) {
            if (!hasDownload) {
                downloadDone = false;
            }
            if (clipDirty2 != 0L) {
                mDirtyFlags |= downloadDone ? 65536L : 32768L;
            }
            // The drawable is only resolved when clip inputs changed; otherwise it stays null, but
            // it is also not applied.
            drawable = AppCompatResources.getDrawable(this.mboundView9.getContext(), downloadDone ? R.drawable.download_done : R.drawable.download_available);
        }
        if ((0x11L & mDirtyFlags) != 0L) {
            this.checkBox.setVisibility(checkBoxVisibility);
            this.overlay.setVisibility(overlayVisibility);
            this.statusIcon.setVisibility(statusIconVisibility);
        }
        // Listeners are attached only on a full rebind. They read current values at click time, so
        // later setter calls need not reattach them.
        if ((0x10L & mDirtyFlags) != 0L) {
            this.statusIcon.setOnClickListener(this.mCallback2);
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        if ((mDirtyFlags & 0x14L) != 0L) {
            // Everything in this block depends on the clip, so it runs for a clip change or a full
            // rebind, never for a selection change alone.
            UrlImageView.loadUrl(this.mboundView3, imageUrl);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, drawable);
            this.mboundView9.setVisibility(downloadIconVisibility);
            final ProgressBar progressBar = this.progressBar;
            progressBar.setMax(progressMax);
            progressBar.setProgress(progress);
            progressBar.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.durationView, formatClipInfo);
            TextViewBindingAdapter.setText(this.subtitleView, kicker);
            this.dateView.setVisibility(liveVisibility);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
