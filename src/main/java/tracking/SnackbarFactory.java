/*
 * Builds a Snackbar with white message and action text, an optional background color, and one
 * action.
 */
package tracking;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import br.mediathek.R;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarFactory {

    public static Snackbar makeSnackbar(View container, @ColorRes int sbClrRes, String msg, String cancelMsg, int duration, View.OnClickListener clickListener) {

        Snackbar sb = Snackbar.make(container, msg, duration);
        View snackbarView = sb.getView();

        // A color resource id of 0 or less leaves the default background, so callers can pass 0 to
        // skip it.
        if (sbClrRes > 0) {
            int sbClr = ContextCompat.getColor(container.getContext(), sbClrRes);
            snackbarView.setBackgroundColor(sbClr);
        }

        // R.id.snackbar_text is the message TextView inside the material Snackbar layout.
        TextView tv = snackbarView.findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);

        sb.setAction(cancelMsg, clickListener);
        sb.setActionTextColor(Color.WHITE);
        return sb;
    }
}
