package com.evnolia.am.data.vms.fs;

//
// This class contains the values that describe information for
// individual swap or page files.
class VMSAlphaPageFileDataObj extends VMSPageFileDataObj {

    /**
     * Package-private, so only classes in this package create it.
     */
    public VMSAlphaPageFileDataObj() {
    }

}
