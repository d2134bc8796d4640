/*
 * A bounded single-producer, single-consumer queue stored directly in an AtomicReferenceArray,
 * where a null slot means free and a non-null slot means filled. offer writes the element and then
 * publishes the producer index. poll reads the slot, advances the consumer index, then nulls the
 * slot to free it. Only the producer touches producerLimit, which caches how far ahead slots are
 * known to be free so most offers skip the fullness check.
 */
package app.queue;

import bf.i_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import mf.k_2;

public final class SpscArrayQueue<E> extends AtomicReferenceArray<E> implements i_2<E>
{
    /**
     * Read from a system property, with 4096 as the default.
     */
    private static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    final AtomicLong producerIndex;
    /**
     * index & mask wraps correctly only when length() is a power of two.
     */
    final int mask;
    final AtomicLong consumerIndex;
    /**
     * Plain field owned by the producer thread: indices below it are known free and need no check.
     */
    long producerLimit;
    final int lookAheadStep;

    public SpscArrayQueue(int capacity)
    {
        super(k_2.a(capacity));
        mask = length() - 1;
        producerIndex = new AtomicLong();
        consumerIndex = new AtomicLong();
        // For capacity 16 the step is 4. For capacity below 4 it is 0, so the producer re-checks
        // only its own slot each time.
        lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
    }

    @Override
    public boolean offer(final E e)
    {
        Objects.requireNonNull(e, "Null is not a valid element");

        final int mask = this.mask;
        final long producerIndex = this.producerIndex.get();
        int offset = calcWrappedOffset(producerIndex, mask);

        // Example: with producerIndex 8, step 4 and a null slot at index 12, the limit moves to
        // 12. If that slot is occupied, the offer fails only if the target slot itself is still
        // filled.
        if (producerIndex >= producerLimit)
        {
            final long lookAheadIndex = producerIndex + lookAheadStep;
            if (lvElement(calcWrappedOffset(lookAheadIndex, mask)) == null)
            {
                producerLimit = lookAheadIndex;
            }
            else if (lvElement(offset) != null)
            {
                return false;
            }
        }

        // The element is stored before the index is published, so poll, which relies on the slot
        // being non-null, never sees a half-made entry.
        soElement(offset, e);
        soProducerIndex(producerIndex + 1);

        return true;
    }

    int calcWrappedOffset(long index, int mask)
    {
        return (int) index & mask;
    }

    int calcElementOffset(long index)
    {
        return (int) index & mask;
    }

    E lvElement(int offset)
    {
        return get(offset);
    }

    @Override
    public E poll()
    {
        final long currentConsumerIndex = consumerIndex.get();
        final int offset = calcElementOffset(currentConsumerIndex);

        final E e = lvElement(offset);
        if (e == null)
        {
            return null;
        }

        // The slot is nulled last, because the producer treats a null slot as free for reuse.
        soConsumerIndex(currentConsumerIndex + 1);
        soElement(offset, null);
        return e;
    }

    void soProducerIndex(long v)
    {
        producerIndex.lazySet(v);
    }

    void soConsumerIndex(long v)
    {
        consumerIndex.lazySet(v);
    }

    void soElement(int offset, E value)
    {
        lazySet(offset, value);
    }

    @Override
    public void clear()
    {
        // Loops until poll finds nothing and the indices match, which catches elements published
        // between the two checks.
        while (poll() != null || !isEmpty())
        {
            // empty
        }
    }

    @Override
    public boolean isEmpty()
    {
        // Compares the indices, not the slots, so a slot still being cleared by poll does not
        // count.
        return producerIndex.get() == consumerIndex.get();
    }


}
