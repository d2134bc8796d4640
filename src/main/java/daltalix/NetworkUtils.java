/*
 * Reports the device's connection state through Android's ConnectivityManager, using IOLSession's
 * application context after checking ACCESS_NETWORK_STATE. getConnectionType maps the active
 * network to a ConnectionType. isConnected answers yes or no and assumes a connection when the
 * permission is denied.
 */
package daltalix;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.SparseArray;

final class NetworkUtils {
	
	/**
	 * Wraps a connection kind in instances that can be compared by identity: four fixed constants,
	 * plus one cached instance for each other platform type.
	 */
	static final class ConnectionType {
		
		static ConnectionType noPermission = new ConnectionType(-2147483648);
		static ConnectionType disconnected = new ConnectionType(0);
		static ConnectionType mobile = new ConnectionType(1);
		static ConnectionType wifi = new ConnectionType(2);

		private static final SparseArray<NetworkUtils.ConnectionType> cachedTypes = new SparseArray<NetworkUtils.ConnectionType>();
		
		private final int code;
		
		private ConnectionType(int code) {
			this.code = code;
		}
		
		/**
		 * The fixed instances carry their own codes, not the platform's: TYPE_MOBILE (0) gives
		 * mobile with getCode 1, TYPE_WIFI (1) gives wifi with 2, and -1 gives disconnected with
		 * 0. Any other value, such as 9, is wrapped once and the same object is returned
		 * afterwards.
		 */
		static ConnectionType fromCode(int code) {
			if (code == -1) {
				return disconnected;
			} else if (code == -2147483648) {
				return noPermission;
			} else if (code == ConnectivityManager.TYPE_MOBILE) {
				return mobile;
			} else if (code == ConnectivityManager.TYPE_WIFI) {
				return wifi;
			} else {
				SparseArray<NetworkUtils.ConnectionType> cache = cachedTypes;
				ConnectionType type = cache.get(code);
				if (type == null) {
					type = new ConnectionType(code);
					cache.put(code, type);
				}
				return type;
			}
		}
		
		public int getCode() {
			return code;
		}
		
	}
	
	static final ConnectionType getConnectionType() {
		Context appContext = IOLSession.getInstance().getAppContext();
		int granted = appContext.getPackageManager().checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, appContext.getPackageName());
		// -1 is PackageManager.PERMISSION_DENIED; the missing permission is warned about only
		// once.
		if (granted == -1) {
			Logger2.logMissingPermission(Manifest.permission.ACCESS_NETWORK_STATE, "retrieve the type of the current connection.");
			return ConnectionType.noPermission;
		}
		ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// A network that exists but is not connected counts as disconnected.
		if (activeNetwork != null && activeNetwork.isConnected()) {
		    return ConnectionType.fromCode(activeNetwork.getType());
		}
		return ConnectionType.disconnected;
	}
	
	static final boolean isConnected() {
		Context appContext = IOLSession.getInstance().getAppContext();
		int granted = appContext.getPackageManager().checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, appContext.getPackageName());
		// Without the permission it cannot tell, so it answers true and lets callers proceed.
		if (granted == -1) {
			Logger2.logMissingPermission(Manifest.permission.ACCESS_NETWORK_STATE, "retrieve the connectivity of the active connection.");
			return true;
		}
		ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		return !(activeNetwork == null || !activeNetwork.isConnected());
	}
	
}
