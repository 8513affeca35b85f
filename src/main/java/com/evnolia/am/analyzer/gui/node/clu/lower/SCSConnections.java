/*
 * Creates the "SCS Connections" label row that createSCASumRow places first under each SCA summary
 * row, with the CDT colour, an icon and an HTML tool tip. Its suspend and resume calls turn the
 * child rows' data collection off and on.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;

import java.awt.Color;

class SCSConnections extends TreeRowAsLabel implements IProgramController

{
	// ***** Declarations
	// ** Data Members
  private static String sHTMLtip;
	private static final String sTip = "";
  private static final String sOpenPrefix = "Open for SCS Connections Summary.";


	// ***** Construction
	public SCSConnections()
	{
		super("SCS Connections", CDTSumTreeNode.CDTcolor, VMSCluTabUtil.getImageByIndex(AnalyzerConstants.BBALL));

    // The HTML prefix is built once and shared by every instance.
    if (sHTMLtip == null)
    {
      // Masking with 0x00FFFFFF drops the alpha byte, so white gives "ffffff" and dark gray
      // (64,64,64) gives "404040".
      String bgcolor = Integer.toHexString(Color.darkGray.getRGB() & 0x00FFFFFF);
      String fgcolor = Integer.toHexString(Color.white.getRGB() & 0x00FFFFFF);

      sHTMLtip = "<html><body bgcolor=#" + bgcolor + "><table border=0 bgcolor=#" + bgcolor + " text=#" + fgcolor + ">";
    }

		// The tip is the shared HTML prefix, the fixed open hint and the empty sTip text.
		label.setToolTipText(new StringBuilder().append(sHTMLtip).append(sOpenPrefix).append(sTip).toString());
		label.setFont(AnalyzerFonts.kaTreeTitleFont);
	}


	// ***** Methods
	// From IProgramController
	public void suspendProgram()
	{
		suspendChildDataCollection();
	}


	public void resumeProgram()
	{
		resumeChildDataCollection();
	}
}
