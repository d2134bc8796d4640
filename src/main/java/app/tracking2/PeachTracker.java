/*
 * Forwards media and recommendation events to the static s1 calls while enabled. setPublisherId
 * must run before initPublisher, which reads publisherId when it registers. trackMediaEvent sends
 * page views and the three recommendation events to dedicated report methods. Every other event
 * builds an s1.h_2 parameter object, optional metadata and a custom map, then calls the s1.c_2
 * method matching the event. setAutoPlay and setPlayerName set values used by later events.
 */
package app.tracking2;

import android.app.Application;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.analytics2.AnalyticsEvent;
import app.analytics2.ContentType;

class PeachTracker {

    private boolean enabled;
    private String publisherId;
    private boolean autoPlay;

    void initPublisher(Application application) {
        s1.k_2.v(application);
        // publisherId is read now, so changing it afterwards does not affect this registration.
        s1.k_2.n(new s1.l_2(publisherId), "PeachPublisher");
        s1.k_2.m = "1.0.1";
    }

    public void setAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    void setPlayerName(String name) { s1.k_2.n = name; }

    /**
     * Negative float times mean "unknown", and null Boolean, Float or nextVideoId arguments leave
     * the matching fields unset; nothing is sent while disabled.
     */
    void trackMediaEvent(AnalyticsEvent event, ContentType type, String videoId, float videoLength, float currentTime, float seekTargetTime, Boolean wasPlaying, String eventLabel, int position, Boolean isFullscreen, Boolean isMuted, String nextVideoId, Float volume, String... recommendations) {
        if (!enabled) return;
        // These four events use eventLabel as the content id, plus the recommendations array, and
        // skip the media parameters entirely.
        if (event == AnalyticsEvent.PAGE_VIEW) {
            reportPageView(event, videoId, eventLabel, recommendations, position);
        } else if (event == AnalyticsEvent.RECOMMENDATION_LOAD) {
            reportRecommendationLoad(event, videoId, eventLabel, recommendations, position);
        } else if (event == AnalyticsEvent.RECOMMENDATION_HIT) {
            reportRecommendationHit(event, videoId, eventLabel, recommendations, position);
        } else if (event == AnalyticsEvent.RECOMMENDATION_DISPLAY) {
            reportRecommendationDisplay(event, videoId, eventLabel, recommendations, position);
        } else {
            s1.h_2 params = new s1.h_2();

            // A negative length, such as -1, leaves d unset.
            if (videoLength >= 0) params.d = videoLength;
            // SEEKED with target 30 and current time 10 sends e=30 along with wasPlaying. SEEKED
            // with target -1 sets no position, and PLAY never gets one.
            if (event == AnalyticsEvent.SEEKED && seekTargetTime >= 0) {
                params.e = seekTargetTime;
                params.f = wasPlaying;
            } else if (currentTime >= 0 && (event == AnalyticsEvent.RESUME || event == AnalyticsEvent.STOP ||
                    event == AnalyticsEvent.PAUSE || event == AnalyticsEvent.ENDED)) {
                params.e = currentTime;
            }
            if (isFullscreen != null) params.j = isFullscreen ? "fullscreen":"normal";
            if (isMuted != null) params.k = isMuted ? "muted":"normal";
            // A following video marks the event "auto_continue" with its id; otherwise the
            // autoPlay flag chooses between "auto_play" and "normal".
            if (nextVideoId != null) {
                params.l = "auto_continue";
                params.g = nextVideoId;
            } else params.l = autoPlay ? "auto_play":"normal";
            if (volume != null) params.i = volume;

            Map<String, Object> customParams = new HashMap<>();
            customParams.put("type", "video");
            // Every type other than LIVE is reported as "ondemand".
            customParams.put("format", type == ContentType.LIVE ? "live":"ondemand");
            s1.d_2 mediaMetadata = null;
            // Without a label, null metadata is passed on.
            if (eventLabel != null) {
                mediaMetadata = s1.d_2.b(eventLabel, null, null, null);
            }

            // PLAY and RESUME both map to m. The mode, like and bookmark events go through j with
            // their event name, and unlisted events send nothing.
            switch (event) {
                case PLAY:
                case RESUME:
                    reportEvent("media_play", videoId, params, mediaMetadata, customParams);
                    s1.c_2.m(videoId, params, mediaMetadata, customParams);
                    break;

                case PAUSE:
                    reportEvent("media_pause", videoId, params, mediaMetadata, customParams);
                    s1.c_2.l(videoId, params, mediaMetadata, customParams);
                    break;

                case STOP:
                    reportEvent("media_stop", videoId, params, mediaMetadata, customParams);
                    s1.c_2.o(videoId, params, mediaMetadata, customParams);
                    break;

                case ENDED:
                    reportEvent("media_end", videoId, params, mediaMetadata, customParams);
                    s1.c_2.k(videoId, params, mediaMetadata, customParams);
                    break;

                case HALF_SCREEN:
                case FULL_SCREEN:
                    reportEvent("media_video_mode_changed", videoId, params, mediaMetadata, customParams);
                    s1.c_2.j("media_video_mode_changed", videoId, params, mediaMetadata, customParams);
                    break;

                case AUDIO_CHANGE:
                    reportEvent("media_audio_mode_changed", videoId, params, mediaMetadata, customParams);
                    s1.c_2.j("media_audio_mode_changed", videoId, params, mediaMetadata, customParams);
                    break;

                case LIKE:
                    reportEvent("media_like", videoId, params, mediaMetadata, customParams);
                    s1.c_2.j("media_like", videoId, params, mediaMetadata, customParams);
                    break;

                case DISLIKE:
                    reportEvent("media_dislike", videoId, params, mediaMetadata, customParams);
                    s1.c_2.j("media_dislike", videoId, params, mediaMetadata, customParams);
                    break;

                case BOOKMARK:
                    reportEvent("media_bookmark", videoId, params, mediaMetadata, customParams);
                    s1.c_2.j("media_bookmark", videoId, params, mediaMetadata, customParams);
                    break;

                case UNLIKE:
                    reportEvent("media_unlike", videoId, params, mediaMetadata, customParams);
                    s1.c_2.j("media_unlike", videoId, params, mediaMetadata, customParams);
                    break;

                case UNBOOKMARK:
                    reportEvent("media_unbookmark", videoId, params, mediaMetadata, customParams);
                    s1.c_2.j("media_unbookmark", videoId, params, mediaMetadata, customParams);
                    break;

                case SEEKED:
                    reportEvent("media_seek", videoId, params, mediaMetadata, customParams);
                    s1.c_2.n(videoId, params, mediaMetadata, customParams);
                    break;
                default:
                    break;
            }
        }
    }

    private void reportRecommendationLoad(AnalyticsEvent event, String videoId, String contentId, String[] recommendations, int position) {
        // The recommendations are passed as a fixed-size list view of the array, keyed by the
        // content id.
        s1.c_2.s(contentId, Arrays.asList(recommendations), null, null, null);
    }

    private void reportRecommendationDisplay(AnalyticsEvent event, String videoId, String contentId, String[] recommendations, int position) {
        s1.c_2.q(contentId, Arrays.asList(recommendations), null, null, null);
    }

    private void reportRecommendationHit(AnalyticsEvent event, String videoId, String contentId, String[] recommendations, int position) {
        // A hit passes the content id, the videoId and its position in the list, but no
        // recommendations.
        s1.c_2.r(contentId, videoId,  position, null, null, null);
    }

    private void reportPageView(AnalyticsEvent event, String videoId, String contentId, String[] recommendations, int position) {
        // The page view passes videoId first and the content id third.
        s1.c_2.p(videoId, null, contentId);
    }

    private void reportEvent(String name, String videoId, s1.h_2 params, s1.d_2 mediaMetadata, Map<String, Object> customParams) {
    }
}
