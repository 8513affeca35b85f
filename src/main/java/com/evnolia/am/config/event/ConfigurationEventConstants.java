package com.evnolia.am.config.event;

////CLASS:       ConfigurationEventConstants
////
////DESCRIPTION: This file contains constants for the configuration component.
////
////             This interface defines all Event-specific constants that are used
////             and manipulated by the configuration component. It is
////             implemented by particular types of objects in the Configuration
////             Component.
////
////FUNCTIONS:
////             NONE
////
//// All of these fields are implicitly 'final', so they cannot be modified.

public interface ConfigurationEventConstants
{
// Values for event constants.

   public static final int    EVENT_DATA_OBJ             = 0;
   /**
    * The NULL values mark a field with no value. setEventObj stores them in thresholds that an
    * event type does not use, for example -1 and -1.0 for CFGDON.
    */
   public static final int    EVENT_REF_OBJ              = 1;
   public static final int    EVENT_INT_NULL             = -1;
   public static final double EVENT_FLOAT_NULL           = -1.0;
   public static final String EVENT_STRING_NULL          = "";
   /**
    * 1073741823 is 2^30 - 1.
    */
   public static final int    EVENT_INT_MAX              = 1073741823;
   /**
    * This value is half of Double.MAX_VALUE.
    */
   public static final double EVENT_FLOAT_MAX            = 8.988465674311579E307;
   public static final int    EVENT_PERCENT_MAX          = 1000;

// Values for event actions
//
   public static final int EVENT_ACTION_NONE                   = 0;
   /**
    * Actions are single-bit flags that are ORed into iActionCode. A new action needs the next free
    * power of two, and 0 means no action.
    */
   public static final int EVENT_ACTION_USER                   = 1;
   public static final int EVENT_ACTION_OPCOM                  = 2;
   public static final int EVENT_ACTION_OPENVIEW               = 4;

// Values for event class types
//
   public static final int EVENT_CLASS_TYPE_INFO               = 0;
   public static final int EVENT_CLASS_TYPE_DEVICE             = 1;
   public static final int EVENT_CLASS_TYPE_IO                 = 2;
   public static final int EVENT_CLASS_TYPE_CPU                = 3;
   public static final int EVENT_CLASS_TYPE_MEMORY             = 4;
   public static final int EVENT_CLASS_TYPE_CONTROL            = 5;
   public static final int EVENT_CLASS_TYPE_QUOTA              = 6;
   public static final int EVENT_CLASS_TYPE_CLUSTER            = 7;
   public static final int EVENT_CLASS_TYPE_INTERNAL           = 8;

// Values for event parameters
//
   public static final int EVENT_PARAM_MAX                     = 4;
}
