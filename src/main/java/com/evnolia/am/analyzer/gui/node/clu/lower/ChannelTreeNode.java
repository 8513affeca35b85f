/*
 * Builds and refreshes one detail row in the cluster tree that summarises a LAN or IP channel
 * between a local and a remote node, and serves that row's mouse actions. The constructor caches
 * the channel hints and the remote node name, formats every display field once, then runs the same
 * update path that later refreshes receive. Each update takes a current and a previous data
 * sample, reformats only the counters that differ, rebuilds the fixed-width label text and the
 * HTML tooltip, and tells the model the node changed. A right-click opens a menu for channel
 * details, device or interface details, and fixes; a left double-click opens channel details.
 * Those actions pass the stored mouse event and the cached hints to the tree model or to a fix
 * dialog.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.fix.VMSFixLanChannelInfo;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.clu.hw.ChannelSummaryLANDataObj;
import com.evnolia.am.data.vms.clu.hw.LANIsWasSave;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JPopupMenu;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.lib.util.FormatDecimal;
import com.evnolia.am.lib.util.FormatInteger;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 *  Title       : ChannelTreeNode
 *  Description : LAN data components for channels
 */

public class ChannelTreeNode
         extends TreeRowAsData
         implements ITreeMouseEvent, IDataConstants, AnalyzerConstants {

   // Color of the text associated with this row
   protected final static Color channelColor = new Color(190, 95, 0);

   // Data Fields --------------------------------------------------------------

   // HINT for the channel
   private int iChHint;
   /**
    * Hint passed to the fix dialog, next to the channel hint.
    */
   private int iVcHint;
   /**
    * Chooses the adapter-details frame title and is passed to both the channel and the adapter
    * frame requests.
    */
   private boolean bIsIPChannel;

   // Name of the remote node
   private String sRemoteNode;

   // Various parameters common to the LAN data types
   private String sLocalDevice;
   /**
    * The remote device string is set only at construction and is not refreshed by later updates.
    */
   private String sRemoteDevice;
   private String sState;
   private String sTotalErrors;
   private String sECSstate;
   private String sPriority;
   private String sMgtPriority;
   private String sHops;
   private String sBufSize;
   private String sDelay;
   private String sLoadClass;
   private String sPacketsSent;
   private String sPacketsRcvd;
   private String sTimeOpened;
   private String sTimeClosed;
   /**
    * Integer copies of management priority, hops and buffer-size cap, kept for the fix dialog next
    * to their formatted string forms.
    */
   private int iMgtPriority;
   private int iHops;
   private int iMgtBufSizeCap;
   /**
    * Flag reached only through its getter and setter; nothing else in this class reads or writes
    * it.
    */
   private boolean bPrgStarted = false;
   public boolean getPrgStarted()
   {
      return bPrgStarted;
   }
   public void setPrgStarted(boolean bState)
   {
      bPrgStarted=bState;
   }

   // Accessor --------------------------------------------------------------------

   protected boolean rowIsDetail() {
      return true;
   }

   /**
    * Pauses the old channel row.
    */
   public static boolean pauseOldChannelRow(TreeRowAsLabel maBranchTitle) {
      boolean faProgWasRunning = false;

      if (maBranchTitle instanceof ChannelBranchTitle) {
      }
      return faProgWasRunning;
   }

   /**
    * Resume the old channel row.
    */
   public static void resumeOldChannelRow(TreeRowAsLabel maBranchTitle) {
      if (maBranchTitle instanceof ChannelBranchTitle) {
      }
   }

   /**
    * Enables appending the channel node.
    */
   public static void appendChannelBranch(
         VMSClusterTreeModel maModel,
         TreeRowAsData maParentNode,
         int mzIndexInParent) {
      // The title row goes at the given index and a waiting message row directly after it, so the
      // parent's later children move down by two.
      ChannelBranchTitle titleNode = new ChannelBranchTitle(maModel);
      maModel.insertNodeInto(titleNode, maParentNode, mzIndexInParent);
      maModel.insertNodeInto(
            new ChannelMessageRow("Please Wait..  Retrieving Channel Summary Data "),
            maParentNode,
            mzIndexInParent + 1);
   }

   // ------------------------------------------------------------------------------------
   // Constructor
   // ------------------------------------------------------------------------------------

   public ChannelTreeNode(VMSClusterTreeModel model, LANIsWasSave data) {
      // Clears any text, icon and tooltip the base row set, so the row stays blank until the first
      // update fills it.
      super(model, channelColor);

      label.setText("");
      label.setIcon(null);
      label.setToolTipText("");

      // Collect the data needed for the LAN strings
      ChannelSummaryLANDataObj is = (ChannelSummaryLANDataObj) data.getIs();

      // Description of the Channel
      iChHint = is.getHint();
      // The hints and the IP flag are read only here; later updates never change them, so the row
      // stays bound to one channel. The current sample must be non-null at construction.
      iVcHint = is.getVcHint();
      bIsIPChannel = is.isIPChannel();

      // Name of the remote node
      sRemoteNode = is.getNodeName();

      // Set up the remaining strings
      createInitialStrings(is);

      // createInitialStrings runs first because updateStrings reformats only values that changed,
      // so every display field needs a starting value before the first update.
      updateChannelNode(data);
   }

   /**
    * Updates a channel node.
    * 
    * @param data current and previous channel data
    */
   public void updateChannelNode(LANIsWasSave data) {
      // Marks the row updated even when the current sample is null; in that case the label and the
      // tooltip keep their previous content.
      super.updated();

      // Collect the data needed for the LAN strings
      ChannelSummaryLANDataObj is = (ChannelSummaryLANDataObj) data.getIs();
      // Whenever the current sample is non-null, the previous sample must be non-null too, because
      // updateStrings compares against it field by field.
      ChannelSummaryLANDataObj was = (ChannelSummaryLANDataObj) data.getWas();

      // Update the strings if the data item is not null
      if (is != null) {
         // Update the strings
         updateStrings(is, was);

         // Regenerate the strings
         label.setText(this.createChSumString());
         // A null tooltip turns the Swing tooltip off, which is what happens when the tip size is
         // zero.
         label.setToolTipText(this.createChSumTooltip());
         label.setForeground(channelColor);
         model.nodeChanged(this);
      }
         

   }

   /**
    * Creates the initial strings.
    */
   private void createInitialStrings(ChannelSummaryLANDataObj is) {
      // Create the remaining strings
      sLocalDevice = is.getBusDev();
      // Each counter is padded to a fixed width (errors 10, priorities 5, hops and buffer 6, delay
      // 9, load class 6, packet counts 11), so fields concatenated with no separator still line up
      // in columns.
      sRemoteDevice = is.getRmtDev();

      sState = is.getState();
      sTotalErrors = FormatInteger.format(is.getTotalsErrors(), 10);
      sECSstate = is.getECSState();
      sPriority = FormatInteger.format(is.getPriority(), 5);
      iMgtPriority = is.getMgtPriority();
      sMgtPriority = FormatInteger.format(iMgtPriority, 5);
      iHops = is.getHops();
      sHops = FormatInteger.format(iHops, 6);
      sBufSize = FormatInteger.format(is.getRemBufferSize(), 6);
      // The raw round-trip value is divided by ten and shown with one decimal; for example, 1234
      // gives 123.4, which the tooltip labels in microseconds.
      sDelay = FormatDecimal.format((double) (is.getAverageRTT()) / 10.0, 9, 1);
      sLoadClass = FormatInteger.format(is.getLoadClass(), 6);
      sPacketsSent = FormatInteger.format(is.getMessagesXmt(), 11);
      sPacketsRcvd =  FormatInteger.format(is.getMessagesRcvd(), 11);

      // An open or close time of -1 means no timestamp, so it is shown as n/a instead of being
      // formatted as an epoch value.
      if (is.getTimeOpened() == -1L) {
         // padded "n/a" keeps the channel summary columns aligned
         sTimeOpened = " n/a                ";
      }
      else {
         sTimeOpened =  FormatDateTime.formatEpochValueForLAN(is.getTimeOpened());
      }

      if (is.getTimeClosed() == -1L) {
         sTimeClosed = " n/a                ";
      }
      else {
         sTimeClosed =  FormatDateTime.formatEpochValueForLAN(is.getTimeClosed());
      }

      // Stored only for the fix dialog; it does not appear in the label or in the tooltip.
      iMgtBufSizeCap = is.getMgtBufSizeCap();
   }

   /**
    * Updates the strings in a channel node.
    */
   private void updateStrings(
         ChannelSummaryLANDataObj is,
         ChannelSummaryLANDataObj was) {
      // State and ECS state are copied on every update, while numeric fields are reformatted only
      // when they differ from the previous sample, which saves formatting work on each refresh.
      sState = is.getState();

      if (is.getTotalsErrors() != was.getTotalsErrors())
         sTotalErrors = FormatInteger.format(is.getTotalsErrors(), 10);

      sECSstate = is.getECSState();

      if (is.getPriority() != was.getPriority())
         sPriority = FormatInteger.format(is.getPriority(), 5);

      iMgtPriority = is.getMgtPriority();

      if (iMgtPriority != was.getMgtPriority())
         sMgtPriority = FormatInteger.format(iMgtPriority, 5);

      // Assigns the current hop count to the field and compares it in one expression, so the
      // integer copy stays current even when the string is not reformatted.
      if ((iHops = is.getHops()) != was.getHops())
         sHops = FormatInteger.format(iHops, 6);

      if (is.getRemBufferSize() != was.getRemBufferSize())
         sBufSize = FormatInteger.format(is.getRemBufferSize(), 6);

      if (is.getAverageRTT() != was.getAverageRTT())
         sDelay = FormatDecimal.format((double) (is.getAverageRTT()) / 10.0, 9, 1);

      if (is.getLoadClass() != was.getLoadClass())
         sLoadClass = FormatInteger.format(is.getLoadClass(), 6);

      if (is.getMessagesXmt() != was.getMessagesXmt())
         sPacketsSent = FormatInteger.format(is.getMessagesXmt(), 11);

      if (is.getMessagesRcvd() != was.getMessagesRcvd())
         sPacketsRcvd =  FormatInteger.format(is.getMessagesRcvd(), 11);

      // A timestamp is reformatted only when it changed; a change to -1 switches the display back
      // to the padded n/a.
      if (is.getTimeOpened() != was.getTimeOpened()) {
         if (is.getTimeOpened() == -1L) {
            // padded "n/a" keeps the channel summary columns aligned
            sTimeOpened = " n/a                ";
         }
         else {
            sTimeOpened =  FormatDateTime.formatEpochValueForLAN(is.getTimeOpened());
         }
      }

      if (is.getTimeClosed() != was.getTimeClosed()) {
         if (is.getTimeClosed() == -1L) {
            // padded "n/a" keeps the channel summary columns aligned
            sTimeClosed = " n/a                ";
         }
         else {
            sTimeClosed =  FormatDateTime.formatEpochValueForLAN(is.getTimeClosed());
         }
      }

      // Copied on every update for the fix dialog, without comparing it to the previous sample.
      iMgtBufSizeCap = is.getMgtBufSizeCap();
   }

   /**
    * Only tells the model to repaint the node; it changes no text or colour.
    */
   public void resetToWaiting() {
      // Update the node with new setting, plus the string colors
      model.nodeChanged(this);
   }

   /**
    * Creates a channel summary string using stringbuffer.
    */
   private String createChSumString() {
      // Appends the device names first, then every channel value, in a fixed order that must match
      // the column headings shown above this row.
      StringBuffer sVCSum = new StringBuffer(175);

      // names and device
      sVCSum.append(sLocalDevice);
      sVCSum.append(sRemoteDevice);

      // single channel characteristics
      sVCSum.append(sState);
      sVCSum.append(sTotalErrors);
      sVCSum.append(sECSstate);
      sVCSum.append(sPriority);
      sVCSum.append(sMgtPriority);
      sVCSum.append(sHops);
      sVCSum.append(sBufSize);
      sVCSum.append(sDelay);
      sVCSum.append(sLoadClass);
      sVCSum.append(sPacketsSent);
      sVCSum.append(sPacketsRcvd);
      sVCSum.append(sTimeOpened);
      sVCSum.append(sTimeClosed);
      return sVCSum.toString();
   }

   /**
    * Creates a channel summary tooltip string using stringbuffer
    */
   private String createChSumTooltip() {
      // Returns null when the tip size is zero, which turns the tooltip off.
      if (VMSClusterTreeModel.getTipSize() == 0) {
         return null;
      }

      StringBuffer sVCSum = new StringBuffer(1300);
      sVCSum.append(sHTMLheader);
      sVCSum.append(sChSumTable);
      // The tip-size string closes the opening table tag begun by the table prefix, so the next
      // append must be the closing angle bracket.
      sVCSum.append(VMSClusterTreeModel.getTipSizeString());
      sVCSum.append(">");

      // Title
      sVCSum.append("<th class=title colspan=4>");
      // Any exception while building the title, for example a device string that was never set,
      // falls back to a generic heading so the tooltip is still produced.
      try {
         sVCSum.append(getLocalNodeNameForRow() + " (" + sLocalDevice.trim() + ")"
               + " to " + getRemoteNodeNameForRow() + " (" + sRemoteDevice.trim() + ")");
                
      }
      catch (Exception e) {
         sVCSum.append("Channel Summary");
      }
      sVCSum.append("</th>");
      sVCSum.append("<tr>");


      // /////////////////////////////////////////////////////////////////////////////////
      //  Summary Information for the Channel 
      
      
      // State
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("State");
      sVCSum.append("<td class=dot>");
      sVCSum.append(sState);
      sVCSum.append("</tr>");
      sVCSum.append("<tr>");
      
      // Total Errors
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("Total Errors");
      sVCSum.append("<td class=dot>");
      sVCSum.append(sTotalErrors);
      sVCSum.append("</tr>");
      sVCSum.append("<tr>");

      // ECS State
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("ECS State");
      sVCSum.append("<td class=dot>");
      sVCSum.append(sECSstate);
      sVCSum.append("</tr>");
      sVCSum.append("<tr>");
      
      // Priority
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("Priority");
      sVCSum.append("<td class=dot>");
      sVCSum.append(sPriority);
      sVCSum.append("</tr>");
      sVCSum.append("<tr>");

      // Mgmt Priority
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("Mgmt Priority");
      sVCSum.append("<td class=dot>");
      sVCSum.append(sMgtPriority);
      sVCSum.append("</tr>");
      sVCSum.append("<tr>");
      
      // Hops
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("Hops");
      sVCSum.append("<td class=dot>");
      sVCSum.append(sHops);
      sVCSum.append("</tr>");
      sVCSum.append("<tr>");
      
      // Buffer Size
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("Buffer Size");
      sVCSum.append("<td class=dot>");
      sVCSum.append(sBufSize);
      sVCSum.append("</tr>");
      sVCSum.append("<tr>");
      
      // Delay
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("Delay");
      sVCSum.append("<td class=dot>");
      sVCSum.append(sDelay);
      // Delay is the only row with a third units cell; the other value rows leave that column
      // empty.
      sVCSum.append("<td class=units>");
      sVCSum.append("\u00b5s");
      sVCSum.append("</tr>");
      sVCSum.append("<tr>");

      // Load Class
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("Load Class");
      sVCSum.append("<td class=dot>");
      sVCSum.append(sLoadClass);
      sVCSum.append("</tr>");
      sVCSum.append("<tr>");

      // Packets Sent
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("Packets sent");
      sVCSum.append("<td class=dot>");
      sVCSum.append(sPacketsSent);
      sVCSum.append("</tr>");
      sVCSum.append("<tr>");

      // Packets Rcvd
      sVCSum.append("<td class=label colspan=2>");
      sVCSum.append("Packets received");
      sVCSum.append("<td class=dot>");
      sVCSum.append(sPacketsRcvd);
      sVCSum.append("</tr>");
      sVCSum.append("<tr>");

      // Time Opened
      sVCSum.append("<td class=label>");
      sVCSum.append("Time Opened");
      sVCSum.append("<td class=dot colspan=2>");
      sVCSum.append(sTimeOpened);
      sVCSum.append("</tr>");
      sVCSum.append("<tr>");

      // Time Closed
      sVCSum.append("<td class=label>");
      sVCSum.append("Time Closed");
      sVCSum.append("<td class=dot colspan=2>");
      sVCSum.append(sTimeClosed);
      sVCSum.append("</tr>");
      
      sVCSum.append("<tr><td class=chsum.doubleclick colspan=4>");
      sVCSum.append("\u00b7\u00b7\u00b7\u00b7\u00b7 right-click for Channel menu \u00b7\u00b7\u00b7\u00b7\u00b7");
      sVCSum.append("</tr>");

      sVCSum.append("</table>");

      return sVCSum.toString();
   }

   /**
    * Adds nothing; it only calls the base-class version.
    */
   public void dismissThisRow() {
      super.dismissThisRow();
   }

   /**
    * Handles the Channel mouse event.
    * 
    * @param e RowMouseEvent if dispatched, else the original event
    * @param orig Original mouse event
    */
   public void handleTreeMouseEvent(MouseEvent e, MouseEvent orig) {
      // Update current mouse event
      aMouseEvent = orig;

      // The stored event is what the menu actions and the double-click pass on as aMouseEvent, so
      // it must be set before either branch runs.
      if (orig.isPopupTrigger()) {
         // popup menu for channel component
         AM_JPopupMenu pcRowMenu = new AM_JPopupMenu("Channel options");

         // look up the first ancestor above this row that is derived from TreeRowAsSum
         getSCASumRow();

         // The menu heading uses the same local-to-remote text as the tooltip title and the
         // details frame title, without the tooltip's fallback, so a failing name lookup throws
         // here.
         AM_BasicMenuItem item =
            new AM_BasicMenuItem(
                  getLocalNodeNameForRow()
                        + " ("
                        + sLocalDevice.trim()
                        + ")"
                        + " to "
                        + getRemoteNodeNameForRow()
                        + " ("
                        + sRemoteDevice.trim()
                        + ")");
         item.setHorizontalTextPosition(JLabel.CENTER);
         item.setFont(AnalyzerFonts.kaSmallTitleFont);
         pcRowMenu.add(item);

         pcRowMenu.addSeparator();

         // Add item for channel details
         item = new AM_BasicMenuItem(
               "  Channel Details...",
               VMSCluTabUtil.getImageByIndex(CWS),
               new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               doChannelDetails();
            }
         });
         pcRowMenu.add(item);

         // Add item for adapter details; the label mentions IP interfaces
         // when cluster over IP is shown
         if (DataParameters.get_SHOW_CLUSTER_OVER_IP_FLG()) {
            // The two branches differ only in label text; both run the same adapter-details
            // action.
            item = new AM_BasicMenuItem(
                  "  LAN Device/IP Interface Details...",
                  VMSCluTabUtil.getImageByIndex(CWS),
                  new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                  doAdapterDetails();
               }
            });
         }
         else {
            item = new AM_BasicMenuItem(
                  "  LAN Device Details...",
                  VMSCluTabUtil.getImageByIndex(CWS),
                  new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                  doAdapterDetails();
               }
            });
         }
         pcRowMenu.add(item);

         // Add fix menu item
         item = new AM_BasicMenuItem(
               "  Fixes...",
               VMSCluTabUtil.getImageByIndex(FIX_FLAT),
               new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               doFix();
            }
         });
         pcRowMenu.add(item);

         // And show it
         pcRowMenu.show(orig.getComponent(), orig.getX(), orig.getY());
      }
      else {
         // Only a completed left-button click with a click count of exactly 2 opens details;
         // presses, releases and single clicks return early.
         if(e.getID() != MouseEvent.MOUSE_CLICKED) return;
         // not left button
         if ( (e.getModifiers() & InputEvent.BUTTON1_MASK) == 0) return;
         if (e.getClickCount() != 2) return;

         doChannelDetails();
      }
   }

   /**
    * Shows the details for the channel.
    */
   private void doChannelDetails() {
      // The model receives the remote node name, the channel hint and the IP flag, plus the event
      // saved from the last mouse action.
      model.checkForChannelFrameRequest(this, getRemoteNodeNameForRow(), iChHint, bIsIPChannel, "Channel Details: " + getLocalNodeNameForRow() + " (" + sLocalDevice.trim() + ") to " + getRemoteNodeNameForRow() + " (" + sRemoteDevice.trim() + ")", aMouseEvent);
   }

   /**
    * Shows the details for the adapter. For an IP channel the title says
    * IP Interface details instead of LAN device details.
    */
   private void doAdapterDetails() {
      // The title depends on the IP flag and names only the local side, because device details
      // concern the local adapter or interface.
      if (bIsIPChannel) {
         model.checkForAdapterFrameRequest(this, getRemoteNodeNameForRow(), iChHint, bIsIPChannel, "IP Interface Details: " + getLocalNodeNameForRow() + " (" + sLocalDevice.trim() + ")", aMouseEvent);
      }
      else {
         model.checkForAdapterFrameRequest(this, getRemoteNodeNameForRow(), iChHint, bIsIPChannel, "LAN Device Details: " + getLocalNodeNameForRow() + " (" + sLocalDevice.trim() + ")", aMouseEvent);
      }

   }

   /**
    * Opens a new fix dialog on each call, passing the channel's names, hints, priority, hops and
    * buffer-size cap through a channel-info object.
    */
   private void doFix() {
      // Fix portion launches new instance of dialog
      String sChannelName = getLocalNodeNameForRow() + " (" + sLocalDevice.trim() + ")"
      + " to " + getRemoteNodeNameForRow() + " (" + sRemoteDevice.trim() + ")" ;

      // The parent row must be a VCSumLANTreeNode, or this cast throws before the dialog opens.
      VCSumLANTreeNode vcsumLANnode = (VCSumLANTreeNode) getParent();

      new VMSFixDialog(AnalyzerSession.getSession(), AnalyzerSession.getSession()
            .getAvailManInfoObj(), getCluManRow().getNodeExplorer(),  new VMSFixLanChannelInfo("LAN Channel: " + sChannelName,sRemoteNode,iVcHint,sLocalDevice.trim(),sRemoteDevice.trim(),iChHint,iMgtPriority,iHops,iMgtBufSizeCap ), (AM_JFrame) model.getFrame());
   }
}
