/*
 * Keeps the registry of node groups and nodes learned from hello packets, and announces changes to
 * attached content through a ghost plugin that parents the group and quasi-node contents.
 * processHelloPacket is the entry point: it builds a prefixed group key, creates and announces the
 * group if it is new, then either builds a new Node, moves or refreshes a known one, or rebuilds
 * one whose configuration changed. Nodes are indexed three ways (source address, name plus SCS ID,
 * bare name), and the put and remove helpers keep these tables and the node count in step. Packets
 * are refused until declareSessionLiftoff and again after suspendTasksOnAllNodes.
 */
package com.evnolia.am.data;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.content.AttachableContent;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.PluginForAC;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.task.CongestionLogger;
import com.evnolia.am.lib.task.EventDispatchLock;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.old_data.HomeNode;
import com.evnolia.am.old_data.nt.NTAlphaNode;
import com.evnolia.am.old_data.nt.NTIntelNode;
import com.evnolia.am.old_data.vms.VMSAlphaNode;
import com.evnolia.am.old_data.vms.VMSI64Node;
import com.evnolia.am.old_data.vms.VMSVAXNode;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Hashtable;

public  class  AvailManDB
{
    /**
     * Of these subkinds the ghost plugin resolves only GROUP and QUASINODE; any other value,
     * CLUSTER and GALAXY included, yields null from findAttachableContent.
     */
    public static final int RDB_SUBKIND_ILLEGAL = 0;
    public static final int RDB_SUBKIND_GROUP = 1;
    public static final int RDB_SUBKIND_CLUSTER = 2;
    public static final int RDB_SUBKIND_GALAXY = 3;
    public static final int RDB_SUBKIND_QUASINODE = 9;
    public static final int NC_SUBKIND_ILLEGAL = 0;
    public static final int NC_SUBKIND_MEMBER = 1;
    /**
     * Change codes sit above RDB_CHANGE_BASE so that code minus base indexes
     * changeCodeDescriptions: RDB_BIND_CONTEXT is 1004, which gives index 4, "Bind Context". The
     * array order must follow the constants.
     */
    public static final int RDB_CHANGE_BASE = 1000;
    public static final int RDB_DISCOVERY_STRING = RDB_CHANGE_BASE + 1;
    public static final int RDB_CREATE_CONTEXT = RDB_CHANGE_BASE + 2;
    public static final int RDB_DESTROY_CONTEXT = RDB_CHANGE_BASE + 3;
    public static final int RDB_BIND_CONTEXT = RDB_CHANGE_BASE + 4;
    public static final int RDB_UNBIND_CONTEXT = RDB_CHANGE_BASE + 5;
    public static final int RDB_UNBIND_NODE_CONTEXT = RDB_CHANGE_BASE + 6;
    
    /** Array of String to contain the descriptions of the possible change codes */
    private static final String[] changeCodeDescriptions = {
	"Change base",
	"Discovery String",
	"Create Context",
	"Destroy Context",
	"Bind Context",
	"Unbind Context",
	"Unbind Node Context" };
    
    /** get the description of a given change code
     */
    public static final String getChangeCodeDescription(int code)
    {
	// A code outside 1000..1006 gives an index outside the array and throws
	// ArrayIndexOutOfBoundsException.
	return changeCodeDescriptions[code - RDB_CHANGE_BASE];
    }
    
    
    
    
    /** total number of nodes */
    private int totalNodes = 0;
    /** true while hello packets are not accepted (before liftoff, or after suspension) */
    private boolean tableIsLocked = true;
    /** ui Hooks */
    private SessionUI_Hooks uiHooks;
    /** ghost Attachable Content */
    private PluginForAC ghostAC;
    /** HashTable containing Groups indexed by prefixed group name */
    private Hashtable<String, Group>  groupHashTable;
    /** HashTable containing Nodes indexed by node name and SCS system ID */
    private Hashtable<String, Node> nodeIDHashTable;
    /** HashTable containing key values (MAC, shared memory, whatever) representing Nodes (String = MAC address, Node)  */
    private Hashtable<String, Node> nodeMACAddrHashTable;

    /** HashTable containing Nodes indexed by Node.getNodeName() */
    private Hashtable<String, Node> reverseNodeHash = null;


    /**
     * Resolved by the ghost plugin for RDB_SUBKIND_QUASINODE; a lookup before setTheQuasiNode
     * throws an Error.
     */
    private HomeNode theQuasiNode = null;

    /**
     * Names the root proxy and toString, and is handed to every Group and Node built here.
     */
    private ConsoleStub console;


    

    /**
     * Counts distinct name-plus-ID keys, not source addresses, so a node reached through several
     * addresses counts once.
     */
    public int getTotalNodes()
    {
	return totalNodes;
    }
    
    public void setTheQuasiNode(HomeNode newQuasiNode)
    {
	this.theQuasiNode = newQuasiNode;
    }
    

    
    public HomeNode getTheQuasiNode()
    {
	return theQuasiNode;
    }
    
    

    public String toString()
    {
	return  "AvailManDB@" + this.hashCode()
		+ "[" + console.getName() + "]";
    }



    
    /**
     * The ghost plugin is built first because the root proxy is registered with it; the tables and
     * the bare group index follow.
     */
    public AvailManDB(SessionUI_Hooks sessionUI, ConsoleStub console)
    {
	this.uiHooks = sessionUI;
	this.console = console;
	
	
	/********** here, we create a "ghost" AC to parent the AC's for
	 * the groups and the quasi-node **********/
	
        this.ghostAC = new PluginForAC(true, this)
        {
            // Groups are looked up by their prefixed key, such as "VMS" plus the bare name. A miss
            // yields null and is logged only when exception debugging is on.
            public AttachableContent findAttachableContent(int subKind, String name)
            {
		AttachableContent foundAC = null;
		String failMessage = null;

		if (RDB_SUBKIND_QUASINODE == subKind)
		{
		    if (null == AvailManDB.this.theQuasiNode)
		    {
			// An Error rather than an Exception, so catch (Exception e) blocks like those in this
			// class do not absorb it.
			throw new Error("no quasi-node defined as yet");
		    }
		    foundAC = AvailManDB.this.theQuasiNode.getAC();
		}
		else
		{
		    if (RDB_SUBKIND_GROUP == subKind)
		    {
			Group foundGroup = AvailManDB.this.getGroupByName(name);
			if (null != foundGroup)
			{
			    foundAC = foundGroup.getAC();
			}
			else
			{
			    failMessage = "?? unknown node collection:  " + name
				    + "  [subkind= " + subKind + "]";
			}
		    }
		    else
		    {
			failMessage = "?? unknown subkind:  " + subKind
				+ "  [name= " + name + "]";
		    }
		}

		/* debug */
		if ((null == foundAC) && (LibParameters.get_EXCEPTION_DEBUG_FLG()))
		{
		    StatusLogger.postStatus("AvailManDB.fAC() -- " + failMessage);
		}
		/* debug */

		return(foundAC);
	    }
	    
	};
	
	
	
	
	/********** end: create "ghost" AC **********/

	/********** create root proxy for AC-stack **********/
	
	ContentBroker.createRootProxy(
		1,
		ghostAC, console.getName());

	/********** end: create root proxy **********/

	
	/********** create data Hash Tables **********/
	
	this.groupHashTable = new Hashtable<String, Group>(60);
	// These three tables all hold Node values. A node has one name-plus-ID key and one name key,
	// but it may gain several address keys through putNode and containsNode.
	this.nodeMACAddrHashTable = new Hashtable<String, Node>(140);
	this.nodeIDHashTable = new Hashtable<String, Node>(140);
	this.reverseNodeHash = new Hashtable<String, Node>(140);

	/********** end: create data Hash Tables **********/


	/********** initialize the group index **********/
	Group.establishBareIndex(sessionUI);

    }
    
    /**
     * Until this runs, processHelloPacket returns false at once; suspendTasksOnAllNodes sets the
     * lock again.
     */
    public void declareSessionLiftoff()
    {
	this.tableIsLocked = false;
    }

    /**
     * Sends a text notice as a one-element reference array under RDB_DISCOVERY_STRING; callers
     * send it just before the matching context notice.
     */
    private void notifyListeners(String notice)
    {
	Object[] references = new Object[1];

	references[0] = notice;
	this.ghostAC.notifyListeners(RDB_DISCOVERY_STRING, references);
    }



    /**
     * Enters the node under its source address, its name-plus-ID key and its bare name, and
     * returns the node that held that address before. A null key or value makes Hashtable throw
     * NullPointerException, which is only logged, so tables already updated keep their entries.
     */
    private Node putNode(String srcAddr, Node n)
    {
	Node old = null;

	try {
	    old = this.nodeMACAddrHashTable.put(srcAddr, n);
	    // This counts new name/ID keys only. removeNode decrements it.
	    if (null == this.nodeIDHashTable.put(formatNodeNameAndID(n), n)) {
		this.totalNodes++;
	    }
	    this.reverseNodeHash.put(n.getNodeName(), n);

	} catch (NullPointerException e) {
	    if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
		StatusLogger.postStatus("AvailManDB.putNode()"
			+ " - NullPointerException", e);
	    }
	}

	return old;
    }



    /**
     * A null address makes Hashtable throw; that is caught and null is returned.
     */
    private Node getNode(String srcAddr)
    {
	Node n = null;

	try {
	    n = this.nodeMACAddrHashTable.get(srcAddr);
	} catch (NullPointerException e) {
	    if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
		StatusLogger.postStatus("AvailManDB.getNode()"
			+ " - NullPointerException getting node for MAC address "
			+ srcAddr, e);
	    }
	}

	return n;
    }



    /**
     * Drops every address the node reports, then its name-plus-ID and name keys. Two separate try
     * blocks let a failure while removing addresses still allow the name entries to be removed.
     * failedSrcAddr holds the address in progress for the log message.
     */
    private void removeNode(Node n)
    {
	String failedSrcAddr = null;

	try
	{
	    String[] srcAddrs = n.getNodeMACAddrs();

	    for (String addr : srcAddrs)
	    {
		failedSrcAddr = addr;
		this.nodeMACAddrHashTable.remove(failedSrcAddr);
	    }
	}

	catch (NullPointerException e)
	{
	    if (LibParameters.get_EXCEPTION_DEBUG_FLG())
	    {
		StatusLogger.postStatus("AvailManDB.removeNode()"
			+ " - NullPointerException removing MAC address "
			+ failedSrcAddr, e);
	    }
	}

	try
	{
	    // The count drops only when the key was present, mirroring putNode, so removing a node
	    // twice lowers it once.
	    if (null != this.nodeIDHashTable.remove(formatNodeNameAndID(n))) {
		this.totalNodes--;
	    }
	    this.reverseNodeHash.remove(n.getNodeName());
	}

	catch (NullPointerException e)
	{
	    if (LibParameters.get_EXCEPTION_DEBUG_FLG())
	    {
		StatusLogger.postStatus("AvailManDB.removeNode()"
			+ " - NullPointerException removing node "
			+ n.getNodeName(), e);
	    }
	}
    }



    /**
     * Name, "-0x", then upper-case hex of the ID: "NODEA" with 255 gives "NODEA-0xFF".
     * Long.toHexString treats negatives as unsigned, so -1 gives sixteen F's.
     */
    public String formatNodeNameAndID(String nodeName, long scsSystemID)
    {
        return(nodeName + "-0x"
        	+ Long.toHexString(scsSystemID).toUpperCase());
    }



    /**
     * Packets and nodes build keys through the same formatter, so a packet's key matches the key
     * of the node it describes.
     */
    public String formatNodeNameAndID(Packet packet)
    {
        return(formatNodeNameAndID(packet.getNodeName(), packet.getSCSSystemID()));
    }



    public String formatNodeNameAndID(Node node)
    {
        return(formatNodeNameAndID(node.getNodeName(), node.getSCSSystemID()));
    }



    
    /**
     * Matches first by source address, then by name-plus-ID. On the second kind of match the new
     * address is mapped to the found node, so the later getNode(sourceAddress) in processOldNode
     * finds it. That mapping bypasses putNode, leaving totalNodes and the name table unchanged.
     */
    public boolean containsNode(Packet packet)
    {
	boolean contained = false;

	if (this.nodeMACAddrHashTable.containsKey(packet.getSourceAddress()))
	{
	    contained = true;
	}
	else
	{
	    Node node = this.nodeIDHashTable.get(formatNodeNameAndID(packet));

	    if (node == null)
	    {
		contained = false;
	    }
	    else
	    {
		this.nodeMACAddrHashTable.put(
			packet.getSourceAddress(), node);
		contained = true;
	    }
	}

	return contained;
    }
    
    
    
    public Node getFieldNode(String srcAddr)
    {
	return getNode(srcAddr);
    }


    
    /**
     * Looks up by bare node name only; when two nodes share a name, the one put last wins. A null
     * name throws inside Hashtable and yields null.
     */
    public Node  getNodeByAmbiguousName(String ambiguousName)
    {
	Node foundNode = null;
	
	try
	{
	    foundNode = reverseNodeHash.get(ambiguousName);
	}
	
	catch (Exception e)
	{
	    foundNode = null;
	}
	
	return foundNode;
    }
    
    
    
    /**
     * Returns null when no group is stored under the prefixed key.
     */
    private String  getGroupNodeSrcAddr(String groupName, String nodeName)
    {
	Group foundGroup = groupHashTable.get(groupName);


	if (null != foundGroup)
	{
	    Node foundNode = getFirstMatchingNodeInGroup(foundGroup, nodeName);
	    return foundNode.getSrcAddr();
	}

	return null;
    }
    
    
    
    private Node  getFirstMatchingNodeInGroup(Group group, String nodeKey)
    {
	return group.getFirstMatchingNode(nodeKey);
    }
    

    
    
    /**
     * Returns the group the key held before, or null; a null key or value is only logged.
     */
    private Object  putGroup(String groupKey, Group group)
    {
	Object old = null;
	
	try
	{
	    old = groupHashTable.put(groupKey, group);
	}
	
	catch (NullPointerException e)
	{
	    if (LibParameters.get_EXCEPTION_DEBUG_FLG())
	    {
		StatusLogger.postStatus("AvailManDB.putGroup()"
			+ " - NullPointerException adding group " + groupKey, e);
	    }
	}
	
	return old;
    }



    private Object getGroup(String groupKey)
    {
	Object group = null;

	try {
	    group = this.groupHashTable.get(groupKey);
	} catch (NullPointerException e) {
	    if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
		StatusLogger.postStatus("AvailManDB.getGroup()"
			+ " - NullPointerException getting group " + groupKey,
			e);
	    }
	}

	return group;
    }



    /**
     * Preference: the first VMS node that passed config is returned at once. Failing that, it
     * returns a node whose config is done, then a node that has responded, then null. Later
     * matches overwrite earlier ones, so the pick depends on Hashtable iteration order. With A
     * only responding and B config-done, B is returned.
     */
    public VMSNode getFirstActiveVMSNode()
    {
	VMSNode configVMSNode = null, responseVMSNode = null;

	// Hashtable methods lock the table itself, so holding its monitor keeps puts and removes out
	// while the values are iterated.
	synchronized (this.nodeIDHashTable)
	{
	    for (Node node : this.nodeIDHashTable.values())
	    {
		if (node instanceof VMSNode)
		{
		    VMSNode vmsNode = (VMSNode)node;

		    if (vmsNode.getPassedConfigFlg())
		    {
			/*
			 * If a node has completed the config process
			 * successfully, immediately return it.  Otherwise,
			 * continue with the loop, remembering nodes that have
			 * some partial knowledge as backups.
			 */
			return vmsNode;
		    }

		    // The else-if keeps a config-done node from also being stored as the response backup.
		    if (vmsNode.configDone()) {
			configVMSNode = vmsNode;
		    } else if (vmsNode.getResponseFlg()) {
			responseVMSNode = vmsNode;
		    }
		}
	    }

	    if (null != configVMSNode) {
		return configVMSNode;
	    } else {
		return responseVMSNode;
	    }
	}
    }



    /**
     * Expects the prefixed key, such as "VMSPROD", not the bare group name.
     */
    public Group getGroupByName(String groupName)  // for AttachableContent
    {
	return groupHashTable.get(groupName);
    }
    

    
    /**
     * Adds or updates the group and node described by a hello packet.
     *
     * @param packet the hello packet
     *
     * @return whether or not the node from the packet could be used
     */
    public synchronized boolean processHelloPacket(Packet packet)
    {
      // While locked, the packet is refused without touching any table or logging.
      if(tableIsLocked)
      {
	return false;
      }

      Group group = null;
      String prefixGroupName = null;
      boolean nodeUsable = false;

      if(LibParameters.get_DEBUG_FLG())
      {
      }

	try {
	    // The prefix keeps the name spaces apart: group "PROD" from a VMS Alpha packet keys as
	    // "VMSPROD", and from an NT packet as "WNTPROD". Any other OS type leaves the prefix null,
	    // so the packet is unused and false is returned.
	    if (packet.getOSType().equals(DataConstants.VMSI64_STR)
		    || packet.getOSType().equals(DataConstants.VMSAXP_STR)
		    || packet.getOSType().equals(DataConstants.VMSVAX_STR)) {
		prefixGroupName = "VMS" + packet.getGroupName();
	    } else if (packet.getOSType().equals(DataConstants.WNTAXP_STR)
		    || packet.getOSType().equals(DataConstants.WNTINT_STR)) {
		prefixGroupName = "WNT" + packet.getGroupName();
	    }

	    if (null != prefixGroupName) {
		/*
		 * report a null character right after the prefix in the
		 * concatenated group name
		 */
		int fzFourthChar = prefixGroupName.charAt(3);

		// charAt(3) is the first character after the three-letter prefix, so a zero there means
		// the packet's group name began with a NUL. An empty group name makes charAt(3) throw; the
		// outer catch takes it and the packet is unused.
		if (0 == fzFourthChar) {
		    int fzInFirst = packet.getGroupName().charAt(0);

		    StatusLogger.postStatus(new String[] {
			    "PHP concat result: [" + fzFourthChar + "] "
				    + prefixGroupName,
			    "   input group value: [" + fzInFirst + "] "
				    + packet.getGroupName(),
			    "   prefix values: /VMS/" + "VMS".length() + "/"
				    + "WNT" + "/" + "WNT".length(), });
		}

		group = groupHashTable.get(prefixGroupName);

		if (group == null) {
		    group = new Group(prefixGroupName, this.console);

		    // The group is stored and announced before any node is handled, so the bind notice
		    // that follows refers to a group listeners already know.
		    processNewGroup(prefixGroupName, group);

		    /*
		     * Post new node information.
		     */

		    if (!containsNode(packet)) {
			nodeUsable = processNewNode(group, packet);
		    } else {
			// A known node arriving under a group not seen before is handled by processOldNode,
			// which unbinds it from its former group.
			nodeUsable = processOldNode(group, packet);
		    }
		}

		else {
		    if (!containsNode(packet)) {
			nodeUsable = processNewNode(group, packet);
		    } else {
			Node oldNode = this.reverseNodeHash.get(packet
				.getNodeName());
			// A new name from a known address is checked against the node of that address.
			if (null == oldNode) {
			    oldNode = getNode(packet.getSourceAddress());
			}

			// Only a node that was found and judged changed is rebuilt as new; when neither the
			// name nor the address finds a node, it is updated in place.
			if ((null != oldNode) && nodeHasChanged(oldNode, group, packet)) {
			    nodeUsable = processNewNode(group, packet);
			} else {
			    nodeUsable = processOldNode(group, packet);
			}
		    }
		}
	    }
	}

	catch (Exception e) {
	    // Any exception leaves nodeUsable with the value set before it, which is false unless a
	    // process call had already returned.
	    if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
		StatusLogger.postStatus(
			"AvailManDB.processHelloPacket()"
				+ " - Exception", e);
	    }
	}

	// The packet dump is written only when one of these debug flags is set.
	if (!nodeUsable
		&& ((LibParameters.get_EXCEPTION_DEBUG_FLG())
			|| (LibParameters.get_HELLO_NODES_WITH_DIFF_MAC_ADDR_FLG()) || (LibParameters.get_HELLO_NODES_WITH_DIFF_MAC_ADDR_DETAIL_FLG())
			|| (LibParameters.get_HELLO_TRAFFIC_DEBUG_FLG()) || (LibParameters.get_HELLO_FILTERED_TRAFFIC_DEBUG_FLG())))
		{
	    StatusLogger
		    .postStatus(
			    "AvailManDB.processHelloPacket() cannot work "
				    + "with packet for " + packet.getGroupName()
				    + " " + packet.getSourceAddress()
				    + " - packet dump follows:",
			    packet.dumpPacketToArrayList());
	}

	return nodeUsable;
    }
    
    
    
    
    
    /**
     * The group is stored even in an unknown name space, so later packets find it and it is not
     * created again. Only groups with a nonzero name space are announced: 1 is shown as OpenVMS, 2
     * as WindowsNT, any other as "???". Exceptions during the announcement are dropped.
     */
    private void  processNewGroup(String prefixGroupName, Group group)
    {
	this.putGroup(prefixGroupName, group);

	// check for legitimacy, by name-space

	if (0 != group.getNameSpace()) { // only groups in a known name space are announced
	    try {
		notifyListeners(
			"adding group " + group.getBareGroupName());
		Object[] refs = {group};

		this.ghostAC.notifyListeners(RDB_CREATE_CONTEXT, refs);



		int nameSpace = group.getNameSpace();
		String nameSpaceName = "???";
		if (1 == nameSpace) {
		    nameSpaceName = "OpenVMS";
		} else if (2 == nameSpace) {
		    nameSpaceName = "WindowsNT";
		} 
		this.uiHooks.postStatus("New group '" +
			group.getBareGroupName() +
			"' seen in " +
			nameSpaceName +
			" name space");
	    } catch (Exception e) {}
	} else
	{
	    if (LibParameters.get_EXCEPTION_DEBUG_FLG())
	    {
		StatusLogger.postStatus(
			"AvailManDB.processNewGroup()"
			+ " -- unknown name space for group "
			+ group.getBareGroupName());
	    } // debug
	}
    }
    
    


    
    /**
     * Builds the Node subclass for the OS type, or raises a session alert and returns false for an
     * unknown type. The node is filed in the group and tables, then bound through RDB_BIND_CONTEXT
     * with group and node as references. postConstructorTasks runs after the bind notice and after
     * nodeGood is set, so a failure there still returns true.
     */
    private boolean  processNewNode(Group group, Packet packet)
    {
	boolean nodeGood = false;

	try {
	    String prefixGroupName = group.getGroupName();
	    Node node = null;

	    /*
	     * Fill it up with information from the Hello packet.
	     */
	    if (packet.getOSType().equals(DataConstants.WNTAXP_STR)) {
		NTAlphaNode ntAlphaNode = new NTAlphaNode(console, packet, prefixGroupName);
		node = ntAlphaNode;
	    } else if (packet.getOSType().equals(DataConstants.WNTINT_STR)) {
		NTIntelNode ntIntelNode = new NTIntelNode(console, packet, prefixGroupName);

		node = ntIntelNode;
	    } else if (packet.getOSType().equals(DataConstants.VMSAXP_STR)) {
		VMSAlphaNode vmsAlphaNode = new VMSAlphaNode(console, packet, prefixGroupName);

		node = vmsAlphaNode;
	    } else if (packet.getOSType().equals(DataConstants.VMSVAX_STR)) {
		VMSVAXNode vmsVaxNode = new VMSVAXNode(console, packet, prefixGroupName);

		node = vmsVaxNode;
	    } else if (packet.getOSType().equals(DataConstants.VMSI64_STR)) {
		VMSI64Node vmsI64Node = new VMSI64Node(console, packet, prefixGroupName, true);

		node = vmsI64Node;
	    } else {
		String message = "An invalid 'Hello' packet has\n"
			+ "been detected.  Type code:" + packet.getOSType();
		this.uiHooks.issueSessionAlert(message);
	    }

	    if (null != node) {
		/* do node summary-data */
		node.setResourceNodeSummaryData(packet.getOSVersion(),
			packet.getCPUType());

		/*
		 * Put the node into the databases.
		 */
		synchronized (group) {
		    // The group's monitor is the one the removal paths take, so adding and filing cannot
		    // interleave with a removal from the same group.
		    group.addNode(node);
		    this.putNode(packet.getSourceAddress(), node);
		}

		notifyListeners(
			"binding node " + node.getNodeName()
				+ " to group " + group.getBareGroupName());
		Object[] refs = new Object[2];

		refs[0] = group;
		refs[1] = node;
		this.ghostAC.notifyListeners(RDB_BIND_CONTEXT, refs);
		nodeGood = true;

		node.postConstructorTasks();
	    }
	}

	catch (Exception e) {
	    if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
		StatusLogger.postStatus(
			"AvailManDB.processNewNode() - Exception", e);
	    }
	}

	return nodeGood;
    }
    
    
    /**
     * Finds the node through the address mapping that containsNode ensured; if none is mapped, the
     * NullPointerException is caught and false is returned. The hello count is bumped and the
     * address refreshed, and when the stored group differs the node is moved. The move sends
     * RDB_UNBIND_CONTEXT and then RDB_BIND_CONTEXT.
     */
    private boolean processOldNode(Group group, Packet packet)
    {
	boolean nodeGood = false;

	try {
	    String prefixGroupName = group.getGroupName();
	    String oldGroupName = null;
	    Node node = null;

	    /*
	     * Try to get the old node and update its state
	     */
	    node = getNode(packet.getSourceAddress());
	    node.aNodeStatus.incrementHelloPacketCount();
	    node.updateSrcAddress(packet);

	    /*
	     * If the group name has changed, notify all clients
	     */
	    if (prefixGroupName.compareTo(node.getGroupName()) != 0) {
		oldGroupName = node.getGroupName();

		Group oldGroup = groupHashTable.get(oldGroupName);

		if (null != oldGroup) {
		    synchronized (oldGroup) {
			oldGroup.removeNode(node);
		    }
		}

		oldGroupName = node.getGroupName();
		node.setGroupName(prefixGroupName);

		notifyListeners(
			"unbinding node " + node.getNodeName()
				+ " from group " + oldGroup.getBareGroupName());
		Object[] refs = new Object[2];

		refs[0] = oldGroup;
		refs[1] = node;
		this.ghostAC.notifyListeners(RDB_UNBIND_CONTEXT, refs);

		if (null != group) {
		    synchronized (group) {
			group.addNode(node);
		    }
		}

		notifyListeners(
			"binding node " + node.getNodeName()
				+ " to group " + prefixGroupName);
		// The reference array is reused; only the group slot changes, and slot 1 still holds the
		// node.
		refs[0] = group;
		this.ghostAC.notifyListeners(RDB_BIND_CONTEXT, refs);

		/*
		 * dispatch something through that queue as an interlock
		 */
		EventDispatchLock lock = new EventDispatchLock();
		lock.beginInterlock();
		lock.endInterlock();
	    }

	    nodeGood = true;
	}

	catch (Exception e) {
	    if (LibParameters.get_EXCEPTION_DEBUG_FLG())
	    {
		StatusLogger.postStatus(
			"AvailManDB.processOldNode() - Exception", e);
	    }
	}

	return nodeGood;
    }
    
    
    
    
    /**
     * Only an inactive node can count as changed, and only when its configuration differs from the
     * packet's. An active node gives false, whatever the packet says. A changed node is unbound
     * from its stored group, or from the given group when the stored one is not in the table. Its
     * events are cancelled and it is dropped from the tables, so the caller's processNewNode
     * builds a fresh node.
     */
    private boolean  nodeHasChanged(Node node, Group group, Packet packet)
    {
	boolean wasDead = !node.isNodeActive();
	boolean changed = false;

	if (wasDead) {
	    changed = !node.isConfigurationSame(packet, group.getGroupName());
	}

	if (changed) {
	    Group oldGroup = this.groupHashTable.get(node.getGroupName());
	    if (null == oldGroup) {
		oldGroup = group;
	    }
	    synchronized (oldGroup) {
		oldGroup.removeNode(node);
	    }

	    notifyListeners(
		    "unbinding node " + node.getNodeName()
			    + " from group " + oldGroup.getBareGroupName());
	    Object[] refs = new Object[2];

	    refs[0] = oldGroup;
	    refs[1] = node;
	    this.ghostAC.notifyListeners(RDB_UNBIND_NODE_CONTEXT, refs);

	    node.cancelAllEvents();
	    // removeNode reads the node's addresses to drop their keys, so it runs before
	    // resetNodeSrcAddrs.
	    removeNode(node);

	    node.resetNodeSrcAddrs();

	}

	return changed;
    }




    /**
     * Both this and processHelloPacket synchronize on this instance, so no packet is
     * mid-processing when the lock is set. The lock stays set until declareSessionLiftoff runs
     * again. The groupHashTable-then-nodeIDHashTable lock order matches printStatsOnAllNodes.
     */
    public synchronized void suspendTasksOnAllNodes()
    {
	/* take the interlock */
	tableIsLocked = true;
	
	synchronized (groupHashTable)
	{
	    synchronized (nodeIDHashTable)
	    {
		for (Node node : nodeIDHashTable.values())
		{
		    try
		    {
			node.suspendTasks();
		    }
		    
		    catch (Exception e)
		    {
			// A failing node is logged under the debug flag and the loop goes on to the rest.
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
			{
			    StatusLogger.postStatus(
				"AvailManDB.suspendTasks() - Exception for node "
				+ node.getNodeName(), e);
			}
		    }
		}
	    }
	}
    }



    /**
     * Writes a header, one block per node from nodeIDHashTable and a closing blank line to the
     * congestion log writer. Per-node failures go to the file and the status log only under the
     * exception debug flag.
     */
    public synchronized void printStatsOnAllNodes()
    {
	PrintWriter writer = CongestionLogger.getLogFileWriter();

	writer.println();
	writer.println("Packet-handling statistics for all nodes");

	synchronized (groupHashTable)
	{
	    synchronized (nodeIDHashTable)
	    {
		for (Node node : nodeIDHashTable.values())
		{
		    try
		    {
			node.printStats(writer);
		    }

		    catch (Exception e)
		    {
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
			{
			    writer.println("AvailManDB.printStats() - Exception for node "
				    + node.getNodeName() + " ...  \n" + e);

			    StatusLogger.postStatus(
				"AvailManDB.printStats() - Exception for node "
				+ node.getNodeName(), e);
			}
		    }
		}
	    }
	}

	writer.println();
    }

    
    
    
    /**
     * Locks the group table and then the node table, one at a time and not nested. The node
     * section lists names from the name-plus-ID table, so its count tracks totalNodes when every
     * node was filed through putNode.
     */
    public ArrayList<String> printToArrayList()
    {
	ArrayList<String> outputData = new ArrayList<String>(30);
        int groupCnt = 0, nodeCnt = 0;

        outputData.add( "==================== BEGIN GROUP HASH TABLE ====================");
        synchronized (groupHashTable)
        {
        for (Group group : groupHashTable.values())
        {
            groupCnt++;
            outputData.add( "Group Hash Table " + group.getGroupName());
            outputData.addAll(group.printToArrayList());
        }
        }
        
        outputData.add( "Group Hash Table Count " + groupCnt);
        outputData.add( "==================== END GROUP HASH TABLE ====================");
       
        outputData.add( "==================== BEGIN NODE HASH TABLE ====================");
        synchronized (nodeIDHashTable)
        {
        for (Node node : nodeIDHashTable.values())
        {
            nodeCnt++;
            outputData.add( "Node Hash Table " + node.getNodeName());
        }
        }
        
        outputData.add( "Node Hash Table Count " + nodeCnt);
        outputData.add( "==================== END NODE HASH TABLE ====================");
        
        return outputData;
    }

    
    
    
    /**
     * Posts the same lines that printToArrayList builds.
     */
    public void print()
    {
        StatusLogger.postStatus( printToArrayList());
    }
    
    


    
    public void printHelloPacket( Packet packet)
    {
        StatusLogger.postStatus(new String[] {"AvailManDB.printHelloPacket() - sPacketName = " + packet.getPacketName(),
                        "AvailManDB.printHelloPacket() - sSrcAddr    = " + packet.getSourceAddress(),
                        "AvailManDB.printHelloPacket() - iPacketType = " + packet.getPacketType(), 
                        "AvailManDB.printHelloPacket() - sOSType     = " + packet.getOSType(),
                        "AvailManDB.printHelloPacket() - sOSVersion  = " + packet.getOSVersion(), 
                        "AvailManDB.printHelloPacket() - sNodeName   = " + packet.getNodeName(),
                        "AvailManDB.printHelloPacket() - sCPUType    = " + packet.getCPUType(), 
                        "AvailManDB.printHelloPacket() - sGroupName  = " + packet.getGroupName() } ); 
        
    }
}
