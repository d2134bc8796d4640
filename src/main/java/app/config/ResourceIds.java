/*
 * Exposes two fixed integer identifiers as public static constants.
 */
package app.config;

public final class ResourceIds {

    public static final int firstResId = 2131427333;

    public static final int secondResId = 2131427394;
}
