/*
 * Tests NonDestructiveSet over a HashSet: a new element is added, and adding a present one throws
 * IllegalArgumentException. remove and clear both throw UnsupportedOperationException and leave
 * the wrapped set unchanged.
 */
package us.torvilin.tools.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class NonDestructiveSetTest {

	private final Set<String> wrapped = new HashSet<String>();

	private final Set<String> set = new NonDestructiveSet<String>(wrapped);

	@Test
	public void newElementIsAdded() {
		assertTrue(set.add("a"));
		assertTrue(wrapped.contains("a"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void presentElementIsRefused() {
		// The element goes into the wrapped set directly, so the wrapper already sees it as
		// present on its first add.
		wrapped.add("a");
		set.add("a");
	}

	@Test
	public void removalIsRefused() {
		wrapped.add("a");
		try {
			set.remove("a");
			fail("removed through remove");
		} catch (UnsupportedOperationException expected) {
			// refused
		}
		try {
			set.clear();
			fail("removed through clear");
		} catch (UnsupportedOperationException expected) {
			// refused
		}
		assertEquals(1, wrapped.size());
	}
}
