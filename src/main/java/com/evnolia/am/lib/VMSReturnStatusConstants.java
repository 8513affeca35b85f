/*
 * Defines int status codes as interface constants that library operations return and callers
 * compare against. The SS$ names follow VMS condition values, while the AM$ codes are numbered
 * upward from AM$_ERROR_BASE.
 */
package com.evnolia.am.lib;

/*
	Status code values returned by library operations, following
	VMS-style condition values.
*/

public interface VMSReturnStatusConstants
  {
	int SS$_NORMAL = 1;

	// no access privilege on object:
	int SS$_NOPRIV = 36;

	// at least one invalid parameter:
	int SS$_BADPARAM = 20;

	int SS$_INTERLOCK = 908;

	int SS$_INV_SHMEM = 11650;

	int SS$_ABORT = 44;

	int SS$_OPINCOMPL = 724;

	int SS$_NOSUCHFILE = 2320;

	int AM$_ERROR = 65538;

	int SS$_NOSUCHUSER = 8324;

	int SS$_BADCONTEXT = 8996;

	int SS$_DEVNOTMOUNT = 124;

	int SS$_BADFILEVER = 2080;

	int SS$_BADCHKSUM = 2056;

	int SS$_WRONGACP = 796;

	/**
	 * AM$ codes count up from this base: AM$_SUCCESS is base plus 1, AM$_ERROR is plus 2, and the
	 * two bad-output codes are plus 3 and 4.
	 */
	int AM$_ERROR_BASE = 65536;

	int SS$_BUFFEROVF = 1537;

	int SS$_BADBUFLEN = 9484;

	int SS$_WASSET = 9;

	int SS$_IVSTSFLG = 380;

	int SS$_EXCPUTIM = 8364;

	int SS$_VOLINV = 596;

	/**
	 * Because the values match, a test against SS$_VMEM also matches this code.
	 */
	int SS$_UNSUPPORTED = 3658;  // same value as SS$_VMEM

	int SS$_OPRABORT = 8372;

	int SS$_BADTIME = 9372;

	int SS$_NOSUCHOBJ = 8356;

	int AM$_SUCCESS = 65537;

	int SS$_VMEM = 3658;

	int SS$_UNREACHABLE = 8340;

	int SS$_OPCDEC = 1084;

	int SS$_TOOFEWDEV = 11032;

	int SS$_INVARG = 4042;

	int AM$_BADOUTPUTFMT = 65539;

	int JPI$_IMAGNAME = 99342;

	int SS$_NONEXPR = 2280;

	int SS$_DEVALLOC = 2112;

	int SS$_ACCVIO = 12;

	int SS$_FORMAT = 188;

	int SS$_NOWRT = 1020;

	int SS$_ROPRAND = 1108;

	int SS$_UNALIGNED = 9844;

	int SS$_NOSHMEM = 10460;

	int SS$_WRONGSTATE = 9076;

	int SS$_TIMEOUT = 556;

	int AM$_BADOUTPUTVAL = 65540;

  }
