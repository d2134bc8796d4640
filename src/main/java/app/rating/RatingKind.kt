/*
 * Chooses the dialog layout; RESPONSE tags callbacks from the follow-up card.
 */
package app.rating

enum class RatingKind {
    STARS,
    THUMBS,
    RESPONSE
}
