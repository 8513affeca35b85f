package com.evnolia.am.analyzer.gui.node.clu;

public class TabParameters {
	
	public static final boolean ALL_BLACK = false;
	/**
	 * Once true it is never reset here, so it holds for every later label and tab.
	 */
	public static boolean ALL_BLACK_TEXT = false;	//set in the VMSClusterTransitionTab constructor
}
