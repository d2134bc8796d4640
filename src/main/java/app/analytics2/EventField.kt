/*
 * Names the keys that hold an event's category, action, label and type.
 */
package app.analytics2

enum class EventField( val value: String) {
    EventCategory("eventCategory"),
    EventAction("eventAction"),
    EventLabel("eventLabel"),
    Event("event")
}
