/*
 * Represents one lock request as a node in the lock-contention tree, drawn as an opaque label
 * whose text, tooltip, background and icon all follow the lock's state code. The constructor hands
 * the data to updateSelf, which rebuilds the fixed-width row text and the HTML tooltip and picks
 * the colour and icon; calling updateSelf again with fresh data refreshes the node in place.
 * makeKey and makeReadableKey build identifiers from the owner node name, PID and lock ID.
 * doSingleProcessRequest opens a per-process window through the owning node's explorer, but only
 * for locks that belong to a process.
 */
package com.evnolia.am.analyzer.gui.node.lock;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.lock.VMSLockContentionDataObj;
import com.evnolia.am.data.vms.lock.VMSSingleLockDataObj;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.util.Util;
import com.evnolia.am.lib.util.UtilCalc;

import java.awt.Color;
import java.awt.event.MouseEvent;

class VMSSingleLockTreeStateNode extends VMSLockTreeStateNode implements IVMSLockTreeCell {

    /**
     * Icons are loaded once per class and shared by every node; each state group in updateSelf
     * uses one of these five.
     */
    private static final AM_ImageIcon grantedIcon = VMSLockTabUtil.getImageByIndex(AnalyzerConstants.GREEN_LOCK);
    private static final AM_ImageIcon convertIcon = VMSLockTabUtil.getImageByIndex(AnalyzerConstants.YELLOW_LOCK);
    private static final AM_ImageIcon waitingIcon = VMSLockTabUtil.getImageByIndex(AnalyzerConstants.RED_LOCK);
    private static final AM_ImageIcon stalledIcon = VMSLockTabUtil.getImageByIndex(AnalyzerConstants.BLACK_LOCK);
    private static final AM_ImageIcon unknownIcon = VMSLockTabUtil.getImageByIndex(AnalyzerConstants.CYAN_LOCK);

    /**
     * Background tints as RGB triples, package-visible, paired one-to-one with the icons above
     * inside updateSelf.
     */
    static final Color grantedColor = new Color(192, 255, 192);
    static final Color convertColor = new Color(255, 255, 192);
    static final Color waitingColor = new Color(255, 192, 192);
    static final Color stalledColor = new Color(230, 230, 245);
    static final Color unknownColor = new Color(0, 255, 255);


    /**
     * Sequence number shown in the readable key; replaced on each updateSelf call.
     */
    private long lSeq;
    private VMSSingleLockDataObj singleLockDataObj;
    private VMSNode ownerNode;

    public long getSeq() {
        return lSeq;
    }



    /**
     * The data object must be non-null here, because makeReadableKey reads its fields to build the
     * user object, even though updateSelf itself tolerates null. A null ownerNode is shown as
     * "N/A" in the row text and readable key, but makeKey, makeReadableKey() and
     * doSingleProcessRequest need a non-null owner.
     */
    public VMSSingleLockTreeStateNode(VMSLockContentionTreeModel myModel, long lSeq, VMSNode ownerNode, String sProcessName, VMSSingleLockDataObj singleLockDataObj) {
        super(myModel);

        this.ownerNode = ownerNode;
        String sNodeName = ownerNode == null ? "N/A" : ownerNode.getNodeName();
        label.setFont(AnalyzerFonts.kaSmallTreeFont);
        label.setOpaque(true);

        updateSelf(singleLockDataObj, lSeq, sNodeName, sProcessName);
        // The user object text is a fixed prefix plus the readable key, built from the constructor
        // arguments rather than the stored fields.
        setUserObject("Single Lock:  " + makeReadableKey(sNodeName, singleLockDataObj, lSeq));
    }

    public AM_JLabel getLabel() {
        return label;
    }

    /**
     * Joins node name, PID and lock ID, the last two in lower-case hex, with single backslashes;
     * for node ALPHA1, PID 0x2A and LKID 0x100 it yields ALPHA1\2a\100. The sequence number is not
     * part of this key, so two nodes with the same PID and LKID on one node name share a key.
     */
    public static String makeKey(String nodeName, VMSSingleLockDataObj slDataObj) {
        return nodeName + "\\" + Integer.toHexString(slDataObj.iPID) + "\\" + Integer.toHexString(slDataObj.iLKID);
    }

    public String makeKey() {
        return makeKey(ownerNode.getNodeName(), singleLockDataObj);
    }

    /**
     * Display form: hex values are upper-cased, the node name is padded to 6, the PID hex is
     * padded to 8 by padHexString, and the sequence is padded to 5, followed by lRSB in upper-case
     * hex.
     */
    public static String makeReadableKey(String nodeName, VMSSingleLockDataObj slDataObj, long malSeq) {

        return "Node = "
                + Util.padString(nodeName, 6) + ",  PID = "
                + Util.padHexString(Integer.toHexString(slDataObj.iPID).toUpperCase(), 8) + ",  LKID = "
                + Integer.toHexString(slDataObj.iLKID).toUpperCase() + ",  lSeq = "
                + Util.padNumericString(Long.toString(malSeq), 5)
                + " for resource " + Long.toHexString(slDataObj.lRSB).toUpperCase();
    }


    public String makeReadableKey() {
        return makeReadableKey(ownerNode.getNodeName(), singleLockDataObj, lSeq);
    }

    /**
     * Stores the sequence and data object, then, only when data is present, rebuilds the label
     * text, tooltip, background and icon; with null data the fields are replaced but the label
     * keeps its previous look.
     */
    public void updateSelf(VMSSingleLockDataObj singleLockDataObj, long lSeq, String sNodeName, String sProcessName) {
        this.lSeq = lSeq;
        this.singleLockDataObj = singleLockDataObj;
        if (singleLockDataObj != null) {
            super.updated();
            label.setText(createSingleLockString(sNodeName, sProcessName, singleLockDataObj));
            label.setToolTipText(createSingleLockTip(sNodeName, sProcessName, singleLockDataObj));
            // -1 waiting, 0 converting, 1 granted, -2 to -11 stalled
            switch (singleLockDataObj.bState) {
                // Waiting, converting and granted each get their own colour and icon pair; the ten
                // RETRY, SCSWAIT and RSP states below share the stalled pair, and any other code
                // falls to the unknown pair.
                case AnalyzerConstants.SINGLE_LOCK_STATE_WAITING:
                    label.setBackground(waitingColor);
                    label.setIcon(waitingIcon);
                    break;
                case AnalyzerConstants.SINGLE_LOCK_STATE_CONVERT:
                    label.setBackground(convertColor);
                    label.setIcon(convertIcon);
                    break;
                case AnalyzerConstants.SINGLE_LOCK_STATE_GRANTED:
                    label.setBackground(grantedColor);
                    label.setIcon(grantedIcon);
                    break;
                case AnalyzerConstants.SINGLE_LOCK_STATE_RETRY:
                case AnalyzerConstants.SINGLE_LOCK_STATE_SCSWAIT:
                case AnalyzerConstants.SINGLE_LOCK_STATE_RSPNOTQED:
                case AnalyzerConstants.SINGLE_LOCK_STATE_RSPQUEUED:
                case AnalyzerConstants.SINGLE_LOCK_STATE_RSPGRANTD:
                case AnalyzerConstants.SINGLE_LOCK_STATE_RSPDOLOCL:
                case AnalyzerConstants.SINGLE_LOCK_STATE_RSPRESEND:
                case AnalyzerConstants.SINGLE_LOCK_STATE_RSPWAIT:
                case AnalyzerConstants.SINGLE_LOCK_STATE_RSP2PCRDY:
                case AnalyzerConstants.SINGLE_LOCK_STATE_RSPFATAL:
                    label.setBackground(stalledColor);
                    label.setIcon(stalledIcon);
                    break;
                default:
                    label.setBackground(unknownColor);
                    label.setIcon(unknownIcon);
            }

        }
    }


    /**
     * Opens the single-process view for the lock's EPID through the explorer found for the owner
     * node's content key. An EPID of 0 marks a system lock with no owning process, so the request
     * is dropped, with a message only when exception debugging is on; if no explorer is found for
     * the key, nothing happens. The tooltip advertises double-click only when EPID is non-zero,
     * matching this guard.
     */
    public void doSingleProcessRequest(MouseEvent e) {
        if (singleLockDataObj.iEPID == 0) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println("VMSSingleLockTreeStateNode.dSPR - cannot do Single Process request for System Lock (EPID = 0).");
            }
            return;
        }
        int iKey = ownerNode.getContentKey();
        NodeExplorer nodeExplorer = NodeExplorer.getExplorerForNode(iKey, false);

        if (nodeExplorer != null) {
            nodeExplorer.createSingleProcessFrame(singleLockDataObj.iEPID, e);
        }
    }



    /**
     * Builds one fixed-width row whose column widths 9, 12, 31, 19 and 13 equal the widths of the
     * Node, State, Process Name, LKID and Mode headings in the header literal at the end, so rows
     * line up under that heading line.
     */
    private String createSingleLockString(String sNodeName, String sPrcName, VMSSingleLockDataObj singleLockDataObj) {

        StringBuffer s = new StringBuffer(136);
        // Elapsed time from the data object's start time to its current time.
        long lDuration = singleLockDataObj.getCurrentTime() - singleLockDataObj.getStartTime();

        s.append(Util.padString(sNodeName						, 9));
        s.append(Util.padString(VMSLockContentionDataObj.mapSingleLockStatus(singleLockDataObj.bState), 12));
        s.append(Util.padString(sPrcName == null ? "N/A" : sPrcName, 31));
        s.append(Util.padString(Util.padHexString(Integer.toHexString(singleLockDataObj.iLKID).toUpperCase(), 8), 19));

        // Mode column: waiting shows the requested mode, granted shows the granted mode, and
        // converting or any other state shows granted/requested. The slash form pads only the
        // requested part to 10, so with the one-character slash it fills the 13-wide column
        // exactly when the granted-mode text is two characters long.
        switch (singleLockDataObj.bState) {
            case AnalyzerConstants.SINGLE_LOCK_STATE_WAITING:
                s.append(Util.padString(VMSLockContentionDataObj.mapSingleLockMode(singleLockDataObj.bRQMode), 13));
                break;
            case AnalyzerConstants.SINGLE_LOCK_STATE_CONVERT:
                s.append(VMSLockContentionDataObj.mapSingleLockMode(singleLockDataObj.bGRMode));
                s.append('/');
                s.append(Util.padString(VMSLockContentionDataObj.mapSingleLockMode(singleLockDataObj.bRQMode), 10));
                break;
            case AnalyzerConstants.SINGLE_LOCK_STATE_GRANTED:
                s.append(Util.padString(VMSLockContentionDataObj.mapSingleLockMode(singleLockDataObj.bGRMode), 13));
                break;
            default:
                s.append(VMSLockContentionDataObj.mapSingleLockMode(singleLockDataObj.bGRMode));
                s.append('/');
                s.append(Util.padString(VMSLockContentionDataObj.mapSingleLockMode(singleLockDataObj.bRQMode), 10));
                break;
        }
        // Duration and flags are appended without fixed widths, so long flag text can push the row
        // past the header width; the loop below only lengthens a row and never truncates it.
        s.append(UtilCalc.formatTicks(lDuration, 1000));
        s.append("   "); //3 spaces
        s.append(VMSLockContentionDataObj.mapSingleLockFlags(singleLockDataObj.iFlags));

        // Pads short rows with spaces up to the full length of the heading line, so every row is
        // at least that wide.
        while (s.length() < "Node     State       Process Name                   LKID               Mode         Duration     Flags                                 ".length())
            s.append(' ');

        return s.toString();
    }

    /**
     * Builds the HTML tooltip from the inherited header markup, a table opener chosen by state
     * with the same grouping as updateSelf, a Lock ID heading, and label/data rows for node,
     * state, process, mode, duration and flags, then closes the table.
     */
    private String createSingleLockTip(String sNodeName, String sPrcName, VMSSingleLockDataObj singleLockDataObj) {

        StringBuffer s = new StringBuffer(740);
        long lDuration = singleLockDataObj.getCurrentTime() - singleLockDataObj.getStartTime();

        s.append(sHTMLheader);
        switch (singleLockDataObj.bState) {
            case AnalyzerConstants.SINGLE_LOCK_STATE_WAITING:
                s.append(sWaitingTable);
                break;
            case AnalyzerConstants.SINGLE_LOCK_STATE_CONVERT:
                s.append(sConvertTable);
                break;
            case AnalyzerConstants.SINGLE_LOCK_STATE_GRANTED:
                s.append(sGrantedTable);
                break;
            case AnalyzerConstants.SINGLE_LOCK_STATE_RETRY:
            case AnalyzerConstants.SINGLE_LOCK_STATE_SCSWAIT:
            case AnalyzerConstants.SINGLE_LOCK_STATE_RSPNOTQED:
            case AnalyzerConstants.SINGLE_LOCK_STATE_RSPQUEUED:
            case AnalyzerConstants.SINGLE_LOCK_STATE_RSPGRANTD:
            case AnalyzerConstants.SINGLE_LOCK_STATE_RSPDOLOCL:
            case AnalyzerConstants.SINGLE_LOCK_STATE_RSPRESEND:
            case AnalyzerConstants.SINGLE_LOCK_STATE_RSPWAIT:
            case AnalyzerConstants.SINGLE_LOCK_STATE_RSP2PCRDY:
            case AnalyzerConstants.SINGLE_LOCK_STATE_RSPFATAL:
                s.append(sStalledTable);
                break;
            default:
                s.append(sUnknownTable);
        }

        // The lock ID heading uses the same upper-case, 8-wide hex form as the row text.
        s.append("<th>");
        s.append("Lock ID");
        s.append("<th class=ldata>");
        s.append(Util.padHexString(Integer.toHexString(singleLockDataObj.iLKID).toUpperCase(), 8));
        s.append("</th>");

        s.append("<tr>");
        s.append("<td class=label>");
        s.append("Node");
        s.append("<td class=ldata>");
        s.append(sNodeName);
        s.append("</tr>");

        s.append("<tr>");
        s.append("<td class=label>");
        s.append("State");
        s.append("<td class=ldata>");
        s.append(VMSLockContentionDataObj.mapSingleLockStatus(singleLockDataObj.bState));
        s.append("</tr>");

        s.append("<tr>");
        s.append("<td class=label>");
        s.append("Process");
        s.append("<td class=ldata>");
        s.append(sPrcName == null ? "N/A" : sPrcName);
        s.append("</tr>");

        s.append("<tr>");
        s.append("<td class=label>");
        s.append("Mode");
        s.append("<td class=ldata>");
        // Mode follows the same state rules as the row text, only without padding.
        switch (singleLockDataObj.bState) {
            case AnalyzerConstants.SINGLE_LOCK_STATE_WAITING:
                s.append(VMSLockContentionDataObj.mapSingleLockMode(singleLockDataObj.bRQMode));
                break;
            case AnalyzerConstants.SINGLE_LOCK_STATE_CONVERT:
                s.append(VMSLockContentionDataObj.mapSingleLockMode(singleLockDataObj.bGRMode));
                s.append('/');
                s.append(VMSLockContentionDataObj.mapSingleLockMode(singleLockDataObj.bRQMode));
                break;
            case AnalyzerConstants.SINGLE_LOCK_STATE_GRANTED:
                s.append(VMSLockContentionDataObj.mapSingleLockMode(singleLockDataObj.bGRMode));
                break;
            default:
                s.append(VMSLockContentionDataObj.mapSingleLockMode(singleLockDataObj.bGRMode));
                s.append('/');
                s.append(VMSLockContentionDataObj.mapSingleLockMode(singleLockDataObj.bRQMode));
                break;
        }
        s.append("</tr>");

        s.append("<tr>");
        s.append("<td class=label>");
        s.append("Duration");
        s.append("<td class=ldata>");
        s.append(UtilCalc.formatTicks(lDuration, 1000));
        s.append("</tr>");

        s.append("<tr>");
        s.append("<td class=label>");
        s.append("Flags");
        s.append("<td class=flags>");
        String sTemp = VMSLockContentionDataObj.mapSingleLockFlags(singleLockDataObj.iFlags);
        // An empty flags mapping is shown as None here, while the row text leaves it blank.
        s.append(sTemp.equals("") ? "None" : sTemp);
        s.append("</tr>");

        // The double-click hint is shown only for process-owned locks, because
        // doSingleProcessRequest ignores EPID 0.
        if (singleLockDataObj.iEPID != 0) {
            s.append("<tr><td class=doubleclick colspan=2>\u00b7\u00b7\u00b7\u00b7\u00b7 double-click for Single Process window \u00b7\u00b7\u00b7\u00b7\u00b7</tr>");
        }

        s.append("</table>");
        return s.toString();
    }
}
