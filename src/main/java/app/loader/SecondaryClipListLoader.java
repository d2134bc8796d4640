/*
 * Loads pages of HistoryQuery results into a ClipList. The first request goes to PagedLoader, and
 * later requests come from createNextRequest with the cursor of the list already held.
 * SecondaryClipListDataSource maps the first response with createDistinctClipList and later ones
 * into the held list with fillDistinctClipList. Each result is merged with the clip lookup, and
 * the holder's expiry is set from the live clips on the page.
 */
package app.loader;

import android.content.Context;

import de.br.mediathek.data.model.ClipDetailMerger;
import de.br.mediathek.data.model.ClipList;
import app.boardquery.HistoryQuery;
import storage.ClipDetailLookup;

/**
 * Loads a paged clip list.
 */
public class SecondaryClipListLoader extends PagedLoader<ClipList, HistoryQuery.Data> {

    private AbstractPagedDataSource<ClipList, HistoryQuery.Data> dataSource;

    /**
     * Creates a new loader and initializes a data source of type SecondaryClipListDataSource.
     *
     * @param context the caller context
     */
    public SecondaryClipListLoader(Context context) {
        super(HistoryQuery.builder().now(System.currentTimeMillis())
                .accessibleInFilter("av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany")
                .build(), context);
        // Runs after super returns, so the data source field is set only once the base constructor
        // has finished.
        initDataSource();
    }

    private void initDataSource() {
        dataSource = new SecondaryClipListDataSource(new ClipList());
    }

    @Override
    AbstractPagedDataSource<ClipList, HistoryQuery.Data> getSource() {
        return dataSource;
    }

    @Override
    protected HistoryQuery createNextRequest() {
        // Each request gets a fresh timestamp and the cursor of the list held at that moment.
        return HistoryQuery.builder().now(System.currentTimeMillis())
                .accessibleInFilter("av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany")
                .cursor(getHolder().getData().getNextPageCursor()).build();
    }

    /**
     * Implements data handling of ClipList data.
     */
    private static class SecondaryClipListDataSource extends AbstractPagedDataSource<ClipList, HistoryQuery.Data> {

        SecondaryClipListDataSource(ClipList data) {
            super(data);
        }

        @Override
        protected ClipList createPagingModel(HistoryQuery.Data apolloData, ClipDetailLookup callback) {
            ClipList data = ClipMapper.createDistinctClipList(apolloData);
            ClipList page = ClipDetailMerger.mergeClipList(data, callback);
            // The expiry becomes the earliest end time of the live clips on the merged page, or is
            // cleared when none is live.
            computeExpiry(page.getPage());
            return page;
        }

        @Override
        protected ClipList mergeResponse(HistoryQuery.Data apolloData, ClipDetailLookup callback) {
            // Fills the held list with the next page, where createPagingModel starts a new list.
            ClipList data = ClipMapper.fillDistinctClipList(getData(), apolloData);
            ClipList page = ClipDetailMerger.mergeClipList(data, callback);
            computeExpiry(page.getPage());
            return page;
        }
    }

}
