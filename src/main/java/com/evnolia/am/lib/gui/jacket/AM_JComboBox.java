/*
 * Swing combo box whose constructors take its items as a Vector, an array or a ready model.
 */
package com.evnolia.am.lib.gui.jacket;

import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

public class AM_JComboBox extends JComboBox
{

  // creation
  public AM_JComboBox(Vector items) { super(items); }

  /**
   * Starts with an empty default model.
   */
  public AM_JComboBox() { super(); }

  public AM_JComboBox(ComboBoxModel aModel) { super(aModel); }

  public AM_JComboBox(Object[] items) { super(items); }

}
