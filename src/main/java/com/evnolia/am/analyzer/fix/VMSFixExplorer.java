/*
 * Creates, tracks and starts fix objects for the node that the NodeExplorer refers to. The
 * constructor finds three attachable contents on the node proxy (the base fix, the LAN fix and the
 * test program) and fetches their local objects. Each createFix or createLANFix asks one of them
 * for a fix proxy, attaches the dialog as a listener through a ContentRelay, and records the proxy
 * in a table keyed by the fix's content key. The createFixAssignContext variants do the same with
 * a fix context of -1. disposeFix undoes the listener and table entry, and the initiateFix
 * variants start a fix either from raw arguments or from a fix object created here.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.fix.CluFixContext;
import com.evnolia.am.data.fix.FixType;
import com.evnolia.am.data.fix.VMSFix;
import com.evnolia.am.data.fix.VMSFixBaseObj;
import com.evnolia.am.data.fix.VMSFixLAN;
import com.evnolia.am.data.fix.VMSFixLANObj;
import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.data.fix.VMSFixTest;
import com.evnolia.am.data.fix.VMSFixTestObj;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.util.StatusLogger;

import java.lang.reflect.Method;
import java.util.Hashtable;

class VMSFixExplorer implements AnalyzerConstants
	{

	/**
	 * Read only in the constructor, to get the node proxy the three fix contents are found on.
	 */
	private NodeExplorer nodeExplorer;
	/**
	 * Listener attached to every fix proxy created here and detached again in disposeFix.
	 */
	private ContentListener vmsFixDialog;
	private ContentProxy fixProxy;
	/**
	 * Proxy of the LAN fix content; vmsFixLAN is fetched only when it is non-null, so the LAN
	 * methods need this content to exist on the node.
	 */
	private ContentProxy fixLANProxy;
	private ContentProxy fixTestProxy;
	private VMSFix vmsFix;
	private VMSFixLAN vmsFixLAN;
	private VMSFixTest vmsFixTest;
	/**
	 * Maps Integer content keys to fix proxies. A later fix with the same key replaces the earlier
	 * entry, and entries leave only through disposeFix.
	 */
	private Hashtable fixProxyTable;

	public VMSFix getVMSFix()
		{
		return vmsFix;
		}

	public VMSFixTest getVMSFixTest()
		{
		return vmsFixTest;
		}

	public VMSFixLAN getVMSFixLAN()
		{
		return vmsFixLAN;
		}

	public VMSFixExplorer(NodeExplorer maNodeExplorer, ContentListener maVMSFixDialog)
		{
		nodeExplorer = maNodeExplorer;
		vmsFixDialog = maVMSFixDialog;

		ContentProxy nodeProxy = nodeExplorer.getNodeRef();
		// The ORIG_DTRAP content supplies the base VMSFix object that most create and initiate
		// calls go through.
		fixProxy = ContentBroker.findAttachableContent(nodeProxy,
									VMSProgram.ORIG_DTRAP);
		fixLANProxy = ContentBroker.findAttachableContent(nodeProxy,
									VMSProgram.AM_LAN_FIX);
		fixTestProxy = ContentBroker.findAttachableContent(nodeProxy,
									VMSProgram.TEST_PROG);
		// The local objects are cast straight to their fix classes, so each content found must
		// hold that class.
		vmsFix = (VMSFix) ContentBroker.getRawLocal(fixProxy);
		if (fixLANProxy != null)
       		 vmsFixLAN = (VMSFixLAN) ContentBroker.getRawLocal(fixLANProxy);
		vmsFixTest = (VMSFixTest) ContentBroker.getRawLocal(fixTestProxy);

		// The table starts empty and fills only as fixes are created.
		fixProxyTable = new Hashtable();
		}

	/**
	 * Passing -1 as the fix context is what every AssignContext variant adds to its matching
	 * createFix.
	 */
	public ContentProxy createFixAssignContext(FixType fixType)
		{
		return createFix(fixType, -1);
		}

	public ContentProxy createFix(FixType fixType, int iFixContext)
		{
		ContentProxy fixBaseObjProxy = vmsFix.createFixBaseObjProxy(
								fixProxy, fixType, iFixContext);
		// The null first argument and the relay class name are passed unchanged by every create
		// method, so the dialog hears about each fix created here in the same way.
		fixBaseObjProxy.attachListener(null, vmsFixDialog,
							"com.evnolia.am.lib.content.ContentRelay");
		VMSFixBaseObj fixBaseObj = (VMSFixBaseObj)
						ContentBroker.getRawLocal(fixBaseObjProxy);
		int iContentKey = fixBaseObj.getContentKey();
		// The key is read back from the created object rather than chosen here, which lets
		// getVMSFixProxy find this proxy later by that key.
		fixProxyTable.put(new Integer(iContentKey), fixBaseObjProxy);

		return fixBaseObjProxy;
		}

	public ContentProxy createFixAssignContext(int iEPID,
						FixType fixType)
		{
		return createFix(iEPID, fixType, -1);
		}

	public ContentProxy createFix(int iEPID, FixType fixType, int iFixContext)
		{
		ContentProxy fixBaseObjProxy = vmsFix.createFixBaseObjProxy(
					fixProxy, iEPID, fixType, iFixContext);
		fixBaseObjProxy.attachListener(null, vmsFixDialog,
							"com.evnolia.am.lib.content.ContentRelay");
		VMSFixBaseObj fixBaseObj = (VMSFixBaseObj)
						ContentBroker.getRawLocal(fixBaseObjProxy);
		int iContentKey = fixBaseObj.getContentKey();
		fixProxyTable.put(new Integer(iContentKey), fixBaseObjProxy);

		return fixBaseObjProxy;
		}


	public ContentProxy createFixAssignContext(int iUCB, FixType fixType, String sDiskName)
		{
		return createFix(iUCB, fixType, -1, sDiskName);
		}

	public ContentProxy createFix(int iUCB, FixType fixType, int iFixContext, String sDiskName)
		{
		ContentProxy fixBaseObjProxy = vmsFix.createFixBaseObjProxy(
					fixProxy, iUCB, fixType, iFixContext, sDiskName);
		fixBaseObjProxy.attachListener(null, vmsFixDialog,
							"com.evnolia.am.lib.content.ContentRelay");
		VMSFixBaseObj fixBaseObj = (VMSFixBaseObj)
						ContentBroker.getRawLocal(fixBaseObjProxy);
		int iContentKey = fixBaseObj.getContentKey();
		fixProxyTable.put(new Integer(iContentKey), fixBaseObjProxy);

		return fixBaseObjProxy;
		}

	public ContentProxy createFixAssignContext(int iEPID, FixType fixType,
													int iFixValue)
		{
		return createFix(iEPID, fixType, iFixValue, -1);
		}

	public ContentProxy createFix(int iEPID, FixType fixType, int iFixValue,
														int iFixContext)
		{
		ContentProxy fixBaseObjProxy = vmsFix.createFixBaseObjProxy(
					fixProxy,iEPID, fixType, iFixValue, iFixContext);
		fixBaseObjProxy.attachListener(null, vmsFixDialog,
							"com.evnolia.am.lib.content.ContentRelay");
		VMSFixBaseObj fixBaseObj = (VMSFixBaseObj)
						ContentBroker.getRawLocal(fixBaseObjProxy);
		int iContentKey = fixBaseObj.getContentKey();
		fixProxyTable.put(new Integer(iContentKey), fixBaseObjProxy);

		return fixBaseObjProxy;
		}

	public ContentProxy createFixAssignContext(int iEPID, FixType fixType, 
					int iFixValue, int iFixOrigValue)
		{
		return createFix(iEPID, fixType, iFixValue, iFixOrigValue, 
							-1);
		}

	public ContentProxy createFix(int iEPID, FixType fixType, int iFixValue, 
					int iFixOrigValue, int iFixContext)
		{
		ContentProxy fixBaseObjProxy = vmsFix.createFixBaseObjProxy(
				fixProxy, iEPID, fixType, iFixValue, iFixOrigValue, 
								iFixContext);
		fixBaseObjProxy.attachListener(null, vmsFixDialog,
							"com.evnolia.am.lib.content.ContentRelay");
		VMSFixBaseObj fixBaseObj = (VMSFixBaseObj)
						ContentBroker.getRawLocal(fixBaseObjProxy);
		int iContentKey = fixBaseObj.getContentKey();
		fixProxyTable.put(new Integer(iContentKey), fixBaseObjProxy);

		return fixBaseObjProxy;
		}

	public ContentProxy createFixAssignContext(FixType fixType,
							int[] iFixArgs)
		{
		return createFix(fixType, -1, iFixArgs);
		}

	/**
	 * This is the only create method that goes through the test program content instead of the
	 * base fix content.
	 */
	public ContentProxy createFix(FixType fixType, int iFixContext,
							int[] iFixArgs)
		{ 
		ContentProxy fixBaseObjProxy = vmsFixTest.createFixBaseObjProxy(
                                        fixTestProxy, fixType, iFixContext,
								iFixArgs);
		fixBaseObjProxy.attachListener(null, vmsFixDialog,
							"com.evnolia.am.lib.content.ContentRelay");
		VMSFixBaseObj fixBaseObj = (VMSFixBaseObj)
                                                ContentBroker.getRawLocal(fixBaseObjProxy);
		int iContentKey = fixBaseObj.getContentKey();
		fixProxyTable.put(new Integer(iContentKey), fixBaseObjProxy);

		return fixBaseObjProxy;
		}

	public ContentProxy createLANFixAssignContext(CluFixContext context, 
								FixType fixType)
		{
		return createLANFix(context, fixType, -1);
		}

	public ContentProxy createLANFix(CluFixContext context, FixType fixType, 
							int iFixContext)
		{
		// LAN fixes are built from a CluFixContext on the LAN fix content and are tracked in the
		// same table as the other fixes.
		ContentProxy fixBaseObjProxy = vmsFixLAN.createFixBaseObjProxy(
						fixLANProxy, context, fixType, iFixContext);
		fixBaseObjProxy.attachListener(null, vmsFixDialog,
							"com.evnolia.am.lib.content.ContentRelay");
		VMSFixBaseObj fixBaseObj = (VMSFixBaseObj)
						ContentBroker.getRawLocal(fixBaseObjProxy);
		int iContentKey = fixBaseObj.getContentKey();
		fixProxyTable.put(new Integer(iContentKey), fixBaseObjProxy);

		return fixBaseObjProxy;
		}

	public ContentProxy createLANFixAssignContext(CluFixContext context,
						 FixType fixType, int iFixValue)
		{
		return createLANFix(context, fixType, iFixValue, -1);
		}

	public ContentProxy createLANFix(CluFixContext context, FixType fixType, 
						int iFixValue, int iFixContext)
		{
		ContentProxy fixBaseObjProxy = vmsFixLAN.createFixBaseObjProxy(
				fixLANProxy, context, fixType, iFixValue, iFixContext);
		fixBaseObjProxy.attachListener(null, vmsFixDialog,
							"com.evnolia.am.lib.content.ContentRelay");
		VMSFixBaseObj fixBaseObj = (VMSFixBaseObj)
						ContentBroker.getRawLocal(fixBaseObjProxy);
		int iContentKey = fixBaseObj.getContentKey();
		fixProxyTable.put(new Integer(iContentKey), fixBaseObjProxy);

		return fixBaseObjProxy;
		}

	/**
	 * Removes the listener first and then the table entry keyed by the object's own content key;
	 * nothing else about the fix is changed here.
	 */
	public void disposeFix(ContentProxy maFixBaseObjProxy)
		{
		maFixBaseObjProxy.removeListener(vmsFixDialog);
		VMSFixBaseObj fixBaseObj = (VMSFixBaseObj)
						ContentBroker.getRawLocal(maFixBaseObjProxy);
		int iContentKey = fixBaseObj.getContentKey();
		fixProxyTable.remove(new Integer(iContentKey));
		}

	/**
	 * Returns null for a key that was never recorded or has already been disposed.
	 */
	public ContentProxy getVMSFixProxy(int iContentKey)
		{
		return (ContentProxy) fixProxyTable.get(new Integer(iContentKey));
		}

	/**
	 * Reads the key from the fix object itself, so it works for any fix proxy, whether or not it
	 * is in the table.
	 */
	public int getVMSFixProxyContentKey(ContentProxy fixBaseObjProxy)
		{
		VMSFixBaseObj fixBaseObj = (VMSFixBaseObj)
						ContentBroker.getRawLocal(fixBaseObjProxy);
		return fixBaseObj.getContentKey();
		}

	/**
	 * The argument-only initiateFix variants start a fix without creating a proxy, so nothing is
	 * added to the table or attached to the dialog.
	 */
	public int initiateFix(FixType fixType)
		{
		return vmsFix.initiateFix(fixType, -1);
		}

	public int initiateFix(int iEPID, FixType fixType)
		{
		return vmsFix.initiateFix(iEPID, fixType, -1);
		}

	public int initiateFix(int iUCB, FixType fixType, String sDiskName)
		{
		return vmsFix.initiateFix(iUCB, fixType, -1, sDiskName);
		}

	public int initiateFix(int iEPID, FixType fixType, int iFixValue)
		{
		return vmsFix.initiateFix(iEPID, fixType, iFixValue,
							-1);
		}

	public int initiateFix(int iEPID, FixType fixType, int iFixValue, 
						 int iFixOrigValue)
		{
		return vmsFix.initiateFix(iEPID, fixType, iFixValue, iFixOrigValue,
							-1);
		}

	/**
	 * Starts a fix object created earlier, choosing its handler from the object's runtime class.
	 */
	public int initiateFix(ContentProxy maFixBaseObjProxy)
		{
		// A missing overload or a failed invocation returns 1 instead of this 0.
		int iStatus = 0;
		VMSFixBaseObj fixBaseObj = (VMSFixBaseObj)
				 		ContentBroker.getRawLocal(maFixBaseObjProxy);
		// LAN and test objects are checked first and go to their own content objects; only other
		// classes reach the reflective call.
		if (fixBaseObj instanceof VMSFixLANObj)
			iStatus = vmsFixLAN.initiateFix((VMSFixLANObj) fixBaseObj);
		else if (fixBaseObj instanceof VMSFixTestObj)
			iStatus = vmsFixTest.initiateFix((VMSFixTestObj) fixBaseObj);
		else
			try
				{
				// other fix objects are dispatched to the matching VMSFix.initiateFix overload
				Method initiateFixMethod = vmsFix.getClass().getMethod(
								"initiateFix", fixBaseObj.getClass());
				// getMethod needs a public initiateFix whose parameter type is exactly the
				// object's runtime class, and the boxed Integer result is unwrapped as the status.
				iStatus = ((Integer) initiateFixMethod.invoke(
					 vmsFix, fixBaseObj)).intValue();
				}
			catch (NoSuchMethodException nsme)
				{
				// Only when a debug flag is set does a missing overload become an Error. Otherwise
				// status 1 is returned.
				iStatus = 1;
				if (VMSFixParameters.get_FIX_DEBUG_FLG() ||
					LibParameters.get_EXCEPTION_DEBUG_FLG())
					throw (
	        			new Error("VMSFixDialog.initiateFix - missing"
 							+ " VMSFix.initiateFix for " +
							fixBaseObj.getClass()));
				}
			catch (Exception e)
				{
				// Any other failure, including an exception thrown inside the invoked method, also
				// gives 1.
				iStatus = 1;
				// Without either debug flag the failure leaves no log entry, and only the returned
				// 1 shows it.
				if (VMSFixParameters.get_FIX_DEBUG_FLG() ||
					LibParameters.get_EXCEPTION_DEBUG_FLG())
					{
					StatusLogger.postStatus("VMSFixDialog.initiateFix -"
							+ " exception invoking VMSFix.initiateFix for "
							+ fixBaseObj.getClass() + " - " + e, e);
					}
				}

		return iStatus;
		}

	/**
	 * Starts a LAN fix straight from a context, with no value, and nothing is recorded in the
	 * table.
	 */
	public int initiateLANFix(CluFixContext context, FixType fixType) 
		{
		return vmsFixLAN.initiateFix(context, fixType, -1);
		}

	public int initiateLANFix(CluFixContext context, FixType fixType, 
							int iFixValue) 
		{
		return vmsFixLAN.initiateFix(context, fixType, iFixValue, 
						-1);
		}

}
