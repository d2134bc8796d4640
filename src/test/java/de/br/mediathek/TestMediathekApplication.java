package de.br.mediathek;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.lang.reflect.Field;

import account.AccountManager;
import app.config.AppConfig;
import de.br.mediathek.data.download.data.OfflineDownloadManager;
import util.HttpClientProvider;

/**
 * Robolectric builds this in place of the app's MediathekApplication (Test + its name) for each
 * test: like a new process, without the sign-in, configuration and downloads an earlier test
 * built, and with the start-up's requests on loopback until a test or the start command names its
 * server.
 */
public class TestMediathekApplication extends MediathekApplication {

  @Override
  public void onCreate() {
    try {
      for (Field field : new Field[] {AccountManager.class.getDeclaredField("instance"),
          AppConfig.class.getDeclaredField("instance"), HttpClientProvider.class.getDeclaredField("client"),
          OfflineDownloadManager.class.getDeclaredField("instance")}) {
        field.setAccessible(true);
        field.set(null, null);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    if (!prefs.contains("pref_key_edittext_custom_endpoint")) {
      prefs.edit().putString("pref_key_edittext_custom_endpoint", "http://127.0.0.1:9/graphql")
          .putString("pref_key_edittext_custom_auth_endpoint", "http://127.0.0.1:9").commit();
    }
    super.onCreate();
  }
}
