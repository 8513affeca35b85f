package com.evnolia.am.event.bundle;

/**
  *  Base class of the classes that contain premeasured stats
  * for each <code>ResourceAspects</code>.
  */

public class ConditionTally {

}
