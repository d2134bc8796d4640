/*
 * Distinct FetchException type; the parent stores the code and reason.
 */
package errors;

public class WrongPasswordException extends FetchException {

    public WrongPasswordException(int code, String reason) {
        super(code, reason);
    }
}
