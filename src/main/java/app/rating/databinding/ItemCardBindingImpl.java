/*
 * Pushes an AppRatingResponse into the card views. setItem stores the response and marks bit 0x1,
 * invalidateAll sets 0x2, and requestRebind schedules executeBindings. executeBindings snapshots
 * the bits under the binding's lock, reads the response once, and derives visibilities and button
 * labels. It then writes them to the views. Views are mapped by index: 1 is subtitle, 2 is title,
 * 3 is image, 4 is the left button and 5 is the right button.
 */
package app.rating.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapter;
import app.rating.AppRatingDialogFragment;
import rating.BR;
import rating.StringIds;

public class ItemCardBindingImpl extends ItemCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Root LinearLayout from slot 0, kept only so its tag can be cleared.
   */
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set means pending from construction. invalidateAll in the constructor then narrows
   * this to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five named views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable is watched, so onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.image.setTag(null);
    this.title.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.leftButton.setTag(null);
    this.rightButton.setTag(null);
    this.subtitle.setTag(null);
    // Registers this binding on the root view for DataBindingUtil.getBinding lookups.
    setRootTag(root);
    // Runs an initial full bind, so the views get their fallback state before any response is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x2 outright because it alone satisfies the 0x3 mask that executeBindings checks.
      mDirtyFlags = 0x2L;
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
    // Accepts only BR.item. A value of another type throws ClassCastException from the cast.
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((AppRatingDialogFragment.AppRatingResponse) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable AppRatingDialogFragment.AppRatingResponse Item) {
    this.mItem = Item;
    synchronized(this) {
      // ORing preserves a pending full rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing inside the same lock means a setItem during this pass re-marks 0x1 and schedules
    // another pass, so the change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int item_image_VISIBLE = 0;
    java.lang.String itemInfoText = null;
    java.lang.String itemNegativeButtonText = null;
    boolean item_infoText_Empty = false;
    int item_infoText_VISIBLE = 0;
    int item_title_VISIBLE = 0;
    boolean item_negativeButtonText_Empty_item_negativeButtonText_3 = false;
    android.graphics.drawable.Drawable itemImage = null;
    java.lang.String stringValueOfSubtitleR = null;
    java.lang.String coreResourcesRootRString = null;
    java.lang.String itemTitleText = null;
    java.lang.String itemPositiveButtonText = null;
    java.lang.String coreResourcesRootRString4StringR = null;
    boolean item_positiveButtonText_Empty_item_positiveButtonText_4 = false;
    boolean stringValueOfSubtitleREmpty = false;
    java.lang.String itemSubtitleText = null;


    AppRatingDialogFragment.AppRatingResponse item = mItem;

    // Runs only when the response changed (0x1) or everything was invalidated (0x2).
    if ((dirtyFlags & 0x3L) != 0) {



        // A null response leaves every value null. The image and both text views then go GONE, and
        // the buttons show the StringIds.no and StringIds.yes strings.
        if (item != null) {
          // read item.getImage()
          itemImage = item.getImage();
          // read item.getNegativeButtonText()
          itemNegativeButtonText = item.getNegativeButtonText();
          // read item.getTitleText()
          itemTitleText = item.getTitleText();
          // read item.getPositiveButtonText()
          itemPositiveButtonText = item.getPositiveButtonText();
          // read item.getInfoText()
          itemInfoText = item.getInfoText();
        }


        // read item.getImage() == null
        item_image_VISIBLE = ((itemImage) == (null)) ? 1 : 0;
        // read item.getNegativeButtonText() != null
        item_negativeButtonText_Empty_item_negativeButtonText_3 = ((itemNegativeButtonText) != (null));
        // read item.getTitleText()
        stringValueOfSubtitleR = itemTitleText;
        // read item.getPositiveButtonText() != null
        item_positiveButtonText_Empty_item_positiveButtonText_4 = ((itemPositiveButtonText) != (null));
        // read item.getInfoText()
        itemSubtitleText = itemInfoText;
        // read item.getTitleText().isEmpty()
        stringValueOfSubtitleREmpty = android.text.TextUtils.isEmpty(stringValueOfSubtitleR);
        // read item.getInfoText().isEmpty()
        item_infoText_Empty = android.text.TextUtils.isEmpty(itemSubtitleText);
      if((dirtyFlags & 0x3L) != 0) {
        if(item_image_VISIBLE != 0) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(item_negativeButtonText_Empty_item_negativeButtonText_3) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(stringValueOfSubtitleREmpty) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(item_positiveButtonText_Empty_item_positiveButtonText_4) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(item_infoText_Empty) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }

            // item.negativeButtonText, or the default string when it is null
            coreResourcesRootRString = ((item_negativeButtonText_Empty_item_negativeButtonText_3) ? (itemNegativeButtonText) : (leftButton.getResources().getString(StringIds.no)));
            // item.positiveButtonText, or the default string when it is null
            coreResourcesRootRString4StringR = ((item_positiveButtonText_Empty_item_positiveButtonText_4) ? (itemPositiveButtonText) : (rightButton.getResources().getString(StringIds.yes)));
            // item.image != null ? VISIBLE : GONE
            item_image_VISIBLE = ((item_image_VISIBLE != 0) ? (View.GONE) : (View.VISIBLE));
            // item.titleText empty ? GONE : VISIBLE
            item_title_VISIBLE = ((stringValueOfSubtitleREmpty) ? (View.GONE) : (View.VISIBLE));
            // item.infoText empty ? GONE : VISIBLE
            item_infoText_VISIBLE = ((item_infoText_Empty) ? (View.GONE) : (View.VISIBLE));

        }
    // The title view receives infoText and uses infoText's emptiness for its visibility, while the
    // subtitle view receives titleText. The image's drawable is read only for the null test behind
    // its visibility. Example: titleText "Thanks", infoText "", image null, negativeButtonText
    // null, positiveButtonText "Rate". The image and title go GONE and the subtitle shows
    // "Thanks". The left button gets the StringIds.no string and the right one "Rate". The buttons
    // test only for null, so "" gives an empty label.
    if ((dirtyFlags & 0x3L) != 0) {
      this.image.setVisibility(item_image_VISIBLE);
      TextBindingAdapter.setText(this.title, itemSubtitleText);
      this.title.setVisibility(item_infoText_VISIBLE);
      TextBindingAdapter.setText(this.leftButton, coreResourcesRootRString);
      TextBindingAdapter.setText(this.rightButton, coreResourcesRootRString4StringR);
      TextBindingAdapter.setText(this.subtitle, stringValueOfSubtitleR);
      this.subtitle.setVisibility(item_title_VISIBLE);
    }
  }
}
