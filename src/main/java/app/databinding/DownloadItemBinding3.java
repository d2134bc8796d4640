/*
 * Binds one download list row from a Clip: title, kicker, formatted info line, a live badge, and a
 * download icon whose image shows whether a download exists and is finished. setClip and
 * setClickHandler each store a value, set a bit and request a rebind, and executeBindings
 * recomputes all clip-derived views whenever the clip bit or the full-invalidation bit is set. No
 * field is observed, so only these setters trigger updates. Taps on the icon image come back
 * through onItemClick, which passes the current clip to the click handler.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.mediathek.R;

import listeners.IndexedClickListener;
import tracking.ClipTextFormat;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.download.data.BaseDownload;
import de.br.mediathek.data.model.Clip;

public class DownloadItemBinding3 extends ClipInfoBinding5 implements IndexedClickListener.OnIndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray VIEW_IDS;

    static {
        sIncludes = null;
        VIEW_IDS = null;
    }

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final AppCompatImageView downloadIcon;

    @NonNull
    private final View.OnClickListener itemClickListener;

    private long dirtyFlags = -1L;

    public DownloadItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View parent) {
        // With no view id table, mapBindings fills the seven slots without any id lookup, and the
        // private constructor reads each view from its fixed index.
        this(bindingComponent, parent, mapBindings(bindingComponent, parent, 7, sIncludes, VIEW_IDS));
    }

    private DownloadItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View parent, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is also why onFieldChange
        // always returns false.
        super(bindingComponent, parent, 0, (AppCompatImageView) bindings[6], (TextView) bindings[3],
                (TextView) bindings[1], (AppCompatTextView) bindings[4], (TextView) bindings[2]);
        this.iconImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.downloadIcon = (AppCompatImageView) bindings[5];
        this.downloadIcon.setTag(null);
        this.dateText.setTag(null);
        this.subtitleText.setTag(null);
        this.badgeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(parent);

        // listeners
        itemClickListener = new IndexedClickListener(this, 1);

        // Sets bit 0x4 so the first pass attaches the click listener and fills every
        // clip-dependent view.
        invalidateAll();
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClip(@Nullable Clip clip) {
        this.clip = clip;
        synchronized (this) {
            // Bit 0x1 marks the clip and 0x2 the click handler. Only 0x1 affects views:
            // onItemClick reads clickHandler at click time, so 0x2 only schedules a pass that
            // changes nothing.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable TeaserClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes made during the view
            // updates schedule a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Get variables from outside of this binding scope
        Clip clip = this.clip;

        // Run calculations
        long clipDirty = dirtyFlags & 0x5L;
        BaseDownload clipDownload;
        int liveBadgeVisibility;
        int downloadIconVisibility;
        String clipInfoText;
        boolean hasDownload;
        String clipTitle;
        String clipKicker;
        // Mask 0x5 means the clip changed or everything was invalidated. A null clip blanks all
        // texts, hides the download icon and the live badge, and formats the info line from zeros.
        if (clipDirty != 0L) {
            boolean clipIsDownloadable;
            boolean clipIsCurrentLive;
            int clipEpisodeNumber;
            long clipDuration;
            long clipInitialScreening;
            if (clip != null) {
                clipIsDownloadable = clip.isDownloadable();
                clipEpisodeNumber = clip.getEpisodeNumber();
                clipDuration = clip.getDuration();
                clipTitle = clip.getTitle();
                clipKicker = clip.getKicker();
                clipInitialScreening = clip.getInitialScreening();
                clipDownload = clip.getClipDownload();
                clipIsCurrentLive = clip.isCurrentLive();
            } else {
                clipInitialScreening = 0L;
                clipDuration = 0L;
                clipIsCurrentLive = false;
                clipEpisodeNumber = 0;
                clipIsDownloadable = false;
                clipTitle = null;
                clipKicker = null;
                clipDownload = null;
            }
            if (clipDirty != 0L) {
                // The high bits 0x8 to 0x400 only record branch choices in this local copy. Of
                // them, only 0x400 (a download exists) is read later.
                dirtyFlags |= clipIsDownloadable
                        ? 0x40L
                        : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= clipIsCurrentLive
                        ? 0x10L
                        : 0x8L;
            }
            liveBadgeVisibility = View.GONE;
            // The download icon is shown only for downloadable clips and is otherwise GONE, not
            // just invisible.
            downloadIconVisibility = clipIsDownloadable ? View.VISIBLE : View.GONE;
            clipInfoText = ClipTextFormat.formatClipInfo(clipInitialScreening,
                    clipDuration,
                    clipEpisodeNumber
            );
            hasDownload = clipDownload != null;
            // The live badge starts GONE and becomes VISIBLE only for a clip that is currently
            // live.
            if (clipIsCurrentLive) {
                liveBadgeVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= hasDownload
                        ? 0x400L
                        : 0x200L;
            }
        } else {
            clipTitle = null;
            liveBadgeVisibility = 0;
            downloadIconVisibility = 0;
            clipInfoText = null;
            hasDownload = false;
            clipKicker = null;
            clipDownload = null;
        }

        // a download in state 0 counts as finished
        boolean downloadDone = (dirtyFlags & 0x400L) != 0L
                && (clipDownload != null ? clipDownload.getState() : 0) == 0;

        long drawableDirty = dirtyFlags & 0x5L;
        Drawable downloadDrawable;
        if (drawableDirty != 0L) {
            if (!hasDownload) {
                downloadDone = false;
            }
            if (drawableDirty != 0L) {
                dirtyFlags |= downloadDone
                        ? 0x100L
                        : 0x80L;
            }
            // A clip whose download is in state 0 gets download_done. One with a download in any
            // other state, or with no download, gets download_available.
            downloadDrawable = AppCompatResources.getDrawable(downloadIcon.getContext(),
                    downloadDone ? R.drawable.download_done : R.drawable.download_available);
        } else {
            downloadDrawable = null;
        }

        // Set View Properties
        if ((dirtyFlags & 0x4L) != 0L) {
            // The icon's click listener is attached only on a full invalidation, because the
            // listener object stays the same for the life of the binding.
            this.iconImage.setOnClickListener(this.itemClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.downloadIcon, downloadDrawable);
            this.downloadIcon.setVisibility(downloadIconVisibility);
            TextViewBindingAdapter.setText(this.dateText, clipInfoText);
            TextViewBindingAdapter.setText(this.subtitleText, clipKicker);
            this.badgeText.setVisibility(liveBadgeVisibility);
            TextViewBindingAdapter.setText(this.titleText, clipTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 8: {
                setClip((Clip) variable);
                return true;
            }
            case 59: {
                setClickHandler((TeaserClickListener) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // The view id is ignored. The clip is read at click time and may be null, and nothing
        // happens while no handler is set.
        TeaserClickListener clickHandler = this.clickHandler;
        Clip clip = this.clip;
        boolean clickHandlerJavaLangObjectNull = (clickHandler != null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onTeaserClick(view, clip);
        }
    }
}
