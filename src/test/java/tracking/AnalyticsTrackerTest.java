/*
 * Checks, under Robolectric, what AnalyticsTracker sends to Firebase and what it records in
 * ge.d_2.calls after a subscribe event and a search screen. It covers normal use, incognito mode,
 * switching tracking off, and a resume event whose server parameters hold a stray percent sign.
 * setUp clears both records before each test, so every assertion sees only that test's calls, and
 * each test calls initialize first.
 */
package tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics2.ActionLabel;
import app.analytics2.AnalyticsEvent;
import app.analytics2.ContentType;
import app.analytics2.EventField;
import app.analytics2.EventType;
import app.analytics2.MineTab;
import br.mediathek.R;
import de.br.mediathek.data.model.TrackingInfo;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    private Application app;
    private FirebaseAnalytics firebase;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the page tracker's parameter loader asks the app's endpoint; keep that on loopback
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.pref_key_edittext_custom_endpoint), "http://127.0.0.1:9/graphql").commit();
        firebase = FirebaseAnalytics.getInstance(app);
        // Events from earlier tests would otherwise count toward the size checks.
        firebase.clearLoggedEvents();
        // Locks the list while clearing, as pageTrackerSawNavigation locks it while reading.
        synchronized (ge.d_2.calls) {
            ge.d_2.calls.clear();
        }
    }

    /** What a series page does when the user subscribes, and what the search screen does when it opens. */
    private static void useTheApp() {
        AnalyticsTracker.trackEvent(AnalyticsEvent.FIREBASE_SUBSCRIBE, null, "series-42", "Unsere Sendung");
        AnalyticsTracker.trackScreen(MineTab.SEARCH);
    }

    private static boolean pageTrackerSawNavigation() {
        synchronized (ge.d_2.calls) {
            for (String call : ge.d_2.calls) {
                if (call.contains("navigation")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void screenEventReachesFirebaseAndPageViewReachesThePageTracker() {
        AnalyticsTracker.initialize(app);

        useTheApp();

        List<FirebaseAnalytics.Event> events = firebase.getLoggedEvents();
        // Only the subscribe event is logged to Firebase; the search screen adds no Firebase
        // event.
        assertEquals(1, events.size());
        assertEquals(EventType.Subscribe.getValue(), events.get(0).name);
        Bundle params = events.get(0).params;
        assertEquals("series-42", params.getString(EventField.EventLabel.getValue()));
        // The action text is built from the title "Unsere Sendung".
        assertEquals("Sendung Unsere Sendung abonnieren", params.getString(EventField.EventAction.getValue()));
        // The search screen must reach ge.d_2.calls as this exact string.
        assertTrue(ge.d_2.calls.contains("event ViewAppeared navigation suche"));
    }

    @Test
    public void incognitoModeKeepsEverythingFromTheTrackers() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pref_key_checkbox_incognito), true).commit();
        AnalyticsTracker.initialize(app);

        useTheApp();

        assertTrue(firebase.getLoggedEvents().isEmpty());
        // Checks for any recorded call mentioning navigation, not just the exact screen string.
        assertFalse(pageTrackerSawNavigation());
    }

    @Test
    public void switchingTrackingOffKeepsEverythingFromTheTrackers() {
        AnalyticsTracker.initialize(app);
        AnalyticsTracker.disable();

        useTheApp();
        // The per-second call after disable must log nothing either.
        AnalyticsTracker.onSecond(30);

        assertTrue(firebase.getLoggedEvents().isEmpty());
        assertFalse(pageTrackerSawNavigation());
    }

    @Test
    public void resumeWithAStrayPercentInTheServerParametersIsLoggedAsPlay() {
        AnalyticsTracker.initialize(app);

        // The last TrackingInfo argument, "a=100%&b=1", carries a percent sign with no hex digits
        // after it.
        AnalyticsTracker.track(AnalyticsEvent.RESUME, ContentType.VIDEO, "clip-7", "Ein Film", "Unsere Sendung", null,
                30, -1, -1, true, 600, false, false, null, 1f, null, null, new TrackingInfo(null, null, "a=100%&b=1"));

        List<FirebaseAnalytics.Event> events = firebase.getLoggedEvents();
        assertEquals(1, events.size());
        // RESUME is logged under the VideoPlay event name and action.
        assertEquals(EventType.VideoPlay.getValue(), events.get(0).name);
        assertEquals(ActionLabel.VideoPlay.getValue(), events.get(0).params.getString(EventField.EventAction.getValue()));
    }
}
