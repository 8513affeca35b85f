/*
 * Collects per-CDT summary records for a node's cluster and attaches them to the SCA summary
 * objects held by the cluster-transition data handler. buildPacket sends the request, and
 * processData parses each fixed-length record. It matches a record to its SCA group by the PB key
 * and to a CDT object by the CDT key, creating the CDT object through the subclass factory when
 * none exists. A reply may be followed by more: a nonzero first register after the records marks a
 * continue, and its registers are copied into iArgArr. When the series ends, every SCA group's CDT
 * counts and rates are rolled up into the SCA object (except after the first series), and
 * listeners receive the CDT objects touched during the series.
 */
package com.evnolia.am.old_data.vms.clu.hw;

import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.VMSClusterTransitionDataObj;
import com.evnolia.am.data.vms.clu.hw.VMSCDTObj;
import com.evnolia.am.data.vms.clu.hw.VMSCDTSumDataObj;
import com.evnolia.am.data.vms.clu.hw.VMSSCASumDataObj;
import com.evnolia.am.data.vms.clu.hw.VMSSaveCDTSumDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.old_data.vms.clu.VMSClusterTransitionData;

import java.util.Enumeration;
import java.util.Vector;

/** 
 * This class handles the old collections. 
 */

public abstract class VMSCDTSumData extends VMSBaseData
{
    // --- Data Collection parameters ---

    protected static final int PRG_OFFSET 	= 78;
    /**
     * Size in bytes of one returned record. It is used both to count the records in a reply and to
     * step from one record to the next.
     */
    protected static final int RECORD_LENGTH 	= 88;

    /**
     * Register counts handed to the base class. RETURN_REGISTERS also bounds how many ints
     * processData copies back into iArgArr on a continue.
     */
    protected static final int SEND_REGISTERS   = 7;
    protected static final int RETURN_REGISTERS = 3;

    // -----------------------------
    // ---- Instance Variables -----
    // -----------------------------

    private 		Vector vUpdateVector 	= null;
    
    /**
     * Factory for a fresh CDT object, called when a record's CDT key matches nothing in its SCA
     * group. processData reads element IS of vIsWasCDTSum straight away, so the returned object
     * must already hold that slot.
     */
    protected abstract VMSCDTObj 		newVMSCDTObj();


    /* ---------------------------------------- getConfigColl() ---- */

    protected VMSConfigurationCollectionDataObj getConfigColl() {
	// Returns the node's cluster-transition collection configuration.
	return node.getCollectionData(VMSCollectionType.CLUSTER_TRANSITION);
    }// END getConfigColl

    /** CONSTRUCTOR. */
    public VMSCDTSumData(VMSNode node)
    {
        // Registers this handler under the "CDTSUM" name and the CDT summary program id, with the
        // layout constants above.
        super(node, SEND_REGISTERS, RETURN_REGISTERS, PRG_OFFSET,
              RECORD_LENGTH, "CDTSUM",
              VMSProgram.ORIG_CDT_SUMMARY, 0);

    }// END ctor

    // ------------------------------
    // ---- Instance Operations -----
    // ------------------------------

    public void cascadeRunPrgCode(DataCollectionConfigSnap maConfigSnap)
    {
    	// Nothing to send when the node has no CSID...
    	if (0 == node.lCSID)
    	    return;

        // Launch program if there are still any listeners...
        if (zLastListenerCount > 0)
            sendCollectorProgram("CDTSUM");
        // Else, must not be any listeners, so short-circuit the "first-queue"
        //   and go straight to going-inactive instead...
        else if (zGoingInactive) {
            // With no listeners left, the flag is cleared here without sending a program, so the
            // handler goes inactive at once.
            if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG())
                StatusLogger.postStatus(
			"VMSCDTSumData.cRPC() -- data handler going inactive"
			+ " (no events removed) ");
            zGoingInactive = false;
	}
    }// END cascadeRunPrgCode

    // ---------------------
    // --- Send and Load ---
    // ---------------------

    protected final synchronized void loadArgs(Packet packet, int iDataSizeOffset) {
	// The caller's iDataSizeOffset is not used; the base class always receives 8.
	super.loadArgs(packet, 8);
    }
    public synchronized Packet buildPacket()
    {
        // The build is tallied before the null check, so builds that produce no packet are still
        // counted.
        tallyBuildCall();

        Packet packet = node.buildPacket(VMSProgram.ORIG_CDT_SUMMARY, 0, PRG_OFFSET);
        
        // node.buildPacket may return null; then no args are loaded, and the null is handed back
        // to the caller.
        if (packet != null) {
            // Load up the remaining initial input args...
            loadArgs(packet, 8);
            // DEBUG - Record the time the packet was built...
            zPktBuilt = System.currentTimeMillis();
        }
        return packet;
    }


    // -------------------------
    // --- Process Stat Data ---
    // -------------------------

    public synchronized void processData(Packet packet)
    {
        // The reply length sits at offset 40, and 14 bytes of it are not record data. For example,
        // a length of 190 gives (190-14)/88 = 2 records; integer division drops any partial
        // record.
        int iLength = packet.getShort(40);
    	int iNumRec = (iLength - 12 - 2)/RECORD_LENGTH;

        // For each return...
        int iOffset = 42;

        try
        {
            // The SCA list belongs to the cluster-transition handler. If that handler or its data
            // object is null, the NullPointerException is caught below.
            Vector vSCASum = getSCASumVector();

            // vUpdateVector lives across continue packets and is only created at the start of a
            // series, sized by the SCA count as a capacity hint.
            if (vUpdateVector == null)
                vUpdateVector = new Vector(vSCASum.size());

            int i = 0;
            while (i < iNumRec)
	    {
                boolean bSCASumFoundFlg = false;
                
                // Find correct SCASum data object...
                int iPBKey = packet.getInt(iOffset);
                VMSSCASumDataObj scaSumDataObj = null;
                Enumeration scaSumEnum = vSCASum.elements();
                while (scaSumEnum.hasMoreElements()) {
                    scaSumDataObj = ((VMSSCASumDataObj)scaSumEnum.nextElement());
                    // A record is matched to an SCA group by the int at the record's start.
                    // Records with no matching SCA are skipped and never reach the update vector.
                    if (scaSumDataObj.iPB == iPBKey) {
                        bSCASumFoundFlg = true;
                        break;
                	}
		}

                if (bSCASumFoundFlg)
		{
                    Vector vCDTSum = scaSumDataObj.getCDTSumData();

                    // Find correct CDTSum data object...
                    boolean bCDTSumFoundFlg = false;
                    // The CDT key is the second int of the record.
                    int iCDTKey = packet.getInt(iOffset+4);
                    VMSCDTObj cdtObj = null;
                    Enumeration e = vCDTSum.elements();

                    while (e.hasMoreElements()) {
                        cdtObj = (VMSCDTObj) e.nextElement();
                        // The lookup compares against the iCDT of the object's isCDTSumDataObj
                        // field, while updates below go to element IS of vIsWasCDTSum.
                        if (cdtObj.isCDTSumDataObj.iCDT == iCDTKey) {
                            bCDTSumFoundFlg = true;
                            break;
			}
		    }

                    if (bCDTSumFoundFlg) {
                        // Update CDTSum data object...
			VMSCDTSumDataObj updateDataObj =
				 (VMSCDTSumDataObj)cdtObj.vIsWasCDTSum.elementAt(IDataConstants.IS);
                        // An existing CDT object is reloaded in place.
                        updateDataObj.loadFromPacket(packet, iOffset);
		    }
                    else {
    			// Create a CDTSum data object...
			cdtObj = newVMSCDTObj();
                
                        // A new CDT object is loaded before it is appended to the SCA's list, so
                        // later packets in this or a later series find it by key.
                        VMSCDTSumDataObj updateDataObj =
				(VMSCDTSumDataObj)cdtObj.vIsWasCDTSum.elementAt(IDataConstants.IS);
			updateDataObj.loadFromPacket(packet, iOffset);
                            					
                        // Add CDTSum data object to list...
        		vCDTSum.addElement(cdtObj);
        	    }

		    //
		    // Convert bytes to k-bytes, once per load
		    //
		    VMSCDTSumDataObj loadedDataObj = (VMSCDTSumDataObj)cdtObj.vIsWasCDTSum.elementAt(IDataConstants.IS);
		    // Integer division truncates, so 5000 bytes becomes 4. This runs right after each
		    // load, so every freshly loaded value is divided exactly once.
		    loadedDataObj.iBytMapd /= 1024;
		    loadedDataObj.iBytSent /= 1024;
		    loadedDataObj.iBytRcvd /= 1024;

                    // Add CDTSum data object to update vector;
                    vUpdateVector.addElement(cdtObj);
                }
                // The offset advances for every record, matched or not, which keeps the following
                // records aligned.
                i++;
                iOffset = iOffset + RECORD_LENGTH;
            }

            // After the last record, the first int of the register block decides between continue
            // (nonzero) and done (zero).
            int iReg0 = packet.getInt(iOffset);

            if (iReg0 != 0)
            {
                if (DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG())
            	    writePrgLog(node.getNodeName(), "*** CONTINUE - CDTSUM " +
                	packet.getPacketName());

                // Store return argument in internal argument array...
                int iReg = 0;
                // Copies RETURN_REGISTERS ints, starting with iReg0 itself, into iArgArr before
                // processContinueData runs.
                while (iReg < RETURN_REGISTERS) {
                    iArgArr[iReg] = packet.getInt(iOffset);
                    iReg++; iOffset=iOffset+4;
                }

                // Process the continue packet...
                processContinueData();
	    }
            else
	    {
                if (DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG())
            	    writePrgLog(node.getNodeName(), "*** DONE - CDTSUM " + packet.getPacketName());

                // The first completed series skips the roll-up, so SCA totals are first computed
                // at the end of the second series.
                if (!bFirstTimeFlg)
                {
                    // Process CDTSum data...
                    processCDTSumData();
            	}

                // Closing steps of a series: tally it, clear the first-time flag, and reset the
                // argument registers.
                tallyEndOfSeries();

                bFirstTimeFlg = false;

                // Reset argument register values...
                initArgs();

                // Notify listeners...
                Object fvRefs[] = { this, vUpdateVector };
                // Listeners receive this handler and the CDT objects updated in the series. The
                // vector is then dropped, so the next series starts a new one.
                aGhostAC.notifyListeners(VMSH_UPDATE, fvRefs);
                vUpdateVector = null;
            }
        }
        catch (ArrayIndexOutOfBoundsException e) {
            // Exceptions are logged only under the debug flag. vUpdateVector and iArgArr stay as
            // they were, so a later packet keeps appending to the same vector.
            if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                StatusLogger.postStatus("ClusterTransitionTreeControl - updateCDTSumTreeCtl - ArrayIndexOutOfBoundsException", e);
	}
        catch (IndexOutOfBoundsException e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                StatusLogger.postStatus("ClusterTransitionTreeControl - updateCDTSumTreeCtl - IndexOutOfBoundsException", e);
	}
        catch (NullPointerException e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                StatusLogger.postStatus("ClusterTransitionTreeControl - updateCDTSumTreeCtl - NullPointerException", e);
	}
    }
  
    /**
     * For each SCA group, this moves each CDT's current sample into its save object, then sums
     * counts and averages rates across the group into the SCA object.
     */
    private synchronized void processCDTSumData() 
    {
    	VMSCDTSumDataObj isCDTSumDataObj = null;
        VMSCDTSumDataObj wasCDTSumDataObj = null;
	VMSSaveCDTSumDataObj saveCDTSumDataObj = null;;

        // Same lookup as getSCASumVector; it assumes the cluster-transition handler exists and has
        // the expected type.
        VMSClusterTransitionData cluTranData = (VMSClusterTransitionData)node.pickDataHandler_NotGUI(VMSProgram.ORIG_CLUTRAN);
        VMSClusterTransitionDataObj cluTranDataObj = cluTranData.getTranDataObj();
	Vector vSCASum = cluTranDataObj.getSCASumData();

        VMSSCASumDataObj scaSumDataObj = null;
        VMSCDTObj cdtObj = null;
        
        Enumeration scaSumEnum = vSCASum.elements();
        while (scaSumEnum.hasMoreElements()) {
	    // Totals start over for each SCA group.
	    long iNumCDT  = 0;
            long iMsgSent = 0;
            long iMsgRcvd = 0;
            long iBlkSent = 0;
            long iBlkReqd = 0;
            long iBytMapd = 0;
            long iBytSent = 0;
            long iBytRcvd = 0;
            long iDgsSent = 0;
            long iDgsRcvd = 0;
            // The two weight totals are ints, so they are summed in int arithmetic, unlike the
            // long counters.
            int  iCrdWt   = 0;
            int  iBDTWt   = 0;
            long iMsgSentRate = 0;
            long iMsgRcvdRate = 0;
            long iBlkSentRate = 0;
            long iBlkReqdRate = 0;
            long iBytSentRate = 0;
            long iBytRcvdRate = 0;
            long iDgsSentRate = 0;
            long iDgsRcvdRate = 0;

            scaSumDataObj = (VMSSCASumDataObj)scaSumEnum.nextElement();
            Vector vCDTSum = scaSumDataObj.getCDTSumData();

            Enumeration cdtSumEnum = vCDTSum.elements();
            while (cdtSumEnum.hasMoreElements())
	    {
            	cdtObj = (VMSCDTObj)cdtSumEnum.nextElement();
            	
                // processData has just loaded the new sample into slot 0
                isCDTSumDataObj  = (VMSCDTSumDataObj)cdtObj.vIsWasCDTSum.elementAt(IDataConstants.IS);
                wasCDTSumDataObj = (VMSCDTSumDataObj)cdtObj.vIsWasCDTSum.elementAt(IDataConstants.WAS);
                saveCDTSumDataObj = cdtObj.saveCDTSumDataObj;

        	// Load save data from "new-is" data...
                saveCDTSumDataObj.calcRateValues(isCDTSumDataObj);
		// calcRateValues runs on the new sample before loadFromDataObj overwrites the save object
		// with that same sample; swapping the two calls changes what the rate step sees.
		saveCDTSumDataObj.loadFromDataObj(isCDTSumDataObj);

		//
		// Sum-up and calc the stuff...
		//
            	iMsgSent += saveCDTSumDataObj.iMsgSent;
            	// Counts are plain sums over the group's CDTs, taken from the save object just
            	// loaded.
            	iMsgRcvd += saveCDTSumDataObj.iMsgRcvd;
            	iBlkSent += saveCDTSumDataObj.iBlkSent;
            	iBytMapd += saveCDTSumDataObj.iBytMapd;
            	iBlkReqd += saveCDTSumDataObj.iBlkReqd;
            	iBytSent += saveCDTSumDataObj.iBytSent;
            	iBytRcvd += saveCDTSumDataObj.iBytRcvd;
            	iDgsSent += saveCDTSumDataObj.iDgsSent;
            	iDgsRcvd += saveCDTSumDataObj.iDgsRcvd;
            	iCrdWt   += saveCDTSumDataObj.iCrdWt;
            	iBDTWt   += saveCDTSumDataObj.iBDTWt;

            	// Rates are summed here and turned into a mean below.
            	iMsgSentRate += saveCDTSumDataObj.iMsgSentRate;
            	iMsgRcvdRate += saveCDTSumDataObj.iMsgRcvdRate;
            	iBlkSentRate += saveCDTSumDataObj.iBlkSentRate;
            	iBlkReqdRate += saveCDTSumDataObj.iBlkReqdRate;
            	iBytSentRate += saveCDTSumDataObj.iBytSentRate;
            	iBytRcvdRate += saveCDTSumDataObj.iBytRcvdRate;
            	iDgsSentRate += saveCDTSumDataObj.iDgsSentRate;
            	iDgsRcvdRate += saveCDTSumDataObj.iDgsRcvdRate;

                iNumCDT++;
	    }// END while ctdSum has next

	    // Rates become a mean over the CDTs; counts stay as sums. Rates of 10 and 30 give 40/2 =
	    // 20. With zero or one CDT there is no division, so an empty group cannot divide by zero.
	    if (iNumCDT > 1) {
            	iMsgSentRate /= iNumCDT;
            	iMsgRcvdRate /= iNumCDT;
            	iBlkSentRate /= iNumCDT;
            	iBlkReqdRate /= iNumCDT;
            	iBytSentRate /= iNumCDT;
            	iBytRcvdRate /= iNumCDT;
            	iDgsSentRate /= iNumCDT;
            	iDgsRcvdRate /= iNumCDT;
	    }

	    // Each SCA object's totals are overwritten, so a group with no CDTs ends with all zeros.
	    scaSumDataObj.iMsgSent = iMsgSent;
	    scaSumDataObj.iMsgRcvd = iMsgRcvd;
	    scaSumDataObj.iBlkSent = iBlkSent;
	    scaSumDataObj.iBlkReqd = iBlkReqd;
	    scaSumDataObj.iBytMapd = iBytMapd;
	    scaSumDataObj.iBytSent = iBytSent;
	    scaSumDataObj.iBytRcvd = iBytRcvd;
	    scaSumDataObj.iDgsSent = iDgsSent;
	    scaSumDataObj.iDgsRcvd = iDgsRcvd;
	    scaSumDataObj.iCrdWt   = iCrdWt;
	    scaSumDataObj.iBDTWt   = iBDTWt;
	    scaSumDataObj.iMsgSentRate = iMsgSentRate;
	    scaSumDataObj.iMsgRcvdRate = iMsgRcvdRate;
	    scaSumDataObj.iBlkSentRate = iBlkSentRate;
	    scaSumDataObj.iBlkReqdRate = iBlkReqdRate;
	    scaSumDataObj.iBytSentRate = iBytSentRate;
	    scaSumDataObj.iBytRcvdRate = iBytRcvdRate;
	    scaSumDataObj.iDgsSentRate = iDgsSentRate;
	    scaSumDataObj.iDgsRcvdRate = iDgsRcvdRate;
	}// END while scaSum has next
    }// END processCDTSumData 


    /* ------------------------------------------------- getSCASumVector() --- */

    public Vector getSCASumVector() {
        // The SCA list is fetched from the cluster-transition handler on every call, never cached.
        // processData reads it once per packet through this method.
        VMSClusterTransitionData cluTranData = 
		(VMSClusterTransitionData)node.pickDataHandler_NotGUI(VMSProgram.ORIG_CLUTRAN);
        VMSClusterTransitionDataObj cluTranDataObj = cluTranData.getTranDataObj();
	return cluTranDataObj.getSCASumData();
    }// END getSCASumVector


}// END class VMSCDTSumData
