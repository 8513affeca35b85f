package com.evnolia.am.data.vms.procwatch;

import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.config.procwatch.VMSConfigurationProcWatchDataObj;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSModifyPacket;
import com.evnolia.am.data.vms.VMSDataCollectorCapabilities;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.other.VMSSaveSummaryData;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.PluginForAC;
import com.evnolia.am.lib.util.StatusLogger;

import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Collects information about processes in the node and checks this information for events <code>VMSProcWatchEvent</code>
 * The whole VMSProcWatchData is one VMSBaseData and it contains Vector of VMSProcWatchDataObj
 */

public class VMSProcWatchData
    extends VMSBaseData
    implements VMSModifyPacket, ContentListener, Observer {

    protected static final int  PRG_OFFSET              = 30; //Pre-defined length of the program section
    protected static final int  RECORD_LENGTH           = 1200;
    protected static final int  SEND_REGISTERS          = 2;
    protected static final int  RETURN_REGISTERS        = 0;
    protected static final int  MAX_ALLOWED_ALIGNMENT_ERRORS = 1;

    // Flag to indicate a one-shot data collection cycle needs to be done.
	protected boolean zOneshotCycleNeeded = false;
    private boolean bNewConfiguration = false;
    protected VMSNode aNode;

    protected VMSConfigurationProcWatchDataObj zProcWatchConfigurationDataObj = null;
    // Last VMSProcWatchDataObjs
    protected Vector  vVMSProcWatchDataObjs;

    // Last VMSProcWatchDataObjs saved when new configuration arrived
    public  Vector  vOldVMSProcWatchDataObjs = null;

    private Vector sReturnedProcessNames;

    private boolean zUsingWordAlignment = true;
    private boolean zAlignmentErrorOccurred = false;
    private int iAlignmentErrors = 0;
    /**
     * Counts down collection cycles while a sent program is unanswered. A new program is sent once
     * it reaches 0.
     */
    private int iWaitingForPacketResponse = 0;

    // Next resource tag handed to a new VMSProcWatchDataObj
    private static long lResourceTag = 1;

    private static synchronized long nextResourceTag() {
        return lResourceTag++;
    }

    public Vector getProcWatchDataObjs() {
        return vVMSProcWatchDataObjs;
    }

    @Override
    protected VMSConfigurationCollectionDataObj getConfigColl() {
        return node.getCollectionData(VMSCollectionType.PROCWATCH);
    }

    public VMSProcWatchData (VMSNode maNode) {
        super (maNode, SEND_REGISTERS, RETURN_REGISTERS, PRG_OFFSET, RECORD_LENGTH, "PROCWATCH", VMSProgram.AM_PROCWATCH, 0);
        aNode = maNode;

        // Starts with one send register, which getPrgOffset pairs with word alignment. This
        // overrides the SEND_REGISTERS value passed to the superclass.
        iSendRegisters = 1;

        aGhostAC = new PluginForAC (true, this) {
            @Override
            protected void handleListenerChange (int mzNewListenerCount) {
            	// Any change in listener count requests an immediate one-shot cycle.
            	VMSProcWatchData.this.setLastListenerCount (mzNewListenerCount);

                // A listener change requests a one-shot collection cycle.
                VMSProcWatchData.this.zOneshotCycleNeeded = true;
			}
		};

        // This vector holds VMSProcWatchDataObjs
        vVMSProcWatchDataObjs = new Vector();

        //Set the last used configuration to the one in the node.
        setConfiguration ((VMSConfigurationProcWatchDataObj)
                                                    aNode.getProcWatchData (this));

    }


    /**
     * Keeps the existing object for every name that is still configured, so its found/missing
     * state survives. Each new name gets a fresh object with the next resource tag. Dropped
     * objects are appended to vOldVMSProcWatchDataObjs. Returns the number of configured names
     * counted before matching.
     */
    public synchronized int setConfiguration (VMSConfigurationProcWatchDataObj zProcWatchData)
    {
    	bNewConfiguration = true;

    	// Check previous vector:
        Vector fvOldVMSProcWatchDataObjs = (Vector) vVMSProcWatchDataObjs.clone();
        vVMSProcWatchDataObjs.removeAllElements();
        zProcWatchConfigurationDataObj = zProcWatchData;

		// Names of the processes to watch
		Vector vProcessList = zProcWatchConfigurationDataObj.getVector();

        // Counted before the matching loop, because that loop removes matched names from
        // vProcessList.
        int iProcesses = vProcessList.size();
        int fiNewList;
        int fiOldList;

        int i;

        vVMSProcWatchDataObjs.removeAllElements();
        fiOldList = fvOldVMSProcWatchDataObjs.size();


		// keep the old objects whose process names are still configured
		while (--fiOldList > -1) {

            String fsProcessName = ((VMSProcWatchDataObj) fvOldVMSProcWatchDataObjs.elementAt(fiOldList)).sProcessName;

            for (fiNewList = vProcessList.size()-1; fiNewList > -1; fiNewList--) {
                String sNewProcess = (String)vProcessList.elementAt(fiNewList);
                // Matching is exact and case sensitive. Each configured name claims at most one
                // old object because of the break, and a matched name is removed so it cannot
                // match twice.
                if (0 == fsProcessName.compareTo(sNewProcess)) {
                    vVMSProcWatchDataObjs.addElement(
                            fvOldVMSProcWatchDataObjs.elementAt(fiOldList));
                    fvOldVMSProcWatchDataObjs.removeElementAt(fiOldList);
                    vProcessList.removeElementAt(fiNewList);
                    break;
                }
            }
        }


        // add other process names to vVMSProcWatchDataObjs
        for (fiNewList = vProcessList.size()-1; fiNewList > -1; fiNewList--) {
            String fzName = (String) vProcessList.elementAt(fiNewList);
            vVMSProcWatchDataObjs.addElement(new VMSProcWatchDataObj(
                                                         fzName, aNode, nextResourceTag()));
        }

        // This method only appends to the old-object list and never clears it.
        if (null == vOldVMSProcWatchDataObjs) {
            vOldVMSProcWatchDataObjs = new Vector();
        }
        for (i = fvOldVMSProcWatchDataObjs.size() - 1; i > -1; i--) {
            vOldVMSProcWatchDataObjs.addElement(fvOldVMSProcWatchDataObjs.elementAt(i));
        }

        return iProcesses;
    }


    /**
     * Runs the Collector program as needed.
	 *
	 * @param maConfigSnap the data collection configuration snapshot.
     */

    @Override
    public void cascadeRunPrgCode (DataCollectionConfigSnap maConfigSnap)
    {
        // Pending deactivation is handled before the early return, so events are removed even when
        // there is nothing to collect.
        if (zGoingInactive) {
        	if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) {
        		StatusLogger.postStatus ("VMSProcWatchData.cRPC() -- data handler going inactive (no events removed) ");
			}
        	removeAssociatedEvents();
			zGoingInactive = false;
		}

	    // In case (likely) there is nothing to collect, kill quickly:
	    if ( (vVMSProcWatchDataObjs.isEmpty()) || (! aNode.getDataCollectorCapabilities().hasCapability(VMSDataCollectorCapabilities.VMS_DATA_COLLECTOR_PROCWATCH_SUPPORTED) ) || (0 == zProcWatchConfigurationDataObj.getVector().size())) {
            // Nothing is sent when no process is watched, when the collector lacks capability 9,
            // or when the configuration is empty.
            return;
        }

        // Post-decrement: after a send the counter is 3, so three calls are skipped and the fourth
        // resends if no reply arrived. processData resets the counter to 0, so the next call sends
        // again.
        if ( 0 >= iWaitingForPacketResponse-- ) {
        //Check if not waiting for packet to do next cycle
            sendCollectorProgram ("PROCWATCH", this);
            zOneshotCycleNeeded = false;
            iWaitingForPacketResponse = 3;      //Max wait between program sends
    	}
	}


    /**
     * Cancels the one-shot cycle needed flag and marks the handler as going
     * inactive if there are no listeners left.
     */

    private void cancelOneshot() {
		if (zOneshotCycleNeeded) {
			zOneshotCycleNeeded = false;
			if (0 == zLastListenerCount) {
				zGoingInactive = true;
			}
		}
	}


    /**
     * The packet's been returned from the node -- pull out the returned process names.
     */

    @Override
    public synchronized void processData (Packet packet) {
        int iFoundProcesses = 0;
        sReturnedProcessNames = new Vector();
        iWaitingForPacketResponse = 0;

        // Returned names start at byte 46, with up to 8 entries spaced 21 bytes apart (a 17-byte
        // name slot plus 4 bytes), at 46, 67, 88 and so on. A count byte of 0 or above 16 ends the
        // list.
        int iOffset = 46;

        for (int i=0; i < 8; i++) {
            byte byteCt = packet.get(iOffset);
            if ((0 == byteCt) || (16 < byteCt)) {
                break;
            }

            sReturnedProcessNames.addElement(packet.getASCICstring(iOffset));
            iOffset = iOffset + 17 + 4;
        }

        finishCollectorCycleType1 (packet, "PROCWATCH");
	}


    /**
     * Checks every watched process against the returned process names and
     * records the missing ones in the node's summary data.
     */
    public synchronized void checkProcWatchEvents () {
    	int iWatchCount = vVMSProcWatchDataObjs.size();
    	long iLong = -1;

        VMSSaveSummaryData save
        = (VMSSaveSummaryData) aNode.getSaveSummaryData();
        // The missing list is replaced on every check, so it holds only names missing in this
        // check.
        save.sMissingProcedures = new Vector (0);

        for (int i = 0; i < iWatchCount; i++) {
            iLong = i;
            VMSProcWatchDataObj tempDataObj = (VMSProcWatchDataObj) vVMSProcWatchDataObjs.elementAt(i);

            String sProcessName = tempDataObj.checkProcWatchEvent (sReturnedProcessNames);
            if (sProcessName.equals("") == false) {
                save.sMissingProcedures.addElement (sProcessName);
            }
        }
    }


    /**
     * Fills the configured process names into the collector program before it
     * is sent to the VMS node.
     *
     * <p>    The place for the names is marked by a sequence of eight -1 bytes
     *    within the first 1000 bytes of the packet. Starting there, each name is
     *    written as a length byte followed by its characters, one name every
     *    17 bytes.
     *
     * @param maPacket - Packet containing the original Collector Program.
     * @return -  Same Packet instance, possibly modified.
     */
    public Packet modifyPacket (Packet maPacket) {
        Vector vProcessList = zProcWatchConfigurationDataObj.getVector();

        int i,j;
        // Looks for eight consecutive -1 bytes starting at offsets 0 to 999. A shorter run resumes
        // the search at the next offset. If no run is found, i ends at 1000.
        for (i = 0; i < 1000; i++) {
            if (-1 != maPacket.get(i)) {
                continue;
            }

            for (j = i; j < i + 8;j++) {
            	if (-1 != maPacket.get(j)) {
					break;
				}
			}

            if (i+8 == j) {
				break;
			}
		}

		if (i >= 1000) {
			StatusLogger.postStatus ("VMSProcWatchData.mP() "+
									 "-- ##  VMSProcWatchData -- Illegal packet!");
			return maPacket;  // Skip processing if the marker couldn't be found
        }

        // i is now the offset of the marker sequence.

        int iPacketPosition = i;
        int PROCWATCH_PACKET_SPACING = 17;

        synchronized (vProcessList) {
            int iProcesses = vProcessList.size();

            // At most 8 names fit, which matches the 8 entries processData reads back.
            if ((iProcesses > 8)) {
                StatusLogger.postStatus ("VMSProcWatchData.mP() "+
                                         "-- ##  VMSProcWatchData -- Too many processes!");
                return maPacket;
            } else {
                i = 0;

                while (i < iProcesses) {
                    // The name count comes from the configuration, but the names themselves are
                    // taken in order from vVMSProcWatchDataObjs.
                    VMSProcWatchDataObj tempDataObj
                        = (VMSProcWatchDataObj) vVMSProcWatchDataObjs.elementAt(i);

                    String sTemp = tempDataObj.sProcessName;
                    // Only objects marked here are evaluated by checkProcWatchEvent. Unmarked ones
                    // always report not missing.
                    tempDataObj.bProcWatchBeenQueried = true; // sign that it will be checked

                    int iString = sTemp.length();

                    maPacket.position(iPacketPosition);

                    // Each slot is a length byte followed by each character cut to its low 8 bits.
                    // Slots start 17 bytes apart, so a marker at 200 gives slots at 200, 217 and
                    // 234.
                    maPacket.put((byte) iString);

                    for (j = 0; j < iString; j++) {
                        maPacket.put((byte) (sTemp.charAt(j)));
                    }

                    iPacketPosition += PROCWATCH_PACKET_SPACING;
                    i++;
                }
            }
        }

        return maPacket;
    }


    /**
     *   Does nothing.
     */
    @Override
    public void removeEvents() {
    }

//****************************************************** DATA PACKET CRACK SECTION ****



    /* Writes the program arguments into the packet.
     */
    @Override
    protected synchronized void loadArgs (Packet packet,  int iDataSizeOffset) {

        // Each register entry is 6 bytes: two single bytes and an int. This is why the size
        // written is iSendRegisters * 6 and why getPrgOffset adds the same amount.
        packet.position(44);
        packet.put((byte)45);
        packet.put((byte)0);
        packet.putInt(iSendRegisters * 6);

        if (iSendRegisters > 1) {
            packet.put( (byte) 45); // 0x2D
            packet.put( (byte) 1);
            packet.putInt(0);
        }
    }


    @Override
    protected int getPrgOffset() {
        // Each flagged alignment error switches between word alignment with one register and two
        // registers. The offset is 30 for one register and 36 for two.
        if (zAlignmentErrorOccurred) {
            zAlignmentErrorOccurred = false;
            if (zUsingWordAlignment) {
                zUsingWordAlignment = false;
                iSendRegisters = 2;
            } else {
                zUsingWordAlignment = true;
                iSendRegisters = 1;
            }
        }
        return 24 + iSendRegisters * 6;
    }


    public void handleContentChange (int mzChangeCode, Object [] mvReferences) {
        // Only change code 5004 triggers the process check. Other codes are ignored.
        if (VMSH_UPDATE == mzChangeCode) {
            checkProcWatchEvents();
        }
    }


    /**
     * Every configuration change rebuilds the watched list through setConfiguration.
     */
    public void update (Observable o, Object arg) {
        setConfiguration ((VMSConfigurationProcWatchDataObj)
                                                    aNode.getProcWatchData (this));
    }
}
