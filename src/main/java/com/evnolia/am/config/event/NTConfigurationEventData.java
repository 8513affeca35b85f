/*
 * Builds event data records and event reference records for five fixed events, numbered 0 to 4,
 * and fills each one with that event's defaults. Each public factory constructs a record from a
 * caller's key and hands it to setEventObj, tagged EVENT_DATA_OBJ or EVENT_REF_OBJ. setEventObj
 * casts the record by that tag and writes the defaults for the chosen event number. The product
 * name given to the constructor is the only state the methods share, and it is spliced into the
 * rule and hint texts whenever a reference record is filled.
 */
package com.evnolia.am.config.event;

////CLASS:        NTConfigurationEventData
////
////DESCRIPTION:  This file contains implementation of the NTConfigurationEventData
////              class for the configuration component.
////
////              This implementation class contains methods for creating new
////              data objects.
////
////FUNCTIONS:
////
////              newNTConfigurationEventDataObj(int, string)
////                      Creates a new event data obj
////
////              newNTConfigurationEventRefObj(int)
////                      Creates a new event ref obj, with ref and data keys the same
////
////              newNTConfigurationEventRefObj(int, string)
////                      Creates a new event ref obj
////
////              setEventObj(int, int, Object)
////                      Assigns event data or ref obj
////
public class NTConfigurationEventData
      implements   ConfigurationEventConstants,
                   NTConfigurationEventConstants
{
   /**
    * Read by setEventObj each time it builds a reference record's rule or hint text, so every
    * record from one instance names the same product. A null name would be concatenated as the
    * text "null".
    */
   String               sProductName;

/**
 * Only stores the product name; no record is built until one of the factory methods is called.
 */
public NTConfigurationEventData(String pprod)
{
   sProductName = pprod;
}

////METHOD:       newNTConfigurationEventDataObj
////DESCRIPTION:  This method sets up a new data object record for the
////              event, and copies the default values into this record.
////CALLS:        setEventObj
////PARAMETERS:
////              int iEventType         - The ID number of the event type
////              String sDataKey
////RETURNS:      a new data obj

public NTConfigurationEventDataObj newNTConfigurationEventDataObj(int iEventType, String sDataKey)
{
   NTConfigurationEventDataObj      new_rec;

   // The caller's data key goes only to the constructor. The event key is written separately by
   // setEventObj from the event number, so the two keys can differ.
   new_rec = new NTConfigurationEventDataObj(sDataKey);
   // An event number outside 0 to 4 matches no case in setEventObj, so the record comes back
   // holding only what its constructor set.
   setEventObj(iEventType, EVENT_DATA_OBJ, new_rec);
   return new_rec;
}

////METHOD:       newNTConfigurationEventRefObj
////DESCRIPTION:  This method sets up a new ref record for the event, and
////              copies the default values into this record.
////CALLS:        setEventObj
////PARAMETERS:
////              int iEventType         - The ID number of the event type
////              String sRefKey
////RETURNS:      a new reference object

public NTConfigurationEventRefObj newNTConfigurationEventRefObj(int iEventType,
                                                                String sRefKey)
{
   NTConfigurationEventRefObj      new_rec;

   // sRefKey goes to the constructor as is. setEventObj then fills the event defaults around it
   // and makes no call to setRefObjKey.
   new_rec = new NTConfigurationEventRefObj(sRefKey);
   setEventObj(iEventType, EVENT_REF_OBJ, new_rec);
   return new_rec;
}

// Creates a ref record whose ref key is the event key.
public NTConfigurationEventRefObj newNTConfigurationEventRefObj(int iEventType)
{
   NTConfigurationEventRefObj      new_rec;

   // The empty-string marker only holds the ref key's place until the event key is copied in
   // below.
   new_rec = new NTConfigurationEventRefObj(EVENT_STRING_NULL);
   // setEventObj must run before the copy, because it is what assigns sEventKey. For event 3 the
   // ref key ends up as PTHLST. For a number outside 0 to 4 nothing is assigned, and the copy
   // passes on whatever the constructor left in sEventKey.
   setEventObj(iEventType, EVENT_REF_OBJ, new_rec);
   new_rec.setRefObjKey(new_rec.sEventKey);
   return new_rec;
}

////METHOD:       setEventObj
////DESCRIPTION:  This method copies the defaults into the event data or ref obj
////              for its specific type.
////CALLED BY:    newNTConfigurationEventDataObj, newNTConfigurationEventRefObj
////CALLS:
////PARAMETERS:
////              int iEventType           - The ID number of the event type
////              int iObjType             - EVENT_DATA_OBJ or EVENT_REF_OBJ
////              Object oEventObj         - Event record

private void setEventObj(int iEventType, int iObjType, Object oEventObj)
{
   // Both locals start null, and only the one matching iObjType is set. The event switch below
   // dereferences only that one, because each of its inner cases is picked by the same iObjType.
   NTConfigurationEventDataObj      eventDataObj = null;
   NTConfigurationEventRefObj       eventRefObj  = null;

   // The caller must pair EVENT_DATA_OBJ with an NTConfigurationEventDataObj and EVENT_REF_OBJ
   // with an NTConfigurationEventRefObj; a mismatched pair throws ClassCastException at the cast.
   // Any other iObjType casts nothing, and the record is left untouched.
   switch (iObjType)
   {
   case EVENT_DATA_OBJ:
    {
      eventDataObj = (NTConfigurationEventDataObj)oEventObj;
      break;
    }
   case EVENT_REF_OBJ:
    {
      eventRefObj  = (NTConfigurationEventRefObj)oEventObj;
      break;
    }
   }

   // Each of the five event cases has the same shape: an outer switch that admits either object
   // kind, then an inner switch on the same iObjType that picks the data or the reference
   // defaults. Event numbers outside 0 to 4 match nothing and have no effect.
   switch (iEventType)
   {
   case 0:   // CFGDON
     switch (iObjType)
     {
     case EVENT_DATA_OBJ:
     case EVENT_REF_OBJ:
       {
         switch (iObjType)
         {
         case EVENT_DATA_OBJ:
             {
               // All five events share these data defaults: occurrence 1, no action, an empty
               // action routine, and both thresholds at the null markers -1 and -1.0. Only the key
               // and the severity vary: 10 here, 99 for NODATA, NOPRIV and PVRMIS, and 100 for
               // PTHLST.
               eventDataObj.sEventKey      = "CFGDON";
               eventDataObj.iSeverity      = 10;
               eventDataObj.iOccurrence    = 1;
               eventDataObj.iActionCode    = EVENT_ACTION_NONE;
               eventDataObj.sActionRoutine = EVENT_STRING_NULL;
               eventDataObj.iIntThreshold  = EVENT_INT_NULL;
               eventDataObj.dFloatThreshold= EVENT_FLOAT_NULL;
               break;
             }
         case EVENT_REF_OBJ:
           {
             eventRefObj.sEventKey             = "CFGDON";
             eventRefObj.sEventFormat          = "~ configuration done";
             // The customer key is built from the key assigned on the line above, so that line
             // must stay first. Here it gives "CFGDON, configuration done".
             eventRefObj.sEventCustKey         = eventRefObj.sEventKey + ", " +
                                                 "configuration done";
             eventRefObj.iClassType            = EVENT_CLASS_TYPE_INFO;
             eventRefObj.bCustomerCustomizable = true;
             // This event has no thresholds, so each description is the empty-string marker and
             // each bound, size and scale is the -1 or -1.0 null marker. The other four events set
             // the same values.
             eventRefObj.sIntThresholdDesc     = EVENT_STRING_NULL;
             eventRefObj.iIntThresholdMin      = EVENT_INT_NULL;
             eventRefObj.iIntThresholdMax      = EVENT_INT_NULL;
             eventRefObj.iIntThresholdSize     = EVENT_INT_NULL;
             eventRefObj.sFloatThresholdDesc   = EVENT_STRING_NULL;
             eventRefObj.dFloatThresholdMin    = EVENT_FLOAT_NULL;
             eventRefObj.dFloatThresholdMax    = EVENT_FLOAT_NULL;
             eventRefObj.dFloatThresholdScale  = EVENT_FLOAT_NULL;
             eventRefObj.dFloatThresholdSize   = EVENT_FLOAT_NULL;
             eventRefObj.sSignalingTab         = "Node Summary";
             // sProductName is read at fill time. With a product name of X, the rule begins "The X
             // has made a connection".
             eventRefObj.sThresholdRule        = "The " + sProductName + " " +
                 "has made a connection to the data collection node " +
                 "and will start collecting data according to the " +
                 "customize data collection options selected.";
             eventRefObj.sThresholdHint        = "This is an informational event to indicate that the node has been recognized. " +
                     "No further investigation is required.";
             // A chained assignment: slot 3 gets the empty-string marker, and that value is passed
             // left to slots 2, 1 and 0, so all four slots end up holding it.
             eventRefObj.sParamFormat[0]       =
             eventRefObj.sParamFormat[1]       =
             eventRefObj.sParamFormat[2]       =
             eventRefObj.sParamFormat[3]       = EVENT_STRING_NULL;
             break;
           }
         }
       }
     }
     // Each event case ends with a break, so control does not fall into the next event's case and
     // overwrite these defaults.
     break;
   case 1:   // NODATA
     switch (iObjType)
     {
     case EVENT_DATA_OBJ:
     case EVENT_REF_OBJ:
       {
         switch (iObjType)
         {
         case EVENT_DATA_OBJ:
             {
               eventDataObj.sEventKey      = "NODATA";
               // Apart from the key, the only data default that differs from CFGDON is the
               // severity: 99 here against 10.
               eventDataObj.iSeverity      = 99;
               eventDataObj.iOccurrence    = 1;
               eventDataObj.iActionCode    = EVENT_ACTION_NONE;
               eventDataObj.sActionRoutine = EVENT_STRING_NULL;
               eventDataObj.iIntThreshold  = EVENT_INT_NULL;
               eventDataObj.dFloatThreshold= EVENT_FLOAT_NULL;
               break;
             }
         case EVENT_REF_OBJ:
           {
             eventRefObj.sEventKey             = "NODATA";
             eventRefObj.sEventFormat          = "unable to collect performance data from node ~";
             // Built as the key, a comma and a space, then the short description: "NODATA, unable
             // to collect performance data".
             eventRefObj.sEventCustKey         = eventRefObj.sEventKey + ", " +
                                                 "unable to collect performance data";
             eventRefObj.iClassType            = EVENT_CLASS_TYPE_INFO;
             eventRefObj.bCustomerCustomizable = true;
             eventRefObj.sIntThresholdDesc     = EVENT_STRING_NULL;
             eventRefObj.iIntThresholdMin      = EVENT_INT_NULL;
             eventRefObj.iIntThresholdMax      = EVENT_INT_NULL;
             eventRefObj.iIntThresholdSize     = EVENT_INT_NULL;
             eventRefObj.sFloatThresholdDesc   = EVENT_STRING_NULL;
             eventRefObj.dFloatThresholdMin    = EVENT_FLOAT_NULL;
             eventRefObj.dFloatThresholdMax    = EVENT_FLOAT_NULL;
             eventRefObj.dFloatThresholdScale  = EVENT_FLOAT_NULL;
             eventRefObj.dFloatThresholdSize   = EVENT_FLOAT_NULL;
             eventRefObj.sSignalingTab         = "Node Summary";
             eventRefObj.sThresholdRule        = "The " + sProductName + " " +
                 "is unable to collect performance " +
                 "data from the node.";
             // Unlike the rule above it, this hint is fixed text and does not include the product
             // name.
             eventRefObj.sThresholdHint        = "The performance data is " +
                 "collected by the PerfServ service " +
                 "on the remote node.  Check to see " +
                 "that the service is up and running " +
                 "correctly.";
             eventRefObj.sParamFormat[0]       =
             eventRefObj.sParamFormat[1]       =
             eventRefObj.sParamFormat[2]       =
             eventRefObj.sParamFormat[3]       = EVENT_STRING_NULL;
             break;
           }
         }
       }
     }
     break;
   case 2:   // NOPRIV
     switch (iObjType)
     {
     case EVENT_DATA_OBJ:
     case EVENT_REF_OBJ:
       {
         switch (iObjType)
         {
         case EVENT_DATA_OBJ:
             {
               eventDataObj.sEventKey      = "NOPRIV";
               eventDataObj.iSeverity      = 99;
               eventDataObj.iOccurrence    = 1;
               eventDataObj.iActionCode    = EVENT_ACTION_NONE;
               eventDataObj.sActionRoutine = EVENT_STRING_NULL;
               eventDataObj.iIntThreshold  = EVENT_INT_NULL;
               eventDataObj.dFloatThreshold= EVENT_FLOAT_NULL;
               break;
             }
         case EVENT_REF_OBJ:
           {
             eventRefObj.sEventKey             = "NOPRIV";
             eventRefObj.sEventFormat          = "not allowed to monitor node ~";
             eventRefObj.sEventCustKey         = eventRefObj.sEventKey + ", " +
                                                 "not allowed to monitor node";
             eventRefObj.iClassType            = EVENT_CLASS_TYPE_INFO;
             eventRefObj.bCustomerCustomizable = true;
             eventRefObj.sIntThresholdDesc     = EVENT_STRING_NULL;
             eventRefObj.iIntThresholdMin      = EVENT_INT_NULL;
             eventRefObj.iIntThresholdMax      = EVENT_INT_NULL;
             eventRefObj.iIntThresholdSize     = EVENT_INT_NULL;
             eventRefObj.sFloatThresholdDesc   = EVENT_STRING_NULL;
             eventRefObj.dFloatThresholdMin    = EVENT_FLOAT_NULL;
             eventRefObj.dFloatThresholdMax    = EVENT_FLOAT_NULL;
             eventRefObj.dFloatThresholdScale  = EVENT_FLOAT_NULL;
             eventRefObj.dFloatThresholdSize   = EVENT_FLOAT_NULL;
             eventRefObj.sSignalingTab         = "Node Summary";
             // Both the rule and the hint for this event include sProductName, so both change with
             // the name given to the constructor.
             eventRefObj.sThresholdRule        = "The "+sProductName+" " +
                 "cannot monitor the node " +
                 "due to a password mismatch between the Data " +
                 "Collector and the Data Analyzer.";
             eventRefObj.sThresholdHint        = "See Chapter 6 of the " +
                    sProductName + " Manual for " +
                    "details on setting up security.";
             eventRefObj.sParamFormat[0]       =
             eventRefObj.sParamFormat[1]       =
             eventRefObj.sParamFormat[2]       =
             eventRefObj.sParamFormat[3]       = EVENT_STRING_NULL;
             break;
           }
         }
       }
     }
     break;
   case 3:   // PTHLST
     switch (iObjType)
     {
     case EVENT_DATA_OBJ:
     case EVENT_REF_OBJ:
       {
         switch (iObjType)
         {
         case EVENT_DATA_OBJ:
           {
             eventDataObj.sEventKey       = "PTHLST";
             // 100 is the highest severity of the five events.
             eventDataObj.iSeverity      = 100;
             eventDataObj.iOccurrence    = 1;
             eventDataObj.iActionCode    = EVENT_ACTION_NONE;
             eventDataObj.sActionRoutine = EVENT_STRING_NULL;
             eventDataObj.iIntThreshold  = EVENT_INT_NULL;
             eventDataObj.dFloatThreshold= EVENT_FLOAT_NULL;
             break;
           }
         case EVENT_REF_OBJ:
           {
             eventRefObj.sEventKey              = "PTHLST";
             eventRefObj.sEventFormat           = "~ path lost, uptime was ~";
             // Gives "PTHLST, path lost".
             eventRefObj.sEventCustKey          = eventRefObj.sEventKey + ", " +
                                                  "path lost";
             eventRefObj.iClassType             = EVENT_CLASS_TYPE_INFO;
             eventRefObj.bCustomerCustomizable  = true;
             eventRefObj.sIntThresholdDesc      = EVENT_STRING_NULL;
             eventRefObj.iIntThresholdMin       = EVENT_INT_NULL;
             eventRefObj.iIntThresholdMax       = EVENT_INT_NULL;
             eventRefObj.iIntThresholdSize      = EVENT_INT_NULL;
             eventRefObj.sFloatThresholdDesc    = EVENT_STRING_NULL;
             eventRefObj.dFloatThresholdMin     = EVENT_FLOAT_NULL;
             eventRefObj.dFloatThresholdMax     = EVENT_FLOAT_NULL;
             eventRefObj.dFloatThresholdScale   = EVENT_FLOAT_NULL;
             eventRefObj.dFloatThresholdSize    = EVENT_FLOAT_NULL;
             // The other four events set "Node Summary" as the signalling tab; only this one sets
             // "Any window".
             eventRefObj.sSignalingTab          = "Any window";
             eventRefObj.sThresholdRule         = "The connection between the " +
                                                 "Data Analyzer and the " +
                                                 "Data Collector has been lost.";
             eventRefObj.sThresholdHint         = "Check whether the node failed " +
                                                 "or whether there is a problem " +
                                                 "with the LAN segment to the " +
                                                 "node.  This event occurs when " +
                                                 "the server  no longer receives " +
                                                 "data from the node on which " +
                                                 "data is being collected.";
             // The format above holds two "~" marks. Only slot 0 of the parameter formats gets a
             // label, and slots 1 to 3 are set one at a time to the empty-string marker instead of
             // by a chained assignment.
             eventRefObj.sParamFormat[0]        = "<uptime>";
             eventRefObj.sParamFormat[1]        = EVENT_STRING_NULL;
             eventRefObj.sParamFormat[2]        = EVENT_STRING_NULL;
             eventRefObj.sParamFormat[3]        = EVENT_STRING_NULL;
             break;
           }
         }
       }
     }
     break;
   case 4:   // PVRMIS
     switch (iObjType)
     {
     case EVENT_DATA_OBJ:
     case EVENT_REF_OBJ:
       {
         switch (iObjType)
         {
         case EVENT_DATA_OBJ:
           {
             eventDataObj.sEventKey      = "PVRMIS";
             eventDataObj.iSeverity      = 99;
             eventDataObj.iOccurrence    = 1;
             eventDataObj.iActionCode    = EVENT_ACTION_NONE;
             eventDataObj.sActionRoutine = EVENT_STRING_NULL;
             eventDataObj.iIntThreshold  = EVENT_INT_NULL;
             eventDataObj.dFloatThreshold= EVENT_FLOAT_NULL;
             break;
           }
         case EVENT_REF_OBJ:
           {
             eventRefObj.sEventKey             = "PVRMIS";
             // The four pieces join into one string that ends with the "~" mark, matching the
             // shape of the NODATA format.
             eventRefObj.sEventFormat          = "packet version mismatch, " +
                                                 "unable to collect " +
                                                 "performance data from node " +
                                                 "~";
             eventRefObj.sEventCustKey         = eventRefObj.sEventKey + ", " +
                                                 "packet version mismatch";
             eventRefObj.iClassType            = EVENT_CLASS_TYPE_INFO;
             eventRefObj.bCustomerCustomizable = true;
             eventRefObj.sIntThresholdDesc     = EVENT_STRING_NULL;
             eventRefObj.iIntThresholdMin      = EVENT_INT_NULL;
             eventRefObj.iIntThresholdMax      = EVENT_INT_NULL;
             eventRefObj.iIntThresholdSize     = EVENT_INT_NULL;
             eventRefObj.sFloatThresholdDesc   = EVENT_STRING_NULL;
             eventRefObj.dFloatThresholdMin    = EVENT_FLOAT_NULL;
             eventRefObj.dFloatThresholdMax    = EVENT_FLOAT_NULL;
             eventRefObj.dFloatThresholdScale  = EVENT_FLOAT_NULL;
             eventRefObj.dFloatThresholdSize   = EVENT_FLOAT_NULL;
             eventRefObj.sSignalingTab         = "Node Summary";
             // The product name appears once in this rule and once more in the hint below, both
             // taken from the value given to the constructor.
             eventRefObj.sThresholdRule        = "This version of the " +
                                                 sProductName + " is unable " +
                                                 "to collect " +
                                                 "performance data from the " +
                                                 "node because of a data " +
                                                 "packet version mismatch.";
             eventRefObj.sThresholdHint        = "The version of the " +
                                                 sProductName + " Data " +
                                                 "Collector is more recent " +
                                                 "than the version of the " +
                                                 "Data Analyzer.  To process " +
                                                 "data from the node, upgrade " +
                                                 "the Data Analyzer to " +
                                                 "correspond to the " +
                                                 "version of the Data " +
                                                 "Collector.";
             // As in the other events without parameter labels, all four slots get the same
             // empty-string marker.
             eventRefObj.sParamFormat[0]       =
             eventRefObj.sParamFormat[1]       =
             eventRefObj.sParamFormat[2]       =
             eventRefObj.sParamFormat[3]       = EVENT_STRING_NULL;
             break;
           }
         }
       }
     }
     // The factories pass any int through unchecked, so this switch alone decides which event
     // numbers receive defaults.
     break;

  }
}

}  // end of class NTConfigurationEventData
