package com.evnolia.am.analyzer.gui.lan.adapter;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.IIsWasSave;
import com.evnolia.am.data.vms.clu.hw.AdapterDetailsDataObj;
import com.evnolia.am.data.vms.clu.hw.AdapterDetailsSaveDataObj;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.BorderLayout;
import java.awt.Insets;

/**
 * Common layout for adapter tabs: an outlined group box holding a row box that subclasses fill in
 * addFields. The IAdapterTab methods default to no-ops, except activateTab.
 */
abstract class BaseTab extends AM_JPanel
implements IAdapterTab, AnalyzerConstants, IDataConstants {

	// For main box to make tabs look consistent
	protected AM_JPanel rowBox;
	/**
	 * Tooltip prefix. Swing renders text starting with <html> as HTML, giving a light green
	 * 140-pixel box; the tooltip text is appended after it.
	 */
	static final String HTMLtip = "<html><body bgcolor=#ccffcc><table width=140 border=0 bgcolor=#ccffcc text=#000000>";

	/**
	 * The specific members to this tab are added here...
	 */
	protected abstract void addFields(boolean isIPChannel);
	/**
	 * Create a panel with item values for the class object
	 * @param title - name used in outline group box
	 */
	public BaseTab (String title, boolean isIPChannel) {
		this.setLayout (new BorderLayout () );

		// Create a group box to hold all of our data
		AM_JPanel groupBox = PartInTab.makeOutlineGroup(title, new Insets(0,10,6,10) );

		// Now, create a ItemsInBox to show the data
		this.rowBox = PartInTab.makeRowBox(new Insets(5,5,5,5));
		// Called from the constructor, before subclass field initializers run, so addFields must
		// not rely on them. rowBox must already exist.
		this.addFields(isIPChannel);
		groupBox.add(this.rowBox);
		// Put the groupBox into this panel
		PartInTab.addToCenterWithoutDistortion(this,groupBox, new Insets(5, 5, 10, 5));
	}
	public void initialService() { // default behavior for base class
		// Default is doing nothing
	}
	public void activateTab(IIsWasSave aAdapterDetails) { // default behavior for base class
		// A null value means no data yet; the tab stays blank until the next periodicUpdate.
		if (null != aAdapterDetails) { // reuse what we have, no wait
			AdapterDetailsDataObj isDataObj = (AdapterDetailsDataObj)aAdapterDetails.getIs();
			AdapterDetailsSaveDataObj saveDataObj = (AdapterDetailsSaveDataObj)aAdapterDetails.getSave();
			periodicUpdate(isDataObj, saveDataObj);
		}
	}
	public void deactivateTab() { // default behavior for base class, allows subclass code not to bother
		// Default is doing nothing
	}
	public void finalCleanUp() { // default behavior for base class, allows subclass code not to bother
		// Default is doing nothing
	}
	public void periodicUpdate(AdapterDetailsDataObj obj, AdapterDetailsSaveDataObj saveDataObj ) { // default behavior for base class
		// Default is doing nothing
	}
} // end of class BaseTab
