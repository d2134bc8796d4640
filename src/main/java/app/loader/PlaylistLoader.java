/*
 * Pages through clip search results for a term given as the playlist id, 25 at a time, into a
 * ClipList. The inherited loader runs the first query; later pages repeat the term, limit and
 * filter with the cursor of the loaded list. Every mapped list is merged with stored clip details,
 * and computeExpiry runs on its clips so the source's expiry follows the page contents.
 */
package app.loader;

import android.content.Context;

import app.boardquery.SearchClipQuery;
import de.br.mediathek.data.model.ClipDetailMerger;
import de.br.mediathek.data.model.ClipList;
import storage.ClipDetailLookup;

public class PlaylistLoader extends PagedLoader<ClipList, SearchClipQuery.Data> implements ListLoadable<ClipList> {

    private AbstractPagedDataSource<ClipList, SearchClipQuery.Data> listResource;
    private String playlistId;

    public PlaylistLoader(String playlistId, ClipList list, Context context) {
        super(
                SearchClipQuery
                        .builder()
                        .setTerm(playlistId)
                        .setNow(System.currentTimeMillis())
                        .setAccessibleInFilter("av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany")
                        .setLimit(25)
                        .build(), context);
        this.playlistId = playlistId;
        // A passed list is shown at once; null starts from an empty list.
        initResource(list == null ? new ClipList() : list);
    }

    private void initResource(ClipList list) {
        listResource = new PlaylistResource(list);
    }

    @Override
    AbstractPagedDataSource<ClipList, SearchClipQuery.Data> getSource() {
        return listResource;
    }

    @Override
    protected SearchClipQuery createNextRequest() {
        // The now time is taken fresh for each page, while the term and limit match the first
        // query.
        return SearchClipQuery.builder()
                .setAccessibleInFilter("av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany")
                .setNow(System.currentTimeMillis())
                .setTerm(playlistId)
                .setLimit(25)
                .setCursor(getHolder().getData().getNextPageCursor())
                .build();
    }

    public String getPlaylistId() {
        return playlistId;
    }
    
    /**
     * createPagingModel builds a new list with a count from a response, while mergeResponse fills
     * the held list.
     */
    private static class PlaylistResource extends AbstractPagedDataSource<ClipList, SearchClipQuery.Data> {
        PlaylistResource(ClipList model) {
            super(model);
        }

        @Override
        protected ClipList createPagingModel(SearchClipQuery.Data response, ClipDetailLookup detailSource) {
            ClipList result = ClipDetailMerger.mergeClipList(ClipMapper.createClipListWithCount(response), detailSource);
            // Expiry is recomputed from the whole page after every response.
            computeExpiry(result.getPage());
            return result;
        }

        @Override
        protected ClipList mergeResponse(SearchClipQuery.Data response, ClipDetailLookup detailSource) {
            ClipList result = ClipDetailMerger.mergeClipList(ClipMapper.fillSearchClipList(getData(), response), detailSource);
            computeExpiry(result.getPage());
            return result;
        }
    }
}
