/*
 * Activity base that binds to DownloadService for its whole lifetime and passes download requests
 * to it. Models sent before the connection exists are queued and handed over when it connects. A
 * listener registered while the activity is resumed turns service events into a toast or a
 * snackbar. Back presses can be intercepted by subclasses through isChildrenBoardMode, which shows
 * a confirm dialog first. The service connection holds the activity only weakly, so callbacks
 * after the activity is gone are dropped.
 */
package de.br.mediathek.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import br.mediathek.R;

import de.br.mediathek.AppNavigator;
import de.br.mediathek.data.download.data.ClipDownload;
import de.br.mediathek.data.download.service.DownloadService;
import de.br.mediathek.data.model.ClipDetail;

import app.dialogs.ConfirmDialogFragment;

import downloads.DownloadListener;

import app.loader.PagedDataHolder;

import toast.Toaster;

import tracking.SnackbarFactory;

import util.DateUtils2;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Base activity implementation. Activities that need access to a download service should inherit from this
 */
public class DownloadableActivity extends BaseActivity {

  /**
   * Null until the connection is made and again after a disconnect, so every caller checks it
   * first.
   */
  private DownloadService downloadService;
  /**
   * True only when bindService accepted the request, so unbindService is never called for a
   * binding that failed.
   */
  private boolean bound;
  /**
   * Holds models requested before the service connected; it is emptied in
   * onDownloadServiceConnected.
   */
  private ConcurrentLinkedQueue<PagedDataHolder> pendingDownloads = new ConcurrentLinkedQueue<>();
  private DownloadServiceConnection connection;

  private DownloadListener downloadListener = new DownloadListener() {

    @Override public void onMessage(String message) {
      // Posted to the UI thread so a toast can be shown even when the service calls from another
      // thread.
      runOnUiThread(() -> showToast(message));
    }

    @Override public void onDownloadAdded(ClipDownload download) {
      if (download.isTemp()) {
        // Downloads marked as temporary get an info snackbar with their expiry day, plus an action
        // that opens the help page.
        String snackbarInfoText = String.format(getString(R.string.expiration_date_info), DateUtils2.formatDay(download.getExpirationTime()));
        String actionText = getString(R.string.btn_text_warum);
        SnackbarFactory.makeSnackbar(getSnackbarAnchor(), R.color.snackbarInfo, snackbarInfoText, actionText, 0, (view) -> showHelp(view))
            .show();
      }
    }

    @Override public void onDownloadFinished(ClipDownload download, boolean cancelledByUser) {
      if (!cancelledByUser) {
        ClipDetail clip = download.getOnlineClipDetail();
        View snackAnchor = getSnackbarAnchor();
        // State 3 gets the error snackbar with a retry action and state 0 gets the success
        // snackbar; any other state shows nothing.
        if (3 == download.getState()) {
          String actionText = getString(R.string.btn_download_retry);
          SnackbarFactory.makeSnackbar(snackAnchor, R.color.snackbarError, getString(R.string.error_download), actionText,
              0, (view) -> retryDownload(clip, view)).show();
        } else if (download.getState() == 0) {
          SnackbarFactory.makeSnackbar(snackAnchor, R.color.snackbarSuccess, getString(R.string.success_download),
              getString(R.string.btn_download_show), 0, (view) -> showMyDownloads(view)).show();
        }
      }
    }

    private void showToast(String message) {
      Toaster.create(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    private void retryDownload(ClipDetail clip, View view) {
      // If the service disconnected before the retry button was pressed, the retry does nothing.
      if (getDownloadService() != null) {
        getDownloadService().downloadClip(clip);
      }
    }

    private void showMyDownloads(View view) {
      AppNavigator.openMyDownloads(DownloadableActivity.this, false, view);
    }

    private void showHelp(View view) {
      AppNavigator.openHelpFaq(DownloadableActivity.this);
    }
  };

  /**
   * Bind service
   */
  private void bindDownloadService() {

    // create the connection only once
    if (connection == null) {
      // One connection object is reused, so the same instance that was bound is later passed to
      // unbindService.
      connection = new DownloadServiceConnection(this);
    }

    Intent intent = new Intent(this, DownloadService.class);
    // bindService returns false when the service cannot be bound; bound then stays false and
    // onDestroy skips the unbind.
    if (bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
      bound = true;
    }
  }

  private void exitActivity() {
    // Calls the base back handling directly and skips the dialog check in this class's
    // onBackPressed; it is used as the dialog's confirm action.
    super.onBackPressed();
  }

  /**
   * Unbind service
   */
  private void unbindDownloadService() {
    if (bound) {
      unbindService(connection);
      bound = false;
    }
  }

  /**
   * findViewById returns null when the layout has no such view.
   */
  private View getSnackbarAnchor() {
    // try to find a special anchor
    View anchor = findViewById(R.id.snackbar_anchor);

    // no special anchor, get root container (default)
    if (anchor == null) {
      anchor = findViewById(android.R.id.content);
    }

    return anchor;
  }

  /**
   * Registering the listener here covers the case where onResume ran before the connection existed
   * and found no service.
   */
  private void onDownloadServiceConnected(DownloadService mService) {
    downloadService = mService;
    if (!pendingDownloads.isEmpty()) {
      for (PagedDataHolder model : pendingDownloads) {
        downloadService.enqueueModel(model);
        // ConcurrentLinkedQueue iterators are weakly consistent, so removing during this loop does
        // not throw ConcurrentModificationException.
        pendingDownloads.remove(model);
      }
    }
    downloadService.registerListener(downloadListener);
  }

  private void onDownloadServiceDisconnected() {
    // Later calls to enqueueDownload go back into the pending queue until the service connects
    // again.
    downloadService = null;
  }

  public DownloadService getDownloadService() {
    return downloadService;
  }

  public void enqueueDownload(PagedDataHolder clipModel) {
    if (downloadService != null) {
      downloadService.enqueueModel(clipModel);
    } else {
      pendingDownloads.add(clipModel);
    }
  }

  public void cancelDownload(PagedDataHolder clipModel) {
    // Does nothing before the service has connected.
    if (downloadService != null) {
      downloadService.dequeueModel(clipModel);
    }
  }

  @Override public void onBackPressed() {
    if (isChildrenBoardMode()) {
      FragmentManager fm = getSupportFragmentManager();
      DownloadableActivity activity = this;
      // The lambda ends the activity through exitActivity when the dialog runs it.
      ConfirmDialogFragment newInstance = ConfirmDialogFragment
              .newInstanceFull(R.string.title_close_children_board_confirm_dialog, R.drawable.ic_kinderwarnung_dackel_elemente, R.string.message_close_children_board_confirm_dialog,
                      R.string.btn_no_exit_children_board_confirm_dialog, null, R.string.btn_yes_exit_children_board_confirm_dialog, () -> activity.exitActivity());
      newInstance.show(fm, "ConfirmDialog");
    } else {
      super.onBackPressed();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Bound in onCreate and unbound in onDestroy, so the service stays reachable while the
    // activity is paused or stopped.
    bindDownloadService();
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    unbindDownloadService();
  }

  @Override protected void onPause() {
    super.onPause();

    // Paired with onResume, so snackbars and toasts come only while the activity is in the
    // foreground.
    if (downloadService != null) {
      downloadService.unregisterListener(downloadListener);
    }
  }

  @Override protected void onResume() {
    super.onResume();

    if (downloadService != null) {
      downloadService.registerListener(downloadListener);
    }
  }

  /**
   * Subclasses return true to ask for confirmation before the activity is left.
   */
  protected boolean isChildrenBoardMode() {
    return false;
  }

  private static class DownloadServiceConnection implements ServiceConnection {

    /**
     * Lets the activity be garbage collected even while the binding still refers to this
     * connection.
     */
    private final WeakReference<DownloadableActivity> activityRef;

    DownloadServiceConnection(DownloadableActivity dlgHost) {
      this.activityRef = new WeakReference<>(dlgHost);
    }

    @Override public void onServiceConnected(ComponentName name, IBinder service) {
      // called when the connection is made
      DownloadService.LocalBinder binder = (DownloadService.LocalBinder) service;
      // The cast to LocalBinder requires the service to run in the same process.
      DownloadService mService = binder.getService();
      if (activityRef.get() != null) {
        activityRef.get().onDownloadServiceConnected(mService);
      }
    }

    @Override public void onServiceDisconnected(ComponentName name) {
      if (activityRef.get() != null) {
        activityRef.get().onDownloadServiceDisconnected();
      }
    }
  }
}
