package bindingadapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * The app's adapters for a view's background drawable.
 */
public class BackgroundBindingAdapter {
    @BindingAdapter("android:background")
    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    /** Shows the placeholder behind the view's content. */
    @BindingAdapter("placeholder")
    public static void applyBackground(View view, Drawable placeholder) {
        view.setBackground(placeholder);
    }
}
