/*
 * Pushes a RatingConfig into the action bar views. setItem stores the item and marks it dirty,
 * requestRebind schedules executeBindings, and executeBindings reads each text once. It then picks
 * visibilities and button fallbacks and writes everything to the views. mDirtyFlags is shared
 * between the callers and the binding pass and is guarded by synchronizing on the binding. Bit 0x1
 * means the item changed and 0x2 means a full rebind; a pass writes to the views only when one of
 * them is set.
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
import rating.BR;
import app.rating.RatingConfig;
import rating.StringIds;

public class ActionBarBindingImpl extends ActionBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Root LinearLayout from slot 0 of the mapped bindings. It is kept here only so its tag can be
   * cleared.
   */
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending from construction. The constructor
   * then narrows it to 0x2 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActionBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine is the number of view slots: the root at index 0 and the eight named views at indices 1
    // to 8, each located by mapBindings.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActionBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of zero registers no observable fields, which is why onFieldChange can
    // return false. Index 1 is titleText and 2 is infoText. Indices 3 and 4 are the positive image
    // button and text, 5 and 6 the negative ones, and 7 and 8 the left and right buttons.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Clearing each view's tag removes the marker mapBindings used to find it, which leaves the
    // tag free for other use.
    this.infoText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.leftButton.setTag(null);
    this.rightButton.setTag(null);
    this.negativeImageButton.setTag(null);
    this.negativeTextView.setTag(null);
    this.positiveImageButton.setTag(null);
    this.positiveTextView.setTag(null);
    this.titleText.setTag(null);
    // Registers this binding on the root view so that DataBindingUtil.getBinding can look it up
    // later.
    setRootTag(root);
    // Forces a first full bind, so the views show their fallback state even before any item is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing because 0x2 alone already passes the 0x3 mask in executeBindings,
      // so a pending 0x1 adds nothing.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, whether an item change or a full invalidation, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((RatingConfig) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable RatingConfig Item) {
    this.mItem = Item;
    synchronized(this) {
      // ORing keeps an already pending 0x2, so a full rebind is never downgraded.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of this binding's own item property before the view update is scheduled.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes a snapshot and clears it under the lock. A setItem that arrives while the views are
    // being written then sets 0x1 again and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    java.lang.String coreResourcesRootRString = null;
    boolean item_title_Empty = false;
    int item_title_VISIBLE = 0;
    boolean item_positiveText_Empty = false;
    int item_positiveText_VISIBLE = 0;
    RatingConfig item = mItem;
    java.lang.String itemNegativeText = null;
    java.lang.String itemPositiveText = null;
    java.lang.String itemCommentHint = null;
    java.lang.String itemBottomText = null;
    java.lang.String stringValueOfTitleR = null;
    int item_negativeText_VISIBLE = 0;
    boolean item_negativeText_Empty = false;
    int item_commentHint_VISIBLE = 0;
    int item_bottomText_notNull = 0;
    int item_infoText_VISIBLE = 0;
    java.lang.String itemInfoText = null;


    // Either the item changed (0x1) or everything was invalidated (0x2). With neither bit set, the
    // method touches no view.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item every string stays null. TextUtils.isEmpty then returns true, so all
        // four text views go GONE and both buttons fall back to resource strings. The buttons test
        // only for null, so an empty neutralText or commentHint gives an empty label, not the
        // default.
        if (item != null) {
          // read item.getTitle()
          itemTitle = item.getTitle();
          // read item.getNegativeText()
          itemNegativeText = item.getNegativeText();
          // read item.getPositiveText()
          itemPositiveText = item.getPositiveText();
          // read item.getCommentHint()
          itemCommentHint = item.getCommentHint();
          // read item.getNeutralText()
          itemBottomText = item.getNeutralText();
          // read item.getDescription()
          itemInfoText = item.getDescription();
        }


        // read item.getTitle().isEmpty()
        item_title_Empty = android.text.TextUtils.isEmpty(itemTitle);
        // read item.getNegativeText().isEmpty()
        item_negativeText_Empty = android.text.TextUtils.isEmpty(itemNegativeText);
        // read item.getPositiveText().isEmpty()
        item_positiveText_Empty = android.text.TextUtils.isEmpty(itemPositiveText);
        // read item.getCommentHint() != null
        item_commentHint_VISIBLE = ((itemCommentHint) != (null)) ? 1 : 0;
        // read item.getNeutralText() != null
        item_bottomText_notNull = ((itemBottomText) != (null)) ? 1 : 0;
        // read item.getDescription().isEmpty()
        item_infoText_VISIBLE = android.text.TextUtils.isEmpty(itemInfoText) ? 1 : 0;
      if((dirtyFlags & 0x3L) != 0) {
        if(item_title_Empty) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(item_negativeText_Empty) {
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x1000L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(item_positiveText_Empty) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if( item_bottomText_notNull != 0 ) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(item_commentHint_VISIBLE != 0) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(item_infoText_VISIBLE != 0) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }

            // item.title empty ? GONE : VISIBLE
            item_title_VISIBLE = ((item_title_Empty) ? (View.GONE) : (View.VISIBLE));
            // item.negativeText empty ? GONE : VISIBLE
            item_negativeText_VISIBLE = ((item_negativeText_Empty) ? (View.GONE) : (View.VISIBLE));
            // item.positiveText empty ? GONE : VISIBLE
            item_positiveText_VISIBLE = ((item_positiveText_Empty) ? (View.GONE) : (View.VISIBLE));
            // item.infoText empty ? GONE : VISIBLE
            item_infoText_VISIBLE = ((item_infoText_VISIBLE != 0) ? (View.GONE) : (View.VISIBLE));
            // item.neutralText, or the default string when it is null
            stringValueOfTitleR = ((item_bottomText_notNull != 0) ? (itemBottomText) : (rightButton.getResources().getString(StringIds.yes)));
            // item.commentHint, or the default string when it is null
            coreResourcesRootRString = ((item_commentHint_VISIBLE != 0) ? (itemCommentHint) : (leftButton.getResources().getString(StringIds.no)));

        }
    // Example: title "Rate us", an empty description, commentHint null and neutralText "Later".
    // titleText is shown and infoText is GONE. The right button reads "Later" and the left button
    // gets the StringIds.no string.
    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapter.setText(this.infoText, itemInfoText);
      this.infoText.setVisibility(item_infoText_VISIBLE);
      TextBindingAdapter.setText(this.leftButton, coreResourcesRootRString);
      TextBindingAdapter.setText(this.rightButton, stringValueOfTitleR);
      TextBindingAdapter.setText(this.negativeTextView, itemNegativeText);
      this.negativeTextView.setVisibility(item_negativeText_VISIBLE);
      TextBindingAdapter.setText(this.positiveTextView, itemPositiveText);
      this.positiveTextView.setVisibility(item_positiveText_VISIBLE);
      TextBindingAdapter.setText(this.titleText, itemTitle);
      this.titleText.setVisibility(item_title_VISIBLE);
  // The image buttons get no text; their content descriptions reuse the negative and positive
  // texts. These are set only when getBuildSdkInt is at least 4.
  if (getBuildSdkInt() >= 4) {
      this.negativeImageButton.setContentDescription(itemNegativeText);
      this.positiveImageButton.setContentDescription(itemPositiveText);
      }  }
  }
}
