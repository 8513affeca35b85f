/*
 * Fixed column of five captions (Members In, Members Out, Quorum, QD Votes, Failover ID) placed
 * beside VMSClusterTranValuesRight; caption i takes tooltips[i], the same tooltip as the matching
 * value label, and the box asks for one line of height per caption.
 */
package com.evnolia.am.analyzer.gui.node.clu.upper;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.node.clu.CluTranLabel;
import com.evnolia.am.lib.gui.jacket.AM_Box;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;

/**
 * This class represents the labels associated with the
 * VMSClusterTranValuesRight class.
 *
 */

class VMSClusterTranLabelsRight extends AM_Box
{
   private Font f = null;
   private int numCluTranLabels = 0;
   //--------------------------------------------------------------------------
   /**
    * Constructor for this object.
    */

   public VMSClusterTranLabelsRight(String sToolTipPrefix, String[] tooltips)
   {
      super(1);

      // Entry i is paired with tooltips[i] and the i-th value in VMSClusterTranValuesRight, so a
      // tooltips array shorter than five entries makes the loop throw
      // ArrayIndexOutOfBoundsException.
      String labels[] = { "Members In:",
                          "Members Out:",
                          "Quorum:",
                          "QD Votes:",
                          "Failover ID:"};

      for (int i = 0; i < labels.length; i++)
      {
         CluTranLabel label = new CluTranLabel();
         label.setFont(AnalyzerFonts.kaLabelFont);
         label.setText(labels[i]);
         label.setToolTipText(sToolTipPrefix + tooltips[i]);
         this.add(label);
      }

      // Row count used by getPreferredSize; it always equals five here.
      numCluTranLabels = labels.length;
   }
   //---------------------------------------------------------------------------
   /**
    * Returns the insets for this <tt>VMSClusterTranLabelsRight</tt>.
    *
    * @return  Insets for this <tt>VMSClusterTranLabelsRight</tt>.
    */

   public Insets getInsets()
   {
      return new Insets(0, 5, 0, 5);
   }
   //---------------------------------------------------------------------------
   /**
    * Returns the preferred size of this <tt>VMSClusterTranLabelsRight</tt>.
    *
    * @return  Preferred size of this <tt>VMSClusterTranLabelsRight</tt>.
    */

   public Dimension getPreferredSize()
   {
      FontMetrics fm = getFontMetrics(AnalyzerFonts.kaTreeLabelFont);

      // One line height per caption, e.g. 5 rows at 15 pixels each gives 75 pixels.
      int height = numCluTranLabels * fm.getHeight();
      // Width is measured from a fixed sample string, so it does not change if the caption texts
      // are edited.
      int width = fm.stringWidth("MEMBERSWWOUTWW");

      return new Dimension( width, height);
   }

}
