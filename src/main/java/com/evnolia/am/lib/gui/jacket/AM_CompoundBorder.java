/*
 * Package-private compound border that joins two AM_Border instances and is itself an AM_Border.
 */
package com.evnolia.am.lib.gui.jacket;

import javax.swing.border.CompoundBorder;

class AM_CompoundBorder extends CompoundBorder implements AM_Border
{
  public AM_CompoundBorder()
  {
    // Both inner borders stay null, so this border draws nothing.
    super();
  }

  public AM_CompoundBorder(AM_Border maOutsideB, AM_Border maInsideB)
  {
    super(maOutsideB, maInsideB);
  }
}
