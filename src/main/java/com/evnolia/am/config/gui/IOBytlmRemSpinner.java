package com.evnolia.am.config.gui;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterIODataObj;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterIORefObj;

/**
 * Integer spinner for the remaining byte limit. Bounds and step come from the reference object,
 * and the start value comes from iBytlmRemaining. Each change marks the group applyable, then
 * stores the value.
 */
class IOBytlmRemSpinner extends DialogSpinnerComponent
{
    /**
     * Changes are written straight into this object's field, so no separate save step is needed
     * here.
     */
    private VMSConfigurationFilterIODataObj filterIODataObj;
    private ICustomizeGroup filterGroup;
        
        
    //constructor
    public IOBytlmRemSpinner( VMSConfigurationFilterIODataObj filterIODataObj,
                              VMSConfigurationFilterIORefObj filterIORefObj,
                              ICustomizeGroup filterGroup )
    {
        //call superclass constructor
        super(
              //minimum value displayed is minimum value from filterIORefObj
              filterIORefObj.getBytlmRemainingMin(),
              //maximum value displayed is maximum value from filterIORefObj
              filterIORefObj.getBytlmRemainingMax(),
              //increment value displayed is increment value from filterIORefObj
              filterIORefObj.getBytlmRemainingSize(),
              //places specified BytlmRemaining is size value from filterIORefObj
              filterIORefObj.getBytlmRemainingSize(),
              //initial value is initial value in filterIODataObj
              filterIODataObj.iBytlmRemaining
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
        filterIODataObj.iBytlmRemaining = intValue;
    }
}
