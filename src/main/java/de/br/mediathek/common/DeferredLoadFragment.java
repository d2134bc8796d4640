package de.br.mediathek.common;

import android.os.Bundle;
import android.view.View;

/**
 * The attached context must implement ParentFragmentListener, or attaching throws.
 */
public abstract class DeferredLoadFragment extends DownloadableFragment<ParentFragmentListener> {

  private boolean pendingLoad;

  public DeferredLoadFragment() {
    super(ParentFragmentListener.class);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    // A load requested before the view existed is replayed here.
    if (pendingLoad) {
      loadDeferred();
    }
    super.onViewCreated(view, savedInstanceState);
  }

  public void loadDeferred() {

    if (!T0()) {
      pendingLoad = true;
    }
  }

  @Override public void b1(Bundle savedInstanceState) {
    super.b1(savedInstanceState);
    l2(true);
  }

  @Override public void y1() {
    super.y1();

    if (getHostListener() != null) {
      // The host is told on every y1 while it is attached.
      getHostListener().onFragmentReady(this);
    }
  }

  @Override public void z1() {
    super.z1();
  }

  public int getDefaultColumns() {
    return 0;
  }
}
