package com.evnolia.am.config.datafilter;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigStatus;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

/**
 * Dumped values have 5 + bState.length tokens: objType~OS~filterKey, then 15 state flags, then
 * priority~rate. With 15 states that is 20 tokens. The array length must match the reference
 * object's 15 states.
 */
public class VMSConfigurationFilterCPUDataObj extends ConfigurationFilterBaseDataObj
{
    /*************************************************************
    Start CPU filter data objects
    *************************************************************/
    
	public boolean[] bState = new boolean[15];
	public int iPriority;
	public double dRate;
	
	//
    // constructor - assign instance data values
	//
	//  the default values are taken from the CPU filter reference object
    //
	public VMSConfigurationFilterCPUDataObj(String sDataObjKey)
	{
		super(sDataObjKey, VMSConfigFilter.CPU, OSType.VMS, ConfigObjType.VMS_FILTER_CPU);
		// The reference defaults are copied element by element into this object's own array, so
		// later edits here leave the shared defaults unchanged.
		System.arraycopy(VMSConfigurationFilterCPURefObj.getState(), 0, bState, 0, bState.length);
		iPriority = VMSConfigurationFilterCPURefObj.getPriority();
		dRate = VMSConfigurationFilterCPURefObj.getRate();
	}

	public VMSConfigurationFilterCPUDataObj(String sDataObjKey,
		OSType osType, ConfigObjType configType)
	{
		// No reference defaults are taken here: the states stay all false, priority 0 and rate 0.0
		// until copied or parsed.
		super(sDataObjKey, VMSConfigFilter.CPU, osType, configType);
	}
	
	//
	// duplicate -- create new instance, duplicate variable data
	//   created to have a generic way to create copies of VMS config data by type
	//
	public ConfigurationBaseDataObj duplicate()
	{
        // create a new VMS CPU data object with same values
		VMSConfigurationFilterCPUDataObj filterCPUDataObj = new VMSConfigurationFilterCPUDataObj(this.sDataObjKey, this.osType, this.configurationObjType);
		
		filterCPUDataObj.configurationLevel = this.configurationLevel;
		// Copy element by element so the duplicate does not share this array.
		for (int i = 0; i < this.bState.length; i++)
		{
			filterCPUDataObj.bState[i] = this.bState[i];
		}
		filterCPUDataObj.iPriority = this.iPriority;
		filterCPUDataObj.dRate = this.dRate;

		return filterCPUDataObj;
	}
	
	//
	// copyData -- assign the values of the given data object to this instance
	//   created to have a generic way to copy VMS config data by type
	//
	public void copyData(ConfigurationBaseDataObj filterBaseDataObj)
	{
		VMSConfigurationFilterCPUDataObj filterCPUDataObj = (VMSConfigurationFilterCPUDataObj)filterBaseDataObj;
		
		for (int i = 0; i < this.bState.length; i++)
		{
			this.bState[i] = filterCPUDataObj.bState[i];
		}
		this.iPriority = filterCPUDataObj.iPriority;
		this.dRate = filterCPUDataObj.dRate;
	}

	//
	// dumpValuesToString - form the data values into a ~ delimited string
	//
	public String dumpValuesToString()
	{
		String sState = "";
		for (int i = 0; i < this.bState.length; i++)
		{
			// Each state carries its own trailing "~", which separates the last state from the
			// priority. Example: "true~false~...~true~4~0.0".
			sState = sState + this.bState[i] + "~"; 
		}

		return this.configurationObjType.getObjTypeKey() + "~" +
			this.osType.name() + "~" +
			this.getFilterKey() + "~" +
			sState +
			this.iPriority + "~" +
			this.dRate;
	}
	
	//
	// equals -- compare two instances for data equality - use method to let us automatically compare instance data values
	//   created to have a generic way to compare VMS filter config data by type
	//
    public boolean equals(ConfigurationBaseDataObj filterBaseDataObj)
    {
		VMSConfigurationFilterCPUDataObj filterCPUDataObj = (VMSConfigurationFilterCPUDataObj)filterBaseDataObj;
		boolean bIsEqual = true;
    	
		for (int i = 0; i < this.bState.length; i++)
		{
			bIsEqual = bIsEqual && (this.bState[i] == filterCPUDataObj.bState[i]);
		}
		bIsEqual = bIsEqual && (this.iPriority == filterCPUDataObj.iPriority);
		// Doubles are compared with ==, so a NaN rate never compares equal.
		bIsEqual = bIsEqual && (this.dRate == filterCPUDataObj.dRate);

		return bIsEqual;
    }
	
    //
    // printValues - print the filter object's values
    //
    public void printValues()
    {
        String sStates = "";
        
        System.out.println("    sDataObjKey    = " + this.sDataObjKey);
        System.out.println("    filterType     = " + this.getFilterType());
        for (int i = 0; i < this.bState.length; i++)
		{
        	sStates = sStates + " " + this.bState[i];
		}
    	System.out.println("    bState[]       = " + sStates);
        System.out.println("    iPriority      = " + this.iPriority);
        System.out.println("    dRate          = " + this.dRate);
    }

    //
    // setValuesFromString - populate objects data values from a ~ delimited string
    //
    public ConfigStatus setValuesFromString(String sTokenizedValues)
    {
		ConfigStatus configStatus = ConfigStatus.SUCCESS;
    	
    	// Trailing empty tokens are dropped by split, so a string ending in "~" fails the count
    	// check.
    	String[] tokens = sTokenizedValues.split("~");
    	if (tokens.length != (5 + this.bState.length))
    	{
    		configStatus = ConfigStatus.ERROR_WRONG_NUMBER_OF_VALUES;
    		return configStatus;
    	}
    	
    	// Fields are set in order; a failure partway through leaves the earlier fields already
    	// changed.
    	int t = 0;
    	try
    	{
    		this.configurationObjType  = ConfigurationBaseDataObj.lookupObjType(tokens[t++]);
    		this.osType                = OSType.valueOf(tokens[t++]);
    		// skip the filter key token
    		t++;
    		for (int i = 0; i < this.bState.length; i++)
    		{
    			// parseBoolean never throws; anything but "true" (any case) gives false.
    			this.bState[i]         = Boolean.parseBoolean(tokens[t++]);
    		}
    		this.iPriority             = Integer.parseInt(tokens[t++]);
    		this.dRate                 = Double.parseDouble(tokens[t++]);
    	} catch (NumberFormatException e)
    	{
    		configStatus = ConfigStatus.ERROR_INVALID_NUMERIC_FORMAT;
    	} catch (IllegalArgumentException e)
    	{
    		configStatus = ConfigStatus.ERROR_INVALID_DATA_OBJ_TYPE;
    	}

    	return configStatus;
    }

}
