/*
 * Base class for a data-binding observable that tracks a numeric load state and the last error,
 * notifying observers when the state changes.
 */
package async;

import androidx.databinding.BaseObservable;

public abstract class LoadStateObservable extends BaseObservable {

   protected int state = 0;

   protected Exception error;

   /**
    * Notifies only on an actual change, so calling startLoading while already loading sends no
    * second notification.
    */
   private void setState(int state) {
      if (this.state != state) {
         this.state = state;
         notifyChange();
      }
   }

   public Exception getError() {
      return error;
   }

   public boolean isLoading() {
      return state == 1;
   }

   public boolean isFailed() {
      return state == 2;
   }

   protected void startLoading() {
      // The error is cleared before the state changes, so observers notified by setState see no
      // stale error.
      error = null;
      setState(1);
   }
}
