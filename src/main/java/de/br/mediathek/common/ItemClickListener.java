package de.br.mediathek.common;

import android.view.View;

import de.br.mediathek.data.model.BaseContentItem;

/**
 * Click callback that receives both the clicked view and its content item.
 */
public interface ItemClickListener {

    /**
     * Action to be executed upon click of item.
     * @param itemView
     * Clicked view item.
     * @param item
     * Item that has been clicked.
     */
    void onItemClick(View itemView, BaseContentItem item);
}
