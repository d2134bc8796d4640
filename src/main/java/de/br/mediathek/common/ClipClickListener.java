/*
 * Callback that receives the clicked view along with the Clip tied to it.
 */
package de.br.mediathek.common;

import android.view.View;

import de.br.mediathek.data.model.Clip;

public interface ClipClickListener {
    void onClipClick(View v, Clip clip);
}
