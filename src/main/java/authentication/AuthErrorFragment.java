/*
 * Inflates the error layout and turns a tap on its title view into onBackToLogin on the parent
 * listener.
 */
package authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import br.mediathek.R;

import app.databinding.TextBindingBase;

import de.br.mediathek.common.ParentListenerFragment;

/**
 * Error page of the login and registration flows; its back link returns to the flow's first step.
 */
public class AuthErrorFragment extends ParentListenerFragment<RegistrationListener> {

    public AuthErrorFragment() {
        // The base class is given RegistrationListener.class and hands back the parent through
        // getParentListener.
        super(RegistrationListener.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        TextBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.error_fragment, container, false);
        binding.titleView.setOnClickListener(v -> {
            // If getParentListener returns null, the tap does nothing.
            if (getParentListener() != null) {
                getParentListener().onBackToLogin();
            }
        });
        return binding.getRoot();
    }
}
