package com.evnolia.am.data.fix;

public class CluVCFixContext extends CluFixContext {
//--------------------------------------------------------------------------------------------------------------
//	Virtual circuit alloc info for a VC remote MCT Recipient

	public String sNodeName;
	public int iVCHint;
	
	public String toString() {
		return new String( "VC fix: [" + sNodeName + "." + iVCHint + "]" );
	}

	public CluVCFixContext(String node, int hint) {
		super();
		// trim() throws NullPointerException on a null node name and drops surrounding blanks
		// before the name is stored and printed.
		sNodeName = node.trim();
		iVCHint = hint;
	}
}
