package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.gui.custom.AM_TitledPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

// Untitled panel with a fixed preferred/maximum size and insets
class VMSFixTestPanel extends AM_TitledPanel
	{
	Dimension panelPreferredSize; // Dimension for preferred size of a TestPanel
	Insets panelInsets; // Insets for inset of TestPanel

	public VMSFixTestPanel(int iNew_X_size, int iNew_Y_size, int iInset, int iNew_BorderType)

		{
		super("");
		setTitleFont(VMSFixParameters.getVMSFixFont());
		setTitleColor(VMSFixGUIConstantsPrivate.FIX_FOREGROUND_COLOR);
		// In debug display mode the otherwise untitled panel shows "Panel".
		if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
			setTitle("Panel");

		// Always added to the top even though the title is empty, e.g. inset 10 gives top 15 and
		// 10 on the other sides.
		int iAdditionalInset = 5;

		// set up panel dimensions
		panelPreferredSize = new Dimension(iNew_X_size, iNew_Y_size);

		// set up panel insets
		panelInsets = new Insets(iInset + iAdditionalInset, iInset, iInset, iInset);
		
		// set up horizontal band gap
		int iHorizontalGap = 5;

		// set up vertical band gap
		int iVerticalGap = 5;
		
		// set up panel border
		setBorderType(iNew_BorderType);

		// set up layout manager for the group
		setLayout(new BorderLayout(iHorizontalGap, iVerticalGap));

		setupPanel();
		}

	// used to set horizontal and vertical inset dimensions
	public Insets getInsets()
		{
		return panelInsets;
		}

	public Dimension getPreferredSize()
		{
		return panelPreferredSize;
		}
		
	// prevent panel from exceeding original size
	public Dimension getMaximumSize()
		{
		// Matching the preferred size keeps layouts that honour maximum size from growing the
		// panel.
		return panelPreferredSize;
		}
	}
