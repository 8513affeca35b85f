package com.evnolia.am.lib.gui.custom;

import java.util.Vector;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Provides the ability to remember a group of table columns from an
 * existing table, and plug it into another table later.
 * <br>
 * NOTE: this remembers whatever columns were attached to the source table;
 *       the user should only use instances of this object to restore
 *       compatible tables.
 * <br>
 * EXAMPLE: certain classes of table hide the table columns
 *             (e.g. grouping classes)
 *          we can stuff them here so that when we restore the model
 *             we can quickly restore the original columns
 */
public
class
AM_TableColumnsInLimbo {

    Vector aKnownColumns;

//------------------------------------------------------------------------------
//  init constructor
//
//  purpose:  constructor
//
//------------------------------------------------------------------------------
public
AM_TableColumnsInLimbo(AM_DataDrivenTable maTable)
{//init constructor

    // The same TableColumn objects are kept, not copies, so width or renderer changes made to them
    // later still apply when they are restored.
    aKnownColumns = new Vector(5);

    //
    // sanity
    //

    if (null==maTable.getModel())      { return; }
    TableColumnModel faCM = maTable.getColumnModel();
    if (null == faCM)                  { return; }

    //
    // remember the current collection of columns
    //

    int fzColumnCount = faCM.getColumnCount();
    for (int i=0; i<fzColumnCount; i++) {
        aKnownColumns.addElement(faCM.getColumn(i));
    }//for (i)

}//init constructor

//------------------------------------------------------------------------------
//  restoreColumns
//
//  purpose:  plugs our stored columns into the specified table object
//
//------------------------------------------------------------------------------
public
void
restoreColumns(AM_DataDrivenTable maTable)
{//restoreColumns

    //
    // sanity
    //

    TableModel faM = maTable.getModel();
    // The target's model must have exactly as many columns as were stored; otherwise this throws.
    if ((null==faM) || (faM.getColumnCount() != aKnownColumns.size()))
        { throw new Error("our caller is confused"); }

    //
    // after detaching the table as column model listener, replace the
    // table columns and re-attach the table as listener
    //

    TableColumnModel faCM = maTable.getColumnModel();
    // The table stops listening while columns are removed and re-added, so it does not react to
    // each single change, and starts listening again afterwards.
    faCM.removeColumnModelListener(maTable);

    while (faCM.getColumnCount() > 0)
        { faCM.removeColumn(faCM.getColumn(0)); }

    for (int i=0; i<aKnownColumns.size(); i++) {

        // JTable.addColumn adds the column to the same column model that was just emptied, keeping
        // the stored order.
        maTable.addColumn((TableColumn)aKnownColumns.elementAt(i));

    }//for (i)

    faCM.addColumnModelListener(maTable);

}//restoreColumns

}//AM_TableColumnsInLimbo
