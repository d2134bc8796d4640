/*
 * Reads an optional deep link once in onCreate: its token, its email, and whether its path is the
 * registration-confirm path. getItem then gives the token to exactly one tab and the email to
 * both. Intent extras from createSelectLoginBundle can still choose the tab afterwards. loginHost
 * is captured in instantiateItem so that onEmailConfirmed can fill in the email. onLoggedIn saves
 * the username, updates the account and syncs the login state before finishing.
 */
package de.br.mediathek.authentication;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import br.mediathek.R;

import account.AccountManager;

import app.databinding.TabbedPagerBinding;
import app.login.ui.LoggedInListener;
import app.login.ui.LoginHostFragment;
import app.registration.ui.ConfirmationListener;
import app.registration.ui.RegistrationContainerFragment;

import de.br.mediathek.common.DownloadableActivity;

import toast.Toaster;

import tracking.AuthUtil;

/**
 * Login and registration in two tabs: 0 login, 1 registration. The screen closes once the user is
 * logged in; a confirmed registration switches to the login tab with the email filled in. A mailed
 * link (?token=..&email=..) opens the new-password form, or on the registration tab confirms the
 * address.
 */
public class AuthActivity extends DownloadableActivity implements LoggedInListener, ConfirmationListener {

    private static final String KEY_SELECTED_TAB = "KEY_SELECTED_TAB";
    private static final String KEY_IS_TOKEN_EXPIRED = "KEY_IS_TOKEN_EXPIRED";

    /**
     * Compared with the link's whole path; a link with any other path is treated as a new-password
     * link.
     */
    private static final String PATH_CONFIRM_REGISTRATION = "/mediathek/registrierung-bestaetigen";

    private TabbedPagerBinding binding;
    private LoginHostFragment loginHost;
    private String linkToken;
    private String linkEmail;
    private boolean isConfirmLink;

    /**
     * Opens the login tab; an expired token is told to the user first.
     */
    public static Bundle createSelectLoginBundle(boolean isTokenExpired) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SELECTED_TAB, 0);
        bundle.putBoolean(KEY_IS_TOKEN_EXPIRED, isTokenExpired);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so that it applies to the views created
        // afterwards.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        Uri link = getIntent().getData();
        if (link != null) {
            // getQueryParameter returns null for a missing parameter, so a link without a token
            // leaves linkToken null.
            linkToken = link.getQueryParameter("token");
            linkEmail = link.getQueryParameter("email");
            isConfirmLink = PATH_CONFIRM_REGISTRATION.equals(link.getPath());
        }
        binding = DataBindingUtil.setContentView(this, R.layout.auth_activity);
        inflateMiniController();

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(R.string.auth_title);
        }

        binding.viewPager.setAdapter(new AuthPagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Only on first creation; after recreation the ViewPager restores the page it was on.
        if (savedInstanceState == null && isConfirmLink) {
            binding.viewPager.setCurrentItem(1);
        }

        if (savedInstanceState == null && getIntent().getExtras() != null) {
            // An explicit KEY_SELECTED_TAB wins over the confirm link. Without it, the default is
            // the current item: 1 after a confirm link, 0 otherwise.
            binding.viewPager.setCurrentItem(getIntent().getExtras().getInt(KEY_SELECTED_TAB, binding.viewPager.getCurrentItem()));
            // getBoolean defaults to false, so only a bundle from createSelectLoginBundle(true)
            // shows the toast.
            if (getIntent().getExtras().getBoolean(KEY_IS_TOKEN_EXPIRED)) {
                Toaster.makeText(this, getString(R.string.auth_token_expired), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onLoggedIn(String userName) {
        AuthUtil.saveLastUsername(userName, this);
        AccountManager.getInstance(this).update();
        AuthUtil.syncLoginState(this);
        finish();
    }

    @Override
    public void onEmailConfirmed(String email) {
        binding.viewPager.setCurrentItem(0);
        // loginHost stays null until the pager has instantiated page 0; in that case the email is
        // not filled in.
        if (loginHost != null) {
            loginHost.fillEmail(email);
        }
    }

    private class AuthPagerAdapter extends FragmentPagerAdapter {

        AuthPagerAdapter(FragmentManager fm) {
            // Only the visible tab is resumed; the other one stays at most started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // For a confirm link the token goes to the registration tab, otherwise to the login
            // tab. linkEmail goes to both tabs.
            if (position == 0) {
                // Without a token the login host opens its login form.
                return LoginHostFragment.newPasswordInstance(isConfirmLink ? null : linkToken, linkEmail);
            }
            return RegistrationContainerFragment.newInstance(isConfirmLink ? linkToken : null, linkEmail);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull android.view.ViewGroup container, int position) {
            // Also covers a login host restored by the fragment manager.
            Object item = super.instantiateItem(container, position);
            if (item instanceof LoginHostFragment) {
                loginHost = (LoginHostFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            // Must match the positions handled by getItem and getPageTitle, where every position
            // other than 0 is the registration tab.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.auth_tab_login : R.string.auth_tab_registration);
        }
    }
}
