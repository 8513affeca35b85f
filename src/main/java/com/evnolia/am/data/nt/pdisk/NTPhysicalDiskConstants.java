/*
 * Declares one shared integer constant used for physical disk instance names.
 */
package com.evnolia.am.data.nt.pdisk;

public interface NTPhysicalDiskConstants
{
	public static final int PHYSICAL_DISK_INSTANCE_NAME = 0;
}
