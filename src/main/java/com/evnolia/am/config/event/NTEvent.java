package com.evnolia.am.config.event;

import com.evnolia.am.event.EventClass;

import java.util.EnumSet;

/**
 * Each constant is one fixed event definition whose 26 constructor arguments follow the slot order
 * tagged beside them. All six constants pass -1 or -1.0 for every threshold number, empty
 * threshold descriptions, no actions and an occurrence of 1. Declaration order matters, because
 * lessThan and greaterThan compare enum ordinals.
 */
public enum NTEvent implements AmEvent
{
       /**
        * The format string holds two ~ markers, but only parameter #1 is named. Severity 10 lies
        * inside the 0..100 range reported by getSeverityMin and getSeverityMax.
        */
       CFGDON( /** severity										*/	10,
    		   /** occurrence									*/	1,
       		   /** actions										*/	EnumSet.noneOf(EventActions.class),
               /** action routine								*/	"",
	           /** int threshold								*/	-1,
	           /** float threshold								*/	-1.0,
       /** format string 										*/	"~ configuration done - using MAC address ~",
       /** customization string 								*/	"CFGDON, configuration done",
       /** event class     									*/	EventClass.INFORMATIONAL,
       /** customer customizable								*/	true,
       /** int threshold description							*/	"",
       /** int threshold minimum								*/	-1,
       /** int threshold maximum								*/	-1,
       /** int threshold size									*/	-1,
       /** float threshold description							*/	"",
       /** float threshold minimum								*/	-1.0,
       /** float threshold maximum								*/	-1.0,
       /** float threshold scale								*/	-1.0,
       /** float threshold size								*/	-1.0,
    		   		/** signaling tab							*/ "Node Summary",
    		   		/** threshold rule							*/	"The Availability Manager has made a connection to the data collection node and " +
    		   													"will start collecting data according to the customize data collection " +
    		   													"options selected.",
    		   		/** threshold hint							*/	"This is an informational event to indicate that the node has " +
    		   													"been recognized. No further investigation is required.",
               /** parameter #1									*/	"<source MAC address>",
               /** parameter #2									*/	"",
               /** parameter #3									*/	"",
               /** parameter #4									*/	""),


       /**
        * This constant and NEWMAC are the only ones with severity 0, the bottom of the 0..100
        * range. The format string has three ~ markers, and parameters #1 and #2 name the old and
        * new address.
        */
       CHGMAC( /** severity										*/	0,
    		   /** occurrence									*/	1,
       		   /** actions										*/	EnumSet.noneOf(EventActions.class),
               /** action routine								*/	"",
	           /** int threshold								*/	-1,
	           /** float threshold								*/	-1.0,
       /** format string 										*/	"~ changed MAC address used from ~ to ~",
       /** customization string 								*/	"CHGMAC, changed MAC address",
       /** event class     									*/	EventClass.INFORMATIONAL,
       /** customer customizable								*/	true,
       /** int threshold description							*/	"",
       /** int threshold minimum								*/	-1,
       /** int threshold maximum								*/	-1,
       /** int threshold size									*/	-1,
       /** float threshold description							*/	"",
       /** float threshold minimum								*/	-1.0,
       /** float threshold maximum								*/	-1.0,
       /** float threshold scale								*/	-1.0,
       /** float threshold size								*/	-1.0,
    		   		/** signaling tab							*/ "Node Summary",
    		   		/** threshold rule							*/	"The Availabilty Manager has changed the MAC address used to " +
																	"communicate with the node.",  
    		   		/** threshold hint							*/	"This is an informational event to indicate that the MAC address " +
																	"used to with the node has changed.  This is usually done when " +
																	"a multicase Hello packet has a different MAC address.",  																
               /** parameter #1									*/	"<old MAC address>",
               /** parameter #2									*/	"<new MAC address>",
               /** parameter #3									*/	"",
               /** parameter #4									*/	""),

       /**
        * The format string has two ~ markers, and only parameter #1 is named.
        */
       NEWMAC( /** severity										*/	0,
    		   /** occurrence									*/	1,
       		   /** actions										*/	EnumSet.noneOf(EventActions.class),
               /** action routine								*/	"",
	           /** int threshold								*/	-1,
	           /** float threshold								*/	-1.0,
       /** format string 										*/	"~ discovered new MAC address ~ for node",
       /** customization string 								*/	"NEWMAC, discovered new MAC address",
       /** event class     									*/	EventClass.INFORMATIONAL,
       /** customer customizable								*/	true,
       /** int threshold description							*/	"",
       /** int threshold minimum								*/	-1,
       /** int threshold maximum								*/	-1,
       /** int threshold size									*/	-1,
       /** float threshold description							*/	"",
       /** float threshold minimum								*/	-1.0,
       /** float threshold maximum								*/	-1.0,
       /** float threshold scale								*/	-1.0,
       /** float threshold size								*/	-1.0,
    		   		/** signaling tab							*/ "Node Summary",
    		   		/** threshold rule							*/	"The Availabilty Manager has discovered a new MAC address for the node.",
    		   		/** threshold hint							*/	"This is an informational event to indicate that a new MAC has been " +
    		   													"discovered for the node.  This is usually done when a multicase Hello " +
    		   													"packet has a different MAC address.  OpenVMS nodes may have the MAC " +
    		   													"address changed for a number of reasons which include starting DECnet.",
               /** parameter #1									*/	"<new MAC address>",
               /** parameter #2									*/	"",
               /** parameter #3									*/	"",
               /** parameter #4									*/	""),

       /**
        * This constant, NOPRIV and PVRMIS share severity 99, one below the maximum of 100. Their
        * format strings carry one ~ marker, and every parameter slot is empty.
        */
       NODATA( /** severity										*/	99,
    		   /** occurrence									*/	1,
       		   /** actions										*/	EnumSet.noneOf(EventActions.class),
               /** action routine								*/	"",
	           /** int threshold								*/	-1,
	           /** float threshold								*/	-1.0,
       /** format string 										*/	"unable to collect performance data from node ~",
       /** customization string 								*/	"NODATA, unable to collect performance data",
       /** event class     									*/	EventClass.INFORMATIONAL,
       /** customer customizable								*/	true,
       /** int threshold description							*/	"",
       /** int threshold minimum								*/	-1,
       /** int threshold maximum								*/	-1,
       /** int threshold size									*/	-1,
       /** float threshold description							*/	"",
       /** float threshold minimum								*/	-1.0,
       /** float threshold maximum								*/	-1.0,
       /** float threshold scale								*/	-1.0,
       /** float threshold size								*/	-1.0,
    		   		/** signaling tab							*/ "Node Summary",
    		   		/** threshold rule							*/	"The Availability Manager is unable to collect performance data from the node.",
    		   		/** threshold hint							*/	"The performance data is collected by the PerfServ service on the remote node.  " +
    		   													"Check to see that the service is up and running correctly.",
               /** parameter #1									*/	"",
               /** parameter #2									*/	"",
               /** parameter #3									*/	"",
               /** parameter #4									*/	""),

       /**
        * Severity 99 matches NODATA and PVRMIS. The rule and hint texts are display text only, and
        * no threshold value goes with them.
        */
       NOPRIV( /** severity										*/	99,
    		   /** occurrence									*/	1,
       		   /** actions										*/	EnumSet.noneOf(EventActions.class),
               /** action routine								*/	"",
	           /** int threshold								*/	-1,
	           /** float threshold								*/	-1.0,
       /** format string 										*/	"not allowed to monitor node ~",
       /** customization string 								*/	"NOPRIV, not allowed to monitor node",
       /** event class     									*/	EventClass.INFORMATIONAL,
       /** customer customizable								*/	true,
       /** int threshold description							*/	"",
       /** int threshold minimum								*/	-1,
       /** int threshold maximum								*/	-1,
       /** int threshold size									*/	-1,
       /** float threshold description							*/	"",
       /** float threshold minimum								*/	-1.0,
       /** float threshold maximum								*/	-1.0,
       /** float threshold scale								*/	-1.0,
       /** float threshold size								*/	-1.0,
    		   		/** signaling tab							*/ "Node Summary",
    		   		/** threshold rule							*/	"The Availability Manager cannot monitor the node due to a " +
    		   												 	"password mismatch between the Data Collector and the Data Analyzer.",
    		   		/** threshold hint							*/	"See Chapter 6 of the Availability Manager Manual for details " +
    		   													"on setting up security.",
               /** parameter #1									*/	"",
               /** parameter #2									*/	"",
               /** parameter #3									*/	"",
               /** parameter #4									*/	""),

       /**
        * This is the only constant at severity 100, the top of the allowed range. It is also the
        * only one whose signaling tab is "Any window" rather than "Node Summary". The format
        * string has three ~ markers, but only two parameters are named.
        */
       PTHLST( /** severity										*/	100,
    		   /** occurrence									*/	1,
       		   /** actions										*/	EnumSet.noneOf(EventActions.class),
               /** action routine								*/	"",
	           /** int threshold								*/	-1,
	           /** float threshold								*/	-1.0,
       /** format string 										*/	"~ path lost, uptime was ~ while using MAC address ~",
       /** customization string 								*/	"PTHLST, path lost",
       /** event class     									*/	EventClass.INFORMATIONAL,
       /** customer customizable								*/	true,
       /** int threshold description							*/	"",
       /** int threshold minimum								*/	-1,
       /** int threshold maximum								*/	-1,
       /** int threshold size									*/	-1,
       /** float threshold description							*/	"",
       /** float threshold minimum								*/	-1.0,
       /** float threshold maximum								*/	-1.0,
       /** float threshold scale								*/	-1.0,
       /** float threshold size								*/	-1.0,
    		   		/** signaling tab							*/ "Any window",
    		   		/** threshold rule							*/	"The connection between the Data Analyzer and the Data Collector " +
    		   													"has been lost.",
    		   		/** threshold hint							*/	"Check whether the node failed or whether there is a problem with " +
    		   													"the LAN segment to the node.  This event occurs when the server no longer" +
    		   													" receives data from the node on which data is being collected.",
               /** parameter #1									*/	"<uptime>",
               /** parameter #2									*/	"<source MAC address>",
               /** parameter #3									*/	"",
               /** parameter #4									*/	""),

       /**
        * The last constant, so its ordinal is the highest and greaterThan ranks it above every
        * other event. It is declared last, not ranked by severity.
        */
       PVRMIS( /** severity										*/	99,
    		   /** occurrence									*/	1,
       		   /** actions										*/	EnumSet.noneOf(EventActions.class),
               /** action routine								*/	"",
	           /** int threshold								*/	-1,
	           /** float threshold								*/	-1.0,
       /** format string 										*/	"packet version mismatch, unable to collect performance data from node ~",
       /** customization string 								*/	"PVRMIS, packet version mismatch",
       /** event class     									*/	EventClass.INFORMATIONAL,
       /** customer customizable								*/	true,
       /** int threshold description							*/	"",
       /** int threshold minimum								*/	-1,
       /** int threshold maximum								*/	-1,
       /** int threshold size									*/	-1,
       /** float threshold description							*/	"",
       /** float threshold minimum								*/	-1.0,
       /** float threshold maximum								*/	-1.0,
       /** float threshold scale								*/	-1.0,
       /** float threshold size								*/	-1.0,
    		   		/** signaling tab							*/ "Node Summary",
    		   		/** threshold rule							*/	"This version of the Availability Manager is unable to collect " +
    		   													"performance data from the node because of a data packet version " +
    		   													"mismatch.",
    		   		/** threshold hint							*/	"The version of the Availability Manager Data Collector is more " +
    		   													"recent than the version of the Data Analyzer.  To process data " +
    		   													"from the node, upgrade the Data Analyzer to correspond to the " +
    		   													"version of the Data Collector.",
               /** parameter #1									*/	"",
               /** parameter #2									*/	"",
               /** parameter #3									*/	"",
               /** parameter #4									*/	"");






   /**
    * Every field is final and set once per constant, so each event definition is fixed for the
    * life of the program.
    */
   private final int iSeverity;
   private final int iOccurrence;
   private final EnumSet<EventActions> actions;
   private final String sActionRoutine;
   private final int iIntThreshold;
   private final double dFloatThreshold;
   /**
    * These six range values are the same for every constant: severity and occurrence both run
    * 0..100 in steps of 1. They do not come from the constructor.
    */
   private final int iSeverityMin = 0;
   private final int iSeverityMax = 100;
   private final int iSeveritySize = 1;
   private final int iOccurrenceMin = 0;
   private final int iOccurrenceMax = 100;
   private final int iOccurrenceSize = 1;
   private final String sFormatString;
   private final String sCustomizationString;
   private final EventClass eventClass;
   private final boolean bCustomerCustomizable;
   private final String sIntThresholdDesc;
   private final int iIntThresholdMin;
   private final int iIntThresholdMax;
   private final int iIntThresholdSize;
   private final String sFloatThresholdDesc;
   private final double dFloatThresholdMin;
   private final double dFloatThresholdMax;
   private final double dFloatThresholdScale;
   private final double dFloatThresholdSize;
   private final String sSignalingTab;
   private final String sThresholdRule;
   private final String sThresholdHilt;
   /**
    * This array always has length 4, filled from parameters #1 to #4 in order.
    */
   private final String[] sParams;




	public int getSeverity()
	{
		return iSeverity;
	}

	public int getOccurrence()
	{
		return iOccurrence;
	}

	/**
	 * This returns a fresh copy, so callers cannot change the action set shared by every user of
	 * the constant. The EnumSet overload of copyOf accepts the empty sets used here.
	 */
	public EnumSet<EventActions> getActions()
	{
		return EnumSet.copyOf(actions);
	}

	public String getActionRoutine()
	{
		return sActionRoutine;
	}

	public int getIntThreshold()
	{
		return iIntThreshold;
	}

	public double getFloatThreshold()
	{
		return dFloatThreshold;
	}

	public int getSeverityMin()
	{
		return iSeverityMin;
	}

	public int getSeverityMax()
	{
		return iSeverityMax;
	}

	public int getSeveritySize()
	{
		return iSeveritySize;
	}

	public int getOccurrenceMin()
	{
		return iOccurrenceMin;
	}

	public int getOccurrenceMax()
	{
		return iOccurrenceMax;
	}

	public int getOccurrenceSize()
	{
		return iOccurrenceSize;
	}

	public String getFormatString()
	{
		return sFormatString;
	}

	public String getCustomizationString()
	{
		return sCustomizationString;
	}

	public EventClass getEventClass()
	{
		return eventClass;
	}

	public boolean isCustomerCustomizable()
	{
		return bCustomerCustomizable;
	}

	public String getIntThresholdDesc()
	{
		return sIntThresholdDesc;
	}

	public int getIntThresholdMin()
	{
		return iIntThresholdMin;
	}

	public int getIntThresholdMax()
	{
		return iIntThresholdMax;
	}

	public int getIntThresholdSize()
	{
		return iIntThresholdSize;
	}

	public String getFloatThresholdDesc()
	{
		return sFloatThresholdDesc;
	}

	public double getFloatThresholdMin()
	{
		return dFloatThresholdMin;
	}

	public double getFloatThresholdMax()
	{
		return dFloatThresholdMax;
	}

	public double getFloatThresholdScale()
	{
		return dFloatThresholdScale;
	}

	public double getFloatThresholdSize()
	{
		return dFloatThresholdSize;
	}

	public String getSignalingTab()
	{
		return sSignalingTab;
	}

	public String getThresholdRule()
	{
		return sThresholdRule;
	}

	/**
	 * This returns the value passed as thresholdHilt, which is the "threshold hint" slot of each
	 * constant.
	 */
	public String getThresholdHint()
	{
		return sThresholdHilt;
	}
	
	/**
	 * Index 0 is parameter #1 and index 3 is parameter #4. Any other index throws
	 * ArrayIndexOutOfBoundsException, and an unused slot gives an empty string, not null.
	 */
	public String getParam(int i)
	{
		return sParams[i];
	}

	/**
	 * This is true for all six constants, since each passes EventClass.INFORMATIONAL.
	 */
	public boolean isInformationalEvent()
	{
		return eventClass == EventClass.INFORMATIONAL;
	}
	
	/**
	 * Enum compareTo orders an NTEvent by declaration position, so CFGDON < CHGMAC < ... < PVRMIS
	 * whatever their severities. An event of another kind is compared by name, which that order follows.
	 */
	public boolean lessThan(Object event)
	{
		return event instanceof NTEvent ? compareTo((NTEvent) event) < 0 : name().compareTo(((AmEvent) event).name()) < 0;
	}
	
	/**
	 * This uses the same comparison as lessThan.
	 */
	public boolean greaterThan(Object event)
	{
		return event instanceof NTEvent ? compareTo((NTEvent) event) > 0 : name().compareTo(((AmEvent) event).name()) > 0;
	}
		
	/**
	 * The arguments must be given in the slot order used by the constants. The acts set is stored
	 * as passed, while getActions hands out copies.
	 */
	NTEvent(int    sev,
	        int    occ,
	        EnumSet<EventActions> acts,
	        String actionRoutine,
	        int    intThreshold,
	        double floatThreshold,
	        String formatString,
	        String customizationString,
	        EventClass ec,
	        boolean customerCustomize,
			String 	intThresholdDesc,
    		int 	intThresholdMin,
    		int 	intThresholdMax,
    		int 	intThresholdSize,
    		String 	floatThresholdDesc,
    		double 	floatThresholdMin,
    		double 	floatThresholdMax,
    		double 	floatThresholdScale,
    		double 	floatThresholdSize,
    		String 	signalingTab,
    		String	thresholdRule,
    		String	thresholdHilt,
            String  param1,
            String  param2,
            String  param3,
            String  param4)
	{	
       iSeverity				= 	sev;
       iOccurrence				= 	occ;
       actions					= 	acts;
       sActionRoutine 			= 	actionRoutine;
       iIntThreshold            =   intThreshold;
       dFloatThreshold          =   floatThreshold;
       sFormatString            =   formatString;
       sCustomizationString     =   customizationString;
       eventClass               =   ec;
       bCustomerCustomizable    =   customerCustomize;
	   sIntThresholdDesc		= 	intThresholdDesc;
       iIntThresholdMin			= 	intThresholdMin;
       iIntThresholdMax			= 	intThresholdMax;
       iIntThresholdSize		= 	intThresholdSize;
       sFloatThresholdDesc		= 	floatThresholdDesc;
       dFloatThresholdMin		= 	floatThresholdMin;
       dFloatThresholdMax		= 	floatThresholdMax;
       dFloatThresholdScale		= 	floatThresholdScale;
       dFloatThresholdSize		= 	floatThresholdSize;
       sSignalingTab			= 	signalingTab;
       sThresholdRule			= 	thresholdRule;
       sThresholdHilt			= 	thresholdHilt;

       // The four parameters are packed into a fixed-size array, so getParam only accepts indices
       // 0..3.
       sParams = new String[4];
       sParams[0]				=	param1;
       sParams[1]				=	param2;
       sParams[2]				=	param3;
       sParams[3]				=	param4;
	}
}
