/*
 * Stores NT counters in a Hashtable keyed by the decimal string of each counter ID, so that ID 7
 * is stored under "7". A later put for the same ID replaces the earlier entry. Every method locks
 * the instance. The constructor's count serves only as the table's initial capacity.
 */
package com.evnolia.am.data.nt;

import com.evnolia.am.lib.LibParameters;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * NT counter data collection hashtable.
 */
public class NTCounterDataDB {

    private int numNTCounters;
    private String ntObjectName;
    private Hashtable ntDataHashTable = null;
    
    //Constructor
    public NTCounterDataDB(int numNTCounters, String ntObjectName) {
        this.numNTCounters = numNTCounters;
        this.ntObjectName = ntObjectName;
        ntDataHashTable = new Hashtable(numNTCounters);
    }
    
    //Inserts a NT counter
    public synchronized Object putNTCounter(NTCounterData ntCounterData) {
        // Returns the entry this put replaced, or null if the ID was new. If ntCounterData is
        // null, the resulting NullPointerException is caught, the failed put is reported only when
        // exception debugging is on, and null is returned.
        Object o=null;
        try {
            o = ntDataHashTable.put(
                Integer.toString(
                    ntCounterData.getCounterID()),ntCounterData);
        }
        catch (NullPointerException e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println(
                    "NTCounterDataDB - putNTCounter - NullPointerException");
            }
        }
        return (o);
    }
    
    //Gets a NT counter 
    public synchronized Object getNTCounter(int counterID) {
        Object o = null;
        try {
            // The ID is converted the same way as in putNTCounter, so the same int always finds
            // its entry. An absent ID gives null.
            o = ntDataHashTable.get(Integer.toString(counterID));
        }
        catch (NullPointerException e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println(
                    "NTCounterDataDB - getNTCounter - NullPointerException");
            }
        }
        return (o); 
    }

    //Returns true if NT counter is contained in hashtable, false otherwise
    public synchronized boolean containsNTCounter(int counterID) {
        // A null counter record cannot be stored, so a true result always means a stored
        // NTCounterData.
        return(ntDataHashTable.containsKey(Integer.toString(counterID)));
    }
    
    //Returns object containing all counters in database
    public synchronized Enumeration elements() {
        // The caller walks the enumeration after the lock is released.
        return(ntDataHashTable.elements());
    }
    
    //Displays NT counter database information
    public synchronized void print() {
        int iCounters = 0;
        NTCounterData ntCounterData;

        System.out.println("==================== BEGIN NT " + ntObjectName + 
                           " COUNTERS DATABASE ====================");
        // Counts the counters as it prints them, and prints the type in hex so that the type's
        // subfields can be read.
        Enumeration e = ntDataHashTable.elements();
        while (e.hasMoreElements()) {
            ++iCounters;
            ntCounterData = (NTCounterData) e.nextElement();
            System.out.println("CounterID = " + ntCounterData.getCounterID());
            System.out.println("CounterType = " +
                               Integer.toHexString(ntCounterData.getCounterType()));
            System.out.println("CounterLevel = " + ntCounterData.getCounterLevel());
            System.out.println("CounterSize = " + ntCounterData.getCounterSize());
            System.out.println("CounterValue = " +
                               Long.toString(ntCounterData.getCounterValue()));
            System.out.println();
        }
        System.out.println("TOTAL " + ntObjectName + " COUNTERS = " + iCounters);
        System.out.println("==================== END NT " + ntObjectName + 
                           " COUNTERS DATABASE ====================");
    }
}
