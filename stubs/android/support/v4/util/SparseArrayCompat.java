// Stand-in for the support library's android.support.v4.util.SparseArrayCompat (not served), which
// material-calendarview 1.4.3 uses as its day cache: it is androidx's SparseArrayCompat.
package android.support.v4.util;

public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}
