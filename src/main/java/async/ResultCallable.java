/*
 * A Callable that runs compute, then reports to onResult or onError unless the cancelled flag is
 * set once compute finishes.
 */
package async;

import errors.FetchException;

import java.io.IOException;

import java.util.concurrent.Callable;

public abstract class ResultCallable<T> implements Callable<T> {

   /**
    * Volatile so a flag set from another thread is seen by the thread running call.
    */
   private volatile boolean cancelled;

   @Override
   public final T call() {
      // The flag is read only after compute returns or throws, so cancelling does not stop compute
      // itself. A cancelled run, or a failed one, returns null and swallows the exception.
      try {
         T result = compute();
         if (!cancelled) {
            onResult(result);
            return result;
         }
      } catch (Exception e) {
         if (!cancelled) {
            onError(e);
         }
      }
      return null;
   }

   public void setCancelled(boolean cancelled) {
      this.cancelled = cancelled;
   }

   public abstract T compute() throws FetchException, IOException;

   public abstract void onResult(T result);

   public void onError(Exception error) {}
}
