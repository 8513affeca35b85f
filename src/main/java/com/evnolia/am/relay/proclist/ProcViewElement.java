/*
 * Holds the process identifier and name shared by the CPU, IO and memory row types; their
 * constructors all chain to the two-argument constructor here.
 */
package com.evnolia.am.relay.proclist;

import com.evnolia.am.relay.BurstElement;

public class ProcViewElement extends BurstElement
{
    public int zEPID;
    public String aProcessName;

    public ProcViewElement()
    {
	super();
    } // default ctor

    public ProcViewElement(int mzEPID, String maProcessName)
    {
	super(ProcViewBurst.PVB_PROC_CPU_KIND);
	zEPID = mzEPID;
	aProcessName = maProcessName;
    } // ctor

} // class ProcViewElement
