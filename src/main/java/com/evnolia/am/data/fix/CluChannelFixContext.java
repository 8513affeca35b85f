/*
 * Adds a bus device, a remote device and a channel hint to the inherited node name and VC hint.
 */
package com.evnolia.am.data.fix;

public class CluChannelFixContext extends CluVCFixContext {
//----------------------------------------------------------------------------
//	Channel alloc info for an MCT Recipient
	
	public String sBusDev;
	public String sRmtDev;
	public int iChHint;
	
	/**
	 * Example: node A, VC hint 2, bus B, remote R and hint 5 give "Channel fix: [[A.2].B.R.5]".
	 */
	public String toString() {
		return new String( "Channel fix: [[" + 
			sNodeName + "." + iVCHint + "]." + 
			sBusDev + "." + sRmtDev + "." + iChHint + "]" );
	}

	public CluChannelFixContext(String nodeName, int vcHint, String bus, String rmt, int chHint) {
		super(nodeName, vcHint);
		sBusDev = bus;
		sRmtDev = rmt;
		iChHint = chHint;
	}
}
