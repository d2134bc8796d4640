/*
 * Subscribes or unsubscribes series on a background task and reports the outcome through an
 * observable state and an optional listener. download and removeDownloads call cancel, set the
 * state to loading and submit a ToggleTask that uses the download manager as clip lookup. The task
 * first sets the local subscription flags for every id and then sends one mutation per id. On
 * error it restores the opposite flags, and on a false result it removes the series from
 * ClipStateUpdater's list.
 */
package app.loader;

import android.content.Context;

import app.graphql.mutation.SubscribeMutation;
import app.graphql.mutation.UnsubscribeMutation;
import storage.ClipDetailLookup;
import task.BackgroundTask;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

/**
 * A loader that subscribes or unsubscribes series and reports the result to a listener.
 */
public class OfflineToggleLoader extends FutureLoader {

    /**
     * Shared with observers: idle at first, loading while a task runs, then failed, or idle with
     * the value true.
     */
    private ObservableBoolean state = new ObservableBoolean();
    private ToggleListener listener;
    private Future<Boolean> task;

    public OfflineToggleLoader(Context context) {
        super(context);
        this.state.setIdle();
    }

    /**
     * Gives FutureLoader the future of the current toggle task.
     */
    @Override
    Future getTask() {
        return task;
    }

    public ObservableBoolean getState() {
        return state;
    }

    public void setListener(ToggleListener listener) {
        this.listener = listener;
    }

    public void download(String seriesId) {
        cancel();
        state.setLoading();
        task = submit(new ToggleTask(getDownloadManager(), true, seriesId));
    }

    public void removeDownloads(String... seriesIds) {
        cancel();
        state.setLoading();
        task = submit(new ToggleTask(getDownloadManager(), false, seriesIds));
    }

    private void handleError(Exception e) {
        state.setFailed(e);
        if (listener != null) {
            listener.onFailure(e);
        }
    }

    /**
     * Every success sets the state value to true; the outcome of the request reaches only the
     * listener.
     */
    private void handleResult(boolean result) {
        state.setValue(true);
        state.setIdle();
        if (listener != null) {
            listener.onComplete(result);
        }
    }

    /**
     * Updates the local subscription state, sends the subscribe or unsubscribe requests and
     * reverts the local state on failure.
     */
    private class ToggleTask extends BackgroundTask<Boolean> {

        private final boolean download;
        private final String[] ids;
        /**
         * Held weakly, so the task does not keep the lookup alive; every use checks that it can
         * still be reached.
         */
        WeakReference<ClipDetailLookup> callbackRef;

        ToggleTask(ClipDetailLookup callback, boolean download, String... ids) {
            this.ids = ids;
            this.download = download;
            callbackRef = new WeakReference<>(callback);
        }

        @Override
        public Boolean doInBackground() {
            // Local flags are set for all ids before any request is sent, so the new state shows
            // while the requests run.
            for (String mId : ids) {
                ClipStateUpdater.getInstance().setSubscribed3(mId, download);
                if (null != callbackRef && null != callbackRef.get()) {
                    callbackRef.get().setSubscribed(mId, download);
                }
            }
            // Only the outcome of the last request is reported.
            boolean result = false;
            // Requests run one after another on the task thread; with no ids the loop is skipped
            // and the result is false.
            for (String id : ids) {
                result = download ? sendSubscribe(id) : sendUnsubscribe(id);
            }

            return result;
        }

        @Override
        public void onSuccess(Boolean result) {
            // State and listener are updated only when the current thread is not interrupted, but
            // the rollback below runs in both cases.
            if (!Thread.currentThread().isInterrupted()) {
                handleResult(result);
            }
            // A false result from the last request removes every id of this task from
            // ClipStateUpdater's series list.
            if (!result) {
                for (String mId : ids) {
                    ClipStateUpdater.getInstance().removeSeriesFromList(mId);
                }
            }
        }

        @Override
        public void onError(Exception e) {
            handleError(e);
            // Each id gets the opposite of the requested flag again, in ClipStateUpdater and in
            // the lookup if it can still be reached.
            for (String mId : ids) {
                ClipStateUpdater.getInstance().setSubscribed3(mId, !download);
                if (null != callbackRef && null != callbackRef.get()) {
                    callbackRef.get().setSubscribed(mId, !download);
                }
            }
        }

        private boolean sendSubscribe(String mId) {
            SubscribeMutation request = SubscribeMutation.builder().setId(mId).build();
            SubscribeMutation.SubscribeData data = getCache().executeSync(request);
            // True only when every nested level of the response is present and the subscribed flag
            // is true; any null gives false.
            return data != null && data.getSubscribe() != null && data.getSubscribe().getChangedSubscription() != null
                    && data.getSubscribe().getChangedSubscription().getSubscribable() != null
                    && data.getSubscribe().getChangedSubscription().getSubscribable().getSubscribed() != null
                    && data.getSubscribe().getChangedSubscription().getSubscribable().getSubscribed();
        }

        private boolean sendUnsubscribe(String mId) {
            UnsubscribeMutation request = UnsubscribeMutation.builder().setId(mId).build();
            UnsubscribeMutation.UnsubscribeData data = getCache().executeSync(request);

            // The result follows the subscribed flag that the response gives for the series; any
            // missing level gives false.
            return data != null && data.getUnsubscribe() != null && data.getUnsubscribe().getViewer() != null
                    && data.getUnsubscribe().getViewer().getSeries() != null
                    && data.getUnsubscribe().getViewer().getSeries().getSubscribed() != null
                    && data.getUnsubscribe().getViewer().getSeries().getSubscribed();
        }
    }

    /**
     * Interface for callback handling of a toggle task result.
     */
    public interface ToggleListener {

        /**
         * Receives the result of the last request in the task.
         */
        void onComplete(boolean result);

        void onFailure(Exception e);

    }

}
