/*
 * Keeps rating-prompt state in the private preferences file AppRatingData. Each getter reads the
 * stored value on every access, and every write is committed asynchronously with apply().
 */
package app.rating

import android.content.Context

class RatingPreferences(context: Context) {
    private val prefs = context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Sets all four keys back to the same defaults the getters return when a key is missing.
     */
    fun clear() {
        prefs.edit()?.putInt(KEY_COUNT, 0)?.putInt(KEY_WAS_SHOWN_COUNT, 0)
            ?.putBoolean(KEY_HAS_REACTED, false)
            ?.putString(KEY_NEGATIVE_VERSION_NAME, null)?.apply()
    }

    var count: Int
        get() = prefs.getInt(KEY_COUNT, 0)
        set(value) {
            prefs.edit()?.putInt(KEY_COUNT, value)?.apply()
        }

    val wasShownCount: Int
        get() = prefs.getInt(KEY_WAS_SHOWN_COUNT, 0)

    var hasReacted: Boolean
        get() = prefs.getBoolean(KEY_HAS_REACTED, false)
        set(value) {
            prefs.edit()?.putBoolean(KEY_HAS_REACTED, value)?.apply()
        }

    val negativeVersionName: String?
        get() = prefs.getString(KEY_NEGATIVE_VERSION_NAME, null)

    fun saveNegativeVersionName(versionName: String) {
        prefs.edit()?.putString(KEY_NEGATIVE_VERSION_NAME, versionName)?.apply()
    }

    /**
     * wasShownCount is read before the write, so a stored 2 becomes 3; count and hasReacted go
     * back to 0 and false.
     */
    fun resetAndIncrementShown() {
        count = 0
        hasReacted = false
        prefs.edit()?.putInt(KEY_WAS_SHOWN_COUNT, wasShownCount + 1)?.apply()
    }

    companion object {
        const val PREFERENCES_FILE_NAME = "AppRatingData"
        private const val KEY_COUNT = "keyCount"
        private const val KEY_WAS_SHOWN_COUNT = "keyWasShownCount"
        private const val KEY_HAS_REACTED = "keyHasReacted"
        private const val KEY_NEGATIVE_VERSION_NAME = "negativeVersionName"
    }
}
