package app.error;

/**
 * An error cause whose message the lists do not show.
 */
public class HiddenErrorException extends RuntimeException {
}
