/*
 * Tells the user that incognito mode was turned off and offers an OK button and a button that
 * opens settings. The title and message ids travel in the arguments bundle set by newInstance and
 * are read back in onCreateDialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import br.mediathek.R;
import de.br.mediathek.AppNavigator;

public class IncognitoDeactivatedDialog extends DialogFragment {

    /**
     * The dialog is dismissed before navigating; the "scroll_to_incognito" key is passed to the
     * settings screen.
     */
    private void onOpenSettingsClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppNavigator.openSettings(getContext(), "scroll_to_incognito", null);
    }

    /**
     * Static since it needs nothing from the fragment; it only closes the dialog.
     */
    private static void onOkClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static IncognitoDeactivatedDialog newInstance(int titleId, int messageId) {
        IncognitoDeactivatedDialog dialogFragment = new IncognitoDeactivatedDialog();

        Bundle bundle = new Bundle();
        bundle.putInt("title", titleId);
        bundle.putInt("message", messageId);

        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    /**
     * Does nothing when the manager is null. The title is always the fixed incognito string, so
     * only the message varies.
     */
    public static void showDialog(FragmentManager manager, int messageId) {
        if (manager != null) {
            newInstance(R.string.incognito_active_alert_dilaog, messageId).show(manager, "IncognitoDeactiveDialog");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int titleId = getArguments().getInt("title");
        final int messageId = getArguments().getInt("message");

        // The settings action is the neutral button and OK is the positive button, styled with
        // AlertDialogStyle.
        return new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle)
                .setTitle(titleId)
                .setMessage(messageId)
                .setNeutralButton(R.string.open_settings_alert_dialog_button, (dialog, which) -> onOpenSettingsClick(dialog, which))
                .setPositiveButton(R.string.title_btn_ok, (dialog, which) -> onOkClick(dialog, which))
                .create();
    }
}
