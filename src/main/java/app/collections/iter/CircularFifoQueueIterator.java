/*
 * Iterates the backing array of a CircularFifoQueue from its start slot to its end slot, and lets
 * the caller delete the element most recently returned. The wrapped flag exists because a full
 * queue has start equal to end, so without it the end check would report no elements at all.
 * Removing the head delegates to the queue itself; any other removal shifts later elements back
 * one slot and then moves the end and the cursor back by one.
 */
package app.collections.iter;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.apache.commons.collections4.queue.CircularFifoQueue;

public final class CircularFifoQueueIterator
	implements Iterator {

	// region Parameters

	public final CircularFifoQueue queue;

	public int cursor, lastReturned;

	/**
	 * True only until the first next() on a queue that was full when the iterator was built.
	 */
	public boolean wrapped;

	// endregion

	public CircularFifoQueueIterator(final CircularFifoQueue queue) {

		this.queue = queue;
		cursor = queue.start;
		lastReturned = -1;
		wrapped = queue.full;
	}

	@Override
	public final boolean hasNext() {

		return wrapped ?
			true :
			cursor != queue.end;
	}

	@Override
	public final Object next() {

		if (!hasNext())
			throw new NoSuchElementException();

		wrapped = false;
		final int i;

		lastReturned = i = cursor;
		cursor = queue.increment(i);

		return queue.elements[lastReturned];
	}

	@Override
	public final void remove() {

		if (lastReturned == -1)
			throw new IllegalStateException();

		// The head slot can be removed by the queue directly, so no shifting is needed.
		if (lastReturned == queue.start) {
			queue.remove();
			lastReturned = -1;
			return;
		}

		int index = lastReturned + 1;

		// When the removed slot and everything after it up to end lie in one unwrapped run, a
		// single array copy closes the gap.
		if (queue.start < lastReturned &&
			index < queue.end)
			System.arraycopy(queue.elements, index, queue.elements, lastReturned, queue.end - index);
		else {
			// Shift the following elements back by one, wrapping around the array end
			while (index != queue.end) {
				// Stepping past the last array slot wraps: slot 0 moves into the final slot and
				// the walk continues from the front.
				if (index >= queue.maxElements) {
					queue.elements[index - 1] = queue.elements[0];
					index = 0;
				} else {
					queue.elements[queue.decrement(index)] = queue.elements[index];
					index = queue.increment(index);
				}
			}
		}

		lastReturned = -1;
		queue.end = queue.decrement(queue.end);
		queue.elements[queue.end] = null;
		queue.full = false;
		// Steps the cursor back so that next() returns the element that slid into the freed
		// position.
		cursor = queue.decrement(cursor);
	}
}
