package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterIODataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterIORefObj;

/**
 * Integer spinner for the remaining DIO count. Bounds and step come from the reference object, and
 * the start value comes from iDIORemaining. Each change marks the group applyable, then stores the
 * value.
 */
class IODIORemSpinner extends DialogSpinnerComponent
{
    /**
     * Changes are written straight into this object's field, so no separate save step is needed
     * here.
     */
    private VMSConfigurationFilterIODataObj filterIODataObj;
    private ICustomizeGroup filterGroup;
        
        
    //constructor
    public IODIORemSpinner( VMSConfigurationFilterIODataObj filterIODataObj,
                            VMSConfigurationFilterIORefObj filterIORefObj,
                            ICustomizeGroup filterGroup )
    {
        //call superclass constructor
        super(
              //minimum value displayed is minimum value from filterIORefObj
              filterIORefObj.getDIORemainingMin(),
              //maximum value displayed is maximum value from filterIORefObj
              filterIORefObj.getDIORemainingMax(),
              //increment value displayed is increment value from filterIORefObj
              filterIORefObj.getDIORemainingSize(),
              //places specified DIORemaining is size value from filterIORefObj
              filterIORefObj.getDIORemainingSize(),
              //initial value is initial value in filterIODataObj
              filterIODataObj.iDIORemaining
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
        filterIODataObj.iDIORemaining = intValue;
    }
}
