/*
 * Checks DefaultingMap against a HashMap that each test inspects directly, using one factory that
 * builds a new StringBuilder from the key. One test covers the two-argument constructor, where a
 * missing key yields a default that is not stored. The other covers the autoInsert form, where the
 * first default is stored and then returned again.
 */
package us.torvilin.tools.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class DefaultingMapTest {

	private final Map<String, StringBuilder> wrapped = new HashMap<String, StringBuilder>();

	private final DefaultingMap.Factory<String, StringBuilder> factory = new DefaultingMap.Factory<String, StringBuilder>() {

		@Override
		public StringBuilder make(String seed) {
			return new StringBuilder("default " + seed);
		}
	};

	@Test
	public void missingKeyGivesDefaultWithoutStoringIt() {
		final Map<String, StringBuilder> map = new DefaultingMap<String, StringBuilder>(wrapped, factory);
		assertEquals("default a", map.get("a").toString());
		assertFalse(wrapped.containsKey("a"));
		// A key mapped to null must come back as null, not as a factory default.
		wrapped.put("n", null);
		assertNull(map.get("n"));
	}

	@Test
	public void autoInsertStoresTheDefaultOnce() {
		final Map<String, StringBuilder> map = new DefaultingMap<String, StringBuilder>(wrapped, factory, true);
		final StringBuilder first = map.get("a");
		assertSame(first, wrapped.get("a"));
		assertSame(first, map.get("a"));
		assertEquals(1, wrapped.size());
	}
}
