/*
 * Horizontal row made of a label, a text box for the procedure to run and a platform-specific
 * explanation label, bound to one event. Edits in the text box are relayed through setApplyable to
 * the escalation panel, and updatePanel swaps in another event's procedure text.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.event.ConfigurationEventDataObj;
import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.gui.jacket.AM_BoxLayout;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.Color;

import javax.swing.BoxLayout;

class UserActionPanel extends AM_JPanel
{

	private ConfigurationEventDataObj eventDataObj;
	private CustomizeEventsEscalationPanel escalationPanel;
	private DialogLabelComponent userActionLabel;
	private UserActionTextBox userActionProcedure;
	private DialogLabelComponent userActionExplanation;
	private Color procBackground;

	public UserActionPanel(ConfigurationEventDataObj eventDataObj, CustomizeEventsEscalationPanel escalationPanel)
	{
		this.eventDataObj = eventDataObj;
		this.escalationPanel = escalationPanel;

		setLayout(new AM_BoxLayout(this, BoxLayout.X_AXIS));
		userActionLabel = new DialogLabelComponent("User Action ");
		add(userActionLabel);
		userActionProcedure = new UserActionTextBox(eventDataObj, this);
		add(userActionProcedure);
		// The explanation text depends on the operating system reported by PlatformAttributes.
		if (PlatformAttributes.OS_IsVMS())
			userActionExplanation = new DialogLabelComponent(" OpenVMS procedure to execute");
		else if (PlatformAttributes.OS_IsWNT())
			userActionExplanation = new DialogLabelComponent(" Windows 2000 procedure to execute");
		userActionExplanation.setToolTipText("This procedure is platform dependent and will execute on the operating system running Availability Manager");
		add(userActionExplanation);

		// Recorded after the text box is built, so setEnabled can restore its normal colour after
		// it has been disabled.
		procBackground = userActionProcedure.getBackground();
   	}

	public void setApplyable()
	{
		escalationPanel.setApplyable();
	}

	public void updatePanel(ConfigurationEventDataObj eventDataObj)
	{
		userActionProcedure.updateTextBox(eventDataObj);
		this.eventDataObj = eventDataObj;
	}

	/**
	 * JPanel.setEnabled does not cascade to children, so each child is enabled or disabled here.
	 * When disabled, the text box takes the panel's background so it looks inactive.
	 */
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		userActionLabel.setEnabled(enabled);
		userActionProcedure.setEnabled(enabled);
		userActionExplanation.setEnabled(enabled);

	    userActionLabel.repaint();
		userActionProcedure.setBackground(enabled ? procBackground : getBackground());
		userActionExplanation.repaint();
	}
}
