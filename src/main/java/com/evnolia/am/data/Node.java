/*
 * Models one monitored node built from a received Packet, or a placeholder home node when built
 * from the console alone, and tracks its identity, source MAC addresses, contact state and
 * configuration state. Subclasses supply packet handling and data lookups. Changes such as contact
 * lost, configuration rejected or configuration done reach listeners through the embedded
 * PluginForAC as KNOD_* notification codes. The node also posts threshold events to the session's
 * EventDistributor: orphan events keyed by its content key, and durable events keyed by its
 * originator key and kept in aLocalWraps so they can be cancelled together. Both constructors end
 * in commonNodeSetup, which creates the plug-in, key, wrap list and status object that the
 * notification and event methods use.
 */
package com.evnolia.am.data;

import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.event.EventDistributor;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.SessionAE_Hooks;
import com.evnolia.am.event.ThresholdEvent;
import com.evnolia.am.event.WrappedTE;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.SessionHooks;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.content.AttachableContent;
import com.evnolia.am.lib.content.PluginForAC;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.io.SessionLog_Hooks;
import com.evnolia.am.lib.persist.SessionINI_Hooks;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.lib.util.Util;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Abstract base that acts as both event resource and event silo. Subclasses must implement
 * postConstructorTasks, processData and formatNodeStatusTooltip, and must override the four
 * configuration accessors near the end, which throw Error here.
 */
public abstract class Node
    implements com.evnolia.am.event.EventResource,
	       com.evnolia.am.event.EventSilo {

    public static final int KNOD_CHANGE_BASE = 3000;
        /**< Base value for Node level notifications.
        */

    public static final int KNOD_HISTORY_STRING = KNOD_CHANGE_BASE + 1;
    public static final int KNOD_REJECTED       = KNOD_CHANGE_BASE + 2;
    public static final int KNOD_CONFIGURED     = KNOD_CHANGE_BASE + 3;
    public static final int KNOD_PATHLOST       = KNOD_CHANGE_BASE + 4;
    public static final int KNOD_SUMMARY        = KNOD_CHANGE_BASE + 5;
    public static final int KNOD_SUSPEND_TASKS  = KNOD_CHANGE_BASE + 6;
    public static final int KNOD_RESUME_TASKS   = KNOD_CHANGE_BASE + 7;

    /**
     * Top of the Node level range, 3099. The codes used in this class run from 3001 (history
     * string) to 3007 (resume tasks).
     */
    public static final int KNOD_COMMON_CHANGES_CEILING = KNOD_CHANGE_BASE + 99;

    /**
     * A non-null value turns on event tracing for the node of that name alone, even when the
     * global threshold event debug flag is off.
     */
    protected static final String kaTraceableNodeName = null;
        // For debugging only...

    private static com.evnolia.am.lib.util.FormatDateTime
	kzOfficialFormatDT = new com.evnolia.am.lib.util.FormatDateTime();
    /**
     * Both are set together by declareContactLost: a formatted timestamp for display and the
     * matching epoch milliseconds. They keep their initial null and 0 until contact is first lost.
     */
    protected String sPathLostTime = null;
    protected long  iPathLostTime  = 0;
    private Class   aQuasiNodeClass = null;

    /**
     * Session hook bundle taken from the console at construction; every get*_Hooks accessor at the
     * end delegates to it.
     */
    private SessionHooks aHooks;

    protected ConsoleStub aConsole;

    protected byte[]
	bSrcAddr; // Source MAC address

    protected String
	sSrcAddr; // Source MAC address

    /**
     * One record per source MAC address seen for this node: the address as a string and as a long,
     * plus the time of the latest hello and the number of hellos received from it.
     */
    class aSrcAddrClass {
	String sSrcAddr;
	long   lSrcAddr;
	long   lHelloTime;
	long   lHelloCount;
    }

    protected aSrcAddrClass 
	aSrcAddr[]          = null;   // Since the computer or its LAN drivers
    /**
     * Lock object for aSrcAddr and its index and counter. updateSrcAddress and resetNodeSrcAddrs
     * synchronize on it because the array is replaced rather than resized.
     */
    protected Integer
	aSrcAddrMutex       = new Integer(0);
    /**
     * iSrcAddrSub indexes the entry in aSrcAddr that is current. iSrcAddrChanges counts hellos
     * that arrived from an address other than the current one.
     */
    protected int       iSrcAddrSub         = 0;      // can change source
    protected int       iSrcAddrChanges     = 0;      // address, track all

    /**
     * Event definitions passed into the ThresholdEvents that updateSrcAddress posts when the
     * source address changes or a new one appears.
     */
    protected AmEvent   aCHGMACEvent, aNEWMACEvent;

    /**
     * Compares only against the current address string, not the older entries kept in aSrcAddr. A
     * null argument throws NullPointerException.
     */
    public boolean isSrcAddress(String faTestAddr) {
	return faTestAddr.equals(sSrcAddr);
    }

    /**
     * Receives the new source address bytes at the end of updateSrcAddress through changeSrcAddr.
     */
    protected com.evnolia.am.data.vms_prog.PrgCode 
       	prgCode = null;

    /**
     * Identity fields copied from the creating packet. isConfigurationSame compares most of them
     * with a later packet.
     */
    public   long     iSCSSystemID;
    public   String   sClusterName = null;
    public   String   sGroupName = null;
    public   String   sNodeName = null;
    public   String   sOSVersion = null;
    public   long     lCSID;
    public   int      iPageSize;
    public   int      iDiskBlockSize;

    /**
     * Content plug-in created in commonNodeSetup. It carries every listener notification sent by
     * this class and resolves content lookups through lookupDataHandler.
     */
    private com.evnolia.am.lib.content.PluginForAC aGhostAC;

    /**
     * aLookupFail holds the reason for the latest failed lookup and is written by
     * lookupDataHandler. zListenerCount is the count last reported to the plug-in's
     * handleListenerChange.
     */
    protected String aLookupFail;
    protected int    zListenerCount;

    /**
     * Lazily filled membership caches; null means the value must be looked up again.
     * refreshMembership, setGroupName and declareConfigDone force that lookup by clearing them.
     */
    protected Group aFoundInGroup;
    protected Object aFoundInCluster;
    protected Object aFoundInGalaxy;
    protected Object aFoundInDomain;

    /**
     * Summary data whose OS version, hardware model and status are filled by
     * setResourceNodeSummaryData. The page and CPU getters read from it.
     */
    protected AvailManNodeSummaryData
		     aResourceNodeSummaryData      = null;

    /**
     * Tickle and response bookkeeping. updateTickleTime and updateResponseTime store the session
     * tick count at the moment of the call and increment their counters.
     */
    protected boolean zNodeIsTickling            = true;

    protected boolean zNodeIsResponding            = false;

    protected int     zLastTickleTime            = 0;

    protected long    zNumberOfTickles            = 0;

    protected int     zLastResponseTime          = 0;

    protected long    zNumberOfResponses          = 0;

    /**
     * Set only by declareNodeDeath; nothing in this class clears it.
     */
    protected boolean bNodeDeadFlg               = false;

    // audit flags

    private boolean   bConfigMayTry = true;     // Can attempt configuration
				    // Can only perform one attempt after
				    // connection is established.

    private boolean   bConfigRejected = false;

    private boolean   bConfigSent   = false;    // Sent mopper config packet

    private boolean   bConfigDone   = false;    // Config packet accepted

    /**
     * Cleared when contact is lost and set again by each tickle.
     */
    private boolean   bNodeActive   = true;

    /**
     * Reset to zero both when contact is lost and when configuration completes.
     */
    protected int     iRunPrgCodeCnt   = 0;

    protected boolean zIsProductive = false;
        // At some point, it will not be worth inquiring further of the node
	// because "lost contact" is tagged or because the configuration
	// was rejected.

    protected Vector<com.evnolia.am.event.WrappedTE> aLocalWraps = null;


    /**
     * Status holder created in commonNodeSetup with this node as owner. The declare* methods set
     * its numeric status codes.
     */
    public com.evnolia.am.data.NodeStatus
	aNodeStatus; 

    public com.evnolia.am.lib.content.AttachableContent getAC() { 
	return aGhostAC;
    }

    public com.evnolia.am.lib.content.ContentProxy getNodeProxy() {
        return aGhostAC.getLocalProxy();    
    }

    protected PluginForAC getGhostAC() { return aGhostAC; }

    /**
     * One-way switch, read back through getNodeDeadFlg.
     */
    public void declareNodeDeath() {
	bNodeDeadFlg = true;
    }

    /**
     * A rejected configuration blocks retries even after updateTickleTime sets bConfigMayTry
     * again. The block lasts until hibernate clears bConfigRejected.
     */
    protected boolean getConfigMayTry() {
	return bConfigMayTry & (!bConfigRejected);
    }

    protected boolean getConfigDone() {
        return bConfigDone;
    }

    protected boolean getConfigSent() {
        return bConfigSent;
    }

    protected int iNodeConfigSentCt = 0;

    public int getConfigSentCt() { return iNodeConfigSentCt; }

    public boolean isNodeActive() { return bNodeActive; }

    public ConsoleStub getConsole() { return aConsole; }

    /**
     * Only clears the caches. The next getGroup call reloads the group by name, while the cluster,
     * galaxy and domain getters return whatever has been cached.
     */
    public void refreshMembership() {
	aFoundInGroup = null;  // Cause lookup to be performed
	aFoundInCluster = null;
	aFoundInGalaxy = null;
	aFoundInDomain = null;
    }

    public abstract void postConstructorTasks();
    public abstract void processData(Packet packet);
    public abstract void formatNodeStatusTooltip(StringBuffer sbStatus);

    // create a node for installation or update configuration?
    public Node(ConsoleStub maConsoleStub, Packet packet, String sGroupName) {

      // The group name comes from the caller rather than the packet, and isConfigurationSame
      // likewise takes the group as a separate argument.
      this.aConsole = maConsoleStub;

      // copy essential Console object pointers for local use

      this.aHooks   = aConsole.getHooks();

      // Keeps the source address in byte and string forms here and in long form in aSrcAddr.
      // updateSrcAddress compares the long form and checks the byte form after a reset.
      this.bSrcAddr = packet.getSrcAddr();
      this.sSrcAddr = packet.getSourceAddress();


      // Seeds the address history with the creating packet's address as entry 0, already counted
      // as one hello, and makes it the current entry.
      aSrcAddr = new aSrcAddrClass[1];
      aSrcAddr[0] = new aSrcAddrClass();
      aSrcAddr[0].lHelloCount = 1;
      aSrcAddr[0].lHelloTime  = System.currentTimeMillis();
      aSrcAddr[0].lSrcAddr    = packet.getLongSrcAddr();
      aSrcAddr[0].sSrcAddr    = sSrcAddr;
      iSrcAddrSub             = 0;
      iSrcAddrChanges         = 0;
  

      this.iSCSSystemID         = packet.getSCSSystemID();
      this.sClusterName         = packet.getClusterName();
      this.sGroupName           = sGroupName;
      this.sNodeName = packet.getNodeName();
      this.sOSVersion           = packet.getOSVersion();
      this.lCSID                = packet.getCSID();
      this.iPageSize            = packet.getPageSize();
      this.iDiskBlockSize       = packet.getDiskBlockSize();

      // Shared setup of the caches, plug-in, originator key, wrap list and status object; both
      // constructors end here.
      commonNodeSetup();
    }


    /**
     * Builds the placeholder home node. With no packet, the address fields and aSrcAddr stay null,
     * the numeric identity fields stay 0, and the names are fixed marker strings.
     */
    public Node(ConsoleStub maConsoleStub) {
                    // create the quasi-node, which serves as the home
	                // for certain data and methods

      this.aConsole = maConsoleStub;

      // copy essential Console object pointers for local use

      this.aHooks   = aConsole.getHooks();

      this.sClusterName            = "** a quasi-node **";
      this.sGroupName              = "** a quasi-node **";
      this.sNodeName = "<home node>";
      this.sOSVersion              = "** a quasi-node **";

      commonNodeSetup();
    }


    /**
     * Returns false at the first field that differs. lCSID and the source address are not
     * compared, so a packet from a new MAC address with the same identity counts as the same
     * configuration. A null name from the packet compares unequal.
     */
    public boolean isConfigurationSame(
	Packet packet,
	String		 maGroup) {

	if (iSCSSystemID != packet.getSCSSystemID()) return false;
	if (!sClusterName.equals(packet.getClusterName())) return false;
	if (!sGroupName.equals(maGroup)) return false;
	if (!sNodeName.equals(packet.getNodeName())) return false;
	if (!sOSVersion.equals(packet.getOSVersion())) return false;
	if (iPageSize != packet.getPageSize()) return false;
	if (iDiskBlockSize != packet.getDiskBlockSize()) return false;

	return true;
    }


    private void commonNodeSetup() {

      aFoundInGroup = null;
      aFoundInCluster = null;
      aFoundInGalaxy = null;
      aFoundInDomain = null;

      aResourceNodeSummaryData      = new AvailManNodeSummaryData();

      // The plug-in's lookup locks on the plug-in itself. As a result, the aLookupFail written by
      // lookupDataHandler belongs to the same call when it is logged after a null result.
      aGhostAC = new PluginForAC(true, this) {
	    public AttachableContent findAttachableContent(int mzSubKind, 
						  String maName) {
	    AttachableContent faFoundAC = null;
	    synchronized (aGhostAC) {
		aLookupFail = null;
		faFoundAC = lookupDataHandler(mzSubKind);
		if ((null == faFoundAC) && 
		    com.evnolia.am.lib.LibParameters.get_EXCEPTION_DEBUG_FLG())
		    com.evnolia.am.lib.util.StatusLogger.postStatus
			("Node.fAC() -- " + aLookupFail);
		}
	    return faFoundAC;
	    }

        // Stores the count reported by the plug-in in zListenerCount.
        protected void handleListenerChange(int mzNewListenerCount) {
	    zListenerCount = mzNewListenerCount;
        }

      };

      // Key from the distributor that identifies this node in durable event test keys.
      // postEventWithWrapper, eventIsPostedLocally and removeEventForCode build their probes with
      // it.
      zOriginatorKey = com.evnolia.am.event.EventDistributor.allocateOriginatorKey(); 

      // Durable wraps for this node, filled and emptied through addDurableEvent and
      // removeDurableEvent. cancelAllEvents walks a copy of this list.
      aLocalWraps = new Vector<com.evnolia.am.event.WrappedTE>(3); 

      aNodeStatus = new com.evnolia.am.data.NodeStatus(this);
    }

    /**
     * Dumps the address history when the flag is on, then drops it, so the next updateSrcAddress
     * rebuilds the list from scratch. The current sSrcAddr and bSrcAddr are left unchanged.
     */
    public void resetNodeSrcAddrs() {

      if (LibParameters.get_HELLO_NODES_WITH_DIFF_MAC_ADDR_FLG()) {
          StatusLogger.postStatus
	      ("Node.resetNodeSrcAddrs() - resetting all MAC addresses");
          StatusLogger.postStatus
	      ("Node.resetNodeSrcAddrs() - MAC address, Hello count and timeRegistering source MAC address");
          for (int j = 0; j < aSrcAddr.length; j++) {
              StatusLogger.postStatus
		  ("    " + Util.formatLANaddress(aSrcAddr[j].lSrcAddr) + " " +
		   String.format("%8d", aSrcAddr[j].lHelloCount) + " " +
		   DateFormat.getDateInstance().format(aSrcAddr[j].lHelloTime));
          }
      }
      // Cleared under the mutex, so an updateSrcAddress already in progress finishes against the
      // old array first.
      synchronized (aSrcAddrMutex) { aSrcAddr = null; }
    }

    /**
     * Records a hello from the packet. If its address equals the current one, the hello is
     * counted. Otherwise the change is counted, the address is registered if new, and events are
     * posted before it becomes current. Example: with A at index 0 (current) and B at index 1, a
     * hello from B finds index 1, posts a changed-address event from A to B, and makes index 1
     * current. A later hello from C finds no match, grows the array to three, and posts both a
     * new-address event and a changed-address event.
     */
    public void updateSrcAddress(Packet packet) {

      // Long form of the packet address, used for every comparison below.
      long fzSrcAddr = packet.getLongSrcAddr();

      if (LibParameters.get_HELLO_NODES_WITH_DIFF_MAC_ADDR_DETAIL_FLG()) {
          StatusLogger.postStatus
	      ("Node.updateSrcAddr() - (" + getNodeName() +
	       ") MAC address from packet (byte[] & long forms) = " +
	       Util.formatLANaddress(packet.getSrcAddr()) + " " +
	       Util.formatLANaddress(fzSrcAddr));
      }

      synchronized (aSrcAddrMutex) {

	  // Addresses were reset, start the list over
	  if (aSrcAddr == null) {
	      if (LibParameters.get_HELLO_NODES_WITH_DIFF_MAC_ADDR_DETAIL_FLG()) {
		  StatusLogger.postStatus
		      ("Node.updateSrcAddr() - (" + getNodeName() + ") Create first aSrcAddr entry");
	      }
	      // After a reset, the fresh entry is seeded with the current address only when the
	      // packet's bytes equal bSrcAddr, so such a packet then passes the same-address check
	      // below. Otherwise the entry's lSrcAddr stays 0.
	      aSrcAddr = new aSrcAddrClass[1];
	      aSrcAddr[0] = new aSrcAddrClass();
	      if (java.util.Arrays.equals(packet.getSrcAddr(), bSrcAddr)) {
		  aSrcAddr[0].lSrcAddr = fzSrcAddr;
		  aSrcAddr[0].sSrcAddr = sSrcAddr;
	      }
	      // Change counter and current index restart with the new list.
	      iSrcAddrChanges = 0;
	      iSrcAddrSub = 0;
	  }

	  // Same address as the one in use, just count the hello
	  if (fzSrcAddr == aSrcAddr[iSrcAddrSub].lSrcAddr) {
	      aSrcAddr[iSrcAddrSub].lHelloCount++;
	      aSrcAddr[iSrcAddrSub].lHelloTime = System.currentTimeMillis();
	      if (LibParameters.get_HELLO_NODES_WITH_DIFF_MAC_ADDR_DETAIL_FLG()) {
		  // Lines are gathered first and posted in one postStatus call, so the table is logged
		  // together.
		  ArrayList<String> outputData = new ArrayList<String>(10);
		  outputData.add
		      ("Node.updateSrcAddr() - (" + getNodeName() +
		       ") Hello MAC address same as current MAC address used, reg. subscript & address = " +
		       iSrcAddrSub + " " + Util.formatLANaddress(packet.getSrcAddr()));
		  outputData.add
		      ("Node.updateSrcAddr() - (" + getNodeName() +
		       ") aSrcAddr sub, MAC address, Hello count and timeRegistering source MAC address");
		  for (int j = 0; j < aSrcAddr.length; j++) {
		      outputData.add
			  ("    " + String.format("%2d", j) + " " +
			   Util.formatLANaddress(aSrcAddr[j].lSrcAddr) + " " +
			   String.format("%8d", aSrcAddr[j].lHelloCount) + "   " +
			   DateFormat.getDateInstance().format(aSrcAddr[j].lHelloTime));
		  }
		  StatusLogger.postStatus(outputData);
	      }
	      return;
	  }

	  // Counted for every hello whose address differs from the current one, whether or not the
	  // address is new.
	  iSrcAddrChanges++;

	  int i;
	  // Linear search. On exit, i is the index of the matching entry, or aSrcAddr.length if no
	  // entry matched.
	  for (i = 0; i < aSrcAddr.length && aSrcAddr[i].lSrcAddr != fzSrcAddr; i++)
	      ;

	  // Address not seen before, register it
	  if (i == aSrcAddr.length) {
	      if (LibParameters.get_HELLO_NODES_WITH_DIFF_MAC_ADDR_FLG()) {
		  StatusLogger.postStatus
		      ("Node.updateSrcAddr() - (" + getNodeName() +
		       ") Registering source MAC address " +
		       Util.formatLANaddress(packet.getSrcAddr()));
	      }

	      // Goes through postOrphanEvent, whose test key depends only on this node's content key
	      // and the event type, not on the address.
	      ThresholdEvent faNewMACAddrTE =
		  new ThresholdEvent(this, null, aNEWMACEvent, sNodeName,
				     Util.formatLANaddress(packet.getSrcAddr()));
	      postOrphanEvent(faNewMACAddrTE);

	      // The history grows by copying into an array one slot longer, because Java arrays have a
	      // fixed length; the old slots are nulled and the new array replaces aSrcAddr. The new
	      // entry starts with a hello count of 0, which is raised to 1 below.
	      aSrcAddrClass tempSrcAddr[] = new aSrcAddrClass[i + 1];
	      for (int j = 0; j < aSrcAddr.length; j++) {
		  tempSrcAddr[j] = aSrcAddr[j];
		  aSrcAddr[j] = null;
	      }
	      tempSrcAddr[i] = new aSrcAddrClass();
	      tempSrcAddr[i].lSrcAddr = fzSrcAddr;
	      tempSrcAddr[i].sSrcAddr = packet.getSourceAddress();
	      aSrcAddr = tempSrcAddr;

	      if (LibParameters.get_HELLO_NODES_WITH_DIFF_MAC_ADDR_FLG()) {
		  ArrayList<String> outputData = new ArrayList<String>(10);
		  outputData.add
		      ("Node.updateSrcAddr() - (" + getNodeName() +
		       ") aSrcAddr sub, MAC address, Hello count and timeRegistering source MAC address");
		  for (int j = 0; j < aSrcAddr.length; j++) {
		      outputData.add
			  ("    " + String.format("%2d", j) + " " +
			   Util.formatLANaddress(aSrcAddr[j].lSrcAddr) + " " +
			   String.format("%8d", aSrcAddr[j].lHelloCount) + " " +
			   DateFormat.getDateInstance().format(aSrcAddr[j].lHelloTime));
		  }
		  StatusLogger.postStatus(outputData);
	      }
	  }

	  if (LibParameters.get_HELLO_NODES_WITH_DIFF_MAC_ADDR_FLG()) {
	      StatusLogger.postStatus
		  ("Node.updateSrcAddr() - (" + getNodeName() +
		   ") Updating source MAC address from " + Util.formatLANaddress(bSrcAddr) +
		   " to " + Util.formatLANaddress(packet.getSrcAddr()) +
		   " - number of MAC addresses and changes is " +
		   aSrcAddr.length + " and " + iSrcAddrChanges);
	  }

	  // Reads bSrcAddr before it is overwritten, so the event carries the old address and then the
	  // new one.
	  ThresholdEvent faChangedMACAddrTE =
	      new ThresholdEvent(this, null, aCHGMACEvent, sNodeName,
				 Util.formatLANaddress(bSrcAddr),
				 Util.formatLANaddress(packet.getSrcAddr()));
	  postOrphanEvent(faChangedMACAddrTE);

	  // From here the found or newly added entry becomes current: its hello is counted, and the
	  // program code receives the new address bytes.
	  bSrcAddr = packet.getSrcAddr();
	  sSrcAddr = packet.getSourceAddress();
	  iSrcAddrSub = i;
	  aSrcAddr[iSrcAddrSub].lHelloCount++;
	  aSrcAddr[iSrcAddrSub].lHelloTime = System.currentTimeMillis();
	  prgCode.changeSrcAddr(bSrcAddr);
      }
    }

    /**
     * Identity-based Object.hashCode unless a subclass overrides hashCode. postOrphanEvent uses it
     * as the secondary tag in its test key.
     */
    public int getContentKey() {
	return hashCode();
    }

    protected boolean nodeHasSummaryListeners() {
            // Placeholder - always reports listeners.
	return true;
    }

    /**
     * Sends the notice as the single reference of a KNOD_HISTORY_STRING notification.
     */
    private void notifyHistoryListeners(String maNotice) {
      Object fvReferences[] = new Object[1];
      fvReferences[0] = maNotice;
      aGhostAC.notifyListeners(KNOD_HISTORY_STRING, fvReferences);
    }

 
    /**
     * Overridable hook called by the plug-in's findAttachableContent. This version resolves
     * nothing and leaves a reason in aLookupFail for the debug log.
     */
    protected AttachableContent lookupDataHandler(int mzHandlerSelect) {

      aLookupFail = "?? no lookup method for:  " + sNodeName;
      return null;
    }


    public String getSrcAddr()    { return sSrcAddr; }


    public void setGroupName(String sGroupName) { 
          this.sGroupName = sGroupName; 
	  aFoundInGroup = null;  // force re-evaluation
    }

    public String getGroupName() { return sGroupName; }

    /**
     * Looks the group up by name through the DB hooks on first use and caches it. A null result is
     * not cached, so the lookup is retried on the next call.
     */
    public Group getGroup() { 
	if (null == aFoundInGroup)
	    aFoundInGroup = getDB_Hooks().getResources().getGroupByName(sGroupName);
	return aFoundInGroup;
    }

    /**
     * Nothing in this class sets aFoundInCluster or aFoundInGalaxy, so these getters return
     * whatever a subclass stored, or null after a log line under the debug flag.
     */
    public Object getCluster() { 
	if ((null == aFoundInCluster) && com.evnolia.am.lib.LibParameters.get_EXCEPTION_DEBUG_FLG()) {
	    com.evnolia.am.lib.util.StatusLogger.postStatus
		("Node.getCluster() -- not yet implemented");
	}
	return aFoundInCluster;
    }

    public Object getGalaxy() { 
	if ((null == aFoundInGalaxy) && com.evnolia.am.lib.LibParameters.get_EXCEPTION_DEBUG_FLG()) {
	    com.evnolia.am.lib.util.StatusLogger.postStatus
		("Node.getGalaxy() -- not yet implemented");
	}
	return aFoundInGalaxy;
    }

    /**
     * Unlike the two getters above, this one logs on every null result regardless of the debug
     * flag.
     */
    public Object getDomain() { 
	if (null == aFoundInDomain) {
	    com.evnolia.am.lib.util.StatusLogger.postStatus
		("Node.getDomain() -- not yet implemented");
	}
	return aFoundInDomain;
    }


    public String getNodeName()   { return sNodeName; }
        
    /**
     * Lists the string form of each recorded address in the order it was registered; index
     * iSrcAddrSub is the current one.
     */
    public String[] getNodeMACAddrs() { 
        String faMACAddrs[] = new String[aSrcAddr.length];
	for (int i = 0; i < aSrcAddr.length; i++)
	    faMACAddrs[i] = aSrcAddr[i].sSrcAddr;
	return faMACAddrs;
    }

    public long getSCSSystemID()  { return iSCSSystemID;}

    public int getPageSize()  { return iPageSize; }

    public int getDiskBlockSize()  { return iDiskBlockSize; }

    public void decodeMoreOfHeader(Packet maIncoming) { }

    /**
     * A tickle marks the node active and re-enables a configuration attempt. Times come from the
     * session timebase in ticks, not from wall-clock time.
     */
    public void updateTickleTime() {

       bConfigMayTry             = true;   // But don't clear rejected flag!
       bNodeActive               = true;
       zLastTickleTime           = com.evnolia.am.lib.task.SessionTimebase.getTicksSinceReady();
       zNumberOfTickles++;
    }

    /**
     * Records a response and sets the responding flag. Passing true through setNodeIsResponding,
     * as written here, does not trigger contact loss.
     */
    public void updateResponseTime() {
       zLastResponseTime           = com.evnolia.am.lib.task.SessionTimebase.getTicksSinceReady();
       zNumberOfResponses++;
       setNodeIsResponding(true);
    }

    /**
     * Only the false case has a side effect: it calls declareContactLost, which runs each time
     * false is passed, even if the node is already not responding.
     */
    protected void setNodeIsResponding(boolean mzNewValue) {
        zNodeIsResponding = mzNewValue;
        if (!mzNewValue)
             declareContactLost();
    }

    /**
     * Returns the node to its unconfigured state. The config flags are cleared and retries are
     * blocked until the next tickle. The loss time is recorded in both forms, the status is set to
     * 1, and history and KNOD_PATHLOST listeners are notified. Listener exceptions are swallowed
     * so the state change stands.
     */
    protected void declareContactLost () {

       if (com.evnolia.am.data.DataParameters.get_TARGET_CONFIGURATION_DEBUG_FLG())
          com.evnolia.am.lib.util.StatusLogger.postStatus
	      ("Node.dCL - contact lost to node " + getNodeName());

       bConfigSent = false;
       bConfigDone = false;
       bConfigMayTry = false;
       iRunPrgCodeCnt = 0;
       bNodeActive = false;
       sPathLostTime = kzOfficialFormatDT.getFullTimestamp();
       iPathLostTime = System.currentTimeMillis();
       aNodeStatus.setNodeStatus(1);
       try {
           notifyHistoryListeners
	       ("contact lost for node " + sNodeName);
           Object faRefs[] = new Object[1];
           faRefs[0] = this;
           aGhostAC.notifyListeners(KNOD_PATHLOST, faRefs);
        }
        catch (Exception e) { }
    }


    protected void declareConfigSent() {
      bConfigSent = true;
    }

    /**
     * Clears only the sent flag and leaves bConfigMayTry and bConfigDone as they were.
     */
    protected void declareConfigAbort() {
      bConfigSent = false;
    }

    protected void declareConfigReject(int nodeSubstatus) {

       // NOTE:  This method will not unseat "contact lost" flag.
      bConfigMayTry = false;
      // The rejected flag survives updateTickleTime; only hibernate clears it. The substatus goes
      // to the node status together with status 5.
      bConfigRejected = true;
      aNodeStatus.setNodeStatus(5, nodeSubstatus);
      try {
          notifyHistoryListeners
	       ("config rejected for node " + sNodeName);
          Object faRefs[] = new Object[1];
          faRefs[0] = this;
          aGhostAC.notifyListeners(KNOD_REJECTED, faRefs);
      }
      catch (Exception e) { }
    }

    public void hibernate() {
       bConfigRejected = false;
            // but do not trigger reconfig...
    }
  
    /**
     * Marks configuration accepted and stops further attempts. It also resets the run counter and
     * clears the membership caches so they are looked up again, then sets status 3 and notifies
     * KNOD_CONFIGURED listeners.
     */
    protected void declareConfigDone() {
      bConfigDone = true;
      bConfigMayTry = false;
      iRunPrgCodeCnt = 0;
      aFoundInGroup = null;        // e.g. as transient pre-config member
			           // force re-evaluation
      aFoundInCluster = null;
      aFoundInGalaxy = null;
      aFoundInDomain = null;

      aNodeStatus.setNodeStatus(3);
      try {
          notifyHistoryListeners
		("config succeeds for node " + sNodeName);
          Object faRefs[] = new Object[1];
          faRefs[0] = this;
          aGhostAC.notifyListeners(KNOD_CONFIGURED, faRefs);
      }
      catch (Exception e) { }
    }

    /**
     * Notifies KNOD_SUMMARY listeners with this node as the reference. Unlike the declare*
     * methods, it sends no history notice.
     */
    public void declareNewSummary() {

        try {
           Object faRefs[] = new Object[1];
           faRefs[0] = this;
           aGhostAC.notifyListeners(KNOD_SUMMARY, faRefs);
        }
        catch (Exception e) { }
    }
  
    public boolean getResponseFlg() {
       return zNodeIsResponding;
    }

    public boolean getNodeDeadFlg() { return bNodeDeadFlg; }

    /**
     * Returns bConfigDone, the same value that getPassedConfigFlg and configDone report.
     */
    public boolean getDisplayNodeFrameFlg() {
	return bConfigDone; 
    }

    public boolean getPassedConfigFlg()  { 
       if (bConfigDone)
          return true;
       else
          return false;
    }

    public long getTotalPages() {
       return aResourceNodeSummaryData.iTotalPages;
    }

    public int getNumCPUs() {
       return aResourceNodeSummaryData.iNumCPUs;
    }
      

    public int getNumConfCPUs() {
       return aResourceNodeSummaryData.iNumConfCPUs;
    }
      
    public boolean configDone() {
      return bConfigDone;
    }

    /**
     * Also links the summary to this node's status object by reference, so the summary sees later
     * changes made to that object.
     */
    public void setResourceNodeSummaryData
	(String maOSVersion, String maHW_Model) {

       aResourceNodeSummaryData.sOSVersion  = maOSVersion;
       aResourceNodeSummaryData.sHWModel    = maHW_Model;
       aResourceNodeSummaryData.aNodeStatus = this.aNodeStatus;
    }

    public AvailManNodeSummaryData getResourceNodeSummaryData() {
       return aResourceNodeSummaryData;
    }

    /**
     * Builds "node date time program" and hands it to the log hooks' performance report. The
     * sNodeName parameter shadows the field of the same name.
     */
    public void writePrgLog(String sNodeName, String sPrgName) {

       String
	sDateTime;
       java.util.Date d = new java.util.Date();
       sDateTime = kzOfficialFormatDT.dateMMDDYYYY(d) + " " +
	           kzOfficialFormatDT.timeHHMMSSSS(d);
       getLog_Hooks().logPerformanceReport(sNodeName + " " + sDateTime + " " + sPrgName);
    }




    // NODE AS EVENT RESOURCE

    private int zOriginatorKey;

    /**
     * Posts maTE with originator key 0L and this node's content key as the secondary tag, held for
     * a time that grows with severity. If the distributor returns a ticket for the test key, the
     * event is wrapped and posted. A null ticket is reported by the trace as a renewal of an event
     * already posted.
     */
    public void postOrphanEvent(ThresholdEvent maTE) {

        boolean
         faTraceIsWanted =
            EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG();

        // A null name leaves tracing to the global flag; a set name adds tracing for that one
        // node.
        if (null != kaTraceableNodeName) {
            faTraceIsWanted |= kaTraceableNodeName.equals(getNodeName());
        }

        EventDistributor faConsoleEvents
          = getAE_Hooks().getDistributor();

        // Hold time grows with severity
        int fzSeverity = maTE.getSeverity();
        int fzHoldTime;
        // Hold time in seconds, per the trace text. For severity s of 30 or less it is 30 + 2s, so
        // 10 gives 50 and 30 gives 90. Above 30 it is s squared over 10 with integer division, so
        // 31 gives 96 and 50 gives 250.
        if (fzSeverity > 30) {
            fzHoldTime = fzSeverity * fzSeverity / 10;
        }
        else {
            fzHoldTime = 30 + 2 * fzSeverity;
        }

        int fzSecondaryTag = getContentKey();

        Object faProbeKey =
	    WrappedTE.createTestKey(0L, fzSecondaryTag, maTE.getEventType());

        if (faTraceIsWanted) {
             StatusLogger.postStatus
	       ("Node.pOE() -- [" + maTE.getEventName() + "]" +
	        " call to post orphan event" +
		" for node " + getNodeName() +
		", fzHoldTime (secs) & faProbeKey = " +
		 fzHoldTime + " " +
		 faProbeKey);
        }

        // The ticket from updateExpiration decides between posting a new wrap and treating the
        // call as a renewal, and it is passed on to postEvent.
        Object faTicket
            = faConsoleEvents.updateExpiration(faProbeKey, fzHoldTime);

        if (null != faTicket) {
            WrappedTE faNewOrphan =
                new WrappedTE(maTE, fzHoldTime, this, fzSecondaryTag);
            faConsoleEvents.postEvent(faNewOrphan, faTicket);

            if (faTraceIsWanted) {
                StatusLogger.postStatus
	            ("Node.pOE() -- [" + maTE.getEventName() + "]" +
	             " orphan event posted for node " + getNodeName());
            }
        }
        else if (faTraceIsWanted) {
                StatusLogger.postStatus
	            ("Node.pOE() -- [" + maTE.getEventName() + "]" +
	             " orphan event renewed for node " + getNodeName());
        }
    }

    /**
     * Convenience form with resource tag 0L, which selects the wrap constructor that takes no tag.
     */
    public com.evnolia.am.event.WrappedTE postEventWithWrapper
                           (com.evnolia.am.event.ThresholdEvent maTE) {

        return postEventWithWrapper(maTE, 0L);
    }


    /**
     * Posts a durable event keyed by this node's originator key, the resource tag and the event
     * type, expiring after the configured normal timeout. Returns the new wrap, or null when there
     * is no distributor or no ticket.
     */
    public com.evnolia.am.event.WrappedTE postEventWithWrapper
                           (com.evnolia.am.event.ThresholdEvent maTE, long mzResourceTag) {

        com.evnolia.am.event.WrappedTE faNewWrap = null;

        boolean
         faTraceIsWanted = 
            com.evnolia.am.event.EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG();

        if (null != kaTraceableNodeName) {
            faTraceIsWanted |= kaTraceableNodeName.equals(getNodeName());
        }

        com.evnolia.am.event.EventDistributor faConsoleEvents
          = getAE_Hooks().getDistributor();

        // With no distributor, nothing is posted and null is returned.
        if (null == faConsoleEvents) {
           return faNewWrap;
        }

        int fzMinutesToWait = com.evnolia.am.event.EventParameters.get_EVENT_NORMAL_EVENT_TIMEOUT(); 
        // The setting is in minutes and the distributor takes seconds: 15 minutes gives 900.
        int fzExpireDelta   = fzMinutesToWait * 60;

        Object faProbeKey = 
	    com.evnolia.am.event.WrappedTE.createTestKey(
	        getOriginatorKey(), mzResourceTag, maTE.getEventType());

        if (faTraceIsWanted) {
             com.evnolia.am.lib.util.StatusLogger.postStatus
	       ("Node.pEWW() -- [" + maTE.getEventName() + "]" +
	        " call to post durable event" +
		" for node " + getNodeName() + 
		", fzExpireDelta (secs) & faProbeKey = " +
		 fzExpireDelta + " " +
		 faProbeKey);
        }

        Object faTicket
            = faConsoleEvents.updateExpiration(faProbeKey, fzExpireDelta);

        if (null != faTicket) {  
            // A zero tag uses the constructor without a tag. This matches the 0L tag that
            // eventIsPostedLocally and removeEventForCode use when they build their probes.
            if (mzResourceTag == 0L) {
                faNewWrap = 
                    new com.evnolia.am.event.WrappedTE
			(maTE, fzExpireDelta, this, this);
            }
            else {
                faNewWrap = 
                    new com.evnolia.am.event.WrappedTE
			(maTE, fzExpireDelta, this, this, mzResourceTag);
            }
            faConsoleEvents.postEvent(faNewWrap, faTicket);

            if (faTraceIsWanted) {
                com.evnolia.am.lib.util.StatusLogger.postStatus
	            ("Node.pEWW() -- [" + maTE.getEventName() + "]" +
	             " durable event posted on node " + getNodeName());
            }
        }
        else if (faTraceIsWanted) {
                com.evnolia.am.lib.util.StatusLogger.postStatus
	            ("Node.pEWW() -- [" + maTE.getEventName() + "]" +
	             " durable event renewed on node " + getNodeName());
        }
        return faNewWrap;
    }
     // END postEventWithWrapper

    protected boolean eventIsPostedLocally(AmEvent mzEvent) {

        // Probes with resource tag 0L, so only events posted without a tag are found. A match
        // counts only if its wrap is also held in aLocalWraps.
        com.evnolia.am.event.EventDistributor faConsoleEvents
          = getAE_Hooks().getDistributor();

        Object faProbe = com.evnolia.am.event.WrappedTE.createTestKey(getOriginatorKey(), 0L, mzEvent);
        com.evnolia.am.event.WrappedTE faKnownWrap
            = faConsoleEvents.findMatchForKey(faProbe);
        if (null != faKnownWrap) {
            return aLocalWraps.contains(faKnownWrap);
        }
        else return false;
    }

    /**
     * Cancels the untagged durable event of that type, but only when its silo state is 2; any
     * other state, or no match, leaves it untouched. The wrap is marked cancelled before the
     * distributor is told.
     */
    public void removeEventForCode(AmEvent mzEvent) {

        com.evnolia.am.event.EventDistributor faConsoleEvents
          = getAE_Hooks().getDistributor();

        Object faProbe = com.evnolia.am.event.WrappedTE.createTestKey(getOriginatorKey(), 0L, mzEvent);
        com.evnolia.am.event.WrappedTE faKnownWrap
            = faConsoleEvents.findMatchForKey(faProbe);
        if (null != faKnownWrap
	    && 2 == faKnownWrap.getSiloState()) {
            faKnownWrap.setEventState(com.evnolia.am.event.WrappedTE.EventState.CANCELLED);
            faConsoleEvents.markCanceled(faKnownWrap);
            if (com.evnolia.am.event.EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG()) {
                com.evnolia.am.lib.util.StatusLogger.postStatus
                     ("Node.rEFC() -- [" +
                     faKnownWrap.getVestigialTE().getEventName() + "]" +
                     " event canceled on node " + getNodeName());
            }
        }
    }


    // INTERFACE TO EVENT RECORDS

    public int getOriginatorKey() {
        return zOriginatorKey;
    }

    /**
     * Hands out aLocalWraps itself, not a copy.
     */
    public Object getTransitionGateLocal() { return aLocalWraps; }

    /**
     * Vector methods are synchronized individually, so a single add or remove needs no extra lock.
     */
    public void addDurableEvent(com.evnolia.am.event.WrappedTE maDurable) {
        aLocalWraps.addElement(maDurable);
    }

    public void removeDurableEvent(com.evnolia.am.event.WrappedTE maDurable) {
        aLocalWraps.removeElement(maDurable);
    }

    /**
     * Only writes a trace line; aLocalWraps is not changed here.
     */
    public void notifyExpired(com.evnolia.am.event.WrappedTE maExpired) {

        boolean
         faTraceIsWanted =
            com.evnolia.am.event.EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG();

        if (null != kaTraceableNodeName) {
            faTraceIsWanted |= kaTraceableNodeName.equals(getNodeName());
        }

	if (faTraceIsWanted) {
            com.evnolia.am.lib.util.StatusLogger.postStatus
              ("Node.nE() -- [" + maExpired.getVestigialTE().getEventName() + "]" +
               " event expired" +
               " on node " + getNodeName() +
               ", WrappedTE = " + maExpired);
	}
    }

    // INTERFACE TO EVENT DISTRIBUTOR

    public int getEventCategory() {
        return 2;
    }

    public void cancelAllEvents() {

        com.evnolia.am.event.EventDistributor faConsoleEvents
          = getAE_Hooks().getDistributor();

        boolean
         fzTraceIsWanted =
           com.evnolia.am.event.EventParameters.get_THRESHOLD_EVENT_DEBUG_FLG();

        if (null != kaTraceableNodeName) {
           fzTraceIsWanted |= kaTraceableNodeName.equals(getNodeName());
        }

	if (fzTraceIsWanted) {
	   com.evnolia.am.lib.util.StatusLogger.postStatus
	       ("Node.cAE() -- entry on node " + getNodeName());
        }

        // Works on a clone, from the last element to the first, so the loop stays valid if
        // aLocalWraps changes while events are being cancelled.
        Vector<com.evnolia.am.event.WrappedTE> faLocalSnap
             = (Vector<com.evnolia.am.event.WrappedTE>)aLocalWraps.clone();
        for (int i = faLocalSnap.size() - 1; i >= 0; i--) {
             com.evnolia.am.event.WrappedTE faThisWrap = (com.evnolia.am.event.WrappedTE)faLocalSnap.elementAt(i);
	     if (fzTraceIsWanted) {
	        com.evnolia.am.lib.util.StatusLogger.postStatus
	           ("Node.cAE() -- node " + getNodeName() + " - " +
		    "canceling event " + faThisWrap);
             }
             faThisWrap.setEventState(com.evnolia.am.event.WrappedTE.EventState.CANCELLED);
             faConsoleEvents.markCanceled(faThisWrap);
        }

	if (fzTraceIsWanted) {
       	    com.evnolia.am.lib.util.StatusLogger.postStatus
	        ("Node.cAE() -- exit on node " + getNodeName());
	}
    }

    // END INTERFACE TO EVENT DISTRIBUTOR

    // END NODE AS EVENT RESOURCE

    public void suspendTasks() {
	// As in the declare* methods, listener exceptions are swallowed after the history notice and
	// KNOD_SUSPEND_TASKS are sent.
	try {
           notifyHistoryListeners
	       ("suspending node-related tasks for " + sNodeName);
           Object faRefs[] = new Object[1];
           faRefs[0] = this;
           aGhostAC.notifyListeners(KNOD_SUSPEND_TASKS, faRefs);
        }
        catch (Exception e) { }
    }
        // suspendTasks

    public void printStats(java.io.PrintWriter maStatsWriter) {
        maStatsWriter.println("?? No stats for node " + sNodeName);
    }

    // getSummaryValues, etc. -- default two-item summaries.

    public int[] getSummaryValues() {
	// Default two-item summary of zeros. The string, flag and threshold versions below return two
	// nulls, two falses and two zeros, so callers can read indices 0 and 1 on any node that does
	// not override them.
	int values[] = new int[2];
	values[0] = 0;
	values[1] = 0;
	return values;
    }

    public String[] getSummaryStringValues() {
	String values[] = new String[2];
	values[0] = null;
	values[1] = null;
	return values;
    }

    public boolean[] getSummaryEventFlags() {
	boolean flags[] = new boolean[2];
	flags[0] = false;
	flags[1] = false;
	return flags;
    }

    public int[] getSummaryEventThresholds() {
	int thresholds[] = new int[2];
	thresholds[0] = 0;
	thresholds[1] = 0;
	return thresholds;
    }

    public boolean getEventFlag() {
        return false;
    }

    // END getSummary... family.



    // INTERFACES TO CONFIGURATION OPTION LIST CODE

    public com.evnolia.am.config.ConfigurationData getConfigurationData() { 
        // Throws Error rather than an Exception, so a subclass that does not override these
        // accessors fails at the first call, and a catch (Exception) block will not absorb it.
        throw new Error("override expected");
    }
    public com.evnolia.am.config.event.ConfigurationEventObj getEventData() { 
        throw new Error("override expected");
    }
    public com.evnolia.am.config.datafilter.VMSConfigurationFilterObj getFilterData() {
        throw new Error("override expected");
    }
    public com.evnolia.am.config.security.ConfigurationSecurityObj getSecurityData() {
        throw new Error("override expected");
    } 

    // END INTERFACES...

    // INTERFACES TO SESSION SUB-HOOKS 

    public SessionUI_Hooks getUI_Hooks() {
      // Each of these accessors delegates to the session hooks taken from the console at
      // construction.
      return aHooks.getUI();
    }

    public SessionLog_Hooks getLog_Hooks() {
      return aHooks.getLog();
    }
  
    public SessionDB_Hooks getDB_Hooks() {
      return aHooks.getDB();
    }

    public SessionPrg_Hooks getPrg_Hooks() {
      return aHooks.getPrg(); 
    }

    public SessionAE_Hooks getAE_Hooks() {
      return aHooks.getAE();   
    }

    public SessionINI_Hooks getINI_Hooks() {
      return aHooks.getINI();   
    }

    public String getPathLostTimeString() {
      return sPathLostTime;
    }

    public long getPathLostTime() {
      return iPathLostTime;
    }

    /**
     * Declared final, so every node queues packets through its console.
     */
    public final int queuePacket(Packet packet) { 
	return aConsole.queuePacket(packet);
    }

}
