// Stand-in for androidx.databinding.adapters.Converters (databinding-adapters, not served on
// Maven Central): the colour-to-drawable conversion the bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

import androidx.databinding.BindingConversion;

public class Converters {
    @BindingConversion
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
