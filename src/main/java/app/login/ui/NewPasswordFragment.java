/*
 * Lets the user set a new password using a reset token from its arguments. A nested password
 * fragment holds the input and validates it. On submit, the token and the password go to a
 * PasswordController. The controller's state callback reports success to the host with the stored
 * user name and passes any error on as a generic auth error. A missing token skips the request and
 * reports the error at once, and the back link returns to the login form with the stored user
 * name.
 */
package app.login.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import br.mediathek.R;

import de.br.mediathek.auth.login.PasswordController;
import de.br.mediathek.authentication.PasswordFragment;
import de.br.mediathek.common.ParentListenerFragment;

import app.databinding.BorderButtonBinding;
import app.security.OperationResult;

public class NewPasswordFragment extends ParentListenerFragment<NewPasswordListener>
{
    private final static String EXTRA_KEY_USERNAME = "EXTRA_KEY_USERNAME";
    private final static String EXTRA_KEY_TOKEN = "EXTRA_KEY_TOKEN";

    /**
     * Created in onCreate from the fragment's context; its login state carries the result of
     * forcePassword.
     */
    private PasswordController authManager;
    private Observable.OnPropertyChangedCallback authStateCallback;

    public NewPasswordFragment()
    {
        super(NewPasswordListener.class);
    }

    /**
     * Finds the nested password fragment by its layout id; false when it is absent, so submit then
     * does nothing.
     */
    private boolean isPasswordValid()
    {
        PasswordFragment passwordFragment = (PasswordFragment) getChildFragmentManager().findFragmentById(R.id.fragmentPassword);
        return passwordFragment != null && passwordFragment.validatePasswords();
    }

    /**
     * Without arguments the click is ignored.
     */
    private void onBackToLoginClicked(View view)
    {
        if (getParentListener() != null && getArguments() != null)
        {
            getParentListener().onLoginRequested(getArguments().getString(EXTRA_KEY_USERNAME));
        }
    }

    private void onSubmitClicked(View rootView)
    {
        if (isPasswordValid())
        {
            String token = null;
            if (getArguments() != null)
            {
                token = getArguments().getString(EXTRA_KEY_TOKEN);
            }

            // An absent or empty token cannot be sent, so the host shows its error screen instead.
            if (TextUtils.isEmpty(token))
            {
                if (getParentListener() != null)
                {
                    getParentListener().onAuthError();
                }
            }
            else
            {
                // Same lookup that isPasswordValid just used successfully, so the fragment is
                // present here.
                PasswordFragment passwordFragment = (PasswordFragment) getChildFragmentManager().findFragmentById(R.id.fragmentPassword);

                // The result is handled in authStateCallback when the login state changes.
                authManager.forcePassword(token, passwordFragment.getPassword());
            }
        }
    }

    public static NewPasswordFragment newInstance(String token, String username)
    {
        NewPasswordFragment fragment = new NewPasswordFragment();

        Bundle b = new Bundle();

        b.putString(EXTRA_KEY_USERNAME, username);
        b.putString(EXTRA_KEY_TOKEN, token);

        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        authManager = new PasswordController(getContext());


        authStateCallback = new Observable.OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(Observable observable, int i)
            {
                OperationResult operationResult = (OperationResult) observable;
                Boolean success = operationResult.getSuccess();
                // Unlike the login form, loading is not checked; a true success flag is enough.
                if (success != null && success)
                {
                    if (getParentListener() != null)
                    {
                        String username = null;
                        if(getArguments() != null)
                        {
                            // The user name is null when no arguments were set.
                            username = getArguments().getString(EXTRA_KEY_USERNAME);
                        }
                        getParentListener().onPasswordSetSuccess(username);
                    }
                }
                else
                {
                    // A change without success, such as a loading update, is ignored unless an
                    // error is set; every error type goes to the host's error screen.
                    if (getParentListener() != null)
                    {
                        if (operationResult.getError() != null)
                        {
                            getParentListener().onAuthError();
                        }
                    }
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        BorderButtonBinding binding = DataBindingUtil.inflate(inflater, R.layout.login_new_password_fragment, container, false);

        if (binding == null)
        {
            return null;
        }
        TextView tv = binding.label;
        // The underlined label is the back-to-login link.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.label.setOnClickListener(v -> onBackToLoginClicked(v));
        binding.button.setOnClickListener(v -> onSubmitClicked(v));

        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Paired with the removal in onStop on the same callback instance.
        if (authManager != null)
        {
            authManager.getLoginState().addOnPropertyChangedCallback(authStateCallback);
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
    }
}
