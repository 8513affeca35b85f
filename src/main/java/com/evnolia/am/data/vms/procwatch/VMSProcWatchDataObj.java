package com.evnolia.am.data.vms.procwatch;

import com.evnolia.am.data.vms.VMSNode;

import java.util.Vector;

/**
 * Will hold info about specific process that the user wants to monitor
 */

public class VMSProcWatchDataObj {
	public String sProcessName = null;
    public String sNodeName = null;
    public VMSNode aNode = null;
    public long lResourceTag = -1;

    public final static int PROCWATCH_PROCESS_FOUND   = 1;
    public final static int PROCWATCH_PROCESS_NOT_FOUND = 2;

    // initially every process is treated as found
    private int ourProcessState = PROCWATCH_PROCESS_FOUND;

    // value for the system time when process appeared/disappeared
    private     long iWhenFound = 0,
                     iWhenFoundPlus10 = 0;  // end of the period after a process came back

    // Keep track if this matters to the collection of procwatch data or not.
   	public boolean bProcWatchBeenQueried = false;

   	public boolean bEventActive = false;


    /**
     * fsNode must not be null, because its node name is read immediately.
     */
    public VMSProcWatchDataObj(String fsProcessName, VMSNode fsNode, long flResourceTag) {
    	aNode = fsNode;
    	sProcessName = fsProcessName;
    	sNodeName = aNode.sNodeName;
    	lResourceTag = flResourceTag;
	}


	/**
	 * Returns the process name while it is missing. Returns "" when the process is present or has
	 * not yet been written into a collector packet. A return after being missing starts a 60000 ms
	 * (60 s) window.
	 */
	public String checkProcWatchEvent ( Vector fsReturnedProcessNames ) {

        if (! bProcWatchBeenQueried) {
			return "";
		}

        if (isProcNameInVector(fsReturnedProcessNames)) {
            if (PROCWATCH_PROCESS_NOT_FOUND == ourProcessState) {
                //if process came back, they must wait a minute till further disturbed
                ourProcessState = PROCWATCH_PROCESS_FOUND;
                iWhenFoundPlus10 = System.currentTimeMillis() + 60000L;
            }
			return "";
        }
        ourProcessState = PROCWATCH_PROCESS_NOT_FOUND;

        return sProcessName;
    }


	public boolean isProcNameInVector (Vector fsProcessNames)
    {
        boolean bResult = false;
        int     iListCount = 0;
        int     i = 0;

        iListCount = fsProcessNames.size();

        for (i=0;i<iListCount;i++)
        {
            // The comparison is exact and case sensitive. A null entry never matches.
            if (sProcessName.equals(((String)fsProcessNames.elementAt(i))))
            {
                bResult = true;
                break;
            }

        }
        return bResult;

    }


    /**
     * While inside the window after a return, yields the process name. Once the window has passed,
     * it yields "" and clears the window. It also yields "" while missing or when no window is
     * set.
     */
    public String checkProcWatchFound()
    {
        if (( PROCWATCH_PROCESS_NOT_FOUND != ourProcessState ) &&
                                                    ( 0 != iWhenFoundPlus10 ))
        {
            if (System.currentTimeMillis() > iWhenFoundPlus10)
            {
                iWhenFoundPlus10 = 0;
                return ("");
            }
            else
            {
                return (sProcessName);
                // still within the period after the process came back
            }

        }
        else
        {
            return ("");
        }

    }

}
