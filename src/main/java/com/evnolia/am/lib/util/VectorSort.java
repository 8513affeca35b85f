/*
 * Sorts a Vector in place by the order a Comparison gives: elements are copied into an array,
 * quicksorted there, and written back into the same positions. A compare result below zero places
 * the first argument earlier, above zero later.
 */
package com.evnolia.am.lib.util;

import java.util.Vector;

public class VectorSort
{
    public static void sort( Vector maThingSet
        ,Comparison maComparator ) {
        Object[] content = new Object[maThingSet.size()];
        maThingSet.copyInto(content);
        quicksort(content,maComparator,0,content.length-1);
        for (int i=0;i<content.length;++i) {
            maThingSet.setElementAt(content[i],i);
        }
    }

    private static void quicksort(Object[] content
        ,Comparison maComparator	
        ,int lo0
        ,int hi0) {
        int lo = lo0;
        int hi = hi0;
        // Empty and one-element ranges fall through, so an empty Vector is left untouched.
        if (hi0 > lo0) {
            // The middle element is the pivot; elements equal to it stop both scans and get
            // swapped, so equal elements may change order, e.g. two equal items are exchanged.
            Object mid = content[ (lo0 + hi0) / 2 ];
            while (lo <= hi) {
                while ((lo < hi0) && (maComparator.compare(content[lo],mid) < 0)) {
                    ++lo;
                }
                while ((hi > lo0) && (maComparator.compare(content[hi],mid) > 0)) {
                    --hi;
                }
                if (lo <= hi) {
                    Object t = content[lo];
                    content[lo] = content[hi];
                    content[hi] = t;
                    ++lo;
                    --hi;
                }
            }
            // After the scans hi is below lo; the left part lo0..hi and the right part lo..hi0 are
            // then sorted by recursion.
            if (lo0 < hi) {
                quicksort(content,maComparator,lo0,hi);
            }
            if (lo < hi0) {
                quicksort(content,maComparator,lo,hi0);
            }
        }
    }
}
