/*
 * Base for LAN handlers that exist as one core instance per node and program, plus non-core
 * subordinates, one per numeric key. The core is built with a null tree node name and key 0, and
 * owns the subordinate list. On request it creates, registers and finds subordinates, and each
 * cycle it asks every subordinate with listeners to send its collector program. A non-core
 * instance finds its core through the node by program index and caches it. Each instance holds is,
 * was and save objects that subclasses rotate with swapIsAndWas, and listeners hear of errors
 * through the ghost plugin built at construction.
 */
package com.evnolia.am.old_data.vms.clu.hw;

import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.IIsWasSave;
import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.data.vms.VMSBaseMOData;
import com.evnolia.am.data.vms.VMSBaseSaveDataObj;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.PeMgtDef;
import com.evnolia.am.lib.ScaMgtDef;
import com.evnolia.am.lib.content.PluginForAC;
import com.evnolia.am.lib.util.StatusLogger;

import java.util.Vector;

/**
 * Base for LAN data handlers: a core instance manages
 * non-core subordinate instances, one per key.
 */
public abstract class BaseLANData extends VMSBaseMOData
implements IIsWasSave, PeMgtDef, ScaMgtDef {
    
    
    
    
    
    // ////////////////////////////////////////////////////////////////////////
    // 
    
    
    static protected final int NEVER_VALID_KEY = 0;
    protected String aSCATreeNodeName;   // null for the core instance
    /**
     * Key 0 marks the core. The constructor refuses key 0 for non-core instances.
     */
    protected int iKey;
    /**
     * Set to "PEA" by the constructor and used to find the destination handle in the node's
     * registration data.
     */
    private String sPort;
    
    
    
    /**
     * The core points to itself; a non-core instance looks its core up once.
     */
    protected BaseLANData aCoreDH;   // core ('parent') data handler
    
    protected VMSProgram zPrgIndex;
    
    
    /**
     * Created only for the core, in createGhostAC, so the subordinate-list methods must be called
     * on the core.
     */
    private Vector aSubordinates;
    
    
    private VMSBaseDataObj is;
    private VMSBaseDataObj was;
    private VMSBaseSaveDataObj save;
    
    
    
    
    // ////////////////////////////////////////////////////////////////////////
    // 
    
    
    
    public String getSCATreeNodeName() { return aSCATreeNodeName; }
    public void nukeSCATreeNodeName() { aSCATreeNodeName = null; }
    
    
    public int getKey() { return iKey; }
    
    
    // implements IIsWasSave
    
    public VMSBaseDataObj getIs() {
        return is;
    }
    
    public VMSBaseDataObj getWas() {
        return was;
    }
    
    public VMSBaseSaveDataObj getSave() {
        return save;
    }
    
    public void swapIsAndWas() {
        // Only the references are exchanged. The object that held the older sample is reused for
        // the next load, so subclasses swap before loading, not after.
        VMSBaseDataObj temp = was;
        was = is;
        is = temp;
    }
    
    
    
    
    // ////////////////////////////////////////////////////////////////////////
    // 
    
    
    public BaseLANData(VMSNode node,
    VMSProgram mzPrgIndex,
    String sName,
    char tag, String maSCATreeNodeName,  // null if core
    int mzKey,                    // 0 if core
    
    VMSBaseDataObj is,
    VMSBaseDataObj was,
    VMSBaseSaveDataObj save
    ) {
        
        super(node, sName, tag, mzPrgIndex);
        
        this.is = is;
        this.was = was;
        this.save = save;
        
        this.zPrgIndex = mzPrgIndex;
        sPort = "PEA";
        
        
        // The tree node name, not the key, decides core versus non-core. The core's key is forced
        // to 0 whatever mzKey is.
        if (null == maSCATreeNodeName) {
            this.aSCATreeNodeName = null;
            this.iKey = 0;
            this.aCoreDH = this;
        } else {
            if (0 == mzKey) {
                // A non-core instance with key 0 would be taken for the core by createGhostAC and
                // getLastListenerCount, so it is refused.
                throw new Error("only core instance can have iPB == <never valid PB>");
            }
            
            this.aSCATreeNodeName = maSCATreeNodeName;
            this.iKey = mzKey;
            // The core is expected to be registered with the node already, under the same program
            // index.
            getCoreDH();  // cache the core data handler
        }
        
        // Runs last because createGhostAC reads iKey to decide whether this instance is the core.
        aGhostAC = createGhostAC();
        
    }
    
    
    protected PluginForAC createGhostAC() {
        final boolean fzThisInstanceIsCore = (0 == iKey);
        // Only the core gets a subordinate list, with an initial capacity of 3.
        if (fzThisInstanceIsCore) {
            aSubordinates = new Vector(3);
        }
        return new LANPluginForAC(fzThisInstanceIsCore, this);
    }
    
    
    
    // ////////////////////////////////////////////////////////////////////////
    // 
    
    
    abstract protected BaseLANData createNonCoreDataHandler(
    VMSNode node, String sSCANodeName, int Key);
    
    
    public int getDestinationMOHandle(int iMH) {
        // Ignores iMH. Every instance sends to the handle registered under the port name sPort.
        return node.getNodeRegistrationData().findByName(sPort).getHandle();
    }
    
    
    protected void finishMOData(Packet packet) {
        finishCollectorCycleType1(packet, getDataName());
    }
    
    
    public void handleMOError(Packet packet,
    int iMH, int iStatus, int iContext, long iAbsTime) {
        // The error ends the series first, then listeners receive this handler and the status
        // wrapped in an Integer.
        tallyEndOfSeries();
        
        Object[] fvRefs = { this, new Integer(iStatus) };
        aGhostAC.notifyListeners(
        VMSH_ERROR_VALUE, fvRefs);
    }
    
    
    
    
    // ////////////////////////////////////////////////////////////////////////
    // 
    
    public final void cascadeRunPrgCode(
    DataCollectionConfigSnap maConfigSnap) {
        
        // Sends only from the core, when it has at least one subordinate and a nonzero lCSID.
        // Otherwise the only effect is to clear the going-inactive flag.
        if (aSubordinates.size() > 0 &&
        0 != node.lCSID) {
            
            for (int j = 0; j < aSubordinates.size(); j++) {
                BaseLANData nonCoreDH = (BaseLANData) aSubordinates.elementAt(j);
                
                // Subordinates with no listeners send nothing this cycle, and delisted ones always
                // report 0.
                if (nonCoreDH.getLastListenerCount() > 0) {
                    StatusLogger.postStatus(
                    "BaseLANData.cRPC() [" + getDataName() + "] -- send,"
                    + " subordinate #" + j);
                    
                    if (getDataName().equalsIgnoreCase("AdapterDetailsLAN")) {
                        int ii = 3;
                    }
                    
                    if (getDataName().equalsIgnoreCase("AdapterDetailsIP")) {
                        int ii = 3;
                    }
                    
                    int fzStatus =
                    nonCoreDH.sendCollectorProgram(getDataName());
                    
                    // A status of 1 counts as a failed send and is only logged, under the debug
                    // flag; the loop goes on to the next subordinate.
                    if (1 == fzStatus &&
                    LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                        StatusLogger.postStatus(
                        "BaseLANData.cRPC() [" + getDataName() + "] -- send failed,"
                        + " subordinate #" + j);
                    }
                } else {
                    if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                        StatusLogger.postStatus(
                        "BaseLANData.cRPC() [" + getDataName() + "] -- no listeners,"
                        + " subordinate #" + j + "  " + nonCoreDH);
                    }
                }
            }
        } else {
            if (zGoingInactive) {
                if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) {
                    StatusLogger.postStatus(
                    "BaseLANData.cRPC() -- data handler going inactive (no events removed) ");
                }
                // Clears the flag that delistSubordinate sets on the core when its last
                // subordinate is removed.
                zGoingInactive = false;
            }
        }
    }
    
    
    public BaseLANData getHandler(String maKey) {
        // The key string must be a decimal integer, or NumberFormatException is thrown. "12"
        // matches the subordinate whose iKey is 12.
        final int fzKey = Integer.parseInt(maKey);
        
        BaseLANData faFoundDH = null;
        
        // A linear search under the list's lock, returning null when no subordinate has the key.
        synchronized (aSubordinates) {
            for (int i = 0; i < aSubordinates.size(); i++) {
                BaseLANData faMaybeDH =
                (BaseLANData) aSubordinates.elementAt(i);
                if (faMaybeDH.iKey == fzKey) {
                    faFoundDH = faMaybeDH;
                    break;
                }
            }
        }
        return faFoundDH;
    }
    
    
    
    
    final int pluginCreateSubordinate(String sParam0, String sParam1) {
        // only the core handler gets to do this...
        if (0 != iKey) {
            throw new Error("only the core instance should see this call!");
        }
        
        // Both branches below set 0, so a normal return is always 0. A duplicate key returns 0
        // without creating a second handler.
        int fzResult = 1;
        
        
        if (DataParameters.get_DATA_VMS_NISCA_DEBUG_FLG()) {
            StatusLogger.postStatus("BaseLANData.pS() -- mzKey = " + sParam1);
        }
        final BaseLANData faFoundProg = getHandler(sParam1);
        
        if (DataParameters.get_DATA_VMS_NISCA_DEBUG_FLG()) {
            StatusLogger.postStatus("BaseLANData.pS() -- faFoundProg = " + faFoundProg);
        }
        
        if (null != faFoundProg) {
            fzResult = 0;
        } else {
            // sParam0 becomes the tree node name and sParam1 the key, so an sParam1 of "0" with a
            // non-null sParam0 ends in the constructor's Error.
            BaseLANData faProgHint = createNonCoreDataHandler(
            node, sParam0, Integer.parseInt(sParam1));
            
            // The new handler is registered with the core MO data handler and also added to the
            // list; delistSubordinate undoes both.
            getCoreMODH().registerDH(faProgHint);
            aSubordinates.addElement(faProgHint);
            fzResult = 0;
            
            
            if (DataParameters.get_DATA_VMS_NISCA_DEBUG_FLG()) {
                StatusLogger.postStatus(
                "BaseLANData.pS() -- total ChannelSummary programs = "
                + aSubordinates.size());
                StatusLogger.postStatus(
                "BaseLANData.pS() --   new ChannelSummary is for <"
                + faProgHint.getSCATreeNodeName() + ">  " + faProgHint);
            }
        }
        return fzResult;
    }
    
    
    
    
    final void delistSubordinate() {
        if (0 == iKey) {
            // Only subordinates can be delisted.
            throw new Error("ChannelSummaryData.dS() -- applied to core instance");
        }
        
        final BaseLANData faCoreDH = getCoreDH();
        getCoreMODH().deregisterDH(this);
        faCoreDH.aSubordinates.removeElement(this);
        
        if (DataParameters.get_DATA_VMS_NISCA_DEBUG_FLG()) {
            String sNodeAndKey = node.sNodeName + " " + iKey;
            StatusLogger.postStatus("BaseLANData.dS() -- delistSubordinate(), ref count == 0 for "
            + sNodeAndKey);
            StatusLogger.postStatus("BaseLANData.dS() -- total " + getDataName() + " programs = "
            + faCoreDH.aSubordinates.size());
        }
        
        // Clearing the name makes getLastListenerCount return 0 for this instance, even if
        // something still holds a reference to it.
        nukeSCATreeNodeName();
        
        // last subordinate gone: the core goes inactive
        if (0 == faCoreDH.aSubordinates.size()) {
            faCoreDH.setGoingInactive(true);
        }
    }
    
    
    
    
    public int getLastListenerCount() {
        final BaseLANData faCoreDH = getCoreDH();
        
        // The core reports its subordinate count as its listener count, so it counts as in use
        // while any subordinate is listed.
        if (faCoreDH == this) {    // core node
            return aSubordinates.size();
        }
        // non-core node
        if (faCoreDH.aSubordinates.contains(this) && null != aSCATreeNodeName) {
            // A listed, named subordinate reports the count kept by the base class.
            return zLastListenerCount;
        }
        
        if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
            StatusLogger.postStatus("BaseLANData.getLastListenerCount -- unlisted instance  <"
            + aSCATreeNodeName + ">  " + this);
        }
        // A delisted or never-listed subordinate reports 0.
        return 0;
    }
    
    
    
    
    
    
    
    
    // looks up and caches the core data handler
    protected BaseLANData getCoreDH() {
        // Only the first call does the lookup. The core set itself in the constructor, so it never
        // reaches this branch.
        if (null == this.aCoreDH) {
            if (null == this.node) {
                throw new Error("VCSumData.getCoreDH() -- missing node context");
            }
            
            VMSDataHandler faFound = null;
            faFound = this.node.pickDataHandler_NotGUI(zPrgIndex);
            // The handler registered under zPrgIndex is taken to be the core of this class. A null
            // result leaves aCoreDH null, and the next call looks it up again.
            this.aCoreDH = (BaseLANData) faFound;
        }
        
        return this.aCoreDH;
    }
    
}
