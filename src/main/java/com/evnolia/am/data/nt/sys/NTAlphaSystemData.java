/*
 * Sets up system counter processing for an NTAlphaNode by giving the base class its own value and
 * base counter databases and data object.
 */
package com.evnolia.am.data.nt.sys;

import com.evnolia.am.data.nt.NTCounterDataDB;
import com.evnolia.am.old_data.nt.NTAlphaNode;

public class NTAlphaSystemData 
    extends NTSystemData
{

    /**
     * Initializes the System Performance counters.
     */
    public NTAlphaSystemData(NTAlphaNode node)
    {
        super(node);

        ntSystemDB = new NTCounterDataDB(25, "SYSTEM VALUE");
        ntSystemDBBase = new NTCounterDataDB(1,"SYSTEM BASE");

        // The base class never assigns this, and processNTCounters and every getter read it, so it
        // must be set before any packet arrives.
        systemDataObj = new NTAlphaSystemDataObj();

        setNTCounterDBs(ntSystemDB, ntSystemDBBase);
    }

}
