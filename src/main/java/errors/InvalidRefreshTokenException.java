/*
 * Distinct FetchException type; code and reason stored by the parent.
 */
package errors;

public class InvalidRefreshTokenException extends FetchException {

    public InvalidRefreshTokenException(int code, String reason) {
        super(code, reason);
    }
}
