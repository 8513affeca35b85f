/*
 * Stores saved NT instance objects in a Hashtable keyed by instance name, with synchronized put,
 * get, lookup, removal and enumeration. numInstances only sets the table's initial capacity, and
 * the instanceName field is used only in the print() banners.
 */
package com.evnolia.am.data.nt;

import com.evnolia.am.lib.LibParameters;

import java.util.Enumeration;
import java.util.Hashtable;

public class NTSaveDataDB
  {
  private int           numInstances;
  private String        instanceName;

/*******************************************************
**    NT instance database
*******************************************************/
  private Hashtable ntInstHashTable = null;

  public NTSaveDataDB (int numInstances, String instanceName)
    {
    this.numInstances = numInstances;
    this.instanceName = instanceName;
    ntInstHashTable = new Hashtable(numInstances);
    }

  /**
   * The parameter shadows the instanceName field. Hashtable rejects a null key or value with
   * NullPointerException, which is caught here so null is returned, as it is for a new key;
   * otherwise the replaced object comes back.
   */
  public synchronized Object putInstance(String instanceName, Object instance)
    {
    Object        o = null;

    try
      { o = ntInstHashTable.put(instanceName, instance); }
    catch (NullPointerException npe)
      { if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("NTSaveDataDB - putInstance - NullPointerException"); }

    return o;
    }

  public synchronized Object getInstance(String instanceName)
    {
    Object        o = null;

    try
      { o = ntInstHashTable.get(instanceName); }
    catch (NullPointerException npe)
      { if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        System.out.println("NTSaveDataDB - getInstance - NullPointerException"); }

    return o;
    }

  /**
   * Unlike put and get, a null name here reaches Hashtable and its NullPointerException goes to
   * the caller.
   */
  public synchronized boolean containsInstance (String instanceName)
    { return ntInstHashTable.containsKey (instanceName); }

  /**
   * Not synchronized, unlike the other methods; Hashtable.size() takes the table's own lock.
   */
  public int getInstances()
    { return ntInstHashTable.size(); }

  public synchronized Enumeration instanceElements()
    { return ntInstHashTable.elements(); }

  public synchronized Enumeration instanceKeys()
    { return ntInstHashTable.keys(); }

  public synchronized void removeInstance(String instanceName)
    { ntInstHashTable.remove(instanceName); }

  public synchronized void removeAllInstances()
    { ntInstHashTable.clear(); }

/*******************************************************
**  Print
**  Prints the running instance count, for debug purposes
*******************************************************/
  public synchronized void print()
    {
    System.out.println("==================== BEGIN NT " + this.instanceName + " SAVE DATABASE ====================");

    int                   iInstances = 0;
    Enumeration           instKey = ntInstHashTable.keys();

    // The running count is printed after each key, so the last count line shows the total; an
    // empty table prints only the two banners.
    while( instKey.hasMoreElements() )
      {

      iInstances++;
      instKey.nextElement();

      System.out.println("TOTAL INSTANCES = " + iInstances);
      }

    System.out.println("==================== END NT " + this.instanceName + " SAVE DATABASE ====================");
    }

  } // class NTSaveDataDB

// end of file
