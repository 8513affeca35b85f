package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterLockDataObj;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Multi-line editor for the lock filters. Each filter shows on its own line, while sFilters holds
 * them semicolon-delimited with tabs removed. On focus loss sFilters is written first and the text
 * rebuilt from it, so the box shows what the data object kept.
 */
class LockFilterEditBox extends DialogScrollEditBox {
    /**
     * sFilters is read once at construction and overwritten on every focus loss.
     */
    VMSConfigurationFilterLockDataObj filterLockDataObj;
    /**
     * Enables the group's Apply button on both focus gain and focus loss, even when nothing was edited.
     */
    ICustomizeGroup filterGroup;


    //constructor
    LockFilterEditBox(VMSConfigurationFilterLockDataObj filterLockDataObj, 
                      ICustomizeGroup filterGroup) {
        //call superclass constructor for this component
        super();
        //save reference to data object
        this.filterLockDataObj = filterLockDataObj;
        //save reference to filter group
        this.filterGroup = filterGroup;
        //set displayable equivalent of data pointed to by dataObj reference
        //into this text field
        this.setText(DialogScrollEditBox.createLineFeedDelimitedString(this.filterLockDataObj.sFilters));
        //add the focus listener
        this.addFocusListener(
                new FocusListener() {
                    //override
                    public void focusGained(FocusEvent fe) {
                        //enable applyable indicator apply button
                        filterGroup.enableApplyButton(true);
                    }
                    //override
                    public void focusLost(FocusEvent fe) {
                        //convert displayable text into a semicolon delimited string without tabs
                        //set the data object first so it can drive the reset text
                        filterLockDataObj.sFilters =
                                filterOutTabChars(DialogScrollEditBox.createSemiColonDelimitedString(
                                        getText()));
                        //set filter box with result of edit set into the data object.
                        //the set routine in the data object may choose to override
                        //user input based internal validation
                        setText(DialogScrollEditBox.createLineFeedDelimitedString(filterLockDataObj.sFilters));
                        //enable applyable indicator
                        filterGroup.enableApplyButton(true);
                    }
                }
        );
    }

}
