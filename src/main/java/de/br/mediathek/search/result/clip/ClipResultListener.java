/*
 * Callback a clip result screen uses to tell its host that a clip was clicked.
 */
package de.br.mediathek.search.result.clip;

public interface ClipResultListener {

    void onClipsChanged();

}
