package tracking;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtils {

    /**
     * Converts dp to the usual pixel representation for specified display.
     *
     * @param ctx the {@code Context}
     * @return the converted value
     */
    public static float dpToPx(final Context ctx, float dp) {
        final DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        // For example, 16 dp at density 2.0 is 32 px. The result is not rounded.
        float px = dp * metrics.density;
        return px;
    }
}
