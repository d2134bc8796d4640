/*
 * Remote-config exception for a throttled fetch that holds the wait before retrying; the
 * one-argument constructor supplies a default message.
 */
package app.remoteconfig.errors;

public class ThrottledException extends RemoteConfigException
{

    /**
     * Stored unchecked, so zero or negative values pass through as given.
     */
    private final long retryAfterMillis;

    public ThrottledException(long retryAfterMillis)
    {
        this("Fetch was throttled.", retryAfterMillis);
    }

    public ThrottledException(String detailMessage, long retryAfterMillis)
    {
        super(detailMessage);
        this.retryAfterMillis = retryAfterMillis;
    }

    public long getRetryAfterMillis()
    {
        return retryAfterMillis;
    }
}
