package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterMemoryDataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterMemoryRefObj;

/**
 * Decimal spinner for the paging IO rate. Bounds, step and scale come from the reference object,
 * and the start value comes from dPagingIORate. Each change marks the group applyable, then writes
 * the new rate straight into dPagingIORate.
 */
class MemoryPIORSpinner extends DialogSpinnerComponent
{
    /**
     * Edited in place, so the owner sees each new rate without a separate save call.
     */
    private VMSConfigurationFilterMemoryDataObj filterMemoryDataObj;
    private VMSConfigurationFilterMemoryRefObj filterMemoryRefObj;
    private ICustomizeGroup filterGroup;
        
        
    //constructor
    public MemoryPIORSpinner( VMSConfigurationFilterMemoryDataObj filterMemoryDataObj,
                              VMSConfigurationFilterMemoryRefObj filterMemoryRefObj,
                              ICustomizeGroup filterGroup )
    {
        //call superclass constructor
        super(
              //minimum value displayed is minimum value from filterMemoryRefObj
              filterMemoryRefObj.getPagingIORateMin(),
              //maximum value displayed is maximum value from filterMemoryRefObj
              filterMemoryRefObj.getPagingIORateMax(),
              //increment value displayed is increment value from filterMemoryRefObj
              filterMemoryRefObj.getPagingIORateSize(),
              //places specified is page fault rate scale value from filterMemoryRefObj
              filterMemoryRefObj.getPageFaultRateScale(),
              //initial value is initial value in filterMemoryDataObj
              filterMemoryDataObj.dPagingIORate
              );
        //save reference to data object
        this.filterMemoryDataObj = filterMemoryDataObj;
        //save reference to indicator parent (filter group)
        this.filterGroup = filterGroup;
    }
    //override
    public void updateRateObject( double doubleValue )
    {
        //enable applyable indicator
        filterGroup.enableApplyButton(true);
        //set new object value from into called object
        filterMemoryDataObj.dPagingIORate = doubleValue;
    }
}
