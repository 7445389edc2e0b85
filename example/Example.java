/*
 * Wraps a fresh JDK collection in each of four us.torvilin.tools.collections classes and prints
 * what reads and duplicate writes return. main runs four independent blocks in order, and the two
 * DefaultingMap instances share one factory.
 */
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import us.torvilin.tools.collections.DefaultingMap;
import us.torvilin.tools.collections.DefaultingQueue;
import us.torvilin.tools.collections.NonDestructiveMap;
import us.torvilin.tools.collections.NonDestructiveSet;

/**
 * Short example of the four collection wrappers; run with
 * {@code mvn -B -q compile && java -cp target/classes example/Example.java}
 */
public class Example {

	/**
	 * Wraps a JDK collection in each class and prints what comes back
	 * 
	 * @param args
	 *          unused
	 */
	public static void main(String[] args) {
		// The factory gets the missing key as seed, so get("a") yields "default for a".
		final DefaultingMap.Factory<String, String> factory = new DefaultingMap.Factory<String, String>() {

			@Override
			public String make(String seed) {
				return "default for " + seed;
			}
		};
		final Map<String, String> plain = new HashMap<String, String>();
		// containsKey runs after get, so it shows whether the default was stored;
		// DefaultingMapTest expects false here and true with autoInsert.
		System.out.println("DefaultingMap get(a): " + new DefaultingMap<String, String>(plain, factory).get("a")
				+ "; wrapped map holds a: " + plain.containsKey("a"));
		final Map<String, String> inserting = new HashMap<String, String>();
		System.out.println("DefaultingMap with autoInsert get(a): "
				+ new DefaultingMap<String, String>(inserting, factory, true).get("a") + "; wrapped map holds a: "
				+ inserting.containsKey("a"));

		final Queue<String> queue = new DefaultingQueue<String>(new ArrayDeque<String>(),
				new DefaultingQueue.Factory<String>() {

					@Override
					public String make() {
						return "empty";
					}
				});
		// Size is printed after each read; DefaultingQueueTest expects poll to leave it at 0 and
		// peek to store the default, making it 1.
		System.out.println("DefaultingQueue poll while empty: " + queue.poll() + "; size " + queue.size());
		System.out.println("DefaultingQueue peek while empty: " + queue.peek() + "; size " + queue.size());

		final Map<String, String> map = new NonDestructiveMap<String, String>(new HashMap<String, String>());
		map.put("a", "1");
		try {
			// Only IllegalArgumentException is caught, so any other exception from the duplicate
			// put would end main.
			map.put("a", "2");
		} catch (IllegalArgumentException e) {
			System.out.println("NonDestructiveMap put of present key a refused: " + e + "; a is still " + map.get("a"));
		}

		final Set<String> set = new NonDestructiveSet<String>(new HashSet<String>());
		set.add("x");
		try {
			set.add("x");
		} catch (IllegalArgumentException e) {
			System.out.println("NonDestructiveSet add of present element x refused: " + e.getMessage());
		}
	}
}
