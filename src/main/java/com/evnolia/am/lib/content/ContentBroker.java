package com.evnolia.am.lib.content;

import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.LockdownThread;
import com.evnolia.am.lib.SterileClass;
import com.evnolia.am.lib.content.stub.ConsoleStub;

import java.util.Hashtable;
import java.util.Vector;

/**
	<!-- public class ContentBroker
	<p>
	Keeps the root proxies for attachable content and resolves
	subordinate proxies below them.  It also hands out new CBIDs
	through the known console stubs.</p> -->
*/
public class ContentBroker extends SterileClass
  {
	/**
	 * This equals CB_ILLEGAL_KIND (both 0), so an unset kind also ends findAttachableContentDeep.
	 */
	public static final int CB_END_SUBKIND = 0;  // signal for local CB$Proxy use

	public static final int CB_ILLEGAL_KIND = ContentProxy.CP_SUBKIND_ILLEGAL;
	public static final int CB_LOCAL_RDB_KIND = 1;
	public static final int CB_LOCAL_ETAB_KIND = 2;
	public static final int CB_REMOTE_RDB_KIND = 3;
	public static final int CB_REMOTE_ETAB_KIND = 4;
	/**
	 * This sizes kvRootProxies; the kinds 1 to 4 index it directly and slot 0 stays unused.
	 */
	public static final int CB_KIND_COUNT = 5;

	static
	  {
		LockdownThread.latch(ContentBroker.class);
	  }

	private static final ContentProxy[] kvRootProxies = new ContentProxy[CB_KIND_COUNT];

	static  // initialize table of root kinds
	  {
		for (int i = 0; i < CB_KIND_COUNT; i++)
			kvRootProxies[i] = null;
	  }
	
	/**
	 * A console's position in this vector is the console number that nextCBID takes.
	 */
	private static Vector<ConsoleStub> kaKnownConsoles = new Vector<ConsoleStub>(1);

	/**
	 * Add consoles to known consoles.
	 * @param maStubForEmbedded
	 */
	public static void addConsole(ConsoleStub maStubForEmbedded) {
		kaKnownConsoles.addElement(maStubForEmbedded);
	}
	
	/*
		The kaLocalRDBproxies item is used as the root substitute for user RDBs.
	*/
	private static Hashtable<String, ContentProxy> kaLocalRDBproxies = new Hashtable<String, ContentProxy>(5);
	private static final Object kaInterlock = new Object();

	/**
	 * Called during initialization to create the first level under the root.
	 * @param mzRootKind
	 * @param maRootAC
	 * @return 0 on success, 1 on failure
	 */
	public static int createRootProxy(int mzRootKind, AttachableContent maRootAC)
	  {
		int fzOpResult;
		String faProxyName;

		fzOpResult = 1;  // preset general failure result
		faProxyName = null;

		// Only the two local kinds create a root. Remote and unknown kinds return 1 and leave the
		// table unchanged. Calling again for a kind replaces its earlier root.
		switch (mzRootKind)
		  {
			case CB_LOCAL_RDB_KIND:
				faProxyName = "local RDB proxy";
			break;

			case CB_LOCAL_ETAB_KIND:
				faProxyName = "local ETAB proxy";
			break;

			default:  // any other action here is a no-op
		  }

		if (null != faProxyName)
		  {
			kvRootProxies[mzRootKind] = new CB$LocalProxy(maRootAC, null, mzRootKind, faProxyName);

			fzOpResult = 0;
		  }

		return fzOpResult;
	  }
	
	/**
	 * Called during initialization to create the first level under the root.
	 * Specialized variant for CB_LOCAL_RDB_KIND.
	 * @param mzRootKind should always be CB_LOCAL_RDB_KIND
	 * @param maRootAC
	 * @param maName name of the root proxy
	 * @return 0 on success, 1 on failure
	 */
	public static int createRootProxy(int mzRootKind, AttachableContent maRootAC,
			String maName)
	{
		// Named local RDB roots live in their own map. A null-parent lookup of CB_LOCAL_RDB_KIND
		// with a name searches only that map; without a name it returns kvRootProxies[1]. A
		// Hashtable rejects a null name with a NullPointerException.
		if (mzRootKind != CB_LOCAL_RDB_KIND) {
			return 1;
		}

		kaLocalRDBproxies.put(maName,
				new CB$LocalProxy(maRootAC, null, mzRootKind, maName));
		
		return 0;
	}

	/**
	 * Remote hub roots are not supported.
	 * @param maRemoteHub
	 * @return always 1 (failure)
	 */
	public static int createRootProxy(String maRemoteHub)
	  {
		return 1;
	  }

	/**
	 * Find a subordinate proxy of the indicated kind,
	 * with default (unspecified) name.
	 * @param maParent
	 * @param mzKind value of VMSProgram
	 * @return
	 */
	public static ContentProxy findAttachableContent(ContentProxy maParent, VMSProgram mzKind)
	  {
		// The enum's declaration order supplies the kind number, so reordering VMSProgram changes
		// which kind is requested.
		return findAttachableContent(maParent, mzKind.ordinal(), null);
	  }

	/**
	 * Find a subordinate proxy of the indicated kind,
	 * with default (unspecified) name.
	 * @param maParent
	 * @param mzKind
	 * @return
	 */
	public static ContentProxy findAttachableContent(ContentProxy maParent, int mzKind)
	  {
		return findAttachableContent(maParent, mzKind, null);
	  }

	/**
	 * Find a subordinate proxy of the indicated kind and name.
	 * @see #findAttachableContent(ContentProxy, int, String)
	 * @param maParent
	 * @param mzKind value of VMSProgram
	 * @return
	 */
	public static ContentProxy findAttachableContent(ContentProxy maParent, VMSProgram mzKind, String maName)
	  {
		return findAttachableContent(maParent, mzKind.ordinal(), maName);
	  }

	/**
	 * Find a subordinate proxy of the indicated kind and name.
	 * A null parent selects one of the root proxies.
	 * @param maParent
	 * @param mzKind
	 * @param maName
	 * @return
	 */
	public static ContentProxy findAttachableContent(ContentProxy maParent, int mzKind, String maName)
	  {
		ContentProxy faRootP;

		if (null == maParent)
		  {
			faRootP = null;
			
			if (mzKind == CB_LOCAL_RDB_KIND && null != maName) {
				// A null name (as passed by the name-less overloads) selects the unnamed root
				// below instead of the named map.
				return kaLocalRDBproxies.get(maName);
			}

			// Only the upper bound is checked; mzKind must not be negative.
			if (mzKind < CB_KIND_COUNT)
				faRootP = kvRootProxies[mzKind];

			return faRootP;
		  }

		else
			if (maParent instanceof CB$Proxy)
			  {
				CB$Proxy faParent = (CB$Proxy) maParent;

				// A parent not created by the broker yields null.
				return faParent.cascadeFind(mzKind, maName);
			  }
			else
				return null;
	  }

	/**
	 * Remove a subordinate proxy.
	 * @param maParent
	 * @param mzKind
	 * @param maName
	 * @return
	 */
	public static boolean removeAttachableContent(ContentProxy maParent, int mzKind, String maName)
	  {
		if (maParent instanceof CB$Proxy)
		  {
			CB$Proxy faParent = (CB$Proxy) maParent;

			return faParent.cascadeRemove(mzKind, maName);
		  }
		else
			return false;
	  }

	/**
		<!-- public static ContentProxy findAttachableContentDeep(ContentProxy, int, String, ...)
		<p>
		Walks down up to four levels from the given parent, stopping
		at CB_END_SUBKIND or when a level is not found.</p> -->
	*/
	public static ContentProxy findAttachableContentDeep(
			ContentProxy maParent, int mzKind_1, String maName_1,
			int mzKind_2, String maName_2, int mzKind_3, String maName_3, int mzKind_4, String maName_4)
	  {
		int[] fzKindSet =
				{
					mzKind_1, mzKind_2, mzKind_3, mzKind_4
				};
		String[] fzNameSet =
				{
					maName_1, maName_2, maName_3, maName_4
				};
		ContentProxy faLastProxy = maParent;

		// Walks at most four levels and returns the last proxy found. If the first kind is
		// CB_END_SUBKIND, maParent itself comes back. Example: kinds 2, 3, 0, 0 make two lookups
		// and return the second result, or null if either level is missing.
		for (int i = 0; i < 4; i++)
		  {
			int fzLastKind = fzKindSet[i];

			if (CB_END_SUBKIND == fzLastKind)
				break;

			faLastProxy = findAttachableContent(faLastProxy, fzLastKind, fzNameSet[i]);
			if (null == faLastProxy)
				break;
		  }

		return faLastProxy;
	  }

	/**
	 * For plugin content the plugin's raw object is returned; otherwise the content itself is. Any
	 * other proxy class throws.
	 */
	public static Object getRawLocal(ContentProxy proxy) throws IllegalArgumentException
	  {
		Object obj = null;
		if (proxy instanceof CB$LocalProxy)
		  {
			AttachableContent ac = ((CB$LocalProxy) proxy).aContent;
			if (ac instanceof PluginForAC)
				obj = ((PluginForAC) ac).getRawLocal();
			else
				obj = ac;
		  }
		else
			throw new IllegalArgumentException("ContentBroker.getRawLocal - expecting instance of CB$LocalProxy");

		return obj;
	  }


	public static int nextCBID(int mzConsoleNum)
	  {
		int fzAssignedCBID;

		fzAssignedCBID = -1;  // can't handle assignment for unknown console

		// The console number must not be negative; -1 is returned for a number past the end.
		if (mzConsoleNum < kaKnownConsoles.size())
		  {
			ConsoleStub faThisConsole = kaKnownConsoles.elementAt(mzConsoleNum);

			fzAssignedCBID = faThisConsole.assignNextCBID();
		  }

		else
			if (kaKnownConsoles.size() > 0)
				;  // console number out of range; nothing assigned
			else
				if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				  {
					(Thread.currentThread()).dumpStack();

					System.out.println("ContentBroker.nextCBID() -- someone needs console stub now!");
				  }

		return fzAssignedCBID;
	  }
  }
