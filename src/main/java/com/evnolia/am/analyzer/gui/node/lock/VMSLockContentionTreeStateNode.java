/*
 * Keeps one tree row for a contended lock resource and the single-lock rows beneath it. updateSelf
 * copies a VMSLockContentionDataObj into the row's label text and HTML tooltip. updateSingleLocks
 * then brings the child rows into line with the data object's single-lock collection for the same
 * sequence number, using two maps that trade places on each pass. startSingleLockPrg attaches this
 * node through SingleLockRelay, and stopSingleLockPrg detaches it and drops the child rows; stop
 * does nothing unless start has succeeded. handleContentChange acts only on error notifications,
 * which it may log.
 */
package com.evnolia.am.analyzer.gui.node.lock;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.lock.VMSLockContentionDataObj;
import com.evnolia.am.data.vms.lock.VMSSingleLockDataObj;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.util.Util;
import com.evnolia.am.lib.util.UtilCalc;
import com.evnolia.am.relay.demand.SingleLockRelay;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * A class to hold the state of each node in the lock contention tree.
 *
 */

class VMSLockContentionTreeStateNode extends VMSLockTreeStateNode
      implements IVMSLockTreeCell, ContentListener {
    /**
     * Loaded once when the class is initialised and shared by every resource row.
     */
    private static final AM_ImageIcon ResourceIcon = VMSLockTabUtil.getImageByIndex(AnalyzerConstants.LOCK_RESOURCE);
    private VMSLockContentionTreeModel aModel;
    /**
     * Child rows kept from the previous pass, keyed by VMSSingleLockTreeStateNode.makeKey;
     * hNewSingleLocks gathers the rows seen in the current pass, and the two maps swap at the end
     * of updateSingleLocks.
     */
    private Map<String, VMSSingleLockTreeStateNode> hSingleLocks = new HashMap<>();
    private Map<String, VMSSingleLockTreeStateNode> hNewSingleLocks = new HashMap<>();
    /**
     * Sequence number of the latest update; it is handed to new and updated child rows and
     * compared when stale rows are pruned.
     */
    private long lSeq;
    private VMSLockContentionDataObj dataObj;
    private ContentProxy aNodeRef;
    private Group group;
    /**
     * Set only after a successful attach, so stopSingleLockPrg calls removeSingleLockUser only for
     * a node that was attached.
     */
    private boolean bSingleLockPrgRunning = false;

    public long getSeq() {
        return lSeq;
    }

    public String getResName() {
        return dataObj.sResName;
    }

    VMSLockContentionTreeStateNode(VMSLockContentionTreeModel model, long lSeq,
                                   VMSLockContentionDataObj dataObj,
                                   ContentProxy maNodeRef, Group group) {
        super(model);
        this.aModel = model;
        label.setFont(AnalyzerFonts.kaSmallTreeFont);
        label.setIcon(ResourceIcon);
        // updateSelf runs before setUserObject so that dataObj is set when makeReadableKey reads
        // it.
        updateSelf(dataObj, lSeq, maNodeRef, group);
        setUserObject("Lock:  " + this.makeReadableKey(model.useDecodedResourceNames()));
    }

    public AM_JLabel getLabel() {
        return label;
    }

    public static String makeKey(VMSLockContentionDataObj lcDataObj) {
        // Built from the node name, a backslash and the RSB as upper-case hex; for example, node
        // "NODEA" with lRSB 255 gives "NODEA\FF". A negative RSB is printed as its unsigned 64-bit
        // hex form.
        return lcDataObj.sNodeName + "\\" + Long.toHexString(lcDataObj.lRSB).toUpperCase();
    }

    public String makeKey() {
        return makeKey(dataObj);
    }

    public static String makeReadableKey(VMSLockContentionDataObj lcDataObj, long lseq,
                                         boolean useDecodedResourceName) {
        // Node name and RSB hex go through Util.padString with widths 6 and 16, and the name part
        // is the decoded or raw resource name as the flag selects.
        return "Node = " + Util.padString(lcDataObj.sNodeName, 6) + ",  RSB = " +
              Util.padString(Long.toHexString(lcDataObj.lRSB).toUpperCase(), 16) + ",  name = " +
              (useDecodedResourceName ? Util.replaceChars(lcDataObj.sDecodedResName) :
                    Util.replaceChars(lcDataObj.sResName));
    }

    public String makeReadableKey(boolean useDecodedResourceName) {
        return makeReadableKey(this.dataObj, this.lSeq, useDecodedResourceName);
    }

    public String makeReadableKey() {
        return makeReadableKey(this.dataObj, this.lSeq, false);
    }

    /**
     * Upper-cases both raw resource names and compares them, so the order ignores case; a negative
     * result means this resource sorts first.
     */
    public int compareAlphabetical(VMSLockContentionDataObj lcDataObj) {
        return this.dataObj.sResName.toUpperCase()
              .compareTo(lcDataObj.sResName.toUpperCase());
    }

    void updateSelf(VMSLockContentionDataObj dataObj, long lSeq, ContentProxy maNodeRef,
                    Group group) {
        // lSeq is stored even when dataObj is null, so a null update only advances the sequence
        // and leaves the data, proxy, group and label as they were.
        this.lSeq = lSeq;
        if (dataObj != null) {
            // Hook from VMSLockTreeStateNode, where it is empty.
            super.updated();
            this.dataObj = dataObj;
            aNodeRef = maNodeRef;
            this.group = group;
            label.setText(createResourceString(dataObj));
            label.setToolTipText(createResourceTip(dataObj));
        }
    }

    void updateSingleLocks() {
        // While the model is closing, neither the maps nor the tree are touched.
        if (model.isClosing()) {
            return;
        }

        if (dataObj != null) {
            Collection<VMSSingleLockDataObj> vSingleLocks;
            // When single-lock data is not being collected, an empty collection is used, so every
            // child row tracked in hSingleLocks becomes a candidate for pruning below.
            if (dataObj.isCollectingSingleLockData()) {
                vSingleLocks = dataObj.getSingleLocksVector();
            } else {
                vSingleLocks = new Vector<>();
            }
            for (final VMSSingleLockDataObj singleLockDataObj : vSingleLocks) {
                VMSNode ownerNode = singleLockDataObj.aOwnerNode;
                boolean bLocalRemoteFlg = (singleLockDataObj.lCSID == 0);
                // A lock with no owner node is not added to the new map, so an existing row for it
                // is treated as not reported.
                if (ownerNode == null) {
                    continue;
                }

                String sPrcName = singleLockDataObj.sPrcName;
                String sKey = VMSSingleLockTreeStateNode.makeKey(singleLockDataObj.sOwnerNodeName,
                      singleLockDataObj);
                // An unknown key creates and appends a new row; a known key updates the existing
                // row and moves it from the old map to the new one, so it is not pruned.
                if (!hSingleLocks.containsKey(sKey)) {
                    // The first child of a resource is the column heading row
                    if (getChildCount() == 0) {
                        // The heading row goes in at index 0 only while the resource has no
                        // children; later rows are appended after it at getChildCount(). The
                        // heading row is not tracked in either map.
                        model.insertNodeInto(new VMSLockTitle(), this, 0);
                    }
                    VMSSingleLockTreeStateNode singleLockTreeStateNode =
                          new VMSSingleLockTreeStateNode
                                (model, lSeq, ownerNode, sPrcName, singleLockDataObj);

                    hNewSingleLocks.put(sKey, singleLockTreeStateNode);
                    model.insertNodeInto(singleLockTreeStateNode, this, this.getChildCount());
                } else {
                    VMSSingleLockTreeStateNode singleLockTreeStateNode = hSingleLocks.get(sKey);
                    singleLockTreeStateNode.updateSelf(singleLockDataObj, lSeq,
                          ownerNode.getNodeName(), sPrcName);
                    hNewSingleLocks.put(sKey, singleLockTreeStateNode);
                    hSingleLocks.remove(sKey);
                    model.nodeChanged(singleLockTreeStateNode);
                }
            }
            // Whatever is left in the old map was not reported this time
            for (VMSSingleLockTreeStateNode singleLockTreeStateNode : hSingleLocks.values()) {
                // Only rows whose sequence differs from this pass's lSeq are removed from the
                // tree. A failed removal is logged with its stack trace, and the loop goes on to
                // the remaining rows.
                if (singleLockTreeStateNode.getSeq() != lSeq) {
                    singleLockTreeStateNode.makeKey();
                    try {
                        model.removeNodeFromParent(singleLockTreeStateNode);
                    } catch (Exception e) {
                        System.out.println(
                              "VMSLockContentionTreeStateNode.updateSingleLocks() - Error removing " +
                                    singleLockTreeStateNode.makeReadableKey() +
                                    " from model, beginning stack trace");
                        e.printStackTrace();
                        System.out.println(
                              "VMSLockContentionTreeStateNode.updateSingleLocks() - Error removing " +
                                    singleLockTreeStateNode.makeReadableKey() +
                                    " from model, ending stack trace");
                    }
                }
            }
            // The old map is emptied and the maps are swapped: hSingleLocks now holds this pass's
            // rows and hNewSingleLocks is empty, ready for the next pass.
            hSingleLocks.clear();
            Map<String, VMSSingleLockTreeStateNode> tempHashtable = hSingleLocks;
            hSingleLocks = hNewSingleLocks;
            hNewSingleLocks = tempHashtable;
        }
    }

    public void startSingleLockPrg() {
        if (model.isClosing()) {
            return;
        }

        // Registers this node for the resource's RSB on aNodeRef; the flag is set only if that
        // call returns.
        SingleLockRelay.prepareSingleLockAndAttach(aNodeRef, dataObj.lRSB, this);
        bSingleLockPrgRunning = true;
    }

    public void stopSingleLockPrg() {
        if (bSingleLockPrgRunning) {
            // Detaches first, then removes every tracked child row from the tree unless the model
            // is closing; the map is cleared in both cases. The heading row is not in the map, so
            // it stays.
            SingleLockRelay.removeSingleLockUser(aNodeRef, dataObj.lRSB, this);
            bSingleLockPrgRunning = false;
            synchronized (hSingleLocks) {
                if (!model.isClosing()) {
                    for (VMSSingleLockTreeStateNode slNode : hSingleLocks.values()) {
                        try {
                            model.removeNodeFromParent(slNode);
                        } catch (Exception exc) {
                            System.out.println(
                                  "VMSLockContentionTreeStateNode.stopSingleLockPrg() - Error removing " +
                                        slNode.makeReadableKey() + " from model, beginning stack trace");
                            exc.printStackTrace();
                            System.out.println(
                                  "VMSLockContentionTreeStateNode.stopSingleLockPrg() - Error removing " +
                                        slNode.makeReadableKey() + " from model, ending stack trace");
                        }
                    }
                }
                hSingleLocks.clear();
            }
        }
    }

    private String createResourceString(VMSLockContentionDataObj dataObj) {
        // The capacity matches the fixed row width of 131 characters filled in below.
        StringBuffer s = new StringBuffer(131);
        boolean faUseDecodedResourceNames = model.useDecodedResourceNames();

        // Duration is current time minus start time, formatted by UtilCalc.formatTicks with a
        // divisor of 1000.
        long lDuration = dataObj.getCurrentTime() - dataObj.getStartTime();

        // Columns in order: resource name (44), node (14), parent resource name (44), duration,
        // three spaces, lock counts, and status.
        s.append(Util.padString(Util.replaceChars(faUseDecodedResourceNames ?
              dataObj.sDecodedResName : dataObj.sResName), 44));
        s.append(Util.padString(dataObj.sNodeName, 14));
        s.append(Util.padString(Util.replaceChars(faUseDecodedResourceNames ?
              dataObj.sDecodedParResName : dataObj.sParResName), 44));
        s.append(UtilCalc.formatTicks(lDuration, 1000));
        s.append("   ");
        if (dataObj.isCollectingSingleLockData()) {
            // Counts are granted/converting/waiting/stalled; for example, 3, 0, 2 and 1 give
            // "3/0/2/1", centred in 13 characters plus one space, 14 in all.
            String faLockCount = dataObj.getGrantedLockCount() + "/" +
                  dataObj.getConvLockCount() + "/" +
                  dataObj.getWaitingLockCount() + "/" +
                  dataObj.getStalledLockCount();
            s.append(Util.padStringCentered(faLockCount, 13) + " ");
        } else {
            // This placeholder is also 14 characters wide, so the status column lines up whether
            // or not counts are shown.
            s.append("   -------    ");
        }
        s.append(VMSLockContentionDataObj.mapLockContentionStatus(dataObj.iStatus));
        // Shorter rows are padded with spaces to 131 characters; longer rows are left as they are.
        while (s.length() < 131) {
            s.append(' ');
        }
        return s.toString();
    }

    private String createResourceTip(VMSLockContentionDataObj dataObj) {
        // Builds an HTML tooltip table from the fragments in VMSLockTreeStateNode. It needs
        // sResNameDump to have at least four entries and sValBlkDump at least two.
        StringBuffer s = new StringBuffer(740);
        boolean faUseDecodedResourceNames = model.useDecodedResourceNames();

        long lDuration = dataObj.getCurrentTime() - dataObj.getStartTime();

        s.append(sHTMLheader);
        s.append(sResourceTable);

        s.append(sTitle2);
        s.append(Util.replaceChars(faUseDecodedResourceNames ?
              dataObj.sDecodedResName : dataObj.sResName));
        s.append(sTitleEnd);

        s.append(sRowStart);
        s.append(sLabel);
        s.append("RName dump");
        s.append(sData);
        s.append(dataObj.sResNameDump[0]);
        s.append(sRowEnd);
        s.append(sRowStart);
        // The continuation rows of the dump have an empty label cell, so the four dump lines stack
        // under a single "RName dump" label.
        s.append(sLabel);
        s.append(sData);
        s.append(dataObj.sResNameDump[1]);
        s.append(sRowEnd);
        s.append(sRowStart);
        s.append(sLabel);
        s.append(sData);
        s.append(dataObj.sResNameDump[2]);
        s.append(sRowEnd);
        s.append(sRowStart);
        s.append(sLabel);
        s.append(sData);
        s.append(dataObj.sResNameDump[3]);
        s.append(sRowEnd);

        s.append(sRowStart);
        s.append(sLabel);
        s.append("RSB");
        s.append(sData);
        s.append(Long.toHexString(dataObj.lRSB).toUpperCase());
        s.append(sRowEnd);

        s.append(sRowStart);
        s.append(sLabel);
        s.append("Node");
        s.append(sData);
        s.append(dataObj.sNodeName);
        s.append(sRowEnd);

        s.append(sRowStart);
        s.append(sLabel);
        s.append("Parent");
        s.append(sData);
        // Emptiness is tested on the raw parent name, so an empty sParResName shows a single space
        // even when decoded names are selected.
        s.append(dataObj.sParResName.length() > 0 ? Util.replaceChars(
              faUseDecodedResourceNames ? dataObj.sDecodedParResName : dataObj.sParResName) : " ");
        s.append(sRowEnd);

        s.append(sRowStart);
        s.append(sLabel);
        s.append("Duration");
        s.append(sData);
        s.append(UtilCalc.formatTicks(lDuration, 1000));
        s.append(sRowEnd);

        s.append(sRowStart);
        s.append(sLabel);
        s.append("Status");
        s.append(sDataFlags);
        s.append(VMSLockContentionDataObj.mapLockContentionStatus(dataObj.iStatus));
        s.append(sRowEnd);

        s.append(sRowStart);
        s.append(sLabel);
        s.append("ValBlk dump");
        s.append(sData);
        s.append(dataObj.sValBlkDump[0]);
        s.append(sRowEnd);
        s.append(sRowStart);
        s.append(sLabel);
        s.append(sData);
        s.append(dataObj.sValBlkDump[1]);
        s.append(sRowEnd);
        s.append(sTableEnd);
        return s.toString();
    }

    /**
     * Only VMSH_ERROR_VALUE is handled, and it prints the first reference only when the exception
     * debug flag is on; every other code is ignored.
     */
    public void handleContentChange(int mzChangeCode, Object[] mvReferences) {
        switch (mzChangeCode) {
            case VMSDataHandler.VMSH_ERROR_VALUE: {
                if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                    System.out.println(
                          "VMSLockContentionTreeStateNode.handleContentChange() - Error: " +
                                mvReferences[0]);
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Prints the sequence and readable key of each tracked child row; it synchronises on this
     * node, not on the map.
     */
    public synchronized void printHashtable() {
        for (VMSSingleLockTreeStateNode treeStateNode : hSingleLocks.values()) {
            System.out.println("SINGLE = " + treeStateNode.getSeq() + " " + treeStateNode.makeReadableKey());
        }
    }
}
