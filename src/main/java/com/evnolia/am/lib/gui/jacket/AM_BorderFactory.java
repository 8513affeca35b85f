/*
 * Static factory that builds the program's own border types, which implement AM_Border, mostly by
 * constructing the program's wrappers around Swing border classes. Etched borders are delegated
 * straight to Swing's BorderFactory and come back as plain Border. Titled borders take any Swing
 * Border to frame. The private constructor keeps the class from being instantiated.
 */
package com.evnolia.am.lib.gui.jacket;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class AM_BorderFactory
{
  private AM_BorderFactory()
  {
  }

  public static AM_Border createBevelBorder(int type)
  {
    return new AM_BevelBorder(type);
  }

  public static AM_Border createCompoundBorder()
  {
    return new AM_CompoundBorder();
  }

  public static AM_Border createCompoundBorder(AM_Border outsideBorder, AM_Border insideBorder)
  {
    // The outside border is painted at the component's edge and the inside border within its
    // insets.
    return new AM_CompoundBorder(outsideBorder, insideBorder);
  }

  public static AM_Border createEmptyBorder()
  {
    // Zero insets on every side, so the border takes no space.
    return new AM_EmptyBorder(0, 0, 0, 0);
  }

  public static AM_Border createEmptyBorder(int top, int left, int bottom, int right)
  {
    return new AM_EmptyBorder(top, left, bottom, right);
  }

  /**
   * Returns a Swing Border, not an AM_Border, so the result cannot be passed to
   * createCompoundBorder(AM_Border, AM_Border).
   */
  public static Border createEtchedBorder()
  {
    return BorderFactory.createEtchedBorder();
  }

  public static Border createEtchedBorder(Color highlight, Color shadow)
  {
    return BorderFactory.createEtchedBorder(highlight, shadow);
  }

  public static AM_Border createLineBorder(Color color)
  {
    // Defaults to a line one pixel thick.
    return new AM_LineBorder(color, 1);
  }

  public static AM_Border createLineBorder(Color color, int thickness)
  {
    return new AM_LineBorder(color, thickness);
  }

  public static AM_Border createLoweredBevelBorder()
  {
    // Passes Swing's LOWERED bevel constant to the same constructor that createBevelBorder(int)
    // uses, so both give equal results for that type.
    return new AM_BevelBorder(BevelBorder.LOWERED);
  }

  public static AM_Border createRaisedBevelBorder()
  {
    return new AM_BevelBorder(BevelBorder.RAISED);
  }

  /**
   * Any Swing Border is accepted here, including the etched borders this factory returns.
   */
  public static AM_TitledBorder createTitledBorder(Border border)
  {
    return new AM_TitledBorder(border);
  }

  public static AM_TitledBorder createTitledBorder(Border border, String title)
  {
    return new AM_TitledBorder(border, title);
  }

  public static AM_TitledBorder createTitledBorder(Border border, String title, int titleJustification, int titlePosition, Font titleFont)
  {
    return new AM_TitledBorder(border, title, titleJustification, titlePosition, titleFont);
  }

  public static AM_TitledBorder createTitledBorder(Border border, String title, int titleJustification, int titlePosition, Font titleFont, Color titleColor)
  {
    return new AM_TitledBorder(border, title, titleJustification, titlePosition, titleFont, titleColor);
  }
}
