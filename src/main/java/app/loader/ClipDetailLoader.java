/*
 * Loads the details of one clip on a background executor and keeps them in a ClipDetailResource
 * that callers read through getHolder. refresh submits a ClipDetailRequest unless one is still
 * pending. The request checks the offline download store, marks the resource loading, then queries
 * the server unless forceRefresh is set. onSuccess either merges the server data, writes it back
 * to the store when a local copy exists, or falls back to local or stored online data when no
 * response came. needsRefresh starts a refresh when the data has expired or the last load failed.
 */
package app.loader;

import android.content.Context;

import app.boardquery.ClipDetailQuery;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import app.config.AppConfig;
import de.br.mediathek.data.download.data.OfflineDownloadManager;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ClipDetail;
import storage.ClipDetailLookup;
import task.BackgroundLoader;
import task.BackgroundTask;
import executors.BackgroundExecutors;

import java.util.concurrent.Future;

public class ClipDetailLoader extends BackgroundLoader implements Refreshable<ClipDetail> {

    private ClipDetailResource detailResource;
    /**
     * The last submitted request, which refresh checks so that only one request for this clip runs
     * at a time.
     */
    private Future<ClipDetailQuery.Data> pendingFuture;
    private final ClipDetailQuery request;
    private final RequestExecutor executor;
    private final ClipDetailLookup downloadStore;
    /**
     * When true, later requests skip the server query and resolve from local data only.
     */
    private boolean forceRefresh = false;
    /**
     * Cache expiry setting from AppConfig, passed to isExpired2 to decide whether the held details
     * are stale.
     */
    private final int quality;

    public ClipDetailLoader(String clipId, Context context) {
        this(clipId, null, context);
    }

    @Override
    public boolean needsRefresh() {
        // Stale data refreshes only while no load is running, but a failed holder refreshes
        // without that check; refresh itself still does nothing while a request is pending.
        if ((detailResource.isExpired2(quality) && !detailResource.isLoading())
                || getHolder().isFailed()) {
            refresh();
            return true;
        }
        return false;
    }

    @Override
    public PagedDataHolder<ClipDetail> getHolder() {
        return detailResource;
    }

    public void refresh() {
        // A null future means nothing was submitted yet and a done one has finished; in any other
        // case the call does nothing.
        if (pendingFuture == null || pendingFuture.isDone()) {
            // The flag is copied into the request at submit time, so changing forceRefresh later
            // affects only later requests.
            pendingFuture = submit(new ClipDetailRequest(detailResource, request, executor, forceRefresh, downloadStore));
        }
    }

    public void setForceRefresh(boolean value) {
        forceRefresh = value;
        // Because refresh skips while a request is pending, setting the flag during a load does
        // not restart that load.
        refresh();
    }

    public String getClipId() {
        return request.variables().getId();
    }

    public long getPosition() {
        // The position is the holder's last-updated time, the same value updatePosition writes.
        return getHolder().getLastUpdated();
    }

    public void updatePosition(ClipDetail detail, long lastUpdate) {
        // Lets a caller push details and a timestamp without a request; the holder ends idle
        // either way.
        if (detailResource != null) {
            detailResource.setDataAndTime(detail, lastUpdate);
            detailResource.setIdle();
        }
    }

    public ClipDetailLoader(String clipId, Clip clip, Context context) {
        super(BackgroundExecutors.getExecutor());
        // Each loader owns its own RequestExecutor.
        executor = new RequestExecutor(context);
        request = ClipDetailQuery
                .builder()
                .id(clipId)
                .now(System.currentTimeMillis())
                .accessibleInFilter("av:http://ard.de/ontologies/coreConcepts#GeoZone_Germany")
                .build();
        downloadStore = OfflineDownloadManager.getInstance(context);
        // The passed clip seeds the details only when its id matches clipId; for example a clip
        // with id "a" and clipId "b" gives an id-only ClipDetail.
        ClipDetail detail = (clip != null && clip.getId() != null && clipId.equals(clip.getId())) ? new ClipDetail(clip) : new ClipDetail(clipId);
        detailResource = new ClipDetailResource(detail);
        quality = AppConfig.getInstance(context).getCacheExpiry();
    }

    /**
     * Fills the clip already held from a server response through ClipMapper; the lookup argument
     * is not used.
     */
    private static class ClipDetailResource extends AbstractPagedDataSource<ClipDetail, ClipDetailQuery.Data> {
        ClipDetailResource(ClipDetail model) {
            super(model);
        }

        @Override
        protected ClipDetail mergeResponse(ClipDetailQuery.Data response, ClipDetailLookup detailSource) {
            return ClipMapper.fillClipDetailFromResponse(getData(), response);
        }
    }

    /**
     * One background load of a clip: doInBackground runs first, then onSuccess or onError updates
     * the shared resource.
     */
    private static class ClipDetailRequest extends BackgroundTask<ClipDetailQuery.Data> {
        private final RequestExecutor executor;
        private final Query<? extends Operation.Data, ClipDetailQuery.Data, ? extends Operation.Variables> query;
        private final ClipDetailResource resource;
        private final boolean forceRefresh;
        private final ClipDetailLookup downloadStore;
        /**
         * Set in doInBackground when the download store has this clip, and read in onSuccess to
         * choose how the response is applied.
         */
        private boolean localFound;

        ClipDetailRequest(
                ClipDetailResource resource,
                Query<? extends Operation.Data, ClipDetailQuery.Data, ? extends Operation.Variables> query,
                RequestExecutor executor,
                boolean forceRefresh,
                ClipDetailLookup downloadStore) {
            this.resource = resource;
            this.query = query;
            this.executor = executor;
            this.forceRefresh = forceRefresh;
            this.downloadStore = downloadStore;
        }

        @Override
        public void onError(Exception e) {
            resource.setFailed(e);
        }

        @Override
        public void onSuccess(ClipDetailQuery.Data data) {
            // No response, as with a forced refresh: prefer the stored local copy, else the online
            // details kept with the clip's download, else leave the data unchanged.
            if (data == null) {
                ClipDetail localData = downloadStore.getClipDetailById(resource.getData().getId());
                if (localData != null) {
                    resource.setData(localData);
                } else {
                    if (resource.getData().getClipDownload() != null) {
                        resource.setData(resource.getData().getClipDownload().getOnlineClipDetail());
                    }
                }
            } else {
                // With a local copy, the server data updates the stored online clip and the
                // resource shows the re-read local entry, so the local state stays in the model.
                if (localFound) {
                    ClipDetail clip = ClipMapper.createClipDetail(data);
                    downloadStore.updateOnlineClip(clip);
                    ClipDetail locale = downloadStore.getClipDetailById(resource.getData().getId());
                    if (locale != null) {
                        resource.setData(locale);
                    }
                } else {
                    // Without a local copy, the response is handed to loadFirstPage together with
                    // the download store.
                    resource.loadFirstPage(data, downloadStore);
                }
            }
            // Idle is set on every success path, even when nothing changed.
            resource.setIdle();
        }

        @Override
        public ClipDetailQuery.Data doInBackground() {
            // The local lookup runs before the network call, so a stored copy is visible while the
            // server is queried.
            ClipDetail localData = downloadStore.getClipDetailById(resource.getData().getId());
            if (localData != null) {
                localFound = true;
                resource.setData(localData);
            }

            resource.setLoading();
            // With forceRefresh the query is skipped and null reaches onSuccess, which then uses
            // local data.
            if (!forceRefresh) {
                return executor.executeAsync(query);
            } else {
                return null;
            }
        }
    }
}
