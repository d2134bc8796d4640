/*
 * Base class whose subclasses hand Callables to an executor supplied by the caller and get back
 * Futures.
 */
package async;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public abstract class ExecutorTaskRunner {

   private ExecutorService executor;

   /**
    * Stores the executor as given, and submit always uses it.
    */
   public ExecutorTaskRunner(ExecutorService executor) {
      this.executor = executor;
   }

   protected final <T> Future<T> submit(Callable<T> callable) {
      return executor.submit(callable);
   }
}
