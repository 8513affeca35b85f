/*
 * Holds a major and a minor version number for each persist key slot, and converts them to and
 * from the one string that PersistDBData stores in slot 0. The majors are joined with ~, the
 * minors likewise, and the two halves are separated by `.
 */
package com.evnolia.am.lib.persist;

import java.util.StringTokenizer;

public class PersistDBVersionObj extends PersistDBBaseObj implements PersistDBConstantsPublic 
{
	public int[] iMajorVersion;
	public int[] iMinorVersion;

	/**
	 * Every slot starts at -1, meaning no version set; dumpValuesToString needs a size of at least
	 * 1.
	 */
	public PersistDBVersionObj(int iPersistDBVersionSize) 
	{
		iMajorVersion = new int[iPersistDBVersionSize];
		iMinorVersion = new int[iPersistDBVersionSize];
		for (int i=0; i<iPersistDBVersionSize; i++)
		{
			iMajorVersion[i] = -1;
			iMinorVersion[i] = -1;
		}
	}

	/**
	 * With size 2, majors {1,-1} and minors {0,-1} give 1~-1`0~-1; the last element of each half
	 * is appended without a trailing ~.
	 */
	public String dumpValuesToString() 
	{
		StringBuffer sBuffer = new StringBuffer("");
		
		for (int i=0; i<(iMajorVersion.length-1); i++) 
		{
			sBuffer.append(Integer.toString(iMajorVersion[i]));
			sBuffer.append("~");
		}
		sBuffer.append(Integer.toString(iMajorVersion[iMajorVersion.length-1]));
		sBuffer.append("`");
		
		for (int i=0; i<(iMinorVersion.length-1); i++) 
		{
			sBuffer.append(Integer.toString(iMinorVersion[i]));
			sBuffer.append("~");
		}
		sBuffer.append(Integer.toString(iMinorVersion[iMinorVersion.length-1]));
		
		return sBuffer.toString();
	} 


	/**
	 * Overloads rather than overrides Object.equals, so it runs only when the argument's static
	 * type is this class; the minor arrays are taken to match the majors in length.
	 */
	public boolean equals(PersistDBVersionObj persistDBVersionObj)
	{
		boolean bIsEqual = true;

		if (iMajorVersion.length != persistDBVersionObj.iMajorVersion.length)
		{
			return false;
		}

		for (int i=0; i < iMajorVersion.length; i++)
		{
			bIsEqual = bIsEqual && (iMajorVersion[i] == persistDBVersionObj.iMajorVersion[i]);
			bIsEqual = bIsEqual && (iMinorVersion[i] == persistDBVersionObj.iMinorVersion[i]);
		}

		return bIsEqual;
	}


	/**
	 * The major half sets how many slots are read, slots beyond that keep their values, and more
	 * tokens than slots throw ArrayIndexOutOfBoundsException. Returns 2 on a non-numeric token,
	 * keeping the slots parsed so far, and otherwise 0.
	 */
	public int setValuesFromString(String sTokenizedValues) 
	{
		StringTokenizer st = new StringTokenizer(sTokenizedValues, "`");

		String sMajorVersion 	= new String (st.nextToken());
		String sMinorVersion 	= new String (st.nextToken());

		StringTokenizer stMajor = new StringTokenizer(sMajorVersion, "~");
		StringTokenizer stMinor = new StringTokenizer(sMinorVersion, "~");

		try 
		{
			int j = stMajor.countTokens();
			for (int i=0; i<j; i++) 
			{
				iMajorVersion[i] = Integer.parseInt(stMajor.nextToken());
				iMinorVersion[i] = Integer.parseInt(stMinor.nextToken());
			}
		} 
		catch (NumberFormatException e) 
		{ 
			return 2;
		} 

		return 0;
	}

}
