/*
 * Builds a grid of eight spinners that edit the I/O thresholds of one filter data object: three
 * rates held as doubles and five counts held as ints. Each spinner takes its minimum, maximum,
 * step and scale from the reference object and its start value from the data object. On every
 * change a spinner enables the group's apply button and writes the new value straight into the
 * data object. resetValues copies the original object back over the edited one and then has each
 * spinner reread its value, so the copy has to happen first.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseDataObj;
import com.evnolia.am.config.datafilter.ConfigurationFilterBaseRefObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterIODataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterIORefObj;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;

import java.awt.Font;
import java.awt.GridLayout;

public class CustomizeFilterIOPanel extends CustomizeFilterBasePanel {

    /**
     * Casts the base class's shared data object to the I/O type; a panel built with any other kind
     * of data object throws ClassCastException here, and every spinner reads and writes its field
     * through this cast.
     */
    public VMSConfigurationFilterIODataObj getDataObj() {return ((VMSConfigurationFilterIODataObj) filterDataObj);}
    /**
     * The unedited copy that resetValues restores from; the spinners never write to it.
     */
    public VMSConfigurationFilterIODataObj getOrigObj() {return ((VMSConfigurationFilterIODataObj) origFilterDataObj);}
    /**
     * Source of every spinner's limits, step size and scale; the spinners call it again on each
     * reset instead of keeping the values.
     */
    public VMSConfigurationFilterIORefObj getRefObj() {return ((VMSConfigurationFilterIORefObj) filterRefObj);}

    // Create array of spinners.
    private DialogSpinnerComponent[] spinners = new DialogSpinnerComponent[] {
        new IODIOSpinner(),
        new IOBIOSpinner(),
        new IOPIOSpinner(),
        new IOOpenFileSpinner(),
        new IOBIORemSpinner(),
        new IODIORemSpinner(),
        new IOBytlmRemSpinner(),
        new IOOpenFilesRemSpinner()
    };


    /**
     * Instance field initializers, including the spinner array, run only after super(...) returns,
     * so the inner spinner constructors see whatever the base constructor stored when they call
     * getRefObj and getDataObj.
     */
    public CustomizeFilterIOPanel(ConfigurationFilterBaseDataObj filterDataObj, ConfigurationFilterBaseDataObj origFilterDataObj, ConfigurationFilterBaseRefObj filterRefObj, ICustomizeGroup group) {

        // Call base class constructor.
        super(filterDataObj, origFilterDataObj, filterRefObj, group);

        // Create label array.
        String labels[] = new String[] {"Direct I/O Rate", "Buffered I/O Rate", "Paging I/O Rate", "Open File Count", "BIO lim Remaining", "DIO lim Remaining", "BYTLM Remaining", "Open File limit"};


        Font f = ConfigParameters.getCustomizeFont();
        setFont(f);

        
        // Override base class layout behaviours.
        setLayout(new GridLayout(9, 3, 5, 5));
        // Twelve-pixel empty margin on each side; the grid set above has 9 rows of 3 cells with
        // 5-pixel gaps, and the loop below fills 8 of those rows.
        setBorder(AM_BorderFactory.createEmptyBorder(12, 12, 12, 12));
        // labels[i] names spinners[i], so both arrays have to keep the same order, and a labels
        // array shorter than the spinners would throw ArrayIndexOutOfBoundsException; each pass
        // fills one grid row with a label, the spinner and a blank label that takes up the third
        // column.
        for (int i=0; i < spinners.length; i++) {

            // Add label and spinner.
            add(new DialogLabelComponent(labels[i]));
            add(spinners[i]);
            add(new DialogLabelComponent(" "));
        }
    }


    // Method defined by base-class.
    public void resetValues() {

        // Set this object for removal and copy original back into object.
        getDataObj().setForRemoval();
        // This copy has to come before the spinner loop, because each spinner's resetValues reads
        // its start value back from this same data object.
        getDataObj().copyData(getOrigObj());
        
        // Reset values into all component spinners.
        for (int i=0; i < spinners.length; i++)
            spinners[i].resetValues();
    }


    // Inner class to manage rates.
    class IODIOSpinner extends DialogSpinnerComponent {

        /**
         * The range, step and scale come from the reference object, and the start value is the
         * current dDIORate; this runs while the outer spinner array is being initialized, which
         * makes it the first grid row, labelled Direct I/O Rate.
         */
        public IODIOSpinner() {

            super(getRefObj().getDIORateMin(),
                  getRefObj().getDIORateMax(),
                  getRefObj().getDIORateSize(),
                  getRefObj().getDIORateScale(),
                  getDataObj().dDIORate);
        }

        // Method from base class.
        public void updateRateObject(double x) {

            // Enable apply button and update value.
            filterGroup.enableApplyButton(true);
            // Writes into the live data object and not the original, so resetValues can still
            // bring back the earlier value.
            getDataObj().dDIORate = x;
        }

        /**
         * Rereads both the limits and the value, so it picks up whatever the outer resetValues has
         * just copied into the data object.
         */
        public void resetValues() {

            // Reset values of GUI.
            setSpinnerComponent(getRefObj().getDIORateMin(),
                                getRefObj().getDIORateMax(),
                                getRefObj().getDIORateSize(),
                                getRefObj().getDIORateScale(),
                                getDataObj().dDIORate);
        }
    }

    /**
     * Second grid row, labelled Buffered I/O Rate; it follows the direct I/O spinner's pattern but
     * is bound to dBIORate and the BIO rate limits.
     */
    class IOBIOSpinner extends DialogSpinnerComponent {

        public IOBIOSpinner() {

            super(getRefObj().getBIORateMin(),
                  getRefObj().getBIORateMax(),
                  getRefObj().getBIORateSize(),
                  getRefObj().getBIORateScale(),
                  getDataObj().dBIORate);
        }

        // Method from base class.
        public void updateRateObject(double x) {

            // Enable apply button and update value.
            filterGroup.enableApplyButton(true);
            // Rate changes arrive as doubles through updateRateObject and are stored without
            // rounding.
            getDataObj().dBIORate = x;
        }

        public void resetValues() {

            // Reset values of GUI.
            setSpinnerComponent(getRefObj().getBIORateMin(),
                                getRefObj().getBIORateMax(),
                                getRefObj().getBIORateSize(),
                                getRefObj().getBIORateScale(),
                                getDataObj().dBIORate);
        }
    }

    /**
     * Third grid row, labelled Paging I/O Rate; it follows the same double-valued pattern, bound
     * to dPIORate.
     */
    class IOPIOSpinner extends DialogSpinnerComponent {

        public IOPIOSpinner() {

            super(getRefObj().getPIORateMin(),
                  getRefObj().getPIORateMax(),
                  getRefObj().getPIORateSize(),
                  getRefObj().getPIORateScale(),
                  getDataObj().dPIORate);
        }

        // Method from base class.
        public void updateRateObject(double x) {

            // Enable apply button and update value.
            filterGroup.enableApplyButton(true);
            getDataObj().dPIORate = x;
        }

        public void resetValues() {

            // Reset values of GUI.
            setSpinnerComponent(getRefObj().getPIORateMin(),
                                getRefObj().getPIORateMax(),
                                getRefObj().getPIORateSize(),
                                getRefObj().getPIORateScale(),
                                getDataObj().dPIORate);
        }
    }

    // Inner class to manage open files.
    class IOOpenFileSpinner extends DialogSpinnerComponent {

        /**
         * Count spinners pass the reference object's size value in both the step and scale
         * positions and start from an int field; their changes arrive through updateObject(int)
         * instead of the double-valued updateRateObject.
         */
        public IOOpenFileSpinner() {

            super(getRefObj().getOpenFileCountMin(),
                  getRefObj().getOpenFileCountMax(),
                  getRefObj().getOpenFileCountSize(),
                  getRefObj().getOpenFileCountSize(),
                  getDataObj().iOpenFileCount);
        }

        // Method from base class.
        public void updateObject(int x) {

            // Enable apply button and update value.
            filterGroup.enableApplyButton(true);
            // Enables apply first and then stores the whole-number count in iOpenFileCount.
            getDataObj().iOpenFileCount = x;
        }

        public void resetValues() {

            // Reset values of GUI.
            setSpinnerComponent(getRefObj().getOpenFileCountMin(),
                                getRefObj().getOpenFileCountMax(),
                                getRefObj().getOpenFileCountSize(),
                                getRefObj().getOpenFileCountSize(),
                                getDataObj().iOpenFileCount);
        }
    }


    // Miscellaneous values.

    // Inner class to manage BIO remaining.
    class IOBIORemSpinner extends DialogSpinnerComponent {

        /**
         * Fifth row, labelled BIO lim Remaining; it follows the open file spinner's int pattern,
         * bound to iBIORemaining.
         */
        public IOBIORemSpinner() {

            super(getRefObj().getBIORemainingMin(),
                  getRefObj().getBIORemainingMax(),
                  getRefObj().getBIORemainingSize(),
                  getRefObj().getBIORemainingSize(),
                  getDataObj().iBIORemaining);
        }

        // Method from base class.
        public void updateObject(int x) {

            // Enable apply button and update value.
            filterGroup.enableApplyButton(true);
            // The apply button is enabled on every change, even one that sets the same value
            // again.
            getDataObj().iBIORemaining = x;
        }

        public void resetValues() {

            // Reset values of GUI.
            setSpinnerComponent(getRefObj().getBIORemainingMin(),
                                getRefObj().getBIORemainingMax(),
                                getRefObj().getBIORemainingSize(),
                                getRefObj().getBIORemainingSize(),
                                getDataObj().iBIORemaining);
        }
    }

    // Inner class to manage DIO remaining.
    class IODIORemSpinner extends DialogSpinnerComponent {

        /**
         * Sixth row, labelled DIO lim Remaining, bound to iDIORemaining.
         */
        public IODIORemSpinner() {

            super(getRefObj().getDIORemainingMin(),
                  getRefObj().getDIORemainingMax(),
                  getRefObj().getDIORemainingSize(),
                  getRefObj().getDIORemainingSize(),
                  getDataObj().iDIORemaining);
        }

        // Method from base class.
        public void updateObject(int x) {

            // Enable apply button and update value.
            filterGroup.enableApplyButton(true);
            getDataObj().iDIORemaining = x;
        }

        public void resetValues() {

            // Reset values of GUI.
            setSpinnerComponent(getRefObj().getDIORemainingMin(),
                                getRefObj().getDIORemainingMax(),
                                getRefObj().getDIORemainingSize(),
                                getRefObj().getDIORemainingSize(),
                                getDataObj().iDIORemaining);
        }
    }

    // Inner class to manage Bytlm remaining.
    class IOBytlmRemSpinner extends DialogSpinnerComponent {

        /**
         * Seventh row, labelled BYTLM Remaining, bound to iBytlmRemaining.
         */
        public IOBytlmRemSpinner() {

            super(getRefObj().getBytlmRemainingMin(),
                  getRefObj().getBytlmRemainingMax(),
                  getRefObj().getBytlmRemainingSize(),
                  getRefObj().getBytlmRemainingSize(),
                  getDataObj().iBytlmRemaining);
        }

        // Method from base class.
        public void updateObject(int x) {

            // Enable apply button and update value.
            filterGroup.enableApplyButton(true);
            getDataObj().iBytlmRemaining = x;
        }

        public void resetValues() {

            // Reset values of GUI.
            setSpinnerComponent(getRefObj().getBytlmRemainingMin(),
                                getRefObj().getBytlmRemainingMax(),
                                getRefObj().getBytlmRemainingSize(),
                                getRefObj().getBytlmRemainingSize(),
                                getDataObj().iBytlmRemaining);
        }
    }

    // Inner class to manage openfiles remaining.
    class IOOpenFilesRemSpinner extends DialogSpinnerComponent {

        /**
         * Last of the eight rows, labelled Open File limit, bound to iOpenFilesRemaining.
         */
        public IOOpenFilesRemSpinner() {

            super(getRefObj().getOpenFilesRemainingMin(),
                  getRefObj().getOpenFilesRemainingMax(),
                  getRefObj().getOpenFilesRemainingSize(),
                  getRefObj().getOpenFilesRemainingSize(),
                  getDataObj().iOpenFilesRemaining);
        }

        // Method from base class.
        public void updateObject(int x) {

            // Enable apply button and update value.
            filterGroup.enableApplyButton(true);
            getDataObj().iOpenFilesRemaining = x;
        }

        /**
         * The outer resetValues calls this after it has restored the data object, so the spinner
         * shows the original count again.
         */
        public void resetValues() {

            // Reset values of GUI.
            setSpinnerComponent(getRefObj().getOpenFilesRemainingMin(),
                                getRefObj().getOpenFilesRemainingMax(),
                                getRefObj().getOpenFilesRemainingSize(),
                                getRefObj().getOpenFilesRemainingSize(),
                                getDataObj().iOpenFilesRemaining);
        }
    }
}
