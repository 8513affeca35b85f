package com.evnolia.am.data.vms.fs;

/**
 * This class contains all volume summary data I am storing currently.
 * <br>This object is implemented to support the I64 variant.
 */
public class VMSI64VolSumDataObj extends VMSVolSumDataObj {

	// Inherit everything from the super class

}
