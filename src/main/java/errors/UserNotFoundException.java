/*
 * FetchException subtype to catch separately; code and reason passed up.
 */
package errors;

public class UserNotFoundException extends FetchException {

    public UserNotFoundException(int code, String reason) {
        super(code, reason);
    }
}
