/*
 * Supplies the XFC variant of the cache summary tab, titled "XFC Cache Information". It fills all
 * four columns with ten label rows and ten value fields on each side. The base constructor calls
 * addLabelsLeft, addLabels, addValuesLeft and addValues in that order, so every field exists
 * before this constructor body runs. A helper renders a 16-byte array as spaced hex text.
 */
package com.evnolia.am.analyzer.gui.node.cache;

import com.evnolia.am.analyzer.gui.node.NodeFrame;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

public class VMSXFCCacheSummaryTab extends VMSCacheSummaryTab {    
    
    /* Right hand side labels and values */
	private SummaryTextField tAllocated; 
	private SummaryTextField tFree;
	private SummaryTextField tInUse;
	private SummaryTextField tReadHitRate;
	private SummaryTextField tReadIOCnt;
	private SummaryTextField tReadHitCnt;
	private SummaryTextField tReadBypassCache;	
	private SummaryTextField tFilesCacheOpen;
	private SummaryTextField tVolsFullXFCMode;
	private SummaryTextField tVolsNoCacheMode;
	
    /* Left hand side labels and values */
	private SummaryTextField tMaxSize;
	private SummaryTextField tMinSize;
	private SummaryTextField tPercentReadIO;
	private SummaryTextField tWriteHitRate;
	private SummaryTextField tWriteIOCnt;
	private SummaryTextField tWriteHitCnt;
	private SummaryTextField tWriteBypassCache;
	private SummaryTextField tFilesCacheClosed;
	private SummaryTextField tVolsVIOCCompMode;
	private SummaryTextField tVolsPermNoCacheMode;
	/**
	 * Each add method sets one of these as it runs. After construction they hold the right-hand
	 * label and value panels, because addLabels and addValues are called after their left-hand
	 * counterparts.
	 */
	private AM_JPanel myLabelPanel, myValuePanel;
			
	/**
	 * Constructor
	 * @param maNodeExplorer, the NodeExplorer
	 * @param maNodeFrame, the NodeFrame
	 */
    public VMSXFCCacheSummaryTab(final NodeExplorer maNodeExplorer,
                                final NodeFrame maNodeFrame) {
        super(maNodeExplorer, maNodeFrame, "XFC");
       
    } // ctor
	
    
	/**
	 * Each label here sits beside the field added at the same position in addValues, so the two
	 * lists must stay in the same order and length.
	 */
	protected void addLabels(AM_JPanel panel) {
		myLabelPanel = panel;

		panel.add(new SummaryTextField("Allocated:"));
		panel.add(new SummaryTextField("Free:"));
		panel.add(new SummaryTextField("In use:"));
		panel.add(new SummaryTextField("Read hit rate:"));
		panel.add(new SummaryTextField("Read I/O rate:"));
		panel.add(new SummaryTextField("Read hit count:"));
		panel.add(new SummaryTextField("Reads bypassing cache:"));
		panel.add(new SummaryTextField("Files cached open:"));
		panel.add(new SummaryTextField("Vols in Full XFC mode:"));
		panel.add(new SummaryTextField("Vols in No Caching mode:"));	
	}
	
	protected void addLabelsLeft(AM_JPanel panel) {
		myLabelPanel = panel;

		panel.add(new SummaryTextField("Maximum size:"));
		panel.add(new SummaryTextField("Minimum size:"));
		panel.add(new SummaryTextField("Percent Raed I/Ose:"));
		panel.add(new SummaryTextField("Write hit rate:"));
		panel.add(new SummaryTextField("Write I/O count:"));
		panel.add(new SummaryTextField("Write hit count:"));

		panel.add(new SummaryTextField("Writes bypassing cache:"));
		panel.add(new SummaryTextField("Files cached closed:"));
		panel.add(new SummaryTextField("Vols in VIOC Compatible mode:"));
		panel.add(new SummaryTextField("Vols in Perm No Caching mode:"));
	}
	
	protected void addValues(AM_JPanel panel)  {
		myValuePanel = panel;
		
		tAllocated = new SummaryTextField("1 ");
		tFree = new SummaryTextField("2 ");
		tInUse = new SummaryTextField("3 ");
		tReadHitRate = new SummaryTextField("4 ");
		tReadIOCnt = new SummaryTextField("5 ");
		tReadHitCnt = new SummaryTextField("6 ");
		tReadBypassCache = new SummaryTextField("7 ");
		tFilesCacheOpen = new SummaryTextField("8 ");
		tVolsFullXFCMode = new SummaryTextField("9 ");
		tVolsNoCacheMode = new SummaryTextField("0 ");

		panel.add(tAllocated);
		panel.add(tFree);
		panel.add(tInUse);
		panel.add(tReadHitRate);
		panel.add(tReadIOCnt);
		panel.add(tReadHitCnt);
		panel.add(tReadBypassCache);
		panel.add(tFilesCacheOpen);
		panel.add(tVolsFullXFCMode);
		panel.add(tVolsNoCacheMode);
	}	
			
	/**
	 * These fields line up by position with the rows added in addLabelsLeft.
	 */
	protected void addValuesLeft(AM_JPanel panel)  {
		myValuePanel = panel;
		
		tMaxSize = new SummaryTextField("11 ");
		tMinSize = new SummaryTextField("12 ");
		tPercentReadIO = new SummaryTextField("13 ");
		tWriteHitRate = new SummaryTextField("14 ");
		tWriteIOCnt = new SummaryTextField("15 ");
		tWriteHitCnt = new SummaryTextField("16 ");
		tWriteBypassCache = new SummaryTextField("17 ");
		tFilesCacheClosed = new SummaryTextField("18 ");
		tVolsVIOCCompMode = new SummaryTextField("19 ");
		tVolsPermNoCacheMode = new SummaryTextField("10 ");

		panel.add(tMaxSize);
		panel.add(tMinSize);
		panel.add(tPercentReadIO);
		panel.add(tWriteHitRate);
		panel.add(tWriteIOCnt);
		panel.add(tWriteHitCnt);
		panel.add(tWriteBypassCache);	
		panel.add(tFilesCacheClosed);
		panel.add(tVolsVIOCCompMode);
		panel.add(tVolsPermNoCacheMode);		
	}				 
	
    protected void updateResources() {
        // Delegates to VMSCacheSummaryTab. That class's periodicUpdate reaches this method on the
        // Swing event thread, and only while zTabIsUsable is true.
        super.updateResources();
    } // updateResources

    /**
     * Requires an array of at least 16 bytes. Only indices 0 to 15 are read, and anything beyond
     * index 15 is ignored.
     */
    protected String convert16toHexString(byte[] bignum) {
        int zerocount=0;
        String temp = new String();

        // Bytes are read from index 15 down to 0, so the last byte is printed first. Masking with
        // 0xff makes each byte 0 to 255, so toHexString gives one or two lowercase digits, and
        // single digits get a leading zero. For example, byte 15 = 0x01, byte 0 = (byte)0xAB and
        // the rest zero give "01 00 ... 00 ab ", ending with a space.
        for(int i = 15; i >= 0; i--) {
            // zerocount counts the non-zero bytes and stays 0 only when all 16 are zero.
            if(bignum[i]!=0) zerocount++;
            // treat bytes as unsigned so values >= 0x80 render correctly
            if((bignum[i] & 0xff) > 0x0f)
                temp+=Integer.toHexString(bignum[i] & 0xff).substring(0,2) + " ";
            else
                temp+="0" + Integer.toHexString(bignum[i] & 0xff).substring(0,1) + " ";
        }

        // An all-zero array yields null instead of the hex text.
        if(zerocount==0) return null;
        return temp;
        
    } // convert16toHexString
    
	

}
