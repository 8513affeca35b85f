/*
 * Builds the memory tab of the filter customization dialog, with five spinners for working set
 * count, size and extent, page fault rate and page I/O rate. Each sits in a row between a fixed
 * label and a description taken from the reference object. Each spinner takes its minimum, maximum
 * and step values from the reference object and its starting value from the working data object.
 * Its update method writes each new value back into that data object and enables Apply through the
 * filter group. resetValues copies the original object over the working one before the spinners
 * reread their values.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseDataObj;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseRefObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterMemoryDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterMemoryRefObj;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.SwingConstants;

class CustomizeFilterMemoryPanel extends CustomizeFilterBasePanel {
  /**
   * Rows in display order; index i pairs with labelsLeft[i] and labelsRight[i] in the constructor
   * loop.
   */
  private DialogSpinnerComponent[] spinners = null;

  public VMSConfigurationFilterMemoryDataObj getDataObj() {
      return (VMSConfigurationFilterMemoryDataObj) filterDataObj;
  }

  public VMSConfigurationFilterMemoryDataObj getOrigObj() {
      return (VMSConfigurationFilterMemoryDataObj) origFilterDataObj;
  }

  public VMSConfigurationFilterMemoryRefObj getRefObj() {
      return (VMSConfigurationFilterMemoryRefObj) filterRefObj;
  }

  public CustomizeFilterMemoryPanel(ConfigurationFilterBaseDataObj filterDataObj, 
				    ConfigurationFilterBaseDataObj origFilterDataObj,
				    ConfigurationFilterBaseRefObj filterRefObj,
				    ICustomizeGroup group) {
    super(filterDataObj, origFilterDataObj, filterRefObj, group);

    // This order fixes the row order, so both label arrays below must list their entries in the
    // same order, because the loop pairs all three arrays by index.
    spinners = new DialogSpinnerComponent[5];
    spinners[0] = new MemoryWSCSpinner();
    spinners[1] = new MemoryWSSSpinner();
    spinners[2] = new MemoryWSESpinner();
    spinners[3] = new MemoryPFRSpinner();
    spinners[4] = new MemoryPIORSpinner();

    String labelsLeft[] = {
      "Working Set Count",
      "Working Set Size",
      "Working Set Extent",
      "Page Fault Rate",
      "Page I/O Rate"
    };
    
    String labelsRight[] = {
      getRefObj().getWorkingSetCountDesc(),
      getRefObj().getWorkingSetSizeDesc(),
      getRefObj().getWorkingSetExtentDesc(),
      getRefObj().getPageFaultRateDesc(),
      getRefObj().getPagingIORateDesc()
    };
    

    // overall layout
    setLayout(new BorderLayout());
    setBorder(AM_BorderFactory.createEmptyBorder(12,12,12,12));

    // center part of overall layout
    AM_JPanel centerPanel = new AM_JPanel();
    centerPanel.setFont(ConfigParameters.getCustomizeFont());
    // Rows are set to spinners.length+1, so GridLayout derives the columns from the component
    // count: 15 components over 6 rows gives 3 columns (name, spinner, description) and leaves the
    // last row empty.
    centerPanel.setLayout(new GridLayout(spinners.length+1, 3, 5, 5));
    centerPanel.setBorder(AM_BorderFactory.createEmptyBorder(12,12,12,12));
    for(int i = 0; i < spinners.length; i++) {
      centerPanel.add(new DialogLabelComponent(labelsLeft[i]));
      centerPanel.add(spinners[i]);
      centerPanel.add(new DialogLabelComponent(labelsRight[i], SwingConstants.LEFT));
    }
    // In NORTH, the grid keeps its preferred height instead of stretching down to fill the panel.
    add(centerPanel, BorderLayout.NORTH);
  }

  /**
   * Discards this tab's edits by marking the working object with setForRemoval and copying the
   * original's values into it. Each spinner is then rebuilt from the restored object; resetting
   * the spinners first would show the edited values again.
   */
  public void resetValues() {
    // handle reset of data for this property
    // get orig copy of object
    getDataObj().setForRemoval();
    getDataObj().copyData(getOrigObj());
    // walk thru all spinners and clear
    for(int i=0; i<spinners.length; i++) spinners[i].resetValues();
  }

  /**
   * The integer spinners pass the step size as both the third and fourth arguments, while the two
   * rate spinners below pass a separate scale as the fourth.
   */
  class MemoryWSCSpinner extends DialogSpinnerComponent {
    public MemoryWSCSpinner() {
      super(getRefObj().getWorkingSetCountMin(), 
	    getRefObj().getWorkingSetCountMax(), 
	    getRefObj().getWorkingSetCountSize(), 
	    getRefObj().getWorkingSetCountSize(), 
	    getDataObj().iWorkingSetCount);
    }
    /**
     * Writes only into the working data object, never into the original, which stays intact as the
     * source for resetValues.
     */
    public void updateObject(int vx) {
      filterGroup.enableApplyButton(true);
      getDataObj().iWorkingSetCount = vx;
    }
    /**
     * Reads iWorkingSetCount at call time, so it must run after the data object has been restored.
     */
    public void resetValues() {
      setSpinnerComponent(getRefObj().getWorkingSetCountMin(),
			  getRefObj().getWorkingSetCountMax(),
			  getRefObj().getWorkingSetCountSize(), 
			  getRefObj().getWorkingSetCountSize(), 
			  getDataObj().iWorkingSetCount);
    }
  }
  class MemoryWSSSpinner extends DialogSpinnerComponent {
    public MemoryWSSSpinner() {
      super(getRefObj().getWorkingSetSizeMin(), 
	    getRefObj().getWorkingSetSizeMax(), 
	    getRefObj().getWorkingSetSizeSize(), 
	    getRefObj().getWorkingSetSizeSize(), 
	    getDataObj().iWorkingSetSize);
    }
    public void updateObject(int vx) {
      filterGroup.enableApplyButton(true);
      getDataObj().iWorkingSetSize = vx;
    }
    public void resetValues() {
      setSpinnerComponent(getRefObj().getWorkingSetSizeMin(),
			  getRefObj().getWorkingSetSizeMax(),
			  getRefObj().getWorkingSetSizeSize(), 
			  getRefObj().getWorkingSetSizeSize(), 
			  getDataObj().iWorkingSetSize);
    }
  }
  class MemoryWSESpinner extends DialogSpinnerComponent {
    public MemoryWSESpinner() {
      super(getRefObj().getWorkingSetExtentMin(), 
	    getRefObj().getWorkingSetExtentMax(), 
	    getRefObj().getWorkingSetExtentSize(), 
	    getRefObj().getWorkingSetExtentSize(), 
	    getDataObj().iWorkingSetExtent);
    }
    public void updateObject(int vx) {
      filterGroup.enableApplyButton(true);
      getDataObj().iWorkingSetExtent = vx;
    }
    public void resetValues() {
      setSpinnerComponent(getRefObj().getWorkingSetExtentMin(),
			  getRefObj().getWorkingSetExtentMax(),
			  getRefObj().getWorkingSetExtentSize(), 
			  getRefObj().getWorkingSetExtentSize(), 
			  getDataObj().iWorkingSetExtent);
    }
  }
  class MemoryPFRSpinner extends DialogSpinnerComponent {
    public MemoryPFRSpinner() {
      super(getRefObj().getPageFaultRateMin(), 
	    getRefObj().getPageFaultRateMax(), 
	    getRefObj().getPageFaultRateSize(), 
	    getRefObj().getPageFaultRateScale(), 
	    getDataObj().dPageFaultRate);
    }
    /**
     * The rate spinners override updateRateObject, which takes a double, instead of updateObject,
     * and store into the double field dPageFaultRate.
     */
    public void updateRateObject(double vx) {
      filterGroup.enableApplyButton(true);
      getDataObj().dPageFaultRate = vx;
    }
    public void resetValues() {
      setSpinnerComponent(getRefObj().getPageFaultRateMin(),
			  getRefObj().getPageFaultRateMax(),
			  getRefObj().getPageFaultRateSize(), 
			  getRefObj().getPageFaultRateScale(), 
			  getDataObj().dPageFaultRate);
    }
  }
  class MemoryPIORSpinner extends DialogSpinnerComponent {
    public MemoryPIORSpinner() {
      super(getRefObj().getPagingIORateMin(), 
	    getRefObj().getPagingIORateMax(), 
	    getRefObj().getPagingIORateSize(), 
	    getRefObj().getPagingIORateScale(), 
	    getDataObj().dPagingIORate);
    }
    /**
     * Same pattern as the page fault rate: the value goes into dPagingIORate and Apply is enabled.
     */
    public void updateRateObject(double vx) {
      filterGroup.enableApplyButton(true);
      getDataObj().dPagingIORate = vx;
    }
    public void resetValues() {
      // Rebuilt with the paging I/O scale and the restored dPagingIORate value.
      setSpinnerComponent(getRefObj().getPagingIORateMin(),
			  getRefObj().getPagingIORateMax(),
			  getRefObj().getPagingIORateSize(), 
			  getRefObj().getPagingIORateScale(), 
			  getDataObj().dPagingIORate);
    }
  }
}
