/*
 * Collects per-node cluster membership records and merges them into the vector owned by a
 * VMSClusterTransitionData's data object. cascadeRunPrgCode decides whether to send the "CLUMAN"
 * collector program. processData then parses each reply packet, updating or adding one object per
 * record and gathering the touched objects in vUpdateVector. A non-zero continue register requests
 * another packet. A zero register finishes the cycle, and that list is cleared. Subclasses supply
 * the concrete data object type.
 */
package com.evnolia.am.old_data.vms.clu;

import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.VMSCluManDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

public abstract class VMSCluManData extends VMSBaseData
{
    /**
     * The record length fixes the stride between records in processData. The register counts size
     * the send and return register blocks.
     */
    protected static final int PRG_OFFSET= 78;
    protected static final int RECORD_LENGTH = 40;
    protected static final int SEND_REGISTERS = 7;
    protected static final int RETURN_REGISTERS = 1;

    /**
     * Owns the vector of per-node objects and the node count that processData writes into.
     */
    private VMSClusterTransitionData aCluTranData;

    /**
     * Accumulates the objects touched across every packet of one collection cycle, including
     * continue packets. It is null between cycles, and createNotifyRefs hands it out.
     */
    private Vector vUpdateVector = null;

    /**
     * Factory for the concrete per-node object, called only when a record's key is not already in
     * the vector.
     */
    abstract protected VMSCluManDataObj newVMSCluManDataObj(VMSNode maDataHandler);

    protected VMSConfigurationCollectionDataObj getConfigColl()
    {
        // Uses the cluster-transition collection settings, the same settings the transition
        // handler reads.
        return node.getCollectionData(VMSCollectionType.CLUSTER_TRANSITION);
    }

    public VMSCluManData(VMSNode maDataHandler, VMSClusterTransitionData maCluTranData)
    {
        super(maDataHandler, SEND_REGISTERS, RETURN_REGISTERS, PRG_OFFSET, RECORD_LENGTH, "CLUMAN", VMSProgram.ORIG_CLUMAN, 0);

        aCluTranData = maCluTranData;

        // This assignment runs after the field initializer below, so the first cascade always
        // sends the program once.
        zOneshotCycleNeeded = true;
    }

    public void cascadeRunPrgCode(DataCollectionConfigSnap maConfigSnap)
    {
        // A zero lCSID skips collection entirely.
        if (node.lCSID == 0) return;

        if (maConfigSnap.zDoClusterTran ||
            zLastListenerCount > 0 || zOneshotCycleNeeded)
        {
            sendCollectorProgram("CLUMAN");
        }
        else if (zGoingInactive)
        {
            if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG())
            {
                StatusLogger.postStatus("VMSCLuManData.cRPC() -- data handler "+
                                "going inactive (no events removed) ");
            }

            zGoingInactive = false;
        }
    }

    private void cancelOneshot()
    {
        // Only the first completed cycle clears the one-shot. With no listeners, it marks the
        // handler to go inactive on the next cascade.
        if (zOneshotCycleNeeded)
        {
            zOneshotCycleNeeded = false;

            if (0 == zLastListenerCount)
                zGoingInactive = true;
        }
    }

    private boolean zOneshotCycleNeeded = false;

    public synchronized void processData(Packet maPacket)
    {
        // The short at offset 40 is a byte count that includes 6 bytes beyond the records. For
        // example, 86 gives (86-6)/40 = 2 records, at offsets 42 and 82, and the continue register
        // at 122.
        int iLength = maPacket.getShort(40);
        int iNumRec =
                (iLength - 4 - 2) / RECORD_LENGTH;
        int iOffset = 42;

        int iSCSKey;
        int i;
        boolean bFoundFlg;

        VMSCluManDataObj updateDataObj = null;
        VMSCluManDataObj tmpDataObj;

        Vector vCluMan = aCluTranData.cluTranDataObj.getCluManData();
        // The node count is the record count of the current packet only.
        aCluTranData.cluTranDataObj.iNumNodes = iNumRec;
        Enumeration e;
        if (null == vUpdateVector)
        {
            vUpdateVector = new Vector(vCluMan.size());
        }
        for (i=0; i<iNumRec; i++)
        {
            bFoundFlg = false;
            // Each record is matched by the unsigned short at its start against iSystemID with a
            // linear scan of the vector.
            iSCSKey = maPacket.getUnsignedShort(iOffset);
            e = vCluMan.elements();
            while (e.hasMoreElements())
            {
                tmpDataObj = (VMSCluManDataObj)e.nextElement();

                if (tmpDataObj.iSystemID == iSCSKey)
                {
                    updateDataObj = tmpDataObj;
                    bFoundFlg = true;
                    break;
                }
            }

            // A key that is already present is reloaded in place, so a repeated key across cycles
            // never adds a duplicate.
            if (bFoundFlg)
            {
                // just update
                updateDataObj.loadFromPacket(maPacket, iOffset);
            }
            else
            {
                updateDataObj = newVMSCluManDataObj(node);
                updateDataObj.loadFromPacket(maPacket, iOffset);

                // add to vector
                try
                {
                    vCluMan.addElement(updateDataObj);
                }
                catch (IndexOutOfBoundsException ex)
                {
                    if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                    {
                        StatusLogger.postStatus("VMSCluManData.pD() -- IndexOutOfBoundsException", ex);
                    }
                }
            }

            // Both found and new objects are recorded for notification.
            vUpdateVector.addElement(updateDataObj);

            iOffset += RECORD_LENGTH;
        }

        // process continue record
        int regIndex;
        // The int right after the last record decides the outcome. Zero completes the cycle;
        // anything else continues it.
        int iReg0 = maPacket.getInt(iOffset);

        if (iReg0 == 0)
        {
            cancelOneshot();

            finishCollectorCycleType1(maPacket, "CLUMAN");

            // Reset only after the cycle finishes, so the next cycle starts a fresh list.
            vUpdateVector = null;
        }
        else
        {
            if (DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG())
                writePrgLog(node.getNodeName(), "*** CONTINUE - CLUMAN " + maPacket.getPacketName());

            // The loop re-reads the same offset, so iArgArr[0] receives the continue value itself
            // before processContinueData sends the next request.
            for (regIndex = 0; regIndex < RETURN_REGISTERS; regIndex++)
            {
                iArgArr[regIndex] = maPacket.getInt(iOffset);
                iOffset += 4;
            }
            processContinueData();
        }
    }

    protected Object[] createNotifyRefs()
    {
        // Returns this handler and the current update list, which is null outside a cycle.
        Object[] fvRefs =
            {
                this,
                vUpdateVector,
            };

        return fvRefs;
    }

    /**
     * Builds every line into one list and posts it in a single call. The element count is logged
     * both before and after the loop.
     */
    private synchronized void print()
    {
        ArrayList<String> outputData = new ArrayList<String>(200);

        Vector vCluMan = aCluTranData.cluTranDataObj.getCluManData();

        outputData.add("==================== CLUMAN VECTOR ====================");
        outputData.add("Node Name " + node.getNodeName());
        outputData.add("Number of CluMan Vector Elements " + vCluMan.size());

        try
        {
            for (int i=0; i<vCluMan.size(); i++)
            {
                VMSCluManDataObj dataObj = (VMSCluManDataObj)vCluMan.elementAt(i);
                outputData.addAll(dataObj.printToArrayList()) ;
            }
        }
        catch (IndexOutOfBoundsException e)
        {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG())
            {
                outputData.add("VMSCluManData.print() -- IndexOutOfBoundsException");
            }
        }
        outputData.add("Number of CluMan Vector Elements " + vCluMan.size());
        outputData.add("==================== END CLUMAN VECTOR ====================");
        StatusLogger.postStatus(outputData);
    }
}
