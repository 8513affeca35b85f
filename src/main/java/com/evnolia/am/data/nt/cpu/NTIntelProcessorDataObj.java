package com.evnolia.am.data.nt.cpu;

/**********************************************************************
*
* <p>NTIntelProcessorDataObj: Object to hold data for a single instance of
*    a Counter
*    <b>NOTE:</b>  See docs for <b>NTCounterDataDB</b> & <b>NTCounterData</b></p>
* to understand data store of counts
**********************************************************************/
public class NTIntelProcessorDataObj extends NTProcessorDataObj {

	/**********************************************************************
	* <b>NTIntelProcessorDataObj()</b> - Create an NTIntelProcessorDataObj
	* @param	instanceName <b>String</b>: instance name
	**************************************************************/
	public NTIntelProcessorDataObj(String instanceName) {
		// Adds no state. It gives Intel instances their own type and hands the instance name to
		// NTProcessorDataObj.
		super(instanceName);
	}
}
