package app.loader;

import de.br.mediathek.data.model.BasePagingModel;
import de.br.mediathek.data.model.PagingModel;
import storage.ClipDetailLookup;

/**
 * A generic container class for caching paged data objects of a certain backend data type.
 *
 * @param <T> The data type of this data source
 * @param <U> the type of the backend data item
 */
abstract class AbstractPagedDataSource<T extends BasePagingModel, U> extends PagedDataHolder<T> {

    private U source;

    AbstractPagedDataSource(T container) {
        super(container);
    }

    /**
     * Also clears any set expiry, so this must run before a subclass calls computeExpiry.
     */
    private void storeSource(U item) {
        this.source = item;
        markUpdated();
    }

    /**
     * Builds a data object from the backend item, merged with the current data where the subclass does so.
     *
     * @param apolloData the backend item to process
     * @param ret0       optional item for processing inside implementing subclasses
     * @return the resulting data object
     */
    protected abstract T mergeResponse(U apolloData, ClipDetailLookup ret0);

    /**
     * Processes a backend data item and returns the resulting data object for the first page.
     *
     * @param apolloData the backend item to process
     * @param callback   an optional callback used within dependent subclassed code
     * @return the resulting data object, or null to fall back on mergeResponse
     */
    protected T createPagingModel(U apolloData, ClipDetailLookup callback) {
        // Subclasses whose data is a PagingModel must override this; for all others, null makes
        // loadFirstPage use mergeResponse.
        if (getData() instanceof PagingModel) {
            throw new PagingModelException(getClass().getName() + " must override createPagingModel(apolloData) method to avoid unexpected exceptions.");
        }
        return null;
    }

    /**
     * Retrieves the latest backend item stored by this holder instance.
     *
     * @return the latest backend item stored by this holder instance or null
     */
    U getSource() {
        return source;
    }

    /**
     * Replaces all holder data with the backend item including and fills holder with data.
     *
     * @param apolloData the new backend data item
     * @param callback   an optional callback used in implementing subclasses
     */
    void loadFirstPage(U apolloData, ClipDetailLookup callback) {
        // Stored first because storeSource clears the expiry that createPagingModel or
        // mergeResponse may set.
        storeSource(apolloData);
        T container = createPagingModel(apolloData, callback);
        // setData keeps the timestamp set by storeSource and notifies listeners.
        setData(container != null ? container : mergeResponse(apolloData, callback));
    }

    /**
     * Stores the new backend data item, passes it to mergeResponse and notifies listeners.
     *
     * @param apolloData the new backend data item
     * @param callback   an optional callback used in implementing subclasses
     */
    void applyResult(U apolloData, ClipDetailLookup callback) {
        // Runs before the merge here too, so the expiry computed during the merge is not cleared.
        storeSource(apolloData);
        mergeResponse(apolloData, callback);
        notifyChange();
    }

    /**
     * Keeps the given timestamp; no expiry is set.
     */
    AbstractPagedDataSource(T container, long lastUpdated) {
        super(container, lastUpdated);
    }

}
