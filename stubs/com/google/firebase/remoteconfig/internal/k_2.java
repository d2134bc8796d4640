// Stand-in for the Remote Config fetch handler (firebase-config, not served on Maven Central),
// under the obfuscated name app/remoteconfig/errors/FetchSettings uses: j is the default minimum
// fetch interval in seconds (12 hours).
package com.google.firebase.remoteconfig.internal;

public class k_2 {
    public static final long j = 12 * 60 * 60;
}
