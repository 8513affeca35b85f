/*
 * Shows one node's LAN devices, and IP interfaces where enabled, in a table that is fed by
 * data-handler notifications arriving through handleContentChange. Updates and errors are queued
 * to the Swing event thread as DataUpdate and DataError runnables, which push the data into the
 * shared AdapterSummaryTableModel or paint the status bar red. A mouse press records its row in
 * clickRow, and both the row popup and the Fix menu later call doFix, which reads that row from
 * the model and opens a fix dialog for it. Closing, whether from the title bar or File > Close,
 * goes through removeFrame, which sets zFrameIsDying so that later notifications and already
 * queued updates are dropped, then tells the NodeExplorer and disposes the frame.
 */
package com.evnolia.am.analyzer.gui.lan.adapter.summary;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.fix.VMSFixIPInterfaceInfo;
import com.evnolia.am.analyzer.fix.VMSFixLanAdapterInfo;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.IDataConstants;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.custom.AM_ColumnGroup;
import com.evnolia.am.lib.gui.custom.AM_GroupBoxForDisplayingText;
import com.evnolia.am.lib.gui.custom.AM_GroupableTableHeader;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_Box;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JMenuBar;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JPopupMenu;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.gui.jacket.AM_JSplitPane;
import com.evnolia.am.lib.gui.jacket.AM_TitledBorder;
import com.evnolia.am.lib.util.ClasspathResources;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.MouseInputAdapter;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/*
 * Lan Adapter Summary Screen
 */
public class AdapterSummaryFrame extends AM_JFrame implements ContentListener
{

    // Non-GUI member data
    private NodeExplorer nodeExplorer;  //link to clu node explorer that created this frame object
    private boolean bIsIPChannel;

    // GUI member data
    private AM_JMenuBar menuBar        = new AM_JMenuBar();
    private AM_JMenu     fileMenu      = new AM_JMenu("File");
    private AM_JMenu     fixMenu       = new AM_JMenu("Fix");
    private AM_JMenu     helpMenu      = new AM_JMenu("Help");
    /**
     * Shows the caption, then request progress, then the frame title after data arrives, or
     * white-on-red error text set by notifyError.
     */
    protected AM_JLabel  statusBar     = new AM_JLabel();
    private JTable        adapterTable;
    private AM_GroupBoxForDisplayingText textBox;
    private AM_JSplitPane splitPane;
    private AM_JPanel    centerPanel = new AM_JPanel();
    private AM_JPanel statusPanel = new AM_JPanel();
    private boolean zFrameIsReal;
    /**
     * Set by removeFrame; handleContentChange and DataUpdate.run both test it so that no work
     * reaches a frame that is being torn down.
     */
    protected boolean zFrameIsDying = false;
    boolean getFrameIsDying() { return zFrameIsDying;}
    /**
     * Nothing in this class clears it, so every update rewrites the status bar text with the frame
     * title.
     */
    private boolean zWaitingForData = true;
    /**
     * Row under the last mouse press, or -1 when the press fell below the populated rows; doFix
     * acts on this row, so the Fix menu uses whatever row was pressed last.
     */
    private int clickRow = -1;
    /**
     * Errors reported since the last update; a nonzero value means the status bar is in its red
     * error style, which the next update restores to normal.
     */
    private int iErrorCount;

    private AdapterSummaryTableModel model;

    /**
     * Constructor
     *
     * @param NodeExplorer n
     * @param String nodeNameCaption
     * @param Point location
     */
    public AdapterSummaryFrame(NodeExplorer n, String nodeNameCaption, Point location)
    {
        // The caption becomes the title, and handleContentChange later copies the title back into
        // the status bar.
        super(nodeNameCaption); //set frame's title

        //set references to parent object = NodeExplorer
        this.nodeExplorer = n;

        //set small "AvailMan" icon (as opposed to the Java "cup o' joe")
        final Image[] icon = new Image[1];
        icon[0] = ClasspathResources.getImage("Images/AvailManIcon.gif");
        // The icon is applied only if the resource could be loaded; otherwise the default frame
        // icon remains.
        if (null != icon[0]) this.setIconImage(icon[0]);

        //build GUI and associated event handling callbacks
        {
            //init the frame itself
            setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            // A title-bar close also runs removeFrame, so the NodeExplorer is told, in addition to
            // the dispose from DISPOSE_ON_CLOSE.
            addWindowListener( new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    removeFrame();
                }
            });
            createMenuBands();
            zFrameIsReal = false;

            //init the statusBar
            statusBar.setText(nodeNameCaption);
            statusBar.setFont(AnalyzerFonts.kaDefaultFont);
            statusBar.setPreferredSize(new Dimension(100, 18));
            statusPanel.setBorder(AM_BorderFactory.createEmptyBorder());
            statusPanel.setLayout(new BorderLayout());
            statusPanel.add(statusBar, BorderLayout.CENTER);
            addToContent(statusPanel, BorderLayout.SOUTH);

            //init the main data Table
            model = new AdapterSummaryTableModel();
            // The table takes its eight columns and their names from the model.
            adapterTable = new JTable(model);
            adapterTable.setPreferredScrollableViewportSize(new Dimension(610, 250));  //init preferred size

            //configure the table header (subclass vs. bean)
            AM_GroupableTableHeader tableHeader = new AM_GroupableTableHeader(adapterTable.getColumnModel());
            // The groupable header must be installed before groups are added, because the groups
            // are registered on this header object.
            adapterTable.setTableHeader(tableHeader);

            //inject header title separators
            TableColumnModel cm = tableHeader.getColumnModel();

            // Column indices 3-4 and 6-7 match the model's Priority/BufSize and Sent/Received
            // columns; if the model's column order changes, these indices and the setupColumn
            // calls must change with it.
            AM_ColumnGroup mgtGroup = new AM_ColumnGroup("Management");
            mgtGroup.add(cm.getColumn(3));
            mgtGroup.add(cm.getColumn(4));

            AM_ColumnGroup msgsGroup = new AM_ColumnGroup("Messages");
            msgsGroup.add(cm.getColumn(6));
            msgsGroup.add(cm.getColumn(7));

            tableHeader.addColumnGroup(mgtGroup);
            tableHeader.addColumnGroup(msgsGroup);

            //add a cell renderer to the leftmost column
            TableColumn column = adapterTable.getColumnModel().getColumn(0);
            // For column 0 the model returns each row's own JLabel, which carries the status icon
            // and tooltip, so this renderer restyles that label and returns it; any other value
            // returns the renderer unchanged.
            column.setCellRenderer(
                new DefaultTableCellRenderer() {
                    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
                        if (value instanceof JLabel) {
                            JLabel label = (JLabel)value;

                            label.setIconTextGap(5);
                            label.setFont(table.getFont());
                            label.setOpaque(true);
                            // The label belongs to the row rather than the renderer, so its
                            // colours must be reset on every paint, or a row would keep its
                            // selection colours after it is deselected.
                            label.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
                            label.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
                            return label;
                        }

                        return this;
                    }
                }
            );

            //other column-specific tweaks
            if (DataParameters.get_SHOW_CLUSTER_OVER_IP_FLG()) {
                 // The header tooltip follows the same flag that makes the model shorten column
                 // 0's name.
                 setupColumn(0, 70, "LAN Device or IP Interface", null);                  //label+icon
            }
            else {
                 setupColumn(0, 70, "LAN Device", null);                  //label+icon
            }

            // The arguments are column index, preferred width in pixels, and header tooltip; a
            // null cell tooltip makes setupColumn reuse the header tooltip.
            setupColumn(1, 70, "Hardware type", null);               //String
            setupColumn(2, 80, "Error count (transmit + receive errors)", null);    //Long
            setupColumn(3, 60, "Managemnt assigned priority", null);               //Integer
            setupColumn(4, 60, "Management assigned buffer size", null);               //Integer
            setupColumn(5, 60, "Buffer size in use", null);               //Integer
            setupColumn(6, 80, "Number of packets sent", null);               //Long
            setupColumn(7, 80, "Number of packets received", null);               //Long

            //set context-sensitive right-mouse button menus
            adapterTable.addMouseListener( new MouseInputAdapter() {
                // Any button press updates clickRow; only a right press also opens the popup.
                public void mousePressed(MouseEvent e) { checkForMouseEvent(e); }
            });

            //table footer = customName + options
            textBox = new AM_GroupBoxForDisplayingText("", "\nRight-click LAN Device or IP Interface data item for options and fixes.", AnalyzerFonts.kaDefaultFont );
            AM_TitledBorder border = AM_BorderFactory.createTitledBorder(AM_BorderFactory.createEmptyBorder(),
                "", 0, 0, AnalyzerFonts.kaDefaultFont);
            textBox.setBorder(border);
            textBox.setPreferredSize(new Dimension(0, 30));

            //adapter table above the footer in a split pane
            final AM_JScrollPane scrollPane = new AM_JScrollPane(adapterTable);
            splitPane = new AM_JSplitPane(JSplitPane.VERTICAL_SPLIT,
                scrollPane, textBox);
            splitPane.setDividerSize(4);

            //insert table, in it's scrollpane, into the frame's center panel
            centerPanel.setLayout(new BorderLayout());
            centerPanel.setBorder(AM_BorderFactory.createEmptyBorder(10, 6, 6, 6));
            centerPanel.add(splitPane, BorderLayout.CENTER);
            addToContent(centerPanel, BorderLayout.CENTER);
            // pack sizes the frame from the table's preferred viewport of 610 by 250 before it is
            // placed and shown.
            pack();

            //put frame at an appropriate location onscreen
            setLocationOnScreen(location);

            setVisible(true);

            //set divider location once frame is laid out onscreen
            splitPane.setDividerLocation(.8);
        }

        //fixes start out disabled
        model.setFixesEnabled(false);
    }

    /**
     * Installs a centred header renderer that carries the tooltip, sets the preferred width, and
     * right-aligns and tooltips the column's cell renderer when it is a label.
     * TableColumn.getCellRenderer returns only a renderer set on that column and null otherwise,
     * so the cell step applies only where one is installed, which here is column 0.
     */
    private void setupColumn(int col, int preferredWidth, String headerTip, String cellTip)
    {
        TableColumn column = adapterTable.getColumnModel().getColumn(col);

        DefaultTableCellRenderer headerRenderer = new DefaultTableCellRenderer() {
            // Copies the header's colours and font on every paint so these per-column renderers
            // match the groupable header around them.
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                if (table != null) {
                    JTableHeader header = table.getTableHeader();

                    if (header != null) {
                        setForeground(header.getForeground());
                        setBackground(header.getBackground());
                        setFont(header.getFont());
                    }
                }

                setText((value == null) ? "" : value.toString());
                // The border comes from the look and feel, so header cells keep the platform's
                // separator style.
                setBorder(UIManager.getBorder("TableHeader.cellBorder"));
                return this;
            }
        };

        headerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        headerRenderer.setToolTipText(headerTip);

        column.setHeaderRenderer(headerRenderer);
        TableCellRenderer cellRenderer = column.getCellRenderer();

        if (cellRenderer instanceof JLabel) {
            JLabel label = (JLabel)cellRenderer;
            label.setToolTipText((cellTip != null) ? cellTip : headerTip);
            label.setHorizontalAlignment(SwingConstants.RIGHT);
        }

        column.setPreferredWidth(preferredWidth);
    }

    /*
     * Build Analyzer Main Window Menus
     */
    private void createMenuBands()
    {
        // The FIX_FLAT icon is also used for the fix items in the row popup.
        AM_ImageIcon fixIcon = new AM_ImageIcon(AnalyzerConstants.FIX_FLAT);
        AM_ImageIcon closeIcon = new AM_ImageIcon(AnalyzerConstants.REMOVE_FLAT);

        fileMenu.setIcon(closeIcon); //close icon
        fileMenu.add(new AM_BasicMenuItem(" Close   ", new ActionListener() {
            public void actionPerformed(ActionEvent e) { removeFrame(); }
        }));

        //add supported Fix submenu commands
        fixMenu.setIcon(fixIcon);
        // Fixes... acts on clickRow, so it does nothing until a row has been pressed.
        fixMenu.add(new AM_BasicMenuItem(" Fixes...", new ActionListener() {
            public void actionPerformed(ActionEvent e) { doFix(); }
        }));
        fixMenu.setEnabled(true);

        //stub-out Help menu for now
        helpMenu.setEnabled(false);

        //add submenus to MenuBar
        menuBar.add(fileMenu);
        menuBar.add(AM_Box.createHorizontalStrut(8));
        menuBar.add(fixMenu);
        // The glue takes up the spare width, which pushes Help to the right end of the bar.
        menuBar.add(AM_Box.createHorizontalGlue());
        menuBar.add(helpMenu);

        //add the MenuBar to the frame
        setJMenuBar(menuBar);
    }

   /**
    * Runs on the event thread through DataError; it paints the status bar white on red and shows
    * the error code, adding the data object's own translation of the code when the object is a
    * VMSBaseMOData.
    */
   public void notifyError(Object obj, int errorCode)
   {
     statusBar.setOpaque(true);
     statusBar.setForeground(Color.white);
     statusBar.setBackground(Color.red);

     if (obj instanceof com.evnolia.am.data.vms.VMSBaseMOData)
     {
         statusBar.setText("??Data collection stopped:  Error code = " +
                            errorCode + " (" + ((com.evnolia.am.data.vms.VMSBaseMOData)obj).translatePeStatus(errorCode) + ")");
     }
     else
     {
        statusBar.setText("??Data collection stopped:  Error code = " +
                            errorCode);
     }

     //repeated errors are counted but not acted upon
     if(iErrorCount++ > 5)
     {
     }
   }

    /**
     * Disconnect AdapterSummary frame from NodeExplorer
     *
     * @param void
     * @returns void
     */
    public void removeFrame()
    {
        //trigger teardown activity
        zFrameIsDying = true;
        nodeExplorer.disconnectAdapterSummary_Frame(this); //tell my node explorer I'm closing
        setVisible(false);
        dispose();
    }

    /**
     * Handle notifications generated by the parent NodeExplorer and
     * data model(s).
     *
     * @param int changeCode
     * @param Object[] references
     * @returns void
     */
    public void handleContentChange(int changeCode, Object[] references)
    {
        // Slot use of references by change code: rejection text is in slot 3, update data is in
        // slot 1, and for errors the data object is in slot 0 with an Integer code in slot 1.
        if (zFrameIsDying) return; //ignore incoming events once frame is in dying mode

        switch (changeCode)
        {
            case VMSDataHandler.VMSH_PREPARE_ACCEPTED: {
                statusBar.setText("Request accepted, waiting for data...");
                break;
            }

            case VMSDataHandler.VMSH_PREPARE_REJECTED: {
                statusBar.setText("Request rejected - " + references[3]);
                break;
            }

            case VMSDataHandler.VMSH_UPDATE: {
                // The frame title doubles as the idle status text, replacing the request-progress
                // message.
                if (zWaitingForData) statusBar.setText(getTitle());

                // A good update after errors clears the count and hands the status bar's colours
                // back to its panel.
                if (iErrorCount > 0) {
                    iErrorCount = 0;
                    statusBar.setOpaque(false);
                    statusBar.setForeground(statusPanel.getForeground());
                    statusBar.setBackground(statusPanel.getBackground());
                    statusBar.setText(getTitle());
                }

               // The model is changed only on the event thread; this update is queued, and
               // DataUpdate drops it if the frame starts dying before it runs.
               SwingUtilities.invokeLater(new DataUpdate(this.model, references[1]));

                break;
            }

            case VMSDataHandler.VMSH_ERROR_VALUE: {
               // The cast requires the sender to put an Integer in slot 1 for this code.
               Integer errcode = (Integer) references[1];
               SwingUtilities.invokeLater(new DataError(this, references[0], errcode.intValue()));
               break;
            }
        }
    }

    //class to update the Swing model on the Swing thread
    class DataUpdate implements Runnable, IDataConstants {
      private AdapterSummaryTableModel aModel;
      private Object aData;

      public DataUpdate(AdapterSummaryTableModel model, Object data)  {
         this.aModel = model;
         this.aData = data;
      }

      public void run() {
         // The flag is checked again here because the frame can be closed between queuing and
         // running.
         if (zFrameIsDying) return; //NO-OP if frame is dying!
         aModel.updateOnEDT(aData);
      }
    }

   //class to handle DataError on Swing thread
   class DataError implements Runnable
   {
       private AdapterSummaryFrame aFrame;
       Object obj;
       int errorCode;
       public DataError(AdapterSummaryFrame f, Object obj, int errorCode)
       {
         aFrame = f;
         this.obj = obj;
         this.errorCode = errorCode;
       }

       public void run()
       {
         // Calls back into the frame it was built with, so the error is shown in that frame's
         // status bar.
         aFrame.notifyError(obj, errorCode);
       }
   }

    //popup handler
    public void checkForMouseEvent(MouseEvent e)
    {
        //on mouse down
        clickRow = adapterTable.rowAtPoint(e.getPoint());
        // Returning here leaves clickRow at -1, so a Fixes... chosen afterwards does nothing.
        if (clickRow < 0) return; //ignore click is outside of populated rows

        String adapter = model.getName(clickRow);
        // The row kind only changes the popup item's text; both items call doFix.
        boolean isIPInterface = model.isIPInterfaceForRow(clickRow);

        // BUTTON3_MASK is the platform's usual right button.
        if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0)    //Right-Mouse
        {
            AM_JPopupMenu menu = new AM_JPopupMenu("LAN Device options");
            // A heading item built from the node name and the adapter name.
            AM_BasicMenuItem item = new AM_BasicMenuItem(nodeExplorer.getNodeName() + " " + adapter);
            item.setHorizontalTextPosition(SwingConstants.CENTER);
            item.setFont(AnalyzerFonts.kaSmallTitleFont);
            menu.add(item);
            menu.addSeparator();

            if (isIPInterface) {
                item = new AM_BasicMenuItem(
                    "  IP Interface Fixes...",
                    new AM_ImageIcon(AnalyzerConstants.FIX_FLAT),
                    new ActionListener() {
                        public void actionPerformed(ActionEvent e) { doFix(); }
                    }
                );
            }
            else {
                item = new AM_BasicMenuItem(
                    "  LAN Device Fixes...",
                    new AM_ImageIcon(AnalyzerConstants.FIX_FLAT),
                    new ActionListener() {
                        public void actionPerformed(ActionEvent e) { doFix(); }
                    }
                );
            }
            menu.add(item);
            // The popup appears at the press point within the table.
            menu.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    public void doDetails()
    {
    }

    /**
     * Reads the clicked row's name, hint, management priority and management buffer size from the
     * model, and opens a fix dialog whose info object is chosen by the row kind, with this frame
     * passed in last.
     */
    public void doFix()
    {
        // Covers a clickRow of -1, left by a press outside the rows, and any index past the
        // current row count.
        if (clickRow < 0 || clickRow >= model.getRowCount()) return; //no current row to act on

        String adapter = model.getName(clickRow);

        // These casts hold because the model returns Integer values for columns 3 and 4.
        int mgtPriority = ((Integer) model.getValueAt(clickRow, 3)).intValue();
        int mgtBufSize  = ((Integer) model.getValueAt(clickRow, 4)).intValue();

        // The hint is the key that the model uses to match update entries to rows.
        int hint = model.getHintForRow(clickRow);
        boolean isIPInterface = model.isIPInterfaceForRow(clickRow);

        //open fix dialog and set fix modal to parent
        if (isIPInterface) {
          com.evnolia.am.analyzer.AnalyzerSession session = com.evnolia.am.analyzer.AnalyzerSession.getSession();
          // The fix target name is the node name, a space and the adapter name; for example, node
          // N1 and adapter A0 give "N1 A0".
          VMSFixDialog d = new VMSFixDialog(session, session.getAvailManInfoObj(),
                                            this.nodeExplorer,
                                            new VMSFixIPInterfaceInfo(
                                              nodeExplorer.getNodeName() + " " + adapter,
                                              adapter, hint, mgtPriority, mgtBufSize),
                                              this);
        }
        else {
          com.evnolia.am.analyzer.AnalyzerSession session = com.evnolia.am.analyzer.AnalyzerSession.getSession();
          VMSFixDialog d = new VMSFixDialog(session, session.getAvailManInfoObj(),
                                            this.nodeExplorer,
                                            new VMSFixLanAdapterInfo(
                                              nodeExplorer.getNodeName() + " " + adapter,
                                              adapter, hint, mgtPriority, mgtBufSize),
                                              this);
        }

    }
}
