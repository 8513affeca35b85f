/*
 * Builds the disk status filter editing panel: four count spinners (error, transaction, mount and
 * RWAIT) above a titled grid of eight disk state check boxes. All of them edit the working
 * VMSConfigurationFilterDiskStatusDataObj. Each spinner takes its limits and step from the
 * VMSConfigurationFilterDiskStatusRefObj and writes its count into a matching field of the working
 * object. Each check box does the same for one boolean flag, found by comparing its caption with
 * the ref object's labels. Every edit also enables the group's Apply button, and resetValues
 * copies the original object into the working one before every control rereads it.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseDataObj;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseRefObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskStatusDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskStatusRefObj;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.border.TitledBorder;

/**
 * This class provides the concrete implementations for the DiskStatus Filter panels.
 */
public class CustomizeFilterDiskStatusPanel extends CustomizeFilterBasePanel {
    // ----------------------- Private Attributes ----------------------------------

    private AM_JPanel northPanel = new AM_JPanel();
    private AM_JPanel centerPanel = new AM_JPanel();
    /**
     * These initializers run after super has stored the data and ref objects that the spinner
     * constructors read. The array order fixes which spinner goes in which north row, and
     * resetValues walks the same array.
     */
    private DialogSpinnerComponent spinners[] = new DialogSpinnerComponent[] {
	new DiskStatusErrorCountSpinner(),
	new DiskStatusTransCountSpinner(),
	new DiskStatusMountCountSpinner(),
	new DiskStatusRwaitCountSpinner()
    };
    /**
     * Each box receives its caption and initial state only here, and the boolean is passed by
     * value. Later edits reach the data object only through the caption lookup in the box's item
     * listener.
     */
    private DiskStatusCheckBox checkBoxes [] = new DiskStatusCheckBox [] {
	new DiskStatusCheckBox(getRefObj().getIsInvalidLabel(),getDataObj().isInvalid),
	new DiskStatusCheckBox(getRefObj().getIsWrongVolumeLabel(),getDataObj().isWrongVolume),
	new DiskStatusCheckBox(getRefObj().getIsOfflineLabel(),getDataObj().isOffline),
	new DiskStatusCheckBox(getRefObj().getIsaShadowMemberLabel(),getDataObj().isaShadowMember),
	new DiskStatusCheckBox(getRefObj().getIsMountedLabel(),getDataObj().isMounted),
	new DiskStatusCheckBox(getRefObj().getIsOnlineLabel(),getDataObj().isOnline),
	new DiskStatusCheckBox(getRefObj().getIsUnavailableLabel(),getDataObj().isUnavailable),
	new DiskStatusCheckBox(getRefObj().getIsMountVerifyLabel(),getDataObj().isMountVerify)
    };
    // ----------------------- Accessor Functions -----------------------------------

    public VMSConfigurationFilterDiskStatusDataObj getDataObj() {
	// Casts the base panel's data object, so a panel built with another filter's data object fails
	// here with a ClassCastException.
	return (VMSConfigurationFilterDiskStatusDataObj) filterDataObj;
    }
    public VMSConfigurationFilterDiskStatusDataObj getOrigObj() {
	return (VMSConfigurationFilterDiskStatusDataObj) origFilterDataObj;
    }
    public VMSConfigurationFilterDiskStatusRefObj getRefObj() {	
	return (VMSConfigurationFilterDiskStatusRefObj) filterRefObj;
    }

    // ----------------------- Public Methods ---------------------------------------

    /**
     * Constructs a CustomizeFilterDiskStatusPanel.
     */
    public CustomizeFilterDiskStatusPanel(ConfigurationFilterBaseDataObj iDataObj, 
					  ConfigurationFilterBaseDataObj iOrigObj, 
					  ConfigurationFilterBaseRefObj iRefObj,
					  ICustomizeGroup iGroup) {
	super(iDataObj,iOrigObj,iRefObj,iGroup);

	Font f = ConfigParameters.getCustomizeFont();
	setFont(f);

	setLayout(new BorderLayout(0,10));
	add(northPanel,"North");
	add(centerPanel,"Center");

	// ---------------------- Build The North Panel -----------------------

       	northPanel.setLayout(new GridLayout(4,3,5,5));

       	// With 4 rows and 11 components, GridLayout uses 3 columns. Each row holds a label, a
       	// spinner and a blank label, except the last, which has no trailing blank and leaves its
       	// third cell empty.
       	northPanel.add(new DialogLabelComponent("Error Count"));
       	northPanel.add(spinners[0]);
       	northPanel.add(new DialogLabelComponent(""));

       	northPanel.add(new DialogLabelComponent("Transaction"));
       	northPanel.add(spinners[1]);
       	northPanel.add(new DialogLabelComponent(""));

       	northPanel.add(new DialogLabelComponent("Mount Count"));
       	northPanel.add(spinners[2]);
       	northPanel.add(new DialogLabelComponent(""));

       	northPanel.add(new DialogLabelComponent("RWAIT Count"));
       	northPanel.add(spinners[3]);

	// ---------------------- Build The center Panel -----------------------

	centerPanel.setFont(f);
	centerPanel.setBorder(AM_BorderFactory.createTitledBorder(
	    AM_BorderFactory.createEmptyBorder(7,20,20,10),
	    "Disk States",TitledBorder.DEFAULT_JUSTIFICATION,
	    TitledBorder.DEFAULT_POSITION,f));
	// 3 rows by 3 columns hold the 8 boxes row by row in array order, leaving the last cell empty.
	centerPanel.setLayout(new GridLayout(3,3));
	for (int j=0; j<checkBoxes.length; j++){
	    centerPanel.add(checkBoxes[j]);
	}    
    }


    /**
     * The working object is refilled before the controls reread it. Reversing the order would
     * leave every control showing the edited values instead of the original ones.
     */
    public void resetValues() {
	getDataObj().setForRemoval();	// reset for removal
	getDataObj().copyData(getOrigObj());
	for (int i=0; i<spinners.length;i++) {
	    spinners[i].resetValues();
	}
	for (int i=0; i<checkBoxes.length; i++) {
	    checkBoxes[i].resetValues();
	}
    }

    // ============================================================================
    // ------------------------- Spinner Components -------------------------------
    // ============================================================================

    class DiskStatusErrorCountSpinner extends DialogSpinnerComponent {
	public DiskStatusErrorCountSpinner() {
	    // The error count step size is passed as both the third and the fourth argument, and the
	    // other three spinners follow the same pattern for their own fields.
	    super(
		getRefObj().getErrorCountMin(),
		getRefObj().getErrorCountMax(),
		getRefObj().getErrorCountSize(),
		getRefObj().getErrorCountSize(),
		getDataObj().iErrorCount);
	}

	/**
	 * Writes only the working object, so the original stays available to resetValues, and enables
	 * Apply.
	 */
	public void updateObject(int x) {
            filterGroup.enableApplyButton(true);
	    getDataObj().iErrorCount = x;
	}

	/**
	 * Reapplies the reference limits and the error count now held in the working object.
	 */
	public void resetValues() {
	    setSpinnerComponent(
		getRefObj().getErrorCountMin(),
		getRefObj().getErrorCountMax(),
		getRefObj().getErrorCountSize(),
		getRefObj().getErrorCountSize(),
		getDataObj().iErrorCount);
	}
    }

    class DiskStatusTransCountSpinner extends DialogSpinnerComponent {
	public DiskStatusTransCountSpinner() {
	    super(
		getRefObj().getTransactionCountMin(),
		getRefObj().getTransactionCountMax(),
		getRefObj().getTransactionCountSize(),
		getRefObj().getTransactionCountSize(),
		getDataObj().iTransactionCount);
	}

	/**
	 * Records the transaction count in the working object and enables Apply, as the error count
	 * spinner does.
	 */
	public void updateObject(int x) {
            filterGroup.enableApplyButton(true);
	    getDataObj().iTransactionCount = x;
	}

	public void resetValues() {
	    setSpinnerComponent(
		getRefObj().getTransactionCountMin(),
		getRefObj().getTransactionCountMax(),
		getRefObj().getTransactionCountSize(),
		getRefObj().getTransactionCountSize(),
		getDataObj().iTransactionCount);
	}
    }

    class DiskStatusMountCountSpinner extends DialogSpinnerComponent {
	public DiskStatusMountCountSpinner() {
	    super(
		getRefObj().getMountCountMin(),
		getRefObj().getMountCountMax(),
		getRefObj().getMountCountSize(),
		getRefObj().getMountCountSize(),
		getDataObj().iMountCount);
	}

	/**
	 * Records the mount count in the working object and enables Apply.
	 */
	public void updateObject(int x) {
            filterGroup.enableApplyButton(true);
	    getDataObj().iMountCount = x;
	}

	public void resetValues() {
	    setSpinnerComponent(
		getRefObj().getMountCountMin(),
		getRefObj().getMountCountMax(),
		getRefObj().getMountCountSize(),
		getRefObj().getMountCountSize(),
		getDataObj().iMountCount);
	}
    }

    class DiskStatusRwaitCountSpinner extends DialogSpinnerComponent {
	public DiskStatusRwaitCountSpinner() {
	    super(
		getRefObj().getRwaitCountMin(),
		getRefObj().getRwaitCountMax(),
		getRefObj().getRwaitCountSize(),
		getRefObj().getRwaitCountSize(),
		getDataObj().iRwaitCount);
	}

	/**
	 * Records the RWAIT count in the working object and enables Apply.
	 */
	public void updateObject(int x) {
            filterGroup.enableApplyButton(true);
	    getDataObj().iRwaitCount = x;
	}

	/**
	 * Reapplies the RWAIT limits and the restored count from the working object.
	 */
	public void resetValues() {
	    setSpinnerComponent(
		getRefObj().getRwaitCountMin(),
		getRefObj().getRwaitCountMax(),
		getRefObj().getRwaitCountSize(),
		getRefObj().getRwaitCountSize(),
		getDataObj().iRwaitCount);
	}
    }

    // ============================================================================
    // ---------------------------- Disk State CheckBox ---------------------------
    // ============================================================================

    class DiskStatusCheckBox extends DialogCheckBoxComponent {
	DiskStatusCheckBox(String sCheckBoxTitle, boolean state) {
	    super(sCheckBoxTitle);
	    setChecked(state);
	    // The listener is added per box, so each box reports only its own changes.
	    addItemListener(
		new ItemListener() {
		    public void itemStateChanged(ItemEvent e) {
			// SELECTED maps to true and DESELECTED to false.
			boolean faState = (e.getStateChange() == ItemEvent.SELECTED);
			// The source is the box this listener was added to, and its caption is the only link
			// to a data field. Every label is checked, so equal ref labels would change several
			// fields, while a caption matching none changes no field but still enables Apply.
			String caption = ((DiskStatusCheckBox)e.getSource()).getText();
			if (caption.equals(getRefObj().getIsInvalidLabel())){
			    getDataObj().isInvalid = faState;
			}
			if (caption.equals(getRefObj().getIsaShadowMemberLabel())){
			    getDataObj().isaShadowMember = faState;
			}
			if (caption.equals(getRefObj().getIsUnavailableLabel())){
			    getDataObj().isUnavailable = faState;
			}
			if (caption.equals(getRefObj().getIsWrongVolumeLabel())){
			    getDataObj().isWrongVolume = faState;
			}
			if (caption.equals(getRefObj().getIsMountedLabel())){
			    getDataObj().isMounted = faState;
			}
			if (caption.equals(getRefObj().getIsMountVerifyLabel())){
			    getDataObj().isMountVerify = faState;
			}
			if (caption.equals(getRefObj().getIsOfflineLabel())){
			    getDataObj().isOffline = faState;
			}
			if (caption.equals(getRefObj().getIsOnlineLabel())){
			    getDataObj().isOnline = faState;
			}
                        filterGroup.enableApplyButton(true);
                    }
		});
	}

	/**
	 * Uses the same caption lookup as the listener to choose which field to show. It must run
	 * after the panel's resetValues has restored the working object.
	 */
	public void resetValues() {
	    String caption = getText();
	    if (caption.equals(getRefObj().getIsInvalidLabel()))
		setChecked(getDataObj().isInvalid);
	    if (caption.equals(getRefObj().getIsaShadowMemberLabel()))
		setChecked(getDataObj().isaShadowMember);
	    if (caption.equals(getRefObj().getIsUnavailableLabel()))
		setChecked(getDataObj().isUnavailable);
	    if (caption.equals(getRefObj().getIsWrongVolumeLabel()))
		setChecked(getDataObj().isWrongVolume);
	    if (caption.equals(getRefObj().getIsMountedLabel()))
		setChecked(getDataObj().isMounted);
	    if (caption.equals(getRefObj().getIsMountVerifyLabel()))
		setChecked(getDataObj().isMountVerify);
	    if (caption.equals(getRefObj().getIsOfflineLabel()))
		setChecked(getDataObj().isOffline);
	    if (caption.equals(getRefObj().getIsOnlineLabel()))
		setChecked(getDataObj().isOnline);
	}
    }
}
