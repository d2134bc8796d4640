package de.br.mediathek;

import androidx.preference.PreferenceManager;

/**
 * Robolectric builds this in place of the app's MediathekApplication (Test + its name): the
 * start-up's requests stay on loopback until a test or the start command names its server.
 */
public class TestMediathekApplication extends MediathekApplication {

  @Override
  public void onCreate() {
    PreferenceManager.getDefaultSharedPreferences(this).edit()
        .putString("pref_key_edittext_custom_endpoint", "http://127.0.0.1:9/graphql")
        .putString("pref_key_edittext_custom_auth_endpoint", "http://127.0.0.1:9")
        .commit();
    super.onCreate();
  }
}
