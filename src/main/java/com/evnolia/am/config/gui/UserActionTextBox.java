/*
 * Text field holding an event's action routine. Gaining focus marks the panel applyable, and
 * losing focus also writes the text into the bound event data object.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;

import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class UserActionTextBox extends AM_JTextField
{
	ConfigurationEventDataObj eventDataObj;
	UserActionPanel userActionPanel;

	public UserActionTextBox(ConfigurationEventDataObj eventDataObj, UserActionPanel userActionPanel)
	{
		this.eventDataObj = eventDataObj;
		this.userActionPanel = userActionPanel;

		addFocusListener(
			new FocusListener()
			{
				public void focusGained(FocusEvent fe)
				{
					UserActionTextBox.this.userActionPanel.setApplyable();
				}
				public void focusLost(FocusEvent fe)
				{
					UserActionTextBox.this.userActionPanel.setApplyable();
					UserActionTextBox.this.eventDataObj.setActionRoutine(getText());
				}
      	});
	}

	/**
	 * Shows the new event's routine and rebinds; setText triggers no focus event, so nothing is
	 * written back until the field next loses focus.
	 */
	public void updateTextBox(ConfigurationEventDataObj eventDataObj)
	{
		setText(eventDataObj.getActionRoutine());
		this.eventDataObj = eventDataObj;
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(120, 24);
	}
}
