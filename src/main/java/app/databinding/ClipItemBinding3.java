/*
 * Binds one downloadable clip row. Each setter stores its value in a field inherited from
 * DownloadItemBinding2, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings then snapshots those bits and uses the clip, its download and the downloading
 * flag to set texts, progress bars, the thumbnail and visibilities. The four click targets reach
 * onItemClick through IndexedClickListener, which reads the current listener and clip at click
 * time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

import bindingadapters.TextBindingAdapter;

import de.br.mediathek.common.ClipDetailClickListener;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.download.data.ClipDownload;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.mine.downloads.DownloadListAdapter;
import de.br.mediathek.widget.UrlImageView;

import listeners.IndexedClickListener;

import tracking.ClipTextFormat;

public class ClipItemBinding3 extends DownloadItemBinding2 implements IndexedClickListener.OnIndexedClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 14 to 18 of the bindings array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views this class keeps privately: the row root at slot 0, the download and progress
     * sections, and the action and delete texts.
     */
    private final LinearLayout contentLayout;
    private final LinearLayout downloadLayout;
    private final TextView actionText;
    private final LinearLayout progressLayout;
    private final TextView deleteText;
    /**
     * The number each callback is built with becomes the sourceId in onItemClick; for example,
     * mCallback14 on actionText sends 3.
     */
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback13;
    /**
     * Pending-change bits: 0x1 downloading flag, 0x2 click listener, 0x4 clip, 0x8 download state
     * listener, 0x10 actions, 0x20 full rebind. The constructor's invalidateAll replaces the
     * initial -1 with 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageArea, 14);
        sViewsWithIds.put(R.id.thumbnail, 15);
        sViewsWithIds.put(R.id.metaData, 16);
        sViewsWithIds.put(R.id.downloadInProgressLayout, 17);
        sViewsWithIds.put(R.id.divider, 18);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Source 1 is contentLayout, the row root, and reports a clip action to the download
            // state listener.
            case 1: {
                DownloadListAdapter.ClipClickListener downloadState = mDownloadState;
                ClipDetail clipDetail = mClipDetail;
                if (downloadState != null) {
                    downloadState.onClipAction(callbackArg_0, clipDetail);
                }
                break;
            }
            // Source 2 is the divider and forwards the clip as a teaser click.
            case 2: {
                TeaserClickListener clipListener = itemClickListener;
                ClipDetail clipDetail = mClipDetail;
                if (clipListener != null) {
                    clipListener.onTeaserClick(callbackArg_0, clipDetail);
                }
                break;
            }
            // Sources 3 and 4, actionText and deleteText, call the same actions listener; only the
            // passed view differs.
            case 3: {
                ClipDetail clipDetail = mClipDetail;
                ClipDetailClickListener Presenter = mDownloadActions;
                if (Presenter != null) {
                    Presenter.onClipDetailClick(callbackArg_0, clipDetail);
                }
                break;
            }
            case 4: {
                ClipDetail clipDetail = mClipDetail;
                ClipDetailClickListener Presenter = mDownloadActions;
                if (Presenter != null) {
                    Presenter.onClipDetailClick(callbackArg_0, clipDetail);
                }
                break;
            }
        }
    }

    /**
     * Collects the layout's 19 views into a slot-indexed array and passes it to the private
     * constructor.
     */
    public ClipItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ClipItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false; the slot casts must follow the superclass parameter order.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[2]
                , (ImageView) bindings[18]
                , (LinearLayout) bindings[17]
                , (ProgressBar) bindings[9]
                , (View) bindings[1]
                , (UrlImageView) bindings[3]
                , (RelativeLayout) bindings[14]
                , (View) bindings[15]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[16]
                , (ProgressBar) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.checkBox.setTag(null);
        this.statusProgress.setTag(null);
        this.badge.setTag(null);
        this.thumbnail.setTag(null);
        this.divider.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.downloadLayout = (LinearLayout) bindings[10];
        this.downloadLayout.setTag(null);
        this.actionText = (TextView) bindings[11];
        this.actionText.setTag(null);
        this.progressLayout = (LinearLayout) bindings[12];
        this.progressLayout.setTag(null);
        this.deleteText = (TextView) bindings[13];
        this.deleteText.setTag(null);
        this.progressBar.setTag(null);
        this.info.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Each index here must match a case in the switch in onItemClick.
        mCallback14 = new IndexedClickListener(this, 3);
        mCallback12 = new IndexedClickListener(this, 1);
        mCallback15 = new IndexedClickListener(this, 4);
        mCallback13 = new IndexedClickListener(this, 2);
        // Schedules the first bind with the full-rebind bit, which also attaches the click
        // callbacks.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setDownloadActive((Boolean) variable);
        } else if (59 == variableId) {
            setClickListener((TeaserClickListener) variable);
        } else if (9 == variableId) {
            setClip((ClipDetail) variable);
        } else if (46 == variableId) {
            setDownloadState((DownloadListAdapter.ClipClickListener) variable);
        } else if (43 == variableId) {
            setActions((ClipDetailClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDownloadState(DownloadListAdapter.ClipClickListener DownloadState) {
        this.mDownloadState = DownloadState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setClip(ClipDetail Clip) {
        this.mClipDetail = Clip;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setDownloadActive(boolean DownloadActive) {
        this.mDownloading = DownloadActive;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setActions(ClipDetailClickListener Presenter) {
        this.mDownloadActions = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setClickListener(TeaserClickListener ClickListener) {
        this.itemClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean downloading = mDownloading;
        Clip clipDetail = mClipDetail;
        int imageVisibility;
        int checkBoxVisibility;
        int selectionViewVisibility;

        if ((dirtyFlags & 0x21L) != 0) {
            if (downloading) {
                dirtyFlags |= 0x200L | 0x800000L;
            } else {
                dirtyFlags |= 0x100L | 0x400000L;
            }
            boolean notDownloading = !downloading;
            // While downloading, the badge is GONE, the check box VISIBLE and the selection view
            // INVISIBLE, which keeps its space in the layout. Otherwise the badge and selection
            // view are VISIBLE and the check box GONE.
            imageVisibility = downloading ? View.GONE : View.VISIBLE;
            checkBoxVisibility = downloading ? View.VISIBLE : View.GONE;
            dirtyFlags |= notDownloading ? 0x200000L : 0x100000L;
            selectionViewVisibility = notDownloading ? View.VISIBLE : View.INVISIBLE;
        } else {
            checkBoxVisibility = View.VISIBLE;
            selectionViewVisibility = View.VISIBLE;
            imageVisibility = View.VISIBLE;
        }

        ClipDownload clipDetailClipDownload = null;
        String clipDetailTitle = null;
        int clipDetailDurationInt;
        int clipDetailProgressInt;
        int clipDetailClipDownloadProgress;
        int progressViewVisibility;
        boolean stateIs2;
        int downloadLayoutVisibility;
        String clipDetailKicker;
        int textVisibility;
        String clipDetailImageUrl;
        String clipInfo;
        int progressLayoutVisibility;
        boolean stateIs3;

        // Mask 0x24 means the clip changed or a full rebind is pending. A null clip leaves all
        // values zero or null and the download null, so download state 0 applies.
        if ((dirtyFlags & 0x24L) != 0) {
            int clipDetailEpisodeNumber;
            long clipDetailDuration;
            long clipDetailInitialScreening;
            long clipDetailProgressInSeconds;
            if (clipDetail != null) {
                clipDetailDuration = clipDetail.getDuration();
                clipDetailKicker = clipDetail.getKicker();
                clipDetailImageUrl = clipDetail.getImageUrl();
                clipDetailInitialScreening = clipDetail.getInitialScreening();
                clipDetailProgressInSeconds = clipDetail.getProgressInSeconds();
                clipDetailClipDownload = clipDetail.getClipDownload();
                clipDetailTitle = clipDetail.getTitle();
                clipDetailEpisodeNumber = clipDetail.getEpisodeNumber();
            } else {
                clipDetailInitialScreening = 0L;
                clipDetailDuration = 0L;
                clipDetailProgressInSeconds = 0L;
                clipDetailKicker = null;
                clipDetailImageUrl = null;
                clipDetailTitle = null;
                clipDetailEpisodeNumber = 0;
            }
            // Duration and progress are narrowed from long to int for ProgressBar; for example, a
            // duration of 1800 with progress 600 fills a third of the bar.
            clipDetailDurationInt = (int) clipDetailDuration;
            boolean clipDetailProgressInSecondsGreaterThanZero = clipDetailProgressInSeconds > 0L;
            clipDetailProgressInt = (int) clipDetailProgressInSeconds;
            // The info text is built from first screening, duration and episode number, and it
            // shows only in download state 0.
            clipInfo = ClipTextFormat.formatClipInfo(clipDetailInitialScreening, clipDetailDuration, clipDetailEpisodeNumber);
            dirtyFlags |= clipDetailProgressInSecondsGreaterThanZero ? 0x800L : 0x400L;

            int clipDetailClipDownloadState;
            if (clipDetailClipDownload != null) {
                clipDetailClipDownloadState = clipDetailClipDownload.getState();
                clipDetailClipDownloadProgress = clipDetailClipDownload.getProgress();
            } else {
                clipDetailClipDownloadState = 0;
                clipDetailClipDownloadProgress = 0;
            }
            // The progress bar shows only when progress exceeds zero: 0 hides it, 1 shows it.
            progressViewVisibility = clipDetailProgressInSecondsGreaterThanZero ? View.VISIBLE : View.GONE;
            // Each row section follows one download state: 2 shows downloadLayout, 3 shows
            // progressLayout, 0 shows the info text, and any other state hides all three. State 3,
            // for instance, shows progressLayout and hides downloadLayout and info.
            stateIs2 = clipDetailClipDownloadState == 2;
            boolean stateIs0 = clipDetailClipDownloadState == 0;
            stateIs3 = clipDetailClipDownloadState == 3;
            if (stateIs2) {
                dirtyFlags |= 0x80L | 0x80000L;
            } else {
                dirtyFlags |= 0x40L | 0x40000L;
            }
            dirtyFlags |= stateIs0 ? 0x2000L : 0x1000L;
            dirtyFlags |= stateIs3 ? 0x8000L : 0x4000L;
            downloadLayoutVisibility = stateIs2 ? View.VISIBLE : View.GONE;
            textVisibility = stateIs0 ? View.VISIBLE : View.GONE;
            progressLayoutVisibility = stateIs3 ? View.VISIBLE : View.GONE;
        } else {
            clipInfo = null;
            clipDetailImageUrl = null;
            clipDetailKicker = null;
            progressLayoutVisibility = View.VISIBLE;
            clipDetailClipDownloadProgress = 0;
            clipDetailDurationInt = 0;
            progressViewVisibility = View.VISIBLE;
            stateIs2 = false;
            clipDetailProgressInt = 0;
            downloadLayoutVisibility = View.VISIBLE;
            stateIs3 = false;
            textVisibility = View.VISIBLE;
        }

        // the download progress bar is shown for download states 2 and 3
        int downloadProgressVisibility;
        if ((dirtyFlags & 0x24L) != 0) {
            // States 2 and 3 show statusProgress with the download's progress; state 0 hides it.
            boolean showDownloadProgress = stateIs2 || stateIs3;
            dirtyFlags |= showDownloadProgress ? 0x20000L : 0x10000L;
            downloadProgressVisibility = showDownloadProgress ? View.VISIBLE : View.GONE;
        } else {
            downloadProgressVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x21L) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
            this.badge.setVisibility(imageVisibility);
            this.divider.setVisibility(selectionViewVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.statusProgress.setProgress(clipDetailClipDownloadProgress);
            this.statusProgress.setVisibility(downloadProgressVisibility);
            // The clip's image URL goes to thumbnail; it is null when no clip is set.
            UrlImageView.loadUrl(this.thumbnail, clipDetailImageUrl);
            this.downloadLayout.setVisibility(downloadLayoutVisibility);
            this.progressLayout.setVisibility(progressLayoutVisibility);
            // Max is set before progress because ProgressBar clamps progress to its current max;
            // the reverse order could cut progress at a previous clip's shorter duration.
            this.progressBar.setMax(clipDetailDurationInt);
            this.progressBar.setProgress(clipDetailProgressInt);
            this.progressBar.setVisibility(progressViewVisibility);
            TextBindingAdapter.setText(this.info, clipInfo);
            this.info.setVisibility(textVisibility);
            // subtitle receives the kicker and title the title.
            TextBindingAdapter.setText(this.subtitle, clipDetailKicker);
            TextBindingAdapter.setText(this.title, clipDetailTitle);
        }
        // Only a full rebind attaches the four callbacks; they are final objects, so later setter
        // calls leave them alone.
        if ((dirtyFlags & 0x20L) != 0) {
            this.divider.setOnClickListener(mCallback13);
            this.contentLayout.setOnClickListener(mCallback12);
            this.actionText.setOnClickListener(mCallback14);
            this.deleteText.setOnClickListener(mCallback15);
        }
    }
}
