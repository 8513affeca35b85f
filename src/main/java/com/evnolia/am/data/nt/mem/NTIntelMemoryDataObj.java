package com.evnolia.am.data.nt.mem;

/**
 * Subclass of NTMemoryDataObj for Intel nodes. Adds nothing to it.
 */
public class NTIntelMemoryDataObj extends NTMemoryDataObj {
}
