/*
 * Declares the abstract holder for a card layout bound to an
 * AppRatingDialogFragment.AppRatingResponse item. It keeps final references to an image view, two
 * text views and two buttons. The static inflate methods create the concrete binding through
 * ViewDataBinding.inflateInternal. That binding fills these fields through the protected
 * constructor and writes the response's values into them.
 */
package app.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.rating.AppRatingDialogFragment;
import app.rating.ItemIds;

public abstract class ItemCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Response whose image, texts and button labels drive the card. It is assigned through the
   * concrete binding's setItem and may be null.
   */
  @Bindable
  protected AppRatingDialogFragment.AppRatingResponse mItem;

  @NonNull
  public final AppCompatButton leftButton;

  @NonNull
  public final AppCompatButton rightButton;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * Callable only from subclasses, which pass views already located in the inflated hierarchy
   * along with the count of observable fields for the base class.
   */
  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, AppCompatTextView title, AppCompatButton leftButton,
      AppCompatButton rightButton, AppCompatTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.subtitle = subtitle;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes ItemIds.ITEM_ID_ONE as the layout to inflate. The root and attachToRoot arguments
    // behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, ItemIds.ITEM_ID_ONE, root, attachToRoot, component);
  }
}
