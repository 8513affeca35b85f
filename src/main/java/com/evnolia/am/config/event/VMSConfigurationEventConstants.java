/*
 * Defines the integer codes shared by the event configuration code: event type numbers, bounds
 * derived from how many types there are, a severity threshold and event class numbers. Every
 * member is a compile-time int constant, so users refer to it through the interface name or
 * implement the interface to use the names unqualified. Such constants are inlined into the
 * classes that reference them, so a changed value only reaches those classes once they are
 * recompiled. Event type codes form a dense run from 0 upward, which lets them serve directly as
 * array indexes.
 */
package com.evnolia.am.config.event;

/**
 * Holds no methods; the explicit public static final modifiers only repeat what the language
 * already applies to every interface field.
 */
public interface VMSConfigurationEventConstants
{

	/**
	 * Event type codes start at 0 and rise by one per entry, sorted by name, with no gaps through
	 * 110. Inserting a code in the middle shifts every later value and must be matched by raising
	 * VMS_EVENT_TYPE_MAX.
	 */
	public static final int VMS_EVENT_CFGDON = 0;
	public static final int VMS_EVENT_DPGERR = 1;
	public static final int VMS_EVENT_DSKERR = 2;
	public static final int VMS_EVENT_DSKINV = 3;
	public static final int VMS_EVENT_DSKMNV = 4;
	public static final int VMS_EVENT_DSKMTO = 5;
	public static final int VMS_EVENT_DSKOFF = 6;
	public static final int VMS_EVENT_DSKQLN = 7;
	public static final int VMS_EVENT_DSKRWT = 8;
	public static final int VMS_EVENT_DSKUNA = 9;
	public static final int VMS_EVENT_DSKWRV = 10;
	public static final int VMS_EVENT_ELIBCR = 11;
	public static final int VMS_EVENT_ELIBNP = 12;
	public static final int VMS_EVENT_ELIBUR = 13;
	public static final int VMS_EVENT_FXCPKT = 14;
	public static final int VMS_EVENT_FXCRSH = 15;
	public static final int VMS_EVENT_FXDCPR = 16;
	public static final int VMS_EVENT_FXDCWS = 17;
	public static final int VMS_EVENT_FXDLPR = 18;
	public static final int VMS_EVENT_FXEXIT = 19;
	public static final int VMS_EVENT_FXINPR = 20;
	public static final int VMS_EVENT_FXINQU = 21;
	public static final int VMS_EVENT_FXINWS = 22;
	public static final int VMS_EVENT_FXNOPR = 23;
	public static final int VMS_EVENT_FXNOQU = 24;
	public static final int VMS_EVENT_FXNOWS = 25;
	public static final int VMS_EVENT_FXPGWS = 26;
	public static final int VMS_EVENT_FXPRIV = 27;
	public static final int VMS_EVENT_FXQUOR = 28;
	public static final int VMS_EVENT_FXRESM = 29;
	public static final int VMS_EVENT_FXSUSP = 30;
	public static final int VMS_EVENT_FXTIMO = 31;
	public static final int VMS_EVENT_FXUERR = 32;
	public static final int VMS_EVENT_HIBIOR = 33;
	public static final int VMS_EVENT_HICOMQ = 34;
	public static final int VMS_EVENT_HIDIOR = 35;
	public static final int VMS_EVENT_HIHRDP = 36;
	public static final int VMS_EVENT_HIMWTQ = 37;
	public static final int VMS_EVENT_HINTER = 38;
	public static final int VMS_EVENT_HIPINT = 39;
	public static final int VMS_EVENT_HIPRCT = 40;
	public static final int VMS_EVENT_HIPWIO = 41;
	public static final int VMS_EVENT_HIPWTQ = 42;
	public static final int VMS_EVENT_HISYSP = 43;
	public static final int VMS_EVENT_HITTLP = 44;
	public static final int VMS_EVENT_HMPSYN = 45;
	public static final int VMS_EVENT_HPMPSN = 46;
	public static final int VMS_EVENT_KTHIMD = 47;
	public static final int VMS_EVENT_LCKBLK = 48;
	public static final int VMS_EVENT_LCKCNT = 49;
	public static final int VMS_EVENT_LCKWAT = 50;
	public static final int VMS_EVENT_LOASTQ = 51;
	public static final int VMS_EVENT_LOBIOQ = 52;
	public static final int VMS_EVENT_LOBYTQ = 53;
	public static final int VMS_EVENT_LODIOQ = 54;
	public static final int VMS_EVENT_LOENQU = 55;
	public static final int VMS_EVENT_LOFILQ = 56;
	public static final int VMS_EVENT_LOMEMY = 57;
	public static final int VMS_EVENT_LOPGFQ = 58;
	public static final int VMS_EVENT_LOPGSP = 59;
	public static final int VMS_EVENT_LOPRCQ = 60;
	public static final int VMS_EVENT_LOSTVC = 61;
	public static final int VMS_EVENT_LOSWSP = 62;
	public static final int VMS_EVENT_LOTQEQ = 63;
	public static final int VMS_EVENT_LOVLSP = 64;
	public static final int VMS_EVENT_LOVOTE = 65;
	public static final int VMS_EVENT_LOWEXT = 66;
	public static final int VMS_EVENT_LOWSQU = 67;
	public static final int VMS_EVENT_LRGHSH = 68;
	public static final int VMS_EVENT_NOEVNT = 69;
	public static final int VMS_EVENT_NOPGFL = 70;
	public static final int VMS_EVENT_NOPLIB = 71;
	public static final int VMS_EVENT_NOPRIV = 72;
	public static final int VMS_EVENT_NOPROC = 73;
	public static final int VMS_EVENT_NOSWFL = 74;
	public static final int VMS_EVENT_NULLEV = 75;
	public static final int VMS_EVENT_OPCERR = 76;
	public static final int VMS_EVENT_OVOERR = 77;
	public static final int VMS_EVENT_PKTCER = 78;
	public static final int VMS_EVENT_PKTFER = 79;
	public static final int VMS_EVENT_PLIBNP = 80;
	public static final int VMS_EVENT_PLIBUR = 81;
	public static final int VMS_EVENT_PRBIOR = 82;
	public static final int VMS_EVENT_PRBIOW = 83;
	public static final int VMS_EVENT_PRCCOM = 84;
	public static final int VMS_EVENT_PRCCUR = 85;
	public static final int VMS_EVENT_PRCFND = 86;
	public static final int VMS_EVENT_PRCMUT = 87;
	public static final int VMS_EVENT_PRCMWT = 88;
	public static final int VMS_EVENT_PRCPSX = 89;
	public static final int VMS_EVENT_PRCPUL = 90;
	public static final int VMS_EVENT_PRCPWT = 91;
	public static final int VMS_EVENT_PRCQUO = 92;
	public static final int VMS_EVENT_PRCRWA = 93;
	public static final int VMS_EVENT_PRCRWC = 94;
	public static final int VMS_EVENT_PRCRWM = 95;
	public static final int VMS_EVENT_PRCRWP = 96;
	public static final int VMS_EVENT_PRCRWS = 97;
	public static final int VMS_EVENT_PRCUNK = 98;
	public static final int VMS_EVENT_PRDIOR = 99;
	public static final int VMS_EVENT_PRDIOW = 100;
	public static final int VMS_EVENT_PRLCKW = 101;
	public static final int VMS_EVENT_PRPGFL = 102;
	public static final int VMS_EVENT_PRPIOR = 103;
	public static final int VMS_EVENT_PTHLST = 104;
	public static final int VMS_EVENT_RESDNS = 105;
	public static final int VMS_EVENT_RESPRS = 106;
	public static final int VMS_EVENT_UEXPLB = 107;
	public static final int VMS_EVENT_UNSUPP = 108;
	public static final int VMS_EVENT_VLSZCH = 109;
	public static final int VMS_EVENT_WINTRN = 110;
	/**
	 * Not an event type but the count of codes, 110 + 1 = 111, so it must stay exactly one above
	 * the highest code.
	 */
	public static final int VMS_EVENT_TYPE_MAX = 111;

	/**
	 * Highest valid code, 111 - 1 = 110; a loop bounded by index <= LAST_VMS_EVENT_INDEX visits
	 * the same codes as one bounded by index < VMS_EVENT_TYPE_MAX.
	 */
	public static final int LAST_VMS_EVENT_INDEX = VMS_EVENT_TYPE_MAX - 1;
	/**
	 * Equal to the type count, so a table of this many entries has exactly one slot per event
	 * code, indexed 0 through 110.
	 */
	public static final int GLOBAL_VE_ENTRIES = VMS_EVENT_TYPE_MAX;

	/**
	 * A severity level, not an event code or class. Its value 40 matches the number of an event
	 * code only by coincidence, so severities and codes must not be compared with each other.
	 */
	public static final int EVENT_SEVERITY_TURNS_NODE_TO_RED = 40;

	/**
	 * Event class numbers run densely from 0 to 8 and are separate from the event type codes. 0 is
	 * the class named illegal, so an int class field left at Java's default of zero reads as that
	 * class rather than as informational.
	 */
	public static final int VMS_EVENT_CLASS_ILLEGAL = 0;
	public static final int VMS_EVENT_CLASS_INFORMATIONAL = 1;
	public static final int VMS_EVENT_CLASS_CONTROL = 2;
	public static final int VMS_EVENT_CLASS_CPU = 3;
	public static final int VMS_EVENT_CLASS_MEMORY = 4;
	public static final int VMS_EVENT_CLASS_IO = 5;
	public static final int VMS_EVENT_CLASS_CLUSTER = 6;
	public static final int VMS_EVENT_CLASS_QUOTA = 7;
	/**
	 * Highest class number. No count constant exists for classes, so a table indexed by class
	 * needs 8 + 1 = 9 slots.
	 */
	public static final int VMS_EVENT_CLASS_DEVICE = 8;

}
