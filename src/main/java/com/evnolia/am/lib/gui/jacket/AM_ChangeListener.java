package com.evnolia.am.lib.gui.jacket;

import javax.swing.event.ChangeListener;

public interface AM_ChangeListener extends ChangeListener {

/**
*  Call-back to inform of a state change.
*/
  public void AM_StateChanged(AM_ChangeEvent theEvent);
}
