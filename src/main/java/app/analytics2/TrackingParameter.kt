/*
 * Holds parameter keys for video state, errors and screen navigation; casing is mixed
 * (isSubtitleactive, screen_URL), so each value must be sent exactly as written.
 */
package app.analytics2

enum class TrackingParameter(val value: String) {
    Fullscreen("isFullscreen"),
    SubtitleEnabled("isSubtitleactive"),
    SubtitleLanguage("subtitleLanguage"),
    AutoQuality("isQualityAuto"),
    VideoQuality("videoQuality"),
    Streaming("isStream"),
    VideoPosition("videoPosition"),
    VideoLength("videoLength"),
    ErrorMessage("error_message"),
    ScreenName("screen_name"),
    ScreenUrl("screen_URL"),
    PreviousScreenUrl("previous_screen_URL")
}
