/*
 * Pages through series search results for a channel key, 25 per request, into a SeriesPage.
 * createPagingModel builds a new page from a response and mergeResponse fills the held one. Each
 * next request carries the cursor of the loaded data. setChannelKey moves to another key by
 * emptying the page and replacing the request.
 */
package app.loader;

import android.content.Context;

import app.boardquery.SearchSeriesQuery;
import de.br.mediathek.data.model.SeriesPage;
import storage.ClipDetailLookup;

public class ScheduleLoader extends PagedLoader<SeriesPage, SearchSeriesQuery.Data> implements ListLoadable<SeriesPage> {

    private ScheduleResource scheduleResource;
    private String channelKey;

    public ScheduleLoader(String channelKey, SeriesPage series, Context context) {
        super(
                SearchSeriesQuery
                        .builder()
                        .term(channelKey)
                        .limit(25)
                        .build(), context);
        this.channelKey = channelKey;
        // A passed page is shown at once; null starts from an empty one.
        initResource(series == null ? new SeriesPage() : series);
    }

    private void initResource(SeriesPage schedule) {
        scheduleResource = new ScheduleResource(schedule);
    }

    @Override
    AbstractPagedDataSource<SeriesPage, SearchSeriesQuery.Data> getSource() {
        return scheduleResource;
    }

    @Override
    protected SearchSeriesQuery createNextRequest() {
        // Only term, limit and cursor are sent for later pages, matching the first query.
        return SearchSeriesQuery.builder()
                .term(channelKey)
                .limit(25)
                .cursor(getHolder().getData().getNextPageCursor())
                .build();
    }

    public String getChannelKey() {
        return channelKey;
    }

    public void setChannelKey(String channelKey) {
        // A null or unchanged key is ignored, so setting the same key twice keeps the loaded page;
        // a new key empties it and installs a first-page request with no cursor.
        if (channelKey != null && !channelKey.equals(this.channelKey)) {
            this.channelKey = channelKey;
            scheduleResource.setData(new SeriesPage());
            setRequest(SearchSeriesQuery
                    .builder()
                    .term(channelKey)
                    .limit(25)
                    .build());
        }
    }

    private static class ScheduleResource extends AbstractPagedDataSource<SeriesPage, SearchSeriesQuery.Data> {
        ScheduleResource(SeriesPage model) {
            super(model);
        }

        @Override
        protected SeriesPage createPagingModel(SearchSeriesQuery.Data response, ClipDetailLookup detailSource) {
            return ClipMapper.createSeriesPage(response);
        }

        @Override
        protected SeriesPage mergeResponse(SearchSeriesQuery.Data response, ClipDetailLookup detailSource) {
            return ClipMapper.fillSeriesPage(getData(), response);
        }
    }
}
