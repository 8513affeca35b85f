package com.evnolia.am.analyzer.gui.single.disk;

import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_UIManager;

import java.awt.Color;
import java.awt.Dimension;

/*
 *  Label used when rendering single disk focus node items
 */
class TIISDFJLabel extends AM_JLabel
{
	/**
	 * Null by default, so no label matches. When it is set to a label, that label logs its
	 * preferred size and reports a fixed 50 by 18.
	 */
	public static TIISDFJLabel  kaEnableHacks_TIISDF = null; // set to an instance to show its PrefSize


	SnapInSDF_NodeItem  aLastRendered;
	boolean  zSelected;

	/**
	 * The colour is read once, when each label is constructed.
	 */
	Color  aSelHighlight = AM_UIManager.getColor( "Tree.backgroundSelectionColor");

	public TIISDFJLabel()
	{
	}

	public Dimension  getPreferredSize()
	{
		Dimension  aPS = super.getPreferredSize();

		if ( this == kaEnableHacks_TIISDF)
		{
			System.out.println( "TIISDF_label " + this + ".gPS() =  " + aPS);
			return new Dimension( 50, 18);
		}

		return aPS;
	}
}
