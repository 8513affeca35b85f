/*
 * Menu that only passes its text and tear-off flag on to JMenu's constructors.
 */
package com.evnolia.am.lib.gui.jacket;

import javax.swing.JMenu;

public class  AM_JMenu  extends JMenu
{
  public AM_JMenu(String maText, boolean mzCanTearoff)
  {
    super(maText,mzCanTearoff);
  }

  public  AM_JMenu(String maText)
  {
    super(maText);
  }


  public  AM_JMenu()
  {
    super();
  }

}
