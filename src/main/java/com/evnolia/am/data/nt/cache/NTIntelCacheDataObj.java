package com.evnolia.am.data.nt.cache;

/**
 *  Holds cache data for use in Intel Node Table
 *
 */

public class NTIntelCacheDataObj extends NTCacheDataObj {

}
