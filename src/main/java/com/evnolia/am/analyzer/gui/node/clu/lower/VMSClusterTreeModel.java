package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.VMSCluManDataObj;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.task.EventDispatchLock;
import com.evnolia.am.old_data.vms.clu.VMSCluManData;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class VMSClusterTreeModel extends DefaultTreeModel
								 implements TreeExpansionListener,
											ContentListener,
											IDataConstants
{
	public static final boolean DEBUG_FLAG = false;
	public static final boolean DEBUG_LISTENERS = DEBUG_FLAG || false;
	public static final boolean DEBUG_MO = DEBUG_FLAG || false;

	public static final int DEBUG_MO_FLAGS = 0x1;
	public static final int DEBUG_MO_FLAG_PRG_START  = 0x01;

	// holds reference to NodeExplorer for this node
	private NodeExplorer nodeExplorer;
	private Group group;

	// CluMan tree nodes, keyed by system ID.
	private Hashtable<Integer, CluManTreeNode> hTreeState = new Hashtable<Integer, CluManTreeNode>();

	// Top of this tree...
	private DefaultMutableTreeNode rootNode;

	// Font for tree items.
	private Font treeFont;

	// If we know our associated tree, this will be non-null.  Use it to access our parent frame.
	private VMSClusterTree aClusterTree;
	private TreeRowAsLabel aRootMessage = null;

	// Whether or not we're currently in the closing phase - if so, ignore a lot of stuff.
	private boolean bIsClosing = false;

	// Tooltip size names, indexed by the tip size.
	private static final String[] sTipSizes = {"none", "small", "medium", "large"};
	private static int iTipSize = 2;

	public static void setTipSize(int size)
	{
		iTipSize = size;
	}

	public static String getTipSizeString()
	{
		// iTipSize must be 0 to 3; setTipSize does no range check, and the value is static, so it
		// is shared by every model.
		return sTipSizes[iTipSize];
	}

	public static int getTipSize()
	{
		return iTipSize;
	}

	public Group getGroup()
	{
		return group;
	}

	public boolean isClosing() { return(bIsClosing); }

	public Font getTreeFont() { return(treeFont); }

	public void setClusterTree(VMSClusterTree tree) { this.aClusterTree = tree; }

	public VMSNode getNodeInCluster(CluManTreeNode maCluMan)
	{
		long cluManCSID = maCluMan.getCSID();
		return (VMSNode)group.getNodeByCSID(cluManCSID);
	}

	public String getNodeNameForInspector()
	{
		return nodeExplorer.getNodeName();
	}

	/**
	 * Returns null until setClusterTree has been called.
	 */
	public Frame getFrame()
	{
		// Note: a tree does not automatically have a window context.
		if (aClusterTree != null)
			return (aClusterTree.getFrame());
		else
			return (null);
	}

	public VMSClusterTreeModel(NodeExplorer	nodeExplorer, int	fontSizeDelta, Group g)
	{
		super(new DefaultMutableTreeNode("root Node"));

		this.nodeExplorer = nodeExplorer;
		this.group = g;

		// Set up the font...
		treeFont = new Font("Monospaced", Font.PLAIN, 12 + fontSizeDelta);

		rootNode = (DefaultMutableTreeNode)getRoot();

		// Note: data collection is not started here; see startCluManDataCollection().
	}

	public void newFontSize(int fontSizeDelta)
	{
		treeFont = new Font("Monospaced", Font.PLAIN, 12 + fontSizeDelta);

		Enumeration e = rootNode.depthFirstEnumeration();
		while (e.hasMoreElements()) 
		{
			DefaultMutableTreeNode node =
						(DefaultMutableTreeNode)e.nextElement();
			if (node instanceof TreeRowAsData)
			{
				TreeRowAsData vmsNode = (TreeRowAsData)node;
				vmsNode.refreshFont();
			}
		}
	}

	private void stopCluManDataCollection()
	{
		// The listener is detached first so no new CluMan data is delivered while the rows are
		// being torn down.
		VMSCluTabUtil.removeCluManListener(this, nodeExplorer.getNodeRef());

		// Lock it so we can safely mess with the tree
		synchronized( rootNode )
		{
			// Rows are dismissed while still attached, because the depth-first walk only reaches
			// nodes that are still under the root.
			removeAllPrgs();

			hTreeState = new Hashtable<Integer, CluManTreeNode>();
			rootNode.removeAllChildren();

			aRootMessage = new TreeRowAsLabel("Cluster Summary data collection has been stopped.", 
											Color.red);
			rootNode.add(aRootMessage);
		}

		// Children were removed directly rather than through removeNodeFromParent, so one
		// structure event has to tell the view.
		nodeStructureChanged(rootNode);
	}

	public void startCluManDataCollection()
	{
		// Lock it so we can safely mess with the tree
		synchronized( rootNode )
		{
			if (aRootMessage != null)
				removeNodeFromParent(aRootMessage);

			aRootMessage = new TreeRowAsLabel("Cluster Summary data collection has been started.  Please wait...", 
											  new Color(0, 128, 0));
			// The message sits at index 0 until the first CluMan node arrives and updateCluManTree
			// removes it. It is inserted before the listener is attached, so it is in place before
			// any data can come in.
			insertNodeInto(aRootMessage, rootNode, 0);
		}

		VMSCluTabUtil.attachCluManListener(this, nodeExplorer.getNodeRef());
	}

	public void suspendClusterMemberDataCollection()
	{
		try
		{
			// Only the direct children of the root are visited, not deeper rows.
			Enumeration e = rootNode.children();
			while (e.hasMoreElements())
			{
				DefaultMutableTreeNode node =
							(DefaultMutableTreeNode)e.nextElement();
				if (node instanceof IProgramController)
				{
					((IProgramController)node).suspendProgram();
				}
			}
		}
		catch (Exception e)
		{
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
			{
				System.out.println("VMSClusterTreeModel.suspendClusterMemberDataCollection - "+e);
			}
		}
	}

	public void resumeClusterMemberDataCollection()
	{
		try
		{
			Enumeration e = rootNode.children();
			while (e.hasMoreElements())
			{
				DefaultMutableTreeNode node =
							(DefaultMutableTreeNode)e.nextElement();
				if (node instanceof IProgramController)
					((IProgramController)node).resumeProgram();
			}
		}
		catch (Exception e)
		{
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
			{
				System.out.println("VMSClusterTreeModel.resumeClusterMemberDataCollection - "+e);
			}
		}
	}

	private void removeAllPrgs()
	{
		try
		{
			Enumeration e = rootNode.depthFirstEnumeration();
			while (e.hasMoreElements()) 
			{
				DefaultMutableTreeNode node =
					(DefaultMutableTreeNode)e.nextElement();
				if (node instanceof TreeRowAs)
				{
					TreeRowAs faThisRow = (TreeRowAs)node;
					faThisRow.dismissThisRow();
				}
			}
		}
		catch (Exception e)
		{
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
			{
				System.out.println("VMSClusterTreeModel.removeAllNISCAPrgs() - "+e);
			}
		}
	}

	public void periodicUpdate()
	{
		try
		{
			// Walk the tree, updating all nodes which care to do so.
			Enumeration e = rootNode.depthFirstEnumeration();
			while (e.hasMoreElements()) 
			{
				DefaultMutableTreeNode node =
					(DefaultMutableTreeNode)e.nextElement();
				if (node instanceof TreeRowAsData)
				{
					TreeRowAsData dataNode = (TreeRowAsData)node;
					dataNode.periodicUpdate();
				}
			}
		}
		catch (Exception e)
		{
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
			{
				System.out.println("VMSClusterTreeModel.updateTreeCtl() - "+e);
			}
		}
	}

	// Update the CluMan portion of the cluster summary panel, creating tree nodes
	// for systems not seen before.
	public void updateCluManTree(Vector vCluManData)
	{
		// Tree nodes and model events must only change on the event dispatch thread;
		// handleContentChange queues this call there.
		EventDispatchLock.assertCurrentThreadIsEDT();

		try
		{
			VMSCluManDataObj cluManDataObj;

			// Step through the vector and update each node.			
			Enumeration e = vCluManData.elements();
			while (e.hasMoreElements())
			{
				cluManDataObj = (VMSCluManDataObj)e.nextElement();

				int cluManKey = cluManDataObj.getSystemID();

				// One CluManTreeNode per system ID; later data for the same ID updates that node
				// in place instead of adding a row.
				CluManTreeNode treeStateNode = hTreeState.get(cluManKey);
				if (treeStateNode == null)
				{

					// Lock it so we can safely mess with the tree
					synchronized( rootNode )
					{
						// if we don't have this entry, create the TreeNode, put in hash table
						treeStateNode = new CluManTreeNode(this, cluManDataObj);
						hTreeState.put(cluManKey, treeStateNode);

						// If our root message is present, dump it.  insertNodeInto should redraw
						// the tree.
						if (aRootMessage != null)
						{
							// The new row goes in before the status message is removed, so the
							// root never passes through an empty state between the two events.
							insertNodeInto(treeStateNode, rootNode, 
								TreeRowAsData.findAlphabeticalPosition(treeStateNode, rootNode));

							removeNodeFromParent(aRootMessage);
							aRootMessage = null;
						}
						else
							insertNodeInto(treeStateNode, rootNode, 
								TreeRowAsData.findAlphabeticalPosition(treeStateNode, rootNode));

					}
				}
				else
				{
					// Update only the part of the tree that relates to this node.
					// update node data
					treeStateNode.updateSelf(cluManDataObj);
					nodeChanged(treeStateNode);
				}
			}
		}
		catch (Exception e)
		{
			// Any exception ends the loop, so the remaining entries in the vector are skipped
			// until the next update.
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				System.out.println("VMSClusterTreeModel.updateCluManTree() - "+e);
		}
	}

	public String searchCluManDataforNodeName(int iSystemIDKey)
	{
		//Get the TreeNode from the hash table
		CluManTreeNode treeStateNode = hTreeState.get(iSystemIDKey);
		// Null when no CluMan data has yet arrived for this system ID, or after collection was
		// stopped and the table cleared.
		if (treeStateNode == null)
		{
			return(null);
		}

		//Get the node name from the tree node and return it.
		return(treeStateNode.getNodeName());
	}

	public void finalCleanUp()
	{
		// Make sure that the tree knows not to worry about anything other than stopping the data collection
		// and cleaning up.
		bIsClosing = true;
		stopCluManDataCollection();
	}

	public void expandPath(TreePath path)
	{
		if (aClusterTree != null)
			aClusterTree.expandPath(path);
	}

	public void collapsePath(TreePath path)
	{
		if (aClusterTree != null)
			aClusterTree.collapsePath(path);
	}

	/**
	 * Forwards expansion only to rows that implement ITreeEvent; other rows ignore it.
	 */
	public void treeExpanded(TreeExpansionEvent event)
	{
		TreePath faPath = event.getPath();
		Object faActionRow = faPath.getLastPathComponent();
		if (faActionRow instanceof ITreeEvent)
		{
			ITreeEvent faLabelRow = (ITreeEvent)faActionRow;
			faLabelRow.doTreeChange(true, faPath);
		}
	}

	public void treeCollapsed(TreeExpansionEvent event)
	{
		TreePath faPath = event.getPath();
		Object faActionRow = faPath.getLastPathComponent();
		if (faActionRow instanceof ITreeEvent)
		{
			ITreeEvent faLabelRow = (ITreeEvent)faActionRow;
			faLabelRow.doTreeChange(false, faPath);
		}
	}

	/**
	 * Only header and label rows supply a component; data rows and a null path give null.
	 */
	public Component getHeaderForPath(TreePath path)
	{
		if (path == null)
		{
			return(null);
		}

		//Get the last node in the path
		Object node = path.getLastPathComponent();

		if (node instanceof TreeRowAsHeader)
		{
			TreeRowAsHeader header = (TreeRowAsHeader)node;
			return(header.getComponent());
		}
		else if (node instanceof TreeRowAsLabel)
		{
			TreeRowAsLabel label = (TreeRowAsLabel)node;
			return(label.getComponent());
		}
		else
			return(null);
	}

	public void checkForNISCAFrameRequest(TreeNode node, MouseEvent e)
	{
		if (node instanceof VCSumLANTreeNode)
		{
			TreeRowAsData aNode = (TreeRowAsData)node;

			TreePath path = new TreePath(aNode.getPath());

			//Get the CluMan node - its CSID leads to the cluster node and its
			//node explorer, which displays the frame.
			CluManTreeNode cluNode = (CluManTreeNode)path.getPathComponent(1);
			SCASumTreeNode scaNode = (SCASumTreeNode)path.getPathComponent(2);

			long cluManCSID = cluNode.getCSID();
			int iPB = scaNode.getPB();

			VMSNode iClusterNode = (VMSNode)group.getNodeByCSID(cluManCSID);

			if (iClusterNode != null)
			{
				int iKey = iClusterNode.getContentKey();

				// Passing false only looks up an existing explorer; when none comes back, no frame
				// opens.
				NodeExplorer nodeExplorer = NodeExplorer.getExplorerForNode(iKey, false);
				if (nodeExplorer != null)
				{
					nodeExplorer.createVCLAN_Frame(iPB, scaNode.getNodeName(), e);
				}
			}
		}
	}

	public void checkForChannelFrameRequest(TreeNode node, String sSCANodeName, int chHint, 
											boolean bIsIPChannel, String title,  MouseEvent e)
	{
		if (node instanceof ChannelTreeNode)
		{
			TreeRowAsData aNode = (TreeRowAsData)node;

			TreePath path = new TreePath(aNode.getPath());

			//Get the CluMan node - its CSID leads to the cluster node and its
			//node explorer, which displays the frame.
			CluManTreeNode cluNode = (CluManTreeNode)path.getPathComponent(1);
			SCASumTreeNode scaNode = (SCASumTreeNode)path.getPathComponent(2);

			long cluManCSID = cluNode.getCSID();
			int iPB = scaNode.getPB();

			VMSNode iClusterNode = (VMSNode)group.getNodeByCSID(cluManCSID);

			if (iClusterNode != null)
			{
				int iKey = iClusterNode.getContentKey();

				NodeExplorer nodeExplorer = NodeExplorer.getExplorerForNode(iKey, false);
				if (nodeExplorer != null)
				{
					nodeExplorer.createChannel_Frame(title, iPB, chHint, bIsIPChannel, e);
				}
			}
		}
	}

	public void checkForAdapterFrameRequest(TreeNode node, String sSCANodeName, int chHint, 
											boolean bIsIPChannel, String title,  MouseEvent e)
	{
		if( node instanceof ChannelTreeNode )
        {
			TreeRowAsData aNode = (TreeRowAsData)node;

			TreePath path = new TreePath(aNode.getPath());

			//Get the CluMan node - its CSID leads to the cluster node and its
			//node explorer, which displays the frame.
			CluManTreeNode cluNode = (CluManTreeNode)path.getPathComponent(1);
			SCASumTreeNode scaNode = (SCASumTreeNode)path.getPathComponent(2);



			long cluManCSID = cluNode.getCSID();
			int iPB = scaNode.getPB();



			VMSNode iClusterNode = (VMSNode)group.getNodeByCSID(cluManCSID);



			if (iClusterNode != null)
			{
				int iKey = iClusterNode.getContentKey();



				NodeExplorer nodeExplorer = NodeExplorer.getExplorerForNode(iKey, false);
				if (nodeExplorer != null)
				{
							nodeExplorer.createAdapter_Frame(title, iPB, chHint, bIsIPChannel, e);
				}
			}
		}
       
	}

	public void doAdapterSummary(CluManTreeNode node, MouseEvent e)
	{
		// Find the explorer for this cluster member so it can create the
		// adapter summary frame.
		long cluManCSID = node.getCSID();

		VMSNode iClusterNode = (VMSNode)group.getNodeByCSID(cluManCSID);
		if (iClusterNode != null)
		{
			int iKey = iClusterNode.getContentKey();

			NodeExplorer nodeExplorer = NodeExplorer.getExplorerForNode(iKey, false);
			if (nodeExplorer != null)
			{
				//The title screen differs if we are showing cluster over IP
				String sTitle = DataParameters.get_SHOW_CLUSTER_OVER_IP_FLG() ?
					" LAN Device/IP Interface Summary" :
					" LAN Device Summary";

				nodeExplorer.createAdapterSummary_Frame(nodeExplorer.getNodeName() + sTitle, e);
			}
		}
	}

	public void notifyCluManError(int errorCode)
	{
		// Lock it so we can safely mess with the tree
		synchronized( rootNode )
		{
			if (aRootMessage != null)
				removeNodeFromParent(aRootMessage);

			// The code is shown in hex, for example 255 gives "ff". Any earlier status message is
			// replaced, so only one shows at index 0.
			String text = "?? Error collecting Cluster Summary data.  Error code = " +
				Integer.toHexString(errorCode);
			aRootMessage = new TreeRowAsLabel(text, Color.red);
			insertNodeInto(aRootMessage, rootNode, 0);
		}
	}

	// Handles the CluMan data (5004) and CluMan error (5006) change codes; others are ignored.
	public void handleContentChange(int mzChangeCode, Object[] mvReferences)
	{
		// Called off the event thread, so both cases hand the work to the EDT with invokeLater;
		// updateCluManTree asserts it runs there. For 5004, mvReferences[1] must be a Vector of
		// VMSCluManDataObj.
		switch (mzChangeCode)
		{ 
			case VMSDataHandler.VMSH_UPDATE:
				if (mvReferences[0] instanceof VMSCluManData)
				{
					Vector vCluManData = (Vector)mvReferences[1];
					SwingUtilities.invokeLater(new CluManUpdate(this, vCluManData));
				}
				break;

			case VMSDataHandler.VMSH_ERROR_VALUE:
				// For 5006, mvReferences[1] must be an Integer; any other type throws
				// ClassCastException here, before anything is queued.
				Integer errcode = (Integer)mvReferences[1];
				SwingUtilities.invokeLater(new CluManError(this, errcode));
				break;

			default:

		} 
	} 
}
