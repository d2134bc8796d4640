package task;

/**
 * A failed content request. Unchecked, so loaders' task code needs no throws clause; the status
 * code is 0 when no HTTP status was received.
 */
public class HttpErrorException extends RuntimeException {

    private final int statusCode;

    public HttpErrorException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public HttpErrorException(String message) {
        this(0, message);
    }

    public int getStatusCode() {
        return statusCode;
    }
}
