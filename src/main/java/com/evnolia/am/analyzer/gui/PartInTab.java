/*
 * Static helpers that give analyzer tab panels a common look: margins, padding insets, titled
 * outline groups, row and column box layouts, and a way to center one component. Each make method
 * creates a new AM_JPanel and hands it to the matching apply method, so the apply methods can also
 * restyle a panel that already exists. Insets passed in are copied into new borders field by
 * field, so changing them afterwards does not change the panels. addToCenterWithoutDistortion
 * builds on makeRowBox and makeColumnBox, nesting the child between glue.
 */
package com.evnolia.am.analyzer.gui;

import com.evnolia.am.lib.LockdownThread;
import com.evnolia.am.lib.SterileClass;
import com.evnolia.am.lib.gui.jacket.AM_Border;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_BoxLayout;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_TitledBorder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

public class PartInTab
      extends SterileClass
   {

   //#####################################################################
   // Formal lockdown, to protect against dangerous "friendly" subclassing
   
   static
      {
      LockdownThread.latch(PartInTab.class);
      } 
   
   //#####################################################################
   // Canvas setup parameters

   public static AM_EmptyBorder makeCanvasPanelBorder()
      {
      // Margin around the canvas panel: 15 top, 5 left, 5 bottom, 5 right
      return new AM_EmptyBorder(15, 5, 5, 5);
      }
   
   //#####################################################################
   // Local defaults for presentation details
   
   public static Insets makeStandardGroupInsets()
      { // Pad labels/items away from walls of group box
      // Insets run top, left, bottom, right: 10 pixels above and below and 20 on each side; each
      // call returns a new object, so callers may change it.
      return new Insets(10, 20, 10, 20);
      }
      
   //#####################################################################
   // Group box element for forming outlined panels I can put in tabs
   
   public static AM_JPanel makeOutlineGroup(String maGroupTitle)
      {
      // Uses the standard 10/20 insets as the inner padding.
      return makeOutlineGroup(maGroupTitle, makeStandardGroupInsets());
      }
   
   public static AM_JPanel makeOutlineGroup(String maGroupTitle, Insets maInsideInsets)
      {
      AM_JPanel faGroup = new AM_JPanel();
      applyOutlineGroupAppearance(faGroup, maGroupTitle, maInsideInsets);
      return faGroup;
      }
   
   public static void applyOutlineGroupAppearance(AM_JPanel maRawPanel, String maGroupTitle, Insets maInsideInsets)
      {
      // Default title justification and position
      AM_TitledBorder faTitledBorder =
         AM_BorderFactory.createTitledBorder(
            AM_BorderFactory.createEtchedBorder(), 
            maGroupTitle,
            0,
            0,
            AnalyzerFonts.kaTitleFont);

      // The titled etched line is outermost and the empty border sits inside it, so content is
      // padded away from the line and its title by the given insets.
      AM_Border faOutlineBorder =
         AM_BorderFactory.createCompoundBorder(faTitledBorder,
            AM_BorderFactory.createEmptyBorder(
               maInsideInsets.top, maInsideInsets.left,
               maInsideInsets.bottom, maInsideInsets.right));
     
      maRawPanel.setBorder(faOutlineBorder);
      }
   
   //#####################################################################
   // Misc convenience elements that I often need to stick in tabs

   public static AM_JPanel makeRowBox()
      {
      return makeRowBox(null);
      }
   
   public static AM_JPanel makeRowBox(Insets maSpacer)
      {
      AM_JPanel faRowBox = new AM_JPanel();
      applyRowBoxAppearance(faRowBox, maSpacer);
      return faRowBox;
      }
   
   public static AM_JPanel makeColumnBox()
      {
      return makeColumnBox(null);
      }
   
   public static AM_JPanel makeColumnBox(Insets maSpacer)
      {
      AM_JPanel faColumnBox = new AM_JPanel();
      applyColumnBoxAppearance(faColumnBox, maSpacer);
      return faColumnBox;
      }

   public static void applyRowBoxAppearance(AM_JPanel maRawPanel, Insets maSpacer)
      {
      // X_AXIS places children left to right; a null spacer skips the border, leaving whatever
      // border the panel already has.
      maRawPanel.setLayout(new AM_BoxLayout(maRawPanel, BoxLayout.X_AXIS));
      
      if (null != maSpacer)
         maRawPanel.setBorder(new AM_EmptyBorder(
            maSpacer.top, maSpacer.left, maSpacer.bottom, maSpacer.right));
      }
   
   public static void applyColumnBoxAppearance(AM_JPanel maRawPanel, Insets maSpacer)
      {
      maRawPanel.setLayout(new AM_BoxLayout(maRawPanel, BoxLayout.Y_AXIS));
      // Top alignment keeps columns of different heights flush at the top when they sit side by
      // side in a row box.
      maRawPanel.setAlignmentY(Component.TOP_ALIGNMENT);
      
      if (null != maSpacer)
         maRawPanel.setBorder(new AM_EmptyBorder(
            maSpacer.top, maSpacer.left, maSpacer.bottom, maSpacer.right));
      }
   
   //#####################################################################
   
   public static void addToCenterWithoutDistortion(AM_JPanel maParentP, 
         JComponent maChildC, Insets maCenterBias)
      { 
      // Wrap glue squares around child item in row and column
      AM_JPanel faCenteringRow = PartInTab.makeRowBox();
      // Glue on both sides of the child, in the column and in the row, takes up spare space
      // evenly, so the child stays at its own size in the middle instead of being stretched.
      AM_JPanel faCenteringColumn = PartInTab.makeColumnBox();
     
      // Place child a weeny bit off center, so it will look 
      // right even though it's topped by missing frame title panel
      AM_JPanel faCenterTweak = new AM_JPanel();  
      
      // Bias insets push the child off center: a top of 10 and a bottom of 0 add 10 pixels above
      // the wrapper, so the child ends about 5 pixels below true center.
      if (null != maCenterBias)
         faCenterTweak.setBorder(
            new AM_EmptyBorder(
               maCenterBias.top, maCenterBias.left,
               maCenterBias.bottom, maCenterBias.right));
      else
         faCenterTweak.setBorder(AM_BorderFactory.createEmptyBorder());

      // FlowLayout keeps the child at its preferred size inside the wrapper.
      faCenterTweak.setLayout(new FlowLayout());
      faCenterTweak.add(maChildC); 

      faCenteringColumn.add(Box.createVerticalGlue());
      faCenteringColumn.add(faCenterTweak);
      faCenteringColumn.add(Box.createVerticalGlue());

      faCenteringRow.add(Box.createHorizontalGlue());
      faCenteringRow.add(faCenteringColumn);
      faCenteringRow.add(Box.createHorizontalGlue());

      // The CENTER constraint assumes maParentP uses BorderLayout.
      maParentP.add(faCenteringRow, BorderLayout.CENTER);  	
      }  
   }
