/*
 * Binds a content item and a teaser click handler to a list row of text views and image views.
 * Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings reads the
 * item once and derives texts and visibility values from its type, live state and count, then
 * writes them to the views. One IndexedClickListener on the thumbnail sends clicks back through
 * onItemClick to whichever handler and item are current. Because of that, both can change without
 * attaching the listener again.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapter;
import br.mediathek.R;
import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ContentItem;
import listeners.IndexedClickListener;
import tracking.ClipTextFormat;

public class ClipItemBindingImpl2 extends AbstractClipItemBinding implements IndexedClickListener.OnIndexedClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 is the click handler, 0x2 the clip and 0x4 a full rebind. The higher bits set
     * inside executeBindings go only into its local copy.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = null;
    }

    public ClipItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Ten views are mapped. Indices 0 to 9 are split between the superclass constructor and
        // the root, icon and icon badge fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ClipItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[9],
                (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4], (android.widget.TextView) bindings[2]);
        this.thumbnail.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.icon.setTag(null);
        this.iconBadge = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.iconBadge.setTag(null);
        this.liveBadge.setTag(null);
        this.description.setTag(null);
        this.airDate.setTag(null);
        this.kicker.setTag(null);
        this.title.setTag(null);
        this.liveLabel.setTag(null);
        setRootTag(root);
        // Created once here. The index 1 it carries comes back to onItemClick, which ignores it.
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Id 59 is the click handler and id 77 the clip. Any other id returns false.
        if (59 == variableId) {
            setClickHandler((TeaserClickListener) variable);
        } else if (77 == variableId) {
            setClip((ContentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(TeaserClickListener clickHandler) {
        // Setting the handler only marks bit 0x1, so no view changes, because all view updates
        // need 0x2 or 0x4. Clicks pick up the new handler from mClickHandler anyway.
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setClip(ContentItem clip) {
        this.mClip = clip;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll ever trigger
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentItem clip = mClip;
        // 0x6 covers a clip change and a full rebind. A change to the handler alone (0x1) skips
        // every view update below.
        long clipFlags = dirtyFlags & 0x6L;
        java.lang.String contentCountText = null;
        int videoVisibility = 0;
        java.lang.String clipKicker;
        int liveVisibility;
        java.lang.String airDateText;
        int audioVisibility;
        java.lang.String clipTitle;
        int contentCountVisibility;

        if (clipFlags != 0L) {
            long clipInitialScreening;
            long clipDuration;
            boolean clipIsCurrentLive;
            int clipContentCount;
            int clipType;
            int clipEpisodeNumber;
            int clipType2;
            if (clip != null) {
                clipInitialScreening = clip.getInitialScreening();
                clipDuration = clip.getDuration();
                clipIsCurrentLive = clip.isCurrentLive();
                clipContentCount = clip.getContentCount();
                clipTitle = clip.getTitle();
                clipType = clip.getType();
                clipEpisodeNumber = clip.getEpisodeNumber();
                clipType2 = clip.getType();
                clipKicker = clip.getKicker();
            } else {
                clipInitialScreening = 0L;
                clipDuration = 0L;
                clipKicker = null;
                clipTitle = null;
                clipType = 0;
                clipEpisodeNumber = 0;
                clipIsCurrentLive = false;
                clipContentCount = 0;
                clipType2 = 0;
            }
            if (clipFlags != 0L) {
                dirtyFlags |= clipIsCurrentLive ? 0x400L : 0x200L;
            }
            // Items that are live now get VISIBLE and all others GONE. This value is later applied
            // to title.
            liveVisibility = clipIsCurrentLive ? View.VISIBLE : View.GONE;
            Resources resources = liveBadge.getResources();
            boolean showsContentCount = true;
            // The count text is built even when it ends up hidden. For a count of 3, the format
            // resource receives 3 as its argument.
            contentCountText = resources.getString(R.string.content_count_text, clipContentCount);
            boolean clipTypeEquals1 = clipType == 1;
            // The first screening time, duration and episode number go to ClipTextFormat, and its
            // result is later written to description.
            airDateText = ClipTextFormat.formatClipInfo(clipInitialScreening, clipDuration, clipEpisodeNumber);
            boolean clipTypeEquals2 = clipType2 == 2;
            // Only type 0 keeps the count shown; any other type sets showsContentCount to false.
            if (clipType2 != 0) {
                showsContentCount = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= clipTypeEquals1 ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= clipTypeEquals2 ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= showsContentCount ? 0x100L : 0x80L;
            }
            // Type 1 gives VISIBLE and any other type INVISIBLE, so the view keeps its space. This
            // value ends up on thumbnail.
            int typeVisibility = clipTypeEquals1 ? View.VISIBLE : View.INVISIBLE;
            if (clipTypeEquals2) {
                audioVisibility = View.VISIBLE;
            } else {
                audioVisibility = View.GONE;
            }
            // videoVisibility starts at 0, which equals View.VISIBLE, so the count views show for
            // type 0 and are GONE otherwise. The variable is then reused for the thumbnail.
            // Example for type 2: icon and liveBadge are GONE, iconBadge and kicker are VISIBLE,
            // and thumbnail is INVISIBLE.
            if (!showsContentCount) {
                videoVisibility = View.GONE;
            }
            contentCountVisibility = videoVisibility;
            videoVisibility = typeVisibility;
        } else {
            clipKicker = null;
            clipTitle = null;
            airDateText = null;
            contentCountVisibility = 0;
            audioVisibility = 0;
            liveVisibility = 0;
        }

        // The click listener is attached only on a full rebind, which the constructor triggers
        // once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.thumbnail.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.thumbnail.setVisibility(videoVisibility);
            this.icon.setVisibility(contentCountVisibility);
            this.iconBadge.setVisibility(audioVisibility);
            // liveBadge gets the count text and shares the count visibility with icon. description
            // gets the formatted screening info, airDate the kicker and liveLabel the title.
            // kicker and iconBadge both follow the type-2 visibility.
            TextBindingAdapter.setText(this.liveBadge, contentCountText);
            this.liveBadge.setVisibility(contentCountVisibility);
            TextBindingAdapter.setText(this.description, airDateText);
            TextBindingAdapter.setText(this.airDate, clipKicker);
            this.kicker.setVisibility(audioVisibility);
            this.title.setVisibility(liveVisibility);
            TextBindingAdapter.setText(this.liveLabel, clipTitle);
        }
    }

    private final android.widget.RelativeLayout root;

    private final androidx.appcompat.widget.AppCompatImageView icon;

    private final androidx.appcompat.widget.AppCompatImageView iconBadge;

    private final android.view.View.OnClickListener mCallback1;

    @Override
    public final void onItemClick(int index, android.view.View view) {
        // Values are read at click time, so the latest item and handler are used. With no handler
        // the click is dropped; a null item is passed on as is.
        ContentItem clip = mClip;
        de.br.mediathek.common.TeaserClickListener clickHandler = mClickHandler;
        if (clickHandler != null) {
            clickHandler.onTeaserClick(view, clip);
        }
    }
}
