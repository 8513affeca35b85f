package com.evnolia.am.event;

import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.lib.util.StatusLogger;

/**
* Key identifying a wrapped threshold event by its originator key,
* resource tag and event code.
* <P>
*/
class WrapKey {
    /** Global index into the signature array for each thresholdEvent
    * object's originator.
    */
    private static final int SIG_ORIGINATOR_KEY = 0;

    /** Global index into the signature array for each thresholdEvent
    * object's resource tag.
    */
    private static final int SIG_RESOURCE_TAG = 1;
    
    /** Global index into the signature array for each thresholdEvent
    * object's event code.
    */
    private static final int SIG_EVENT_CODE = 2;

    /** Maximum valid index into the signature array for
    * each thresholdEvent object.
    */
    private static final int SIG_MAX_LEGAL_INDEX = 2;

    /** Maximum number of indices into the signature array for
    * each thresholdEvent object.
    */
    private static final int SIG_SIZE = 3;

    private long[] vSignatureOfTE;
    
    private AmEvent aEvent;

    public long getOriginatorKey () {return vSignatureOfTE[SIG_ORIGINATOR_KEY];}

    public long getResourceTag () {return vSignatureOfTE[SIG_RESOURCE_TAG];}

    public long getEventCode () {return vSignatureOfTE[SIG_EVENT_CODE];}

    @Override
    public String toString() {
        // Shows the identity hash of this key in hex, not the event code.
        return "WrapKey [(kh) (0x"+Integer.toHexString(hashCode())+")]: "+
            "for event "+aEvent;
    }

    public WrapKey(long mzOriginatorKey, long mzResourceTag, AmEvent mzEvent) {
        aEvent = mzEvent;
        vSignatureOfTE = new long [SIG_SIZE];
        vSignatureOfTE[SIG_ORIGINATOR_KEY] = mzOriginatorKey;
        vSignatureOfTE[SIG_RESOURCE_TAG] = mzResourceTag;
        // The event's int hash is widened to long, so a negative hash stays negative.
        vSignatureOfTE[SIG_EVENT_CODE] = (long)mzEvent.hashCode();
        if (EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) {
            StatusLogger.postStatus(
                "WrappedTE.WrapKey.<CTOR> -- "+
                "Creating key for "+aEvent+" - mzOriginatorKey, "+
                "mzResourceTag, event hashcode & WrapKey hashcode = "+
                "0x"+Long.toHexString(mzOriginatorKey).toUpperCase()+
                " 0x"+Long.toHexString(mzResourceTag).toUpperCase()+
                " 0x"+Integer.toHexString(mzEvent.hashCode()).toUpperCase()+
                " 0x"+Integer.toHexString(hashCode()).toUpperCase()
            );
        }
    }

    @Override
    public int hashCode() {
        // Example: originator key 0x1234, resource tag 0x56, event hash 0x789 give 0x89 +
        // 0x12340000 + 0x5600 = 0x12345689.
        int fzHash = (int)(0xffL & vSignatureOfTE[SIG_EVENT_CODE]); // last byte
        if (0 != vSignatureOfTE[SIG_ORIGINATOR_KEY]) {
            // After the cast to int only the low 16 bits of the originator key are left, in bits
            // 16 to 31.
            fzHash += (int)(0x07ffff0000L & (vSignatureOfTE[SIG_ORIGINATOR_KEY]<<16)); // upper bits
        }
        if (0 != vSignatureOfTE[SIG_RESOURCE_TAG]) {
            // Only the low byte of the resource tag is used, in bits 8 to 15.
            fzHash += (int)(0x0000ff00L & (vSignatureOfTE[SIG_RESOURCE_TAG]<<8)); // penultimate byte
        }
        return fzHash;
    }
 
    @Override
    public boolean equals(Object maO) {
        // aEvent is not compared; events with the same hashCode, and the same originator key and
        // resource tag, are treated as equal.
        if (maO instanceof WrapKey) {
            WrapKey faOtherKey = (WrapKey)maO;
            if (vSignatureOfTE[SIG_ORIGINATOR_KEY] == faOtherKey.vSignatureOfTE[SIG_ORIGINATOR_KEY] &&
                    vSignatureOfTE[SIG_RESOURCE_TAG] == faOtherKey.vSignatureOfTE[SIG_RESOURCE_TAG] &&
                    vSignatureOfTE[SIG_EVENT_CODE] == faOtherKey.vSignatureOfTE[SIG_EVENT_CODE]) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
