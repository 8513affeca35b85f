/*
 * Supplies the shared request and reply handling for managed-object data handlers on a node. A
 * handler sends requests through buildPacket, which passes the handler itself to node.buildPacket
 * as IMOData. Replies are pushed in by the core handler through processMOData, which reads the
 * management header and hands the payload to the subclass's processMOResponse. When a reply is
 * split, processContinueMOData saves the continuation header, raises the continue flag and queues
 * a follow-up request; putContinueData writes the saved bytes, and buildPacket clears the flag
 * again. Non-core handlers look up and cache the node's core handler, whose padding getRMPadding
 * reports, and two static tables turn status codes into text.
 */
package com.evnolia.am.data.vms;

import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;

import java.util.ArrayList;

public abstract class VMSBaseMOData extends VMSBaseData {
    /**
     * Identifier passed to node.updateSent, updateResent and updateCont, so each handler's traffic
     * is counted under its own tag.
     */
    private char tag;
    /**
     * Cached core handler: set to this for the core itself, otherwise found lazily by getCoreMODH.
     */
    private VMSCoreMOData aCoreMODH;
    /**
     * True from the moment processContinueMOData saves continuation bytes until the next
     * buildPacket call; isContinueData reports it.
     */
    private boolean bContinueFlag;
    /**
     * Byte count and copy of the last continuation header plus its data, which putContinueData
     * writes into a later request.
     */
    private int iContinueLength;
    private byte[] aContinueData;

    /**
     * Called once per successful header, with iStart set to the header start plus the header
     * length, and iLength taken from bytes 6-7 of that header.
     */
    protected abstract void processMOResponse(Packet Pkt, int iMajor, int iMinor, int iNumRecords,
                                              int iStart, int iLength, long iAbsTime);

    /**
     * The core handler calls this after a successful header that has no continuation bit, so a
     * subclass can close out what it gathered.
     */
    protected abstract void finishMOData(Packet Pkt);

    /**************************************************************************************************
     Constructors and VMSBaseData abstract inplementations
     **************************************************************************************************/
    public VMSBaseMOData(VMSNode nod, String sName, char tag, VMSProgram iPrgIndex) {
        // The superclass call must come first so that node is set; getCoreMODH raises an Error
        // when node is null.
        super(nod, sName, iPrgIndex);
        this.tag = tag;
        // The core handler is its own core, so it does not look itself up through the node.
        if (this instanceof VMSCoreMOData) {
            aCoreMODH = (VMSCoreMOData)this;
        } else {
            getCoreMODH();
        }
    }

    public char getTag(){
        return tag;
    }

    /**
     * Left empty because MO handlers keep no per-request arguments here.
     */
    protected final void initArgs() {
    }

    /**
     * MO handlers never load arguments from a packet along this path, so reaching it raises an
     * Error.
     */
    protected final void loadArgs(Packet Pkt, int iMessSizeOffset) {
        throw new Error("VMSBaseMOData.loadArgs - should not be calling this method");
    }

    /**
     * Each sub-class will handle data differently
     **/
    public final void processData(Packet Pkt) {
        // Replies arrive through processMOData, which the core handler pushes, so this generic
        // entry point raises an Error.
        throw new Error("VMSBaseMOData.processData - should not be calling this method");
    }

    /**
     * Synchronized with processContinueData and processMOData, so building a new request cannot
     * interleave with a reply or a resend on the same handler.
     */
    public final synchronized Packet buildPacket() {
        tallyBuildCall();
        // node.buildPacket takes an IMOData, so a handler without that interface fails at once
        // with an Error.
        if (!(this instanceof IMOData))
            throw (new Error("VMSBaseMOData.buildPacket - Data classs does not implement IMOData"));
        // Clearing the flag first makes this a fresh request rather than a continuation, even when
        // an earlier continuation is still pending.
        bContinueFlag = false;
        Packet pack = node.buildPacket((IMOData)this);
        node.updateSent(tag);
        // A null packet means no request was built, so the series is ended and null goes back to
        // the caller.
        if (pack == null)
            tallyEndOfSeries();
        // Time of the last built packet; processContinueData also sets it after a queued resend.
        zPktBuilt = System.currentTimeMillis();
        return pack;
    }

    /**
     * Resends the current request only while collecting. If the handler is going inactive, the
     * series ends instead. A null build does nothing, a non-zero queue result ends the series, and
     * otherwise the resend is counted as a continuation and timestamped.
     */
    protected synchronized void processContinueData(VMSModifyPacket maPacketModifier) {
        if (!(this instanceof IMOData)) {
            throw (new Error("VMSBaseMOData.buildPacket - Data classs does not implement IMOData"));
        }
        if (getCollecting()) {
            if (zGoingInactive) {
                tallyEndOfSeries();
            } else {
                Packet pack1 = node.buildPacket((IMOData)this);
                if (pack1 != null) {
                    node.updateResent(tag);
                    // The modifier is optional; with null, the packet is queued exactly as built.
                    if (null != maPacketModifier) {
                        pack1 = maPacketModifier.modifyPacket(pack1);
                    }
                    // Any non-zero result from queuePacket is treated as a failure.
                    if (node.queuePacket(pack1) != 0) {
                        tallyEndOfSeries();
                    } else {
                        tallyPacketContinuations();
                        zPktBuilt = System.currentTimeMillis();
                    }
                }
            }
        }
    }

    /**************************************************************************************************
     processMOData -- Handle a cascaded message
     **************************************************************************************************/
    public synchronized void processMOData(Packet Pkt, int iMH, int iContext, long iAbsTime) {
        // Get MH parameters and pass the response on to the sub-class
        try {
            // The offsets follow the layout in dumpMHToArrayList: byte 0 is the header length,
            // bytes 6-7 the response length, byte 17 the record count, byte 18 the parameter minor
            // and byte 19 the parameter major. Example: a header at 100 with length 24 and
            // response length 64 gives a payload starting at 124 and spanning 64 bytes.
            int iMHlength = Pkt.getUnsignedByte(iMH + 0);
            int iRespLength = Pkt.getUnsignedShort(iMH + 6);
            int iMajor = Pkt.getUnsignedByte(iMH + 19);
            int iMinor = Pkt.getUnsignedByte(iMH + 18);
            int iNumRecords = Pkt.getUnsignedByte(iMH + 17);
            processMOResponse(Pkt, iMajor, iMinor, iNumRecords, iMH + iMHlength, iRespLength, iAbsTime);
        } catch (Exception e) {
            // Any exception from reading the header or from the subclass is swallowed. It is
            // printed only when the exception debug flag is on, and the call returns normally.
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) System.out.println("[" + node.getNodeName() + "] VMSBaseMOData.processData - " + e);
        }
    }

    /**************************************************************************************************
     processContinueMOData -- Process continuation data
     **************************************************************************************************/
    public void processContinueMOData(Packet Pkt, int iMH) {
        // The core handler calls this when a header's continuation bit is set, passing the
        // continuation portion that follows that header.
        int iMHLength = Pkt.getUnsignedByte(iMH + 0);
        int iDataLength = Pkt.getUnsignedShort(iMH + 6);
        // The header plus its data must fit in the buffer. Example: a header at 100 with length 24
        // and data length 40 needs at least 164 bytes; otherwise the series ends and nothing is
        // saved.
        if (iMH < 0 || iMH + iMHLength + iDataLength > Pkt.buffer.length) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) System.out.println("[" + node.getNodeName() + "] VMSBaseMOData.processContinueMOData - continuation data exceeds packet");
            tallyEndOfSeries();
            return;
        }
        // The saved copy holds the header as well as its data, and putContinueData writes it back
        // verbatim.
        iContinueLength = iMHLength + iDataLength;
        aContinueData = new byte[iContinueLength];
        Pkt.get(iMH, aContinueData);
        // Set before sending, so isContinueData reports true while the follow-up request is built.
        bContinueFlag = true;
        sendContinueRequest();
    }

    // Request more data
    private void sendContinueRequest() {
        // Builds with the continue flag still set. A null packet, like a non-zero queue result,
        // ends the series.
        Packet pack = node.buildPacket((IMOData)this);
        if (pack != null) {
            node.updateCont(tag);
            if (node.queuePacket(pack) != 0) {
                tallyEndOfSeries();
            } else {
                // Records AM_MO as the program that last continued, and does so only after a
                // successful queue.
                node.updateLastContinuePrg(VMSProgram.AM_MO);
                tallyPacketContinuations();
            }
        } else {
            tallyEndOfSeries();
        }
    }

    /**
     * Default reporting only: the status is printed whatever the debug flag says, and nothing else
     * happens.
     */
    public void handleMOError(Packet Pkt, int iMH, int iStatus, int iContext, long iAbsTime) {
        System.out.println("[" + node.getNodeName() + "] VMSBaseMOData.handleMOError - Error Management Header, response status = " + iStatus);
    }

    /**************************************************************************************************
     getCoreMODH -- Find the associated core MO data handler
     **************************************************************************************************/
    protected VMSCoreMOData getCoreMODH() {
        VMSDataHandler faFound = null;
        // Lazy lookup that reuses the cached handler once one is found. A null result stays null
        // and is looked up again on the next call. A handler that is not a VMSCoreMOData makes the
        // cast throw ClassCastException.
        if (null == aCoreMODH)  {
               if (null == node) throw new Error("VMSBaseMOData.getCoreMODH() -- missing node context");
             faFound = node.pickDataHandler_NotGUI(VMSProgram.AM_MO);
             aCoreMODH =  (VMSCoreMOData) faFound;
        }
        return aCoreMODH;
    }

    /**************************************************************************************************
     Default request parameters
     **************************************************************************************************/
    // NOTE: This defaults to one request.
    public int getNumRequests() {
        return 1;
    }

    // Default function code; the rest is left to the data handler...
    public byte getFunctionCode(int iRequest) {
        return 1;
    }

    // NOTE: This defaults to zero.  Override this where a source MO handle is needed.
    public int getSourceMOHandle(int iRequest) {
        return 0;
    }

    /**
     * Default action context of 0 for every request index.
     */
    public int getActionContext(int iRequest) {
        return 0;
    }

    // No management parameters by default
    public int putManagementParameters(int iRequest, Packet Pkt, int iOffset) {
        // Returns the number of bytes written at iOffset, which is none here.
        return 0;
    }

    public int putContinueData(int iRequest, Packet Pkt, int iOffset) {
        // Valid only after processContinueMOData has saved data, that is while isContinueData is
        // true. Before then aContinueData is null and arraycopy throws NullPointerException. The
        // buffer also needs iContinueLength free bytes from iOffset, or arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(aContinueData, 0, Pkt.buffer, iOffset, iContinueLength);
        return iContinueLength;
    }

    /**
     * iRequest is ignored, so every request index sees the same flag.
     */
    public boolean isContinueData(int iRequest) {
        return bContinueFlag;
    }

    /**************************************************************************************************
     getRMPadding -- finds the core MO data handler and returns the padding encountered in packet
     **************************************************************************************************/
    public final int getRMPadding() {
        // For a non-core handler this may trigger the lookup. The result is 0 when no core handler
        // is found, otherwise the padding the core stored from its last response header.
        VMSCoreMOData dH = getCoreMODH();
        if ( dH == null ) {
            return 0;
        } else {
            return dH.getPadding();
        }
    }

    /**************************************************************************************************
     StatusMessages
     **************************************************************************************************/

    private static final String[] mgtStatusMessages = new String[29];
    static {

        // Indexed directly by the management status value 0..28; for example, status 7 gives "No
        // room in response buffer".
        mgtStatusMessages[0]  = "Detect if this field has been set"                                          ;
        mgtStatusMessages[1]  = "Make equal to SS$_NORMAL"                                                   ;
        mgtStatusMessages[2]  = "Request or response buffer not quadword aligned"                            ;
        mgtStatusMessages[3]  = "Management header not valid"                                                ;
        mgtStatusMessages[4]  = "Incompatible header version"                                                ;
        mgtStatusMessages[5]  = "Incompatible parameter version"                                             ;
        mgtStatusMessages[6]  = "Invalid parameter(s)"                                                       ;
        mgtStatusMessages[7]  = "No room in response buffer"                                                 ;
        mgtStatusMessages[8]  = "Reserved response buffer error"                                             ;
        mgtStatusMessages[9]  = "Reserved response buffer error"                                             ;
        mgtStatusMessages[10] = "No room in request buffer to quadword-align request"                        ;
        mgtStatusMessages[11] = "Management Request action code is invalid (out of range)"                   ;
        mgtStatusMessages[12] = "Management Request for destination MO is illegal"                           ;
        mgtStatusMessages[13] = "Management Request for destination MO is reserved"                          ;
        mgtStatusMessages[14] = "Management Request action code is not implemented"                          ;
        mgtStatusMessages[15] = "No privilege to execute Management Request"                                 ;
        mgtStatusMessages[16] = "Management Request parameter length invalid for particular action"          ;
        mgtStatusMessages[17] = "Reserved request buffer error"                                              ;
        mgtStatusMessages[18] = "Reserved request buffer error"                                              ;
        mgtStatusMessages[19] = "Reserved request buffer error"                                              ;
        mgtStatusMessages[20] = "Reserved request buffer error"                                              ;
        mgtStatusMessages[21] = "Reserved request buffer error"                                              ;
        mgtStatusMessages[22] = "Managed Object handle is not valid"                                         ;
        mgtStatusMessages[23] = "Managed Object handle is not in the registration database"                  ;
        mgtStatusMessages[24] = "Managed Object has reregistered, giving it a new object handle"             ;
        mgtStatusMessages[25] = "Managed Object just reregistered, updating the handle (success status)"     ;
        mgtStatusMessages[26] = "Reserved object handle error"                                               ;
        mgtStatusMessages[27] = "Managed Object type is not valid (out of range)"                            ;
        mgtStatusMessages[28] = "Managed Object type is reserved"                                            ;
    }

    // PE status codes start at 128
    private static final String[] peStatusMessages = new String[13];
    static {
        // The index is the status minus 128, so 129 lands in slot 1 and 140 in slot 12. Slot 0,
        // for status 128, is never filled and reads as null.
        int stat = 128;
        peStatusMessages[129 - stat] = "No such port (PE_PORT not found)";
        peStatusMessages[130 - stat] = "Continuation data not valid";
        peStatusMessages[131 - stat] = "Continuation data stale";
        peStatusMessages[132 - stat] = "Continuation data supplied with non-zero hint";
        peStatusMessages[133 - stat] = "Continuation data disallowed for request";
        peStatusMessages[134 - stat] = "Continuation point not found";
        peStatusMessages[135 - stat] = "Incomplete request (buffer contains partial request)";
        peStatusMessages[136 - stat] = "Name (VC, CH, BUS) not found";
        peStatusMessages[137 - stat] = "Invalid name (VC, CH, BUS) (partial name given)";
        peStatusMessages[138 - stat] = "Parameter change rejected";
        peStatusMessages[139 - stat] = "Parameter setting not implemented";
        peStatusMessages[140 - stat] = "No data found";
    }

    /**************************************************************************************************
     translateStatus -- returns the text message for current error status
     **************************************************************************************************/
    public String translateStatus(int status) {
        // Any status outside 0..28 yields null rather than an exception.
        if (status < 0 || status > (mgtStatusMessages.length - 1)) {
           return null;
        }
        return mgtStatusMessages[status];
    }

    /**************************************************************************************************
     translatePeStatus -- returns the text message for current PE status
     **************************************************************************************************/
    public String translatePeStatus(int iStatus) {
        // Statuses outside the PE range fall back to the management status messages
        if (iStatus < 128 || iStatus - 128 >= peStatusMessages.length) {
           // Example: status 5 gives management message 5. Status 141 is past slot 12, so it falls
           // back here and, being over 28, returns null.
           return translateStatus(iStatus);
        }
        // Example: status 130 reads slot 2, "Continuation data not valid".
        return peStatusMessages[iStatus - 128];
    }

    /**************************************************************************************************
     dumpMH -- dump current packets management header
     **************************************************************************************************/
    protected void dumpMH(int iRequest, Packet Pkt, int iMH) {
        // The size of 2 only gives toArray the element type; toArray allocates a new array because
        // the list holds 15 lines.
        String[] output = new String[2];

        output = dumpMHToArrayList(Pkt, iMH).toArray(output);

        for (String s:output) {
           System.out.println(s);
        }
    }

    /**
     * One-byte fields are printed in decimal except the flags, which are in hex. The 2-byte
     * response length is read at 6, and the 4-byte handles at 8 and 12 and the context at 20 are
     * shown in hex, so the header spans at least 24 bytes. The capacity of 20 holds the 15 lines
     * without growing.
     */
    protected ArrayList<String> dumpMHToArrayList(Packet Pkt, int iMH) {
        ArrayList<String> outputData = new ArrayList<String>(20);

        outputData.add("      Management Header Dump");
        outputData.add("        Length      =  " + Short.toString(Pkt.getUnsignedByte(iMH + 0)));
        outputData.add("        Flags       =  " + Integer.toHexString(Pkt.getUnsignedByte(iMH + 1)));
        outputData.add("        Ver minor   =  " + Short.toString(Pkt.getUnsignedByte(iMH + 2)));
        outputData.add("        Ver major   =  " + Short.toString(Pkt.getUnsignedByte(iMH + 3)));
        outputData.add("        Function    =  " + Short.toString(Pkt.getUnsignedByte(iMH + 4)));
        outputData.add("        Status      =  " + Short.toString(Pkt.getUnsignedByte(iMH + 5)));
        outputData.add("        Resp Len    =  " + Integer.toString(Pkt.getUnsignedShort(iMH + 6)));
        outputData.add("        Dest Handle =  0x" + Integer.toHexString(Pkt.getInt(iMH + 8)));
        outputData.add("        Src Handle  =  0x" + Integer.toHexString(Pkt.getInt(iMH + 12)));
        outputData.add("        Action code =  " + Short.toString(Pkt.getUnsignedByte(iMH + 16)));
        outputData.add("        Records     =  " + Short.toString(Pkt.getUnsignedByte(iMH + 17)));
        outputData.add("        Par minor   =  " + Short.toString(Pkt.getUnsignedByte(iMH + 18)));
        outputData.add("        Par major   =  " + Short.toString(Pkt.getUnsignedByte(iMH + 19)));
        outputData.add("        Context     =  0x" + Integer.toHexString(Pkt.getInt(iMH + 20)));

        return outputData;
    }

}
