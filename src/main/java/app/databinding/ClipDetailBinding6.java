/*
 * Binds a clip detail screen. A PagedDataHolder of ClipDetail fills the title, kicker, info line,
 * description, subtitle icon and button states, and an ExpandedState shows or hides the toolbar.
 * Each setter stores its value, sets one bit in dirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views whose bits are set.
 * The holder and the expanded state are also observed, so a property change on either sets the
 * same bits through onFieldChange, and clicks come back through onItemClick to whichever handler
 * is set at that moment.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.mediathek.R;

import app.loader.PagedDataHolder;
import app.ui.menu.BottomInteractionMenu;
import listeners.IndexedClickListener;
import tracking.ClipTextFormat;

import de.br.mediathek.common.ClipOpenListener;
import de.br.mediathek.common.ClipShareListener;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.widget.DownloadButton;
import de.br.mediathek.widget.ExpandableTextView;
import de.br.mediathek.widget.InteractionButton;

/**
 * Implementing the indexed click callback lets one instance serve three view listeners, which are
 * told apart by the index each IndexedClickListener was built with.
 */
public class ClipDetailBinding6 extends ClipDetailBinding5 implements IndexedClickListener.OnIndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray VIEW_IDS;

    static {
        sIncludes = null;

        VIEW_IDS = new SparseIntArray();
        // The view with id tvDescription is put into slot 11 of the bindings array, which the
        // constructor passes to the superclass as its NestedScrollView.
        VIEW_IDS.put(R.id.tvDescription, 11);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final ExpandableTextView expandableDescription;

    @NonNull
    private final TextView infoText;

    @NonNull
    private final AppCompatImageView subtitlesIcon;

    @NonNull
    private final InteractionButton playButton;

    @NonNull
    private final InteractionButton shareButton;

    @NonNull
    private final View.OnClickListener navigationClickListener;
    @NonNull
    private final View.OnClickListener openClickListener;
    @NonNull
    private final View.OnClickListener shareClickListener;

    /**
     * Bits 0x1 to 0x40 mark the seven variables as changed: 0x1 playlistItem, 0x2
     * clipDetailResource, 0x4 onClickListener, 0x8 downloadHandler, 0x10 expandableTextListener,
     * 0x20 expanded and 0x40 interactionHandler. Bit 0x80 marks a full invalidation. The starting
     * value of -1 is replaced by 0x80 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ClipDetailBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View parent) {
        // mapBindings collects the layout's views into a 12-slot array, and the private
        // constructor takes each view from its fixed index.
        this(bindingComponent, parent, mapBindings(bindingComponent, parent, 12, sIncludes, VIEW_IDS));
    }

    private ClipDetailBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View parent, Object[] bindings) {
        // The local field count of 2 matches the two observed slots used by updateRegistration: 0
        // for the expanded state and 1 for the holder.
        super(bindingComponent, parent, 2, (InteractionButton) bindings[8], (DownloadButton) bindings[9],
                (Toolbar) bindings[2], (NestedScrollView) bindings[11], (TextView) bindings[1]);
        this.interactionButton.setTag(null);
        this.downloadButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareButton = (InteractionButton) bindings[10];
        this.shareButton.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.expandableDescription = (ExpandableTextView) bindings[4];
        this.expandableDescription.setTag(null);
        this.infoText = (TextView) bindings[5];
        this.infoText.setTag(null);
        this.subtitlesIcon = (AppCompatImageView) bindings[6];
        this.subtitlesIcon.setTag(null);
        this.playButton = (InteractionButton) bindings[7];
        this.playButton.setTag(null);
        this.toolbar.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(parent);

        // listeners
        openClickListener = new IndexedClickListener(this, 2);
        shareClickListener = new IndexedClickListener(this, 3);
        // The listeners are created once and read the current handler fields only when clicked, so
        // replacing a handler later needs no reattachment.
        navigationClickListener = new IndexedClickListener(this, 1);

        // Ends construction with a full invalidation, so the first binding pass sets every view,
        // including the click listeners that only bit 0x80 attaches.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until executeBindings clears the flags, and again
            // after any setter or observed change.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (ExpandedState) and slot 1 (the holder) are observed. Any other slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0: {
                return onExpandedStateChanged((BottomInteractionMenu.ExpandedState) object, fieldId);
            }
            case 1: {
                return onDataChanged((PagedDataHolder<ClipDetail>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onExpandedStateChanged(BottomInteractionMenu.ExpandedState object, int fieldId) {
        // Only field id 0 marks the state dirty. Other field ids return false, so changes reported
        // with them do not redraw the toolbar.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDataChanged(PagedDataHolder<ClipDetail> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPlaylistItem(@Nullable BottomInteractionMenu.ExpandedState playlistItem) {
        // Registering in slot 0 makes later property changes on this object reach onFieldChange.
        // Passing null drops the observation.
        updateRegistration(0, playlistItem);
        this.playlistItem = playlistItem;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // The property id here matches the id setVariable maps to this setter, 82.
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setClipDetailResource(@Nullable PagedDataHolder<ClipDetail> clipDetailResource) {
        updateRegistration(1, clipDetailResource);
        this.clipDetailResource = clipDetailResource;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setExpandableTextListener(@Nullable ExpandableTextView.OnExpandCollapseListener expandableTextListener) {
        this.expandableTextListener = expandableTextListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        // A plain boolean cannot be observed, so only this setter marks bit 0x20.
        this.expanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setDownloadHandler(@Nullable ClipOpenListener downloadHandler) {
        this.downloadHandler = downloadHandler;
        synchronized (this) {
            dirtyFlags |= 0x08L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized (this) {
            dirtyFlags |= 0x04L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setInteractionHandler(@Nullable ClipShareListener interactionHandler) {
        this.interactionHandler = interactionHandler;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known variable id goes to its typed setter and returns true. Unknown ids return
        // false.
        switch (variableId) {
            case 82: {
                setPlaylistItem((BottomInteractionMenu.ExpandedState) variable);
                return true;
            }
            case 36: {
                setOnClickListener((View.OnClickListener) variable);
                return true;
            }
            case 54: {
                setDownloadHandler((ClipOpenListener) variable);
                return true;
            }
            case 47: {
                setExpandableTextListener((ExpandableTextView.OnExpandCollapseListener) variable);
                return true;
            }
            case 25: {
                // A null value for id 25 throws NullPointerException when the Boolean is unboxed.
                setExpanded((Boolean) variable);
                return true;
            }
            case 38: {
                setClipDetailResource((PagedDataHolder<ClipDetail>) variable);
                return true;
            }
            case 57: {
                setInteractionHandler((ClipShareListener) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step. A setter that runs while the views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Get variables from outside of this binding scope
        BottomInteractionMenu.ExpandedState playlistItem = this.playlistItem;
        ExpandableTextView.OnExpandCollapseListener expandableTextListener = this.expandableTextListener;
        boolean isExpanded = this.expanded;
        PagedDataHolder<ClipDetail> holder = this.clipDetailResource;

        // Run calculations
        long playlistItemDirty = dirtyFlags & 0x81L;
        int toolbarVisibility;
        // Runs when the expanded state changed or on a full invalidation. A null state counts as
        // not expanded, so the toolbar becomes INVISIBLE.
        if (playlistItemDirty != 0L) {
            boolean playlistItemExpanded;
            if (playlistItem != null) {
                playlistItemExpanded = playlistItem.getExpanded();
            } else {
                playlistItemExpanded = false;
            }
            if (playlistItemDirty != 0L) {
                // The extra high bits only record which branch was taken in this local copy. They
                // never reach the field.
                dirtyFlags |= playlistItemExpanded
                        ? 0x8000L
                        : 0x4000L;
            }
            toolbarVisibility = playlistItemExpanded ? View.VISIBLE : View.INVISIBLE;
        } else {
            // This value is never applied: the toolbar update below is guarded by the same 0x81
            // mask, which is zero here.
            toolbarVisibility = 0;
        }

        long holderDirty = dirtyFlags & 0x82L;
        ClipDetail clip;
        String clipShortDescription;
        int subtitlesIconVisibility;
        boolean shortDescriptionEmpty;
        String infoTextString;
        boolean interactionButtonEnabled;
        boolean clipIsVideoAvailable;
        boolean clipIsBookmarked;
        String clipTitle;
        String clipKicker;
        // Mask 0x82 covers a holder change or a full invalidation. For example, a holder that is
        // still loading disables the interaction button, while a null holder gives a null clip and
        // leaves the button enabled.
        if (holderDirty != 0L) {
            boolean holderIsLoading;
            if (holder != null) {
                holderIsLoading = holder.isLoading();
                clip = holder.getData();
            } else {
                clip = null;
                holderIsLoading = false;
            }
            interactionButtonEnabled = !holderIsLoading;
            boolean clipHasSubtitles;
            long clipInitialScreening;
            int clipEpisodeNumber;
            long clipDuration;
            if (clip != null) {
                clipIsVideoAvailable = clip.isVideoAvailable();
                clipIsBookmarked = clip.isBookmarked();
                clipHasSubtitles = clip.hasSubtitles();
                clipTitle = clip.getTitle();
                clipInitialScreening = clip.getInitialScreening();
                clipEpisodeNumber = clip.getEpisodeNumber();
                clipShortDescription = clip.getShortDescription();
                clipDuration = clip.getDuration();
                clipKicker = clip.getKicker();
            } else {
                // With no clip, the info line is formatted from zero screening time, duration and
                // episode number, and the booleans turn off the play button, the bookmark check
                // and the subtitle icon.
                clipInitialScreening = 0L;
                clipDuration = 0L;
                clipTitle = null;
                clipShortDescription = null;
                clipKicker = null;
                clipEpisodeNumber = 0;
                clipIsVideoAvailable = false;
                clipIsBookmarked = false;
                clipHasSubtitles = false;
            }
            if (holderDirty != 0L) {
                dirtyFlags |= clipHasSubtitles
                        ? 0x20000L
                        : 0x10000L;
            }
            subtitlesIconVisibility = clipHasSubtitles ? View.VISIBLE : View.GONE;
            shortDescriptionEmpty = TextUtils.isEmpty(clipShortDescription);
            infoTextString = ClipTextFormat.formatClipInfo(
                    clipInitialScreening,
                    clipDuration,
                    clipEpisodeNumber
            );
            // Setting 0x800 and 0x2000 when the short description is empty is what lets the next
            // block fetch the full description. Otherwise 0x400 and 0x1000 are set and that fetch
            // is skipped.
            if ((dirtyFlags & 0x82L) != 0L) {
                dirtyFlags |= shortDescriptionEmpty
                        ? 0x800L | 0x2000L
                        : 0x400L | 0x1000L;
            }
        } else {
            // These defaults are never written to a view, because every update that uses them is
            // guarded by a mask containing 0x82, which is zero in this branch.
            infoTextString = null;
            clipTitle = null;
            clip = null;
            clipShortDescription = null;
            clipKicker = null;
            interactionButtonEnabled = false;
            clipIsVideoAvailable = false;
            clipIsBookmarked = false;
            subtitlesIconVisibility = 0;
            shortDescriptionEmpty = false;
        }

        String clipDescription;
        boolean descriptionEmpty;
        // The full description is read only when the short one was empty. For example, a short
        // description of "X" leaves clipDescription null and never calls getDescription.
        if ((dirtyFlags & 0x2800L) != 0L) {
            if (clip != null) {
                clipDescription = clip.getDescription();
            } else {
                clipDescription = null;
            }
            // Emptiness of the full description is tested only when bit 0x800 is set, meaning the
            // short description was empty.
            if ((dirtyFlags & 0x800L) != 0L) {
                descriptionEmpty = TextUtils.isEmpty(clipDescription);
            } else {
                descriptionEmpty = false;
            }
        } else {
            clipDescription = null;
            descriptionEmpty = false;
        }

        long descriptionDirty = dirtyFlags & 0x82L;
        int expandableDescriptionVisibility;
        String expandableDescriptionString;
        if (descriptionDirty != 0L) {
            // the description is only hidden when both the short and the full description are empty
            if (!shortDescriptionEmpty) {
                descriptionEmpty = false;
            }
            // For a clip with an empty short description and a description of "Abc", the text is
            // "Abc" and the view is visible. If both are empty, the view is GONE.
            expandableDescriptionString = shortDescriptionEmpty ? clipDescription : clipShortDescription;
            if (descriptionDirty != 0L) {
                dirtyFlags |= descriptionEmpty
                        ? 0x200L
                        : 0x100L;
            }
            expandableDescriptionVisibility = descriptionEmpty ? View.GONE : View.VISIBLE;
        } else {
            expandableDescriptionString = null;
            expandableDescriptionVisibility = 0;
        }

        // Set View Properties
        if ((dirtyFlags & 0x82L) != 0L) {
            // The interaction button shows the bookmark state and is enabled only while the holder
            // is not loading.
            this.interactionButton.setEnabled(interactionButtonEnabled);
            this.interactionButton.setChecked(clipIsBookmarked);
            // The download button receives the whole holder, which may be null, rather than the
            // extracted clip.
            this.downloadButton.setClipDetail(holder);
            TextViewBindingAdapter.setText(this.titleText, clipTitle);
            TextViewBindingAdapter.setText(this.expandableDescription, expandableDescriptionString);
            this.expandableDescription.setVisibility(expandableDescriptionVisibility);
            TextViewBindingAdapter.setText(this.infoText, infoTextString);
            this.subtitlesIcon.setVisibility(subtitlesIconVisibility);
            this.playButton.setEnabled(clipIsVideoAvailable);
            // The kicker, or null without a clip, is shown both as the toolbar title and in
            // descriptionText.
            toolbar.setTitle(clipKicker);
            TextViewBindingAdapter.setText(this.descriptionText, clipKicker);
        }

        if ((dirtyFlags & 0xa0L) != 0L) {
            // The inactive state follows expanded and is set when that variable changes or on a
            // full invalidation.
            this.interactionButton.setInactive(isExpanded);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // Attached only on a full invalidation, because the listener objects never change and
            // look up the handlers at click time.
            this.shareButton.setOnClickListener(shareClickListener);
            this.playButton.setOnClickListener(openClickListener);
            toolbar.setNavigationOnClickListener(this.navigationClickListener);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            // Reattached whenever expandableTextListener changes, including to null.
            this.expandableDescription.setOnExpandedCollapsedListener(expandableTextListener);
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            toolbar.setVisibility(toolbarVisibility);
        }
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Index 1 is the toolbar navigation, 2 the play button and 3 the share button, matching
        // the listeners built in the constructor.
        switch (i) {
            case 1: {
                View.OnClickListener onClickListener = this.onClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                break;
            }
            case 2: {
                ClipOpenListener downloadHandler = this.downloadHandler;
                PagedDataHolder<ClipDetail> holder = this.clipDetailResource;
                // Both a handler and a holder are required. The clip passed is whatever
                // holder.getData() returns at click time, which may be null.
                if (downloadHandler != null && holder != null) {
                    downloadHandler.onClipClick(view, holder.getData());
                }
                break;
            }
            case 3: {
                ClipShareListener interactionHandler = this.interactionHandler;
                PagedDataHolder<ClipDetail> holder = this.clipDetailResource;
                if (interactionHandler != null && holder != null) {
                    interactionHandler.onClipClick(view, holder.getData());
                }
                break;
            }
        }
    }
}
