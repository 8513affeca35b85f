/*
 * Swing BoxLayout subclass arranging the target's children along the given axis.
 */
package com.evnolia.am.lib.gui.jacket;

import java.awt.Container;

import javax.swing.BoxLayout;

public class AM_BoxLayout extends BoxLayout
{
  public AM_BoxLayout(Container target, int mzOrientation)
  {
    super(target, mzOrientation);
  }
}
