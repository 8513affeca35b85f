/*
 * Intel per-disk holder that adds nothing to NTPhysicalDiskDataObj.
 */
package com.evnolia.am.data.nt.pdisk;

public class NTIntelPhysicalDiskDataObj extends NTPhysicalDiskDataObj {
	
	public NTIntelPhysicalDiskDataObj( String instanceName ) {
		super(instanceName);
	}
	
}
