/*
 * Shows one group's node list as a window: a NodeListTable inside a scroll pane, with File,
 * Customize and a disabled Help menu. Each frame built here is added to a static list of open
 * frames, and closing it, whether from the window's close box or the File > Close item, goes
 * through removeFrame, which takes it off that list, hides it and disposes it. closeAllOpenFrames
 * drains that list. Customize builds and shows the group customization dialog on a separate
 * thread, reporting any exception as a session status message.
 */
package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.config.gui.CustomizeDialog;
import com.evnolia.am.data.Group;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_Box;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JMenuBar;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.util.ClasspathResources;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

/*
 NodeList Frame
===================
 This represents a list of nodes that comprise a group.
*/

public class NodeListFrame
		extends AM_JFrame
		implements AnalyzerConstants
{
	/**
	 * Returned by the getPreferredSize override, so pack() sizes every frame to 646 x 300 whatever
	 * the table holds.
	 */
	private static final Dimension preferredSize = new Dimension(646, 300);
	/**
	 * Shared by all frames: a frame is added as the last step of its constructor and removed in
	 * removeFrame.
	 */
	private static Vector vOpenFrames = new Vector(5);

	private Group aGroup;
	private String sGroupName;
	private AnalyzerSession aAnalyzerSession;

	private AM_JMenuBar menuBar;
	private AM_JMenu fileMenu, customizeMenu, helpMenu;
	private NodeListTable aTable;

	public String toString()
	{
		return "NodeListFrame for \"" + sGroupName + "\"";
	}

	/**
 	 * static method closeAllOpenFrames - close all the open NodeListFrames
	 */
	public static void closeAllOpenFrames()
	{
		// Each pass disposes the current head, and removeFrame takes it out of the list, so the
		// loop ends once the list is empty.
		while (!vOpenFrames.isEmpty()) {
			((NodeListFrame) vOpenFrames.firstElement()).removeFrame();
		}
	}

	/**
 	 * static method startNodeStatusTooltip - provide style sheet info
	 */
	public static StringBuffer startNodeStatusTooltip()
	{
		// Returns only the opening html and head with a stylesheet link resolved next to this
		// class, leaving the buffer open for the caller to append the tooltip body.
		return new StringBuffer("<html><head><link rel=STYLESHEET TYPE=\"text/css\" HREF=\""
							+ NodeListFrame.class.getResource("NodeListControl.css") + "\""
							+ "></head>");
	}

	/**
	 * -ctor for NodeListFrame class 
	 */
	public NodeListFrame(AnalyzerSession as, Group g, NodeListTableModel maModel, Point absLoc)
	{
		menuBar = new AM_JMenuBar();
		fileMenu = new AM_JMenu("File");
		customizeMenu = new AM_JMenu("Customize");
		helpMenu = new AM_JMenu("Help");

		aAnalyzerSession = as;
		aGroup = g;

		// Must be set before createMenuBands, whose Customize label and tooltip embed the group
		// name.
		sGroupName = aGroup.getBareGroupName();
		setTitle(sGroupName + " group");
		setIconImage(ClasspathResources.getImage("Images/AvailManIcon.gif"));

		createMenuBands();

		AM_JScrollPane scrollPane = new AM_JScrollPane();
		getContentPane().setLayout(new BorderLayout(0, 0));
		getContentPane().add(scrollPane, BorderLayout.CENTER);

		aTable = new NodeListTable(maModel, this);
		scrollPane.setViewportView(aTable);

		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent maE)
			{
				removeFrame();
			}
		});
		// Packing before positioning means the size is known when the location is applied.
		pack();

		setLocationOnScreen(absLoc);
		setVisible(true);

		// Registered only after the frame is shown, so closeAllOpenFrames sees only fully built
		// frames.
		vOpenFrames.add(this);
	}

	private void createMenuBands()
	{
		AM_BasicMenuItem faCustomizeItem;
		AM_ImageIcon faCloseIcon = new AM_ImageIcon(REMOVE_FLAT);
		AM_ImageIcon faCustomizeIcon = new AM_ImageIcon(CUSTOMIZE_FLAT);

		// file menu
		fileMenu.setMnemonic('F');

		AM_BasicMenuItem item = new AM_BasicMenuItem("  Close", faCloseIcon,
		                                             new ActionListener()
		{
			public void actionPerformed(ActionEvent maE)
			{
				removeFrame();
			}
		});
		item.setMnemonic('C');
		fileMenu.add(item);

		// customize menu
		customizeMenu.setMnemonic('C');
		faCustomizeItem = new AM_BasicMenuItem("  Customize " + sGroupName + "...",
		                                       faCustomizeIcon,
		                                       new ActionListener()
		{
			public void actionPerformed(ActionEvent maE)
			{
				doCustomizeAction();
			}
		});
    faCustomizeItem.setToolTipText("Customize data collection for the " + sGroupName + " group only.");
		faCustomizeItem.setMnemonic('C');

		customizeMenu.add(faCustomizeItem);

		// help menu
		helpMenu.setMnemonic('H');
		helpMenu.setEnabled(false);

		// Add the menus to the menu bar and set the menu bar
		menuBar.add(fileMenu);
		menuBar.add(customizeMenu);
		menuBar.add(AM_Box.createHorizontalGlue());
		menuBar.add(helpMenu);
		setJMenuBar(menuBar);
	}

	/**
	 * doCustomizeAction() - show up the customize dialog in a new thread
	 */
	protected void doCustomizeAction()
	{
		// The dialog is built and displayed on this new thread, not on the thread that delivered
		// the menu action.
		CustomizeThread faCustomizeThread = new CustomizeThread();

		faCustomizeThread.setPriority(Thread.NORM_PRIORITY);
		faCustomizeThread.start();

		return;
	} // end of our customize action-launch procedure

	// create a class to launch the customize config dialog up in its own thread
	class CustomizeThread
			extends Thread
	{
		public void run()
		{
			try {
				CustomizeDialog faSelectedDialog = null;

				// The session fills both of the first two arguments, and the group is always
				// customized with the session's VMS configuration data.
				faSelectedDialog =
				  CustomizeDialog.buildVMS_GroupCustomization(NodeListFrame.this.aAnalyzerSession,
				                                              NodeListFrame.this.aAnalyzerSession,
				                                              NodeListFrame.this.aAnalyzerSession.getAvailManInfoObj().getName(),
				                                              NodeListFrame.this.aGroup,
				                                              NodeListFrame.this.aAnalyzerSession.getVMSConfigurationData(),
				                                              NodeListFrame.this);

			  faSelectedDialog.display();
			}
			catch (Exception mzE) {
				mzE.printStackTrace();
				NodeListFrame.this.aAnalyzerSession.postStatus("Unable to customize group \"" + sGroupName + "\": " + mzE);
			}
		}
	}

	private void removeFrame()
	{
		aAnalyzerSession.postStatus("Closing group frame for \"" + sGroupName + "\"");

		// Removing a frame that is no longer listed does nothing, so a second close of the same
		// frame leaves the list unchanged.
		vOpenFrames.remove(this);
		setVisible(false);
		dispose();
	}

	public Dimension getPreferredSize()
	{
		return preferredSize;
	}

} // end of public class NodeListFrame

// end of file NodeListFrame.java
