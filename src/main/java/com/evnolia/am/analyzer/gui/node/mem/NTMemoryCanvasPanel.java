/*
 * Builds one row of the memory view: a column of row labels, the bar canvas, a column of current
 * values and a column of peak values, all fed from one NTMemoryData object and the total physical
 * memory from NTConfig. getAndCalculateValues reads the raw byte counts and turns them into
 * percentages of total physical memory for the canvas, and into megabyte figures plus a unit
 * string for the text columns. The constructor runs that calculation before creating the children,
 * so they start with real numbers; updatePanel repeats it and pushes the results down through
 * updateCascade. The label column, canvas rows and value columns share one row order, with blank
 * rows kept in step.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.data.nt.NTConfig;
import com.evnolia.am.data.nt.mem.NTMemoryData;
import com.evnolia.am.data.nt.sys.NTSystemData;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.util.FormatDecimal;

import java.awt.Insets;

/**
 * This class gets the current bytes used, current peak of the memory
 * and the current memory limit and passes the values to the memory
 * canvas.  Also makes the current and peak panels.
 */

class NTMemoryCanvasPanel extends AM_JPanel implements AnalyzerConstants {
	private NTSystemData		systemData;
	private NTConfig			configData;
	private NTMemoryData		memoryData;
	private	NTMemoryCanvas		canvas			= null;
	private	NTMemoryCurPanel	curPanel		= null;
	private	NTMemoryPeakPanel	peakPanel		= null;
	private long				lBytes;				// Total physical memory in bytes
	private	int					iPageSize;			// Page size in Bytes       
	//Current Data
	private long				lAvailableBytes;
	private	long				lCacheBytes;		// System Cache Bytes in Use
	private	int					iPoolPagedBytes;	// Pool Paged Bytes in Use
	private	int					iPoolNonPagedBytes;	// Pool Nonpaged Bytes in Use
	private	long				lCommitLimit;
	private	long				lCommittedBytes;
	//Already a percentage
	private	double				dPercentCommittedBytes;
	//Peak Data
	private	long				lAvailableBytesLowPeak;
	private	long				lCacheBytesHighPeak;
	private	int					iPoolPagedBytesHighPeak;
	private	int					iPoolNonPagedBytesHighPeak;
	private	long				lCommittedBytesHighPeak;
	//Percentized Values for Canvas
	private	double				dAvailableBytesPercent;
	private	double				dCacheBytesPercent;
	private	double				dPoolPagedBytesPercent;
	private	double				dPoolNonPagedBytesPercent;
	private	double				dCommittedBytesPercent;
	//MBized values from the long
	private	double dAvailableBytes				= 0;
	private	double dCacheBytes					= 0;
	private	double dPoolPagedBytes				= 0;
	private	double dPoolNonPagedBytes			= 0;
	private	double dCommittedBytes				= 0;
	private double dCommitLimit					= 0;
	private	double dAvailableBytesLowPeak		= 0;
	private	double dCacheBytesHighPeak			= 0;
	private	double dPoolPagedBytesHighPeak		= 0;
	private	double dPoolNonPagedBytesHighPeak	= 0;
	private	double dCommittedBytesHighPeak		= 0;
	private String totalMemoryStr;
	private String sUnit;
	
	/**
	 * Returns null when total physical memory is under one megabyte, because the constructor then
	 * sets no text.
	 */
	String getTotalMemoryStr() { return totalMemoryStr; }


public
	NTMemoryCanvasPanel(NTConfig configData, NTSystemData systemData, NTMemoryData memoryData) {
		this.systemData = systemData;
		this.configData = configData;
		this.memoryData = memoryData;
		// Must be set before getAndCalculateValues, which divides by it for every percentage.
		lBytes = configData.getTotalPhysicalMemory();
		getAndCalculateValues();
		//make strings for total memory size
		FormatDecimal fmtDec = new FormatDecimal();
		long oneGigabyte = 1024L * 1024L * 1024L;
		long oneMegabyte = 1024L * 1024L;
		// Example: 1,610,612,736 bytes is at least 1024^3, so dGiga is 1.5 and the text uses
		// Gigabytes; 536,870,912 bytes falls to the next branch as 512 Megabytes.
		if (lBytes >= oneGigabyte) {
			double dGiga = ((double) lBytes) / oneGigabyte;
			// trim drops any leading or trailing spaces from the formatted number before it is
			// wrapped in parentheses.
			String rawTotal = fmtDec.format(dGiga, 3, 2);
			totalMemoryStr = "(" + rawTotal.trim() + " Gigabytes)";
		} else if (lBytes >= (1024L * 1024L)) {
			double dMega = ((double) lBytes) / oneMegabyte;
			String rawTotal = fmtDec.format(dMega, 3, 2);
			totalMemoryStr = "(" + rawTotal.trim() + " Megabytes)";
		}
		//make labels panel for left side of canvas panel
		AM_JPanel rowBox = PartInTab.makeRowBox(new Insets(5, 5, 5, 5));
		// The label order must match the canvas bar rows and the value rows in NTMemoryCurPanel:
		// the first blank faces the Current heading, the second the gap row before Committed
		// Bytes, the third the gap before Commit Limit.
		AM_JPanel labelsPanel = PartInTab.makeColumnBox(new Insets(0, 0, 0, 20));
		labelsPanel.add(ItemInBox.makeBigLabel(" "));
		labelsPanel.add(ItemInBox.makeBigLabel("Available"));
		labelsPanel.add(ItemInBox.makeBigLabel("Cache"));
		labelsPanel.add(ItemInBox.makeBigLabel("Paged Pool"));
		labelsPanel.add(ItemInBox.makeBigLabel("Nonpaged Pool"));
		labelsPanel.add(ItemInBox.makeBigLabel(" "));
		labelsPanel.add(ItemInBox.makeBigLabel("Committed Bytes"));
		labelsPanel.add(ItemInBox.makeBigLabel(" "));
		labelsPanel.add(ItemInBox.makeBigLabel("Commit Limit"));
		//create canvas panel and pass values to the canvas
		canvas = new NTMemoryCanvas(dAvailableBytesPercent,
		                            dCacheBytesPercent,
		                            dPoolPagedBytesPercent,
		                            dPoolNonPagedBytesPercent,
		                            dCommittedBytesPercent);
		//send formated values to two panels created for the right side of the
		//canvas.  (current and peak)
		curPanel = new NTMemoryCurPanel( dAvailableBytes,
		                                 dCacheBytes,
		                                 dPoolPagedBytes,
		                                 dPoolNonPagedBytes,
		                                 dCommittedBytes,
		                                 dCommitLimit,
		                                 sUnit);
		
		peakPanel = new NTMemoryPeakPanel( dAvailableBytesLowPeak,
		                                   dCacheBytesHighPeak,
		                                   dPoolPagedBytesHighPeak,
		                                   dPoolNonPagedBytesHighPeak,
		                                   dCommittedBytesHighPeak,
		                                   sUnit);
		
		rowBox.add(labelsPanel);
		// An alignment of 0.0 asks layouts that honour Y alignment to place the canvas at the top
		// of its row.
		canvas.setAlignmentY(0.0f);
		rowBox.add(canvas);
		rowBox.add(curPanel);
		rowBox.add(peakPanel);
		add(rowBox);
	}


public void
	getAndCalculateValues() {
		//Get the values from the memory data and calculate the ones
		//that need it.
		lAvailableBytes           =  memoryData.getAvailableBytes();
		lCacheBytes               =  memoryData.getCacheBytes();
		iPoolPagedBytes           =  memoryData.getPoolPagedBytes();
		iPoolNonPagedBytes        =  memoryData.getPoolNonPagedBytes();
		lCommitLimit              =  memoryData.getCommitLimit();
		lCommittedBytes           =  memoryData.getCommittedBytes();
		dPercentCommittedBytes    =  memoryData.getPctCommittedBytesInUse();
		lAvailableBytesLowPeak    =  memoryData.getPeakAvailableBytes();
		lCacheBytesHighPeak       =  memoryData.getPeakCacheBytes();
		iPoolPagedBytesHighPeak   =  memoryData.getPeakPoolPagedBytes();
		iPoolNonPagedBytesHighPeak=  memoryData.getPeakPoolNonPagedBytes();
		lCommittedBytesHighPeak   =  memoryData.getPeakCommittedBytes();

		// Example: with 2,147,483,648 total bytes and 536,870,912 available, the result is 25.0.
		dAvailableBytesPercent   = ((double) lAvailableBytes)    / (lBytes) * 100.0;
		dCacheBytesPercent       = ((double) lCacheBytes)        / (lBytes) * 100.0;
		dPoolPagedBytesPercent   = ((double) iPoolPagedBytes)    / (lBytes) * 100.0;
		dPoolNonPagedBytesPercent= ((double) iPoolNonPagedBytes) / (lBytes) * 100.0;
		dCommittedBytesPercent   = dPercentCommittedBytes;
		
		//Convert to megabytes
		if (lBytes >= (1024L * 1024L * 1024L)) {
			sUnit                    = new String(" MB");
			dAvailableBytes          = (((double) lAvailableBytes)    / (1024.0 * 1024.0)) + 0.005;
			dCacheBytes              = (((double) lCacheBytes)        / (1024.0 * 1024.0)) + 0.005;
			dPoolPagedBytes          = (((double) iPoolPagedBytes)    / (1024.0 * 1024.0)) + 0.005;
			dPoolNonPagedBytes       = (((double) iPoolNonPagedBytes) / (1024.0 * 1024.0)) + 0.005;
			dCommittedBytes          = (((double) lCommittedBytes)    / (1024.0 * 1024.0)) + 0.005;
			dCommitLimit             = (((double) lCommitLimit)       / (1024.0 * 1024.0)) + 0.005;
			dAvailableBytesLowPeak   = (((double) lAvailableBytesLowPeak)/ (1024.0 * 1024.0));
			dCacheBytesHighPeak      = (((double) lCacheBytesHighPeak)/ (1024.0 * 1024.0));
			dPoolPagedBytesHighPeak  = (((double) iPoolPagedBytesHighPeak)/ (1024.0 * 1024.0));
			dPoolNonPagedBytesHighPeak= (((double) iPoolNonPagedBytesHighPeak)/ (1024.0 * 1024.0));
			dCommittedBytesHighPeak  = (((double) lCommittedBytesHighPeak)   / (1024.0 * 1024.0));
		} else if (lBytes >= (1024L * 1024L)) {
			sUnit                    = new String(" MB");
			dAvailableBytes          = (((double) lAvailableBytes)    / (1024.0 * 1024.0)) + 0.005;
			dCacheBytes              = (((double) lCacheBytes)        / (1024.0 * 1024.0)) + 0.005;
			dPoolPagedBytes          = (((double) iPoolPagedBytes)    / (1024.0 * 1024.0)) + 0.005;
			dPoolNonPagedBytes       = (((double) iPoolNonPagedBytes) / (1024.0 * 1024.0)) + 0.005;
			dCommittedBytes          = (((double) lCommittedBytes)    / (1024.0 * 1024.0)) + 0.005;
			dCommitLimit             = (((double) lCommitLimit)       / (1024.0 * 1024.0)) + 0.005;
			dAvailableBytesLowPeak   = (((double) lAvailableBytesLowPeak)/ (1024.0 * 1024.0));
			dCacheBytesHighPeak      = (((double) lCacheBytesHighPeak)/ (1024.0 * 1024.0));
			dPoolPagedBytesHighPeak  = (((double) iPoolPagedBytesHighPeak)/ (1024.0 * 1024.0));
			dPoolNonPagedBytesHighPeak= (((double) iPoolNonPagedBytesHighPeak)/ (1024.0 * 1024.0));
			dCommittedBytesHighPeak  = (((double) lCommittedBytesHighPeak)   / (1024.0 * 1024.0));
		}
	}


/**
 * Pushes one set of computed figures to the three children. The canvas gets percentages and is
 * repainted, because NTMemoryCanvas.update only stores them, and the two text columns reformat
 * their fields. The parameter order differs from the child methods: dCommitLimit comes after the
 * peaks here but before sUnit in curUpdate, so any change to a signature means checking every
 * call.
 */
public void
	updateCascade(double dAvailableBytesPercent,
	              double dCacheBytesPercent,
	              double dPoolPagedBytesPercent,
	              double dPoolNonPagedBytesPercent,
	              double dCommittedBytesPercent,
	              double dAvailableBytes,
	              double dCacheBytes,
	              double dPoolPagedBytes,
	              double dPoolNonPagedBytes,
	              double dCommittedBytes,
	              double dAvailableBytesLowPeak,
	              double dCacheBytesHighPeak,
	              double dPoolPagedBytesHighPeak,
	              double dPoolNonPagedBytesHighPeak,
	              double dCommittedBytesHighPeak,
	              double dCommitLimit,
	              String sUnit) {
		canvas.update(dAvailableBytesPercent,
		              dCacheBytesPercent,
		              dPoolPagedBytesPercent,
		              dPoolNonPagedBytesPercent,
		              dCommittedBytesPercent);
		canvas.repaint();
		curPanel.curUpdate(dAvailableBytes,
		                   dCacheBytes,
		                   dPoolPagedBytes,
		                   dPoolNonPagedBytes,
		                   dCommittedBytes,
		                   dCommitLimit,
		                   sUnit);
		peakPanel.peakUpdate(dAvailableBytesLowPeak,
		                     dCacheBytesHighPeak,
		                     dPoolPagedBytesHighPeak,
		                     dPoolNonPagedBytesHighPeak,
		                     dCommittedBytesHighPeak,
		                     sUnit);
	}


/**
 * Refreshes the display from the same NTMemoryData object held since construction, so new figures
 * appear only if that object now returns them. The fields must be recalculated first, because
 * updateCascade is handed this object's fields.
 */
public void
	updatePanel() {
		//Get values from the memory data and
		//stuff them into local variables
		getAndCalculateValues();
		//Dispatch the values to the three panels
		updateCascade(              dAvailableBytesPercent,               dCacheBytesPercent,         dPoolPagedBytesPercent,     dPoolNonPagedBytesPercent,     dCommittedBytesPercent,     dAvailableBytes,                  dCacheBytes,                     dPoolPagedBytes,                       dPoolNonPagedBytes,                       dCommittedBytes,                   dAvailableBytesLowPeak,               dCacheBytesHighPeak,                     dPoolPagedBytesHighPeak,                           dPoolNonPagedBytesHighPeak,                           dCommittedBytesHighPeak,                       dCommitLimit,              sUnit);
		
		repaint();
	}
}
