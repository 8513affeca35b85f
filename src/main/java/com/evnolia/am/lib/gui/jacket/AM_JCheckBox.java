/*
 * Swing check box with constructors mirroring JCheckBox and a setChecked method that simply
 * selects or clears the box.
 */
package com.evnolia.am.lib.gui.jacket;

import javax.swing.Icon;
import javax.swing.JCheckBox;

public class AM_JCheckBox extends JCheckBox
{

  // creation
  public AM_JCheckBox(String s, boolean b) { super(s, b); }

  public AM_JCheckBox(String s, Icon i) { super(s, i); }

  /**
   * selected sets whether the box starts checked.
   */
  public AM_JCheckBox(String text, Icon icon, boolean selected) { super(text, icon, selected); }

  public AM_JCheckBox(String s) { super(s); }

  public AM_JCheckBox() { super(); }

  public AM_JCheckBox(Icon i) { super(i); }

  /**
   * instance is the icon shown; selected sets the starting check state.
   */
  public AM_JCheckBox(Icon instance, boolean selected) { super(instance, selected); }


  // manipulation
  public void setChecked(boolean state) { setSelected(state); }

}
