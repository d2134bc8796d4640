/*
 * Callback that receives the view that was clicked.
 */
package de.br.mediathek.common;

import android.view.View;

public interface OnViewClickListener {
  void onViewClick(View view);
}
