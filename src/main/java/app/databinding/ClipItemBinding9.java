/*
 * Binds one content item to a framed tile. setItem and setStatus store their value, set a dirty
 * bit under the instance lock and request a rebind. executeBindings later pushes the item's image
 * URL, title and type into the image, the text and the mboundView4 frame. Clicks on item2 go
 * through an IndexedClickListener that calls back into onItemClick, and onItemClick reads the
 * current status and item fields at click time. The dirty bits are 0x1 for item, 0x2 for status
 * and 0x4 for a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapter;

import de.br.mediathek.common.ItemClickListener;
import de.br.mediathek.data.model.BaseContentItem;
import de.br.mediathek.widget.AspectRatioLayout;
import de.br.mediathek.widget.UrlImageView;

public class ClipItemBinding9 extends ItemBinding implements listeners.IndexedClickListener.OnIndexedClickListener {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    /**
     * Dirty bits are only read and cleared while holding this object's lock. A setter that runs
     * during a bind therefore marks the following pass instead of being lost.
     */
    private long mDirtyFlags = -1;

    public ClipItemBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    // The given index is ignored here
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The fields are copied to locals so the null check and the call see the same status. With
        // no status the click is dropped, while a null item is still passed on.
        ItemClickListener statusItem1 = status;
        BaseContentItem item1 = item;
        if (statusItem1 != null) {
            statusItem1.onItemClick(callbackArg_0, item1);
        }
    }

    @Override
    public void setItem(@Nullable BaseContentItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable ItemClickListener Status) {
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (7 == variableId) {
                // A value of the wrong type for id 7 or 41 fails here with a ClassCastException.
                setItem((BaseContentItem) variable);
            }
            else if (41 == variableId) {
                setStatus((ItemClickListener) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseContentItem Item = this.item;
        String item1ImageUrl = null;
        int itemItemVisible = 0;
        String item1Title;
        // 0x5 is the item bit plus the invalidate bit, so the item is reread after setItem or
        // invalidateAll. A null item yields no URL, no title and type 0.
        if ((dirtyFlags & 0x5L) != 0) {
            int item1Type;
            if (Item != null) {
                item1Type = Item.getType();
                item1Title = Item.getTitle();
                item1ImageUrl = Item.getImageUrl();
            }
            else {
                item1ImageUrl = null;
                item1Title = null;
                item1Type = 0;
            }
            boolean item1TypeIs2 = item1Type == 2;
            if ((dirtyFlags & 0x5L) != 0) {
                if (item1TypeIs2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Only type 2 keeps mboundView4 visible. For example, type 2 leaves 0 (View.VISIBLE),
            // while type 0 from a null item gives View.GONE.
            if (!item1TypeIs2) {
                itemItemVisible = View.GONE;
            }
        }
        else {
            item1Title = null;
        }
        // The listener is attached only on a full invalidate, because it is a fixed object that
        // reads status when clicked. setStatus therefore changes nothing in this method.
        if ((dirtyFlags & 0x4L) != 0) {
            this.item2.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            UrlImageView.loadUrl(this.imageView, item1ImageUrl);
            this.mboundView4.setVisibility(itemItemVisible);
            TextBindingAdapter.setText(this.text, item1Title);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    private ClipItemBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.frame.setTag(null);
        this.item2 = (AspectRatioLayout) bindings[1];
        this.item2.setTag(null);
        this.imageView = (UrlImageView) bindings[2];
        this.imageView.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Created with source id 1 before invalidateAll, so the first bind under bit 0x4 attaches
        // a non-null listener to item2.
        this.clickListener = new listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }
    private final AspectRatioLayout item2;
    private final UrlImageView imageView;
    private final FrameLayout mboundView4;

    private final View.OnClickListener clickListener;
}
