package com.evnolia.am.event;

// Resource proxy for a process that has no model
class UnmodeledProcess extends ResourceProxy {
    public UnmodeledProcess(String maName) {
        // The resource name is given the prefix "process ", so "A" becomes "process A".
        super("process "+maName);
    }
}
