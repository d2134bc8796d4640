/*
 * Turns trackable events into Event objects for IOLSession.sendEvent, adding the current screen
 * orientation when the event is the orientation-changed one. logEvent reads the orientation from
 * the app's resource configuration and hands it to sendOrientation, which packs it into a JSON
 * object.
 */
package daltalix;

import android.content.res.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

final class OrientationEvents {

	static final void sendOrientation(DeviceOrientationEvent eventType, DeviceOrientation.Orientation orientation, String label, String details) {
		// Only the orientation-changed event is handled; any other type is dropped without
		// sending.
		if (eventType != DeviceOrientationEvent.DeviceOrientationChanged) {
			return;
		}
		JSONObject orientationInfo = new JSONObject();
		// If the value cannot be added, the event is still sent with an empty JSON object.
		try {
			orientationInfo.put("orientation", orientation.getValue());
		} catch (JSONException e) {
			Logger2.error(e + " when adding device orientation type to deviceOrientation.changed: " + e.getMessage());
		} catch (Exception e) {
			Logger2.error(e + " when adding device orientation type to deviceOrientation.changed: " + e.getMessage());
		}
		IOLSession.getInstance().sendEvent(new Event(eventType, label, details, orientationInfo));
	}

	static void logEvent(Trackable owner, String label, String details) {
		DeviceOrientationEvent orientationChanged = DeviceOrientationEvent.DeviceOrientationChanged;
		// Identity comparison: only that exact constant gets orientation data.
		if (owner == orientationChanged) {
			// orientation changes carry the current screen orientation
			int orientation = IOLSession.getInstance().getAppContext().getResources().getConfiguration().orientation;
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				sendOrientation(orientationChanged, DeviceOrientation.Orientation.Landscape, label, details);
			} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				sendOrientation(orientationChanged, DeviceOrientation.Orientation.Portrait, label, details);
			} else if (orientation == Configuration.ORIENTATION_SQUARE) {
				sendOrientation(orientationChanged, DeviceOrientation.Orientation.Square, label, details);
			} else {
				sendOrientation(orientationChanged, DeviceOrientation.Orientation.Unknown, label, details);
			}
		} else {
			IOLSession.getInstance().sendEvent(new Event(owner, label, details));
		}
	}

	static void logEvent(Trackable owner) {
		// Label and details are both passed as null.
		logEvent(owner, null, null);
	}
}
