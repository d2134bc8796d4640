/*
 * Runnable built by y_2 that calls the y_2 listener with the stored value while holding y_2's
 * lock.
 */
package h8;

final class x_2 implements Runnable {

   final y_2 o;

   final i_2 n;

   x_2(y_2 executorCompleteListener, i_2 liveData) {
      o = executorCompleteListener;
      n = liveData;
   }

   @Override
   public final void run() {
      // The listener is read again under y_2's lock at run time rather than captured earlier.
      synchronized (y_2.c(o)) {
         d_2 listener = y_2.b(o);
         if (listener != null) {
            listener.a(n);
         }
      }
   }
}
