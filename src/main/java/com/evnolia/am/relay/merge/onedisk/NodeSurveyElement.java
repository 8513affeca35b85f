package com.evnolia.am.relay.merge.onedisk;

import com.evnolia.am.relay.BurstElement;

//=================================================================================================
//
/**
 * A multipurpose host-disk relay element.
 *
 * The relay-filter uses these to gather up a node table and transfer it to the burst class.
 *
 */
//
//=================================================================================================

public class NodeSurveyElement
    extends BurstElement
{ // instance data
    public String
        aNodeName;

    /**
     * This holds the node's content key, taken from getContentKey by the filter.
     */
    public int
        zNodeKey;

    // tracking counts
    public int
        zElementAge,
        zCount_DISK_ID,
        zCount_VOL_SUMMARY;

    // disk data
    public String
        aStatus;

    /**
     * A value of -1 in these fields marks the placeholder that activate creates before any data
     * arrives, alongside status "** no data **" and zStatus 0.
     */
    public int
        zStatus,
        zError,
        zTrans,
        zRWait;

    // volume data
    public long
        zFreeBlocks;

    /**
     * zOpRate is an int; the filter narrows the source's operation rate with a cast when it fills
     * this field.
     */
    public int
        zQueue,
        zOpRate;

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    // construction and disposal
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Null constructor.
     *
     *
     *
     */
    //
    public NodeSurveyElement ()
    { // nothing to do
    }

    /**
     * Fill-in constructor.
     *
     * this is for creating new data-item objects, for entry in a host-disk framework &burst.
     *
     *
     * @param  maNodeName  --  node name sorting field
     * @param  mzNodeKey  --  the node's lookup key in the fw-&-burst element index
     *
     * @param  maStatus  --  status code, as a string
     * @param  mzStatus  --  status code, as a number
     * @param  mzError  --  disk error count
     * @param  mzTrans  --  disk transaction count
     * @param  mzRWait  --  disk wait times
     *
     * @param  mzFreeBlocks  --  free blocks left on the onedisk
     *
     * @param  mzQueue  --  volume queue count
     * @param  mzOpRate  --  volume operation rate
     */
    //
    public NodeSurveyElement (String maNodeName, int mzNodeKey,
                              String maStatus, int mzStatus, int mzError, int mzTrans, int mzRWait,
                              long mzFreeBlocks,
                              int mzQueue, int mzOpRate)
    {
        super(1);

        //
        aNodeName = maNodeName;
        zNodeKey = mzNodeKey;
        // The counters start at zero. For each burst, the filter resets the age of the slot that
        // triggered it and adds one to the age of every other slot only when the key node
        // triggered the burst.
        zElementAge = 0;
        zCount_DISK_ID = 0;
        zCount_VOL_SUMMARY = 0;

        //
        aStatus = maStatus;
        zStatus = mzStatus;
        zError = mzError;
        zTrans = mzTrans;
        zRWait = mzRWait;

        //
        zFreeBlocks = mzFreeBlocks;

        //
        zQueue = mzQueue;
        zOpRate = mzOpRate;
    }
}
//=================================================================================================
