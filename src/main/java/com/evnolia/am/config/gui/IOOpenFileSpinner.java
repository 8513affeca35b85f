package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterIODataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterIORefObj;

/**
 * Integer spinner for the open file count. Bounds and step come from the reference object, and the
 * start value comes from iOpenFileCount. Each change marks the group applyable, then stores the
 * value.
 */
class IOOpenFileSpinner extends DialogSpinnerComponent
{
    /**
     * Changes are written straight into this object's field, so no separate save step is needed
     * here.
     */
    private VMSConfigurationFilterIODataObj filterIODataObj;
    private ICustomizeGroup filterGroup;
        
        
    //constructor
    public IOOpenFileSpinner( VMSConfigurationFilterIODataObj filterIODataObj,
                              VMSConfigurationFilterIORefObj filterIORefObj,
                              ICustomizeGroup filterGroup )
    {
        //call superclass constructor
        super(
              //minimum value displayed is minimum value from filterIORefObj
              filterIORefObj.getOpenFileCountMin(),
              //maximum value displayed is maximum value from filterIORefObj
              filterIORefObj.getOpenFileCountMax(),
              //increment value displayed is increment value from filterIORefObj
              filterIORefObj.getOpenFileCountSize(),
              //places specified OpenFileCount is size value from filterIORefObj
              filterIORefObj.getOpenFileCountSize(),
              //initial value is initial value in filterIODataObj
              filterIODataObj.iOpenFileCount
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
        filterIODataObj.iOpenFileCount = intValue;
    }
}
