package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.node.clu.CluTranLabel;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;

import java.awt.Color;
import java.awt.Font;

/**
 * use like AM_JLabel, but nothing but a label!
 * <br>
 * These are used for message rows in the tree.
 *
 */
class TreeRowAsLabel
  extends TreeRowAs
{



  //========================= requirements of specific concretes

  
  protected boolean rowIsDetail()
  {
    // Message rows are never detail rows.
    return false;
  }

  /**
   * One font for all message rows, independent of the model's tree font.
   */
  private static final Font treeFont = AnalyzerFonts.kaTreeLabelFont;

  //========================= ctors

  public TreeRowAsLabel()
  {
  }


  /**
    * opaque label with the given background.
    *
   */
  public TreeRowAsLabel(
      String msInertText,  // as in, won't be inserting numbers in it
      Color maForegroundColor,
      Color maNormalTextBackground
  )
  {
    // Rows built without a model leave model null. zRowIsViable keeps its default of false.
    label = new CluTranLabel(msInertText);
    label.setFont(treeFont);
    // Without opaque, Swing does not paint the background set below.
    label.setOpaque( true );
    label.setForeground( maForegroundColor);
    label.setBackground( maNormalTextBackground);
    // Rows without an icon clear it explicitly.
    label.setIcon(null);
  }

  
  
  /**
    * label with an icon.
    *
   */
  public TreeRowAsLabel(
      String msInertText,  // as in, won't be inserting numbers in it
      Color maForegroundColor,
      AM_ImageIcon maIcon
  )
  {
    label = new CluTranLabel(msInertText);
    label.setFont(treeFont);
    label.setForeground( maForegroundColor);
    label.setIcon(maIcon);
  }


  /**
    * label whose tool tip is its text.
    *
   */
  public TreeRowAsLabel(
      String msInertText,  // as in, won't be inserting numbers in it
      Color maForegroundColor
   )
  {
    label = new CluTranLabel(msInertText);
    label.setFont(treeFont);
    label.setForeground( maForegroundColor);
    label.setIcon(null);
    // The tip repeats the text, so text cut off in the tree can still be read.
    label.setToolTipText(msInertText);
  }

  /**
   * label that knows its model.
   *
   */
  public TreeRowAsLabel(
      VMSClusterTreeModel maModel,
      String msInertText,  // as in, won't be inserting numbers in it
      Color maForegroundColor
  )
  {
    // Keeps the model for methods that need it.
    super(maModel);

    label = new CluTranLabel(msInertText);
    label.setFont(treeFont);
    label.setForeground( maForegroundColor);
    label.setIcon(null);
  }
  
  /**
    * label with an icon that knows its model.
    *
    */
  public TreeRowAsLabel(
      VMSClusterTreeModel maModel,
      String msInertText,  // as in, won't be inserting numbers in it
      Color maForegroundColor,
      AM_ImageIcon maIcon
  )
  {
    super(maModel);

    label = new CluTranLabel(msInertText);
    label.setFont(treeFont);
    label.setForeground( maForegroundColor);
    label.setIcon(maIcon);
  }


} // class TreeRowAsLabel
