/*
 * Supplies themed Cast dialogs. This provider and CastManager.initRouteButton both install
 * CastDialogFactory, whose fragments build dialogs with the app's Cast styles. The controller
 * dialog recolors its area, title and close icon after its normal setup. The route chooser pauses
 * a VideoClipActivity's player each time it is dismissed.
 */
package de.br.mediathek.cast;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;
import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

import br.mediathek.R;

import de.br.mediathek.video.VideoClipActivity;

/**
 * Media route action provider that uses the app's themed cast dialogs.
 */

@Keep
public class MediaRouteActionProviderBRTheme extends MediaRouteActionProvider {

    public MediaRouteActionProviderBRTheme(Context context) {
        super(context);
        // Set in the constructor so every dialog this provider opens comes from CastDialogFactory.
        setDialogFactory(new CastDialogFactory());
    }

    /**
     * Package-private; only CastControllerDialogFragment creates it, passing the controller theme.
     */
    static class CastControllerDialog extends MediaRouteControllerDialog {

        CastControllerDialog(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The views are looked up only after super.onCreate has set up the dialog's content.
            // Each lookup skips quietly when a view is missing or of another type, keeping the
            // library's default look for that view.
            super.onCreate(savedInstanceState);

            View dialogArea = findViewById(R.id.mr_dialog_area);
            if (dialogArea != null) {
                dialogArea.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.beige));
            }

            View controlTitle = findViewById(R.id.mr_control_title);
            if (controlTitle != null && controlTitle instanceof TextView) {
                ((TextView) controlTitle).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }

            View closeButton = findViewById(R.id.mr_close);
            if (closeButton != null && closeButton instanceof ImageButton) {
                Drawable closeButtonDrawable = ((ImageButton) closeButton).getDrawable();
                // The close button may carry no drawable; the tint is then skipped.
                if (closeButtonDrawable != null) {
                    DrawableCompat.setTint(closeButtonDrawable, ContextCompat.getColor(getContext(), R.color.colorPrimary));
                }
            }
        }
    }

    public static class CastControllerDialogFragment extends MediaRouteControllerDialogFragment {

        @Override
        public MediaRouteControllerDialog onCreateControllerDialog(Context context, Bundle savedInstanceState) {
            return new CastControllerDialog(context, R.style.CastMediaControllerTheme);
        }
    }

    public static class CastRouteChooserFragment extends MediaRouteChooserDialogFragment {
        @Override
        public MediaRouteChooserDialog onCreateChooserDialog(Context context, Bundle savedInstanceState) {
            // Stock chooser dialog; only the theme differs.
            return new MediaRouteChooserDialog(context, R.style.CastRouteChooserTheme);
        }

        /**
         * Runs on every dismissal, whether or not a route was picked. The player is paused only if
         * the activity from getActivity() is a VideoClipActivity. A null or other activity is left alone.
         */
        @Override
        public void onDismiss(DialogInterface dialog) {
            // super runs first, so the fragment completes its own dismissal before the player is
            // paused.
            super.onDismiss(dialog);
            FragmentActivity activity = getActivity();
            if (activity instanceof VideoClipActivity) {
                ((VideoClipActivity) activity).pausePlayer();
            }
        }
    }

    /**
     * One source for both dialog kinds; each call returns a new fragment.
     */
    public static class CastDialogFactory extends MediaRouteDialogFactory {
        @Override
        public MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
            return new CastRouteChooserFragment();
        }

        @Override
        public MediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
            return new CastControllerDialogFragment();
        }
    }
}
