/*
 * Shows an alert with a title, a message and a password field from a data-binding layout; the
 * delete button hands the field's text to the listener given to setListener, and cancel only
 * closes the dialog.
 */
package profile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import br.mediathek.R;

import app.databinding.TextInputBinding;

/**
 * Asks for the current password before the account is deleted. The listener gets the typed
 * password when the delete button is pressed.
 */
public class DeleteProfileDialog extends DialogFragment {

    /**
     * Kept only in this instance, not in the arguments, so a dialog the system recreates has no
     * listener until setListener is called again, and until then the delete button does nothing.
     */
    private DeleteProfileListener listener;

    public void setListener(DeleteProfileListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent, because the AlertDialog is what hosts the view.
        TextInputBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.settings_delete_profile_dialog, null, false);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.title_delete_profile_dialog)
                .setMessage(R.string.message_delete_profile_dialog)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.btn_delete_profile_dialog, (dialog, which) -> {
                    if (listener != null) {
                        listener.onPasswordConfirmed(binding.inputField.getText());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public interface DeleteProfileListener {
        void onPasswordConfirmed(String pwd);
    }
}
