package installation;

import com.google.firebase.installations.g_2;

import com.google.android.gms.tasks.Task;

/**
 * Supplies an installation token and an installation id, each as a Task result.
 */
public interface InstallationsApi {
  Task<g_2> getToken(final boolean forceRefresh);

  Task<String> getId();
}
