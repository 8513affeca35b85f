package com.evnolia.am.data.nt.mem;

/**
 * Subclass of NTMemoryDataObj for Alpha nodes. Adds nothing to it.
 */
public class NTAlphaMemoryDataObj extends NTMemoryDataObj {
}
