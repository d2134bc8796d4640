// Stand-in for com.google.android.gms.cast.framework.SessionManager (play-services-cast-framework,
// not served on Maven Central): holds the current session and tells the listeners (v6.t_2) when a
// session starts or ends; CastContext's pretend device drives it.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

import v6.e_2;
import v6.r_2;
import v6.t_2;

public class SessionManager {

    private final List<t_2<r_2>> listeners = new ArrayList<>();
    private e_2 currentSession;

    SessionManager() {
    }

    public e_2 getCurrentCastSession() {
        return currentSession;
    }

    public r_2 getCurrentSession() {
        return currentSession;
    }

    public void addSessionManagerListener(t_2<r_2> listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSessionManagerListener(t_2<r_2> listener) {
        listeners.remove(listener);
    }

    /** Ends the current session, if any. */
    public void endCurrentSession(boolean stopCasting) {
        e_2 session = currentSession;
        if (session == null) {
            return;
        }
        for (t_2<r_2> listener : new ArrayList<>(listeners)) {
            listener.n(session);
        }
        currentSession = null;
        session.setConnected(false);
        for (t_2<r_2> listener : new ArrayList<>(listeners)) {
            listener.f(session, 0);
        }
    }

    void start(e_2 session) {
        currentSession = session;
        for (t_2<r_2> listener : new ArrayList<>(listeners)) {
            listener.o(session);
        }
        session.setConnected(true);
        for (t_2<r_2> listener : new ArrayList<>(listeners)) {
            listener.m(session, session.getSessionId());
        }
    }
}
