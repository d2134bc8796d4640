/*
 * Loads one series by id through PagedLoader, starting from a given Series only when it has the
 * same id.
 */
package app.loader;

import android.content.Context;

import app.boardquery.SeriesQuery;
import de.br.mediathek.data.model.Series;
import storage.ClipDetailLookup;

public class SeriesLoader extends PagedLoader<Series, SeriesQuery.Data> {
	private AbstractPagedDataSource<Series, SeriesQuery.Data> source;

	public SeriesLoader(final String seriesId, final Series series, final Context context) {
		super(SeriesQuery.builder().id(seriesId).build(), context);

		// A series with a different id is discarded, so data from another series is never shown
		// first.
		Series initData = series != null && seriesId.equals(series.getId()) ? series : null;
		initSource(seriesId, initData);
	}

	private void initSource(final String seriesId, final Series series) {
		final Series data = series == null ? new Series() : series;
		// The id is set even on a fresh Series, so the data always carries the requested id.
		data.setId(seriesId);
		this.source = new AbstractPagedDataSource<Series, SeriesQuery.Data>(data) {
			@Override
			protected Series mergeResponse(final SeriesQuery.Data response, final ClipDetailLookup downloadManager) {
				// Responses are filled into the existing Series, and the download manager is not
				// used.
				return ClipMapper.fillSeriesFromResponse(this.getData(), response);
			}
		};
	}

	@Override
	AbstractPagedDataSource<Series, SeriesQuery.Data> getSource() {
		return source;
	}
}
