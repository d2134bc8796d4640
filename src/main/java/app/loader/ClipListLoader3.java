/*
 * Loads pages of MyBookmarksQuery results into a ClipList. The first request goes to the
 * PagedLoader constructor, and later requests come from createNextRequest with the cursor of the
 * list already held. ClipListDataSource turns the first response into a new list and adds later
 * responses to the held list. Each result is merged with the clip lookup, and the holder's expiry
 * is reset from the live clips on the page.
 */
package app.loader;

import android.content.Context;

import de.br.mediathek.data.model.ClipDetailMerger;
import de.br.mediathek.data.model.ClipList;
import app.boardquery.MyBookmarksQuery;
import storage.ClipDetailLookup;

/**
 * Loads a paged clip list.
 */
public class ClipListLoader3 extends PagedLoader<ClipList, MyBookmarksQuery.Data> {

    private AbstractPagedDataSource<ClipList, MyBookmarksQuery.Data> dataSource;

    /**
     * Creates a new loader and initializes a data source of type ClipListDataSource.
     *
     * @param context the caller context
     */
    public ClipListLoader3(Context context) {
        super(MyBookmarksQuery.builder()
                .now(System.currentTimeMillis())
                .accessibleInFilter("av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany")
                .build(), context);
        // Runs after super returns, because a field cannot be assigned before the super
        // constructor call.
        initDataSource();
    }

    private void initDataSource() {
        dataSource = new ClipListDataSource(new ClipList());
    }

    @Override
    AbstractPagedDataSource<ClipList, MyBookmarksQuery.Data> getSource() {
        return dataSource;
    }

    @Override
    protected MyBookmarksQuery createNextRequest() {
        // Each page request takes a fresh timestamp and the next page cursor of the list held at
        // that moment.
        return MyBookmarksQuery.builder()
                .now(System.currentTimeMillis())
                .accessibleInFilter("av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany")
                .cursor(getHolder().getData().getNextPageCursor())
                .build();
    }

    /**
     * Implements data handling of ClipList data.
     */
    private static class ClipListDataSource extends AbstractPagedDataSource<ClipList, MyBookmarksQuery.Data> {

        ClipListDataSource(ClipList data) {
            super(data);
        }

        @Override
        protected ClipList createPagingModel(MyBookmarksQuery.Data apolloData, ClipDetailLookup callback) {
            ClipList data = ClipMapper.createClipListFromQuery(apolloData);
            ClipList page = ClipDetailMerger.mergeClipList(data, callback);
            // The expiry becomes the earliest end time of the live clips on the merged page, so a
            // page showing a running live clip expires when that clip ends.
            computeExpiry(page.getPage());
            return page;
        }

        @Override
        protected ClipList mergeResponse(MyBookmarksQuery.Data apolloData, ClipDetailLookup callback) {
            // Fills the held list with the next page, where createPagingModel starts a new list
            // from the response.
            ClipList data = ClipMapper.fillClipList(getData(), apolloData);
            ClipList page = ClipDetailMerger.mergeClipList(data, callback);
            computeExpiry(page.getPage());
            return page;
        }
    }

}
