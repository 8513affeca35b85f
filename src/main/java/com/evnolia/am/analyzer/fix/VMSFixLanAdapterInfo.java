/*
 * Holds the bus device, bus hint, management priority and management buffer size of one LAN
 * adapter, and passes its name with the code 3 to VMSFixLanInfo.
 */
package com.evnolia.am.analyzer.fix;

public class VMSFixLanAdapterInfo extends VMSFixLanInfo
	{

	// LAN adapter-specific variables
	private String sBusDev;
	private int iBusHint;
	private int iMgtPriority;
	private int iMgtBufSize;

	public String getBusDev()
                {
                return sBusDev;
                }

        public int getBusHint()
                {
                return iBusHint;
                }

        public int getMgtPriority()
                {
                return iMgtPriority;
                }

        public int getMgtBufSize()
                {
                return iMgtBufSize;
                }

	public VMSFixLanAdapterInfo(String maLAName, String maBusDev, int maBusHint,
								int maMgtPriority, int maMgtBufSz)
		{
		// VMSFixIPInterfaceInfo passes 4 in this position, and the remaining fields are stored as
		// given, without any checks.
		super(maLAName, 3);
		sBusDev = maBusDev;
		iBusHint = maBusHint;
		iMgtPriority = maMgtPriority;
		iMgtBufSize = maMgtBufSz;
		}
	}
