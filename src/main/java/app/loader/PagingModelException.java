package app.loader;

/**
 * Exception that is raised when a data source method is not overridden properly.
 */
class PagingModelException extends RuntimeException {

    /**
     * Unchecked, so methods that throw it need not declare it.
     */
    PagingModelException(String message) {
        super(message);
    }

}
