/*
 * Enumerates event type names as snake_case strings for content selection, menus, popups,
 * calendar, video playback, sharing, rating, downloads, recommendations, subscriptions and account
 * actions.
 */
package app.analytics2

enum class EventType(val value: String) {
    SelectContent("select_content"),
    TeaserMain("teaser_main"),
    TeaserList("teaser_list"),
    MenuBottom("menu_bottom"),
    Search("search"),
    MenuTop("menu_top"),
    PopupSave("popup_save"),
    PopupPlay("popup_play"),
    PopupDownload("popup_download"),
    PopupShare("popup_share"),
    CalendarDays("calendar_days"),
    CalendarBroadcast("calendar_broadcast"),
    /**
     * These video constants match ActionLabel's video entries by name only; their values are
     * lowercase snake_case, so the two enums are not interchangeable by value.
     */
    VideoStart("video_start"),
    VideoPause("video_pause"),
    VideoPlay("video_play"),
    VideoSettingsChange("video_settings_change"),
    VideoPlayerUnload("video_player_unload"),
    VideoPosition("video_position"),
    VideoPositionChange("video_position_change"),
    ContentComplete("content_complete"),
    Share("share"),
    Like("like"),
    Dislike("dislike"),
    Download("download"),
    DownloadOptions("download_options"),
    /**
     * The name and value differ here: ClickRecommendations is sent as recommendation_click, the
     * same text as ActionLabel.RecommendationClick.
     */
    ClickRecommendations("recommendation_click"),
    RecommendationLoad("recommendation_load"),
    Save("save"),
    Subscribe("subscribe"),
    Unsubscribe("unsubscribe"),
    Click("click"),
    ClickHome("click_home"),
    ClickList("click_list"),
    ClickCategories("click_categories"),
    Registration("registration"),
    Login("login")
}
