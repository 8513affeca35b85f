/*
 * Collects node-wide RAD memory counters through the "RADMEM" collector program into one
 * VMSRADMemoryDataObj. The nested PluginForAC sets a oneshot flag whenever the listener count
 * changes, so one cycle runs even with no listeners. Sending is throttled by a countdown that a
 * send sets to 3 and processData clears. A first error whose low 15 bits equal 9844 toggles
 * between one and two send registers, which changes both the program offset and the argument
 * layout written by loadArgs.
 */
package com.evnolia.am.old_data.vms.mem;

import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.lib.content.PluginForAC;
import com.evnolia.am.lib.util.StatusLogger;

public class VMSRADMemoryData extends VMSBaseData {
    protected static final int PRG_OFFSET = 30;
    protected static final int RECORD_LENGTH = 1200;
    protected static final int SEND_REGISTERS = 2;
    protected static final int RETURN_REGISTERS = 0;

    /**
     * The alignment counter is never reset, so only the first matching error is absorbed; later
     * ones are reported as DPGERR.
     */
    protected static final int MAX_ALLOWED_ALIGNMENT_ERRORS = 1;
    protected boolean zOneshotCycleNeeded = false;

    protected VMSNode aNode;
    protected VMSRADMemoryDataObj aRADMemoryDataObj;

    private boolean zUsingWordAlignment = true;
    private boolean zAlignmentErrorOccurred = false;
    private int iAlignmentErrors = 0;
    /**
     * Countdown of cycles to wait for a reply; a send is allowed only when it reads 0.
     */
    private int iWaitingForPacketResponse = 0;
    public VMSRADMemoryDataObj getRADMemoryDataObj() { return aRADMemoryDataObj; }

    // method required by VMSBaseData, includes it in collector cycle
    protected VMSConfigurationCollectionDataObj getConfigColl() {
        return node.getCollectionData( VMSCollectionType.RADMEM );
    }

    public VMSRADMemoryData(VMSNode node) {
        super(node, SEND_REGISTERS, RETURN_REGISTERS, PRG_OFFSET, RECORD_LENGTH, "RADMEM", VMSProgram.AM_RADMEM, 0);
        // Starts with one register despite the two passed to the base, matching the initial
        // word-alignment setting.
        iSendRegisters = 1;
        aNode = node;
        aRADMemoryDataObj = new VMSRADMemoryDataObj();
        aGhostAC = new PluginForAC(true, this) {
            protected void handleListenerChange(int mzNewListenerCount) {
                 // set oneshot flag when the listener count changes
                 VMSRADMemoryData.this.setLastListenerCount(mzNewListenerCount);
                 VMSRADMemoryData.this.zOneshotCycleNeeded = true;
            }
        };
    }

    public void cascadeRunPrgCode(DataCollectionConfigSnap maConfigSnap) {
        // Post-decrement: after a send sets 3, the next cycles see 3, 2 and 1, and the fourth sees
        // 0 and resends if no reply has arrived; the counter moves only when the left condition
        // holds.
        if ( ( zOneshotCycleNeeded  ||  (zLastListenerCount > 0) )  &&  (0 == iWaitingForPacketResponse--) ) {
            sendCollectorProgram ("RADMEM");
            zOneshotCycleNeeded = false;
            iWaitingForPacketResponse = 3;
        }
        else if (zGoingInactive) {
            if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) {
                StatusLogger.postStatus("VMSRADMemoryData.cRPC() -- data handler going inactive - removing associated events");
            }
            removeAssociatedEvents();
            zGoingInactive = false;
        }
    }
    /**
     * Drops a pending oneshot and, with no listeners left, marks the handler inactive so the next
     * cycle removes its events.
     */
    private void cancelOneshot() {
        if ( zOneshotCycleNeeded ) {
            zOneshotCycleNeeded = false;               // cancel oneshot
            if ( 0 == zLastListenerCount ) {
                zGoingInactive = true;
            }
        }
    }

    // processData(Packet packet) -- gather data from returned packet

    public synchronized void processData(Packet packet) {
        // A reply has arrived, so the next qualifying cycle may send at once.
        iWaitingForPacketResponse = 0;
        int iOffset = 42;
        // The whole reply is a single record loaded into the shared data object.
        aRADMemoryDataObj.loadFromPacket(packet, iOffset);
        finishCollectorCycleType1 (packet, "RADMEM");
    }

    public void removeEvents() {
    }

    protected synchronized void loadArgs(Packet packet, int iDataSizeOffset) {
        // Each argument takes 6 bytes at offset 44: two bytes, then a 4-byte int; the first int is
        // iSendRegisters * 6, so 6 for one register and 12 for two.
        packet.position(44);
        packet.put((byte) 45);
        packet.put((byte) 0);
        packet.putInt(iSendRegisters * 6);
        if (iSendRegisters > 1) {
            packet.put((byte) 45);
            packet.put((byte) 1);
            packet.putInt(0);
        }
    }
    protected int getPrgOffset() {
        // A pending alignment switch is applied here once, flipping between one and two registers;
        // the result is 24 + 6 per register, 30 or 36.
        if (zAlignmentErrorOccurred) {
            zAlignmentErrorOccurred = false;
            if (zUsingWordAlignment) {
                zUsingWordAlignment = false;
                iSendRegisters = 2;
            }
            else {
                zUsingWordAlignment = true;
                iSendRegisters = 1;
            }
        }
        return 24 + iSendRegisters * 6;
    }

    public AmEvent cascadeHandleErrorValue
           (Packet maPacket, int mzErrorValue, int mzErrorOutputLength,
            VMSProgram mzProgramType)
    {
        // End of series is tallied before any error classification.
        tallyEndOfSeries();
        // allow up to MAX_ALLOWED_ALIGNMENT_ERRORS for word alignment detection
        if (!zAlignmentErrorOccurred) {
            // Only the low 15 bits are compared, so the top bit of the value is ignored.
            if (( (mzErrorValue & 0x7fff) == 9844) &&
                      (iAlignmentErrors < MAX_ALLOWED_ALIGNMENT_ERRORS) ) {
                zAlignmentErrorOccurred = true;
                ++iAlignmentErrors;
                return VMSEvent.NULLEV;
            }
           Object[] fvRefs = { this, new Integer(mzErrorValue) };
           aGhostAC.notifyListeners( VMSH_ERROR_VALUE, fvRefs );
           return VMSEvent.DPGERR;
        }
        else {
           // While a layout switch is pending, further errors are absorbed as NULLEV.
           return VMSEvent.NULLEV;
        }
    }
}
