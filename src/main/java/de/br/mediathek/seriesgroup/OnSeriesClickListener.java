/*
 * Callback taking the clicked view and the Series behind it.
 */
package de.br.mediathek.seriesgroup;

import android.view.View;

import de.br.mediathek.data.model.Series;

public interface OnSeriesClickListener {
    void onSeriesClick(View v, Series series);
}
