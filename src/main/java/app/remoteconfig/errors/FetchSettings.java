package app.remoteconfig.errors;

import com.google.firebase.remoteconfig.internal.k_2;

/**
 * Immutable once built: both values are final and copied from the builder in the constructor, so
 * later builder calls don't change existing instances.
 */
public class FetchSettings
{

    private final long fetchTimeout;
    public long getFetchTimeout()
    {
        return this.fetchTimeout;
    }

    private final long minimumFetchInterval;
    public  long getMinimumFetchInterval()
    {
        return this.minimumFetchInterval;
    }

    /**
     * Constructor for {@link FetchSettings}.
     */
    private FetchSettings(FetchSettings.Builder builder)
    {
        this.fetchTimeout = builder.fetchTimeout;
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    /**
     * Builder for {@link FetchSettings}.
     *
     */
    public static class Builder
    {
        /**
         * This builder offers no way to change the timeout, so every built instance reports 60.
         */
        private long fetchTimeout = 60L;

        private long minimumFetchInterval = k_2.j;

        /**
         * Sets the minimum fetch interval.
         *
         * @param minimumFetchInterval Minimum time to wait before making another fetch. Must be a
         *     non-negative number.
         *
         * @return Current {@link FetchSettings.Builder}.
         *
             * @throws IllegalArgumentException when {@code minimumFetchInterval} is set to a
             *     negative value.
         */
        public FetchSettings.Builder setMinimumFetchInterval(long minimumFetchInterval)
        {
            // Zero is accepted and only negative values are rejected; on rejection the builder
            // keeps its previous interval.
            if (minimumFetchInterval >= 0)
            {
                this.minimumFetchInterval = minimumFetchInterval;
            }
            else
            {
                throw new IllegalArgumentException(
                        "Minimum interval between fetches has to be a non-negative number. "
                                + minimumFetchInterval
                                + " is an invalid argument");
            }
            return this;
        }

        /** Builds {@link FetchSettings} object. */
        public FetchSettings build()
        {
            return new FetchSettings(this);
        }

    }

}
