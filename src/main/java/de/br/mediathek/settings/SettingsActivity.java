package de.br.mediathek.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import br.mediathek.R;

import app.databinding.ToolbarScreenBinding;

import app.preferences.EditAccountFragment;
import app.preferences.EditPasswordFragment;
import app.preferences.MainPreferenceFragment;

import de.br.mediathek.common.DownloadableActivity;

import tracking.AuthUtil;

/**
 * Shows 3 Preference Fragments. One for the Main Settings and two for the
 * Account Handling Part.
 *
 * @see MainPreferenceFragment
 * @see EditAccountFragment
 * @see EditPasswordFragment
 */
public class SettingsActivity extends DownloadableActivity {

  /**
   * Show a Fragment based on current intent. If intent specifies Action "edit_account" change to
   * {@link EditAccountFragment}. If intent specifies Action "edit_password" change to
   * {@link EditPasswordFragment}. Otherwise show Main Preference fragment, scrolled to the incognito
   * switch for the action "scroll_to_incognito".
   *
   * @param intent the intent to pick the fragment for, may be null
   */
  private void showFragmentFor(Intent intent) {
    // The username is read once here and only reaches newly created account fragments; a fragment
    // found by tag keeps the arguments it was first created with.
    String username = AuthUtil.getLastUsername(this);

    String tag;
    Fragment fragment;

    // A null intent or any other action falls through to the main preferences, so the container is
    // never left empty.
    if (intent != null && "edit_account".equals(intent.getAction())) {
      tag = "EditAccountFragment";
      // Reusing the instance already registered under the tag keeps a second copy of the same
      // screen from being created.
      if ((fragment = getSupportFragmentManager().findFragmentByTag(tag)) == null) {
        fragment = EditAccountFragment.newInstance(username);
      }
    } else if (intent != null && "edit_password".equals(intent.getAction())) {
      tag = "EditPasswordFragment";
      if ((fragment = getSupportFragmentManager().findFragmentByTag(tag)) == null) {
        fragment = EditPasswordFragment.newInstance(username);
      }
    } else {
      tag = "MainPreferenceFragment";
      if ((fragment = getSupportFragmentManager().findFragmentByTag(tag)) == null) {
        fragment = new MainPreferenceFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("scroll_to_incognito", intent != null && "scroll_to_incognito".equals(intent.getAction()));
        fragment.setArguments(arguments);
      }
    }

    // A fragment of another type found under one of these tags is not placed in the container.
    if (isSettingsFragment(fragment)) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.container,
              fragment,
              tag)
          .commit();
    }
  }

  public boolean isSettingsFragment(Fragment fragment) {
    return ((fragment instanceof MainPreferenceFragment)
        || (fragment instanceof EditAccountFragment)
        || (fragment instanceof EditPasswordFragment));
  }

  @Override
  public void onBackPressed() {
    // Back closes the settings directly with a fade-out instead of the default transition.
    finish();
    overridePendingTransition(R.anim.no_anim,
        R.anim.activity_fade_out);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ToolbarScreenBinding binding = DataBindingUtil.setContentView(this, R.layout.container_activity);
    inflateMiniController();

    setSupportActionBar(binding.toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    showFragmentFor(getIntent());
  }
}
