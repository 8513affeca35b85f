/*
 * Builds a disk manager data object whose disk ID, IS and WAS volume summaries and saved volume
 * summary are all Alpha variants.
 */
package com.evnolia.am.data.vms.disk;

import com.evnolia.am.data.vms.fs.VMSAlphaSaveVolSumDataObj;
import com.evnolia.am.data.vms.fs.VMSAlphaVolSumDataObj;
import com.evnolia.am.data.vms.fs.VMSVolSumDataObj;

/**
 *  Alpha Implementation of VMSDiskManDataObj
 *  <br><br>
 *	@see com.evnolia.am.data.vms.disk.VMSDiskManDataObj
 *	@see com.evnolia.am.data.vms.disk.VMSAlphaDiskManData
 **/
public class VMSAlphaDiskManDataObj extends VMSDiskManDataObj {

	// constructors
	public VMSAlphaDiskManDataObj () {
		super() ;
		this.diskIDDataObj = new VMSAlphaDiskIDDataObj() ;
		// Two separate summary objects are made so the IS and WAS entries never share state.
		VMSVolSumDataObj faData_A = new VMSAlphaVolSumDataObj() ;
		VMSVolSumDataObj faData_B = new VMSAlphaVolSumDataObj() ;
		this.saveVolSumDataObj = new VMSAlphaSaveVolSumDataObj() ;
		// The base constructor leaves the vector empty, and insertElementAt throws when the index
		// exceeds the current size, so the IS slot is filled before WAS.
		this.vIsWasVolSum.insertElementAt( faData_A, IS ) ;
		this.vIsWasVolSum.insertElementAt( faData_B, WAS ) ;
		return ;
	}

}
