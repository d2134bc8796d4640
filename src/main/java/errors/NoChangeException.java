/*
 * Own FetchException type for catching; constructor forwards code and reason.
 */
package errors;

public class NoChangeException extends FetchException {

    public NoChangeException(int code, String reason) {
        super(code, reason);
    }
}
