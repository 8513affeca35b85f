/*
 * Holds one VMS event's customizable settings (event key, severity, occurrence, action set, action
 * routine, int and float thresholds) and moves them between objects and a "~"-separated text
 * record. duplicate builds a new object and fills it field by field, while copyData overwrites an
 * existing one. dumpValuesToString writes nine tokens in the same order that setValuesFromString
 * reads them back. Each copy gets its own action set through EnumSet.copyOf, so later edits to one
 * object's actions do not show in the other.
 */
package com.evnolia.am.config.event;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigStatus;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

import java.util.EnumSet;

public class VMSConfigurationEventDataObj extends ConfigurationEventDataObj
{
	public VMSConfigurationEventDataObj(String sDataObjKey)
	{
		super(	sDataObjKey, 
				OSType.VMS,
				ConfigObjType.VMS_EVENT);
	}

	public VMSConfigurationEventDataObj(String sDataObjKey, AmEvent event)
	{
		super(	sDataObjKey, 
				OSType.VMS,
				ConfigObjType.VMS_EVENT,
				event);
	}
	

	@Override
	public ConfigurationBaseDataObj duplicate()
	{
		// The copy starts from the one-argument constructor, and its object type, level and OS are
		// then taken from this object instead of being left at that constructor's values.
		VMSConfigurationEventDataObj eventDataObj = new VMSConfigurationEventDataObj(sDataObjKey);
		
		eventDataObj.setEvent(getEvent());
		eventDataObj.configurationObjType = this.configurationObjType;
		eventDataObj.configurationLevel = this.configurationLevel;
		eventDataObj.osType = this.osType;
		eventDataObj.sEventKey = this.sEventKey ;
		eventDataObj.iSeverity = this.iSeverity;
		eventDataObj.iOccurrence = this.iOccurrence;
		eventDataObj.actionCodes = EnumSet.copyOf(this.actionCodes);
		eventDataObj.sActionRoutine = this.sActionRoutine;
		eventDataObj.iIntThreshold = this.iIntThreshold;
		eventDataObj.dFloatThreshold = this.dFloatThreshold;		
		
		return eventDataObj;
	}
	
	
	@Override
	public void copyData(ConfigurationBaseDataObj eventBaseDataObj)
	{
		// Only VMS event data objects are accepted; any other subclass makes this cast throw
		// ClassCastException. Unlike duplicate, the object type, level and OS of this object are
		// left unchanged.
		VMSConfigurationEventDataObj eventDataObj = (VMSConfigurationEventDataObj) eventBaseDataObj;
		setEvent(eventDataObj.getEvent());
		sEventKey 				= eventDataObj.sEventKey;
		iSeverity             	= eventDataObj.iSeverity;
		iOccurrence             = eventDataObj.iOccurrence;
		actionCodes             = EnumSet.copyOf(eventDataObj.actionCodes);
		sActionRoutine        	= eventDataObj.sActionRoutine;
		iIntThreshold         	= eventDataObj.iIntThreshold;
		dFloatThreshold         = eventDataObj.dFloatThreshold;
	}
	
	
    // function to dump object data values to a tokenized string
    @Override
    public String dumpValuesToString()
    {
        // The token order must match the indexes read in setValuesFromString, for example
        // objTypeKey~VMS~eventKey~severity~occurrence~actions~routine~intThreshold~floatThreshold.
        // The action set is packed into a single integer by EventActions.intValue.
        return 	configurationObjType.getObjTypeKey() + "~" +
				osType.name() + "~" +
				sEventKey + "~" +
				iSeverity + "~" +
				iOccurrence + "~" +
				EventActions.intValue(actionCodes) + "~" + 
				fixStringForOutput(sActionRoutine) + "~" +
				iIntThreshold + "~" +
				dFloatThreshold;
    }
	
    
    // Function to compare values in the object with those passed in as a param
    @Override
    public boolean equals(ConfigurationBaseDataObj eventBaseDataObj)
	{
    	// Each later test runs only while every earlier one matched, so the first mismatch decides
    	// the result. Object type, level and OS are not part of the comparison.
    	boolean bIsEqual = true;
    	
    	VMSConfigurationEventDataObj eventDataObj = (VMSConfigurationEventDataObj) eventBaseDataObj;
        		
    	bIsEqual = bIsEqual && sEventKey.equals(eventDataObj.sEventKey);
    	bIsEqual = bIsEqual && iSeverity == eventDataObj.iSeverity;
    	bIsEqual = bIsEqual && iOccurrence == eventDataObj.iOccurrence;
    	bIsEqual = bIsEqual && actionCodes.equals(eventDataObj.actionCodes);
    	bIsEqual = bIsEqual && sActionRoutine.equals(eventDataObj.sActionRoutine);
    	bIsEqual = bIsEqual && iIntThreshold == eventDataObj.iIntThreshold;
    	bIsEqual = bIsEqual && dFloatThreshold == eventDataObj.dFloatThreshold;
    	
    	return bIsEqual;
	}


    // function to set object data values from a tokenized string
    @Override
    public ConfigStatus setValuesFromString(String sTokenizedValues)
    {
        // first tokenize the string
        String[] tokens = sTokenizedValues.split("~");

        // there should only be 9 tokens, if not then bad data so return an error
        if (tokens.length != 9 )
        	return ConfigStatus.ERROR_WRONG_NUMBER_OF_VALUES;

        // Fields are assigned one at a time, so a bad token partway through leaves the earlier
        // fields already overwritten when an error status is returned.
        try
        {
			configurationObjType = lookupObjType(tokens[0]);
			osType = OSType.valueOf(tokens[1]);
			sEventKey = tokens[2];
			// valueOf throws IllegalArgumentException for an unknown event key, as OSType.valueOf
			// does for an unknown OS name, and both end in the second catch.
			setEvent(VMSEvent.valueOf(sEventKey));
			iSeverity = Integer.parseInt(tokens[3]);
			iOccurrence = Integer.parseInt(tokens[4]);
			actionCodes = EventActions.getActions(tokens[5]);
			sActionRoutine = fixStringFromInput(tokens[6]);
			iIntThreshold = Integer.parseInt(tokens[7]);					
			dFloatThreshold = Double.parseDouble(tokens[8]);
		}
		catch (NumberFormatException e)
		{
			// NumberFormatException is a subclass of IllegalArgumentException, so it has to be
			// caught first to get its own status.
			return ConfigStatus.ERROR_INVALID_NUMERIC_FORMAT;
		}
		catch (IllegalArgumentException e)
		{
			return ConfigStatus.ERROR_INVALID_DATA_OBJ_TYPE;
		}

        // we made it here nothing bad so return success
        return ConfigStatus.SUCCESS;
    }
}
