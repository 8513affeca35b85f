/*
 * Collects per-process data for individually watched processes on one node, using one core
 * instance plus one subordinate instance per watched process. The core, built with a null process
 * object, owns the subordinate vector; its AC plugin creates a subordinate when content for a hex
 * PID is prepared and delists it when that subordinate's listener count reaches zero. The core
 * sends its collector program to each subordinate that has listeners, then routes returned data
 * and error packets to the subordinate whose EPID matches the echoed EPID at offset 42. Each
 * subordinate decodes its record into swapped IS/WAS objects and computes rates. It also keeps
 * image-name and $PRCMEM fix requests going, one outstanding per kind, with completions arriving
 * through handleContentChange.
 */
package com.evnolia.am.old_data.vms.proc;

import com.evnolia.am.config.datacollection.VMSCollectionType;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.fix.FixType;
import com.evnolia.am.data.fix.VMSFix;
import com.evnolia.am.data.fix.VMSFixBaseObj;
import com.evnolia.am.data.fix.VMSFixProcessObj;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.VMSModifyPacket;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.proc.VMSPIDManDataObj;
import com.evnolia.am.data.vms.proc.VMSSaveSingleProcessDataObj;
import com.evnolia.am.data.vms.proc.VMSSingleProcessDataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.bundle.BundleSelector;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.AttachableContent;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.content.PluginForAC;
import com.evnolia.am.lib.util.StatusLogger;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Each instance takes one of two roles, fixed in the constructor: the core, marked by
 * NEVER_VALID_PID_OR_EPID in iPID and iEPID, or a subordinate bound to one VMSPIDManDataObj.
 * handleListenerChange, pluginCreateSubordinate and delistSubordinate throw an Error when used in
 * the wrong role.
 */
public class VMSSingleProcessData extends VMSBaseData implements ContentListener, IDataConstants {
	private static final int	EPID_RETURN_DATA_SIZE =   6;		// return data size (bytes) 
	private static final int	EPID_OFFSET				= 44;		// byte offset in packet
	private static final int	PRG_OFFSET				= 45;		// byte offset in packet
	/**
	 * Payload size, after the 2-byte count field, that processData treats as a record with a
	 * resident PHD; the constructor also passes it to the base class.
	 */
	private static final int	RECORD_LENGTH			= 136;		// data records: PHD, WDB, PCB, section table
	private static final int	SEND_REGISTERS			= 0;		// registers to request
	private static final int	RETURN_REGISTERS		= 0;		// registers returned
	/**
	 * The other accepted payload size, taken as a record without a resident PHD; any other size
	 * yields no record.
	 */
	private static final int	NONRES_PHD_RECORD_LEN	= 80;

	/**
	 * Used as the core-instance marker in iPID and iEPID, and as the PID in bundle specs for
	 * instances with no process.
	 */
	private static final int	NEVER_VALID_PID_OR_EPID = -1;		// anything except a real PID/EPID

	private int		iPID;			// local PID
	private int		iEPID;			// extended PID
	private String	aProcessName;	// name of process (string)
	private String	aImageName;		// name of image
	/**
	 * Set only when the constructor starts $PRCMEM requests; the RAD fields below keep their
	 * defaults until a $PRCMEM completion with status 1 arrives.
	 */
	private boolean	zCanDoRADs	= false;// flag for indicating whether node can do RAD $PRCMEM fix requests
	private int		iHomeRAD	= 0;	// home RAD field from $PRCMEM
	private int		iNumRADs;			// number of RADs
	private int[]	iRADCounters;		// resident set size for each RAD
	private int[]	iRADSharedCounters;	// shareable pages resident set size for each RAD (internal)
	private	int[]	iRADGlobalCounters;	// global pages resident set size for each RAD (internal)

	private VMSPIDManDataObj	aProcessDO;		// data object of the watched process

	private VMSPIDManData		aPIDManData;	// backpointer

	/**
	 * Kept from the constructor; processData subtracts the raw priorities from it, and the
	 * constructor requires 63 before starting $PRCMEM requests.
	 */
	private byte	zArchBits;
	
	private int		iPageSize;

	private VMSFix	aVMSFix;
	private VMSFixProcessObj aVMSFixProcessObj;
	private ContentProxy aVMSFixProcessObjProxy;
	private VMSFixProcessObj aPrcmemFixProcessObj;
	private ContentProxy aPrcmemFixProcessObjProxy;
	/**
	 * Both flags are true when no request of that kind is outstanding: processData clears one when
	 * it initiates a fix, and handleContentChange sets it again on completion.
	 */
	private boolean			zFinishedCollectingImageName;
	private boolean			zFinishedCollectingPrcmem;
	/**
	 * The core points to itself; a subordinate gets the core from getCoreDH.
	 */
	private	VMSSingleProcessData		aCoreDH;				// ptr to core instance set up in AC
	/**
	 * Created only in createGhostAC for the core, so it is null on subordinates and any lookup
	 * through it must run on the core.
	 */
	private Vector			aSingleProcessSubordinates;		// vector of single process data objects
															//   (only applicable for "core DH" instance)

	/**
	 *		methods to easy access to object's fields (atomics):
	 */  
	public			int getPID() {
		return(iPID);
	};

	public			int getEPID() {
		return(iEPID);
	};

	public			String getProcessName() {
		return(aProcessName);
	};

	/**
	 *		methods to easy access to object's fields (composites):
	 */  
	public			VMSPIDManDataObj getProcessDO() {
		return(aProcessDO);
	};

	public			String getImageName() {
		return(aImageName);
	};

	public			VMSPIDManData getPIDManData() {
		return(aPIDManData);
	};

	public			int getPageSize() {
		return(iPageSize);
	};

	public			boolean supportForRADs() {
		return(zCanDoRADs);
	};
	public			int getHomeRAD() {
		return(iHomeRAD);
	};
	public			int getNumRADs() {
		return(iNumRADs);
	};
	public			int[] getRADCounters() {
		return(iRADCounters);
	};

	protected VMSConfigurationCollectionDataObj getConfigColl() {
		return node.getCollectionData(VMSCollectionType.SINGLE_PROCESS);
	};

	public	int[]	getRADSharedCounters() {
		return(iRADSharedCounters);
	};

	public	int[]	getRADGlobalCounters() {
		return(iRADGlobalCounters);
	};

	public	BundleSelector		createBundleSpec() {
		BundleSelector	faResult;

		// Names this process only while it has both a process object and a name; the core, which
		// has no process object, and a delisted subordinate, whose name is null, get a selector
		// with NEVER_VALID_PID_OR_EPID and no object.
		if((null != aProcessDO) && (null != aProcessName)) {
			faResult = new	BundleSelector(6, 4, this, aProcessDO);
		}
		else {
			faResult = new BundleSelector(NEVER_VALID_PID_OR_EPID, 0, this, null);
		}
		return(faResult);
	};
	
	public	VMSPIDManDataObj	getPIDManDataObj() {
		VMSPIDManDataObj	faResult = null;
		
		// Returns null under the same conditions, so the core and delisted subordinates report no
		// process.
		if((null != aProcessDO) && (null != aProcessName)) {
			faResult = aProcessDO;
		}
		return(faResult);
	};
	
	/**
	 *		VMSSingleProcessData() constructor -- constructor for a single process data record.
	 */  
	public			VMSSingleProcessData(VMSNode node, VMSPIDManData maPIDManData, 
		VMSPIDManDataObj maPIDManDataObj, byte mzArchBits) {

		// The base receives the same register counts, offset and record length that loadArgs and
		// processData use.
		super(node, SEND_REGISTERS, RETURN_REGISTERS, PRG_OFFSET, RECORD_LENGTH, "SINGLEPROCESS",
			  VMSProgram.ORIG_SINGLE_PROCESS, 0);

		aPIDManData = maPIDManData;

		if(null == maPIDManDataObj) {

			// 	a null maPIDManDataObj marks the "core instance", i.e. the one that holds the
			//	vector of subordinates and doesn't register for event notification

			iPID = NEVER_VALID_PID_OR_EPID;		// this can only be for the core instance
			iEPID = NEVER_VALID_PID_OR_EPID;	// this can only be for the core instance
			aProcessName = ">> core DH <<";
			aProcessDO = null;
			aCoreDH = this;					// point to instance containing the vector of subordinates
			aVMSFix	= null;
			aVMSFixProcessObj = null;
			aVMSFixProcessObjProxy = null;
			aPrcmemFixProcessObj = null;
			aPrcmemFixProcessObjProxy = null;
			aImageName = null;
			zFinishedCollectingImageName		= false;
			iRADCounters	= null;
			iRADSharedCounters = null;
			iRADGlobalCounters = null;
			zFinishedCollectingPrcmem		= false;
			zCanDoRADs	= false;
		}
		else {
			// A subordinate may not carry the marker EPID, since that value is what identifies the
			// core elsewhere.
			if(NEVER_VALID_PID_OR_EPID == maPIDManDataObj.iEPID) {
				throw new Error("only core instance can have iPID == <never valid PID>");
			}

			VMSPIDManDataObj	faDermisData;

			// The object passed in must be the very instance the PID table holds for this EPID (a
			// reference check), so the IS/WAS objects processData fills belong to the table's own
			// entry.
			faDermisData = aPIDManData.getPIDManDataObj(false, maPIDManDataObj.iEPID);
			if(faDermisData != maPIDManDataObj) {
				throw new Error("bad mixup with SP setup");
			}
			iPID = maPIDManDataObj.iPID;
			iEPID = maPIDManDataObj.iEPID;
			aProcessName = maPIDManDataObj.sPrcNam;
			// This placeholder remains if the node has no trap content, since then no image-name
			// request is ever made.
			aImageName = "?? no fix support ??";
			zFinishedCollectingImageName		= false;
			iRADCounters	= null;
			iRADSharedCounters = null;
			iRADGlobalCounters = null;
			zFinishedCollectingPrcmem		= false;
			zCanDoRADs	= false;

			aProcessDO = maPIDManDataObj;
			// Resolved through the node's single-process handler; see getCoreDH.
			aCoreDH	= getCoreDH();

			aVMSFix	= null;
			aVMSFixProcessObj = null;
			aVMSFixProcessObjProxy = null;
			aPrcmemFixProcessObj = null;
			aPrcmemFixProcessObjProxy = null;
			// don't null aProcessName here, it is needed for "attach" requests
			ContentProxy	faNodeProxy;
			faNodeProxy = node.getNodeProxy();
			if(null != faNodeProxy) {
				ContentProxy	faFixProxy;
				// Fix requests need both the node proxy and its trap content; if either is missing
				// the fix fields stay null and processData only logs that no image-name fix
				// exists.
				faFixProxy = ContentBroker.findAttachableContent(faNodeProxy, VMSProgram.ORIG_TRAP);
				if(null != faFixProxy) {
					aVMSFix	= (VMSFix) ContentBroker.getRawLocal(faFixProxy);
					aVMSFixProcessObjProxy = aVMSFix.createFixBaseObjProxy(faFixProxy, iEPID, 
						FixType.GET_IMAGENAME, -1);
					aVMSFixProcessObj = (VMSFixProcessObj) ContentBroker.getRawLocal(aVMSFixProcessObjProxy);
					aImageName = "Collecting image name data";
	 				// Set true so the first processData call can initiate the request; the
	 				// listener attached next receives its completion.
	 				zFinishedCollectingImageName = true;
				
					aVMSFixProcessObjProxy.attachListener(null, this, "com.evnolia.am.lib.content.ContentRelay");

					// $PRCMEM needs an OS version of at least six characters whose first six
					// compare lexicographically at or above V7.3-1, arch bits 63 and collector
					// capability 5. For example V8.4-2 passes, while V7.3 followed by spaces fails
					// because a space sorts before '-'.
					if((6 <= node.sOSVersion.length())
						&& (63 == mzArchBits)
						&& (0 <= node.sOSVersion.substring(0,6).compareTo("V7.3-1"))	// $PRCMEM needs V7.3-1 or later
						&& (true == node.getDataCollectorCapabilities().hasCapability(5))){
						zCanDoRADs = true;
						aPrcmemFixProcessObjProxy = aVMSFix.createFixBaseObjProxy(faFixProxy, iEPID,
	 						FixType.GET_PRCMEM, -1);
						aPrcmemFixProcessObj = (VMSFixProcessObj) 
							ContentBroker.getRawLocal(aPrcmemFixProcessObjProxy);
	 					zFinishedCollectingPrcmem = true;
						
						aPrcmemFixProcessObjProxy.attachListener(null, this, "com.evnolia.am.lib.content.ContentRelay");
					}
				}
			}
		}
		zArchBits = mzArchBits;

		iPageSize	= node.getPageSize();

		// Must stay after iPID is set, because createGhostAC decides the core role from iPID and
		// creates the subordinate vector only for the core.
		aGhostAC = createGhostAC();		// instantiate the AC plugin for this data handler
		disableLocalEventWraps();		// these instances bundle upward; don't use this method !
	};


	/**
	 *		loadArgs()
	 */
	protected final synchronized void loadArgs(Packet packet) {

		// The argument block starts at offset 53; each argument is a byte tag PRG_OFFSET, a byte
		// index and a 4-byte int.
		packet.position(53);
		packet.put((byte)PRG_OFFSET);
		packet.put((byte) 0);

		// put the other arguments into packets:
		packet.putInt(0);

		// the EPID/XPID are marked with a special identifier
		packet.put((byte)PRG_OFFSET);
		packet.put((byte) 1);		// loc/rem is stored separately
		// Index 1 carries the local PID; index 0 above carries 0.
		packet.putInt(iPID);

		// With SEND_REGISTERS at 0 this loop writes nothing.
		for (int i=0; i<SEND_REGISTERS; i++) {
			packet.put((byte) PRG_OFFSET);
			packet.put((byte) (i+2));
			packet.putInt(iArgArr[i]);
		}

		// The EPID group goes at EPID_OFFSET: the tag, index 0 and the EPID fill offsets 44 to 49,
		// and the three trailing bytes fill 50 to 52, just ahead of the block written at 53.
		packet.position(EPID_OFFSET);
		packet.put((byte) PRG_OFFSET);
		packet.put((byte) 0);
		packet.putInt(iEPID);

		packet.put((byte) 17);
		packet.put((byte) 0);
		packet.put((byte) 4);
	}

	/**
	 *		buildPacket()
	 */  
	public synchronized Packet buildPacket() {
		// Each build is tallied; a null packet from the node ends the tally series instead of
		// stamping zPktBuilt.
		tallyBuildCall();

		Packet packet = node.buildPacket(VMSProgram.ORIG_SINGLE_PROCESS, 0, PRG_OFFSET);
		if (packet != null) {
			loadArgs(packet);
			zPktBuilt = System.currentTimeMillis();
			return(packet);
		}
		tallyEndOfSeries();
		return(null);
	}

	/**
	 *		processContinueData()
	 */  

	protected final synchronized void processContinueData(VMSModifyPacket maPacketModifier) {
		if(DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG()) {
			StatusLogger.postStatus("VMSSingleProcessData.pCD() -- process Continue Data for "
				+ node.sNodeName + ", EPID = " + node.formatPID(iEPID));
		}
		// Continuations are queued only while collecting; a nonzero queue status ends the series,
		// while zero counts a continuation and restamps the build time.
		if(getCollecting()) {
			Packet packet = node.buildPacket(VMSProgram.ORIG_SINGLE_PROCESS, SEND_REGISTERS, PRG_OFFSET); 
			if(null != packet) {
				loadArgs(packet);		// maPacketModifier is not used
			 	preWritePacketAction(packet, "VMSSingleProcessData.processContinueData");
								
				int	fzStatus = node.queuePacket(packet);
				if (0 != fzStatus) {
					tallyEndOfSeries();
				}
				else {
					tallyPacketContinuations();
					zPktBuilt = System.currentTimeMillis();
				}
			}
		}
	}
	
	   /**
     *	  cascadeProcessData() 
     */
    public void	cascadeProcessData(Packet maPacket) {
	    
	    // Runs on the core, because only the core has a subordinate vector for the lookup below.
	    int	faEPID;
    	VMSSingleProcessData	faFoundDH;
    	
    	faEPID = maPacket.getInt(42);	// use the echoed EPID, not the current iPID
    	
		if(DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG()) {
			StatusLogger.postStatus("VMSSingleProcessData.cPD() --  process packet for "
				+ node.sNodeName + ", EPID = " + node.formatPID(faEPID));
			maPacket.dumpPacket();
		}
    	// false selects matching on iEPID in findElementWithPID; a packet whose EPID matches no
    	// subordinate is dropped after an optional log line.
    	faFoundDH = findElementWithPID(aSingleProcessSubordinates, 
									   false, faEPID);
		if(null == faFoundDH) {
			if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {
				StatusLogger.postStatus("VMSSingleProcessData.cPD() --  no data handler for EPID = "
					 + node.formatPID(faEPID) + " on node " + getNodeName());
				
			}
		}
		else {
			faFoundDH.processData(maPacket);		// goes to sub-instance if present
		}
    }
	
	/**
	 *		processData() -- 
	 */  
	public synchronized void processData(Packet packet) {
		
		if(DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG()) {
			StatusLogger.postStatus("VMSSingleProcessData.pD() --  process packet for "
				+ node.sNodeName + ", EPID = " + node.formatPID(iEPID));
		}
		int fzNumRec			= 0;		// number of records present
		boolean	fzPHD_IsResident = false;	// false == non-resident (old style)
											// true  == resident (new style)
		int		fzLength;					// including fzNumRec field
		int		fzAllElemBytes;

		fzLength = packet.getShort(40);
		// The payload length is read unsigned from offset 46 and includes the 2-byte record count:
		// 138 leaves 136 bytes and a resident record, 82 leaves 80 and a non-resident one.
		fzLength = packet.getUnsignedShort(46);
		fzAllElemBytes = fzLength - RETURN_REGISTERS - 2;
		if(RECORD_LENGTH == fzAllElemBytes) {
			fzNumRec = 1;
			fzPHD_IsResident = true;
		}
		else if (NONRES_PHD_RECORD_LEN == fzAllElemBytes) {
			fzNumRec = 1;
			fzPHD_IsResident = false;			// doubly sure !
		}
		else if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {
			StatusLogger.postStatus("VMSSingleProcessData.pD() -- unusual response on node "
				+ getNodeName() + " fzLength & fzAllElemBytes = " + fzLength + " "
				+ fzAllElemBytes);
		}
		int iOffset = 48;	// past the command/fzNumRec
				
		// if there is a valid record...

		if (fzNumRec > 0) {

			VMSPIDManDataObj	faThisOne;

			faThisOne = null;
			int fzEPIDKey;
			// The record's EPID sits 18 bytes into the record, at offset 66; a record for any EPID
			// other than this instance's is ignored.
			fzEPIDKey = packet.getInt(iOffset + 18);	// step over preamble

			if(fzEPIDKey == iEPID) {
				faThisOne = aProcessDO;
			}

			// only the above search approach should be considered valid; if no match,
			//	the packet and its relevance to this instance is questionable

			if(null != faThisOne) {
	        	// Locked on the shared process object so the IS/WAS swap and the load form one
	        	// step for other code synchronizing on that object.
	        	synchronized(faThisOne) {		
 					// Swapping the two entries makes the previous sample WAS and reuses the older
 					// object as IS, which is then overwritten from the packet.
 					Object temp = faThisOne.vIsWasSingleProcess.elementAt(WAS);
					faThisOne.vIsWasSingleProcess.setElementAt(
						faThisOne.vIsWasSingleProcess.elementAt(IS), WAS);
					faThisOne.vIsWasSingleProcess.setElementAt(temp, IS);

					
					VMSSingleProcessDataObj	is  = (VMSSingleProcessDataObj) faThisOne.vIsWasSingleProcess.elementAt(IS);
					VMSSingleProcessDataObj	was = (VMSSingleProcessDataObj) faThisOne.vIsWasSingleProcess.elementAt(WAS);
					VMSSaveSingleProcessDataObj save =  faThisOne.saveSingleProcessDataObj;
					
					is.loadFromPacket(packet, iOffset, fzPHD_IsResident);
					aProcessName = new String(is.sPrcNam);
					if(aProcessName == null) {
						aProcessName = "";
					}
					// Priorities are stored as zArchBits minus the packet value; with zArchBits
					// 63, a raw 59 becomes 4.
					is.bPri = (byte) (zArchBits - is.bPri);
					is.bPriB = (byte) (zArchBits - is.bPriB);
					// Multiplying by the node page size and dividing by VMS_PAGELET converts pages
					// to pagelets; if a page holds 16 pagelets, 100 becomes 1600.
					is.iWSSize = is.iWSSize * node.getPageSize()/VMS_PAGELET;
					is.iWSExtent = is.iWSExtent * node.getPageSize()/VMS_PAGELET;
					is.iWSQuota = is.iWSQuota * node.getPageSize()/VMS_PAGELET;
					is.iWSDefault = is.iWSDefault * node.getPageSize()/VMS_PAGELET;
					is.iPagFilRem = is.iPagFilRem * node.getPageSize()/VMS_PAGELET;
					is.iGPgCnt = is.iGPgCnt * node.getPageSize()/VMS_PAGELET;
					is.iPPgCnt = is.iPPgCnt * node.getPageSize()/VMS_PAGELET;

					// State, wait and PHD rates need a previous sample, so the first pass uses
					// only calcNoPHDRates. Later passes also fall back to it when either sample
					// lacks a resident PHD.
					if (bFirstTimeFlg    == false){
						save.calcStateRates (fzLength, faThisOne, is);
						save.calcWaitRates ();

						// if either is or was is not resident, rates can't be calculated
						if(is.zPHD_IsResident && was.zPHD_IsResident) {
							save.calcPHDRates(is, was);
						}
						else {
							save.calcNoPHDRates(is, was);
						}
					}
					else {
						save.calcNoPHDRates(is, was);
					}
				}
			}
		}

		// Runs whether or not a record matched, closing this collection cycle.
		finishCollectorCycleType1(packet, "SINGPROC");

		if(DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG()) {
			if (fzNumRec > 0) {
				print(aProcessDO);
			} else {
				StatusLogger.postStatus("VMSSingleProcessData.pD() -- no elements");
			}
		}
		
		// A new image-name request starts only when the fix object is ready and the previous
		// completion has been handled. Clearing the flag first keeps a second request from
		// starting until handleContentChange sets it again.
		if(null != aVMSFixProcessObj) {
			if(aVMSFixProcessObj.fixReady() && zFinishedCollectingImageName) {
			    	aVMSFixProcessObj.reset();
			    	zFinishedCollectingImageName = false;
			    	aVMSFix.initiateFix(aVMSFixProcessObj);
			}
		}
		else {
			if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {
				StatusLogger.postStatus("VMSSingleProcessData.pD() -- fix object null for image name for "
					+ aProcessName + " on node " + getNodeName());
			}
		}
		// $PRCMEM requests follow the same gating; when there is no $PRCMEM fix object nothing is
		// logged.
		if((null != aPrcmemFixProcessObj) && (aPrcmemFixProcessObj.fixReady() && zFinishedCollectingPrcmem)){
			aPrcmemFixProcessObj.reset();
			zFinishedCollectingPrcmem = false;
			aVMSFix.initiateFix(aPrcmemFixProcessObj);
		}
	}

	private synchronized void print(VMSPIDManDataObj maThisProcess) {
	}

	/**
	 * 	cascadeHandleErrorValue()
	 */
	public AmEvent	cascadeHandleErrorValue(Packet maPacket, int mzErrorValue, 
		   int mzErrorOutputLength, VMSProgram mzProgramType) {

    	if(DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG()) {
    		StatusLogger.postStatus("VMSSingleProcessData.cHEV() -- called: " + 
    			" Error = " + node.formatPID(mzErrorValue) + 
    			" - packet dump for error packet:", maPacket.dumpPacketToArrayList());    		
    	}
    	// A subordinate handles its own errors through the base class; only the core routes them
    	// by the echoed EPID.
    	if(NEVER_VALID_PID_OR_EPID != iEPID) {
    		return(super.cascadeHandleErrorValue(maPacket, mzErrorValue, mzErrorOutputLength, mzProgramType));
    	}
    	else {
     		int						faEPID;
     		VMSSingleProcessData	faFoundDH;
    	
    		faEPID = maPacket.getInt(42);	// use the echoed EPID
     		faFoundDH = findElementWithPID(aSingleProcessSubordinates, false, faEPID);
    	
            if(null == faFoundDH) {
            	if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {
            		StatusLogger.postStatus("VMSSingleProcessData.cHEV() -- no single process data handler for "
            				+ node.formatPID(faEPID) + " on node " + getNodeName());	
            	}
            	// Errors for an EPID with no subordinate yield NULLEV.
            	return(VMSEvent.NULLEV);
            }
            else {
            	// For this error value the subordinate still handles the error, but its event is
            	// discarded and NULLEV returned; any other value returns the subordinate's event.
            	if(8324 == (mzErrorValue & 0x7fff)) {		//masks off the "non-transient" bit
            		faFoundDH.cascadeHandleErrorValue(maPacket, mzErrorValue, 
            			mzErrorOutputLength, mzProgramType);
            		return(VMSEvent.NULLEV);
            	}

            	if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {
            		StatusLogger.postStatus("VMSSingleProcessData.cHEV() -- called:  " + mzErrorValue);
            	}
            	return(faFoundDH.cascadeHandleErrorValue(maPacket, mzErrorValue, 
            		mzErrorOutputLength, mzProgramType));
            }
    	}
    }
	
	/**
	 *		calcPercent() 
	 */
	protected	double	calcPercent(int iLimit, int iValue, boolean bFlg) {
		int	iInUse;		
		iInUse = 0;		
		double dPct;

		if (iLimit > 0L) {
			if (bFlg) {
				iInUse = iLimit - iValue;
			}
			dPct = (double) iInUse / (double) iLimit;
		}
		else {
			dPct = 0.0;
		}
		return(dPct);
	}

	/**
	 * Same rule for long inputs.
	 */
	protected	double	calcPercent(long iLimit, long iValue, boolean bFlg) {
		long	iInUse = 0;		
		double	dPct;

		if (iLimit > 0L) {
			if (bFlg) {
				iInUse = iLimit - iValue;
			}
			dPct = (double) iInUse / (double) iLimit;
		}
		else {
			dPct = 0.0;
		}
		return(dPct);
	}

	protected	long	getResourceTag() {
    	return(0);
    }
    
    /**
     * Throws while the instance still has a name, so it reaches the base class only after
     * delistSubordinate has nulled aProcessName; nothing here nulls the core's name.
     */
    public void	removeEvents() {
    	if(null != aProcessName) {
    		throw new	Error("events for VMSSingleProcessData have moved to TalliesForAnyProcess");
       	}
        super.removeEvents();
    }


    /**
     * Receives completions from both fix proxies attached in the constructor; mvReferences[0] is
     * the fix object, and its fix type tells image-name results from $PRCMEM results.
     */
    public void	handleContentChange(int mzChangeCode, Object[] mvReferences) {
		int		faChangeBase;

		ArrayList<String> outputData = null;
		if(DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG()) {
			outputData = new ArrayList<String>(10);
		}

		// Rounds the change code down to a multiple of CL_MODULUS, so each non-negative code from
		// base to base + CL_MODULUS - 1 selects the same case.
		faChangeBase = CL_MODULUS * (mzChangeCode / CL_MODULUS);
		if(DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG()) {
			outputData.add("VMSSingleProcessData.HCC() -- change code is " + mzChangeCode);
		}
		switch(faChangeBase) {
 			case VMSFixBaseObj.FIXOBJ_CHANGE_BASE:
 					if(DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG()) {
 						outputData.add("                         - FIXOBJ");
 					}
 					// Only FIXOBJ_COMPLETED is acted on; other codes in the fix block are only
 					// logged.
 					if(mzChangeCode == VMSFixBaseObj.FIXOBJ_COMPLETED) {
 						VMSFixProcessObj faVMSFixProcessObj;
			
 						faVMSFixProcessObj = (VMSFixProcessObj) mvReferences[0];
 						int fzStatus;
 						fzStatus = faVMSFixProcessObj.getFixStatus();
						
                        if(faVMSFixProcessObj.getFixType() == FixType.GET_IMAGENAME) {
       		                    if(DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG()) {
                                        outputData.add("                         -       GET_IMAGENAME");
			            }
 						    // Status 1 takes the new image name, and 1537 leaves the current text
 						    // as it is. 0x2C gives the abort message, and any other status is
 						    // shown in hex, so status 20 gives 0x14.
 						    if(fzStatus == 1) {
 							    aImageName = faVMSFixProcessObj.getImageName();
 						    }
						    else if(fzStatus != 1537) {
								if (fzStatus == 0x2C) {
									aImageName = "Unable to obtain image name (attempt aborted).";
								}
								else {
									aImageName = "Error retrieving image name, VMS status = " + "0x" +
									Integer.toHexString(fzStatus);
								}
						    }
						    // Set on every completion, failures included, so processData can start
						    // the next request.
						    zFinishedCollectingImageName = true;
						}
						else if(faVMSFixProcessObj.getFixType() == FixType.GET_PRCMEM) {
					        if(DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG()) {
                    	                    outputData.add("                         -       GET_PRCMEM");
                    	                }
                                        // Only status 1 replaces the RAD count, home RAD and
                                        // counter arrays; otherwise the previous values stay.
                                        if(fzStatus == 1) {
					    iNumRADs = faVMSFixProcessObj.getNumRADs();
					    iHomeRAD = faVMSFixProcessObj.getHomeRAD();
					    iRADCounters = faVMSFixProcessObj.getRADCounters();
					    iRADSharedCounters = faVMSFixProcessObj.getRADSharedCounters();
					    iRADGlobalCounters = faVMSFixProcessObj.getRADGlobalCounters();
					}
					zFinishedCollectingPrcmem = true;
                                }
				}				
			    break;
		    default:
		        break;
	    }
		if(DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG()) {
			StatusLogger.postStatus(outputData);
		}
	}

	/**
	 *    createGhostAC() -- cloneable ghost instance that can be instantiated (through
	 *						event listener) at runtime.
	 */
	private PluginForAC	createGhostAC() {
		// The plugin's callbacks are how content requests create, find and release subordinates:
		// prepareSubordinate adds one, findAttachableContent looks one up, and
		// handleListenerChange delists one at zero listeners.
		boolean	fzThisInstanceIsCore;
	    
		fzThisInstanceIsCore = (NEVER_VALID_PID_OR_EPID == iPID);
		
		if(fzThisInstanceIsCore) {
			aSingleProcessSubordinates = new Vector(3);
		}
		return new PluginForAC(fzThisInstanceIsCore, this) {
	        public AttachableContent  findAttachableContent(int mzSubKind, String maName) {
	        	AttachableContent	faFoundAC;
	        	String				faFailMessage;
	        	boolean				fzPID_IsClusterWide;
	        	VMSSingleProcessData	faFoundDH;
	        	
	        	faFoundAC = null;
	        	faFailMessage = null;
	        	// A negative subkind marks the name as a cluster-wide EPID, matched against iEPID;
	        	// otherwise it is a local PID matched against iPID.
	        	fzPID_IsClusterWide = (mzSubKind < 0);
	        	
	        	faFoundDH = getHandlerForPID(fzPID_IsClusterWide, maName);
	            if(null != faFoundDH) {
	                faFoundAC = faFoundDH.getAC();
	            }
	            else {
	            	faFailMessage = "?? unknown PID:  " + maName;
	            }
	            if((null == faFoundAC) && LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                    StatusLogger.postStatus("VMSSingleProcessData.cGAC() -- " + faFailMessage);
	            }
	            return(faFoundAC);
	        }
	        
	        public boolean	mappingIsPermanent() {
	        	return(false);
	        }
	        
	        protected int  prepareSubordinate(String[] mvParamTokens) {
				int					fzResult;
	            String				faContentName;
	            int					fzContentKind;
	            boolean				fzPID_IsClusterWide;
	            int					fzPID;
	            boolean				fzArchaicLocalRemoteFlag;

	            // Tokens are the kind, then the hex name. If parsing fails, the kind stays 0 and
	            // is treated as local, and a missing name reaches BigHexToInt as null, where
	            // Long.parseLong throws NumberFormatException.
	            fzResult = 1;	// bad kind
				fzContentKind = 0;
				faContentName = null;
				try {
					fzContentKind = Integer.parseInt(mvParamTokens[0]);
            		faContentName = mvParamTokens[1];
            	}
				catch(Exception e) {}
 
            	fzPID_IsClusterWide = (fzContentKind < 0);
             	fzArchaicLocalRemoteFlag = !fzPID_IsClusterWide;	// e.g. local = TRUE, cluster-> not!
            	fzPID = BigHexToInt(faContentName);
            	fzResult = pluginCreateSubordinate(fzArchaicLocalRemoteFlag, fzPID, faContentName);
				return(fzResult);
	        }
	        
	        protected void	handleListenerChange(int maNewListenerCount) {
	            // At zero listeners the subordinate removes itself from the core, and the core
	            // must never gain listeners. The count is recorded even after delisting, although
	            // getLastListenerCount then reports 0.
	            if(0 == maNewListenerCount) {
	                delistSubordinate();
	            }
	            else if(NEVER_VALID_PID_OR_EPID == iPID) {
	                throw	new Error("core instance should not have listeners");
	            }
	            
				if(DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG()) {
					StatusLogger.postStatus(
						    "VMSSingleProcessData.cGAC() -- SP<" + aProcessName + ">," +
	    					" listener count = " + maNewListenerCount + " this = " + this);
				}
	        	setLastListenerCount(maNewListenerCount);
	        }
	
	
	        // Instances that can be parents are never fertile; a subordinate stops being fertile
	        // once delisting nulls its name.
	        protected boolean	getContentIsFertile() {
	        	if(canBeParent()) {
	        		return(false);
	        	}
	        	return(null != getProcessName());	// turn off fertility if delisted
	                                                // (avoid issue with #firedEvents > #listeners)
	        }
		};
	}
	
	/**
	 * Parses up to 16 hex digits as a long and keeps the low 32 bits, so FFFFFFFF gives -1 and
	 * longer values lose their upper digits; null or non-hex text throws NumberFormatException.
	 */
	int	BigHexToInt(String sHexString) {
    	return((int)(Long.parseLong(sHexString, 16) & 0x00FFFFFFFFL));
    	
    }

	/**
	 * Converts the hex name, then searches the core's vector by EPID when the PID is cluster-wide
	 * and by local PID otherwise; returns null if nothing matches.
	 */
	VMSSingleProcessData  getHandlerForPID(boolean mzPID_IsClusterWide, String maPID_AsHex) {
		int fzPID;
		boolean fzArchaicLocalRemoteFlag;

		fzPID = BigHexToInt(maPID_AsHex);
		fzArchaicLocalRemoteFlag = !mzPID_IsClusterWide;
		VMSSingleProcessData faFoundDH;
		faFoundDH = null;
		faFoundDH = findElementWithPID(aSingleProcessSubordinates,
									   fzArchaicLocalRemoteFlag, fzPID);
		return(faFoundDH);
	}

   /**
    * Linear scan that returns the first instance whose iPID (flag true) or iEPID (flag false)
    * equals mzPID, or null; the vector must be non-null, so callers run on the core.
    */
   private	VMSSingleProcessData	findElementWithPID(Vector maSP_Programs, boolean mzLocalRemoteFlg, int mzPID) {
        boolean		fzPID_IsClusterWide;
        Enumeration faElements;
        
        fzPID_IsClusterWide = !mzLocalRemoteFlg;
        
        faElements = maSP_Programs.elements();
        if(fzPID_IsClusterWide ) {
            while(faElements.hasMoreElements()) {
                VMSSingleProcessData faNextSP = (VMSSingleProcessData)faElements.nextElement();
                if(mzPID == faNextSP.iEPID) {
                    return(faNextSP);
                }
            }
        }
        else {
            while(faElements.hasMoreElements()) {
                VMSSingleProcessData faNextSP = (VMSSingleProcessData)faElements.nextElement();
                if(mzPID == faNextSP.iPID) {
                    return(faNextSP);
                }
            }
        }
         return(null);
    }

	/**
	 * Subclasses must override this; the core calls it from pluginCreateSubordinate to build each
	 * new subordinate.
	 */
	protected VMSSingleProcessData createNonCoreSingleProcessData(VMSNode node, 
			VMSPIDManData procTable, VMSPIDManDataObj procID) {
		throw new Error("override required");
	}
	
    /**
     * Called on the core: each subordinate with listeners is sent its collector program, and a
     * status of 1 is logged as a send failure.
     */
    public void	cascadeRunPrgCode(DataCollectionConfigSnap maConfigSnap) {
        if(aSingleProcessSubordinates.size() > 0) {
            for(int j=0; j<aSingleProcessSubordinates.size(); j++) {
                VMSSingleProcessData	faSP = 
                    (VMSSingleProcessData)aSingleProcessSubordinates.elementAt(j);
                if(faSP.getLastListenerCount() > 0) {
                    int fzStatus = faSP.sendCollectorProgram("SINGPROC");
                    if(1 == fzStatus) {
                        if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                            StatusLogger.postStatus(
		                        "VMSSingleProcessData.cRPC() -- send failed, subordinate #" + j);
	                    }
                    }
                }
                else if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                    StatusLogger.postStatus(
                        "VMSSingleProcessData.cRPC() -- no listeners, subordinate #" + j + "  " + faSP);
                }
            }
        }
        else {
            // With no subordinates left, the going-inactive mark set by delistSubordinate is
            // cleared after an optional debug message.
            if(zGoingInactive) {
            	if(EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) {
		            StatusLogger.postStatus("VMSSingleProcessData.cRPC() -- "
			        	+ "data handler going inactive (no events removed) ");
            	}
	            zGoingInactive = false;
            }
        }
    }
    
    /**
     * Returns 0 when a subordinate for the PID already exists or has just been created, and 1 when
     * the node has no PID table entry; reusing a match keeps repeated attach requests from
     * duplicating subordinates.
     */
    int       pluginCreateSubordinate(boolean mzArchaicLocalRemoteFlag, int mzPID, String maContentName) {
    	if(NEVER_VALID_PID_OR_EPID != iPID) {
    		throw	new Error("only the core instance should see this call!");
        }

		int fzResult = 1;
		
		if(DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG()) {
			StatusLogger.postStatus("VMSSingleProcessData.pS() -- mzPID = "	+ maContentName);
		}
	    VMSSingleProcessData faFoundProg;

	    faFoundProg = null;
	    VMSPIDManDataObj faPIDManDataObj;
	    faPIDManDataObj = node.getPID_ManDataObj(mzArchaicLocalRemoteFlag, mzPID);

	    if(null == faPIDManDataObj) {
			if(LibParameters.get_EXCEPTION_DEBUG_FLG()
					|| DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG()) {
				StatusLogger.postStatus("VMSSingleProcessData.pS() -- "
						+ "call to getPIDManDataObj() fails! " + node.sNodeName + " " + maContentName);
			}
		}
        else {
	        faFoundProg = findElementWithPID(aSingleProcessSubordinates, 
	        								 mzArchaicLocalRemoteFlag, mzPID);
			if(DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG()) {
				StatusLogger.postStatus("VMSSingleProcessData.pS() -- faFoundProg = " + faFoundProg);
			}
			if(null != faFoundProg) {
				// listener doesn't know it was already on the list or not
				fzResult = 0;
			}
			else {
			    faFoundProg = createNonCoreSingleProcessData(node, aPIDManData, faPIDManDataObj);
				    aSingleProcessSubordinates.addElement(faFoundProg);
				    fzResult = 0;
				    if(DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG()) {
					    StatusLogger.postStatus("VMSSingleProcessData.pS() -- total SP programs = "
						    + aSingleProcessSubordinates.size()
						    + ", new SP is for <" + faFoundProg.aProcessName + ">  " + faFoundProg);
				    }
	        }
        }
		return(fzResult);
	}
	
	/**
	 * Removes this subordinate from the core's vector and nulls aProcessName. Either change makes
	 * getLastListenerCount return 0, and the null name also switches off the bundle spec,
	 * getPIDManDataObj and content fertility.
	 */
	void	delistSubordinate() {
		if(NEVER_VALID_PID_OR_EPID == iPID) {
			throw	new Error("VMSSingleProcessData.dS() -- applied to core instance");
		}
		
		VMSSingleProcessData faCoreDH;
		faCoreDH = getCoreDH();
		
		faCoreDH.aSingleProcessSubordinates.removeElement(this);
		
		if(DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG()) {
			StatusLogger.postStatus(
				"VMSSingleProcessData.dS() -- delistSubordinate(), ref count == 0 for "
				+ node.sNodeName + " " + node.formatPID(iEPID)
				+ ", total SP programs = " + faCoreDH.aSingleProcessSubordinates.size());
		}
			
		removeAssociatedEvents();
			
		aProcessName = null;	// should be the only "active instance" U.I. identifier
		// The core is marked going inactive when its last subordinate leaves; cascadeRunPrgCode
		// clears the mark.
		if(0 == faCoreDH.aSingleProcessSubordinates.size()) {
			faCoreDH.zGoingInactive = true;
		}
		
		// Detaches this instance from whichever fix proxies the constructor attached it to.
		if(aVMSFixProcessObjProxy != null) {
			aVMSFixProcessObjProxy.removeListener(this);
		}
		if(aPrcmemFixProcessObjProxy != null) {
			aPrcmemFixProcessObjProxy.removeListener(this);
		}
	}
	
	/**
	 * For the core this is the subordinate count. A subordinate no longer in the core's vector, or
	 * with a null name, reports 0; otherwise it reports its last recorded listener count.
	 */
	public	int getLastListenerCount() {
		VMSSingleProcessData faCoreDH;
		faCoreDH = getCoreDH();
		if(faCoreDH == this) {
			return(aSingleProcessSubordinates.size());
		}
		if(!faCoreDH.aSingleProcessSubordinates.contains(this) || (null == aProcessName)) {
			if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {
				StatusLogger.postStatus("VMSSingleProcessData.gLLC() -- unlisted instance"
					+ "  SP<" + aProcessName + ">  " + this);
			}
			return(0);
		}
		return(zLastListenerCount);
	}
	
	protected VMSSingleProcessData  getCoreDH() {	// looked up through the node on first use
		if(null == aCoreDH) {
			if(null == node) {
				throw	new Error("VMSSingleProcessData.getCoreDH() -- missing node context");
			}
			VMSDataHandler  faFound;
			faFound = null;
			faFound = node.pickDataHandler_NotGUI(VMSProgram.ORIG_SINGLE_PROCESS);
			// The found handler is cast to this class, so the node's single-process handler must
			// be a VMSSingleProcessData; caching it in aCoreDH means later calls skip the lookup.
			aCoreDH	= (VMSSingleProcessData) faFound;
		}
		return(aCoreDH); 
	}
	
	/**
	 * Only dumps the outgoing packet when single-process debugging is on; the packet itself is not
	 * changed.
	 */
	public void preWritePacketAction(Packet packet, String where) {
		if(DataParameters.get_DATA_VMS_SINGLE_PROCESS_DEBUG_FLG()) {
			StatusLogger.postStatus("VMSSingleProcessData.pWPA about to send packet for "
					+ node.formatPID(iEPID) + " - called from " + where,
					packet.dumpPacketToArrayList());
		}
	}
}
