/*
 * Carries the volume details gathered for one named instance: path, volume and file system names,
 * serial number, maximum file name length and a flag word, each written by a setter and read back
 * by its getter, with string fields null until set.
 */
package com.evnolia.am.data.nt.dkinf;

import com.evnolia.am.data.nt.NTBaseDataObj;

public class NTDiskInfoDataObj extends NTBaseDataObj
{
	// ---- instance variables
	private String instanceName;
	private long timestamp, prevTimestamp, timeInterval;		// timestamps

    public  boolean bFilterFlg; // Set to true by default

	// ---- disk info data
	private String pathName;
	private String volumeName;
	private String fileSystemName;
	/**
	 * Held as a signed int, so serial numbers above 0x7FFFFFFF read back negative.
	 */
	private int serialNumber;
	private int maxFileNameLength;
	/**
	 * Bit set of NTDiskInfoConstants masks; zero until setFileSystemFlags is called.
	 */
	private int fileSystemFlags;

	public NTDiskInfoDataObj(String instName)
	{
		instanceName = instName;
        bFilterFlg = true;
	}

	public String getInstanceName()
	{
		return(instanceName);
	}

	public String getPathName()
	{
		return(this.pathName);
	}
	public void setPathName(String pathName)
	{
		this.pathName = pathName;
	}

	public String getVolumeName()
	{
		return(this.volumeName);
	}
	public void setVolumeName(String volumeName)
	{
		this.volumeName = volumeName;
	}

	public String getFileSystemName()
	{
		return(this.fileSystemName);
	}
	public void setFileSystemName(String fileSystemName)
	{
		this.fileSystemName = fileSystemName;
	}

	public int getSerialNumber()
	{
		return(this.serialNumber);
	}
	public void setSerialNumber(int serialNumber)
	{
		this.serialNumber = serialNumber;
	}

	public int getMaxFileNameLength()
	{
		return(this.maxFileNameLength);
	}
	public void setMaxFileNameLength(int maxFileNameLength)
	{
		this.maxFileNameLength = maxFileNameLength;
	}

	public int getFileSystemFlags()
	{
		return(this.fileSystemFlags);
	}
	public void setFileSystemFlags(int fileSystemFlags)
	{
		this.fileSystemFlags = fileSystemFlags;
	}

}
