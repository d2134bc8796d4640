/*
 * Runs the whole login flow in one container and swaps child screens as each child reports an
 * event. The screens are the login form, password recovery, the email-sent notice, new-password
 * entry, the success notice and a generic error screen. Every swap replaces the container content
 * and adds a back-stack entry. On first creation the arguments pick the start screen: a non-empty
 * reset token opens new-password entry, otherwise the login form opens. A successful login leaves
 * the flow through the LoggedInListener.
 */
package app.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import authentication.AuthErrorFragment;
import authentication.RegistrationListener;

import br.mediathek.R;

import app.databinding.FrameLayoutBinding;

import de.br.mediathek.common.DownloadableFragment;

public class LoginHostFragment extends DownloadableFragment<LoggedInListener>
        implements LoginFormListener,
        RecoverPasswordListener,
        RegistrationListener,
        SentEmailListener,
        NewPasswordListener,
        SuccessListener
{
    /**
     * Package-visible key for the user name argument, written by newPasswordInstance and read in
     * onCreate.
     */
    final static String KEY_USERNAME = "KEY_USERNAME";
    private final static String KEY_TOKEN_TO_SET_NEW_PASSWORD = "KEY_TOKEN_TO_SET_NEW_PASSWORD";

    public LoginHostFragment()
    {
        super(LoggedInListener.class);
    }

    /**
     * Keys must match those read back in onCreate; a non-empty token there opens the new-password step
     * instead of the login form.
     */
    public static LoginHostFragment newPasswordInstance(String token, String username)
    {
        LoginHostFragment fragment = new LoginHostFragment();

        Bundle b = new Bundle();
        b.putString(KEY_TOKEN_TO_SET_NEW_PASSWORD, token);
        b.putString(KEY_USERNAME, username);
        fragment.setArguments(b);

        return fragment;
    }

    /**
     * This tag is the one fillEmail looks up, so the two strings must stay equal.
     */
    private void showLoginForm(String username)
    {
        final String TAG = "de.br.mediathek.authentication.login.LoginFormFragment";
        Fragment fragment = LoginFormFragment.newInstance(username);
        replaceFragment(fragment, TAG);
    }

    /**
     * Each call adds an unnamed entry to the child back stack. The commit runs asynchronously, so
     * the new child is not findable by tag right after this returns.
     */
    private void replaceFragment(Fragment fragment, String s)
    {
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment, s)
                .addToBackStack(null)
                .commit();
    }

    public void showNewPassword(String token, String username)
    {
        Fragment f = NewPasswordFragment.newInstance(token, username);
        replaceFragment(f, "LoginNewPasswordFragment");
    }

    /**
     * Does nothing when the form isn't shown or its transaction hasn't run yet.
     */
    public void fillEmail(String email)
    {
        LoginFormFragment loginForm = (LoginFormFragment) getChildFragmentManager().findFragmentByTag("de.br.mediathek.authentication.login.LoginFormFragment");
        if (loginForm != null)
        {
            loginForm.setEmail(email);
        }
    }

    @Override
    public void onLoginRequested(String username)
    {
        // Used by the new-password, sent-email and success screens; the user name prefills the
        // form.
        showLoginForm(username);
    }

    @Override
    public void onAuthError()
    {
        final String TAG = "de.br.mediathek.authentication.AuthErrorFragment";
        Fragment fragment = new AuthErrorFragment();

        replaceFragment(fragment, TAG);
    }

    @Override
    public void onLoginSucceeded(String username)
    {
        // Without a host listener the successful login is dropped.
        if (getHostListener() != null)
        {
            getHostListener().onLoggedIn(username);
        }
    }

    @Override
    public void onRecoverPasswordRequested(String username)
    {
        final String TAG = "de.br.mediathek.authentication.login.LoginRecoverPasswordFragment";

        Fragment fragment = RecoverPasswordFragment.newInstance(username);
        replaceFragment(fragment, TAG);
    }

    @Override
    public void onBackToLogin()
    {
        // Opens the form with no email argument, so it falls back to the last stored user name.
        showLoginForm(null);
    }

    @Override
    public void onEmailSent(String username)
    {
        final String TAG = "de.br.mediathek.authentication.login.LoginSentEmailMessageFragment";

        Fragment fragment = SentEmailFragment.newInstance(username);
        replaceFragment(fragment, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Explicitly not retained across configuration changes.
        setRetainInstance(false);

        // Only on first creation; after recreation the child fragment manager restores the current
        // screen itself, and replacing it here would reset the flow.
        if (savedInstanceState == null && getArguments() != null)
        {
            String token =  getArguments().getString(KEY_TOKEN_TO_SET_NEW_PASSWORD);
            String username = getArguments().getString(KEY_USERNAME);
            // A null or empty token opens the login form, and the user name argument is not used
            // in that branch.
            if (!TextUtils.isEmpty(token))
            {
                showNewPassword(token, username);
            }
            else
            {
                showLoginForm(null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        FrameLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.container_fragment, container, false);

        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onPasswordSetSuccess(String username)
    {
        Fragment fragment = SetPasswordSuccessFragment.newInstance(username);
        replaceFragment(fragment, "LoginSuccessSetPasswordFragment");
    }
}
