package us.torvilin.tools.collections;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * Equivalent of a {@link java.util.Map} that produces/uses
 * default/artificial/synthetic keys w/ default values
 * 
 * @param <K>
 *          the map's key type
 * @param <V>
 *          the map's value (not a default) type
 */
public class DefaultingMap<K, V> extends AbstractMap<K, V> {

	/**
	 * Convinience factory interface (to create on-demand synthetic keys, if
	 * needed)
	 * 
	 * @param <K>
	 *          the {@link us.torvilin.tools.collections.DefaultingMap}'s key type
	 * @param <V>
	 *          the {@link us.torvilin.tools.collections.DefaultingMap}'s value type
	 */
	public interface Factory<K, V> {

		/**
		 * Make a default instance of the value for the given (synthetic, optional)
		 * seed
		 * 
		 * @param seed
		 *          a possibly null seed/key/id
		 * 
		 * @return the corresponding value
		 */
		V make(K seed);

	};

	/**
	 * The wrapped Map
	 */
	private final Map<K, V> wrapped;

	/**
	 * The factory for synthetic keys/values
	 */
	private final Factory<K, V> factory;

	/**
	 * Creates a defaulting map that wraps the given one and creates the
	 * necessary
	 * 
	 * @param wrapped
	 *          the Map to provide storage
	 * @param factory
	 *          the factory that creates default values on-demand (if no value
	 *          exists for the key)
	 */
	public DefaultingMap(final Map<K, V> wrapped, final Factory<K, V> factory) {
		this(wrapped, factory, false);
	}

	/**
	 * Creates a defaulting map that wraps the given one and creates the
	 * necessary
	 * 
	 * @param wrapped
	 *          the Map to provide storage
	 * @param factory
	 *          the factory that creates default values on-demand (if no value
	 *          exists for the key)
	 * @param autoInsert
	 *          if this map should automatically insert newly created defaults
	 */
	public DefaultingMap(final Map<K, V> wrapped, final Factory<K, V> factory, boolean autoInsert) {
		this.wrapped = wrapped;
		// With autoInsert off, get never stores defaults, so each miss calls the factory again and
		// may return a different instance.
		this.factory = autoInsert ? new Factory<K, V>() {

			@Override
			public V make(K seed) {
				// The seed is stored as its own key, so a null seed inserts a null key if the
				// wrapped map allows it.
				final V result = factory.make(seed);
				// Calls this map's put, which writes straight through to the wrapped map; a second
				// get for the same key then returns the stored value instead of making a new one.
				put(seed, result);
				return result;
			}
		} : factory;
	}

	@Override
	public V get(Object key) {
		// Unchecked cast: a key of the wrong type reaches the factory and can fail there with
		// ClassCastException.
		@SuppressWarnings("unchecked") final K casted = (K) key;
		// Checks containsKey rather than testing get for null, so a key mapped to null returns
		// null instead of a default.
		return wrapped.containsKey(key) ? wrapped.get(key) : factory.make(casted);
	}

	@Override
	public V put(K key, V value) {
		return wrapped.put(key, value);
	}

	@Override
	public Set<java.util.Map.Entry<K, V>> entrySet() {
		// Removal, size and iteration all act on the wrapped map, and synthetic defaults never
		// appear here unless inserted.
		return wrapped.entrySet();
	}
}
