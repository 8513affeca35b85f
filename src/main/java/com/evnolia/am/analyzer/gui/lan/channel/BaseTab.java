/*
 * Abstract base for the channel window's tabs. The constructor builds a titled outline group, lets
 * the subclass fill rowBox through addFields, and centers the group in a BorderLayout panel.
 * activateTab hands the current and saved data objects to periodicUpdate. The other lifecycle
 * hooks do nothing unless a subclass overrides them.
 */
package com.evnolia.am.analyzer.gui.lan.channel;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.IIsWasSave;
import com.evnolia.am.data.vms.clu.hw.ChannelDetailsLANDataObj;
import com.evnolia.am.data.vms.clu.hw.ChannelDetailsLANSaveDataObj;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.BorderLayout;
import java.awt.Insets;

abstract class BaseTab extends AM_JPanel implements IChannelTab, AnalyzerConstants, IDataConstants {	

	// Groupbox with aligned labels, values, and description strings
    protected AM_JPanel rowBox;

	static final String HTMLtip = "<html><body bgcolor=#ccffcc><table border=0 bgcolor=#ccffcc text=#000000>";

    // Add stuff to rowBox; the constructor then adds rowBox to the center of this tab
    protected abstract void addFields(boolean bIsIPChannel);
    
    public BaseTab( String sTabTitle, boolean mzIsIPChannel) {
    	super();

        setLayout(new BorderLayout());
        
        AM_JPanel groupBox = PartInTab.makeOutlineGroup(sTabTitle, new Insets(0, 10, 6, 10));

        // rowBox must exist before addFields runs, because subclasses add to it. addFields runs
        // inside this constructor, before a subclass's own field initializers, so any field it
        // sets must be declared without an initializer.
        rowBox = PartInTab.makeRowBox(new Insets(5,5,5,5));
        addFields(mzIsIPChannel);
        groupBox.add(rowBox);

        PartInTab.addToCenterWithoutDistortion(this, groupBox, new Insets(5,5,10,5));
        
    }

	public void initialService() {
    } 
    public void activateTab(IIsWasSave aChannelDetails) {
        if (null != aChannelDetails) {
        	// getIs and getSave are cast without a check, so a details object holding other types
        	// throws ClassCastException here.
        	ChannelDetailsLANDataObj isDataObj = (ChannelDetailsLANDataObj)aChannelDetails.getIs();
        	ChannelDetailsLANSaveDataObj saveDataObj = (ChannelDetailsLANSaveDataObj)aChannelDetails.getSave();
        	periodicUpdate(isDataObj, saveDataObj);
        } // if data
    } // activateTab(aChannelDetails)
    public void deactivateTab() {
    }
    public void finalCleanUp() {
    }
    public void periodicUpdate( ChannelDetailsLANDataObj isDataObj, ChannelDetailsLANSaveDataObj saveDataObj) {
    }

} // class BaseTab
