/*
 * Maps each tracked user action to the label string reported with it; renaming a constant leaves
 * output unchanged, but editing a value changes the reported data.
 */
package app.analytics2

enum class ActionLabel(val value: String) {
    LinkClick("link_click"),

    Position("position"),

    SettingsChange("SettingsChange"),
    VideoStart("Video Start"),
    VideoPause("Video Pause"),
    VideoPlay("Video Play"),
    PositionChange("PositionChange"),
    ContentComplete("ContentComplete"),

    Like("Gefällt mir"),
    Dislike("Gefällt mir nicht"),

    Save("Merken"),
    RecommendationClick("recommendation_click"),
    RecommendationDisplay("recommendation_display"),

    Share("Teilen"),
    PlayerUnload("PlayerUnload"),

    GoToWeb("Zur Website"),
    Login("Anmelden"),
    Registration("Registrieren")
}
