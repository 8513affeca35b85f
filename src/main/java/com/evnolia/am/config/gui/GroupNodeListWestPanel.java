/*
 * Builds a panel with a "Use Group List" check box at the top and a line-per-entry edit box
 * filling the rest. Both share one data object and the same owning panel.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.hellofilter.ConfigurationGroupNodeListConstants;
import com.evnolia.am.config.hellofilter.ConfigurationGroupNodeListDataObj;
import com.evnolia.am.config.hellofilter.ConfigurationGroupNodeListRefObj;

import java.awt.BorderLayout;

class GroupNodeListWestPanel extends DialogComponentPanel
implements ConfigurationGroupNodeListConstants
{
    //instance data
    private GroupNodeListEditBox groupNodeListEditBox;
        
    public GroupNodeListWestPanel( ConfigurationGroupNodeListDataObj groupNodeListDataObj,
                                   ConfigurationGroupNodeListRefObj groupNodeListRefObj,
                                   CustomizeGroupNodeListPanel groupNodeListPanel )
    {
        this.setLayout( new BorderLayout() );
            
        //add the "use list" checkbox to the north
        this.add( new GroupNodeListCheckBox( "Use Group List", groupNodeListDataObj, groupNodeListPanel, groupNodeListDataObj.getUseList() ), "North" );
            
        //add an edit box to the center
        groupNodeListEditBox = new GroupNodeListEditBox( groupNodeListDataObj, groupNodeListPanel );
        // The edit box is kept in a field so enableDataEntry can reach it later.
        this.add( groupNodeListEditBox, "Center" );
    }
    /**
     * Changes only the edit box; the check box is left as it is, whatever state is passed.
     */
    public void enableDataEntry( boolean state )
    {
        groupNodeListEditBox.setEnabled( state );
    }
}
