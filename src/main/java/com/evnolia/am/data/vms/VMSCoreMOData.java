package com.evnolia.am.data.vms;

import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;

import java.util.Hashtable;

/**************************************************************************************************
 Management Data Handler -- This data handler processes the Management Response message, distributes
 the individual MH's to the appropriate data handler and reports registration errors for the node.
 This data handler has no processData.  It is push processesed.
 **************************************************************************************************/
public class VMSCoreMOData extends VMSBaseMOData {


    /**
     * Handlers are keyed by hashCode. The RH user context must equal that value for a reply to be
     * routed. An equal hashCode replaces the earlier entry.
     */
    private Hashtable hashtable = new Hashtable(30);  // To call individual MO data handler
    protected int iPadding = 0;               // To determine count of padded parameters

    public int getPadding(){
        return iPadding;
    }

    /***********************************************************************************************
     Contructor -- Generate and create a placeholder for the instance of the object
     ***********************************************************************************************/
    public VMSCoreMOData(VMSNode nod) {
        super(nod, "MO Core DH", 'C', VMSProgram.AM_MO);
    }


    /***********************************************************************************************
     registerDH -- When a new data handler is created, it registers with this routine.  The hashCode
     of the created data handler is used as the key to the data handler and is matched against the
     user context of received messages.
     ***********************************************************************************************/
    public void registerDH(VMSDataHandler dh) {
        hashtable.put( new Integer(dh.hashCode()), dh );
    }


    /***********************************************************************************************
     deregisterDH -- When a data handler is no longer used, it should be removed from the hashtable
     ***********************************************************************************************/
    public void deregisterDH(VMSDataHandler dh) {
        hashtable.remove( new Integer(dh.hashCode()) );
    }


    /***********************************************************************************************
     cascadeProcessData -- ProcessData for the Core MO Data Handler differs drastically from other
     implementation in that there are possibly multiple MH's awaiting delivery to the proper data
     handler.  The Core Data Handler distributes the received MH's to the data handler found by the
     user context and then invokes its message processor.
     ***********************************************************************************************/
    public void cascadeProcessData(Packet Pkt) {
        // Request header fields sit at fixed packet offsets. MH offsets are relative to the RH
        // length field at 50.
        int iContext = Pkt.getInt(42);           // RH User Context
        long iAbsTime = Pkt.getUnsignedInt(46);  // Absolute system time
        int iRHLength = Pkt.getUnsignedShort(50);  // Total length of message
        int iOffset = Pkt.get(52);       // Offset to the first MH
        byte pad = Pkt.get(53);
        // A zero or negative pad keeps the previous padding value.
        if (pad > 0) {
          iPadding = pad;     // Padding in message length
        }
        int iRHStatus = Pkt.getInt(54);          // request header status

        // Get data handler for this message using user context from message header
        VMSBaseMOData aDH = null;
        Integer hashcode =  new Integer(iContext);
        aDH = (VMSBaseMOData)hashtable.get(hashcode);
        if (aDH == null) {
            // Replies with an unknown context are counted under tag 'X' and dropped.
            node.updateRcvd('X');
          if (LibParameters.get_EXCEPTION_DEBUG_FLG())
            StatusLogger.postStatus("[" + node.getNodeName() + "] VMSCoreMOData.cascadeProcessData - DH not in hashtable " + hashcode);
            return;
        }

        int iMH = 50 + iOffset;
        int iFlags = 0;
        // Handle request header error status conditions
        if (iRHStatus != 1) {
            aDH.handleMOError(Pkt, iMH, iRHStatus, 0, iAbsTime);
            return;
        }

        // Request header OK, process each MH
        if (iRHLength > 0) {
            do {
                // Flag bits: 1 valid, 2 more MHs follow, 4 continuation follows. A missing valid
                // bit only stops processing when the debug flag is set.
                iFlags  = Pkt.get(iMH+1);
                if ( (iFlags & 1) != 1 && LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                      StatusLogger.postStatus("VMSCoreMOData.cascadeProcessData - MH with no Valid bit", dumpMHToArrayList(Pkt, iMH));
                    return;
                }

                // Extract the current management header
                int iMHStatus = Pkt.getUnsignedByte(iMH+5);
                int iMHLength = Pkt.getUnsignedByte(iMH + 0);
                int iDataLength = Pkt.getUnsignedShort(iMH+6);
                // A zero length would stop the pointer from advancing, so the loop is left here.
                if (iMHLength == 0) {
                    if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                        StatusLogger.postStatus("VMSCoreMOData.cascadeProcessData - MH with zero length", dumpMHToArrayList(Pkt, iMH));
                    return;
                }
                int iUserContext = Pkt.getInt(iMH + 20);
                node.updateRcvd(aDH.getTag());

                if (iMHStatus == 1) aDH.processMOData(Pkt, iMH, iUserContext, iAbsTime);
                else aDH.handleMOError(Pkt, iMH, iMHStatus, iUserContext, iAbsTime);

                // Move pointer to next MH.
                iMH += iMHLength + iDataLength;

                // This MH has the continuation bit set.  Get next continuation portion of the
                // management header and handle it.
                if ((iFlags & 4) != 0) {
                    // The continuation header's flags replace iFlags, so its "more" bit decides
                    // whether the loop goes on.
                    iFlags = Pkt.get(iMH + 1);
                    iMHLength = Pkt.getUnsignedByte(iMH + 0);
                    iDataLength = Pkt.getUnsignedShort(iMH + 6);
                    aDH.processContinueMOData(Pkt, iMH);
                    iMH += iMHLength + iDataLength;

                } else if (iMHStatus == 1) aDH.finishMOData(Pkt);       // No more data (not continued), finish it

            } while ((iFlags & 2) != 0 && iMH < Pkt.buffer.length);
            return;
        }
        if (LibParameters.get_EXCEPTION_DEBUG_FLG())
            StatusLogger.postStatus("[" + node.getNodeName() + "] VMSCoreMOData.cascadeProcessData - Length is zero.", Pkt.dumpPacketToArrayList());
    }


    /***********************************************************************************************
     cascadeHandleErrorValue -- Declares a registration error when a registration was sent but is
     not valid
     ***********************************************************************************************/
    public final AmEvent cascadeHandleErrorValue( Packet maPacket,
                                   int mzErrorValue,
                                   int mzErrorOutputLength,
                                   VMSProgram mzProgramType ) {

      // Returns NULLEV only while a sent registration is not valid and the low 11 bits equal 1084.
      // Otherwise it returns DPGERR, ignoring the superclass result.
      super.cascadeHandleErrorValue(maPacket,  mzErrorValue,  mzErrorOutputLength, mzProgramType);
      if (node.isRegistrationSent() & !node.isRegistrationValid() ) {
        node.declareRegistrationError(mzErrorValue);
        // The below error is acceptable, do not report it.
      if ((mzErrorValue & 0x7ff) == 1084)
        return VMSEvent.NULLEV;
      }
      return VMSEvent.DPGERR;
    }


    // These routines should never be called since Core MO handles continuation and
    // builds the request packets itself
    protected void processMOResponse(Packet Pkt, int iMajor, int iMinor, int iNumRecords,
                                     int iStart,int iLength, long iAbsTime) {
        // The core handler only routes replies. Its request and finish hooks always throw Error.
        throw new Error("VMSCoreMOData.processMOResponse - Core Data Handler doesn't handle packets");
    }

    /**
     * Each sub-class will handle the finish of no continued data
     **/
    protected void finishMOData(Packet Pkt) {
        throw new Error("VMSCoreMOData.finishMOData - Core Data Handler doesn't handle packets");
    }
}
