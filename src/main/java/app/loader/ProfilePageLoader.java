/*
 * Loads recommendation pages for one PersonalRecommendationAlgorithm into a ClipList with a
 * display title. The constructor passes the first RecommendationsQuery for that algorithm to
 * PagedLoader, resolves the title from string resources and then builds a ProfilePageDataSource
 * with that title. createNextRequest repeats the algorithm and adds the cursor of the held list.
 * The data source maps responses into playlist clip lists that carry the title, merges them with
 * the clip lookup and sets the holder's expiry from live clips.
 */
package app.loader;

import android.content.Context;

import app.config.DownloadStrings;
import de.br.mediathek.data.model.ClipDetailMerger;
import de.br.mediathek.data.model.ClipList;
import app.type.PersonalRecommendationAlgorithm;
import app.boardquery.RecommendationsQuery;
import storage.ClipDetailLookup;

/**
 * Loads a profile page of the type given by a PersonalRecommendationAlgorithm value.
 */
public class ProfilePageLoader extends PagedLoader<ClipList, RecommendationsQuery.Data> {

    private AbstractPagedDataSource<ClipList, RecommendationsQuery.Data> dataSource;
    private String title;
    private PersonalRecommendationAlgorithm profilePage;

    /**
     * Creates a loader for the given page.
     *
     * @param profilePage the profile page to load
     * @param context     the context of the caller
     */
    public ProfilePageLoader(PersonalRecommendationAlgorithm profilePage, Context context) {
        super(RecommendationsQuery.builder()
                .setAlgorithm(profilePage)
                .setNow(System.currentTimeMillis())
                .setAccessibleInFilter("av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany").build(), context);
        this.profilePage = profilePage;
        // The title is resolved before initDataSource, which passes it to the data source; in the
        // reverse order the data source would get a null title.
        title = resolveTitle(profilePage, context);
        initDataSource();
    }

    private String resolveTitle(PersonalRecommendationAlgorithm profilePage, Context context) {
        // PROFILE_PAGE_0 and PROFILE_PAGE_1 have their own titles and every other value gets the
        // default title; a null profilePage throws a NullPointerException here.
        switch (profilePage) {
            case PROFILE_PAGE_0:
                return context.getResources().getString(DownloadStrings.profile_page_0_title);
            case PROFILE_PAGE_1:
                return context.getResources().getString(DownloadStrings.profile_page_1_title);
            default:
                return context.getResources().getString(DownloadStrings.profile_page_default_title);
        }
    }

    private void initDataSource() {
        dataSource = new ProfilePageDataSource(new ClipList(), title);
    }

    @Override
    AbstractPagedDataSource<ClipList, RecommendationsQuery.Data> getSource() {
        return dataSource;
    }

    @Override
    protected RecommendationsQuery createNextRequest() {
        // Same algorithm and filter as the first request, with a fresh timestamp and the cursor of
        // the list held at that moment.
        return RecommendationsQuery.builder()
                .setAlgorithm(profilePage)
                .setAccessibleInFilter("av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany")
                .setNow(System.currentTimeMillis())
                .setCursor(getHolder().getData().getNextPageCursor())
                .build();
    }

    /**
     * Returns a display title for the loaded page.
     *
     * @return the title string
     */
    public String getTitle() {
        return title;
    }

    /**
     * A container that implements data handling of a ClipList.
     */
    private static class ProfilePageDataSource extends AbstractPagedDataSource<ClipList, RecommendationsQuery.Data> {

        /**
         * Handed to the mapper for both the first page and later pages.
         */
        private String title;

        ProfilePageDataSource(ClipList data, String title) {
            super(data);
            this.title = title;
        }

        @Override
        protected ClipList createPagingModel(RecommendationsQuery.Data apolloData, ClipDetailLookup callback) {
            // Starts a new list from the first response. computeExpiry then sets the expiry to the
            // earliest end time of the live clips on the merged page, or clears it when none is
            // live.
            ClipList data = ClipMapper.createPlaylistClipList(apolloData, title);
            ClipList page = ClipDetailMerger.mergeClipList(data, callback);
            computeExpiry(page.getPage());
            return page;
        }

        @Override
        protected ClipList mergeResponse(RecommendationsQuery.Data apolloData, ClipDetailLookup callback) {
            // Adds the next page to the held list instead of starting a new one.
            ClipList data = ClipMapper.fillClipListFromPlaylist(getData(), title, apolloData);
            ClipList page = ClipDetailMerger.mergeClipList(data, callback);
            computeExpiry(page.getPage());
            return page;
        }
    }

}
