/*
 * Single no-argument callback, fired by the series result fragment right after a series has been
 * opened.
 */
package de.br.mediathek.search.result.series;

public interface RetryListener{

    void onClipsChanged();

}
