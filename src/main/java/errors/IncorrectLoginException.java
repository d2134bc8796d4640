/*
 * FetchException subtype for separate handling; constructor only forwards code, reason.
 */
package errors;

public class IncorrectLoginException extends FetchException {

    public IncorrectLoginException(int code, String reason) {
        super(code, reason);
    }
}
