package com.evnolia.am.data.fix;

//----------------------------------------------------------------------------
//    M C T   C o n t e x t   C l a s s e s 
//----------------------------------------------------------------------------

public class CluAdapterFixContext extends CluFixContext {
//----------------------------------------------------------------------------
//	LAN Adapter-forwarder - alloc info for a LAN Adapter MCT Recipient
	
	public String sAdapter;
	public int iHint;
	
	/**
	 * Format is "LAN Device fix: [adapter.hint]"; iDestMO is not shown.
	 */
	public String toString() {
		return new String( "LAN Device fix: [" + sAdapter + "." + iHint + "]" );
	}

	/**
	 * Uses the no-argument base constructor, so iDestMO stays 0.
	 */
	public CluAdapterFixContext(String adapter, int hint) {
		super();
		sAdapter = adapter;
		iHint = hint;
	}
}
