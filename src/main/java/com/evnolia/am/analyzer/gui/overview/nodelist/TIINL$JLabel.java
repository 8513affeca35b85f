/*
 * Label holding the selection highlight color from UI defaults, the last rendered snapshot and a
 * selected flag. When this instance is the one stored in kaEnableHacks_TIINL, getPreferredSize
 * prints its default size and returns a forced 50 by 18 size.
 */
package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_UIManager;

import java.awt.Color;
import java.awt.Dimension;

class TIINL$JLabel extends AM_JLabel
							{
	public static TIINL$JLabel kaEnableHacks_TIINL = null;
	
	Color aSelHighlight;
	NodeItemSnap aLastRendered;
	boolean zSelected;

	//======================================
	public TIINL$JLabel(  )
	{
		aSelHighlight = AM_UIManager.getColor("Tree.backgroundSelectionColor" );
	}

	//======================================
	public Dimension getPreferredSize()
	{
		Dimension faDefaultSize = super.getPreferredSize();
		if( this == kaEnableHacks_TIINL )
		{
			System.out.println( "TIINL_label " 
								+ this + ".gPS() =  " + faDefaultSize );
			// This size replaces the computed default only for the flagged instance.
			return new Dimension( 50, 18 );
		}
		return faDefaultSize;
	}
}
