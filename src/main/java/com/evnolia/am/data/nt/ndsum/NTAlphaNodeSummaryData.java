package com.evnolia.am.data.nt.ndsum;

/**
 * Node summary data for Alpha nodes.
 */

public class NTAlphaNodeSummaryData extends NTNodeSummaryData {
}
