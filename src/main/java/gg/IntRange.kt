package gg

/**
 * A range of values of type `Int`.
 */
class IntRange(start: Int, endInclusive: Int)
    : IntProgression(start, endInclusive, 1), ClosedRange<Int> {

    override fun isEmpty(): Boolean = first > last

    override val start: Int get() = first

    override val endInclusive: Int get() = last


    override fun equals(other: Any?): Boolean {
        // All empty ranges are equal whatever their bounds, for example 1..0 and 5..3. hashCode
        // gives all of them -1 to match.
        return other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else (31 * first + last)
    }

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
