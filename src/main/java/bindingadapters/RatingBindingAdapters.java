/*
 * Binds a float rating to a RatingBar.
 */
package bindingadapters;

import android.widget.RatingBar;

import androidx.databinding.BindingAdapter;

/**
 * The app's adapter for "android:rating".
 */
public class RatingBindingAdapters {
    @BindingAdapter("android:rating")
    public static void setRating(RatingBar view, float rating) {
        // When the bar already shows this value, setRating is skipped.
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}
