/*
 * Adds a node name and a remote station ID to the inherited destination MO and port.
 */
package com.evnolia.am.data.fix;

public class CluCircuitFixContext extends CluPortFixContext {
//----------------------------------------------------------------------------
//	Circuit alloc info for an MCT Recipient
	
	public String sNodeName;
	public long iRStationID;
	
	/**
	 * The destination MO is left out; port P, node N and station 7 give "Circuit fix: [P.N.7]".
	 */
	public String toString() {
		return new String( "Circuit fix: [" + 
			sPort + "." +
			sNodeName + "." + 
			iRStationID + "]" );
	}

	public CluCircuitFixContext(int destMO, String port, String node, long rs) {
		super(destMO, port);
		sNodeName = node;
		iRStationID = rs;
	}
}
