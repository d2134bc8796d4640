/*
 * Binds the clip detail action row (like, dislike, bookmark, share and a download button) to an
 * observable PagedDataHolder of ClipDetail and to several click handlers. Setters store a value,
 * set their own dirty bit and request a rebind; executeBindings then writes the clip's reaction
 * counts and flags into the buttons, and onItemClick routes clicks, tagged with indexes 1 to 4 by
 * IndexedClickListener, to the handlers. Bits: 0x1 clipDetail, 0x2 downloadHandler, 0x4
 * playbackCallback, 0x8 downloadCallback, 0x10 downloadable, 0x20 shareHandler, 0x40 full rebind.
 * The bits are changed under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapter;

import de.br.mediathek.common.ClipClickListener;
import de.br.mediathek.common.ClipClickListener2;
import de.br.mediathek.common.ClipShareListener;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.IntPair;
import de.br.mediathek.widget.DownloadButton;
import de.br.mediathek.widget.InteractionButton;

import listeners.IndexedClickListener;

import app.loader.PagedDataHolder;

public class ClipDetailActionsBinding extends ClipDownloadBinding implements IndexedClickListener.OnIndexedClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    public ClipDetailActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 to 3 and 5 are the interaction buttons and 4 is
        // the download button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    @NonNull
    private final InteractionButton likeButton;

    @NonNull
    private final InteractionButton dislikeButton;

    @NonNull
    private final InteractionButton bookmarkButton;

    @NonNull
    private final InteractionButton shareButton;
    @Nullable
    private final View.OnClickListener bookmarkClickListener;
    @Nullable
    private final View.OnClickListener likeClickListener;
    @Nullable
    private final View.OnClickListener shareClickListener;
    @Nullable
    private final View.OnClickListener dislikeClickListener;
    /**
     * All ones until the constructor's invalidateAll sets it to just 0x40.
     */
    private long dirtyFlags = -1L;

    private ClipDetailActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // A local field count of 1 because only the clipDetail holder is observed, as field 0.
        super(bindingComponent, root, 1
            , (DownloadButton) bindings[4], (LinearLayout) bindings[0]
            );
        this.downloadButton.setTag(null);
        this.contentLayout.setTag(null);
        this.likeButton = ((InteractionButton) bindings[1]);
        this.likeButton.setTag(null);
        this.dislikeButton = ((InteractionButton) bindings[2]);
        this.dislikeButton.setTag(null);
        this.bookmarkButton = ((InteractionButton) bindings[3]);
        this.bookmarkButton.setTag(null);
        this.shareButton = ((InteractionButton) bindings[5]);
        this.shareButton.setTag(null);
        setRootTag(root);
        // listeners
        bookmarkClickListener = new IndexedClickListener(this, 3);
        likeClickListener = new IndexedClickListener(this, 1);
        shareClickListener = new IndexedClickListener(this, 4);
        dislikeClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone triggers every block in executeBindings, because each mask tested there
            // includes it.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id maps to one setter; an unmatched id changes nothing and returns false.
        if (42 == variableId) {
            setDownloadHandler((ClipClickListener2) variable);
        }
        else if (45 == variableId) {
            setPlaybackCallback((ClipClickListener) variable);
        }
        else if (49 == variableId) {
            setDownloadCallback((ClipClickListener) variable);
        }
        else if (25 == variableId) {
            setDownloadable((Boolean) variable);
        }
        else if (58 == variableId) {
            setShareHandler((ClipShareListener) variable);
        }
        else if (9 == variableId) {
            setClipDetail((PagedDataHolder<ClipDetail>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownloadHandler(@Nullable ClipClickListener2 DownloadHandler) {
        this.downloadHandler = DownloadHandler;
        synchronized(this) {
            // Handlers and callbacks are read only at click time, so their bits (0x2, 0x4, 0x8,
            // 0x20) are set but no block in executeBindings tests them.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setPlaybackCallback(@Nullable ClipClickListener PlaybackCallback) {
        this.playbackCallback = PlaybackCallback;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setDownloadCallback(@Nullable ClipClickListener DownloadCallback) {
        this.downloadCallback = DownloadCallback;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setDownloadable(boolean Downloadable) {
        this.downloadable = Downloadable;
        synchronized(this) {
            // Bit 0x10 feeds the 0x50 block, which marks the like, dislike and bookmark buttons
            // inactive when downloadable is true.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setShareHandler(@Nullable ClipShareListener ShareHandler) {
        this.shareHandler = ShareHandler;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setClipDetail(@Nullable PagedDataHolder<ClipDetail> ClipDetail) {
        // Observes the new holder as local field 0 so its changes reach onFieldChange.
        updateRegistration(0, ClipDetail);
        this.clipDetail = ClipDetail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is registered; any other id returns false.
                return onClipDetailChanged((PagedDataHolder<ClipDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onClipDetailChanged(PagedDataHolder<ClipDetail> ClipDetail, int fieldId) {
        // A field id of 0 marks clipDetail dirty and returns true to ask for a rebind; any other
        // property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; changes arriving during this pass set new bits and
        // get a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String likeClipReactionStartLikeClipReactionEndDislike = null;
        boolean downloadable = this.downloadable;
        PagedDataHolder<ClipDetail> clipDetail = this.clipDetail;
        String clipReactionEndClipReactionStartLike = null;
        boolean clipClipDetailLoading = false;
        boolean clipClipDetailClipIsLiked = false;
        IntPair fullClipClipReaction = null;
        boolean clipClipDetailClipIsDisliked = false;
        boolean clipClipDetailClipIsBookmarked = false;
        Clip clipClipDetailClip = null;
        int clipReactionEnd = 0;
        int clipReactionStart = 0;

        // Runs when the holder changed or on a full rebind. With a null holder, loading reads as
        // false and the clip as null, so the buttons end up enabled, unchecked and showing 0.
        if ((dirtyFlags & 0x41L) != 0) {

                if (clipDetail != null) {
                    // read clipDetail.clip
                    clipClipDetailClip = clipDetail.getData();
                    // read clipDetail.loading
                    clipClipDetailLoading = clipDetail.isLoading();
                }

                if (clipClipDetailClip != null) {
                    // read clipDetail.clip.liked
                    clipClipDetailClipIsLiked = clipClipDetailClip.isLiked();
                    // read clipDetail.clip.disliked
                    clipClipDetailClipIsDisliked = clipClipDetailClip.isDisliked();
                    // read clipDetail.clip.bookmarked
                    clipClipDetailClipIsBookmarked = clipClipDetailClip.isBookmarked();
                    // read clipDetail.clip.clipReaction
                    fullClipClipReaction = clipClipDetailClip.getClipReaction();
                }

                // read !clipDetail.loading
                clipClipDetailLoading = !clipClipDetailLoading;

                // A missing reaction pair leaves both counts at 0.
                if (fullClipClipReaction != null) {
                    // read clipDetail.clip.clipReaction.end
                    clipReactionEnd = fullClipClipReaction.getEnd();
                    // read clipDetail.clip.clipReaction.start
                    clipReactionStart = fullClipClipReaction.getStart();
                }

                // read String.valueOf(clipDetail.clip.clipReaction.end)
                clipReactionEndClipReactionStartLike = String.valueOf(clipReactionEnd);
                // read String.valueOf(clipDetail.clip.clipReaction.start)
                likeClipReactionStartLikeClipReactionEndDislike = String.valueOf(clipReactionStart);
        }
        // The like button shows the reaction start and the dislike button the end: with start 12
        // and end 3, like reads 12 and dislike reads 3. The same negated loading flag enables all
        // three buttons, so they stay disabled while the holder is loading.
        if ((dirtyFlags & 0x41L) != 0) {
            // The download button receives the whole holder rather than just the clip and is
            // refreshed on the same 0x41 trigger.
            this.downloadButton.setClipDetail(clipDetail);
            this.likeButton.setEnabled(clipClipDetailLoading);
            TextBindingAdapter.setText(this.likeButton, likeClipReactionStartLikeClipReactionEndDislike);
            this.likeButton.setChecked(clipClipDetailClipIsLiked);
            this.dislikeButton.setEnabled(clipClipDetailLoading);
            TextBindingAdapter.setText(this.dislikeButton, clipReactionEndClipReactionStartLike);
            this.dislikeButton.setChecked(clipClipDetailClipIsDisliked);
            this.bookmarkButton.setEnabled(clipClipDetailLoading);
            this.bookmarkButton.setChecked(clipClipDetailClipIsBookmarked);
        }
        // Listeners are attached only on a full rebind; since they read the handler fields at
        // click time, swapping a handler later needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.likeButton.setOnClickListener(this.likeClickListener);
            this.dislikeButton.setOnClickListener(this.dislikeClickListener);
            this.bookmarkButton.setOnClickListener(this.bookmarkClickListener);
            this.shareButton.setOnClickListener(this.shareClickListener);
        }
        // 0x50 covers a downloadable change or a full rebind; the share button gets no inactive
        // state here.
        if ((dirtyFlags & 0x50L) != 0) {
            this.likeButton.setInactive(downloadable);
            this.dislikeButton.setInactive(downloadable);
            this.bookmarkButton.setInactive(downloadable);
        }
    }

    // click callbacks, dispatched by the index given to each IndexedClickListener
    @Override
    public final void onItemClick(int index, View callbackArg_0) {
        // Each case does nothing if its handler or the holder is null; otherwise it passes the
        // holder's current data.
        switch(index) {

        // Index 1 is the like button, whose click goes to downloadCallback together with the
        // clicked view.
        case 1 : {
            // localize variables for thread safety
            ClipClickListener downloadCallback = this.downloadCallback;
            PagedDataHolder<ClipDetail> clipDetail = this.clipDetail;

            if (downloadCallback != null && clipDetail != null) {
                downloadCallback.onClipClick(callbackArg_0, clipDetail.getData());
            }
            break;
        }
        // Index 4 is the share button, forwarded to shareHandler.
        case 4 : {
            // localize variables for thread safety
            ClipShareListener shareHandler = this.shareHandler;
            PagedDataHolder<ClipDetail> clipDetail = this.clipDetail;

            if (shareHandler != null && clipDetail != null) {
                shareHandler.onClipClick(callbackArg_0, clipDetail.getData());
            }
            break;
        }
        // Index 3 is the bookmark button; downloadHandler receives only the data, without the
        // view.
        case 3 : {
            // localize variables for thread safety
            ClipClickListener2 downloadHandler = this.downloadHandler;
            PagedDataHolder<ClipDetail> clipDetail = this.clipDetail;

            if (downloadHandler != null && clipDetail != null) {
                downloadHandler.onClipClick(clipDetail.getData());
            }
            break;
        }
        // Index 2 is the dislike button, forwarded to playbackCallback.
        case 2 : {
            // localize variables for thread safety
            ClipClickListener playbackCallback = this.playbackCallback;
            PagedDataHolder<ClipDetail> clipDetail = this.clipDetail;

            if (playbackCallback != null && clipDetail != null) {
                playbackCallback.onClipClick(callbackArg_0, clipDetail.getData());
            }
            break;
        }
    }
    }
}
