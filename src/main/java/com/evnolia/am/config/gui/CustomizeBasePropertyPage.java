package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.ConfigurationBaseDataObj;
import com.evnolia.am.lib.gui.custom.AM_PropertyDialog;
import com.evnolia.am.lib.gui.custom.AM_PropertyPage;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * Base <code>AM_PropertyPage</code> for customizing pages, laid out with a
 * <code>BorderLayout</code> and the customize font.
 */
abstract class CustomizeBasePropertyPage extends AM_PropertyPage
{

    String sStatusMessageText;

    /**
     * Sets the customize font and a BorderLayout with a 5-pixel vertical gap between regions;
     * subclasses add their content to this layout.
     */
    public CustomizeBasePropertyPage(final AM_PropertyDialog dlg)
    {
        super(dlg);
        setFont(ConfigParameters.getCustomizeFont());
        setLayout( new BorderLayout(0,5) );
    }

    /**
     * Handle "Apply" button clicks.
     *
     * @return always true
     */
    public boolean doApplyAction()
    {

        // This no-argument form always reports success; pages that take part in the dialog's apply
        // define their own handler.
        if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
            System.out.println("Handle Collection apply");

        return true;
    }

    /**
     * @return the necessary inset for displaying repertoires
     */
    public Insets getInsets()
    {
        return new Insets(8, 8, 8, 8);
    }

     /**
      * @return the necessary inset for displaying repertoires
      */
    public Insets getInsets(Insets insets)
    {
        // Fills the caller's Insets with the same 8-pixel margins as getInsets() and returns it,
        // so no new object is created.
        insets.bottom = 8;
        insets.top = 8;
        insets.left = 8;
        insets.right = 8;
        return insets;
    }

    /**
     * @return the prefered size for displaying repertoires
     */
    public Dimension getPreferredSize()
    {
        return new Dimension(450, 400);
    }

    /**
     * Called after an apply; each page supplies its own follow-up, which may be empty.
     */
    abstract void doPostApplyAction();

    /**
     * Does nothing by default; pages that show level icons override it.
     */
    public void updateIcons(ConfigurationBaseDataObj currentDataObj,
                     ConfigurationBaseDataObj nextLowerDataObj)
    {}
}
