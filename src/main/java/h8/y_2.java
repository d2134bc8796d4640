/*
 * Schedules an x_2 on the given executor each time a is called, as long as the listener field is
 * non-null.
 */
package h8;

import java.util.concurrent.Executor;

final class y_2<TResult> implements f0_2<TResult> {

   private final Object b = new Object();

   private d_2<TResult> c = null;

   private final Executor a;

   public y_2(Executor executor, d_2<TResult> listener) {
      super();
      this.a = executor;
      this.c = listener;
   }

   @Override
   public final void a(i_2<TResult> task) {
      // The lock-guarded check skips scheduling when no listener is held. x_2 checks again under
      // the same lock when it runs.
      synchronized (b) {
         if (c == null) {
            return;
         }
      }
      a.execute(new x_2(this, task));
   }

   /**
    * Static accessors for the listener and the lock object, which x_2 uses to read them.
    */
   static d_2 b(y_2 executorCompleteListener) {
      return executorCompleteListener.c;
   }

   static Object c(y_2 executorCompleteListener) {
      return executorCompleteListener.b;
   }
}
