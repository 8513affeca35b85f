/*
 * Represents the local console host as a Node, screening incoming Hello packets and starting and
 * stopping node-level tasks for the session. considerHelloPacket decodes a Hello and applies the
 * enabled exclusion lists, group first and then node. It then applies the inclusion lists and
 * passes any surviving packet to processHelloPacket, which gives it to the session resource DB and
 * refreshes the matching field node's tickle time. resumeNodeLevelTasks and suspendNodeLevelTasks
 * share zHomeNodeIsRunning: resume sets it and fetches the per-node log writer, and suspend acts
 * only while it is set. The per-node data, group and pixel methods return empty, null or fixed
 * values.
 */
package com.evnolia.am.old_data;

import com.evnolia.am.config.ConfigurationData;
import com.evnolia.am.config.hellofilter.ConfigGroupNodeListType;
import com.evnolia.am.config.hellofilter.ConfigurationGroupNodeListObj;
import com.evnolia.am.data.AvailManDB;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.TimebaseHack;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.task.CongestionLogger;
import com.evnolia.am.lib.task.SessionTimebase;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.lib.util.Util;

import java.io.PrintWriter;

/*====================================================================================================*
 * CLASS -- HomeNode.java
 *----------------------------------------------------------------------------
 * Node representing "this node", the local console host.
 * It filters incoming Hello packets and starts/stops the node-level
 * tasks of the session DB.
 *====================================================================================================*/

public class HomeNode extends Node
    {
    private static int kzTimeOffsetForAFC = 0;
    private static boolean kzOffsetIsValid = false;

    /**
     * Shared by every HomeNode instance; the first constructor to run creates it and later
     * constructors reuse it.
     */
    private static Packet nullPacket = null;

/*----- Instance variables -----*/

/*..... Private Instance variables/constants .....*/
    private boolean zHomeNodeIsRunning;
    private int zHelloDeferCount;
    private int zHelloRecycleCount;
    private int zHelloTossCount;
    /**
     * Stays null until resumeNodeLevelTasks obtains a writer; printNodeLevelStats prints nothing
     * while it is null.
     */
    private PrintWriter aPerNodeWriter;

    /**
     * True between a resumeNodeLevelTasks that got past fetching the log writer and the next
     * suspendNodeLevelTasks.
     */
    public boolean getHomeNodeIsRunning()
        {
        return zHomeNodeIsRunning;
        }

    private int HELLO_QUEUE_DEBUG_DETAIL = 0;

    /**
     * The group and node filter lists. considerHelloPacket uses it without a null check, so it
     * must be non-null before any Hello is considered.
     */
    private ConfigurationGroupNodeListObj aDesiredGroupsAndOrNodes;

/*----- Methods -----*/

/*===============================================================*
 * HomeNode()
 *===============================================================*/

    public int getEventCategory()
        {
        // Returns the same category on every call, whatever the node's state.
        return 6;
        }

    public HomeNode (ConsoleStub maConsole,
                     ConfigurationGroupNodeListObj  maDesiredGroupsAndOrNodes
                    )
        {
        super (maConsole);
        if (null == nullPacket)
            {
            nullPacket = new Packet ("null", -1);
            }
        zHomeNodeIsRunning = false;
        zHelloDeferCount   = 0;
        zHelloRecycleCount = 0;
        zHelloTossCount    = 0;

        aDesiredGroupsAndOrNodes = maDesiredGroupsAndOrNodes;

        TimebaseHack.establishTimeOffsetValue();
        }

    public void postConstructorTasks()
        {
/*
 * Nothing to do.
 */
        }


/*===============================================================*
 * needsSchedulingBoost()
 *===============================================================*/

    public boolean needsSchedulingBoost()
        {
        // Always asks for a scheduling boost for the home node.
        return true;
        }


/*===============================================================*
 * getNodeName()
 *===============================================================*/

    public String getNodeName()
        {
        // Returns the name held in the inherited sNodeName field.
        return sNodeName;
        }


/*===============================================================*
 * setMaxPix()
 *------------------------------------------------------------------------
 * does nothing here.
 *===============================================================*/

    public void setMaxPix (int miMaxPix)
        {
        }


/*===============================================================*
 * getMaxPix()
 *------------------------------------------------------------------------
 * Here we return bogus 0 value.
 *===============================================================*/

    public int getMaxPix()
        {
        return 0;
        }


/*===============================================================*
 * getGroupName()
 *===============================================================*/

    public String getGroupName()
        {
        // The home node belongs to no group, so this placeholder text stands in for a group name.
        return "?? no group ??";
        }

    public Group getGroup()
        {
        // Callers must handle null, because the home node has no Group.
        return null;
        }

/*===============================================================*
 * getConfigurationData()
 *===============================================================*/

    public ConfigurationData getConfigurationData()
        {
        // Configuration comes from the VMS data held by the INI hooks, not from any per-node
        // source.
        return getINI_Hooks().getVMSConfigurationData();
        }

/*===============================================================*
 * getTicksInRCT()
 *===============================================================*/

    protected int getTicksInRCT()
        {
        // Uses the session-wide tick count since the timebase became ready, so every caller sees
        // the same clock.
        return SessionTimebase.getTicksSinceReady();
        }

/*===============================================================*
 * considerHelloPacket()
 *------------------------------------------------------------------------
 * Filters a Hello packet by the group/node lists and processes it
 * if it passes.
 *===============================================================*/

    public synchronized boolean considerHelloPacket (Packet maHelloPacket)
        {
        // bHelloTossed is the method's result. bHelloMayBeSignificant gates each filter stage, so
        // once one list rejects the packet, the later stages are skipped.
        boolean bHelloTossed = false;
        boolean bHelloMayBeSignificant = true;

        // Runs before any name, address or OS getter below, because the logs and filters all read
        // those decoded fields.
        maHelloPacket.decomposeHelloPacket(); 

        // Each debug flag is independent, so any mix of the summary line, the raw dump and the
        // field print may appear.
        if (LibParameters.get_HELLO_TRAFFIC_DEBUG_FLG())
            {
            StatusLogger.postStatus ("HomeNode.cHP() -- '"
                                 + maHelloPacket.getGroupName()
                                 + "'."
                                 + maHelloPacket.getNodeName()
                                 + " at "
                                 + FormatDateTime.getFullTimestamp()
                                 + " MAC address "
                                 + Util.formatLANaddress (maHelloPacket.getSrcAddr())
                                 + " OS type & version = >"
                                 + maHelloPacket.getOSType()
                                 + "< >"
                                 + maHelloPacket.getOSVersion()
                                 + "<"
                                 );
            }
        if (LibParameters.get_HELLO_TRAFFIC_DEBUG_DUMP_FLG())
            {
            StatusLogger.postStatus ("HomeNode.cHP() -- "
                                 + "Dump of Hello Packet follows:",
                                 maHelloPacket.dumpPacketToArrayList());
            }

        if (LibParameters.get_HELLO_TRAFFIC_DEBUG_PRINT_FLG())
            {
            StatusLogger.postStatus ("HomeNode.cHP() -- "
                                 + "Print of Hello Packet fields follows:",
                                 maHelloPacket.printHelloPacketToArrayList());
            }


      /*
       * Apply name-based filtering to the Hello Packet, using
       * whichever group & node name exclusion and/or inclusion
       * lists are enabled. Packets passing the filtering are
       * handed to processHelloPacket().
       * 
       * First the "exclusion" lists.
       */

        if (bHelloMayBeSignificant)
            {
            // An exclusion list is applied only when it is enabled. A group name found in it
            // tosses the packet at once.
            if (aDesiredGroupsAndOrNodes
                  .listEnabled (ConfigGroupNodeListType.GROUP_EXCLUSION))
                {
                if (aDesiredGroupsAndOrNodes
                      .nameInList (ConfigGroupNodeListType.GROUP_EXCLUSION,
                                   maHelloPacket.getGroupName()))
                    {
                    bHelloTossed = true;
                    bHelloMayBeSignificant = false;
                    }
                }
            }

        if (bHelloMayBeSignificant)
            {
            // Reached only when the group exclusion did not toss the packet. A node name found in
            // this list tosses it.
            if (aDesiredGroupsAndOrNodes
                  .listEnabled (ConfigGroupNodeListType.NODE_EXCLUSION))
                {
                if (aDesiredGroupsAndOrNodes
                      .nameInList (ConfigGroupNodeListType.NODE_EXCLUSION,
                                   maHelloPacket.getNodeName()))
                    {
                    bHelloTossed = true;
                    bHelloMayBeSignificant = false;
                    }
                }
            }

      /*
       * Then the "inclusion" lists
       */

        if (bHelloMayBeSignificant)
            {
            // Inclusion is an OR across whichever lists are enabled. With group inclusion {A} and
            // node inclusion {n1}, a packet from group B and node n1 is kept, and one from group B
            // and node n2 is tossed. With neither list enabled, every packet that survived
            // exclusion passes.
            if (aDesiredGroupsAndOrNodes
                  .listEnabled (ConfigGroupNodeListType.GROUP_INCLUSION)
                ||
                aDesiredGroupsAndOrNodes
                  .listEnabled (ConfigGroupNodeListType.NODE_INCLUSION)
               )
                {
              /*
               * at least one inclusion list is active here.
               */
                boolean bAcceptNode = false;
                if (aDesiredGroupsAndOrNodes
                      .listEnabled (ConfigGroupNodeListType.GROUP_INCLUSION))
                    {
                    bAcceptNode = bAcceptNode ||
                                  aDesiredGroupsAndOrNodes
                                    .nameInList
                                      (ConfigGroupNodeListType.GROUP_INCLUSION,
                                       maHelloPacket.getGroupName());
                    }
                if (aDesiredGroupsAndOrNodes
                      .listEnabled (ConfigGroupNodeListType.NODE_INCLUSION))
                    {
                    bAcceptNode = bAcceptNode ||
                                  aDesiredGroupsAndOrNodes
                                    .nameInList
                                      (ConfigGroupNodeListType.NODE_INCLUSION,
                                       maHelloPacket.getNodeName());
                    }

                // No enabled inclusion list matched, so the packet is tossed.
                if (!bAcceptNode)
                    {
                    bHelloTossed = true;
                    bHelloMayBeSignificant = false;
                    }
                }
            }

        // Only packets that passed every filter reach the filtered-traffic logs and
        // processHelloPacket.
        if (!bHelloTossed)
            {
            if (LibParameters.get_HELLO_FILTERED_TRAFFIC_DEBUG_FLG())
                {
                StatusLogger.postStatus ("HomeNode.cHP() -- (Filtered)"
                                     + " '"
                                     + maHelloPacket.getGroupName()
                                     + "'."
                                     + maHelloPacket.getNodeName()
                                     + " at "
                                     + FormatDateTime.getFullTimestamp()
                                     );
                }
            if (LibParameters.get_HELLO_FILTERED_TRAFFIC_DEBUG_DUMP_FLG())
                {
                StatusLogger.postStatus ("HomeNode.cHP() -- "
                                     + "Dump of filtered Hello Packet follows:",
                                     maHelloPacket.dumpPacketToArrayList());
                }
            if (LibParameters.get_HELLO_FILTERED_TRAFFIC_DEBUG_PRINT_FLG())
                {
                StatusLogger.postStatus ("HomeNode.cHP() -- "
                                     + "Print of filtered Hello Packet fields follows:");
                maHelloPacket.printHelloPacket();
                }
            // From here the method returns processHelloPacket's result unchanged: true only when
            // the DB processed the packet and a node with its source address was found.
            bHelloTossed = processHelloPacket (maHelloPacket);

            if (LibParameters.get_DEBUG_FLG())
                {
                }
            }

        return bHelloTossed;
        }

/*===============================================================*
 * processHelloPacket()
 *------------------------------------------------------------------------
 * Forward the Hello 'packet' to the session DB and update the
 * tickle time of the matching node.
 *===============================================================*/

    private boolean processHelloPacket (Packet packet)
        {
        // The initial true is always overwritten by the DB's verdict on the next step.
        boolean bHelloProcessed = true;

        AvailManDB faResourceDB = getDB_Hooks().getResources();

        bHelloProcessed = faResourceDB.processHelloPacket(packet);

        if (bHelloProcessed)
            {
            // Renders the packet's 6-byte source MAC as a hex string. It serves as the key for
            // getFieldNode and appears in the different-address log.
            String sSrcAddr = packet.convertEthernetAddrToHexString (6);

            // Checked first so getFieldNode is called only for a node the DB holds. When the node
            // is found, its tickle time is refreshed.
            if (faResourceDB.containsNode(packet))
                {
                Node faFoundNode = faResourceDB.getFieldNode (sSrcAddr);
                faFoundNode.updateTickleTime();
                }
            else
                {
                // Reports a Hello whose sender is missing from the session DB, with a dump of the
                // packet.
                if (LibParameters.get_HELLO_SHOW_PACKETS_WITH_UNREG_MAC_ADDR_FLG())
                    {
                    StatusLogger.postStatus (
                      "HomeNode.processHelloPacket -- node "
                      + packet.getNodeName()
                      + " not found (??) in session DB (AvailManDB) at "
                      + FormatDateTime.getFullTimestamp());
                    StatusLogger.postStatus (
                      "    Dump of hello packet follows",
                      packet.dumpPacketToArrayList());
                    }

                if (LibParameters.get_HELLO_NODES_WITH_DIFF_MAC_ADDR_FLG())
                    {
                    // Looks the node up by name to report one registered under a MAC address
                    // different from this Hello's. Nothing is logged when no such name exists.
                    Node faNode = faResourceDB.getNodeByAmbiguousName (
                                                  packet.getNodeName());
                    if (faNode != null)
                        {
                        String faSrcAddr = faNode.getSrcAddr();
                        StatusLogger.postStatus (
                          "HomeNode.processHelloPacket -- node "
                          + packet.getNodeName()
                          + " has different MAC address,"
                          + " reg & Hello address = "
                          + faSrcAddr + " " + sSrcAddr
                          + " at "
                          + FormatDateTime.getFullTimestamp());
                        }
                    }

               /*
                * The Hello's node is not in the session DB.
                */
                bHelloProcessed = false;
                }
            }

        // True only when the DB processed the packet and the sender was found; in every other case
        // false.
        return bHelloProcessed;
        } // end-method processHelloPacket()

/*===============================================================*
 * resumeNodeLevelTasks()
 *===============================================================*/

    public synchronized void resumeNodeLevelTasks()
        {
        try {
            // The inner try silently drops listener failures, so the writer fetch and the running
            // flag still happen.
            try {
                // Listeners receive this home node as the only reference.
                Object[] fvRefs = {this};
                getGhostAC().notifyListeners (
                               KNOD_RESUME_TASKS,
                               fvRefs);
            } catch (Exception e) {} // catch
            // If this call throws, the outer catch logs it and zHomeNodeIsRunning stays false.
            aPerNodeWriter = CongestionLogger.getLogFileWriter();
            zHomeNodeIsRunning = true;
            } catch (Exception e)
                {
                StatusLogger.postStatus ("HomeNode.rNLT() -- Exception thrown - " + e);
                }
        }

/*===============================================================*
 * suspendNodeLevelTasks()
 *===============================================================*/

    public synchronized void suspendNodeLevelTasks()
        {
        // Does nothing unless running, so repeated calls, or finalize after an explicit suspend,
        // are harmless.
        if (zHomeNodeIsRunning)
            {
            try {
                try {
                    // A failure suspending all nodes is reported, but it does not stop
                    // suspendTasks on the home node.
                    getDB_Hooks().getResources().suspendTasksOnAllNodes();
                } catch (Exception e3)
                    {
                    getUI_Hooks().postStatus (
                    "RDB.suspendTasksOnAllNodes() has trouble: "
                    + e3);
                    if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                        {
                        e3.printStackTrace();
                        getUI_Hooks().issueSessionAlert (
                                          "trouble in suspendTasksOnAllNodes()");
                        }
                    }
                suspendTasks();
            } catch (Exception e)
                {
                StatusLogger.postStatus ("HomeNode.sNLT() -- Exception thrown - " + e);
                }

            // Cleared even when either step threw, so the node always counts as stopped after this
            // call.
            zHomeNodeIsRunning = false;
            } // end-if zHomeNodeIsRunning
        } // end-method suspendNodeLevelTasks()


/*===============================================================*
 * printNodeLevelStats()
 *===============================================================*/

    public void printNodeLevelStats()
        {
        if (null != aPerNodeWriter)
            {
            // Writes a header for the home node before the DB prints the stats of every node.
            aPerNodeWriter.println ("Stats for <"
                                    + "home node"
                                    + ">");
            try {
                // Failures are posted to the UI. The stack trace and session alert appear only
                // when exception debugging is on.
                getDB_Hooks().getResources().printStatsOnAllNodes();
            } catch (Exception e3)
                {
                getUI_Hooks().postStatus (
                "AMDB.printStatsOnAllNodes() has trouble: "
                + e3);
                if (LibParameters.get_EXCEPTION_DEBUG_FLG())
                    {
                    e3.printStackTrace();
                    getUI_Hooks().issueSessionAlert (
                                            "trouble in printStatsOnAllNodes()");
                    }
                }
            }
        }


/*===============================================================*
 * finalize()
 *===============================================================*/

    protected void finalize()
        throws Throwable
        {
        // Stops node-level tasks at collection if they are still running; the call does nothing if
        // they were already suspended.
        suspendNodeLevelTasks();
        super.finalize();
        }


/*===============================================================*
 * getData()
 *===============================================================*/

    public Object getData (int iData)
        {
        // The home node carries no per-node data, so every index yields null.
        return null;
        }

    public Packet buildPacket (int iPrg, int iSubPrg, int iOffset)
        {
        // The home node builds no packets; callers always get null.
        return null;
        }

    public void processData (Packet packet)
        {
        }


/*===============================================================*
 * newNodeFrame()
 *===============================================================*/

    public void newNodeFrame (int iTab)
        {
        }

/*===============================================================*
 * formatNodeStatusTooltip()
 *===============================================================*/

    public void formatNodeStatusTooltip (StringBuffer sb)
        {
        // Always appends the same fixed label, whatever the node's state.
        sb.append ("HomeNode");
        } // end-method formatNodeStatusTooltip()


/*====================================================================================================*
 * END-CLASS HomeNode.java
 *===============================================================================================*/

    }
