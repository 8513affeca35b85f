/*
 * Column of five value labels for the right summary half (members in, members out, quorum, quorum
 * disk votes, failover ID) that listens for content changes. A VMSH_UPDATE notification carrying a
 * VMSClusterTransitionData triggers a locked read of its data object and a rewrite of all five
 * labels; clearValues puts every label back to five spaces. Label i lines up with caption i in
 * VMSClusterTranLabelsRight and reuses its tooltip.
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
 * VMSClusterTranLabelsRight class.
 *
 */

class VMSClusterTranValuesRight extends AM_Box implements ContentListener
{
   private CluTranLabel tMembersIn;
   private CluTranLabel tMembersOut;
   private CluTranLabel tQuorum;
   private CluTranLabel tQDVotes;
   private CluTranLabel tFailoverID;

   /**
    * Static and overwritten by each constructor, so all instances report the height computed from
    * the last tooltips array passed in.
    */
   private static int numCluTranLabels = 0;
   /**
    * Placeholder shown before data arrives and after clearValues for all five fields.
    */
   private final static String spaces5 = "     ";

   private Font f = null;
   //---------------------------------------------------------------------------
   /**
    * Constructor for this object.
    */

   public VMSClusterTranValuesRight(String sToolTipPrefix, String[] tooltips)
   {
      super(1);

   // Stored so getPreferredSize measures with the font the labels are drawn in.
   f = AnalyzerFonts.kaTreeLabelFont;

      // Labels are created in caption order and take tooltips[0..4] in that order, so at least
      // five tooltips are needed.
      this.tMembersIn = new CluTranLabel();
      tMembersIn.setFont(f);
      tMembersIn.setText(spaces5);
      tMembersIn.setToolTipText(sToolTipPrefix + tooltips[0]);
      this.add(tMembersIn);

      this.tMembersOut = new CluTranLabel();
      tMembersOut.setFont(f);
      tMembersOut.setText(spaces5);
      tMembersOut.setToolTipText(sToolTipPrefix + tooltips[1]);
      this.add(tMembersOut);

      this.tQuorum = new CluTranLabel();
      tQuorum.setFont(f);
      tQuorum.setText(spaces5);
      tQuorum.setToolTipText(sToolTipPrefix + tooltips[2]);
      this.add(tQuorum);

      this.tQDVotes = new CluTranLabel();
      tQDVotes.setFont(f);
      tQDVotes.setText(spaces5);
      tQDVotes.setToolTipText(sToolTipPrefix + tooltips[3]);
      this.add(tQDVotes);

      this.tFailoverID = new CluTranLabel();
      tFailoverID.setFont(f);
      tFailoverID.setText(spaces5);
      tFailoverID.setToolTipText(sToolTipPrefix + tooltips[4]);
      this.add(tFailoverID);

      // Height depends on tooltips.length, not on the fixed five labels.
      numCluTranLabels = tooltips.length;
   }
   //---------------------------------------------------------------------------
   /**
    * Clears the values displayed in this box.
    */

   public void clearValues()
   {
      // Every field returns to the same placeholder the constructor set.
      tMembersIn.setText(spaces5);
      tMembersOut.setText(spaces5);
      tQuorum.setText(spaces5);
      tQDVotes.setText(spaces5);
      tFailoverID.setText(spaces5);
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
         // All fields are read under the data object's monitor, giving one snapshot only if the
         // writer also locks that object.
         synchronized(cluTranData)
         {
            VMSClusterTransitionDataObj cluTranDataObj =
                                           cluTranData.getTranDataObj();

            // Uses the two-argument FormatInteger.format with width 8, unlike the width-5 calls in
            // the left column.
            this.tMembersIn.setText(FormatInteger.format(cluTranDataObj.iNodes, 8));
            // Members out is derived, not stored: total node count minus connected nodes, e.g.
            // iNumNodes 4 and iNodes 3 show 1.
            this.tMembersOut.setText(FormatInteger.format(cluTranDataObj.iNumNodes -
                                                          cluTranDataObj.iNodes, 8));
            this.tQuorum.setText(FormatInteger.format(cluTranDataObj.iCluQuorum, 8));
            this.tQDVotes.setText(FormatInteger.format(cluTranDataObj.iQDVotes, 8));
            this.tFailoverID.setText(FormatInteger.format(cluTranDataObj.iID, 8));
         }

      } catch (Exception e)
      {
         // Failures are swallowed; labels set before the failure keep new text and later ones keep
         // old text, with output only when the debug flag is set.
         if (LibParameters.get_EXCEPTION_DEBUG_FLG())
         {
            System.out.println(
                     "VMSClusterTransitionValuesPanel1.updateValuesInEDT() - "+ e);
         }
      }
   }
   //---------------------------------------------------------------------------
   /**
    * Returns the insets for this <tt>VMSClusterTranValuesRight</tt>.
    *
    * @return  Insets for this <tt>VMSClusterTranValuesRight</tt>.
    */

   public Insets getInsets()
   {
      return new Insets(0, 5, 0, 5);
   }
   //---------------------------------------------------------------------------
   /**
    * Returns the preferred size of this <tt>VMSClusterTranValuesRight</tt>.
    *
    * @return  Preferred size of this <tt>VMSClusterTranValuesRight</tt>.
    */

   public Dimension getPreferredSize()
   {
      // get the appropriate FontMetrics based on font
      FontMetrics fm = getFontMetrics(f);

      // One line per row of the shared count, e.g. 5 rows at 15 pixels gives 75.
      int height = numCluTranLabels * fm.getHeight();
      // Width is taken from a fixed sample string measured in the value font.
      int width = fm.stringWidth("WWWW-WWWW-");

      return new Dimension( width, height );
   }
   //---------------------------------------------------------------------------
   /**
    * Handles content change notifications. This will cause the new data from
    * an attached data object to be updated in this
    * <tt>VMSClusterTranValuesRight</tt>.
    *
    * @param mzChangeCode  Int describing the change.
    * @param mvReferences  Array of <tt>Object</tt>s with additional info.
    */

   public void handleContentChange( int mzChangeCode, Object[] mvReferences)
   {
      // Codes other than the two below fall through the switch and are ignored.
      switch ( mzChangeCode )
      {
         case VMSDataHandler.VMSH_UPDATE:

            // Only VMSClusterTransitionData in slot 0 triggers an update; anything else is
            // silently dropped.
            if (mvReferences[0] instanceof VMSClusterTransitionData)
            {
               VMSClusterTransitionData cluTranData =
                                           (VMSClusterTransitionData)mvReferences[0];
               updateValues(cluTranData);
            }

         break;

         case VMSDataHandler.VMSH_ERROR_VALUE:

            // Expects slot 1 to be an Integer and slot 0 non-null; the displayed values are left
            // unchanged on this path.
            Integer errcode = (Integer)mvReferences[1];

            System.out.println("unexpected error - " +
                        mvReferences[0].toString()+
                        " error code = " +
                        errcode.toString());
         break;
      }
   }

}
