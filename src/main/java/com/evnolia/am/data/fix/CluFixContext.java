package com.evnolia.am.data.fix;

public abstract class CluFixContext {
//----------------------------------------------------------------------------
//	CluFixContext - base for a hierarchy of MCT routing recipient descriptors
	
	public int iDestMO;
		
	/**
	 * Leaves iDestMO at 0 for recipients built without a destination.
	 */
	public CluFixContext() {
		super();
	}

	public CluFixContext(int mo) {
		super();
		iDestMO = mo;
	}
}
