/*
 * Checks the rehash forecast and the early growth of CautiousHashtable, and that entries stay
 * reachable through many rehashes and removals. Keys that collide on purpose make buckets hold
 * chains, so lookups must rely on equals.
 */
package com.evnolia.am.lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** The rehash rule that EventDistributor's global event list rests on. */
public class CautiousHashtableTest {

  /** A key whose hash is chosen, so that many keys share a bucket. */
  private static final class Key {
    final int id;
    Key(int id) { this.id = id; }
    /**
     * With id % 3, keys 0, 3 and 6 all hash to 0, so each bucket holds a chain of several keys.
     */
    @Override public int hashCode() { return id % 3; }
    @Override public boolean equals(Object o) { return (o instanceof Key) && ((Key) o).id == id; }
  }

  @Test
  public void wouldRehashAnswersForTheEntriesThatPassTheThreshold() {
    CautiousHashtable table = new CautiousHashtable();
    // default capacity 11, load factor 0.75: the table holds 8 entries before it grows
    for (int i = 0; i < 7; i++) {
      table.put(new Key(i), "v" + i);
    }
    // At 7 entries, 1 more makes 8, which still fits, and 2 more makes 9, which passes the limit.
    // Adding 0 entries never needs a rehash.
    assertFalse(table.wouldRehash(1));
    assertTrue(table.wouldRehash(2));
    assertFalse(table.wouldRehash(0));
    table.put(new Key(7), "v7");
    assertTrue(table.wouldRehash(1));
  }

  @Test
  public void readyForNewEntriesGrowsAheadSoTheNextPutDoesNot() {
    CautiousHashtable table = new CautiousHashtable();
    for (int i = 0; i < 8; i++) {
      // The readiness check comes before each putOrOOME. A null result means the key was new.
      assertTrue(table.readyForNewEntries(1));
      assertNull(table.putOrOOME(new Key(i), "v" + i));
    }
    assertTrue(table.wouldRehash(1));
    // At 8 entries, readyForNewEntries grows the table now, so the forecast for one more entry
    // turns false.
    assertTrue(table.readyForNewEntries(1));
    assertFalse(table.wouldRehash(1));
    // an existing key is replaced, not added
    assertNull(table.putOrOOME(new Key(3), "new"));
    assertEquals(8, table.size());
  }

  @Test
  public void entriesSurviveRehashAndRemoval() {
    CautiousHashtable table = new CautiousHashtable();
    // 100 puts with only three hash values force several rehashes over long chains.
    for (int i = 0; i < 100; i++) {
      table.put(new Key(i), Integer.valueOf(i));
    }
    for (int i = 0; i < 100; i += 2) {
      assertEquals(Integer.valueOf(i), table.remove(new Key(i)));
    }
    // Removing a key that is already gone returns null.
    assertNull(table.remove(new Key(0)));
    assertEquals(50, table.size());
    assertEquals(Integer.valueOf(51), table.get(new Key(51)));
    assertNull(table.get(new Key(50)));
    Set<Object> seen = new HashSet<Object>();
    // elements enumerates values, so the set should hold the 50 odd integers.
    for (Enumeration e = table.elements(); e.hasMoreElements();) {
      seen.add(e.nextElement());
    }
    assertEquals(50, seen.size());
    assertTrue(seen.contains(Integer.valueOf(99)));
  }
}
