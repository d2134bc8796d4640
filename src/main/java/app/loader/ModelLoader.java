/*
 * Loads the series index into a SeriesGroups model through PagedLoader, starting from a
 * SeriesIndexQuery with no variables.
 */
package app.loader;

import android.content.Context;

import app.boardquery.SeriesIndexQuery;
import de.br.mediathek.data.model.SeriesGroups;
import storage.ClipDetailLookup;

public class ModelLoader extends PagedLoader<SeriesGroups, SeriesIndexQuery.Data> {
	private AbstractPagedDataSource<SeriesGroups, SeriesIndexQuery.Data> source;

	public ModelLoader(final SeriesGroups item, final Context context) {
		super(SeriesIndexQuery.builder().build(), context);

		initSource(item);
	}

	private void initSource(final SeriesGroups item) {
		// A null item is replaced by an empty SeriesGroups, so the source always has data to fill.
		this.source = new ModelSource(item == null ? new SeriesGroups() : item);
	}

	@Override
	AbstractPagedDataSource<SeriesGroups, SeriesIndexQuery.Data> getSource() {
		return this.source;
	}

	private static class ModelSource extends AbstractPagedDataSource<SeriesGroups, SeriesIndexQuery.Data> {
		ModelSource(final SeriesGroups groups) {
			super(groups);
		}

		@Override
		protected SeriesGroups mergeResponse(final SeriesIndexQuery.Data response, final ClipDetailLookup downloadManager) {
			// The response is filled into the existing groups, and the download manager is not
			// used.
			return ClipMapper.fillSeriesGroups(this.getData(), response);
		}
	}
}
