package com.evnolia.am.data.nt.cpu;

/**********************************************************************
*
* <p>NTAlphaProcessorDataObj: Object to hold data for a single instance of
*    a Counter
*    <b>NOTE:</b>  See docs for <b>NTCounterDataDB</b> & <b>NTCounterData</b></p>
* to understand data store of counts
**********************************************************************/
public class NTAlphaProcessorDataObj extends NTProcessorDataObj {

	/**********************************************************************
	* <b>NTAlphaProcessorDataObj()</b> - Create an NTAlphaProcessorDataObj
	* @param	instanceName <b>String</b>: instance name
	**************************************************************/
	public NTAlphaProcessorDataObj(String instanceName) {
		// Adds no state. It gives Alpha instances their own type and hands the instance name to
		// NTProcessorDataObj.
		super(instanceName);
	}
}
