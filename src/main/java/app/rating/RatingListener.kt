/*
 * Callback contract invoked when the rating dialog's buttons are pressed.
 */
package app.rating

interface RatingListener {
    fun onPositiveButtonClicked(kind: RatingKind?, rated: Boolean, rating: Float? = null)
    fun onNegativeButtonClicked(kind: RatingKind?)
}
