/*
 * Fetches tracking parameters using a fixed client parameter string and keeps the latest value in
 * default shared preferences under KEY_PARAM. On construction the stored value seeds the
 * TrackingInfo, so a parameter is available before any request completes. Each response that has
 * an ati entry overwrites both the model's parameter and the stored value.
 */
package app.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.tracking.TrackingStaticContentAtiQuery;
import de.br.mediathek.data.model.TrackingInfo;
import storage.ClipDetailLookup;

public class TrackingLoader extends PagedLoader<TrackingInfo, TrackingStaticContentAtiQuery.Data> {

	private AbstractPagedDataSource<TrackingInfo, TrackingStaticContentAtiQuery.Data> source;
	private SharedPreferences prefs;

	public TrackingLoader(final Context context) {
		super(TrackingStaticContentAtiQuery.builder()
				.clientParam("level2=13&x14=[App_Mediathek]&x16=[Android]")
				.build(), context);

		initSource(context);
	}



	private void initSource(final Context context) {
		String atiParameter;
		// Without a context no preferences are read or written, and the source starts with a null
		// parameter.
		if (context != null) {
			this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
			atiParameter = this.prefs.getString("KEY_PARAM", null);
		} else {
			atiParameter = null;
		}
		final TrackingInfo item = new TrackingInfo(null, atiParameter, null);
		this.source = new TrackingSource(item, this.prefs);
	}

	@Override
	AbstractPagedDataSource<TrackingInfo, TrackingStaticContentAtiQuery.Data> getSource() {
		return this.source;
	}

	public static class TrackingSource extends AbstractPagedDataSource<TrackingInfo, TrackingStaticContentAtiQuery.Data> {

		private final SharedPreferences prefs;

		TrackingSource(final TrackingInfo info, final SharedPreferences prefs) {
			super(info);
			this.prefs = prefs;
		}

		@Override
		protected TrackingInfo mergeResponse(final TrackingStaticContentAtiQuery.Data data, final ClipDetailLookup downloadManager) {
			final TrackingInfo state = this.getData();

			// A response without a viewer or ati entry leaves both the model's parameter and the
			// stored value unchanged.
			if (data != null && data.getViewer() != null && data.getViewer().getAti() != null) {
				final String atiParameter = data.getViewer().getAti().getParams();

				// apply stores the value asynchronously, and the in-memory model is updated
				// whether or not preferences exist.
				if (this.prefs != null) {
					this.prefs.edit().putString("KEY_PARAM", atiParameter).apply();
				}

				state.setAtiParameter(atiParameter);
			}

			return state;
		}
	}
}
