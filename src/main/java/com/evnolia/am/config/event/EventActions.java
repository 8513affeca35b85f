/*
 * Gives each action its own bit, so a set of actions can be stored as one int and rebuilt from it.
 */
package com.evnolia.am.config.event;

import java.util.EnumSet;

public enum EventActions
{
  USER                   (0x0001),
  OPCOM                  (0x0002),
  OPENVIEW               (0x0004);

 private final int iMaskValue;

 //constructor
 EventActions(int maskValue)
 {
   iMaskValue = maskValue;
 }

 // other methods
 public static int intValue(EnumSet<EventActions> actions)
 {
     // For {USER, OPENVIEW} the value is 1 | 4 = 5; an empty set gives 0.
     int value=0;
     for (EventActions code : actions)
       value |= code.iMaskValue;
     return value;
 }

 public static EnumSet<EventActions> getActions(String ints)
     throws NumberFormatException
 {
     return getActions( Integer.parseInt(ints));
 }

 public static EnumSet<EventActions> getActions(int value)
 {
   // Bits that match no constant are ignored, so getActions(8) gives an empty set and
   // getActions(5) gives {USER, OPENVIEW}.
   EnumSet<EventActions> actions = EnumSet.noneOf(EventActions.class);
   for (EventActions code: EventActions.values())
     if ((value & code.iMaskValue) != 0)
         actions.add(code);
   return actions;
 }
}
