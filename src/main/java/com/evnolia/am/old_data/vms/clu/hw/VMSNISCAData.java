/*
 * Collects NISCA data per PB on one VMS node through a core handler and per-PB subordinate
 * handlers. The core instance is built with a null tree-node name and PB 0; it owns the
 * subordinate list and creates a subordinate for each PB its ghost plugin is asked for. Each
 * collection run sends the program once per subordinate that has listeners. Replies and errors are
 * routed by the PB at packet offset 42 to that subordinate, whose processData alternates its is
 * and was samples and derives rates into save. A subordinate whose listener count drops to zero
 * delists itself, and an empty list makes the core go inactive.
 */
package com.evnolia.am.old_data.vms.clu.hw;

import com.evnolia.am.config.datacollection.VMSConfigurationCollectionDataObj;
import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms.DataCollectionConfigSnap;
import com.evnolia.am.data.vms.IIsWasSave;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSBaseDataObj;
import com.evnolia.am.data.vms.VMSBaseSaveDataObj;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.VMSModifyPacket;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.hw.VMSNISCADataObj;
import com.evnolia.am.data.vms.clu.hw.VMSSaveNISCADataObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.AttachableContent;
import com.evnolia.am.lib.content.PluginForAC;
import com.evnolia.am.lib.util.StatusLogger;

import java.util.Vector;

/**
 *
 * VMSNISCAData contains all the logic to run a NISCA program on a VMS Node
 *
 */
public abstract class VMSNISCAData extends VMSBaseData implements IIsWasSave {

    // -------------------------------------------------------------------
    // --                       CONSTANTS                               --
    // -------------------------------------------------------------------

    protected static final int RETURN_DATA_SIZE = 6;

    /**
     * Packet position where setPBArg begins writing the PB argument block; its seven bytes end at
     * 53, which is where loadArgs continues.
     */
    protected static final int PB_OFFSET = 44;
    /**
     * Program offset handed to both the base class and node.buildPacket, so every packet built
     * here uses the same layout.
     */
    protected static final int PRG_OFFSET = 45;

    // passed variables on stack work area (per monitor requirements)
    protected static final int SEND_REGISTERS   =   0;
    protected static final int RETURN_REGISTERS =   0;

    /**
     * PB value that marks the core instance; a subordinate must carry any other value, and the
     * constructor throws otherwise.
     */
    protected static final int NEVER_VALID_PB   =   0;

    // -------------------------------------------------------------------
    // --                    INTERNAL VARIABLES                         --
    // -------------------------------------------------------------------

    protected static final int  RECORD_LENGTH = 164;

    /**
     * Static, so every NISCA instance on every node shares this one collection configuration,
     * which getConfigColl returns.
     */
    private static VMSConfigurationCollectionDataObj kaKludgeConfigColl =
        new VMSConfigurationCollectionDataObj("kludge for NISCA");

    /**
     * Null for the core instance and for a subordinate after delistSubordinate;
     * getLastListenerCount and getContentIsFertile treat null as not listed.
     */
    private String aSCATreeNodeName;
    /**
     * PB this instance collects for; it is written into each outgoing packet and matched against
     * the PB read back from replies.
     */
    private int iPB;

    /**
     * Core handler of this node; the core points at itself, while a subordinate resolves it lazily
     * in getCoreDH.
     */
    private VMSNISCAData aCoreDH;

    protected abstract VMSNISCADataObj newVMSNISCADataObj();
    protected abstract VMSSaveNISCADataObj newVMSSaveNISCADataObj();
    /**
     * Non-null only on the core instance, where createGhostAC sets it; holds one subordinate per
     * PB.
     */
    private Vector aNISCA_Subordinates;

    static {
        // Intervals are in milliseconds: 5 s display, 30 s event and 60 s no-event.
        kaKludgeConfigColl.setDisplayInterval(5 * 1000);
        kaKludgeConfigColl.setEventInterval(30 * 1000);
        kaKludgeConfigColl.setNoEventInterval(60 * 1000);
    }

    // -------------------------------------------------------------------
    // --                   shared ACAspect SUPPORT                     --
    // -------------------------------------------------------------------

    public String getSCATreeNodeName() {
        return aSCATreeNodeName;
    }

    public int getPB() {
        return iPB;
    }

    // kludge for testing  base class method -- needs to be dynamic or static ?
    @Override
    protected VMSConfigurationCollectionDataObj getConfigColl() {
        return kaKludgeConfigColl;
    }

    private VMSBaseDataObj is;
    private VMSBaseDataObj was;
    private VMSBaseSaveDataObj save;

    public VMSBaseDataObj getIs() {
        return is;
    }

    public VMSBaseDataObj getWas() {
        return was;
    }

    public VMSBaseSaveDataObj getSave() {
        return save;
    }

    /**
     * Swapping instead of copying lets processData load the new sample into the object that held
     * the older one, which leaves the previous sample in was for the rate calculation.
     */
    public void swapIsAndWas() {
        VMSBaseDataObj temp = was;
        was = is;
        is = temp;
    }

    // -------------------------------------------------------------------
    // --                      STANDARD CONSTRUCTORS                    --
    // -------------------------------------------------------------------

    public VMSNISCAData(VMSNode node, String maSCATreeNodeName, int PB) {
        super(node, SEND_REGISTERS, RETURN_REGISTERS, PRG_OFFSET,
                                       RECORD_LENGTH, "NISCA",
                                       VMSProgram.ORIG_NISCA, 0);
        // A null tree-node name builds the core, which points aCoreDH at itself; any other name
        // builds a subordinate, which must carry a real PB and looks up the node's core handler
        // right away.
        if (null == maSCATreeNodeName) {
            // instances corresponding to ACAspects will delegate to this one
            aSCATreeNodeName = null;
            iPB = NEVER_VALID_PB;
            aCoreDH = this;
        } else {
            if (NEVER_VALID_PB == PB) {
                throw new Error("only core instance can have iPB == <never valid PB>");
            }
            aSCATreeNodeName = maSCATreeNodeName;
            iPB = PB;
            getCoreDH();
        }

        is = newVMSNISCADataObj();
        was = newVMSNISCADataObj();
        save = newVMSSaveNISCADataObj();

        // Must run after iPB is set, because createGhostAC decides from iPB whether this is the
        // core and so whether to create the subordinate list.
        aGhostAC = createGhostAC();

    }


    // **************************   Send Packet to VMS    *****************************

    // pack the PB argument into the passed packet
    private synchronized int setPBArg(Packet packet, int PB, int iPrgOffset) {
            // the argument structure holds the argument data type, its size
            // and the actual argument
            packet.position(iPrgOffset);
            // Layout from iPrgOffset: instruction byte, alignment byte, the four-byte iPB, then
            // type, kind and length bytes; starting from 44 this ends at 53.
            packet.put((byte)45); // 'Same Program as Collector' instruction
            packet.put((byte)0); // Unused - for alignment
            packet.putInt(iPB);
            //****
            packet.put((byte)17); //type = long word
            packet.put((byte)0); //cman type = value
            packet.put((byte)4); //arg length =4
            return packet.position();
    }

    // The argument for a NISCA packet is an integer - the PB we want to
    // collect information for.
    @Override
    protected final synchronized void loadArgs(Packet packet, int iAddressPart)
    {
        // Instruction #
        packet.position(53);
        // Writes two instruction entries from 53: the first loads register 0 with 0 and the second
        // carries iPB; each is one byte, one byte and a four-byte int, so the block ends at 65.
        packet.put((byte)45); // 'Same Program as Collector' instruction
        packet.put((byte)0); // Unused - for alignment
        packet.putInt(0); // Register Number to Load (always 0)
        //****
        packet.put((byte)45); // 'Same Program as Collector' instruction
        packet.put((byte)1);
        packet.putInt(iPB);
    }

    // Build the packet.
    @Override
    public synchronized Packet buildPacket() {
        // Counts the build attempt before asking the node for a packet.
        tallyBuildCall();
        // get node to build packet - if unavailable return null
        Packet packet = node.buildPacket(VMSProgram.ORIG_NISCA, 0, PRG_OFFSET);
        // When the node cannot build a packet, the series is ended and null is returned.
        if (packet == null){
            tallyEndOfSeries();
            return null;
        }

        // add our PB to the arg structure
        setPBArg(packet, iPB, PB_OFFSET);

        // complete the arg structure
        loadArgs(packet, RETURN_DATA_SIZE);
        // Time of the last built packet; the continuation path updates it too.
        zPktBuilt = System.currentTimeMillis();

        return packet;
    }

    // Special INSTRUCTION processing for continuation packets
    @Override
    protected final synchronized void processContinueData(VMSModifyPacket maPacketModifier) {
        // Only acts while collecting; a handler that is going inactive ends the series instead of
        // asking for more data.
        if (getCollecting()) {
            if (zGoingInactive) {
                tallyEndOfSeries();
            } else {
                // get node to build packet - if unavailable return
                Packet packet = node.buildPacket(VMSProgram.ORIG_NISCA, 0, PRG_OFFSET);
                if (packet == null) {
                    tallyEndOfSeries();
                    return;
                }

                setPBArg(packet, iPB, PB_OFFSET);
                // add our arguments
                loadArgs(packet, RETURN_DATA_SIZE);
                // write packet to node
                if (node.queuePacket(packet) != 0){
                    tallyEndOfSeries();
                } else {
                    tallyPacketContinuations();
                    zPktBuilt = System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * Process NISCA program data.
     */
    @Override
    public void cascadeProcessData(Packet packet) {
        // The reply carries the PB at offset 42; it is turned into a decimal string because
        // getHandlerForPB takes text and parses it back.
        int fzPB = packet.getInt(42);
        VMSNISCAData faFoundDH = getHandlerForPB(Integer.toString(fzPB));
        if (null == faFoundDH) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                StatusLogger.postStatus("VMSNISCAData.cPD() -- no NISCA data handler for "
                                 + Integer.toString(fzPB) + " on node " + getNodeName());
            }
        } else {
                // The subordinate for that PB processes the packet, so its own is, was and save
                // objects receive the data.
                faFoundDH.processData(packet);
        }
    }

    /**
     * Process NISCA program data.
     */
    @Override
    public synchronized void processData(Packet packet) {
        if (DataParameters.get_DATA_VMS_NISCA_DEBUG_FLG()) {
            StatusLogger.postStatus("VMSNISCAData.pD() -- NISCA packet for " + node.sNodeName + ", PB = " + iPB);
        }
        int fzLength = packet.getShort(40);
        fzLength = packet.getShort(46);
        // Two bytes of the length are not record data; for example, a length of 166 leaves 164
        // bytes, which is exactly one record.
        int fzAllElemBytes = fzLength - 0 - 2;
        int fzNumRec = fzAllElemBytes / RECORD_LENGTH;
        if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
            // More than one record, or a partial record, is logged as unusual.
            if (0 != (fzAllElemBytes % RECORD_LENGTH) || fzNumRec > 1) {
                StatusLogger.postStatus("VMSNISCAData.pD() -- unusual response on node " + getNodeName()
                                        + ", fzLength = " + fzLength + ", fzAllElemBytes = " + fzAllElemBytes
                                        + ", fzNumRec = " + fzNumRec);
            }
        }

        // offset to first element of return data
        int iOffset = 48;

        // The swap happens only when a record arrived, so an empty reply keeps the last sample in
        // is and was.
        if (fzNumRec > 0)
            swapIsAndWas();
        // !!! cast safe as is and was should both be VMSNISCADataObj or derivatives
        VMSNISCADataObj is = (VMSNISCADataObj) getIs();
        VMSNISCADataObj was = (VMSNISCADataObj) getWas();
        VMSSaveNISCADataObj save = (VMSSaveNISCADataObj) getSave();

        // Every record is loaded into the same is object, so with several records only the last
        // one remains.
        for(int i=0; i<fzNumRec; i++) {
            is.loadFromPacket(packet, iOffset);
            iOffset += RECORD_LENGTH;
        }

        // Process the data into the Save Object
        if(!bFirstTimeFlg && fzNumRec > 0)
            save.calcRateValues(is,was);

        // The byte after the last record tells whether more packets follow; with one record it
        // sits at 48 + 164 = 212. Nonzero continues the series, and zero finishes the cycle.
        byte iReg0 = packet.get(iOffset);
        if (iReg0 != 0) {
            // Data is coming in more than one packet - data stops at iOffset
            if (DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG())
                writePrgLog(node.getNodeName(), "*** CONTINUE - NISCA " + packet.getPacketName());
            processContinueData();
         } else {
            // This packet contains all (or the last part of the ) data - normal end
            finishCollectorCycleType1(packet, "NISCA");

            if (DataParameters.get_DATA_VMS_NISCA_DEBUG_FLG()) {
                if (fzNumRec >= 1) {
                    print();
                } else {
                    StatusLogger.postStatus("VMSNISCAData.pD() -- no elements");
                }
            }
         }
    }

    private synchronized void print(){

    }

    /**
     * Process error values
     *
     * The core instance forwards the error to the subordinate handling the packet's PB.
     */
    @Override public AmEvent cascadeHandleErrorValue(Packet maPacket,
                    int mzErrorValue, int mzErrorOutputLength, VMSProgram mzProgramType) {
        // A subordinate handles its own errors through the base class; only the core, whose iPB is
        // 0, routes them.
        if (NEVER_VALID_PB != iPB) {
            return super.cascadeHandleErrorValue(maPacket, mzErrorValue, mzErrorOutputLength, mzProgramType);
        }
        // Same routing as cascadeProcessData: the PB comes from offset 42, then a lookup among the
        // subordinates; with no match a null event is returned.
        int fzPB = maPacket.getInt(42);
        VMSNISCAData faFoundDH = getHandlerForPB(Integer.toString(fzPB));
        if (null == faFoundDH) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                StatusLogger.postStatus("VMSNISCAData.cHEV() -- no NISCA data handler for "
                                 + VMSNode.formatPID(fzPB) + " on node " + getNodeName());
            }
            return VMSEvent.NULLEV;
        } else {
            // Error values whose low 15 bits equal 12 are forwarded without logging.
            if (    12 != (mzErrorValue & 0x7fff)
                && LibParameters.get_EXCEPTION_DEBUG_FLG())
            {
                StatusLogger.postStatus("VMSNISCAData.cHEV() -- called:  "
                                    + mzErrorValue);
            }
            // The subordinate's iPB is nonzero, so this call goes to the base-class handling and
            // does not route again.
            return faFoundDH.cascadeHandleErrorValue(maPacket,
                                        mzErrorValue, mzErrorOutputLength, mzProgramType);
        }
    }

    /**
     * Create and return the ghost autoclosure.
     */
    private PluginForAC createGhostAC() {
        // iPB is already set by the constructor, so PB 0 identifies the core here.
        boolean fzThisInstanceIsCore = (NEVER_VALID_PB == iPB);
        if (fzThisInstanceIsCore) {
            // only the core instance keeps the list of subordinates
            aNISCA_Subordinates = new Vector(3);
        }

        return (new PluginForAC(fzThisInstanceIsCore, this) {

            @Override
            protected int prepareSubordinate(String[] mvParamTokens) {
                    // Tokens are the kind, then the name; a parse failure leaves the kind at 0,
                    // and any kind other than -1 returns 1 without creating anything.
                    int     fzResult = 1;   // default result
                    int     fzContentKind = 0;
                    String  faContentName = null;
                    try {
                        fzContentKind = Integer.parseInt(mvParamTokens[0]);
                        faContentName = getPBstring(mvParamTokens[1]);
                    } catch(Exception e) {
                    }
                    if (-1 != fzContentKind) {
                        return fzResult;
                    }
                    // For kind -1, the core creates or reuses the subordinate for the parsed PB
                    // and returns 0.
                    int fzPB = Integer.parseInt(faContentName);
                    fzResult = pluginCreateSubordinate(fzPB, faContentName);
                return fzResult;
            }

            @Override
            protected void handleListenerChange(int faNewListenerCount) {
                // Zero listeners delists this subordinate; a nonzero count on the core throws,
                // since only subordinates take listeners.
                if (0 == faNewListenerCount) {
                    delistSubordinate();
                } else if (NEVER_VALID_PB == iPB) {
                    throw new Error("core instance should not have listeners");
                }
                if (DataParameters.get_DATA_VMS_NISCA_DEBUG_FLG()) {
                    StatusLogger.postStatus("VMSNISCAData.fAC() -- NISCA<" + aSCATreeNodeName
                                            + ">, listener count = " + faNewListenerCount);
                }
                // The count is stored after delisting, but getLastListenerCount still reports 0
                // for a delisted instance because its tree-node name is null.
                setLastListenerCount(faNewListenerCount);
            }

            @Override
            protected boolean getContentIsFertile() {
                if (canBeParent()) {
                    // fertility of core instance is undefined
                    return false;
                } else {
                    // subordinate instance is notionally fertile if it
                    // has a sCA-Tree node name.
                    return (null != getSCATreeNodeName());
                }
            }

            @Override
            public boolean mappingIsPermanent() {
                return false;
            }

            @Override
            public AttachableContent findAttachableContent(int mzSubKind, String maName){
                AttachableContent faFoundAC = null;
                String faFailMessage = null;
                // Only subkind -1 is resolved, by PB name, to that subordinate's attachable
                // content; any other subkind, or an unknown PB, yields null and is logged when
                // exception debugging is on.
                if (-1 == mzSubKind) {
                    /* delegate the lookup by name, to instance
                                                 with that name */
                    VMSNISCAData faFoundDH = getHandlerForPB(maName);
                    if (null != faFoundDH) {
                        faFoundAC = faFoundDH.getAC();
                    } else {
                        faFailMessage = "?? unknown PB:  " + maName;
                    }
                } else {
                    faFailMessage = "?? unknown subkind:  " + mzSubKind
                                        + "  [name= " + maName + "]";
                }
                if ((null == faFoundAC) && LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                    StatusLogger.postStatus("VMSNISCAData.fAC() -- " + faFailMessage);
                }
                // result may be null
                return faFoundAC;
            }
        } );
    }

    private String getPBstring(String arConName) {
        // Returns the text after the first comma, or the whole string when there is none; "3,17"
        // gives "17".
        int idx = arConName.indexOf(",");
        if (idx != -1) return arConName.substring(idx+1);
        else return arConName;
    }

    /**
     * Pluggable mapping of PBs to NISCA data handler instance
     */
    VMSNISCAData getHandlerForPB(String maPB_AsHex) {
        // Integer.parseInt throws NumberFormatException for text that is not a decimal int. The
        // list is then scanned in order, and the first subordinate with that iPB is returned, or
        // null.
        int fzPB = Integer.parseInt(getPBstring(maPB_AsHex));
        VMSNISCAData faFoundDH = null;
        // prevent thread from changing list internals while we iterate over it
        synchronized(aNISCA_Subordinates) {
            for(int i = 0; i < aNISCA_Subordinates.size(); i++) {
                VMSNISCAData faMaybeDH = (VMSNISCAData)aNISCA_Subordinates.elementAt(i);
                if (faMaybeDH.iPB == fzPB) {
                    faFoundDH = faMaybeDH;
                    break;
                }
            }
        }
        // result may be null
        return faFoundDH;
    }

    protected abstract VMSNISCAData createNonCoreNISCAData(VMSNode mvNode, int mzPB);

    @Override public void cascadeRunPrgCode(DataCollectionConfigSnap maConfigSnap) {
        // Nothing is sent while there are no subordinates or node.lCSID is 0; a pending
        // going-inactive flag is just cleared, without removing events.
        if (!(aNISCA_Subordinates.size() > 0) || node.lCSID == 0) {
            if (zGoingInactive) {
                if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) {
                    StatusLogger.postStatus("VMSNISCAData.cRPC() -- data handler going inactive (no events removed) ");
                }
                zGoingInactive = false;
            }
            return;
        }
        /* run `NISCA', if there currently are listeners,
                                                    for each subordinate */
        Object[] faSubordinates = aNISCA_Subordinates.toArray();
        // Iterating over a toArray snapshot keeps the loop stable if a subordinate delists itself
        // while sends are in progress.
        for (int j = 0; j < faSubordinates.length; j++) {
            VMSNISCAData faNISCA = (VMSNISCAData)faSubordinates[j];
            // Subordinates without listeners are skipped; a status of 1 from sendCollectorProgram
            // is logged as a failed send.
            if (faNISCA.getLastListenerCount() > 0) {
                int fzStatus = faNISCA.sendCollectorProgram("NISCA");
                if (1 == fzStatus) {
                    if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                        StatusLogger.postStatus("VMSNISCAData.cRPC() --"
                                            + " send failed, subordinate #" + j);
                    }
                }
            } else {
                if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                    StatusLogger.postStatus("VMSNISCAData.cRPC() --"
                                        + " no listeners, subordinate #" + j
                                            + "  " + faNISCA);
                }
            }
        }
    }

    // handler for tying an NISCA instance to its ACAspect
    int pluginCreateSubordinate(int mzPB, String maContentName) {
        // Only the core owns the subordinate list, so any other instance throws.
        if (NEVER_VALID_PB != iPB) {
            // this should never happen
            throw new Error("only the core instance should see this call!");
        }
        int     fzResult = 1;   // default result
        if (DataParameters.get_DATA_VMS_NISCA_DEBUG_FLG()) {
            StatusLogger.postStatus("VMSNISCAData.pS() -- mzPB = " + maContentName);
        }
        VMSNISCAData faFoundProg = getHandlerForPB(maContentName);
        if (DataParameters.get_DATA_VMS_NISCA_DEBUG_FLG()) {
            StatusLogger.postStatus("VMSNISCAData.pS() -- faFoundProg = " + faFoundProg);
        }
        // An existing handler for the PB is reused, so a duplicate request never adds a second
        // entry; 0 is returned in both cases.
        if (null != faFoundProg) {
            fzResult = 0;
        } else {
            // create SUBORDINATE NISCA handler
            faFoundProg = createNonCoreNISCAData(
                                    node, mzPB);
            aNISCA_Subordinates.addElement(faFoundProg);
            fzResult = 0;
            if (DataParameters.get_DATA_VMS_NISCA_DEBUG_FLG()) {
                StatusLogger.postStatus("VMSNISCAData.pS() -- total NISCA programs = "
                                        + aNISCA_Subordinates.size());
                StatusLogger.postStatus("VMSNISCAData.pS() --   new NISCA is for <"
                                        + faFoundProg.aSCATreeNodeName + ">  " + faFoundProg);
            }
        }
        return fzResult;
    }

    // invoked when subordinate is going away, during transition to inactiveness
    void delistSubordinate() {
        // The core cannot delist itself; this path is for subordinates only.
        if (NEVER_VALID_PB == iPB) {
            // this should never happen
            throw new Error("VMSNISCAData.dS() -- applied to core instance");
        }
        VMSNISCAData faCoreDH = getCoreDH();

        // removeElement does nothing if this instance is no longer in the list, so a second call
        // removes nothing.
        faCoreDH.aNISCA_Subordinates.removeElement(this);
        if (DataParameters.get_DATA_VMS_NISCA_DEBUG_FLG()) {
            String sNodeAndPB = node.sNodeName + " " + Integer.toString(iPB);
            StatusLogger.postStatus("VMSNISCAData.dS() -- delistSubordinate(), ref count == 0 for "
                                        + sNodeAndPB);
            StatusLogger.postStatus("VMSNISCAData.dS() -- total NISCA programs = "
                                        + faCoreDH.aNISCA_Subordinates.size());
        }

        // mark this instance as delisted
        aSCATreeNodeName = null;

        // With the last subordinate gone, the core is flagged as going inactive; its next
        // cascadeRunPrgCode sees the empty list and clears the flag.
        if (0 == faCoreDH.aNISCA_Subordinates.size()) {
            // prog is no longer applicable
            faCoreDH.zGoingInactive = true;
        }
    }


    // the core instance reports the number of subordinates; a listed
    // subordinate reports its own listener count
    @Override
    public int getLastListenerCount() {
        VMSNISCAData faCoreDH = getCoreDH();
        // The core reports how many subordinates exist; a subordinate reports its stored count
        // only while it is still in the core's list and still named, and 0 otherwise.
        if (faCoreDH == this) {
            return aNISCA_Subordinates.size();
        } else {
            if (faCoreDH.aNISCA_Subordinates.contains(this)
                            && (null != aSCATreeNodeName)) {
                return zLastListenerCount;
            } else {
                if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                    StatusLogger.postStatus("VMSNISCAData.gLLC() -- "
                                + "unlisted instance  NISCA<" + aSCATreeNodeName + ">  " + this);
                }
            }
        }
        return 0;
    }

    // encapsulate as accessor function, for clarity
    protected VMSNISCAData getCoreDH() {
        // The core set aCoreDH to itself in the constructor; a subordinate fetches the node's
        // NISCA handler on first use and keeps it.
        if (null == aCoreDH) {
            // should never happen
            if (null == node) {
                throw new Error("VMSNISCAData.getCoreDH() -- missing node context");
            }
            VMSDataHandler faFound = null;
            faFound = node.pickDataHandler_NotGUI(VMSProgram.ORIG_NISCA);
            aCoreDH = (VMSNISCAData)faFound;
        }
        return aCoreDH;
    }

}
