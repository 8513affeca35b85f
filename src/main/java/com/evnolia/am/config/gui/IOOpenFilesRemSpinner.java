package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterIODataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterIORefObj;

/**
 * Integer spinner for the remaining open files count. Bounds and step come from the reference
 * object, and the start value comes from iOpenFilesRemaining. Each change marks the group
 * applyable, then stores the value.
 */
class IOOpenFilesRemSpinner extends DialogSpinnerComponent
{
    /**
     * Changes are written straight into this object's field, so no separate save step is needed
     * here.
     */
    private VMSConfigurationFilterIODataObj filterIODataObj;
    private ICustomizeGroup filterGroup;
        
        
    //constructor
    public IOOpenFilesRemSpinner( VMSConfigurationFilterIODataObj filterIODataObj,
                                  VMSConfigurationFilterIORefObj filterIORefObj,
                                  ICustomizeGroup filterGroup )
    {
        //call superclass constructor
        super(
              //minimum value displayed is minimum value from filterIORefObj
              filterIORefObj.getOpenFilesRemainingMin(),
              //maximum value displayed is maximum value from filterIORefObj
              filterIORefObj.getOpenFilesRemainingMax(),
              //increment value displayed is increment value from filterIORefObj
              filterIORefObj.getOpenFilesRemainingSize(),
              //places specified OpenFilesRemaining is size value from filterIORefObj
              filterIORefObj.getOpenFilesRemainingSize(),
              //initial value is initial value in filterIODataObj
              filterIODataObj.iOpenFilesRemaining
              );
        //save reference to data object
        this.filterIODataObj = filterIODataObj;
        //save reference to indicator parent (filter group)
        this.filterGroup = filterGroup;
    }
    //override
    public void updateObject( int intValue )
    {
        //enable applyable indicator
        filterGroup.enableApplyButton(true);
        //set new object value from into called object
        filterIODataObj.iOpenFilesRemaining = intValue;
    }
}
