/*
 * Default paging state: no next-page cursor and never another page.
 */
package de.br.mediathek.data.model;

public abstract class BasePagingModel {

    public String getNextPageCursor() {
        return null;
    }

    public boolean hasNextPage() {
        return false;
    }

}
