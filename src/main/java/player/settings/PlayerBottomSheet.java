package player.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import br.mediathek.R;

import de.br.mediathek.video.VideoClipActivity;

/**
 * Bottom sheet that opens fully expanded. When it closes, the player re-applies immersive mode if the
 * host is a VideoClipActivity.
 */
public class PlayerBottomSheet extends BottomSheetDialogFragment {

    /**
     * The sheet view lookup can return null. In that case the sheet keeps its default state.
     */
    private static void expandBottomSheet(DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;

        View bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheetInternal != null) {
            BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Expansion is tied to the show event, so it happens each time the dialog is shown.
        dialog.setOnShowListener(shownDialog -> expandBottomSheet(shownDialog));
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        FragmentActivity activity = getActivity();
        // Any other host is left alone. This runs on every dismissal, whichever option was picked.
        if (activity instanceof VideoClipActivity) {
            ((VideoClipActivity) activity).pausePlayer();
        }
    }
}
