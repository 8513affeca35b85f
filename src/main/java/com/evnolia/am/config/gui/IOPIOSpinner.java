package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterIODataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterIORefObj;

/**
 * Decimal spinner for the PIO rate. Minimum, maximum, step and scale come from the reference
 * object, and the start value comes from dPIORate. Each change marks the group applyable before
 * writing the rate.
 */
class IOPIOSpinner extends DialogSpinnerComponent
{
    /**
     * Edited in place; the owner sees the new rate without a save call.
     */
    private VMSConfigurationFilterIODataObj filterIODataObj;
    private ICustomizeGroup filterGroup;
        
        
    //constructor
    public IOPIOSpinner( VMSConfigurationFilterIODataObj filterIODataObj,
                         VMSConfigurationFilterIORefObj filterIORefObj,
                         ICustomizeGroup filterGroup )
    {
        //call superclass constructor
        super(
              //minimum value displayed is minimum value from filterIORefObj
              filterIORefObj.getPIORateMin(),
              //maximum value displayed is maximum value from filterIORefObj
              filterIORefObj.getPIORateMax(),
              //increment value displayed is increment value from filterIORefObj
              filterIORefObj.getPIORateSize(),
              //places specified PIORate is scale value from filterIORefObj
              filterIORefObj.getPIORateScale(),
              //initial value is initial value in filterIODataObj
              filterIODataObj.dPIORate
              );
        //save reference to data object
        this.filterIODataObj = filterIODataObj;
        //save reference to indicator parent (filter group)
        this.filterGroup = filterGroup;
    }
    //override
    public void updateRateObject( double doubleValue )
    {
        //enable applyable indicator
        filterGroup.enableApplyButton(true);
        //set new object value from into called object
        filterIODataObj.dPIORate = doubleValue;
    }
}
