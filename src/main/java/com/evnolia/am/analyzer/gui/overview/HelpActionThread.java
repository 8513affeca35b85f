/*
 * Maps a Help menu command string to an item number in the constructor. For a recognized command
 * it records this thread as the listener's current action and starts it. The run method then
 * either opens one of three classpath HTML documents in an HTMLRenderer and posts a status
 * message, or creates and disposes the About dialog for item four. At the end, run clears the
 * listener's current action.
 */
package com.evnolia.am.analyzer.gui.overview;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.AvailManInfoObj;
import com.evnolia.am.analyzer.gui.AvailManError;
import com.evnolia.am.analyzer.gui.about.AvailManAboutDialog;
import com.evnolia.am.analyzer.gui.help.HTMLRenderer;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.ClasspathResources;

import java.io.IOException;
import java.net.URL;

/*--------------------------------------------------------------------------------------------------------------------
|
|  CLASS:		HelpActionThread
|
|  NOTE:		extends Thread
|
|				shows a help document or the About dialog for a Help menu command.
|  								 
*/

class HelpActionThread extends Thread
	{

	private HelpListener		listener;
	/**
	 * Zero means the command string was not recognized; 1 to 3 select a help document and 4
	 * selects the About dialog.
	 */
	private int					itemNum;
	private AnalyzerSession		session;
	private boolean				canShowAbout;
	
	private boolean 			usePostStatus = true;
	private boolean				useTimedMessage = false;

	public HelpActionThread(HelpListener aListener, String commandID, AnalyzerSession sessionArg)
		{
		super("HL$ActionThread");

		AvailManInfoObj			theInfo = new AvailManInfoObj();
		
		this.listener = null;
		this.itemNum = 0;
		this.session = null;
		this.canShowAbout = true;

		// The comparisons are exact and case-sensitive, so any other command leaves itemNum at 0
		// and the thread is never started.
		if (commandID.compareTo("Getting Started") == 0) itemNum = 1;
		if (commandID.compareTo(theInfo.getName() + " Help") == 0) itemNum = 2;
		if (commandID.compareTo(theInfo.getName() + " Release Notes") == 0) itemNum = 3;
		if (commandID.compareTo("About " + theInfo.getName() + "...") == 0) itemNum = 4;
		
		if (0 != itemNum)
			{
			listener = aListener;
			session = sessionArg;
			// Set before start, so the listener holds this thread as its current action until run
			// clears the field as its last step.
			listener.aCurrentAction = this;
			start();
			}
		}

	public URL prepareLaunch(int itemNum) throws IOException
		{
		String	theURL = null;
		URL		theURLAsURL = null;
		
		if (1 == itemNum) theURL = "Documentation/6552help_getting_started.html";
		if (2 == itemNum) theURL = "Documentation/help_avail.html";
		if (3 == itemNum) theURL = "Documentation/6552rel_notes_v25.html";

		theURLAsURL = ClasspathResources.getURL(theURL);
		
		// A null URL means the document was not found on the classpath; run answers null with a
		// session alert instead of opening a renderer.
		if (null == theURLAsURL)
			{
			if (LibParameters.get_EXCEPTION_DEBUG_FLG()) System.out.println
				("HL$ActionThread.pLO_WNT() -- start arg:  " + theURL);
			
			return null;
			}
		else
			{
			return theURLAsURL;
			}
		}

	/*-------------------------------------------------------------------------------------------------------------
	|
	|	Method:		run
	|  
	|	Purpose:	performs task of the command invoked.
	|  
	|
	*/

	public void run()
		{
		URL		theURL;
		
		if (1 == itemNum || 2 == itemNum || 3 == itemNum)
			{
			try{
				Object		theChild = null;	
				theURL = prepareLaunch(itemNum);
				
				if (null != theURL)
					{
					new HTMLRenderer(theURL, itemNum).setVisible(true);
					
					if (1 == itemNum)		// Getting Started
						{
						session.postStatus("Getting Started page started");
						}

					if (2 == itemNum)			// Help
						{
						session.postStatus("Help Page started");
						}

					if (3 == itemNum)			// Release Notes
						{
						session.postStatus("Release Notes started");
						}

					}
				else
					{
					session.issueSessionAlert("Documentation folder does not exist or is missing files.");
					}
				}
			catch(IOException ex)
				{
				// An I/O failure is reported in a separate error window, and run still continues
				// to clear the current action.
				ex.printStackTrace();
				System.out.println("AvailMan - actionPerformed - IOException - Browser");
				new AvailManError( null, "Unable to launch Help\n\nPlease check the Release Notes.");
				}
			}

		if (4 == itemNum)				// About
			{
			if (canShowAbout)
				new AvailManAboutDialog(session, session.getSessionFrame()).dispose();
				else
				new AvailManError(null, "About ... command not supported on this platform");
			}

		// Reached after the document and About branches alike, including after a caught
		// IOException, so the listener can accept another command.
		listener.aCurrentAction = null;
		}
	}
