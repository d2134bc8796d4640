/*
 * Builds a confirm dialog whose title, message, optional icon and button labels are resource ids.
 * Each factory funnels into newInstanceFull, which stores the ids in the arguments bundle and sets
 * the listeners; onCreateDialog later reads the ids back to build an AlertDialog. The button
 * clicks are routed through onPositiveClick and onNegativeClick, which call the stored listeners.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;

import br.mediathek.R;

/**
 * Title, message and button ids travel in the bundle handed to setArguments. The listeners live only in
 * fields, not in that bundle.
 */
public class ConfirmDialogFragment extends DialogFragment {

    /**
     * Either listener may be null; the click handlers check before calling.
     */
    PositiveClickListener positiveListener;
    NegativeClickListener negativeListener;

    /**
     * The negative listener runs first, then the dialog is always dismissed.
     */
    private void onNegativeClick(DialogInterface dialog, int id) {
        if (negativeListener != null) {
            negativeListener.onClick();
        }

        dialog.dismiss();
    }

    /**
     * With a positive listener set, this method leaves dismissing to others; it dismisses only
     * when no listener is given.
     */
    private void onPositiveClick(DialogInterface dialog, int id) {
        if (positiveListener != null) {
            positiveListener.onClick();
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Passes -1 as the negative button id, so the dialog still shows a negative button labelled
     * with the cancel string.
     */
    public static ConfirmDialogFragment newInstance(int titleId, int messageId, int positiveBtnId,
                                                                                             final ConfirmDialogFragment.PositiveClickListener listener) {
        return newInstanceFull(titleId, null, messageId, positiveBtnId, listener, -1, null);
    }

    public static ConfirmDialogFragment newInstanceWithNegativeButton(int titleId,
                                                                      int messageId,
                                                                      int positiveBtnId,
                                                                      final ConfirmDialogFragment.PositiveClickListener positiveClickListener,
                                                                      int negativeBtnId) {
        return newInstanceFull(titleId, null, messageId, positiveBtnId, positiveClickListener, negativeBtnId, null);
    }

    public static ConfirmDialogFragment newInstanceWithListeners(int titleId, int messageId, int positiveBtnId,
                                                                 final ConfirmDialogFragment.PositiveClickListener positiveListener,
                                                                 int negativeBtnId,
                                                                 final ConfirmDialogFragment.NegativeClickListener negativeListener) {
        return newInstanceFull(titleId, null, messageId, positiveBtnId, positiveListener, negativeBtnId, negativeListener);
    }

    /**
     * A null iconId leaves the icon key out of the bundle.
     */
    public static ConfirmDialogFragment newInstanceFull(int titleId, Integer iconId,
                                                        int messageId, int positiveBtnId,
                                                        final ConfirmDialogFragment.PositiveClickListener positiveListener,
                                                        int negativeBtnId,
                                                        final ConfirmDialogFragment.NegativeClickListener negativeListener) {
        final ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();

        final Bundle bundle = new Bundle();

        if (iconId != null){
            bundle.putInt("EXTRA_KEY_ICON_ID", iconId);
        }

        bundle.putInt("EXTRA_KEY_TITLE_ID", titleId);
        bundle.putInt("EXTRA_KEY_MESSAGE_ID", messageId);
        bundle.putInt("EXTRA_KEY_POSITIVE_BTN_ID", positiveBtnId);
        bundle.putInt("EXTRA_KEY_MESSAGE_NEGATIVE_BTN_ID", negativeBtnId);
        dialogFragment.setArguments(bundle);
        dialogFragment.setPositiveListener(positiveListener);
        dialogFragment.setNegativeListener(negativeListener);

        return dialogFragment;
    }

    private void setNegativeListener(NegativeClickListener listener) {
        negativeListener = listener;
    }

    private void setPositiveListener(PositiveClickListener listener) {
        positiveListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Every value comes from getArguments(), so the fragment must be created through a factory
        // that sets the bundle.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());

        final int messageId = getArguments().getInt("EXTRA_KEY_MESSAGE_ID");
        final int titleId = getArguments().getInt("EXTRA_KEY_TITLE_ID");
        // -1 means no negative button text was given, fall back to "cancel"
        final int negativeBtnId = getArguments().getInt("EXTRA_KEY_MESSAGE_NEGATIVE_BTN_ID") == -1 ? R.string.title_btn_cancel : getArguments().getInt("EXTRA_KEY_MESSAGE_NEGATIVE_BTN_ID");
        final int positiveBtnId = getArguments().getInt("EXTRA_KEY_POSITIVE_BTN_ID");

        AppCompatImageView imageView = null;

        // An absent icon key reads as 0, which fails the check below, so no image view is made and
        // setView gets null. For example, newInstance passes a null icon, so its dialog has no
        // icon.
        final int iconResid = getArguments().getInt("EXTRA_KEY_ICON_ID");
        if (iconResid > 0)
        {
            imageView = new AppCompatImageView(getContext());
            imageView.setImageResource(iconResid);
            imageView.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Both buttons are always added; the negative label falls back to cancel when -1 was
        // passed.
        return builder
                .setTitle(titleId)
                .setView(imageView)
                .setMessage(messageId)
                .setNegativeButton(negativeBtnId, (dialog1, buttonId) -> onNegativeClick(dialog1, buttonId))
                .setPositiveButton(positiveBtnId, (dialog1, buttonId) -> onPositiveClick(dialog1, buttonId))
                .create();
    }

    public interface NegativeClickListener {
        void onClick();
    }

    public interface PositiveClickListener {
        void onClick();
    }
}
