package app.loader;

import android.content.Context;

import app.graphql.mutation.VisitSubscriptionMutation;
import task.BackgroundTask;

import java.util.concurrent.Future;

/**
 * A loader that reports a visit of a subscription and stores the returned timestamp.
 */
public class RecordTimestampLoader extends FutureLoader {

    private Future<Boolean> task;

    /**
     * Creates a loader instance.
     *
     * @param data the caller context
     */
    public RecordTimestampLoader(Context data) {
        super(data);
    }

    @Override
    Future getTask() {
        return task;
    }

    /**
     * Sends the visit request.
     *
     * @param mId          the id sent with the request
     * @param subscribeKey the key under which the visit time is stored
     */
    public void updateTimestamp(String mId, String subscribeKey) {
        // Only the latest visit report is kept running.
        cancel();
        task = submit(new TimestampUpdateTask(mId, subscribeKey, getCache()));
    }

    /**
     * Sends the visit request and stores the returned time, or the creation time of the task if none is returned.
     */
    private static class TimestampUpdateTask extends BackgroundTask<Boolean> {

        private final String mId;
        private final RequestExecutor client;
        /**
         * Taken when the task is created and kept as the stored time if the response carries no
         * timestamp.
         */
        private long tm = System.currentTimeMillis();
        private final String subscribeKey;

        TimestampUpdateTask(String mId, String subscribeKey, RequestExecutor client) {
            this.mId = mId;
            this.subscribeKey = subscribeKey;
            this.client = client;
        }

		@Override
        public void onError(Exception e) {
            // We do nothing for asynchronous requests on error.
        }

        @Override
        public void onSuccess(Boolean result) {
            // A null or false result leaves the stored visit time unchanged.
            if (result != null && result) {
                ClipStateUpdater.getInstance().setLastVisited(subscribeKey, tm);
            }
        }

        @Override
        public Boolean doInBackground() {
            VisitSubscriptionMutation request = VisitSubscriptionMutation.builder().id(mId).build();
            VisitSubscriptionMutation.Data data = client.executeSync(request);
            // A result whose toString() is empty counts as no result.
            boolean result = data != null && data.getVisitSubscription() != null
                    && data.getVisitSubscription().getChangedSubscription() != null
                    && !data.getVisitSubscription().getChangedSubscription().toString().equals("");

            if (result) {
                Long newTime = data.getVisitSubscription().getChangedSubscription().getLastVisitedAt();
                // Written on the worker thread here and read by onSuccess afterwards.
                tm = newTime != null ? newTime : tm;
            }
            return result;
        }
    }

}
