package app.loader;

/**
 * Base for list loaders without their own query; subclasses must override getSource.
 */
public class BaseListLoader extends PagedLoader<Object, Object> implements ListLoadable<Object> {

    protected AbstractPagedDataSource getSource() {
        throw new AbstractMethodError();
    }

    protected BaseListLoader() {
        // No query and no context are passed.
        super(null, null);
    }
}
