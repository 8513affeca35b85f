package com.evnolia.am.data.fix;

public class CluPortFixContext extends CluFixContext {
//----------------------------------------------------------------------------
//	Port-forwarder alloc info for a Port MCT Recipient
	
	public String sPort;
	
	/**
	 * Shows only the port; iDestMO is left out.
	 */
	public String toString() {
		return new String( "Port fix: [" + sPort + "]" );
	}

	public CluPortFixContext(int destMO, String port) {
		super(destMO);
		sPort = port;
	}
}
