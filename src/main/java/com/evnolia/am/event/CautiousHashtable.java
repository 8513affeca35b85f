package com.evnolia.am.event;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.OpenHashtable;

/**
 * Hashtable whose inserts and expansion survive running out of memory.
 */
class CautiousHashtable extends OpenHashtable
{
    /**
     * Put an entry, returning any OutOfMemoryError instead of
     * throwing it.
    */
public
Throwable putOrOOME(Object key, Object value)
{
    OutOfMemoryError localOOME;

    localOOME = null;
    // Returns null when the put succeeded.
    try
    {
        put(key, value);
    }
    catch(OutOfMemoryError localOOME_1)
    {
        localOOME = localOOME_1;
    }
    return localOOME;
}

/**
 * Make room for the given number of new entries, rehashing now
 * if needed.  Returns false if the table couldn't be expanded.
 */
public
boolean readyForNewEntries(int plusSize)
{
    boolean expandWentOK;

    // Rehashing here, before the insert, lets a later put() go ahead without growing. On
    // OutOfMemoryError the table keeps its current size and false is returned.
    expandWentOK = (! wouldRehash(plusSize));
    if(! expandWentOK)
    {
        try
        {
             rehash();
             expandWentOK = true;
        }
        catch(OutOfMemoryError e)
        {
        }  // stay at current size
    }
    if(
          (! expandWentOK) &&
          LibParameters.get_EXCEPTION_DEBUG_FLG()
      )
    {
        System.out.println("CautiousHashtable.rFNE() -- couldn't expand!");
    }
    return expandWentOK;
}
}
