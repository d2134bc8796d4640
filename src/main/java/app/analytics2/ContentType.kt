package app.analytics2

/**
 * Only LIVE counts as live; everything else is on demand.
 */
enum class ContentType {
    VIDEO,
    LIVE
}
