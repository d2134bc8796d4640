/*
 * Binds a single Clip to a list row. The row shows the start date and time, an info line, the
 * kicker and title, a live marker, a subtitle icon, a download icon that switches between
 * available and done, and an overlay shown when the clip cannot be played. No variable is
 * observed: each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * then recomputes every clip-derived view whenever the clip changed or a full rebind was asked
 * for. Clicks on the row, play icon and overlay pass through IndexedClickListener into
 * onItemClick, which forwards them to whichever listener variable is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.mediathek.R;

import de.br.mediathek.common.ClipClickListener;
import de.br.mediathek.common.OnViewClickListener;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.download.data.BaseDownload;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.Broadcast;
import listeners.IndexedClickListener;
import tracking.ClipTextFormat;
import util.DateUtils2;

public class ClipItemBinding extends ClipTeaserBinding implements IndexedClickListener.OnIndexedClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two views that have ids but no binding expression their slots, 11 and 12, in the
     * mapBindings array, so the constructor can hand them to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llTime, 11);
        sViewsWithIds.put(R.id.ivDivider, 12);
    }

    private final android.widget.RelativeLayout clipItemLayout;
    private final androidx.appcompat.widget.AppCompatTextView timeTextView;
    private final androidx.appcompat.widget.AppCompatTextView durationTextView;
    private final android.widget.FrameLayout progressContainer;
    private final androidx.appcompat.widget.AppCompatImageView downloadIcon;
    private final android.view.View.OnClickListener infoClickListener;
    private final android.view.View.OnClickListener downloadClickListener;
    private final android.view.View.OnClickListener playClickListener;
    /**
     * Bits are 0x1 teaserListener, 0x2 clipViewModel, 0x4 clip, 0x8 clipActions and 0x10 full
     * rebind. Higher bits are set only on the local copy inside executeBindings, to record which
     * branch a condition took.
     */
    private long mDirtyFlags = -1;

    public ClipItemBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots, numbered 0 to 12, including the id-only views in slots 11 and 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ClipItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: nothing is registered for observation, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[12], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (androidx.appcompat.widget.AppCompatImageView) bindings[8], (android.widget.LinearLayout) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.playIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.clipItemLayout = (android.widget.RelativeLayout) bindings[0];
        this.clipItemLayout.setTag(null);
        this.timeTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.timeTextView.setTag(null);
        this.durationTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.durationTextView.setTag(null);
        this.progressContainer = (android.widget.FrameLayout) bindings[4];
        this.progressContainer.setTag(null);
        this.downloadIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.downloadIcon.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        this.durationView.setTag(null);
        this.channelView.setTag(null);
        setRootTag(root);
        this.infoClickListener = new IndexedClickListener(this, 2);
        this.downloadClickListener = new IndexedClickListener(this, 3);
        this.playClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 passes both the 0x14 mask and the listener mask, so one full pass redraws every
            // view and re-attaches the clicks.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type fails on the cast.
        if (59 == variableId) {
            setTeaserListener((TeaserClickListener) variable);
        } else if (64 == variableId) {
            setClipViewModel((OnViewClickListener) variable);
        } else if (8 == variableId) {
            setClip((de.br.mediathek.data.model.Clip) variable);
        } else if (44 == variableId) {
            setClipActions((ClipClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTeaserListener(TeaserClickListener TeaserListener) {
        // The listener bits 0x1, 0x2 and 0x8 are tested by no mask in executeBindings. Replacing a
        // listener redraws nothing, and the new one is used at the next click.
        this.teaserListener = TeaserListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setClipViewModel(OnViewClickListener ClipViewModel) {
        this.clipViewModel = ClipViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setClip(de.br.mediathek.data.model.Clip Clip) {
        this.clip = Clip;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClipActions(ClipClickListener ClipActions) {
        this.clipActions = ClipActions;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Always false, since no observable was registered, so field changes never request a rebind
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Clip clip = this.clip;

        boolean clipIsCurrentLive = false;
        boolean clipHasSubtitles = false;
        BaseDownload clipClipDownload = null;
        boolean clipHasDownload = false;
        int downloadIconVisibility = 0;
        int liveVisibility = 0;
        String clipInfoText = null;
        String startTimeText = null;
        String startDateText = null;
        String clipTitle = null;
        String clipKicker = null;

        // 0x14 means the clip changed or a full rebind was requested. With a null clip every value
        // keeps its default: not downloadable, not live, no subtitles, no download and start time
        // 0. The download icon, live marker and subtitle icon are then GONE and the overlay
        // becomes VISIBLE.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean clipIsDownloadable = false;
            Broadcast clipProgramInfo = null;
            int clipEpisodeNumber = 0;
            long clipDuration = 0L;
            long clipInitialScreening = 0L;
            if (clip != null) {
                clipIsDownloadable = clip.isDownloadable();
                clipProgramInfo = clip.getProgramInfo();
                clipEpisodeNumber = clip.getEpisodeNumber();
                clipDuration = clip.getDuration();
                clipTitle = clip.getTitle();
                clipInitialScreening = clip.getInitialScreening();
                clipIsCurrentLive = clip.isCurrentLive();
                clipHasSubtitles = clip.hasSubtitles();
                clipKicker = clip.getKicker();
                clipClipDownload = clip.getClipDownload();
            }

            if (clipIsDownloadable) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
            if (clipIsCurrentLive) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x40000L;
            }
            else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x20000L;
            }
            if (clipHasSubtitles) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }

            downloadIconVisibility = clipIsDownloadable ? View.VISIBLE : View.GONE;
            // The info line is built from the first screening, the duration and the episode
            // number, all of which are 0 when the clip is null.
            clipInfoText = ClipTextFormat.formatClipInfo(clipInitialScreening, clipDuration, clipEpisodeNumber);
            liveVisibility = clipIsCurrentLive ? View.VISIBLE : View.GONE;
            clipHasDownload = clipClipDownload != null;
            if (clipHasDownload) {
                dirtyFlags |= 0x100000L;
            }
            else {
                dirtyFlags |= 0x80000L;
            }

            long startTime;
            // Without program info the start time falls back to 0, and that value is still
            // formatted into both the date text and the time text.
            if (clipProgramInfo != null) {
                startTime = clipProgramInfo.getStartTime();
            } else {
                startTime = 0L;
            }
            startDateText = DateUtils2.formatDay(startTime);
            startTimeText = DateUtils2.formatHourMinute(startTime);
        }

        // a download in state 0 counts as finished
        boolean downloadFinished = (dirtyFlags & 0x100000L) != 0
                && (clipClipDownload != null ? clipClipDownload.getState() : 0) == 0;
        // Bit 0x400 is set only when the clip has subtitles, so showSubtitles is true only for a
        // non-live clip with subtitles. For example, a live clip with subtitles gives false and
        // hides the icon.
        boolean showSubtitles = (dirtyFlags & 0x400L) != 0 ? !clipIsCurrentLive : false;
        // isVideoAvailable is queried only for non-live clips, because only the non-live branch
        // above sets 0x20000. For live clips this stays false and is not used.
        boolean clipIsVideoAvailable = (dirtyFlags & 0x20000L) != 0 && clip != null ? clip.isVideoAvailable() : false;

        int subtitleVisibility = 0;
        int progressContainerVisibility = 0;
        Drawable downloadIconDrawable = null;
        if ((dirtyFlags & 0x14L) != 0) {
            // Live clips count as playable whatever isVideoAvailable says, and non-live clips are
            // playable only when video is available. For example, a non-live clip without video
            // gives playable false, so progressContainer is VISIBLE.
            boolean playable = true;
            // A false input forces each derived flag off, independent of the bit tests above.
            if (!clipHasSubtitles) {
                showSubtitles = false;
            }
            if (!clipIsCurrentLive) {
                playable = clipIsVideoAvailable;
            }
            if (!clipHasDownload) {
                downloadFinished = false;
            }
            if (showSubtitles) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
            if (playable) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            if (downloadFinished) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
            subtitleVisibility = showSubtitles ? View.VISIBLE : View.GONE;
            progressContainerVisibility = !playable ? View.VISIBLE : View.GONE;
            // The done icon appears only for a clip whose download exists and reports state 0;
            // otherwise the available icon is set. The drawable is still set even when the icon is
            // hidden because the clip is not downloadable.
            downloadIconDrawable = downloadFinished
                    ? AppCompatResources.getDrawable(this.downloadIcon.getContext(), R.drawable.download_done)
                    : AppCompatResources.getDrawable(this.downloadIcon.getContext(), R.drawable.download_available);
        }

        // The listeners are final, so they are attached once per full rebind: the play icon fires
        // id 3, the row id 1 and the overlay id 2.
        if ((dirtyFlags & 0x10L) != 0) {
            this.playIcon.setOnClickListener(downloadClickListener);
            this.clipItemLayout.setOnClickListener(playClickListener);
            this.progressContainer.setOnClickListener(infoClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // shareIcon follows the subtitle rule, and timeTextView and durationTextView receive
            // the formatted start time and start date.
            this.shareIcon.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.timeTextView, startTimeText);
            TextViewBindingAdapter.setText(this.durationTextView, startDateText);
            this.progressContainer.setVisibility(progressContainerVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.downloadIcon, downloadIconDrawable);
            this.downloadIcon.setVisibility(downloadIconVisibility);
            // titleView receives the info line, dateView follows the live flag, durationView shows
            // the kicker and channelView shows the clip title.
            TextViewBindingAdapter.setText(this.titleView, clipInfoText);
            this.dateView.setVisibility(liveVisibility);
            TextViewBindingAdapter.setText(this.durationView, clipKicker);
            TextViewBindingAdapter.setText(this.channelView, clipTitle);
        }
    }

    @Override
    public final void onItemClick(int id, android.view.View view) {
        switch(id) {
            case 1: {
                de.br.mediathek.data.model.Clip clip = this.clip;
                ClipClickListener clipActions = this.clipActions;

                if (clipActions != null) {
                    clipActions.onClipClick(view, clip);
                }
                break;
            }
            case 2: {
                OnViewClickListener clipViewModel = this.clipViewModel;

                if (clipViewModel != null) {
                    clipViewModel.onViewClick(view);
                }
                break;
            }
            case 3: {
                de.br.mediathek.data.model.Clip clip = this.clip;
                TeaserClickListener teaserListener = this.teaserListener;

                if (teaserListener != null) {
                    teaserListener.onTeaserClick(view, clip);
                }
                break;
            }
        }
    }
}
