/*
 * Turns player and screen interactions into Firebase Analytics events. trackEvent builds one
 * Bundle per call: buildBundle adds fixed placeholder fields, the optional video fields and any
 * key/value pairs parsed from the tracking info's parameter string. addEventParams then stamps
 * category, label, action and event name on the Bundle, and the result goes to logEvent. The
 * enabled flag gates both entry points. A PLAY event resets minIntervalSeconds, which throttles
 * the later position reports from trackVideoPosition. lastPositionSent holds the time of the most
 * recent report.
 */
package app.tracking2

import android.os.Bundle
import app.analytics2.ActionLabel
import app.analytics2.AnalyticsEvent
import app.analytics2.Category
import app.analytics2.EventField
import app.analytics2.EventType
import app.analytics2.TrackingParameter
import com.google.firebase.analytics.FirebaseAnalytics
import de.br.mediathek.data.model.FirebaseAdditionalTrackingInfo
import de.br.mediathek.data.model.TrackingInfo
import java.net.URLDecoder

class AnalyticsTracker(private var firebaseAnalytics: FirebaseAnalytics) {

    /**
     * Has to match the whole parameter string, not just one pair. The value class includes '&' and
     * '=', so a full query like "a=1&b=x%20y" matches as a single key and value. As a result, only
     * the first key is held to letters and digits. A string with an underscore, a space or '+'
     * anywhere fails. Because '+' never gets through, URLDecoder's plus-to-space rule never
     * applies.
     */
    private val paramPattern: Regex = Regex("[a-zA-Z\\d]*=[a-zA-Z\\d%.!\\-()&=]*")
    /**
     * Read by both trackEvent and trackVideoPosition. While false, no Bundle is built or logged.
     * Throttle state is left as it is.
     */
    private var enabled: Boolean = true
    /**
     * Minimum gap, in seconds, between two trackVideoPosition events. It stays at 10 until a PLAY
     * event sets it to the larger of 10 and length / 100.
     */
    private var minIntervalSeconds: Long = 10
    /**
     * Wall-clock millis of the last position event actually logged. It starts as null, so the
     * first report after construction is always sent (if enabled).
     */
    private var lastPositionSent: Long? = null

    companion object{
        /**
         * Literal marker values written into the Bundles as screen name, screen URL and event
         * label. Nothing in this class replaces them with real values.
         */
        const val SCREEN_NAME_PLACEHOLDER="SCREEN_NAME_PLACEHOLDER"
        const val SCREEN_URL_PLACEHOLDER="SCREEN_URL_PLACEHOLDER"
    }

    /**
     * Writes into the given Bundle and returns that same object. The Bundle is not copied. These
     * four puts run after buildBundle, so they overwrite any parsed tracking parameter that used
     * the same key names.
     */
    fun addEventParams(data: Bundle, category: String, label: String, action: String,event: String): Bundle {

        data.putString(EventField.EventCategory.value, category)
        data.putString(EventField.EventLabel.value, label)
        data.putString(EventField.EventAction.value, action)
        data.putString(EventField.Event.value, event)

        return data
    }

    /**
     * The order of the puts sets precedence. Fixed defaults go first, then optional video fields,
     * then parsed tracking parameters last. Because Bundle.putString replaces existing keys, a
     * tracking parameter named like a default overrides it.
     */
    private fun buildBundle(fullscreen: Boolean?, length: Long?, position: Long?,
                            additionalInfo: FirebaseAdditionalTrackingInfo?,
                            trackingInfo: TrackingInfo?): Bundle {
        val data = Bundle()

        // These four entries are present in every trackEvent Bundle, whatever the inputs.
        data.putString(TrackingParameter.ErrorMessage.value,"Not available")
        data.putString(TrackingParameter.ScreenName.value,SCREEN_NAME_PLACEHOLDER)
        data.putString(TrackingParameter.ScreenUrl.value,SCREEN_URL_PLACEHOLDER)
        data.putString(TrackingParameter.PreviousScreenUrl.value, SCREEN_URL_PLACEHOLDER)
        // Written as the text "true" or "false", and only when the caller passed a non-null value.
        fullscreen?.let {
            data.putString(TrackingParameter.Fullscreen.value, fullscreen.toString())
        }

        // -1 means "unknown" and leaves the key out. trackEvent passes non-null Longs, so the null
        // check only matters for other callers.
        length?.let {
            if (length != -1L) {
                data.putString(TrackingParameter.VideoLength.value, length.toString())
            }
        }

        position?.let {
            if (position != -1L) {
                data.putString(TrackingParameter.VideoPosition.value, position.toString())
            }
        }

        // Each additional-info field is written only when it is non-null. Booleans and quality
        // become their toString text.
        additionalInfo?.isSubtitleActive?.let {
            data.putString(TrackingParameter.SubtitleEnabled.value, it.toString())
        }
        additionalInfo?.subtitleLanguage?.let {
            data.putString(TrackingParameter.SubtitleLanguage.value, it)
        }
        additionalInfo?.isQualityAuto?.let {
            data.putString(TrackingParameter.AutoQuality.value, it.toString())
        }
        additionalInfo?.videoQuality?.let {
            data.putString(TrackingParameter.VideoQuality.value, it.toString())
        }
        additionalInfo?.isStream?.let {
            data.putString(TrackingParameter.Streaming.value, it.toString())
        }

        // Every parsed pair is copied in as is. A pair with a null value still creates the key,
        // holding null.
        trackingInfo?.gtmParameter?.let {
            val params = parseParams(it)
            if (params.isNotEmpty()) {
                for (param in params) {
                    data.putString(param.key, param.value)
                }
            }
        }
        return data
    }

    /**
     * Turning tracking off and on again does not reset lastPositionSent or minIntervalSeconds.
     */
    fun setEnabled(value: Boolean) {
        enabled = value
    }

    /**
     * Returns an empty map for an empty string or for any string that fails paramPattern. The
     * parse is all or nothing at that stage. Pairs are split on '&'. The key/value split happens
     * at the first '=', so "a=b=c" gives key "a" with value "b=c". For example,
     * "cat=News&lbl=Top%20Story&x=" yields cat=News, lbl="Top Story" and x=null. When the same key
     * appears twice, the later pair wins.
     */
    fun parseParams(paramString: String): Map<String, String?> {
        val params = mutableMapOf<String, String?>()
        if (paramString.isNotEmpty() && paramString.matches(paramPattern)) {
            val paramList = paramString.split("&")
            for (kv in paramList) {
                // Empty segments, such as the middle one in "a=1&&b=2", are skipped.
                if (kv.isEmpty()) continue
                val separatorIndex = kv.indexOf("=")
                // A segment with no '=' (index -1) is skipped, as is one starting with '=' (index
                // 0, an empty key).
                if (separatorIndex <= 0) continue
                // If percent-decoding the key fails, the whole pair is dropped.
                val key = decodeOrNull(kv.substring(0, separatorIndex)) ?: continue
                // Nothing after '=' gives a null value rather than an empty string. A value that
                // fails to decode, for example "%zz", drops the pair entirely.
                val value = if (separatorIndex > 0 && kv.length > separatorIndex + 1) {
                    decodeOrNull(kv.substring(separatorIndex + 1)) ?: continue
                } else null
                // Decoded values are cut to at most 100 UTF-16 chars. A 130-char value keeps chars
                // 0 to 99.
                params[key] = if (value != null && value.length > 100) value.substring(0, 100) else value
            }
        }
        return params
    }

    /**
     * URLDecoder throws IllegalArgumentException for a malformed or incomplete percent escape such
     * as "%4" or "%zz". That case becomes null so callers can skip the pair.
     */
    private fun decodeOrNull(s: String): String? =
            try { URLDecoder.decode(s, "UTF-8") } catch (e: IllegalArgumentException) { null }

    fun trackEvent(event: AnalyticsEvent, videoTitle: String?, fullscreen: Boolean?,
                   length: Long, position: Long, additionalInfo: FirebaseAdditionalTrackingInfo?,
                   trackingInfo: TrackingInfo?) {
        // When disabled, nothing is built or logged. trackVideoPosition has its own check.
        if (!enabled) return

        // The Bundle is built before the event type is looked at, even for events that end up in
        // the else branch and are not logged.
        val data = buildBundle(fullscreen, length, position, additionalInfo, trackingInfo)

        // Missing title, label and section title all fall back to the literal "undefined". These
        // three values only feed the category and action strings built below.
        val title = videoTitle ?: "undefined"
        val label = additionalInfo?.label ?: "undefined"
        val collectionTitle = additionalInfo?.sectionTitle ?: "undefined"

        // Each branch logs exactly one event. AnalyticsEvent values not listed here fall into the
        // empty else branch and log nothing.
        when (event) {
            AnalyticsEvent.PLAY -> {
                // The integer division also drives trackVideoPosition's throttle. A length of 3600
                // gives 36 seconds. A length of 600 gives 6, which is raised to 10. A length of -1
                // gives 0, which is also raised to 10.
                minIntervalSeconds = (length / 100).let { if (it <= 10) 10 else it }
                // Video interaction events use SCREEN_URL_PLACEHOLDER as the event label instead
                // of a caller-supplied label.
                firebaseAnalytics.logEvent(EventType.VideoStart.value,
                        addEventParams(data, Category.VideoInteraction.value,
                                SCREEN_URL_PLACEHOLDER,
                                ActionLabel.VideoStart.value,
                                EventType.VideoStart.value))
            }
            AnalyticsEvent.RESUME -> {
                firebaseAnalytics.logEvent(EventType.VideoPlay.value,
                        addEventParams(data, Category.VideoInteraction.value,
                                SCREEN_URL_PLACEHOLDER,
                                ActionLabel.VideoPlay.value,
                                EventType.VideoPlay.value))
            }
            AnalyticsEvent.PAUSE -> {
                firebaseAnalytics.logEvent(EventType.VideoPause.value,
                        addEventParams(data, Category.VideoInteraction.value,
                                SCREEN_URL_PLACEHOLDER,
                                ActionLabel.VideoPlay.value,
                                EventType.VideoPause.value))
            }
            AnalyticsEvent.SEEKED -> {
                firebaseAnalytics.logEvent(EventType.VideoPositionChange.value,
                        addEventParams(data, Category.VideoInteraction.value,
                                SCREEN_URL_PLACEHOLDER,
                                ActionLabel.PositionChange.value,
                                EventType.VideoPositionChange.value))
            }
            AnalyticsEvent.ENDED -> {
                firebaseAnalytics.logEvent(EventType.ContentComplete.value,
                        addEventParams(data, Category.VideoInteraction.value,
                                SCREEN_URL_PLACEHOLDER,
                                ActionLabel.ContentComplete.value,
                                EventType.ContentComplete.value))
            }
            AnalyticsEvent.LIKE -> {
                firebaseAnalytics.logEvent(EventType.Like.value,
                        addEventParams(data, Category.VideoInteraction.value,
                                SCREEN_URL_PLACEHOLDER,
                                ActionLabel.Like.value,
                                EventType.Like.value))
            }
            AnalyticsEvent.DISLIKE -> {
                firebaseAnalytics.logEvent(EventType.Dislike.value,
                        addEventParams(data, Category.VideoInteraction.value,
                                SCREEN_URL_PLACEHOLDER,
                                ActionLabel.Dislike.value,
                                EventType.Dislike.value))
            }
            AnalyticsEvent.BOOKMARK -> {
                firebaseAnalytics.logEvent(EventType.Save.value,
                        addEventParams(data, Category.VideoInteraction.value,
                                SCREEN_URL_PLACEHOLDER,
                                ActionLabel.Save.value,
                                EventType.Save.value))
            }
            AnalyticsEvent.RECOMMENDATION_HIT -> {
                firebaseAnalytics.logEvent(EventType.ClickRecommendations.value,
                        addEventParams(data, Category.Recommendations.value,
                                SCREEN_URL_PLACEHOLDER,
                                ActionLabel.RecommendationClick.value,
                                EventType.ClickRecommendations.value))
            }
            AnalyticsEvent.RECOMMENDATION_DISPLAY -> {
                firebaseAnalytics.logEvent(EventType.RecommendationLoad.value,
                        addEventParams(data, Category.Recommendations.value,
                                SCREEN_URL_PLACEHOLDER,
                                ActionLabel.RecommendationDisplay.value,
                                EventType.RecommendationLoad.value))
            }
            // FULL_SCREEN, HALF_SCREEN, QUALITY and FIREBASE_SUBTITLE_CHANGE log identical names
            // and labels. In Firebase they are told apart only by Bundle fields such as
            // Fullscreen, VideoQuality or SubtitleLanguage.
            AnalyticsEvent.FULL_SCREEN -> {
                firebaseAnalytics.logEvent(EventType.VideoSettingsChange.value,
                        addEventParams(data, Category.VideoInteraction.value,
                                SCREEN_URL_PLACEHOLDER,
                                ActionLabel.SettingsChange.value,
                                EventType.VideoSettingsChange.value))
            }
            AnalyticsEvent.HALF_SCREEN -> {
                firebaseAnalytics.logEvent(EventType.VideoSettingsChange.value,
                        addEventParams(data, Category.VideoInteraction.value,
                                SCREEN_URL_PLACEHOLDER,
                                ActionLabel.SettingsChange.value,
                                EventType.VideoSettingsChange.value))
            }
            AnalyticsEvent.QUALITY -> {
                firebaseAnalytics.logEvent(EventType.VideoSettingsChange.value,
                        addEventParams(data, Category.VideoInteraction.value,
                                SCREEN_URL_PLACEHOLDER,
                                ActionLabel.SettingsChange.value,
                                EventType.VideoSettingsChange.value))
            }
            AnalyticsEvent.STOP -> {
                firebaseAnalytics.logEvent(EventType.VideoPlayerUnload.value,
                        addEventParams(data, Category.VideoInteraction.value,
                                SCREEN_URL_PLACEHOLDER,
                                ActionLabel.PlayerUnload.value,
                                EventType.VideoPlayerUnload.value))
            }
            AnalyticsEvent.FIREBASE_SHARE -> {
                firebaseAnalytics.logEvent(EventType.Share.value,
                        addEventParams(data, Category.VideoInteraction.value,
                                SCREEN_URL_PLACEHOLDER,
                                ActionLabel.Share.value,
                                EventType.Share.value))
            }
            // The action text is composed inline around the placeholder, not taken from
            // ActionLabel.
            AnalyticsEvent.FIREBASE_DOWNLOAD_STARTED -> {
                firebaseAnalytics.logEvent(EventType.Download.value,
                        addEventParams(data, Category.VideoInteraction.value,
                                SCREEN_URL_PLACEHOLDER,
                                "Video $SCREEN_URL_PLACEHOLDER download",
                                EventType.Download.value))
            }
            AnalyticsEvent.FIREBASE_SUBTITLE_CHANGE -> {
                firebaseAnalytics.logEvent(EventType.VideoSettingsChange.value,
                        addEventParams(data, Category.VideoInteraction.value,
                                SCREEN_URL_PLACEHOLDER,
                                ActionLabel.SettingsChange.value,
                                EventType.VideoSettingsChange.value))
            }
            // All three descriptive fields are the literal "undefined". Only the event name and
            // the buildBundle fields carry information.
            AnalyticsEvent.FIREBASE_SELECT_CONTENT -> {
                firebaseAnalytics.logEvent(EventType.SelectContent.value,
                        addEventParams(data, "undefined",
                            "undefined",
                            "undefined",
                                EventType.SelectContent.value))
            }
            // The category is a composed path. If videoTitle is null, it ends in " MainStageApp >
            // Zum Video undefined" after Category.Section's value.
            AnalyticsEvent.FIREBASE_CLICK_ON_TEASER_MAIN -> {
                firebaseAnalytics.logEvent(EventType.TeaserMain.value,
                        addEventParams(data, Category.Section.value +
                                " MainStageApp > Zum Video $title",
                                label,
                                ActionLabel.LinkClick.value,
                                EventType.TeaserMain.value))
            }
            // The collection title comes from additionalInfo.sectionTitle. The same "undefined"
            // fallback applies, so both sides of the '>' can read "undefined".
            AnalyticsEvent.FIREBASE_CLICK_ON_TEASER_LIST -> {
                firebaseAnalytics.logEvent(EventType.TeaserList.value,
                        addEventParams(data, Category.Section.value
                                + " $collectionTitle > Zum Video $title",
                                label,
                                ActionLabel.LinkClick.value,
                                EventType.TeaserList.value))
            }
            AnalyticsEvent.FIREBASE_CLICK_ON_LIST -> {
                firebaseAnalytics.logEvent(EventType.ClickList.value,
                        addEventParams(data, Category.Section.value
                                + " $collectionTitle > Zum Video $title",
                                label,
                                ActionLabel.LinkClick.value,
                                EventType.ClickList.value))
            }
            // The label appears twice: appended to Category.Main's value and again as the event
            // label.
            AnalyticsEvent.FIREBASE_CLICK_ON_MENU_BOTTOM -> {
                firebaseAnalytics.logEvent(EventType.MenuBottom.value,
                        addEventParams(data, Category.Main.value + " $label",
                                label,
                                ActionLabel.LinkClick.value,
                                EventType.MenuBottom.value))
            }
            AnalyticsEvent.FIREBASE_CLICK_ON_SEARCH -> {
                firebaseAnalytics.logEvent(EventType.Search.value,
                        addEventParams(data, Category.Main.value + " Zur Suche",label,
                                ActionLabel.LinkClick.value,
                                EventType.Search.value))
            }
            AnalyticsEvent.FIREBASE_CLICK_ON_MENU_TOP -> {
                firebaseAnalytics.logEvent(EventType.MenuTop.value,
                        addEventParams(data, Category.Main.value + " Nutzer-Menu",label,
                                ActionLabel.LinkClick.value,
                                EventType.MenuTop.value))
            }
            // The popup events put the label both in the event label and inside a composed action
            // text, for example "Zum Video X".
            AnalyticsEvent.FIREBASE_CLICK_ON_POPUP_PLAY -> {
                firebaseAnalytics.logEvent(EventType.PopupPlay.value,
                        addEventParams(data, Category.VideoNavigation.value,
                                label,
                                "Zum Video $label",
                                EventType.PopupPlay.value))
            }
            AnalyticsEvent.FIREBASE_CLICK_ON_POPUP_SAVE -> {
                firebaseAnalytics.logEvent(EventType.PopupSave.value,
                        addEventParams(data, Category.VideoNavigation.value,
                                label,
                                "Video $label merken",
                                EventType.PopupSave.value))
            }
            AnalyticsEvent.FIREBASE_CLICK_ON_POPUP_DOWNLOAD -> {
                firebaseAnalytics.logEvent(EventType.PopupDownload.value,
                        addEventParams(data, Category.VideoNavigation.value,
                                label,
                                "Video $label download",
                                EventType.PopupDownload.value))
            }
            AnalyticsEvent.FIREBASE_CLICK_ON_POPUP_SHARE -> {
                firebaseAnalytics.logEvent(EventType.PopupShare.value,
                        addEventParams(data, Category.VideoNavigation.value,
                                label,
                                "Video $label teilen",
                                EventType.PopupShare.value))
            }
            // Category.Program with the fixed GoToWeb action. Only the label differs between
            // calls.
            AnalyticsEvent.FIREBASE_CLICK_ON_WEBSITE -> {
                firebaseAnalytics.logEvent(EventType.ClickHome.value,
                        addEventParams(data, Category.Program.value,
                                label,
                                ActionLabel.GoToWeb.value,
                                EventType.ClickHome.value))
            }
            // Calendar events have no action text and send the literal "undefined".
            AnalyticsEvent.FIREBASE_CLICK_ON_EPG_PUBLISHER -> {
                firebaseAnalytics.logEvent(EventType.CalendarBroadcast.value,
                        addEventParams(data, Category.Calendar.value,
                                label,
                                "undefined",
                                EventType.CalendarBroadcast.value))
            }
            AnalyticsEvent.FIREBASE_CLICK_ON_EPG_DATE -> {
                firebaseAnalytics.logEvent(EventType.CalendarDays.value,
                        addEventParams(data, Category.Calendar.value,
                                label,
                                "undefined",
                                EventType.CalendarDays.value))
            }
            // Uses the DownloadOptions event name even though it is triggered by the video-quality
            // event.
            AnalyticsEvent.FIREBASE_CLICK_ON_VIDEO_QUALITY -> {
                firebaseAnalytics.logEvent(EventType.DownloadOptions.value,
                        addEventParams(data, Category.VideoInteraction.value,
                                label,
                                "undefined",
                                EventType.DownloadOptions.value))
            }
            AnalyticsEvent.FIREBASE_CLICK_ON_BOARD_DETAIL -> {
                firebaseAnalytics.logEvent(EventType.ClickCategories.value,
                        addEventParams(data, Category.Section.value + " $collectionTitle",
                                label,
                                ActionLabel.LinkClick.value,
                                EventType.ClickCategories.value))
            }
            // Unlike the teaser branches, the category path has no "Zum Video" prefix before the
            // title.
            AnalyticsEvent.FIREBASE_CLICK_ON_SERIES_LIST -> {
                firebaseAnalytics.logEvent(EventType.Click.value,
                        addEventParams(data, Category.Section.value
                                + " $collectionTitle > $title",
                                label,
                                ActionLabel.LinkClick.value,
                                EventType.Click.value))
            }
            // Login and registration go under Category.UserInteraction with the label as the event
            // label.
            AnalyticsEvent.FIREBASE_LOGIN_SUCCESSFUL -> {
                firebaseAnalytics.logEvent(EventType.Login.value,
                        addEventParams(data, Category.UserInteraction.value,
                                label,
                                ActionLabel.Login.value,
                                EventType.Login.value))
            }
            AnalyticsEvent.FIREBASE_REGISTRATION_SUCCESSFUL -> {
                firebaseAnalytics.logEvent(EventType.Registration.value,
                        addEventParams(data, Category.UserInteraction.value,
                                label,
                                ActionLabel.Registration.value,
                                EventType.Registration.value))
            }
            // The action names the collection via sectionTitle, so a missing section yields
            // "Sendung undefined abonnieren".
            AnalyticsEvent.FIREBASE_SUBSCRIBE -> {
                firebaseAnalytics.logEvent(EventType.Subscribe.value,
                        addEventParams(data, Category.Program.value,
                                label,
                                "Sendung $collectionTitle abonnieren",
                                EventType.Subscribe.value))
            }
            AnalyticsEvent.FIREBASE_UNSUBSCRIBE -> {
                firebaseAnalytics.logEvent(EventType.Unsubscribe.value,
                        addEventParams(data, Category.Program.value, label,
                                "Sendung $collectionTitle nicht mehr abonnieren",
                                EventType.Unsubscribe.value))
            }
            else -> {
            }
        }
    }


    /**
     * Logs at most one position event per minIntervalSeconds. Calls that fall inside the window
     * are dropped, not queued. For example, with a 36-second interval and the last send at
     * 1,000,000 ms, a call at 1,030,000 is dropped (30,000 < 36,000) and a call at 1,036,000 is
     * sent. If the wall clock moves backwards, the difference goes negative and reports stay
     * suppressed until the interval has passed again.
     */
    fun trackVideoPosition(position: Int) {
        if (!enabled) return
        lastPositionSent?.let {
            if (System.currentTimeMillis() - it < (minIntervalSeconds * 1000).toLong())
                return
        }
        // The timestamp is updated only when an event is actually sent, so dropped calls do not
        // extend the window.
        lastPositionSent = System.currentTimeMillis()
        // A fresh Bundle without buildBundle's defaults. Only the position and addEventParams'
        // four fields are sent.
        val data = Bundle()
        data.putString(TrackingParameter.VideoPosition.value, position.toString())
        firebaseAnalytics.logEvent(EventType.VideoPosition.value,
                addEventParams(data, Category.VideoInteraction.value,
                        SCREEN_URL_PLACEHOLDER,
                        ActionLabel.Position.value,
                        EventType.VideoPosition.value))
    }
}
