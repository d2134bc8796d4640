/*
 * Lists event categories with their reported strings; the Main and Section values end with " >"
 * inside the string itself.
 */
package app.analytics2

enum class Category(val value: String) {
    VideoInteraction("VideoInteraction"),
    VideoNavigation("VideoNavigation"),
    UserInteraction("UserInteraction"),
    Program("Sendungen"),
    Recommendations("Recommendations"),
    Calendar("Calendar"),
    Main("Hauptnavigation >"),
    Section("Section >")
}
