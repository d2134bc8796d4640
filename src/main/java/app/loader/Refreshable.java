/*
 * Contract for a source whose paged holder can be checked for staleness, reloaded and cancelled.
 */
package app.loader;

import de.br.mediathek.data.model.BasePagingModel;

public interface Refreshable<T extends BasePagingModel> {
    boolean needsRefresh();
    PagedDataHolder<T> getHolder();
    void cancel();
}
