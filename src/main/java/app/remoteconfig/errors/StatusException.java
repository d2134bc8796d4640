/*
 * Remote-config exception that also carries an integer status code, fixed at construction and read
 * through getStatusCode.
 */
package app.remoteconfig.errors;

public class StatusException extends RemoteConfigException
{

    /**
     * Stored as given; no range is checked.
     */
    private final int statusCode;

    public int getStatusCode()
    {
        return statusCode;
    }

    public StatusException(int statusCode, String detailMessage)
    {
        super(detailMessage);
        this.statusCode = statusCode;
    }

    public StatusException(int statusCode, String detailMessage, Throwable cause) {
        super(detailMessage, cause);
        this.statusCode = statusCode;
    }
}
