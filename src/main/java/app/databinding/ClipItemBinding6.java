/*
 * Binds a ContentItem card whose description part is a nested binding for an included
 * teaser_description layout. Setters store the clip or a handler, set a dirty bit and request a
 * rebind. executeBindings writes the image, new badge and progress from the clip, passes the clip
 * and teaser handler down to the nested binding, then flushes it. Invalidation, pending checks and
 * the lifecycle owner are also passed on to the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import br.mediathek.R;

import de.br.mediathek.common.TeaserClickListener;
import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.widget.UrlImageView;

import listeners.IndexedClickListener;

public class ClipItemBinding6 extends TeaserBaseBinding implements IndexedClickListener.OnIndexedClickListener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Six binding slots: the included teaser_description layout sits inside the view at slot
        // 1, and its binding is stored in slot 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(1, new String[]{"teaser_description"}, new int[]{5}, new int[]{R.layout.teaser_description});
        VIEW_IDS = null;
    }

    private final LinearLayout container;
    private final AbstractClipItemBinding teaserBinding;
    private final UrlImageView image;
    private final AppCompatTextView newBadge;
    private final View.OnClickListener clickListener;
    // bit 1: teaserHandler, bit 2: clickHandler, bit 4: clip, bit 8: initial binding
    private long dirtyFlags;

    public ClipItemBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private ClipItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the card root (slot 0) and the progress bar (slot 3) are passed up, so the other
        // superclass view fields are null for this layout.
        super(bindingComponent, root, 0, (CardView) bindings[0], null, (ProgressBar) bindings[3], null, null, null, null, null, null, null);
        this.dirtyFlags = -1L;
        this.cardRoot.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.teaserBinding = (AbstractClipItemBinding) bindings[5];
        setContainedBinding(this.teaserBinding);
        this.image = (UrlImageView) bindings[2];
        this.image.setTag(null);
        this.newBadge = (AppCompatTextView) bindings[4];
        this.newBadge.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View view) {
        TeaserClickListener clickHandler = this.clickHandler;
        ContentItem contentItem = this.clip;
        boolean clickHandlerIsNotNull = clickHandler != null ? true : false;
        if (clickHandlerIsNotNull) {
            clickHandler.onTeaserClick(view, contentItem);
        }
    }

    @Override
    public void setTeaserHandler(TeaserClickListener teaserHandler) {
        this.teaserHandler = teaserHandler;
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
        TeaserClickListener teaserHandler = this.teaserHandler;
        String clipImageUrl = null;
        ContentItem clip = this.clip;
        int clipNewIsNewVISIBLEViewGONE = 0;
        int progressMax;
        int progressValue;
        int progressVisibility;

        // Mask 12 means the clip changed or a full invalidation. A null clip gives zero progress
        // and not-new, so the badge and bar are GONE and the image URL stays null.
        if ((dirtyFlags & 12L) != 0) {
            long clipDuration;
            boolean clipNewIsNew;
            long clipProgressInSeconds;
            if (clip != null) {
                clipDuration = clip.getDuration();
                clipProgressInSeconds = clip.getProgressInSeconds();
                clipImageUrl = clip.getImageUrl();
                clipNewIsNew = clip.isNew();
            } else {
                clipProgressInSeconds = 0L;
                clipDuration = 0L;
                clipNewIsNew = false;
            }
            if ((dirtyFlags & 12L) != 0) {
                if (clipNewIsNew) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // Longs are narrowed to int for the ProgressBar. For example, duration 1200 with
            // progress 0 gives max 1200 and a hidden bar, since only progress above zero shows it.
            progressMax = (int) clipDuration;
            boolean hasProgress = clipProgressInSeconds > 0L;
            progressValue = (int) clipProgressInSeconds;
            clipNewIsNewVISIBLEViewGONE = clipNewIsNew ? View.VISIBLE : View.GONE;

            if ((dirtyFlags & 12L) != 0) {
                if (hasProgress) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            progressVisibility = hasProgress ? View.VISIBLE : View.GONE;
        } else {
            progressVisibility = 0;
            progressValue = 0;
            progressMax = 0;
        }
        if ((dirtyFlags & 8L) != 0) {
            this.cardRoot.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 12L) != 0) {
            // The nested binding receives the same clip, even when null, so its texts follow every
            // clip change.
            this.teaserBinding.setClip(clip);
            UrlImageView.loadUrl(this.image, clipImageUrl);
            this.newBadge.setVisibility(clipNewIsNewVISIBLEViewGONE);
            this.progressBar.setMax(progressMax);
            this.progressBar.setProgress(progressValue);
            this.progressBar.setVisibility(progressVisibility);
        }

        // Mask 9 is teaser handler changed (1) or full invalidation (8), and the teaser handler
        // becomes the nested binding's click handler. This binding's own click handler (bit 2) is
        // read only at click time.
        if ((dirtyFlags & 9L) != 0) {
            this.teaserBinding.setClickHandler(teaserHandler);
        }
        // Runs the nested binding's pending work inside this pass instead of waiting for its own
        // scheduled rebind.
        executeBindingsOn(this.teaserBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        // Invalidating the child as well makes a full rebind refresh the included layout
        // completely.
        this.teaserBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        boolean teaserBindingHasPendingBindings = teaserBinding.hasPendingBindings();
        if (!teaserBindingHasPendingBindings) {
            return false;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (59 == variableId) {
            setTeaserHandler((TeaserClickListener) variable);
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

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.teaserBinding.setLifecycleOwner(lifecycleOwner);
    }
}
