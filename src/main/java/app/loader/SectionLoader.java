/*
 * Loads a Section's teasers page by page, restricted to content accessible in the Germany geo
 * zone, with the page size read from an integer resource. The first request carries no cursor.
 * createNextRequest repeats the section id, filter and limit, adding the cursor stored in the
 * holder's data and a fresh current time.
 */
package app.loader;

import android.content.Context;

import app.boardquery.SectionQuery;
import app.config.ResourceIds;
import de.br.mediathek.data.model.ClipDetailMerger;
import de.br.mediathek.data.model.Section;
import storage.ClipDetailLookup;

public class SectionLoader extends PagedLoader<Section, SectionQuery.Data> {
	private final int pageSize;
	private AbstractPagedDataSource<Section, SectionQuery.Data> source;

	public SectionLoader(final Section section, final long itemCreationTime, final Context context) {
		super(
			SectionQuery.builder()
				.setId(section.getId())
				.setNow(System.currentTimeMillis())
				.setAccessibleInFilter("av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany")
				.setLimit(getPageSize(context)).build(),
			context
		);
		this.source = new SectionSource(section, itemCreationTime);
		// The page size is read again here because the super call must run before any field can be
		// set.
		this.pageSize = getPageSize(context);
	}

	public static int getPageSize(final Context context) {
		return context.getResources().getInteger(ResourceIds.secondResId);
	}

	@Override
	protected SectionQuery createNextRequest() {
		return SectionQuery.builder()
			.setNow(System.currentTimeMillis())
			.setAccessibleInFilter("av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany")
			.setId(this.getHolder().getData().getId())
			.setLimit(this.pageSize)
			.setCursor(this.getHolder().getData().getNextPageCursor())
			.build();
	}

	@Override
	AbstractPagedDataSource<Section, SectionQuery.Data> getSource() {
		return source;
	}

	private static class SectionSource extends AbstractPagedDataSource<Section, SectionQuery.Data> {
		/**
		 * Never changed after construction; it is passed to both ClipMapper calls as their refresh
		 * flag.
		 */
		private boolean forceRefresh = false;

		SectionSource(final Section section, final long itemCreationTime) {
			super(section, itemCreationTime);
		}

		@Override
		protected Section createPagingModel(final SectionQuery.Data response, final ClipDetailLookup downloadManager) {
			// createPagingModel builds a new Section from the response; mergeResponse below fills the
			// existing data instead.
			return ClipDetailMerger.mergeSection(ClipMapper.createSectionFromQuery(response, this.forceRefresh), downloadManager);
		}

		@Override
		protected Section mergeResponse(final SectionQuery.Data response, final ClipDetailLookup downloadManager) {
			// Both builders pass their result through ClipDetailMerger with the download manager,
			// which is null once the weak reference in LoadTask has been cleared.
			return ClipDetailMerger.mergeSection(ClipMapper.fillSectionFromTeaserEnvelope(this.getData(), response, this.forceRefresh), downloadManager);
		}
	}
}
