package com.evnolia.am.analyzer.fix;

import com.evnolia.am.lib.gui.jacket.AM_BoxLayout;

// VMSFixTestGroup laid out with a box layout along the given axis
class VMSFixTestBox extends VMSFixTestGroup
	{
	public VMSFixTestBox(String newTitle, String newDebugTitle,
		int newDirection, int iNew_X_size, int iNew_Y_size, int iInset, int iNew_BorderType)

		{
		super(newTitle, newDebugTitle, iNew_X_size, iNew_Y_size, iInset, iNew_BorderType);
		// Replaces the BorderLayout set by VMSFixTestGroup with a box layout along newDirection.
		setLayout(new AM_BoxLayout(this, newDirection));
		}
	}
