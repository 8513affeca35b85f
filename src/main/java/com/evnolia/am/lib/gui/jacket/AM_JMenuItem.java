/*
 * Menu item that passes its arguments to JMenuItem; the text-with-icon forms place the text to the
 * right of the icon and centre it vertically, and the handler forms register the given
 * ActionListener.
 */
package com.evnolia.am.lib.gui.jacket;

import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JMenuItem;

public class AM_JMenuItem extends JMenuItem
{
  // relative position constants
  public static final int LEFT = 2;
  public static final int TOP = 1;
  public static final int CENTER = 0;
  public static final int RIGHT = 4;
  public static final int BOTTOM = 3;

   public AM_JMenuItem(Action action)
   {
      super(action);
   }

  public AM_JMenuItem(String maText, AM_ImageIcon maImage)
  {
    super(maText, maImage);
    setVerticalTextPosition(CENTER);
		setHorizontalTextPosition(RIGHT);
  }

  public AM_JMenuItem(String maText, int mzMnemonic)
  {
    super(maText, mzMnemonic);
  }

  public AM_JMenuItem(String maText)
  {
    super(maText);
  }

  public AM_JMenuItem()
  {
    super();
  }

  public  AM_JMenuItem(AM_ImageIcon maImage)
  {
    super(maImage);
  }


  public AM_JMenuItem(String maText, AM_ImageIcon maImage,
						  ActionListener maItemHandler)
  {
    super(maText,maImage);
		addActionListener(maItemHandler);
    setVerticalTextPosition(CENTER);
		setHorizontalTextPosition(RIGHT);
  }

  /**
   * With no icon, the text positions stay at JMenuItem's defaults.
   */
  public AM_JMenuItem(String maText, ActionListener maItemHandler)
	{
    super(maText);
		addActionListener(maItemHandler);
  }
}
