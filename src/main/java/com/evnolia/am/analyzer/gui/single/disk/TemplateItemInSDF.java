package com.evnolia.am.analyzer.gui.single.disk;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.lib.gui.custom.AM_TemplateRowInTable;
import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.Color;

import javax.swing.JTable;

/**
* Template row for the cells in the single-disk frame. Since each row in the table corresponds
* to a node, it is necessary to change appearance based on what's being rendered (based on
* supplied data and node type).
*/


public class TemplateItemInSDF extends AM_TemplateRowInTable {


	/**
	 * One label per template serves every row, so state left on it by one cell carries into the
	 * next unless overwritten.
	 */
	TIISDF$JLabel    aIconAndName;

	protected   AM_JLabel aCounterValue;
	protected   AM_JLabel aStringLeftValue;
	protected   AM_JLabel aStringRightValue;
	protected   AM_JLabel aRC_Value;  // fallback for cells without a scheme
	
	Color aNormalColor     = Color.black;
	Color aExceptionColor = Color.red;

	public  AM_JLabel getCounterValue() {
	    return aCounterValue;
	} //  gCV

	public  AM_JLabel getStringLeftValue() {
	    return aStringLeftValue;
	} //  gSLV

	public  AM_JLabel getStringRightValue() {
	    return aStringRightValue;
	} //  gSRV


	public TemplateItemInSDF() {    	//  Construct item template for single disk panel

		aIconAndName = new TIISDF$JLabel();

		aIconAndName.setHorizontalAlignment(AM_JLabel.LEFT);
		// Left-aligned labels pad 4 on the left and right-aligned ones pad 4 on the right, so text
		// keeps clear of the edge it is aligned to.
		aIconAndName.setBorder(new AM_EmptyBorder(1, 4, 2, 1));   //  top, left, bottom, right
		aIconAndName.setFont(AnalyzerFonts.kaMonospacedFont);

		aCounterValue = new AM_JLabel();

		aCounterValue.setHorizontalAlignment(AM_JLabel.RIGHT);
		aCounterValue.setBorder(new AM_EmptyBorder(1, 0, 2, 4));   //  top, left, bottom, right
		aCounterValue.setFont(AnalyzerFonts.kaMonospacedFont);


		aStringLeftValue = new AM_JLabel();

		aStringLeftValue.setHorizontalAlignment(AM_JLabel.LEFT);
		aStringLeftValue.setBorder(new AM_EmptyBorder(1, 4, 2, 0));   //  top, left, bottom, right
		aStringLeftValue.setFont(AnalyzerFonts.kaMonospacedFont);

		aStringRightValue = new AM_JLabel();

		aStringRightValue.setHorizontalAlignment(AM_JLabel.RIGHT);
		aStringRightValue.setBorder(new AM_EmptyBorder(1, 0, 2, 4));   //  top, left, bottom, right
		aStringRightValue.setFont(AnalyzerFonts.kaMonospacedFont);

		aRC_Value = new AM_JLabel();

		aRC_Value.setHorizontalAlignment(AM_JLabel.RIGHT);
		aRC_Value.setBorder(new AM_EmptyBorder(1, 0, 2, 4));   //  top, left, bottom, right
		aRC_Value.setFont(AnalyzerFonts.kaMonospacedFont);

    		// Placeholder only; setSchemeUsing replaces aCellScheme on every render.
    		aCellScheme = new  AM_JPanel();
    		aCellScheme.setBorder(new AM_EmptyBorder(1, 2, 1, 2));



	    } //  TemplateItemInSDF



	/**
	* Pick a cell display scheme based on the current node's snapshot; falls back
	* to a row/column label when no scheme is found.
	*/
	
	@Override
	protected void setSchemeUsing(JTable maTable, AM_AsyncTableRow maValue, 
				boolean mzIsSelected, boolean mzHasFocus, int mzRow, int mzColumn) {

		AM_DataSnapshot aThisSnap =  maValue.getCurrentSnap();
		// Cleared first so that a scheme from the previous cell is not reused when this row's
		// snapshot is not a SnapInSDF_NodeItem.
		aCellScheme = null;

		if (aThisSnap instanceof SnapInSDF_NodeItem) {
			SnapInSDF_NodeItem aSnapInNL = (SnapInSDF_NodeItem)aThisSnap;

			aCellScheme = aSnapInNL.getScheme(this, maTable, mzIsSelected, mzHasFocus, mzRow, mzColumn);

			// Identity check: only the name cell records the last rendered item and its selection
			// state.
			if (aCellScheme == aIconAndName) {          //  icon/name cell, record last for selected render
				aIconAndName.aLastRendered    = aSnapInNL;
				aIconAndName.zSelected       = mzIsSelected;
			}

		}

		// Fallback prints to standard output and shows the cell position, for example " [r,c] =
		// [2,5]", instead of leaving the cell without a component.
		if (null == aCellScheme) {
			System.out.println(" row " + mzRow + " column " + mzColumn + " renders " + maValue);
			aRC_Value.setText(" [r,c] =  [" + mzRow + "," + mzColumn + "]");
		    	aCellScheme = aRC_Value; 
		}

	} //  setSchemeUsing


} //  TemplateItemInSDF
