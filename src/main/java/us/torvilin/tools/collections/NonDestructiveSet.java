package us.torvilin.tools.collections;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Set wrapper that prevents the following:<br>
 * 1. Removing entries through the iterator<br>
 * 2. Using the .add() method to add existing entries<br>
 * 
 * @param <E>
 *          the {@link java.util.Set} element type
 */
public class NonDestructiveSet<E> extends AbstractSet<E> {

	private final Set<E> wrapped;

	/**
	 * Creates a non-destructive {@link java.util.Set} wrapper for the given
	 * one
	 * 
	 * @param wrapped
	 *          the {@link java.util.Set} to be wrapped
	 */
	public NonDestructiveSet(final Set<E> wrapped) {
		this.wrapped = wrapped;
	}

	@Override
	public Iterator<E> iterator() {
		return new Iterator<E>() {

			private final Iterator<E> that = wrapped.iterator();

			@Override
			public boolean hasNext() {
				return that.hasNext();
			}

			@Override
			public E next() {
				return that.next();
			}

			@Override
			public void remove() {
				// AbstractSet and AbstractCollection route remove, removeAll and clear through
				// this iterator, so they all throw here.
				throw new UnsupportedOperationException();
			}

		};
	}

	@Override
	public int size() {
		return wrapped.size();
	}

	@Override
	public boolean add(E e) {
		// Re-adding a present element throws instead of returning false as Set.add would; new
		// elements go straight to the wrapped set.
		if (wrapped.contains(e)) {
			throw new IllegalArgumentException(e + " is lready present in this set");
		}
		return wrapped.add(e);
	}
}
