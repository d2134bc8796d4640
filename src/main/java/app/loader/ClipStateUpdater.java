/*
 * Keeps per-user clip and series state (bookmark, subscription, watch progress, reactions, last
 * visit and "new" flags) in step across every loaded copy of the same clip. Callers register
 * PagedDataHolders whose data is a Clip, a ClipList or a ClipDetailList; each setter first patches
 * those registered holders and then calls dispatch. dispatch expires mode-specific loaders fetched
 * from ContentRepository and hands the change to applyToAll and applyToSeries. Those walk boards,
 * sections, lists, teaser lists, detail loaders and series data, matching items by clip id, or by
 * series id for subscriptions. Holders are told to redraw through notifyChange, and login, logout
 * and refresh all wipe user state through resetAll.
 */
package app.loader;

import de.br.mediathek.data.model.Board;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.ClipDetailList;
import de.br.mediathek.data.model.ClipItem;
import de.br.mediathek.data.model.ClipList;
import de.br.mediathek.data.model.ClipPageModel;
import de.br.mediathek.data.model.ClipPagingModel;
import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.data.model.IntPair;
import de.br.mediathek.data.model.Page;
import de.br.mediathek.data.model.Section;
import de.br.mediathek.data.model.Series;
import de.br.mediathek.data.model.SeriesGroups;
import de.br.mediathek.data.model.SeriesPage;
import repository.ContentRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * <p>Broadcasts clip state changes to all registered PagedDataHolders.</p>
 * 
 * <p>Registered holders contain a Clip, a ClipList or a ClipDetailList.</p>
 * 
 * <p>Keeps the clips consistent throughout the loaded
 * content (lists, boards, series, program info, ...)</p>
 */
public class ClipStateUpdater {

    /**
     * Lazily created sole instance; volatile so a thread that sees it non-null also sees it fully
     * constructed.
     */
    private static volatile ClipStateUpdater instance;
    /**
     * Registered single-clip holders, grouped by the clip id they had when registered, so a change
     * for one id reaches its holders without scanning every list. Created on the first Clip
     * registration and null until then.
     */
    private HashMap<String,Set<PagedDataHolder<? extends Clip>>> clipsById;
    /**
     * Registered holders of whole detail pages, scanned item by item on each update. Created on
     * first use; the copy-on-write set lets a loop keep going over a snapshot even if a
     * notifyChange callback registers or unregisters a holder.
     */
    private Set<PagedDataHolder<ClipDetailList>> detailLists;
    /**
     * Registered holders of plain clip pages, handled like detailLists but iterated as Clip items.
     */
    private Set<PagedDataHolder<ClipList>> clipLists;

    /**
     * Private so that getInstance is the only way to obtain the updater.
     */
    private ClipStateUpdater() {

    }

    /**
     * Modes select which branch of dispatch, applyToClip and applyToSeriesItem runs. Reaction and
     * attribute updates have no branch of their own in dispatch and reach applyToAll through its
     * final else.
     */
    private static final int UPDATE_MODE_IS_BOOKMARKED = 0;
    private static final int UPDATE_MODE_REACTION = 1;
    private static final int UPDATE_MODE_PROGRESS = 2;
    private static final int UPDATE_MODE_IS_SUBSCRIBED = 3;
    private static final int UPDATE_MODE_ATTRIBUTES = 4;
    private static final int UPDATE_MODE_RESET = 5;
    private static final int UPDATE_MODE_LAST_WATCHED = 6;

    /**
     * The outer null check skips locking once the instance exists; the second check inside the
     * lock makes concurrent first callers share one instance.
     */
    public static ClipStateUpdater getInstance() {
        if(instance == null) {
            synchronized(ClipStateUpdater.class) {
                if(instance == null) {
                    instance = new ClipStateUpdater();
                }
            }
        }
        return instance;
    }

    /**
     * Sorts the holder by the runtime type of its data: a Clip joins the set for its current id, a
     * ClipList or ClipDetailList joins its own set. Holders of any other type, and null, are
     * ignored. Because the Clip test comes first, data that is both a Clip and a list is filed
     * only by id.
     */
    public void register(PagedDataHolder holder) {
        if(holder == null) return;
        if(holder.getData() instanceof Clip) {
            if(clipsById == null)
                clipsById = new HashMap<>();
            Clip clip = (Clip) holder.getData();
            // The first holder for an id creates its set; a holder added twice stays once, as the
            // collection is a set.
            Set<PagedDataHolder<? extends Clip>> holders = clipsById.get(clip.getId());
            if(holders == null) {
                holders = new CopyOnWriteArraySet<>();
                clipsById.put(clip.getId(),holders);
            }
            holders.add(holder);
        } else if(holder.getData() instanceof ClipList) {
            if(clipLists == null) {
                clipLists = new CopyOnWriteArraySet<>();
            }
            clipLists.add((PagedDataHolder<ClipList>) holder);
        } else if(holder.getData() instanceof ClipDetailList) {
            if(detailLists == null) {
                detailLists = new CopyOnWriteArraySet<>();
            }
            detailLists.add((PagedDataHolder<ClipDetailList>) holder);
        }
    }

    /**
     * Mirrors register, finding a clip holder through the clip's id at the time of this call. A
     * set that becomes empty stays in the map under its id.
     */
    public void unregister(PagedDataHolder holder) {
        if(holder == null) return;
        if(holder.getData() instanceof Clip) {
            if(clipsById != null) {
                Clip clip = (Clip) holder.getData();
                Set<PagedDataHolder<? extends Clip>> holders = clipsById.get(clip.getId());
                if(holders != null) {
                    holders.remove(holder);
                }
            }
        } else if(holder.getData() instanceof ClipDetailList) {
            if(detailLists != null) {
                detailLists.remove(holder);
            }
        } else if(holder.getData() instanceof ClipList) {
            if(clipLists != null) {
                clipLists.remove(holder);
            }
        }
    }

    /**
     * Sets the bookmark flag for one clip id in three passes: holders registered under that id
     * directly, then every item of the registered detail and clip pages, then, through dispatch,
     * every loader in the repository.
     */
    void setBookmarked2(String clipId, boolean bookmarked) {
        Set<PagedDataHolder<? extends Clip>> holders = null;
        if(clipsById != null) {
            holders = clipsById.get(clipId);
        }
        if(holders != null) {
            // Holders under this key are updated without comparing ids again, since the map
            // already grouped them by id.
            for(PagedDataHolder<? extends Clip> holder : holders) {
                ((Clip) holder.getData()).setBookmarked(bookmarked);
                holder.notifyChange();
            }
        }
        if(detailLists != null) {
            for(PagedDataHolder<ClipDetailList> holder : detailLists) {
                if(holder!= null) {
                    // setBookmarkedFor compares ids and notifies the holder once per matching
                    // item, so a page holding the clip twice is notified twice.
                    for(ClipDetail detail : holder.getData().getPage()) {
                        setBookmarkedFor(clipId,bookmarked, holder, detail);
                    }
                }
            }
        }
        if(clipLists != null) {
            for(PagedDataHolder<ClipList> holder : clipLists) {
                if(holder!= null) {
                    for(Clip clip : holder.getData().getPage()) {
                        setBookmarkedFor(clipId,bookmarked, holder, clip);
                    }
                }
            }
        }
        // Bookmark mode expires the main clip list and series-groups loaders before the flag is
        // written into all loaded content.
        dispatch(UPDATE_MODE_IS_BOOKMARKED,clipId,bookmarked,null,null,null,null,null);
    }

    /**
     * Copies fresh attributes from detail into every loaded clip with this id via Clip.update.
     * Unlike setBookmarked2, the holders found by id are checked against the clip's current id, so
     * one whose clip no longer matches its registration key is left alone.
     */
    public void updateClip(String clipId, boolean withReactions, ClipDetail detail) {
        Set<PagedDataHolder<? extends Clip>> holders = null;
        if(clipsById != null) {
            holders = clipsById.get(clipId);
        }
        if(holders != null) {
            for(PagedDataHolder<? extends Clip> holder : holders) {
                if(clipId.equals(holder.getData().getId())) {
                    holder.getData().update(detail);
                    holder.notifyChange();
                }
            }
        }
        if(detailLists != null) {
            for(PagedDataHolder<ClipDetailList> holder : detailLists) {
                if(holder!= null) {
                    for(ClipDetail clip : holder.getData().getPage()) {
                        // Null items in a page are skipped, and only matching items trigger
                        // notifyChange.
                        if(clip != null && clipId.equals(clip.getId())) {
                            clip.update(detail);
                            holder.notifyChange();
                        }
                    }
                }
            }
        }
        if(clipLists != null) {
            for(PagedDataHolder<ClipList> holder : clipLists) {
                if(holder != null) {
                    for(Clip clip : holder.getData().getPage()) {
                        if(clip != null && clipId.equals(clip.getId())) {
                            clip.update(detail);
                            holder.notifyChange();
                        }
                    }
                }
            }
        }
        // withReactions travels in the bookmarked argument; the attributes branch of applyToClip
        // updates from detail alone.
        dispatch(UPDATE_MODE_ATTRIBUTES,clipId,withReactions,null,null,detail,null,null);
    }

    /**
     * Login, logout and refresh share one path: all user-specific state is cleared and cached
     * content expired.
     */
    public void onLogin() {
        resetAll();
    }

    public void onLogout() {
        resetAll();
    }

    public void onRefresh() {
        resetAll();
    }

    /**
     * Records a series visit time only; it skips the registered holders and goes straight to
     * dispatch, which stamps series data and clears "new" flags on that series' teaser list.
     */
    void setLastVisited(String seriesId, long timestamp) {
        dispatch(UPDATE_MODE_LAST_WATCHED,seriesId,false,false,null,null,null, timestamp);
    }

    /**
     * Drops every series with this id from the loaded series page and notifies its holder once,
     * even when nothing matched. A null seriesId matches nothing.
     */
    void removeSeriesFromList(String seriesId) {
        PagedModelLoader seriesPageLoader = ContentRepository.getSeriesPageLoader();
        if(seriesPageLoader != null) {
            for(Series clip : ((SeriesPage) seriesPageLoader.getHolder().getData()).getPage().getItems()) {
                if(seriesId != null && seriesId.equals(clip.getId()))
                    ((SeriesPage) seriesPageLoader.getHolder().getData()).getPage().getItems().remove(clip);
            }
            seriesPageLoader.getHolder().notifyChange();
        }
        ContentRepository.getSeriesGroupsLoader();
    }

    /**
     * Same as removeSeriesFromList but for the main clip list; null items and a null clipId match
     * nothing.
     */
    void removeClipFromList(String clipId) {
        ClipListLoader3 cll = ContentRepository.getClipListLoader();
        if(cll != null) {
            for(Clip clip : ((ClipList) cll.getHolder().getData()).getPage()) {
                if(clip != null && clipId != null && clipId.equals(clip.getId()))
                    ((ClipList) cll.getHolder().getData()).getPage().getItems().remove(clip);
            }
            cll.getHolder().notifyChange();
        }
        ContentRepository.getSeriesGroupsLoader();
    }

    /**
     * Clears bookmark, subscription, progress and both reaction flags on every registered clip,
     * detail page and clip page, notifying each holder and setting its expiry to the current time.
     * The dispatch call then repeats this for the repository loaders.
     */
    void resetAll() {
        if(clipsById != null) {
            for(String id : clipsById.keySet()) {
                Set<PagedDataHolder<? extends Clip>> holders = clipsById.get(id);
                if(holders != null) {
                    for(PagedDataHolder<? extends Clip> holder : holders) {
                        // Each holder is notified before its expiry is set, so listeners redraw
                        // with the cleared values first.
                        Clip clip = holder.getData();
                        clip.setBookmarked(false);
                        clip.setSubscribed(false);
                        clip.setProgress(0.0);
                        clip.setLiked(false);
                        clip.setDisliked(false);
                        holder.notifyChange();
                        holder.setExpiry(System.currentTimeMillis());
                    }
                }
            }
        }
        if(detailLists != null) {
            for(PagedDataHolder<ClipDetailList> holder : detailLists) {
                if(holder != null) {
                    // resetPage resets every item of the page without an id check, since a reset
                    // applies to all clips.
                    resetPage(holder, holder.getData().getPage());
                }
            }
        }
        if(clipLists != null) {
            for(PagedDataHolder<ClipList> holder : clipLists) {
                if(holder != null) {
                    resetPage(holder, holder.getData().getPage());
                }
            }
        }
        // No object id is passed, so the id-matching branches in applyToClip and applyToSeriesItem
        // find nothing and reset mode acts mainly through the expiring and clearing done in
        // dispatch.
        dispatch(UPDATE_MODE_RESET,null, null, null, null, null, null, null);
    }

    /**
     * Central fan-out shared by every setter. It fetches all loaders from ContentRepository up
     * front, expires the ones whose content a mode makes stale, and then applies the change to
     * what is loaded. Arguments unused by a mode are passed as null.
     */
    private void dispatch(int mode, String objectId, Boolean bookmarked, Boolean disliked, IntPair myReaction, ClipDetail detail, Double progress, Long timestamp) {
        BoardLoader boardLoader = ContentRepository.getBoardLoader();
        BoardLoader secondaryBoardLoader = ContentRepository.getSecondaryBoardLoader();
        ProgramInfoLoader programInfoLoader = ContentRepository.getProgramInfoLoader();
        ClipPageLoader clipPageLoader = ContentRepository.getClipPageLoader();
        ClipListLoader3 clipListLoader = ContentRepository.getClipListLoader();
        SecondaryClipListLoader secondaryClipListLoader = ContentRepository.getSecondaryClipListLoader();
        PagedModelLoader seriesPageLoader = ContentRepository.getSeriesPageLoader();
        PlaylistLoader playlistLoader = ContentRepository.getPlaylistLoader();
        ScheduleLoader scheduleLoader = ContentRepository.getScheduleLoader();
        BaseListLoader baseClipListLoader = ContentRepository.getBaseListLoader();
        ClipListLoader2 clipLoader = ContentRepository.getClipListLoader2();
        ModelLoader seriesGroupsLoader = ContentRepository.getSeriesGroupsLoader();
        Map<String, ProfilePageLoader> profileProgramsLoader = ContentRepository.getProfilePageLoaders();
        Map<String, ClipDetailLoader> clipDetailLoaders = ContentRepository.getClipDetailLoaders();
        ContentRepository.LookupMap<String,TeaserListLoader> teaserListLoaders = ContentRepository.getTeaserListLoaders();
        ContentRepository.LookupMap<String,SeriesLoader> seriesLoaders = ContentRepository.getSeriesLoaders();

        // Bookmarks change the main clip list and the series groups, so both are expired as well
        // as patched in place.
        if(mode == UPDATE_MODE_IS_BOOKMARKED) {
            touch(clipListLoader);
            touch(seriesGroupsLoader);
            applyToAll(mode, objectId, bookmarked, disliked, myReaction, detail, progress);
        } else if(mode == UPDATE_MODE_PROGRESS) {
            touch(secondaryClipListLoader);
            touch(seriesGroupsLoader);
            applyToAll(mode, objectId, bookmarked, disliked, myReaction, detail, progress);
        } else if(mode == UPDATE_MODE_IS_SUBSCRIBED) {
            touch(seriesGroupsLoader);
            applyToSeries(mode, objectId, bookmarked, timestamp);
            applyToAll(mode, objectId, bookmarked, disliked, myReaction, detail, progress);
        } else if(mode == UPDATE_MODE_LAST_WATCHED) {
            applyToSeries(mode,objectId,bookmarked, timestamp);
            clearNewFlags(objectId, teaserListLoaders);
        } else if(mode == UPDATE_MODE_RESET) {
            touch(boardLoader);
            touch(secondaryBoardLoader);
            touch(programInfoLoader);
            touch(clipPageLoader);
            touch(playlistLoader);
            touch(scheduleLoader);
            touch(baseClipListLoader);
            touchAll(seriesLoaders);
            touch(clipLoader);
            // Detail loaders are expired directly through getHolder rather than through touch,
            // which takes a PagedLoader.
            for(ClipDetailLoader detailLoader : clipDetailLoaders.values()) {
                detailLoader.getHolder().setExpiry(System.currentTimeMillis());
            }
            applyToSeries(mode, objectId, bookmarked, timestamp);
            // The count is zeroed and the page emptied before expiring, so a redraw before the
            // reload shows an empty list.
            if(clipListLoader != null) {
                ((ClipList) clipListLoader.getHolder().getData()).setCount(0);
                ((ClipList) clipListLoader.getHolder().getData()).getPage().clear();
                touch(clipListLoader);
            }
            if(secondaryClipListLoader != null) {
                ((ClipList) secondaryClipListLoader.getHolder().getData()).setCount(0);
                ((ClipList) secondaryClipListLoader.getHolder().getData()).getPage().clear();
                touch(secondaryClipListLoader);
            }
            // clear caches
            for(ProfilePageLoader profileLoader : profileProgramsLoader.values()) {
                if(profileLoader != null) {
                    ((ClipList) profileLoader.getHolder().getData()).setCount(0);
                    ((ClipList) profileLoader.getHolder().getData()).getPage().clear();
                    touch(profileLoader);
                }
            }
            if(seriesPageLoader != null) {
                ((SeriesPage) seriesPageLoader.getHolder().getData()).setCount(0);
                ((SeriesPage) seriesPageLoader.getHolder().getData()).getPage().clear();
                touch(seriesPageLoader);
            }
            // Runs after the lists were emptied, so it only reaches boards, program info, teaser
            // lists and detail loaders that still hold clips.
            applyToAll(mode, objectId, bookmarked, disliked, myReaction, detail, progress);
        } else {
            applyToAll(mode, objectId, bookmarked, disliked, myReaction, detail, progress);
        }
    }

    /**
     * Looks up the teaser list kept under this series id and sets every item's "new" flag to
     * false, notifying the holder once. A null id, null map or missing loader leaves everything
     * untouched.
     */
    private void clearNewFlags(String seriesId, ContentRepository.LookupMap<String,TeaserListLoader> teaserList ) {
        if(seriesId != null && teaserList != null) {
            TeaserListLoader loader = teaserList.get(seriesId);
            if(loader != null) {
                for(ClipItem item : ((ClipPagingModel) loader.getHolder().getData()).getPage()) {
                    item.setNew(false);
                }
                loader.getHolder().notifyChange();
            }
        }

    }

    /**
     * Expires every loader in the map; null values are handled by touch.
     */
    private void touchAll(Map<String, ? extends PagedLoader> mapOfLoaders) {
        for(PagedLoader loader : mapOfLoaders.values()) {
            touch(loader);
        }
    }

    /**
     * Sets the loader's holder expiry to the current time; a null loader, meaning nothing loaded
     * yet, is skipped.
     */
    private void touch(PagedLoader loader) {
        if(loader != null) {
            loader.getHolder().setExpiry(System.currentTimeMillis());
        }
    }

    /**
     * Writes one change into every loaded clip collection: both boards, the program info clip list
     * and its main clip, the main, secondary and playlist lists, each profile page, each teaser
     * list and each clip detail loader. Lists go through applyToClips and single clips through
     * applyToClip.
     */
    private void applyToAll(int mode, String objectId, Boolean bookmarked, Boolean disliked, IntPair myReaction, ClipDetail detail, Double progress) {
        BoardLoader boardLoader = ContentRepository.getBoardLoader();
        ContentRepository.getSeriesGroupsLoader();
        BoardLoader secondaryBoardLoader = ContentRepository.getSecondaryBoardLoader();
        ProgramInfoLoader programInfoLoader = ContentRepository.getProgramInfoLoader();
        ClipListLoader3 cll = ContentRepository.getClipListLoader();
        SecondaryClipListLoader secondaryListLoader = ContentRepository.getSecondaryClipListLoader();
        PlaylistLoader planningLoader = ContentRepository.getPlaylistLoader();
        ContentRepository.getClipListLoader2();
        Map<String, ProfilePageLoader> profileProgramLoader = ContentRepository.getProfilePageLoaders();
        Map<String, ClipDetailLoader> clipDetailLoaders = ContentRepository.getClipDetailLoaders();
        Map<String, TeaserListLoader> clipItemLoaders = ContentRepository.getTeaserListLoaders();

        applyToBoard(boardLoader, mode, objectId, bookmarked, disliked, myReaction, detail, progress);
        applyToBoard(secondaryBoardLoader, mode, objectId, bookmarked, disliked, myReaction, detail, progress);
        // Program info holds both a list of clips and one main clip; the main clip may be null and
        // is then skipped.
        if (programInfoLoader != null) {
            applyToClips(mode, objectId, bookmarked, disliked, myReaction, detail, progress, programInfoLoader.getHolder(), ((ClipPageModel) programInfoLoader.getHolder().getData()).getClips().getItems());
            if (((ClipPageModel) programInfoLoader.getHolder().getData()).getClip() != null)
                applyToClip(mode, objectId, bookmarked, disliked, myReaction, detail, progress, programInfoLoader.getHolder(), ((ClipPageModel) programInfoLoader.getHolder().getData()).getClip());
        }
        if (cll != null)
            applyToClips(mode, objectId, bookmarked, disliked, myReaction, detail, progress, cll.getHolder(), ((ClipList) cll.getHolder().getData()).getPage().getItems());
        if(secondaryListLoader != null) {
            applyToClips(mode, objectId, bookmarked, disliked, myReaction, detail, progress, secondaryListLoader.getHolder(), ((ClipList) secondaryListLoader.getHolder().getData()).getPage().getItems());
        }
        if (planningLoader != null)
            applyToClips(mode, objectId, bookmarked, disliked, myReaction, detail, progress, planningLoader.getHolder(), ((ClipList) planningLoader.getHolder().getData()).getPage().getItems());
        for (ProfilePageLoader loader : profileProgramLoader.values()) {
            if (loader != null) {
                applyToClips(mode, objectId, bookmarked, disliked, myReaction, detail, progress, loader.getHolder(), ((ClipList) loader.getHolder().getData()).getPage().getItems());
            }
        }
        // Teaser and detail loader values are used without a null check, unlike profile loaders.
        for (TeaserListLoader loader : clipItemLoaders.values()) {
            applyToClips(mode, objectId, bookmarked, disliked, myReaction, detail, progress, loader.getHolder(), ((ClipPagingModel) loader.getHolder().getData()).getPage().getItems());
        }
        for (ClipDetailLoader loader : clipDetailLoaders.values()) {
            applyToClip(mode, objectId, bookmarked, disliked, myReaction, detail, progress, loader.getHolder(), (Clip) loader.getHolder().getData());
        }
    }

    /**
     * Passes a null holder to applyToClip so items do not notify one by one, then notifies the
     * list holder once after the loop, whether or not any item matched.
     */
    private void applyToClips(int mode, String clipId, Boolean bookmarked, Boolean disliked, IntPair myReaction, ClipDetail detail, Double progress, PagedDataHolder<?> holder, List<? extends Clip> items) {
        for(Clip clip : items) {
            applyToClip(mode, clipId, bookmarked, disliked, myReaction, detail, progress, null, clip);
        }
        holder.notifyChange();
    }

    /**
     * Subscription mode compares clipId with the clip's series id; every other mode compares it
     * with the clip's own id. For example, mode 3 with "s1" marks a clip whose series is "s1" even
     * if its own id differs, while a clip whose series is not "s1" falls to the id test and,
     * having no subscription branch there, stays unchanged.
     */
    private void applyToClip(int mode, String clipId, Boolean bookmarked, Boolean disliked, IntPair myReaction, ClipDetail detail, Double progress, PagedDataHolder<?> holder, Clip ci) {
        if(mode == UPDATE_MODE_IS_SUBSCRIBED && clipId != null && ci != null && clipId.equals(ci.getSeriesId())) {
            // A null Boolean counts as false, as in the other flag branches.
            ci.setSubscribed(bookmarked != null && bookmarked);
            if(holder != null) holder.notifyChange();
        } else if(clipId != null && ci != null && clipId.equals(ci.getId())) {
            if(mode == UPDATE_MODE_IS_BOOKMARKED) {
                ci.setBookmarked(bookmarked != null && bookmarked);
                if(holder != null) holder.notifyChange();
            } else if(mode == UPDATE_MODE_PROGRESS) {
                // A missing progress value sets progress to 0.0.
                ci.setProgress(progress == null ? 0.0 : progress);
                if(holder != null) holder.notifyChange();
            } else if(mode == UPDATE_MODE_REACTION) {
                // In reaction mode the bookmarked argument carries "liked" and disliked carries
                // "disliked", matching how setReaction calls dispatch.
                ci.setLiked(bookmarked != null && bookmarked);
                ci.setDisliked(disliked != null && disliked);
                ci.setClipReaction(myReaction);
                if(holder != null) holder.notifyChange();
            } else if(mode == UPDATE_MODE_ATTRIBUTES) {
                ci.update(detail);
                if(holder != null) holder.notifyChange();
            } else if(mode == UPDATE_MODE_RESET) {
                ci.setBookmarked(false);
                ci.setSubscribed(false);
                ci.setProgress(0.0);
                ci.setLiked(false);
                ci.setDisliked(false);
                if(holder != null) holder.notifyChange();
            }
        }
    }
    /**
     * Applies subscription, last-visit or reset changes to series data: each series loader, every
     * series in every group of the series-groups model, and the series page. clipId here is a
     * series id.
     */
    private void applyToSeries(int mode, String clipId, Boolean bookmarked, Long timestamp) {
        PagedModelLoader seriesPageLoader = ContentRepository.getSeriesPageLoader();
        ModelLoader modelLoader = ContentRepository.getSeriesGroupsModelLoader();
        Map<String, SeriesLoader> loaders = ContentRepository.getSeriesLoaders();
        ContentRepository.getSeriesGroupsLoader();
        for(SeriesLoader loader : loaders.values()) {
            applyToSeriesItem(mode,clipId, bookmarked, timestamp, (Series) loader.getHolder().getData());
            // Last-watched writes the timestamp without notifying the series loaders; other modes
            // notify every series loader whether or not it matched.
            if(mode != UPDATE_MODE_LAST_WATCHED) loader.getHolder().notifyChange();
        }
        if(modelLoader != null) {
            for(List<Series> list : ((SeriesGroups) modelLoader.getHolder().getData()).getGroups().values()) {
                for(Series s : list) {
                    applyToSeriesItem(mode,clipId, bookmarked, timestamp, s);
                }
            }
            modelLoader.getHolder().notifyChange();
        }
        if(seriesPageLoader != null) {
            // A subscription change only expires the series page, while last-watched updates it in
            // place and reset empties it without notifying.
            if(mode == UPDATE_MODE_IS_SUBSCRIBED) {
                touch(seriesPageLoader);
            } else if(mode == UPDATE_MODE_LAST_WATCHED) {
                for(Series s : ((SeriesPage) seriesPageLoader.getHolder().getData()).getPage().getItems()) {
                    if(timestamp != null && clipId != null && clipId.equals(s.getId()))
                        s.setLastVisitedAt(timestamp);
                }
                seriesPageLoader.getHolder().notifyChange();
            } else if(mode == UPDATE_MODE_RESET) {
                ((SeriesPage) seriesPageLoader.getHolder().getData()).getPage().clear();
            }
        }
    }
    /**
     * Changes a series only when its id equals the given id; a last-visit update with a null
     * timestamp does nothing, and reset turns subscription off.
     */
    private void applyToSeriesItem(int mode, String clipId, Boolean bookmarked, Long timestamp, Series s) {
        if(clipId != null && clipId.equals(s.getId())) {
            if(mode == ClipStateUpdater.UPDATE_MODE_IS_SUBSCRIBED) {
                s.setSubscribed(bookmarked != null && bookmarked);
            } else if(mode == ClipStateUpdater.UPDATE_MODE_LAST_WATCHED && timestamp != null) {
                s.setLastVisitedAt(timestamp);
            } else if(mode == UPDATE_MODE_RESET) {
                s.setSubscribed(false);
            }
        }
    }
    /**
     * Walks every section of a loaded board; the board holder is passed down so each matching clip
     * notifies it.
     */
    private void applyToBoard(BoardLoader boardLoader, int mode, String clipId, Boolean bookmarked, Boolean disliked, IntPair myReaction, ClipDetail detail, Double progress) {
        if(boardLoader != null) {
            PagedDataHolder<Board> holder = boardLoader.getHolder();
            for (Section s : holder.getData().getPage()) {
                applyToSection(mode,clipId, bookmarked, disliked, myReaction, detail, progress,holder,s);
            }
        }
    }

    /**
     * Only content items of clip type are cast and updated; other item types are left unchanged.
     */
    private void applyToSection(int mode, String clipId, Boolean bookmarked, Boolean disliked, IntPair myReaction, ClipDetail detail, Double progress, PagedDataHolder<?> holder, Section s) {
        for(ContentItem item : s.getContents()) {
            // type 1 marks a clip
            if (item.getType() == 1) {
                Clip ci = (Clip) item;
                applyToClip(mode, clipId, bookmarked, disliked, myReaction, detail, progress, holder, ci);
            }
        }
    }
    /**
     * Shared id-match step for bookmark updates on list items; a null item is skipped, and the
     * holder is notified once per match.
     */
    private void setBookmarkedFor(String clipId, boolean bookmarked, PagedDataHolder<?> holder, Clip detail) {
        if(detail != null && clipId.equals(detail.getId())) {
            detail.setBookmarked(bookmarked);
            holder.notifyChange();
        }
    }

    /**
     * Matches on the item's series id rather than its own id, so every clip of the series in the
     * page is updated.
     */
    private void setSubscribedFor(String seriesId, Boolean subscribed, PagedDataHolder<?> holder, Clip detail) {
        if(detail != null && seriesId.equals(detail.getSeriesId())) {
            detail.setSubscribed(subscribed);
            holder.notifyChange();
        }
    }

    /**
     * Id-match step for progress updates; null items are skipped and each match notifies the
     * holder.
     */
    private void setProgressFor(String id, double progress, PagedDataHolder holder, Clip detail) {
        if(detail != null && id.equals(detail.getId())) {
            detail.setProgress(progress);
            holder.notifyChange();
        }
    }
    /**
     * Applies liked, disliked and the reaction pair to every item of the page with this id,
     * notifying the holder for each match.
     */
    private void setReactionForPage(String id, boolean liked, boolean disliked, IntPair assessment, PagedDataHolder holder, Page<? extends Clip> page) {
        for(Clip detail : page) {
            if(detail != null && id.equals(detail.getId())) {
                detail.setLiked(liked);
                detail.setDisliked(disliked);
                detail.setClipReaction(assessment);
                holder.notifyChange();
            }
        }
    }

    /**
     * Clears user state on every item without matching ids, then notifies once and sets the
     * holder's expiry to the current time.
     */
    private void resetPage(PagedDataHolder holder, Page<? extends Clip> page) {
        for(Clip detail : page) {
                detail.setBookmarked(false);
                detail.setSubscribed(false);
                detail.setProgress(0.0);
                detail.setLiked(false);
                detail.setDisliked(false);
        }
        holder.notifyChange();
        holder.setExpiry(System.currentTimeMillis());
    }

    /**
     * Sets the subscription for all clips of one series. Because the map is keyed by clip id,
     * every registered clip holder is scanned and compared by series id; the list holders follow,
     * then dispatch. A null id returns at once.
     */
    void setSubscribed3(String id, Boolean subscribed) {
        if(id == null) return;
        if(clipsById != null) {
            for(String currentId : clipsById.keySet()) {
                Set<PagedDataHolder<? extends Clip>> holders = clipsById.get(currentId);
                if(holders != null) {
                    for(PagedDataHolder<? extends Clip> holder : holders) {
                        if(id.equals(holder.getData().getSeriesId())) {
                            holder.getData().setSubscribed(subscribed);
                            holder.notifyChange();
                        }
                    }
                }
            }
        }
        if(detailLists != null) {
            for(PagedDataHolder<ClipDetailList> holder : detailLists) {
                if(holder!= null) {
                    for(ClipDetail item : holder.getData().getPage()) {
                        setSubscribedFor(id,subscribed, holder, item);
                    }
                }
            }
        }
        if(clipLists != null) {
            for(PagedDataHolder<ClipList> holder : clipLists) {
                if(holder!= null) {
                    for(Clip item : holder.getData().getPage()) {
                        setSubscribedFor(id,subscribed,holder,item);
                    }
                }
            }
        }
        dispatch(UPDATE_MODE_IS_SUBSCRIBED, id, subscribed, null, null, null, null, null);
    }

    /**
     * Sets watch progress for one clip id in registered holders, list items and, through dispatch,
     * all loaded content.
     */
    void setProgress2(String id, double progress) {
        if(clipsById != null) {
            Set<PagedDataHolder<? extends Clip>> holders = clipsById.get(id);
            if(holders != null) {
                for(PagedDataHolder<? extends Clip> holder : holders) {
                    holder.getData().setProgress(progress);
                    holder.notifyChange();
                }
            }
        }
        if(detailLists != null) {
            for(PagedDataHolder<ClipDetailList> holder : detailLists) {
                if(holder!= null) {
                    for(ClipDetail item : holder.getData().getPage()) {
                        setProgressFor(id,progress, holder, item);
                    }
                }
            }
        }
        if(clipLists != null) {
            for(PagedDataHolder<ClipList> holder : clipLists) {
                if(holder!= null) {
                    for(Clip item : holder.getData().getPage()) {
                        setProgressFor(id,progress, holder, item);
                    }
                }
            }
        }
        dispatch(UPDATE_MODE_PROGRESS, id, null, null, null, null, progress, null);
    }


    /**
     * Sets liked, disliked and the reaction pair together for one clip id, in the same order as
     * the other setters: holders by id, detail pages, clip pages, then dispatch.
     */
    void setReaction(String id, boolean liked, boolean disliked, IntPair assessment) {
        if(clipsById != null) {
            Set<PagedDataHolder<? extends Clip>> holders = clipsById.get(id);
            if(holders != null) {
                for(PagedDataHolder<? extends Clip> holder : holders) {
                    holder.getData().setLiked(liked);
                    holder.getData().setDisliked(disliked);
                    holder.getData().setClipReaction(assessment);
                    holder.notifyChange();
                }
            }
        }
        if(detailLists != null) {
            for(PagedDataHolder<ClipDetailList> holder : detailLists) {
                if(holder != null) {
                    setReactionForPage(id, liked, disliked, assessment, holder, holder.getData().getPage());
                }
            }
        }
        if(clipLists != null) {
            for(PagedDataHolder<ClipList> holder : clipLists) {
                if(holder != null) {
                    setReactionForPage(id, liked, disliked, assessment, holder, holder.getData().getPage());
                }
            }
        }
        dispatch(UPDATE_MODE_REACTION, id, liked, disliked, assessment, null, null, null);
    }
}
