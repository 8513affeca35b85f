/*
 * Subclasses Swing's ButtonGroup without changes, and its constructor only calls the superclass
 * one.
 */
package com.evnolia.am.lib.gui.jacket;

import javax.swing.ButtonGroup;

public class AM_ButtonGroup extends ButtonGroup {

  public AM_ButtonGroup() {

    super();
  }
}
