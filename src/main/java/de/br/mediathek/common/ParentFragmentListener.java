package de.br.mediathek.common;

public interface ParentFragmentListener {

  /**
   * Called from DeferredLoadFragment.onStart each time, while the host is attached.
   */
  void onFragmentReady(DeferredLoadFragment fragment);
}
