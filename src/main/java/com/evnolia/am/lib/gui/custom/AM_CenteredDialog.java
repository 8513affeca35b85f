package com.evnolia.am.lib.gui.custom;

import com.evnolia.am.lib.gui.jacket.AM_JDialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;

public class AM_CenteredDialog extends AM_JDialog
{
	//
	// -------------------- Data Members --------------------
	//
	public static AM_CenteredDialog kaEnableHacks_CD = null;	// set to a Dialog instance for trace output
	private boolean zHasBeenCentered;
	
	//
	// -------------------- Public Constructors --------------------
	//
	
	/**
	* AM_CenteredDialog Dialog creates a new Dialog instance.
	* @param	 maFrame is the Frame reference (may be null).
	* @param	 maTitle is the window title.
	* @param	 mzIsModal is the flag indicating whether the dialog is 
	*				a modal dialog or a regular dialog.
	*/
	public AM_CenteredDialog(Frame maFrame, String maTitle, boolean mzIsModal)
	{
		super(maFrame, maTitle, mzIsModal);
		return;
	}
	
	//
	// -------------------- Public Instance Methods --------------------
	//
	
	/**
	* Override of <code>showDialog()</code> to center the dialog in relation to the
	* user's display.
	* @see	   AM_JDialog
	*/
	public void showDialog()
	{
		// Centering happens only on the first show, so later shows keep any position set
		// meanwhile.
		if (!zHasBeenCentered) {
			Toolkit	faDefaultTK = Toolkit.getDefaultToolkit();
			Dimension faScreen_WH = faDefaultTK.getScreenSize();
			Rectangle faBounds = getBounds();

			if (this == kaEnableHacks_CD) {
				System.out.println("toolkit name = " + faDefaultTK.getClass().getName() + "  [for AM_CenteredDialog]");
				System.out.println("screen size = " + faScreen_WH);
				System.out.println("bounds before show() = " + faBounds);
				Thread.currentThread(); Thread.dumpStack();
			}
			
			// Bounds under 20 pixels count as not yet sized. The location is then computed for the
			// screen size minus 30, but the dialog is not resized.
			if (faBounds.width < 20  ||  faBounds.height < 20) {
				faBounds = new Rectangle(faScreen_WH.width - 30, faScreen_WH.height - 30);
			}
			
			// A 400x300 dialog on a 1024x768 screen is placed at 312,234.
			int fzUpperLeftX = (faScreen_WH.width - faBounds.width) / 2;
			int fzUpperLeftY = (faScreen_WH.height - faBounds.height) / 2;
			setLocation(fzUpperLeftX, fzUpperLeftY);
			zHasBeenCentered = true;
		}
		super.showDialog();
		return;
	} // showDialog()

} // AM_CenteredDialog
