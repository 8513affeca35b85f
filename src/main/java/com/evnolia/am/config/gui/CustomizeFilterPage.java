package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseDataObj;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseRefObj;
import com.evnolia.am.config.datafilter.VMSConfigFilter;
import com.evnolia.am.lib.gui.custom.AM_PropertyDialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This is the Customize Filter Property Page that will be used
 * by the AM_PropertyDialog to construct the UI
 */
class CustomizeFilterPage extends CustomizeBasePropertyPage {
    /**
     * All three maps are keyed by VMSConfigFilter constants, and each value is cast to the filter
     * base data or reference type. A missing key hands null to the panel. The memory panel then
     * throws NullPointerException while reading descriptions from getRefObj().
     */
    private final Map filterDataObjs;
    private final Map origFilterDataObjs;
    private final Map filterRefObjs;
    
    private CustomizeFilterGroup filterGroup = null; 
    private CustomizeComboBox filterCombo = null;
    
    /**
     * Constructor for the CustomizeFilterPage class
     * @param dlg AM_PropertyDialog
     */
    public CustomizeFilterPage(AM_PropertyDialog dlg,
			       Map filterDataObjs, 
			       Map origFilterDataObjs,
			       Map filterRefObjs) {
	super(dlg);
	// These must be assigned before the filter group is built, because its constructor reads all
	// three maps through this outer instance.
	this.filterDataObjs = filterDataObjs;
	this.origFilterDataObjs = origFilterDataObjs;
	this.filterRefObjs = filterRefObjs;

	setFont(ConfigParameters.getCustomizeFont());

	// create the filter group
	filterGroup = new CustomizeFilterGroup();

	add(filterGroup, BorderLayout.CENTER);
    }
    
    /**
     * Function called when property page is just about to be displayed.
     * You should perform any pre display initializations like setting default
     * values etc., in this method
     */
    public void aboutToDisplay() {
    }
    
    /**
     * Function called when default button is pressed. Override this function
     * to process Default button action.
     *
     * @param e event that triggered call to this method
     */
    public void doDefaultButton(ActionEvent e) {
    }
    
    /**
     * Function called when Apply button is pressed. Override this function to
     * process Apply action and return true if apply was successful.
     *
     * @return boolean true if apply action was successfull
     */
    public boolean doApplyAction() {

      // Apply writes nothing here. The edits already live in the data objects, which the spinners
      // update directly.
      if(ConfigParameters.get_CUSTOMIZE_DEBUG_FLG()) System.out.println("Handle Filter apply");
	// return true for now
	return true;
    }
    /**
     * Post-apply handling is delegated entirely to the tabbed group.
     */
    public void doPostApplyAction() {
	filterGroup.doPostApplyAction();
    }


    /**
     * This is the Property Group container for specific
     * solution VMSConfigFilter filters.
     * It does not implement IConfigPropertyGroup interface, only ICustomizeGroup.
     */
    class CustomizeFilterGroup extends CustomizeGroupTabbed implements ICustomizeGroup {

      public CustomizeFilterGroup() {
	super(0);
	 
	// attach an event for when user changes selected tab
	this.addChangeListener(new ChangeListener() {
	    // Keeps the page icons in step with the selected tab by comparing that panel's current
	    // data with its original.
	    public void stateChanged(ChangeEvent e) {
		CustomizeFilterGroup g = (CustomizeFilterGroup)e.getSource();

		// Assumes every selected tab is a TabPanel. Any other component type would throw
		// ClassCastException here.
		CustomizeGroupTabbed.TabPanel tabPanel = (CustomizeGroupTabbed.TabPanel) g.getSelectedComponent();
		CustomizeDialogGroupPanel panel = tabPanel.getPanel();
		ConfigurationBaseDataObj filterDataObj = panel.getData();
		ConfigurationBaseDataObj origFilterDataObj = panel.getOrig();
		CustomizeFilterPage.this.updateIcons(filterDataObj, origFilterDataObj);
	    }
	});



	// Tabs appear in this order: CPU, memory, IO, disk status, disk volume, page swap, lock
	// contention. Each title comes from its filter's customization string, and the third argument
	// adds " filters" to it.
	addPanel(new CustomizeFilterCPUPanel((ConfigurationFilterBaseDataObj)filterDataObjs.get(VMSConfigFilter.CPU),
					     (ConfigurationFilterBaseDataObj)origFilterDataObjs.get(VMSConfigFilter.CPU),
					     (ConfigurationFilterBaseRefObj)filterRefObjs.get(VMSConfigFilter.CPU), 
					     this),
				VMSConfigFilter.CPU.getCustomizationString(),
				VMSConfigFilter.CPU.getCustomizationString() + " filters");

	addPanel(new CustomizeFilterMemoryPanel((ConfigurationFilterBaseDataObj)filterDataObjs.get(VMSConfigFilter.MEMORY),
						(ConfigurationFilterBaseDataObj)origFilterDataObjs.get(VMSConfigFilter.MEMORY),
						(ConfigurationFilterBaseRefObj)filterRefObjs.get(VMSConfigFilter.MEMORY), 
						this),
				VMSConfigFilter.MEMORY.getCustomizationString(),
				VMSConfigFilter.MEMORY.getCustomizationString() + " filters");

	addPanel(new CustomizeFilterIOPanel((ConfigurationFilterBaseDataObj)filterDataObjs.get(VMSConfigFilter.IO),
					    (ConfigurationFilterBaseDataObj)origFilterDataObjs.get(VMSConfigFilter.IO),
					    (ConfigurationFilterBaseRefObj)filterRefObjs.get(VMSConfigFilter.IO), 
					    this),
				VMSConfigFilter.IO.getCustomizationString(),
				VMSConfigFilter.IO.getCustomizationString() + " filters");

	addPanel(new CustomizeFilterDiskStatusPanel((ConfigurationFilterBaseDataObj)filterDataObjs.get(VMSConfigFilter.DISK_STATUS),
						    (ConfigurationFilterBaseDataObj)origFilterDataObjs.get(VMSConfigFilter.DISK_STATUS),
						    (ConfigurationFilterBaseRefObj)filterRefObjs.get(VMSConfigFilter.DISK_STATUS), 
						    this),
				VMSConfigFilter.DISK_STATUS.getCustomizationString(),
				VMSConfigFilter.DISK_STATUS.getCustomizationString() + " filters");

	addPanel(new CustomizeFilterDiskVolumePanel((ConfigurationFilterBaseDataObj)filterDataObjs.get(VMSConfigFilter.DISK_VOLUME),
						    (ConfigurationFilterBaseDataObj)origFilterDataObjs.get(VMSConfigFilter.DISK_VOLUME),
						    (ConfigurationFilterBaseRefObj)filterRefObjs.get(VMSConfigFilter.DISK_VOLUME), 
						    this),
				VMSConfigFilter.DISK_VOLUME.getCustomizationString(),
				VMSConfigFilter.DISK_VOLUME.getCustomizationString() + " filters");

	addPanel(new CustomizeFilterPageSwapPanel((ConfigurationFilterBaseDataObj)filterDataObjs.get(VMSConfigFilter.PAGE_SWAP),
					       (ConfigurationFilterBaseDataObj)origFilterDataObjs.get(VMSConfigFilter.PAGE_SWAP),
					       (ConfigurationFilterBaseRefObj)filterRefObjs.get(VMSConfigFilter.PAGE_SWAP), 
					       this),
				VMSConfigFilter.PAGE_SWAP.getCustomizationString(),
				VMSConfigFilter.PAGE_SWAP.getCustomizationString() + " filters");

	addPanel(new CustomizeFilterLockPanel((ConfigurationFilterBaseDataObj)filterDataObjs.get(VMSConfigFilter.LOCK_CONTENTION),
					      (ConfigurationFilterBaseDataObj)origFilterDataObjs.get(VMSConfigFilter.LOCK_CONTENTION),
					      (ConfigurationFilterBaseRefObj)filterRefObjs.get(VMSConfigFilter.LOCK_CONTENTION), 
					      this),
				VMSConfigFilter.LOCK_CONTENTION.getCustomizationString(),
				VMSConfigFilter.LOCK_CONTENTION.getCustomizationString() + " filters");

      }

      /**
       * The panels receive this group as their ICustomizeGroup and use it to switch the page's
       * Apply state. The memory spinners pass true on every edit.
       */
      public void enableApplyButton(boolean flg) {
	CustomizeFilterPage.this.setApplyable(flg);
      }
	
    }


}
