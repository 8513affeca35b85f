/*
 * Builds the disk-volume filter editor: five spinners and three checkboxes on a grid at the left,
 * and an exclude-devices checkbox with a multi-line device list in the center. Each widget writes
 * its edits straight into the working data object from getDataObj() and turns on the group's Apply
 * button through filterGroup. resetValues copies the original data object back into the working
 * one and then makes every widget reload from it. The exclude-devices checkbox controls whether
 * the device list and its hint label can be edited, through setEnableDataEntry.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseDataObj;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseRefObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskVolumeDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterDiskVolumeRefObj;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_BoxLayout;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CustomizeFilterDiskVolumePanel
    extends com.evnolia.am.config.gui.CustomizeFilterBasePanel {

    /**
     * The cast fails with ClassCastException if the constructor was handed a data object of
     * another filter type; the same holds for the other two getters.
     */
    public VMSConfigurationFilterDiskVolumeDataObj getDataObj() {
        return (VMSConfigurationFilterDiskVolumeDataObj) filterDataObj;
    }

    public VMSConfigurationFilterDiskVolumeDataObj getOrigObj() {
        return (VMSConfigurationFilterDiskVolumeDataObj) origFilterDataObj;
    }

    public VMSConfigurationFilterDiskVolumeRefObj getRefObj() {
        return (VMSConfigurationFilterDiskVolumeRefObj) filterRefObj;
    }

    private AM_JPanel westPanel = new AM_JPanel();
    private AM_JPanel centerPanel = new AM_JPanel();

    // User Disk List - controls
    private DialogLabelComponent devLabel;
    private DiskVolumeUserDiskFilterEditBox diskFilterEditBox;

    /**
     * Java runs these field initializers after the super constructor call and before the rest of
     * this constructor. The inner-class constructors read getRefObj() and getDataObj() at that
     * point, so they rely on the inherited filter fields already being set.
     */
    private DialogSpinnerComponent[] spinners = {
	new DiskVolumeUsedBlocksSpinner(),
	new DiskVolumePercentUsedSpinner(),
	new DiskVolumeFreeBlocksSpinner(),
	new DiskVolumeQueueLengthSpinner(),
	new DiskVolumeOperationsSpinner()
    };

    /**
     * Each box is identified later only by its caption, which is compared with the reference
     * labels. The order matters: the constructor places indexes 0 to 2 on the grid and index 3 in
     * the center panel.
     */
    private DiskVolumeCheckBox[] checkBoxes = {
	new DiskVolumeCheckBox (getRefObj().getIsaRAMDiskLabel(),
				getDataObj().isaRAMDisk),
	new DiskVolumeCheckBox (getRefObj().getIsaSecondaryPSDiskLabel(),
				getDataObj().isaSecondaryPSDisk),
	new DiskVolumeCheckBox (getRefObj().getIsaReadOnlyDiskLabel(),
				getDataObj().isaReadOnlyDisk),
	new DiskVolumeCheckBox (getRefObj().getUseUserDiskFilterLabel(),
				getDataObj().bUseUserDiskFilter)
    };

    public CustomizeFilterDiskVolumePanel (
	ConfigurationFilterBaseDataObj   filterDataObj,
	ConfigurationFilterBaseDataObj   origFilterDataObj,
	ConfigurationFilterBaseRefObj    filterRefObj,
	ICustomizeGroup		         group) {

	super (filterDataObj, origFilterDataObj, filterRefObj, group);

	Font f = ConfigParameters.getCustomizeFont ();
	setFont (f);

	setBorder (AM_BorderFactory.createEmptyBorder (12, 12, 12, 12));
	setLayout (new BorderLayout ());

	// Define panels (WEST/CENTER)
	AM_JPanel leftPanel = new AM_JPanel (new BorderLayout());
	// 5 spinners + 4 checkboxes - 1 = 8 rows of label/control pairs. The fourth checkbox is placed
	// in the center panel, not on this grid.
	AM_JPanel upperLeftPanel =
	    new AM_JPanel (
		new GridLayout (
		    spinners.length + checkBoxes.length - 1,
		    2, 5, 5));

	upperLeftPanel.add (new DialogLabelComponent ("Used Blocks"));
	upperLeftPanel.add (spinners [0]);
	upperLeftPanel.add (new DialogLabelComponent ("Disk % Used"));
	upperLeftPanel.add (spinners [1]);
	upperLeftPanel.add (new DialogLabelComponent ("Free Blocks"));
	upperLeftPanel.add (spinners [2]);
	upperLeftPanel.add (new DialogLabelComponent ("Queue Length"));
	upperLeftPanel.add (spinners [3]);
	upperLeftPanel.add (new DialogLabelComponent ("Operations Rate"));
	upperLeftPanel.add (spinners [4]);
	upperLeftPanel.add (new DialogLabelComponent ("RAMdisks"));
	upperLeftPanel.add (checkBoxes [0]);
	upperLeftPanel.add (new DialogLabelComponent ("Sec. Page/Swap"));
	upperLeftPanel.add (checkBoxes [1]);
	upperLeftPanel.add (new DialogLabelComponent ("Wrtlocked Volumes"));
	upperLeftPanel.add (checkBoxes [2]);

	leftPanel.add (upperLeftPanel, BorderLayout.NORTH);

	//
	// User Disk Filter
	//
	devLabel = new DialogLabelComponent ("(One device per line)");
	// Both controls must exist before setEnableDataEntry runs at the end of the constructor,
	// because it dereferences them.
	diskFilterEditBox = new DiskVolumeUserDiskFilterEditBox ();

	AM_JPanel centerPanel = new AM_JPanel();
	// 1 = vertical box axis
	centerPanel.setLayout (new AM_BoxLayout (centerPanel, 1));
	centerPanel.setBorder (AM_BorderFactory.createEmptyBorder (5, 5, 5, 5));

	centerPanel.add (new DialogLabelComponent  ("Exclude Devices"));
	centerPanel.add (checkBoxes [3]);
	centerPanel.add (devLabel);
	centerPanel.add (diskFilterEditBox);

	// Put the panels on the card
	add (leftPanel, BorderLayout.WEST);
	add (centerPanel, BorderLayout.CENTER);

	setEnableDataEntry ();
    }

    /**
     * Enables the hint label and device list only while bUseUserDiskFilter is true. Called from
     * the constructor, from resetValues through the filter checkbox, and whenever that checkbox is
     * toggled.
     */
    public void setEnableDataEntry () {
	devLabel.setEnabled (
	    getDataObj().bUseUserDiskFilter);

	diskFilterEditBox.setEnabled (
	    getDataObj().bUseUserDiskFilter);

	// Keep Swing happy
	validate ();
    }

    public void resetValues () {

	// Local Data Objects
	getDataObj().setForRemoval ();
	// The working object must be restored before the loops below, since each widget reloads its
	// value from getDataObj().
	getDataObj().copyData (getOrigObj());

	for (int i=0; i<spinners.length; i++)
	    spinners[i].resetValues();

	for (int i=0; i<checkBoxes.length; i++)
	    checkBoxes[i].resetValues();

	// The edit box's reset only reformats the stored device string, so it must come after
	// copyData.
	diskFilterEditBox.resetValues ();
    }

    //========================= INNER CLASSES ========================

    class
    DiskVolumeUsedBlocksSpinner
	extends DialogSpinnerComponent{
        public DiskVolumeUsedBlocksSpinner() {
	    // For the integer spinners the step size is passed in both of the middle argument slots.
	    // The rate spinners pass a separate scale in the fourth slot.
	    super (getRefObj().getUsedBlocksMin(),
		   getRefObj().getUsedBlocksMax (),
		   getRefObj().getUsedBlocksSize (),
		   getRefObj().getUsedBlocksSize (),
		   getDataObj().iUsedBlocks);
	}

	public void
        updateObject(int x) {
	    // Any spinner change marks the dialog as having pending edits before the data object is
	    // updated.
	    filterGroup.enableApplyButton (true);
	    getDataObj().iUsedBlocks =  x;
	}

	public void resetValues() {
	    setSpinnerComponent (getRefObj().getUsedBlocksMin(),
				 getRefObj().getUsedBlocksMax (),
				 getRefObj().getUsedBlocksSize (),
				 getRefObj().getUsedBlocksSize (),
				 getDataObj().iUsedBlocks);
	}
    }


    class
    DiskVolumePercentUsedSpinner
	extends DialogSpinnerComponent{
        public DiskVolumePercentUsedSpinner() {
	    // Same construction as the used-blocks spinner, bound to iPercentUsed.
	    super (getRefObj().getPercentUsedMin(),
		   getRefObj().getPercentUsedMax (),
		   getRefObj().getPercentUsedSize (),
		   getRefObj().getPercentUsedSize (),
		   getDataObj().iPercentUsed);
	}

	public void
        updateObject(int x) {
	    filterGroup.enableApplyButton (true);
	    getDataObj().iPercentUsed = x;
	}

	public void resetValues() {
	    setSpinnerComponent (getRefObj().getPercentUsedMin(),
				 getRefObj().getPercentUsedMax (),
				 getRefObj().getPercentUsedSize (),
				 getRefObj().getPercentUsedSize (),
				 getDataObj().iPercentUsed);
	}
    }

    class
    DiskVolumeFreeBlocksSpinner
	extends DialogSpinnerComponent{
        public DiskVolumeFreeBlocksSpinner() {
	    // Same construction as the used-blocks spinner, bound to iFreeBlocks.
	    super (getRefObj().getFreeBlocksMin(),
		   getRefObj().getFreeBlocksMax (),
		   getRefObj().getFreeBlocksSize (),
		   getRefObj().getFreeBlocksSize (),
		   getDataObj().iFreeBlocks);
	}

	public void
        updateObject(int x) {
	    filterGroup.enableApplyButton (true);
	    getDataObj().iFreeBlocks = x;
	}

	public void resetValues() {
	    setSpinnerComponent (getRefObj().getFreeBlocksMin(),
				 getRefObj().getFreeBlocksMax (),
				 getRefObj().getFreeBlocksSize (),
				 getRefObj().getFreeBlocksSize (),
				 getDataObj().iFreeBlocks);
	}
    }

    class
    DiskVolumeQueueLengthSpinner
	extends DialogSpinnerComponent{
        public DiskVolumeQueueLengthSpinner() {
	    // A rate spinner: it holds a double, so edits arrive through updateRateObject instead of
	    // updateObject.
	    super (getRefObj().getQueueLengthMin(),
		   getRefObj().getQueueLengthMax (),
		   getRefObj().getQueueLengthSize (),
		   getRefObj().getQueueLengthScale (),
		   getDataObj().dQueueLength);
	}

	public void
        updateRateObject(double x) {
	    filterGroup.enableApplyButton (true);
	    getDataObj().dQueueLength = x;
	}

	public void resetValues() {
	    setSpinnerComponent (getRefObj().getQueueLengthMin(),
				 getRefObj().getQueueLengthMax (),
				 getRefObj().getQueueLengthSize (),
				 getRefObj().getQueueLengthScale (),
				 getDataObj().dQueueLength);
	}
    }

    class
    DiskVolumeOperationsSpinner
	extends DialogSpinnerComponent{
        public DiskVolumeOperationsSpinner() {
	    // Rate spinner bound to the double dOperations, with its own scale value.
	    super (getRefObj().getOperationsMin(),
		   getRefObj().getOperationsMax (),
		   getRefObj().getOperationsSize (),
		   getRefObj().getOperationsScale (),
		   getDataObj().dOperations);
	}

	public void
        updateRateObject(double x) {
	    filterGroup.enableApplyButton (true);
	    getDataObj().dOperations = x;
	}

	public void resetValues() {
	    setSpinnerComponent (getRefObj().getOperationsMin(),
				 getRefObj().getOperationsMax (),
				 getRefObj().getOperationsSize (),
				 getRefObj().getOperationsScale (),
				 getDataObj().dOperations);
	}
    }

    /**
     * A single class serves all four boolean flags. The listener and resetValues choose the data
     * field by matching the box's text against each reference label. If two labels were equal, one
     * box would write both fields.
     */
    class DiskVolumeCheckBox
	extends DialogCheckBoxComponent {

	DiskVolumeCheckBox(String sTitle, boolean state) {
	    super (sTitle);
	    // The initial state is set before the listener is attached, so it cannot trigger a
	    // write-back or enable Apply.
	    setChecked (state);

	    addItemListener (new ItemListener () {
		public void
		    itemStateChanged (ItemEvent e) {
		    // For example, ticking the RAM-disk box gives SELECTED, so faState is true and
		    // isaRAMDisk becomes true.
		    boolean faState = (e.getStateChange() == ItemEvent.SELECTED);
		    String caption = ((DiskVolumeCheckBox) e.getItem()).getText();

		    if (caption.equals (getRefObj().getIsaRAMDiskLabel())) {
			getDataObj().isaRAMDisk = faState;
		    }
		    if (caption.equals (getRefObj().getIsaReadOnlyDiskLabel())) {
			getDataObj().isaReadOnlyDisk = faState;
		    }
		    if (caption.equals (getRefObj().getIsaSecondaryPSDiskLabel())) {
			getDataObj().isaSecondaryPSDisk = faState;
		    }
		    // Only the exclude-devices flag changes what else may be edited, so only this branch
		    // refreshes the enabled state.
		    if (caption.equals (getRefObj().getUseUserDiskFilterLabel())) {
			getDataObj().bUseUserDiskFilter = faState;
			setEnableDataEntry ();
		    }

		    // Apply is enabled for any state change, whichever caption matched.
		    filterGroup.enableApplyButton (true);
		}
	    });
	}

	/**
	 * Uses the same caption dispatch as the listener to pull the restored value from the data
	 * object.
	 */
	public void resetValues() {
	    String caption = getText();

	    if (caption.equals (getRefObj().getIsaRAMDiskLabel())) {
		setChecked (getDataObj().isaRAMDisk);
	    }
	    if (caption.equals (getRefObj().getIsaReadOnlyDiskLabel())) {
		setChecked (getDataObj().isaReadOnlyDisk);
	    }
	    if (caption.equals (getRefObj().getIsaSecondaryPSDiskLabel())) {
		setChecked (getDataObj().isaSecondaryPSDisk);
	    }
	    if (caption.equals (getRefObj().getUseUserDiskFilterLabel())) {
		setChecked (getDataObj().bUseUserDiskFilter);
		setEnableDataEntry ();
	    }
	}
    }

    /**
     * The data object keeps the device list as one semicolon-delimited string. The box shows it
     * with one device per line.
     */
    class DiskVolumeUserDiskFilterEditBox
	extends DialogScrollEditBox {

	DiskVolumeUserDiskFilterEditBox () {
	    super();
	    setText (createLineFeedDelimitedString
		(getDataObj().sUserDiskFilter));

	    addFocusListener (new FocusListener () {
		public void focusGained (FocusEvent e) {
		    // Apply is enabled as soon as the box gains focus, even if the text is never changed.
		    filterGroup.enableApplyButton (true);
		}

		// The text is committed only when focus leaves the box. A round trip normalizes it: the
		// lines are joined with semicolons and unprintable characters are stripped before storing,
		// then the stored value is split back into lines so the display matches what was saved.
		public void focusLost (FocusEvent e) {
		    // Convert the data to semi colon format
		    getDataObj().sUserDiskFilter =
			filterOutUnprintableChars (
			    DialogScrollEditBox.createSemiColonDelimitedString (
				getText()));

		    // Convert back to line feed format
		    setText (DialogScrollEditBox.createLineFeedDelimitedString (
			getDataObj().sUserDiskFilter));

		    filterGroup.enableApplyButton (true);
		}
	    });
	}

	public void resetValues() {
	    setText (createLineFeedDelimitedString
		(getDataObj().sUserDiskFilter));
	}
    }
}
