/*
 * Static factories for read-only text fields that act as labels and values in analyzer panels.
 * Each field is a RegulatedLineSpace_TextField built with the class-wide line spacing. It has an
 * empty border and a font chosen by its role. Its X alignment matches its text alignment, so items
 * stacked in a column box line up along one edge. The spacing is read only when a field is made,
 * so setDesiredLineSpacing must be called before the factories for it to apply.
 */
package com.evnolia.am.analyzer.gui;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.LockdownThread;
import com.evnolia.am.lib.SterileClass;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

public class ItemInBox
      extends SterileClass
   {  
   /**
    * Height forced on new fields; 0 or less leaves them at their natural height, because
    * RegulatedLineSpace_TextField applies the spacing only when it is positive.
    */
   private static int kzDesiredLineSpacing = 0;
   
   //#####################################################################
   // Formal lockdown, to protect against dangerous "friendly" subclassing
   
   static
      {
      LockdownThread.latch(ItemInBox.class);
      } 
   
   //#####################################################################
   
   public static void setDesiredLineSpacing(int mzDLS)
      {
      // Fields made before this call keep the spacing they were built with.
      kzDesiredLineSpacing = mzDLS;
      }
   
   public static int getDesiredLineSpacing()
      {
      return kzDesiredLineSpacing;
      }
   
   //#####################################################################
   
   public static AM_JTextField makeGiantLabel(String maText)
      { // A very big label
      // The font set after makeLabel replaces the label font; makeBigColoredLabel chains through
      // makeBigLabel in the same way, so it ends with both the big font and the colour.
      AM_JTextField faNewItem = 
         makeLabel(maText);
      faNewItem.setFont(AnalyzerFonts.kaTitleFont);
      return faNewItem;
      }

   public static AM_JTextField makeBigColoredLabel(String maText, Color maForeColor)
      { // A big label, in color!
      AM_JTextField faNewItem = 
         makeBigLabel(maText);
      faNewItem.setForeground(maForeColor);
      return faNewItem;
      }
   
   public static AM_JTextField makeBigLabel(String maText)
      { // A B-I-G label
      AM_JTextField faNewItem = 
         makeLabel(maText);
      faNewItem.setFont(AnalyzerFonts.kaBigLabelFont);
      return faNewItem;
      }
   
   public static AM_JTextField makeLabel(String maText)
      { // Normal descriptor label
      return makeLabel(maText, AM_JTextField.LEFT);
      }
   
   public static AM_JTextField makeLabel(String maText, int mzContentAlign)
      { // Normal descriptor label
 
      float fzItemAlign;
      // Only LEFT and RIGHT are accepted: RIGHT maps to X alignment 1.0 and LEFT to 0.0, and any
      // other value throws an Error before a field is built.
      if (AM_JTextField.RIGHT == mzContentAlign)
         fzItemAlign = 1.00f;
      else if (AM_JTextField.LEFT == mzContentAlign)
         fzItemAlign = 0.00f;
      else
         throw new Error("invalid alignment parameter");
         
      AM_JTextField faNewItem = 
         new RegulatedLineSpace_TextField(null, kzDesiredLineSpacing);
      faNewItem.setAlignmentX(fzItemAlign);
      faNewItem.setHorizontalAlignment(mzContentAlign);
      faNewItem.setFont(AnalyzerFonts.kaLabelFont);
      faNewItem.setText(maText);
      faNewItem.setBorder(AM_BorderFactory.createEmptyBorder());
      faNewItem.setEditable(false);
      return faNewItem;
      }
   
   public static AM_JTextField makeValue(String maText)
      { // Normal statistics display value
      // Values default to RIGHT, so numbers stacked in a column box share a right edge.
      return makeValue(maText, AM_JTextField.RIGHT);
      }
   
   public static AM_JTextField makeValue(String maText, int mzContentAlign)
      { // Normal statistics display value
      
      float fzItemAlign;
      if (AM_JTextField.RIGHT == mzContentAlign)
         fzItemAlign = 1.00f;
      else if (AM_JTextField.LEFT == mzContentAlign)
         fzItemAlign = 0.00f;
      else
         throw new Error("invalid alignment parameter");
         
      AM_JTextField faNewItem = 
         new RegulatedLineSpace_TextField(null, kzDesiredLineSpacing);
         
      faNewItem.setAlignmentX(fzItemAlign);
      faNewItem.setHorizontalAlignment(mzContentAlign);
      faNewItem.setFont(AnalyzerFonts.kaValueFont);
      faNewItem.setText(maText);
      faNewItem.setBorder(AM_BorderFactory.createEmptyBorder());
      faNewItem.setEditable(false);
      return faNewItem;
      }
   
   //#####################################################################
   
   public static void setMinimumValueWidth(AM_JPanel maColumnBox, String maValueMax)
      { 
      // The default X alignment of 1.0 matches the right-aligned fields that makeValue produces.
      setMinimumValueWidth(maColumnBox, maValueMax, 1.00f);
      }
      
   public static void setMinimumValueWidth(AM_JPanel maColumnBox, String maValueMax, float mzAlignX)
      { // Add a strut as wide as the widest expected value
      
      // A throwaway value field supplies the value font and its metrics and is never added to the
      // panel.
      AM_JTextField faValueComp = 
         ItemInBox.makeValue(maValueMax);
      Font faF = faValueComp.getFont();
      FontMetrics faM = faValueComp.getFontMetrics(faF);
      
      if (null != faM)
         {
         // Pixel width of the widest expected value; a zero-height strut this wide keeps the
         // column from shrinking below it, e.g. a sample string 60 pixels wide holds the column at
         // 60 or more.
         int fzMinWidth =
            faM.stringWidth(maValueMax);
            
         Component faNewStrut =
            new AlignedStrut(new Dimension(fzMinWidth, 0), mzAlignX);
         
         maColumnBox.add(faNewStrut);
         }
      else
         {
         // Without metrics no strut is added and the column keeps its natural width; the message
         // prints only when the debug flag is set.
         if (LibParameters.get_EXCEPTION_DEBUG_FLG())
            System.out.println("ItemInBox.setMinimumValueWidth() -- no font metrics");
         }
      }
   
   //#####################################################################
   
   } // end of class ItemInBox
