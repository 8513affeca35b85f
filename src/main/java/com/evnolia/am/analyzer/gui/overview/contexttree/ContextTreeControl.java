package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.analyzer.AnalyzerParameters;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.overview.nodelist.ModelRowInNL;
import com.evnolia.am.analyzer.gui.overview.nodelist.NTNodeListTableModel;
import com.evnolia.am.analyzer.gui.overview.nodelist.NT_SnapInNL;
import com.evnolia.am.analyzer.gui.overview.nodelist.NodeItemSnap;
import com.evnolia.am.analyzer.gui.overview.nodelist.NodeListFrame;
import com.evnolia.am.analyzer.gui.overview.nodelist.NodeListTableModel;
import com.evnolia.am.analyzer.gui.overview.nodelist.TemplateItemInNL;
import com.evnolia.am.analyzer.gui.overview.nodelist.VMSNodeListTableModel;
import com.evnolia.am.analyzer.gui.overview.nodelist.VMS_SnapInNL;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.NodeStatus;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.gui.EditAction;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.lib.gui.custom.treetable.ColumnSpanMap;
import com.evnolia.am.lib.gui.data.AM_AsyncDataNode;
import com.evnolia.am.lib.gui.data.AM_AsyncTreeNode;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.task.EventDispatchLock;
import com.evnolia.am.lib.util.StatusLogger;

import java.awt.Dimension;
import java.awt.Point;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * This class is used to manage the context tree table: consoles, the
 * group branches beneath them, and the nodes in each group.
 * <ul>
 * <li/>A <code>ContextTreeTableModel</code> object, associated with (containing)
 *       the <code>ContextTreeTable</code> object, is used to represent
 *       the data values -- plus a super-tree built of model branches and leaves.
 *       This model uses the <em>async</em> data model to represent the
 *       hub/node/resource state.
 * <li/> The <code>ModelBranchInCT</code> object represents the principal
 *       nodes in this super-tree.
 * <li/> Model leaves are described by either
 *       <ol>
 *       <li/> The <code>ModelGroupInCT</code> object, representing a
 *             named group of nodes.
 *       <li/> The <code>ModelRowInNL</code> object, representing a node.
 *       </ol>
 *
 */
public class ContextTreeControl extends AM_JScrollPane
                                implements ModelEditor, ColumnSpanMap,
									                                ContentListener, Observer
{
  /**
   * The <code>AnalyzerSession</code> object affiliated with this control.
   */
  private AnalyzerSession aAnalyzer;

  /**
   * The root context model branch.
   */
  private ModelBranchInCT aContextRoot;

  /**
   * The galaxies branch.
   */
  private ModelBranchInCT aGalaxies;

  /**
   * The currently selected galaxy.
   */
  private ModelGroupInCT aSelectedGalaxy = null;

  /**
   * The clusters branch.
   */
  private ModelBranchInCT aClusters;

  /**
   * The currently selected cluster.
   */
  private ModelGroupInCT aSelectedCluster = null;

  /**
   * Last selected group tree node
   **/
  private ModelGroupInCT aSelectedGroup = null;

  /**
   * The context tree table.
   */
  private ContextTreeTable aTreeTable;

  /**
  * The model for the context tree table.
  */
  private ContextTreeTableModel aModel;

  /**
  * The model for the group overview table.
  */
  private GroupOverviewTableModel aGroupOverviewTableModel;

  /**
   * The number of VMS groups
   **/
  private int zVMSGroupCount = 0 ;

  /**
	 * The mouse response handler.
	 */
	private ContextTreeMouseListener zMouseControl;

  /**
   * All known group and node models, keyed by their content key.
   */
  private Hashtable<Integer, Object> aKnownContexts = new Hashtable<Integer, Object>(30, 10.0f);

  /**
   * A list of all the groups
   **/
  private Vector<ModelGroupInCT> aGroupList = new Vector<ModelGroupInCT>(10);

  /**
   * A list of all known consoles
   **/
  private Hashtable<ConsoleStub, ModelConsoleInCT> aConsoles = new Hashtable<ConsoleStub, ModelConsoleInCT>(10);

  /**
   * A row number in the context tree
   */
  private int zRowNum;

  public ContextTreeControl(AnalyzerSession maAnalyzer)
  { /*------------------------------------------------------------------------------*/

    aAnalyzer = maAnalyzer;

		//create the group overview table model
		aGroupOverviewTableModel = new GroupOverviewTableModel(aGroupList);

    // The tree and console map must exist before observing, since a status update posts an edit
    // that looks up the console's row.
    createInitialTree();
    // add ourself as an observer of known consoles
    for (ConsoleStub console : ConsoleStub.getKnownStubs()) {
      console.addObserver(this);
    } // end for
  } // ct

  /**
   * The conduit for a context-create request to this panel.
   * @param maNewContext
   * The reference to the new context contentor that has been defined
   */
  public void handleCreateContext(Object maNewContext)
  { /*------------------------------------------------------------------------------*/

	  if (maNewContext instanceof Group)
    { if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
      { StatusLogger.postStatus("ContextTreeControl.hCC() -- RDB_CREATE_CONTEXT for "
        + maNewContext);
      } // t

			// The group is added later, when performEdit handles edit code 2.
			CTC$EditAction.createAndPost(this, 2,
        (Group) maNewContext);
		} //t
    else
		{ if (LibParameters.get_EXCEPTION_DEBUG_FLG())
			{ StatusLogger.postStatus(
        "ContextTreeControl.hCC() -- unexpected context class"
        );
      } // t
    } // f

  } // createContext

  /**
   * The conduit for a context bind request to this panel.
   * @param mvContext
   * The reference to the context being bound.
   * @param mvItem
   * The reference to the item being bound to the context.
   */
  public void handleBindContext(Object mvContext, Node mvItem)
  { /*------------------------------------------------------------------------------*/

		// Queued as edit code 4 and applied later in performEdit.
		CTC$EditAction.createAndPost(this, 4, 1, mvContext, mvItem);

  } // bindContext

  /**
   * The conduit for a context unbind request to this panel.
   * @param mvContext
   * The reference to the context being unbound.
   * @param mvItem
   * The reference to the item being unbound from the context.
   */
  public void handleUnbindContext(Object mvContext, Node mvItem)
  { /*------------------------------------------------------------------------------*/

		// Queued as edit code 6 and applied later in performEdit.
		CTC$EditAction.createAndPost(this, 6, 1, mvContext,
      mvItem);

  } // unbindContext

  /**
   * The conduit for a context unbind-node request to this panel.
	 * This is a <em>considerably more charged</em> call than
	 * handleUnbindContext(context, node).
   * @param mvContext
   * The reference to the context whose items are being pruned.
   * @param mvItem
   * The reference to the item being excised from the super-context.
   */
  public void handleUnbindNodeContext(Object mvContext, Node mvItem)
  { /*------------------------------------------------------------------------------*/

		// Queued as edit code 10, which also drops the node's explorer and content entry.
		CTC$EditAction.createAndPost(this, 10, 1, mvContext,
      mvItem);

  } // unbindContext

  /**
   * The conduit for a context destroy request to this panel.
   * @param maOldContext
   * The reference to the context being destroyed.
   */
  public void handleDestroyContext(Object maOldContext)
  { /*------------------------------------------------------------------------------*/

	  // Only logs; no edit is posted for a destroyed group.
	  if (maOldContext instanceof Group)
    { if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
      { StatusLogger.postStatus("ContextTreeControl.hDC() -- RDB_DESTROY_CONTEXT for "
        + maOldContext);
      } // t
		} //t
    else
		{ if (LibParameters.get_EXCEPTION_DEBUG_FLG()
    || AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG()
    )
			{ StatusLogger.postStatus(
        "ContextTreeControl.hDC() -- unexpected context class" );
      } // t
    } // f

  } // destroyContext

  /**
   *  The conduit through which all context-bind/unbind and
   *  create/destroy events to this control pass.
   * @param maParams
   * The parameters accompanying the request, a <code>CTC$EditAction</code>.
   */
  public void performEdit(EditAction maParams)
  { /*------------------------------------------------------------------------------*/

    Object faContextModel = null;				// model representation of the context

    CTC$EditAction faParams				// context-time edit actions
    = (CTC$EditAction) maParams;

    if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
    { StatusLogger.postStatus("ContextTreeControl.pE() --  edit code is "
      + faParams.zEditCode);
    } // t

    // Edit codes: 1 rebuild skeleton, 2 create group, 3 destroy (logged only), 4 bind node, 6
    // unbind, 7 update row, 8 suspend, 9 resume, 10 unbind and purge, 11 console status.
    switch (faParams.zEditCode	// 'delta' code
    )
    { case 1:
      { if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
        { StatusLogger.postStatus(
          "ContextTreeControl.pE() -- CREATE_SKELETON");
        } // t

        // Rebuilds the tree, model and table from the known consoles.
        createInitialTree();

		  } //case
      break;

      case 2:
      { if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
        { StatusLogger.postStatus(
          "ContextTreeControl.pE() -- CREATE_CONTEXT");
        } // t

			  addNewContext(faParams);
		  } // case
      break;

      case 3:
      { if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG()
        || LibParameters.get_EXCEPTION_DEBUG_FLG())
        { StatusLogger.postStatus(
          "ContextTreeControl.pE() -- DESTROY_CONTEXT");
        } // t
      } // case
      break;

      case 4:
      { if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
        { StatusLogger.postStatus("ContextTreeControl.pE() -- CREATE_NODE" );
        } // t

        faContextModel = findContextModel(faParams.zContextKey);
        // An unknown context key drops the edit; the miss is logged only under the exception debug
        // flag.
        if (null == faContextModel) { return; }

		    addNewNode((ModelBaseItemInCT) faContextModel, faParams);
      } // case
      break;

      case 6:
      { if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
        { StatusLogger.postStatus("ContextTreeControl.pE() -- UNBIND_CONTEXT" );
        } // t

        faContextModel = findContextModel(faParams.zContextKey);
        if (null == faContextModel) { return; }

		    removeNodeFromContext((ModelBaseItemInCT) faContextModel,
          faParams);
      } // case
      break;

			case 7:
      { if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
        { StatusLogger.postStatus(
          "ContextTreeControl.pE() -- UPDATE_ROWS" );
        } // t

				updateNodeInAllContexts(faParams);

        // If the node goes to the path-lost state, get rid of any panels
        if (NodeStatus.NODE_STATUS_PATHLOST_STATE == faParams.zNodeState)
        { NodeExplorer faNodeX = NodeExplorer.getExplorerForNode(faParams.zNodeKey,true);
          if (null != faNodeX) { faNodeX.killAllFrames(); }
        } // f

      } // case
      break;

			case 8:
      case 9:
      { if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG() )
        { StatusLogger.postStatus("ContextTreeControl.pE() -- "
          + "SUSPEND_ON_HUB or RESUME_ON_HUB" );
        } // t

				boolean fzDoSuspend = false;

        if ( 8 == faParams.zEditCode)
        { fzDoSuspend = true; }
        else
        { fzDoSuspend = false; }

        // This lookup may return null, and then the edit does nothing.
        NodeExplorer faExplorer = NodeExplorer.getExplorerForNode(
          faParams.zNodeKey, false);

        // If the node is not valid at this time do nothing...
        if ( null != faExplorer )
        { if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG() )
          { StatusLogger.postStatus("ContextTreeControl.pE() --  "+faExplorer );
          } // t

			    // Get rid of all panels associated to the node
          if (fzDoSuspend)
          { faExplorer.killAllFrames();

            NodeListFrame.closeAllOpenFrames();
            GroupOverviewFrame.closeAllOpenFrames();
            // Leaves the switch, so the resume message below is logged only for code 9.
            break;
          } //f

          if (LibParameters.get_EXCEPTION_DEBUG_FLG() )
          { StatusLogger.postStatus("ContextTreeControl.pE() -- "
            + "RESUME_ON_HUB" );
          } // t
        } // f
      } // case
      break;

      case 10:
      { if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
        { StatusLogger.postStatus("ContextTreeControl.pE() -- UNBIND_NODE_CONTEXT" );
        } // t

        faContextModel = findContextModel(faParams.zContextKey);
        if (null == faContextModel) { return; }

        completeDisconnect((ModelBaseItemInCT) faContextModel, faParams);
      } //case
      break;

      case 11:
      { if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
        { StatusLogger.postStatus("ContextTreeControl.pE() -- CONSOLE_STATUS_UPDATE");
        } // t
        consoleStatusUpdate(faParams.aConsole);
      } //case
      break;

		} // switch(faParams.zEditCode)

  } //pE

	/**
		* Update all display instances of a node.  This involves updating
		* the node's row in the tree and table, and the counters of its group.
	 * @param maParams
	 * The model-edit object carrying the node's new state and values.
	 */
	private void updateNodeInAllContexts(CTC$EditAction maParams)
	{ /*----------------------------------------------------------------------------*/

		ModelBaseItemInCT	groupTreeNode;		// a node in the group tree part
		NodeListTableModel	groupTableModel;	// a leaf table of the group tree part

    NodeItemSnap faNewSnap;       // the update to the last snap of the node

		NodeExplorer	faNodeX = NodeExplorer.getExplorerForNode(maParams.zNodeKey,
      true);

    if (null == faNodeX)
    { return;
    } // f

    if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
		{ StatusLogger.postStatus("ContextTreeControl.uNIAC() -- update node "
			+ faNodeX.getNodeName());
		} // f

		// Update all ModelRowInNL's displaying the node.
    groupTreeNode = faNodeX.getGroupContext();
    // The group's user object is its node list table model, created in addNewNode.
    groupTableModel = (NodeListTableModel)groupTreeNode.getUserObject();

    //----- The code to perform the update

    // Prepare the snap update
    int fzOS_ArchKind = faNodeX.getOS_ArchKind();
    String faNodeName = faNodeX.getNodeName();
    boolean  fzRowIsVMS = faNodeX.getRowIsVMS();

    String faOS_Display = " " +faNodeX.getOS_Version();
    String faFullHW_Display = faNodeX.getHW_Model();
    int  fzVMSDC_Cap = faNodeX.getVMSDC_Cap();

    // The VMS snap also carries thresholds and string values; the NT snap carries only flags and
    // numbers.
    if(fzRowIsVMS)
    {faNewSnap = new VMS_SnapInNL(fzOS_ArchKind,faNodeName,
                           maParams.zNodeState,
                           maParams.vOverFlags,
                           maParams.vThresholdValues,
                           maParams.vNumericValues,
                           maParams.vStringValues,
                           faOS_Display,
                           faFullHW_Display,
                           fzVMSDC_Cap
                          );
    }
    else
    {faNewSnap = new NT_SnapInNL(fzOS_ArchKind,faNodeName,
                         maParams.zNodeState,
                         maParams.vOverFlags,
                         maParams.vNumericValues,
                         faOS_Display,
                         faFullHW_Display
                         );
    } // f

    // anything in our tree?
		if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
		{ StatusLogger.postStatus(
		   "ContextTreeControl.uNIAC() -- update: state "
		   + maParams.zNodeState + " for node "
			 + faNodeName + " in group " + faNodeX.getGroupContext().getItemName()
      );
		} // f

    ModelRowInNL faUpdateRow = (ModelRowInNL) findContextModel(maParams.zNodeKey);

    if(null != faUpdateRow)
    { // Update the tree so that it's prepared to respond to request to paint of a table cell
      // Submitting then taking makes the new snap current before the sort compares rows and before
      // the table reads it.
      faUpdateRow.submitNextSnap(faNewSnap);
      faUpdateRow.takeNextSnap();

      // Don't move this row in a static sort.
      updateAndSortNodeInTree(faUpdateRow);

			//update the row
      groupTableModel.updateRow(faUpdateRow, faNewSnap);
    } // f
    //----- End of The code to perform the update

		faNodeX.setNodeState(maParams.zNodeState);
		// Counters are rebuilt from the rows' current snaps, so they reflect the snap taken above.
		// If no row was found, they come out unchanged.
		updateGroupCounters((ModelGroupInCT) faNodeX.getGroupContext());

	} // updateNodeInAllContexts


  /**
   * Update the given tree node; if the dataModel is configured to
   * do a static sort, then don't move the node in the group tree node.
   * Otherwise, sort the node in the group tree node.
   * It is up to callers to ensure that the other nodes in the group tree node
   * are suitably sorted.
   * @param updateRow The row corresponding to the node to be updated.
   */
  private void updateAndSortNodeInTree(ModelRowInNL updateRow)
  { /*-----------------------------------------------------------------------------*/
    // The parent of a row's tree node is its group node, so the row must already be in the tree.
    DefaultMutableTreeNode updateNode = updateRow.getTreeNode();
    DefaultMutableTreeNode groupTreeNode = (DefaultMutableTreeNode)updateNode.getParent();

    // if table is configured for static sort, or there aren't enough nodes to
    // sort, then do a simple nodeChanged() and return without any further work.
    if (aModel.isStaticSort() || groupTreeNode.getChildCount() < 2) {
      aModel.nodeChanged(updateNode);
      return;
    } // f

    int updateIndex = -1;
    int candidateIndex = -1;

    // find position of key in group
    Enumeration children = groupTreeNode.children();
    int i = -1;
    // Scans until both the row's own index and the first sibling it now sorts before are known. i
    // ends on the last child visited, so when no such sibling exists, i + 1 equals the child count
    // and the row belongs at the end.
    while(children.hasMoreElements() && (updateIndex == -1 || candidateIndex == -1)) {
      i++;
      DefaultMutableTreeNode candidateNode = (DefaultMutableTreeNode)children.nextElement();
      ModelRowInNL candidateRow = (ModelRowInNL)candidateNode.getUserObject();
      // Only children with a null user object reach this skip; their positions still count in i.
      if (!(candidateRow instanceof ModelRowInNL))
        continue;
      if (candidateRow == updateRow) {
        updateIndex = i;
      } else if (aModel.compareLessThan(updateRow, candidateRow) && candidateIndex == -1) {
        candidateIndex = i;
      } // f
    } // end while

    // A row missing from its parent's children means the tree and the row disagree; this is thrown
    // as an Error, not reported.
    if (updateIndex == -1)
      throw new Error("ContextTreeControl.uASNIT - could not find update node in group tree");
    if (candidateIndex == -1)
      candidateIndex = i+1;

    // Because the row itself is never a candidate, the two indices cannot match; reaching this
    // means the scan above no longer holds that rule.
    if (candidateIndex == updateIndex)
      throw new Error("ContextTreeControl.uASNIT - Boo hoo!");

    // A candidate directly after the row means the row already sits just before its successor, so
    // a repaint is enough.
    if (candidateIndex == updateIndex + 1) {

      // nothing to do but nodechanged
      aModel.nodeChanged(updateNode);
      return;

    } else {

      // shuffle up or down
      if (candidateIndex > updateIndex) {
        // Removing the row shifts every later child down by one. Example: row at 1, candidate at
        // 4; after removal the candidate is at 3, so the row is reinserted at 3.
        candidateIndex--;
      }
      groupTreeNode.remove(updateNode);
      groupTreeNode.insert(updateNode, candidateIndex);

      // nodesChanged with a rough approximation of the indices values
      // the extra elements in this array do not matter
      int[] changedIndices;
      // Reports every index between the old and new positions inclusive. In the example above that
      // is 1, 2 and 3, and a move up from 3 to 1 gives the same range.
      if (candidateIndex > updateIndex) {
        changedIndices = new int[candidateIndex - updateIndex + 1];
        for (i = 0; i < changedIndices.length; i++) {
          changedIndices[i] = updateIndex + i;
        } // f
      } else {
        changedIndices = new int[updateIndex - candidateIndex + 1];
        for (i = 0; i < changedIndices.length; i++) {
          changedIndices[i] = candidateIndex + i;
        } // f
      } // f
      aModel.nodesChanged(groupTreeNode, changedIndices);
      return;

    } // f

  } // updateAndSortNodeInTree

	/**
	 * Resort the context tree (or sort it the first time).
	 */
	public void resortCT()
	{ /*-----------------------------------------------------------------------------*/
		// for each group in the group list
		for (ModelGroupInCT modelGroup : aGroupList) {
			resortGroup(modelGroup);
		} // end for
	} // resortContextTree


	/**
	 * Sort the group.
	 * @param groupTreeNode the group to be resorted
	 **/
	private void resortGroup(ModelGroupInCT groupTreeNode)
	{ /*-----------------------------------------------------------------------------*/
		// get the children of the group
		TreeNode[] nodes = groupTreeNode.getChildren();

		// remove all the children from the group
		groupTreeNode.removeAllChildren();

		// for each of the nodes in the group
		for (int n = 0; n < nodes.length; n++) {

			// insert the node alphabetically
			DefaultMutableTreeNode newNode;
			newNode = (DefaultMutableTreeNode)nodes[n];
			ModelRowInNL newRow = (ModelRowInNL)newNode.getUserObject();
			if (newRow instanceof ModelRowInNL)
			{ int candidateIndex = -1;

				// find position of key in group
				Enumeration children = groupTreeNode.children();
				int i = -1;
				// The insertion point is the first child the row sorts strictly before, so rows
				// that compare equal keep their original relative order.
				while(children.hasMoreElements() && candidateIndex == -1) {
					i++;
					DefaultMutableTreeNode candidateNode = (DefaultMutableTreeNode)children.nextElement();
					ModelRowInNL candidateRow = (ModelRowInNL)candidateNode.getUserObject();
					if (candidateRow instanceof ModelRowInNL
					&& aModel.compareLessThan(newRow, candidateRow)
					&& candidateIndex == -1
					) {
						candidateIndex = i;
					} // f
				} // end while

			 // no candidate found: append at the end
			 if (candidateIndex == -1) {
					groupTreeNode.add(newNode);
			 } else {
					groupTreeNode.insert(newNode, candidateIndex);
			 } // f
			}
	    else
			{
	      // Children without a row go to the front, ahead of every row.
	      groupTreeNode.insert(newNode, 0);
	    } // f

	  } // end for

    // inform the model of the positions whose node differs from the initial ordering
    int[] movedNodes = new int[nodes.length];
    int k = 0;
	  for (int n = 0; n < nodes.length; n++) {
      if (nodes[n] != groupTreeNode.getChildAt(n)) {
        movedNodes[k++] = n;
      } // f
    } // end for
    if (k > 0) {
      int[] consolidatedMovedNodes = new int[k];
      // Trims the array to the k positions actually filled.
      System.arraycopy(movedNodes,0,consolidatedMovedNodes,0,k);
      aModel.nodesChanged(groupTreeNode, consolidatedMovedNodes);
    } // f
	} // resortAGroup

  /**
   * Given a unique key of a group or node, return the model
   * associated with it.
   * @param mzContentKey
   * The unique key of the 'contentor'.
   * @return
   * The model context.
   */
  private Object findContextModel(int mzContentKey)
  { /*------------------------------------------------------------------------------*/

    Object faContextModel = aKnownContexts.get(mzContentKey);

    if (null == faContextModel
    && LibParameters.get_EXCEPTION_DEBUG_FLG()
    )
    { StatusLogger.postStatus(
      "ContextTreeControl.fCM() -- there is no context model for <node collection>@"
      + mzContentKey
      );
    } // t

    return faContextModel;

  } // findContextModel

  /**
   * @param console the console whose status changed
   */
  private void consoleStatusUpdate(ConsoleStub console) {
    /*-----------------------------------------------------------------------------*/
    ModelConsoleInCT modelConsole = aConsoles.get(console);
    // Consoles not mapped in createInitialTree are ignored.
    if (modelConsole == null) return;
    // cause tree node to output its status as appropriate.
    modelConsole.updateStatus(console);
    aModel.nodeChanged(modelConsole);
  } // consoleStatusUpdate


  /**
   * Create the tree structure representing the raw analysis object.</br>
	 * This tree will be constant at its top levels;  updates will
   * occur in the grouping at lower levels.
   */
  private void createInitialTree()
  { /*------------------------------------------------------------------------------*/
    // Names of subtrees in the tree
    String faRootName = aAnalyzer.getAvailManInfoObj().getName();

    String faSubtreeOfGalaxiesName = "Galaxies";
    String faSubtreeOfClustersName = "OpenVMS Clusters";
    String faSubtreeOfGroupsName = "Defined Groups";

    try
    { aContextRoot = new ModelBranchInCT(0, faRootName);

	    aGalaxies	= new ModelBranchInCT(3, faSubtreeOfGalaxiesName);
	    aClusters	= new ModelBranchInCT(2, faSubtreeOfClustersName);
      // Each known console becomes a top-level branch and is mapped so that status updates can
      // find its row.
      for (ConsoleStub console : ConsoleStub.getKnownStubs()) {
        ModelConsoleInCT aConsole = new ModelConsoleInCT(console);
        aConsoles.put(console, aConsole);
        aContextRoot.add(aConsole);
      } // end for

    } // t
    catch (Exception e)
    { e.printStackTrace();
    } // catch(Exception e)

    if (null != aContextRoot)
    { aModel = new ContextTreeTableModel(this, aContextRoot);

		  aModel.setAsksAllowsChildren(false);

      aTreeTable = new ContextTreeTable(aModel, this);

			aTreeTable.getTree().setCellRenderer(new TemplateItemInCT());
			// Renderers are chosen by column class: Integer columns as plain items, Long columns
			// as graphed items.
			aTreeTable.setDefaultRenderer(Integer.class,
        new TemplateItemInNL(true));
			aTreeTable.setDefaultRenderer(Long.class,
        new TemplateGraphedItemInCT(true));

      aTreeTable.setRowHeight(18);
      // The root is hidden so that the consoles appear as the top level.
      aTreeTable.setRootVisible(false);	// don't show the root
      aTreeTable.setShowsRootHandles(false);
      aTreeTable.setShowGrid(true);
      aTreeTable.putTreeClientProperty("JTree.lineStyle", "Angled" );
      aTreeTable.setIntercellSpacing(new Dimension( 0, 0 ));

      // Mode 0 is JTable.AUTO_RESIZE_OFF, so the widths from applyInitialWidths hold and the pane
      // scrolls horizontally.
      aTreeTable.setAutoResizeMode(
					0
					);

		  aModel.applyInitialWidths(aTreeTable);

      setViewportView(aTreeTable);
    } // f
    else
    { StatusLogger.postStatus(
      "ContextTreeControl.cIT() -- could not create root for context tree");
    } // l

		// create a mouse control object for the tree table
		zMouseControl = new ContextTreeMouseListener(aTreeTable, this, aAnalyzer);

		// add a tree selection listener which cascades the selection
		aTreeTable.getTree().addTreeSelectionListener(
				new TreeSelectionListener()
				{
					public void valueChanged (TreeSelectionEvent maE)
					{ /*------------------------------------------------------------------------*/
						Object faSelNode_RAW  = aTreeTable.getTree().getLastSelectedPathComponent();
						// The selection can be cleared, giving null; only async tree nodes pass
						// the selection on.
						if ( null != faSelNode_RAW )
						{ if ( faSelNode_RAW instanceof AM_AsyncTreeNode )
							{ AM_AsyncTreeNode faSelNode = (AM_AsyncTreeNode) faSelNode_RAW;
								faSelNode.cascadeSelection();
							} //t
						} //t
					} //vC

				}
			);

  } // createInitialTree

  /**
   * Add an object to represent a new group context, register it under
   * its content key and look up the content proxy for it.
   * @param maParams
   * The parameters describing the context to be added.
   */
  private void addNewContext(CTC$EditAction maParams)
  { /*------------------------------------------------------------------------------*/

    ModelGroupInCT faGroupLeaf = null;
		ModelConsoleInCT consoleBranch = aConsoles.get(maParams.aConsole);

    if (Group.class == maParams.aContentClass)
    { switch (maParams.zContentFlavor)
      { default:
				{ if (LibParameters.get_EXCEPTION_DEBUG_FLG())
					{ StatusLogger.postStatus("ContextTreeControl.aNC()"
            + " -- group in unknown name space: " + maParams.aDisplayName
            + "  " + maParams.zContentFlavor);
	  			} // tt
        } // default
				break;

		  // Each console has at most one VMS branch, made for the first VMS group and reused
		  // afterwards.
		  case 1:
        {
          // All VMS groups go under an "OpenVMS" parent branch,
          // one that exists under each console branch.
          ModelBranchInCT vmsBranch = consoleBranch.getVMSBranch();

          // We haven't made one yet, so lets create an "OpenVMS" parent branch
          // for all VMS groups.
          if (vmsBranch == null)
          { vmsBranch = new ModelBranchInCT(4, "OpenVMS");
            consoleBranch.add(vmsBranch);
            consoleBranch.setVMSBranch(vmsBranch);
            aModel.nodesWereInserted(consoleBranch, new int[] {consoleBranch.getIndex(vmsBranch)});
          } // f

          faGroupLeaf = new ModelGroupInCT(1,
					  maParams.aDisplayName);
		      insertGroupAlphabetically(faGroupLeaf, vmsBranch);
        } // case
		  	break;

		  case 2:
        {
          // We place NT groups under a parent "Windows NT" branch.
          // Each console has at most one NT branch, made for the first NT group.
          ModelBranchInCT ntBranch = consoleBranch.getWNTBranch();

          if (ntBranch == null) {
            ntBranch = new ModelBranchInCT(5, "Windows NT");
            consoleBranch.add(ntBranch);
            consoleBranch.setWNTBranch(ntBranch);
            aModel.nodesWereInserted(consoleBranch, new int[] {consoleBranch.getIndex(ntBranch)});
          }

          faGroupLeaf = new ModelGroupInCT(2, maParams.aDisplayName);
					insertGroupAlphabetically(faGroupLeaf, ntBranch);
        } // case
				break;

      } // switch (maParams.zContentFlavor)

    } // t

    // An unknown flavor leaves no leaf, so nothing is registered.
    if (null == faGroupLeaf)
    { return;
    } // t

		// Registered before the proxy lookup, so the group can be found even when no proxy exists.
		aKnownContexts.put(maParams.zContentKey, faGroupLeaf);
    // The group's proxy is looked up under its console's content, both lookups with child kind 1.
    ContentProxy aResourcesRef = ContentBroker.findAttachableContent(null,
      1, maParams.aConsole.getName());

		faGroupLeaf.aProxyForItem = ContentBroker.findAttachableContent(aResourcesRef,
      1, maParams.aLookupName);

		if (null == faGroupLeaf.aProxyForItem
    && LibParameters.get_EXCEPTION_DEBUG_FLG() )
    { StatusLogger.postStatus(
				"ContextTreeControl.aNC() -- ?? no proxy for group: "
				+ maParams.aLookupName);
    } // t

  } // addNewContext

	/**
	 * Add a group in alphabetical order to its namespace and to the
	 * group overview table.
	 *
	 * @param maNewLeaf
	 * The group leaf to be inserted into the tree in alphabetical order.
	 * The usual place to find names suitable for ordering is in the
	 * current data snap.
	 * @param maNameSpace
	 * The branch under which the group is inserted.
	 */
	private void insertGroupAlphabetically(ModelGroupInCT maNewLeaf,
    ModelBranchInCT maNameSpace)
	{ /*------------------------------------------------------------------------------*/

		// Takes the pending snap so that getCurrentSnap below returns this group's name.
		maNewLeaf.takeNextSnap();

		int fzIndexInParent = -1;

		GroupSnapInCT faGroupSnap = (GroupSnapInCT) maNewLeaf.getCurrentSnap();
		String faNewName =  faGroupSnap.aGroupNameProper;
		String faNewUpper = faNewName.toUpperCase();
		Enumeration faChildren = maNameSpace.children();
    ModelGroupInCT faML = null;
		GroupSnapInCT faGS;
		String faTestName;
		int	fzCompare;
		boolean	fzNameSpaceWasEmpty = false;

		while ( faChildren.hasMoreElements()
		&& (fzIndexInParent < 0)
		)
		{ faML = (ModelGroupInCT) faChildren.nextElement();
      faGS = (GroupSnapInCT) faML.getCurrentSnap();
			faTestName = faGS.aGroupNameProper;
			// Names are compared ignoring case, with a case-sensitive tiebreak, and the loop stops
			// at the first existing group the new name does not sort after. Example: "Beta"
			// against "beta" is equal ignoring case, and "Beta" precedes "beta" case-sensitively,
			// so it goes before it.
			fzCompare = faNewUpper.compareToIgnoreCase(faTestName);
			if ( fzCompare > 0
			||	(fzCompare >= 0)
				&& (faNewName.compareTo(faTestName) > 0)
			) continue;

			fzIndexInParent = aModel.getIndexOfChild(maNameSpace, faML);
			if ( AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
			{ StatusLogger.postStatus(
				"ContextTreeControl.iGA() -- " + faNewName
				+ " before " + faTestName + " [at " + fzIndexInParent + "]"
				);
			} // t
		} // f

		// With no stopping point, the group goes after the last child visited, or at 0 in an empty
		// branch.
		if (fzIndexInParent < 0)
		{ if (null != faML)
			{ fzIndexInParent = 1 + aModel.getIndexOfChild(maNameSpace, faML);
			} //t
			else
			{ fzIndexInParent = 0;
        fzNameSpaceWasEmpty = true;
      } // f
		} // f

		aModel.insertNodeInto(
			maNewLeaf, maNameSpace, fzIndexInParent
			);

		// A branch that was empty before this insert is expanded so that its first group is
		// visible.
		if (fzNameSpaceWasEmpty)
		{ aTreeTable.expandThroughNode(maNameSpace);
		} // f

		// Add to grouplist, set indexInGroupList and update overview table.
		aGroupList.add(maNewLeaf);
		int index = aGroupList.indexOf(maNewLeaf);
		// updateGroupCounters uses this index to repaint the group's overview row.
		maNewLeaf.setIndexInGroupList(index);
		aGroupOverviewTableModel.fireTableRowsInserted(index,index);

	} // insertGroupAlphabetically

  /**
   * Add a new NT or VMS node to this model under the requested context. The node item is
   * created and is inserted in order into the list of nodes contained in
   * that context.</br>
   * @param maModelContext
   * The reference to the model object representing the context.
   * @param maParams
   * The parameters describing the node; config attributes are captured
   * when its action mask is 1.
  */

  private void addNewNode(ModelBaseItemInCT maModelContext,
	  CTC$EditAction maParams)
  { /*------------------------------------------------------------------------------*/

    ContentProxy faContextRef = maModelContext.getProxyForItem();

		NodeExplorer faNodeX = prepareExplorerForNode(faContextRef, maParams);

		if (null == faNodeX)
		{ return;
		} // f

		if (LibParameters.get_TRANSITION_DEBUG_FLG())
		{ StatusLogger.postStatus("ContextTreeControl.aNN() -- add node "
			+ faNodeX.getNodeName() + " to context " + maModelContext
      + ", console = " + maParams.aConsole.getDeviceName()
      );
		} // f

    boolean fzRowIsVMS =
      NodeListTableModel.rowsShouldBeVMS(maParams.zSetKind);

    // get nodeTree
    ModelGroupInCT groupTreeNode = (ModelGroupInCT) maModelContext;
    // get nodeList table model
    NodeListTableModel tableModel = (NodeListTableModel) groupTreeNode.getUserObject();

    // does this node list table model exist yet?
		if (null == tableModel)
		{ NodeListTableModel newTableModel = null;

      // Create a new model for the user object of this group node representing the
      // list of nodes in the group
      switch(maParams.zSetKind)
      { case 1:
          newTableModel = new VMSNodeListTableModel( maModelContext );
			    break;
        case 2:
			    newTableModel = new NTNodeListTableModel( maModelContext );
			    break;
        default:
          break;
      } //s

      if (null != newTableModel)
      { EventDispatchLock.assertCurrentThreadIsEDT();
        groupTreeNode.setUserObject(newTableModel);

        //
        // Subscribe the model row to response for the node-list subscription
        //
        maModelContext.enableNodeListResponse(newTableModel);

        tableModel = newTableModel;
      }
		} // f

		if (null == tableModel)
		{ if (LibParameters.get_EXCEPTION_DEBUG_FLG())
			{ StatusLogger.postStatus("ContextTreeControl.aNN()"
				+ " -- failed to create model set for: "
				+ maModelContext.getItemName()
				);
			} // t
		} // f
		else
		{
      // Capture config attributes of the node explorer when the action mask is 1.
      if (1 == maParams.zActionMask )
      { faNodeX.captureConfigAttrs(maParams.zSetKind, maParams.aOS_Version,
          maParams.aHW_Model, maParams.zDC_Cap);
      } //f

		  // Create a display-model tree leaf from the input item.

      // Prepare the model row snap init
      int fzOS_ArchKind = faNodeX.getOS_ArchKind();
      String faNodeName = faNodeX.getNodeName();
      String faOS_Display = " " +faNodeX.getOS_Version();
      String faFullHW_Display = faNodeX.getHW_Model();
      int  fzVMSDC_Cap = faNodeX.getVMSDC_Cap();

      // Init  the model row snap
      NodeItemSnap faNewSnap;

      if(fzRowIsVMS)
      {faNewSnap = new VMS_SnapInNL(fzOS_ArchKind,faNodeName,
                             maParams.zNodeState,null,null,null,null,
                             faOS_Display,
                             faFullHW_Display,
                             fzVMSDC_Cap
                            );
      }
      else
      {faNewSnap = new NT_SnapInNL(fzOS_ArchKind,faNodeName,
                           4,null,null,
                           faOS_Display,
                           faFullHW_Display
                            );
      } // f


      // Preserve event dispatch model
      EventDispatchLock.assertCurrentThreadIsEDT();

      // Construct the leaf model
	    ModelRowInNL faNewNode = new ModelRowInNL(faNewSnap,faNodeName);
		  if (AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
		  { StatusLogger.postStatus("ContextTreeControl.aNN() -- model row created ["
        + faNodeName + "," + maModelContext.getItemName() + "]");
		  } // f

      // The snap must be current before insertion, since both ordering passes read the name from
      // getCurrentSnap.
      faNewNode.takeNextSnap();

      // Insert faNewNode in the tree AND the table
      insertNodeAlphabeticallyIntoTree(faNewNode, groupTreeNode);
      // Tree and table positions are computed separately: the tree uses the model's comparison,
      // the table the upper-cased names.
      insertNodeAlphabeticallyIntoTable(faNewNode, tableModel);

	    faNewNode.aResourceExplorer = faNodeX;
	    faNewNode.aProxyForItem = faNodeX.getNodeRef();

      // Only kinds 1 and 2 set the group context that updateNodeInAllContexts relies on; kinds 3
      // to 5 record cluster, domain or galaxy contexts.
      switch ( maParams.zSetKind)
      { case 1:
          faNodeX.setGroupContext(maModelContext);
          break;
        case 2:
          faNodeX.setGroupContext(maModelContext);
          break;
        case 3:
          faNodeX.setClusterContext(maModelContext);
          break;
        case 4:
          faNodeX.setDomainContext(maModelContext);
          break;
        case 5:
          faNodeX.setGalaxyContext(maModelContext);
          break;
      } //s
	    // A count of one means this is the first context holding the node, so the listener is
	    // attached once per node. removeNodeFromContext detaches it when the count reaches zero.
	    if (1 == faNodeX.countContextRefs())
	    { ContentProxy faNodeProxy = faNewNode.getProxyForItem();
					faNodeProxy.attachListener(
                null, this, "com.evnolia.am.lib.content.ContentRelay");
	    } // t
			// Registered last, so findContextModel returns only rows already placed in both tree
			// and table. Node keys share this table with group content keys.
			aKnownContexts.put(maParams.zNodeKey, faNewNode);
		} //f

    // Counters are refreshed even when no row was added.
    updateGroupCounters(groupTreeNode);

  } // addNewNode

  /**
   * Remove an item from its context.
   * When no context refers to the node any more, this control stops
   * listening to the node.
   * @param groupTreeNode
   * The context model object from which the item will be removed.
   * @param maParams
   * The parameters describing the node to be removed.
   */
  private void removeNodeFromContext(ModelBaseItemInCT groupTreeNode,
	  CTC$EditAction maParams)
  { /*------------------------------------------------------------------------------*/
		NodeExplorer faNodeX = NodeExplorer.getExplorerForNode(
        maParams.zNodeKey,true);

    if (null == faNodeX)	{ return; }

    // get nodeList table model
    NodeListTableModel groupTableModel = (NodeListTableModel) groupTreeNode.getUserObject();
    // A group with no table model has never received a node, so there is nothing to remove and the
    // counters are left alone.
    if (null == groupTableModel)
		{
      return;
    } // f

		if (LibParameters.get_TRANSITION_DEBUG_FLG())
		{ StatusLogger.postStatus("ContextTreeControl.rNFC() -- unbind node "
			+ faNodeX.getNodeName() + " from context " + groupTreeNode
      );
		} // f

		ModelRowInNL faDeadRow = (ModelRowInNL) findContextModel(maParams.zNodeKey);
		if (null != faDeadRow)
		{ // remove the node from the context tree and table model
      // Removed through the model so the tree is notified, then from the group's table.
      aModel.removeNodeFromParent(faDeadRow.getTreeNode());
	    groupTableModel.removeRow(faDeadRow);
	    aKnownContexts.remove(maParams.zNodeKey);

      // Pairs with the attach in addNewNode: once no context holds the node, its proxy stops
      // calling this control.
      int fzContextsRemaining = faNodeX.clearContextRef(groupTreeNode);
      if (0 == fzContextsRemaining)
	    { faNodeX.getNodeRef().removeListener(this);
	    } //t
	  } //f

    updateGroupCounters((ModelGroupInCT) groupTreeNode);

  } // removeNodeFromContext

  /**
   * Complete the logical emptying of a network node.</br>
   * This involves removing the node from its context, dropping its
   * explorer and removing the node item from its content broker.
   * @param maModelContext
   * The reference to the model object representing the context.
   * @param maParams
   * The parameters describing the context to be purged.
   */
  private void completeDisconnect(ModelBaseItemInCT maModelContext,
	  CTC$EditAction maParams)
  { /*------------------------------------------------------------------------------*/

    // The row is removed while the explorer still exists, since removeNodeFromContext needs it.
    // Only then is the explorer dropped.
    removeNodeFromContext(maModelContext, maParams);

	  NodeExplorer.getExplorerForNode(
      maParams.zNodeKey,true);

    NodeExplorer.removeNodeExplorerFromDB(maParams.zNodeKey);

    ContentProxy faContextRef = maModelContext.getProxyForItem();

		int fzChildKind = 1;

		// Child kind 1 and the node name match the lookup in prepareExplorerForNode, so the same
		// content entry is removed.
		ContentBroker.removeAttachableContent(faContextRef, fzChildKind,
      maParams.aNodeName);

  } // completeDisconnect


  /**
	 * Updating group data must update the group in the context tree
   * and the group overview table. This method is called when the set of nodes in a
	 * group or a node within the set changes state or the values in the
   * columns of the node change value.
	 *
   * @param faNameSpace The group to be updated. We count how many nodes
   *                    are in each state and sum the columns of the
   *                    VMS nodes.
	 */
	public void updateGroupCounters(ModelGroupInCT faNameSpace)
	{/*------------------------------------------------------------------------*/

		// create the arrays for the counters and sums
		int[] updatedCounters = new int[5];
		int[] updatedTotals = new int[24];
		boolean[] updatedOverFlags = new boolean[24];
		int[] updatedThresholds = new int[24];

    // get children of the namespace branch
    TreeNode[] leaves = faNameSpace.getChildren();

    // sum up new values for the group
   	for (int i = 0; leaves != null && i < leaves.length; i++) {
      Object obj = ((DefaultMutableTreeNode)leaves[i]).getUserObject();
      if(!(obj instanceof AM_AsyncDataNode)) continue;
      AM_AsyncDataNode currentNode = (AM_AsyncDataNode)obj;

      // get the node state
      AM_DataSnapshot tempSnap = currentNode.getCurrentSnap();
      if (tempSnap instanceof NodeItemSnap)
      { NodeItemSnap snap = (NodeItemSnap)tempSnap;

        // update the counts for each state of the node
        switch (snap.zNodeState) {
          case NodeStatus.NODE_STATUS_PATHLOST_STATE:
            updatedCounters[0]++;
            break;
          case NodeStatus.NODE_STATUS_OVER_THRESHOLD_STATE:
            updatedCounters[1]++;
            break;
          case NodeStatus.NODE_STATUS_GOOD_CONDITION_STATE:
            updatedCounters[2]++;
            break;
          case NodeStatus.NODE_STATUS_UNCONFIGURED_STATE:
            updatedCounters[3]++;
            break;
          case NodeStatus.NODE_STATUS_REJECTED_STATE:
            updatedCounters[4]++;
            break;
          default: break;
        } // end switch

      } // t

      // Only VMS rows add to totals, flags and thresholds; NT rows contribute only to the state
      // counts.
      if(tempSnap instanceof VMS_SnapInNL)
      { VMS_SnapInNL vmsSnap = (VMS_SnapInNL) tempSnap;
				updatedTotals[0]+= vmsSnap.getNumericValue(0);
				updatedTotals[1]+= vmsSnap.getNumericValue(1);
				updatedTotals[2]+= vmsSnap.getNumericValue(2);
				updatedTotals[3]+= vmsSnap.getNumericValue(3);
				updatedTotals[4]+= vmsSnap.getNumericValue(4);
				updatedTotals[5]+= vmsSnap.getNumericValue(5);
				updatedTotals[6]+= vmsSnap.getNumericValue(6);
				updatedTotals[7]+= vmsSnap.getNumericValue(7);
				updatedTotals[8]+= vmsSnap.getNumericValue(8);
				updatedTotals[9]+= vmsSnap.getNumericValue(9);
				updatedTotals[10]+= vmsSnap.getNumericValue(10);
				updatedTotals[11]+= vmsSnap.getNumericValue(11);
				updatedTotals[12]+= vmsSnap.getNumericValue(12);
				updatedTotals[13]+= vmsSnap.getNumericValue(13);
				// Slots 14 to 17 are not summed, so those totals stay zero. The int sums can
				// overflow without notice.
				updatedTotals[18]+= vmsSnap.getNumericValue(18);
				updatedTotals[19]+= vmsSnap.getNumericValue(19);
				updatedTotals[20]+= vmsSnap.getNumericValue(20);
				updatedTotals[21]+= vmsSnap.getNumericValue(21);
				updatedTotals[22]+= vmsSnap.getNumericValue(22);
				updatedTotals[23]+= vmsSnap.getNumericValue(23);
				// A group flag is set when any VMS row has that flag set.
				updatedOverFlags[0] = updatedOverFlags[0] | vmsSnap.getOverFlag(0);
				updatedOverFlags[1] = updatedOverFlags[1] | vmsSnap.getOverFlag(1);
				updatedOverFlags[2] = updatedOverFlags[2] | vmsSnap.getOverFlag(2);
				updatedOverFlags[3] = updatedOverFlags[3] | vmsSnap.getOverFlag(3);
				updatedOverFlags[4] = updatedOverFlags[4] | vmsSnap.getOverFlag(4);
				updatedOverFlags[5] = updatedOverFlags[5] | vmsSnap.getOverFlag(5);
				updatedOverFlags[6] = updatedOverFlags[6] | vmsSnap.getOverFlag(6);
				updatedOverFlags[7] = updatedOverFlags[7] | vmsSnap.getOverFlag(7);
				updatedOverFlags[8] = updatedOverFlags[8] | vmsSnap.getOverFlag(8);
				updatedOverFlags[9] = updatedOverFlags[9] | vmsSnap.getOverFlag(9);
				updatedOverFlags[10] = updatedOverFlags[10] | vmsSnap.getOverFlag(10);
				updatedOverFlags[11] = updatedOverFlags[11] | vmsSnap.getOverFlag(11);
				updatedOverFlags[12] = updatedOverFlags[12] | vmsSnap.getOverFlag(12);
				updatedOverFlags[13] = updatedOverFlags[13] | vmsSnap.getOverFlag(13);
				updatedOverFlags[18] = updatedOverFlags[18] | vmsSnap.getOverFlag(18);
				updatedOverFlags[19] = updatedOverFlags[19] | vmsSnap.getOverFlag(19);
				updatedOverFlags[20] = updatedOverFlags[20] | vmsSnap.getOverFlag(20);
				updatedThresholds[2]+= vmsSnap.getThresholdValue(2);
				updatedThresholds[3]+= vmsSnap.getThresholdValue(3);
				updatedThresholds[5]+= vmsSnap.getThresholdValue(5);
				updatedThresholds[10]+= vmsSnap.getThresholdValue(10);
				updatedThresholds[11]+= vmsSnap.getThresholdValue(11);
				updatedThresholds[12]+= vmsSnap.getThresholdValue(12);
				updatedThresholds[13]+= vmsSnap.getThresholdValue(13);
				updatedThresholds[14]+= vmsSnap.getThresholdValue(14);
				updatedThresholds[15]+= vmsSnap.getThresholdValue(15);
				updatedThresholds[18]+= vmsSnap.getThresholdValue(18);
      } // f
   	} // f

 		// All of the node snaps have been summed up, so update the group snap.
		// If there is a change in values, we nodeChanged() the group in the tree table.
 		GroupSnapInCT groupSnap = (GroupSnapInCT) faNameSpace.getCurrentSnap();

		//if one or more counters changed value, repaint snap
		if (groupSnap.updateCounters(updatedCounters) |
			  groupSnap.updateTotals(updatedTotals, updatedOverFlags, updatedThresholds) )
		{
      // Update the Overview Table
      int index = faNameSpace.getIndexInGroupList();
      // The row index is the one stored by setIndexInGroupList when the group was inserted.
      aGroupOverviewTableModel.fireTableRowsUpdated(index,index);

			// Update the context tree
			aModel.nodeChanged(faNameSpace);
		} // f

	} // updateGroupCounters

  /**
   * Insert an interface item in order among other
   * leaves beneath the parent branch.<br/>
   * This method builds on the primitives provided by the model,
   * but additionally expands the parent branch item if the branch
   * was previously empty.
   * @param maNewNode
   * The new item to be inserted in the context tree.
   * @param maGroupTreeNode
   * The parent, assumed to be a Group level tree node, that the
   * item will be inserted under.
   */
  private void insertNodeAlphabeticallyIntoTree(ModelRowInNL maNewNode,
                                                ModelGroupInCT maGroupTreeNode)
  { /*------------------------------------------------------------------------------*/
    int nonNodeNodes = 0;    // number of child nodes of the group branch which are not nodes
    int	fzIndexInParent = -1;

    NodeItemSnap faNodeSnap = (NodeItemSnap) maNewNode.getCurrentSnap();
    String faNewName =  faNodeSnap.aNodeName;
    Enumeration faChildren = maGroupTreeNode.children();
    ModelRowInNL faML = null;
    // Measured before the insert, so the group is expanded when it gets its first child.
    boolean	fzNameSpaceWasEmpty = (maGroupTreeNode.getChildCount() == 0);
    DefaultMutableTreeNode treeNode = null;

    while ( faChildren.hasMoreElements() && (fzIndexInParent < 0))
    { treeNode = (DefaultMutableTreeNode) faChildren.nextElement();
      faML = (ModelRowInNL)treeNode.getUserObject();

      if (!(faML instanceof ModelRowInNL))
        {nonNodeNodes++; continue;}
      // Stops at the first row the new node sorts strictly before, so rows that compare equal stay
      // ahead of it.
      if ( !aModel.compareLessThan(maNewNode, faML) )
        continue;

      fzIndexInParent = aModel.getIndexOfChild(maGroupTreeNode, treeNode);
    } // f

		if (fzIndexInParent < 0)
		{// we're going to add at end of list of nodes
      // Adding directly to the tree node does not notify the model, so nodesWereInserted reports
      // the new index. The insertNodeInto branch notifies through the model itself.
      maGroupTreeNode.add(maNewNode.getTreeNode());
      aModel.nodesWereInserted(maGroupTreeNode,new int[]{maGroupTreeNode.getIndex(maNewNode.getTreeNode())});
    } //f
    else
    { // insert the tree node at the found position
      aModel.insertNodeInto(maNewNode.getTreeNode(), maGroupTreeNode, fzIndexInParent);
    } // f

    //update node count for user
    int faTotalN = aModel.getChildCount(maGroupTreeNode);
    GroupSnapInCT faGroupSnap = (GroupSnapInCT) maGroupTreeNode.getCurrentSnap();
    aAnalyzer.postStatus("Group [" + faGroupSnap.aGroupNameProper + "]" +
			" has " + faTotalN  + " nodes");

    if (fzNameSpaceWasEmpty)
    { aTreeTable.expandThroughNode(maGroupTreeNode); }

  } // insertNodeAlphabeticallyIntoTree


  /**
   * Using the ModelRowInNL stored data, insert the leaf in the proper
   * alphabetical order.
   * @param faNewNode
   * Leaf to insert
   * @param maGroupTableModel
   * The table model storing the rows of the group of nodes.
   */
  private void insertNodeAlphabeticallyIntoTable(ModelRowInNL faNewNode,
                          NodeListTableModel maGroupTableModel)
  { /*------------------------------------------------------------------------------*/

    int	fzIndexInParent = -1;

    // Now find where to enter the node, we must first get the leaf data
    NodeItemSnap faItemSnap = (NodeItemSnap) faNewNode.getCurrentSnap();
    String faNewName =  faItemSnap.aNodeName;
    String faNewUpper = faNewName.toUpperCase();

    String faTestName = "beginning";
    NodeItemSnap faNIS;

    // treat the table data model as a vector so we can use a Vector enumerator
    Vector faRowVec = maGroupTableModel.getDataVector();
    Enumeration faChildren = faRowVec.elements();

    ModelRowInNL faMR = null;

		int	fzCompare;                              //comparison value
		fzIndexInParent = 0;

    // Counts the rows whose upper-cased name is not greater than the new one. The new row goes
    // after them, so equal names land after existing rows. Example: rows ALPHA and GAMMA with new
    // name "beta" give index 1.
    while ( faChildren.hasMoreElements() )
		{ faMR = (ModelRowInNL) faChildren.nextElement();
      faNIS = (NodeItemSnap) faMR.getCurrentSnap();

      faTestName = faNIS.aNodeName.toUpperCase();
      fzCompare = faNewUpper.compareTo(faTestName);
			if ( fzCompare < 0 )
			{ break;
			} // t

			fzIndexInParent++;
      // faTestName only feeds the debug log; "end" shows the row went after every row visited.
      faTestName = "end";

    } // f

    if ( AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
		{ StatusLogger.postStatus(
					"ContextTreeControl.iNAITbl() -- " + faNewName
					+ " before " + faTestName + " [at " + fzIndexInParent + "]"
				);
		} // t

    // Using the current data model, add the data row to table representing the context.
    maGroupTableModel.insertRow(fzIndexInParent, faNewNode);

  } // insertNodeAlphabeticallyIntoTable

  /**
	 * Implement the columns ColumnSpanMap service.
	 * @param physRow
	 * The row where the column is located.
	 * @param physColumn
	 * The column whose span is requested.
	 * @return the number of columns to be collapsed into the current column.
	 */
	  public int columnsSpanned (int physRow, int physColumn)
  { /*------------------------------------------------------------------------*/
    int columnsToSpan = 1;
    int modelColumn = aTreeTable.convertColumnIndexToModel(physColumn);

    // If this isn't the tree column, don't merge columns
    if (modelColumn != 0) {
      // nothing to merge
    } else {
      // Get the model for the test element in the tree column
      Object obj = aTreeTable.getModel().getValueAt(physRow, modelColumn);
      // for a console branch, span MEM columns on socket connections and
      // PFLTS columns otherwise
      if(obj instanceof ModelConsoleInCT) {
        // A console row's tree cell spans the enum ordinal count of columns: MEM on socket
        // connections, PFLTS otherwise. An ordinal of 4 covers four columns; every other cell
        // spans one.
        if (((ModelConsoleInCT)obj).isSocketConnection())
          columnsToSpan = ContextTreeColumn.MEM.ordinal();
        else
          columnsToSpan = ContextTreeColumn.PFLTS.ordinal();
      } // end if
    } // end if

		if ( AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
		{ StatusLogger.postStatus(
					"ContextTreeControl.cS() -- physical row, column, model column & columnsToSpan = "
					+ physRow + " " + physColumn + " " + modelColumn + " " + columnsToSpan
				);
		} // f

		return columnsToSpan;

	} // columnsSpanned

  public int visibleCell (int physRow, int physColumn)
  { /*------------------------------------------------------------------------*/
		int fzPhysColumn = physColumn;

    int modelColumn = aTreeTable.convertColumnIndexToModel(physColumn);
    // Get the model for the test element in the tree column
    Object obj = aTreeTable.getModel().getValueAt(physRow, modelColumn);
    // for a console branch, span MEM columns on socket connections and
    // PFLTS columns otherwise
    if(obj instanceof ModelConsoleInCT)
    {
      // we are in a console branch, so return the physical column of the
      // tree column for the spanned columns
      int columnNumbersToMapToZero;
      if (((ModelConsoleInCT)obj).isSocketConnection())
        columnNumbersToMapToZero = ContextTreeColumn.MEM.ordinal();
      else
        columnNumbersToMapToZero = ContextTreeColumn.PFLTS.ordinal();

      // Cells inside a console row's span map back to the tree column's view index. Example: with
      // the tree column at view 0 and a span of 4, columns 0 to 3 map to 0; other cells map to
      // themselves.
      int physColumnForModelColumnZero
        = aTreeTable.convertColumnIndexToView(0);

      // if we are in one of the spanned columns, shift back to the tree column.
      if (physColumn < physColumnForModelColumnZero + columnNumbersToMapToZero)
        fzPhysColumn = physColumnForModelColumnZero;

    } // end if

		if ( AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG())
		{ StatusLogger.postStatus(
					"ContextTreeControl.vC() -- physical row, column, model column & mapped physical column = "
					+ physRow + " " + physColumn + " " + modelColumn + " " + fzPhysColumn
				);
		} // f
		return fzPhysColumn;
	} // visibleCell


	 /*-------------------------- S U P P O R T    C O D E -------------------------*/

	 /**
	  * <ul>
	  * <li/> Locate the explorer for the entity represented by the given RDB item.
	  * <li/> If there is no explorer, create one.
	  * <li/> Return what you have found or created.
	  * </ul>
	  */
	 private NodeExplorer prepareExplorerForNode(ContentProxy maContextRef,
     CTC$EditAction maParams)
	 { /*-----------------------------------------------------------------------*/

		 NodeExplorer faFoundX = null;

		 NodeExplorer faRawFound = NodeExplorer.getExplorerForNode(
       maParams.zNodeKey, false);

		 // An existing explorer for the node key is reused. Otherwise one is made, even with a
		 // null proxy, and stored so that later lookups by key find it.
		 if (null == faRawFound)
		 { int fzChildKind = 1;

       ContentProxy faNodeRef;
       faNodeRef = ContentBroker.findAttachableContent(maContextRef,
         fzChildKind, maParams.aNodeName);

       if (null == faNodeRef
       && LibParameters.get_EXCEPTION_DEBUG_FLG() )
       { StatusLogger.postStatus(
         "ContextTreeControl.pEFN() -- ?? no proxy for node: "
         + maParams.aNodeName);
       } // t

       // Create the node explorer for the node
       faFoundX = new NodeExplorer(faNodeRef, maParams.zOS_ArchKind);
       NodeExplorer.putNodeExplorerToDB(faFoundX, maParams.zNodeKey);

		 } // f
     else
     { faFoundX = faRawFound;
     } //

		 return faFoundX;

	 }

	 /**
		* Implement the <code>Observer</code> interface.  Used to
		* observe updates to the consoles status.
		*
		* @param o The object that was updated.
		* @param arg An object used to determine what was updated.
		*/
	 public void update(Observable o, Object arg) {
		   if (o instanceof ConsoleStub) {
				 ConsoleStub console = (ConsoleStub)o;
				  // argument is an int that corresponds to the data.
				  int action = (Integer)arg;
					// The argument must be an Integer, or the cast fails. Action 1 posts edit 11,
					// so the console row changes through performEdit like other edits.
					switch(action) {
				  	case 1:
							// post an edit action for the console status
					    CTC$EditAction.createAndPost(this, 11,
                console);
					    break;
            default: break;
					} // end switch
			 } // end if
	 } // update

	 /*****************************************************************************/
	 /********************** ContentListener Methods ******************************/
	 /*****************************************************************************/
	 /**
	  * The entry for all control-level model changes.
	  * <p/>
	  * <b><u>NOTE WELL:</u></b>
	  * <blockquote>
	  *   This method may be called on several threads, so any updates
	  *   are forwarded to the standard edit-queue task.
	  * </blockquote>
	  *
	  * @param mzChangeCode identifies which knob changed.
	  *
	  * @param mvReferences contains the object that generated the change event.
	  *
	  */
	 public void handleContentChange(int mzChangeCode, Object[] mvReferences)
	 { /*------------------------------------------------------------------------*/

	   // Rounds the code down to its thousand, so 3005 gives 3000. Only the 3000 range is handled;
	   // other codes are ignored.
	   int mzChangeBase = CL_MODULUS * (mzChangeCode / CL_MODULUS);

	   switch ( mzChangeBase )
	   { case Node.KNOD_CHANGE_BASE:
			 { handleNodeStateChange(mzChangeCode, mvReferences);
		   } //case
			 break;

		 } //sw

	 } //hCC

	 /**
		* Handle the KNOD change cases specifically.  Called by the
		* handleContentChange() method after it has identified
		* the basic case type. The objects in this method should
		* only be NODE type items.
	  * <p/>
		* <b><u>NOTE WELL:</u></b>
	  * <blockquote>
	  *   This method may be called on several threads, so any updates
	  *   are forwarded to the standard edit-queue task.
	  * </blockquote>
	  *
		*@param mzChangeCode identifies which knob changed.
	  *
		*@param mvReferences contains the object that generated the change event.
	  *
		*/
		private void handleNodeStateChange(int mzChangeCode,
																					 Object[] mvReferences )
		{ /*-----------------------------------------------------------------------*/
       boolean fzRefsAreBad = false;

		 // Unlisted codes below 3099 are logged under the debug flag; 3099 to 3999 pass silently.
		 switch ( mzChangeCode )
		 { default:
			 if (mzChangeCode < Node.KNOD_COMMON_CHANGES_CEILING )
			 { if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
           StatusLogger.postStatus(
           "ContextTreeControl.hNSC() -- unexpected KNOD_CHANGE_BASE code: "
             + mzChangeCode
           );
			 } //t
			 break;

       case Node.KNOD_HISTORY_STRING:
			 { if ( AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG() )
           StatusLogger.postStatus("ContextTreeControl.hNSC() -- history string is "
           + (String) mvReferences[0]);
			 } //t
			 break;

       case Node.KNOD_REJECTED:
       case Node.KNOD_PATHLOST:
			 { if ( AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG() )
           StatusLogger.postStatus(
           "ContextTreeControl.hNSC() -- pathlost or rejected node "
             + ((Node) mvReferences[0]).getNodeName()
          );
			 } //t

			 // A reference that is not a Node is reported below instead of forwarded.
			 if (mvReferences[0] instanceof Node)
			 { forwardStateChange((Node) mvReferences[0], mzChangeCode);
			 } //t
			 else
       { fzRefsAreBad = true; }
			 break;

       case Node.KNOD_CONFIGURED:
       case Node.KNOD_SUMMARY:
			 { if ( AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG() )
           StatusLogger.postStatus(
           "ContextTreeControl.hNSC() -- configured or summary node "
             + ((Node) mvReferences[0]).getNodeName());
			 } //t

			 if (mvReferences[0] instanceof Node)
			 { forwardNewSummary((Node) mvReferences[0], mzChangeCode);
			 } //t
			 else
       { fzRefsAreBad = true; }
			 break;

       case Node.KNOD_SUSPEND_TASKS:
       case Node.KNOD_RESUME_TASKS:
			 { if ( AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG() )
           StatusLogger.postStatus(
              "ContextTreeControl.hNSC() -- suspend or resume task for node "
              + ((Node) mvReferences[0]).getNodeName()
              );
			 } //t

			 if (mvReferences[0] instanceof Node)
			 { forwardTransitionAtHub((Node) mvReferences[0], mzChangeCode);
			 } //t
			 else
       { fzRefsAreBad = true; }
			 break;

		 } //sw

     if (fzRefsAreBad)
     { if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
       StatusLogger.postStatus(
         "ContextTreeControl.hNSC() -- bad param class "
         + mvReferences[0].getClass().getName()
         + " in change notice #" + mzChangeCode
         );
     } //t

		} //hNSC


	 /**
		* Figure out the state of the node represented by this
		 * notice and forward it.
		 *
		 * @param maNode
		 * The node on whose properties we are reporting.
	   * @param mzChangeCode
		 * The code identifying the type of change that was recorded.
	   *
		 */
		private void forwardStateChange (Node maNode, int mzChangeCode)
		{ /*----------------------------------------------------------------------*/

			int fzNodeState = 0;

			if ( AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG() )
      { StatusLogger.postStatus(
        "ContextTreeControl.fSC() -- notice #" + mzChangeCode + " for node "
        + maNode.sNodeName);
			} // t

			// 3002 maps to state 5; 3004 maps to state 1 and also sets the node's status and
			// hibernates it. Any other code posts nothing.
			if ( Node.KNOD_REJECTED == mzChangeCode )
			{ fzNodeState = NodeStatus.NODE_STATUS_REJECTED_STATE;
			} // t
			else if ( Node.KNOD_PATHLOST == mzChangeCode )
			{ fzNodeState = NodeStatus.NODE_STATUS_PATHLOST_STATE;
        maNode.aNodeStatus.setNodeStatus(NodeStatus.NODE_STATUS_PATHLOST_STATE);
        maNode.hibernate();
			} // t

			if ( 0 != fzNodeState )
			{ CTC$EditAction.createAndPost(
				      this, maNode, fzNodeState,
				      null, null, null, null);
			} // t

		} //fSC

	 /**
		* Forward information to the appropriate panel value updating slot.
		* The forwarding device adopted is to post to the regular Edit Queue.
		*
		* @param maNode
		* The node on whose properties we are reporting.
	  * @param mzChangeCode
		* The code identifying the type of change that was recorded.
	  */
		private void forwardNewSummary (Node maNode, int mzChangeCode)
		{ /*----------------------------------------------------------------------*/

			// The node's stored status is sent along with its summary flags, thresholds and
			// values.
			int fzNodeState = maNode.aNodeStatus.getNodeStatus();

			if ( AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG() )
      { StatusLogger.postStatus(
        "ContextTreeControl.fNS() -- notice #" + mzChangeCode + " for node "
        + maNode.sNodeName);
			} // t

			CTC$EditAction.createAndPost(
				      this, maNode, fzNodeState, maNode.getSummaryEventFlags(),
				      maNode.getSummaryEventThresholds(),
				      maNode.getSummaryValues(),
				      maNode.getSummaryStringValues());

		} //fNS

	 /**
		* Forward information to the appropriate panel value updating slot.
	  * The forwarding device adopted is to post to the regular Edit Queue.
		*
		* @param maNode
		* The node on whose properties we are reporting.
	  * @param mzChangeCode
		* The code identifying the type of change that was recorded.
	  */
		private void forwardTransitionAtHub (Node maNode, int mzChangeCode)
		{ /*----------------------------------------------------------------------*/

			if ( AnalyzerParameters.get_CONTEXT_TREE_UPDATE_FLG() )
      { StatusLogger.postStatus(
        "ContextTreeControl.fTAH() -- notice #" + mzChangeCode + " for node "
        + maNode.sNodeName);
			} // t

			int fzEditCode =  0;

			// 3006 becomes suspend edit 8 and 3007 resume edit 9; other codes post nothing.
			switch (mzChangeCode)
			{ case Node.KNOD_SUSPEND_TASKS: fzEditCode = 8;
													 break;

        case Node.KNOD_RESUME_TASKS: fzEditCode = 9;
													break;

			} // sw

			if ( 0 != fzEditCode )
			{ CTC$EditAction.createAndPost(
				      this, fzEditCode, maNode);
			} // t

		} //fTAH


	/**
	 * Update the <code>AsyncTreeNode</code> to the tree.
   * @param aNode the node to be updated
   */
	public void finishNodeChange(AM_AsyncTreeNode aNode)
	{/*-----------------------------------------------------------------------------*/
    aModel.nodeChanged(aNode);
	} // finishNodeChange

	/**
	 * Create the group overview window
	 *
	 * @param p The point at which to initialize the group overview frame.
	 */
	public void createGroupOverviewWindow(Point p)
	{/*-----------------------------------------------------------------------------*/
		// Each call opens a new frame on the same overview table model.
		new GroupOverviewFrame(aAnalyzer, aGroupOverviewTableModel, p);

	} // createGroupOverviewWindow

} //ContextTreeControl
