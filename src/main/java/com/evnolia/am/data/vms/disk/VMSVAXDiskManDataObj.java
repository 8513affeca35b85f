/*
 * Builds a disk manager data object whose disk ID, IS and WAS volume summaries and saved volume
 * summary are all VAX variants.
 */
package com.evnolia.am.data.vms.disk;

import com.evnolia.am.data.vms.fs.VMSVAXSaveVolSumDataObj;
import com.evnolia.am.data.vms.fs.VMSVAXVolSumDataObj;
import com.evnolia.am.data.vms.fs.VMSVolSumDataObj;

/**
 *  VAX Implementation of VMSDiskManDataObj
 *  <br><br>
 *	@see com.evnolia.am.data.vms.disk.VMSDiskManDataObj
 *	@see com.evnolia.am.data.vms.disk.VMSVAXDiskManData
 **/
public class VMSVAXDiskManDataObj extends VMSDiskManDataObj {

	// constructors
	public VMSVAXDiskManDataObj () {
		super() ;
		this.diskIDDataObj = new VMSVAXDiskIDDataObj() ;
		// Two separate summary objects, so the IS and WAS entries never alias each other.
		VMSVolSumDataObj faData_A = new VMSVAXVolSumDataObj() ;
		VMSVolSumDataObj faData_B = new VMSVAXVolSumDataObj() ;
		this.saveVolSumDataObj = new VMSVAXSaveVolSumDataObj() ;
		// The base constructor leaves the vector empty, and insertElementAt throws for an index
		// past the size, so IS is inserted before WAS.
		this.vIsWasVolSum.insertElementAt( faData_A, IS ) ;
		this.vIsWasVolSum.insertElementAt( faData_B, WAS ) ;
		return ;
	}

}
