/*
 * Lets a subclass expose paging state by supplying one Page; both the next cursor and the has-more
 * flag are read from it.
 */
package de.br.mediathek.data.model;

import androidx.annotation.Keep;

@Keep
public abstract class PagingModel<T> extends BasePagingModel {
    public abstract Page<T> getPage();

    @Override
    public String getNextPageCursor() {
        return getPage().getLastCursor();
    }

    @Override
    public boolean hasNextPage() {
        return getPage().hasNextPage();
    }
}
