/*
 * Loads subscribed series from MySubscriptionsQuery into a SeriesPage in pages of 20. The first
 * request goes to PagedLoader, and later requests use the cursor of the page already held.
 * PagedModelDataSource maps the first response to a new page and fills later responses into the
 * held one. Neither step merges with the clip lookup or computes an expiry.
 */
package app.loader;

import android.content.Context;

import de.br.mediathek.data.model.SeriesPage;
import app.boardquery.MySubscriptionsQuery;
import storage.ClipDetailLookup;

/**
 * A loader class for media item subscriptions.
 */
public class PagedModelLoader extends PagedLoader<SeriesPage, MySubscriptionsQuery.Data> {

    private AbstractPagedDataSource<SeriesPage, MySubscriptionsQuery.Data> dataSource;

    public PagedModelLoader(Context context) {
        super(MySubscriptionsQuery.builder().limit(20).timestamp(System.currentTimeMillis()).build(), context);
        initDataSource();
    }

    private void initDataSource() {
        dataSource = new PagedModelDataSource(new SeriesPage());
    }

    @Override
    AbstractPagedDataSource<SeriesPage, MySubscriptionsQuery.Data> getSource() {
        return dataSource;
    }

    @Override
    protected MySubscriptionsQuery createNextRequest() {
        // Uses the same limit of 20 as the first request, so all pages have the same size; the
        // cursor comes from the page held at that moment.
        return MySubscriptionsQuery.builder().limit(20).timestamp(System.currentTimeMillis())
                .cursor(getHolder().getData().getNextPageCursor()).build();
    }

    /**
     * A class for working with paged subscription lists.
     */
    private static class PagedModelDataSource extends AbstractPagedDataSource<SeriesPage, MySubscriptionsQuery.Data> {

        PagedModelDataSource(SeriesPage data) {
            super(data);
        }

        @Override
        protected SeriesPage createPagingModel(MySubscriptionsQuery.Data apolloData, ClipDetailLookup callback) {
            return ClipMapper.createSubscribedSeries(apolloData);
        }

        @Override
        protected SeriesPage mergeResponse(MySubscriptionsQuery.Data apolloData, ClipDetailLookup callback) {
            return ClipMapper.fillSubscribedSeries(getData(), apolloData);
        }
    }

}
