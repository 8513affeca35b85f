/*
 * Holds the bus device, bus hint, management priority and management buffer size of one IP
 * interface, and passes its name with the code 4 to VMSFixLanInfo.
 */
package com.evnolia.am.analyzer.fix;

public class VMSFixIPInterfaceInfo extends VMSFixLanInfo
	{

	// IP interface-specific variables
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

	public VMSFixIPInterfaceInfo(String ipiName, String ipiBusDev, int ipiBusHint, 
							int ipiMgtPriority, int ipiMgtBufSz)
		{
		// VMSFixLanAdapterInfo passes 3 in this position, and the fields below are stored exactly
		// as given, without any checks.
		super(ipiName, 4);
		sBusDev = ipiBusDev;
		iBusHint = ipiBusHint;
		iMgtPriority = ipiMgtPriority;
		iMgtBufSize = ipiMgtBufSz;

		}

	}
