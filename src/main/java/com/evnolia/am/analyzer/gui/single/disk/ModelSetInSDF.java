/*
 * Table model for the single-disk view. Each row is an async row holding a SnapInSDF_NodeItem, and
 * getRealValueAt unpacks that snapshot's survey element into eight columns: aNodeName and aStatus
 * first, then zError, zTrans, zRWait, zFreeBlocks, zQueue and zOpRate. getColumnClass reports the
 * type of each of those same columns, so the two switches must stay in step: Long for column 5,
 * Integer for columns 2 to 4, 6 and 7, String for 0 and 1.
 */
package com.evnolia.am.analyzer.gui.single.disk;

import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;
import com.evnolia.am.relay.merge.onedisk.NodeSurveyElement;

import java.util.Vector;

public class ModelSetInSDF extends AM_AsyncTableModel
	{
	//--------------------------------------------------------------------------------
	//  INSTANCE FIELDS
	//--------------------------------------------------------------------------------

	ContentProxy aCollectionRef; // collection proxy, not item proxy

	//================================================================================
	//  METHOD: ModelSetInSDF constructor      <--- (1)
	//================================================================================

	public ModelSetInSDF (String[] mvColNames,
										 String[] mvToolTips,
										 ContentProxy maCollectionRef)
		{
		// Passes null for the initial widths, unlike the second constructor, which hands its
		// widths array on.
		super(mvColNames,null,mvToolTips);

		return;
		} // END-METHOD // ModelSetInSDF constructor (1)

	//================================================================================
	//  METHOD: ModelSetInSDF constructor      <--- (2)
	//================================================================================

	public ModelSetInSDF(String[] mvColNames,
							int[] mvInitialWidths,
							String[] mvToolTips,
							ContentProxy maCollectionRef)
		{
		super(mvColNames, mvInitialWidths, mvToolTips);
	
		return;
		} // END-METHOD // ModelSetInSDF constructor (2)

	//--------------------------------------------------------------------------------
	//  INTERNAL ACCESSORS
	//--------------------------------------------------------------------------------

	public Object getRealValueAt (
						int mzRow,
						int mzColumn)
		{
		// Stays null for a row index at or past the end, a row that is not an async row, a
		// snapshot of another type, or a column outside 0 to 7.
		Object returnValue = null;

		Vector dataVector = getDataVector();

		// The instanceof test also fails on a null vector, so a model with no data returns null
		// rather than throwing.
		if (dataVector instanceof Vector && dataVector.size() > mzRow)
			{
			Object rowElement = dataVector.get(mzRow);
			if (rowElement instanceof AM_AsyncTableRow)
				{
				AM_AsyncTableRow asyncTableRow = (AM_AsyncTableRow)rowElement;
				AM_DataSnapshot snapShot = asyncTableRow.getCurrentSnap();
				if (snapShot instanceof SnapInSDF_NodeItem)
					{
					NodeSurveyElement surveyElement = ((SnapInSDF_NodeItem)snapShot).aItemVals;

					// Column numbers here are model columns. Example: column 5 on a row whose
					// zFreeBlocks is 1200 yields Long 1200; column 2 with zError 3 yields Integer
					// 3.
					switch (mzColumn)
						{
						case  0:
							returnValue = surveyElement.aNodeName;
							break;
						case  1:
							returnValue = surveyElement.aStatus;
							break;
						case  2:
							returnValue = new Integer(surveyElement.zError);
							break;
						case  3:
							returnValue = new Integer(surveyElement.zTrans);
							break;
						case  4:
							returnValue = new Integer(surveyElement.zRWait);
							break;
						case  5:
							returnValue = new Long(surveyElement.zFreeBlocks);
							break;
						case  6:
							returnValue = new Integer(surveyElement.zQueue);
							break;
						case  7:
							returnValue = new Integer(surveyElement.zOpRate);
							break;
						} // end switch
					} // end if SnapInSDF_NodeItem
				} // end if AM_AsyncTableRow
			} // end if dataVector exists

		return returnValue;
		} // END-METHOD // getRealValueAt

	//--------------------------------------------------------------------------------
	//  EXTERNAL METHODS
	//--------------------------------------------------------------------------------

	public Class getColumnClass(int columnIndex)
		{
		// Any column outside 0 to 7 reports Object, matching the null getRealValueAt gives for
		// those columns.
		Class faClass = Object.class;

		switch (columnIndex)
			{
			case 0:
				faClass = String.class;
				break;
			case 1:
				faClass = String.class;
				break;
			case 2:
				faClass = Integer.class;
				break;
			case 3:
				faClass = Integer.class;
				break;
			case 4:
				faClass = Integer.class;
				break;
			case 5:
				faClass = Long.class;
				break;
			case 6:
				faClass = Integer.class;
				break;
			case 7:
				faClass = Integer.class;
				break;
			}
		return faClass;
		}

	} // END-CLASS // ModelSetInSDF
