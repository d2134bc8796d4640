/*
 * Every static track method forwards to the current AnalyticsTracker2 after a null check, many of
 * them as aliases that end in the same call. build makes a tracker from build-config ids with
 * Firebase attached, then switches its Xiti, page, content and event parts to the same flag.
 * initialize, enable and disable each replace the tracker through build, and enable also starts it
 * on the activity. build needs application, so disable does nothing until initialize or enable has
 * run.
 */
package tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import br.mediathek.R;
import de.br.mediathek.BuildConfig;
import de.br.mediathek.common.IncognitoPreferences;
import de.br.mediathek.data.model.Clip;
import de.br.mediathek.data.model.ContentItem;
import de.br.mediathek.data.model.FirebaseAdditionalTrackingInfo;
import de.br.mediathek.data.model.TrackingInfo;

import app.analytics2.AnalyticsEvent;
import app.analytics2.ContentType;
import app.analytics2.MineTab;
import app.tracking2.AnalyticsTracker2;

/**
 * The screens' static entry to analytics. It holds one AnalyticsTracker2, built by initialize, and
 * hands every call to it; before initialize, calls do nothing. initialize switches the trackers off
 * when the tracking setting is off or incognito mode is on; enable and disable rebuild the trackers
 * switched on or off.
 */
public final class AnalyticsTracker {

    /**
     * Replaced as a whole on every build and read without locking by the track methods, each of
     * which checks it for null.
     */
    private static AnalyticsTracker2 tracker;
    /**
     * Set by initialize or enable; build needs it for FirebaseAnalytics and for the builder.
     */
    private static Application application;

    private AnalyticsTracker() {
    }

    public static synchronized void initialize(Context context) {
        application = (Application) context.getApplicationContext();
        // The setting defaults to true, so tracking is on when the user never changed it. For
        // example, with the setting on and incognito on, this calls build(false).
        boolean trackingOn = PreferenceManager.getDefaultSharedPreferences(application)
                .getBoolean(application.getString(R.string.pref_key_checkbox_ati_debug), true);
        build(trackingOn && !IncognitoPreferences.isIncognito(application));
    }

    public static synchronized void enable(Activity activity) {
        // Takes the application from the activity, so enable works even if initialize never ran.
        application = activity.getApplication();
        build(true);
        // Only enable starts the new tracker; disable builds a switched-off tracker without this
        // call.
        tracker.start(activity);
    }

    public static synchronized void disable() {
        // Without an application build could not run, so calling disable before any initialize or
        // enable leaves tracker null and every call a no-op.
        if (application != null) {
            build(false);
        }
    }

    /**
     * Firebase can only be switched in the builder; the others refuse to be switched on before
     * build has started their sessions.
     */
    private static void build(boolean enabled) {
        AnalyticsTracker2 built = new AnalyticsTracker2.Builder()
                .withXitiDomain(BuildConfig.ATI_DOMAINLOG)
                .withXitiLog(BuildConfig.ATI_LOG)
                .withXitiLogSsl(BuildConfig.ATI_SSLLOG)
                .withXitiSite(BuildConfig.ATI_SITE)
                .withPageName(BuildConfig.IVW_OFFER_ID)
                .withContentLabel(BuildConfig.NIELSEN_APP_ID)
                .withContentSection(BuildConfig.NIELSEN_APPNAME)
                .withContentType(BuildConfig.NIELSEN_SFCODE)
                .withFirebase(FirebaseAnalytics.getInstance(application))
                .withFirebaseEnabled(enabled)
                .build(application);
        // The four switches follow the same flag as Firebase, and the field is assigned only after
        // all of them are set.
        built.setXitiEnabled(enabled);
        built.setPageEnabled(enabled);
        built.setContentEnabled(enabled);
        built.setEventEnabled(enabled);
        tracker = built;
    }

    // Page views

    public static void trackPage(MineTab tab) {
        if (tracker != null) tracker.trackPage(tab);
    }

    public static void trackPage(MineTab tab, String panel, TrackingInfo info) {
        if (tracker != null) tracker.trackPageWithTitle(tab, panel, info);
    }

    /**
     * track(MineTab) and trackScreen(MineTab) are plain aliases of trackPage(MineTab).
     */
    public static void track(MineTab tab) {
        trackPage(tab);
    }

    public static void trackScreen(MineTab tab) {
        trackPage(tab);
    }

    public static void trackScreen(MineTab tab, String panel, String url, TrackingInfo info) {
        if (tracker != null) tracker.trackPageWithPath(tab, panel, url, info);
    }

    /**
     * trackView and the four-argument trackPageView both end in trackPageWithPath, with the id as
     * the panel and the slug as the URL.
     */
    public static void trackView(MineTab tab, String id, String slug, TrackingInfo info) {
        trackScreen(tab, id, slug, info);
    }

    public static void trackPageView(MineTab tab, String id, String slug, TrackingInfo info) {
        trackScreen(tab, id, slug, info);
    }

    public static void trackPageView(MineTab tab, String id, String slug, String recommendationId, TrackingInfo info) {
        // With a recommendation id, the call goes to trackPageDetailed instead of
        // trackPageWithPath.
        if (tracker != null) tracker.trackPageDetailed(tab, id, slug, recommendationId, info);
    }

    /** A screen was opened without a page of its own. */
    public static void trackNavigation() {
        // Only flushes the tracker; no page is recorded.
        if (tracker != null) tracker.flush();
    }

    // Events

    /** Player events, in the order AnalyticsTracker2.trackMediaEvent takes them. */
    public static void track(AnalyticsEvent event, ContentType type, String clipId, String title, String seriesTitle,
                             String source, long position, long lastPosition, long lastPositionFix, Boolean playing,
                             long duration, Boolean casting, Boolean muted, String clipDetailId, Float volume,
                             String recommendationId, FirebaseAdditionalTrackingInfo additional, TrackingInfo info) {
        if (tracker != null) {
            tracker.trackMediaEvent(event, type, clipId, title, seriesTitle, source, position, lastPosition,
                    lastPositionFix, playing, duration, casting, muted, clipDetailId, volume, recommendationId,
                    additional, info);
        }
    }

    /** An event with a title, a label and a section title, each may be null. */
    public static void trackEvent(AnalyticsEvent event, String title, String label, String sectionTitle) {
        // Packs the label and section title into the Firebase info, with nulls and -1 in its other
        // slots, and sends no TrackingInfo.
        trackWithInfo(event, title, new FirebaseAdditionalTrackingInfo(null, null, null, -1, null, label, sectionTitle), null);
    }

    public static void track(AnalyticsEvent event, String title, String label, String sectionTitle) {
        trackEvent(event, title, label, sectionTitle);
    }

    public static void logEvent(AnalyticsEvent event, String title, String label, String sectionTitle) {
        trackEvent(event, title, label, sectionTitle);
    }

    public static void trackEvent(AnalyticsEvent event, Clip clip) {
        // The clip's canonical URL becomes the label and its series title the section title. clip
        // must not be null here; logClipEvent checks that before calling.
        trackEvent(event, clip.getTitle(), clip.getCanonicalUrl(), clip.getSeriesTitle());
    }

    public static void logClipEvent(AnalyticsEvent event, Clip clip) {
        if (clip != null) trackEvent(event, clip);
    }

    public static void trackEvent(AnalyticsEvent event, Clip clip, FirebaseAdditionalTrackingInfo additional) {
        // Unlike the two-argument form, this sends the caller's Firebase info and the clip's own
        // TrackingInfo.
        trackWithInfo(event, clip.getTitle(), additional, clip.getTrackingInfo());
    }

    public static void trackWithInfo(AnalyticsEvent event, Clip clip, FirebaseAdditionalTrackingInfo additional) {
        trackEvent(event, clip, additional);
    }

    private static void trackWithInfo(AnalyticsEvent event, String title, FirebaseAdditionalTrackingInfo additional, TrackingInfo info) {
        if (tracker != null) {
            // The media-specific fields are left empty: position, both last positions and duration
            // are -1, and the remaining media fields are null.
            tracker.trackMediaEvent(event, null, null, title, null, null, -1, -1, -1, null, -1, null, null,
                    null, null, null, additional, info);
        }
    }

    /** A teaser of a section, or of the main stage when there is no section title. */
    public static void trackTeaserClick(ContentItem item, boolean live, boolean showDate, String sectionTitle) {
        // For example, a null section title gives FIREBASE_CLICK_ON_TEASER_MAIN and "News" gives
        // FIREBASE_CLICK_ON_TEASER_LIST; in both cases the item's canonical URL is the label.
        trackEvent(sectionTitle == null ? AnalyticsEvent.FIREBASE_CLICK_ON_TEASER_MAIN : AnalyticsEvent.FIREBASE_CLICK_ON_TEASER_LIST,
                item.getTitle(), item.getCanonicalUrl(), sectionTitle);
    }

    /** A clip opened from a list. */
    public static void trackClip(Clip clip) {
        trackEvent(AnalyticsEvent.FIREBASE_CLICK_ON_LIST, clip);
    }

    public static void trackClipClick(String term, int resultCount, int resultIndex) {
        // Clip clicks and series search clicks go to the same trackSearch call, so that call
        // cannot tell the two apart.
        if (tracker != null) tracker.trackSearch(term, resultCount, resultIndex);
    }

    public static void trackSeriesSearchClick(String term, int resultCount, int resultIndex) {
        trackClipClick(term, resultCount, resultIndex);
    }

    public static void trackRecommendationsShown(String recommendationId, String... ids) {
        if (tracker != null) tracker.trackRecommendationDisplay(recommendationId, ids);
    }

    public static void trackRecommendationImpression(String recommendationId, String... ids) {
        trackRecommendationsShown(recommendationId, ids);
    }

    public static void trackRecommendationClick(String recommendationId, ContentType type, String id, String[] ids, int position, TrackingInfo info) {
        if (tracker != null) tracker.trackRecommendationHit(recommendationId, type, id, ids, position, info);
    }

    public static void trackRecommendationClicked(String recommendationId, ContentType type, String id, String[] ids, int position, TrackingInfo info) {
        trackRecommendationClick(recommendationId, type, id, ids, position, info);
    }

    /** Each second of playback. */
    public static void onSecond(int position) {
        if (tracker != null) tracker.trackQualityChange(position);
    }

    public static void trackAutoPlay(boolean autoPlay) {
        // The flag goes to setEventDebug on the current tracker only; a later build makes a
        // tracker without it.
        if (tracker != null) tracker.setEventDebug(autoPlay);
    }

    public static void setUserId(String userId) {
        // Like the auto-play flag, the user id is set on the current tracker only, and build does
        // not reapply it.
        if (tracker != null) tracker.setIdentifier(userId);
    }
}
