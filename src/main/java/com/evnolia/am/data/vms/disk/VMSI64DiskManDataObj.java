/*
 * Builds a disk manager data object whose disk ID, IS and WAS volume summaries and saved volume
 * summary are all I64 variants.
 */
package com.evnolia.am.data.vms.disk;

import com.evnolia.am.data.vms.fs.VMSI64SaveVolSumDataObj;
import com.evnolia.am.data.vms.fs.VMSI64VolSumDataObj;
import com.evnolia.am.data.vms.fs.VMSVolSumDataObj;

/**
 *  I64 Implementation of VMSDiskManDataObj
 *  <br><br>
 *	@see com.evnolia.am.data.vms.disk.VMSDiskManDataObj
 *	@see com.evnolia.am.data.vms.disk.VMSI64DiskManData
 **/
public class VMSI64DiskManDataObj extends VMSDiskManDataObj {

	// constructors
	public VMSI64DiskManDataObj () {
		super() ;
		this.diskIDDataObj = new VMSI64DiskIDDataObj() ;
		// Two separate summary objects, so the IS and WAS entries never alias each other.
		VMSVolSumDataObj faData_A = new VMSI64VolSumDataObj() ;
		VMSVolSumDataObj faData_B = new VMSI64VolSumDataObj() ;
		this.saveVolSumDataObj = new VMSI64SaveVolSumDataObj() ;
		// The base constructor leaves the vector empty, and insertElementAt throws for an index
		// past the size, so IS is inserted before WAS.
		this.vIsWasVolSum.insertElementAt( faData_A, IS ) ;
		this.vIsWasVolSum.insertElementAt( faData_B, WAS ) ;
		return ;
	}

}
