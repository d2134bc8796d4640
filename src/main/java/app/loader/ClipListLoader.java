/*
 * Pages through recommended clips for one channel under a chosen detail page, kept in a ClipList
 * data source. The constructor builds the first query and the inherited loader runs it. Each
 * response is mapped to a ClipList titled for the page and merged with stored clip details.
 * Further pages come from createNextRequest, which repeats channel, page and filter with the
 * cursor of the data loaded so far.
 */
package app.loader;

import android.content.Context;

import app.boardquery.ClipRecommendationsQuery;
import app.config.DownloadStrings;
import de.br.mediathek.data.model.ClipDetailMerger;
import de.br.mediathek.data.model.ClipList;
import storage.ClipDetailLookup;
import page.DetailPage;

public class ClipListLoader extends PagedLoader<ClipList, ClipRecommendationsQuery.Data> {

    /**
     * Kept so that later page queries use the same algorithm as the first.
     */
    private DetailPage sortOrder;
    private AbstractPagedDataSource<ClipList, ClipRecommendationsQuery.Data> listResource;
    private String channelId;
    private String title;

    public ClipListLoader(String channelId,
                          DetailPage page,
                          Context context) {
        super(ClipRecommendationsQuery.builder()
                .setId(channelId)
                .setAlgorithm(page)
                .setNow(System.currentTimeMillis())
                .setAccessibleInFilter("av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany")
                .build(), context);
        this.channelId = channelId;
        // The anonymous source reads the title field when a response is mapped, not when it is
        // built, so calling initResource before title is set is fine.
        initResource();
        sortOrder = page;
        title = titleFor(page, context);
    }

    /**
     * The two known pages have their own title strings; every other page gets the default title.
     */
    private String titleFor(DetailPage section, Context context) {
        switch (section) {
            case DETAIL_PAGE_0:
                return context.getResources().getString(DownloadStrings.detailPage0Title);
            case DETAIL_PAGE_1:
                return context.getResources().getString(DownloadStrings.detailPage1Title);
            default:
                return context.getResources().getString(DownloadStrings.defaultTitle);
        }
    }

    private void initResource() {
        // createPagingModel builds a new list from a response while mergeResponse fills the held
        // one; both pass the result through the stored clip details.
        listResource = new AbstractPagedDataSource<ClipList, ClipRecommendationsQuery.Data>(new ClipList()) {
            @Override
            protected ClipList createPagingModel(ClipRecommendationsQuery.Data response, ClipDetailLookup detailSource) {
                return ClipDetailMerger.mergeClipList(ClipMapper.createClipList(response, title), detailSource);
            }

            @Override
            protected ClipList mergeResponse(ClipRecommendationsQuery.Data response, ClipDetailLookup detailSource) {
                return ClipDetailMerger.mergeClipList(ClipMapper.fillClipListFromRecommendation(getData(), title, response), detailSource);
            }
        };
    }

    @Override
    AbstractPagedDataSource<ClipList, ClipRecommendationsQuery.Data> getSource() {
        return listResource;
    }

    @Override
    protected ClipRecommendationsQuery createNextRequest() {
        // Unlike the first query, the now time is taken fresh for each page, and the cursor comes
        // from the loaded list.
        return ClipRecommendationsQuery.builder()
                .setNow(System.currentTimeMillis())
                .setAlgorithm(sortOrder)
                .setAccessibleInFilter("av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany")
                .setId(channelId)
                .setCursor(getHolder().getData().getNextPageCursor())
                .build();
    }
}
