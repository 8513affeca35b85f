package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterMemoryDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterMemoryRefObj;

/**
 * Integer spinner for the working set count. Bounds and step come from the reference object, and
 * the start value comes from iWorkingSetCount. Each change marks the group applyable, then writes
 * the new value straight into iWorkingSetCount.
 */
class MemoryWSCSpinner extends DialogSpinnerComponent
{
    /**
     * Edited in place, so the owner sees each new value without a separate save call.
     */
    private VMSConfigurationFilterMemoryDataObj filterMemoryDataObj;
    private VMSConfigurationFilterMemoryRefObj filterMemoryRefObj;
    private ICustomizeGroup filterGroup;
        
        
    //constructor
    public MemoryWSCSpinner( VMSConfigurationFilterMemoryDataObj filterMemoryDataObj,
                             VMSConfigurationFilterMemoryRefObj filterMemoryRefObj,
                             ICustomizeGroup filterGroup )
    {
        //call superclass constructor
        super(
              //minimum value displayed is minimum value from filterMemoryRefObj
              filterMemoryRefObj.getWorkingSetCountMin(),
              //maximum value displayed is maximum value from filterMemoryRefObj
              filterMemoryRefObj.getWorkingSetCountMax(),
              //increment value displayed is increment value from filterMemoryRefObj
              filterMemoryRefObj.getWorkingSetCountSize(),
              //places specified WorkingSetCount is size value from filterMemoryRefObj
              filterMemoryRefObj.getWorkingSetCountSize(),
              //initial value is initial value in filterMemoryDataObj
              filterMemoryDataObj.iWorkingSetCount
              );
        //save reference to data object
        this.filterMemoryDataObj = filterMemoryDataObj;
        //save reference to indicator parent (filter group)
        this.filterGroup = filterGroup;
    }
    //override
    public void updateObject( int intValue )
    {
        //enable applyable indicator
        filterGroup.enableApplyButton(true);
        //set new object value from into called object
        filterMemoryDataObj.iWorkingSetCount = intValue;
    }
}
