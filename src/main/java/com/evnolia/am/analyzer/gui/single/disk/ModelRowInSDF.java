/*
 * Wraps one disk-table row: the row's snapshot goes to the async row base class, alongside the
 * item name and two references that start out null; the mouse listener reads these back when a row
 * is clicked.
 */
package com.evnolia.am.analyzer.gui.single.disk;

import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;

public class ModelRowInSDF extends AM_AsyncTableRow
	{
	//--------------------------------------------------------------------------------
	//  INSTANCE FIELDS
	//--------------------------------------------------------------------------------

	ContentProxy aProxyForItem = null;
	/**
	 * Starts null; when the mouse listener finds it null it looks the explorer up by the row's
	 * node key instead.
	 */
	NodeExplorer aResourceExplorer = null;

	private String aItemName;
	
    //================================================================================
    //  METHOD: ModelRowInSDF constructor
    //================================================================================

    public ModelRowInSDF (
    			SnapInSDF_NodeItem maInitialSnap,
				String maItemName
    			)
		{
		// The model and mouse listener read this back through getCurrentSnap and skip any row
		// whose snapshot is not a SnapInSDF_NodeItem.
		submitNextSnap(maInitialSnap);

		aItemName = maItemName;
    	} // END-METHOD // ModelRowInSDF constructor

	//--------------------------------------------------------------------------------
	//  INTERNAL ACCESSORS
	//--------------------------------------------------------------------------------

    public NodeExplorer getResourceExplorer()
    	{ return aResourceExplorer; }

    public ContentProxy getProxyForItem()
    	{ return aProxyForItem; }

    public String getItemName()
    	{ return aItemName; }

	}

// END-CLASS // ModelRowInSDF
