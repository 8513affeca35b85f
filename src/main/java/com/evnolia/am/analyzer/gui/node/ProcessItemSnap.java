/*
 * Row snapshot for one process, keyed by its EPID, whose formatted form also names the row.
 * pickSchemeAndFill writes the stored process name into the template's left string label for
 * natural column 2. It passes any other column to formatValueInCol, which puts the column number
 * itself into the counter label.
 */
package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.FilteredItemSnap;
import com.evnolia.am.analyzer.gui.TemplateItemInFT;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;

/**
* A filtered table snapshot for one process, keyed by its PID.
*/
  public class ProcessItemSnap extends FilteredItemSnap {

	/**
	 * Loaded once at class load from the session's image table, so AnalyzerSession.getSession()
	 * must return a session before this class is first used.
	 */
	static AM_ImageIcon kaUnconfiguredIcon =
	        new AM_ImageIcon(AnalyzerSession.getSession().getImageByIndex(AnalyzerConstants.YELLOW_NODE));
	
	public int zEPID;
  public String aProcessName;

  public ProcessItemSnap(int mzEPID, String maProcessName) {
    super(VMSNode.formatPID(mzEPID), mzEPID);
    zEPID = mzEPID;
    aProcessName = maProcessName;
  }


 
  //--------------------------------------------------------------------------
  protected AM_JLabel pickSchemeAndFill(TemplateItemInFT maTemplate, int mzNaturalCol) {
	AM_JLabel  faCV, faSLV, faSRV;
  		faCV = maTemplate.getCounterValue();
  		faSLV= maTemplate.getStringLeftValue();
	    	faSRV= maTemplate.getStringRightValue();
	    	// Only column 2 uses the left string label; all others go through the counter label.
	    	if (2 == mzNaturalCol) {  // process name column
	    		faSLV.setText(aProcessName);
	    		return faSLV;
	    	} else {
	    		return formatValueInCol(mzNaturalCol, faCV, faSRV);
	    	}
  }


  //--------------------------------------------------------------------------
  protected AM_JLabel formatValueInCol(int mzNaturalCol,
						 AM_JLabel maNumericField,
						 AM_JLabel maStringRightField) {
		// The text is the column index itself, for example column 3 shows "3", not a value read
		// from the process.
		maNumericField.setText(""+mzNaturalCol);
		return maNumericField;
	}
}
