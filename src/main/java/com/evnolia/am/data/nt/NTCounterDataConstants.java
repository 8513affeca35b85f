package com.evnolia.am.data.nt;

/**
 *  Marker interface of the NT counter data classes; the counter ids each
 *  handler reads are the case values in its own processData.
 */
public interface NTCounterDataConstants {

}
