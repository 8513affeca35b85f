/*
 * Holds cache counter values for a node table as private int fields, plus a public filter flag. It
 * extends NTBaseDataObj and declares no methods of its own.
 */
package com.evnolia.am.data.nt.cache;

import com.evnolia.am.data.nt.NTBaseDataObj;

/**
 *  Holds cache data for use in the node table
 *
 */

public class NTCacheDataObj extends NTBaseDataObj {

    /**
     *  Data Vars
     */

    private int dataMapsPerSec;
    /**
     * Each counter is a Java int, so every one starts at zero when an object is created.
     */
    private int synchDataMapsPerSec;
    private int asynchDataMapsPerSec;
    /**
     * Hit percentages are ints like the rates, so they hold whole numbers only.
     */
    private int dataMapHitsPct;
    private int dataMapHitsPct1;
    private int dataMapPinsPerSec;
    private int dataMapPinsPerSec1;
    private int pinReadsPerSec;
    private int synchPinReadsPerSec;
    private int asynchPinReadsPerSec;
    private int pinReadHitsPct;
    private int pinReadHitsPct1;
    private int copyReadsPerSec;
    private int synchCopyReadsPerSec;
    private int aSynchCopyReadsPerSec;
    private int copyReadHitsPercent;
    private int copyReadHitsPercent1;
    private int mdlReadsPerSec;
    private int synchMDLReadsPerSec;
    private int asynchMDLReadsPerSec;
    private int mdlReadHitsPct;
    private int mdlReadHitsPct1;
    private int readAheadsPerSec;
    private int fastReadsPerSec;
    private int synchFastReadsPerSec;
    private int asynchFastReadsPerSec;
    private int fastReadResourceMissesPerSec;
    private int fastReadNotPossiblesPerSec;
    private int lazyWriteFlushesPerSec;
    private int lazyWritePagesPerSec;
    private int dataFlushesPerSec;
    private int dataFlushPagesPerSec;

    /**
     * Starts true for each new object and, being public, can be changed directly from outside the
     * class.
     */
    public boolean bFilterFlg = true;



} /* class NTCacheDataObj */
