package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;

/**
 * Cluster snap-in of the ContextTree.
 */

public class ClusterSnapInCT extends ContextItemSnap {

	public String aClusterNameProper;

	// cache summary data
	public int zPathlost;
	public int zOverThreshold;
	public int zGoodCondition;
	public int zUnconfigured;

	@Override
	public String getItemName() {
		// The name is a placeholder built from toString(), not from aClusterNameProper.
		return (" ??? cluster snap = " + this);
	}

	/**
	 * Standard Method.
	 * 
	 * @return the image icon suitable to this snap-in
	 */
	@Override
	public AM_ImageIcon getItemIcon() {
		// This always returns the shared default icon. The cached counters play no part in
		// rendering here.
		return kaDefaultIcon;
	}

} // end ClusterSnapInCT
