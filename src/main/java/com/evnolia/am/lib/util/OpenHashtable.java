package com.evnolia.am.lib.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 *	<p>
 *	Synchronized hashtable with chained buckets whose growth is open to
 *	subclasses: <code>wouldRehash</code> tells in advance whether adding
 *	entries would make the table grow, and <code>rehash</code> grows it on
 *	demand, so that <code>CautiousHashtable</code> can expand the table at a
 *	moment of its own choosing rather than in the middle of a <code>put</code>.
 *	Keys and values may not be null.
 *	</p>
 */
public class OpenHashtable {

	private static final int DEFAULT_CAPACITY = 11;
	private static final float DEFAULT_LOAD_FACTOR = 0.75f;

	/** One key/value pair, chained to the next pair of the same bucket. */
	private static class Entry {
		final int hash;
		final Object key;
		Object value;
		Entry next;

		Entry(int hash, Object key, Object value, Entry next) {
			this.hash = hash;
			this.key = key;
			this.value = value;
			this.next = next;
		}
	}

	private Entry[] table;
	private int count;
	private int threshold;
	private final float loadFactor;

	/** Constructs a new, empty hashtable with a default size and load factor.
	 */
	public OpenHashtable() {
		loadFactor = DEFAULT_LOAD_FACTOR;
		table = new Entry[DEFAULT_CAPACITY];
		threshold = (int) (DEFAULT_CAPACITY * loadFactor);
	}

	private int indexFor(int hash, int length) {
		return (hash & 0x7FFFFFFF) % length;
	}

	/** @return the number of entries */
	public synchronized int size() {
		return count;
	}

	/** @return the value stored under <code>key</code>, or null */
	public synchronized Object get(Object key) {
		int hash = key.hashCode();
		for (Entry e = table[indexFor(hash, table.length)]; e != null; e = e.next) {
			if ((e.hash == hash) && e.key.equals(key)) {
				return e.value;
			}
		}
		return null;
	}

	/** Store <code>value</code> under <code>key</code>; a new key first grows
	 *	the table if it already holds <code>threshold</code> entries.
	 *	@return the value previously stored under the key, or null
	 */
	public synchronized Object put(Object key, Object value) {
		if (value == null) {
			throw new NullPointerException();
		}
		int hash = key.hashCode();
		for (Entry e = table[indexFor(hash, table.length)]; e != null; e = e.next) {
			if ((e.hash == hash) && e.key.equals(key)) {
				Object old = e.value;
				e.value = value;
				return old;
			}
		}
		if (wouldRehash(1)) {
			rehash();
		}
		int index = indexFor(hash, table.length);
		table[index] = new Entry(hash, key, value, table[index]);
		count++;
		return null;
	}

	/** Remove the entry for <code>key</code>.
	 *	@return the value it held, or null if there was none
	 */
	public synchronized Object remove(Object key) {
		int hash = key.hashCode();
		int index = indexFor(hash, table.length);
		for (Entry e = table[index], prev = null; e != null; prev = e, e = e.next) {
			if ((e.hash == hash) && e.key.equals(key)) {
				if (prev != null) {
					prev.next = e.next;
				} else {
					table[index] = e.next;
				}
				count--;
				return e.value;
			}
		}
		return null;
	}

	/** @return an enumeration of the values, over the table as it is now */
	public synchronized Enumeration elements() {
		final Object[] values = new Object[count];
		int n = 0;
		for (int i = table.length - 1; i >= 0; i--) {
			for (Entry e = table[i]; e != null; e = e.next) {
				values[n++] = e.value;
			}
		}
		return new Enumeration() {
			private int next = 0;

			public boolean hasMoreElements() {
				return next < values.length;
			}

			public Object nextElement() {
				if (next >= values.length) {
					throw new NoSuchElementException("OpenHashtable enumeration");
				}
				return values[next++];
			}
		};
	}

	/** Tell whether putting <code>newEntries</code> new keys would grow the
	 *	table: true when the entries would pass the threshold of the present
	 *	capacity.
	 */
	protected synchronized boolean wouldRehash(int newEntries) {
		return (newEntries > 0) && (count + newEntries > threshold);
	}

	/** Grow the table to twice its capacity plus one and redistribute the
	 *	entries.  The new bucket array is allocated before anything changes, so
	 *	an OutOfMemoryError leaves the table as it was.
	 */
	protected synchronized void rehash() {
		Entry[] oldTable = table;
		int newCapacity = oldTable.length * 2 + 1;
		Entry[] newTable = new Entry[newCapacity];
		for (int i = oldTable.length - 1; i >= 0; i--) {
			Entry e = oldTable[i];
			while (e != null) {
				Entry next = e.next;
				int index = indexFor(e.hash, newCapacity);
				e.next = newTable[index];
				newTable[index] = e;
				e = next;
			}
		}
		table = newTable;
		threshold = (int) (newCapacity * loadFactor);
	}
}
