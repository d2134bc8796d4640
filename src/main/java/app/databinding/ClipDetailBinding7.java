/*
 * Binds a ContentItem teaser card. Each setter stores the clip or one of two TeaserClickListeners,
 * sets a dirty bit and requests a rebind. executeBindings later reads the bits, derives texts and
 * visibilities from the clip and writes them to thirteen mapped views. Card and thumbnail clicks
 * go through two IndexedClickListeners to onItemClick, which forwards the view and the current
 * clip to the click or share handler. Handlers are read at click time, so only a clip change or a
 * full invalidation touches the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.mediathek.R;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.widget.UrlImageView;
import listeners.IndexedClickListener;
import tracking.ClipTextFormat;

public class ClipDetailBinding7 extends TeaserBindingBase implements IndexedClickListener.OnIndexedClickListener {

    /**
     * Both are null: the layout has no included layouts and no views located by id, so mapBindings
     * fills all thirteen slots from tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    private final AppCompatImageView liveBadge;
    private final AppCompatTextView contentCountView;
    private final AppCompatImageView playBadge;
    private final View.OnClickListener shareListener;
    private final UrlImageView thumbnail2;
    private final View.OnClickListener clickListener;
    // bit 1: shareHandler, bit 2: clickHandler, bit 4: clip, bit 8: initial binding
    private long dirtyFlags;

    public ClipDetailBinding7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    /**
     * Slot 0 is the card root, and slots 1, 3, 8 and 10 are kept here; the other slots go to
     * superclass fields. The initial -1 is replaced by invalidateAll at the end, which also queues
     * the first binding.
     */
    private ClipDetailBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[12], (ProgressBar) bindings[2], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[11], (AppCompatTextView) bindings[7], (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        this.card.setTag(null);
        this.thumbnail.setTag(null);
        this.thumbnail2 = (UrlImageView) bindings[1];
        this.thumbnail2.setTag(null);
        this.liveBadge = (AppCompatImageView) bindings[10];
        this.liveBadge.setTag(null);
        this.contentCountView = (AppCompatTextView) bindings[3];
        this.contentCountView.setTag(null);
        this.playBadge = (AppCompatImageView) bindings[8];
        this.playBadge.setTag(null);
        this.progressBar.setTag(null);
        this.durationText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.newBadgeText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Index 2 selects the share branch of onItemClick and index 1 the click branch. The
        // listeners reach views only in executeBindings, when bit 8 is set.
        this.shareListener = new IndexedClickListener(this, 2);
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View view) {
        switch (index) {
            case 1:
                TeaserClickListener clickHandler = this.clickHandler;
                ContentItem contentItem = this.clip;
                if (clickHandler != null) {
                    clickHandler.onTeaserClick(view, contentItem);
                    return;
                }
                return;
            case 2:
                ContentItem contentItem1 = this.clip;
                TeaserClickListener shareHandler = this.shareHandler;
                boolean hasShareHandler = shareHandler != null;
                if (hasShareHandler) {
                    shareHandler.onTeaserClick(view, contentItem1);
                    return;
                }
                return;
        }
    }

    @Override
    public void setShareHandler(TeaserClickListener shareHandler) {
        this.shareHandler = shareHandler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(TeaserClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setClip(ContentItem clip) {
        this.clip = clip;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (local field count 0), so a field change never needs a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentItem clip = this.clip;
        String clipImageUrl = null;
        int thumbnailVisibility = 0;
        int progressMax;
        String contentCountText;
        String broadcastInfo;
        int typeZeroVisibility;
        int progressVisibility;
        int progressValue;
        String clipKicker;
        int newVisibility;
        int typeTwoVisibility;
        String clipTitle;
        int currentLiveVisibility;

        // Mask 12 is clip changed (4) or full invalidation (8). After setClip alone the flags are
        // 4: 4 & 12 is nonzero, so every clip-derived view is rewritten, but 4 & 8 is zero, so the
        // listeners are not reattached. After setClickHandler alone the flags are 2 and nothing
        // here runs.
        if ((dirtyFlags & 12L) != 0) {
            long clipDuration;
            long clipInitialScreening;
            boolean clipIsCurrentLive;
            int clipContentCount;
            boolean clipNewIsNew;
            int clipType;
            int clipTypeForThumbnail;
            long clipProgressInSeconds;
            int clipEpisodeNumber;
            // A null clip falls back to zeros, false and null texts. That hides the badges and the
            // progress bar, and the views tied to typeIsZero are shown because type 0 counts as
            // zero.
            if (clip != null) {
                clipDuration = clip.getDuration();
                clipInitialScreening = clip.getInitialScreening();
                clipProgressInSeconds = clip.getProgressInSeconds();
                clipImageUrl = clip.getImageUrl();
                clipIsCurrentLive = clip.isCurrentLive();
                clipContentCount = clip.getContentCount();
                clipTitle = clip.getTitle();
                clipNewIsNew = clip.isNew();
                clipKicker = clip.getKicker();
                clipTypeForThumbnail = clip.getType();
                clipEpisodeNumber = clip.getEpisodeNumber();
                clipType = clip.getType();
            } else {
                clipDuration = 0L;
                clipInitialScreening = 0L;
                clipProgressInSeconds = 0L;
                clipTitle = null;
                clipKicker = null;
                clipType = 0;
                clipIsCurrentLive = false;
                clipContentCount = 0;
                clipNewIsNew = false;
                clipTypeForThumbnail = 0;
                clipEpisodeNumber = 0;
            }
            if ((dirtyFlags & 12L) != 0) {
                if (clipIsCurrentLive) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            if ((dirtyFlags & 12L) != 0) {
                if (clipNewIsNew) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // Duration and progress are narrowed from long to int for the ProgressBar, and values
            // past the int range wrap. For example, duration 1800 and progress 600 give max 1800,
            // progress 600 and a visible bar, while progress 0 hides the bar.
            progressMax = (int) clipDuration;
            boolean hasProgress = clipProgressInSeconds > 0L;
            progressValue = (int) clipProgressInSeconds;
            currentLiveVisibility = clipIsCurrentLive ? View.VISIBLE : View.GONE;
            // The count is the format argument of a string resource, looked up through the
            // resources of durationText, which is also the view that shows it.
            contentCountText = this.durationText.getResources().getString(R.string.content_count_text, clipContentCount);
            newVisibility = clipNewIsNew ? View.VISIBLE : View.GONE;
            boolean typeIsOne = clipTypeForThumbnail == 1;
            broadcastInfo = ClipTextFormat.formatClipInfo(clipInitialScreening, clipDuration, clipEpisodeNumber);
            boolean typeIsZero = clipType == 0;
            boolean typeIsTwo = clipType == 2;

            if ((dirtyFlags & 12L) != 0) {
                if (hasProgress) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }

            if ((dirtyFlags & 12L) != 0) {
                if (typeIsOne) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            if ((dirtyFlags & 12L) != 0) {
                if (typeIsZero) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }

            if ((dirtyFlags & 12L) != 0) {
                if (typeIsTwo) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            progressVisibility = hasProgress ? View.VISIBLE : View.GONE;
            // Any type other than 1 makes the thumbnail INVISIBLE, which keeps its layout space,
            // whereas the other derived visibilities use GONE.
            thumbnailVisibility = typeIsOne ? View.VISIBLE : View.INVISIBLE;
            typeZeroVisibility = typeIsZero ? View.VISIBLE : View.GONE;
            typeTwoVisibility = typeIsTwo ? View.VISIBLE : View.GONE;
        } else {
            clipKicker = null;
            contentCountText = null;
            clipTitle = null;
            broadcastInfo = null;
            typeTwoVisibility = 0;
            newVisibility = 0;
            progressMax = 0;
            typeZeroVisibility = 0;
            progressValue = 0;
            progressVisibility = 0;
            currentLiveVisibility = 0;
        }

        // Bit 8 comes from invalidateAll, so the two listeners are attached on each full
        // invalidation: the click listener on the card and the share listener on the thumbnail.
        if ((dirtyFlags & 8L) != 0) {
            this.card.setOnClickListener(clickListener);
            this.thumbnail.setOnClickListener(shareListener);
        }

        if ((dirtyFlags & 12L) != 0) {
            this.thumbnail.setVisibility(thumbnailVisibility);
            // The image goes to thumbnail2, a separate view from thumbnail, whose visibility is
            // set just above.
            UrlImageView.loadUrl(this.thumbnail2, clipImageUrl);
            this.liveBadge.setVisibility(typeTwoVisibility);
            this.contentCountView.setVisibility(newVisibility);
            this.playBadge.setVisibility(typeZeroVisibility);
            this.progressBar.setMax(progressMax);
            this.progressBar.setProgress(progressValue);
            this.progressBar.setVisibility(progressVisibility);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, contentCountText);
            this.durationText.setVisibility(typeZeroVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, broadcastInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, clipKicker);
            this.dateText.setVisibility(typeTwoVisibility);
            this.newBadgeText.setVisibility(currentLiveVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, clipTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (59 == variableId) {
            setShareHandler((TeaserClickListener) variable);
        } else if (62 == variableId) {
            setClickHandler((TeaserClickListener) variable);
        } else {
            if (77 != variableId) {
                return false;
            }
            setClip((ContentItem) variable);
        }
        return true;
    }
}
