// Stand-in for Firebase Installations' token result (InstallationTokenResult), under the
// obfuscated name installation/InstallationsApi uses. Nothing issues tokens here.
package com.google.firebase.installations;

public abstract class g_2 {
    public abstract String getToken();

    public abstract long getTokenExpirationTimestamp();

    public abstract long getTokenCreationTimestamp();
}
