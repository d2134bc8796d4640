/*
 * A ClipList loader built with a null request and context, whose getSource throws
 * AbstractMethodError instead of returning a data source.
 */
package app.loader;

import de.br.mediathek.data.model.ClipList;

public class BaseListLoader extends PagedLoader<ClipList, Object> implements ListLoadable<ClipList> {

    protected AbstractPagedDataSource getSource() {
        throw new AbstractMethodError();
    }

    protected BaseListLoader() {
        super(null, null);
    }
}
