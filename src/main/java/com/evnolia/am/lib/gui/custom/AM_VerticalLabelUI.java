/*
 * Lays out a label's icon and text as if its width and height were swapped, then rotates the
 * graphics a quarter turn so they read vertically. The preferred size swaps the basic UI's
 * dimensions. paint does the layout in a swapped view rectangle, turns by the rotation field,
 * paints, then restores the transform. The static rectangles are shared by all instances and
 * reused on every paint.
 */
package com.evnolia.am.lib.gui.custom;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

/** Label UI that paints the label rotated by a quarter turn. */
public class AM_VerticalLabelUI extends BasicLabelUI
{
  public final static int CLOCKWISE = 0;
  public final static int COUNTER_CLOCKWISE = 1;
  /*
   * The following "paint" variables are reused to avoid allocating
   * new objects during painting.
   */
  private static Rectangle paintIconR = new Rectangle();
  private static Rectangle paintTextR = new Rectangle();
  private static Rectangle paintViewR = new Rectangle();
  private static Insets    paintViewInsets = new Insets(0, 0, 0, 0);


  static 
  {
    // Puts a counter-clockwise instance into the inherited static labelUI field.
    labelUI = new AM_VerticalLabelUI( COUNTER_CLOCKWISE );
  }


  protected int rotation;

  public AM_VerticalLabelUI(int rotation)
  {
    this.rotation = rotation;
  }

  public Dimension getPreferredSize(JComponent c)
  {
    Dimension dim = super.getPreferredSize( c );
    // A basic size of 80x16 becomes 16x80.
    return new Dimension(dim.height, dim.width);
  }

  public void paint(Graphics g, JComponent c)
  {
    JLabel     label = (JLabel)c;
    String     text = label.getText();
    Icon       icon = label.isEnabled() ?
      label.getIcon() :
      label.getDisabledIcon();

    if ((icon == null) && (text == null)) {
      return;
    }

    FontMetrics fm = g.getFontMetrics();
    paintViewInsets = c.getInsets(paintViewInsets);

    paintViewR.x = paintViewInsets.left;
    paintViewR.y = paintViewInsets.top;
    // The layout runs in unrotated coordinates, so the component's width becomes the view's
    // height.
    paintViewR.height = c.getWidth() - (paintViewInsets.left + paintViewInsets.right);
    paintViewR.width = c.getHeight() - (paintViewInsets.top + paintViewInsets.bottom);
    // The shared rectangles still hold the last paint's results, and layoutCL fills them afresh.
    paintIconR.x = paintIconR.y = paintIconR.width = paintIconR.height = 0;
    paintTextR.x = paintTextR.y = paintTextR.width = paintTextR.height = 0;

    String clippedText = layoutCL(label, fm, text, icon, paintViewR, paintIconR, paintTextR);
    Graphics2D g2 = (Graphics2D)g;


    AffineTransform tr = g2.getTransform();
    if (rotation == CLOCKWISE) {
      g2.rotate(Math.PI / 2);
      // With the translate, layout point (x, y) lands at device (width - y, x).
      g2.translate(0, -c.getWidth());
    } else {
      g2.rotate(- Math.PI / 2);
      // Layout point (x, y) lands at device (y, height - x), so text reads bottom to top.
      g2.translate(-c.getHeight(), 0);
    }

    if (icon != null) {
      icon.paintIcon(c, g, paintIconR.x, paintIconR.y);
    }

    if (text != null) {
      int textX = paintTextR.x;
      // The baseline is the text box top plus ascent.
      int textY = paintTextR.y + fm.getAscent();

      if (label.isEnabled()) {
        paintEnabledText(label, g, clippedText, textX, textY);
      }
      else {
        paintDisabledText(label, g, clippedText, textX, textY);
      }
    }

    // Restores the transform so later painting is unrotated.
    g2.setTransform(tr);

  }//end paint


}
