/*
 * Binds one clip teaser card from a ContentItem: the thumbnail, texts, progress bar, and the
 * visibility of icons and labels. It also forwards clicks on the card and on the teaser image to
 * two TeaserClickListener handlers. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings then takes the bits and recomputes every clip-driven view when the clip
 * changed or a full rebind was asked for. The handlers are not bound to views but read when a
 * click arrives, so changing them alone alters no view, and all dirty-flag access happens under a
 * lock on the binding itself.
 */
package app.databinding;

import android.view.View;

import br.mediathek.R;

import bindingadapters.ImageBindingAdapter;
import bindingadapters.TextBindingAdapter;
import resources.DrawableLoader;

public class ClipItemBinding7 extends TeaserBaseBinding implements listeners.IndexedClickListener.OnIndexedClickListener {

    /**
     * Set on cardRoot; it is built with id 1, which onItemClick routes to clickHandler.
     */
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Set on teaserImage; it is built with id 2, which onItemClick routes to teaserHandler.
     */
    private final android.view.View.OnClickListener mCallback1;
    // views
    private final de.br.mediathek.widget.UrlImageView thumbnail;
    private final androidx.appcompat.widget.AppCompatImageView statusIcon;
    private final androidx.appcompat.widget.AppCompatImageView secondaryIcon;
    private final androidx.appcompat.widget.AppCompatTextView newLabel;
    private final androidx.appcompat.widget.AppCompatImageView downloadButton;


    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is located through an id table; mapBindings fills all 15 slots
     * without one.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bits are 0x1 teaserHandler, 0x2 clickHandler, 0x4 clip and 0x8 full rebind. It starts at -1,
     * but the constructor's invalidateAll overwrites that with 0x8.
     */
    private long _dirtyFlags = -1L;
    public ClipItemBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ClipItemBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                );
        this.cardRoot.setTag(null);
        this.teaserImage.setTag(null);
        this.thumbnail = (de.br.mediathek.widget.UrlImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.statusIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.statusIcon.setTag(null);
        this.secondaryIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.secondaryIcon.setTag(null);
        this.newLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.newLabel.setTag(null);
        this.downloadButton = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.downloadButton.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.channelText.setTag(null);
        this.descriptionText.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new listeners.IndexedClickListener(this, 1);
        mCallback1 = new listeners.IndexedClickListener(this, 2);
        // Must follow the creation of the callbacks, because the first pass (bit 0x8) attaches
        // them to cardRoot and teaserImage.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int id, android.view.View view) {
        // A null handler makes the click do nothing, the clip is passed on even when null, and ids
        // other than 1 and 2 are ignored.
        switch(id) {
            case 2: {
                // localize variables for thread safety
                // teaserHandler
                de.br.mediathek.common.TeaserClickListener teaserHandler = this.teaserHandler;
                // teaserHandler != null
                boolean teaserHandlerJavaLangObjectNull = false;
                // clip
                de.br.mediathek.data.model.ContentItem clip = this.clip;
                teaserHandlerJavaLangObjectNull = (teaserHandler) != (null);
                if (teaserHandlerJavaLangObjectNull) {
                    teaserHandler.onTeaserClick(view, clip);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickHandler
                de.br.mediathek.common.TeaserClickListener clickHandler = this.clickHandler;
                // clip
                de.br.mediathek.data.model.ContentItem clip = this.clip;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onTeaserClick(view, clip);
                }
                break;
            }
        }
    }

    @Override
    public void setTeaserHandler(de.br.mediathek.common.TeaserClickListener TeaserHandler) {
        this.teaserHandler = TeaserHandler;
        synchronized(this) {
            // Bit 0x1 alone changes no view in executeBindings, because the handler is read at
            // click time rather than bound.
            _dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    /**
     * As with teaserHandler, bit 0x2 triggers a pass that updates no view; onItemClick reads the
     * new handler directly.
     */
    @Override
    public void setClickHandler(de.br.mediathek.common.TeaserClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            _dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setClip(de.br.mediathek.data.model.ContentItem Clip) {
        this.clip = Clip;
        synchronized(this) {
            // Bit 0x4 is what makes executeBindings recompute every clip-driven view.
            _dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter running during this pass marks a
        // new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = _dirtyFlags;
            _dirtyFlags = 0;
        }
        de.br.mediathek.data.model.ContentItem clip = this.clip;
        boolean downloadButtonIsDownloadable = false;
        boolean clipIsDownloaded = false;
        int progressBarMax = 0;
        int progressBarProgress = 0;
        int progressBarVisibility = 0;
        int teaserImageVisibility = 0;
        int durationTextVisibility = 0;
        int contentCountVisibility = 0;
        int secondaryIconVisibility = 0;
        int descriptionTextVisibility = 0;
        int newLabelVisibility = 0;
        int downloadButtonVisibility = 0;
        java.lang.String clipShortDescription = null;
        java.lang.String clipTitle = null;
        java.lang.String clipImageUrl = null;
        java.lang.String clipKicker = null;
        java.lang.String clipInfo = null;
        java.lang.String contentCountText = null;
        android.graphics.drawable.Drawable downloadButtonDrawable = null;

        // Mask 0xc means a clip change or a full rebind. With a null clip every value below keeps
        // its default: type 0 shows statusIcon and titleText, and the teaser image turns
        // INVISIBLE. The download button, progress bar, new label, descriptionText and
        // durationText are GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            long clipDuration = 0;
            long clipInitialScreening = 0;
            long clipProgressInSeconds = 0;
            boolean clipIsLive = false;
            int clipContentCount = 0;
            boolean clipIsNew = false;
            int clipType = 0;
            int clipEpisodeNumber = 0;
            int clipType2 = 0;

                // getType is read twice: clipType decides teaserImage, while clipType2 decides
                // statusIcon, titleText, secondaryIcon and channelText.
                if (clip != null) {
                    // read clip.duration
                    clipDuration = clip.getDuration();
                    // read clip.initialScreening
                    clipInitialScreening = clip.getInitialScreening();
                    // read clip.progressInSeconds
                    clipProgressInSeconds = clip.getProgressInSeconds();
                    // read clip.imageUrl
                    clipImageUrl = clip.getImageUrl();
                    // read clip.currentLive
                    clipIsLive = clip.isCurrentLive();
                    // read clip.contentCount
                    clipContentCount = clip.getContentCount();
                    // read clip.title
                    clipTitle = clip.getTitle();
                    // read clip.isNew
                    clipIsNew = clip.isNew();
                    // read clip.isDownloadable
                    downloadButtonIsDownloadable = clip.isDownloadable();
                    // read clip.kicker
                    clipKicker = clip.getKicker();
                    // read clip.type
                    clipType = clip.getType();
                    // read clip.episodeNumber
                    clipEpisodeNumber = clip.getEpisodeNumber();
                    // read clip.shortDescription
                    clipShortDescription = clip.getShortDescription();
                    // read clip.type
                    clipType2 = clip.getType();
                }

            if ((dirtyFlags & 0xcL) != 0) {
                if(clipIsLive) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(clipIsNew) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // Only the downloadable branch sets 0x800000, which is what later allows
                // isDownloaded to be read; a non-downloadable clip never has it queried.
                if(downloadButtonIsDownloadable) {
                        dirtyFlags |= 0x800L;
                                                dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                                                dirtyFlags |= 0x400000L;
                }
            }

            // Both casts narrow a long to int. With duration 1800 and progress 600, the bar gets
            // max 1800 and progress 600, and it is shown because progress is above zero.
            progressBarMax = (int) clipDuration;
            boolean clipHasProgress = clipProgressInSeconds > 0;
            progressBarProgress = (int) clipProgressInSeconds;
            // descriptionText is shown only for a clip that is currently live.
            descriptionTextVisibility = clipIsLive ? View.VISIBLE : View.GONE;
            // Formats the count into R.string.content_count_text using titleText's resources. The
            // result goes to titleText, while the title itself goes to badgeText.
            contentCountText = titleText.getResources().getString(R.string.content_count_text, clipContentCount);
            newLabelVisibility = clipIsNew ? View.VISIBLE : View.GONE;
            downloadButtonVisibility = downloadButtonIsDownloadable ? View.VISIBLE : View.GONE;
            boolean clipTypeType1 = clipType == 1;
            // subtitleText shows this text built from the first screening, duration and episode
            // number.
            clipInfo = tracking.ClipTextFormat.formatClipInfo(clipInitialScreening, clipDuration, clipEpisodeNumber);
            boolean clipShortDescriptionTextIsEmpty = android.text.TextUtils.isEmpty(clipShortDescription);
            boolean clipTypeType0 = clipType2 == 0;
            boolean clipTypeType2 = clipType2 == 2;
            if ((dirtyFlags & 0xcL) != 0) {
                if(clipHasProgress) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(clipTypeType1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(clipShortDescriptionTextIsEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(clipTypeType0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(clipTypeType2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            progressBarVisibility = clipHasProgress ? View.VISIBLE : View.GONE;
            // INVISIBLE rather than GONE keeps the teaser image's space in the layout when the
            // type is not 1.
            teaserImageVisibility = clipTypeType1 ? View.VISIBLE : View.INVISIBLE;
            // durationText shows the short description and hides whenever that is null or empty.
            durationTextVisibility = clipShortDescriptionTextIsEmpty ? View.GONE : View.VISIBLE;
            // contentCountVisibility drives both statusIcon and titleText, and
            // secondaryIconVisibility drives both secondaryIcon and channelText.
            contentCountVisibility = clipTypeType0 ? View.VISIBLE : View.GONE;
            secondaryIconVisibility = clipTypeType2 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x800000L) != 0 && clip != null) {
            // read clip.isDownloaded
            clipIsDownloaded = clip.isDownloaded();
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // Forces the download state back to false for a non-downloadable clip, so the drawable
            // falls back to download_available while the button itself is GONE.
            if (!downloadButtonIsDownloadable) {
                clipIsDownloaded = false;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(clipIsDownloaded) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            android.content.Context downloadButtonContext;
            int downloadButtonIcon;
            if (clipIsDownloaded) {
                downloadButtonContext = downloadButton.getContext();
                downloadButtonIcon = R.drawable.download_done;
            }
            else {
                downloadButtonContext = downloadButton.getContext();
                downloadButtonIcon = R.drawable.download_available;
            }
            // For example, a downloadable clip that is already downloaded gets download_done, and
            // one not yet downloaded gets download_available.
            downloadButtonDrawable = DrawableLoader.getDrawable(downloadButtonContext, downloadButtonIcon);
        }

        // Only a full rebind attaches the click listeners; they are final, so later passes need
        // not attach them again.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardRoot.setOnClickListener(mCallback2);
            this.teaserImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.teaserImage.setVisibility(teaserImageVisibility);
            // The thumbnail is reloaded on every clip change, with a null URL when there is no
            // clip.
            de.br.mediathek.widget.UrlImageView.loadUrl(this.thumbnail, clipImageUrl);
            this.statusIcon.setVisibility(contentCountVisibility);
            this.secondaryIcon.setVisibility(secondaryIconVisibility);
            this.newLabel.setVisibility(newLabelVisibility);
            ImageBindingAdapter.setImageDrawable(this.downloadButton, downloadButtonDrawable);
            this.downloadButton.setVisibility(downloadButtonVisibility);
            this.progressBar.setMax(progressBarMax);
            this.progressBar.setProgress(progressBarProgress);
            this.progressBar.setVisibility(progressBarVisibility);
            TextBindingAdapter.setText(this.titleText, contentCountText);
            this.titleText.setVisibility(contentCountVisibility);
            TextBindingAdapter.setText(this.durationText, clipShortDescription);
            this.durationText.setVisibility(durationTextVisibility);
            TextBindingAdapter.setText(this.subtitleText, clipInfo);
            // dateText shows the kicker and badgeText the title, and each text adapter receives
            // null when no clip is set.
            TextBindingAdapter.setText(this.dateText, clipKicker);
            this.channelText.setVisibility(secondaryIconVisibility);
            this.descriptionText.setVisibility(descriptionTextVisibility);
            TextBindingAdapter.setText(this.badgeText, clipTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a handler setter.
            if (_dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 passes the 0xc mask and also attaches the
                // listeners, so it covers everything the other bits would trigger.
                _dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException.
        if (59 == variableId) {
            setTeaserHandler((de.br.mediathek.common.TeaserClickListener) variable);
        }
        else if (62 == variableId) {
            setClickHandler((de.br.mediathek.common.TeaserClickListener) variable);
        }
        else if (77 == variableId) {
            setClip((de.br.mediathek.data.model.ContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is no registration to report a change here.
        return false;
    }

}
