package app.loader;

import android.content.Context;

import app.boardquery.DevicesQuery;

/**
 * A helper class that asynchronously retrieves a string value with the devices query.
 */
public class StringFetcher {

    /**
     * Fetches a string value on a new thread and delivers the result via a callback interface.
     * @param context the caller context
     * @param callback the StringCallback, may be null
     */
    public static void fetchAsync(final Context context, final StringCallback callback) {
        // Each call starts its own thread, so the callbacks run on that thread and not on the
        // caller's.
        Runnable fetchTask = new Runnable() {
            @Override
            public void run() {
                RequestExecutor client = new RequestExecutor(context);
                try {
                    DevicesQuery query = new DevicesQuery();
                    DevicesQuery.DevicesData data = client.executeAsync(query);
                    // If any level of the response is missing, neither callback is called.
                    if (data != null && data.getViewer() != null && data.getViewer().getMe() != null) {
                        String stringValue = data.getViewer().getMe().getId();
                        if (callback != null) {
                            callback.onSuccess(stringValue);
                        }
                    }

                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFailure(e);
                    }
                }
            }
        };
        Thread t = new Thread(fetchTask);
        t.start();
    }

    /**
     * Callback interface for the fetched string value.
     */
    public interface StringCallback {

        /**
         * Called with the fetched value.
         * @param value the string value received from the endpoint.
         */
        public void onSuccess(String value);

        /**
         * Called when the request failed.
         * @param e an exception.
         */
        public void onFailure(Exception e);

    }

}
