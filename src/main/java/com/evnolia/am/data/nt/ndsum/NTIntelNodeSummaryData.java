package com.evnolia.am.data.nt.ndsum;

/**
 * Node summary data for Intel nodes.
 */

public class NTIntelNodeSummaryData extends NTNodeSummaryData {
}
