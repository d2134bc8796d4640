/*
 * Change-password form: the current password is typed into inputField, and a nested
 * PasswordFragment supplies and validates the new one. Submitting creates a PasswordController,
 * starts the change and binds the controller's state to the layout. A one-shot callback then waits
 * for a result and finishes the activity on success.
 */
package app.preferences;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;

import app.databinding.DialogInputBinding;
import app.security.OperationResult;

import de.br.mediathek.auth.login.PasswordController;
import de.br.mediathek.authentication.PasswordFragment;
import de.br.mediathek.widget.TextInputFieldView;

import errors.WrongPasswordException;

/**
 * Implements the change password form.
 */
public class EditPasswordFragment extends Fragment {
    DialogInputBinding binding;

    /**
     * Returns false and shows the required-field error when the current-password field is empty.
     */
    private boolean isPasswordFilled() {
        boolean isValid = !TextUtils.isEmpty(binding.inputField.getText());
        if (!isValid) {
            binding.inputField.setErrorText(br.mediathek.R.string.error_field_is_required);
        }

        return isValid;
    }

    private void onSubmitClicked(String username, View v) {
        // Clears any earlier error first, so only the messages from this attempt remain.
        binding.inputField.setErrorText(null);
        // Evaluated before the nested validation, so the empty-field error still shows when the
        // new passwords are also invalid.
        boolean filledPassword = isPasswordFilled();

        if (getParentFragmentManager() != null) {
            PasswordFragment fragment = (PasswordFragment)getChildFragmentManager().findFragmentById(br.mediathek.R.id.fragmentPassword);
            if (fragment != null && fragment.validatePasswords()) {
                // The request is sent only when the new passwords validate and the current
                // password is filled.
                if (filledPassword) {
                    // Each submit builds a new controller, with its own state object and its own
                    // callback.
                    PasswordController controller = new PasswordController(getContext());
                    controller.changePassword(username, binding.inputField.getText(), fragment.getPassword());

                    OperationResult loginState = controller.getLoginState();
                    binding.setViewModel(loginState);
                    loginState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(Observable observable, int i) {
                            OperationResult loginStateVar = (OperationResult)observable;
                            Boolean success = loginStateVar.getSuccess();
                            // Changes are ignored while success is still null. Once it is set, the
                            // callback removes itself, so a failure leaves the form open for
                            // another attempt.
                            if (success != null) {
                                if (success && getActivity() != null) {
                                    getActivity().finish();
                                }

                                loginStateVar.removeOnPropertyChangedCallback(this);
                            }
                        }
                    });
                }
            }
        }
    }

    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    /**
     * Instantiates the fragment for password change.
     *
     * @param username the label of the app user
     */
    public static EditPasswordFragment newInstance(String username) {
        EditPasswordFragment fragment = new EditPasswordFragment();
        Bundle args = new Bundle();
        args.putString("de.br.mediathek.settings.EditPasswordFragment.EXTRA_KEY_USERNAME", username);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Binding adapter for the exception attribute: only a wrong-password error sets text on the
     * field, while other exceptions and null leave it unchanged.
     */
    @BindingAdapter("exception")
    public static void setExceptionError(TextInputFieldView inputField, Exception exception) {
        if (exception instanceof WrongPasswordException) {
            inputField.setErrorText(br.mediathek.R.string.error_text_wrong_password);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            getActivity().setTitle(br.mediathek.R.string.title_pref_edit_password_fragment);
        }

        binding = DataBindingUtil.inflate(inflater, br.mediathek.R.layout.settings_edit_password_fragment, container, false);
        // The username is null when no arguments were set; the submit listener below captures it
        // as it is.
        String username = getArguments() != null ? getArguments().getString("de.br.mediathek.settings.EditPasswordFragment.EXTRA_KEY_USERNAME") : null;

        if (binding == null) {
            return null;
        }

        binding.confirmButton.setOnClickListener((v) -> onSubmitClicked(username, v));
        // 8 = underline text flag
        binding.errorView.setPaintFlags(binding.errorView.getPaintFlags() | 8);
        // Tapping the underlined error text behaves like back navigation.
        binding.errorView.setOnClickListener((v) -> onBackClicked(v));

        return binding.getRoot();
    }
}
