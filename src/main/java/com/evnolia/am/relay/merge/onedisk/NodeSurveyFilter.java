package com.evnolia.am.relay.merge.onedisk;

import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.disk.VMSDiskIDDataObj;
import com.evnolia.am.data.vms.disk.VMSDiskManDataObj;
import com.evnolia.am.data.vms.fs.VMSSaveVolSumDataObj;
import com.evnolia.am.data.vms.fs.VMSVolSumDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.old_data.vms.disk.VMSDiskIDData;
import com.evnolia.am.old_data.vms.disk.VMSDiskManData;
import com.evnolia.am.old_data.vms.fs.VMSVolSumData;
import com.evnolia.am.relay.RelayBurst;
import com.evnolia.am.relay.SimpleDataRelay;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

//=================================================================================================
//
/**
 * A multipurpose host-disk data filter.
 *
 */
//
//=================================================================================================

public class NodeSurveyFilter extends SimpleDataRelay
{ private static final boolean
     TRACE_DATA_NOTICES = false,
     TRACE_BURST_MESSAGES = false;

    // private instance data

    private ContentProxy
            aKeyNodeRef;  // active node -- i.e., the target node
    /**
     * This device name is matched exactly, case-sensitive, against each disk's device name in
     * populateBurst.
     */
    private String
            aTargetDevice;
    private VMSNode
            aKeyNode;  // active node -- i.e., the target node
    private String
            aClusterName;
    private Hashtable
            aNodeScores;  // scoreboard entries for each source node
    /**
     * This is true before activate and after deactivate, and handleContentChange drops every
     * notice while it is set.
     */
    private boolean
            zRelayIsDying;  // delivery is shutting down
    /**
     * The vector has one slot per scoreboard, indexed by zIndexInBurst, in node-name order.
     */
    private Vector
            aBurstList;  // element-wise burst image
    private int
            zKeyBursts;  // data-prep passes involving the key node


    // instance data used inside an update-cycle
    //
    private VMSBaseData
            aSource;  // current data source (if not null)
    private VMSDiskManData
            aDiskDB;  // disk database in the source object
    private VMSProgram
            zSourceKind;  // the kind of data it contains:
    private VMSNode
            aSourceNode;  // content's contributing node
    private NodeScoreboard
            aSourceScore;  // my source's tracking record:
    private boolean
            zReadyForBurst;  // my tracking inputs are prepared


    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    // inherited behavior customization
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////

    //-------------------------------------------------------------------------------------------------
    /**
     * Tell whether the current update cycle has an accepted data source.
     *
     */
    //
    @Override
    protected boolean getSourceIsValid ()
    {
        return null != aSource;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    // construction and disposal
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Fill-in constructor.
     *
     * This creates a data-relay for delivering host-disk data from all nodes in a cluster, in the
     * same order.
     *
     *
     * @param  maEditor  --  the database editor that owns me
     * @param  maKeyNodeRef  --  active node -- i.e., the target node
     * @param  maTargetDevice  --  the device name to survey
     */
    //
    public NodeSurveyFilter (ModelEditor maEditor, ContentProxy maKeyNodeRef, String maTargetDevice)
    {   // base setup
        //
        super(maEditor, null, null);

        // fill my fields, with assorted placeholders
        //
        aKeyNodeRef = maKeyNodeRef;
        aTargetDevice = maTargetDevice;
        aKeyNode = null;
        aClusterName = null;
        aNodeScores = null;
        // The relay starts out dying, so notices that arrive before activate are dropped.
        zRelayIsDying = true;
        aBurstList = null;
        zKeyBursts = 0;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Transaction interface
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Attach content-relays from the node-scoreboard children.
     *
     *
     *
     */
    //
    public synchronized void activate ()
    {
        // set up the key-node fields
        //
        if (null == aKeyNodeRef)
        {   throw new Error("this relay needs a proxy for the key node");
        }
        aKeyNode = (VMSNode)ContentBroker.getRawLocal(aKeyNodeRef);
        aClusterName = "";

        // turn the cluster into a hash-table of scoreboard refs
        //
        aNodeScores = new Hashtable();
        // A stand-alone node gets a table holding only the key node.
        if (!aKeyNode.isMemberOfCluster())
        {   // stand-alone system -- only 1 source node to contend with

            aNodeScores.put(aKeyNode, new NodeScoreboard(aKeyNode, this));
        }
        else
        {
            // cluster member
            //
            long fzKeyCluFormTime = aKeyNode.getCluFormTime();  // the cluster context tag

            // assemble the list of member nodes -- i.e., the nodes that have the active node's
            // cluster-formation timestamp
            //
            for (Node faNode : aKeyNode.getGroup().getNodeVector())
            {
                // Every group member must be a VMSNode, or this cast throws.
                VMSNode faThisNode = (VMSNode)faNode;
                if (!faThisNode.isMemberOfCluster())
                {
                    continue;  // skip this non-cluster node
                }
                long
                    fzThisCluFormTime = faThisNode.getCluFormTime();

                // save node data, if context is valid
                //
                boolean
                    fzFormTimeMatches = fzKeyCluFormTime == fzThisCluFormTime;
                // Only nodes that share the key node's cluster-formation time join the table, so
                // the key node always passes this test itself.
                if (!fzFormTimeMatches)
                {   // skip this node
                    continue;
                }
                // The table is keyed by node, so a node that appears twice keeps only its last
                // scoreboard.
                aNodeScores.put(faThisNode, new NodeScoreboard(faThisNode, this));
            }
        }

        // set up the element-wise burst-image "table" -- one entry for each node
        //
        aBurstList = new Vector(aNodeScores.size());
        // setSize pads the vector with nulls so setElementAt below can write any slot; without it,
        // setElementAt would throw for every index.
        aBurstList.setSize(aNodeScores.size());

        // map the nodes to their slots
        //
        Vector
                faSortedContributors = NodeScoreboard.sort(aNodeScores);
        for (int i = 0; i < aNodeScores.size(); ++i)
        { // get the next node
          //
            NodeScoreboard
                    faThisScore = (NodeScoreboard) faSortedContributors.elementAt(i);

            // Each slot index equals the node's sorted position; nodes B, A and C get slots A=0,
            // B=1 and C=2.
            faThisScore.zIndexInBurst = i;

            VMSNode
                    faThisNode = faThisScore.aDataNode;

            // The placeholder stays in the slot until this node supplies both data kinds and a
            // matching disk.
            NodeSurveyElement faInitialElem = new NodeSurveyElement(faThisNode.getNodeName(),
                    faThisNode.getContentKey(), "** no data **", 0, -1, -1, -1, -1,
                    -1, -1);
            aBurstList.setElementAt(faInitialElem, faThisScore.zIndexInBurst);
        }

        // connect data sources to the scoreboards
        //
        zRelayIsDying = false;
        // Delivery is switched on only after the table and burst image are complete, then the
        // listeners are attached.
        Enumeration
                faHashEnum = aNodeScores.elements();
        while (faHashEnum.hasMoreElements())
        { // get the next node's scoreboard
          //
            NodeScoreboard
                    faThisScore = (NodeScoreboard) faHashEnum.nextElement();

            // attach the scoreboard to the relay
            faThisScore.attachRelay();
        }

    }


    //-------------------------------------------------------------------------------------------------
    /**
     * Detach this relay from its children.
     *
     *
     *
     */
    //
    public synchronized void deactivate ()
    {
        // The flag is set before the tables are cleared, so any later notice is dropped instead of
        // reaching null tables.
        zRelayIsDying = true;

        aBurstList.removeAllElements();
        aBurstList = null;

        Enumeration
                faHashEnum = aNodeScores.elements();
        while (faHashEnum.hasMoreElements())
        { // get the next node's scoreboard
          //
            NodeScoreboard
                    faThisScore = (NodeScoreboard) faHashEnum.nextElement();

            // detach the scoreboard from the relay
            faThisScore.detachRelay();
            // dispose clears aRelay, so it must follow detachRelay, which needs that relay.
            faThisScore.dispose();
        }

        aNodeScores.clear();
        aNodeScores = null;
    }


    //-------------------------------------------------------------------------------------------------
    /**
     * Handle a set of data references, unless the relay is shutting down.  Exceptions from the
     * delivery are printed and swallowed.
     *
     * @param mzChangeCode the edit-code
     * @param mvReferences the information supplied -- or null
     */
    //
    @Override
    public synchronized void handleContentChange (int mzChangeCode, Object[] mvReferences)
    {
        if (!zRelayIsDying)
        {
            {   // send the child's data
                // A failing delivery is printed but leaves the relay active for later notices.
                try
                {   super.handleContentChange(mzChangeCode, mvReferences);
                }
                catch ( Exception e )  { e.printStackTrace(); }
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    // ContentRelay interface
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////

    //-------------------------------------------------------------------------------------------------
    /**
     * Handle raw-data notice: store the source and bump its node's update count for the data kind.
     *
     *
     * @param maData one member of a set of data references to structures.
     */
    //
    @Override
    protected void forwardDataBegin (VMSBaseData maData)
    {
        if (maData instanceof VMSDiskIDData)
        {   // get the disk status data
            //
            VMSDiskIDData
                    faSource = (VMSDiskIDData) maData;
            aSource = faSource;
            // Both data kinds record the disk database, which populateBurst locks and scans.
            aDiskDB = faSource.getDiskManData();
            aSourceNode = faSource.getContributingNode();
        }
        else if (maData instanceof VMSVolSumData)
        {   // get the disk volume summary data
            //
            VMSVolSumData
                    faSource = (VMSVolSumData) maData;
            aSource = faSource;
            aDiskDB = faSource.getDiskManData();
            aSourceNode = faSource.getContributingNode();
        }
        else  // unrecognized data type -- quit
        {
            // The other cycle fields keep their previous values here; getSourceIsValid reports
            // false for this cycle.
            aSource = null;
        }
        if (null != aSource)
        { // get the tracking record
            //
            aSourceScore = (NodeScoreboard) aNodeScores.get(aSourceNode);
            // A source node outside the table, such as one from another cluster formation, gets no
            // scoreboard and is ignored.
            if (null != aSourceScore)
            {
                // record the data kind
                //
                zSourceKind = aSource.getPrgIndex();

                // bump the update count for this data type / node combination
                //
                if (VMSProgram.ORIG_DISK_ID == zSourceKind)
                {
                    ++aSourceScore.zDiskID_Count;
                }
                else if (VMSProgram.ORIG_VOL_SUMMARY == zSourceKind)
                {
                    ++aSourceScore.zVolSumCount;
                }

                // ready once both data kinds have arrived for this node
                //
                zReadyForBurst = (0 < aSourceScore.zDiskID_Count)
                                 && (0 < aSourceScore.zVolSumCount);
            }
            else
            { // unknown source -- ignore it
                aSource = null;

                // report the anomaly
                //
                if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                {
                    System.out.println("NodeSurveyFilter.fDB() -- unexpected data source on node "
                                       + aSourceNode.getNodeName());
                }
            }
        }
    }

    /**
     * Start the update sequence.
     *
     */
    //
    @Override
    protected void startDataFeed ()
    {
        // Edit code 1 signals the start of a feed and carries the inherited reset count.
        NodeSurveyBurst.createAndPost(aEditor, RelayBurst.RELAY_PRIME, zResetCount);
    }


    //-------------------------------------------------------------------------------------------------
    /**
     * Build the source node's element for the target device and store it in the burst image.
     *
     *
     *
     */
    //
    @Override
    protected void populateBurst ()
    {
        NodeSurveyElement faThisUpdate = null;
        int fzNumDisk = 0;
        if (zReadyForBurst)
        {
            // The disk database is locked while it is iterated.
            synchronized (aDiskDB)
            { // scan the disks
                Iterator < VMSDiskManDataObj > faDiskList = aDiskDB.getDiskMan();
                while (faDiskList.hasNext())
                {
                    VMSDiskManDataObj faDisk = faDiskList.next();

                    // get this disk's data structs
                    //
                    VMSDiskIDDataObj faStatusData = faDisk.diskIDDataObj;
                    if (null != faStatusData)
                    {
                        // A disk needs at least one volume-summary entry; only element 0 is
                        // used.
                        if (faDisk.vIsWasVolSum.size() >= 1)
                        {
                            if (null != faStatusData.sDeviceName && faStatusData.sDeviceName.equals(
                                        aTargetDevice))
                            { // get this disk's volume, as a summary data object
                                //
                                Object faDO_RAW = faDisk.vIsWasVolSum.elementAt(IDataConstants.IS);
                                VMSSaveVolSumDataObj faSaveData = faDisk.saveVolSumDataObj;
                                if (null != faDO_RAW && null != faSaveData)
                                { // snarf up the disk status information
                                    //
                                    VMSVolSumDataObj faVolumeData = (VMSVolSumDataObj) faDO_RAW;
                                    // The loop does not stop at a match, so if several disks carry
                                    // the target device name, the last one wins.
                                    faThisUpdate = new NodeSurveyElement(aSourceNode.getNodeName(),
                                            aSourceNode.getContentKey(), faStatusData.sStatus,
                                            faStatusData.iStatus, faStatusData.iErrCnt,
                                            faStatusData.iTrans, faStatusData.iRWaitCnt,
                                            faVolumeData.iFree,
                                            faSaveData.iQLen,
                                            (int)faSaveData.iOpRate);
                                }
                            }
                        }
                    }
                }
            }
        }

        // no matching content means we blow off the data
        if (null == faThisUpdate)
        {
            // With no matching disk, the node's counts are reset so both data kinds must arrive
            // again before it can trigger a burst.
            if (zReadyForBurst)
            { // reset the ready flag
                zReadyForBurst = false;

                aSourceScore.resetCounts();
            }
        }
        else
        {
            // the burst image is a lookup table -- replace what is already in the slot
            //
            aBurstList.setElementAt(faThisUpdate, aSourceScore.zIndexInBurst);
        }

    }

    /**
     * Initiate delivery of a filled-up relay burst.
     *
     */
    //
    @Override
    protected void continueDataFeed ()
    {
        // populateBurst clears zReadyForBurst when no disk matched, so no burst is posted in that
        // case.
        if (zReadyForBurst)
        {
            // tag the burst, so the renderer can sort out the burst type
            //
            boolean
                    fzBurstIsForKey = false;
            int
                    fzBurstTrigger = aSourceScore.zIndexInBurst;
            // The key node is detected by object identity.
            if (aKeyNode == aSourceNode)
            {
                ++zKeyBursts;
                fzBurstIsForKey = true;
            }

            // generate the burst vector, from the burst-image
            //
            for (int i = 0; i < aBurstList.size(); ++i)
            { // get the next host-disk data element
                //
                NodeSurveyElement
                        faThisElem = (NodeSurveyElement) aBurstList.elementAt(i);

                // if this one is where the update came from, reset the repetition count
                if (fzBurstTrigger == i)
                {
                    // The slot that triggered the burst gets age 0 and this node's current counts.
                    faThisElem.zElementAge = 0;

                    faThisElem.zCount_DISK_ID = aSourceScore.zDiskID_Count;
                    faThisElem.zCount_VOL_SUMMARY = aSourceScore.zVolSumCount;
                }
                else
                { // if the update is for the lead node, update its repetition count
                    //
                    if (fzBurstIsForKey)
                    {
                        // Ages grow only on key-node bursts: three key bursts with no update from
                        // node B leave B's age at 3.
                        ++faThisElem.zElementAge;
                    }

                    // Slots that did not trigger this burst report zero counts.
                    faThisElem.zCount_DISK_ID = 0;
                    faThisElem.zCount_VOL_SUMMARY = 0;
                }

            }

            // The considered count is the number of scoreboards, which equals the burst-image
            // size.
            zConsideredCount = aNodeScores.size();
            NodeSurveyBurst.createAndPost(aEditor, RelayBurst.MONOLITHIC_UPDATE,
                                          zUpdateCount, zConsideredCount, aBurstList);
        }
        else
        { // don't count this as processed
            // One is taken back from zUpdateCount so a cycle that posted no burst is not counted
            // as processed.
            --zUpdateCount;
        }
    }

    //-------------------------------------------------------------------------------------------------
    /**
     * Finish up the update cycle: reset the source's counts once its burst was ready.
     *
     */
    //
    @Override
    protected void forwardDataEnd ()
    {
        // After a burst is ready, the source's counts are reset, so its next burst needs both data
        // kinds again.
        if (null != aSource && zReadyForBurst)
        { // drop the tracking flags
            aSourceScore.resetCounts();
        }
    }
}
//=================================================================================================
