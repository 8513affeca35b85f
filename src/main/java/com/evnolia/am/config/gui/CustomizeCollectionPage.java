package com.evnolia.am.config.gui;

import com.evnolia.am.config.ConfigParameters;
import com.evnolia.am.config.datacollection.ConfigurationCollectionDataObj;
import com.evnolia.am.lib.gui.custom.AM_GroupBoxForDisplayingText;
import com.evnolia.am.lib.gui.custom.AM_PropertyDialog;
import com.evnolia.am.lib.gui.custom.AM_TableCellCheckBox;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JButton;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.gui.jacket.AM_JSplitPane;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.ClasspathResources;
import com.evnolia.am.lib.util.FormatDecimal;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Collection;
import java.util.EventObject;
import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Simple panel for displaying all selectable collection categories and their
 * display, event and no event intervals.
 */
class CustomizeCollectionPage extends CustomizeBasePropertyPage
{
    private CustomizeCollectionGroup collectionGroup = null;

    private ConfigurationCollectionDataObj[] collectionDataObjs;
    private ConfigurationCollectionDataObj[] origCollectionDataObjs;

    /**
     * Resolved once when the class loads, relative to the package of CustomizeCollectionGroup;
     * Class.getResource gives null if the file is absent. This page is shown whenever zero rows or
     * several rows are selected.
     */
    private static final URL fileURL = CustomizeCollectionGroup.class.getResource("Explanation.html");
    private static final URL imagesURL = ClasspathResources.getURL("Images/AvailMan.gif");

    private static final Border categoryBorder =
        AM_BorderFactory.createEmptyBorder(10, 4, 10, 10);

    /**
     * Create the appropriate sized boxes and labels.
     */
    public CustomizeCollectionPage(final AM_PropertyDialog dlg,
                                   final Map collectionDataObjs,
                                   final Map origCollectionDataObjs)
    {
        super(dlg);
        // Row i of the table is collectionDataObjs[i], and the selection and default handlers pair
        // it with origCollectionDataObjs[i]. Both maps must therefore hold the same categories and
        // iterate them in the same order.
        Collection coll = collectionDataObjs.values();
        this.collectionDataObjs = (ConfigurationCollectionDataObj[])
                                  coll.toArray(new ConfigurationCollectionDataObj[0]);
        coll = origCollectionDataObjs.values();
        this.origCollectionDataObjs = (ConfigurationCollectionDataObj[])
                                  coll.toArray(new ConfigurationCollectionDataObj[0]);

        setFont(ConfigParameters.getCustomizeFont());
    }

    /** If we haven't added the panel to this layout, do so. */
    public void aboutToDisplay()
    {
        // The group is built on the first display only. doApplyAction and doOKAction use
        // collectionGroup directly, so they rely on this having run.
        if (collectionGroup == null)
        {
            //Build a grouping of selectable parameters.
            collectionGroup = new CustomizeCollectionGroup();
            add(collectionGroup, BorderLayout.CENTER);
        }
    }

    /**
     * Handle "Apply" button clicks, Force cancelation of cell editors for data
     * objs and tables, then ask each data obj to see if they have changed,
     * then ask app to do work.
     *
     * @return true if apply was succesful, else false
     */
    public boolean doApplyAction(ActionEvent aE, Object obj)
    {
        if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
            System.out.println("Handle Collection apply");

        // Apply redraws the whole table before it ends editing; OK skips this step.
        collectionGroup.updateTable();

        // False when the active editor refuses to stop, which tells the caller to abort the
        // action.
        return collectionGroup.cancelCellEditing();
    }

    /**
     * Handle "OK" button clicks, Force cancelation of cell editors for data
     * objs and tables, then ask each data obj to see if they have changed,
     * then ask app to do work.
     *
     * @return true if apply was succesful, else false
     */
    public boolean doOKAction(ActionEvent aE, Object obj)
    {
        if (ConfigParameters.get_CUSTOMIZE_DEBUG_FLG())
            System.out.println("Handle Collection OK");

        return collectionGroup.cancelCellEditing();
    }

    public void doPostApplyAction() {}

    /**
     * Table Data Model for displaying collection elements,
     */
    class CollectionTableModel extends AbstractTableModel
    {

        /**
         * Intervals are stored in milliseconds and shown and entered in seconds.
         */
        private static final int MILLISECOND = 1000;

        private final String[] columnNames = {
            "Collect",
            "Data",
            "Display",
            "Event",
            "NoEvent",
        };

        private ConfigurationCollectionDataObj[] collectionDataObjs;

        public CollectionTableModel(ConfigurationCollectionDataObj[] collectionDataObjs)
        {
            super();
            this.collectionDataObjs = collectionDataObjs;
        }

        public int getColumnCount()
        {
            return columnNames.length;
        }

        public int getRowCount()
        {
            return collectionDataObjs.length;
        }

        /**
         * Simple accessor for title header
         */
        public String getColumnName(final int col)
        {
            return columnNames[col];
        }

        /**
         * Simple accessor for value in table
         */
        public Object getValueAt(final int row, final int col)
        {
            switch (col)
            {
                case 0: // Collect Data checkfield
                    return new Boolean(collectionDataObjs[row].getCollectData());
                case 1: // Data name
                    return collectionDataObjs[row].getDisplayName();
                case 2: // Display time
                    // The stored milliseconds are divided by MILLISECOND, so 2500 shows as 2.5.
                    return new Double((double) collectionDataObjs[row].getDisplayInterval()/MILLISECOND);
                case 3: // Event Notify time
                    if (isCellEditable(row, col))
                        return new Double((double) collectionDataObjs[row].getEventInterval()/MILLISECOND);
                    else
                        //this lets us exploit our known JTable default renderer
                        //yet not allow the "N/A" string to feed back in causing
                        //parsing problems.
                        return new String("N/A");
                case 4: // No Event Notify time
                    if (isCellEditable(row, col))
                        return new Double((double) collectionDataObjs[row].getNoEventInterval()/MILLISECOND);
                    else
                        //this lets us exploit our known JTable default renderer
                        //yet not allow the "N/A" string to feed back in causing
                        //parsing problems.
                        return new String("N/A");
                default:
                    return new String("huh?");
            }
        }

        /*
         * JTable uses this method to determine the default renderer and
         * editor for each cell.  If we didn't implement this method,
         * then the first column would contain text ("true"/"false"),
         * rather than a check box.
         */
        public Class getColumnClass(int col)
        {
            // Even if the first column is disabled, return valid class so
            // we can handle grunged up edits below in setValueAt().
            return getValueAt(0, col).getClass();
        }

        /*
         * Only the category name column is never editable.
         */
        public boolean isCellEditable(int row, int col)
        {
            //Note that the data/cell address is constant,
            //no matter where the cell appears onscreen.
            switch (col)
            {
                case 0: // Collect Data checkfield
                    return collectionDataObjs[row].showCollectCheckBox();
                case 1: // Data name
                    return false;
                case 3: // Event Notify time
                case 4: // No Event Notify time
                    // Row index 8 stays editable in both event columns whatever its check box
                    // says; every other row follows column 0.
                    if (row == 8)
                    {
                        //row 8 is always editable.
                        return true;
                    }
                    //return the same as column 0
                    return collectionDataObjs[row].showCollectCheckBox();
                // Column 2, the display interval, is editable in every row.
                default:
                    // Display time
                    return true;
            }
        }

        /*
         * Store an edited value; intervals are entered in seconds and
         * kept in milliseconds.
         */
        public void setValueAt(Object value, int row, int col)
        {
            // Every failure ends in the catch below: a non-String interval value, unparsable text,
            // a non-Boolean in column 0, or an out-of-range interval. The data object is then left
            // unchanged and no update is fired.
            try
            {
                boolean state=false;
                int newValue=0;

                // Columns 2 to 4 are parsed and range-checked, and column 0 takes a Boolean.
                // Column 1 reaches the no-op default.
                if (col > 1)
                {
                    double dMin=0.0;
                    double dMax=0.0;
                    // Interval editors pass in the text field's String, so a cast failure or a
                    // parse failure lands in the catch.
                    double d = (Double.valueOf((String)value)).doubleValue();

                    switch (col)
                    {
                        case 2: // Display time
                            dMin = collectionDataObjs[row].getDisplayIntervalMin();
                            dMax = collectionDataObjs[row].getDisplayIntervalMax();
                            break;
                        case 3: // Event Notify time
                            dMin = collectionDataObjs[row].getEventIntervalMin();
                            dMax = collectionDataObjs[row].getEventIntervalMax();
                            break;
                        case 4: // No Event Notify time
                            dMin = collectionDataObjs[row].getNoEventIntervalMin();
                            dMax = collectionDataObjs[row].getNoEventIntervalMax();
                            break;
                    }

                    // Adding 0.01 before truncating absorbs binary rounding. A product of
                    // 4999.9999 becomes 5000.0099 and stores 5000 ms rather than 4999.
                    newValue = (int) ((d*MILLISECOND) + 0.01);

                    // The bounds are converted the same way, so the comparison is in whole
                    // milliseconds and both limits are accepted.
                    int min = (int) ((dMin*MILLISECOND) + 0.01);
                    int max = (int) ((dMax*MILLISECOND) + 0.01);

                    if (newValue < min || newValue > max)
                    {
                        //out-of-range values are rejected and the old value kept.
                        throw new NumberFormatException("Interval out or range.");
                    }
                }
                else if (col == 0)
                {
                    state = ((Boolean)value).booleanValue();
                }

                //Note that we're swallowing all exceptions here,
                //so we won't get permanently hung with an editor component
                //waiting for us to correct the error.
                switch (col)
                {
                    case 0: // Collect Data checkfield
                        collectionDataObjs[row].setCollectData(state);
                        break;
                    case 2: // Display time
                        collectionDataObjs[row].setDisplayInterval(newValue);
                        break;
                    case 3: // Event Notify time
                        collectionDataObjs[row].setEventInterval(newValue);
                        break;
                    case 4: // No Event Notify time
                        collectionDataObjs[row].setNoEventInterval(newValue);
                        break;
                    default:
                        // Column 1 is never written, and nothing is fired for it.
                        return;
                }
                // Fired only after a value has been stored; the model listener then enables Apply.
                fireTableCellUpdated(row, col);
            }
            catch (Exception e)
            {
                return;
            }
        }
    }


    /**
     * Group holding the collection table, the explanation text and
     * the default button.
     */
    class CustomizeCollectionGroup extends CustomizeGroup
    {
        private CollectionTableModel collModel;

        private JTable collTable;

        private AM_GroupBoxForDisplayingText textBox;
        private AM_JButton defaultButton = new AM_JButton("Use default values");
        protected AM_JPanel northPanel = new AM_JPanel(new BorderLayout(0,5));


       /**
        * Create the appropriate sized boxes and labels.
        */
        public CustomizeCollectionGroup()
        {
            Font f = ConfigParameters.getCustomizeFont();

            setFont(f);

            setBorder( AM_BorderFactory.createEmptyBorder() );

            //collection elements
            TableColumn column = null;
            collModel = new CollectionTableModel(collectionDataObjs);
            // Runs only for events fired by the model. The direct JTable.tableChanged calls below
            // never reach it, so the paths that use them enable Apply themselves.
            collModel.addTableModelListener(new TableModelListener()
            {
                public void tableChanged(TableModelEvent e)
                {
                    //If something has changed then the apply button is displayed.
                    //everything uses the same apply button
                    CustomizeCollectionPage.this.setApplyable(true);
                }
            });

            collTable = new JTable(collModel);

            collTable.setPreferredScrollableViewportSize(new Dimension(200, 204));
            collTable.setBackground(this.getBackground()); // falls through to parent

            //Special stuff for list selection, we need to update what the default button
            //does relative to what lines are selected in the list.
            ListSelectionModel tableSM = collTable.getSelectionModel();
            tableSM.addListSelectionListener(new ListSelectionListener()
            {
                    public void valueChanged(ListSelectionEvent lse)
                    {
                        //Dont' do anything during adnjusting
                        //i.e. someone dragging selection down the list
                        //waiting for them to settle down.
                        if (lse.getValueIsAdjusting())
                            return;
                        ListSelectionModel lsm = (ListSelectionModel) lse.getSource();

                        if (lsm.isSelectionEmpty())
                        {
                            // Disable Default button when no category is
                            // highlighted.
                            defaultButton.setEnabled(false);
                            defaultButton.setIcon(null);
                            defaultButton.setToolTipText("No categories selected.");
                            textBox.setPage(fileURL, imagesURL);
                        }
                        else
                        {
                            defaultButton.setEnabled(true);

                            // Resolve levels if only one category selected.
                            if ((lsm.getMinSelectionIndex() != -1 &&
                                 lsm.getMinSelectionIndex() == lsm.getMaxSelectionIndex()))
                            {
                                // With exactly one row selected, the lead index is that row; it
                                // indexes both arrays.
                                int i = lsm.getLeadSelectionIndex();
                                // The icon and level text come from the original object, which is
                                // the level a revert restores.
                                defaultButton.setIcon(origCollectionDataObjs[i].getLevelIcon());
                                defaultButton.setToolTipText("Revert " +
                                    collectionDataObjs[i].getDisplayName() +
                                    " collection parameters to the " +
                                    origCollectionDataObjs[i].getLevelText() +
                                    " level.");
                                textBox.setText(collectionDataObjs[i].getExplanation());
                            }
                            else
                            {
                                defaultButton.setIcon(null);
                                defaultButton.setToolTipText("Revert selected categories to the next higher level.");
                                textBox.setPage(fileURL, imagesURL);
                            }
                        }
                    }
                });

            collTable.setRowHeight(19);

            // Column 0 gets a check-box renderer, and its editor comes from the Boolean column
            // class.
            column = collTable.getColumnModel().getColumn(0);
            AM_TableCellCheckBox checkBox = new AM_TableCellCheckBox();
            column.setCellRenderer(checkBox);
            column.setMaxWidth(50);

            column = collTable.getColumnModel().getColumn(1);
            column.setCellRenderer(new CategoryTableCellRenderer());

            // Columns 2 to 4 also get a right-aligned renderer and a select-all text editor.
            // Columns 0 and 1 only get a width and a header tip.
            setupColumn(collTable, 0, 50,
               "Check to enable data collection",
               null);
            setupColumn(collTable, 1, 115,
               "Data collection category",
               null);
            setupColumn(collTable, 2, 65,
               "Display interval in seconds",
               "double-click to change display interval");
            setupColumn(collTable, 3, 65,
               "Event interval in seconds",
               "double-click to change event interval");
            setupColumn(collTable, 4, 65,
               "No Event interval in seconds",
               "double-click to change no event interval");

            // textBox is assigned only here, after the selection listener was registered. The
            // listener reads it only on selection changes, which come after construction.
            textBox = new AM_GroupBoxForDisplayingText("Explanation", fileURL, imagesURL,
                                                       ConfigParameters.getCustomizeFont());
            textBox.setBorder( AM_BorderFactory.createEmptyBorder() );
            AM_JScrollPane faScrollPart = new AM_JScrollPane(collTable);
            AM_JSplitPane splitPane = new AM_JSplitPane(JSplitPane.VERTICAL_SPLIT, faScrollPart, textBox);
            splitPane.setDividerSize(4);

            setLayout(new BorderLayout());
            add(splitPane, BorderLayout.CENTER);

            defaultButton.setFont(f);
            defaultButton.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        // doDefaultAction refreshes the table through JTable directly, which does
                        // not notify the model listener, so Apply is enabled here.
                        doDefaultAction();
                        CustomizeCollectionPage.this.setApplyable(true);
                    }
                });
            // The button stays disabled until the selection listener sees a selected row.
            defaultButton.setEnabled(false);

            northPanel.setBorder( AM_BorderFactory.createEmptyBorder(5, 0, 10, 0) );
            northPanel.add( defaultButton, BorderLayout.EAST );
            AM_JLabel label = new AM_JLabel("Data Collection & Update Intervals",
                SwingConstants.LEFT);
            // The title is bold at 1.4 times the customize font size, so 12 pt becomes 16.8 pt.
            label.setFont(f.deriveFont(Font.BOLD, (float) (f.getSize2D() * 1.4)));
            northPanel.add( label, BorderLayout.WEST );
            add( northPanel, BorderLayout.NORTH);

            splitPane.setDividerLocation(249);
        }

        private void setupColumn(JTable table, int col, int preferredWidth,
            String headerTip, String cellTip)
        {
            TableColumn column = table.getColumnModel().getColumn(col);
            TableCellRenderer headerRenderer = column.getHeaderRenderer();
            if (headerRenderer == null)
            {
                // No renderer of its own: wrap the header's default one so this column shows its tip.
                final TableCellRenderer base = table.getTableHeader().getDefaultRenderer();
                final String tip = headerTip;
                column.setHeaderRenderer(new TableCellRenderer()
                {
                    public Component getTableCellRendererComponent(JTable t,
                        Object value, boolean selected, boolean focused, int row,
                        int c)
                    {
                        Component comp = base.getTableCellRendererComponent(t, value,
                            selected, focused, row, c);
                        if (comp instanceof JComponent)
                            ((JComponent) comp).setToolTipText(tip);
                        return comp;
                    }
                });
            }
            else if (headerRenderer instanceof DefaultTableCellRenderer)
            {
                ((DefaultTableCellRenderer)headerRenderer).setToolTipText(headerTip);
            }
            // A null cellTip leaves the column's existing renderer and editor in place.
            if (cellTip != null)
            {
                // The two sample strings set the widths the renderer uses to compute its right
                // inset. Each column gets its own renderer, so the cached width is kept per
                // column.
                DefaultTableCellRenderer cellRenderer = new CustomizeCollectionTableCellRenderer("99.9","1999.9");
                cellRenderer.setToolTipText(cellTip);
                cellRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
                column.setCellRenderer(cellRenderer);

                // Set up the editor, selecting its text when editing starts.
                AM_JTextField cell = new AM_JTextField();
                cell.setHorizontalAlignment(SwingConstants.CENTER);
                DefaultCellEditor cellEditor = new DefaultCellEditor(cell)
                {
                    // Selecting all the text when editing starts makes typing replace the old
                    // value.
                    public boolean shouldSelectCell(EventObject anEvent)
                    {
                        AM_JTextField c = (AM_JTextField) editorComponent;
                        c.selectAll();
                        return true;
                    }
                };
                column.setCellEditor(cellEditor);
            }
            column.setPreferredWidth(preferredWidth);
        }

        /**
         * Default all selected categories to it's factory level.
         */
        public void doDefaultAction()
        {
            // View rows are used as array indices, so the rows must not be sorted or reordered.
            for (int i = 0; i < collTable.getRowCount(); i++)
            {
                if (collTable.isRowSelected(i))
                {
                    // Each selected row is reset from its original counterpart at the same index.
                    collectionDataObjs[i].setForRemoval();
                    collectionDataObjs[i].copyData(origCollectionDataObjs[i]);
                }
            }

            // Clearing the selection also disables the default button through the selection
            // listener.
            collTable.clearSelection();
            // A whole-table event is used because several rows may have changed.
            collTable.tableChanged( new TableModelEvent(collModel) );
        }

       /**
        * Redo the whole table
        */
        public void updateTable()
        {
            collTable.clearSelection();
            collTable.tableChanged( new TableModelEvent(collModel) );
        }

        /**
         * If a cell is being editted, make sure we terminate it,
         * and tell the calling action if it happened, if it didn't
         * we should probably abort whatever it was they were doing.
         */
        public boolean cancelCellEditing()
        {
            // stopCellEditing returns false when the editor rejects its current value; editing
            // then goes on.
            if (collTable.isEditing()) {
                return collTable.getCellEditor().stopCellEditing();
            }
            return true;
         }

        /**
         * Renders a category's name, level icon and level tooltip.
         */
        class CategoryTableCellRenderer extends DefaultTableCellRenderer
        {
            public CategoryTableCellRenderer()
            {
                super();

                setFont(ConfigParameters.getCustomizeFont());
            }

            public Component getTableCellRendererComponent(JTable table,
                Object value, boolean selected, boolean focused, int row,
                int column)
            {
                // Colours are set by hand because the text, icon and tip come from the row's
                // object, not from the cell value.
                setBackground(selected ?  table.getSelectionBackground() :
                    table.getBackground() );
                setForeground(selected ?  table.getSelectionForeground() :
                    table.getForeground());

                // The value argument is ignored and the row's object is read directly, so the icon
                // and tip follow its current level.
                setText(collectionDataObjs[row].getDisplayName());
                setIcon(collectionDataObjs[row].getLevelIcon());

                setToolTipText("Current " + collectionDataObjs[row].getDisplayName() +
                    " collection parameters have been set at the " +
                    collectionDataObjs[row].getLevelText() + " level.");

                return this;
            }
        }
    }

    /**
     * A cell renderer that cuts down on the right
     * inset to make the number intervals line up
     * under their headings.
     */
    class CustomizeCollectionTableCellRenderer extends DefaultTableCellRenderer
    {
        private int rightInset;
        /**
         * The right inset is recomputed only when the column width changes. prevWidth starts at 0,
         * so the first non-zero width triggers the computation.
         */
        private int prevWidth;

        private String sTypical;
        private String sMax;

        public CustomizeCollectionTableCellRenderer(String typical, String max)
        {
            super();
            sTypical = typical;
            sMax = max;
        }

        public Component getTableCellRendererComponent(JTable table,
            Object value, boolean selected, boolean hasFocus, int row,
            int column)
        {
            Component c = super.getTableCellRendererComponent(table, value,
                selected, hasFocus, row, column);

            // Greys out cells that cannot be edited, such as the "N/A" interval cells.
            c.setEnabled(table.isCellEditable(row, column));

            //Recompute the right inset only when the column width changes
            int width = table.getColumnModel().getColumn(column).getWidth();
            if (width != prevWidth)
            {
                prevWidth = width;
                FontMetrics metrics = c.getFontMetrics( getFont() );

                // Typical data items to display in this table.
                int typicalWidth = metrics.stringWidth(sTypical);
                int maxWidth = metrics.stringWidth(sMax);

                // Total width of cell, including margin
                if (maxWidth > width)
                {
                    // No margin - can't hold maximum width
                    rightInset = 0;
                }
                else
                {
                    // Minimal margin
                    rightInset = (width - typicalWidth) / 2;

                    // Leave room for maximum width
                    int diff = maxWidth - typicalWidth;

                    // Take a 50-pixel column with typical text 20 pixels and maximum text 30
                    // pixels wide. rightInset starts at 15 and diff is 10. Then 30+15+10 = 55
                    // exceeds 50 by 5, so rightInset drops by 2 to 13.
                    int delta = maxWidth + rightInset + diff - width;
                    if ((maxWidth + rightInset + diff) > width)
                    {
                        // Bump reserved width to the left
                        rightInset -= (delta / 2);
                    }

                    // When delta is too big to move past zero,
                    // reset to zero.
                    if (rightInset < 0)
                        rightInset = 0;
                }
            }

            return c;
        }

        protected void setValue(Object value)
        {
            // Null shows as an empty cell.
            if (value == null)
            {
                setText("");
                return;
            }
            // Values that are not Doubles (such as "N/A")
            // are displayed as their string representation
            if (value instanceof Double)
            {
                double d = ((Double)value).doubleValue();
                setText(FormatDecimal.format(d,1));
            }
            else
            {
                setText(value.toString());
            }
        }

        public Insets getInsets()
        {
            // Only the right side is inset, which moves the right-aligned value rightInset pixels
            // in from the cell edge.
            return new Insets(0, 0, 0, rightInset);
        }

        public Insets getInsets(Insets insets)
        {
            // Same values as getInsets(), but written into the caller's object; Swing passes null
            // when it has none to reuse.
            if (insets == null) return getInsets();
            insets.bottom = 0;
            insets.top = 0;
            insets.left = 0;
            insets.right = rightInset;
            return insets;
        }
    }
}
