package app.config;

/**
 * Raw resource ids that AppConfig opens only on API 25 and below.
 */
public final class CertificateResources {
    // Primary cert, stored as app resource
    public static final int primaryCertRes = 2131820545;

    // Secondary cert, stored as app resource
    public static final int secondaryCertRes = 2131820546;

}
