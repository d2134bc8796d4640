/*
 * Tracks a session and page views through the static calls on ge.d_2, and only while both enabled
 * and initialized are true. setPendingUrl must run before startSession, because startSession marks
 * the tracker initialized only when a URL is pending. setEnabled refuses to enable an
 * uninitialized tracker. The resume, pause and track methods share one guard: enabled but
 * uninitialized logs an error and returns, and disabled does nothing. Navigation events carry a
 * page label that pageName derives from the tab and optional id.
 */
package app.tracking2;

import android.content.Context;
import android.util.Log;

import app.analytics2.MineTab;
import app.analytics2.PageName;

class IvwTracker {

    private String pendingUrl;
    private boolean enabled = false;
    private boolean initialized = false;

    /**
     * Builds the label for navigation events. RUBRIKEN, SERIE, DETAIL and BOARD append the id with
     * no separator, so SERIE with id "42" gives the PAGE_SENDUNG value followed by "42"; a null id
     * appends nothing. Any tab not listed falls back to the home label.
     */
    private static String pageName(MineTab tab, String id) {
        switch (tab) {
            case HOME:
                return PageName.PAGE_HOME.getValue();
            case EPG:
                return PageName.PAGE_PROGRAMMKALENDER.getValue();
            case LIVE_STREAMS:
                return PageName.PAGE_LIVE.getValue();
            case RUBRIKEN:
                return PageName.PAGE_RUBRIKEN.getValue() + (id == null ? "" : id);
            case ALL_SERIES:
                return PageName.PAGE_SENDUNGEN_A_Z.getValue();
            case SERIE:
                return PageName.PAGE_SENDUNG.getValue() + (id == null ? "" : id);
            case DETAIL:
                return PageName.PAGE_VIDEO.getValue() + (id == null ? "" : id);
            case BOARD:
                return PageName.PAGE_BOARD.getValue() + (id == null ? "" : id);
            case SEARCH:
                return PageName.PAGE_SUCHE.getValue();
            case MINE:
                return PageName.PAGE_MEINS.getValue();
            case MY_ABO:
                return PageName.PAGE_MEINS_MEINE_ABOS.getValue();
            case MY_HISTORY:
                return PageName.PAGE_MEINS_MEIN_VERLAUF.getValue();
            case MY_DOWNLOAD:
                return PageName.PAGE_MEINS_MEINE_DOWNLOADS.getValue();
            case MY_BOOKMARKS:
                return PageName.PAGE_MEINS_MEINE_MERKLISTE.getValue();
            case MY_RECOMMENDATIONS:
                return PageName.PAGE_MEINS_MEINE_EMPFEHLUNGEN.getValue();
            case LOGIN:
                return PageName.PAGE_MEINS_LOGIN.getValue();
            case SETTINGS:
                return PageName.PAGE_MEINS_EINSTELLUNGEN.getValue();
            default: return PageName.PAGE_HOME.getValue();
        }
    }

    void startSession(Context context) {
        // With no pending URL nothing happens and initialized stays false, so every later attempt
        // to enable is refused.
        if (pendingUrl != null) {
            ge.d_2.F(context, pendingUrl, false);
            initialized = true;
        }
    }

    void resumeSession() {
        // The log-and-return branch can only be reached if enabled was set before initialization;
        // when disabled the call is a silent no-op.
        if (!initialized && enabled) { Log.e("IVWTracker", "IOLSession is not initialized"); return; }
        if (enabled) ge.d_2.I();
    }

    void pauseSession() {
        if (!initialized && enabled) { Log.e("IVWTracker", "IOLSession is not initialized"); return; }
        if (enabled) ge.d_2.J();
    }

    void setEnabled(boolean isEnabled) {
        // Enabling before startSession is refused, so enabled stays false; disabling is always
        // accepted.
        if (!initialized && isEnabled) {
            Log.e("IVWTracker", "IOLSession is not initialized");
            return;
        }
        // The stop call S() fires only on a true-to-false transition, so disabling twice calls it
        // once.
        if (!isEnabled && enabled) {
            ge.d_2.S();
        }
        this.enabled = isEnabled;
    }

    void setPendingUrl(String url) {
        pendingUrl = url;
    }

    void trackStart() {
        if (!initialized && enabled) { Log.e("IVWTracker", "IOLSession is not initialized"); return; }
        if (enabled) {
            ge.d_2.Q();
            // A start event is sent with the fixed tag "start" and no page label, right after Q().
            ge.d_2.H(ge.b_2.ViewAppeared, "start", null);
        }
    }

    void trackNavigation(MineTab startTab, String id) {
        if (!initialized && enabled) { Log.e("IVWTracker", "IOLSession is not initialized"); return; }
        if (enabled) {
            String pageName = pageName(startTab, id);
            ge.d_2.H(ge.b_2.ViewAppeared, "navigation", pageName);
        }
    }
}
