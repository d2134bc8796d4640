/*
 * Declares the abstract holder for a rating layout bound to a RatingConfig. It keeps final
 * references to two text views, two buttons and a rating bar. The static inflate methods build the
 * concrete binding through ViewDataBinding.inflateInternal. That binding fills these fields
 * through the protected constructor and writes the config's values into them.
 */
package app.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.rating.ItemIds;
import app.rating.RatingConfig;

public abstract class RatingItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatButton leftButton;

  @NonNull
  public final AppCompatButton rightButton;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * Config whose title, description, threshold and button texts drive the layout. It is assigned
   * by the concrete binding's setItem and may be null.
   */
  @Bindable
  protected RatingConfig mItem;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Callable only from subclasses. The views are passed already located, together with the
   * observable field count for the base class.
   */
  protected RatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView infoText, AppCompatButton leftButton, AppCompatButton rightButton,
      AppCompatRatingBar ratingBar, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes ItemIds.ITEM_ID_TWO as the layout to inflate. The root and attachToRoot arguments
    // behave as in LayoutInflater.inflate.
    return ViewDataBinding.<RatingItemBinding>inflateInternal(inflater, ItemIds.ITEM_ID_TWO, root, attachToRoot, component);
  }
}
