/*
 * Builds the default settings for one collection type of the VMS data-collection controls, in
 * either of two object forms. Each public factory creates a new object for the given key and
 * passes it to the private setCollectionObj with a kind code. The code is 0 for the data object
 * and 1 for the reference object, and setCollectionObj fills the object with the values chosen by
 * the collection type. Data objects get a collect flag and three intervals scaled by 1000.
 * Reference objects get display flags plus the minimum, maximum, step size and scale of those
 * three intervals, all taken from the constants below. No state is kept between calls beyond those
 * constants, so the factories may be called in any order and each returns its own new object.
 */
package com.evnolia.am.config.datacollection;

import com.evnolia.am.lib.old_task.ExtensionTimer;

/**
 * Makes the initial data for the VMS data collection controls
 **/
public class VMSConfigurationCollectionData  implements VMSConfigurationCollectionConstants {

   /**
    * The limits on the latencies
    */
   final private double MININT = ExtensionTimer.ET_NODE_PRGCODE_PERIOD/1000;
   /**
    * MININT, just above, is the timer constant divided by 1000. The division runs in that
    * constant's own type before the result widens to double, so for an integer constant any
    * remainder is lost. MAXINT is the shared upper limit for every interval slider; the only place
    * that raises it is the no-event interval of type 9, which gets 4 * MAXINT = 4000.
    */
   final private double MAXINT = 1000;
   /**
    * Every interval's step size equals MININT, so changing the timer constant changes both the
    * lowest value and the step of every slider of every type.
    */
   final private double INTSIZ = MININT;	/* Int divsions on slider scale */
   /**
    * All three intervals of every reference object get this scale of 1, and no collection type
    * overrides it.
    */
   final private double INTSCL = 1;		/* Int Scaling factor on sliders */

   /**
    * Multiplier of 1000 applied to each interval count in setCollectionObj; for example 10 *
    * MILLISECOND stores 10000 as a display interval. It is static, unlike the limits above, which
    * each instance computes for itself.
    */
   final private static int MILLISECOND = 1000;

   /**
    * Creates a data object for the given key and fills it with the defaults for iCollectionType
    * through kind code 0. For a type outside 0 to 13 the object comes back as its constructor left
    * it, and this class does not set even its iCollectionType field.
    */
   public VMSConfigurationCollectionDataObj newVMSConfigurationCollectionDataObj (int iCollectionType, String sDataObjKey)
   {
      // The key goes only to the constructor; setCollectionObj neither reads nor changes it.
      VMSConfigurationCollectionDataObj dataObj = new VMSConfigurationCollectionDataObj (sDataObjKey);
      // Kind 0 has to match the object passed here, because setCollectionObj casts to the data
      // class when the kind is 0.
      setCollectionObj (iCollectionType, 0, dataObj);
      return dataObj;
   } // newVMSConfigurationCollectionDataObj

   /**
    * Works like the data factory but builds the reference object and passes kind code 1. The
    * reference object holds the per-type slider limits and the flags for customizing and showing
    * the collect check box.
    */
   public VMSConfigurationCollectionRefObj newVMSConfigurationCollectionRefObj (int iCollectionType, String sDataObjKey)
   {
      VMSConfigurationCollectionRefObj refObj = new VMSConfigurationCollectionRefObj (sDataObjKey);
      // Kind 1 makes setCollectionObj cast to the reference class. Passing 0 here would cast this
      // object to the data class instead and throw ClassCastException.
      setCollectionObj (iCollectionType, 1, refObj);
      return refObj;
   } // newVMSConfigurationCollectionRefObj (int iCollectionType, String sDataObjKey)

//---------------------------------------------------------------------------------------------------------
/**
 * Sets the initial values into the passed configuration collection object
 * (collectionKind 0 = data object, 1 = reference object)
 */
   private void setCollectionObj (int iCollectionType, int collectionKind, Object collectionObj)
   {
      // Both references start null and the cast switch below assigns at most one, so each inner
      // case touches only the object that matches collectionKind. A kind other than 0 or 1 leaves
      // both null. Every inner switch has an empty default, so such a call sets nothing and
      // dereferences neither reference.
      VMSConfigurationCollectionDataObj dataObj = null;
      VMSConfigurationCollectionRefObj  refObj = null;

      // The casts are checked at run time, so an object whose class differs from the one the kind
      // names throws ClassCastException before any field is set. Both callers in this class pass a
      // matching pair.
      switch (collectionKind)
      {
         // Kind 0 selects the data form; refObj stays null, so only the case 0 branches of the
         // inner switches may run.
         case 0:
            dataObj = (VMSConfigurationCollectionDataObj) collectionObj; break;
         case 1:
            refObj = (VMSConfigurationCollectionRefObj) collectionObj; break;
         default:
            break;
      }

      // Each collection type from 0 to 13 has its own case with a data branch and a reference
      // branch, and any other type falls to the outer default. In the reference branches every
      // type is customer-customizable and uses the same MININT, MAXINT, INTSIZ and INTSCL limits;
      // the only difference is the larger no-event maximum of type 9. The check box is hidden only
      // for types 8, 10 and 11.
      switch (iCollectionType)
      {
         // Type 0 is not collected by default and uses intervals of 10, 20 and 60 times 1000, the
         // same set as type 6.
         case 0:
            switch (collectionKind)
            {
               case 0:
                  // Each data branch records the type it was given, so the object carries the
                  // number of the case that filled it.
                  dataObj.iCollectionType = iCollectionType;
                  dataObj.bCollectData = false;
                  // The display, event and no-event intervals are whole ints: 10 * 1000 = 10000,
                  // 20 * 1000 = 20000 and 60 * 1000 = 60000.
                  dataObj.iDisplayInterval = 10 * MILLISECOND;
                  dataObj.iEventInterval = 20 * MILLISECOND;
                  dataObj.iNoEventInterval = 60 * MILLISECOND;
                  break;

               // Every reference branch writes the same block of limits. A new limit field must be
               // added to all fourteen reference branches, or the types will disagree.
               case 1:
                  refObj.iCollectionType = iCollectionType;
                  refObj.bCustomerCustomizable = true;
                  refObj.bShowCollectCheckBox = true;
                  refObj.dDisplayIntervalMin = MININT;
                  refObj.dDisplayIntervalMax = MAXINT;
                  refObj.dDisplayIntervalSize = INTSIZ;
                  refObj.dDisplayIntervalScale = INTSCL;
                  refObj.dEventIntervalMin = MININT;
                  refObj.dEventIntervalMax = MAXINT;
                  refObj.dEventIntervalSize = INTSIZ;
                  refObj.dEventIntervalScale = INTSCL;
                  refObj.dNoEventIntervalMin = MININT;
                  refObj.dNoEventIntervalMax = MAXINT;
                  refObj.dNoEventIntervalSize = INTSIZ;
                  refObj.dNoEventIntervalScale = INTSCL;
                  break;

                default:
                  break;
               }
            // Each outer case ends with its own break. Without it, control would fall into the
            // next type and overwrite the values just set with that type's defaults.
            break;

         // Type 1 is not collected and sets all three intervals to 5 * 1000 = 5000. The collecting
         // types 8 and 11 use the same interval values.
         case 1:
            switch (collectionKind)
            {
               case 0:
                  dataObj.iCollectionType = iCollectionType;
                  dataObj.bCollectData = false;
                  dataObj.iDisplayInterval = 5 * MILLISECOND;
                  dataObj.iEventInterval = 5 * MILLISECOND;
                  dataObj.iNoEventInterval = 5 * MILLISECOND;
                  break;

               case 1:
                  refObj.iCollectionType = iCollectionType;
                  refObj.bCustomerCustomizable = true;
                  refObj.bShowCollectCheckBox = true;
                  refObj.dDisplayIntervalMin = MININT;
                  refObj.dDisplayIntervalMax = MAXINT;
                  refObj.dDisplayIntervalSize = INTSIZ;
                  refObj.dDisplayIntervalScale = INTSCL;
                  refObj.dEventIntervalMin = MININT;
                  refObj.dEventIntervalMax = MAXINT;
                  refObj.dEventIntervalSize = INTSIZ;
                  refObj.dEventIntervalScale = INTSCL;
                  refObj.dNoEventIntervalMin = MININT;
                  refObj.dNoEventIntervalMax = MAXINT;
                  refObj.dNoEventIntervalSize = INTSIZ;
                  refObj.dNoEventIntervalScale = INTSCL;
                  break;

               default:
                  break;
               }
               break;

            // Type 2 is not collected and uses intervals of 5000, 10000 and 30000, matching type
            // 7.
            case 2:
               switch (collectionKind)
               {
                  case 0:
                     dataObj.iCollectionType = iCollectionType;
                     dataObj.bCollectData = false;
                     dataObj.iDisplayInterval = 5 * MILLISECOND;
                     dataObj.iEventInterval = 10 * MILLISECOND;
                     dataObj.iNoEventInterval = 30 * MILLISECOND;
                 break;

                case 1:
                   refObj.iCollectionType = iCollectionType;
                  refObj.bCustomerCustomizable = true;
                  refObj.bShowCollectCheckBox = true;
                  refObj.dDisplayIntervalMin = MININT;
                  refObj.dDisplayIntervalMax = MAXINT;
                  refObj.dDisplayIntervalSize = INTSIZ;
                  refObj.dDisplayIntervalScale = INTSCL;
                  refObj.dEventIntervalMin = MININT;
                  refObj.dEventIntervalMax = MAXINT;
                  refObj.dEventIntervalSize = INTSIZ;
                  refObj.dEventIntervalScale = INTSCL;
                  refObj.dNoEventIntervalMin = MININT;
                  refObj.dNoEventIntervalMax = MAXINT;
                  refObj.dNoEventIntervalSize = INTSIZ;
                  refObj.dNoEventIntervalScale = INTSCL;
                  break;

               default:
                  break;
               }
               break;

            // Types 3 and 4 have identical data defaults, 15000, 15000 and 60000 with collection
            // off, and identical reference limits. A change meant for both must be made in both
            // cases.
            case 3:
               switch (collectionKind)
               {
                  case 0:
                     dataObj.iCollectionType = iCollectionType;
                     dataObj.bCollectData = false;
                     dataObj.iDisplayInterval = 15 * MILLISECOND;
                     dataObj.iEventInterval = 15 * MILLISECOND;
                     dataObj.iNoEventInterval = 60 * MILLISECOND;
                     break;

                  case 1:
                     refObj.iCollectionType = iCollectionType;
                     refObj.bCustomerCustomizable = true;
                     refObj.bShowCollectCheckBox = true;
                     refObj.dDisplayIntervalMin = MININT;
                     refObj.dDisplayIntervalMax = MAXINT;
                     refObj.dDisplayIntervalSize = INTSIZ;
                     refObj.dDisplayIntervalScale = INTSCL;
                     refObj.dEventIntervalMin = MININT;
                     refObj.dEventIntervalMax = MAXINT;
                     refObj.dEventIntervalSize = INTSIZ;
                     refObj.dEventIntervalScale = INTSCL;
                     refObj.dNoEventIntervalMin = MININT;
                     refObj.dNoEventIntervalMax = MAXINT;
                     refObj.dNoEventIntervalSize = INTSIZ;
                     refObj.dNoEventIntervalScale = INTSCL;
                     break;

                  default:
                     break;
               }
               break;

            // Same values as type 3; see that case.
            case 4:
               switch (collectionKind)
               {
                  case 0:
                     dataObj.iCollectionType = iCollectionType;
                     dataObj.bCollectData = false;
                     dataObj.iDisplayInterval = 15 * MILLISECOND;
                     dataObj.iEventInterval = 15 * MILLISECOND;
                     dataObj.iNoEventInterval = 60 * MILLISECOND;
                     break;

                  case 1:
                     refObj.iCollectionType = iCollectionType;
                     refObj.bCustomerCustomizable = true;
                     refObj.bShowCollectCheckBox = true;
                     refObj.dDisplayIntervalMin = MININT;
                     refObj.dDisplayIntervalMax = MAXINT;
                     refObj.dDisplayIntervalSize = INTSIZ;
                     refObj.dDisplayIntervalScale = INTSCL;
                     refObj.dEventIntervalMin = MININT;
                     refObj.dEventIntervalMax = MAXINT;
                     refObj.dEventIntervalSize = INTSIZ;
                     refObj.dEventIntervalScale = INTSCL;
                     refObj.dNoEventIntervalMin = MININT;
                     refObj.dNoEventIntervalMax = MAXINT;
                     refObj.dNoEventIntervalSize = INTSIZ;
                     refObj.dNoEventIntervalScale = INTSCL;
                     break;

                  default:
                     break;
               }
               break;

            // Type 5 is not collected and uses intervals of 10000, 10000 and 30000, a set that no
            // other type shares.
            case 5:
               switch (collectionKind)
               {
                  case 0:
                     dataObj.iCollectionType = iCollectionType;
                     dataObj.bCollectData = false;
                     dataObj.iDisplayInterval = 10 * MILLISECOND;
                     dataObj.iEventInterval = 10 * MILLISECOND;
                     dataObj.iNoEventInterval = 30 * MILLISECOND;
                     break;

                  case 1:
                     refObj.iCollectionType = iCollectionType;
                     refObj.bCustomerCustomizable = true;
                     refObj.bShowCollectCheckBox = true;
                     refObj.dDisplayIntervalMin = MININT;
                     refObj.dDisplayIntervalMax = MAXINT;
                     refObj.dDisplayIntervalSize = INTSIZ;
                     refObj.dDisplayIntervalScale = INTSCL;
                     refObj.dEventIntervalMin = MININT;
                     refObj.dEventIntervalMax = MAXINT;
                     refObj.dEventIntervalSize = INTSIZ;
                     refObj.dEventIntervalScale = INTSCL;
                     refObj.dNoEventIntervalMin = MININT;
                     refObj.dNoEventIntervalMax = MAXINT;
                     refObj.dNoEventIntervalSize = INTSIZ;
                     refObj.dNoEventIntervalScale = INTSCL;
                     break;

                  default:
                     break;
               }
               break;

            // Type 6 repeats the values of type 0: collection off, with intervals of 10000, 20000
            // and 60000.
            case 6:
               switch (collectionKind)
               {
                  case 0:
                     dataObj.iCollectionType = iCollectionType;
                     dataObj.bCollectData = false;
                     dataObj.iDisplayInterval = 10 * MILLISECOND;
                     dataObj.iEventInterval = 20 * MILLISECOND;
                     dataObj.iNoEventInterval = 60 * MILLISECOND;
                     break;

                  case 1:
                     refObj.iCollectionType = iCollectionType;
                     refObj.bCustomerCustomizable = true;
                     refObj.bShowCollectCheckBox = true;
                     refObj.dDisplayIntervalMin = MININT;
                     refObj.dDisplayIntervalMax = MAXINT;
                     refObj.dDisplayIntervalSize = INTSIZ;
                     refObj.dDisplayIntervalScale = INTSCL;
                     refObj.dEventIntervalMin = MININT;
                     refObj.dEventIntervalMax = MAXINT;
                     refObj.dEventIntervalSize = INTSIZ;
                     refObj.dEventIntervalScale = INTSCL;
                     refObj.dNoEventIntervalMin = MININT;
                     refObj.dNoEventIntervalMax = MAXINT;
                     refObj.dNoEventIntervalSize = INTSIZ;
                     refObj.dNoEventIntervalScale = INTSCL;
                     break;

                  default:
                     break;
               }
               break;

            // Type 7 repeats type 2: collection off, with intervals of 5000, 10000 and 30000.
            case 7:
               switch (collectionKind)
               {
                  case 0:
                     dataObj.iCollectionType = iCollectionType;
                     dataObj.bCollectData = false;
                     dataObj.iDisplayInterval = 5 * MILLISECOND;
                     dataObj.iEventInterval = 10 * MILLISECOND;
                     dataObj.iNoEventInterval = 30 * MILLISECOND;
                     break;

                  case 1:
                     refObj.iCollectionType = iCollectionType;
                     refObj.bCustomerCustomizable = true;
                     refObj.bShowCollectCheckBox = true;
                     refObj.dDisplayIntervalMin = MININT;
                     refObj.dDisplayIntervalMax = MAXINT;
                     refObj.dDisplayIntervalSize = INTSIZ;
                     refObj.dDisplayIntervalScale = INTSCL;
                     refObj.dEventIntervalMin = MININT;
                     refObj.dEventIntervalMax = MAXINT;
                     refObj.dEventIntervalSize = INTSIZ;
                     refObj.dEventIntervalScale = INTSCL;
                     refObj.dNoEventIntervalMin = MININT;
                     refObj.dNoEventIntervalMax = MAXINT;
                     refObj.dNoEventIntervalSize = INTSIZ;
                     refObj.dNoEventIntervalScale = INTSCL;
                     break;

                  default:
                     break;
               }
               break;

            // Type 8 is one of the four types collected by default, along with 10, 11 and 13. It
            // uses 5000 for all three intervals, as type 11 does.
            case 8:
               switch (collectionKind)
               {
                  case 0:
                     dataObj.iCollectionType = iCollectionType;
                     dataObj.bCollectData = true;
                     dataObj.iDisplayInterval = 5 * MILLISECOND;
                     dataObj.iEventInterval = 5 * MILLISECOND;
                     dataObj.iNoEventInterval = 5 * MILLISECOND;
                     break;

                  case 1:
                     refObj.iCollectionType = iCollectionType;
                     refObj.bCustomerCustomizable = true;
                     // Here the check box is hidden while collection starts on, the pairing shared
                     // by types 8, 10 and 11. Type 13 also collects but keeps its check box shown.
                     refObj.bShowCollectCheckBox = false;
                     refObj.dDisplayIntervalMin = MININT;
                     refObj.dDisplayIntervalMax = MAXINT;
                     refObj.dDisplayIntervalSize = INTSIZ;
                     refObj.dDisplayIntervalScale = INTSCL;
                     refObj.dEventIntervalMin = MININT;
                     refObj.dEventIntervalMax = MAXINT;
                     refObj.dEventIntervalSize = INTSIZ;
                     refObj.dEventIntervalScale = INTSCL;
                     refObj.dNoEventIntervalMin = MININT;
                     refObj.dNoEventIntervalMax = MAXINT;
                     refObj.dNoEventIntervalSize = INTSIZ;
                     refObj.dNoEventIntervalScale = INTSCL;
                     break;

                  default:
                     break;
               }
               break;

            // Type 9 has the longest data defaults, 30000, 30000 and 60000, with collection off.
            case 9:
               switch (collectionKind)
               {
                  case 0:
                     dataObj.iCollectionType = iCollectionType;
                     dataObj.bCollectData = false;
                     dataObj.iDisplayInterval = 30 * MILLISECOND;
                     dataObj.iEventInterval = 30 * MILLISECOND;
                     dataObj.iNoEventInterval = 60 * MILLISECOND;
                     break;

                  case 1:
                     refObj.iCollectionType = iCollectionType;
                     refObj.bCustomerCustomizable = true;
                     refObj.bShowCollectCheckBox = true;
                     refObj.dDisplayIntervalMin = MININT;
                     refObj.dDisplayIntervalMax = MAXINT;
                     refObj.dDisplayIntervalSize = INTSIZ;
                     refObj.dDisplayIntervalScale = INTSCL;
                     refObj.dEventIntervalMin = MININT;
                     refObj.dEventIntervalMax = MAXINT;
                     refObj.dEventIntervalSize = INTSIZ;
                     refObj.dEventIntervalScale = INTSCL;
                     refObj.dNoEventIntervalMin = MININT;
                     // Only type 9's no-event slider reaches 4 * MAXINT = 4000 instead of 1000.
                     // Its display and event intervals keep the common limits.
                     refObj.dNoEventIntervalMax = 4 * MAXINT;
                     refObj.dNoEventIntervalSize = INTSIZ;
                     refObj.dNoEventIntervalScale = INTSCL;
                     break;

                  default:
                     break;
               }
               break;

            // Type 10 collects by default and uses 5000 for the display and event intervals but
            // 60000 for no-event. Like 8 and 11, it hides its check box.
            case 10:
               switch (collectionKind)
               {
                  case 0:
                     dataObj.iCollectionType = iCollectionType;
                     dataObj.bCollectData = true;
                     dataObj.iDisplayInterval = 5 * MILLISECOND;
                     dataObj.iEventInterval = 5 * MILLISECOND;
                     dataObj.iNoEventInterval = 60 * MILLISECOND;
                     break;

                  case 1:
                     refObj.iCollectionType = iCollectionType;
                     refObj.bCustomerCustomizable = true;
                     refObj.bShowCollectCheckBox = false;
                     refObj.dDisplayIntervalMin = MININT;
                     refObj.dDisplayIntervalMax = MAXINT;
                     refObj.dDisplayIntervalSize = INTSIZ;
                     refObj.dDisplayIntervalScale = INTSCL;
                     refObj.dEventIntervalMin = MININT;
                     refObj.dEventIntervalMax = MAXINT;
                     refObj.dEventIntervalSize = INTSIZ;
                     refObj.dEventIntervalScale = INTSCL;
                     refObj.dNoEventIntervalMin = MININT;
                     refObj.dNoEventIntervalMax = MAXINT;
                     refObj.dNoEventIntervalSize = INTSIZ;
                     refObj.dNoEventIntervalScale = INTSCL;
                     break;

                  default:
                     break;
               }
               break;

            // Type 11 has the same data and reference values as type 8: collection on, every
            // interval 5000, check box hidden.
            case 11:
               switch (collectionKind)
               {
                  case 0:
                     dataObj.iCollectionType = iCollectionType;
                     dataObj.bCollectData = true;
                     dataObj.iDisplayInterval = 5 * MILLISECOND;
                     dataObj.iEventInterval = 5 * MILLISECOND;
                     dataObj.iNoEventInterval = 5 * MILLISECOND;
                     break;

              case 1:
                  refObj.iCollectionType = iCollectionType;
                  refObj.bCustomerCustomizable = true;
                  refObj.bShowCollectCheckBox = false;
                  refObj.dDisplayIntervalMin = MININT;
                  refObj.dDisplayIntervalMax = MAXINT;
                  refObj.dDisplayIntervalSize = INTSIZ;
                  refObj.dDisplayIntervalScale = INTSCL;
                  refObj.dEventIntervalMin = MININT;
                  refObj.dEventIntervalMax = MAXINT;
                  refObj.dEventIntervalSize = INTSIZ;
                  refObj.dEventIntervalScale = INTSCL;
                  refObj.dNoEventIntervalMin = MININT;
                  refObj.dNoEventIntervalMax = MAXINT;
                  refObj.dNoEventIntervalSize = INTSIZ;
                  refObj.dNoEventIntervalScale = INTSCL;
                  break;

               default:
                  break;
                }
                break;

            // Type 12 sets all three intervals to 0 with collection off, and it is the only type
            // whose data intervals are not a positive multiple of 1000. Its reference limits stay
            // the common ones, so the zero defaults sit below the slider minimum whenever MININT
            // is positive.
            case 12:
               switch (collectionKind)
               {
                  case 0:
                     dataObj.iCollectionType = iCollectionType;
                     dataObj.bCollectData = false;
                     dataObj.iDisplayInterval = 0;
                     dataObj.iEventInterval = 0;
                     dataObj.iNoEventInterval = 0;
                     break;

                  case 1:
                     refObj.iCollectionType = iCollectionType;
                     refObj.bCustomerCustomizable = true;
                     refObj.bShowCollectCheckBox = true;
                     refObj.dDisplayIntervalMin = MININT;
                     refObj.dDisplayIntervalMax = MAXINT;
                     refObj.dDisplayIntervalSize = INTSIZ;
                     refObj.dDisplayIntervalScale = INTSCL;
                     refObj.dEventIntervalMin = MININT;
                     refObj.dEventIntervalMax = MAXINT;
                     refObj.dEventIntervalSize = INTSIZ;
                     refObj.dEventIntervalScale = INTSCL;
                     refObj.dNoEventIntervalMin = MININT;
                     refObj.dNoEventIntervalMax = MAXINT;
                     refObj.dNoEventIntervalSize = INTSIZ;
                     refObj.dNoEventIntervalScale = INTSCL;
                     break;

                    default:
                     break;
                }
                break;

            // Type 13 collects by default with 20000 for all three intervals. Unlike the other
            // collecting types, it keeps the check box shown.
            case 13:
               switch (collectionKind)
               {
                  case 0:
                     dataObj.iCollectionType = iCollectionType;
                     dataObj.bCollectData = true;
                     dataObj.iDisplayInterval = 20 * MILLISECOND;
                     dataObj.iEventInterval = 20 * MILLISECOND;
                     dataObj.iNoEventInterval = 20 * MILLISECOND;
                     break;

                  case 1:
                     refObj.iCollectionType = iCollectionType;
                     refObj.bCustomerCustomizable = true;
                     refObj.bShowCollectCheckBox = true;
                     refObj.dDisplayIntervalMin = MININT;
                     refObj.dDisplayIntervalMax = MAXINT;
                     refObj.dDisplayIntervalSize = INTSIZ;
                     refObj.dDisplayIntervalScale = INTSCL;
                     refObj.dEventIntervalMin = MININT;
                     refObj.dEventIntervalMax = MAXINT;
                     refObj.dEventIntervalSize = INTSIZ;
                     refObj.dEventIntervalScale = INTSCL;
                     refObj.dNoEventIntervalMin = MININT;
                     refObj.dNoEventIntervalMax = MAXINT;
                     refObj.dNoEventIntervalSize = INTSIZ;
                     refObj.dNoEventIntervalScale = INTSCL;
                     break;

                  default:
                     break;
               }
               break;

            // An unknown type sets nothing, so the returned object holds only what its constructor
            // set, and this method gives it no collection type.
            default:
               break;

         } // switch (iCollectionType)

   } // setCollectionObj
} // VMSConfigurationCollectionData
