/*
 * Shows a title and message with one OK button. The factories store the title as a resource id and
 * the message as either an id or literal text, and onCreateDialog turns them into strings.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import br.mediathek.R;

public class MessageDialog extends DialogFragment {

    private static void onOkClick(DialogInterface dialog, int buttonId) {
        dialog.dismiss();
    }

    public static MessageDialog newInstance(int titleId, int messageId) {
        MessageDialog dialogFragment = new MessageDialog();

        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_KEY_INT_TITLE", titleId);
        bundle.putInt("EXTRA_KEY_INT_MESSAGE", messageId);

        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    /**
     * Stores the message as text, which onCreateDialog prefers over any message id.
     */
    public static MessageDialog newInstanceWithText(int titleId, String message) {
        MessageDialog dialogFragment = new MessageDialog();

        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_KEY_INT_TITLE", titleId);
        bundle.putString("EXTRA_KEY_STRING_MESSAGE", message);

        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A title string key is checked first, and only when it is absent is the title id
        // resolved.
        String title = getArguments().getString("EXTRA_KEY_STRING_TITLE");

        if (title == null)
        {
            final int titleId = getArguments().getInt("EXTRA_KEY_INT_TITLE");
            // An id of 0 gives an empty string rather than a resource lookup, so a missing key
            // yields a blank title.
            title = titleId == 0 ? "" : getResources().getString(titleId);
        }

        // For example, newInstanceWithText(t, "Hi") finds "Hi" here and skips the id, while
        // newInstance(t, 0) finds no string, reads id 0 and shows an empty message.
        String message = getArguments().getString("EXTRA_KEY_STRING_MESSAGE");

        if (message == null)
        {
            final int messageId = getArguments().getInt("EXTRA_KEY_INT_MESSAGE");
            message = messageId == 0 ? "" : getResources().getString(messageId);
        }

        // OK only dismisses; no result is passed back to the caller.
        return new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.title_btn_ok, (dialog, buttonId) -> onOkClick(dialog, buttonId))
                .create();
    }
}
