/*
 * Distinct FetchException subtype; passes status code and reason up unchanged.
 */
package errors;

public class AlreadyUsedException extends FetchException {

    public AlreadyUsedException(int code, String reason) {
        super(code, reason);
    }
}
