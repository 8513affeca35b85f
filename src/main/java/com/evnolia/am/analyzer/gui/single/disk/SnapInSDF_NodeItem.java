package com.evnolia.am.analyzer.gui.single.disk;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.relay.merge.onedisk.NodeSurveyElement;

import javax.swing.JTable;

/**
* Snapshot for a node's row in the single-disk frame. Subclasses
*   override {@link #pickSchemeAndFill} for each platform type.
* 
*/


public class SnapInSDF_NodeItem extends AM_DataSnapshot implements AnalyzerConstants {

	/**
	 * The codes are not contiguous (3 and 4 are unused), so do not test them as a range.
	 */
	public static final int  SDFNL_OSARCH_ILLEGAL   	= 0;  
	public static final int  SDFNL_OSARCH_VMS_VAX 	= 1;
	public static final int  SDFNL_OSARCH_VMS_ALPHA 	= 2;
	public static final int  SDFNL_OSARCH_VMS_I64 	= 5;

	public  String    aNodeName;
	public int        zOS_ArchKind;
	public  NodeSurveyElement aItemVals;


	public SnapInSDF_NodeItem(NodeSurveyElement maItemVals) {

		aItemVals   = maItemVals;
		// Reads from aItemVals at once, so a null survey element fails here at construction.
		aNodeName   = aItemVals.aNodeName;
		zOS_ArchKind = SDFNL_OSARCH_ILLEGAL; //  not determined yet

	} // SnapInSDF_NodeItem



	/**
	 * Returns the cell to render: the node name for the first column,
	 * otherwise whatever {@link #pickSchemeAndFill} supplies.
	 */

	public AM_JLabel getScheme(TemplateItemInSDF maTemplate,
			 JTable maTable, boolean mzIsSelected, boolean mzHasFocus, int mzRow, int mzColumn) {

		AM_JLabel faRendComp = null;
		// View column 0 maps to natural column 1, the node name; view column 3 maps to natural
		// column 4, which goes to the subclass.
		int fzNaturalCol = mzColumn+1;   //  natural mapping 0-->1

		if (fzNaturalCol > 1) {
	     	   faRendComp = pickSchemeAndFill(maTemplate, fzNaturalCol);  //  override required
	        } else {
				// Every row shares the template's one name label, so its text must be set on each
				// render.
				faRendComp = maTemplate.aIconAndName;
			faRendComp.setText(aItemVals.aNodeName);
		}

		return faRendComp;

	}  //  getScheme


	

	/**
	* Fills table cells appropriate to the node. Error if not overridden.
	* 
	* @param   maTemplate  Provides appropriate scheme cell.
	* @param   mzNaturalCol Column to fill (1-based), node type uses it for data.
	* 
	* @return   Cell to render for the call.
	* 
	*/

	protected AM_JLabel pickSchemeAndFill(TemplateItemInSDF maTemplate, int mzNaturalCol) {

		// Thrown as an Error, so a subclass that does not override this fails on its first data
		// cell.
		throw new Error("SnapInSDF_NodeItem.pSAF() -- override required");

	}  //  pickSchemeAndFill


}
