/*
 * Listener for seek steps, given in milliseconds with a direction, and for the end of a seek
 * gesture.
 */
package de

interface SeekCallback {
    fun onSeek(millis: Long, forward: Boolean)
    fun onSeekEnd()
}
