package com.evnolia.am.data.nt.sys;

/**
 * The NTIntelSystemDataObj holds system-wide
 * info specific to an Intel node.
 */
public class NTIntelSystemDataObj extends NTSystemDataObj 
{
	/**
	 * Adds no state or behaviour beyond NTSystemDataObj.
	 */
	public NTIntelSystemDataObj () {
		super ();
	}

}
