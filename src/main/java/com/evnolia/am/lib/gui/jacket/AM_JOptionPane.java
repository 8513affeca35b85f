package com.evnolia.am.lib.gui.jacket;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.Timer;

/**
 * Static helpers that show option-pane dialogs (wrapped, confirm, complex
 * and timed messages) built on extend$JOptionPane.
 *
 * @see javax.swing.JOptionPane
 */
public class AM_JOptionPane implements ActionListener
{

	// /////////////////////////////////////////////////////////
	// Public Static Final Constants --- Enumerated Members
	// /////////////////////////////////////////////////////////
	public static final int ERROR_MESSAGE = 0;
	public static final int INFORMATION_MESSAGE = 1;

	// /////////////////////////////////////////////////////////
	// Instance Members
	// /////////////////////////////////////////////////////////
	private JDialog aTimedDialog = null;

	// /////////////////////////////////////////////////////////
	// DISPLAY --- wrapped text (no icon) in a dialog.
	// /////////////////////////////////////////////////////////
	public static void showWrappedMessage(Frame maOwner, Object maContent,
			String maTitle, int mzKind)
	{
		extend$JOptionPane faTheContent = new extend$JOptionPane(maContent, mzKind);
		JDialog faTheDialog = faTheContent.createDialog(maOwner, maTitle);
		faTheDialog.setVisible(true);
		return;
	}

	// /////////////////////////////////////////////////////////
	// DISPLAY --- confirm dialog; true if the first button was chosen.
	// /////////////////////////////////////////////////////////
	public static boolean showConfirmMessage(Frame maOwner, Object maContent,
			String maTitle)
	{
		extend$JOptionPane faTheContent = new extend$JOptionPane(maContent, 3, 2);

		JDialog faTheDialog = faTheContent.createDialog(maOwner, maTitle);
		faTheDialog.setVisible(true);

		// True only when the selection maps to index 0. Any other button, or closing the window,
		// gives false.
		return (0 == faTheContent.mapSelectedToIndex());
	}

	// ://////////////////////////////////////////////////////////
	// The return code is an index in the array of buttons, not
	// anything like a constant position in the button bar.
	// ://////////////////////////////////////////////////////////
	public static int showComplexMessage(Frame maOwner, Object maContent,
			String maTitle, int mzKind, Object[] maOptions)
	{
		// maOptions must hold at least one element, since its first entry is the default. An empty
		// array throws.
		extend$JOptionPane faTheContent = new extend$JOptionPane(maContent, mzKind, -1, null, // No icon is used
				maOptions, maOptions[0] // The default
				);

		// Proceed to create the dialog.
		JDialog faTheDialog = faTheContent.createDialog(maOwner, maTitle);
		faTheDialog.setVisible(true);

		Object selectedValue = faTheContent.getValue();
		for (int counter = 0, maxCounter = maOptions.length; counter < maxCounter; counter++)
		{
			// A null entry in maOptions throws here.
			if (maOptions[counter].equals(selectedValue))
			{
				return (counter);
			}
		}

		// This is reached when nothing matched, e.g. the window was closed, so it reads the same
		// as choosing the first option.
		return (0);
	}

	// ://////////////////////////////////////////////////////////
	// Information message that closes itself after the given
	// number of milliseconds.
	// ://////////////////////////////////////////////////////////
	public static void showTimedMessage(Frame maOwner, Object maContent,
			String maTitle, int mzTimeLimit)
	{
		extend$JOptionPane faTheContent = new extend$JOptionPane(maContent, INFORMATION_MESSAGE);
		JDialog faTheDialog = faTheContent.createDialog(maOwner, maTitle);

		// Create a timer and automatically delete the dialog if it pops...
		AM_JOptionPane faTimerContext = new AM_JOptionPane();

		// Each call gets its own listener instance, so overlapping timed messages each dispose
		// only their own dialog.
		Timer faTheTimer = new Timer(mzTimeLimit, // delay in milliseconds
				faTimerContext // listener receives ActionEvents
		);

		// The timer starts before setVisible, since that call may block until the dialog closes.
		faTheTimer.setRepeats(false); // Occurs once
		faTheTimer.start();

		// Show the dialog, and let the context destroy it when the
		// timer pops. Don't wait for the user's OK.
		faTimerContext.aTimedDialog = faTheDialog;
		// aTimedDialog is set just before the dialog is shown. A timer firing while it is still
		// null does nothing.
		faTheDialog.setVisible(true);
	}

	// /////////////////////////////////////////////////////////
	// Timer Hook --- implement ActionListener interface
	// /////////////////////////////////////////////////////////
	public void actionPerformed(ActionEvent maE)
	{
		// Dispose the dialog if it is still showing.
		if ((null != aTimedDialog) && aTimedDialog.isVisible())
		{
			// The visibility check skips a dialog the user has already closed.
			aTimedDialog.dispose();
		}

	}

}
