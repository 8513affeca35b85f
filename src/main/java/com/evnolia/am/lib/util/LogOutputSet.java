package com.evnolia.am.lib.util;

import java.util.Vector;

/**
 *
 * Class to contain a Set of Strings to be written to an Output Log
 *
 * This allows the set of Strings to be built and then as a entity written all together to a file.
 * The logging portion of this class is capable of being synchronized in the OutputLogger
 */
public class LogOutputSet {

    Vector aStringSet;          //!< Vector accumulating the output
    /**
     * Stays INV_VALUE until startStringRetrival; getNextString throws Error before then.
     */
    int zStringSetSub;  //!< Subscript used to write (iterate through  aStringSet) the Strings to the file

    static final int INV_VALUE = -1;    //!< Ininitialzation value of zStringSetSub

    /**
    Default constructor which initializes the initial size of the Vector
     */
    public LogOutputSet() {
        this(10);
    }

    /**
    Constructor which initializes the initial size of the Vector
     */
    public LogOutputSet(int mInitialSize) {
        // Capacity grows in steps of 10.
        aStringSet = new Vector(mInitialSize, 10);
        zStringSetSub = INV_VALUE;
    }

    /**
     * Add a Collection of Strings to the set to be written
     *
     * @param s String[] - String array compromising a collection to be added
     */
    public void addString(String[] s) {
        if (s != null) {
            for (int i = 0; i < s.length; i++) {
                // A null array is ignored, but null elements are stored. A null element makes
                // getNextString look like the end of the set.
                addString(s[i]);
            }
        }
    }

    /**
     * Add a String to the set to be written
     *
     * @param s String - String to be separately added as an element to the set
     */
    public void addString(String s) {
        aStringSet.add(s);
    }

    /**
     * Add a String to the set to be written
     *
     * @param s String - String to be separately added as an element to the set
     *  @param i int - position into which the String should be incerted
     */
   public void addStringAt(String s, int i) {
       // ensureCapacity does not change size, so i must be between 0 and size() or insertElementAt
       // throws.
       aStringSet.ensureCapacity(i);
        aStringSet.insertElementAt(s, i);
    }

    /**
     * Clear/remove all existing elements from the collection of Strings
     * Reset the String subscript for retreival to INV_VALUE
     */
    public void clear() {
        aStringSet.clear();
        // Any retrieval in progress must be restarted with startStringRetrival.
        zStringSetSub = INV_VALUE;
    }

    /**
     * Returns the next string stored in the set
     *
     * @return String - the next String or null
     */
    public String getNextString() {
        String s = null;
        if (zStringSetSub == INV_VALUE) {
            throw new Error("LogOutputSet - getNextString() before setStringRetrieval()");
        }
        // Returns null once past the last element; the cursor stays there.
        if (zStringSetSub < aStringSet.size()) {
            s = (String) aStringSet.elementAt(zStringSetSub++);
        }
        return s;
    }

    /**
     * Return the number of Strings in this set
     *
     * @return int - the number of strings in the set
     */
    public int size() {
        return aStringSet.size();
    }

    /**
     * Set the Set to Beginning  for retrieval accessed to the first
     * string in the collection
     */
    public void startStringRetrival() {
        zStringSetSub = 0;
    }
}
