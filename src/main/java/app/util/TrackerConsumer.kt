/*
 * Declares one callback that is handed a Tracker.
 */
package app.util

interface TrackerConsumer {
    fun accept(tracker: Tracker)
}
