/*
 * Callback that receives the clicked view along with the Series tied to it.
 */
package de.br.mediathek.common;

import android.view.View;

import de.br.mediathek.data.model.Series;

public interface SeriesClickListener {
    void onSeriesClick(View v, Series series);
}
