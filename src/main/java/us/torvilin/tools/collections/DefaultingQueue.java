package us.torvilin.tools.collections;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.Queue;

/**
 * Queue implementation that creates a default value (NPE-safe) when the
 * underlying structure is empty.
 * 
 * @param <E>
 *          the type of the Queue contents
 */
public class DefaultingQueue<E> extends AbstractQueue<E> {

	/**
	 * Convinience factory interface that provides default (semantically
   *         invalid but garbage-free) values on-demand
	 * 
	 * @param <E>
	 *          the data structure's value type
	 */
	public interface Factory<E> {

		/**
		 * Creates a (semantically invalid but garbage-free) default value
		 * 
		 * @return the made/created value
		 */
		E make();
	};

	/**
	 * The wrapped, actual data structure
	 */
	private final Queue<E> wrapped;

	/**
	 * The factory of default values
	 */
	private final Factory<E> factory;

	/**
	 * Wraps the given data structure w/ NPE-safety fix
	 * 
	 * @param wrapped
	 *          the data structure to make safe(r) to use
	 * @param factory
	 *          the factory that can make default, NPE-safe values on-demand
	 */
	public DefaultingQueue(final Queue<E> wrapped, final Factory<E> factory) {
		this.wrapped = wrapped;
		this.factory = factory;
	}

	@Override
	public boolean offer(E e) {
		return wrapped.offer(e);
	}

	@Override
	public E poll() {
		// An empty queue yields a fresh default each time and is left unchanged, so poll never
		// returns null for emptiness.
		return wrapped.isEmpty() ? factory.make() : wrapped.poll();
	}

	@Override
	public E peek() {
		if (wrapped.isEmpty()) {
			final E result = factory.make();
			// Unlike poll, peek stores the default, so a following poll returns that same instance
			// and size grows by one.
			wrapped.offer(result);
		}

		return wrapped.peek();
	}

	@Override
	public void clear() {
		// AbstractQueue.clear polls until null, which poll never returns here.
		wrapped.clear();
	}

	@Override
	public Iterator<E> iterator() {
		return wrapped.iterator();
	}

	@Override
	public int size() {
		return wrapped.size();
	}
}
