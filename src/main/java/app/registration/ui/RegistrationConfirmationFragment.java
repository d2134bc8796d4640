/*
 * Confirms a registration token and lets the user continue with the confirmed email. When the
 * fragment is created without saved state, onCreate starts a ConfirmTokenTask with the "KEY_TOKEN"
 * argument and keeps the task's login state as the view model. The layout binds that result, and
 * the bindVisibility adapter makes views visible once it reports success. Tapping the underlined
 * text passes the "KEY_EMAIL" argument to the parent ConfirmationCallback. Both arguments exist
 * only when the fragment is built through newInstance.
 */
package app.registration.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import app.databinding.TextBinding3;
import app.security.OperationResult;
import br.mediathek.R;
import de.br.mediathek.auth.login.ConfirmTokenTask;
import de.br.mediathek.common.ParentListenerFragment;

public class RegistrationConfirmationFragment extends ParentListenerFragment<ConfirmationCallback> {
    /**
     * Result of the confirmation task, assigned only in onCreate when there is no saved state, and
     * handed to the layout binding in onCreateView.
     */
    private OperationResult viewModel;

    /**
     * The email reported comes from the arguments, not from the task result, and nothing is sent
     * when there is no parent listener.
     */
    private void onLoginClicked(View v) {
        if (getParentListener() != null) {
            getParentListener().onEmailConfirmed(getArguments().getString("KEY_EMAIL"));
        }
    }

    public RegistrationConfirmationFragment() {
        super(ConfirmationCallback.class);
    }

    public static RegistrationConfirmationFragment newInstance(String tokenToConfirm,
                                                               String email) {
        RegistrationConfirmationFragment fragment = new RegistrationConfirmationFragment();

        Bundle args = new Bundle();
        args.putString("KEY_TOKEN", tokenToConfirm);
        args.putString("KEY_EMAIL", email);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binding adapter for android:visibility fed an OperationResult. Only a non-null, true success
     * sets VISIBLE. A null model, a null success or a false success leaves the view's visibility
     * as it was.
     */
    @BindingAdapter("android:visibility")
    public static void bindVisibility(View view, OperationResult viewModel) {
        if (viewModel != null && viewModel.getSuccess() != null && viewModel.getSuccess()) {
            view.setVisibility(View.VISIBLE);
        } else if (viewModel != null && viewModel.getSuccess() != null && !viewModel.getSuccess()) {
            viewModel.getError();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across a rotation, so the view model and its outcome survive recreation.
        setRetainInstance(true);

        // The token is confirmed only on a fresh start, so the request is not repeated when saved
        // state is present.
        if (savedInstanceState == null) {
            ConfirmTokenTask task = new ConfirmTokenTask(getActivity());
            task.confirmToken(getArguments().getString("KEY_TOKEN"));
            viewModel = task.getLoginState();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextBinding3 binding = DataBindingUtil.inflate(inflater,
                R.layout.registration_confirmation_fragment, container, false);
        binding.setItem(viewModel);
        binding.textView.setPaintFlags(binding.textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.textView.setOnClickListener(v -> onLoginClicked(v));
        return binding.getRoot();
    }
}
