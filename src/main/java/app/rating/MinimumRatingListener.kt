package app.rating

import android.widget.RatingBar

// Keeps the rating from going below the minimum
internal val MinimumRatingListener = object : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(bar: RatingBar, ratingValue: Float, isUserRating: Boolean) {
        // Setting bar.rating fires this listener again with the minimum itself, which stops the
        // recursion. Example: a rating of 0 becomes 1.
        if (ratingValue < AppRatingDialogFragment.minimumRating) bar.rating = AppRatingDialogFragment.minimumRating
    }
}
