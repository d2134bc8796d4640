/*
 * Adapts a platform click listener to a callback that also receives a fixed position, so one
 * handler can serve many views and tell them apart by the index bound at construction.
 */
package listeners;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    final OnIndexedClickListener listener;
    final int position;

    public IndexedClickListener(OnIndexedClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.listener.onItemClick(this.position, v);
    }

    public interface OnIndexedClickListener {
        void onItemClick(int i, View view);
    }
}
