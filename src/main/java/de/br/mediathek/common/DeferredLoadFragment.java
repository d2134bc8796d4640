/*
 * Fragment base whose host must implement ParentFragmentListener. It turns on the options menu
 * when created and tells the host it is ready on every onStart. A flag set by loadDeferred while
 * the fragment is not visible is checked again in onViewCreated.
 */
package de.br.mediathek.common;

import android.os.Bundle;
import android.view.View;

public abstract class DeferredLoadFragment extends DownloadableFragment<ParentFragmentListener> {

  private boolean pendingLoad;

  public DeferredLoadFragment() {
    super(ParentFragmentListener.class);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    if (pendingLoad) {
      loadDeferred();
    }
    super.onViewCreated(view, savedInstanceState);
  }

  public void loadDeferred() {

    // Only records the request while hidden; it loads nothing itself.
    if (!isVisible()) {
      pendingLoad = true;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override public void onStart() {
    super.onStart();

    if (getHostListener() != null) {
      // The host is told on every onStart while it is attached.
      getHostListener().onFragmentReady(this);
    }
  }

  @Override public void onStop() {
    super.onStop();
  }

  /**
   * Defaults to 0; subclasses return their own value.
   */
  public int getTitleResId() {
    return 0;
  }
}
