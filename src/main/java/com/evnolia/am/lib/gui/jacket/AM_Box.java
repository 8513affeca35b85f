/*
 * Swing Box subclass taking a BoxLayout axis constant as orientation.
 */
package com.evnolia.am.lib.gui.jacket;

import javax.swing.Box;

public class AM_Box extends Box
{
  public AM_Box(int orientation)
  {
    super(orientation);
  }
}
