/*
 * Separate FetchException subtype; code and reason are forwarded to super.
 */
package errors;

public class InvalidTokenException extends FetchException {

    public InvalidTokenException(int code, String reason) {
        super(code, reason);
    }
}
