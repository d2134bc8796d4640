/*
 * Callback that receives the clicked view along with the ClipDetail tied to it.
 */
package de.br.mediathek.common;

import android.view.View;

import de.br.mediathek.data.model.ClipDetail;

public interface ClipDetailClickListener {
    void onClipDetailClick(View v, ClipDetail clipDetail);
}
