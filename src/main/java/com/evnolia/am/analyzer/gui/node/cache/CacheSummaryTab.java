/*
 * Lays out a titled box with four columns for a node's cache summary: labels and values, then
 * labels and values again. Subclasses supply the content. The constructor builds the panels and
 * calls the four abstract add methods itself. activateTab refreshes the tab through
 * periodicUpdate, which subclasses must override. The menu hook empties and disables both menus.
 */
package com.evnolia.am.analyzer.gui.node.cache;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.gui.ItemInBox;
import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.analyzer.gui.node.INodeTab;
import com.evnolia.am.analyzer.gui.node.NodeFrame;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.BorderLayout;
import java.awt.Insets;

/*
 * Abstract class to create VIOC and XFC Cache summary tabs.
 *
 */
abstract class CacheSummaryTab extends AM_JPanel implements AnalyzerConstants,
         INodeTab {
    
    protected NodeFrame nodeFrame;
	private AM_JPanel groupPanel;
    private AM_JPanel leftLabelsPanel, leftValuesPanel;
    private AM_JPanel rightLabelsPanel, rightValuesPanel;
    
    /**
     * Constructor creates panels for labels and values.
     */
    public CacheSummaryTab(NodeFrame theNodeFrame, String cacheType) {
        nodeFrame = theNodeFrame;
		
		setLayout(new BorderLayout());
       
		// The box title is cacheType followed by " Cache Information", so "XFC" gives "XFC Cache
		// Information".
		groupPanel = PartInTab.makeOutlineGroup(cacheType + " Cache Information",
         new Insets(5,5,5,5));

    	AM_JPanel faRowBox = PartInTab.makeRowBox();
		
		// add details for 1st group of labels and values
    	leftLabelsPanel = PartInTab.makeColumnBox(new Insets(0,0,0,5));
    	// The abstract hooks run inside this constructor, before any subclass field initializers.
    	// A subclass field declared with an initializer would be reset after this returns, so
    	// subclasses store their fields here without one.
    	addLabelsLeft(leftLabelsPanel);
        
		rightLabelsPanel = PartInTab.makeColumnBox(new Insets(0,0,0,5));
        addLabels(rightLabelsPanel);
    
		leftValuesPanel = PartInTab.makeColumnBox(new Insets(0,5,0,0));
        // Both value columns get the same minimum width, computed from the ten-character sample
        // text, before any fields are added to them.
        ItemInBox.setMinimumValueWidth(leftValuesPanel, "1234567890", 0.0F);
        addValuesLeft(leftValuesPanel);
             
		rightValuesPanel = PartInTab.makeColumnBox(new Insets(0,5,0,0));
        ItemInBox.setMinimumValueWidth(rightValuesPanel, "1234567890", 0.0F);
        addValues(rightValuesPanel);


    	// The add order fixes the columns from left to right: left labels, left values, right
    	// labels, right values. So addLabelsLeft pairs with addValuesLeft, and addLabels pairs
    	// with addValues.
    	faRowBox.add(leftLabelsPanel);
    	faRowBox.add(leftValuesPanel);
    	faRowBox.add(rightLabelsPanel);
    	faRowBox.add(rightValuesPanel);
        
		groupPanel.add(faRowBox);
    		
        /* add to main panel */
		PartInTab.addToCenterWithoutDistortion(this, groupPanel, 
			new Insets(0,5,0,0));
    } // ctor


    //
    // implements INodeTab
    //
    public void initialService() {
    } // initialService
    
    public void activateTab() {
        periodicUpdate();
    } // activateTab
    
    public void fixupMenusForTab(AM_JMenu maViewMenu, AM_JMenu maFixMenu) {
        maViewMenu.removeAll();
        maViewMenu.setEnabled(false);
        maFixMenu.removeAll();
        maFixMenu.setEnabled(false);
    }    
    public void periodicUpdate() {
        // Reached only when a subclass does not override this method. Because activateTab calls
        // it, such a tab throws an Error the first time it is activated.
        throw new Error("override expected");
    } // periodicUpdate
    
    public void deactivateTab() {
        // no backgrounding required
    } // deactivateTab
    
    public void finalCleanUp() {
    }
	abstract void addLabels(AM_JPanel panel);
	abstract void addValues(AM_JPanel panel);
	abstract void addLabelsLeft(AM_JPanel panel);
	abstract void addValuesLeft(AM_JPanel panel);
}
