/*
 * Shows the email taken from the arguments and offers two actions. Tapping the underlined text
 * makes the binding's container visible. The send-again button starts a new TokenRequestTask for
 * the same email and binds its login state to the layout. The "KEY_EMAIL" argument exists only
 * when the fragment is built through newInstance.
 */
package app.registration.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.AbstractNoEmailBinding;
import br.mediathek.R;
import de.br.mediathek.auth.login.TokenRequestTask;

public class RegistrationVerifyFragment extends Fragment {

    /**
     * Assigned in onCreateView, and both click handlers use it.
     */
    AbstractNoEmailBinding binding;

    private void showSpinner(View view) {
        binding.container.setVisibility(View.VISIBLE);
    }

    private void resendVerification(View view) {
        // Each tap creates a new task rather than reusing an earlier one.
        TokenRequestTask authViewModel = new TokenRequestTask(view.getContext());

        authViewModel.requestToken(getArguments().getString("KEY_EMAIL"));

        // Rebinding points the layout at the newest request's state and replaces any previous one.
        binding.setEmailState(authViewModel.getLoginState());
    }

    public static RegistrationVerifyFragment newInstance(
            String email
    ) {
        RegistrationVerifyFragment fragment = new RegistrationVerifyFragment();

        Bundle args = new Bundle();
        args.putString("KEY_EMAIL", email);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.registration_verify_fragment, container, false);
        binding.setEmail(getArguments().getString("KEY_EMAIL"));
        // Adding UNDERLINE_TEXT_FLAG to the existing flags keeps the text's other paint flags.
        binding.noEmailText.setPaintFlags(binding.noEmailText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.noEmailText.setOnClickListener(view -> showSpinner(view));
        binding.sendAgainButton.setOnClickListener(view -> resendVerification(view));

        return binding.getRoot();
    }
}
