/*
 * Stores tracking values by string key, with putTyped taking an extra s_2; addListener attaches a
 * ListenerProvider whose provide method is given an EventListener.
 */
package app.util

import u1.s_2

interface Tracker {
    fun putInt(key: String, value: Int?)
     fun putTyped(key: String, field: s_2, value: Any?)
     fun addListener(key: String, provider: ListenerProvider)
     fun putDouble(key: String, value: Double?)
     fun putString(key: String, value: String?)

    interface EventListener {
        fun onEvent(field: s_2, value: Any?)
    }
    interface ListenerProvider {
        fun provide(listener: EventListener)
    }
}
