package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.node.PhysModesItemSnap;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.relay.cpulist.PhysModesElement;

/**
 * This class prints each field of an individual CPU modes item in the right
 * text format or width for the modes list of the CPU frame.
 */
class I64CPU$PhysModesItemSnap extends PhysModesItemSnap
  implements I64CPU$LayoutConstants, IDataConstants
{
  /** Not owned ref to the values being displayed. */
  private PhysModesElement aItemValues;
  
  public I64CPU$PhysModesItemSnap(PhysModesElement maItem)
  {
    super(maItem);
    aItemValues = maItem;
  };
 
  /**
   * Format the specified field, which is a field of this CPU item.
   */
  @Override
  protected AM_JLabel formatPM_ValueInCol(int mzNaturalCol, AM_JLabel maStringLeftField,
     AM_JLabel maNumericField, AM_JLabel maStringRightField)
  {
    // Natural columns are 1-based, from 1 (CPU ID) to 7 (RAD). Columns 1 and 3 return null, and
    // any other value throws Error.
    AM_JLabel faOutputField = null;

    switch (mzNaturalCol)
    {
      case CM_NATURAL_CPU_ID_COLUMN:
      {
    	break;
      }
      case CM_NATURAL_STATE_COLUMN: /* CPU state */
      {
		faOutputField = maStringLeftField;
		// Valid states are 0 to 7. vCPUModesStateDisplay needs at least nine entries, because
		// index 8 is used for any other state.
		if (0 <= aItemValues.zState && 7 >= aItemValues.zState)
		{
		  faOutputField.setText(vCPUModesStateDisplay[aItemValues.zState]);
		}
		else
		{
		  /* Out-of-range state: use the last display entry. */
		  faOutputField.setText(vCPUModesStateDisplay[8]);
		}
		break;
      }
      case CM_NATURAL_MODE_PERCENT_COLUMN: /* mode bar */
      {
		faOutputField = null; /* we gotta skip the bar field */
		break;
      }
      case CM_NATURAL_PID_COLUMN: /* PID */
      {
		faOutputField = maStringLeftField;
		// -1 marks that there is no PID, so the cell is left blank instead of being formatted.
		if (-1 != aItemValues.zEPID)
		{
		  faOutputField.setText(VMSNode.formatPID(aItemValues.zEPID));
		}
		else
		{
		  /* Substitute length 0 string. */
		  faOutputField.setText("");
		}
		break;
      }
      case CM_NATURAL_PROC_NAME_COLUMN: /* process name */
      {
		faOutputField = maStringLeftField;
		if (null != aItemValues.aProcessName)
		{
		  faOutputField.setText(aItemValues.aProcessName);
		}
		else
		{
		  /* Substitute length 0 string. */
		  faOutputField.setText("");
		}
		break;	
      }
      case CM_NATURAL_CAPABILITIES_COLUMN: /* capabilities and flags */
      {
        faOutputField = maStringLeftField;

        StringBuffer faText = new StringBuffer();

        // Each missing part gets its own placeholder, so null capabilities and null flags together
        // show ".  . ".
        if (null != aItemValues.aCPUCapabilities)
          faText.append(aItemValues.aCPUCapabilities);
        else
          faText.append(". ");

        if (null != aItemValues.aCPUFlags)
          faText.append(aItemValues.aCPUFlags);
        else
          faText.append(" . ");

        faOutputField.setText(faText.toString());
      	break;
      }
      case CM_NATURAL_RAD_COLUMN: /* RAD */
      {
	    faOutputField = maNumericField;

		faOutputField.setText(Integer.toString(aItemValues.zRAD));
		break;
      }
      default:
      {
	    throw new Error("unexpected index");
      }
    }

    return faOutputField;
  }
};
