/*
 * Turns raw sensor angles into a coarse rotation mode and, once that mode has held for half a
 * second, asks the host to switch to landscape or portrait. The constructor reads the display once
 * to pick an angle offset and builds the sensor listener, which the host then turns on and off
 * with enableListener and disableListener. lockRotation suppresses all switching for three
 * seconds. The listener and the delayed runnable share the lock flag and the last seen mode, and
 * the runnable rechecks both before acting.
 */
package app.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import br.mediathek.R;

import de.br.mediathek.cast.CastManager;

class OrientationHandler {
    /**
     * Set by lockRotation and cleared by the delayed unlock; while true, the listener ignores
     * events and a pending runnable does nothing.
     */
    private boolean locked = false;
    private int rotationOffset;
    private OrientationEventListener orientationListener;
    private int lastOrientation;
    private RotationHost host;
    /**
     * One reused instance, so removeCallbacks cancels whichever switch is still pending before a
     * new one is posted.
     */
    private RotationRunnable rotationRunnable = new RotationRunnable();

    interface RotationHost {
        void onRequestLandscape();

        void onRequestPortrait();

        Handler getHandler();

        FragmentActivity getActivity();
    }

    private class RotationRunnable implements Runnable {
        int targetMode = 1;

        @Override
        public void run() {
            // Acts only if the mode has not changed since posting; mode 0 matches neither branch
            // and does nothing.
            if (!OrientationHandler.this.locked && this.targetMode == OrientationHandler.this.lastOrientation) {
                int i = this.targetMode;
                if (i == 2) {
                    OrientationHandler.this.host.onRequestPortrait();
                    return;
                }
                // Landscape is requested only when an activity exists and the isTablet resource is
                // false.
                if (i == 1 && OrientationHandler.this.host.getActivity() != null && !OrientationHandler.this.host.getActivity().getResources().getBoolean(R.bool.isTablet)) {
                    OrientationHandler.this.host.onRequestLandscape();
                }
            }
        }
    }

    OrientationHandler(RotationHost host) {
        this.host = host;
        // Must follow the host assignment, because getDeviceOrientation reads the activity from
        // the host; a result of 2 gives a 90 degree offset.
        this.rotationOffset = getDeviceOrientation() == 2 ? 90 : 0;
        final FragmentActivity activity = this.host.getActivity();
        // Without an activity no listener is built, and the enable and disable methods require
        // one.
        if (activity != null) {
            this.orientationListener = new OrientationEventListener(activity.getApplicationContext()) {
                @Override
                public void onOrientationChanged(int orientation) {
                    try {
                        // Events are dropped while locked, when the auto-rotate setting is not 1,
                        // or while casting; a missing setting throws and is swallowed below.
                        if (!OrientationHandler.this.locked && Settings.System.getInt(activity.getContentResolver(), "accelerometer_rotation") == 1 && !CastManager.getInstance().isCasting(activity)) {
                            if (orientation != -1) {
                                int rotation = OrientationHandler.this.getRotationMode(orientation);
                                // debounce: apply the new mode only if it is still current after the delay
                                if (OrientationHandler.this.lastOrientation == -1 || rotation != OrientationHandler.this.lastOrientation) {
                                    // Example: tilting from 10 degrees (mode 1) to 90 (mode 2)
                                    // posts a switch to 2; if the angle reaches 60 (mode 0) within
                                    // 500 ms, that switch is replaced by a target of 0 that does
                                    // nothing.
                                    OrientationHandler.this.host.getHandler().removeCallbacks(OrientationHandler.this.rotationRunnable);
                                    OrientationHandler.this.rotationRunnable.targetMode = rotation;
                                    OrientationHandler.this.host.getHandler().postDelayed(OrientationHandler.this.rotationRunnable, 500);
                                }
                                // Updated on every known angle, even when nothing is posted, so a
                                // runnable whose target no longer matches gives up.
                                OrientationHandler.this.lastOrientation = rotation;
                            }
                        }
                    } catch (Settings.SettingNotFoundException e) {
                    }
                }
            };
        }
    }

    // 1 near upright or upside down, 2 near either side, 0 in between
    private int getRotationMode(int currentOrientation) {
        // With offset 0, an angle of 90 gives 2, 60 gives 0, and 10 or 180 give 1; with offset 90,
        // a raw 350 becomes 80 and gives 2.
        currentOrientation = (currentOrientation + this.rotationOffset) % 360;
        if (currentOrientation >= 45 && currentOrientation < 315 && (currentOrientation < 135 || currentOrientation >= 225)) {
            if ((currentOrientation >= 75 && currentOrientation < 105) || (currentOrientation >= 255 && currentOrientation < 285)) {
                return 2;
            }
            return 0;
        }
        return 1;
    }

    /**
     * Returns 2 when rotation 0 or 180 comes with a landscape configuration, or rotation 90 or 270
     * with a portrait one; otherwise, or without an activity, window manager or configuration, it
     * returns 1.
     */
    private int getDeviceOrientation() {
        Activity activity = this.host.getActivity();
        if (activity != null) {
            WindowManager wm = (WindowManager) activity.getSystemService("window");
            Configuration conf = activity.getResources().getConfiguration();
            if (!(wm == null || conf == null)) {
                int displayOrientation = wm.getDefaultDisplay().getRotation();
                if ((displayOrientation != 0 && displayOrientation != 2) || conf.orientation != 2) {
                    if ((displayOrientation != 1 && displayOrientation != 3) || conf.orientation != 1) {
                        return 1;
                    }
                }
                return 2;
            }
        }
        return 1;
    }

    private void unlockRotation() {
        this.locked = false;
    }

    void disableListener() {
        this.orientationListener.disable();
        Activity activity = this.host.getActivity();
        if (activity != null) {
            // -1 clears any fixed requested orientation and hands control back to the system.
            activity.setRequestedOrientation(-1);
        }
    }

    void enableListener() {
        this.orientationListener.enable();
    }

    void lockRotation() {
        this.locked = true;
        // Each call posts its own unlock, so after repeated calls the lock ends 3 seconds after
        // the earliest call.
        this.host.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OrientationHandler.this.unlockRotation();
            }
        }, 3000);
    }
}
