/*
 * Collects SCA summary records from one VMS node and merges them into the vector held by that
 * node's cluster transition data object. cascadeRunPrgCode sends the program while listeners
 * exist. processData updates or adds one object per PB for each 18-byte record, follows
 * continuation packets by saving the returned register, and on the final packet notifies listeners
 * with this handler and the objects updated during the cycle. Its collection settings come from
 * the node's cluster transition configuration.
 */
package com.evnolia.am.old_data.vms.clu.hw;

import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.VMSClusterTransitionDataObj;
import com.evnolia.am.data.vms.clu.hw.VMSSCASumDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.old_data.vms.clu.VMSClusterTransitionData;

import java.util.Enumeration;
import java.util.Vector;

public abstract class VMSSCASumData extends VMSBaseData{

    // -------------------------------------------------------------------
    // --                       CONSTANTS                               --
    // -------------------------------------------------------------------
    protected static final int PRG_OFFSET = 78;
    protected static final int RECORD_LENGTH = 18;

    // passed variables on stack work area (per monitor requirements)
    protected static final int SEND_REGISTERS   =   7;
    protected static final int RETURN_REGISTERS =   1;

    // -------------------------------------------------------------------
    // --                    INTERNAL VARIABLES                         --
    // -------------------------------------------------------------------
    private Vector vUpdateVector = null;
    /**
     * Factory for new records, used when a reply carries a PB that is not yet in the shared
     * vector.
     */
    protected abstract VMSSCASumDataObj newVMSSCASumDataObj();

    @Override
    protected VMSConfigurationCollectionDataObj getConfigColl() {
        // Uses the node's cluster transition collection settings rather than a configuration of
        // its own.
        return node.getCollectionData(VMSCollectionType.CLUSTER_TRANSITION);
    }


    public VMSSCASumData(VMSNode node) {
        super(node, SEND_REGISTERS, RETURN_REGISTERS, PRG_OFFSET,
                RECORD_LENGTH, "SCASUM", VMSProgram.ORIG_SCA_SUMMARY, 0);
    }

    /**
     * Send this program to this node to fetch its data
     */
    @Override
    public void cascadeRunPrgCode(DataCollectionConfigSnap maConfigSnap) {
        if (0 == node.lCSID) {
            /* this should never happen,
                                                however there is a tiny window
                                                which may lead to it happening */
            return;
        }
        // With listeners the program is sent; otherwise a pending going-inactive flag removes this
        // handler's events once and is then cleared.
        if (zLastListenerCount > 0) {
            sendCollectorProgram("SCASUM");
        } else if (zGoingInactive) {
            if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) {
                StatusLogger.postStatus("VMSSCASumData.cRPC() -- data handler going inactive"
                                 + " - removing events");
            }
            removeEvents();
            zGoingInactive = false;
        }
    }

    // The SCASUM arguments are always loaded at a fixed data size offset.
    @Override
    protected final synchronized void loadArgs(Packet packet, int iAddressPart) {
        // Always passes 8 as the size, whatever value the caller gives.
        super.loadArgs(packet, 8);
    }

    // Process the data received from the VMS host.
    @Override
    public synchronized void processData(Packet packet) {
        int iLength = packet.getShort(40);
        // Six bytes of the length are not record data; a length of 42 gives (42 - 6) / 18 = 2
        // records, starting at offset 42.
        int iNumRec = (iLength - 4 - 2) / RECORD_LENGTH;

        // offset to first element of return data
        int iOffset = 42;

        Vector vSCASum = getSCASumVector();

        // Created on the first packet of a cycle and kept across continuation packets, so all
        // updates of one cycle are reported together.
        if(vUpdateVector == null)
            vUpdateVector = new Vector(vSCASum.size());

        for(int i=0; i<iNumRec; i++) {

            boolean bFoundFlg = false;
            // Each record begins with its PB, which is the key matched against the existing
            // objects.
            int iPBKey = packet.getInt(iOffset);

            VMSSCASumDataObj dataObj = null;
            Enumeration e = vSCASum.elements();
            while(e.hasMoreElements()) {
                dataObj = (VMSSCASumDataObj)e.nextElement();
                if(dataObj.iPB == iPBKey) {
                    bFoundFlg = true;
                    break;
                }
            }

            // A known PB is reloaded in place, keeping the same object in the shared vector; a new
            // PB gets a fresh object appended.
            if(bFoundFlg)
                dataObj.loadFromPacket(packet, iOffset);
            else {
                dataObj = newVMSSCASumDataObj();
                dataObj.loadFromPacket(packet, iOffset);
                vSCASum.addElement(dataObj);
            }
            processSCASumData(dataObj);
            vUpdateVector.addElement(dataObj);

            iOffset += RECORD_LENGTH;
        }

        // The int after the last record is the continuation flag; with two records it sits at 42 +
        // 36 = 78.
        int iReg0 = packet.getInt(iOffset);
        if (iReg0 != 0) {
            // Data is coming in more than one packet - save the returned registers
            if (DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG())
                writePrgLog(node.getNodeName(), "*** CONTINUE - SCASUM "
                        + packet.getPacketName());
            // The returned register is copied into iArgArr for use by the continuation request.
            for (int i = 0; i < RETURN_REGISTERS; i++) {
                iArgArr[i] = packet.getInt(iOffset);
                iOffset += 4;
            }
            processContinueData();
        } else {
            // This packet contains all (or the last part of the ) data
            if (DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG())
                writePrgLog(node.getNodeName(), "*** DONE - SCASUM " + packet.getPacketName());
            // On the final packet the series ends, the registers are reset for the next cycle, and
            // listeners receive this handler together with the cycle's updates.
            tallyEndOfSeries();
            bFirstTimeFlg = false;

            // Set up the registers for next time
            initArgs();

            // broadcast the update to the listeners
            Object[] fvRefs = new Object[]{ this, vUpdateVector };
            aGhostAC.notifyListeners(VMSH_UPDATE, fvRefs);
            // Cleared so that the next cycle starts a new list.
            vUpdateVector = null;
        }
    }

    // process the sca sum data
    private void processSCASumData(VMSSCASumDataObj dataObj) {

    }

    public Vector getSCASumVector() {
        // The cast assumes the node's cluster transition handler is a VMSClusterTransitionData;
        // the returned vector is the one processData updates in place.
        VMSClusterTransitionData cluTranData = (VMSClusterTransitionData)node.pickDataHandler_NotGUI(VMSProgram.ORIG_CLUTRAN);
        VMSClusterTransitionDataObj cluTranDataObj = cluTranData.getTranDataObj();
        return cluTranDataObj.getSCASumData();
    }

}
