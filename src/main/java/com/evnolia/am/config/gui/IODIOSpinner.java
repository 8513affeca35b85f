package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterIODataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterIORefObj;

/**
 * Decimal spinner for the DIO rate. Minimum, maximum, step and scale come from the reference
 * object, and the start value comes from dDIORate. updateRateObject writes the new rate straight
 * into dDIORate.
 */
class IODIOSpinner extends DialogSpinnerComponent
{
    /**
     * Edited in place; the owner sees the new rate without a save call.
     */
    private VMSConfigurationFilterIODataObj filterIODataObj;
    private ICustomizeGroup filterGroup;
        
        
    //constructor
    public IODIOSpinner( VMSConfigurationFilterIODataObj filterIODataObj,
                         VMSConfigurationFilterIORefObj filterIORefObj,
                         ICustomizeGroup filterGroup )
    {
        //call superclass constructor
        super(
              //minimum value displayed is minimum value from filterIORefObj
              filterIORefObj.getDIORateMin(),
              //maximum value displayed is maximum value from filterIORefObj
              filterIORefObj.getDIORateMax(),
              //increment value displayed is increment value from filterIORefObj
              filterIORefObj.getDIORateSize(),
              //places specified DIORate is scale value from filterIORefObj
              filterIORefObj.getDIORateScale(),
              //initial value is initial value in filterIODataObj
              filterIODataObj.dDIORate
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
        filterIODataObj.dDIORate = doubleValue;
    }
}
