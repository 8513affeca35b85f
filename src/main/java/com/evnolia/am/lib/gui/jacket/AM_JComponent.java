package com.evnolia.am.lib.gui.jacket;

import javax.swing.JComponent;

public class AM_JComponent extends JComponent
{
  
  /** narrow an AM_JComponentTag to the
   * leaf JComponent that is inheriting from it
   * @return the object downcast to a JComponent
   */
  public static JComponent cast(AM_JComponentTag maDerivedJC)
  {
    // Throws ClassCastException if the tag is implemented by something other than a JComponent.
    return (JComponent) maDerivedJC;
  }
  
  static final String HTMLtip = "<html><body bgcolor=#ffffbb><table width=300 border=0 bgcolor=#ffffbb text=#000000>";
  
  /** Make HTML-specific tooltip formatting transparent to the caller 
   *@see setToolTipText()
   */
  public void setHTMLToolTipText(String s)
  {
    
    // The prefix switches Swing to HTML rendering in a 300-pixel-wide table. s is inserted as
    // HTML, so any markup in it is interpreted.
    super.setToolTipText(HTMLtip + s);
  }
  
  /** Return the HTML-specific tooltip formatting prefix.
    */
  public static String getHTMLTipPrefix() { return HTMLtip; }
}
