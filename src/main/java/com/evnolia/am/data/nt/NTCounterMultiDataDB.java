/*
 * Stores NT counters for named instances in two levels: an outer Hashtable maps an instance name
 * to an inner Hashtable. The inner table maps the decimal string of a counter ID to its
 * NTCounterData. putNTCounter creates the inner table on the first counter for a name, and the
 * lookups return null or false for an unknown name. Every method except getInstances locks the
 * instance.
 */
package com.evnolia.am.data.nt;

import com.evnolia.am.lib.LibParameters;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * NT multiple instance counter data collection hashtable.
 */
public class NTCounterMultiDataDB {

    private int numNTCounters;
    private String ntObjectName;
    private Hashtable ntInstHashTable = null;

    public NTCounterMultiDataDB(int numNTCounters, String ntObjectName) {
        this.numNTCounters = numNTCounters;
        this.ntObjectName = ntObjectName;
        // numNTCounters sizes this outer table and also each inner table created in putNTCounter.
        ntInstHashTable = new Hashtable(numNTCounters);
    }

    public synchronized Object putInstance(String instanceName, Hashtable instance) {
        Object o = null;

        try {
            // Replaces the whole inner table for the name and returns the previous one, or null. A
            // null name or table throws inside the try, which makes this return null.
            o = ntInstHashTable.put(instanceName, instance);
        }
        catch (NullPointerException e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println(
                    "NTCounterMultiDataDB - putInstance - NullPointerException");
            }
        }
        return (o);
    }

    public synchronized Object getInstance(String instanceName) {
        Object o = null;
        
        try {
            // Returns the inner table for the name, or null if the name is unknown. A null name is
            // caught and also gives null.
            o = ntInstHashTable.get(instanceName);
        }
        catch (NullPointerException e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println(
                    "NTCounterMultiDataDB - getInstance - NullPointerException");
            }
        }
        return (o); 
    }

    public synchronized boolean containsInstance(String instanceName) {
        // A null name is not caught here. The callers in this class make this call inside their
        // own try blocks.
        return(ntInstHashTable.containsKey(instanceName));
    }

    public synchronized Object putNTCounter(String instanceName, 
                                            NTCounterData ntCounterData) {
        Object o = null;
        
        try {
            // Example: the first counter 12 for "disk0" creates a table holding "12" and files it
            // under "disk0". A later counter 12 for "disk0" replaces that entry, while counter 12
            // for "disk1" goes into a separate table.
            if (containsInstance(instanceName)) {
                Hashtable ntDataHashTable = 
                    (Hashtable) ntInstHashTable.get(instanceName);
                
                // Returns the counter previously stored under this ID for this instance, or null
                // if there was none.
                o = ntDataHashTable.put(Integer.toString(ntCounterData.getCounterID()),
                                        ntCounterData);
            } else {
                Hashtable ntDataHashTable = new Hashtable(numNTCounters);
                o = ntDataHashTable.put(Integer.toString(ntCounterData.getCounterID()),
                                        ntCounterData);
                // The inner table is filed only after its first counter is in it.
                ntInstHashTable.put(instanceName, ntDataHashTable);
            }
        }
        catch (NullPointerException e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println(
                    "NTCounterMultiDataDB - putNTCounter - NullPointerException");
            }
        }
        return (o);
    }
    
    public synchronized Object getNTCounter(String instanceName, int counterID) {
        Object o = null;

        try {
            // An unknown instance name skips the lookup and returns null.
            if (containsInstance(instanceName)) {
                Hashtable ntDataHashTable = 
                    (Hashtable) ntInstHashTable.get(instanceName);
                
                o = ntDataHashTable.get(Integer.toString(counterID));
            }
        }
        catch (NullPointerException e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println(
                    "NTCounterMultiDataDB - getNTCounter - NullPointerException");
            }
        }
        return (o); 
    }
    
    public synchronized boolean containsNTCounter(String instanceName, int counterID) {
        try {
            // Both an unknown instance and an unknown ID give false. A null name is caught below
            // and also gives false.
            if (!(containsInstance(instanceName))) {
                return(false);
            }
            Hashtable ntDataHashTable = 
                (Hashtable) ntInstHashTable.get(instanceName);
            return(ntDataHashTable.containsKey(Integer.toString(counterID)));
        }
        catch (NullPointerException e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println(
                    "NTCounterMultiDataDB - getNTCounter - NullPointerException");
            }
        }
        return(false);
    }
    
    public int getInstances() {
        // Counts instance names, not counters.
        return(ntInstHashTable.size());
    }
    
    public synchronized Enumeration instanceKeys() {
        return(ntInstHashTable.keys());
    }
    
    public synchronized Enumeration counterElements(String instanceName) {
        // The name must already be stored, because getInstance returns null for an unknown name
        // and elements() is then called on that null.
        Hashtable hashtable = (Hashtable) getInstance(instanceName);
        return(hashtable.elements());
    }
    
    public synchronized void print() {
        int iInstances = 0;
        String instanceName;
        Hashtable instance;
        NTCounterData ntCounterData;

        System.out.println("==================== BEGIN NT " + ntObjectName + 
                           " COUNTERS DATABASE ====================");
        Enumeration instKey = ntInstHashTable.keys();
        
        // Each instance gets its own counter total. The instance total printed after each instance
        // is the running count so far.
        while (instKey.hasMoreElements()) {
            ++iInstances;
            int iCounters = 0;
            instanceName = (String) instKey.nextElement();
            instance = (Hashtable) ntInstHashTable.get(instanceName);
            System.out.println("==================== BEGIN INSTANCE " + instanceName + 
                               " ====================");
            
            Enumeration e = instance.elements();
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
            System.out.println();
            System.out.println("TOTAL " + ntObjectName + 
                               " COUNTERS = " + iCounters);
            System.out.println("TOTAL INSTANCES = " + iInstances);
        }
        System.out.println("==================== END NT " + ntObjectName + 
                           " COUNTERS DATABASE ====================");
    }
}
