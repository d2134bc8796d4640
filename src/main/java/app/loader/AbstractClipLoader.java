package app.loader;

/**
 * A paged loader whose data source has to be supplied by subclasses.
 */
public class AbstractClipLoader extends PagedLoader<Object, Object> {

    /**
     * Subclasses must override this created data source.
     * @return the data source instance created by the subclass
     */
    protected AbstractPagedDataSource getSource() {
        // Fails only when called, so a subclass that does not override this fails on first use.
        throw new AbstractMethodError();
    }

    protected AbstractClipLoader() {
        // No query and no context are passed on.
        super(null, null);
    }

}
