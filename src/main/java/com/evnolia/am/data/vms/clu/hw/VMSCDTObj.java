/*
 * Pairs a current (IS) and a previous (WAS) CDT summary record with a save object, and keeps both
 * records in a two-slot Vector indexed by the IS and WAS constants. Its PB, CDT and text form all
 * read from the IS record only.
 */
package com.evnolia.am.data.vms.clu.hw;

import com.evnolia.am.data.IDataConstants;

import java.util.Vector;

public class VMSCDTObj {

    public Vector vIsWasCDTSum = null;
    public VMSCDTSumDataObj isCDTSumDataObj = null;
    public VMSCDTSumDataObj wasCDTSumDataObj = null;
    public VMSSaveCDTSumDataObj saveCDTSumDataObj = null;
    
    public VMSCDTObj() {
	vIsWasCDTSum = new Vector(2);
	isCDTSumDataObj = new VMSCDTSumDataObj();
	wasCDTSumDataObj = new VMSCDTSumDataObj();
	saveCDTSumDataObj = new VMSSaveCDTSumDataObj();
	
	// insertElementAt throws if the index is greater than the Vector's current size, so the IS and
	// WAS constants must fit this insertion order.
	vIsWasCDTSum.insertElementAt(isCDTSumDataObj, IDataConstants.IS);
	vIsWasCDTSum.insertElementAt(wasCDTSumDataObj, IDataConstants.WAS);
    }
    
    public int getPB() {
	return isCDTSumDataObj.getPB();
    }
    
    public int getCDT() {
	return isCDTSumDataObj.getCDT();
    }
    public String toString() {
	return "VMSCDTObj [PB=" + Integer.toHexString( isCDTSumDataObj.getPB()).toUpperCase()
			+", CDT=" + Integer.toHexString(isCDTSumDataObj.getCDT()).toUpperCase()
			+", State=" + isCDTSumDataObj.iState + "/" + isCDTSumDataObj.iBlkState
			+", LProc=" + isCDTSumDataObj.sLProcNam
			+", RProc=" + isCDTSumDataObj.sRProcNam
			+", Sent/Rcvd=" + isCDTSumDataObj.iMsgSent + "/" + isCDTSumDataObj.iMsgRcvd
			+"]";
    }
}
