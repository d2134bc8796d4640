/*
 * Sends the library's log output to Android's Log under one fixed tag, and writes only while
 * IOLSession reports tracking as enabled. Helpers format messages about receivers, events and
 * missing permissions, and each distinct permission message is printed at most once per process.
 */
package daltalix;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

final class Logger2 {

	/**
	 * Permission messages already issued; static, shared by all callers, and never cleared by the
	 * code shown.
	 */
	private static Set<String> loggedMessages = new HashSet<String>();
	
	static void logReceiver(Registrable receiver, boolean registered) {
		if (registered) {
			InternalLog.info(String.format("BroadcastReceiver (%s) has been registerd.", receiver.getClass().getSimpleName()));
		} else {
			InternalLog.info(String.format("BroadcastReceiver (%s) has been unregisterd.", receiver.getClass().getSimpleName()));
		}
	}
	
	static void logEvent(Event event) {
		Logger2.info(String.format("Event logged: %s", event));
	}
	
	static void logDisabledEvent(Event event) {
		// Prints the owner's category and state joined by a dot.
		Logger2.info(String.format("%s.%s not logged because it is disabled.", event.getOwner().getCategory(), event.getOwner().getState()));
	}
	
	static void info(String message) {
		logInfo("AudienceMeter", message);
	}
	
	static void warn(String message) {
		logWarn("AudienceMeter", message);
	}
	
	static void debug(String message) {
		logDebug("AudienceMeter", message);
	}
	
	static void error(String message) {
		logError("AudienceMeter", message);
	}
	
	static void verbose(String message) {
		logVerbose("AudienceMeter", message);
	}
	
	/**
	 * Each level checks IOLSession.isTrackingEnabled() on every call, so disabling tracking
	 * silences all output at once.
	 */
	static void logInfo(String tag, String message) {
		if (IOLSession.isTrackingEnabled()) Log.i(tag, message);
	}
	
	static void logWarn(String tag, String message) {
		if (IOLSession.isTrackingEnabled()) Log.w(tag, message);
	}

	static void logDebug(String tag, String message) {
		if (IOLSession.isTrackingEnabled()) Log.d(tag, message);
	}
	
	static void logError(String tag, String message) {
		if (IOLSession.isTrackingEnabled()) Log.e(tag, message);
	}

	static void logVerbose(String tag, String message) {
		if (IOLSession.isTrackingEnabled()) Log.v(tag, message);
	}
	
	static void logMissingPermission(String permission, String purpose) {
		String msg = String.format("Permission '%s' is needed to %s", permission, purpose);
		// The message is recorded even when tracking is off and warn prints nothing, so it will
		// not appear later either.
		if (!loggedMessages.contains(msg)) {
			loggedMessages.add(msg);
			Logger2.warn(msg);
		}
	}

}
