package com.evnolia.am.event;

// Resource proxy for a disk that has no model
class UnmodeledDisk extends ResourceProxy {
    public UnmodeledDisk(String maName) {
        // The resource name is given the prefix "disk ", so "A" becomes "disk A".
        super("disk "+maName);
    }
}
