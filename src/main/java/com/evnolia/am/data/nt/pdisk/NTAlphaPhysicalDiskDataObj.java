/*
 * Alpha per-disk holder that adds nothing to NTPhysicalDiskDataObj.
 */
package com.evnolia.am.data.nt.pdisk;

public class NTAlphaPhysicalDiskDataObj extends NTPhysicalDiskDataObj {
	
	public NTAlphaPhysicalDiskDataObj( String instanceName ) {
		super(instanceName);
	}
	
}
