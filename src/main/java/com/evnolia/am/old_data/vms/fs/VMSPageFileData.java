package com.evnolia.am.old_data.vms.fs;

import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.config.event.VMSConfigurationEventObj;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.disk.VMSDiskManDataObj;
import com.evnolia.am.data.vms.fs.VMSPageFileDataObj;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.ThresholdEvent;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.old_data.vms.disk.VMSDiskManData;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

/**
* This class represents the collection of data for page/swap files on the system.
*/
public abstract class VMSPageFileData extends VMSBaseData implements IDataConstants {

    /**
     * Constants that describe the size of various VMS structures, connector offsets, fileds, etc.
     */
    protected static final int RECORD_LENGTH = 62; // number of bytes in each PAGEFILE struct in the packet
    protected static final int SEND_REGISTERS = 7; // register values
    protected static final int RETURN_REGISTERS = 3;
    
    protected static final int PRG_OFFSET = 78;
    
    // the vector of data objects maintained by this group
    public Vector vPageFile = null;
    
    // is set in testEvents, used in testNoPageSwapFileEvents
    private boolean bPageFileFlg;
    private boolean bSwapFileFlg;
    
    // incremented in testNoPageSwapFileEvents, reset there and in removeEvents
    private int curNOPGFLCnt;
    private int curNOSWFLCnt;

    private VMSNode aVMSNode;

    private VMSFIDData aFIDData;
    // used to pick the disk name for a swap and page file structure
    private VMSDiskManData aDiskManData;
    
    /**
     * Overidden method used to return the proper collection data based on the properties for page and swap
     *   file collection.
     * 
     * @return VMSConfigurationCollectionDataObj this object contains the collection data.
     */
    protected VMSConfigurationCollectionDataObj getConfigColl(){
    	return node.getCollectionData(VMSCollectionType.PAGE_SWAP);
    }

    protected abstract VMSPageFileDataObj makeLeafDataObj();
    
    protected abstract VMSFIDData makeLeafFIDData(VMSNode maNode, VMSPageFileData maPageFileData);

    public VMSPageFileData(VMSNode maNode, VMSDiskManData maDiskManData) {
        super(maNode,SEND_REGISTERS,RETURN_REGISTERS,PRG_OFFSET,RECORD_LENGTH,"PAGEFILE",VMSProgram.ORIG_PAGEFILE,0);
        aVMSNode = maNode;
        aDiskManData = maDiskManData;
        vPageFile = new Vector(25);
        aFIDData = makeLeafFIDData(maNode,this);
        bPageFileFlg = false;
        bSwapFileFlg = false;
        curNOPGFLCnt = 0;
        curNOSWFLCnt = 0;
    }

    /**
     * cascadeRunPrgCode ()
     *
     * Sends the collector program when system files are selected or there are listeners;
     * otherwise removes the events if the data handler is going inactive.
     * 
     * @param maConfigSnap com.evnolia.am.data.vms.DataCollectionConfigSnap
     */
    public void cascadeRunPrgCode(DataCollectionConfigSnap maConfigSnap){
    	if(maConfigSnap.zDoSystemFiles || zLastListenerCount > 0){
    	    sendCollectorProgram("MEMORYFILE");
    	}
    	else{
    		    // zGoingInactive is cleared after removal so that the events are removed only once
    		    // per deactivation.
    		    if(zGoingInactive){
                    if(EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG())StatusLogger.postStatus("VMSPageFileData.cRPC() -- data handler going inactive - removing events");
            	    removeEvents();
            	    zGoingInactive = false;
    		    }
    	}
    }    

    protected void processRecordsInPacket( Packet packet ){

        if(DataParameters.get_DATA_VMS_PAGE_FILE_DEBUG_FLG()){
            StatusLogger.postStatus("VMSPageFileData.pRIP() -- got here");
        }
        int
        iLength = packet.getShort(40);
        // The length word at offset 40 includes 14 bytes of overhead. For example, a length of 138
        // leaves 124 bytes, which is 2 records of 62 bytes each.
        iLength = iLength - 12 - 2; // removing overhead
        int
        iNumRec = iLength / RECORD_LENGTH;
        int
        iOffset = 42;
        int
        iAddrKey;
        VMSPageFileDataObj
        updateDataObj = null;
        int
        k = 0;
        while(k < iNumRec){
            iAddrKey = packet.getInt( iOffset );
            // search object list to find match for this record <iAddrKey>
            Enumeration e = vPageFile.elements();
            VMSPageFileDataObj
            thisDataObj = null;
            // Records are matched to existing objects by address. An address not yet in the vector
            // gets a new object appended, so each iAddr appears at most once.
            while(e.hasMoreElements()){
                updateDataObj = null;
                updateDataObj = (VMSPageFileDataObj)e.nextElement();
                if(updateDataObj.iAddr == iAddrKey){
                    thisDataObj = updateDataObj;
                    break;
                }
            }// end while()
            if(null == thisDataObj){
                thisDataObj = makeLeafDataObj();
                thisDataObj.iAddr = iAddrKey;
                vPageFile.addElement(thisDataObj); // add the new object
            }
            synchronized(thisDataObj){
                // Stamping lSeq marks this object as seen in the current cycle, so purgeStaleData
                // keeps it.
                thisDataObj.lSeq = lSeq; // get the new obj data & version number
                thisDataObj.loadFromPacket(packet,iOffset,aVMSNode);
                // set the filename here because this requires access to the list
                // of alloc files- list not available to the VMSPageFileDataObj
                if(thisDataObj.aVMSFIDDataObj.sFileName == null || thisDataObj.aVMSFIDDataObj.sFileName.startsWith("SYS$SYSDEVICE:")){
        		    thisDataObj.aVMSFIDDataObj.sFileName = getFileName(thisDataObj);
        		}
                if(EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) StatusLogger.postStatus("VMSPageFile.tE() -- node " + getNodeName() + " - begin evaluating events for " + thisDataObj.aVMSFIDDataObj.sFileName);
                testEvents(thisDataObj);
                if(EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) StatusLogger.postStatus("VMSPageFile.tE() -- node " + getNodeName() + " - end  evaluating events for " + thisDataObj.aVMSFIDDataObj.sFileName);
                k++;
                iOffset += RECORD_LENGTH;
            }
        }// end while()

        // a nonzero first register after the records means more data follows
        int
        iReg0 = packet.getInt(iOffset);
        if(iReg0 != 0){
            // we have continue data
            if(DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG()) writePrgLog(node.getNodeName(), "*** CONTINUE - PAGEFILE " + packet.getPacketName());
            // get data from the 3 register words
            int i = 0;
            // Copies RETURN_REGISTERS (3) words into iArgArr before asking for the continuation.
            while(i<3){
                iArgArr[i] = packet.getInt(iOffset);
                i++;
                iOffset += 4;
            }
            processContinueData();
        }
        else{
            // purge stale, finish the cycle, update data, evaluate missing page/swap file events
            purgeStaleData();  // get rid of stuff from old data sets
            bumpDataSeqNum();
            finishCollectorCycleType1(packet, "MEMORYFILE");
            // update data
            aFIDData.updateData(getConfigColl().getDisplayInterval());
            
     	    if(EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) StatusLogger.postStatus("VMSPageFile.tE() -- node " + getNodeName() + " - begin evaluating no page or swap events" );
     	    // This must follow all records of the cycle, including continuation packets, because
     	    // the page/swap flags accumulate across them. It also clears those flags.
     	    testNoPageSwapFileEvents();
     	    if(EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) StatusLogger.postStatus("VMSPageFile.tE() -- node " + getNodeName() + " - end evaluating no page or swap events" );


            // print status when the debug detail level is high enough
            if(DataParameters.get_DATA_VMS_PAGE_FILE_DEBUG_DETAIL() > 6){ print(); }
        }
    }

    /**
     * testNoPageSwapFileEvents()
     * 
     * This method is called following the processing of an entire packet. The two booleans
     * are set in the testEvents method when a page file or swap file was seen.
     * The condition must hold for Occurs number of consequetive packets to post the event.
     * 
     */
    public synchronized void testNoPageSwapFileEvents(){
    	
    	// The -1 tag is used for the node-wide NOPGFL/NOSWFL events. Per-file events are tagged
    	// with bPgFlx instead.
    	long fzDummyTag = -1L;
    	
        VMSConfigurationEventObj
        vmsEvent;
        vmsEvent = (VMSConfigurationEventObj)node.getEventData();

        if( !bPageFileFlg ){
        	curNOPGFLCnt++;
        	// send event if number matches occurs number:
        	if(!(curNOPGFLCnt < vmsEvent.getOccurrence( VMSEvent.NOPGFL )) && curNOPGFLCnt == vmsEvent.getOccurrence( VMSEvent.NOPGFL )){
		    	ThresholdEvent
		    	thresholdEvent = new ThresholdEvent(node, this, VMSEvent.NOPGFL, node.getNodeName());
		    	postEventIfNew(thresholdEvent, fzDummyTag);
        	}
        }
        else{
        	// Seeing a page file restarts the run of missing cycles and cancels the posted event.
        	curNOPGFLCnt = 0;
        	cancelEventIfOld( VMSEvent.NOPGFL, fzDummyTag );
        }
        
        if( !bSwapFileFlg ){
        	curNOSWFLCnt++;
        	if(!(curNOSWFLCnt < vmsEvent.getOccurrence( VMSEvent.NOSWFL )) && curNOSWFLCnt == vmsEvent.getOccurrence( VMSEvent.NOSWFL )){
		    	ThresholdEvent
		    	thresholdEvent = new ThresholdEvent(node, this, VMSEvent.NOSWFL, node.getNodeName());
		    	postEventIfNew(thresholdEvent, fzDummyTag);
        	}
        }
        else{
        	curNOSWFLCnt = 0;
        	cancelEventIfOld( VMSEvent.NOSWFL, fzDummyTag );
        }
        // re-set the flags
        bPageFileFlg = false;
        bSwapFileFlg = false;
    } // end testNoPageSwapFileEvents

    public synchronized void testEvents(VMSPageFileDataObj isDataObj){

        // the index of the obj being evaluated gets used multiple times, compute once:
        int fzResourceTag = isDataObj.bPgFlx;
        
        VMSConfigData
        configData = node.getNodeConfig().getConfData();

        VMSConfigurationEventObj
        vmsEvent;
        vmsEvent = (VMSConfigurationEventObj)node.getEventData();
        boolean bIsSwapFile = configData.indexPicksSwapFile(isDataObj.bPgFlx);

        // The file counts as present even if its size is zero, because the flag is set before the
        // iTotal check.
        if( bIsSwapFile ){
            bSwapFileFlg = true;
        }
        else{
            bPageFileFlg = true;
        }

        double
        iFilePct = 0;

        // guard against divide by zero
        if(isDataObj.iTotal != 0){
            // This is a fraction from 0 to 1 that is compared as a percentage. For example, 250
            // free of 1000 gives 0.25, compared as 25.
            iFilePct = (double)(isDataObj.iFree) / isDataObj.iTotal;

            if( bIsSwapFile ){
                if(DataParameters.get_DATA_VMS_PAGE_FILE_DEBUG_FLG()){
                    // need to divide by blocks per page to get pages:
                    StatusLogger.postStatus("VMSPageFileData.tE() -- SWAP iFree=" + isDataObj.iFree/isDataObj.iBlocksPerPage + " INT THRESH PCT=" + vmsEvent.getIntThreshold( VMSEvent.LOSWSP ) );
                    StatusLogger.postStatus("VMSPageFileData.tE() -- SWAP iFilePct=" + iFilePct*100 + " FLOAT THRESH PCT=" + vmsEvent.getFloatThreshold( VMSEvent.LOSWSP ) );
                }
                
                // skip files whose name is not yet known
                if( isDataObj.aVMSFIDDataObj.sFileName != null ){                
                    // The event is cancelled only when both the free count and the free percentage
                    // are at or above their thresholds. If either one is low, the reading counts
                    // as an occurrence.
                    if(isDataObj.iFree/ isDataObj.iBlocksPerPage >= vmsEvent.getIntThreshold( VMSEvent.LOSWSP ) && !(iFilePct*100 < vmsEvent.getFloatThreshold( VMSEvent.LOSWSP ))){
                        // cancel because free page count is above it's threshold; set the occurence
                        // counter back to zero.
                        isDataObj.setLOSWSPCounter( 0 );
                        cancelEventIfOld( VMSEvent.LOSWSP, fzResourceTag );
                    }
                    else{
                        // incLOSWSPCounter() is the left operand, so it runs on every low reading.
                        // The event posts only on the reading where the counter equals the
                        // occurrence setting.
                        if(!(isDataObj.incLOSWSPCounter() < vmsEvent.getOccurrence( VMSEvent.LOSWSP )) && isDataObj.getLOSWSPCounter() == vmsEvent.getOccurrence( VMSEvent.LOSWSP )){
                            ThresholdEvent
                            thresholdEvent = new ThresholdEvent(node, this, VMSEvent.LOSWSP, node.getNodeName(), isDataObj.aVMSFIDDataObj.sFileName);
                            postEventIfNew(thresholdEvent, fzResourceTag);
                        }
                    }
                }
            }
            else{
                if(DataParameters.get_DATA_VMS_PAGE_FILE_DEBUG_FLG()){
                    StatusLogger.postStatus("VMSPageFileData.tE() -- PAGE iFree=" + isDataObj.iFree / isDataObj.iBlocksPerPage + " INT THRESH PCT=" + vmsEvent.getIntThreshold( VMSEvent.LOPGSP ) );
                    StatusLogger.postStatus("VMSPageFileData.tE() -- PAGE iFilePct=" + iFilePct*100 + " FLOAT THRESH PCT" + vmsEvent.getFloatThreshold( VMSEvent.LOPGSP ) );
                }
                if( isDataObj.aVMSFIDDataObj.sFileName != null ){
                    // Free space is converted to pages here, so iBlocksPerPage must be nonzero.
                    // For example, 4000 blocks at 16 blocks per page gives 250 pages.
                    if(isDataObj.iFree/ isDataObj.iBlocksPerPage >= vmsEvent.getIntThreshold( VMSEvent.LOPGSP ) && !(iFilePct*100 < vmsEvent.getFloatThreshold( VMSEvent.LOPGSP ))){
                        // cancel because free page count is above it's threshold; set the occurence
                        // counter back to zero.
                        isDataObj.setLOPGSPCounter(0);
                        cancelEventIfOld( VMSEvent.LOPGSP, fzResourceTag);
                    }
                    else{
                        if(!(isDataObj.incLOPGSPCounter() < vmsEvent.getOccurrence( VMSEvent.LOPGSP )) && isDataObj.getLOPGSPCounter() == vmsEvent.getOccurrence(VMSEvent.LOPGSP)){
                            ThresholdEvent
                            thresholdEvent = new ThresholdEvent(node, this, VMSEvent.LOPGSP, node.getNodeName(), isDataObj.aVMSFIDDataObj.sFileName);
                            postEventIfNew(thresholdEvent, fzResourceTag);
                        }
                    }
                }
            }
        } // end if


    }  // end method

    /**
     * This method returns the filename value of the leaf object.
     * Uses the file id data when an FCB is present, otherwise builds the name.
     *
     * @param  maPageFileDataObj the current object
     */
    private String getFileName( VMSPageFileDataObj maPageFileDataObj ){
        // A nonzero FCB means the name can come from the file id data. Otherwise it is built from
        // the disk and the boot root.
        if(maPageFileDataObj.iFCB != 0){
            return(getFID(maPageFileDataObj));
        }
        else{
            return(getSAP(maPageFileDataObj));
        }
    }

    /**
     * Registers the file id data object and returns its file name.
     * 
     * @param  maPageFileDataObj the current object
     */
     private String getFID( VMSPageFileDataObj maPageFileDataObj ){
        return(aFIDData.addDataObj(maPageFileDataObj.aVMSFIDDataObj));
    }

    /**
     * Builds the page or swap file name from the disk and the system boot directory.
     *
     * @param  maPageFileDataObj the current object
     */
    private String getSAP( VMSPageFileDataObj maPageFileDataObj ){
        return(pickSwapOrPageFileName(maPageFileDataObj, aVMSNode.getNodeConfig().getConfData(),aDiskManData));
    }

    protected String pickSwapOrPageFileName( VMSPageFileDataObj pfDataObj, VMSConfigData configData, VMSDiskManData diskManData ){
        String
        sDiskName;
        // With capability 3, the disk comes from a UCB lookup. Without it, the disk is taken from
        // the record's volume name.
        if( aVMSNode.getDataCollectorCapabilities().hasCapability(3) ){
            int
            iUCB = pfDataObj.aVMSFIDDataObj.iDevUCB;
            VMSDiskManDataObj
            faDiskManDataObj = diskManData.findDataObjByUCB(iUCB);
            if( faDiskManDataObj == null ){
                // If the disk is unknown, SYS$SYSDEVICE is used as the fallback, which
                // processRecordsInPacket retries on later packets.
                sDiskName = "SYS$SYSDEVICE";
            }
            else{
                sDiskName = faDiskManDataObj.formatDeviceName(iUCB);
                if(sDiskName == null){
                    sDiskName = "SYS$SYSDEVICE";
                }
            }
        }
        else{
            String
            sVolName = pfDataObj.sName.trim();
            sDiskName = "DISK$" + sVolName;
        }
        // directory is the system boot root up to the first '.'
        int
        iLen = configData.sSysBoot.indexOf(".");
        String
        sDirName;
        if(iLen != -1){
            sDirName = configData.sSysBoot.substring(0,iLen);
        }
        else{
            sDirName = configData.sSysBoot;
        }

        String
        sFilePrefix = sDiskName + ":" + sDirName;
        if(configData.indexPicksSwapFile(pfDataObj.bPgFlx)){
            return(sFilePrefix + ".SYSEXE]SWAPFILE.SYS");
        }
        else{
            return(sFilePrefix + ".SYSEXE]PAGEFILE.SYS");
        }
    }

    /**
     * Writes the contents of the page file vector to the status log for debugging.
     */
    private synchronized void print(){
        ArrayList<String>
        outputData = new ArrayList<>(200);
        outputData.add("==================== PAGE FILE VECTOR ====================");
        outputData.add("Node Name " + node.getNodeName());
        outputData.add("Number of Page File Vector Elements " + vPageFile.size());
        // This guards against the vector shrinking between the size() check and elementAt(),
        // because processRecordsInPacket adds elements without this lock.
        try{
            int z=0;
            VMSPageFileDataObj
            dataObj;
            while(z < vPageFile.size()){
                dataObj = (VMSPageFileDataObj)vPageFile.elementAt(z);
                outputData.addAll(dataObj.printToArrayList());
                z++;
            }
        } // end try
        catch(IndexOutOfBoundsException e){
        	if(LibParameters.get_EXCEPTION_DEBUG_FLG()) StatusLogger.postStatus("VMS*PageFileData - print - IndexOutOfBoundsException");
        }
        outputData.add("==================== END PAGE FILE VECTOR ====================");
        StatusLogger.postStatus(outputData);
    } // end print

    /**
     * This method goes through the list of PagingFileData Objects, testing each
     * object against the last seen sequence number to determine if it's current.
     * Any non-current objects are removed (and any thresholds for
     * that object are turned off).
     */
    protected synchronized void purgeStaleData(){
        int
        iIndex = 0;
        int
        iIndexCeiling = vPageFile.size();
        while(iIndex < iIndexCeiling){
            VMSPageFileDataObj
            remDataObj = (VMSPageFileDataObj)vPageFile.elementAt(iIndex);
            if(remDataObj.lSeq != lSeq){
                // removeElement() involves non-trivial overhead since the object must be found
                vPageFile.removeElement(remDataObj); // yep, this is stale, purge
                aFIDData.removeDataObj( remDataObj.aVMSFIDDataObj );
                VMSConfigData
                configData = node.getNodeConfig().getConfData(); // gives us # of swaps
                // remove the corresponding event if the file is being dropped:
                if(remDataObj.bPgFlx <= configData.iSwpFilCnt - 1){
                    cancelEventIfOld(VMSEvent.LOSWSP, remDataObj.bPgFlx);
                }
                else{
                    cancelEventIfOld(VMSEvent.LOPGSP, remDataObj.bPgFlx);
                }
                // Removing an element shifts later ones left. So the ceiling shrinks and iIndex
                // stays put, which makes the shifted element the next one checked.
                iIndexCeiling--;
            }
            else{
                iIndex++;
            }
        }
    }

    /**
    * removeEvents - removes this handler's events and resets the
    * occurrence counters.
    */
    public void removeEvents(){
    	// The node-wide and per-file counters are zeroed so that occurrences count from the start
    	// when collection resumes.
    	super.removeEvents();
    	curNOPGFLCnt = 0;
    	curNOSWFLCnt = 0;
    	// reset the occurrence counters for each element in the list:
    	for(int i=0;i<vPageFile.size();i++){
    		VMSPageFileDataObj pageFileDataObj = (VMSPageFileDataObj)vPageFile.elementAt(i);
    		pageFileDataObj.setLOSWSPCounter( 0 );
    		pageFileDataObj.setLOPGSPCounter( 0 );
    	}
    }
}
