package gg

/**
 * Ensures that this value lies between [minimumValue] and [maximumValue].
 *
 * @return this value if it lies in the range, or [minimumValue] if this value is less than [minimumValue], or [maximumValue] if this value is greater than [maximumValue].
 */
public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    // Equal bounds are allowed and return that bound. An inverted range has no valid result, so it
    // throws.
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    }
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}



/** Creates a progression from this value down to the specified [to] value with step -1. */
public infix fun Int.downTo(to: Int): IntProgression {
    return IntProgression.fromClosedRange(this, to, -1)
}

/**
 * Creates a range from this value up to but excluding the specified [to] value.
 *
 * If the [to] value is less or equal to `this` value, then the returned range is empty.
 */
public infix fun Int.until(to: Int): IntRange {
    // When to is Int.MIN_VALUE, to - 1 would overflow, so EMPTY is returned instead. Otherwise,
    // for example, 0 until 3 builds IntRange(0, 2).
    return if (to <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(this, to - 1)
}

/** Ensures that this value is not less than the specified [minimumValue]. */
public fun Int.coerceAtLeast(minimumValue: Int): Int {
    return if (this < minimumValue) minimumValue else this
}
/** Ensures that this value is not less than the specified [minimumValue]. */
public fun Long.coerceAtLeast(minimumValue: Long): Long {
    return if (this < minimumValue) minimumValue else this
}

/** Ensures that this value is not greater than the specified [maximumValue]. */
public fun Int.coerceAtMost(maximumValue: Int): Int {
    return if (this > maximumValue) maximumValue else this
}

/** Ensures that this value is not greater than the specified [maximumValue]. */
public fun Long.coerceAtMost(maximumValue: Long): Long {
    return if (this > maximumValue) maximumValue else this
}
