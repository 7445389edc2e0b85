/*
 * Tests DefaultingQueue over a LinkedList that each test inspects directly. The factory returns a
 * new Object on each call, so assertSame shows which instance came back. Tests cover poll and peek
 * on an empty queue, the order of offered elements, and clear.
 */
package us.torvilin.tools.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.LinkedList;
import java.util.Queue;

import org.junit.Test;

public class DefaultingQueueTest {

	private final Queue<Object> wrapped = new LinkedList<Object>();

	private final Queue<Object> queue = new DefaultingQueue<Object>(wrapped, new DefaultingQueue.Factory<Object>() {

		@Override
		public Object make() {
			return new Object();
		}
	});

	@Test
	public void pollOnEmptyGivesDefaultAndLeavesQueueEmpty() {
		assertNotNull(queue.poll());
		assertTrue(wrapped.isEmpty());
	}

	@Test
	public void peekOnEmptyStoresTheDefaultForTheNextPoll() {
		final Object peeked = queue.peek();
		assertEquals(1, queue.size());
		// The peeked default is the same object poll returns, and polling it leaves the wrapped
		// list empty.
		assertSame(peeked, queue.poll());
		assertTrue(wrapped.isEmpty());
	}

	@Test
	public void elementsComeOutInWrappedOrder() {
		queue.offer("a");
		queue.offer("b");
		assertEquals("a", queue.peek());
		assertEquals("a", queue.poll());
		assertEquals("b", queue.poll());
	}

	/**
	 * The timeout fails the test if clear does not return within five seconds; the second clear
	 * runs on a queue that is already empty.
	 */
	@Test(timeout = 5000)
	public void clearEmptiesTheQueueWithoutHanging() {
		queue.offer("a");
		queue.clear();
		assertTrue(wrapped.isEmpty());
		queue.clear();
	}
}
