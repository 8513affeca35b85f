/*
 * Event configuration for the NT operating system type, tagged with OSType.NT and
 * ConfigObjType.NT_EVENT. It adds copying (duplicate, copyData), field comparison and a
 * '~'-separated text form: dumpValuesToString writes nine fields and setValuesFromString reads
 * them back in the same order, resolving the event key to an NTEvent constant. A change to the
 * field order must be made in both methods and in the count of nine.
 */
package com.evnolia.am.config.event;

import com.evnolia.am.config.ConfigObjType;
import com.evnolia.am.config.ConfigStatus;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.config.OSType;

import java.util.EnumSet;

public class NTConfigurationEventDataObj extends ConfigurationEventDataObj
{
  public NTConfigurationEventDataObj(String sDataObjKey)
  {
    super
        (
            sDataObjKey
          , OSType.NT
          , ConfigObjType.NT_EVENT
        );
  }
  
  // autopopulate from an NTEvent
  public NTConfigurationEventDataObj(
          String sDataObjKey,
          AmEvent event)              // auto-populate default values
  {
    super
        (
                sDataObjKey
              , OSType.NT
              , ConfigObjType.NT_EVENT
              , event
        );
  }

  /**
   * Builds through the one-argument constructor so no event defaults are applied, then copies
   * every field; the action set is copied so that changing actions on the duplicate leaves this
   * object unchanged.
   */
  public ConfigurationBaseDataObj duplicate()
  {
    NTConfigurationEventDataObj eventDataObj = new NTConfigurationEventDataObj(sDataObjKey);
    eventDataObj.setEvent(getEvent());
    eventDataObj.configurationObjType = configurationObjType;
    eventDataObj.configurationLevel   = configurationLevel;
    eventDataObj.osType               = osType;
    eventDataObj.sEventKey            = sEventKey;
    eventDataObj.iSeverity            = iSeverity;
    eventDataObj.iOccurrence          = iOccurrence;
    eventDataObj.actionCodes = EnumSet.copyOf(actionCodes);
    eventDataObj.sActionRoutine       = sActionRoutine;
    eventDataObj.iIntThreshold        = iIntThreshold;
    eventDataObj.dFloatThreshold      = dFloatThreshold;
    return eventDataObj;
  }

  public void copyData(ConfigurationBaseDataObj eventBaseDataObj)
  {
    // The cast throws ClassCastException for any other subclass; unlike duplicate, this keeps this
    // object's key, object type, level and OS type.
    NTConfigurationEventDataObj eventDataObj = (NTConfigurationEventDataObj)eventBaseDataObj;
    setEvent(eventDataObj.getEvent());
    sEventKey         = eventDataObj.sEventKey;
    iSeverity         = eventDataObj.iSeverity;
    iOccurrence       = eventDataObj.iOccurrence;
    actionCodes       = EnumSet.copyOf(eventDataObj.actionCodes);
    sActionRoutine    = eventDataObj.sActionRoutine;
    iIntThreshold     = eventDataObj.iIntThreshold;
    dFloatThreshold   = eventDataObj.dFloatThreshold;
  }

  public String dumpValuesToString()
  {
    // Example layout: typeKey~NT~eventName~3~1~3~routine~0~0.0, where actions {USER, OPCOM} are
    // written as the mask 3 and the float threshold always prints with a decimal point.
    return configurationObjType.getObjTypeKey()        + "~"
                  + osType.name()                               + "~"
                  + sEventKey + "~"
                  + iSeverity                                   + "~"
                  + iOccurrence                                 + "~"
                  + EventActions.intValue(actionCodes)          + "~"
                  + fixStringForOutput(sActionRoutine)          + "~"
                  + iIntThreshold                               + "~"
                  + dFloatThreshold;
  }

  public boolean equals(ConfigurationBaseDataObj eventBaseDataObj)
  {
    // Compares only the event fields, not the key, object type, level or OS type, and compares the
    // float threshold with ==.
    NTConfigurationEventDataObj eventDataObj = (NTConfigurationEventDataObj)eventBaseDataObj;
    boolean bIsEqual = true;
    bIsEqual = bIsEqual && sEventKey.equals(eventDataObj    .sEventKey);
    bIsEqual = bIsEqual && iSeverity         == eventDataObj.iSeverity;
    bIsEqual = bIsEqual && iOccurrence       == eventDataObj.iOccurrence;
    bIsEqual = bIsEqual && actionCodes   .equals(eventDataObj.actionCodes);
    bIsEqual = bIsEqual && sActionRoutine    .equals(eventDataObj.sActionRoutine);
    bIsEqual = bIsEqual && iIntThreshold     == eventDataObj.iIntThreshold;
    bIsEqual = bIsEqual && dFloatThreshold   == eventDataObj.dFloatThreshold;
    return bIsEqual;
  }

  public ConfigStatus setValuesFromString(String sTokenizedValues)
  {
    // Without a limit, split drops trailing empty strings, so a record whose last field is empty
    // gives fewer than nine tokens and is rejected; an empty field in the middle keeps its slot.
    String[] asVals = sTokenizedValues.split("~");

    //  Verify all the values are present
    if( asVals.length != 9 )   return ConfigStatus.ERROR_WRONG_NUMBER_OF_VALUES;

    try
    {
      int iField = 0; // just so we only have to change one spot when adding/rearranging information
      // Fields are assigned as they are parsed, so a failure partway through leaves the earlier
      // fields already changed.
      configurationObjType       = lookupObjType(asVals[iField++]);
      osType                     = OSType.valueOf(asVals[iField++]);
      sEventKey                  = asVals[iField++];
      // An unknown event name makes valueOf throw IllegalArgumentException, which is reported as
      // ERROR_INVALID_DATA_OBJ_TYPE.
      setEvent(NTEvent.valueOf(sEventKey));
      iSeverity                  = Integer.parseInt(asVals[iField++]);
      iOccurrence                = Integer.parseInt(asVals[iField++]);
      // Read as an integer mask, so "5" becomes {USER, OPENVIEW}.
      actionCodes                = EventActions.getActions(asVals[iField++]);
      sActionRoutine             = fixStringFromInput(asVals[iField++]);
      iIntThreshold              = Integer.parseInt(asVals[iField++]);
      dFloatThreshold            = Double.parseDouble(asVals[iField++]);
    }
    catch (NumberFormatException e)
    {
      // NumberFormatException is a subclass of IllegalArgumentException, so this catch has to come
      // first; the compiler rejects the reverse order, and this order reports numeric errors
      // separately.
      return ConfigStatus.ERROR_INVALID_NUMERIC_FORMAT;
    }
    catch (IllegalArgumentException e)
    {
      return ConfigStatus.ERROR_INVALID_DATA_OBJ_TYPE;  // catch the common ENUM exceptions
    }
    return ConfigStatus.SUCCESS;
  }
}
