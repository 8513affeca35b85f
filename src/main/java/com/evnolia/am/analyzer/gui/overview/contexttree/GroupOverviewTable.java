/*
 * Shows groups as rows of a sortable table whose model is a GroupOverviewTableModel wrapped in an
 * AM_SortingFilteredTableModel, so every row lookup goes through the sorting wrapper. Font size,
 * column widths, header font and row height are scaled together from one font. Tooltips are built
 * as HTML from the child node rows under each group. Each mouse press inside a row stores the
 * group and the screen point in fields, which the right-click menu actions and the double-click
 * action read later. Customize builds and shows its dialog on a separate thread.
 */
package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.gui.overview.nodelist.ModelRowInNL;
import com.evnolia.am.analyzer.gui.overview.nodelist.NodeItemSnap;
import com.evnolia.am.analyzer.gui.overview.nodelist.NodeListFrame;
import com.evnolia.am.analyzer.gui.overview.nodelist.NodeListTableModel;
import com.evnolia.am.config.gui.CustomizeDialog;
import com.evnolia.am.data.Group;
import com.evnolia.am.data.Node;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.custom.AM_DataDrivenTable;
import com.evnolia.am.lib.gui.custom.AM_ISortingTableModel;
import com.evnolia.am.lib.gui.custom.AM_SortIndicatorTableHeaderRenderer;
import com.evnolia.am.lib.gui.custom.AM_SortingFilteredTableModel;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPopupMenu;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Displays Group objects in a table. Allows user interaction with group items
 * such as displaying more detailed data (launch a NodeListFrame) and performing
 * customization of group objects.
 * 
 */

public class GroupOverviewTable extends AM_DataDrivenTable {


    /**
     * Used only to read the default label font, so the table starts with the same font as labels.
     */
    private static final AM_JLabel sampleLabel = new AM_JLabel("sample");
    private static final AM_ImageIcon displayFlatIcon = new AM_ImageIcon(AnalyzerConstants.DISPLAY_FLAT);
    private static final AM_ImageIcon displayDisabledIcon = new AM_ImageIcon(AnalyzerConstants.DISPLAY_DISABLED);
    private static final AM_ImageIcon customizeFlatIcon = new AM_ImageIcon(AnalyzerConstants.CUSTOMIZE_FLAT);
    private static final AM_ImageIcon customizeDisabledIcon = new AM_ImageIcon(AnalyzerConstants.CUSTOMIZE_DISABLED);
    private static final AM_ImageIcon fixFlatIcon = new AM_ImageIcon(AnalyzerConstants.FIX_FLAT);
    private static final AM_ImageIcon fixDisabledIcon = new AM_ImageIcon(AnalyzerConstants.FIX_DISABLED);
    private static final AM_ImageIcon stopFlatIcon = new AM_ImageIcon(AnalyzerConstants.STOP_FLAT);
    private static final AM_ImageIcon stopDisabledIcon = new AM_ImageIcon(AnalyzerConstants.STOP_DISABLED);
    private GroupOverviewTableCellRenderer tableCellRenderer = new GroupOverviewTableCellRenderer();
    /**
     * Kept in step with fontSize; setNewFontSize measures the old width from this font before
     * replacing it.
     */
    private Font currentFont;
    private int fontSize;
    private AM_JFrame parentFrame;
    private AnalyzerSession aAnalyzer;
    /**
     * Set by doPopupMenu on each press inside a row and read later by the Display and Customize
     * actions, so they act on the group that was last pressed.
     */
    private ModelGroupInCT groupTreeNode;
    /**
     * Screen location of the last press (component origin plus click offset), passed to
     * NodeListFrame by the Display action.
     */
    private Point absLoc = new Point();
    /**
     * When false, getToolTipText returns null, so no tooltip is shown.
     */
    private boolean bShowTooltips;

    /**
     * Gets the size (point size) of the font currently in use in this table
     */

    public int getFontSize () {
        return fontSize;
    } // getFontSize()

    public GroupOverviewTable(AM_JFrame frame, AnalyzerSession faAnalyzer,
				  GroupOverviewTableModel model, boolean showTooltips) {
        // The base model is wrapped in the sorting model below, after font setup; from then on
        // getModel returns the wrapper, which the AM_ISortingTableModel casts elsewhere depend on.
        super(model);

        parentFrame = frame;
        aAnalyzer = faAnalyzer;
        bShowTooltips = showTooltips;
        setDefaultRenderer(String.class, tableCellRenderer);
	/* Get default font from a sample AM_JLabel */
	/* Installs the desired font and determines its size in point number */
        currentFont = sampleLabel.getFont();
        fontSize = currentFont.getSize();
        JTableHeader header = getTableHeader();
        Font headerFont = header.getFont();
        // The header keeps its own font name and style and takes only the point size, so header
        // and cells have the same size.
        headerFont = new Font(headerFont.getFontName(),
                              headerFont.getStyle(), fontSize);
        header.setFont(headerFont);

        setFont(currentFont);
        tableCellRenderer.setFont(currentFont);

        FontMetrics metrics = getFontMetrics(currentFont);
        // Two pixels of padding above the font height, e.g. a height of 16 gives rows 18 pixels
        // high.
        setRowHeight(metrics.getHeight() + 2);

        // Listens on press rather than click, so both the right-button menu and the double-click
        // check run from the same handler.
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                doPopupMenu(e);
            } // mousePressed()
        });

        AM_SortingFilteredTableModel sorterModel = new AM_SortingFilteredTableModel( model );
        setModel( sorterModel );
        enableColumnHeaderClicks();
    } // constructor()


    /**
     * Does nothing when the size has not changed, which also avoids scaling the columns by a ratio
     * of 1.
     */
    public void setNewFontSize (int newFontSize) {
        if (fontSize != newFontSize) {

/* In order to alter width of table columns to maintain in character slots what was displayed with the previous font size, we need to find out what proportion the new font size represents vs. the existing one. To do that, we use font metrics. */

            FontMetrics metrics = getFontMetrics(currentFont);
            int iOldWidth = metrics.charWidth('0');
            fontSize = newFontSize;
            currentFont = new Font(currentFont.getFontName(), currentFont.getStyle(), fontSize);

	        // Measure the character width with the new font

            metrics = getFontMetrics(currentFont);
            int iNewWidth = metrics.charWidth('0');

	        // Determine the width of each table column, as a ratio of the new proportion with the old one.  Iterating on the columns route serves both table data and header.

            JTableHeader header = getTableHeader();
            TableColumnModel model = header.getColumnModel();				
            int numCols = model.getColumnCount();
            for(int j = 0; j < numCols; j++ ){ 
                TableColumn col = model.getColumn( j );
		  	
                // Keeps the same number of digit slots per column; e.g. width 140 with a '0' width
                // going from 7 to 9 gives 140*9/7 = 180, with integer division dropping any
                // remainder.
                col.setPreferredWidth( col.getWidth() * iNewWidth / iOldWidth );
                TableCellRenderer headerRenderer = col.getHeaderRenderer();
                // Only sort-indicator header renderers have their icon resized, to 60 percent of
                // the new font height, e.g. a height of 15 gives 9.
                if (headerRenderer instanceof AM_SortIndicatorTableHeaderRenderer)
                    ((AM_SortIndicatorTableHeaderRenderer)headerRenderer).setIconSize
                        (metrics.getHeight()*60/100);
            }

            setFont(currentFont);
            tableCellRenderer.setFont(currentFont);
		   
            Font headerFont = header.getFont();
            headerFont = new Font(headerFont.getFontName(),
                                  headerFont.getStyle(), fontSize);
            header.setFont(headerFont);
            // Uses the metrics of the new font, so the row height follows the new size.
            setRowHeight(metrics.getHeight() + 2);
		   
        }
    } // setNewFontSize()


    public String getToolTipText (MouseEvent e) {
        if (!bShowTooltips) return null;
        int row = rowAtPoint(e.getPoint());
        int col = columnAtPoint(e.getPoint());

        // Negative row or column means the pointer is outside the cells, so no tooltip is shown.
        if ((row >= 0) && (col >= 0)) {
            GroupOverviewColumn column = GroupOverviewTableModel.
                groupOverviewColumnForColumn(convertColumnIndexToModel (col));
            AM_ISortingTableModel model = (AM_ISortingTableModel)getModel();
            // The view row maps to the group through the sorting model. The group is kept local,
            // so the groupTreeNode field that the popup actions read stays as chosen.
            ModelGroupInCT groupTreeNode = (ModelGroupInCT)model.getObjectAtRow(row);
            return GroupOverviewTable.formatGroupTooltip(groupTreeNode, column);
        } else {
            return null;
        }
    } // getToolTipText()

    /**
     * Returns null for a null column, for columns not listed in the first switch, and when no
     * child row added anything. GROUP_NAME and EVENTS start from the node status tooltip header,
     * while metric columns start a yellow HTML table whose header shows the group name and column
     * name.
     */
    public static String formatGroupTooltip (ModelGroupInCT groupTreeNode,
                                             GroupOverviewColumn col) {
        boolean bTipOK = false;
        if (col == null) return null;

        StringBuffer sb;
        switch (col) {
	case GROUP_NAME: case EVENTS: {
	    sb = NodeListFrame.startNodeStatusTooltip();
	    break;
	}
	case ACTIVE_CPUS: case CPU: case MEM: case PFLTS: case PFWCOM: case BIO: case DIO: case CPUQS: case PROC_CT: {
            sb = new StringBuffer();
            sb.append("<html><body bgcolor=#ffffbb>" +
                      "<table width=140 border=0 cellpadding=1 " +
                      "bgcolor=#ffffbb text=#000000>");
            sb.append("<th align=left>");
            sb.append(groupTreeNode.getItemName());
            sb.append("<th align=center>");
            sb.append(col.getColumnName());
	    break;
	}
	default: {
	    return null;
	}
        }

        // Children whose user object is not a ModelRowInNL are skipped; each remaining child is
        // looked up through ContentBroker before its status is checked.
        Enumeration children = groupTreeNode.children();
        while (children.hasMoreElements()) {
            DefaultMutableTreeNode candidateNode = (DefaultMutableTreeNode)
                children.nextElement();
            Object userObject = candidateNode.getUserObject();
            if (!(userObject instanceof ModelRowInNL)) continue;
            ModelRowInNL modelRow = (ModelRowInNL)userObject;
            NodeItemSnap snap = (NodeItemSnap)modelRow.getCurrentSnap();
            Node faNode = (Node)(ContentBroker.
                                 getRawLocal(modelRow.getProxyForItem()));
            switch (col) {
	    case GROUP_NAME: case EVENTS: {
		// GROUP_NAME adds the status tooltip of every child node, while EVENTS adds only those
		// whose node status is 2.
		if ((col == GroupOverviewColumn.GROUP_NAME) ||
		    faNode.aNodeStatus.getNodeStatus() == 2) {
		    faNode.formatNodeStatusTooltip (sb);
		    bTipOK = true;
		}
		break;
	    }
	    case ACTIVE_CPUS: case CPU: case MEM: case PFLTS: case BIO:
	    case DIO: case CPUQS: case PROC_CT: {
		// Only children with node status 2 or 3 get a row, named in A00000 or 008000 respectively;
		// any other status adds nothing for that child.
		if (faNode.aNodeStatus.getNodeStatus() == 2) {
		    sb.append("<tr><td text=#A00000>");
		} else if (faNode.aNodeStatus.getNodeStatus() == 3) {
		    sb.append("<tr><td text=#008000>");
		} else {
		    break;
		}
		sb.append(modelRow.getItemName());

		sb.append("<td align=center text=#");
		// The value cell is drawn in A00000 when the snapshot flags the column as over, otherwise
		// in black.
		if (snap.getOverFlagForColumnInGOT(col)) {
		    sb.append("A00000>");
		} else {
		    sb.append("000000>");
		}
		sb.append(snap.getTextForColumnInGOT (col));

		bTipOK = true;
		break;
	    }
	    default: {
		break;
	    }
            }
        }

        // At least one child must have added content, otherwise the tooltip would be only the
        // header, and null is returned instead.
        if (bTipOK) {
            return sb.toString();
        } else {
            return null;
        }
    } // formatGroupTooltip()

    
    /**
     * Stores the pressed group and location before checking the button, so both the menu actions
     * and the double-click path read the same fields.
     */
    private void doPopupMenu (MouseEvent e) {
        // no popup menu at all if clicked on an empty row
        int row = rowAtPoint(e.getPoint());
        if (row < 0) {
            return;
        }
	Component source = e.getComponent();
	if (source != null) {
	    absLoc = source.getLocationOnScreen();
	}
	// The offset is added to the component's screen origin, turning the click into a screen point.
	absLoc.translate(e.getX(), e.getY());

        AM_ISortingTableModel model = (AM_ISortingTableModel)getModel();
	// The view row is resolved through the sorting model, so the group matches the sorted display
	// order.
	groupTreeNode = (ModelGroupInCT)model.getObjectAtRow(row);
	// The right mouse button opens the context menu.
	if (javax.swing.SwingUtilities.isRightMouseButton(e)) {
	    AM_JPopupMenu menu = new AM_JPopupMenu();

	    // title
	    String groupName = groupTreeNode.getItemName ();
	    AM_BasicMenuItem menuItem = new AM_BasicMenuItem(groupName);
	    menuItem.setHorizontalTextPosition(SwingConstants.CENTER);
	    menuItem.setFont(AnalyzerFonts.kaSmallTitleFont);
	    menuItem.setEnabled(true);
	    menu.add(menuItem);
	    menu.addSeparator();

	    menuItem = new AM_BasicMenuItem("Display... ", displayFlatIcon);
	    menuItem.setEnabled(true);
	    menuItem.setFont(AnalyzerFonts.kaDefaultFont);
	    menuItem.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
			doDisplayAction(e);
		    }
		});
	    menu.add(menuItem);

	    menuItem = new AM_BasicMenuItem("Customize... ", customizeFlatIcon);
	    menuItem.setEnabled(true);
	    menuItem.setFont(AnalyzerFonts.kaDefaultFont);
	    menuItem.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
			doCustomizeAction(e);
		    }
		});
	    menu.add(menuItem);

	    menu.show (e.getComponent (), e.getX (), e.getY ());
	} else if (e.getClickCount() >= 2) {
	    doDisplayAction (null);
	}

    } // doPopupMenu()

    /**
     * Ignores the event and reads the group from groupTreeNode; returns quietly if no row has been
     * pressed yet. The tree node's user object is the node list model passed to the new frame.
     */
    private void doDisplayAction (ActionEvent e) {
	if (groupTreeNode == null) return;
        Group group = (Group)ContentBroker.getRawLocal
            (groupTreeNode.aProxyForItem);
        NodeListTableModel tableModel = (NodeListTableModel)
            groupTreeNode.getUserObject ();
	new NodeListFrame (aAnalyzer, group, tableModel, absLoc);
    } // doDisplayAction()

    /**
     * Hands the group to a separate thread at this moment, so later presses that change
     * groupTreeNode do not affect the customization that was started.
     */
    private void doCustomizeAction (ActionEvent e) {
	if (groupTreeNode == null) return;
        Group group = (Group)ContentBroker.getRawLocal
            (groupTreeNode.aProxyForItem);
        GOT$CustomizeThread faCustomizeThread = new GOT$CustomizeThread
            (aAnalyzer, group);
        faCustomizeThread.setPriority (Thread.NORM_PRIORITY);
        faCustomizeThread.start ();
    } // doCustomizeAction ()

    /**
     * Takes a model column index and sets it as the sort column on the sorting wrapper, then
     * repaints the header so the sort indicator follows.
     */
    public void handleClickOnHeader(int iModelColumn) {
        ((AM_ISortingTableModel)getModel()).setSortColumn(iModelColumn);
        getTableHeader().repaint();
    }

    /**
     * Package-private switch for the tooltip flag read by getToolTipText.
     */
    void showTooltips (boolean b) {
        bShowTooltips = b;
    } // showTooltips ()

    /**
     * Holds its own session and group references, so the dialog it builds uses the values given at
     * construction.
     */
    class GOT$CustomizeThread extends Thread {

        AnalyzerSession aSession;
        Group aGroup;

        GOT$CustomizeThread (AnalyzerSession maSession, Group faGroup) {
            super("GOT$CustomizeThread");
            aSession = maSession;
            aGroup = faGroup;
        } // constructor()

        public void run() {
	    // Builds the group customization dialog from the session (passed for two parameters), the
	    // info object's name and the configuration data, owned by parentFrame, then shows it; any
	    // exception ends the thread with nothing shown.
	    CustomizeDialog faSelectedDialog = null;
	    try {
		faSelectedDialog = CustomizeDialog.
                    buildVMS_GroupCustomization(aSession, aSession,
                                                aSession.getAvailManInfoObj ()
                                                .getName (),
                                                aGroup, aSession.
                                                getVMSConfigurationData  (),
                                                parentFrame);
		faSelectedDialog.display ();
	    } catch (Exception e) {
	    }
        } // run()

    } // GOT$CustomizeThread

} // GroupOverviewTable
