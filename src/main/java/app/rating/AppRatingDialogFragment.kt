/*
 * Shows an app-rating dialog built from the RatingConfig stored in the fragment's arguments.
 * onCreateDialog resolves a theme, then uses config.theme to choose a star-bar layout, a thumbs
 * up/down layout, or an empty dialog. The confirm button reports the choice to config.listener.
 * When dontShowAgain is true, setupResponseDialog then swaps a follow-up card into the same
 * dialog; otherwise the choice is recorded in RatingPreferences and the dialog closes. Declining
 * or cancelling goes through dismissRating. The thumb drawable and typeface fields are shared by
 * loadThumbDrawables and updateThumbIcons, so the drawables must be loaded before the icons are
 * updated.
 */
package app.rating

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import app.rating.databinding.ActionBarBinding
import app.rating.databinding.ItemCardBinding
import app.rating.databinding.RatingItemBinding
import rating.BR

class AppRatingDialogFragment : DialogFragment() {
    /**
     * Bound to the follow-up card as BR.item; setupResponseDialog fills the title, info text and
     * image depending on whether the reaction was positive.
     */
    data class AppRatingResponse(
        var titleText: String? = null,
        var infoText: String? = null,
        var image: Drawable? = null,
        var positiveButtonText: String? = null,
        var negativeButtonText: String? = null
    )

    /**
     * Filled by loadThumbDrawables from the theme; any that stay null leave that button's current
     * image unchanged in updateThumbIcons.
     */
    private var thumbUpDrawable: Drawable? = null
    private var thumbUpSelectedDrawable: Drawable? = null
    private var thumbDownSelectedDrawable: Drawable? = null
    private var thumbDownDrawable: Drawable? = null
    /**
     * Taken from the first text view styled and reused afterwards, so switching selection changes
     * only the weight (bold or normal) and keeps the same typeface family.
     */
    private var altTextTypeface: Typeface? = null
    /**
     * Base theme, and the fallback when ATTR_ID_ONE resolves to no resource.
     */
    private val themeResId = ThemeIds.THEME_ID_ONE

    /**
     * The Boolean returned by resolveAttribute is ignored, and the raw data word is returned;
     * callers pass it to obtainStyledAttributes as the style to read from.
     */
    private fun Resources.Theme.resAttr(id: Int): Int {
        val tv = TypedValue()
        resolveAttribute(id, tv, true)
        return tv.data
    }

    /**
     * Does nothing when the fragment is detached and context is null.
     */
    private fun markReacted() {
        context?.let { RatingPreferences(it).hasReacted = true }
    }

    /**
     * Called on every decline path and on cancel; it resets the counter and hasReacted and counts
     * one more showing.
     */
    private fun dismissRating() {
        context?.let { RatingPreferences(it).resetAndIncrementShown() }
    }

    /**
     * Reads the four thumb drawables from the style referenced by ATTR_ID_FOUR; the typed array is
     * recycled only after all four are read.
     */
    private fun Resources.Theme.loadThumbDrawables() {
        val theme = obtainStyledAttributes(resAttr(AttrIds.ATTR_ID_FOUR), StyleableIds.RatingThumb)
        thumbUpDrawable = theme?.getDrawable(StyleableIds.ThumbUp)
        thumbUpSelectedDrawable = theme?.getDrawable(StyleableIds.ThumbUpSelected)
        thumbDownSelectedDrawable = theme?.getDrawable(StyleableIds.ThumbDownSelected)
        thumbDownDrawable = theme?.getDrawable(StyleableIds.ThumbDown)
        theme?.recycle()
    }

    /**
     * Reuses the open dialog rather than opening a new one. A positive reaction shows storeUrl and
     * feedbackEmail with the positive image, a negative one shows ratingComment and noteMessage
     * with the negative image, and both take their button labels from the config.
     */
    private fun LayoutInflater.setupResponseDialog(
        config: RatingConfig?,
        isPositiveReact: Boolean,
        ratingValue: Float?
    ) {
        val binding = ItemCardBinding.inflate(this, null, false)
        val appRatingResponse = AppRatingResponse(
            positiveButtonText = config?.ratingTitleRightButton,
            negativeButtonText = config?.ratingTitleLeftButton,
        )

        val resAttr = context.theme.resAttr(AttrIds.ATTR_ID_TWO)
        val typedArray = context.theme.obtainStyledAttributes(resAttr, StyleableIds.RatingResponse)
        when {
            isPositiveReact -> {
                appRatingResponse.titleText = config?.storeUrl
                appRatingResponse.infoText = config?.feedbackEmail
                appRatingResponse.image = typedArray.getDrawable(StyleableIds.PositiveResponseImage)
                binding.image.setImageDrawable(appRatingResponse.image)
            }

            else -> {
                appRatingResponse.titleText = config?.ratingComment
                appRatingResponse.infoText = config?.noteMessage
                appRatingResponse.image = typedArray.getDrawable(StyleableIds.NegativeResponseImage)
                binding.image.setImageDrawable(appRatingResponse.image)
            }
        }

        // Safe to recycle here because the drawable has already been taken out of the typed array.
        typedArray.recycle()
        binding.setVariable(BR.item, appRatingResponse)
        binding.title.movementMethod = ScrollingMovementMethod()

        binding.rightButton.setOnClickListener {
            config?.listener?.onPositiveButtonClicked(RatingKind.RESPONSE, isPositiveReact, ratingValue)
            markReacted()
            if (!isPositiveReact) {
                this@AppRatingDialogFragment.context?.let { RatingConfig.CREATOR.saveAppVersion(it) }
            }
            dismiss()
        }
        // Declining the follow-up card resets the counters just as declining the first screen
        // does.
        binding.leftButton.setOnClickListener {
            config?.listener?.onNegativeButtonClicked(RatingKind.RESPONSE)
            dismissRating()
            dismiss()
        }
        // Replaces the current content of the already-shown dialog; if the dialog is null, nothing
        // changes.
        dialog?.setContentView(binding.root)
    }

    /**
     * Tints the rating bar with three colours from the style at ATTR_ID_THREE, each defaulting to
     * 0 when absent, and wires confirm and decline.
     */
    private fun LayoutInflater.createStarsDialog(
        config: RatingConfig?,
        themeWrapper: ContextThemeWrapper
    ): AlertDialog.Builder {
        val binding = RatingItemBinding.inflate(this, null, false)
        val builder = AlertDialog.Builder(themeWrapper)
        binding.setVariable(BR.item, config)
        binding.infoText.movementMethod = ScrollingMovementMethod()

        with(themeWrapper.theme) {
            val currentStars =
                obtainStyledAttributes(resAttr(AttrIds.ATTR_ID_THREE), StyleableIds.RatingStars)
            val progressColor = currentStars.getColor(StyleableIds.StarsProgressColor, 0)
            val backgroundColor = currentStars.getColor(StyleableIds.StarsBackgroundColor, 0)
            val secondaryColor = currentStars.getColor(StyleableIds.StarsSecondaryColor, 0)
            currentStars.recycle()

            (binding.ratingBar.progressDrawable as LayerDrawable).run {
                getDrawable(backgroundLayer).setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)
                getDrawable(progressLayer).setColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP)
                getDrawable(secondaryLayer).setColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP)
            }
        }

        // Clamps any rating below minimumRating (1) back up to it, so the bar never reports zero
        // stars.
        binding.ratingBar.onRatingBarChangeListener = MinimumRatingListener

        binding.rightButton.setOnClickListener {
            val currentResult = binding.ratingBar.rating
            // With ratingScale 4, a rating of 3.5 is negative and 4.0 is positive; if config is
            // null the threshold is -1, so any rating counts as positive.
            val isPositive = currentResult >= (config?.ratingScale ?: -1F)

            // config.theme compiles without `?.` because reaching this call through
            // `config?.listener?` already proves config is non-null.
            config?.listener?.onPositiveButtonClicked(config.theme, isPositive, currentResult)

            // When the follow-up card is shown, hasReacted is set only later, by that card's own
            // buttons.
            if (config?.dontShowAgain == true) {
                setupResponseDialog(
                    config,
                    isPositive,
                    currentResult
                )
            } else {
                markReacted()
                dismiss()
            }
        }

        binding.leftButton.setOnClickListener {
            config?.listener?.onNegativeButtonClicked(config.theme)
            dismissRating()
            dismiss()
        }
        builder.setView(binding.root)
        return builder
    }

    /**
     * Same flow as the stars dialog, but positive or negative comes from which thumb was tapped
     * last.
     */
    private fun LayoutInflater.createThumbsDialog(
        config: RatingConfig?,
        themeWrapper: ContextThemeWrapper
    ): AlertDialog.Builder {
        val binding = ActionBarBinding.inflate(this, null, false)
        val builder = AlertDialog.Builder(themeWrapper)
        binding.setVariable(BR.item, config)
        binding.infoText.movementMethod = ScrollingMovementMethod()

        // Starts true to match the initial icon state set just below; the click lambdas capture
        // and update it.
        var isPositive = true
        with(themeWrapper.theme) {
            loadThumbDrawables()
            updateThumbIcons(binding, true)
        }

        binding.negativeImageButton.setOnClickListener {
            updateThumbIcons(binding, false)
            isPositive = false
        }

        binding.positiveImageButton.setOnClickListener {
            updateThumbIcons(binding, true)
            isPositive = true
        }

        binding.rightButton.setOnClickListener {
            config?.listener?.onPositiveButtonClicked(config.theme, isPositive)
            if (config?.dontShowAgain == true) setupResponseDialog(
                config,
                isPositive,
                null
            )
            else {
                markReacted()
                dismiss()
            }
        }

        binding.leftButton.setOnClickListener {
            config?.listener?.onNegativeButtonClicked(config.theme)
            dismissRating()
            dismiss()
        }
        builder.setView(binding.root)
        return builder
    }

    /**
     * The selected side gets its selected drawable and bold text; the other side gets its plain
     * drawable and normal text.
     */
    private fun updateThumbIcons(binding: ActionBarBinding, isPositive: Boolean) {
        when {
            isPositive -> {
                thumbUpSelectedDrawable?.let { binding.positiveImageButton.setImageDrawable(it) }
                thumbDownDrawable?.let { binding.negativeImageButton.setImageDrawable(it) }
                if (altTextTypeface == null) altTextTypeface = binding.positiveTextView.typeface
                binding.positiveTextView.setTypeface(altTextTypeface, Typeface.BOLD)
                binding.negativeTextView.setTypeface(altTextTypeface, Typeface.NORMAL)
            }

            else -> {
                thumbDownSelectedDrawable?.let { binding.negativeImageButton.setImageDrawable(it) }
                thumbUpDrawable?.let { binding.positiveImageButton.setImageDrawable(it) }
                if (altTextTypeface == null) altTextTypeface = binding.negativeTextView.typeface
                binding.negativeTextView.setTypeface(altTextTypeface, Typeface.BOLD)
                binding.positiveTextView.setTypeface(altTextTypeface, Typeface.NORMAL)
            }
        }
    }

    /**
     * The theme is resolved in two steps: ATTR_ID_ONE in the base theme may name a theme, and it
     * is used only when resourceId > 0. `activity!!` throws if the fragment is detached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val contextThemeWrapper = ContextThemeWrapper(activity, themeResId)

        val tv1 = TypedValue()
        contextThemeWrapper.theme?.resolveAttribute(AttrIds.ATTR_ID_ONE, tv1, true)
        val themeId = if (tv1.resourceId > 0) tv1.resourceId else themeResId
        val theme2 = ContextThemeWrapper(activity, themeId)
        val themeClone = activity!!.layoutInflater.cloneInContext(theme2)

        // Null when there are no arguments or no value under the key newInstance uses.
        val appRating = arguments?.getParcelable<RatingConfig>("keyAppRating")
            .takeIf { it is RatingConfig }
        // RESPONSE or a null config falls to a plain builder with no view.
        val builder = when (appRating?.theme) {
            RatingKind.STARS -> themeClone.createStarsDialog(appRating, theme2)
            RatingKind.THUMBS -> themeClone.createThumbsDialog(appRating, theme2)
            else -> AlertDialog.Builder(theme2)
        }
        // The window title is removed right after create, before the dialog is shown, and the
        // decor is made transparent so the layout's own background is the visible surface.
        return builder.create().apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Back press or an outside touch counts as declining.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissRating()
    }

    /**
     * minimumRating can be read anywhere but set only here; the layer indices are used by
     * createStarsDialog.
     */
    companion object {
        // Layer indices in the rating bar's progress drawable
        private var backgroundLayer = 0
        var minimumRating = 1F
            private set
        private var secondaryLayer = 1
        private var progressLayer = 2

        /**
         * The config goes into the arguments Bundle under the key onCreateDialog reads, so it is
         * still available when the fragment is recreated.
         */
        fun newInstance(appRating: RatingConfig): AppRatingDialogFragment {
            return AppRatingDialogFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("keyAppRating", appRating)
                arguments = bundle
            }
        }
    }
}
