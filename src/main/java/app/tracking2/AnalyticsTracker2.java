/*
 * Sends each analytics call to several tracker objects behind one facade. Builder makes one
 * instance of each default tracker and passes its settings to them. build starts each tracker's
 * session with the Application before handing the trackers to the constructor. The Firebase
 * tracker exists only if withFirebase was called, and every Firebase call is skipped while it is
 * null. Media and recommendation calls all pass through trackFullEvent, which sends the same
 * arguments to the event, Xiti and content trackers. Page calls narrow down to trackPageDetailed,
 * and start and stop toggle the initialized flag so the start step runs once per stop.
 */
package app.tracking2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.br.mediathek.data.model.FirebaseAdditionalTrackingInfo;
import de.br.mediathek.data.model.TrackingInfo;

import p2.o_2;

import app.analytics2.AnalyticsEvent;
import app.analytics2.ContentType;
import app.analytics2.MineTab;

public class AnalyticsTracker2 {
    private final PeachTracker eventTracker;
    private final IvwTracker pageTracker;
    private final NielsenTracker contentTracker;
    private final XitiTracker xitiTracker;
    private final AnalyticsTracker firebaseTracker;
    /**
     * Set by start and cleared by stop, so repeated start calls between two stops do nothing more.
     */
    private boolean initialized;

    /**
     * Package-private: instances come from Builder.build, which has already started each tracker's
     * session. firebaseTracker may be null here.
     */
    AnalyticsTracker2(PeachTracker eventTracker, IvwTracker pageTracker, NielsenTracker contentTracker, XitiTracker xitiTracker, AnalyticsTracker firebaseTracker) {
        this.eventTracker = eventTracker;
        this.pageTracker = pageTracker;
        this.contentTracker = contentTracker;
        this.xitiTracker = xitiTracker;
        this.firebaseTracker = firebaseTracker;
    }

    /**
     * Holds tracker instances created when its fields are set up. The with... methods configure
     * them in place and return this for chaining.
     */
    public static class Builder {
        /**
         * Stays null unless withFirebase is called. The facade then skips every Firebase call.
         */
        AnalyticsTracker firebaseTracker;
        PeachTracker eventTracker = new PeachTracker();
        IvwTracker pageTracker = new IvwTracker();
        NielsenTracker contentTracker = new NielsenTracker();
        XitiTracker xitiTracker = new XitiTracker();

        /**
         * Setters must be called before build. XitiTracker.initialize reads its log, logSsl,
         * domain and site fields at this point to fill its settings map, so later withXiti...
         * calls do not change that map.
         */
        public AnalyticsTracker2 build(Application app) {
            eventTracker.initPublisher(app);
            pageTracker.startSession(app.getApplicationContext());
            contentTracker.initSession(app.getApplicationContext());
            xitiTracker.initialize(app.getApplicationContext());
            return new AnalyticsTracker2(eventTracker, pageTracker, contentTracker, xitiTracker, firebaseTracker);
        }

        public Builder withXitiEnabled(boolean enabled) {
            xitiTracker.setEnabled(enabled);
            return this;
        }

        /**
         * Takes effect only after withFirebase. Called before it, firebaseTracker is still null
         * and the flag is dropped.
         */
        public Builder withFirebaseEnabled(boolean enabled) {
            if (firebaseTracker != null) {
                firebaseTracker.setEnabled(enabled);
            }
            return this;
        }

        public Builder withPageEnabled(boolean enabled) {
            pageTracker.setEnabled(enabled);
            return this;
        }

        public Builder withContentEnabled(boolean enabled) {
            contentTracker.setEnabled(enabled);
            return this;
        }

        public Builder withEventEnabled(boolean enabled) {
            eventTracker.setEnabled(enabled);
            return this;
        }

        public Builder withXitiDomain(String domain) {
            xitiTracker.setDomain(domain);
            return this;
        }

        public Builder withXitiLog(String log) {
            xitiTracker.setLog(log);
            return this;
        }

        public Builder withXitiLogSsl(String logSsl) {
            xitiTracker.setLogSsl(logSsl);
            return this;
        }

        public Builder withXitiSite(String site) {
            xitiTracker.setSite(site);
            return this;
        }

        /**
         * Makes a new tracker each time, so an enabled flag set on an earlier one is lost. Call
         * withFirebaseEnabled after this.
         */
        public Builder withFirebase(FirebaseAnalytics firebase) {
            firebaseTracker = new AnalyticsTracker(firebase);
            return this;
        }

        public Builder withPageName(String pageName) {
            pageTracker.setPendingUrl(pageName);
            return this;
        }

        public Builder withContentLabel(String label) {
            contentTracker.setAppId(label);
            return this;
        }

        public Builder withContentSection(String section) {
            contentTracker.setAppName(section);
            return this;
        }

        public Builder withContentType(String contentType) {
            contentTracker.setSfCode(contentType);
            return this;
        }

        public Builder withEventLabel(String eventLabel) {
            eventTracker.setPublisherId(eventLabel);
            return this;
        }

        public Builder withEventCategory(String category) {
            eventTracker.setPlayerName(category);
            return this;
        }
    }

    /**
     * The initialized guard means only the first activity, together with the Xiti tracker's inner
     * tracker, is passed to o_2.d until stop clears the flag.
     */
    public void start(Activity activity) {
        if (!initialized) {
            o_2.d(activity, xitiTracker.tracker);
            initialized = true;
        }
    }

    /**
     * Starts the content tracker's session again with this context. build has already done this
     * once with the application context.
     */
    public void init(Context context) {        contentTracker.initSession(context);
    }

    /**
     * Clearing initialized lets the next start call run its one-time step again.
     */
    public void stop() {
        o_2.m();
        initialized = false;
    }

    public void setXitiEnabled(boolean enabled) {
        xitiTracker.setEnabled(enabled);
    }

    public void setEventDebug(boolean enabled) {
        eventTracker.setAutoPlay(enabled);
    }

    public void setPageEnabled(boolean enabled) {
        pageTracker.setEnabled(enabled);
    }

    public void setContentEnabled(boolean enabled) {
        contentTracker.setEnabled(enabled);
    }

    public void setEventEnabled(boolean enabled) {
        eventTracker.setEnabled(enabled);
    }

    public void flush() {
        pageTracker.trackStart();
    }

    /**
     * Common fan-out for media and recommendation events. The event tracker gets the position,
     * duration, event label and value, and sfCodes. The Xiti tracker gets label as its start
     * position and timestamp as its current position. The content tracker gets appName and
     * section. Firebase, when set, gets the extra info. Callers pass -1 or null for any field an
     * event lacks.
     */
    void trackFullEvent(AnalyticsEvent analyticsEvent, ContentType type, String mediaTitle, String label, String appName,
                        String section, long position, long duration, long length, Boolean livestream,
                        long timestamp, String eventLabel, int eventValue, Boolean autoplay, Boolean userCanInteract,
                        String eventCategory, Float eventPosition, FirebaseAdditionalTrackingInfo additional, TrackingInfo info, String... sfCodes) {
        eventTracker.trackMediaEvent(analyticsEvent, type, mediaTitle, position, duration, length, livestream, eventLabel, eventValue, autoplay, userCanInteract, eventCategory, eventPosition, sfCodes);
        xitiTracker.trackPlayback(analyticsEvent, type, mediaTitle, label, timestamp, info);
        contentTracker.onPlayerEvent(analyticsEvent, type, mediaTitle, label, appName, section, position, length, timestamp, info);
        if (firebaseTracker != null)
            firebaseTracker.trackEvent(analyticsEvent, label, autoplay, timestamp, position, additional, info);
    }

    public void trackMediaEvent(AnalyticsEvent analyticsEvent, ContentType type, String mediaTitle, String label, String sectionName,
                                String category, long position, long duration, long length, Boolean livestream,
                                long timestamp, Boolean autoplay, Boolean userCanInteract,
                                String eventCategory, Float eventPosition, String eventLabel, FirebaseAdditionalTrackingInfo additional, TrackingInfo info) {
        // AUDIO_CHANGE goes only to the event tracker, with no sfCodes, so the Xiti, content and
        // Firebase trackers never see it.
        if (analyticsEvent == AnalyticsEvent.AUDIO_CHANGE) {
            eventTracker.trackMediaEvent(analyticsEvent, type, mediaTitle, position, duration, length, livestream, eventLabel, -1, autoplay, userCanInteract, eventCategory, eventPosition);
        } else {
            // The arguments shift here: sectionName fills trackFullEvent's appName slot and
            // category fills its section slot. eventValue is fixed at -1.
            trackFullEvent(analyticsEvent, type, mediaTitle, label, sectionName, category, position, duration, length, livestream, timestamp, eventLabel, -1, autoplay, userCanInteract, eventCategory, eventPosition, additional, info);
        }
    }

    /**
     * Every page entry point ends in trackPageDetailed. Here panel, url and info are all null.
     */
    public void trackPage(MineTab type) {
        trackPageWithPath(type, null, null, null);
    }

    public void trackPageWithTitle(MineTab type, String panel, TrackingInfo data) {
        trackPageDetailed(type, panel, null, null, data);
    }

    public void trackPageWithPath(MineTab type, String panel, String url, TrackingInfo info) {
        trackPageDetailed(type, panel, url, null, info);
    }

    public void trackPageDetailed(MineTab type, String panel, String url, String mediaTitle, TrackingInfo info) {
        // Only DETAIL pages also raise a PAGE_VIEW media event, always typed VIDEO. panel is used
        // as the media title, mediaTitle goes into the event-label slot, and every playback value
        // is -1 or null.
        if (type == MineTab.DETAIL) {
            eventTracker.trackMediaEvent(AnalyticsEvent.PAGE_VIEW, ContentType.VIDEO, panel, -1f, -1f, -1f, null, mediaTitle, -1, null, null, null, null);
        }
        // The Xiti tracker sends this page only while it is enabled. The page tracker receives the
        // tab and the panel.
        xitiTracker.trackPageView(type, info);
        pageTracker.trackNavigation(type, panel);
    }

    /**
     * Only recoType, sent as the event label, and sfCodes carry data. The type, title and info are
     * null and every position is -1.
     */
    public void trackRecommendationDisplay(String recoType, String... sfCodes) {
        trackFullEvent(AnalyticsEvent.RECOMMENDATION_DISPLAY, null, null, null, null, null, -1, -1, -1, null,
                -1, recoType, -1, null, null, null, null, null, null, sfCodes);
    }

    /**
     * position becomes the event value, segments become the sfCodes, and mediaId is passed as the
     * media title.
     */
    public void trackRecommendationHit(String recoType, ContentType contentType, String mediaId, String[] segments, int position, TrackingInfo info) {
        trackFullEvent(AnalyticsEvent.RECOMMENDATION_HIT, contentType, mediaId, null, null, null, -1, -1, -1, null, -1,
                recoType, position, null, null, null, null, null, info, segments);
    }

    public void trackRecommendationLoad(String recoType, String... sfCodes) {
        trackFullEvent(AnalyticsEvent.RECOMMENDATION_LOAD, null, null, null, null, null, -1, -1, -1, null,
                -1, recoType, -1, null, null, null, null, null, null, sfCodes);
    }

    /**
     * The same int goes to both trackers. Firebase is skipped when it is not set up.
     */
    public void trackQualityChange(int quality) {
        contentTracker.sendPlayhead(quality);
        if (firebaseTracker != null) {
            firebaseTracker.trackVideoPosition(quality);
        }
    }

    public void pause() {
        pageTracker.pauseSession();
    }

    /**
     * Resumes the page session first, then the content tracker loads its configuration from the
     * activity.
     */
    public void resume(Activity activity) {
        pageTracker.resumeSession();
        contentTracker.loadConfig(activity);
    }

    public void trackSearch(String term, int resultCount, int resultIndex) {
        xitiTracker.trackSearch(term, resultCount, resultIndex);
    }

    public void setIdentifier(String identifier) {
        eventTracker.setPlayerName(identifier);
    }

    /**
     * closeSession runs only when the garbage collector finalizes this instance, which the JVM
     * does not guarantee will happen at any set time.
     */
    @Override
    protected void finalize() throws Throwable {
        if (contentTracker != null) contentTracker.closeSession();
        super.finalize();
    }
}
