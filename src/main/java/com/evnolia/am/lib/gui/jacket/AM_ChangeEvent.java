/*
 * Swing change event subclass whose source is the given object.
 */
package com.evnolia.am.lib.gui.jacket;

import javax.swing.event.ChangeEvent;

public class AM_ChangeEvent extends ChangeEvent
{
  public AM_ChangeEvent(Object object)
  {
    super(object);
  }
}
