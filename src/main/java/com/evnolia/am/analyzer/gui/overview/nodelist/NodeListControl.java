/*
 * Keeps a scrollable table of nodes in step with the context tree. Tree bind and unbind callbacks
 * and node content notices become queued NLC$EditAction objects, and performEdit later dispatches
 * each one by its edit code to build, update or remove rows. One model set per tree context is
 * cached in aKnownSets and reused, and rows are kept in case-insensitive name order. NodeExplorer
 * records, looked up by node key, carry each node's context refs, OS and hardware attributes and
 * last state between these steps. Adds, removes and state updates normally end in
 * updateGroupCounters, which recounts row states into the group's tree snapshot and asks the tree
 * to redraw the group's parent.
 */
package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.overview.contexttree.ContextTreeControl;
import com.evnolia.am.analyzer.gui.overview.contexttree.GroupSnapInCT;
import com.evnolia.am.analyzer.gui.overview.contexttree.ModelNodeInCT;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.nt.NTNode;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.EditAction;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;
import com.evnolia.am.lib.gui.data.AM_AsyncTreeNode;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.task.EventDispatchLock;
import com.evnolia.am.lib.util.FormatInteger;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
*		NodeListControl is the principal control (with functional semantics) to present the
*		list of Nodes the analyst wishes to see, and the situation-specific properties of
*		the Node(s) such as current condition etc.
*/

public class NodeListControl extends AM_JScrollPane implements AnalyzerConstants, ModelEditor, ContentListener
{
	/**
	 * Set by the constructor, so the most recently constructed control is the one the session
	 * sees.
	 */
	private static NodeListControl kaTheNLC = null;		//	really just a session global

	/**
	 * Returns null until a NodeListControl has been constructed.
	 */
	public static NodeListControl getSessionNLC() { return kaTheNLC; }

	private AnalyzerSession aAnalyzer;
	private ContextTreeControl aTheCT;

	/**
	 * Null while the placeholder pane is shown, which makes the next switchToModel treat its model
	 * as new rather than as a refresh.
	 */
	private ModelSetInNL aCurrentModel = null;	//	the model currently shown in the list
	private NodeList aList = null;
	/**
	 * Maps each ModelNodeInCT context to the ModelSetInNL built for it, so a context reuses its
	 * set across binds instead of rebuilding it.
	 */
	private Hashtable aKnownSets = null;

	/**
	 * Registers itself as the session control first, then queues edit code 1, which performEdit
	 * turns into createBlankPane; aList therefore exists only after that queued edit has run.
	 */
	public NodeListControl(AnalyzerSession theAnalyzer, ContextTreeControl aTreeCtl)
	{
		NodeListControl.kaTheNLC = this;
		this.aAnalyzer = theAnalyzer;
		this.aTheCT = aTreeCtl;
		// With load factor 10 the table rehashes only when it holds more than 30 x 10 = 300
		// entries.
		aKnownSets = new Hashtable(30, (float)10);
													//	queue initial display of an empty list..
		NLC$EditAction.createAndPost(this, 1, 0, null, null);
	}

													//	catch Group<-->Node assertion/retraction..
	public void handleBindContext(Object theContext, Node theNode)
	{
		// Only Group contexts are handled; the bind is queued with edit code 2, which performEdit
		// routes to addNodeToContext, and any other context class is dropped.
		if (theContext instanceof Group)
			NLC$EditAction.createAndPost(this, 2,
				1, (Group)theContext, theNode);
		else if (LibParameters.get_EXCEPTION_DEBUG_FLG())
			System.out.println("NLC.handleBindContext() -- unexpected context class");
	}
	/**
	 * Queues edit code 3, which performEdit routes to removeNodeFromContext; a non-Group context
	 * is dropped.
	 */
	public void handleUnbindContext(Object theContext, Node theNode)
	{
		if (theContext instanceof Group)
			NLC$EditAction.createAndPost(this, 3,
				1, (Group)theContext, theNode);
		else if (LibParameters.get_EXCEPTION_DEBUG_FLG())
			System.out.println("NLC.handleUnbindContext() -- unexpected context class");
	}

	/**
	 * Queues edit code 7, which performEdit routes to completeDisconnect, removing the row and
	 * then discarding the node's explorer and attachable content.
	 */
	public void handleUnbindNodeContext(Object theContext, Node theNode)
	{
		if (theContext instanceof Group)
			NLC$EditAction.createAndPost(this, 7,
				1, (Group)theContext, theNode);
		else if (LibParameters.get_EXCEPTION_DEBUG_FLG())
			System.out.println("NLC.handleUnbindNodeContext() -- unexpected context class");
	}

													//	use previously-determined table key to get model...
	private ModelNodeInCT findContextModel(int aKey)
	{
		// A null result makes performEdit drop codes 2, 3 and 7 silently, apart from this debug
		// report.
		ModelNodeInCT aCTM = aTheCT.getModelNodeInCT(aKey);

		if ((aCTM == null) && LibParameters.get_EXCEPTION_DEBUG_FLG())
		{	System.out.println("NLC.findContextModel() -- there is no context model for");
			System.out.println("    <node collection>@"+aKey);
		}
		return aCTM;
	}



	//	begin the implementation of ModelEditor...

	public void performEdit(EditAction itemEditAction)
	{
		// Codes 4, 1, 5 and 6 are handled first and return, because they do not need a context
		// model; only 2, 3 and 7 go on to the context lookup below.
		NLC$EditAction anEdq = (NLC$EditAction)itemEditAction;

		if (4 == anEdq.zEditCode)
		{
			updateNodeInAllContexts(anEdq);
			// State 1 is the path-lost state counted in updateGroupCounters, so a node that has
			// lost its path also loses every explorer frame.
			if (1 == anEdq.zNodeState)
				NodeExplorer.getExplorerForNode(
					anEdq.zNodeKey, true).killAllFrames();
			return;
		}
		if (1 == anEdq.zEditCode)
		{
			createBlankPane();
			return;
		}
		if ((5 == anEdq.zEditCode) ||
				(6 == anEdq.zEditCode))
		{
			String actName = "???";
			boolean engage = false;
			if (5 == anEdq.zEditCode)
			{
				actName = "SUSPEND_ON_HUB";
				engage = true;
			}	else
			{
				actName = "RESUME_ON_HUB";
			}
			NodeExplorer anE=null;
			// Passing false looks for an existing explorer only, so a suspend or resume for a node
			// without one does nothing.
			if ((null != (anE = NodeExplorer.getExplorerForNode(anEdq.zNodeKey, false))) ||
				(anE != null))
			{	if (engage)
					anE.killAllFrames();		//	frames are killed rather than suspended
				else if (LibParameters.get_EXCEPTION_DEBUG_FLG())
					 System.out.println("NodeListControl.pE() -- "+actName+" not yet implemented");
			}
			return;
		}

		ModelNodeInCT aCTM = null;

		aCTM = findContextModel(anEdq.zContextKey);
		if (null == aCTM)
			return;
		String contextRef;
		if (2 == anEdq.zEditCode)
			contextRef = "BIND_CONTEXT";
		else if (3 == anEdq.zEditCode)
			contextRef = "UNBIND_CONTEXT";
		else if (7 == anEdq.zEditCode)
			contextRef = "UNBIND_NODE_CONTEXT";
		else
			contextRef = "???";

		switch (anEdq.zEditCode)
		{
			case 2:
			{	addNodeToContext(aCTM, anEdq);
			}	break;
			case 3:
			{	removeNodeFromContext(aCTM, anEdq);
			}	break;
			case 7:
			{	completeDisconnect(aCTM, anEdq);
			}	break;
		}
	}	//performEdit()

													//	the initial list is just a placeholder
	private void createBlankPane()
	{
		String headers[] = new String[] { "no", "selected", "context" };
		AM_AsyncTableModel model = new AM_AsyncTableModel(headers);
		aList = new NodeList(model,null);

		aCurrentModel = null;
		setViewportView(aList);
	}

													//	tell the NL what model is now to be rendered
	public void switchToModel(ModelSetInNL newModel)
	{
		// The table is refreshed in place only when the old and new sets are of the same class,
		// e.g. one VMS set replacing another; a VMS set replacing an NT set, or the first set
		// after the blank pane, is loaded as a new table.
		boolean refresh = (aCurrentModel != null) ?
			(newModel.getClass() == aCurrentModel.getClass()) : false;
		if (aCurrentModel != newModel)
		{	aCurrentModel = newModel;
		}
		aList.setEntireTable(aCurrentModel, refresh);
	}

													//	support scheme for reusing models..
	private ModelSetInNL getModelSetForContext(ModelNodeInCT aCT, boolean complainIfNot)
	{
		// The context object itself is the key, so each tree context maps to exactly one set.
		Object ex = aKnownSets.get(aCT);
		if (null == ex)
		{
			if (complainIfNot && LibParameters.get_EXCEPTION_DEBUG_FLG())
				System.out.println("NodeListControl.gMSFC() -- no model set for context: "+aCT);
			return null;
		}
		return (ModelSetInNL)ex;
	}


	/**
	 * Reuses the explorer already registered for the node key, since a node can sit in several
	 * groups; otherwise builds one from the broker's attachable content and registers it under
	 * that key.
	 */
	private NodeExplorer prepareExplorerForNode(ContentProxy hintProxy, NLC$EditAction anEdq)
	{
		ContentProxy aNodeAttachable = null;
		NodeExplorer aNodeExplorer = null;
													//	each node e.g. may be in multiple contexts/groups,
		aNodeExplorer = 							//	probe existent explorer records to find it
			NodeExplorer.getExplorerForNode( anEdq.zNodeKey, false );

		if (null == aNodeExplorer)
		{	aNodeAttachable = ContentBroker.findAttachableContent(hintProxy,
				1, anEdq.aNodeName);
			if ((null == aNodeAttachable) && LibParameters.get_EXCEPTION_DEBUG_FLG())
				System.out.println("NodeListControl.pEFN() -- ?? no proxy for node: "+anEdq.aNodeName);

			// The explorer is created and registered even when no proxy was found, in which case
			// it holds a null proxy.
			aNodeExplorer = new NodeExplorer(aNodeAttachable, anEdq.zOS_ArchKind);
			NodeExplorer.putNodeExplorerToDB(aNodeExplorer, anEdq.zNodeKey);
		}
		return aNodeExplorer;
	}

	/**
	 * Scans linearly for the first row whose item name equals the explorer's node name, storing
	 * its index in zFoundRowNum for the caller's removeRow or updateRowAt; returns null if no row
	 * matches.
	 */
	private ModelRowInNL getRowForNode(ModelSetInNL aSet, NodeExplorer aNE)
	{
		String aNodeName = aNE.getNodeName();

		ModelRowInNL aRow = null;
		AM_AsyncTableRow aTR = null;

		int count = aSet.getRowCount();
		for (int i=0; i<=count-1; i++)
		{	aTR = aSet.getRowAt(i);
			// Rows of other classes are skipped but still counted, so i stays equal to the row's
			// position in the set.
			if (!(aTR instanceof ModelRowInNL))
				continue;

			if (((ModelRowInNL)aTR).getItemName().equals(aNodeName))
			{	aRow = (ModelRowInNL)aTR;
				aRow.zFoundRowNum = i;
				return aRow;
			}

		}
		return aRow;
	}


	private void addNodeToContext(ModelNodeInCT aNodeInCT, NLC$EditAction anEdq)
	{
		ModelSetInNL aSet = null;
		ModelRowInNL aRow = null;
		NodeItemSnap aNodeItem = null;
		NodeExplorer aNodeExplorer = null;
		aNodeExplorer = prepareExplorerForNode(aNodeInCT.getProxyForItem(), anEdq);
		if (null == aNodeExplorer)
			return;

		if (LibParameters.get_TRANSITION_DEBUG_FLG())
			System.out.println("NodeListControl.aNTC() -- bind node "+
				aNodeExplorer.getNodeName()+" to context "+aNodeInCT);

		// The row class follows the set kind of the action, not the class of any set already
		// cached for the context.
		boolean addrowVMS = ModelSetInNL.rowsShouldBeVMS(anEdq.zSetKind);

		aSet = getModelSetForContext(aNodeInCT, false);
		// A set is created only for set kinds 1 (VMS) and 2 (NT); any other kind without a cached
		// set reaches the failure branch below.
		if (null == aSet)
		{	aSet=null;
			switch (anEdq.zSetKind)
			{	case 1:
				{	aSet = new ModelVMS_SetInNL();
				}	break;
				case 2:
				{	aSet = new ModelNT_SetInNL();
				}	break;
			}
			if (null != aSet)	//	new set constructed or otherwise?
			{	EventDispatchLock.assertCurrentThreadIsEDT();

				aKnownSets.put(aNodeInCT, aSet);
				aSet.aNodeInCT = aNodeInCT;
				// The back-link aNodeInCT is needed before the first row is inserted, because
				// insertRowAlphabetically reads it for the status message.
				aNodeInCT.enableNodeListResponse(aSet);
			}
		}
		if (null == aSet)
		{
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				System.out.println("NodeListControl.aNTC() -- "+
					"failed to create model set for: "+aNodeInCT.getItemName());
			updateGroupCounters(aNodeExplorer);
			return;
		}

		aNodeItem = null;
		String osVersion = null;
		String hwModel = null;
		// Action mask 1 stores the OS version and hardware model carried by the action on the
		// explorer before they are read back below.
		if (1 == anEdq.zActionMask)
		{
			aNodeExplorer.captureConfigAttrs(anEdq.zSetKind,
				anEdq.aOS_Version, anEdq.aHW_Model);
		}
		int aNodekind = aNodeExplorer.getOS_ArchKind();
		String aRelName = aNodeExplorer.getNodeName();
		String vFamily = aNodeExplorer.getOS_Family();
  String vVersion = aNodeExplorer.getOS_Version();
  // String concatenation turns a null family or version into the text "null" rather than failing.
  osVersion = "" + vFamily + vVersion;
  hwModel = aNodeExplorer.getHW_Model();

  if (addrowVMS)
	  aNodeItem = new VMS_SnapInNL(aNodekind, aRelName, 4, null, null, osVersion, hwModel);
  else
	  aNodeItem = new NT_SnapInNL(aNodekind, aRelName, 4, null, null, osVersion, hwModel);

	if (null != aNodeItem)
	{
		EventDispatchLock.assertCurrentThreadIsEDT();
		aRow = new ModelRowInNL(aNodeItem, aRelName);
		// Taking the snapshot and placing the row happen together in insertRowAlphabetically.
		insertRowAlphabetically(aRow, aSet);	//	keeps the rows in the model/table
												//	arranged alphabetically by node name

		aRow.aResourceExplorer = aNodeExplorer;
		aRow.aProxyForItem = aNodeExplorer.getNodeRef();
												//	having the group ref within the explorer permits
												//	subsequent maintenance based on ONLY a node ref
		switch (anEdq.zSetKind)
		{	case 1:
				aNodeExplorer.setGroupContext(aNodeInCT);
				break;
			case 2:
				aNodeExplorer.setGroupContext(aNodeInCT);
				break;
			case 3:
				aNodeExplorer.setClusterContext(aNodeInCT);
				break;
			case 4:
				aNodeExplorer.setDomainContext(aNodeInCT);
				break;
			case 5:
				aNodeExplorer.setGalaxyContext(aNodeInCT);
				break;
		}
		// A count of 1 means this is the node's first context, so the control attaches itself as
		// listener once per node rather than once per context; removeNodeFromContext detaches it
		// when the count drops back to 0.
		if (1 == aNodeExplorer.countContextRefs())	//	no other sets have this node in them
		  {	aRow.getProxyForItem().attachListener(null, this, "com.evnolia.am.lib.content.ContentRelay");
		  }
	}
	updateGroupCounters(aNodeExplorer);	//get contextModel for Explorer, look in table.  get dataVector, iterate thru rows getting NI snaps
	}	//	addNodeTo...()

													//	Unbinds a node from a Context
													//	this allows drops without rebuilding
	private void removeNodeFromContext(ModelNodeInCT aNodeInCT, NLC$EditAction anEdq)
	{	ModelSetInNL aSet = null;
		ModelRowInNL aRow = null;
		NodeExplorer aNode = null;

		// The explorer must still be registered under the node key here, which is why
		// completeDisconnect calls this method before removing it.
		aNode = NodeExplorer.getExplorerForNode(anEdq.zNodeKey, true);
		if (null == aNode)
			return;

		aSet = getModelSetForContext(aNodeInCT, true);
		if (null == aSet)
			return;

		if (LibParameters.get_TRANSITION_DEBUG_FLG())
			System.out.println("NodeListControl.rNFC() -- unbind node "+
				aNode.getNodeName()+" from context "+aNodeInCT);

		aRow = getRowForNode(aSet, aNode);
		if (null != aRow)
		{	aSet.removeRow(aRow.zFoundRowNum);
			// clearContextRef returns the number of contexts still referring to the node.
			if (0 == aNode.clearContextRef(aNodeInCT))	//	no context refers to the node any more
			{
				aNode.getNodeRef().removeListener(this);
			}
			// Only the set on screen needs its layout redone; hidden sets show the change when
			// they are next switched to.
			if (aSet == aCurrentModel)
				aList.updateDynamicLayout();
		}
		// Runs even when no row matched, so the group counters still reflect the set's current
		// rows.
		updateGroupCounters(aNode); //get contextModel for Explorer, look in table.  get dataVector, iterate thru rows getting NI snaps
	}	//	removeNodeFr..()

													//	unbinds the node and discards its explorer
	private void completeDisconnect(ModelNodeInCT aNodeInCT, NLC$EditAction anEdq)
	{
		removeNodeFromContext(aNodeInCT, anEdq);

		// The explorer is looked up again after the row removal and then dropped from the
		// registry, so a later bind for the same key builds a fresh one.
		NodeExplorer aNode = NodeExplorer.getExplorerForNode(anEdq.zNodeKey, true);
		NodeExplorer.removeNodeExplorerFromDB(anEdq.zNodeKey);

		ContentBroker.removeAttachableContent(aNodeInCT.getProxyForItem(),
			1, anEdq.aNodeName);
	}


	private void updateNodeInAllContexts(NLC$EditAction anEdq) //separate from updateGroupCounters
	{
		NodeExplorer aNE = NodeExplorer.getExplorerForNode(anEdq.zNodeKey, true);
		if (null == aNE)
			return;

		ModelNodeInCT aCT;
		ModelSetInNL aSet = null;
		ModelRowInNL aRow;
		NodeItemSnap aObsSnap;		//	the new observation

		// Only the group context's set has its row replaced below; cluster, domain and galaxy sets
		// are only looked up, which reports a missing set under the debug flag.
		if (null != (aCT=aNE.getGroupContext()))
		  aSet = getModelSetForContext(aCT, true);
		if (null != (aCT=aNE.getClusterContext()))
		  getModelSetForContext(aCT, true);
		if (null != (aCT=aNE.getDomainContext()))
		  getModelSetForContext(aCT, true);
		if (null != (aCT=aNE.getGalaxyContext()))
		  getModelSetForContext(aCT, true);

		int archKind = aNE.getOS_ArchKind();
		String aNodeName = aNE.getNodeName();
		boolean addrowVMS = aNE.getRowIsVMS();
		String osVersion, hwModel, vFamily, vVersion;
		osVersion = null;
		hwModel = null;
		vFamily = aNE.getOS_Family();
		vVersion = aNE.getOS_Version();
		osVersion = "" + vFamily + vVersion;
		hwModel = aNE.getHW_Model();

		// The new snapshot takes its state, flags and numeric values from the action, and the row
		// class follows the explorer's VMS flag.
		if (addrowVMS)
		  aObsSnap = new VMS_SnapInNL(archKind, aNodeName, anEdq.zNodeState,
									  anEdq.vOverFlags, anEdq.vNumericValues, osVersion, hwModel);
		else
		  aObsSnap = new NT_SnapInNL(archKind, aNodeName, anEdq.zNodeState,
									 anEdq.vOverFlags, anEdq.vNumericValues, osVersion, hwModel);

		if ((null != aSet) && (null != aObsSnap))
		{	if (null != (aRow = getRowForNode(aSet, aNE)))
				aSet.updateRowAt(aRow, aObsSnap, aRow.zFoundRowNum);
		}
		// The explorer's state is stored even when no row was found to update.
		aNE.setNodeState(anEdq.zNodeState);
		updateGroupCounters(aNE); //get contextModel for Explorer, look in table.  get dataVector, iterate thru rows getting NI snaps
	}


													//	get group on row of Model, iterate thru table
	public void updateGroupCounters(NodeExplorer aNE)	//	get group node being noted by the Explorer
	{
		if (null == aNE)
			return;
		ModelNodeInCT aCT = aNE.getGroupContext();
		if (null == aCT)
			return;
		// A context without a current snapshot leaves the counters unchanged.
		GroupSnapInCT aGSN = (GroupSnapInCT)aCT.getCurrentSnap();
		if (null == aGSN)
			return;

		int aPathlost=0;
		int aOverThreshold=0;
		int aGoodCondition=0;
		int aUnconfigured=0;
		int aRejected=0;

		ModelSetInNL aSet = aCT.getSetInNL();
		Vector aV = aSet.getDataVector();
		if (null == aV)
			return;
		int rowsInAset = aV.size();

		// An empty data vector leaves every counter at zero; a missing one leaves them as they were.
										//	aggregate the counts...
		ModelRowInNL aRow;
		AM_DataSnapshot aSnap;
		int eachsStatus;

		// Rows are tallied by state: 1 path lost, 2 over threshold, 3 good, 4 unconfigured, 5
		// rejected; other states are not counted.
		for (int i=0; i < rowsInAset; i++)
		{ if (null != (aRow=(ModelRowInNL)aV.elementAt(i)))
			{ if (!((aSnap=aRow.getCurrentSnap()) instanceof NodeItemSnap))
					return;
											//	easy, because these are statuses already
				eachsStatus = ((NodeItemSnap)aSnap).zNodeState;

				switch (eachsStatus)
				{
					case 1:
						aPathlost += 1;
						break;

					case 2:
						aOverThreshold += 1;
						break;

					case 3:
						aGoodCondition += 1;
						break;

					case 4:
						aUnconfigured += 1;
						break;

					case 5:
						aRejected += 1;
						break;

				}
			}
		}

		// Counts how many of the five tallies differ, e.g. a snapshot holding path lost 0 and good
		// 3 against rows in states 3, 3 and 1 gives path lost 1 and good 2, so 2 counters changed.
		int count = 0;
		if (aGSN.zPathlost != aPathlost)
			count = 1;
		if (aGSN.zOverThreshold != aOverThreshold)
			count += 1;
		if (aGSN.zGoodCondition != aGoodCondition)
			count += 1;
		if (aGSN.zUnconfigured != aUnconfigured)
			count += 1;
		if (aGSN.zRejected != aRejected)
			count += 1;

		// Written even when nothing changed, so a zero here tells the tree that this recount
		// altered no counter.
		aGSN.zCountersUpdated = count;	//	number of counters that changed

	 if (0 != count)
	  {
			aGSN.zPathlost = aPathlost;
			aGSN.zOverThreshold = aOverThreshold;
			aGSN.zGoodCondition = aGoodCondition;
			aGSN.zUnconfigured = aUnconfigured;
			aGSN.zRejected = aRejected;
			aGSN.zCountersUpdated = count;

			// The tree is asked to finish the change on the group's parent node; with no tree
			// control the counters are still stored but nothing is redrawn.
			AM_AsyncTreeNode aGI = (AM_AsyncTreeNode)aCT.getParent();

			if (null == aTheCT)
				return;
			aTheCT.finishNodeChange(aGI);
		}
		return;
	}



													//	insert the row keeping node names in alphabetical order
	private void insertRowAlphabetically(ModelRowInNL aRow, ModelSetInNL aSet)
	{
		// The row takes its snapshot first, because its node name is read from the current
		// snapshot just below.
		aRow.takeNextSnap();

		String nStr = ((NodeItemSnap)aRow.getCurrentSnap()).aNodeName.toUpperCase();
		NodeItemSnap cSnap = null;
		String pStr = "beginning";
		Vector aV = aSet.getDataVector();
		Enumeration anEr = aV.elements();
		AM_AsyncTableRow aRowObj = null;
		int rosCount = 0;
		while (anEr.hasMoreElements())
		{	aRowObj = (AM_AsyncTableRow)anEr.nextElement();
			cSnap = (NodeItemSnap)aRowObj.getCurrentSnap();

			// Names are compared in upper case, and the loop stops at the first existing row that
			// sorts after the new one; e.g. inserting "charlie" among ALPHA and DELTA stops at
			// DELTA, giving index 1, and equal names go after the existing rows.
			if (nStr.compareTo(cSnap.aNodeName.toUpperCase()) < 0)
			{	break;
			}
			rosCount += 1;
			pStr = "end";
		}

		aSet.insertRow(rosCount, aRow);

		// The status line reports the size of the set's data vector after the insert.
		int count = aV.size();
		aAnalyzer.postStatus("Collection ["+aSet.aNodeInCT.getItemName()+"]"+
			" has "+count+" nodes");
	}

  /////////////////////////////////////////////////////////
  //
  //implementation of ContentListener
  //
  ////////////////////////////////////////////////////////

//	node change notices are the codes in the 3000 range
  public void handleContentChange(int toCode, Object[] params)
  {
		// Integer division followed by multiplication rounds the code down to the start of its
		// CL_MODULUS-sized block, so every code in the KNOD_CHANGE_BASE block reaches
		// handleNodeStateChange.
		switch (CL_MODULUS * (toCode / CL_MODULUS))
		{
			case Node.KNOD_CHANGE_BASE:
			  handleNodeStateChange(toCode, params);
			    break;
		}
  }

  private void handleNodeStateChange(int toCode, Object[] params)
  {
		boolean invalidParams = false;
		switch (toCode)
		{
			// History string notices need no row change and are ignored.
			case Node.KNOD_HISTORY_STRING:
				break;

			case Node.KNOD_REJECTED:
			case Node.KNOD_PATHLOST:
				if (params[0] instanceof Node)
					forwardStateChange((Node)params[0], toCode);
				else
					invalidParams = true;
				break;

			case Node.KNOD_CONFIGURED:
			case Node.KNOD_SUMMARY:
				if (params[0] instanceof Node)
					forwardNewSummary((Node)params[0], toCode);
				else
					invalidParams = true;
				break;

			case Node.KNOD_SUSPEND_TASKS:
			case Node.KNOD_RESUME_TASKS:
				if (params[0] instanceof Node)
					forwardTransitionAtHub((Node)params[0], toCode);
				else
					invalidParams = true;
				break;

			default:
				// Unhandled codes at or above KNOD_COMMON_CHANGES_CEILING are ignored silently;
				// lower ones are reported only under the debug flag.
				if ((toCode >= Node.KNOD_COMMON_CHANGES_CEILING) ||
						(!LibParameters.get_EXCEPTION_DEBUG_FLG()))
					break;
				System.out.println("unexpected KNOD_CHANGE_BASE code: "+toCode);
				break;
		}
		if (invalidParams &&
				(LibParameters.get_EXCEPTION_DEBUG_FLG()))
		{	System.out.println("bad param class "+params[0].getClass().getName()+
				" in change notice #"+toCode);
		}
  }

	private void forwardStateChange(Node aNode, int toCode)
	{
		// Rejected maps to state 5 and path lost to state 1, the same numbers updateGroupCounters
		// counts; a path-lost node is also hibernated before the update is queued.
		int aCImatch=0;
		if (Node.KNOD_REJECTED == toCode)
		  aCImatch = 5;
		else if (Node.KNOD_PATHLOST == toCode)
		{	aCImatch = 1;
			aNode.hibernate();
		}
		if (0 != aCImatch)
			NLC$EditAction.createAndPost(this, aNode, aCImatch, null, null);
	}

	private void forwardNewSummary(Node aNode, int toCode)
	{
		// A summary posts state 3 (good) unless the node's event flag is set, in which case it
		// posts 2 (over threshold), together with the node's summary flags and values.
		int anEditMatch = 3;
		if (aNode.getEventFlag())
			anEditMatch = 2;

		NLC$EditAction.createAndPost(this, aNode, anEditMatch,
			aNode.getSummaryEventFlags(), aNode.getSummaryValues());
	}

	private void forwardTransitionAtHub(Node aNode, int toCode)
	{
		// Suspend and resume map to 5 and 6, the two edit codes performEdit handles as suspend and
		// resume at the hub.
		int aCImatch=0;
		if (Node.KNOD_SUSPEND_TASKS == toCode)
		  aCImatch = 5;
		else if (Node.KNOD_RESUME_TASKS == toCode)
		  aCImatch = 6;
		if (0 != aCImatch)
		  NLC$EditAction.createAndPost(this, aCImatch, aNode);

	}
  /**
   * Empty body; calling it does nothing to the row.
   */
  private void updateRowForVMSNode(ModelRowInNL itemRow, VMSNode theImage, FormatInteger theEvents)
  {
  }

  /**
   * Empty body; the set name is not used.
   */
  public void fillVMSNodeListCtl(String setName)
  {
  }




  /**
   * Empty body; calling it does nothing to the row.
   */
  private void updateRowForNTNode(ModelRowInNL itemRow, NTNode theImage, FormatInteger theEvents)
  {
  }

	/**
	 * Empty body; the set name is not used.
	 */
	public void fillNTNodeListCtl(String setName)

  {
  }
}
