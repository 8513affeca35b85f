/*
 * Blank border reserving the given space on each side, usable wherever an AM_Border is required.
 */
package com.evnolia.am.lib.gui.jacket;

import java.awt.Insets;

import javax.swing.border.EmptyBorder;

public class AM_EmptyBorder extends EmptyBorder implements AM_Border
{
  /**
   * Insets hold top, left, bottom, right, the same order as the int constructor.
   */
  public AM_EmptyBorder(Insets maInsets)
  {
    super(maInsets);
  }

  public AM_EmptyBorder(int mzTop, int mzLeft, int mzBottom, int mzRight)
  {
    super(mzTop, mzLeft, mzBottom, mzRight);
  }
}
