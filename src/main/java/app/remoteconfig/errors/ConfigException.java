/*
 * Subtype of RemoteConfigException that adds nothing beyond its message and optional cause
 * constructors.
 */
package app.remoteconfig.errors;

public class ConfigException extends RemoteConfigException
{

    public ConfigException(String detailMessage)
    {
        super(detailMessage);
    }

    public ConfigException(String detailMessage, Throwable cause)
    {
        super(detailMessage, cause);
    }
}
