/*
 * Builds the CPU filter editing panel. A priority spinner and a CPU rate spinner sit above a
 * titled grid of process-state check boxes, and all of them edit the working
 * VMSConfigurationFilterCPUDataObj held by the base panel. Limits, step sizes and check box labels
 * come from the VMSConfigurationFilterCPURefObj. Each control writes its value straight into the
 * working data object and enables the group's Apply button. resetValues copies the original object
 * back into the working one and then has every control reread its value from it.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseDataObj;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseRefObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterCPUDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterCPURefObj;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.border.TitledBorder;

class CustomizeFilterCPUPanel extends CustomizeFilterBasePanel implements IDataConstants {
    // ----------------------- Private Attributes ----------------------------------

    private AM_JPanel northPanel = new AM_JPanel();
    private AM_JPanel centerPanel = new AM_JPanel();

    /**
     * These inner-class controls call getRefObj and getDataObj in their constructors. That works
     * because Java runs field initializers only after the super constructor has stored
     * filterDataObj and filterRefObj.
     */
    private FilterCPUPrioritySpinner spinPriority = 
			new FilterCPUPrioritySpinner();

    private FilterCPURateSpinner spinRate = 
	                new FilterCPURateSpinner();

    // process state indexes, in display order
    private FilterCPUCheckBox checkBoxes [] = 
	new FilterCPUCheckBox[] { 
	    new FilterCPUCheckBox(3),
	    new FilterCPUCheckBox(11),
	    new FilterCPUCheckBox(2),
	    new FilterCPUCheckBox(1),
	    new FilterCPUCheckBox(7),
	    new FilterCPUCheckBox(4),
	    new FilterCPUCheckBox(12),
	    new FilterCPUCheckBox(8),
	    new FilterCPUCheckBox(9),
	    new FilterCPUCheckBox(13),
	    new FilterCPUCheckBox(5),
	    new FilterCPUCheckBox(10),
	    new FilterCPUCheckBox(14),
	    new FilterCPUCheckBox(6)
	};	

    // ----------------------- Accessor Functions -----------------------------------

    public VMSConfigurationFilterCPUDataObj getDataObj() {
	// Casts the base panel's data object, so a panel built with another filter's data object fails
	// here with a ClassCastException.
	return (VMSConfigurationFilterCPUDataObj) filterDataObj;
    }

    public VMSConfigurationFilterCPUDataObj getOrigObj() {
	return (VMSConfigurationFilterCPUDataObj) origFilterDataObj;
    }

    public VMSConfigurationFilterCPURefObj getRefObj() {
	return (VMSConfigurationFilterCPURefObj) filterRefObj;
    }


    // ----------------------- Public Methods -----------------------------------

    /**
     * Constructs a CustomizeFilterCPUPanel.
     */
    public CustomizeFilterCPUPanel(ConfigurationFilterBaseDataObj iDataObj, 
				   ConfigurationFilterBaseDataObj iOrigObj,
				   ConfigurationFilterBaseRefObj iRefObj, 
				   ICustomizeGroup iGroup) {
	super(iDataObj, iOrigObj, iRefObj, iGroup);

	Font f = ConfigParameters.getCustomizeFont();
	setFont(f);

	setLayout(new BorderLayout(0,10));
	add(northPanel,"North");
	add(centerPanel,"Center");

	// ---------------------- Build The North Panel -----------------------

       	northPanel.setLayout(new GridLayout(3,3,5,5));

       	// With 3 rows and 7 components, GridLayout uses 3 columns. Each spinner sits between its
       	// label and a blank label, and the final blank takes the first cell of the last row.
       	northPanel.add(new DialogLabelComponent("Current Priority"));
	northPanel.add(spinPriority);
       	northPanel.add(new DialogLabelComponent(" "));

       	northPanel.add(new DialogLabelComponent("CPU Rate        "));
	northPanel.add(spinRate);
       	northPanel.add(new DialogLabelComponent(" "));

       	northPanel.add(new DialogLabelComponent(" "));

	// ---------------------- Build The center Panel -----------------------

	centerPanel.setFont(f);
	centerPanel.setBorder(AM_BorderFactory.createTitledBorder(
	    AM_BorderFactory.createEmptyBorder(10,50,20,20),
	    "Process States",TitledBorder.DEFAULT_JUSTIFICATION,
	    TitledBorder.DEFAULT_POSITION,f));

	// 5 rows by 3 columns give 15 cells for the 14 check boxes, filled row by row in array order,
	// so one cell stays empty.
	centerPanel.setLayout(new GridLayout(5,3));

	// Each box is keyed by the state index it was built with, which picks both its label and its
	// slot in bState. The largest index is 14, so bState needs at least 15 entries.
	for (int i=0; i<checkBoxes.length; i++) {
	    centerPanel.add(checkBoxes[i]);
	}
    }


    /**
     * Order matters: the working object is refilled from the original first, because every
     * control's resetValues reads its value back from the working object.
     */
    public void resetValues() {
	getDataObj().setForRemoval();	// reset for removal
	getDataObj().copyData(getOrigObj());
	spinPriority.resetValues();
	spinRate.resetValues();

	for (int i=0; i<checkBoxes.length; i++) {
	    checkBoxes[i].resetValues();
	}
    }

    // ============================================================================
    // ------------------------- Spinner Components -------------------------------
    // ============================================================================

    class FilterCPUPrioritySpinner extends DialogSpinnerComponent {
	public FilterCPUPrioritySpinner() {
	    super(
		getRefObj().getPriorityMin(),
		getRefObj().getPriorityMax(),
		getRefObj().getPrioritySize(),
		getRefObj().getPrioritySize(),
		getDataObj().iPriority);
	}

	/**
	 * Changes only the working data object, leaving the original intact so resetValues can restore
	 * it, and marks the group as having changes to apply.
	 */
	public void updateObject(int x) {
            filterGroup.enableApplyButton(true);
	    getDataObj().iPriority = x;
	}

	/**
	 * Reapplies the reference limits along with the priority now held in the working data object.
	 */
	public void resetValues() {
	    setSpinnerComponent(
		getRefObj().getPriorityMin(),
		getRefObj().getPriorityMax(),
		getRefObj().getPrioritySize(),
		getRefObj().getPrioritySize(),
		getDataObj().iPriority);
	}
    }

    class FilterCPURateSpinner extends DialogSpinnerComponent {
	public FilterCPURateSpinner() {
	    super(
		getRefObj().getRateMin(),
		getRefObj().getRateMax(),
		getRefObj().getRateSize(),
		getRefObj().getRateScale(),
		getDataObj().dRate);
	}

	/**
	 * Works like the priority update but with a double value, since the rate spinner is built with
	 * the reference rate scale.
	 */
	public void updateRateObject(double x) {
            filterGroup.enableApplyButton(true);
	    getDataObj().dRate = x;
	}

	public void resetValues() {
	    setSpinnerComponent(
		getRefObj().getRateMin(),
		getRefObj().getRateMax(),
		getRefObj().getRateSize(),
		getRefObj().getRateScale(),
		getDataObj().dRate);
	}
    }

    // ============================================================================
    // ----------------------- Process States CheckBox ------------------------------
    // ============================================================================

    class FilterCPUCheckBox extends DialogCheckBoxComponent {
	/**
	 * Index into both the ref object's state labels and the data object's bState array.
	 */
	private int iStateIndex;

	FilterCPUCheckBox(int index) {
	    super(getRefObj().getStateLabel(index));
	    iStateIndex = index;
	    setChecked(getDataObj().bState[index]);

            this.addItemListener( new ItemListener() {
		public void itemStateChanged(ItemEvent e) {
		    // SELECTED sets the flag to true and DESELECTED clears it.
		    boolean state = (e.getStateChange() == ItemEvent.SELECTED);
		    getDataObj().bState[iStateIndex] = state;
                    filterGroup.enableApplyButton(true);
                }
            });
          }

	  /**
	   * Rereads the flag from the working object, which the panel's resetValues has already
	   * restored.
	   */
	  public void resetValues() {
	      setChecked(getDataObj().bState[iStateIndex]);
        }
    }
}
