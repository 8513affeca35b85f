/*
 * Pairs a fix proxy with the FID data object it resolves, so VMSFIDData can queue requests and
 * find them by object identity.
 */
package com.evnolia.am.old_data.vms.fs;

import com.evnolia.am.data.fix.VMSFixProcessObj;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;

class VMSFIDDataRequestContext
{
	ContentProxy aFixProxy;
	VMSFIDDataObj aVMSFIDDataObj;
	
	public VMSFIDDataRequestContext(ContentProxy maFixProxy, VMSFIDDataObj maVMSFIDDataObj)
	{
		aFixProxy 	= maFixProxy;
		aVMSFIDDataObj	= maVMSFIDDataObj;
	}
	
	/**
	 * Clears both references, so VMSFIDData must dispose the process object through
	 * getFixProcessObj before calling this.
	 */
	public void dispose()
	{
		aFixProxy = null;
		aVMSFIDDataObj = null;
	}
	
	public VMSFixProcessObj getFixProcessObj()
	{
		return (VMSFixProcessObj)ContentBroker.getRawLocal(aFixProxy);
	}
	
	public ContentProxy getFixProxy()
	{
		return aFixProxy;
	}
	
	public VMSFIDDataObj getVMSFIDDataObj()
	{
		return aVMSFIDDataObj;
	}
}
