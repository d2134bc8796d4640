package errors;

/**
 * A failed auth request: the HTTP status code and the reason the server gave.
 */
public class FetchException extends Exception {

    private final int code;

    public FetchException(int code, String reason) {
        super(reason);
        this.code = code;
    }
}
