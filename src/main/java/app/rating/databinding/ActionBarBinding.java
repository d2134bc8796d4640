/*
 * Declares the abstract holder for a data-bound action bar layout. It keeps final references to
 * eight AppCompat views: four text views, two buttons and two image buttons. It also holds a
 * bindable RatingConfig item. The static inflate methods go through
 * ViewDataBinding.inflateInternal, which builds the concrete subclass. That subclass fills these
 * fields through the protected constructor and writes the item's values into the views.
 */
package app.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.rating.ItemIds;
import app.rating.RatingConfig;

public abstract class ActionBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatButton leftButton;

  @NonNull
  public final AppCompatButton rightButton;

  @NonNull
  public final AppCompatImageButton negativeImageButton;

  /**
   * Item whose texts drive every view in the layout. The concrete binding assigns it in setItem;
   * while it is null, all texts are treated as null.
   */
  @Bindable
  protected RatingConfig mItem;

  @NonNull
  public final AppCompatTextView negativeTextView;

  @NonNull
  public final AppCompatImageButton positiveImageButton;

  @NonNull
  public final AppCompatTextView positiveTextView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Callable only from subclasses. The view arguments arrive already located in the inflated
   * hierarchy, and the local field count tells the base class how many observable fields it must
   * watch.
   */
  protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView infoText, AppCompatButton leftButton, AppCompatButton rightButton,
      AppCompatImageButton negativeImageButton, AppCompatTextView negativeTextView,
      AppCompatImageButton positiveImageButton, AppCompatTextView positiveTextView,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.negativeImageButton = negativeImageButton;
    this.negativeTextView = negativeTextView;
    this.positiveImageButton = positiveImageButton;
    this.positiveTextView = positiveTextView;
    this.titleText = titleText;
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil, so callers without a
    // custom component can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes ItemIds.ITEM_ID_THREE as the layout to inflate. The root and attachToRoot arguments
    // behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActionBarBinding>inflateInternal(inflater, ItemIds.ITEM_ID_THREE, root, attachToRoot, component);
  }
}
