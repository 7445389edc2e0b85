/*
 * Tests NonDestructiveMap over a HashMap. A new key may be put, but any attempt to replace or
 * remove an existing entry is refused, and after each attempt the test checks the wrapped map
 * directly.
 */
package us.torvilin.tools.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class NonDestructiveMapTest {

	private final Map<String, String> wrapped = new HashMap<String, String>();

	private final Map<String, String> map = new NonDestructiveMap<String, String>(wrapped);

	@Test
	public void newKeyIsPut() {
		assertNull(map.put("a", "1"));
		assertEquals("1", wrapped.get("a"));
	}

	@Test
	public void presentKeyIsRefused() {
		wrapped.put("a", "1");
		// Key n is mapped to null so the loop also checks that a null value counts as present and
		// cannot be overwritten.
		wrapped.put("n", null);
		for (final String key : new String[] { "a", "n" }) {
			try {
				map.put(key, "2");
				fail("overwrote " + key);
			} catch (IllegalArgumentException expected) {
				// refused
			}
		}
		assertEquals("1", wrapped.get("a"));
		assertNull(wrapped.get("n"));
	}

	@Test
	public void removalIsRefused() {
		wrapped.put("a", "1");
		try {
			map.remove("a");
			fail("removed through remove");
		} catch (UnsupportedOperationException expected) {
			// refused
		}
		// Removal is also tried through the entry-set iterator, which needs next before remove;
		// both routes must throw UnsupportedOperationException and leave a mapped to 1.
		final Iterator<Map.Entry<String, String>> entries = map.entrySet().iterator();
		entries.next();
		try {
			entries.remove();
			fail("removed through the entry iterator");
		} catch (UnsupportedOperationException expected) {
			// refused
		}
		assertEquals("1", wrapped.get("a"));
	}
}
