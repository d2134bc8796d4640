/*
 * Asks for an email and requests a password-reset message for it through a PasswordController. The
 * send button checks only that the field is non-empty. The controller's state is bound to the
 * layout and also observed while resumed. Success becomes onEmailSent with the typed address, a
 * user-not-found error becomes a field message, and other errors become onAuthError. A text
 * watcher clears the field error on typing and, like the state callback, is attached in onResume
 * and detached in onStop.
 */
package app.login.ui;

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

import de.br.mediathek.auth.login.PasswordController;
import de.br.mediathek.common.ParentListenerFragment;

import app.databinding.FormBinding;
import app.security.OperationResult;

import errors.UserNotFoundException;

public class RecoverPasswordFragment extends ParentListenerFragment<RecoverPasswordListener>
{
    /**
     * Key for the user name passed by newInstance and used to prefill the field.
     */
    private final static String EXTRA_KEY_EMAIL = "EXTRA_KEY_EMAIL";

    private FormBinding binding;

    private PasswordController authManager;
    private Observable.OnPropertyChangedCallback authStateCallback;

    /**
     * Clears the field's error text as the user types.
     */
    private TextWatcher emailWatcher;

    public RecoverPasswordFragment()
    {
        super(RecoverPasswordListener.class);
    }

    /**
     * Non-emptiness is the only check; for example, "abc" passes. Without a view it returns false
     * and shows nothing.
     */
    private boolean validateEmail()
    {
        boolean emailValid = binding != null && !TextUtils.isEmpty(binding.inputField.getText());
        if (!emailValid && binding != null)
        {
            binding.inputField.setErrorText(R.string.error_field_is_required);
        }

        return emailValid;
    }

    private void onSendClicked(View view)
    {
        boolean emailValid = validateEmail();

        if (emailValid)
        {
            // Skipped without a controller or view; the outcome arrives through authStateCallback.
            if (authManager != null && binding != null)
            {
                authManager.requestPasswordReset(binding.inputField.getText());
            }
        }
    }

    private void onBackClicked(View view)
    {
        if (getParentListener() != null)
        {
            getParentListener().onBackToLogin();
        }
    }

    public static RecoverPasswordFragment newInstance(String username)
    {
        RecoverPasswordFragment instance = new RecoverPasswordFragment();
        Bundle b = new Bundle();
        b.putString(EXTRA_KEY_EMAIL, username);
        instance.setArguments(b);

        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Created once so the same instance is added in onResume and removed in onStop; a new instance there
        // could not be removed.
        emailWatcher = new TextWatcher()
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
                    binding.inputField.setErrorText(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        };

        authStateCallback = new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable observable, int i)
            {
                OperationResult operationResult = (OperationResult) observable;
                // No loading check here; a non-null true success flag is enough.
                if (operationResult.getSuccess() != null && operationResult.getSuccess())
                {
                    if (getParentListener() != null && binding != null)
                    {
                        // Sends the field's current text, which can differ from the address
                        // requested if the user edited it meanwhile.
                        getParentListener().onEmailSent(binding.inputField.getText());
                    }
                }
                else if (operationResult.isFailed() && operationResult.getError() != null)
                {
                    if (getParentListener() != null && binding != null)
                    {
                        // Only user-not-found keeps the user on this screen with a field message;
                        // any other error goes to the host's error screen.
                        if (operationResult.getError() instanceof UserNotFoundException)
                        {
                            binding.inputField.setErrorText(R.string.error_text_user_not_found);
                        }
                        else
                        {
                            getParentListener().onAuthError();
                        }
                    }
                }
            }
        };

        // Created after both listeners and before onCreateView, which binds its state.
        authManager = new PasswordController(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding =  DataBindingUtil.inflate(inflater, R.layout.login_recover_password_fragment, container, false);

        // authManager must already exist here; it is created in onCreate.
        binding.setModel(authManager.getLoginState());
        // Prefills the field with the name passed from the login form.
        binding.inputField.setText(getArguments() != null ? getArguments().getString(EXTRA_KEY_EMAIL) : null);

        binding.borderButton.setOnClickListener(v -> onSendClicked(v));

        binding.label.setPaintFlags(binding.label.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.label.setOnClickListener(v -> onBackClicked(v));

        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (authManager != null)
        {
            authManager.getLoginState().addOnPropertyChangedCallback(authStateCallback);
        }

        if (binding != null)
        {
            // Paired with removeTextWatcher in onStop on the same watcher instance.
            binding.inputField.addTextWatcher(emailWatcher);
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if (authManager != null)
        {
            authManager.getLoginState().removeOnPropertyChangedCallback(authStateCallback);
        }

        if (binding != null)
        {
            binding.inputField.removeTextWatcher(emailWatcher);
        }
    }
}
