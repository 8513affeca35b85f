/*
 * Text field for editing the collector password. It shows the stored password, and on Enter or
 * focus loss doTextEvent normalises the text and records it as the pending new password in the
 * data object. It marks the owning panel applyable only when that pending value changes. Gaining
 * focus marks the panel applyable at once.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.security.ConfigurationSecurityConstants;
import com.evnolia.am.config.security.ConfigurationSecurityPasswordDataObj;
import com.evnolia.am.config.security.ConfigurationSecurityPasswordRefObj;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

class SecurityTextBox extends AM_JTextField implements CustomizeConstants, ConfigurationSecurityConstants
{
	private ConfigurationSecurityPasswordDataObj securityPasswordDataObj;
	private ConfigurationSecurityPasswordRefObj securityPasswordRefObj;
	SecurityTextPanel securityTextPanel;

	public SecurityTextBox(ConfigurationSecurityPasswordDataObj securityPasswordDataObj, ConfigurationSecurityPasswordRefObj securityPasswordRefObj, SecurityTextPanel securityTextPanel)
	{
		this.securityPasswordDataObj = securityPasswordDataObj;
		this.securityPasswordRefObj = securityPasswordRefObj;
		this.securityTextPanel = securityTextPanel;

		setFont(new Font("Monospaced", Font.PLAIN, 16));
		setBackground(CUSTOMIZE_BACKGROUND_TEXT_COLOR);
		setHorizontalAlignment(JTextField.CENTER);
		setText(securityPasswordDataObj.sCollectorPassword);
		// Seeds the pending password with the current one, so doTextEvent sees no difference until
		// the text is actually edited.
		securityPasswordDataObj.sNewCollectorPassword = securityPasswordDataObj.sCollectorPassword;

		addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					doTextEvent();
				}
			});

		addFocusListener(
			new FocusListener()
			{
				public void focusGained(FocusEvent fe)
				{
					SecurityTextBox.this.securityTextPanel.setApplyable();
				}
				public void focusLost(FocusEvent fe)
				{
					doTextEvent();
				}
			});
	}
	final void doTextEvent()
	{
		String sPassword = getText();
		// flag bit 1: password is stored in upper case
		if ((securityPasswordRefObj.getCollectorPasswordFlags() & 1) != 0)
			sPassword = sPassword.toUpperCase();
		// Compared after case folding: with the flag set, typing abc when the pending value is
		// already ABC changes nothing and leaves the panel untouched.
		if (!sPassword.equals(securityPasswordDataObj.sNewCollectorPassword))
		{			
			securityPasswordDataObj.sNewCollectorPassword = sPassword;
			securityTextPanel.setApplyable();
		}
	}
	/**
	 * Fixed 110 by 22 size regardless of the text length or the 16-point font.
	 */
	public Dimension getPreferredSize()
	{
		return new Dimension(110, 22);
	}
}
