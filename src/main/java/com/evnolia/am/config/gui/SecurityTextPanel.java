/*
 * Panel holding a single SecurityTextBox in a left-aligned flow layout. The box reports changes
 * through this panel, which forwards them to the security group.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.security.ConfigurationSecurityBaseDataObj;
import com.evnolia.am.config.security.ConfigurationSecurityBaseRefObj;
import com.evnolia.am.config.security.ConfigurationSecurityPasswordDataObj;
import com.evnolia.am.config.security.ConfigurationSecurityPasswordRefObj;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;

import java.awt.FlowLayout;

class SecurityTextPanel extends AM_JPanel
{
	private ConfigurationSecurityBaseDataObj securityPasswordDataObj;
	private CustomizeSecurityGroup securityGroup;
	private AM_JTextField textBox = null;

	public SecurityTextPanel(ConfigurationSecurityBaseDataObj securityPasswordDataObj, ConfigurationSecurityBaseRefObj securityPasswordRefObj, CustomizeSecurityGroup securityGroup)
	{
		this.securityPasswordDataObj = securityPasswordDataObj;
		this.securityGroup = securityGroup;

		setLayout(new FlowLayout(FlowLayout.LEFT, 15, 5));
		// The base data and reference objects must be the password subtypes; any other subclass
		// fails these casts with a ClassCastException.
		textBox = new SecurityTextBox((ConfigurationSecurityPasswordDataObj) securityPasswordDataObj, (ConfigurationSecurityPasswordRefObj) securityPasswordRefObj, this);
		add(textBox);
	}

	/**
	 * Only replaces the visible text; the pending password in the data object changes on the box's
	 * next Enter or focus loss.
	 */
	public void setTextBox(String s)
	{
		textBox.setText(s);
	}

	public void setApplyable()
	{
		securityGroup.setApplyable();
	}


}
