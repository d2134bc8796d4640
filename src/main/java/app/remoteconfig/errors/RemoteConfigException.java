/*
 * Common base of the remote-config exceptions here; it forwards the message and optional cause to
 * its superclass unchanged.
 */
package app.remoteconfig.errors;

import l9.i_2;

public class RemoteConfigException extends i_2
{
    public RemoteConfigException(String detailMessage)
    {
        super(detailMessage);
    }

    public RemoteConfigException(String detailMessage, Throwable cause)
    {
        super(detailMessage, cause);
    }
}
