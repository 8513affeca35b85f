/*
 * Column of five value labels for the left summary half (formed time, last transition time, votes,
 * expected votes, failover step) that listens for content changes. When a VMSH_UPDATE notification
 * carries a VMSClusterTransitionData, the values are read from its data object under that object's
 * lock and written into the labels; clearValues puts back the placeholders set in the constructor.
 * Label i here lines up with caption i in VMSClusterTranLabelsLeft and reuses the same tooltip.
 */
package com.evnolia.am.analyzer.gui.node.clu.upper;

import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.node.clu.CluTranLabel;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.clu.VMSClusterTransitionDataObj;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.gui.jacket.AM_Box;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.old_data.vms.clu.VMSClusterTransitionData;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;

/**
 * This class represents the values associated with the
 * VMSClusterTranLabelsLeft class.
 *
 */

class VMSClusterTranValuesLeft extends AM_Box implements ContentListener
{
   private CluTranLabel tFormed;
   private CluTranLabel tLastTrans;
   private CluTranLabel tVotes;
   private CluTranLabel tExpectedVotes;
   private CluTranLabel tFailoverStep;

   /**
    * Static, so every instance shares it and the most recently constructed instance's
    * tooltips.length decides the height all of them report.
    */
   private static int numCluTranLabels = 0;

   /**
    * Placeholder for the three numeric fields; its five characters match the width argument 5
    * passed to FormatInteger in updateValues.
    */
   private final static String spaces5 = "     ";
   /**
    * Placeholder for the two date-time fields until data arrives or after clearValues.
    */
   private final static String noData17 = "(no data)        ";

   private Font f = null;
   //---------------------------------------------------------------------------
   /**
    * Constructor for this object.
    */

   public VMSClusterTranValuesLeft(String sToolTipPrefix, String[] tooltips)
   {
      super(1);

      // The same font is used later by getPreferredSize, so measured and drawn text agree.
      f = AnalyzerFonts.kaTreeLabelFont;

      // Labels are added in the same order as the captions, and tooltips[0..4] follow that order,
      // so tooltips needs at least five entries.
      this.tFormed = new CluTranLabel();
      tFormed.setFont(f);
      tFormed.setText(noData17);
      tFormed.setToolTipText(sToolTipPrefix + tooltips[0]);
      this.add(tFormed);

      this.tLastTrans = new CluTranLabel();
      tLastTrans.setFont(f);
      tLastTrans.setText(noData17);
      tLastTrans.setToolTipText(sToolTipPrefix + tooltips[1]);
      this.add(tLastTrans);

      this.tVotes = new CluTranLabel();
      tVotes.setFont(f);
      tVotes.setText(spaces5);
      tVotes.setToolTipText(sToolTipPrefix + tooltips[2]);
      this.add(tVotes);

      this.tExpectedVotes = new CluTranLabel();
      tExpectedVotes.setFont(f);
      tExpectedVotes.setText(spaces5);
      tExpectedVotes.setToolTipText(sToolTipPrefix + tooltips[3]);
      this.add(tExpectedVotes);

      this.tFailoverStep = new CluTranLabel();
      tFailoverStep.setFont(f);
      tFailoverStep.setText(spaces5);
      tFailoverStep.setToolTipText(sToolTipPrefix + tooltips[4]);
      this.add(tFailoverStep);

      // Row count comes from tooltips.length, not from the five labels; a longer array makes the
      // reported height taller than the content.
      numCluTranLabels = tooltips.length;
   }
   //---------------------------------------------------------------------------
   /**
    * Clears the values displayed in this box.
    */

   public void clearValues()
   {
      // Restores exactly the constructor's placeholders, so a cleared box looks like a new one.
      tFormed.setText(noData17);
      tLastTrans.setText(noData17);
      tVotes.setText(spaces5);
      tExpectedVotes.setText(spaces5);
      tFailoverStep.setText(spaces5);
   }
   //---------------------------------------------------------------------------
   /**
    * Updates values in the GUI.
    *
    * @param cluTranData  The <tt>VMSClusterTransitionData</tt> to use
    *                     for the update.
    */

   private final void updateValues(final VMSClusterTransitionData cluTranData)
   {
      try
      {
         // The data object's monitor is held while all five fields are read, so they form one
         // consistent snapshot only if the writer locks the same object.
         synchronized(cluTranData)
         {
            VMSClusterTransitionDataObj cluTranDataObj =
                                           cluTranData.getTranDataObj();

            // Both times are rendered by the data object's own formatter from its raw lFTime and
            // lTransTime fields.
            this.tFormed.setText(cluTranDataObj.formatClusterDateTime(cluTranDataObj.lFTime));
            this.tLastTrans.setText(cluTranDataObj.formatClusterDateTime(cluTranDataObj.lTransTime));
            // Counts are padded to width 5 with spaces, the same width as the spaces5 placeholder.
            this.tVotes.setText(FormatInteger.format(cluTranDataObj.iTVotes, 5, ' '));
            this.tExpectedVotes.setText( FormatInteger.format(cluTranDataObj.iCluEVotes, 5, ' '));
            this.tFailoverStep.setText(FormatInteger.format(cluTranDataObj.iStep, 5, ' '));
         }

      } catch (Exception e)
      {
         // Any failure, such as a null data object, is swallowed; labels already set keep their
         // new text, the rest keep the old, and nothing is printed unless the debug flag is on.
         if (LibParameters.get_EXCEPTION_DEBUG_FLG())
         {
            System.out.println(
                     "VMSClusterTransitionValuesPanel.updateValues() - "+ e);
         }
      }
   }
   //---------------------------------------------------------------------------
   /**
    * Returns the insets for this <tt>VMSClusterTranValuesLeft</tt>.
    *
    * @return  Insets for this <tt>VMSClusterTranValuesLeft</tt>.
    */

   public Insets getInsets()
   {
      return new Insets(0, 5, 0, 5);
   }
   //---------------------------------------------------------------------------
   /**
    * Returns the preferred size of this <tt>VMSClusterTranValuesLeft</tt>.
    *
    * @return  Preferred size of this <tt>VMSClusterTranValuesLeft</tt>.
    */

   public Dimension getPreferredSize()
   {
      // get the appropriate FontMetrics based on font
      FontMetrics fm = getFontMetrics(f);

      // Height is the shared row count times line height, e.g. 5 rows of 15 pixels gives 75.
      int height = numCluTranLabels * fm.getHeight();
      // Width of a sample wider than noData17, leaving room past the placeholder for a formatted
      // date-time.
      int width = fm.stringWidth("(no data)             ");

      return new Dimension( width, height);
   }
   //---------------------------------------------------------------------------
   /**
    * Handles content change notifications. This will cause the new data from
    * an attached data object to be updated in this
    * <tt>VMSClusterTranValuesLeft</tt>.
    *
    * @param mzChangeCode  Int describing the change.
    * @param mvReferences  Array of <tt>Object</tt>s with additional info.
    */

   public void handleContentChange( int mzChangeCode, Object[] mvReferences)
   {
      // Only two change codes are handled; any other code is ignored.
      switch ( mzChangeCode )
      {
         case VMSDataHandler.VMSH_UPDATE:

            // Updates carrying another kind of object in slot 0 are ignored, leaving the labels as
            // they were.
            if (mvReferences[0] instanceof VMSClusterTransitionData)
            {
               VMSClusterTransitionData cluTranData =
                                          (VMSClusterTransitionData)mvReferences[0];
               updateValues(cluTranData);
            }

         break;

         case VMSDataHandler.VMSH_ERROR_VALUE:

            // Expects slot 1 to hold an Integer error code and slot 0 a non-null description; the
            // labels are not changed on this path.
            Integer errcode = (Integer)mvReferences[1];

            System.out.println("unexpected error - " +
                        mvReferences[0].toString() +
                        " error code = " +
                        errcode.toString());
         break;
      }
   }

}
