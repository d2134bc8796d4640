/*
 * Holds the loaders shared by the app's screens in static fields and maps, and every method that
 * changes them is synchronized on the class. Single-slot loaders are replaced by each create call
 * or built once by their get methods; per-id loaders live in concurrent maps keyed by series, clip
 * or algorithm id. refresh and clearInstance walk all kept loaders through all(), the first only
 * marking them for reload, the second cancelling them before dropping every reference.
 * createSuggestionsLoader is the only method that builds a loader without keeping it, so neither
 * walk reaches its loaders.
 */
package repository;

import android.content.Context;

import app.loader.BaseListLoader;
import app.loader.BoardLoader;
import app.loader.BroadcastServiceRefresher;
import app.loader.ClipDetailLoader;
import app.loader.ClipListLoader2;
import app.loader.ClipListLoader3;
import app.loader.ClipPageLoader;
import app.loader.ModelLoader;
import app.loader.PagedModelLoader;
import app.loader.PlaylistLoader;
import app.loader.ProfilePageLoader;
import app.loader.ProgramInfoLoader;
import app.loader.Refreshable;
import app.loader.ScheduleLoader;
import app.loader.SearchLoader;
import app.loader.SecondaryClipListLoader;
import app.loader.SeriesLoader;
import app.loader.TeaserListLoader;
import app.type.PersonalRecommendationAlgorithm;
import br.mediathek.R;
import de.br.mediathek.data.model.Board;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.Series;
import de.br.mediathek.data.model.SeriesGroups;
import de.br.mediathek.data.model.TopicPage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The loaders the screens share. The create methods build a new loader and keep it, the get
 * methods with a context keep the first one built for the same arguments; the getters without
 * arguments hand out the kept loader, or null while no screen has asked for one, so that
 * ClipStateUpdater can patch what is shown. clearInstance drops them all.
 */
public final class ContentRepository {

    /**
     * The first-tab profile loader. all() reaches it only through profilePageLoaders, because its
     * single-slot array leaves this field out.
     */
    private static ProfilePageLoader instance;
    private static BoardLoader boardLoader;
    private static BoardLoader secondaryBoardLoader;
    private static ProgramInfoLoader programInfoLoader;
    private static BroadcastServiceRefresher broadcastServiceRefresher;
    private static ClipPageLoader clipPageLoader;
    private static ClipListLoader3 clipListLoader;
    private static SecondaryClipListLoader secondaryClipListLoader;
    private static PagedModelLoader seriesPageLoader;
    private static PlaylistLoader playlistLoader;
    private static ScheduleLoader scheduleLoader;
    /**
     * Read by both getSeriesGroupsLoader and getSeriesGroupsModelLoader, which return the same
     * object.
     */
    private static ModelLoader seriesGroupsLoader;
    /**
     * Keyed by the algorithm's raw value. Only getInstance adds to it here, but
     * getProfilePageLoaders hands out this live map, so callers can add to it as well.
     */
    private static final Map<String, ProfilePageLoader> profilePageLoaders = new ConcurrentHashMap<>();
    /**
     * Keyed by clip id; getLoader only adds an entry for an id it has not seen.
     */
    private static final Map<String, ClipDetailLoader> clipDetailLoaders = new ConcurrentHashMap<>();
    /**
     * Keyed by series id; createTeaserLoader overwrites the entry for an id it sees again,
     * replacing the earlier loader.
     */
    private static final LookupMap<String, TeaserListLoader> teaserListLoaders = new LookupMap<>();
    private static final LookupMap<String, SeriesLoader> seriesLoaders = new LookupMap<>();

    private ContentRepository() {
    }

    /**
     * Loaders kept per id.
     */
    public static class LookupMap<K, V> extends ConcurrentHashMap<K, V> {
    }

    /**
     * The loader of the first tab of the personal area.
     */
    public static synchronized ProfilePageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ProfilePageLoader(PersonalRecommendationAlgorithm.PROFILE_PAGE_0, context);
            // Registered under its algorithm key so that refresh and clearInstance, which only see
            // the map, reach this loader too.
            profilePageLoaders.put(PersonalRecommendationAlgorithm.PROFILE_PAGE_0.rawValue(), instance);
        }
        return instance;
    }

    /**
     * Drops every kept loader, so that the next screen builds its loaders anew, e.g. for another
     * endpoint.
     */
    public static synchronized void clearInstance() {
        // Loaders are cancelled while they can still be reached; once the fields are nulled and
        // the maps cleared below, nothing here can cancel their requests.
        for (Refreshable<?> loader : all()) {
            loader.cancel();
        }
        instance = null;
        boardLoader = null;
        secondaryBoardLoader = null;
        programInfoLoader = null;
        broadcastServiceRefresher = null;
        clipPageLoader = null;
        clipListLoader = null;
        secondaryClipListLoader = null;
        seriesPageLoader = null;
        playlistLoader = null;
        scheduleLoader = null;
        seriesGroupsLoader = null;
        // Cleared rather than replaced, because the maps are final and callers may hold them
        // through their getters.
        profilePageLoaders.clear();
        clipDetailLoaders.clear();
        teaserListLoaders.clear();
        seriesLoaders.clear();
    }

    /**
     * Lets every kept loader reload what has expired or failed.
     */
    public static synchronized void refresh() {
        // Only marks the loaders; none is rebuilt or cancelled, and loaders built later are not
        // affected.
        for (Refreshable<?> loader : all()) {
            loader.needsRefresh();
        }
    }

    /**
     * Collects a fresh list on each call and skips empty slots. For example, with only boardLoader
     * set, getInstance already run and two clip detail loaders kept, it returns four loaders:
     * boardLoader, the first-tab loader and the two detail loaders.
     */
    private static List<Refreshable<?>> all() {
        List<Refreshable<?>> loaders = new ArrayList<>();
        Refreshable<?>[] single = {boardLoader, secondaryBoardLoader, programInfoLoader,
                broadcastServiceRefresher, clipPageLoader, clipListLoader, secondaryClipListLoader,
                seriesPageLoader, playlistLoader, scheduleLoader, seriesGroupsLoader};
        for (Refreshable<?> loader : single) {
            if (loader != null) {
                loaders.add(loader);
            }
        }
        loaders.addAll(profilePageLoaders.values());
        loaders.addAll(clipDetailLoaders.values());
        loaders.addAll(teaserListLoaders.values());
        loaders.addAll(seriesLoaders.values());
        return loaders;
    }

    /**
     * The start board, seeded with the board saved last time.
     */
    public static synchronized BoardLoader createBoardLoader(Board board, Context context) {
        // Replaces the kept start board loader on each call; the URI always comes from the
        // resources, not from the board.
        boardLoader = new BoardLoader(context.getString(R.string.start_board_uri), board, context);
        return boardLoader;
    }

    public static synchronized void setSecondaryBoardLoader(BoardLoader loader) {
        secondaryBoardLoader = loader;
    }

    public static synchronized TeaserListLoader createTeaserLoader(String seriesId, long lastVisitedAt, Context context) {
        TeaserListLoader loader = new TeaserListLoader(seriesId, lastVisitedAt, context);
        teaserListLoaders.put(seriesId, loader);
        return loader;
    }

    public static synchronized SeriesLoader createSeriesLoader(String seriesId, Series series, Context context) {
        SeriesLoader loader = new SeriesLoader(seriesId, series, context);
        seriesLoaders.put(seriesId, loader);
        return loader;
    }

    /**
     * Neither kept nor synchronized: each query gets a loader of its own that refresh and
     * clearInstance never see.
     */
    public static SearchLoader createSuggestionsLoader(String query, Context context) {
        return new SearchLoader(query, context);
    }

    /**
     * Each query replaces the kept schedule loader, so getScheduleLoader returns the loader of the
     * latest query.
     */
    public static synchronized ScheduleLoader createSeriesSearchLoader(String query, Context context) {
        scheduleLoader = new ScheduleLoader(query, null, context);
        return scheduleLoader;
    }

    /**
     * The same rule holds for clip search: getPlaylistLoader returns the loader of the latest
     * query.
     */
    public static synchronized PlaylistLoader searchClips(String query, Context context) {
        playlistLoader = new PlaylistLoader(query, null, context);
        return playlistLoader;
    }

    public static synchronized ClipPageLoader createPageLoader(TopicPage page, Context context) {
        clipPageLoader = new ClipPageLoader(page, context);
        return clipPageLoader;
    }

    public static synchronized ModelLoader createSeriesGroupsLoader(SeriesGroups groups, Context context) {
        seriesGroupsLoader = new ModelLoader(groups, context);
        return seriesGroupsLoader;
    }

    /**
     * Built once and then reused whatever context later calls pass, so the loader keeps the
     * context of the first caller.
     */
    public static synchronized PagedModelLoader getAboLoader(Context context) {
        if (seriesPageLoader == null) {
            seriesPageLoader = new PagedModelLoader(context);
        }
        return seriesPageLoader;
    }

    /**
     * Follows the same build-once rule as getAboLoader.
     */
    public static synchronized ClipListLoader3 getBookmarksLoader(Context context) {
        if (clipListLoader == null) {
            clipListLoader = new ClipListLoader3(context);
        }
        return clipListLoader;
    }

    public static synchronized SecondaryClipListLoader getHistoryLoader(Context context) {
        if (secondaryClipListLoader == null) {
            secondaryClipListLoader = new SecondaryClipListLoader(context);
        }
        return secondaryClipListLoader;
    }

    /**
     * The programme of one service for the day of the given time.
     */
    public static synchronized ProgramInfoLoader getProgramInfoLoader(String serviceId, long time, Context context) {
        // Kept only while both service and time match. For example, a loader for service A at time
        // 1000 is returned again for (A, 1000) but replaced for (A, 2000) or (B, 1000). serviceId
        // must not be null, because equals is called on it.
        if (programInfoLoader == null || !serviceId.equals(programInfoLoader.getBrandId())
                || programInfoLoader.getTimestamp() != time) {
            programInfoLoader = new ProgramInfoLoader(serviceId, time, context);
        }
        return programInfoLoader;
    }

    public static synchronized BroadcastServiceRefresher getBroadcastServiceRefresher(Context context) {
        if (broadcastServiceRefresher == null) {
            broadcastServiceRefresher = new BroadcastServiceRefresher(context);
        }
        return broadcastServiceRefresher;
    }

    /**
     * The detail loader of one clip; the clip, if given, shows until the detail arrives.
     */
    public static synchronized ClipDetailLoader getLoader(String clipId, Clip clip, Context context) {
        // A clip passed on a later call for the same id is ignored, because the loader built the
        // first time is returned as it is. clipId must not be null, since ConcurrentHashMap
        // rejects null keys.
        ClipDetailLoader loader = clipDetailLoaders.get(clipId);
        if (loader == null) {
            loader = new ClipDetailLoader(clipId, clip, context);
            clipDetailLoaders.put(clipId, loader);
        }
        return loader;
    }

    /**
     * These getters are not synchronized. Each returns null until the matching create or get
     * method has run, and again after clearInstance.
     */
    public static BoardLoader getBoardLoader() {
        return boardLoader;
    }

    public static BoardLoader getSecondaryBoardLoader() {
        return secondaryBoardLoader;
    }

    public static ProgramInfoLoader getProgramInfoLoader() {
        return programInfoLoader;
    }

    public static ClipPageLoader getClipPageLoader() {
        return clipPageLoader;
    }

    public static ClipListLoader3 getClipListLoader() {
        return clipListLoader;
    }

    public static SecondaryClipListLoader getSecondaryClipListLoader() {
        return secondaryClipListLoader;
    }

    public static PagedModelLoader getSeriesPageLoader() {
        return seriesPageLoader;
    }

    public static PlaylistLoader getPlaylistLoader() {
        return playlistLoader;
    }

    public static ScheduleLoader getScheduleLoader() {
        return scheduleLoader;
    }

    public static ModelLoader getSeriesGroupsLoader() {
        return seriesGroupsLoader;
    }

    public static ModelLoader getSeriesGroupsModelLoader() {
        return seriesGroupsLoader;
    }

    /**
     * No screen builds a plain list loader; there is none to hand out.
     */
    public static BaseListLoader getBaseListLoader() {
        return null;
    }

    /**
     * Always returns null, like getBaseListLoader.
     */
    public static ClipListLoader2 getClipListLoader2() {
        return null;
    }

    /**
     * Returns the live map, not a copy, so any change made through it is what refresh and
     * clearInstance later see.
     */
    public static Map<String, ProfilePageLoader> getProfilePageLoaders() {
        return profilePageLoaders;
    }

    public static Map<String, ClipDetailLoader> getClipDetailLoaders() {
        return clipDetailLoaders;
    }

    public static LookupMap<String, TeaserListLoader> getTeaserListLoaders() {
        return teaserListLoaders;
    }

    public static LookupMap<String, SeriesLoader> getSeriesLoaders() {
        return seriesLoaders;
    }
}
