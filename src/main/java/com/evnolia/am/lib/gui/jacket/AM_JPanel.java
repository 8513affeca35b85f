package com.evnolia.am.lib.gui.jacket;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Panel wrapper with a flow-gap constructor, a sizing debug hook and a
 * helper to revalidate and repaint dynamic layouts.
 *
 * @see javax.swing.JPanel
 */
public class AM_JPanel extends JPanel
{

	// //////////////////////////////////////////////////////////////////////////
	// Constructors --- rollover to Swing's intended objectives
	// //////////////////////////////////////////////////////////////////////////
	public AM_JPanel(boolean mzIsDoubleBuffered)
	{
		super(mzIsDoubleBuffered);
	}

	public AM_JPanel()
	{
		super();
	}

	public AM_JPanel(LayoutManager maLayout, boolean mzIsDoubleBuffered)
	{
		super(maLayout, mzIsDoubleBuffered);
	}

	public AM_JPanel(LayoutManager maLayout)
	{
		super(maLayout);
	}

	// //////////////////////////////////////////////////////////////////////////
	// Constructor --- set the gaps of the default Flow layout.
	// //////////////////////////////////////////////////////////////////////////
	public AM_JPanel(int mzH_Gap, int mzV_Gap)
	{
		// Panel has a default of flow layout.
		LayoutManager faOwnLM = this.getLayout();

		// JPanel's no-argument setup installs a FlowLayout. The check leaves the gaps unset if
		// some other layout is in place.
		if (faOwnLM instanceof FlowLayout)
		{
			FlowLayout faOwnFlow = (FlowLayout) faOwnLM;

			faOwnFlow.setHgap(mzH_Gap);
			faOwnFlow.setVgap(mzV_Gap);
		}

		return;
	}

	
	// Debugging hook for sizing issues.
	public static AM_JPanel kaEnableHacks = null;

	public Dimension getPreferredSize()
	{
		Dimension faDefaultSize = super.getPreferredSize();

		// Only the panel stored in kaEnableHacks is affected. It prints its real size and reports
		// a fixed 40x8.
		if (this == kaEnableHacks)
		{
			System.out.println("panel " + this + ".gPS() =  " + faDefaultSize);
			return new Dimension(40, 8);
		}

		return faDefaultSize;
	}

	// ://////////////////////////////////////////////
	// Revalidate and repaint after dynamic changes.
	// ://////////////////////////////////////////////
	public void updateDynamicLayout()
	{
		// revalidate redoes the layout; repaint redraws areas that the layout change alone may not
		// cover.
		this.revalidate();
		this.repaint();
	}

}
