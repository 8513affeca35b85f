package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.FlowLayout;

/**
 * Elemental group building block
 */
abstract class CustomizeDialogGroupPanel extends AM_JPanel
{

    public CustomizeDialogGroupPanel()
    {
        super();

        // A raised bevel outlines each group when the debug display flag is set.
        if (ConfigParameters.get_CUSTOMIZE_DEBUG_DISPLAY_FLG() )
            setBorder( AM_BorderFactory.createRaisedBevelBorder() );

        // Children are centred with 3-pixel gaps.
        setLayout(new FlowLayout(FlowLayout.CENTER, 3, 3));
    }

    /**
     * Each subclass should provide appropriate handling for
     * this call depending on what state it's data object is in.
     * The idea here is to make sure the display is in agreement
     * with the data class it handle.
     */
    abstract void resetValues();


    /**
     * @return the <code>ConfigurationBaseDataObj</code> that is the root for the group
     */
    public ConfigurationBaseDataObj getData()
    {
        // By default there is no data object; subclasses bound to data override this and getOrig.
        return null;
    }

    /**
     * @return the <code>ConfigurationBaseDataObj</code> that is the orig base for the group
     */
    public ConfigurationBaseDataObj getOrig()
    {
        return null;
    }

}
