/*
 * Fragment base that casts its context to a required host type when attached and returns it from
 * getHostListener until it is detached. It sends download requests to a hosting
 * DownloadableActivity and fails when hosted by any other activity. The last requested model is
 * kept, enqueued with the service again in onStart and dequeued in onStop.
 */
package de.br.mediathek.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.br.mediathek.data.download.service.DownloadService;

import app.loader.PagedDataHolder;

/**
 * Base fragment implementation. Fragments that need access to a download service should inherit from this
 */
public abstract class DownloadableFragment<T> extends Fragment {

  /**
   * Set only after a successful attach. Cleared again in onDetach.
   */
  private T host;

  /**
   * Only the latest model is kept; a second request replaces the first.
   */
  private PagedDataHolder pendingDownload;

  /**
   * When null, no cast is done and the host stays null.
   */
  private Class<T> hostClass;

  public DownloadableFragment(Class<T> hostClass) {
    this.hostClass = hostClass;
  }

  private void attachHost(Context context) {
    try {
      if (hostClass != null) {
        // Class.cast throws ClassCastException for a context of the wrong type; it is thrown again
        // with the context and the required interface in the message.
        host = hostClass.cast(context);
      }
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement " + hostClass.getName());
    }
  }

  protected DownloadService getDownloadService() {
    // Null when the activity is not a DownloadableActivity or its service has not connected yet.
    if (getActivity() != null && getActivity() instanceof DownloadableActivity) {
      return ((DownloadableActivity) getActivity()).getDownloadService();
    } else {
      return null;
    }
  }

  protected void enqueueDownload(PagedDataHolder clipModel) {
    // Remembered even when the hand-off below does not happen, so onStart and onStop can enqueue and
    // dequeue it again.
    pendingDownload = clipModel;
    if (getActivity() != null && getActivity() instanceof DownloadableActivity) {
      ((DownloadableActivity) getActivity()).enqueueDownload(clipModel);
    } else if (getActivity() != null) {
      throw new RuntimeException(getActivity().getLocalClassName() + " should extend BaseDownloadableActivity ");
    }
  }

  /**
   * Both attach overrides call attachHost; when both run for one attach, the same cast just
   * repeats with the same result.
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);

    attachHost(activity);
  }

  @Override public void onAttach(android.content.Context context) {
    super.onAttach(context);

    attachHost(context);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onDetach() {
    super.onDetach();

    host = null;
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onStart() {
    super.onStart();

    // With no connected service nothing is sent here; the model then waits only in the activity's
    // own pending queue.
    if (pendingDownload != null && getActivity() != null && getActivity() instanceof DownloadableActivity) {
      DownloadService downloadService = ((DownloadableActivity) getActivity()).getDownloadService();
      if (downloadService != null) {
        downloadService.enqueueModel(pendingDownload);
      }
    }
  }

  @Override public void onStop() {
    super.onStop();

    if (pendingDownload != null && getActivity() != null && getActivity() instanceof DownloadableActivity) {
      DownloadService downloadService = ((DownloadableActivity) getActivity()).getDownloadService();
      if (downloadService != null) {
        downloadService.dequeueModel(pendingDownload);
      }
    }
  }

  protected T getHostListener() {
    return host;
  }
}
