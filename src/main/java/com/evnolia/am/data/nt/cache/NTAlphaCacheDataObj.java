package com.evnolia.am.data.nt.cache;

/**
 *  Holds cache data for use in Alpha Node Table
 *
 */

public class NTAlphaCacheDataObj extends NTCacheDataObj {

} /* class NTAlphaCacheDataObj */
