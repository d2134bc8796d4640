package tracking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetworkUtils {

    /**
     * Checks if the device is currently online or not. This is done by resolving {@code "www.google.com"}.
     *
     * @param ctx the context
     * @return {code true} if the device is online
     */
    public static boolean isOnline(Context ctx) {
        ConnectivityManager cm =
                (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A DNS lookup is attempted only when an active network reports itself connected.
        boolean hasConnectedNetwork = cm != null && cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnected();
        if (hasConnectedNetwork) {
            try {
                // The name lookup blocks until it finishes, so this method must not run on the
                // main thread.
                InetAddress ipAddr = InetAddress.getByName("www.google.com");
                return ipAddr != null && !ipAddr.getHostAddress().equals("");
            } catch (UnknownHostException e) {
                // A failed name resolution is reported as offline even though a network is
                // connected.
                return false;
            }
        }
        return false;
    }

    /**
     * Returns whether or not the device is connected to WiFi.
     * Returns {code false} if WiFi is deactivated.
     *
     * @param appCtx the {@code Application Context}
     * @return {code true} if the device is connected to a WiFi network
     */
    public static boolean isWifiConnected(Context appCtx) {
        // A null context gives false. Only the Wi-Fi network type is checked, not whichever
        // network is active.
        if (appCtx != null) {
            ConnectivityManager conManager = (ConnectivityManager) appCtx.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conManager != null) {
                NetworkInfo wifiInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiInfo != null) {
                    if (wifiInfo.isConnected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
