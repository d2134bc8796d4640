/*
 * Hosts the registration flow in one child container and switches it between the form, the verify
 * screen, the token confirmation screen and an error screen. On a fresh start, a non-empty token
 * argument opens confirmation and anything else opens the form. As the children's listener, it
 * sends form success to the verify screen and any other form error to AuthErrorFragment. A
 * confirmed email returns to the form and is forwarded to the host ConfirmationListener. Every
 * switch is a back-stack replace, so Back steps through earlier screens.
 */
package app.registration.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.FrameLayoutBinding;
import br.mediathek.R;
import de.br.mediathek.common.DownloadableFragment;
import authentication.AuthErrorFragment;
import authentication.RegistrationListener;

public class RegistrationContainerFragment extends DownloadableFragment<ConfirmationListener>
        implements RegistrationFormListener, ConfirmationCallback, RegistrationListener {

    public RegistrationContainerFragment() {
        super(ConfirmationListener.class);
    }

    /**
     * The token and email go in under keys of their own, and onCreate reads them back to choose
     * the first screen.
     */
    public static RegistrationContainerFragment newInstance(String tokenToConfirm,
                                                            String confirmationEmail) {
        RegistrationContainerFragment fragment = new RegistrationContainerFragment();

        Bundle args = new Bundle();
        args.putString("KEY_TOKEN_TO_CONFIRM", tokenToConfirm);
        args.putString("KEY_CONFIRMATION_USERNAME", confirmationEmail);

        fragment.setArguments(args);
        return fragment;
    }

    private void showRegistrationForm() {
        replaceFragment(new RegistrationFormFragment());
    }

    /**
     * Replaces whatever child is in R.id.container and pushes the change on the child back stack,
     * so Back returns to the previous screen.
     */
    private void replaceFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onRegistrationSuccess(String email) {
        showVerification(email);
    }

    public void showConfirmation(String token, String email) {
        replaceFragment(RegistrationConfirmationFragment.newInstance(token, email));
    }

    public void showVerification(String email) {
        replaceFragment(RegistrationVerifyFragment.newInstance(email));
    }

    /**
     * The form calls this for every error except an already-registered email.
     */
    @Override
    public void showLoginScreen() {
        replaceFragment(new AuthErrorFragment());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When state is restored, the child manager brings back the shown child itself, so adding
        // one here would push a second screen.
        if (savedInstanceState == null) {
            // Without arguments, as with the plain constructor, no child screen is added.
            if (getArguments() != null) {
                String tokenToConfirm = getArguments().getString("KEY_TOKEN_TO_CONFIRM");
                String confirmationUsername = getArguments().getString("KEY_CONFIRMATION_USERNAME");
                // isEmpty treats null and "" alike, so a missing token argument also opens the
                // form.
                if (!TextUtils.isEmpty(tokenToConfirm)) {
                    showConfirmation(tokenToConfirm, confirmationUsername);
                } else {
                    showRegistrationForm();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayoutBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.container_fragment, container, false);

        return binding.getRoot();
    }

    @Override
    public void onBackToLogin() {
        showRegistrationForm();
    }

    /**
     * The form is shown again first, and the host is told only if a host listener exists.
     */
    @Override
    public void onEmailConfirmed(String email) {
        showRegistrationForm();
        if (getHostListener() != null) {
            getHostListener().onEmailConfirmed(email);
        }
    }
}
