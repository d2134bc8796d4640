/*
 * Observable holder for one operation's outcome. update sets a nullable success flag, a message
 * and an error, chooses the state from the error and notifies observers.
 */
package app.security;

import async.LoadStateObservable;

public class OperationResult extends LoadStateObservable {
    private Boolean success;
    private String message;

    @Override
    public void startLoading() {
        // Clears the previous outcome before the inherited start logic runs.
        success = null;
        error = null;
        super.startLoading();
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void complete(final Boolean success, final Exception error) {
        update(success, null, error);

    }
    public void update(final Boolean success, final String message, final Exception error){
        this.message = message;
        this.success = success;
        this.error = error;
        if (error != null) {
            state = 2;
        } else {
            state = 0;
        }
        notifyChange();
    }
}
