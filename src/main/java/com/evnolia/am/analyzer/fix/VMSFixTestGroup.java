package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.gui.custom.AM_TitledPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

// Titled panel with a fixed preferred/maximum size and insets
class VMSFixTestGroup extends AM_TitledPanel
	{
	Dimension groupPreferredSize; // Dimension for preferred size of a TestGroup panel
	Insets groupInsets; // Insets for inset of TestGroup panel

	public VMSFixTestGroup(String newTitle, String newDebugTitle,
		int iNew_X_size, int iNew_Y_size, int iInset, int iNew_BorderType)
		{
		super(newTitle);
		setTitleFont(VMSFixParameters.getVMSFixFont());
		setTitleColor(VMSFixGUIConstantsPrivate.FIX_FOREGROUND_COLOR);
		// In debug display mode the debug title replaces the normal title.
		if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
			setTitle(newDebugTitle);
			
		// extra top inset to make room for a title
		int iAdditionalInset = 0;
		// A null title throws here. A non-empty title adds 5 to the top inset only, e.g. inset 10
		// gives top 15 and 10 on the other sides.
		if (!newTitle.equals(""))
			iAdditionalInset = 5;

		// set up panel dimensions
		groupPreferredSize = new Dimension(iNew_X_size, iNew_Y_size);

		// set up panel insets
		groupInsets = new Insets(iInset + iAdditionalInset, iInset, iInset, iInset);
		
		// set up horizontal band gap
		int iHorizontalGap = 5;

		// set up vertical band gap
		int iVerticalGap = 5;
		
		// set up panel border
		setBorderType(iNew_BorderType);

		// set up layout manager for the group
		setLayout(new BorderLayout(iHorizontalGap, iVerticalGap));

		// Runs after the border and layout are set.
		setupPanel();
		}

	// used to set horizontal and vertical inset dimensions
	public Insets getInsets()
		{
		return groupInsets;
		}

	// prevent panel from exceeding original size
	public Dimension getMaximumSize()
		{
		// Box layouts read the maximum size, so matching the preferred size keeps the group from
		// stretching.
		return groupPreferredSize;
		}

	public Dimension getPreferredSize()
		{
		return groupPreferredSize;
		}
	}
