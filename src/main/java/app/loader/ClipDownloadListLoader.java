/*
 * Lists downloaded clips for the current sort order and can refresh them from the backend.
 * startLoad submits a ClipDetailSyncTask on the default background executor. The task reads the
 * list from the download store, deletes expired downloads and publishes the local list; when
 * refreshOnLoad is set it then queries the backend by clip ids and merges the answer through
 * ClipDetailDataSource.mergeResponse. The loader, the task and the data source share one
 * ClipDetailList, and its filter decides what the store returns. needsRefresh and setFilter2 both
 * lead to startLoad, which starts a task only when no unfinished one exists.
 */
package app.loader;

import android.content.Context;
import android.text.TextUtils;

import app.config.AppConfig;
import de.br.mediathek.data.download.data.OfflineDownloadManager;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.ClipDetailList;
import de.br.mediathek.data.model.SortOrder;
import app.boardquery.ArrayClipDetailQuery;
import storage.ClipDetailLookup;
import task.BackgroundTask;
import task.BackgroundLoader;
import executors.BackgroundExecutors;

import java.util.ArrayList;
import java.util.concurrent.Future;

/**
 * Loader for downloaded clip objects.
 */
public class ClipDownloadListLoader extends BackgroundLoader
        implements Refreshable<ClipDetailList> {

    /**
     * Future of the last submitted sync task; null before the first load and after a filter
     * change.
     */
    private Future<Boolean> task;
    /**
     * Copied into each task when it is created, so a change only affects the next submitted task.
     */
    private boolean refreshOnLoad = true;
    private final ClipDetailLookup downloadStore;
    /**
     * Cache age limit in minutes from AppConfig, compared with the holder's age in needsRefresh.
     */
    private int maxAgeMinutes;
    private ClipDetailDataSource dataHolder;
    private final RequestExecutor client;
    private ClipDetailSyncTask activeTask;

    /**
     * Creates a new ClipDownloadListLoader instance for the given context.
     *
     * @param context the caller's context
     */
    public ClipDownloadListLoader(Context context) {
        super(BackgroundExecutors.getDefault());
        client = new RequestExecutor(context);
        downloadStore = OfflineDownloadManager.getInstance(context);
        // Starts with an empty list whose filter the task reads when it runs.
        dataHolder = new ClipDetailDataSource(new ClipDetailList());
        maxAgeMinutes = AppConfig.getInstance(context).getCacheExpiry();
    }

    @Override
    public boolean needsRefresh() {
        // A load starts only when the data is expired and no backend refresh is marked as loading;
        // the returned flag tells the caller whether a load was started here.
        boolean refresh = dataHolder.isExpired2(maxAgeMinutes) && !dataHolder.isLoading();
        if (refresh) {
            startLoad();
        }
        return refresh;
    }

    @Override
    public PagedDataHolder<ClipDetailList> getHolder() {
        return dataHolder;
    }

    public void startLoad() {
        // A task is submitted only when none exists or the previous one has finished, so repeated
        // calls during a load do nothing.
        if (task == null || task.isDone()) {
            task = submit(activeTask = new ClipDetailSyncTask(dataHolder,
                    refreshOnLoad, client, downloadStore));
        }
    }

    public void setFilter2(SortOrder filter, boolean refresh) {
        // Compared by reference. A different order cancels the running task with interruption and
        // clears it, so the startLoad below submits a fresh task; with the same order a running
        // task is kept and startLoad does nothing.
        if (filter != dataHolder.getData().getFilter()) {
            if (task != null) {
                task.cancel(true);
            }
            task = null;
        }
        // Set on the shared list before starting, because the task reads the filter from the
        // holder when it runs.
        dataHolder.getData().setFilter(filter);
        refreshOnLoad = refresh;
        startLoad();
    }

    private static class ClipDetailDataSource extends AbstractPagedDataSource<ClipDetailList,
            ArrayClipDetailQuery.Data> {

        ClipDetailDataSource(ClipDetailList container) {
            super(container);
        }

        @Override
        protected ClipDetailList mergeResponse(ArrayClipDetailQuery.Data apolloData,
                                               ClipDetailLookup callback) {
            ClipDetailList ret = ClipMapper.parseClipDetailList(apolloData);

            // With a lookup, the fetched items are written into it and the list is then read back
            // from it for the current filter, so the result is the stored list updated with
            // backend data and not the raw response.
            if (callback != null) {
                ClipDetail[] items = new ClipDetail[ret.getPage().size()];
                callback.updateOnlineClip(ret.getPage().getItems().toArray(items));
                ret = callback.getClipDetailList(getData().getFilter());
            }
            return ret;
        }
    }

    /**
     * Keeps the holder, client, store and refresh flag given at submit time, so later loader
     * changes do not affect a running task.
     */
    private static class ClipDetailSyncTask extends BackgroundTask<Boolean> {

        private final ClipDetailDataSource dataHolder;
        private final RequestExecutor client;
        private final ClipDetailLookup downloadStore;
        private final boolean refreshOnLoad;

        ClipDetailSyncTask(ClipDetailDataSource dataHolder, boolean refreshOnLoad,
                           RequestExecutor client, ClipDetailLookup downloadStore) {
            this.dataHolder = dataHolder;
            this.client = client;
            this.downloadStore = downloadStore;
            this.refreshOnLoad = refreshOnLoad;
        }

        @Override
        public Boolean doInBackground() {
            // The list is read for the filter that is current when the task runs, not when it was
            // submitted.
            ClipDetailList ret = downloadStore.getClipDetailList(dataHolder.getData().getFilter());
            // A cancelled task leaves the holder unchanged but still returns true.
            if (!isCancelled()) {
                // Expired downloads are removed before the list is shown.
                boolean changed = false;
                for (ClipDetail clip : ret.getPage()) {
                    if (clip.getClipDownload().isExpired()) {
                        downloadStore.deleteDownloads(clip);
                        changed = true;
                    }
                }
                // The store is read again once after all deletions, and only if at least one
                // download was removed.
                if (changed) {
                    ret = downloadStore.getClipDetailList(dataHolder.getData().getFilter());
                }
                // The local list is published before any network request, so it stays shown even
                // if the refresh fails.
                dataHolder.setData(ret);

                if (refreshOnLoad) {
                    // The loading mark covers only the backend refresh; needsRefresh will not
                    // start a load while it is set, and onSuccess or onError replaces it.
                    dataHolder.setLoading();
                    ArrayList<String> ids = new ArrayList<String>();
                    for (ClipDetail clip : ret.getPage()) {
                        // Clips without an id are left out of the query.
                        if (!TextUtils.isEmpty(clip.getId())) {
                            ids.add(clip.getId());
                        }
                    }

                    ArrayClipDetailQuery.Data response =
                            client.executeAsync
                                    (ArrayClipDetailQuery.builder()
                                            .setNow(System.currentTimeMillis())
                                            .setAccessibleInFilter("av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany")
                                            .setIds(ids).build());
                    // The store is passed as the lookup, so mergeResponse writes the online data
                    // into it and returns the list read back from it.
                    dataHolder.setData(dataHolder.mergeResponse(response, downloadStore));
                }
            }
            return true;
        }

        @Override
        public void onError(Exception e) {
            // Marks the holder failed; a list already published by setData stays in the holder.
            dataHolder.setFailed(e);
        }

        @Override
        public void onSuccess(Boolean aBoolean) {
            dataHolder.setIdle();
        }
    }
}
