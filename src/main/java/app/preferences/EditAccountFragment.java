/*
 * Shows the current user's account settings and drives account deletion. The footer opens the
 * password settings, and the header opens a password-confirm dialog whose confirmed password goes
 * to AccountManager.deleteAccount. The outcome arrives through a property callback on the shared
 * account state, which is registered while the fragment is active. On success it logs out and
 * finishes the activity with RESULT_OK plus the deletion flag and date. On failure it shows an
 * error dialog whose retry button reopens the delete dialog.
 */
package app.preferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;

import account.AccountManager;

import app.dialogs.ConfirmDialogFragment;
import app.databinding.ClipListItemBinding;
import app.security.OperationResult;

import de.br.mediathek.AppNavigator;

import errors.WrongPasswordException;

import profile.DeleteProfileDialog;

import tracking.AuthUtil;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Presents account settings of the current user and provides a possibility to change
 * his password or delete the account.
 */
public class EditAccountFragment extends Fragment implements DeleteProfileDialog.DeleteProfileListener {
    ClipListItemBinding binding;

    /**
     * Created once in onCreate, before onCreateView first registers it, so each add and remove
     * call refers to the same object.
     */
    private Observable.OnPropertyChangedCallback propertyCallback;

    /**
     * Handles account state changes. If the account has been deleted, this method
     * finishes the activity with RESULT_OK and data saying that the account has
     * been deleted.
     *
     * @param loginState the account state.
     * @param propertyId the identifier of property changed
     */
    private synchronized void onAccountStateChanged(OperationResult loginState, int propertyId) {
        // Success is a nullable Boolean: null means there is no outcome yet, and neither branch
        // below acts on it.
        Boolean success = loginState.getSuccess();
        if (success != null && success) {
            Intent data = new Intent();
            data.putExtra("is_account_deleted", true);
            // The state's message is passed back to the caller as the deletion date.
            data.putExtra("account_deletion_date", loginState.getMessage());

            // Unregistered first, so this handler receives no further state changes once deletion
            // has succeeded.
            AccountManager.getInstance(getContext()).getAccountState().removeOnPropertyChangedCallback(propertyCallback);
            AuthUtil.logout(getContext());
            Activity activity = getActivity();
            // If the fragment is already detached, the logout still happens but no result is set
            // and nothing is finished.
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        }

        // A dialog appears only when success is false, isFailed is true and an error is present.
        // The exception type then picks the title and message.
        if (success != null && !success && loginState.isFailed()) {
            Exception e = loginState.getError();
            if (e != null) {
                if (e instanceof WrongPasswordException) {
                    showErrorDialog(br.mediathek.R.string.title_wrong_password, br.mediathek.R.string.error_delete_account_wrong_password);
                } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                    showErrorDialog(br.mediathek.R.string.title_network_problem, br.mediathek.R.string.error_message_check_network);
                } else {
                    showErrorDialog(br.mediathek.R.string.title_error, br.mediathek.R.string.error_delete_account_something_wrong);
                }
            }
        }
    }

    private static void onEditPasswordClicked(View v) {
        AppNavigator.openSettings(v.getContext(), "edit_password", null);
    }

    private void onDeleteProfileClicked(View v) {
        showDeleteDialog();
    }

    /**
     * Instantiates {@link EditAccountFragment} instance.
     *
     * @param username the label of the user in the app
     */
    public static EditAccountFragment newInstance(String username) {
        // The username is kept in the arguments so that onCreateView can read it into actionText,
        // also after the fragment is recreated.
        EditAccountFragment fragment = new EditAccountFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_KEY_USERNAME", username);
        fragment.setArguments(args);

        return fragment;
    }

    private void showErrorDialog(int title, int message) {
        // Reuses a dialog already attached under this tag and shows it only when it is not yet
        // added, so repeated failures do not stack several dialogs.
        ConfirmDialogFragment errorDialog = (ConfirmDialogFragment) getChildFragmentManager().findFragmentByTag("ConfirmDialog");
        if (errorDialog == null) {
            errorDialog =
                    ConfirmDialogFragment.newInstance(
                            title,
                            message,
                            br.mediathek.R.string.title_btn_retry_again,
                            () -> showDeleteDialog());
        }

        if (!errorDialog.isAdded() && !errorDialog.isVisible()) {
            errorDialog.show(getChildFragmentManager(), "ConfirmDialog");
        }
    }

    private void showDeleteDialog() {
        // The same reuse-by-tag pattern as the error dialog. The listener is set on a newly
        // created dialog so that a confirmed password reaches onPasswordConfirmed.
        DeleteProfileDialog dialog = (DeleteProfileDialog)getChildFragmentManager().findFragmentByTag("ProfileDeleteDialog");
        if (dialog == null) {
            dialog = new DeleteProfileDialog();
            dialog.setListener(this);
        }

        if (!dialog.isAdded() && !dialog.isVisible()) {
            dialog.show(getChildFragmentManager(), "ProfileDeleteDialog");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        propertyCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The observable is cast to OperationResult, so this callback must only be
                // registered on the account state.
                onAccountStateChanged(((OperationResult)observable), i);
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(br.mediathek.R.string.title_pref_edit_account_fragment);
        binding = DataBindingUtil.inflate(inflater, br.mediathek.R.layout.settings_edit_account_fragment, container, false);

        if (getArguments() != null) {
            binding.actionText.setText(getArguments().getString("EXTRA_KEY_USERNAME"));
        }

        binding.footerLayout.setOnClickListener((v) -> onEditPasswordClicked(v));
        binding.headerLayout.setOnClickListener((v) -> onDeleteProfileClicked(v));
        // The layout's view model is the same shared account state that the callback below
        // observes.
        binding.setViewModel(AccountManager.getInstance(getActivity()).getAccountState());

        // The same callback instance is removed in onPause and after a successful deletion, and added
        // again in onResume.
        AccountManager.getInstance(getContext()).getAccountState().addOnPropertyChangedCallback(propertyCallback);

        return binding.getRoot();
    }

    @Override
    public void onPasswordConfirmed(String pwd) {
        // Nothing is returned here; the outcome is handled in onAccountStateChanged once the
        // account state changes.
        AccountManager.getInstance(getContext()).deleteAccount(pwd);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Observation stops while the fragment is paused, so no dialog is shown and no finish
        // happens in the background.
        AccountManager.getInstance(getContext()).getAccountState().removeOnPropertyChangedCallback(propertyCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        AccountManager.getInstance(getContext()).getAccountState().addOnPropertyChangedCallback(propertyCallback);
    }
}
