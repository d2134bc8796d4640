package app.loader;

import android.content.Context;

import app.graphql.mutation.DeleteMyPersonalDataMutation;
import task.BackgroundTask;

import java.util.concurrent.Future;

/**
 * A loader that requests the deletion of the personal data and resets the local clip state.
 */
public class RefreshLoader extends FutureLoader {

    private ObservableBoolean state = new ObservableBoolean();
    private Future<Boolean> task;

    public RefreshLoader(Context context) {
        super(context);
    }

    @Override
    Future getTask() {
        return task;
    }

    /**
     * Sends the deletion request and resets the local clip state afterwards.
     */
    public void refresh() {
        // An ongoing refresh is cancelled before a new one is submitted.
        cancel();
        task = submit(new RefreshTask(state, getCache()));
    }

    /**
     * @return An observable value that indicates the loading state of the loader.
     */
    public ObservableBoolean getState() {
        return state;
    }

    private static class RefreshTask extends BackgroundTask<Boolean> {

        private final RequestExecutor client;
        private final ObservableBoolean state;

        RefreshTask(ObservableBoolean state, RequestExecutor client) {
            this.state = state;
            this.client = client;
        }

        @Override
        public void onError(Exception e) {
            // The value is cleared before the failure is set, so observers of the failure see
            // false.
            state.setValue(false);
            state.setFailed(e);
        }

        @Override
        public void onSuccess(Boolean result) {
            // The local clip state is reset only after the request returned without an exception;
            // on error it is kept.
            ClipStateUpdater.getInstance().resetAll();
            state.setValue(result);
            state.setIdle();
        }

        @Override
        public Boolean doInBackground() {
            // Set from the worker thread at the start of the task.
            state.setLoading();
            DeleteMyPersonalDataMutation request = new DeleteMyPersonalDataMutation();
            // The response is not inspected, and any run without an exception yields true.
            client.executeSync(request);
            return true;
        }

    }

}
