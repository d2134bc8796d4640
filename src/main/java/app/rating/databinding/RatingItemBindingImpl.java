/*
 * Pushes a RatingConfig into the rating layout. setItem stores the config and sets bit 0x1,
 * invalidateAll sets 0x2, and requestRebind schedules executeBindings. executeBindings snapshots
 * and clears the bits under the binding's lock, reads the config once, and derives visibilities,
 * button labels and the rating. It then writes them to the views. Views are mapped by index: 1 is
 * titleText, 2 is infoText, 3 is the rating bar, 4 is the left button and 5 is the right button.
 */
package app.rating.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.RatingBindingAdapters;
import bindingadapters.TextBindingAdapter;
import rating.BR;
import app.rating.RatingConfig;
import rating.StringIds;

public class RatingItemBindingImpl extends RatingItemBinding {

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
   * All bits set marks the binding pending from construction until invalidateAll narrows this to
   * 0x2.
   */
  private long mDirtyFlags = -1L;

  public RatingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five named views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RatingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatRatingBar) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.infoText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.leftButton.setTag(null);
    this.rightButton.setTag(null);
    this.ratingBar.setTag(null);
    this.titleText.setTag(null);
    // Registers this binding on the root so DataBindingUtil.getBinding can find it.
    setRootTag(root);
    // Runs an initial full bind, so the fallback labels appear before any config is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x2 outright because it alone passes the 0x3 mask in executeBindings.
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
    // Returns true only for BR.item. A non-RatingConfig value there throws ClassCastException.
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
      // ORing keeps any pending full rebind.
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
    // Clearing under the same lock lets a setItem during this pass re-mark 0x1 and schedule a new
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    java.lang.String coreResourcesRootRString = null;
    java.lang.String stringValueOfSubtitleR = null;
    java.lang.String itemCommentHint = null;
    RatingConfig item = mItem;
    boolean item_title_Empty = false;
    float item_ratingThreshold = 0.0F;
    boolean item_commentHint_Empty_item_commentHint_2 = false;
    boolean item_neutralText_notNull = false;
    int item_infoText_VISIBLE = 0;
    int item_title_VISIBLE = 0;
    java.lang.String itemInfoText = null;


    // Runs only when the config changed (0x1) or everything was invalidated (0x2).
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null config, item_ratingThreshold stays 0.0F, so the rating bar is set to zero.
        // Both text views go GONE, and the buttons fall back to the StringIds.yes and StringIds.no
        // strings.
        if (item != null) {
          // read item.getTitle()
          itemTitle = item.getTitle();
          // read item.getRatingThreshold()
          item_ratingThreshold = item.getRatingThreshold();
          // read item.getCommentHint()
          itemCommentHint = item.getCommentHint();
          // read item.getNeutralText()
          stringValueOfSubtitleR = item.getNeutralText();
          // read item.getDescription()
          itemInfoText = item.getDescription();
        }


        // read item.getTitle().isEmpty()
        item_title_Empty = android.text.TextUtils.isEmpty(itemTitle);
        // read item.getCommentHint() != null
        item_commentHint_Empty_item_commentHint_2 = ((itemCommentHint) != (null));
        // read item.getNeutralText() != null
        item_neutralText_notNull = ((stringValueOfSubtitleR) != (null));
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
        if(item_commentHint_Empty_item_commentHint_2) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(item_neutralText_notNull) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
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
            // item.neutralText, or the default string when it is null
            coreResourcesRootRString = ((item_neutralText_notNull) ? (stringValueOfSubtitleR) : (rightButton.getResources().getString(StringIds.yes)));
            // item.commentHint, or the default string when it is null
            stringValueOfSubtitleR = ((item_commentHint_Empty_item_commentHint_2) ? (itemCommentHint) : (leftButton.getResources().getString(StringIds.no)));
            // item.infoText empty ? GONE : VISIBLE
            item_infoText_VISIBLE = ((item_infoText_VISIBLE != 0) ? (View.GONE) : (View.VISIBLE));

        }
    // stringValueOfSubtitleR first holds neutralText and is copied into coreResourcesRootRString
    // for the right button. Only then is it reused for the left button's commentHint text.
    // Swapping those two assignments would put the left label on both buttons. Example:
    // neutralText null and commentHint "Tell us more" give the StringIds.yes string on the right
    // and "Tell us more" on the left. The rating bar shows the config's ratingThreshold.
    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapter.setText(this.infoText, itemInfoText);
      this.infoText.setVisibility(item_infoText_VISIBLE);
      TextBindingAdapter.setText(this.leftButton, stringValueOfSubtitleR);
      TextBindingAdapter.setText(this.rightButton, coreResourcesRootRString);
      RatingBindingAdapters.setRating(this.ratingBar, item_ratingThreshold);
      TextBindingAdapter.setText(this.titleText, itemTitle);
      this.titleText.setVisibility(item_title_VISIBLE);
    }
  }
}
