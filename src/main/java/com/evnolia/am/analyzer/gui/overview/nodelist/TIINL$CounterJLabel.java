/*
 * Right-aligned label with fixed colors; it is set opaque so that Swing actually paints its
 * background color.
 */
package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.lib.gui.jacket.AM_JLabel;

import java.awt.Color;

class TIINL$CounterJLabel extends AM_JLabel
{
	//======================================
	public TIINL$CounterJLabel(  Color maForeground, Color maBackground )
	{	
		setForeground( maForeground );
		setBackground( maBackground );
		setOpaque( true );
		setHorizontalAlignment( AM_JLabel.RIGHT );
	}
}
