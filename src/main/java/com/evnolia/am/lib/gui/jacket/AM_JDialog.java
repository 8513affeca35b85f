package com.evnolia.am.lib.gui.jacket;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JComponent;
import javax.swing.JDialog;

/**
 * Thin wrapper around JDialog that adds a few helpers for showing the
 * dialog, sizing groups of buttons and placing the dialog on screen.
 *
 * See the AM_JOptionPane class for more details regarding JOptionPane use.
 *
 * @see javax.swing.JDialog
 * @see com.evnolia.am.lib.gui.jacket.AM_JOptionPane
 */
public class AM_JDialog extends JDialog {

	// ://////////////////////////////////////////////////////////
	// Public Static Final Constants --- Enumerated Members
	// ://////////////////////////////////////////////////////////
	public static final boolean IS_MODAL = true;
	public static final boolean IS_NON_MODAL = false;

	// ://////////////////////////////////////////////////////////
	// Constructors --- trivial rollovers to parent class
	// ://////////////////////////////////////////////////////////
	public AM_JDialog(Frame maOwner, String maTitle) {
		super(maOwner, maTitle);
	}

	public AM_JDialog(Frame maOwner, String maTitle, boolean maIsModal) {
		super(maOwner, maTitle, maIsModal);
	}

	public AM_JDialog(Dialog maOwner, String maTitle, boolean maIsModal) {
		super(maOwner, maTitle, maIsModal);
	}

	public AM_JDialog(Frame maOwner, boolean maIsModal) {
		super(maOwner, maIsModal);
	}

	public AM_JDialog() {
	}

	public AM_JDialog(Frame maOwner) {
		super(maOwner);
	}

	// ://////////////////////////////////////////////////////////
	// Try to give some hint of the type of component
	// that can be added to a JDialog.
	// ://////////////////////////////////////////////////////////
	public void addToContent(JComponent maNewComp, Object maConstraints) {
		getContentPane().add(maNewComp, maConstraints);
	}

	public void addToContent(JComponent maNewComp) {
		getContentPane().add(maNewComp);
	}

	// ://////////////////////////////////////////////////////////
	// Hides the rollover to the JDialog's setVisible().
	// ://////////////////////////////////////////////////////////
	public void showDialog() {
		setVisible(true);
	}

	// Shows the dialog only if it is modal; returns whether it was shown.
	public boolean showModally() {
		// A non-modal dialog is left hidden and false is returned. Callers who want it shown
		// anyway must use showDialog().
		boolean faWasShown = isModal();
		if (faWasShown) {
			showDialog();
		}
		return faWasShown;
	}

	// ://////////////////////////////////////////////////////////
	// Make a group of buttons all the same size.
	// ://////////////////////////////////////////////////////////
	protected void homogenizeButtonSizes(AM_JButton[] buttons) {
		// A null array or a null element throws, and an empty array changes nothing. Every button
		// ends up with the largest width and height, e.g. buttons of 80x25 and 60x30 both become
		// 80x30.
		int maxHeight = 0;
		int maxWidth = 0;

		/*
		 * First we need to determine what the maximum width and height of the
		 * entire array is.
		 */
		for (AM_JButton button : buttons) {
			Dimension buttonSize = button.getPreferredSize();
			maxHeight = Math.max(maxHeight, buttonSize.height);
			maxWidth = Math.max(maxWidth, buttonSize.width);
		}

		// --
		// -- Second, we manufacture the dimension.
		// --
		Dimension newSize = new Dimension(maxWidth, maxHeight);
		// -- Third, we set the component preferred size.
		for (AM_JButton button : buttons) {
			button.setPreferredSize(newSize);
		}

		return;
	}

   // Places the dialog at the desired point, kept inside the usable area of
   // the screen containing that point, or centred on the default screen.
   protected void setLocationOnScreen(Point desiredLoc)
   {
      // desiredLoc must not be null. The dialog's current width and height are used, so size it
      // (for example with pack) before calling.
      int x = desiredLoc.x;
      int y = desiredLoc.y;

      Rectangle r = null;
      Insets i = null;
      boolean foundScreen = false;

		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice[] gs =  ge.getScreenDevices();

		for (int j = 0; j < gs.length; j++)
		{  
			GraphicsDevice gd = gs[j]; 
         GraphicsConfiguration gc = gd.getDefaultConfiguration();
			r = gc.getBounds();

         i = Toolkit.getDefaultToolkit().getScreenInsets(gc);

         // The test uses the raw screen bounds, so a point inside a taskbar still selects that
         // screen. The bounds are then shrunk by that screen's insets.
         if (r.contains(desiredLoc))
         {
            r.setBounds(r.x+i.left, r.y+i.top, r.width-i.left-i.right, r.height-i.top-i.bottom);
            foundScreen = true;
            break;
         }
      }
		

      if (foundScreen)
      {
      	// Example: with a usable area of 0,0 1920x1040, a 400x300 dialog asked at 1800,900 moves
      	// to 1520,740.
      	if (x+this.getWidth() > r.x+r.width)  x = r.x+r.width-this.getWidth();
         if (y+this.getHeight() > r.y+r.height)  y = r.y+r.height-this.getHeight();
      }
      else
      {
   		GraphicsDevice gd = ge.getDefaultScreenDevice(); 
         GraphicsConfiguration gc = gd.getDefaultConfiguration();
   		r = gc.getBounds();
         i = Toolkit.getDefaultToolkit().getScreenInsets(gc);
         r.setBounds(r.x+i.left, r.y+i.top, r.width-i.left-i.right, r.height-i.top-i.bottom);

			// Centred in the usable area of the default screen: the same screen and dialog give
			// 760,370.
			Dimension d = r.getSize();
			x = r.x + (d.width - this.getWidth())/2;
         y = r.y + (d.height - this.getHeight())/2;
      }


      // This runs last, so a dialog larger than the area keeps its top-left corner visible instead
      // of going past the left or top edge.
      if (x < r.x)  x = r.x;
      if (y < r.y)  y = r.y;


      setLocation(x, y);

   }

}
