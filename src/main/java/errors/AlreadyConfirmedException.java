/*
 * Separate FetchException type for catch blocks; code and reason go to super.
 */
package errors;

public class AlreadyConfirmedException extends FetchException {

    public AlreadyConfirmedException(int code, String reason) {
        super(code, reason);
    }
}
