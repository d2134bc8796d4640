/*
 * An unchecked exception that carries only a reason message.
 */
package app.loader;

public class LoadException extends RuntimeException{

    public LoadException(String reason) {
        super(reason);
    }
}
