/*
 * Marks a Refreshable loader whose data type is a BasePagingModel; it adds no methods.
 */
package app.loader;

import de.br.mediathek.data.model.BasePagingModel;

public interface ListLoadable <T extends BasePagingModel> extends Refreshable<T> {}
