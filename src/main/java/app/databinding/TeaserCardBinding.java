/*
 * Binds a teaser card. A content item supplies the image and a progress bar, and through an
 * included teaser description layout it also supplies the text part. A click on the card goes to
 * the click handler, and the detail handler is passed on to the included binding. The included
 * binding is a child of this one: invalidation, pending checks and the lifecycle owner are
 * forwarded to it, and each executeBindings pass ends by running its bindings. Each setter stores
 * its value in the base class, sets one dirty bit and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.mediathek.R;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.widget.UrlImageView;

import listeners.IndexedClickListener;

public class TeaserCardBinding extends TeaserBinding implements IndexedClickListener.OnIndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(5)).setIncludes(1, new String[]{"teaser_description"}, new int[]{4}, new int[]{R.layout.teaser_description});
        // The includes set above place the teaser_description layout inside view 1, the
        // LinearLayout, with its binding in slot 4 of the five-slot array. No view needs an id
        // map.
        sViewsWithIds = null;
    }

    private final OnClickListener mCallback1;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Child binding for the included description; this class uses its setClip and setClickHandler.
     */
    private final AbstractClipItemBinding teaserDescription;
    /**
     * Bits: 0x1 detail handler, 0x2 click handler, 0x4 teaser item, 0x8 full rebind.
     */
    private long mDirtyFlags;

    public TeaserCardBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, TeaserCardBinding.sIncludes, TeaserCardBinding.sViewsWithIds));
    }

    private TeaserCardBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0, (UrlImageView) bindings[2], (ProgressBar) bindings[3]);
        this.mDirtyFlags = -1L;
        this.image.setTag(null);
        final CardView card = (CardView) bindings[0];
        this.mboundView0 = card;
        this.mboundView0.setTag(null);
        final LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.mboundView1 = linearLayout;
        this.mboundView1.setTag(null);
        final AbstractClipItemBinding description = (AbstractClipItemBinding) bindings[4];
        // setContainedBinding makes the included binding a child of this one before invalidateAll
        // runs, and invalidateAll then invalidates the child too.
        this.setContainedBinding(this.teaserDescription = description);
        this.progress.setTag(null);
        this.setRootTag(root);
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // The single callback ignores its index. The handler and item are read at click time, so
        // the item passed may be null, and nothing happens without a handler.
        final TeaserClickListener clickHandler = super.clickHandler;
        final ContentItem mTeaserItem = super.teaserItem;
        if (clickHandler != null) {
            clickHandler.onTeaserClick(view, mTeaserItem);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock: the card has pending work if either its own flags or the
        // child's are set.
        if (this.teaserDescription.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // The child is invalidated as well, so a full rebind redraws the description and not only
        // the card.
        this.teaserDescription.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void setClickHandler(@Nullable final TeaserClickListener mClickHandler) {
        super.clickHandler = mClickHandler;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x2, because onItemClick reads the handler when
            // the card is clicked.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setDetailHandler(@Nullable final TeaserClickListener mDetailHandler) {
        super.detailHandler = mDetailHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child binding uses the same lifecycle owner as the card.
        this.teaserDescription.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTeaserItem(@Nullable final ContentItem mTeaserItem) {
        super.teaserItem = mTeaserItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object o) {
        boolean variable = true;
        if (59 == variableId) {
            this.setDetailHandler((TeaserClickListener) o);
        } else if (62 == variableId) {
            this.setClickHandler((TeaserClickListener) o);
        } else if (77 == variableId) {
            this.setTeaserItem((ContentItem) o);
        } else {
            variable = false;
        }
        return variable;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TeaserClickListener mDetailHandler = super.detailHandler;
        String imageUrl = null;
        final ContentItem mTeaserItem = super.teaserItem;
        final long teaserDirty = mDirtyFlags & 0xCL;
        int max = 0;
        int count;
        int visibility;
        if (teaserDirty != 0L) {
            long duration;
            long progressInSeconds;
            // A null item leaves the image URL null and both times at zero, so the progress bar is
            // hidden.
            if (mTeaserItem != null) {
                duration = mTeaserItem.getDuration();
                progressInSeconds = mTeaserItem.getProgressInSeconds();
                imageUrl = mTeaserItem.getImageUrl();
            } else {
                progressInSeconds = 0L;
                duration = 0L;
            }
            // For example, duration 3600 and progress 900 give max 3600, progress 900 and a
            // visible bar, while progress 0 gives GONE.
            final int n = (int) duration;
            final boolean hasProgress = progressInSeconds > 0L;
            count = (int) progressInSeconds;
            if (teaserDirty != 0L) {
                mDirtyFlags |= hasProgress ? 32L : 16L;
            }
            visibility = hasProgress ? View.VISIBLE : View.GONE;
            max = n;
        } else {
            visibility = 0;
            count = 0;
        }
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            UrlImageView.loadUrl(this.image, imageUrl);
            // The child receives the item here and applies it when executeBindingsOn runs below.
            this.teaserDescription.setClip(mTeaserItem);
            this.progress.setMax(max);
            this.progress.setProgress(count);
            this.progress.setVisibility(visibility);
        }
        if ((0x8L & mDirtyFlags) != 0x0L) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        // A detail handler change (0x1) or a full rebind (0x8) hands the handler to the child.
        if ((mDirtyFlags & 0x9L) != 0x0L) {
            this.teaserDescription.setClickHandler(mDetailHandler);
        }
        // Runs the child's pending bindings now, so values passed to it above are applied in the
        // same pass as the card's own views.
        ViewDataBinding.executeBindingsOn(this.teaserDescription);
    }
}
