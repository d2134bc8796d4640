package installation;

import com.google.firebase.installations.g_2;

import tasks.i_2;

/**
 * Supplies an installation token and an installation id, each as an i_2 result.
 */
public interface InstallationsApi {
  i_2<g_2> getToken(final boolean forceRefresh);

  i_2<String> getId();
}
