package tracking

import android.view.View

/**
 * Fades views in and out over the given number of milliseconds. A faded-out view ends invisible
 * at full alpha, so showing it directly later shows it.
 */
class ViewFader(private val duration: Long = 300L) {

    fun fadeIn(view: View) {
        view.animate().cancel()
        if (view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        view.animate().alpha(1f).setDuration(duration)
    }

    fun fadeOut(view: View) {
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(duration).withEndAction {
            view.visibility = View.INVISIBLE
            view.alpha = 1f
        }
    }
}
