package com.evnolia.am.event;

// Resource proxy for a file that has no model
class UnmodeledFile extends ResourceProxy {
    public UnmodeledFile(String maName) {
        // The resource name is given the prefix "file ", so "A" becomes "file A".
        super("file "+maName);
    }
}
