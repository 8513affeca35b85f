/*
 * Shows a tree branch row for the LAN (or LAN/IP) virtual circuit summary, and starts or stops
 * data collection as the branch expands and collapses. Expanding sets the collection flag and
 * attaches this row as a listener through VMSCluTabUtil; collapsing or dismissing the row detaches
 * it. Data-handler callbacks arrive in handleContentChange, and the inner Runnables pass update
 * and error events onto the Swing event thread. The first update replaces the children with a
 * header row and one data row, and that data row then gets every later update; an error removes
 * both and shows one red error row instead.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.vms.VMSBaseMOData;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.old_data.vms.clu.hw.VCSumLANData;

import java.awt.Color;
import java.awt.Font;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

class VCSumLANBranchTitle
		extends TreeRowAsLabel
		implements ContentListener, IProgramController,  IDisplayForTreeRow, ITreeEvent
{
	private static final Font treeFont = AnalyzerFonts.kaTreeLabelFont;

	/**
	 * Built by the first constructor that finds it null and then shared by every instance; it
	 * holds only the opening HTML and table tags, and each row appends the tip text itself.
	 */
	private static String sHTMLtip;
	private static final String sTip = "Right-click data line for options & fixes, or<p>" +
	                                   "Double-click data line for details window.";
	private static final String sOpenPrefix = "Open for Virtual Circuit Summary, then<p>";

	/**
	 * Chosen once, when the class loads, so a later change to the cluster-over-IP flag does not
	 * retitle any row.
	 */
	private static String kaBranchTitle =
	        DataParameters.get_SHOW_CLUSTER_OVER_IP_FLG()?
		       "LAN/IP Virtual Circuit Summary":
		       "LAN Virtual Circuit Summary";

	private static AM_ImageIcon kaBranchIcon = VMSCluTabUtil.getImageByIndex(AnalyzerConstants.BBALL);

	/**
	 * Gates suspendProgram and resumeProgram: both return at once until an expansion sets this
	 * flag.
	 */
	private boolean  bDataCollectionInitiated = false;
	private boolean  bPrgStarted = false;

	private ContentProxy  aProxy = null;

	private VCSumLANTreeNode vcNode = null;

	public VCSumLANBranchTitle(VMSClusterTreeModel maModel)
	{
		super(maModel, kaBranchTitle, Color.black, kaBranchIcon);

		if ( null == sHTMLtip )
		{
			// Masking with 0xFFFFFF drops the alpha byte so only the RGB digits remain; dark gray
			// (64,64,64) gives "404040".
			String  bgcolor = Integer.toHexString(Color.darkGray.getRGB() & 0xFFFFFF);
			String  fgcolor = Integer.toHexString(Color.white.getRGB() & 0xFFFFFF);

			sHTMLtip = "<html><body bgcolor=#" +bgcolor + "><table border=0 " +
					       "bgcolor=#"+ bgcolor+" text=#"+fgcolor+">";
		}

		label.setToolTipText( sHTMLtip+sOpenPrefix+sTip);

		zRowIsViable = true;
	}

	//
	//   Method for adjusting the TreeRow's text/image
	//   during update. Default is to change JLabel's
	//   text string.
	//
	public void  setText(String text)
	{
		label.setText( text);
	}

	public void doTreeChange(boolean mzIsExpanding, TreePath maPath)
	{
		// The flag is set before resuming because resumeProgram returns early while it is false;
		// on collapse it is cleared only after suspending, for the same reason.
		if (mzIsExpanding) {
			bDataCollectionInitiated = true;
			resumeProgram();
		} else {
			suspendProgram();
			bDataCollectionInitiated = false;
		}
	}

	//
	//   Methods suspend/resume data collection
	//   when the expanded state changes.
	//
	public void suspendProgram()
	{
		if (!bDataCollectionInitiated) return;
		// A failure to detach the listener is only printed, and only with the debug flag, so child
		// collection is still suspended.
		try {
			int iPB = getPathBlockForPortRow();
			VMSCluTabUtil.removeVCSumLANListener(this, iPB,  getNodeProxyForCluManRow());
		}
		catch (Exception e) {
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				System.out.println("VCSumLANBranchTitle.suspendProgram - " + e);
		}

		suspendChildDataCollection();
	}

	public void resumeProgram()
	{
		if (!bDataCollectionInitiated) return;
		// A failure to attach is only printed, with the debug flag, and child collection resumes
		// anyway.
		try {
			int iPB = getPathBlockForPortRow();
			VMSCluTabUtil.attachVCSumLANListener(this, iPB, getNodeProxyForCluManRow());
 		}
		catch (Exception e) {
			if (LibParameters.get_EXCEPTION_DEBUG_FLG())
				System.out.println("VCSumLANBranchTitle.resumeProgram - " +e);
		}

		resumeChildDataCollection();
	 }

	//
	//    Builds the header and data rows on first update,
	//    then passes the new data to the data row.
	//
	public void updateVCSumLANnode(Object[] objects)
	{
		// A null vcNode means no data row exists, either on the first update or after an error
		// cleared it; any old children, such as an error row, are replaced, and
		// nodeStructureChanged makes the JTree redraw the new rows.
		if (vcNode == null) {
			removeAllChildren();
			vcNode = new VCSumLANTreeNode(model);
			add(new VCSumLANHeader(model));
			add(vcNode);
			model.nodeStructureChanged(this);
		}
		vcNode.updateVCSumLANnode(objects);
	}
	//
	//    Replaces the children with an error row.
	//
	public void notifyVCSumLANError(Object obj, int errorCode)
	{
		// Objects of any other type are ignored and the tree stays as it is. Clearing vcNode makes
		// the next update rebuild the header and data rows; error code 44 is shown as "0x2c".
		if (obj instanceof VCSumLANData) {
			vcNode = null;
			removeAllChildren();
			if (obj instanceof VMSBaseMOData)
				add(new TreeRowAsLabel
					( "?? Error retrieving VCSumLAN data, error code = 0x"+
					  Integer.toHexString(errorCode) +
					  " (" + ((VMSBaseMOData)obj).translatePeStatus(errorCode) + ")",
					  Color.red));
			else
				add(new TreeRowAsLabel
					( "?? Error retrieving VCSumLAN data, error code = 0x"+
					  Integer.toHexString(errorCode), Color.red));
			model.nodeStructureChanged(this);
		}
	}

	//
	//    The ContentListener methods.
	//
	public void  handleContentChange( int mzChangeCode, Object[] mvReferences)
	{
		Integer  errcode ;

		switch (mzChangeCode)
		{
			// On acceptance element 0 holds the proxy; on rejection element 3 is passed to
			// showRetrievalError, on the calling thread.
			case VMSDataHandler.VMSH_PREPARE_ACCEPTED:
				aProxy = (ContentProxy)mvReferences[0];
				break;

			case VMSDataHandler.VMSH_PREPARE_REJECTED:
				aProxy = null;
				showRetrievalError(mvReferences[3]);
				break;

			// Updates and errors are queued to the Swing thread; for errors element 0 is the data
			// object and element 1 an Integer code. Other change codes are ignored.
			case VMSDataHandler.VMSH_UPDATE:
				SwingUtilities.invokeLater(new VCSumLANUpdate(this, mvReferences));
				break;

			case VMSDataHandler.VMSH_ERROR_VALUE:
				errcode = (Integer)mvReferences[1];
				SwingUtilities.invokeLater(new VCSumLANError(this, mvReferences[0], errcode.intValue()));
			break;

		}
	}

	public void  dismissThisRow()
	{

		super.dismissThisRow();

		// The superclass dismissal runs first; the listener is detached only if collection was
		// started.
		if (bDataCollectionInitiated) suspendProgram();
	}

	//
	//   Class for forcing data update via Swing
	//   event queue, so that the JTree is updated
	//   on the Swing thread.
	//
	class  VCSumLANUpdate implements Runnable
	{
		VCSumLANBranchTitle    treeNode;
		Object[]  obj;

		public VCSumLANUpdate(VCSumLANBranchTitle treeNode,Object[] obj)
		{
			this.treeNode = treeNode;
			this.obj = obj;
		}
		public void run()
		{
			treeNode.updateVCSumLANnode(obj);
		}
	}
	class VCSumLANError implements Runnable
	{
		VCSumLANBranchTitle treeNode;
		Object obj;
		int errorCode;
		public VCSumLANError(VCSumLANBranchTitle treeNode, Object obj, int errorCode)
		{
			this.treeNode = treeNode;
			this.obj = obj;
			this.errorCode = errorCode;
		}
		public void run()
		{
			treeNode.notifyVCSumLANError(obj, errorCode);
		}

	}

}
