/*
 * Signals a JSON value of an unexpected type; each constructor hands its message, cause or both to
 * JsonException.
 */
package app.json;

public final class JsonTypeException extends JsonException {

    public JsonTypeException(String message) {
        super(message);
    }

    public JsonTypeException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonTypeException(Throwable cause) {
        super(cause);
    }
}
