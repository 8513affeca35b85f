package com.evnolia.am.analyzer.gui;

import com.evnolia.am.lib.gui.jacket.AM_JTextField;

import java.awt.Dimension;
import java.awt.Graphics;

/*
         Override methods to stabilize text display widgets, preventing
         problems that arise from their desire to maintain a proper
         line ascent, etc easily
      */

class RegulatedLineSpace_TextField
   extends AM_JTextField
   {
   /**
    * Zero or less means no override. Any positive value fixes the field height in pixels.
    */
   int zDesiredLineSpacing;
   
   public RegulatedLineSpace_TextField(String maText, int mzDesiredLineSpacing)
      {
      super(maText);
      zDesiredLineSpacing = mzDesiredLineSpacing;
      }
    
   public Dimension getPreferredSize()
      {
      Dimension faNaturalSize = super.getPreferredSize();
      
      if (zDesiredLineSpacing > 0)
         {  
         // Width stays natural and only the height is forced. Both preferred and maximum sizes are
         // overridden so a box layout cannot stretch the field taller.
         return new Dimension(faNaturalSize.width, zDesiredLineSpacing);
         }
      else
         return faNaturalSize;
      }
  
   public Dimension getMaximumSize()
      {
      Dimension faNaturalSize = super.getMaximumSize();
      
      if (zDesiredLineSpacing > 0)
            {
            return new Dimension(faNaturalSize.width, zDesiredLineSpacing);
            }
      else
         return faNaturalSize;
      }         

   public void paint(Graphics maG)
      {
      // Resetting the scroll offset before each paint keeps text wider than the field shown from
      // its start.
      if (this.getScrollOffset() != 0)
         { // Darn you, scroll me not!
         this.setScrollOffset(0);
         }
      
      super.paint(maG);
      }
   }
