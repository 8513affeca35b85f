/*
 * Maintains one tree row that summarises a LAN virtual circuit. updateVCSumLANnode takes an is/was
 * sample pair. On the first non-null sample it formats every field into a padded string, and on
 * later samples it reformats only the fields whose value differs from the previous sample. The
 * cached strings are joined into the row label and also laid out as an HTML tooltip table. When
 * the first sample has a nonzero hint, a channel branch is inserted as child 0; expanding or
 * collapsing the row then starts or stops that branch and resumes or suspends child data
 * collection. Right-click builds a popup menu, and a left double-click passes the stored mouse
 * event to the model.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.fix.VMSFixLanVCInfo;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.IIsWasSave;
import com.evnolia.am.data.vms.clu.hw.IVCSumLANData;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JPopupMenu;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.lib.util.FormatDecimal;
import com.evnolia.am.lib.util.FormatInteger;
import com.evnolia.am.old_data.vms.clu.hw.VCSumLANData;
import com.evnolia.am.old_data.vms.clu.hw.VMSNISCAData;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Tree row showing the summary of a LAN virtual circuit.
 */
public class VCSumLANTreeNode extends TreeRowAsData implements AnalyzerConstants, IProgramController, ITreeEvent, ITreeMouseEvent, IDataConstants {

  //-----------------------------------------------------------------------------
  //--
  //--               Instance Variable Definitions
  //--
  //-----------------------------------------------------------------------------
  private boolean bPrgStarted = false;

  /**
   * Always reports this row to the base class as a detail row.
   */
  protected boolean rowIsDetail() {
      return true;
  }

  /**
   * Hint taken from the first non-null sample only; a nonzero value adds the channel branch and
   * enables the Channel Summary and Fix menu items.
   */
  private int  iVcHint;
  /**
   * Cleared by the first non-null sample, so the full string build and the channel branch insert
   * happen at most once per row.
   */
  private boolean bFirstTime = true;

  /** Strings required to paint this row - created once, then updated as needed */
  private String sState;
  /**
   * Each numeric string is padded to a fixed width by its formatter, so the label columns line up
   * without separators.
   */
  private String sTotalErrors;
  /**
   * Holds the padded count, or an infinity text when the ratio is the sentinel -1.
   */
  private String sReXmtRatio;
  private String sHTMLReXmtRatio; // used for html tooltip
  private String sOpenChans;
  private String sECSChans;
  private String sPktSize;
  private String sECSPriority;
  /**
   * Expected delay divided by ten with one decimal, for example 1234 becomes 123.4; the tooltip
   * labels it in microseconds.
   */
  private String sReXmtTmo;
  private String sXmtWindowCur;
  private String sXmtWindowMax;
  private String sOptions;
  private String sXmtMsg;
  private String sRcvMsg;
  private String sTimeOpened;
  private String sTimeClosed;

  /**
   * Latest non-null current sample, later handed to the fix dialog.
   */
  private IVCSumLANData vc;

  //-----------------------------------------------------------------------------
  //--
  //--                             Constructor Methods
  //--
  //-----------------------------------------------------------------------------
  public static void appendVCSumLANBranch(VMSClusterTreeModel model, TreeRowAsData node, int index) {
      // The title row is inserted at the given index, and a placeholder message row becomes its
      // only child until data arrives.
      VCSumLANBranchTitle vcSum = new VCSumLANBranchTitle(model);
      model.insertNodeInto(vcSum, node, index);
      model.insertNodeInto( new VCMessageRow("Please Wait ... Retrieving LAN Virtual Circuit Data "), vcSum, 0 );
  }

  /**
   * Starts black, with an empty label and no icon or tooltip, until the first update fills them.
   */
  public VCSumLANTreeNode(VMSClusterTreeModel model) {
      super(model, Color.black);
      label.setText("");
      label.setIcon(null);
      label.setToolTipText("");
  }

  //-----------------------------------------------------------------------------
  //--
  //--                        Action Handling Routines
  //--
  //-----------------------------------------------------------------------------
  public void updateVCSumLANnode( Object[] o) {
      // Only the first array element is examined; any other type is ignored, with no node-changed
      // event.
      Object obj = o[0];
      if ( obj instanceof VCSumLANData || obj instanceof VMSNISCAData ) {
          super.updated();

          // Both accepted data classes are read as an is/was pair: getIs is the current sample and
          // getWas is the previous one.
          IIsWasSave node = (IIsWasSave)obj;

          IVCSumLANData vc = (IVCSumLANData)node.getIs();
          IVCSumLANData vc2 = (IVCSumLANData)node.getWas();

          // With no current sample the cached text stays as it is, but the foreground is still
          // reset and the change is still reported.
          if ( vc != null ) {
              this.vc = vc;

              if ( bFirstTime ) {
                  bFirstTime = false;
                  this.iVcHint = vc.getHint();
                  createInitialStrings( vc );

                  // The channel branch goes in at child 0, which is the position doTreeChange
                  // inspects.
                  if(this.iVcHint != 0) {
                      ChannelTreeNode.appendChannelBranch(model, this, 0);
                  }
              }
              else {
                  // updateStrings reads every getter of vc2, so a previous sample is expected on
                  // every update after the first.
                  updateStrings( vc, vc2 );
              }
              // A zero buffer size blanks both label and tooltip, even though the cached strings
              // were refreshed above.
              if (vc.getBufferSize() == 0) {
                  label.setText(null);
                  label.setToolTipText(null);
              }
              else {
                  label.setText(createVCSumString());
                  label.setToolTipText(createVCSumTooltip());
              }

          }
          label.setForeground(Color.black);
          model.nodeChanged(this);
      }
  }

  private void createInitialStrings(IVCSumLANData vc) {
      // initialize all strings, even if value doesn't make sense, in case it changes later

      this.sState = vc.getStatus();

      // The widths chosen here fix the column layout; the same widths are repeated in
      // updateStrings and must stay in step with it.
      this.sTotalErrors = FormatInteger.format( vc.getTotalsErrors(),10);
      // -1 marks an infinite ratio; bIsVMS selects between the word and the infinity symbol, and
      // both are ten characters wide.
      this.sReXmtRatio = vc.getReXmtRatio() == -1 ?
              bIsVMS ? "  infinite" : "        \u221E" :
              FormatInteger.format( vc.getReXmtRatio(),10);

      // The tooltip uses sHTMLinifinty for -1; otherwise it shares the padded label text.
      this.sHTMLReXmtRatio = vc.getReXmtRatio() == -1 ?
              sHTMLinifinty : sReXmtRatio;
      this.sOpenChans = FormatInteger.format( vc.getChannelCnt(), 5);

      // -1 means not applicable; "  n/a" is five characters, matching the numeric width of 5.
      if ( vc.getECSChans() == -1) {
          this.sECSChans = "  n/a" ;
      }
      else {
          this.sECSChans = FormatInteger.format( vc.getECSChans(), 5);
      }

      // -128 is this field's not-applicable sentinel; "    n/a" is seven characters, matching the
      // width of 7.
      if ( vc.getECSPriority() == -128) {
          this.sECSPriority = "    n/a" ;
      }
      else {
          this.sECSPriority = FormatInteger.format( vc.getECSPriority(), 7);
      }

      this.sPktSize = FormatInteger.format( vc.getBufferSize() , 7);

      this.sReXmtTmo = FormatDecimal.format( vc.getExpectedDelay() / 10d, 9, 1);

      this.sXmtWindowCur = FormatInteger.format( vc.getPipeQuota() , 6);

      this.sXmtWindowMax = FormatInteger.format( vc.getMaxPipeQuota(), 6);

      this.sOptions = vc.getOptions();

      this.sXmtMsg = FormatInteger.format( vc.getXMTMsg() , 11);

      this.sRcvMsg = FormatInteger.format( vc.getRCVMsg() , 11);

      // -1 means no time; the n/a text is padded to 20 characters.
      if ( vc.getTimeOpened() == -1) {
          this.sTimeOpened = "       n/a          " ;
      }
      else {
          this.sTimeOpened = FormatDateTime.formatEpochValueForLAN(vc.getTimeOpened());
      }

      if ( vc.getTimeClosed() == -1) {
          this.sTimeClosed = "       n/a          " ;
      }
      else {
          this.sTimeClosed = FormatDateTime.formatEpochValueForLAN(vc.getTimeClosed());
      }
  }


  /** update the object's attributes */
  private void updateStrings(IVCSumLANData vc, IVCSumLANData vc2) {

      // State and options are always replaced; every other field is reformatted only when it
      // differs from the previous sample, so unchanged fields keep their cached text.
      this.sState = vc.getStatus();

      if ( vc.getTotalsErrors() != vc2.getTotalsErrors()) {
          this.sTotalErrors = FormatInteger.format( vc.getTotalsErrors(),10);
      }

      // Both ratio strings are recomputed together so the label and the tooltip always agree.
      if ( vc.getReXmtRatio() != vc2.getReXmtRatio()) {
          this.sReXmtRatio = vc.getReXmtRatio() == -1 ?
                  bIsVMS ? "  infinite" : "        \u221E":
                  FormatInteger.format( vc.getReXmtRatio(),10);

          this.sHTMLReXmtRatio = vc.getReXmtRatio() == -1 ?
          sHTMLinifinty : sReXmtRatio;
      }

      if ( vc.getChannelCnt() != vc2.getChannelCnt()) {
          this.sOpenChans = FormatInteger.format( vc.getChannelCnt(), 5);
      }

      if ( vc.getECSChans() != vc2.getECSChans()) {
           // Uses the same -1 sentinel and width as createInitialStrings.
           this.sECSChans = vc.getECSChans() == -1 ? "  n/a" : FormatInteger.format( vc.getECSChans(), 5);
      }

      if ( vc.getECSPriority() != vc2.getECSPriority()) {
          this.sECSPriority = vc.getECSPriority() == -128 ? "    n/a" : FormatInteger.format( vc.getECSPriority(), 7);
      }

      if ( vc.getBufferSize() != vc2.getBufferSize()) {
          this.sPktSize = FormatInteger.format( vc.getBufferSize() , 7);
      }

      if ( vc.getExpectedDelay() != vc2.getExpectedDelay()) {
          this.sReXmtTmo = FormatDecimal.format( vc.getExpectedDelay() / 10d, 9, 1);
      }

      if ( vc.getPipeQuota() != vc2.getPipeQuota()) {
           this.sXmtWindowCur = FormatInteger.format( vc.getPipeQuota() , 6);
      }

      if ( vc.getMaxPipeQuota() != vc2.getMaxPipeQuota()) {
           this.sXmtWindowMax = FormatInteger.format( vc.getMaxPipeQuota(), 6);
      }

      this.sOptions = vc.getOptions();

      if ( vc.getXMTMsg() != vc2.getXMTMsg()) {
           this.sXmtMsg = FormatInteger.format( vc.getXMTMsg() , 11);
      }

      if ( vc.getRCVMsg() != vc2.getRCVMsg()) {
           this.sRcvMsg = FormatInteger.format( vc.getRCVMsg() , 11);
      }

      if ( vc.getTimeOpened() != vc2.getTimeOpened()) {
           this.sTimeOpened = vc.getTimeOpened() == -1 ? "       n/a          " : FormatDateTime.formatEpochValueForLAN(vc.getTimeOpened());
      }

      if ( vc.getTimeClosed() != vc2.getTimeClosed()) {
           this.sTimeClosed = vc.getTimeClosed() == -1 ? "       n/a          " : FormatDateTime.formatEpochValueForLAN(vc.getTimeClosed());
      }


  }

  private String createVCSumString() {

      // 175 is only an initial capacity; the buffer grows if the fields are longer.
      StringBuffer sVCSum = new StringBuffer(175);

      // must append in proper order
      sVCSum.append(this.sState);
      // The padding inside each cached string is the only column separator, so this order and the
      // field widths must not change if the row is to line up.
      sVCSum.append(this.sTotalErrors);
      sVCSum.append(this.sReXmtRatio);
      sVCSum.append(this.sOpenChans);
      sVCSum.append(this.sECSChans);
      sVCSum.append(this.sECSPriority);
      sVCSum.append(this.sPktSize);
      sVCSum.append(this.sReXmtTmo);
      sVCSum.append(this.sXmtWindowCur);
      sVCSum.append(this.sXmtWindowMax);
      sVCSum.append(this.sOptions);
      sVCSum.append(this.sXmtMsg);
      sVCSum.append(this.sRcvMsg);
      sVCSum.append(this.sTimeOpened);
      sVCSum.append(this.sTimeClosed);
      return sVCSum.toString();
  }

  private String createVCSumTooltip() {
      // A tip size of 0 turns the tooltip off by returning null.
      if (VMSClusterTreeModel.getTipSize() == 0 ) {
          return null;
      }
      StringBuffer sVCSum = new StringBuffer(1400);
      // The title cell reuses the label of the SCA summary row above this one.
      SCASumTreeNode sumRow  = getSCASumRow();
      sVCSum.append(sHTMLheader);
      sVCSum.append(sVcSumTable);

      // The font size and the following ">" complete the opening tag that starts with sVcSumTable.
      sVCSum.append(VMSClusterTreeModel.getTipSizeString()); // font size
      sVCSum.append(">");

      sVCSum.append("<th class=title colspan=4>");
      sVCSum.append(sumRow.getTipLabelForRow());
      sVCSum.append("</th>");

      sVCSum.append("<tr>");
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("State");
      sVCSum.append("<td class=dot>");
      sVCSum.append(this.sState);
      sVCSum.append("</tr>");

      sVCSum.append("<tr>");
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("Total Errors");
      sVCSum.append("<td class=dot>");
      sVCSum.append(this.sTotalErrors);
      sVCSum.append("</tr>");

      sVCSum.append("<tr>");
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("Retransmission ratio");
      sVCSum.append("<td class=dot>");
      // Uses the HTML form of the ratio so that -1 renders as sHTMLinifinty.
      sVCSum.append(this.sHTMLReXmtRatio);
      sVCSum.append("</tr>");

      sVCSum.append("<tr>");
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("ECS priority");
      sVCSum.append("<td class=dot>");
      sVCSum.append(this.sECSPriority);
      sVCSum.append("</tr>");

      sVCSum.append("<tr>");
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("Buffer size");
      sVCSum.append("<td class=dot>");
      sVCSum.append(this.sPktSize);
      sVCSum.append("</tr>");

      sVCSum.append("<tr>");
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("Retransmission timeout");
      sVCSum.append("<td class=dot>");
      sVCSum.append(this.sReXmtTmo);
      // This is the only row with a units cell.
      sVCSum.append("<td class=units>\u00B5s");
      sVCSum.append("</tr>");

      sVCSum.append("<tr>");
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("Transmit window size");
      sVCSum.append("<td class=dot>");
      sVCSum.append( sXmtWindowCur);
      sVCSum.append("</tr>");

      sVCSum.append("<tr>");
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("Maximum transmit window size");
      sVCSum.append("<td class=dot>");
      sVCSum.append(this.sXmtWindowMax);
      sVCSum.append("</tr>");


      sVCSum.append("<tr>");
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("Options");
      sVCSum.append("<td class=dot>");
      sVCSum.append(this.sOptions);
      sVCSum.append("</tr>");


      sVCSum.append("<tr>");
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("Packets sent");
      sVCSum.append("<td class=dot>");
      sVCSum.append(this.sXmtMsg);
      sVCSum.append("</tr>");


      sVCSum.append("<tr>");
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("Packets received");
      sVCSum.append("<td class=dot>");
      sVCSum.append(this.sRcvMsg);
      sVCSum.append("</tr>");


      sVCSum.append("<tr>");
      // The time rows give the label one column and let the value span two, because the date text
      // is wider.
      sVCSum.append("<td class=label>");
      sVCSum.append("Time Opened");
      sVCSum.append("<td class=dot colspan=2>");
      sVCSum.append(this.sTimeOpened);
      sVCSum.append("</tr>");

      sVCSum.append("<tr>");
      sVCSum.append("<td class=label>");
      sVCSum.append("Time Closed");
      sVCSum.append("<td class=dot colspan=2>");
      sVCSum.append(this.sTimeClosed);
      sVCSum.append("</tr>");

      // The footer spans all four columns and tells the user about the right-click menu.
      sVCSum.append("<tr><td class=vcsum.doubleclick colspan=4>\u00b7\u00b7\u00b7\u00b7\u00b7 right-click for Virtual Circuit menu \u00b7\u00b7\u00b7\u00b7\u00b7</tr>");

      sVCSum.append("</table>");
      return sVCSum.toString();
  }


  //-----------------------------------------------------------------------------
  //--
  //--                    Overriding Default Methods
  //--
  //-----------------------------------------------------------------------------

   //this row/node is expandable, so we need to turn on/off our data collection when it's expanded/collapsed:
    // if channels exist, expand/collapse the children
    public void doTreeChange( boolean expand, TreePath path ) {

        // When a channel branch exists it is child 0; children of any other type skip the channel
        // start/stop.
        TreeNode chBranch = getChildAt( 0 );
        if ( chBranch instanceof ChannelBranchTitle ) {
            ((ChannelBranchTitle)chBranch).startOrStopChannelPrg( expand );
        }

        // Child data collection follows the expansion state in both directions.
        if (expand) { resumeChildDataCollection(); }
        else { suspendChildDataCollection(); }
    }


    /**
     * Uses a for the popup test and e for the double-click test; a is stored first so that
     * doDetails can reuse it later.
     */
    public void handleTreeMouseEvent( MouseEvent e, MouseEvent a ) {
      // keep the original event for later frame requests
      aMouseEvent = a;

        if ( a.isPopupTrigger() ) {

            AM_JPopupMenu p = new AM_JPopupMenu("VC LAN options");

            SCASumTreeNode sumRow = getSCASumRow();
            // The header item shows the row label, centred and in the small title font.
            AM_BasicMenuItem itsNameItem = new AM_BasicMenuItem(sumRow.getTipLabelForRow());
            itsNameItem.setHorizontalTextPosition(SwingConstants.CENTER);
            itsNameItem.setFont(AnalyzerFonts.kaSmallTitleFont);

            p.add( itsNameItem );
            p.addSeparator();

            // add the items to the popup list

            if ( iVcHint != 0) { // If channels exist, add branch expander option
                // Expands this row's own tree path so the channel branch becomes visible.
                AM_BasicMenuItem m = new AM_BasicMenuItem( "  Channel Summary",
                              VMSCluTabUtil.getImageByIndex(CLUSTER),
                              new ActionListener() {
                                  public void actionPerformed( ActionEvent e ) {
                                      model.expandPath( new TreePath( getPath() ) );
                                  }
                              }
                );
                p.add( m );
            }

            // The details item is always present, whether or not channels exist.
            AM_BasicMenuItem m = new AM_BasicMenuItem( "  VC LAN Details...",
                      VMSCluTabUtil.getImageByIndex(CWS),
                      new ActionListener() {
                        public void actionPerformed( ActionEvent e ) {
                            doDetails();
                        }
                      }
            );
            p.add( m );

            if ( iVcHint != 0) { // If channels exist
                // The fix item is offered only when channels exist.
                m = new AM_BasicMenuItem( "  VC LAN Fix...",
                      VMSCluTabUtil.getImageByIndex(FIX_FLAT),
                      new ActionListener() {
                        public void actionPerformed( ActionEvent e ) {
                            doFix();
                        }
                      }
                );
                p.add( m );
            }

            // show the popup
            p.show( a.getComponent(), a.getX(), a.getY() );
        }
      else if ( e.getID() == MouseEvent.MOUSE_CLICKED
               && (e.getModifiers() & InputEvent.BUTTON1_MASK) != 0
               && e.getClickCount() == 2) { // else check for double-click
            // Only a left-button double-click reaches this branch; the stored event is passed on.
            model.checkForNISCAFrameRequest( this, aMouseEvent ); // got double-click, so let parent check for frame request
        }
    }

    /**
     * Lets the model check for a NISCA frame request for this row.
     */
    private void doDetails() {
        // Reuses the event stored by the most recent handleTreeMouseEvent call.
        model.checkForNISCAFrameRequest( this, aMouseEvent );
    }

    /**
     * Opens the fix dialog for this virtual circuit.
     */
    private void doFix() {
        // The dialog gets the session, its availability-manager info, the node explorer and a VC
        // info built from the latest sample; it is only constructed here.
        new VMSFixDialog(
                AnalyzerSession.getSession(),
                AnalyzerSession.getSession().getAvailManInfoObj(),
                getCluManRow().getNodeExplorer(),
                new VMSFixLanVCInfo(
                        "Virtual Circuit: " + getSCASumRow().getTipLabelForRow(),
                        getSCASumRow().getNodeName(),
                        vc
                ),
                (AM_JFrame)model.getFrame()
        );

    }

    //-----------------------------------------------------------------------------
    //--
    //--                Interface IProgramController Methods
    //--
    //-----------------------------------------------------------------------------
    public void suspendProgram() {
        // Suspending the program only suspends data collection for this row's children.
        suspendChildDataCollection();
    }
    public void resumeProgram() {
        resumeChildDataCollection();
    }

}
