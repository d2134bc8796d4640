/*
 * Uploads the playback position of one clip on a background task. When the lookup store holds
 * queued offline progress, up to nine queued entries and the current value are sent in one
 * hand-built GraphQL mutation posted as raw JSON, each under its own alias. Otherwise the typed
 * UpdateProgressMutation goes through the request executor. A confirmed upload updates the clip
 * state, and a failed one saves the progress locally for downloaded clips. Each upload cancels the
 * previous pending one.
 */
package app.loader;

import android.content.Context;

import app.config.AppConfig;
import app.graphql.mutation.UpdateProgressMutation;
import storage.ClipDetailLookup;
import task.BackgroundTask;
import task.HttpErrorException;
import de.br.mediathek.data.download.data.OfflineVideoProgress;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressUploader extends FutureLoader {

    private Future<Boolean> pending;

    /**
     * The alias a plus i names each field so several upserts fit in one document, and aliases maps
     * clip id to alias for reading the reply. Quotes are written backslash-escaped because the
     * whole query is later embedded inside a JSON string. For i = 2 and progress 12.5 the field is
     * a2 with progress: 12.5.
     */
    private static void appendProgressMutation(String clipId, Map<String, String> aliases, StringBuilder builder, int i, double vgs) {
        String alias = "a" + i;

        String m = String.format(" %s: upsertMyContentInteraction(input:{content: \\\"%s\\\", progress: %s}) {viewer {clip(id:\\\"%s\\\"){ myInteractions {progress}}}}", alias, clipId, vgs, clipId);
        builder.append(m);
        aliases.put(clipId, alias);
    }

    /**
     * Queued entries take aliases a0 to a(n-1) and the current clip takes an; with two queued
     * entries the current clip is a2.
     */
    private static String buildMutation(String clipId, double vgs, List<OfflineVideoProgress> lazy, Map<String, String> aliases) {
        StringBuilder builder = new StringBuilder();
        builder.append("mutation UpdateProgress{ ");

        int i = 0;
        for (OfflineVideoProgress s : lazy) {
            appendProgressMutation(s.getClipId(), aliases, builder, i, s.getVideoProgress());
            ++i;
        }

        appendProgressMutation(clipId, aliases, builder, i, vgs);

        builder.append("}");

        return builder.toString();
    }

    /**
     * Holds the client, store and config only weakly, so a task does not keep them reachable. A
     * collected store skips the batch path, and a collected client makes the typed path return
     * false.
     */
    static class UploadTask extends BackgroundTask<Boolean> {
        private final String id;
        private final WeakReference<RequestExecutor> clientRef;
        private final WeakReference<ClipDetailLookup> cacheRef;
        private final WeakReference<AppConfig> configRef;
        private final double vgs;

        /**
         * Filled by buildMutation on the batch path and read by handleResponse and hasInteraction;
         * it stays empty on the typed path.
         */
        final Map<String, String> aliasMap;

        UploadTask(String id, double vgs, RequestExecutor client, ClipDetailLookup cache, AppConfig cfg) {
            this.id = id;
            this.vgs = vgs;

            this.clientRef = new WeakReference<>(client);
            this.cacheRef = new WeakReference<>(cache);
            this.configRef = new WeakReference<>(cfg);

            this.aliasMap = new HashMap<>();
        }

        /**
         * A non-200 code throws HttpErrorException. With a body, the data object is parsed and
         * stored progress is deleted for every aliased clip, the current one included; only after
         * that is the current clip's interaction checked. A null response or body gives false.
         */
        private boolean handleResponse(Response response) throws JSONException, HttpErrorException, IOException {
            if (response != null) {
                int code = response.code();
                if (code != 200) {
                    throw new HttpErrorException(code, "UpdateProgress is failed");
                }
                try {
                    if (response.body() != null) {
                        String body = response.body().string();

                        JSONObject result = new JSONObject(body).getJSONObject("data");

                        for (String k : aliasMap.keySet()) {
                            ClipDetailLookup cache = cacheRef.get();
                            if (cache != null) {
                                cache.deleteVideoProgress(k);
                            }
                        }

                        return hasInteraction(result, this.id);
                    }
                } finally {
                    response.close();
                }
            }

            return false;
        }

        /**
         * Keeps all entries when there are fewer than 10, otherwise the first 9, so 12 queued
         * entries send 9 plus the current clip. The last entry for the current clip is dropped so
         * its id isn't aliased twice. Its stored entry is still deleted after success, since the
         * current id is in the alias map.
         */
        private ArrayList<OfflineVideoProgress> limitBatch(List<OfflineVideoProgress> lazy) {
            ArrayList<OfflineVideoProgress> selection;
            if (lazy.size() < 10) {
                selection = new ArrayList<>(lazy);
            } else {
                selection = new ArrayList<>(lazy.subList(0, 9));
            }

            OfflineVideoProgress c = null;
            for (OfflineVideoProgress x : selection) {
                if (id.equals(x.getClipId())) {
                    c = x;
                }
            }
            if (c != null) {
                selection.remove(c);
            }
            return selection;
        }

        /**
         * Only the presence of myInteractions under the clip's alias is checked, not the progress
         * value; the alias exists because buildMutation always adds the current id.
         */
        private boolean hasInteraction(JSONObject response, String id) throws JSONException {
            if (response.has(aliasMap.get(id))) {
                JSONObject d = response.getJSONObject(aliasMap.get(id));

                if (d.has("viewer")) {
                    JSONObject viewer = d.getJSONObject("viewer");
                    if (viewer.has("clip")) {
                        return viewer.getJSONObject("clip").has("myInteractions");
                    }
                }
            }

            return false;
        }

        /**
         * Only clips with a download keep the value, in both the clip state and the store; for any
         * other clip the failed value is not kept.
         */
        @Override
        public void onError(Exception e) {
            ClipDetailLookup cache = cacheRef.get();
            if (cache != null && cache.hasDownload(id)) {
                ClipStateUpdater.getInstance().setProgress2(id, vgs);
                cache.saveVideoProgress(id, vgs);
            }
        }

        @Override
        public void onSuccess(Boolean witness) {
            if (witness != null && witness) {
                ClipStateUpdater.getInstance().setProgress2(id, vgs);
            }
        }

        @Override
        public Boolean doInBackground() throws JSONException, HttpErrorException, IOException {
            UpdateProgressMutation mutation = UpdateProgressMutation.builder()
                    .id(this.id)
                    .progress(this.vgs)
                    .build();

            // pending offline progress is sent together with this one in a single request
            ClipDetailLookup cache = cacheRef.get();
            if (cache != null) {
                List<OfflineVideoProgress> lazy = cache.getOfflineVideoProgresses();

                if (lazy != null && !lazy.isEmpty()) {

                    // limitBatch runs before buildMutation so the alias map covers exactly the
                    // entries that are sent.
                    String query = buildMutation(id, vgs, limitBatch(lazy), aliasMap);

                    Response response = null;
                    try {
                        response = JsonRequestFactory.postJson(
                                String.format("{\"query\":\"%s\",\"variables\":{}}", query),
                                configRef.get());

                        return handleResponse(response);

                    } finally {
                        if (response != null) {
                            response.close();
                        }
                    }
                }
            }


            UpdateProgressMutation.Data result = null;
            RequestExecutor client = clientRef.get();
            if (client != null) {
                result = client.executeSync(mutation);
            }


            // The typed path succeeds only when the reply echoes exactly the sent value: sending
            // 42.0 and reading 42.0 gives true, while 41.9 gives false; a collected client gives
            // false.
            return result != null &&
                    result.getUpsertMyContentInteraction() != null &&
                    result.getUpsertMyContentInteraction().getViewer() != null &&
                    result.getUpsertMyContentInteraction().getViewer().getClip() != null &&
                    result.getUpsertMyContentInteraction().getViewer().getClip().getMyInteractions() != null &&
                    result.getUpsertMyContentInteraction().getViewer().getClip().getMyInteractions().getProgress() != null &&
                    result.getUpsertMyContentInteraction().getViewer().getClip().getMyInteractions().getProgress().doubleValue() == this.vgs;
        }
    }

    public ProgressUploader(Context ctx) {
        super(ctx);
    }

    @Override
    Future getTask() {
        return pending;
    }

    /**
     * Call this method to fire-and-forget upload progress.
     */
    public void uploadProgress(String videoId, double vpx) {
        // Cancels the previous upload first, so only the latest position is tracked.
        cancel();

        pending = submit(new UploadTask(videoId, vpx,
                getCache(), getDownloadManager(), getSettings()));
    }
}
