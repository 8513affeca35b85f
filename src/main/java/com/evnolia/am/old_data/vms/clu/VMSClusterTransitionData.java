/*
 * Collects cluster transition data with the "CLUTRAN" collector program. It loads each reply into
 * one shared data object and passes its formation time to the node. VMSCluManData holds a
 * reference to this handler and fills the per-node vector inside that same data object. Cascading
 * sends the program while a listener, the config snapshot or a pending one-shot asks for it.
 * Otherwise, once idle, it removes the associated events.
 */
package com.evnolia.am.old_data.vms.clu;

import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.VMSClusterTransitionDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.bundle.BundleSelector;
import com.evnolia.am.lib.util.StatusLogger;

public class VMSClusterTransitionData extends VMSBaseData
{
    protected static final int PRG_OFFSET = 78;
    protected static final int RECORD_LENGTH = 52;
    protected static final int SEND_REGISTERS = 7;
    protected static final int RETURN_REGISTERS = 0;

    /**
     * The shared data object that processData loads and that VMSCluManData also writes into.
     */
    protected VMSClusterTransitionDataObj cluTranDataObj = null;

    public VMSClusterTransitionDataObj getTranDataObj()
    {
        return cluTranDataObj;
    }

    protected VMSConfigurationCollectionDataObj getConfigColl()
    {
        return node.getCollectionData(VMSCollectionType.CLUSTER_TRANSITION);
    }

    public BundleSelector createBundleSpec()
    {
        return new BundleSelector(2, 1, this, null);
    }

    public VMSClusterTransitionData(VMSNode maDataHandler)
    {
        super(maDataHandler, SEND_REGISTERS, RETURN_REGISTERS, PRG_OFFSET, RECORD_LENGTH,
                        "CLUTRAN", VMSProgram.ORIG_CLUTRAN, 0);

        // Forces one collection cycle even with no listeners. The field initializer below runs
        // before this line, so the true value stands.
        zOneshotCycleNeeded = true;

        disableLocalEventWraps();
    }

    public void cascadeRunPrgCode(DataCollectionConfigSnap maConfigSnap)
    {
        // A zero lCSID skips collection entirely.
        if (node.lCSID == 0) return;

        if (maConfigSnap.zDoClusterTran ||
            zLastListenerCount > 0 || zOneshotCycleNeeded)
        {
            sendCollectorProgram("CLUTRAN");
        }
        else if (zGoingInactive)
        {
            if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG())
            {
                StatusLogger.postStatus(
                    "VMSClusterTransitionData.cRPC() -- "+
                    "data handler going inactive - removing associated events");
            }

            // Runs once per inactive transition, because the flag is cleared right after.
            removeAssociatedEvents();

            zGoingInactive = false;
        }
    }

    private void cancelOneshot()
    {
        // Clears the one-shot after the first completed cycle. With no listeners, it arms the
        // removal of associated events.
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
        int iOffset = 42;

        // A single record starting at offset 42 fills the whole data object.
        cluTranDataObj.loadFromPacket(maPacket, iOffset);

        // Pushes the formation time just loaded into the node.
        node.setCluFormTime(cluTranDataObj.lFTime);

        // no return registers, so the cycle always completes here
        int iReg0 = 0;

        if (iReg0 == 0)
        {
            // completed cycle
            cancelOneshot();

            // Each packet completes a cycle, because this handler has no return registers to carry
            // a continue value.
            finishCollectorCycleType1(maPacket, "CLUTRAN");
        }
    }

    public void removeEvents()
    {
        // Any call fails with an Error whose message names TalliesForOneCluster.
        throw new Error("events for "+
            "VMSClusterTransitionData have moved to TalliesForOneCluster");
    }

}
