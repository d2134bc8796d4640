/*
 * Own FetchException type so callers can catch it; fields inherited.
 */
package errors;

public class EmailAlreadyRegisteredException extends FetchException {

    public EmailAlreadyRegisteredException(int code, String reason) {
        super(code, reason);
    }
}
