/*
 * List of strings whose preferred size is JList's own, except for the one instance held in
 * kaEnableHacks, which prints its default size and reports a fixed 30x8.
 */
package com.evnolia.am.lib.gui.jacket;

import java.awt.Dimension;

import javax.swing.JList;

public class AM_JList extends JList
{
	public static AM_JList kaEnableHacks = null;

	public AM_JList(String[] list)
   {
      super(list);
   }

	public Dimension getPreferredSize()
	{
      Dimension faDefaultSize = super.getPreferredSize();


      if (this == kaEnableHacks)
      {
         System.out.println("list " + this + ".gPS() =  " + faDefaultSize);
         return new Dimension(30, 8);
      }

      return faDefaultSize;
	}
   
}
