package com.evnolia.am.data.nt.mem;

import com.evnolia.am.data.nt.NTBaseDataObj;

/**
 * NTMemoryDataObj is a data object that contains memory counter values that are
 * extracted by an NTMemoryData object.
 */
public class NTMemoryDataObj extends NTBaseDataObj {

    private long timestamp;
    private long prevTimestamp;
    private long timeInterval;

    /**
     * Latest values as reported. Each is overwritten on every packet that carries its counter.
     */
    private int availableBytes;
    private int committedBytes;
    private int commitLimit;
    private int pageFaultsPerSec;
    private int writeCopiesPerSec;
    private int transitionFaultsPerSec;
    private int cacheFaultsPerSec;
    private int demandZeroFaultsPerSec;
    private int pagesPerSec;
    private int pagesInputPerSec;
    private int pageReadsPerSec;
    private int pagesOutputPerSec;
    private int pageWritesPerSec;
    private int poolPagedBytes;
    private int poolNonpagedBytes;
    private int pagedAllocs;
    private int nonpagedAllocs;
    private int freeSystemPageTableEntries;
    private int cacheBytes;
    private int cacheBytesPeak;
    private int poolPagedResidentBytes;
    private int systemCodeTotalBytes;
    private int systemCodeResidentBytes;
    private int systemDriverTotalBytes;
    private int systemDriverResidentBytes;
    private int systemCacheResidentBytes;
    /**
     * This is held on a 0 to 100 scale, since the caller multiplies by 100 before storing.
     */
    private double pctCommittedBytesInUse;

    /**
     * Four of these are running maxima starting at 0. peakAvailableBytes is a running minimum
     * instead.
     */
    private int peakAvailableBytes;
    private int peakCacheBytes;
    private int peakCommittedBytes;
    private int peakPoolPagedBytes;
    private int peakPoolNonPagedBytes;

    public boolean bFilterFlg = true;       // Start filter by default

    /**
     * Constructor.
     */
    public NTMemoryDataObj () {
        super ();

        // Any reading below this replaces it on the first packet. Until then this value is what
        // the getter returns.
        peakAvailableBytes = 1900000000;
    }

    /**
     * Get Available Bytes.
     *
     * @return Available Bytes.
     */
    public int getAvailableBytes () {
        return availableBytes;
    }

    /**
     * Set Available Bytes
     */
    public void setAvailableBytes (int iValue) {
        // These setters store the value as given, with no range or peak checks.
        availableBytes = iValue;
    }

    /**
     * Get committedBytes.
     *
     * @return committedBytes.
     */
    public int getCommittedBytes () {
        return committedBytes;
    }

    /**
     * Set committedBytes.
     */
    public void setCommittedBytes (int iValue) {
        committedBytes = iValue;
    }

    /**
     * Get commitLimit.
     *
     * @return commitLimit.
     */
    public int getCommitLimit () {
        return commitLimit;
    }

    /**
     * Set commitLimit.
     */
    public void setCommitLimit (int iValue) {
        commitLimit = iValue;
    }

    /**
     * Get pageFaultsPerSec.
     *
     * @return pageFaultsPerSec.
     */
    public int getPageFaultsPerSec () {
        return pageFaultsPerSec;
    }

    /**
     * Set pageFaultsPerSec.
     */
    public void setPageFaultsPerSec (int iValue) {
        pageFaultsPerSec = iValue;
    }

    /**
     * Get poolPagedBytes.
     *
     * @return poolPagedBytes.
     */
    public int getPoolPagedBytes () {
        return poolPagedBytes;
    }

    /**
     * Set poolPagedBytes.
     */
    public void setPoolPagedBytes (int iValue) {
        poolPagedBytes = iValue;
    }

    /**
     * Get poolNonPagedBytes.
     *
     * @return poolNonPagedBytes.
     */
    public int getPoolNonPagedBytes () {
        return poolNonpagedBytes;
    }

    /**
     * Set poolNonPagedBytes.
     */
    public void setPoolNonPagedBytes (int iValue) {
        poolNonpagedBytes = iValue;
    }

    /**
     * Get cacheBytes.
     *
     * @return cacheBytes.
     */
    public int getCacheBytes () {
        return cacheBytes;
    }

    /**
     * Set cacheBytes.
     */
    public void setCacheBytes (int iValue) {
        cacheBytes = iValue;
    }

    /**
     * Get cacheBytesPeak.
     *
     * @return cacheBytesPeak.
     */
    public int getCacheBytesPeak () {
        return cacheBytesPeak;
    }

    /**
     * Set cacheBytesPeak.
     */
    public void setCacheBytesPeak (int iValue) {
        // This is separate from peakCacheBytes. It holds the counter value as reported, not a
        // maximum kept here.
        cacheBytesPeak = iValue;
    }

    /**
     * Get pctCommittedBytesInUse.
     *
     * @return pctCommittedBytesInUse.
     */
    public double getPctCommittedBytesInUse () {
        return pctCommittedBytesInUse;
    }

    /**
     * Set pctCommittedBytesInUse.
     */
    public void setPctCommittedBytesInUse (double iValue) {
        // The value is stored without scaling, so callers must pass a percentage rather than a
        // fraction.
        pctCommittedBytesInUse = iValue;
    }

    /**
     * Get peakAvailableBytes.
     *
     * @return peakAvailableBytes.
     */
    public int getPeakAvailableBytes () {
        return peakAvailableBytes;
    }

    /**
     * Set peakAvailableBytes.
     */
    public void setPeakAvailableBytes (int iValue) {
        // The value is stored unconditionally. The rule of keeping only the lowest value is
        // applied by NTMemoryData before it calls this.
        peakAvailableBytes = iValue;
    }

    /**
     * Get peakCacheBytes.
     *
     * @return peakCacheBytes.
     */
    public int getPeakCacheBytes () {
        return peakCacheBytes;
    }

    /**
     * Set peakCacheBytes.
     */
    public void setPeakCacheBytes (int iValue) {
        peakCacheBytes = iValue;
    }

    /**
     * Get peakCommittedBytes.
     *
     * @return peakCommittedBytes.
     */
    public int getPeakCommittedBytes () {
        return peakCommittedBytes;
    }

    /**
     * Set peakCommittedBytes.
     */
    public void setPeakCommittedBytes (int iValue) {
        // The value is stored unconditionally. The rule of keeping only the highest value is
        // applied by the caller.
        peakCommittedBytes = iValue;
    }

    /**
     * Get peakPoolPagedBytes.
     *
     * @return peakPoolPagedBytes.
     */
    public int getPeakPoolPagedBytes () {
        return peakPoolPagedBytes;
    }

    /**
     * Set peakPoolPagedBytes.
     */
    public void setPeakPoolPagedBytes (int iValue) {
        peakPoolPagedBytes = iValue;
    }

    /**
     * Get peakPoolNonPagedBytes.
     *
     * @return peakPoolNonPagedBytes.
     */
    public int getPeakPoolNonPagedBytes () {
        return peakPoolNonPagedBytes;
    }

    /**
     * Set peakPoolNonPagedBytes.
     */
    public void setPeakPoolNonPagedBytes (int iValue) {
        peakPoolNonPagedBytes = iValue;
    }

}
