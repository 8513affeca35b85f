/*
 * Supplies the VIOC variant of the cache summary tab, titled "VIOC Cache Information", with ten
 * labels and ten value fields. Only addLabels and addValues are overridden, so the content fills
 * the right-hand pair of columns. The left pair stays empty because VMSCacheSummaryTab's left-hand
 * hooks add nothing. updateResources is reached from the inherited initialService and
 * periodicUpdate, and only while the tab is usable.
 */
package com.evnolia.am.analyzer.gui.node.cache;

import com.evnolia.am.analyzer.gui.node.NodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.vms.other.VMSSummaryData;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

public class VMSVIOCCacheSummaryTab extends VMSCacheSummaryTab {
    
	/* VIOC Summary JTextFields */		
	protected SummaryTextField tTotalSize;
	protected SummaryTextField tFreePages;
	protected SummaryTextField tPagesInUse;
	protected SummaryTextField tMaxSize;
	protected SummaryTextField tFilesRetained;
	protected SummaryTextField tReadIOCnt;
	protected SummaryTextField tReadHitCnt;
	protected SummaryTextField tReadHitRate;
	protected SummaryTextField tWriteIOCnt;
	protected SummaryTextField tIOBypassCache;

    public VMSVIOCCacheSummaryTab(NodeExplorer maNodeExplorer, NodeFrame maNodeFrame) {
        super(maNodeExplorer, maNodeFrame, "VIOC");
    } // ctor
	
    
	protected void addLabels(AM_JPanel panel) {
		panel.add(new SummaryTextField("Total Size:"));
		panel.add(new SummaryTextField("Free Pages:"));
		panel.add(new SummaryTextField("PagesInUse:"));
		panel.add(new SummaryTextField("Maximum Size:"));
		panel.add(new SummaryTextField("Files Retained:"));
		panel.add(new SummaryTextField("Read IO Count:"));
		panel.add(new SummaryTextField("Read Hit Count:"));
		panel.add(new SummaryTextField("Read Hit Rate:"));
		panel.add(new SummaryTextField("Write IO Count:"));
		panel.add(new SummaryTextField("IO Bypassing Cache:"));	
	}
	
	
	protected void addValues(AM_JPanel panel) {
		// The fields are created here, during the base constructor, and survive because they are
		// declared without initializers. Each label from addLabels sits beside the field added at
		// the same position, so both lists must keep the same order and length.
		tTotalSize = new SummaryTextField("/1");
		tFreePages = new SummaryTextField("/2");
		tPagesInUse = new SummaryTextField("/3");
		tMaxSize = new SummaryTextField("/4");
		tFilesRetained = new SummaryTextField("/5");
		tReadIOCnt =new SummaryTextField("/6");
		tReadHitCnt = new SummaryTextField("/7");
		tReadHitRate = new SummaryTextField("/8");
		tWriteIOCnt = new SummaryTextField("/9");
		tIOBypassCache = new SummaryTextField("/0");

		panel.add(tTotalSize);
		panel.add(tFreePages);
		panel.add(tPagesInUse);
		panel.add(tMaxSize);
		panel.add(tFilesRetained);
		panel.add(tReadIOCnt);
		panel.add(tReadHitCnt);
		panel.add(tReadHitRate);
		panel.add(tWriteIOCnt);
		panel.add(tIOBypassCache);				
	}	

    protected void updateResources() {
        // get some basic information from the node summary data
        VMSSummaryData faSummaryData = aRawNodeObject.getNodeSummary().is;
        long fzRawUptime;
        if (null != faSummaryData) {
            fzRawUptime = faSummaryData.lUptime;
        } else {
            fzRawUptime = aConfigData.iUptime;
        }
    } // updateResources

}
