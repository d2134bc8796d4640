/*
 * Common view holder base whose clearAnimation stops a running item animation when
 * ClipListAdapter2 detaches the view.
 */
package de.br.mediathek.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    void clearAnimation() {
        if (this.itemView != null) {
            this.itemView.clearAnimation();
        }
    }
}
