package com.evnolia.am.data.nt.sys;

/**
 * The NTAlphaSystemDataObj holds system-wide
 * info specific to an ALPHA node.
 */
public class NTAlphaSystemDataObj extends NTSystemDataObj 
{
	/**
	 * Adds no state or behaviour beyond NTSystemDataObj.
	 */
	public NTAlphaSystemDataObj () {
		super ();
	}

}
