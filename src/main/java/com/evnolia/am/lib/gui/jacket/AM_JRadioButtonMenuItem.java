package com.evnolia.am.lib.gui.jacket;

import javax.swing.Icon;
import javax.swing.JRadioButtonMenuItem;

/**
 * Stub base class for radio button menu items under Swing.
 * 
 * @see javax.swing.JRadioButtonMenuItem
 */
public class AM_JRadioButtonMenuItem extends JRadioButtonMenuItem
{
   /**
    * Constructors pass straight to JRadioButtonMenuItem and add no behaviour of their own.
    */
   public AM_JRadioButtonMenuItem()
   {
      super();
   }

   public AM_JRadioButtonMenuItem(Icon icon)
   {
      super(icon);
   }

   public AM_JRadioButtonMenuItem(String text)
   {
      super(text);
   }

   public AM_JRadioButtonMenuItem(String text, Icon icon)
   {
      super(text,icon);
   }

}
