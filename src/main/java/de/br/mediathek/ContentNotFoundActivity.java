/*
 * Shows a fixed "content not found" screen with a toolbar and up navigation. Back closes the
 * screen with a fade-out animation instead of the default transition.
 */
package de.br.mediathek;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import br.mediathek.R;

import app.databinding.AppBarBinding;

import de.br.mediathek.common.BaseActivity;

public class ContentNotFoundActivity extends BaseActivity {

  @Override
  public void onBackPressed() {
    finish();
    // Called after finish() so that it applies to this activity's closing transition.
    overridePendingTransition(R.anim.no_anim, R.anim.activity_fade_out);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    AppBarBinding binding =
        DataBindingUtil.setContentView(this, R.layout.content_not_found_activity);

    setSupportActionBar(binding.toolbar);

    // Both calls are skipped when getSupportActionBar() yields null.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    setTitle(getString(R.string.content_not_found_title));
  }
}
