package com.evnolia.am.lib.content.stub;

import com.evnolia.am.data.AvailManDB;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.PacketPoolQueue;
import com.evnolia.am.data.SessionDB_Hooks;
import com.evnolia.am.event.EventDistributor;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.SessionAE_Hooks;
import com.evnolia.am.event.bundle.BundleSelector;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.SessionHooks;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.io.channel.DataChannel;
import com.evnolia.am.lib.io.channel.DataChannelDataObj;
import com.evnolia.am.lib.io.channel.NativeDataChannelDataObj;
import com.evnolia.am.lib.io.channel.SocketDataChannelDataObj;
import com.evnolia.am.lib.io.channel.TransferContext;
import com.evnolia.am.lib.persist.SessionINI_Hooks;
import com.evnolia.am.lib.task.HeartbeatThread;
import com.evnolia.am.lib.task.HelloPacketProcessor;
import com.evnolia.am.lib.task.NonHelloPacketProcessor;
import com.evnolia.am.lib.task.PeriodicTasks;
import com.evnolia.am.lib.task.ResponseCommandThread;
import com.evnolia.am.lib.task.SessionTimebase;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.lib.util.Util;
import com.evnolia.am.old_data.HomeNode;

import java.io.EOFException;
import java.io.IOException;
import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.util.Observable;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A representation of the link between an Avail Manager console
 *  and an Avail Manager library. A ConsoleStub holds a {@link
 *  com.evnolia.am.data.AvailManDB} and a connection manager thread
 *  that runs a packet writer thread and packet reader threads.
 *  Concrete implementations of ConsoleStub compose a {@link
 *  com.evnolia.am.lib.io.channel.DataChannel DataChannel} to interact
 *  with a LAN adapter or a Data Server.
 *
 * <p>The static ConsoleStub methods bracket the session periods
 *  and apply periodic functions to the ConsoleStub
 *  collection. ConsoleStub implements the SessionAE_Hooks and
 *  SessionDB_Hooks interfaces and holds a SessionHooks for UI
 *  and INI functions. </p>
 * @see com.evnolia.am.lib.content.stub.NativeConsoleStub
 * @see com.evnolia.am.lib.content.stub.SocketConsoleStub
 */
@SuppressWarnings("serial")
public abstract class ConsoleStub extends Observable 
                                  implements SessionAE_Hooks, SessionDB_Hooks {
	/** 
	 * Argument passed to observers on each periodic status update.
	 */
	public static final int 
      STATUS_PERIODIC_UPDATE = 1;

	/** 
	 * The update interval for the 
	 *  {@link #STATUS_PERIODIC_UPDATE} notifications.
	 */
	public static final int
      STATUS_UPDATE_PERIOD   = StubTimers.CONSOLE_STATUS_UPDATE_PERIOD;
	  
	private static boolean       kaSessionCanBeHub = true;
	private static int           kzConsoleCount = 0;
	private static int           kzConsoleLimit = 1;
	private static AtomicInteger consoleIDincrement = new AtomicInteger();
	private static int           kzActivationCount = 0;
	private static Vector<ConsoleStub> 
			                     kaKnownStubs = new Vector<ConsoleStub>();
	
	private static boolean       fzWriteableListHasChanged = false;
	private static Vector<ConsoleStub>
                                 kaThreadSafeListOfStubs = null;

	/** 
	 * <p> getKnownStubs() returns a copy of the known stubs that is
	 * rebuilt whenever the internal list has changed.</p>
	 * 
	 * @return a copy of the internal collection that may be
	 *  iterated over without concern for integrity, or null if
	 *  no stub has been registered yet.
	 */
	public static Vector<ConsoleStub> getKnownStubs() {	
		// The copy is replaced, never modified, so callers still iterating an earlier copy are not
		// disturbed. The flag is checked again under the lock so that two threads seeing the
		// change rebuild the copy only once. This returns null until the first stub has been
		// granted.
		if (fzWriteableListHasChanged) {
			synchronized(ConsoleStub.class) {
				if (fzWriteableListHasChanged) {
				    // it has changed, so make thread safe copy
					kaThreadSafeListOfStubs = new Vector<ConsoleStub>(kaKnownStubs.size());
					kaThreadSafeListOfStubs.addAll(kaKnownStubs);
					fzWriteableListHasChanged = false;
				}
			}
		}
		return kaThreadSafeListOfStubs;
	}

	private int                 zUniqueNum = 0;

	private int 	            zLastCBID = 0;

	/**
	 * Ids come from a shared counter starting at 0, so the first stub is "Console[0]". They are
	 * independent of the activation number.
	 */
	private int                 consoleID = consoleIDincrement.getAndIncrement();

	protected EventDistributor  aPerConsoleEvents = null;
	/**
	 * The <code>aResourceDB</code> holds the node database that
	 * is connected to the console. Every ConsoleStub instance has
	 * its own node database.
	 */
	private AvailManDB 	        aResourceDB;
	private HomeNode            aHomeNode;
	/** 
	 * The write packet queue is drained by a single writer
	 *  thread. It is implemented as a {@link WritePacketQueue}
	 *  so it can count overflows.
	 */
	private static int          WRITE_PACKET_QUEUE_MAX = LibParameters.get_CONSOLE_WRITE_PACKET_QUEUE_CAPACITY();
	private WritePacketQueue    writeQueue = new WritePacketQueue(WRITE_PACKET_QUEUE_MAX);
	private SessionHooks        aHooks;
	private ConnectionInfo      aConnInfo;
	private ConnectionManager   aConnectionManager;
	private DataChannelDataObj  aChannelDataObj;
	private int                 zConnectionRetryCount = 0;
	private int                 zConnectionTotalRetryCount = 0;
	private boolean             zConnectionUp = false;
	private String              sDeviceName;
	private String              sDeviceDescription;
	private String              sLastErrorText;

	/** 
	 * @return the EventDistributor that handles events for this
	 *  ConsoleStub.
	 */
	public EventDistributor getDistributor() {
		return aPerConsoleEvents;
	}
	/** 
	 * @return the resource database.
	 */
	public AvailManDB getResources() {
		return aResourceDB;
	}
	/**
	 * An active console stub has a unique number from 1-n;
	 * an inactive one has 0.
	 * @return the number associated with a ConsoleStub.
	 */
	public int getUniqueNum() {
		return zUniqueNum;
	}
	/** 
	 * @return true if the stub has been activated and not
	 *  deactivated since.
	 */
	public boolean isActive() {
		return zUniqueNum>0;
	}
	/** 
	 * Increments and returns the bundle id counter.
	 * @return the next bundle id.
	 */
	public int assignNextCBID() {
		// The counter starts at 0, so the first id is 1.
		return ++zLastCBID;
	}
	/** 
	 * @see com.evnolia.am.lib.SessionHooks
	 * @return a SessionHooks for interface operations.
	 */
	public SessionHooks getHooks() {
		return aHooks;
	}
	/** 
	 * UI operations such as logging status passed on the
	 *  SessionUI_Hooks.
	 * @see com.evnolia.am.lib.SessionUI_Hooks
	 * @return a SessionUI_Hooks for interface operations.
	 */
	public SessionUI_Hooks getUI_Hooks() {
		return aHooks.getUI();
	}
	/** 
	 * Accessing the node database is done through a
	 *  SessionDB_Hooks reference.
	 * @see com.evnolia.am.data.SessionDB_Hooks
	 * @return a SessionDB_Hooks for database operations.
	 */
	public SessionDB_Hooks getDB_Hooks() {
		return aHooks.getDB();
	}
	/** 
	 * Accessing persisted settings is done through a
     *  SessionINI_Hooks reference.
	 * @see com.evnolia.am.lib.persist.SessionINI_Hooks
	 * @return a SessionINI_Hooks for persisted settings.
	 */
	public SessionINI_Hooks getINI_Hooks() {
		return aHooks.getINI();
	}
	/** 
	 * The name of a ConsoleStub is its toString representation.
	 * 
	 * @return a human readable name for the ConsoleStub.
	 */
	public String getName() {
		return toString();
	}
	/** 
	 * Setting the human-readable name of the associated
	 *  DataChannel.
	 * @param name
	 */
	public void setDeviceName(String name) {
		sDeviceName = name;
	}
	/** 
	 * Get the human-readable name of the associated
	 *  DataChannel.
	 * @return a human-readable name.
	 */
	public String getDeviceName() {
		return sDeviceName;
	}
	/** 
	 * Setting the human-readable description of the associated
	 *  DataChannel.
	 * @param desc
	 */
	public void setDeviceDescription(String desc) {
		sDeviceDescription = desc;
	}
	/** 
	 * Get the human-readable description of the associated
	 *  DataChannel.
	 * @return a human-readable description.
	 */
	public String getDeviceDescription() {
		return sDeviceDescription;
	}
	/**
	 * @return "Console[N]" where "N" is the unique console id.
	 */
	public String toString() {
		return "Console["+consoleID+"]";
	}

	/**
	 *@return the unique console id.
	 */
	public int getConsoleID()
	{
		return consoleID;
	}

	/**
	 * The DataChannelDataObj object summarizes data collection
	 * statistics of the current data channel.
	 */
	public DataChannelDataObj getChannelDataObj() {
		return aChannelDataObj;
	}
	/**
	 * The node that is given the hello packets of this console.
	 * @return the homenode for this console.
	 */
	public HomeNode getHomeNode() {
		return aHomeNode;
	}
	
	/**
	 * This method allows a subclass to set the homenode.
	 */
    protected void setHomeNode(HomeNode hn)
	{
		aHomeNode = hn;
	}
	/**
	 * @return the icon of the console connection.
	 */
	public AM_ImageIcon getIcon() {
		return aConnInfo.getIcon();
	}
	/**
	 * uses ConnectionInfo.isSocket()
	 * @return if this ConsoleStub is configured for socket communication.
	 */
	public boolean isSocketConnection() {
		return aConnInfo.isSocket();
	}
	/**
	 * This class method regulates access to the classvar 
	 *  kaKnownStubs. The stub is registered with the ContentBroker,
	 *  given the next activation number and added to the known stubs.
	 */
	private static synchronized void
			grantStubForActiveConsole(ConsoleStub maNewStub) {
		// add the new stub
		ContentBroker.addConsole(maNewStub);
		// The count is incremented before it is assigned, so the first active stub is 1. Numbers
		// are not reused after a revoke, and 0 stays free to mean inactive.
		kzActivationCount++;
		maNewStub.zUniqueNum = kzActivationCount;
		kaKnownStubs.addElement(maNewStub);
		fzWriteableListHasChanged = true;
	}
	/**
	 * This class method regulates access to the classvar 
	 *  kaKnownStubs. The stub is removed from the known stubs and
	 *  its unique number is reset to 0.
	 */
	private static synchronized void
			revokeStubForInactiveConsole(ConsoleStub maOldStub) {
		// remove the old stub
		kaKnownStubs.removeElement(maOldStub);
		fzWriteableListHasChanged = true;
		// Resetting the number to 0 makes isActive false.
		maOldStub.zUniqueNum = 0;
	}
	
	
	// Class methods to be called in bracketing the session.

	/** 
	 * Factory method makeConsoleStub checks the connection type
	 *  to determine what kind of ConsoleStub to make.
	 *  
	 * @param caUIHooks to support logging
	 * @param maConn describes the connection.
	 * 
	 * @return a stub of the appropriate type for the given
	 *  connection, or null if the type is unknown.
	 */
	public static final ConsoleStub makeConsoleStub(SessionHooks caUIHooks,
			                                        ConnectionInfo maConn) {
		// A LAN adapter connection is checked before a socket connection. Any other type gives
		// null.
		if (maConn.isLanAdapter()) {
			return new NativeConsoleStub(caUIHooks,maConn); 
		}
		if (maConn.isSocket()) {
			return new SocketConsoleStub(caUIHooks,maConn);
		}
		return null;
	}
	
	// class methods to apply event detectors for session
	
	/** 
	 * Update node data and apply relevant event detectors, if
	 * the console has access to the node tree.
	 * 
	 * @param maUpdateNode - Node to be changed
	 * @param maDataSpec - snapshot of data with timestamp
	 */
	public static void applyEventDetectors(Node maUpdateNode, BundleSelector maDataSpec) {
		for ( ConsoleStub faThisStub : getKnownStubs()) {
			if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL()>5)
				StatusLogger.postStatus("ConsoleStub.applyEventDetectors() - Applying events for node "
					+maUpdateNode.getNodeName()+" on console "+faThisStub.getName());
			if (faThisStub.hasAccessToNode(maUpdateNode)) {
				if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL()>7)
					StatusLogger.postStatus("ConsoleStub.applyEventDetectors() - Call to updateTallyBundle for node "
							+maUpdateNode.getNodeName()+" on console "+faThisStub.getName());
				faThisStub.updateTallyBundle(maUpdateNode, maDataSpec);
				if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL()>7)
					StatusLogger.postStatus("ConsoleStub.applyEventDetectors() - Return from updateTallyBundle for node "
							+maUpdateNode.getNodeName()+" on console "+faThisStub.getName());
			}
		}
	}
	/** 
	 * Remove node data and detectors when a node is deleted, if
	 * the console has access to the node tree.
	 * 
	 * @param maStaleNode - Node to be removed
	 * @param maDataSpec - snapshot of data with timestamp
	 */
	public static void purgeEventDetectors(Node maStaleNode, BundleSelector maDataSpec) {
		for ( ConsoleStub faThisStub : getKnownStubs()) {
			if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL()>5)
				StatusLogger.postStatus("ConsoleStub.purgeEventDetectors() - Purging all events for node node "
					+maStaleNode.getNodeName()+" on console "+faThisStub.getName());
			if (faThisStub.hasAccessToNode(maStaleNode)) {
				if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL()>7)
					StatusLogger.postStatus("ConsoleStub.purgeEventDetectors() - Call to purgeTallyBundle for node "
							+maStaleNode.getNodeName()+" on console "+faThisStub.getName());
				faThisStub.purgeTallyBundle(maStaleNode, maDataSpec);
				if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL()>7)
					StatusLogger.postStatus("ConsoleStub.purgeEventDetectors() - Return from purgeTallyBundle for node "
							+maStaleNode.getNodeName()+" on console "+faThisStub.getName());
			}
		}
	}
	/**
	 * Quenches the data channel of every known stub.
	 */
	public static void quenchDataChannels()
	{
		Vector<ConsoleStub> faConsoles = getKnownStubs();
		if (faConsoles == null)
			return;
		for (ConsoleStub faThisStub : faConsoles)
		{
			faThisStub.quenchDataChannel();
		}
	}
	/** 
	 * Declares session liftoff on the resources of every known stub.
	 */
	public static void declareSessionLiftoff() {
		for ( ConsoleStub faThisStub : getKnownStubs() ) {
			faThisStub.getDB_Hooks().getResources().declareSessionLiftoff();
		}
	}
	
	/** 
	 * Sets the session timebase and starts its heartbeat, starts the
	 *  hello and non-hello packet processors and resumes node level
	 *  tasks of every known stub.
	 * @return null
	 */
	public static String setupPacketHandlingThreads() {
		SessionTimebase.thisCallSetsTimebase();
		HeartbeatThread.starHeartbeatThread();
		HelloPacketProcessor.startHelloPacketProcessor();
		NonHelloPacketProcessor.startNonHelloPacketProcessors();
		final Vector<ConsoleStub> faConsoles = getKnownStubs();
		
		for (ConsoleStub faThisStub : faConsoles) {
			faThisStub.startProcessingPackets();
		}
		
		return null;
	}
	
	/** 
	 * quenchBeforeHide shuts down the connection of every known
	 *  stub and deactivates it.
	 */
	public static void quenchBeforeHide() {
		Vector<ConsoleStub> faConsoles = getKnownStubs();
		if (faConsoles == null)
			return;
		for (ConsoleStub faThisStub : faConsoles) {
			faThisStub.doQuenchBeforeHide();
		}		
	}

	/** 
	 * Attach the given content listener to the resources and the
	 *  homenode content of every known stub.
	 *  
	 * @param listener the content listener to attach
	 */
	public static void attachContentListeners(ContentListener listener) {
		for ( ConsoleStub faThisStub : getKnownStubs()) {
			faThisStub.attachContentListener(listener);
		}
	}


	/**
	 * Creates the data channel for the given connection.
	 *
	 * @param caChannelName describes the connection.
	 */

	protected abstract DataChannel makeDataChannel(ConnectionInfo caChannelName)
	        throws Exception;

	/**
	 * Registers the stub with the hooks and creates its resource
	 *  database.
	 *  
	 * @param caUIHooks to support logging
	 * @param maConn describes the connection.
	 */
	protected ConsoleStub(SessionHooks caUIHooks, ConnectionInfo maConn) {
		sDeviceName = maConn.getName();
		sDeviceDescription=maConn.getDescription();
        aHooks = caUIHooks;
        aConnInfo = maConn;
		// The stub passes itself as the DB and AE hooks before creating its database, which is
		// also given this stub.
		aConnInfo.setConsoleID(consoleID);

		// Access to the HooksINI will be accessed through caUIHooks.getINI().
		aHooks.setDB(this);
		aHooks.setAE(this);
		aResourceDB = new AvailManDB(aHooks.getUI(),this); // per-console database.

	}
	
	/**
	 * Queue packet to be processed by packet writer thread or
	 * discard old packet if queue is full.
	 * 
	 * @param packet
	 * @returns 0
	 */
	public int queuePacket(Packet packet)
	{
		packet.setPacketQueuedTime(System.currentTimeMillis());
		
		// When the queue is full, the oldest packet is evicted and the offer is tried again, so
		// the newest packet is always kept. The recursion ends once the poll has freed a slot. The
		// evicted packet is counted as overflow and returned to the pool here, because nothing
		// else will ever see it.
		if (!writeQueue.offer(packet))
		{
	        Packet oldPacket =  writeQueue.poll(); // remove packet
	        queuePacket(packet); 

	        if (null != oldPacket) {
	        	aChannelDataObj.incWriteQueueOverflowCount();
	        	aChannelDataObj.addToWriteQueueOverflowByteCount(oldPacket.getBufferLength());
	        	if (aChannelDataObj instanceof SocketDataChannelDataObj) {
	        		SocketDataChannelDataObj socketDataObj = (SocketDataChannelDataObj) aChannelDataObj;
	   	         	socketDataObj.incClientToServerPacketsDiscarded();
	   	        	socketDataObj.addToClientToServerPacketBytesDiscarded(oldPacket.getBufferLength());
	        	}
	        	PacketPoolQueue.returnPacket(oldPacket);
	        }
	        
		}
		
		return 0;
	}
	
	/**
	 * Process a hello packet to make sure the hubNode and fieldNode information
	 * is current by handing it to the homenode.
	 * 
	 * @param packet
	 */
	public void processHelloPacket(Packet packet) {
		ResponseCommandThread.getMillisSinceReady();
		aHomeNode.considerHelloPacket(packet);
	}

	/**
	 * Dispatches a non-hello packet by its packet type.
	 * 
	 * @param packet just received
	 */
	public void processNonHelloPacket(Packet packet) {
		ResponseCommandThread.getMillisSinceReady();
		switch(packet.getPacketType())
		{
		// Hello packets are routed to processHelloPacket by the readers, so one arriving here is
		// only logged.
		case HELLO:
			if ( LibParameters.get_EXCEPTION_DEBUG_FLG())
				StatusLogger.postStatus(toString() + 
						                ".processNonHelloPacket - hello packet routing error..");
			break;
		case CRESPONSE:
			processResponsePacket(packet);
			break;
		case CONTROL:
			processControlPacket(packet);
			break;
		default:
			if ( LibParameters.get_EXCEPTION_DEBUG_FLG())
				StatusLogger.postStatus(toString() + 
				               ".processNonHelloPacket - unknown packet type "+
				               packet.getPacketType());
			break;
		}
	}
	/**
	 * A Response packet is parsed and used to update the node
	 * referred to in the source address.
	 * 
	 * @param maPacket is an active ethernet protocol stream.
	 */
	private void processResponsePacket(Packet maPacket) {
		String sSrcAddr = maPacket.convertEthernetAddrToHexString(6);
		// The node is looked up by the source address. Responses from unknown sources are only
		// logged.
		Node packetNode = aResourceDB.getFieldNode(sSrcAddr);
		if (packetNode != null)
		{
			packetNode.updateResponseTime(); // last comm
			packetNode.decodeMoreOfHeader(maPacket);
			packetNode.processData(maPacket);
			
		} 
		else
		{
			if ( LibParameters.get_EXCEPTION_DEBUG_FLG())
				StatusLogger.postStatus(toString()+
						                ".processResponsePacket - node not found for "+sSrcAddr);
		}
	}
	
	/**
	 * Only supports handling a 'control' protocol-level packet, no processing.
	 * 
	 * @param maPacket is an active ethernet protocol stream.
	 */	
	private void processControlPacket(Packet maPacket)
	{
		String sSrcAddr = maPacket.convertEthernetAddrToHexString(6);
		if ( LibParameters.get_EXCEPTION_DEBUG_FLG())
			StatusLogger.postStatus(toString()+
		               ".processControlPacket - control packet received from "+sSrcAddr);
	}

	/**
	 * Sets up the hello and event subsystems. If they are ready,
	 *  the stub is registered, the periodic status update is
	 *  started and the connection manager is launched.
	 * 
	 * @return boolean, true if the subsystems are ready.
	 */
	public boolean activateStub() {
		boolean faHubSubsystemsAreReady =
	    		setupHelloSubsystem_And_EventSubsystem();
		// The stub is granted, and so gets its number and joins the known list, before the
		// connection manager starts reading packets for it.
		if (faHubSubsystemsAreReady) { // setup ConsoleStub for IO,
			grantStubForActiveConsole(this);
			PeriodicTasks.startPeriodicTask(new PeriodicUpdate(),0,STATUS_UPDATE_PERIOD);
			aConnectionManager = new ConnectionManager();
			aConnectionManager.start();
		}
		return faHubSubsystemsAreReady;
	}
	
	/**
	 * Unregisters an active stub and quenches the hello and event
	 * subsystems.
     */
	private void deactivateStub() {
		if (LibParameters.get_PERIODIC_TASKS_OUTPUT_FINAL_STATS_FLG())
			StatusLogger.postStatus(PeriodicTasks.outputStatistics());
		// Only an active stub is revoked, so deactivating an inactive stub leaves the known list
		// alone. The subsystems are quenched either way.
		if (0 < zUniqueNum) {
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				StatusLogger.postStatus("ConsoleStub.dS() -- deactivating stub #"+zUniqueNum);
			revokeStubForInactiveConsole(this);
		}
		quenchHelloSubsystem_And_EventSubsystem();
	}
	
	/**
	 * Quenches the data channel of the current connection manager,
	 *  if there is one.
	 */
	private void quenchDataChannel() {
		ConnectionManager mgr = aConnectionManager;
		if (null != mgr) {
			mgr.quenchDataChannel();
		}
	}
	
	/**
	 * Subclasses must override this.
	 * @return boolean, a success flag - the subsystem state.
	 */
	protected boolean setupHelloSubsystem_And_EventSubsystem() {
		// A subclass that does not override this makes activateStub fail with an Error.
		throw new Error("Override expected");
	}

	/**
	 * Hook for subclasses to shut down their hello and event
	 *  subsystems.
	 */
	protected void quenchHelloSubsystem_And_EventSubsystem() {  }

	/**
	 * Subclasses tell whether this console has access to the node.
	 * @return false by default.
	 */
	protected boolean hasAccessToNode(Node maDataNode) { return false; }
	
	/**
	 * Hook for subclasses to apply updated node data.
	 */
	protected void updateTallyBundle(Node maDataNode, BundleSelector maDataSpec) {/*NOOP*/}
	
	/**
	 * Hook for subclasses to purge data of a removed node.
	 */
	protected void purgeTallyBundle(Node maDataNode, BundleSelector maDataSpec) {/*NOOP*/}
	
	
	/**
	 * Resumes the node level tasks of the homenode.
	 */
	private void startProcessingPackets() {
		aHomeNode.resumeNodeLevelTasks();
	}
	
	/** 
	 * Once the stub is advised to quench, the connection is shut
	 *  down and the stub is deactivated.
	 */
	private void doQuenchBeforeHide() {
		aConnectionManager.shutdown();

		deactivateStub();
		aResourceDB = null;
	}

	/**
	 * Does nothing.
	 */
	public void run()              { /* NOOP */ }

	private void attachContentListener(ContentListener listener) {
		
		ContentProxy faP_Resources = ContentBroker.findAttachableContent(null, 1, getName());
		faP_Resources.attachListener(null,
				listener, "com.evnolia.am.lib.content.ContentRelay"); 
   
		// The home node proxy is looked up under the resources proxy, so the resources proxy must
		// be found first.
		ContentProxy faP_HomeNode = ContentBroker.findAttachableContent(faP_Resources, 9, null);
		faP_HomeNode.attachListener(null,
				listener, "com.evnolia.am.lib.content.ContentRelay");

    }
	
	private class PeriodicUpdate implements Runnable {
		public void run() {
			// Observable.notifyObservers does nothing unless setChanged has been called first.
			setChanged();
			notifyObservers(new Integer(STATUS_PERIODIC_UPDATE));
		}
	}	

	public ConsoleStatus getStatus()
	{
		// The field is read once so that a retry swapping the manager cannot change it between the
		// null check and the call.
		ConnectionManager mgr = aConnectionManager;
		if (null != mgr)
		{
			return mgr.getStatus();
		}
		else
			return ConsoleStatus.INITIALIZING;
	}
	
	public String getErrorText()
	{
		ConnectionManager mgr = aConnectionManager;
		if (null != mgr)
		{
			String err = mgr.getErrorText();
			// The last non-null error is kept, so the text survives a manager replaced by a retry,
			// whose own error text starts as null.
			if (null != err)
				sLastErrorText = err;
		}
		return sLastErrorText;
	}

	// return extended status of connection
	public String getExtendedStatus()
	{
		// Only CONNECTED shows the device description and INITIALIZING a fixed text. Every other
		// state shows the error text last stored by getErrorText.
		switch (getStatus()) {
			case INITIALIZING:
				return "initializing";
			case CONNECTING:
				return sLastErrorText;
			case CONNECTED:
				return sDeviceDescription;
			case DISCONNECTED:
				return sLastErrorText;
			case FAILED:
				return sLastErrorText;
			case ERROR:
				return sLastErrorText;
			case RETRYING:
				return sLastErrorText;
			case INCOMPATIBLE:
				return sLastErrorText;
			default:
				return sLastErrorText;
		}
	}

	private class ConnectionManager extends Thread
	{
		private boolean shuttingDown = false;
		private ConsoleStatus status = ConsoleStatus.INITIALIZING;
		private String  sErrorText;
		private String  id;
		private DataChannel aDataChannel;
		private NativeDataChannelDataObj aNativeChannelDataObj;
		private SocketDataChannelDataObj aSocketChannelDataObj;
		private PacketWriterThread       aPacketWriter;
		private PacketReaderThread[]     vPacketReaders;
		
		public ConsoleStatus getStatus()
		{
			return status;
		}
		
		public String getErrorText()
		{
			return sErrorText;
		}

		private ConnectionManager()
		{
			super("Console #"+consoleID+" connection manager");
			id = ConsoleStub.this.getName() + ".ConnectionManager.";
		}

		/*
		 * Makes the connection, then watches it and retries on
		 * error or disconnect.
		 */

		public void run()
		{
			status = ConsoleStatus.CONNECTING;
			makeConnection();
			// A retry already started by makeConnection runs in a new manager, so this one ends.
			// ERROR or DISCONNECTED after the first attempt starts a reconnect at once. Otherwise
			// the connection is watched every 10 s. FAILED is never retried, and any state but
			// CONNECTED prints a summary on each check.
			if (status == ConsoleStatus.RETRYING)
				return;
			if ((status == ConsoleStatus.ERROR) ||
				(status == ConsoleStatus.DISCONNECTED))
			{
				// A reader's signal has also interrupted this thread; clear it so the retry waits.
				interrupted();
				retryConnection();
				return;
			}
			while (!shuttingDown) {
				try {
					sleep(10000);
				} catch (InterruptedException ex){
					if (LibParameters.get_EXCEPTION_DEBUG_FLG())
						StatusLogger.postStatus(id + "run - interrupted..");	
				}
				
				if (status != ConsoleStatus.CONNECTED) {
					// exception state or disconnected
					aSocketChannelDataObj.printSummary();
				}
				if ((status == ConsoleStatus.ERROR) ||
					(status == ConsoleStatus.DISCONNECTED))
				{
					retryConnection();
					return;
				}
			}
		}
		
		/**
		 * Creates the data channel and starts the packet writer
		 * thread and the packet reader threads.
		 */		
		private void makeConnection() 
		{
	        try {
				try {
					// A socket data object is created before the channel exists, so the retry and
					// summary code always has one to report into. It is replaced below by the
					// channel's own object when that is a socket object.
					aSocketChannelDataObj = new SocketDataChannelDataObj();
					aSocketChannelDataObj.setClientToServerConnectionDateTime();
					aDataChannel = makeDataChannel(aConnInfo);
					aChannelDataObj = aDataChannel.getDataChannelDataObj();
					if (aChannelDataObj instanceof NativeDataChannelDataObj) {
						aNativeChannelDataObj = (NativeDataChannelDataObj) aChannelDataObj;
					}
					if (aChannelDataObj instanceof SocketDataChannelDataObj) {
						aSocketChannelDataObj = (SocketDataChannelDataObj) aChannelDataObj;
						aSocketChannelDataObj.setClientToServerConnectionDateTime();
					}
				}
				
				catch (UnknownHostException ue) {
					sErrorText = ue.getMessage()+" is an invalid address";
					status = ConsoleStatus.FAILED;
					return;
				}
				
				catch (Exception e) {
					if (LibParameters.get_EXCEPTION_DEBUG_FLG())
						StatusLogger.postStatus("ConsoleStub.ConnectionManager.makeConnection() - " +
						            "unknown exception while making a connection, " + e.getMessage());
					sErrorText = (null != e.getMessage()) ? e.getMessage() : e.toString();
					// These message fragments are treated as transient network failures and
					// retried. Any other exception, like an unknown host above, ends as FAILED
					// with no retry.
					if (sErrorText.matches(".*timed out.*") ||
					    sErrorText.matches(".*No route to host.*") ||
					    sErrorText.matches(".*refused.*") ||
					    sErrorText.matches(".*Connection reset.*"))
					{
						status = ConsoleStatus.ERROR;
						retryConnection();
						return;
					}
					status = ConsoleStatus.FAILED;
					return;
				}
				
				// The device name and description come from the channel only after it has been
				// made successfully.
				setDeviceName(aDataChannel.getName());
				setDeviceDescription(aDataChannel.getDescription());

				aChannelDataObj.setWriteQueueLengthMax(writeQueue.capacity());
				zConnectionUp = true;
				if (aSocketChannelDataObj != null) {
					aSocketChannelDataObj.setClientToServerConnectionUp(zConnectionUp);
					aSocketChannelDataObj.setClientToServerRetryCount(zConnectionRetryCount);
					aSocketChannelDataObj.setClientToServerTotalRetryCount(zConnectionTotalRetryCount);
					aSocketChannelDataObj.printConnectionSummary();
				}
				
	        	aPacketWriter = new PacketWriterThread("Console #"+consoleID+" packet writer");
	        	aPacketWriter.setPriority(Thread.NORM_PRIORITY+2);
	        	aPacketWriter.setDaemon(true);
	        	aPacketWriter.start();
				
				// The channel decides how many reader threads run. Readers and writer are daemon
				// threads, so they never keep the VM alive, and the writer runs at a higher
				// priority than the readers.
				vPacketReaders = new PacketReaderThread[aDataChannel.getMaxReaderThreads()];
							
				for (int i=0; i<vPacketReaders.length; i++)
				{
		            PacketReaderThread reader = new PacketReaderThread("Console #"+consoleID+" packet reader #"+i);
		        	reader.setPriority(Thread.NORM_PRIORITY+1);
		        	reader.setDaemon(true);
					reader.start();
					vPacketReaders[i] = reader;

				}

				synchronized (this) {
					if (status == ConsoleStatus.CONNECTING)
						status = ConsoleStatus.CONNECTED;
				}
				if (aConnInfo.isLanAdapter())
					StatusLogger.postStatus(id + "makeConnection - Connection " +
						"to network using "+aConnInfo.getName()+ " is active");
				else if (aConnInfo.isSocket())
					StatusLogger.postStatus(id + "makeConnection - Connection " +
						"to Data Server "+aConnInfo.getName()+ " is active");
				else
					StatusLogger.postStatus(id + "makeConnection - Connection " +
						"using an unknown connection type "+aConnInfo.getName()+ " is active");
					
	        }
	        catch (Exception e) {
	            if (LibParameters.get_EXCEPTION_DEBUG_FLG())
    				StatusLogger.postStatus(id + "makeConnection - "+e.getMessage(), e);
	        }
		}
		
		/*
		 * Attempt to reconnect if we get a connection exception
		 */
		private void retryConnection() {
			
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				StatusLogger.postStatus(id + "retryConnection - retrying..");	

			try {
			  // This waits 2 s before RETRYING is reported and 3 s more before reconnecting, which
			  // is 5 s per attempt.
			  sleep(2000);
			} catch (InterruptedException ex) { return; } 	

			status = ConsoleStatus.RETRYING;
			
			// When the connection had been up, the counters are primed so the increments below
			// give a retry count of 0 and leave the total unchanged. For example, after 3 earlier
			// retries and a good connection, the total goes 3 → 2 → 3 and the retry count goes −1
			// → 0.
			if (zConnectionUp) {
				zConnectionUp = false;
				zConnectionRetryCount = -1;
				zConnectionTotalRetryCount--;
			}
			
			zConnectionRetryCount++;
			zConnectionTotalRetryCount++;

			aSocketChannelDataObj.setClientToServerConnectionUp(zConnectionUp);
			aSocketChannelDataObj.setClientToServerRetryCount(zConnectionRetryCount);
			aSocketChannelDataObj.setClientToServerTotalRetryCount(zConnectionTotalRetryCount);
			aSocketChannelDataObj.printConnectionSummary();

			try {
			  sleep(3000);
			} catch (InterruptedException ex) { return; } 
			
			// A new manager thread replaces this one and the old thread then ends. Status, error
			// text and readers therefore belong to the new manager from here on. If either sleep
			// is interrupted, no new manager is started.
			aConnectionManager = new ConnectionManager();
			aConnectionManager.start();
		}

		/**
		 * When the client wants to shutdown processing, first
		 * the PacketWriterThread should be shutdown (via
		 * dropping this reference) then the PacketReaderThread
		 * (via Thread.interrupt()).
		 */
		public void shutdown ()
		{
			// shuttingDown is set first so the writer loop ends and later disconnect or error
			// signals are ignored. The writer sees the flag only after its take() returns.
			shuttingDown = true;
			shutdownPacketWriting();
			shutdownPacketReading();
		}
		
		private void shutdownPacketWriting()
		{
			aPacketWriter = null;
		}
		
		private void shutdownPacketReading()
		{
			// The interrupt stops the reader loops, and cancelAllReads releases reads already
			// blocked in the channel.
			if (vPacketReaders != null) {
				for (Thread thread:vPacketReaders)
				{
					thread.interrupt();
				}
			}
			if (aDataChannel != null)
				aDataChannel.cancelAllReads();
		}
		
		private void quenchDataChannel() {
			if (null != aDataChannel) {
				// The channel is dropped after quenching, so a second call does nothing.
				aDataChannel.quench();
				aDataChannel = null;
			}
			
		}
		
		private synchronized void
				signalDisconnected() {
			// Readers and the writer can all fail together. The lock and the shuttingDown check
			// let only the first report set the status. The interrupt wakes run() from its 10 s
			// sleep so the retry starts promptly.
			if (!shuttingDown)
			{
				System.out.println(id + "signalDisconnected - Connection " +
							"to Data Server "+aConnInfo.getName()+ " has been disconnected");
				status = ConsoleStatus.DISCONNECTED;
				shuttingDown = true;
				interrupt();
			}
		}

		private synchronized void
				signalError(Throwable t) {
			if (!shuttingDown)
			{
				sErrorText = t.getMessage();
				// A ProtocolException becomes FAILED, which run() never retries. Any other I/O
				// error becomes ERROR, which leads to a reconnect.
				if (t instanceof ProtocolException)
					status = ConsoleStatus.FAILED;
				else
					status = ConsoleStatus.ERROR;
				shuttingDown = true;
				interrupt();
			}
		}

		/**
		 * <p> Drains the write queue onto the data channel and
		 *  keeps packet delay statistics. </p>
		 */
		private class PacketWriterThread extends Thread
		{
			private long    zCurrTimeMillis;
			private long    zLastPacketDelayUpdateTime = 0;
			private int     iPacketDelay = 0;
			private int     iMinPacketDelay = Integer.MAX_VALUE;
			private int     iMaxPacketDelay = Integer.MIN_VALUE;
			private long    iTotPacketDelay = 0;
			private long    iPacketsWritten = 0;
			private long    iPrevPacketsWritten = 0;
			private int     iPacketDelayUpdateInt = LibParameters.get_ANALYZER_PACKET_DELAY_UPDATE_INTERVAL();
			
			private PacketWriterThread(String name)
			{
				super(name);
			}
		
			public void run()
			{
				aChannelDataObj.setWriteQueueLengthMax(writeQueue.getQueueCapacity());
				if (aChannelDataObj instanceof SocketDataChannelDataObj) {
					((SocketDataChannelDataObj) aChannelDataObj).setClientToServerQueueCapacity(writeQueue.getQueueCapacity());
				}
				try {
					while (!shuttingDown)
					{
						Packet packet = writeQueue.take();
						int fzBytesWritten = 0;
						zCurrTimeMillis = System.currentTimeMillis();
						aChannelDataObj.setWriteQueueLength(writeQueue.size());
						aChannelDataObj.setWriteQueueOverflowCount(writeQueue.getQueueOverflows());
						aChannelDataObj.setWriteQueueOverflowByteCount(writeQueue.getQueueOverflowBytes());
						if (aChannelDataObj instanceof SocketDataChannelDataObj) {
							((SocketDataChannelDataObj) aChannelDataObj).setClientToServerQueueLength(writeQueue.size());
							((SocketDataChannelDataObj) aChannelDataObj).setClientToServerPacketsDiscarded(writeQueue.getQueueOverflows());
							((SocketDataChannelDataObj) aChannelDataObj).setClientToServerPacketBytesDiscarded(writeQueue.getQueueOverflowBytes());
						}
						// This is the time from queuePacket stamping the packet to the writer
						// taking it. For example, a packet queued at 1000 ms and taken at 1035 ms
						// gives a delay of 35.
						iPacketDelay = (int) (zCurrTimeMillis - packet.getPacketQueuedTime());
						if (iPacketDelay < iMinPacketDelay) {
							iMinPacketDelay = iPacketDelay;
						}
						if (iPacketDelay > iMaxPacketDelay) {
							iMaxPacketDelay = iPacketDelay;
						}
						iTotPacketDelay += iPacketDelay;
						aChannelDataObj.setWritePacketDelay(iPacketDelay);
						// zLastPacketDelayUpdateTime starts at 0, so the first packet always
						// publishes an interval. After that, publication happens once more than
						// iPacketDelayUpdateInt ms have passed. Min, max and total are then reset,
						// so each published figure covers one interval. For example, 100 packets
						// written with a total delay of 2000 ms give an average of 20.
						if ((zCurrTimeMillis) > (zLastPacketDelayUpdateTime + iPacketDelayUpdateInt)) {
							int fzIntervalInMillis = (0 == zLastPacketDelayUpdateTime) ? 0 : (int) (zCurrTimeMillis-zLastPacketDelayUpdateTime);
							zLastPacketDelayUpdateTime = zCurrTimeMillis;
							int iAvePacketDelay = 0;
							long iPacketsInInterval = iPacketsWritten - iPrevPacketsWritten;
							if (iPacketsInInterval > 0) {
								iAvePacketDelay = (int)(iTotPacketDelay / iPacketsInInterval);
							}
							if (aChannelDataObj instanceof SocketDataChannelDataObj) {
								((SocketDataChannelDataObj) aChannelDataObj).setClientASDIntervalInMillis(fzIntervalInMillis);
								((SocketDataChannelDataObj) aChannelDataObj).setClientASDPacketsInInt((int) (iPacketsWritten - iPrevPacketsWritten));
								((SocketDataChannelDataObj) aChannelDataObj).setClientASDMinPacketDelay(iMinPacketDelay);
								((SocketDataChannelDataObj) aChannelDataObj).setClientASDMaxPacketDelay(iMaxPacketDelay);
								((SocketDataChannelDataObj) aChannelDataObj).setClientASDAvePacketDelay(iAvePacketDelay);
							}
							iMinPacketDelay = Integer.MAX_VALUE;
							iMaxPacketDelay = Integer.MIN_VALUE;
							iTotPacketDelay = 0;
							iPrevPacketsWritten = iPacketsWritten;
						}
						// Once shutting down, the packet is not written and counts as a failed
						// write. Either way the packet goes back to the pool after the write
						// attempt.
						if (!shuttingDown)
							fzBytesWritten = aDataChannel.writePacket(packet);
						PacketPoolQueue.returnPacket(packet);
						if (fzBytesWritten > 0) {
							iPacketsWritten++;
							aChannelDataObj.incWriteCount();
							aChannelDataObj.addToWriteByteCount(fzBytesWritten);
						}
						else {
							aChannelDataObj.incWriteFailedCount();
						}
					}
				}
				catch (InterruptedException ie) {
				  if (LibParameters.get_EXCEPTION_DEBUG_FLG())
					StatusLogger.postStatus("ConsoleStub.PacketWriterThread.run - interrupted.");
				}
				catch (EOFException eofe) {
					sErrorText = "ERROR - connection to server has failed";
					signalDisconnected();
					if (LibParameters.get_EXCEPTION_DEBUG_FLG())
						StatusLogger.postStatus("ConsoleStub.PacketWriterThread.run - EOF signalled.");
				}
				catch (IOException ioe) {
					signalError(ioe);
					if (LibParameters.get_EXCEPTION_DEBUG_FLG())
						StatusLogger.postStatus("ConsoleStub.PacketWriterThread.run - IO exception: "+ioe);
				}
			}
		}
		
		
		private class PacketReaderThread extends Thread
		{
			private TransferContext aReadContext;
			
			private PacketReaderThread(String name)
			{
				super(name);
			}
			
			/*
			 * Packet Reader Thread
			 */
			public void run()
			{
				// Each reader holds its own transfer context for all of its reads.
				aReadContext = aDataChannel.acquireTransferContext(1);

				while (!isInterrupted())
				{
	
					// Every packet taken from the pool is either submitted to a processor or
					// returned to the pool on each path below, so none is lost.
					Packet packet = PacketPoolQueue.getPacket();
					int iNumBytesRead = 0;
					
					try {
						iNumBytesRead = aDataChannel.readPacket(packet,aReadContext);
				    }
		            catch (EOFException ex) {
		            	if (LibParameters.get_EXCEPTION_DEBUG_FLG())
		        			StatusLogger.postStatus("ConsoleStub.PacketReaderThread.run() - EOFException "+ex);	
		            	sErrorText = "ERROR - connection to server has failed";
		                signalDisconnected();
		            	PacketPoolQueue.returnPacket(packet);
		            	return;
		            }
		            catch (IOException ex) {
		            	if (LibParameters.get_EXCEPTION_DEBUG_FLG())
		        			StatusLogger.postStatus("ConsoleStub.PacketReaderThread.run() - IOException "+ex);	
		            	signalError(ex);
		            	aChannelDataObj.incReadFailedCount();
		            	PacketPoolQueue.returnPacket(packet);
		            	return;
		    	    }

					if (LibParameters.get_ALL_TRAFFIC_DEBUG_FLG())
					{
						StatusLogger.postStatus("ConsoleStub.PacketReaderThread.run() - "+
		            					        "Packet received with MAC address "+ Util.formatLANaddress(packet.getSrcAddr()));
					}
					if (LibParameters.get_ALL_TRAFFIC_DEBUG_DUMP_FLG())
					{
		                StatusLogger.postStatus("ConsoleStub.PacketReaderThread.run() - "+
        					   "Dump of packet received with MAC address "+ Util.formatLANaddress(packet.getSrcAddr()),
        					   packet.dumpPacketToArrayList());
					}

					if (!isInterrupted())
					{
						try
						{
							// Packets that are not AMDS packets are not for this console and go
							// straight back to the pool.
							if (!packet.isAMDSPacket())
							{
								PacketPoolQueue.returnPacket(packet);
								continue;
							}
							// The console is set before submission so the processors can route the
							// packet back to this stub's processHelloPacket or
							// processNonHelloPacket.
							packet.setConsole(ConsoleStub.this);
					         
							switch(packet.getPacketType())
							{
							case HELLO:
								HelloPacketProcessor.submitHelloPacket(packet);
								break;
							default:
								NonHelloPacketProcessor.submitPacket(packet);
								break;
							}
						}
						catch (Exception e)
						{
							if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
								StatusLogger.postStatus("ConsoleStub.PacketReaderThread.run() - "+
									    "Exception "+e+", packet size is "+packet.getPacketLength()+" bytes.", e);
								StatusLogger.postStatus("ConsoleStub.PacketReaderThread.run() - "+
									    "Packet dump for exception ", packet.dumpPacketToArrayList());
							}
							PacketPoolQueue.returnPacket(packet);
						}
					}
                    else
					{
						PacketPoolQueue.returnPacket(packet);
						break;
					}
				}
			}				
		}
	}

	/**
	 * Class to support packet queue with write counters
	 */
	private	class WritePacketQueue extends LinkedBlockingQueue<Packet>
	{
		private int queueCapacity;
		private AtomicInteger queueOverflows = new AtomicInteger(0);
		private AtomicInteger queueOverflowBytes = new AtomicInteger(0);
		
		public WritePacketQueue(int count)
		{
			super(count);
			// The capacity is kept because LinkedBlockingQueue only reports remaining capacity.
			queueCapacity = count;
		}
		
		public int getQueueOverflows() {
			return queueOverflows.get();
		}
		
		public int getQueueOverflowBytes() {
			return queueOverflowBytes.get();
		}
		
		
		public boolean offer(Packet packet)
		{
			if (super.offer(packet))
				return true;
			
			// otherwise, overflow condition
			queueOverflows.getAndIncrement();
			queueOverflowBytes.getAndAdd(packet.getPacketLength());
			return false;
		}
		public Packet poll()
		{
			return super.poll();
		}
		public Packet take() throws InterruptedException
		{
			return super.take();
		}
		public int capacity()
		{
			return queueCapacity;
		}
		public int size()
		{
			return super.size();
		}
		public int getQueueCapacity()
		{
			return queueCapacity;
		}
	}
	
}
