/*
 * Tells the user the new password was set and offers an underlined continue link. The link asks
 * the host to show the login form, prefilled with the user name from the arguments.
 */
package app.login.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import br.mediathek.R;

import de.br.mediathek.common.ParentListenerFragment;

import app.databinding.SingleTextBinding;

public class SetPasswordSuccessFragment extends ParentListenerFragment<SuccessListener>
{
    /**
     * Bundle key for the user name passed in by newInstance.
     */
    private final static String EXTRA_KEY_EMAIL = "EXTRA_KEY_EMAIL";

    public SetPasswordSuccessFragment()
    {
        super(SuccessListener.class);
    }

    private void onContinueClicked(View view)
    {
        if (getParentListener() != null)
        {
            // The stored user name prefills the login form the host opens.
            getParentListener().onLoginRequested(getArguments().getString(EXTRA_KEY_EMAIL));
        }
    }

    public static SetPasswordSuccessFragment newInstance(String username)
    {
        SetPasswordSuccessFragment fragment = new SetPasswordSuccessFragment();
        Bundle b = new Bundle();
        b.putString(EXTRA_KEY_EMAIL, username);

        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        SingleTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.login_success_set_new_password, container, false);

        // Without a binding there is no view and no link to wire.
        if (binding != null)
        {
            TextView tv = binding.textView;
            tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.textView.setOnClickListener(v -> onContinueClicked(v));
        }

        return binding != null ? binding.getRoot() : null;
    }
}
