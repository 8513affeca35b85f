package com.evnolia.am.data.fix;

import com.evnolia.am.data.Packet;

/**
 * 
 * VMSFixTestObj defines a specific fix that instantiates as a VMSFixBaseObj. 
 * It is constructed in VMSFixTest. When a request is processed by the 
 * VMSFixTest data handler, a call is made to createFix which creates and 
 * returns the desired fix here.
 * 
 */

public class VMSFixTestObj extends VMSFixBaseObj {

    /** When constructing a fix, additional "argument" values as well as the
     * context are required, so the arguments are stored in this array.
     */
    private int[] iFixArgs;

    private Packet receivedPacket;

    private Packet sentPacket;

    /** VMSFixTestObj constructor
     * 
     * @param iFixObjType the fix object type {ACCESSIBLE, ...}
     * @param fixType the fix type {TEST_PROGRAM, ...}
     * @param iContext a given context associated with the instance of this fixType
     * @param iFixArgs the register argument values loaded into the fix packet
     */
    public VMSFixTestObj(FixObjectType iFixObjType, FixType fixType, int iContext, int[] iFixArgs) {
        super(iFixObjType, fixType, iContext);

        // The caller's array is stored as given, so later changes to it show in the sent packet.
        // It must not be null, while an empty array sends no arguments.
        this.iFixArgs = iFixArgs;
    }

    public int getFixArg(int iArg) {
        return iFixArgs[iArg];
    }

    public int getFixArgCount() {
        return iFixArgs.length;
    }

    public Packet getReceivedPacket() {
        return receivedPacket;
    }

    public void setReceivedPacket(Packet packet) {
        // A copy tagged with this fix's content key is kept, so the packet the caller holds can be
        // reused without changing this record.
        receivedPacket = packet.duplicate("VMSFixTestObj received packet copy", this.getContentKey());
    }

    public Packet getSentPacket() {
        return sentPacket;
    }

    public void setSentPacket(Packet packet) {
        sentPacket = packet.duplicate("VMSFixTestObj sent packet copy", this.getContentKey());
    }

    public void notifyListenersOfSentPacket() {
        // Listeners first get a text notice, then this object itself.
        this.notifyListeners(FIXOBJ_HISTORY_STRING, "Test program sent packet notification");
        this.notifyListeners(FIXOBJ_TEST_SENT_PACKET, this);
    }

    /**
     * Completes this fix test, passing this object to completeFix.
     * 
     * @param iCompletionState the FixState to put the fix into.
     * @param sCompletionHistoryText additional information describing how the fix completed.
     */
    public void completeFixTest(FixState iCompletionState, String sCompletionHistoryText) {
        completeFix(FIXOBJ_TEST_RECEIVED_PACKET, this, iCompletionState, sCompletionHistoryText);
    }

    @Override
    public boolean dispose() {
        if (VMSFixParameters.get_FIX_DEBUG_FLG())
            System.out.println("VMSFixTestObj - dispose called");
        boolean disposeSucceeded = super.dispose();
        // The packet copies are released only when the base disposal succeeds.
        if (disposeSucceeded) {
            receivedPacket = null;
            sentPacket = null;
        }
        return disposeSucceeded;
    }
}
