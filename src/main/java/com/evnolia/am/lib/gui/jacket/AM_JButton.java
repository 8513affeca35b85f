/*
 * Swing button that can also carry an int ID, stored by setID and read back by getID.
 */
package com.evnolia.am.lib.gui.jacket;

import javax.swing.Action;
import javax.swing.JButton;

public class AM_JButton extends JButton
{
  // state
  private int iID;

  // construction
  public AM_JButton( Action action)
  {
    super(action);
  }
  public AM_JButton( String maTitle)
  {
    super(maTitle);
  }
  /**
   * Image arguments are restricted to this program's icon type.
   */
  public AM_JButton( String maTitle,  AM_ImageIcon maImage)
  {
    super(maTitle, maImage);
  }
  public AM_JButton()
  {
  }
  public AM_JButton( AM_ImageIcon maImage)
  {
    super(maImage);
  }


  public void setID(int mziResourceID)
  {
    iID = mziResourceID;
  }
  public int getID()
  {
    return iID;
  }
}
