/*
 * Host callback; SeriesListFragment calls onClipsChanged after opening a tapped series.
 */
package de.br.mediathek.seriesgroup;

public interface SeriesListView {
    void onClipsChanged();
}
