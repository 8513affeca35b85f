/*
 * Popup menu that only forwards an optional label to JPopupMenu.
 */
package com.evnolia.am.lib.gui.jacket;

import javax.swing.JPopupMenu;

public class AM_JPopupMenu extends JPopupMenu
{
  public AM_JPopupMenu(String maLabel)
  {
    super(maLabel);
  }

  public AM_JPopupMenu()
  {
    super();
  }
}
