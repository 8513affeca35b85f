/*
 * Radio button whose constructors pass text, icon and initial selection state to JRadioButton
 * unchanged; grouping and listeners come from the inherited API.
 */
package com.evnolia.am.lib.gui.jacket;

import javax.swing.Icon;
import javax.swing.JRadioButton;

/**
 * Stub base class for radio buttons under Swing.
 *
 * @see javax.swing.JRadioButton
 */
public class AM_JRadioButton extends JRadioButton
{

	public AM_JRadioButton(String maNameText, boolean maIsSelected)
	{
		super(maNameText, maIsSelected);
	}

	public AM_JRadioButton(String maNameText, Icon maIcon)
	{
		super(maNameText,maIcon);
	}

	public AM_JRadioButton(String maNameText, Icon maIcon,
						  boolean mzIsSelected)
	{
		super(maNameText, maIcon,mzIsSelected);
	}

	public AM_JRadioButton(String maNameText)
	{
		super(maNameText);
	}

	public AM_JRadioButton(Icon maIcon)
	{
		super(maIcon);
	}

	public AM_JRadioButton()
	{
		super();
	}

	/**
	 * Icon-only form; the boolean sets whether the button starts selected.
	 */
	public AM_JRadioButton(Icon maIcon,
						  boolean mzIsSelected)
	{
		super(maIcon,mzIsSelected);
	}
}
