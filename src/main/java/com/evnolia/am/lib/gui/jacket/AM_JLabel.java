package com.evnolia.am.lib.gui.jacket;

import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * This particular component is used to display text and / or an image.
 *
 * @see javax.swing.JLabel
 */
public class AM_JLabel extends JLabel implements SwingConstants
{

	// ://////////////////////////////////////////////////////////
	// Public Static Final Constants --- Enumerated Members
	// ://////////////////////////////////////////////////////////
	public static final int JUSTIFY_RIGHT = RIGHT;
	/**
	 * These take the SwingConstants alignment values, so they can be passed wherever those are
	 * expected.
	 */
	public static final int JUSTIFY_CENTER = CENTER;
	public static final int JUSTIFY_LEFT = LEFT;


	//-- ----------------------------------------------------------------------
	//-- Flag to enable hacks for a specific label.
	//-- These rules are for testing and debugging sizing issues.
	//-- ----------------------------------------------------------------------
	public static AM_JLabel kaEnableHacks = null;



	// ://////////////////////////////////////////////////////////
	// Constructors --- trivial rollovers to parent class
	// ://////////////////////////////////////////////////////////
	public AM_JLabel(AM_ImageIcon maImage, int mzHorizontalAlignment)
	{
		super(maImage, mzHorizontalAlignment);
	}

	public AM_JLabel(AM_ImageIcon maImage)
	{
		super(maImage);
	}

	public AM_JLabel()
	{
		super();
	}

	public AM_JLabel(String maText, AM_ImageIcon maImage,
						  int mzHorizontalAlignment)
	{
		super(maText, maImage, mzHorizontalAlignment);
	}

	public AM_JLabel(String maText, int mzHorizontalAlignment)
	{
		super(maText,mzHorizontalAlignment);
	}

	public AM_JLabel(String maText)
	{
		super(maText);
	}

	// ://////////////////////////////////////////////////////////
	// See also AM_ImageIcon
	// ://////////////////////////////////////////////////////////
	public AM_ImageIcon getImageIcon()
	{
		Icon faLower = super.getIcon();
		AM_ImageIcon faUpper = null;

		if(null != faLower)
		{
			// This throws ClassCastException if an icon that is not an AM_ImageIcon was set
			// through the inherited setIcon. A missing icon gives null.
			faUpper = (AM_ImageIcon ) faLower;
		}

		return(faUpper);
	}

	public Dimension getPreferredSize()
	{
		Dimension faDefaultSize = super.getPreferredSize();


		// Only the one label stored in kaEnableHacks is affected, and with the default of null no
		// label is. That label prints its real size and reports a fixed 30x8.
		if (this == kaEnableHacks)
		{
			System.out.println("label " + this + ".gPS() =  " + faDefaultSize);
			return new Dimension(30, 8);
		}

		return faDefaultSize;
	}


}
