package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.gui.custom.AM_SimpleComboBoxRenderer;
import com.evnolia.am.lib.gui.jacket.AM_JComboBox;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The choice menu used to select the fix type. <p>
 * 
 */
class VMSFixChoiceMenu
		 extends AM_JComboBox
		 implements ActionListener
{
	/**
	 * The fix tab that uses this choice menu.
	 */
	private VMSFixBaseTab fixTab;
	/**
	 * The preferred size of the choice menu.
	 */
	private Dimension choiceMenuPreferredSize;
    /**
     * The sub tab constructor for a vms fix tab.
     * 
     * @param fixBaseTab The fix tab for which this choice menu is used.
     * @param fixLabels The labels for the different fixes.
     * @param iSizeX The preferred x size of the choice menu. 
     * @param iSizeY The preferred y size of the choice menu. 
     * @param iDefault The default choice menu choice.
     */
    public VMSFixChoiceMenu(VMSFixBaseTab fixBaseTab, final String[] fixLabels, int iSizeX, int iSizeY, int iDefault)
	{
        setFont(VMSFixParameters.getVMSFixFont());
        setRenderer(new AM_SimpleComboBoxRenderer(VMSFixParameters.getVMSFixFont()));
		fixTab = fixBaseTab;
        choiceMenuPreferredSize = new Dimension(iSizeX, iSizeY);
        
		// Items are added in array order, so a menu position equals the fix number.
		for(int i = 0; i < fixLabels.length; i++)
        {
			addItem(fixLabels[i]);
        }
		// iDefault should be a valid index into fixLabels.
		setSelectedIndex(iDefault);
		
        // The listener is added last, so the constructor's own selection does not call updateFix
        // while the tab is still being set up.
        addActionListener(this);
    }
	/**
	 * Method used to handle an action performed event when the combo box
	 * is selected. This action will update the fix tab to the new choice
	 * (i.e. off, reduced, etc..).
	 * 
	 * @param actionEvent The performed action event.
	 */
    public void actionPerformed(ActionEvent actionEvent)
	{							
		String[] fixLabels = fixTab.getFixLabels();
		AM_JComboBox selectedChoice = (AM_JComboBox)actionEvent.getSource();
		String selectedItem = (String)selectedChoice.getSelectedItem();
		int i = 0;
		
		
		if(VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
		{
			System.out.println("VMSFixChoiceMenu.actionPerformed - " 
                + selectedItem + " chosen");
		}	
		// Find the selected item position in the labels.
		while(!selectedItem.equals(fixLabels[i]))
		{
			i++;
		}		
		// Switches the tab to the chosen fix and refreshes its display.
		fixTab.updateFix(i);	
	}
}
// end of VMSFixChoiceMenu.java
