package us.torvilin.tools.collections;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * Map wrapper that prevents the following:<br>
 * 1. Overwriting a map entry<br>
 * 2. Removing map entries (through the iterator)
 * 
 * 
 * @param <K>
 *          the wrapped map's key type
 * @param <V>
 *          the wrapped map's value type
 */
public class NonDestructiveMap<K, V> extends AbstractMap<K, V> {

	/**
	 * The wrapped map
	 */
	private final Map<K, V> wrapped;

	/**
	 * Creates a Map that wraps the specified one
	 * 
	 * @param wrapped
	 *          the wrapped Map
	 */
	public NonDestructiveMap(final Map<K, V> wrapped) {
		this.wrapped = wrapped;
	}

	@Override
	public Set<java.util.Map.Entry<K, V>> entrySet() {
		// Wrapping blocks removal through the entry iterator; Entry.setValue is not blocked.
		return new NonDestructiveSet<Map.Entry<K, V>>(wrapped.entrySet());
	}

	/**
	 * Puts the given Key-Value entry in this map; throws an
	 * {@link IllegalArgumentException} if the key is already there
	 */
	@Override
	public V put(K key, V value) {

		// A key already mapped, even to null, is rejected, so put only returns the previous value
		// when the wrapped map reports none.
		if (wrapped.containsKey(key)) {
			throw new IllegalArgumentException();
		}

		return wrapped.put(key, value);
	}
}
