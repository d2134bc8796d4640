/*
 * Adds or removes bookmarks for clip ids through GraphQL mutations run on a background task. Each
 * start cancels the pending task, marks the state loading and sets the clips' bookmark flags at
 * once. The task then runs one synchronous mutation per id. On success the state goes idle, the
 * listener hears the result and the store records it, and clips are dropped from lists when the
 * result is false. On error the flags are inverted back and the state fails.
 */
package app.loader;

import android.content.Context;

import app.graphql.mutation.AddBookmarkMutation;
import app.graphql.mutation.RemoveBookmarkMutation;
import storage.ClipDetailLookup;
import task.BackgroundTask;
import de.br.mediathek.data.download.data.OfflineDownloadManager;

import java.util.concurrent.Future;

public class OfflineDownloader extends FutureLoader {

    private ObservableBoolean state = new ObservableBoolean();
    private Future<Boolean> pendingTask;
    private Listener listener;

    /**
     * Each task writes the returned bookmark flag for its ids into this store on success.
     */
    ClipDetailLookup downloadStore;

    public interface Listener {
        void onError(Exception error);
        void onDone(boolean downloadStatus);
    }

    private class SetDownloadTask extends BackgroundTask<Boolean> {

        private final String[] ids;
        private final boolean download;

        private ClipDetailLookup store;

        SetDownloadTask(boolean dl, ClipDetailLookup store, String... ids) {
            this.ids = ids;
            this.download = dl;

            this.store = store;
        }

        /**
         * Undoes the early flag change made by startDownload or removeDownloads, for example
         * setting true back to false when adding failed.
         */
        @Override
        public void onError(Exception e) {
            OfflineDownloader.this.onError(e);

            for (String id : ids) {
                ClipStateUpdater.getInstance().setBookmarked2(id, !download /* invert */);
            }
        }

        @Override
        public void onSuccess(Boolean dl) {
            // An interrupted thread skips the state and listener callbacks, but the list and store
            // updates below still run.
            if (!Thread.currentThread().isInterrupted()) {
                onFinished(dl);
            }

            if (!dl) {
                for (String id : ids) {
                    ClipStateUpdater.getInstance().removeClipFromList(id);
                }
            }

            // Every id gets the same value, the one doInBackground returned.
            for (String id : ids) {
                store.setBookmarked(id, dl);
            }
        }

        @Override
        @SuppressWarnings("ConstantConditions")
        public Boolean doInBackground() {
            // Ids run one after another, and the result is the bookmarked flag from the last id
            // with a complete response. With ids A and B, where A answers true and B gets a null
            // response, the result is true; it is false if no response is complete.
            boolean dlResult = false;
            for (String id : ids) {

                boolean noDl = true;

                if (download) {
                    AddBookmarkMutation mutation = AddBookmarkMutation.builder()
                            .clipId(id)
                            .build();
                    AddBookmarkMutation.AddBookmarkData response = getCache().executeSync(mutation);
                    // Each nested level is checked before the bookmarked flag is unboxed, so a
                    // partial response counts as no answer instead of throwing.
                    noDl = response == null || response.getAddToMyBookmarks() == null || response.getAddToMyBookmarks().getViewer() == null || response.getAddToMyBookmarks().getViewer().getClip() == null || response.getAddToMyBookmarks().getViewer().getClip().getBookmarked() == null;
                    if (!noDl) {
                        dlResult = response.getAddToMyBookmarks().getViewer().getClip().getBookmarked();
                    }
                } else {
                    RemoveBookmarkMutation mutation = RemoveBookmarkMutation.builder()
                            .clipId(id)
                            .build();
                    RemoveBookmarkMutation.Data response = getCache().executeSync(mutation);
                    noDl = response == null || response.removeFromMyBookmarks() == null || response.removeFromMyBookmarks().viewer() == null || response.removeFromMyBookmarks().viewer().clip() == null || response.removeFromMyBookmarks().viewer().clip().bookmarked() == null;
                    if (!noDl) {
                        dlResult = response.removeFromMyBookmarks().viewer().clip().bookmarked();
                    }
                }
            }

            return dlResult;
        }
    }

    private void setDownloadFlags(boolean dl, String[] ids) {
        for (String id : ids) {
            ClipStateUpdater.getInstance().setBookmarked2(id, dl);
        }
    }

    public OfflineDownloader(Context ctx) {
        super(ctx);

        downloadStore = OfflineDownloadManager.getInstance(ctx);
    }

    @Override
    Future getTask() {
        return pendingTask;
    }

    /**
     * Call this method to fire-and-forget a set of requests.
     * @param videoIds list of video ids.
     */
    public void startDownload(String... videoIds) {
        // Only one request is tracked at a time; the new task replaces pendingTask.
        cancel();

        state.setLoading();

        // Flags change before the request completes; onError inverts them.
        setDownloadFlags(true, videoIds);

        pendingTask = submit(
                new SetDownloadTask(true, downloadStore, videoIds)
        );
    }

    /**
     * Get the state of the pending operation.
     * @return observable representing the current state of this loader.
     */
    public ObservableBoolean getState() {
        return state;
    }

    protected void onError(Exception error) {
        state.setFailed(error);
        // The listener is read once into a local, so a setListener call from another thread
        // between the check and the call cannot cause a null dereference.
        Listener listener = this.listener;
        if (listener != null) {
            listener.onError(error);
        }
    }

    protected void onFinished(boolean downloadStatus) {
        state.setIdle();
        Listener listener = this.listener;
        if (listener != null) {
            listener.onDone(downloadStatus);
        }
    }

    /**
     * Set the listener which will receive call-backs about done requests
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Mirrors startDownload with false: flags are cleared at once and set back to true if the
     * request fails.
     */
    public void removeDownloads(String... videoIds) {
        cancel();

        state.setLoading();

        setDownloadFlags(false, videoIds);

        pendingTask = submit(
                new SetDownloadTask(false, downloadStore, videoIds)
        );
    }
}
