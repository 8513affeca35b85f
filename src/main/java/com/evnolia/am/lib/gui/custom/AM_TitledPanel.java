package com.evnolia.am.lib.gui.custom;

import com.evnolia.am.lib.gui.jacket.AM_Border;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_TitledBorder;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

/**
 * Provides a titled border to for any components added to a panel.
 */
public class AM_TitledPanel extends AM_JPanel
{
	
	/* Constants used to set the border type. */
	public static int raisedBorder = 1;
	/**
	 * Only flat and raised are tested in createBorder. Any other value produces the lowered
	 * border.
	 */
	public static int flatBorder = 2;
	public static int loweredBorder = 3;

	/* Various properties used to create the border. */
	private AM_TitledBorder 		kaTitledBorder;
	private AM_Border                kaBorder;
	/**
	 * Until setupPanel() runs, no border is installed at all, whatever this value is.
	 */
	private int 					kzBorderType = flatBorder;
	private String 					kaPanelTitle = null;
	private Font 					kaPanelTitleFont = new Font("Dialog", Font.PLAIN, 8);
	/**
	 * Captured once at construction. Later foreground changes do not reach the title.
	 */
	private Color 					kaPanelTitleTextColor = this.getForeground();

	/**
	 * Constructs a new titled panel, using the default border[flat].
	 * The default font and text colour for the title:
	 * Dialog, PLAIN, 8 point and the same as that of the current local setting. 
	 */
	public AM_TitledPanel(String maPanelTitle)
	{
		// Copies the title, so a null title throws NullPointerException here.
		kaPanelTitle = new String(maPanelTitle);
		AM_TitledPanelCommonCTOR ();
	}
	public AM_TitledPanel()
	{
		// Leaves the title null, so getTitle() throws until setTitle() is called.
		AM_TitledPanelCommonCTOR ();
	}
	private void AM_TitledPanelCommonCTOR ()
	{
		
	}
	
	/**
	 * Create a border for this panel.
	 */
	private void createBorder()
	{
		// Insets used for the flat border.
		Insets faPanelInsets = getInsets();
		
		
		// Dispatch table for border types.
		if (kzBorderType == flatBorder) {
			// getInsets() is overridden, so the flat border is an empty 10-pixel margin on every
			// side.
			kaBorder = AM_BorderFactory.createEmptyBorder(faPanelInsets.top,
											   faPanelInsets.left,
											   faPanelInsets.bottom,
											   faPanelInsets.right);
		}
		else if (kzBorderType == raisedBorder)
			kaBorder = AM_BorderFactory.createBevelBorder(BevelBorder.RAISED);
		else
			// Default is Lowered
			kaBorder = AM_BorderFactory.createBevelBorder(BevelBorder.LOWERED);

		// Setup the title for the border.
		kaTitledBorder = new AM_TitledBorder(kaBorder);
	 	// Font, colour and title are read now. Later setters need another setupPanel() call to
	 	// show.
	 	kaTitledBorder.setTitleJustification(TitledBorder.DEFAULT_JUSTIFICATION);
		kaTitledBorder.setTitleFont(kaPanelTitleFont);
		kaTitledBorder.setTitleColor(kaPanelTitleTextColor);

		// With no title the border is left untitled.
		if (kaPanelTitle != null) 
			kaTitledBorder.setTitle(kaPanelTitle);
		
		// Replaces any border set on the panel before.
		setBorder(kaTitledBorder);
	}
	
	/**
	 * Uses fixed insets of 10 on every side.
	 */ 
	public Insets getInsets()
	{
		// Layout managers get 10 on every side whatever border is installed. A new object is built
		// each time, so callers may modify it.
		return new Insets(10, 10, 10, 10);
	}
	
	/**
	 * Sets up this panel before adding components.
	 */
	public void setupPanel()
	{
		// May be called again to rebuild the border after changing type, title, font or colour.
		createBorder();
	}
	
	/** 
	 * Sets the border, note this does not take affect until setupPanel()
	 *  is called.
	 * @param mzBorderType	The new border type, AM_TitledPanel.raisedBorder, AM_TitledPanel.flatBorder or AM_TitledPanel.loweredBorder.
	 */
	public void setBorderType(int mzBorderType)
	{
		
		// Not validated. Unknown values fall through to the lowered border.
		kzBorderType = mzBorderType;
	}
	
	/**
	 * Returns the current title font.
	 */
	public Font getTitleFont()
	{
		return kaPanelTitleFont;
	}
	
	/**
	 * Sets the title font.  Default font is Dialog, PLAIN, 8 point. 
	 */
	public void setTitleFont(Font maPanelTitleFont)
	{
		// Also changes the panel's own font, not just the title's.
		super.setFont(maPanelTitleFont);
		kaPanelTitleFont = maPanelTitleFont;
	}

	/**
	 *  Returns the title of this panel.
	 */
	public String getTitle()
	{
		// Throws NullPointerException while no title has been set.
		return new String(kaPanelTitle);
	}
	
	/**
	 * Set the title for this panel.
	 * @param maPanelTitle Title for the panel.
	 */
	public void setTitle(String maPanelTitle)
	{
		// A null title throws here. The new title appears only after setupPanel().
		kaPanelTitle = new String(maPanelTitle);
	}
	
	/**
	 * Returns the colour of the title text.
	 * @return The title text colour.
	 */
	public Color getTitleColor()
	{
		return kaPanelTitleTextColor;
	}

	/**
	 * Sets the colour of te title text. Default colour is the local setting .
	 * @param maPanelTitleTextColor The colour to be used for the title text.
	 */
	public void setTitleColor(Color maPanelTitleTextColor)
	{
		// Takes effect on the next setupPanel().
		kaPanelTitleTextColor = maPanelTitleTextColor;
	}	
}
