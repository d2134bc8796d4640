/*
 * Turns quick successive taps into a cumulative ten-second seek, reports each step to a
 * SeekCallback and fades in the seconds total. Every ACTION_UP runs a fixed sequence: cancel the
 * pending reset, end the gesture if the previous tap was outside the double-tap timeout, seek if
 * it was inside, then record the tap time. A lone tap therefore only calls onSeekEnd and resets,
 * and seeking starts with the second quick tap. A Handler-posted reset fades the overlay out and
 * zeroes the count once the timeout passes with no further tap.
 */
package de.br.mediathek.video.player.seekview

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import br.mediathek.R
import app.databinding.SeekViewBinding
import de.SeekCallback
import tracking.ViewFader

class SeekView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    companion object

    var maxSeconds: Int = Int.MAX_VALUE
    private val binding: SeekViewBinding
    private val handler: Handler = Handler()
    private val doubleTapTime: Long
    private val animator: ViewFader
    private var callback: SeekCallback? = null
    private var seekCount = 0
    private var lastTouchTime: Long = 0

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.seek_view, this, true)
        animator = ViewFader(duration = 700L)
        doubleTapTime = ViewConfiguration.getDoubleTapTimeout().toLong()
    }

    private fun cancelPendingReset() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun fadeOut() {
        animator.fadeOut(binding.timeView)
        animator.fadeOut(binding.iconView)
        animator.fadeOut(binding.seekBackground)
    }

    private fun resetSeek() {
        fadeOut()
        seekCount = 0
    }

    // Ten seconds per tap; beyond the maximum, the maximum rounded up to the next multiple of ten.
    private val totalSecondsSeeked: Long
        get() {
            var seconds = 10L * seekCount

            // With maxSeconds 25 and seekCount 3, 30 exceeds 25, result is 2 and the remainder is
            // 5, so 30 is shown; a maxSeconds below 10 gives 10.
            if (maxSeconds < seconds) {
                val result = maxSeconds / 10L
                seconds = if (result > 0L) 10L * (if (maxSeconds % 10L > 0L) result + 1 else result) else 10L
            }

            return seconds
        }

    private fun fadeIn() {
        animator.fadeIn(binding.timeView)
        animator.fadeIn(binding.iconView)
        animator.fadeIn(binding.seekBackground)
    }

    private fun finishSeek() {
        if (!isWithinDoubleTap()) {
            callback?.onSeekEnd()
            resetSeek()
        }
    }

    private fun isActionUp(ev: MotionEvent?): Boolean {
        return ev != null && ev.action == MotionEvent.ACTION_UP
    }

    private fun isWithinDoubleTap(): Boolean {
        return System.currentTimeMillis() - lastTouchTime < doubleTapTime
    }

    private fun scheduleReset() {
        // Each seek reposts this, and dispatchTouchEvent clears the earlier post first, so only
        // the latest tap's timer runs.
        handler.postDelayed({ resetSeek() }, doubleTapTime)
    }

    private fun seekForward() {
        if (isWithinDoubleTap()) {
            seekCount++
            val millis = 10000L
            // The direction comes from the binding's isVisible flag, which setIsFastForward sets.
            val isForward = binding.isVisible
            callback?.onSeek(millis, isForward)
            binding.timeView.text = context.getString(R.string.text_seconds, totalSecondsSeeked)
            fadeIn()
            scheduleReset()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (isActionUp(event)) {
            // The order matters: finishSeek and seekForward both read lastTouchTime before it is
            // updated for this tap.
            cancelPendingReset()
            finishSeek()
            seekForward()
            lastTouchTime = System.currentTimeMillis()
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the callback and pending posts means a delayed reset cannot act after detach.
        callback = null
        cancelPendingReset()
    }

    fun setCallback(callback: SeekCallback) {
        this.callback = callback
    }

    fun setIsFastForward(isFastForward: Boolean) {
        binding.isVisible = isFastForward
    }
}
