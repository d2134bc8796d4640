/*
 * Binds one banner model to a clickable container: the image, the two text views, the background
 * colour and the container's visibility all follow the item, and a click opens the item's link.
 * setItem and setLayoutAnimation only store a value, mark a dirty bit and schedule a rebind.
 * Neither value is observed, so changes inside the item appear only after a setter or
 * invalidateAll runs again. executeBindings applies the item-driven values, the layout animation
 * and the click listener in separate guarded blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import br.mediathek.R;
import listeners.IndexedClickListener;

import app.banner.BannerModel;
import de.br.mediathek.AppNavigator;
import de.br.mediathek.widget.UrlImageView;

public class ItemDetailBinding extends UrlImageBinding implements IndexedClickListener.OnIndexedClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The guideline is found by id into slot 4 and passed to the superclass. It is never bound
     * here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline, 4);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed, and onFieldChange below returns
        // false for any id.
        super(bindingComponent, root, 0
            , (Guideline) bindings[4]
            , (UrlImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so the first pass, which carries 0x4, has
        // a listener to attach.
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; 0x1 marks the item and 0x2 the animation.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 takes the item and id 32 the animation. Any other id returns false and changes
        // nothing.
        if (3 == variableId) {
            setItem((BannerModel) variable);
        }
        else if (32 == variableId) {
            setLayoutAnimation((LayoutAnimationController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable final BannerModel Item) {
        // There is no registration here, so only this setter or invalidateAll marks the item
        // dirty.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setLayoutAnimation(@Nullable final LayoutAnimationController Animation) {
        this.animation = Animation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerModel item = this.item;
        LayoutAnimationController animation = this.animation;
        // 0x5 means the item changed or a full rebind is due. 0x6 below means the animation
        // changed or a full rebind is due.
        long dirtyFlagsItem = dirtyFlags & 0x5L;
        Integer backgroundColor = null;
        Integer textColor = null;
        String itemText;
        String itemTitle;
        String itemImageUrl;
        boolean textColorMissing;
        int rootVisibility;
        boolean backgroundColorMissing;
        int imageVisibility;
        if (dirtyFlagsItem != 0) {
            boolean itemHasImage;
            // With a null item, all texts and the URL are null, hasImage is false and both colours
            // stay null. The default colours below then apply and the container is hidden.
            if (item != null) {
                itemText = item.getText();
                itemImageUrl = item.getImageUrl();
                itemTitle = item.getTitle();
                itemHasImage = item.hasImage();
                backgroundColor = item.getBackgroundColorValue();
                textColor = item.getTextColorValue();
            } else {
                itemText = null;
                itemImageUrl = null;
                itemTitle = null;
                itemHasImage = false;
            }
            if (dirtyFlagsItem != 0) {
                // These branch bits change only the local copy. Later checks use only 0x5, 0x6 and
                // 0x4, so they do not affect what is applied.
                dirtyFlags |= itemHasImage ? 0x40L : 0x20L;
            }
            boolean itemMissing = item == null;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= itemMissing ? 0x400L : 0x200L;
            }
            imageVisibility = itemHasImage ? View.VISIBLE : View.GONE;
            backgroundColorMissing = backgroundColor == null;
            textColorMissing = textColor == null;
            rootVisibility = itemMissing ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= backgroundColorMissing ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (textColorMissing) {
                    dirtyFlags |= 0x10L | 0x1000L;
                } else {
                    dirtyFlags |= 0x8L | 0x800L;
                }
            }
        } else {
            itemText = null;
            itemImageUrl = null;
            itemTitle = null;
            textColorMissing = false;
            rootVisibility = 0;
            imageVisibility = 0;
            backgroundColorMissing = false;
        }
        long dirtyFlagsAnimation = dirtyFlags & 0x6L;
        long dirtyFlagsColors = 0x5L & dirtyFlags;
        int labelTextColor;
        int descriptionTextColor;
        int rootBackgroundColor;
        if (dirtyFlagsColors != 0) {
            // missing colours fall back to the app's defaults
            labelTextColor = textColorMissing ? ViewDataBinding.getColorFromResource(this.titleText, R.color.white) : textColor.intValue();
            // intValue is reached only when a colour is non-null. Both text views share one text
            // colour. For example, an item with a text colour but no background colour uses its
            // own colour on both text views and the darkBlue resource as its background.
            rootBackgroundColor = backgroundColorMissing ? ViewDataBinding.getColorFromResource(this.container, R.color.darkBlue) : backgroundColor.intValue();
            descriptionTextColor = textColorMissing ? ViewDataBinding.getColorFromResource(this.subtitleText, R.color.white) : textColor.intValue();
        } else {
            descriptionTextColor = 0;
            labelTextColor = 0;
            rootBackgroundColor = 0;
        }
        if (dirtyFlagsColors != 0) {
            // Every item-driven view is rewritten together. loadUrl receives null when the item or
            // its URL is missing.
            this.imageView.setVisibility(imageVisibility);
            UrlImageView.loadUrl(this.imageView, itemImageUrl);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(rootBackgroundColor));
            this.container.setVisibility(rootVisibility);
            TextViewBindingAdapter.setText(this.titleText, itemText);
            this.titleText.setTextColor(labelTextColor);
            TextViewBindingAdapter.setText(this.subtitleText, itemTitle);
            this.subtitleText.setTextColor(descriptionTextColor);
        }
        if (dirtyFlagsAnimation != 0) {
            // The animation has its own bit, so changing it neither reloads the image nor resets
            // the texts.
            this.container.setLayoutAnimation(animation);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is set only when 0x4 is present, which happens on the first pass and
            // after each invalidateAll.
            this.container.setOnClickListener(mCallback1);
        }
    }
    // callback1
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        BannerModel item = this.item;

        // Neither callback argument is used. A click with no item does nothing; otherwise the link
        // URL is passed on as it is, including null.
        boolean itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            String linkUrl = item.getLinkUrl();
            AppNavigator.openLink(getRoot().getContext(), linkUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
