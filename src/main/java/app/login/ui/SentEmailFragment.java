/*
 * Confirms that a reset email was sent, shows the address from the arguments as the title, and
 * offers an underlined link that asks the host to reopen the login form for that address.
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

import app.databinding.TextTitleBinding;

public class SentEmailFragment extends ParentListenerFragment<SentEmailListener>
{
    private final static String EXTRA_KEY_EMAIL = "EXTRA_KEY_EMAIL";

    public SentEmailFragment()
    {
        super(SentEmailListener.class);
    }

    private void onBackToLoginClicked(View view)
    {
        if (getParentListener() != null)
        {
            // Sends the stored address back so the login form opens prefilled with it.
            getParentListener().onLoginRequested(getArguments().getString(EXTRA_KEY_EMAIL));
        }
    }

    public static SentEmailFragment newInstance(String username)
    {
        SentEmailFragment fragment = new SentEmailFragment();
        Bundle b = new Bundle();

        b.putString(EXTRA_KEY_EMAIL, username);

        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        TextTitleBinding binding = DataBindingUtil.inflate(inflater, R.layout.login_sent_email_message, container, false);

        // With no binding the fragment has no view.
        if (binding == null)
        {
            return null;
        }

        // The address becomes the bound title; it is null when no arguments are set.
        binding.setTitle(getArguments() != null ? getArguments().getString(EXTRA_KEY_EMAIL) : null);
        TextView tv = binding.textView;
        tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.textView.setOnClickListener(v -> onBackToLoginClicked(v));

        return binding.getRoot();
    }
}
