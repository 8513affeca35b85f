package com.evnolia.am.lib.util;

/**
* Comparison is used to compare two items, e.g. by sorting routines.
*/
public interface Comparison {
  /**
  * Compare two objects.
  * @param o1 first object to compare
  * @param o2 second object to compare
  * @return result of the comparison
  */
  public int compare (Object o1, Object o2);
}
