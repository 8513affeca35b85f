package com.evnolia.am.config.gui;

/**
 * Label on the lock filter panels; the caller's text is shown unchanged.
 */
class LockLabelString extends DialogLabelComponent {

    //constructor
    public LockLabelString(String stringRef) {
        //stringRef points to precoded "external" string (from *Constants class)
        super(stringRef);
    }
}
