/*
 * Shows nodes in a table that keeps a separate saved column layout for each of two model types
 * across model swaps. setEntireTable saves the outgoing columns under the old model's type and
 * picks the saved layout for the new model's type. It then calls setModel, whose
 * createDefaultColumnsFromModel callback reads these fields to keep, restore or freshly build the
 * columns.
 */
package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.lib.gui.custom.AM_DataDrivenTable;
import com.evnolia.am.lib.gui.custom.AM_TableColumnsInLimbo;
import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;

import java.awt.Color;
import java.awt.Dimension;

class NodeList extends AM_DataDrivenTable
    {
    /**
     * Set only by the callback when it builds fresh columns, so that setEntireTable applies the
     * model's initial widths afterwards.
     */
    boolean zColumnsAreNew = false;

    boolean zRetainingColumns = false;
    /**
     * Layout for the callback to restore; null makes it build fresh columns.
     */
    AM_TableColumnsInLimbo
            aColumnsToRestore = null;

    /**
     * Unlike aColumnsToRestore, the two per-type slots persist between calls.
     */
    AM_TableColumnsInLimbo
            aColumnsForVMS    = null;

    AM_TableColumnsInLimbo
            aColumnsForWNT    = null;


    public
    NodeList(
        AM_AsyncTableModel     theModel,
        AM_JFrame              theSessionFrame
        )
        {
        super (theModel, new TemplateItemInNL());

        this.addMouseListener (new NodeListMouseListener (this, theSessionFrame));

        this.setRowHeight (18);
        this.setIntercellSpacing (new Dimension (5, 1));
        this.setShowVerticalLines (true);
        this.setShowHorizontalLines (true);
        this.setGridColor (new Color (220,220,220));
        }





    public void 
    setEntireTable (AM_AsyncTableModel proposedModel, boolean letsKeepColumns)
        {
        aColumnsToRestore  = null;

        if  (letsKeepColumns)
            zRetainingColumns = true;
        else
            {
            zRetainingColumns = false;
            }

        // A null column model means there are no columns yet to save.
        boolean  wasEverSetup  = (null != getColumnModel());
        if       (wasEverSetup)
            if  (!zRetainingColumns)
                {
                AM_AsyncTableModel  previousModel = (AM_AsyncTableModel)(getModel());

                if      (previousModel instanceof ModelVMS_SetInNL)
                    aColumnsForVMS = new AM_TableColumnsInLimbo (this);

                else if (previousModel instanceof ModelNT_SetInNL)
                    aColumnsForWNT = new AM_TableColumnsInLimbo (this);
                }

        // The layout is chosen here, after the outgoing one is saved above. Going from VMS to
        // VMS therefore restores the current arrangement.
        if  (!zRetainingColumns)
            {
            if  (proposedModel instanceof ModelVMS_SetInNL)
                aColumnsToRestore = aColumnsForVMS;
            
            else if  (proposedModel instanceof ModelNT_SetInNL)
                aColumnsToRestore = aColumnsForWNT;
            }

        zColumnsAreNew = false;

        setModel (proposedModel);    // may result in call-back to createDefaultColumnsFromModel()

        // Restored or retained columns keep their own widths; only freshly built ones get the
        // initial widths.
        if  (zColumnsAreNew)
            {
            ((AM_AsyncTableModel) getModel()).applyInitialWidths (this);
            zColumnsAreNew = false;
            }

        // Cleared so that any later call of createDefaultColumnsFromModel outside setEntireTable
        // builds fresh columns.
        aColumnsToRestore = null;
        zRetainingColumns = false;
        resizeAndRepaint();
        }







    public void 
    createDefaultColumnsFromModel()
        {
        // When retaining, the current columns stay even if the new model has a different type.
        if  (!zRetainingColumns)
            {
            if  (null != aColumnsToRestore)
                aColumnsToRestore.restoreColumns (this);
            else
                {
                zColumnsAreNew = true;
                super.createDefaultColumnsFromModel();
                }
            }
        }
    }
