/*
 * Pages through a brand's episode list, 20 per request, into a ClipPagingModel. Each update
 * records the current time, and createNextRequest sends it as the query timestamp together with
 * the loaded cursor. The offset is copied into the data source, which passes it to every mapping
 * of a response, and both mapped models are merged with stored clip details.
 */
package app.loader;

import android.content.Context;

import app.boardquery.EpisodeListQuery;
import de.br.mediathek.data.model.ClipDetailMerger;
import de.br.mediathek.data.model.ClipPagingModel;
import storage.ClipDetailLookup;

public class TeaserListLoader extends PagedLoader<ClipPagingModel, EpisodeListQuery.Data> {

    private long offset;
    private TeaserListResource teaserResource;
    /**
     * Starts at construction time, so a next request built before any update still has a
     * timestamp.
     */
    private long lastUpdate = System.currentTimeMillis();
    private String query;

    public TeaserListLoader(String brandId, long offset, Context context) {
        super(EpisodeListQuery.builder().geoZone("av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany").brandId(brandId).timestamp(System.currentTimeMillis()).limit(20).build(), context);
        // Holds the brand id, reused for every later page.
        query = brandId;
        this.offset = offset;
        initResource();
    }

    private void initResource() {
        teaserResource = new TeaserListResource(new ClipPagingModel(), offset);
    }

    @Override
    public void update() {
        // Recorded before the inherited update, so any next-page request built afterwards uses
        // this time.
        lastUpdate = System.currentTimeMillis();
        super.update();
    }

    @Override
    protected EpisodeListQuery createNextRequest() {
        return EpisodeListQuery.builder()
                .geoZone("av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany")
                .brandId(query)
                .limit(20)
                .timestamp(lastUpdate)
                .cursor(getHolder().getData().getNextPageCursor()).build();
    }

    public long getOffset() {
        return offset;
    }

    public String getQuery() {
        return query;
    }

    @Override
    TeaserListResource getSource() {
        return teaserResource;
    }

    /**
     * Updates both copies; the source reads its own copy at each mapping, so a new offset only
     * affects responses mapped afterwards.
     */
    public void setOffset(long offset) {
        this.offset = offset;
        if (teaserResource != null) {
            teaserResource.offset = offset;
        }
    }

    private static class TeaserListResource extends AbstractPagedDataSource<ClipPagingModel, EpisodeListQuery.Data> {
        /**
         * The offset given to ClipMapper when a response is mapped.
         */
        long offset;

        TeaserListResource(ClipPagingModel model, long offset) {
            super(model);
            this.offset = offset;
        }

        @Override
        protected ClipPagingModel createPagingModel(EpisodeListQuery.Data response, ClipDetailLookup detailSource) {
            return ClipDetailMerger.mergeClipPagingModel(ClipMapper.createNewClipList(offset, response), detailSource);
        }

        @Override
        protected ClipPagingModel mergeResponse(EpisodeListQuery.Data response, ClipDetailLookup detailSource) {
            ClipPagingModel list = ClipDetailMerger.mergeClipPagingModel(ClipMapper.fillNewClipsFromPage(getData(), offset, response), detailSource);
            return list;
        }
    }
}
