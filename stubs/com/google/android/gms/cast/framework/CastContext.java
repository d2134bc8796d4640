// Stand-in for com.google.android.gms.cast.framework.CastContext (play-services-cast-framework, not
// served on Maven Central). There are no devices until a test calls addPretendDevice; then
// connectPretendDevice starts a session whose remote media client (w6.h_2) records what the app
// sends it, and disconnectPretendDevice ends it. The cast options come from the OptionsProvider
// named in the manifest, as with the real one.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import v6.d_2;
import v6.e_2;
import v6.h_2;

public class CastContext {

    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext instance;

    private final SessionManager sessionManager = new SessionManager();
    private final List<CastStateListener> castStateListeners = new ArrayList<>();
    private final d_2 castOptions;
    private int castState = CastState.NO_DEVICES_AVAILABLE;
    private int sessionCount;

    private CastContext(d_2 castOptions) {
        this.castOptions = castOptions;
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = new CastContext(loadOptions(context.getApplicationContext()));
        }
        return instance;
    }

    private static d_2 loadOptions(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String providerName = info.metaData == null ? null : info.metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
            if (providerName == null) {
                return null;
            }
            h_2 provider = (h_2) Class.forName(providerName).getDeclaredConstructor().newInstance();
            return provider.getCastOptions(context);
        } catch (Exception e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
    }

    /** Forgets the shared instance, its devices and session (between tests). */
    public static synchronized void reset() {
        instance = null;
    }

    public d_2 getCastOptions() {
        return castOptions;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getCastState() {
        return castState;
    }

    public void addCastStateListener(CastStateListener listener) {
        if (listener != null && !castStateListeners.contains(listener)) {
            castStateListeners.add(listener);
        }
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    /** Volume keys are not taken over: the pretend device has no volume. */
    public boolean onDispatchVolumeKeyEventBeforeJellyBean(KeyEvent event) {
        return false;
    }

    private void setCastState(int state) {
        if (state != castState) {
            castState = state;
            for (CastStateListener listener : new ArrayList<>(castStateListeners)) {
                listener.onCastStateChanged(state);
            }
        }
    }

    /** A pretend receiver comes into reach. */
    public void addPretendDevice() {
        if (castState == CastState.NO_DEVICES_AVAILABLE) {
            setCastState(CastState.NOT_CONNECTED);
        }
    }

    /** Connects to the pretend receiver; read what the app sends it from the session's p(). */
    public e_2 connectPretendDevice() {
        addPretendDevice();
        if (sessionManager.getCurrentCastSession() != null) {
            return sessionManager.getCurrentCastSession();
        }
        setCastState(CastState.CONNECTING);
        e_2 session = new e_2("pretend-session-" + (++sessionCount));
        sessionManager.start(session);
        setCastState(CastState.CONNECTED);
        return session;
    }

    /** Ends the session with the pretend receiver; the receiver stays in reach. */
    public void disconnectPretendDevice() {
        sessionManager.endCurrentSession(true);
        if (castState != CastState.NO_DEVICES_AVAILABLE) {
            setCastState(CastState.NOT_CONNECTED);
        }
    }
}
