/*
 * Shows an email and password form and starts a login on the session controller once both fields
 * are filled. The controller's login state is bound to the layout as its view model and is also
 * observed. A successful result becomes onLoginSucceeded. Three error types become field messages,
 * and any other error goes up as onAuthError. The email field starts from the arguments or,
 * failing that, from the last stored user name, and typed text is carried across recreation in the
 * saved-state bundle.
 */
package app.login.ui;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import br.mediathek.R;

import de.br.mediathek.auth.login.SessionController;
import de.br.mediathek.common.ParentListenerFragment;
import de.br.mediathek.widget.TextInputFieldView;

import errors.IncorrectLoginException;
import errors.UserNotFoundException;
import errors.WrongPasswordException;

import account.AccountManager;

import tracking.AnalyticsTracker;
import tracking.AuthUtil;

import app.analytics2.AnalyticsEvent;
import app.databinding.TextInputBinding2;
import app.security.OperationResult;

/**
 * Email and password login form. It reports the outcome of SessionController.login to its
 * LoginFormListener through a callback on the login state, added in onResume and removed in onStop.
 */
public class LoginFormFragment extends ParentListenerFragment<LoginFormListener>
{
    /**
     * Key shared by the email argument from newInstance and the saved email text in
     * onSaveInstanceState.
     */
    private final static String EXTRA_KEY_EMAIL = "EXTRA_KEY_EMAIL";
    /**
     * Saved-state key for the password text, written in onSaveInstanceState and read back in
     * onViewStateRestored.
     */
    private final static String EXTRA_PASSWORD = "EXTRA_PASSWORD";

    /**
     * Assigned in onCreateView; most handlers check it for null before touching the fields.
     */
    TextInputBinding2 binding;

    private SessionController authManager;
    /**
     * Built once in onCreate and fired for every property change of the login state, not only for
     * the final result, so it filters by success, loading and error itself.
     */
    private Observable.OnPropertyChangedCallback authStateCallback;

    public LoginFormFragment()
    {
        super(LoginFormListener.class);
    }

    /**
     * Takes the session controller from AccountManager; onCreate calls it, and it is called again
     * at click time if the controller is still null.
     */
    private void initAuthManager(Context context)
    {
        authManager = AccountManager.getSessionController(context);
    }

    /**
     * Checks each field for emptiness and gives every empty one the required-field error, so both
     * messages can show at once. With no binding it returns true because there is nothing to
     * check.
     */
    private boolean validateInputs()
    {
        boolean valid = true;
        if (binding != null)
        {
            if (TextUtils.isEmpty(binding.firstInputField.getText()))
            {
                valid = false;
                binding.firstInputField.setErrorText(R.string.error_field_is_required);
            }

            if (TextUtils.isEmpty(binding.secondInputField.getText()))
            {
                valid = false;
                binding.secondInputField.setErrorText(R.string.error_field_is_required);
            }
        }

        return valid;
    }

    /**
     * Login starts only when both fields are non-empty; its result is handled in
     * authStateCallback, not from this call.
     */
    private void onLoginClicked(View button)
    {
        if (binding != null)
        {
            // Falls back to the button's context if no controller was obtained in onCreate.
            if (authManager == null)
            {
                initAuthManager(button.getContext());
            }

            if (validateInputs())
            {
                authManager.login(binding.firstInputField.getText(), binding.secondInputField.getText());
            }
        }
    }

    /**
     * Passes whatever is typed in the email field, possibly empty, so the recovery screen can
     * prefill it.
     */
    private void onForgotPasswordClicked(View textView)
    {
        if (getParentListener() != null && binding != null)
        {
            getParentListener().onRecoverPasswordRequested(binding.firstInputField.getText());
        }
    }

    /**
     * The email is stored in the arguments; onCreateView reads it from there to prefill the field.
     */
    public static LoginFormFragment newInstance(String email)
    {
        LoginFormFragment fragment = new LoginFormFragment();
        Bundle b = new Bundle();
        b.putString(EXTRA_KEY_EMAIL, email);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);

        // Runs after onCreateView, so the restored email and password overwrite the value set
        // there from the arguments or the last user name.
        if (savedInstanceState != null)
        {
            if (binding != null)
            {
                binding.firstInputField.setText(savedInstanceState.getString(EXTRA_KEY_EMAIL));
                binding.secondInputField.setText(savedInstanceState.getString(EXTRA_PASSWORD));
            }
        }
    }

    /**
     * Lets the host prefill the email; does nothing until the view exists.
     */
    public void setEmail(String email)
    {
        if (binding != null)
        {
            binding.firstInputField.setText(email);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        authStateCallback = new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable observable, int i)
            {
                OperationResult operationResult = (OperationResult) observable;
                Boolean success = operationResult.getSuccess();
                // Success needs a non-null true flag and a finished load. For example, success
                // true while loading is still set is ignored until a later change clears loading.
                if (success != null && !operationResult.isLoading() && success)
                {
                    // Tracks a login-success event and reports the typed email as the user name;
                    // skipped when no parent listener or view is present.
                    if (getParentListener() != null && binding != null)
                    {
                        AnalyticsTracker.trackEvent(AnalyticsEvent.FIREBASE_LOGIN_SUCCESSFUL, null, null, null);
                        getParentListener().onLoginSucceeded(binding.firstInputField.getText());
                    }
                }
                else if (operationResult.isFailed() && !operationResult.isLoading() && operationResult.getError() != null)
                {
                    // A failure counts only when loading has finished and an error object exists;
                    // the error's class chooses which field shows a message.
                    if (getParentListener() != null && binding != null)
                    {
                        //error
                        if (operationResult.getError() instanceof IncorrectLoginException)
                        {
                            // Invalid credentials put the text under the password field and only
                            // flag the email field, without a message of its own.
                            showFieldError(binding.secondInputField, R.string.error_text_invalid_credentials);
                            binding.firstInputField.setError(true);
                        }
                        else if (operationResult.getError() instanceof UserNotFoundException)
                        {
                            showFieldError(binding.firstInputField, R.string.error_text_user_not_found);
                        }
                        else if (operationResult.getError() instanceof WrongPasswordException)
                        {
                            showFieldError(binding.secondInputField, R.string.error_text_wrong_password);
                        }
                        else
                        {
                            // Any other error type leaves the form and lets the host show its
                            // error screen.
                            getParentListener().onAuthError();
                        }
                    }
                }
            }
        };

        // onCreateView binds authManager's login state, so authManager must be set before the view is
        // created.
        initAuthManager(getActivity());
    }

    /**
     * Skips a null field view instead of failing.
     */
    private static void showFieldError(TextInputFieldView textView, int errorText)
    {
        if (textView != null)
        {
            textView.setErrorText(errorText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The binding is kept for the whole view lifetime; the handlers and callbacks read the
        // fields through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.login_form_fragment, container, false);

        View rootView;

        rootView = binding != null ? binding.getRoot() : null;

        // The layout observes the login state directly, so it needs the controller that onCreate
        // obtained.
        binding.setViewModel(authManager.getLoginState());
        binding.borderButton.setOnClickListener(v -> onLoginClicked(v));

        String email = null;

        // An email argument wins; otherwise the last stored user name is used. For example, the
        // host's showLoginForm(null) falls through to the stored name.
        if (getArguments() != null && getArguments().getString(EXTRA_KEY_EMAIL) != null)
        {
            email = getArguments().getString(EXTRA_KEY_EMAIL);
        }
        else
        {
            email = AuthUtil.getLastUsername(rootView != null ? rootView.getContext() : null);
        }

        binding.firstInputField.setText(email);

        // Typing clears this field's error text, so a stale required-field or server message
        // disappears once the user edits.
        binding.firstInputField.addTextWatcher(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                if (binding != null)
                {
                    binding.firstInputField.setErrorText(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });

        // The same clearing is applied to the password field.
        binding.secondInputField.addTextWatcher(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                if (binding != null)
                {
                    binding.secondInputField.setErrorText(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });

        // The underline makes the title read as the forgot-password link wired to it below.
        binding.titleText.setPaintFlags(binding.titleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.titleText.setOnClickListener(v -> onForgotPasswordClicked(v));

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Paired with the removal in onStop; keep both sides using the same callback instance.
        if (authManager != null)
        {
            authManager.getLoginState().addOnPropertyChangedCallback(authStateCallback);
        }
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Only the two field texts are saved. Without a view nothing is stored, and
        // onViewStateRestored then reads null for both keys.
        if (binding != null)
        {
            outState.putString(EXTRA_KEY_EMAIL, binding.firstInputField.getText());
            outState.putString(EXTRA_PASSWORD, binding.secondInputField.getText());
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();

        // Removed in onStop rather than onPause, so results still reach the form while it is only
        // paused.
        if (authManager != null)
        {
            authManager.getLoginState().removeOnPropertyChangedCallback(authStateCallback);
        }
    }
}
