/*
 * Fills the parent's vIsWasData with two new VAX modes objects at indices IS and WAS, then sets a
 * VAX save-modes object in saveCPUModesDataObj.
 */
package com.evnolia.am.data.vms.cpu;

public class VMSVAXCPUManDataObj extends VMSCPUManDataObj
{
	public VMSVAXCPUManDataObj()
	{
		isCPUModesDataObj = new VMSVAXCPUModesDataObj();
		wasCPUModesDataObj = new VMSVAXCPUModesDataObj();
		vIsWasData.insertElementAt(isCPUModesDataObj, IS);
		vIsWasData.insertElementAt(wasCPUModesDataObj, WAS);
		saveCPUModesDataObj = new VMSVAXSaveCPUModesDataObj();
 	}

}
