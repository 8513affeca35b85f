/*
 * Supplies the table cells for one CPU row, built from a PhysModesElement. The constructor names
 * the row after its zero-padded CPU number and keeps the element. pickSchemeAndFill takes the
 * template's three labels and passes them to formatPM_ValueInCol. That method fills the left
 * string label for the state, PID, process name and capabilities columns, and returns null for the
 * CPU ID and mode percent columns. The mode percent column is drawn by fillSpecialSchemeForColumn,
 * which loads the row's mode values into one bar graph shared by every instance.
 */
package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.gui.FilteredItemSnap;
import com.evnolia.am.analyzer.gui.FilteredTable;
import com.evnolia.am.analyzer.gui.TemplateItemInFT;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.gui.custom.AM_ListMultiBarGraph;
import com.evnolia.am.lib.gui.jacket.AM_JComponentTag;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.util.CPUModeColor;
import com.evnolia.am.relay.cpulist.PhysModesElement;

import java.awt.Color;

public class PhysModesItemSnap
extends FilteredItemSnap
implements CPULayoutConstants, IDataConstants {
  /**
   * The eight colours, one for each mode index 0..7, are fixed once at class load, and the graph
   * built from them is static, so every row reuses and refills the same component.
   */
  private static Color[] kvColorSet = new Color[8];
  private static AM_ListMultiBarGraph kaModesBar;

  static { CPUModeColor
    cpuModeColor = new CPUModeColor();
    kvColorSet[0] = cpuModeColor.getColor(0);
    kvColorSet[1] = cpuModeColor.getColor(1);
    kvColorSet[2] = cpuModeColor.getColor(2);
    kvColorSet[3] = cpuModeColor.getColor(3);
    kvColorSet[4] = cpuModeColor.getColor(4);
    kvColorSet[5] = cpuModeColor.getColor(5);
    kvColorSet[6] = cpuModeColor.getColor(6);
    kvColorSet[7] = cpuModeColor.getColor(7);
    kaModesBar = new AM_ListMultiBarGraph(kvColorSet);
  }  // end static init block

  private PhysModesElement aItemValues;
  public String aProcessName;

  public PhysModesItemSnap(PhysModesElement maItem) {
    // Adding 1000 and dropping the first character pads the ID to three digits: CPU 5 gives
    // "1005", then "005", so the name is "CPU #005".
    super("CPU #" + ("" + (1000 + maItem.zCPU_ID)).substring(1), maItem.zCPU_ID);
    aItemValues = maItem;
    aProcessName = maItem.aProcessName;   // the popup menu's title
  }

  
  protected AM_JLabel pickSchemeAndFill(TemplateItemInFT maTemplate, int mzNaturalCol) {
    AM_JLabel faCV, faSLV, faSRV;
    faCV = maTemplate.getCounterValue();
    faSLV = maTemplate.getStringLeftValue();
    faSRV = maTemplate.getStringRightValue();
    return formatPM_ValueInCol(mzNaturalCol, faSLV, faCV, faSRV);
  }

  
  protected AM_JLabel formatPM_ValueInCol(int mzNaturalCol,
                                  AM_JLabel maStringLeftField,
                                  AM_JLabel maNumericField,
                                  AM_JLabel maStringRightField) {
    AM_JLabel faOutputField = null;

    // The CPU ID and mode percent columns fill no label here and return null; any column outside
    // the six cases raises an Error.
    switch (mzNaturalCol) {
      case CM_NATURAL_CPU_ID_COLUMN:
	faOutputField = null;
	break;
      case CM_NATURAL_STATE_COLUMN:
	faOutputField = maStringLeftField;
	// states 0..7 have their own text; index 8 is used for any other state
	if ((aItemValues.zState >= 0) && (7 >= aItemValues.zState))
	  faOutputField.setText(vCPUModesStateDisplay[aItemValues.zState]);
	else
	  faOutputField.setText(vCPUModesStateDisplay[8]);
	break;
      case CM_NATURAL_MODE_PERCENT_COLUMN:
	faOutputField = null;
	break;
      case CM_NATURAL_PID_COLUMN:
	faOutputField = maStringLeftField;
	// An EPID of -1 stands for no process and shows as an empty cell.
	if (-1 != aItemValues.zEPID)
	  faOutputField.setText(VMSNode.formatPID(aItemValues.zEPID));
	else
	  faOutputField.setText("");
	break;

      case CM_NATURAL_PROC_NAME_COLUMN:
	faOutputField = maStringLeftField;
	if (null != aItemValues.aProcessName)
	  faOutputField.setText(aItemValues.aProcessName);
	else
	  faOutputField.setText("");
	break;

      case CM_NATURAL_CAPABILITIES_COLUMN:
	faOutputField = maStringLeftField;
	// Each missing part is replaced by a dot filler, so with both null the text is ". " plus " .
	// ", giving ".  . ".
	StringBuffer faText = new StringBuffer();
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

      default:
	throw new Error("unexpected index");
    }  // end switch
    return faOutputField;
  }  // end formatPM_ValueInCol()


  
  public AM_JComponentTag fillSpecialSchemeForColumn(FilteredTable maTable,
                                                     int mzRow, int mzNaturalCol) {
    // Because the graph is shared, the returned component shows this row's values only until
    // another row's call updates it.
    if (CM_NATURAL_MODE_PERCENT_COLUMN == mzNaturalCol) {
      kaModesBar.updateValues(aItemValues.vModesArray);
      return kaModesBar;
    }
    else
      return null;

  }  // end fillSpecialSchemeForColumn()

  
  /**
   * The popup listener reads this EPID to decide whether the display and fix actions apply.
   */
  public int getEPID() {
      return aItemValues.zEPID;
  }
 

}  // end class PhysModesItemSnap
