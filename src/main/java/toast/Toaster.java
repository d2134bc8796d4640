package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Builds the app's toasts. The caller shows the returned toast.
 */
public final class Toaster {

    private Toaster() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast create(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }
}
