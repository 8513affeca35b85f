/*
 * Declares one constant, LOGICAL_DISK_INSTANCE_NAME, equal to zero.
 */
package com.evnolia.am.data.nt.ldisk;

public interface NTLogicalDiskConstants
{
	public int LOGICAL_DISK_INSTANCE_NAME		=  0;

}
