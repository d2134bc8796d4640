/*
 * Runnable that, under a0_2's lock, passes a value derived from n to a0_2's listener if one is
 * present.
 */
package h8;

final class z_2 implements Runnable {

   final a0_2 o;

   final i_2 n;

   z_2(a0_2 executorSuccessListener, i_2 liveData) {
      o = executorSuccessListener;
      n = liveData;
   }

   @Override
   public final void run() {
      // The lock guards the null check and the call together.
      synchronized (a0_2.c(o)) {
         if (a0_2.b(o) != null) {
            a0_2.b(o).d(e7.q_2.j(n.k()));
         }
      }
   }
}
