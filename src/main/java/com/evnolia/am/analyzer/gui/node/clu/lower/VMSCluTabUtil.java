/*
 * Static helpers shared by the Cluster tab's lower tree and rows: they wrap image and code-to-text
 * lookups, and they attach content listeners to a node's cluster data or detach them. The first
 * three attach/remove pairs find the node's content for one origin constant through ContentBroker
 * and add or remove the listener there. The other pairs check the row type and hand off to a relay
 * class keyed by a handle or block number. Each attach must later be matched by its remove with
 * the same node reference, key and row, so the listener is released.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.data.vms.VMSLookUpTable;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.relay.demand.ChannelLANSummary_Relay;
import com.evnolia.am.relay.demand.Circuit_Relay;
import com.evnolia.am.relay.demand.Port_Relay;
import com.evnolia.am.relay.demand.SingleNISCA_Relay;
import com.evnolia.am.relay.demand.SingleVCSumLAN_Relay;

public class VMSCluTabUtil
// Common (shared) code for Cluster tab components
{

    /**
     * Wraps the session's image for the given index in a new AM_ImageIcon on each call, so callers
     * never share one icon object.
     */
    public static AM_ImageIcon getImageByIndex (int maIndex)
    {
        return (new AM_ImageIcon (AnalyzerSession.getSession().getImageByIndex(maIndex)));
    }

    /**
     * This and the next two mappers only forward to VMSLookUpTable, keeping panel code free of
     * direct lookup-table calls.
     */
    public static String mapRPortToStr (int mzSCASumType)
    {
        return (VMSLookUpTable.mapRPortToStr (mzSCASumType));
    }

    public static String mapSCASumStateToStr (int mzSCASumState)
    {
        return (VMSLookUpTable.mapSCASumStateToStr (mzSCASumState));
    }

    public static String mapCDTSumStateToStr (int mzCDTSumState)
    {
        return (VMSLookUpTable.mapCDTSumStateToStr (mzCDTSumState));
    }


    /**
     * Finds the node's content for the ORIG_CLUTRAN origin and registers the panel there, passing
     * ContentRelay by class name as the third argument of attachListener.
     */
    public static void attachCluTranListener (ContentListener maNewPanel, ContentProxy maNodeRef)
    {
        ContentProxy faHandlerRef;

        faHandlerRef = ContentBroker.findAttachableContent (maNodeRef, VMSProgram.ORIG_CLUTRAN);
        faHandlerRef.attachListener (null, maNewPanel, "com.evnolia.am.lib.content.ContentRelay");

    }


    /**
     * Looks up the same ORIG_CLUTRAN content as attachCluTranListener, so a panel attached for a
     * node is removed from that same source.
     */
    public static void removeCluTranListener (ContentListener maOldPanel, ContentProxy maNodeRef)
    {
        ContentProxy faHandlerRef;

        faHandlerRef = ContentBroker.findAttachableContent (maNodeRef, VMSProgram.ORIG_CLUTRAN);
        faHandlerRef.removeListener (maOldPanel);

    }


    /**
     * The listener must be a VMSClusterTreeModel; any other type makes the cast throw
     * ClassCastException before anything is attached or removed.
     */
    public static void attachCluManListener (ContentListener maInspectorModel, ContentProxy maNodeRef)
    {
        VMSClusterTreeModel  faInspectorModel;
        ContentProxy faHandlerRef;

        faInspectorModel = (VMSClusterTreeModel ) maInspectorModel;
        faHandlerRef = ContentBroker.findAttachableContent (maNodeRef, VMSProgram.ORIG_CLUMAN);
        faHandlerRef.attachListener (null, maInspectorModel, "com.evnolia.am.lib.content.ContentRelay");

    }


    public static void removeCluManListener (ContentListener maInspectorModel, ContentProxy maNodeRef)
    {
        VMSClusterTreeModel  faInspectorModel;
        ContentProxy faHandlerRef;

        faInspectorModel = (VMSClusterTreeModel ) maInspectorModel;
        faHandlerRef = ContentBroker.findAttachableContent (maNodeRef, VMSProgram.ORIG_CLUMAN);
        faHandlerRef.removeListener (maInspectorModel);

    }


    /**
     * Rows passed to the SCA and CDT summary pairs must be TreeRowAs instances, or the cast throws
     * before the listener is attached or removed.
     */
    public static void attachSCASumListener (ContentListener maTreeRow, ContentProxy maNodeRef)
    {
        TreeRowAs  faDetailRow;
        ContentProxy faHandlerRef;

        faDetailRow = (TreeRowAs) maTreeRow;
        faHandlerRef = ContentBroker.findAttachableContent (maNodeRef, VMSProgram.ORIG_SCA_SUMMARY);
        faHandlerRef.attachListener (null, maTreeRow, "com.evnolia.am.lib.content.ContentRelay");

    }


    public static void removeSCASumListener (ContentListener maTreeRow, ContentProxy maNodeRef)
    {
        TreeRowAs  faDetailRow;
        ContentProxy faHandlerRef;

        faDetailRow = (TreeRowAs) maTreeRow;
        faHandlerRef = ContentBroker.findAttachableContent (maNodeRef, VMSProgram.ORIG_SCA_SUMMARY);
        faHandlerRef.removeListener (maTreeRow);

    }


    public static void attachCDTSumListener (ContentListener maTreeRow, ContentProxy maNodeRef)
    {
        TreeRowAs  faDetailRow;
        ContentProxy faHandlerRef;

        faDetailRow = (TreeRowAs) maTreeRow;
        faHandlerRef = ContentBroker.findAttachableContent (maNodeRef, VMSProgram.ORIG_CDT_SUMMARY);
        faHandlerRef.attachListener (null, maTreeRow, "com.evnolia.am.lib.content.ContentRelay");

    }


    public static void removeCDTSumListener (ContentListener maTreeRow, ContentProxy maNodeRef)
    {
        TreeRowAs  faDetailRow;
        ContentProxy faHandlerRef;

        faDetailRow = (TreeRowAs) maTreeRow;
        faHandlerRef = ContentBroker.findAttachableContent (maNodeRef, VMSProgram.ORIG_CDT_SUMMARY);
        faHandlerRef.removeListener (maTreeRow);

    }


    /**
     * Unlike the summary pairs, this and the later pairs pass the row to a relay class together
     * with an integer key, and removal has to use the same key.
     */
    public static void attachPortListener (ContentListener maTreeRow, int mzHandle, ContentProxy maNodeRef)
    {
        TreeRowAs  faDetailRow;

        // Listeners that are not TreeRowAs rows are ignored here without an error, and the
        // matching remove checks the same type, so such listeners are never registered or removed.
        if (!(maTreeRow instanceof TreeRowAs))
            return;
        
        faDetailRow = (TreeRowAs) maTreeRow;
        Port_Relay.prepareAndAttach (maNodeRef, mzHandle, maTreeRow);
    }


    public static void removePortListener (ContentListener maTreeRow, int mzHandle, ContentProxy maNodeRef)
    {
        TreeRowAs  faDetailRow;

        if (!(maTreeRow instanceof TreeRowAs))
            return;
        
        faDetailRow = (TreeRowAs) maTreeRow;
        Port_Relay.removeUser (maNodeRef, mzHandle, maTreeRow);
    }


    /**
     * The circuit name is needed only to attach; removeCircuitListener finds the registration by
     * node reference, handle and row alone.
     */
    public static void attachCircuitListener (ContentListener maTreeRow, String maName, int mzHandle, ContentProxy maNodeRef)
    {
        TreeRowAs  faDetailRow;

        if (!(maTreeRow instanceof TreeRowAs))
            return;
        
        faDetailRow = (TreeRowAs) maTreeRow;
        Circuit_Relay.prepareAndAttach (maNodeRef, maName, mzHandle, maTreeRow);
    }


    public static void removeCircuitListener (ContentListener maTreeRow, int mzHandle, ContentProxy maNodeRef)
    {
        TreeRowAs  faDetailRow;

        if (!(maTreeRow instanceof TreeRowAs))
            return;
        
        faDetailRow = (TreeRowAs) maTreeRow;
        Circuit_Relay.removeUser (maNodeRef, mzHandle, maTreeRow);
    }


    /**
     * The NISCA pair checks for TreeRowAsData, not TreeRowAs, so a row that is only a TreeRowAs is
     * skipped here.
     */
    public static void attachNISCAListener (ContentListener maTreeRow, int mzPortBlock, ContentProxy maNodeRef)
    {
        TreeRowAsData  faDetailRow;

        if (!(maTreeRow instanceof TreeRowAsData))
            return;
        
        faDetailRow = (TreeRowAsData) maTreeRow;
        SingleNISCA_Relay.prepareNISCA_AndAttach (maNodeRef, mzPortBlock, maTreeRow);
    }


    public static void removeNISCAListener (ContentListener maTreeRow, int mzPortBlock, ContentProxy maNodeRef)
    {
        TreeRowAsData  faDetailRow;

        if (!(maTreeRow instanceof TreeRowAsData))
            return;
        
        faDetailRow = (TreeRowAsData) maTreeRow;
        SingleNISCA_Relay.removeNISCA_User (maNodeRef, mzPortBlock, maTreeRow);
    }


    /**
     * The remote node name is read from the row at attach time and passed to the relay along with
     * the port block.
     */
    public static void attachVCSumLANListener (ContentListener maTreeRow, int mzPortBlock, ContentProxy maNodeRef)
    {
        TreeRowAs  faDetailRow;
        String remoteNode;

        if (!(maTreeRow instanceof TreeRowAs))
            return;
        
        faDetailRow = (TreeRowAs) maTreeRow;
        remoteNode = faDetailRow.getRemoteNodeNameForRow();
        SingleVCSumLAN_Relay.prepareVCSumLAN_AndAttach (maNodeRef, mzPortBlock, remoteNode, maTreeRow);
    }


    /**
     * Removal passes no remote node name, so the relay has to find the row's registration by node
     * reference, port block and row.
     */
    public static void removeVCSumLANListener (ContentListener maTreeRow, int mzPortBlock, ContentProxy maNodeRef)
    {
        TreeRowAs  faDetailRow;

        if (!(maTreeRow instanceof TreeRowAs))
            return;
        
        faDetailRow = (TreeRowAs) maTreeRow;
        SingleVCSumLAN_Relay.removeVCSumLAN_User (maNodeRef, mzPortBlock, maTreeRow);
    }


    /**
     * Works like attachVCSumLANListener, but the key is a path block and the relay is
     * ChannelLANSummary_Relay.
     */
    public static void attachChannelLANSummaryListener (ContentListener maTreeRow, int mzPathBlock, ContentProxy maNodeRef)
    {
        TreeRowAs  faDetailRow;
        String remoteNode;

        if (!(maTreeRow instanceof TreeRowAs))
            return;
        
        faDetailRow = (TreeRowAs) maTreeRow;
        remoteNode = faDetailRow.getRemoteNodeNameForRow();
        ChannelLANSummary_Relay.prepareAndAttach (maNodeRef, mzPathBlock, remoteNode, maTreeRow);
    }


    public static void removeChannelLANSummaryListener (ContentListener maTreeRow, int mzPathBlock, ContentProxy maNodeRef)
    {
        TreeRowAs  faDetailRow;

        if (!(maTreeRow instanceof TreeRowAs))
            return;
        
        faDetailRow = (TreeRowAs) maTreeRow;
        ChannelLANSummary_Relay.removeUser (maNodeRef, mzPathBlock, maTreeRow);
    }


}//public class VMSCluTabUtil
