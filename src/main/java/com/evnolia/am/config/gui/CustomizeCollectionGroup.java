/*
 * Builds the data collection tab: a table of all collection categories over a
 * CollectionTableModel, above an explanation box, in a vertical split pane. Any model change marks
 * the page applyable. Selecting rows enables the page's default button and shows the lead row's
 * original data in the status bar and its category's explanation in the box. doDefaultAction
 * resets the selected rows using the original objects. The working and original arrays are indexed
 * by table row, so they must match the row names in order and length.
 */
package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.datacollection.ConfigurationCollectionDataObj;
import com.evnolia.am.config.datacollection.ConfigurationCollectionRefObj;
import com.evnolia.am.config.datacollection.VMSConfigurationCollectionConstants;
import com.evnolia.am.lib.gui.custom.AM_GroupBoxForDisplayingText;
import com.evnolia.am.lib.gui.custom.AM_TableCellCheckBox;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.gui.jacket.AM_JSplitPane;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

// Table of the data collection categories with their collect flag
// and display, event and no-event intervals in the Customize panel.

class CustomizeCollectionGroup
        extends CustomizeGroup
        implements ICustomizeComboBoxEventHandler,
                   ICustomizeGroup,
                   CustomizeConstants,
                   VMSConfigurationCollectionConstants
{

    /**
     * These are the working copies edited through the table; the model holds this same array, so
     * edits land here directly.
     */
    private ConfigurationCollectionDataObj[] collectionDataObjs;
    /**
     * These are the original values, indexed like the working copies, used to reset rows and to
     * fill the status bar.
     */
    ConfigurationCollectionDataObj[] origCollectionDataObjs;
    ConfigurationCollectionRefObj[] collectionRefObjs;

    CustomizeCollectionPage collectionPage;

    private String[] sCollectionComboEntry;

    private int iCurrentCollectionObject;

    private CollectionTableModel collModel;
    private JTable collTable;

    AM_GroupBoxForDisplayingText textBox;

    public void createPanel(int i)
    {
    }

    public void handleComboEvent(int i)
    {
    }

    public CustomizeCollectionGroup(
                        ConfigurationCollectionDataObj[] c,
                        ConfigurationCollectionDataObj[] oc,
                        ConfigurationCollectionRefObj[] r,
                        CustomizeCollectionPage aPage,
                        String[] s) {
        collectionDataObjs = c;
        origCollectionDataObjs = oc;
        collectionRefObjs = r;
        collectionPage = aPage;
        sCollectionComboEntry = s;

        Font foo = ConfigParameters.getCustomizeFont();
        setFont(foo);

        setBorder(AM_BorderFactory
           .createTitledBorder(AM_BorderFactory.createEmptyBorder(),
           "Data Collection & Update Intervals",
           TitledBorder.DEFAULT_JUSTIFICATION,
           TitledBorder.DEFAULT_POSITION,
           foo));

        collModel = new CollectionTableModel(
                sCollectionComboEntry,
                collectionDataObjs,
                collectionRefObjs);
        // Accepted cell edits fire through fireTableCellUpdated, so each one reaches this listener
        // and enables Apply.
        collModel.addTableModelListener(
					new TableModelListener() {
						public void tableChanged(TableModelEvent e)
						{
							setApplyable(); } });

        collTable = new JTable(collModel);
        collTable.setPreferredScrollableViewportSize(
				new Dimension(200, 68 * 3));
        collTable.setBackground(getBackground());

        collTable.getSelectionModel().addListSelectionListener(
			    new ListSelectionListener() {
				public void valueChanged(
						ListSelectionEvent e)
				{
					ListSelectionModel lsm =
						(ListSelectionModel)
						e.getSource();

					// An empty selection, e.g. after doDefaultAction clears it, disables the
					// default button, because that action works only on selected rows.
					if (lsm.isSelectionEmpty()) {
					    collectionPage.DisableDefaultButton(
							    true);

					} else {

					    collectionPage.DisableDefaultButton(
							    false);

					    // textBox is assigned later in this constructor, and this listener runs
					    // only on later selection changes. Any lookup failure is swallowed and
					    // leaves the previous text in place.
					    try {

						// Only the lead row feeds the status bar and explanation, even when
						// several rows are selected. The explanation is looked up by the row's
						// collection type, not by its row index.
						int i = lsm.
						   getLeadSelectionIndex();

			collectionPage.getStatusBar().updateText(
				 origCollectionDataObjs[i]);
			textBox.setText(
				sVMSCollectionExplanation
				[collectionRefObjs[i].
					getCollectionType()]);
					
					    } catch (Exception e2)
					    {
					    }
					}
				    }
				});

        int cw = 50;
        int w2 = 70;

        TableColumn column = null;
        //Set up column 0.
        column = collTable.getColumnModel().getColumn(0);
        // s2 is null for column 0, so setupColumn keeps this check box renderer and sets the
        // preferred width to the same 50 pixels as the cap.
        column.setCellRenderer(new AM_TableCellCheckBox());
        column.setMaxWidth(50);
        setupColumn(collTable, 0, cw, "Check to enable data collection", null);

        setupColumn(collTable, 1, cw*2, "Data collection category", null);
        setupColumn(collTable, 2, w2, "Display interval in seconds", "double-click to change display interval");
        setupColumn(collTable, 3, w2, "Event interval in seconds", "double-click to change event interval");
        setupColumn(collTable, 4, w2, "No Event interval in seconds", "double-click to change no event interval");

        textBox = new AM_GroupBoxForDisplayingText("Explanation",
			"Configure data collection and update intervals.  Double-click on an interval to modify its value.",
			getBackground(),
			ConfigParameters.getCustomizeFont());
        textBox.setBorder(AM_BorderFactory
           .createTitledBorder(AM_BorderFactory.createEmptyBorder(),
           "Explanation",
           TitledBorder.DEFAULT_JUSTIFICATION,
           TitledBorder.DEFAULT_POSITION,
           foo));

        // Lay out the GUI.
        AM_JScrollPane scrollPane = new AM_JScrollPane(collTable);

        JSplitPane splitPane = new AM_JSplitPane(JSplitPane.VERTICAL_SPLIT, scrollPane, textBox);
        splitPane.setDividerSize(4);

        this.setLayout(new BorderLayout());
        this.add(splitPane, BorderLayout.CENTER);

		// Before any selection, the status bar shows the first category's original data.
		collectionPage.getStatusBar().updateText(
					origCollectionDataObjs[0]);

   }

    /**
     * Sets a column's header tooltip and preferred width. When s2 is given, it also adds a
     * right-aligned tooltip renderer and a text field editor for entering intervals. The header
     * tooltip is applied only when the column already has a DefaultTableCellRenderer as its header
     * renderer; a null header renderer skips it.
     */
    private void setupColumn(JTable t, int col, int w, String s1, String s2) {
        TableColumn column = t.getColumnModel().getColumn(col);
        TableCellRenderer renderer = column.getHeaderRenderer();
        DefaultTableCellRenderer defaultTableRenderer = null;
        if (renderer instanceof DefaultTableCellRenderer)
        {
            defaultTableRenderer = (DefaultTableCellRenderer)renderer;
            defaultTableRenderer.setToolTipText(s1);
        }

        if (s2 != null) {
            column.setCellRenderer(new CustomizeCollectionTableCellRenderer("99.9", "1999.9"));
            CustomizeCollectionTableCellRenderer toolTipCellRenderer = (CustomizeCollectionTableCellRenderer)column.getCellRenderer();

            toolTipCellRenderer.setToolTipText(s2);
            toolTipCellRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);

            // Because the editor is a text field, the table hands the model a String, which is
            // what CollectionTableModel.setValueAt parses for interval columns.
            JTextField editorTextField = new AM_JTextField();
            editorTextField.setHorizontalAlignment(JTextField.CENTER);

            column.setCellEditor(
                            new DefaultCellEditor(editorTextField)
                            {
                                // Selecting all text when editing begins lets typed input replace
                                // the old value rather than append to it.
                                public boolean shouldSelectCell(EventObject anEvent)
                                {
                                    ((AM_JTextField)editorComponent).selectAll();
                                    return true;
                                }
                            } );
        }
        column.setPreferredWidth(w);
    }


    public void doDefaultAction()
    {
        // Walks every row but resets only the selected ones; rows left unselected keep their
        // edits.
        for(int i=0;i<collTable.getRowCount();i++)
        if(collTable.isRowSelected(i))
        {
            // Don't pick up this data object
            // in the final config.

            collectionDataObjs[i].setForRemoval();
            collectionDataObjs[i].copyData(origCollectionDataObjs[i]);
        }

        // Clearing the selection also runs the selection listener, which disables the default
        // button. The table is then refreshed directly rather than through the model, so the model
        // listener is not called and the reset does not itself mark the page applyable.
        collTable.clearSelection();
        // Inform the table that the data has been reset
        collTable.tableChanged(new TableModelEvent(collModel));
    }

    public boolean cancelCellEditing()
    {
            // stopCellEditing tries to commit the pending edit through setValueAt, and its result
            // is returned. When no cell is being edited, the method returns true.
            if (collTable.isEditing())
                    return collTable.getCellEditor().stopCellEditing();
            return true;
    }

    public void setApplyable()
    {
            collectionPage.setApplyable(true);
    }

    public int getCurrentObject()
    {
            return iCurrentCollectionObject;
    }


}
