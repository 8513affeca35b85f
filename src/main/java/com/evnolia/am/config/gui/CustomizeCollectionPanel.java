package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.datacollection.ConfigurationCollectionDataObj;
import com.evnolia.am.config.datacollection.ConfigurationCollectionRefObj;
import com.evnolia.am.lib.gui.custom.AM_GroupBoxForDisplayingText;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.BorderLayout;

/*---------------------------------------------------------------------------

	FILE: CustomizeCollectionPanel.java
	----------------------------------

	CLASS: CustomizeCollectionPanel

	INHERITS FROM: CustomizeDialogGroupPanel

	IMPLEMENTS: none

	ABSTRACT: Panel for viewing Collection information pane.

---------------------------------------------------------------------------*/
public class CustomizeCollectionPanel extends CustomizeDialogGroupPanel {
 
	private ICustomizeGroup	collectionGroup;

	private AM_JPanel collectionNorthPanel = new AM_JPanel();
	private AM_JPanel collectionNorthWestPanel = new AM_JPanel();
	private AM_JPanel collectionNorthEastPanel = new AM_JPanel();

	/*****************************************************************************************************************************  

	Method:			CustomizeCollectionPanel()

	Purpose:		Builds the north panels and the explanation text for one collection.

	******************************************************************************************************************************/

	public CustomizeCollectionPanel(ConfigurationCollectionDataObj pCollectionDataObjs, 
									ConfigurationCollectionRefObj pCollectionRefObjs, 
									ICustomizeGroup pCollectionGroup) {

		this.setLayout(new BorderLayout());
		collectionNorthPanel.setLayout(new BorderLayout());

		add(collectionNorthPanel, "North");
		// The explanation is looked up by getCollectionType() in sVMSCollectionExplanation. The
		// type must lie in 0..11, the 12 entries of that array, or this throws
		// ArrayIndexOutOfBoundsException.
		AM_GroupBoxForDisplayingText collectionSouthPanel = new AM_GroupBoxForDisplayingText( "Explanation", 
															sVMSCollectionExplanation[pCollectionRefObjs.getCollectionType()], 
															this.getBackground(), 
															ConfigParameters.getCustomizeFont());

		add(collectionSouthPanel, "Center");

		collectionGroup = pCollectionGroup;

		// These assignments replace the panels created by the field initializers. The west panel
		// keeps its preferred width, and the east panel in "Center" takes the rest.
		collectionNorthWestPanel = new CollectionNorthWestPanel(pCollectionDataObjs, pCollectionRefObjs, this);
		collectionNorthPanel.add(collectionNorthWestPanel, "West");

		collectionNorthEastPanel = new CollectionNorthEastPanel(pCollectionDataObjs, pCollectionRefObjs, this);
		collectionNorthPanel.add(collectionNorthEastPanel, "Center");
	
		// This must come after collectionNorthEastPanel is assigned above, because
		// setEnableDataEntry uses it. The initial enabled state follows getCollectData().
		setEnableDataEntry(pCollectionDataObjs.getCollectData());
	}

	/******************************************************************************************************************************  

	Method:			setApplyable()

	Purpose:		Something on this panel has been changed, therefore in order to apply this to server, need to enable Apply button and remove
					defaults text.

	******************************************************************************************************************************/
	
	public void setApplyable() {
		// Edits are forwarded up to the owning group, which enables Apply.
		collectionGroup.enableApplyButton(true);
	}


	/**************************************************************************

	Method		:	setEnableDataEntry

	Purpose		:	Enables or disables Data entry widgets

	**************************************************************************/

	public void setEnableDataEntry(boolean enable) {
		// Only the east panel is toggled here; the west panel is left as it is.
		collectionNorthEastPanel.setEnabled(enable);

	}


}
