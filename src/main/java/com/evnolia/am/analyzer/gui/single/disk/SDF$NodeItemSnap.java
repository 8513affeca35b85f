package com.evnolia.am.analyzer.gui.single.disk;

import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.util.FormatDecimal;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.relay.merge.onedisk.NodeSurveyElement;

//--------------------------------------------------------------------------------
// 	CLASS: SDF$NodeItemSnap
//--------------------------------------------------------------------------------

class SDF$NodeItemSnap extends SnapInSDF_NodeItem implements SDF$LayoutConstants
	{
	//================================================================================
	//  METHOD: SDF$NodeItemSnap constructor
	//================================================================================

	public SDF$NodeItemSnap (NodeSurveyElement maItemVals)
		{
		// Formatting reads the survey element handed to the base snapshot as aItemVals.
		super(maItemVals);
	
		return;
		} // END-METHOD // SDF$NodeItemSnap constructor

	//--------------------------------------------------------------------------------
	//  METHOD: pickSchemeAndFill     [OVERRIDDEN]
	//--------------------------------------------------------------------------------

	@Override
	protected AM_JLabel pickSchemeAndFill (
			TemplateItemInSDF maTemplate,
			int mzNaturalCol
			)
		{
		// All three labels come from the template, but only one is filled and returned per cell.
		AM_JLabel faCV = maTemplate.getCounterValue();
		AM_JLabel faSLV = maTemplate.getStringLeftValue();
		AM_JLabel faSRV = maTemplate.getStringRightValue();

		// column 2 shows the status text, left aligned
		if ( 2 == mzNaturalCol )
			{
			faSLV.setText(aItemVals.aStatus);
			return faSLV;
			}
		else
			return formatValueInCol(mzNaturalCol,faCV,faSRV);
		} // END-METHOD // pickSchemeAndFill

	//--------------------------------------------------------------------------------
	//  METHOD: formatValueInCol
	//--------------------------------------------------------------------------------

	protected AM_JLabel formatValueInCol (
			final int mzNaturalCol,
			final AM_JLabel maNumericField,
			final AM_JLabel maStringRightField)
		{

		AM_JLabel faOutputField = null;
		// Natural columns run one ahead of the model: natural column 3 is model column 2, the
		// error count, and natural column 2 is the status handled above.
		int fzModelCol = mzNaturalCol - 1;  //offset to model data

		// Model columns 0 and 1 have no case here, so reaching this method with them throws Error
		// below.
		switch (fzModelCol)
			{
			case 2:   // ERROR
				// A negative value means no valid value and shows a dash. The trailing spaces
				// differ per column to line the dash up.
				if (aItemVals.zError >= 0)
					{
						faOutputField = maNumericField;
						faOutputField.setText(FormatInteger.format(aItemVals.zError, 1));
					} // end if value is OK to display
				else   // no valid value
					{
					faOutputField = maNumericField;
					faOutputField.setText("-  ");
					}
				break;
			case 3:   // TRANS

				if (aItemVals.zTrans >= 0)
					{
						faOutputField = maNumericField;
						faOutputField.setText(FormatInteger.format(aItemVals.zTrans, 1));
					} // end if value is OK to display
				else   // no valid value
					{
					faOutputField = maNumericField;
					faOutputField.setText("-  ");
					}
				break;
			case 4:   // WAIT
				if (aItemVals.zRWait >= 0)
					{
						faOutputField = maNumericField;
						faOutputField.setText(FormatInteger.format(aItemVals.zRWait, 1));

					} // end if value is OK to display
				else   // no valid value
					{
					faOutputField = maNumericField;
					faOutputField.setText("-  ");
					}
				break;
			case 5:   // AVAIL_SPACE
				if (aItemVals.zFreeBlocks >= 0L)
					{
							faOutputField = maNumericField;
						faOutputField.setText(FormatInteger.format(aItemVals.zFreeBlocks, 1));
					} // end if value is OK to display
				else   // no valid value
					{
					faOutputField = maNumericField;
					faOutputField.setText("-    ");
					}
				break;
			case 6:   // QUEUE
				if (aItemVals.zQueue >= 0)
					{
						faOutputField = maNumericField;
						// Queue and op rate are formatted with FormatDecimal, unlike the integer
						// columns above.
						faOutputField.setText(FormatDecimal.format(aItemVals.zQueue / 100.0, 1));
					} // end if value is OK to display
				else   // no valid value
					{
					faOutputField = maNumericField;
					faOutputField.setText("-   ");
					}
				break;
			case 7:   // OP_RATE
				if (aItemVals.zOpRate >= 0)
					{
						faOutputField = maNumericField;
						faOutputField.setText(FormatDecimal.format(aItemVals.zOpRate / 100.0, 1));
					} // end if value is OK to display
				else   // no valid value
					{
					faOutputField = maNumericField;
					faOutputField.setText("-   ");
					}
				break;
			} // end switch

		// Any model column outside 2 to 7 leaves the field null.
		if (null == faOutputField)
			throw new Error("unexpected index");

		return faOutputField;
		} // END-METHOD // formatValueInCol

} // END-CLASS // SDF$NodeItemSnap
