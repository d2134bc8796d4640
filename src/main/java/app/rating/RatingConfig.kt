/*
 * Holds the settings of an app rating dialog, fills them through a fluent Builder, and decides on
 * each showIfNeeded call whether to show the dialog. The Builder writes into one private
 * RatingConfig and hands it to AppRatingDialogFragment.newInstance. The config travels as a
 * Parcelable, so the Parcel constructor must read fields in exactly the order writeToParcel writes
 * them. Launch count, shown count, the reacted flag and a stored version name live in
 * RatingPreferences, which the companion's resetRatingState and saveAppVersion also use.
 */
package app.rating

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable

/**
 * Settings of the app rating dialog.
 * @see Builder
 */
class RatingConfig : Serializable, Parcelable {

    /**
     * Forces showing the dialog.
     */
    var forceShow: Boolean = false
    /**
     * Dialog title
     */
    var title: String? = null
    /**
     * The message to be displayed.
     */
    var description: String? = null
    /**
     * The dialog positive button text.
     */
    var positiveText: String? = null
    /**
     * The dialog negative button text.
     */
    var negativeText: String? = null
    /**
     * Filled by setNeutralText and by setRatingPositiveButton.
     */
    var neutralText: String? = null
    /**
     * The response step's button texts.
     */
    var ratingTitleRightButton: String? = null
    /**
     * Filled by setResponseNegativeButton; the right-hand text above comes from
     * setResponsePositiveButton.
     */
    var ratingTitleLeftButton: String? = null
    /**
     * The hint to be displayed in the input area.
     */
    var commentHint: String? = null
    /**
     * The feedback dialog text hint message.
     */
    var noteHint: String? = null
    /**
     * The feedback dialog title
     */
    var noteTitle: String? = null
    /**
     * Whether the "dont show again" check-box is checked.
     */
    var dontShowAgain: Boolean = false
    /**
     * Filled by setTheme or setKind; while it is null, showDialog adds no fragment, so nothing
     * appears.
     */
    var theme: RatingKind? = null
    var storeUrl: String? = null
    var feedbackEmail: String? = null
    var ratingComment: String? = null
    var noteMessage: String? = null
    /**
     * Not written to the parcel, so a config rebuilt by createFromParcel has a null listener.
     */
    var listener: RatingListener? = null
    /**
     * Both floats default to 4 and have no Builder setter; they do travel through the parcel.
     */
    var ratingThreshold: Float = 4.0f
    var ratingScale: Float = 4.0f

    /**
     * Each setter mutates the single config this Builder owns and returns the Builder for
     * chaining, so a reused Builder keeps values set earlier.
     */
    class Builder {

        private val config = RatingConfig()

        fun setKind(kind: RatingKind?): Builder = setTheme(kind)

        /**
         * The thumb's label and content description.
         */
        fun setThumbUpDescription(description: String?): Builder = setPositiveText(description)

        fun setThumbDownDescription(description: String?): Builder = setNegativeText(description)

        /**
         * The rating step's buttons.
         */
        fun setRatingPositiveButton(text: String?): Builder = setNeutralText(text)

        fun setRatingNegativeButton(text: String?): Builder = setCommentHint(text)

        fun setResponsePositiveButton(text: String?): Builder = apply { config.ratingTitleRightButton = text }

        fun setResponseNegativeButton(text: String?): Builder = apply { config.ratingTitleLeftButton = text }

        /**
         * The rating step's button leads to the response step.
         */
        fun setResponseEnabled(enabled: Boolean): Builder = setDontShowAgain(enabled)

        fun setPositiveResponseTitle(title: String?): Builder = setStoreUrl(title)

        fun setNegativeResponseTitle(title: String?): Builder = setRatingComment(title)

        /**
         * Same decision as showIfNeeded, so the context must be an AppCompatActivity here too.
         */
        fun show(context: Context, showAfter: IntArray) = showIfNeeded(context, showAfter)

        fun setTheme(theme: RatingKind?): Builder {
            config.theme = theme
            return this
        }

        fun setRatingComment(ratingComment: String?): Builder {
            config.ratingComment = ratingComment
            return this
        }

        fun setStoreUrl(storeUrl: String?): Builder {
            config.storeUrl = storeUrl
            return this
        }

        /**
         * Hint text to be displayed in the input text area.
         */
        fun setCommentHint(commentHint: String?): Builder {
            config.commentHint = commentHint
            return this
        }

        fun setNeutralText(neutralText: String?): Builder {
            config.neutralText = neutralText
            return this
        }

        /**
         * Sets the feedback note title
         * @param noteTitle the note title.
         */
        fun setNoteTitle(noteTitle: String?): Builder {
            config.noteTitle = noteTitle
            return this
        }

        /**
         * The hint text to display in the input area shown in the feedback note.
         * @param noteHint the hint text to display.
         */
        fun setNoteHint(noteHint: String?): Builder {
            config.noteHint = noteHint
            return this
        }

        /**
         * Sets listener for the buttons
         */
        fun setListener(listener: RatingListener): Builder {
            config.listener = listener
            return this
        }

        /**
         * Shows the dialog once the launch count reaches the next entry of [showAfter]
         * and the user has not reacted yet, or always when forced.
         */
        fun showIfNeeded(context: Context, showAfter: IntArray) {
            // The cast throws ClassCastException for any context that is not an AppCompatActivity,
            // such as the application context.
            val activity = context as AppCompatActivity
            val ratingPreferencesManager = RatingPreferences(context)
            // Runs before the counters are read, so a state cleared after an app update is what
            // the decision below sees.
            resetOnVersionChange(context, ratingPreferencesManager)
            // The current launch is counted by adding one to the stored count; the new value is
            // written back only after the decision.
            val launchCount = ratingPreferencesManager.count + 1
            val alreadyRated = ratingPreferencesManager.hasReacted
            val showCount = ratingPreferencesManager.wasShownCount
            // The shown count picks the next threshold in showAfter. With showAfter = [3, 10], a
            // shown count of 0 and a stored count of 2, launchCount is 3 and 3 >= 3, so the dialog
            // shows. With a shown count of 2, the index is past the end, so only forceShow can
            // show it.
            if ((showCount < showAfter.size && launchCount >= showAfter[showCount] && !alreadyRated) || config.forceShow) {
                showDialog(activity)
            }
            // Saved on every call, whether or not the dialog appeared.
            ratingPreferencesManager.count = launchCount
        }

        fun setDontShowAgain(checked: Boolean): Builder {
            config.dontShowAgain = checked
            return this
        }

        /**
         * Negative button text.
         */
        fun setNegativeText(negativeText: String?): Builder {
            config.negativeText = negativeText
            return this
        }

        /**
         * Positive button text.
         */
        fun setPositiveText(positiveText: String?): Builder {
            config.positiveText = positiveText
            return this
        }

        /**
         * Sets the dialog title.
         */
        fun setTitle(title: String?): Builder {
            config.title = title
            return this
        }

        /**
         * Clears all stored rating state when a version name was saved and the installed version
         * name now differs.
         */
        private fun resetOnVersionChange(c: Context, manager: RatingPreferences) {
            try {
                val prevVersionName = manager.negativeVersionName
                // A null or empty stored name means saveAppVersion never recorded one, so nothing
                // is reset.
                if (!TextUtils.isEmpty(prevVersionName)) {
                    val info = c.packageManager.getPackageInfo(c.packageName, 0)
                    if (prevVersionName != info.versionName) {
                        manager.clear()
                    }
                }
            } catch (e: Exception) { /* ignored */
            }

        }


        private fun showDialog(activity: AppCompatActivity) {
            if (config.theme != null) {
                val ft = activity.supportFragmentManager
                val dialogFragment = AppRatingDialogFragment.newInstance(config)
                // commitAllowingStateLoss lets the fragment be added even after the activity saved
                // its state, at the cost of that transaction possibly being lost.
                ft.beginTransaction()
                    .add(dialogFragment, TAG)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Named CREATOR so that the Parcelable machinery finds a static CREATOR field on RatingConfig.
     */
    companion object CREATOR : Parcelable.Creator<RatingConfig> {

        /**
         * Fragment tag under which showDialog adds the dialog.
         */
        const val TAG = "AppRatingDialog"

        /**
         * Exposed as a static method for Java callers; wipes every stored counter and flag so the
         * show decision starts over.
         */
        @JvmStatic
        fun resetRatingState(context: Context) {
            RatingPreferences(context).clear()
        }

        override fun createFromParcel(parcel: Parcel): RatingConfig {
            return RatingConfig(parcel)
        }

        override fun newArray(size: Int): Array<RatingConfig?> {
            return arrayOfNulls(size)
        }

        /**
         * Records the installed version name, so that resetOnVersionChange clears the rating state
         * once a different version runs.
         */
        fun saveAppVersion(context: Context) {
            try {
                val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                val manager = RatingPreferences(context)
                manager.saveNegativeVersionName(versionName)
            } catch (e: Exception) { /* ignored */
            }

        }
    }

    constructor() {}

    /**
     * Fields are read in the same sequence writeToParcel writes them; moving or adding a field in
     * only one of the two shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        forceShow = parcel.readByte() != 0.toByte()
        title = parcel.readString()
        description = parcel.readString()
        positiveText = parcel.readString()
        negativeText = parcel.readString()
        neutralText = parcel.readString()
        commentHint = parcel.readString()
        noteHint = parcel.readString()
        noteTitle = parcel.readString()
        dontShowAgain = parcel.readByte() != 0.toByte()
        storeUrl = parcel.readString()
        feedbackEmail = parcel.readString()
        ratingComment = parcel.readString()
        noteMessage = parcel.readString()
        ratingThreshold = parcel.readFloat()
        ratingScale = parcel.readFloat()
        ratingTitleRightButton = parcel.readString()
        ratingTitleLeftButton = parcel.readString()
        // readValue needs a class loader that can resolve RatingKind; the cast yields null when
        // null was written.
        theme = parcel.readValue(RatingKind::class.java.classLoader) as RatingKind?
    }

    /**
     * Booleans are written as a single byte, 1 or 0; theme goes last through writeValue, so it may
     * be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte((if (forceShow) 1 else 0).toByte())
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(positiveText)
        parcel.writeString(negativeText)
        parcel.writeString(neutralText)
        parcel.writeString(commentHint)
        parcel.writeString(noteHint)
        parcel.writeString(noteTitle)
        parcel.writeByte((if (dontShowAgain) 1 else 0).toByte())
        parcel.writeString(storeUrl)
        parcel.writeString(feedbackEmail)
        parcel.writeString(ratingComment)
        parcel.writeString(noteMessage)
        parcel.writeFloat(ratingThreshold)
        parcel.writeFloat(ratingScale)
        parcel.writeString(ratingTitleRightButton)
        parcel.writeString(ratingTitleLeftButton)
        parcel.writeValue(theme)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
