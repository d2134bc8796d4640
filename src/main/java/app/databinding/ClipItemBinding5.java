/*
 * Binds a content item row: the item's image URL, type, duration and progress set the image,
 * decide which of three overlays is shown and fill a progress bar. setItem stores the item and
 * sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings recomputes every view when either
 * bit is set. Nothing is observed, so changes inside an item show only after setItem is called
 * again or the binding is invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClipItemBinding5 extends ActionStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final de.br.mediathek.widget.UrlImageView imageView;
    @NonNull
    private final android.widget.FrameLayout playedFrame;
    @NonNull
    private final android.widget.FrameLayout remainingFrame;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public ClipItemBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots from binding tags: 0 root, 1 image, 2 progress bar, 3 played frame, 4
        // remaining frame, 5 action button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private ClipItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed; the superclass receives the action
        // button from slot 5 and the progress bar from slot 2 and holds them as actionButton and
        // progressBar.
        super(bindingComponent, root, 0
                , (de.br.mediathek.widget.StateButton) bindings[5]
                , (android.widget.ProgressBar) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (de.br.mediathek.widget.UrlImageView) bindings[1];
        this.imageView.setTag(null);
        this.playedFrame = (android.widget.FrameLayout) bindings[3];
        this.playedFrame.setTag(null);
        this.remainingFrame = (android.widget.FrameLayout) bindings[4];
        this.remainingFrame.setTag(null);
        this.actionButton.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 77, the item, belongs here; any other id returns false.
        if (77 == variableId) {
            setItem((de.br.mediathek.data.model.ContentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable de.br.mediathek.data.model.ContentItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int contentItemType = 0;
        boolean typeClip = false;
        boolean typePartialRemaining = false;
        boolean typeClipPlayed = false;
        boolean progress = false;
        long position = 0;
        long duration = 0;
        de.br.mediathek.data.model.ContentItem item = this.item;
        java.lang.String imageUrl = null;
        int playedFrameVisibility = 0;
        int remainingFrameVisibility = 0;
        int actionButtonVisibility = 0;
        int progressBarVisibility = 0;

        // The type selects at most one overlay: 0 shows playedFrame, 1 the action button and 2
        // remainingFrame, and any other value hides all three; the progress bar depends only on
        // progress being above 0. Example: type 2, duration 600 and progress 150 show
        // remainingFrame and a visible bar at 150 of 600.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves type 0, duration 0, progress 0 and a null image URL, so the
            // played frame shows and the progress bar stays hidden.
            if (item != null) {
                // read ContentItem.type
                contentItemType = item.getType();
                // read ContentItem.duration
                duration = item.getDuration();
                // read ContentItem.progressInSeconds
                position = item.getProgressInSeconds();
                // read ContentItem.imageUrl
                imageUrl = item.getImageUrl();
            }


            // read ContentItem.type == 1
            typeClipPlayed = (contentItemType) == (1);
            // read ContentItem.type == 2
            typePartialRemaining = (contentItemType) == (2);
            // read ContentItem.type == 0
            typeClip = (contentItemType) == (0);
            // read ContentItem.progressInSeconds > 0
            progress = (position) > (0);
            if ((dirtyFlags & 0x3L) != 0) {
                if (typeClipPlayed) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (typePartialRemaining) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (typeClip) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (progress) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read ContentItem.type == 1 ? View.VISIBLE : View.GONE
            actionButtonVisibility = ((typeClipPlayed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read ContentItem.progressInSeconds > 0 ? View.VISIBLE : View.GONE
            progressBarVisibility = ((progress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read ContentItem.type == 0 ? View.VISIBLE : View.GONE
            playedFrameVisibility = ((typeClip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read ContentItem.type == 2 ? View.VISIBLE : View.GONE
            remainingFrameVisibility = ((typePartialRemaining) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The bar's max and progress are set even while the bar is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            de.br.mediathek.widget.UrlImageView.loadUrl(this.imageView, imageUrl);
            this.playedFrame.setVisibility(playedFrameVisibility);
            this.remainingFrame.setVisibility(remainingFrameVisibility);
            this.actionButton.setVisibility(actionButtonVisibility);
            // The cast to int keeps the low 32 bits, so values above Integer.MAX_VALUE wrap;
            // values inside the int range pass unchanged.
            this.progressBar.setMax(((int) (duration)));
            this.progressBar.setProgress(((int) (position)));
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
}
