/*
 * Defines processor counter index constants; the instance name is at index zero.
 */
package com.evnolia.am.data.nt.cpu;

public interface NTProcessorConstants {

	/**
	*  Processor counter indexes
	*/

	public static final int PROCESSOR_INSTANCE_NAME = 0;


}
