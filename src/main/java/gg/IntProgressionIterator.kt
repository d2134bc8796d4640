package gg

import java.util.NoSuchElementException
import sf.IntIterator

/**
 * An iterator over a progression of values of type `Int`.
 */
class IntProgressionIterator(start: Int, private val finalElement: Int, private val step: Int) : IntIterator() {
    // For the closed range [a..b] we must iterate using special logic to account for
    // b + 1 exceeding the int MIN or MAX value.
    private var next: Int
    private var hasNextElement = if (step > 0) start <= finalElement else start >= finalElement;

    init {
        // When empty, next is set to finalElement, so the first nextInt call takes the
        // finalElement branch and throws NoSuchElementException.
        next = if (hasNextElement) start else finalElement
    }

    override fun hasNext(): Boolean = hasNextElement

    override fun nextInt() : Int {
        val value = next
        // Iteration stops by equality rather than stepping past finalElement, so it never
        // overflows. finalElement must therefore be reachable from start in whole steps.
        if (value == finalElement) {
            if (!hasNextElement) throw NoSuchElementException()
            hasNextElement = false
        }
        else {
            next += step
        }
        return value
    }
}
