/*
 * Holds a version as major and minor numbers plus an optional edit number and a dash part given as
 * a number or a string. The comparison methods look only at major and minor, ordering first by
 * major and then by minor, so V1.2.3 and V1.2.9 compare equal. Major and minor can also be packed
 * into a short (8 bits each) or an int (16 bits each) and unpacked again. A value of -1 marks edit
 * or numeric dash as absent, which toString uses to omit them.
 */
package com.evnolia.am.lib.util;

/**
 * <B>Version</B> implement an object to hold the version of some objects
 * or data structures.
 *
 */

public class Version
{
	/* iMajor -- Major version number */
	private int iMajor;

	/* iMinor -- Minor version number */
	private int iMinor;

	/* iEdit -- Edit version number */
	private int  iEdit = -1;

	/* iDash -- Dash version number */
	private int  iDash = -1;

	/* sDash -- Dash version string */
	private String sDash;


	/*
	 * The following module is a collection of utilities for a quick(est)
	 * version comparisons.
	 */

	public final void set( int major, int minor ) {
		// Resets edit and dash to their absent state, so only major and minor survive.
		iMajor = major;
		iMinor = minor;
		iEdit  = -1;
		iDash  = -1;
		sDash  = null;
	}


	public final boolean ne(int major, int minor) {
		return ((this.iMajor != major) || (this.iMinor != minor));
	}

	public final boolean eq(int major, int minor)
	{
		return ((this.iMajor == major) && (this.iMinor == minor));
	}


	public final boolean lt(int major, int minor) {
		// Minor decides only when the majors match: 2.9 lt 3.0 is true because 2 < 3.
		return (iMajor == major) ? (iMinor < minor) : (iMajor < major);
	}

	public final boolean le(int major, int minor) {
		return (iMajor == major) ? (iMinor <= minor) : (iMajor <= major);
	}

	public final boolean gt(int major, int minor) {
		return (iMajor == major) ? (iMinor > minor) : (iMajor > major);
	}


	public final boolean ge(int major, int minor)
	{
		return (iMajor == major) ? (iMinor >= minor) : (iMajor >= major);
	}


	public final boolean ne(Version ver) {
		return ne(ver.getMajor(),ver.getMinor());
	}

	public final boolean eq(Version ver) {
		return eq(ver.getMajor(),ver.getMinor());
	}


	public final boolean lt(Version ver) {
		return lt(ver.getMajor(),ver.getMinor());
	}


	public final boolean le(Version ver) {
		return le(ver.getMajor(),ver.getMinor());
	}


	public final boolean gt(Version ver) {
		return gt(ver.getMajor(),ver.getMinor());
	}


	public final boolean ge(Version ver) {
		return ge(ver.getMajor(),ver.getMinor());
	}



	/*
	 * Constructors...
	 */

	/**
	 * Default constructor
	 */

	public Version()
	{
	}


	/**
	 * The high byte becomes major and the low byte minor, e.g. 0x0102 gives V1.2; the shift keeps
	 * the sign, so a negative short gives a negative major.
	 */
	public Version(short iVer)
	{
		this.iMajor = iVer >> 8;
		this.iMinor = iVer & 0x00FF;
	}

	/**
	 * The high 16 bits become major and the low 16 bits minor.
	 */
	public Version(int iVer)
	{
		this.iMajor = iVer >> 16;
		this.iMinor = iVer & 0xFFFF;
	}

	public Version(int major, int minor)
	{
		this.iMajor = major;
		this.iMinor = minor;
	}


	public Version(int major,int minor,int edit)
	{
		this.iMajor = major;
		this.iMinor = minor;
		this.iEdit = edit;
	}

	
	public Version(int major,int minor,int edit,int dash)
	{
		this.iMajor = major;
		this.iMinor = minor;
		this.iEdit = edit;
		this.iDash = dash;
	}

	
	public Version(int major,int minor,int edit,String dash)
	{
		this.iMajor = major;
		this.iMinor = minor;
		this.iEdit = edit;
		this.sDash = dash;
	}


	/*
	 * Accessing...
	 */

	public int getMajor()
	{
		return iMajor;
	}


	public int getMinor()
	{
		return iMinor;
	}


	public short getShortVersion()
	{
		// Packing matches the short constructor only while minor is 0 to 255 and major fits in the
		// remaining bits.
		return (short)((iMajor << 8) + iMinor);
	}


	public int getIntVersion()
	{
		return (iMajor << 16) + iMinor;
	}


	public void setVersion(short iVer)
	{
		iMajor = iVer >> 8;
		iMinor = iVer & 0x00FF;
	}


	/**
	 * Unlike set, these leave edit and dash unchanged.
	 */
	public void setVersion(int iVer)
	{
		iMajor = iVer >> 16;
		iMinor = iVer & 0xFFFF;
	}


	public String toString()
	{
		String v = "V" + iMajor + "." + iMinor;
		// A string dash wins over a numeric one, e.g. major 1, minor 2, edit 3 and dash "rc" give
		// V1.2.3-rc.
		if (iEdit >= 0)
			v += "."+iEdit;
		if (sDash != null)
			v += "-"+sDash;
		else if (iDash >= 0)
			v += "-"+iDash;
		return v;
	}


	public static void test()
	{
	}
	
} // Version
