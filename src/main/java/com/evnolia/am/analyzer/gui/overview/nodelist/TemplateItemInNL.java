package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.analyzer.gui.overview.contexttree.BranchSnapInCT;
import com.evnolia.am.analyzer.gui.overview.contexttree.ContextItemSnap;
import com.evnolia.am.analyzer.gui.overview.contexttree.ContextTreeColumn;
import com.evnolia.am.analyzer.gui.overview.contexttree.ContextTreeTableModel;
import com.evnolia.am.analyzer.gui.overview.contexttree.GroupSnapInCT;
import com.evnolia.am.analyzer.gui.overview.contexttree.ModelBaseItemInCT;
import com.evnolia.am.analyzer.gui.overview.contexttree.ModelConsoleInCT;
import com.evnolia.am.analyzer.gui.overview.contexttree.ModelGroupInCT;
import com.evnolia.am.analyzer.gui.overview.contexttree.TemplateGraphedItemInCT;
import com.evnolia.am.lib.gui.custom.AM_TemplateRowInTable;
import com.evnolia.am.lib.gui.data.AM_AsyncDataNode;
import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;
import com.evnolia.am.lib.gui.data.AM_AsyncTreeNode;
import com.evnolia.am.lib.gui.data.AM_DataSnapshot;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingConstants;

/** TemplateItemInNL renders the cells of the node list and of the context tree
  * table columns.
  * <p>
  *
  * <dt> {@link TIINL$JLabel} aIconAndName
  * <dd> the name of the item itself, with its icon
  * <p>
  * <dt> {@link javax.swing.JLabel} aCounterValue
  * <dd> a centered label for a counter value
  * <p>
  * <dt> {@link javax.swing.JLabel} aStringValue
  * <dd> a left justified label for a text value
  * <p>
  * <dt> {@link javax.swing.JLabel} aRatioValue
  * <dd> a centered label for a ratio value
  * <p>
  * <dt> {@link javax.swing.JLabel} aRC_Value
  * <dd> while not normal, this is the text "[r,c] =  [xx,yy]" where xx and yy
  * are row and column
  * <p>
  * <dt> {@link javax.swing.JLabel} aRightJustifiedValue
  * <dd> a label right justified in the column
  * <p>
  * <dt> {@link com.evnolia.am.lib.gui.jacket.AM_JPanel} aCountersArea
  * <dd> display the five Counters in their "paneled" area
  * <p>
  * <dt> {@link javax.swing.JLabel} [] vCounters
  * <dd> Array of JLabels each containing the count of one kind of condition
  * in a group of nodes.
  * <p>
  * <dt> {@link java.awt.Color} aNormalColor
  * <dd> The color of the text for an item in its normal state
  * <p>
  * <dt> {@link java.awt.Color} aExceptionColor
  * <dd> The color of the text for an item with some sort of "exception"
  * <p>
  *
  */
public class TemplateItemInNL extends AM_TemplateRowInTable {
    /**
     * Indices of the counter labels in vCounters
     */
    public static final int fPATHLOST = 2;

    /**
     * The five indices must stay distinct and lie in 0 to STATISTICS_ITEMS - 1, since they index
     * vCounters and fix the grid order.
     */
    public static final int fREJECTED = 0;

    public static final int fOVERTHRESHOULD = 3;

    public static final int fUNCONFIGURED = 1;

    public static final int fGOODCONDITION = 4;

    public static final int STATISTICS_ITEMS = 5;

    public static final int zHgap = 2;

    private static final Color brown = new Color(150, 75, 30);

    // GUI
    TIINL$JLabel aIconAndName;

    AM_JLabel aCounterValue;

    AM_JLabel aStringValue;

    AM_JLabel aRatioValue;

    AM_JLabel aRC_Value;

    AM_JLabel aRightJustifiedValue;

    AM_JPanel aCountersArea;

    AM_JLabel[] vCounters;

    AM_JLabel[] vDelimiters;

    // needs some text-colors
    Color aNormalColor = Color.black;

    Color aExceptionColor = Color.red;

    // fonts for the console row
    private Font normalFont;
    private Font smallerFont;

    private boolean bInCT;

    // constructors
    public TemplateItemInNL(boolean inCT) {
        // The Constructor
        super();
        bInCT = inCT;
        aIconAndName = new TIINL$JLabel();
        aIconAndName.setHorizontalAlignment(SwingConstants.LEFT);
        aIconAndName.setBorder(new AM_EmptyBorder(0, 1, 1, 1));

        aCounterValue = new AM_JLabel();
        aCounterValue.setHorizontalAlignment(SwingConstants.CENTER);
        aRatioValue = new AM_JLabel();
        aRatioValue.setHorizontalAlignment(SwingConstants.CENTER);
        aStringValue = new AM_JLabel();
        aStringValue.setHorizontalAlignment(SwingConstants.LEFT);
        aStringValue.setBorder(new AM_EmptyBorder(0, 3, 0, 1));
        aRC_Value = new AM_JLabel();
        aRC_Value.setHorizontalAlignment(SwingConstants.RIGHT);
        aRightJustifiedValue = new AM_JLabel();
        aRightJustifiedValue.setHorizontalAlignment(SwingConstants.RIGHT);

        // Zero rows with five columns gives one row of five counters, spaced 2 px apart.
        aCountersArea = new AM_JPanel(new GridLayout(0, STATISTICS_ITEMS, zHgap, 0), true) {
            public Insets getInsets() {
                return new Insets(0, 2, 0, 2);
            }
        };

        Color labelColor = new Color(255, 255, 200);

        // The array's runtime type is TIINL$CounterJLabel[], so storing any other kind of
        // AM_JLabel in vCounters throws ArrayStoreException.
        vCounters = new TIINL$CounterJLabel[STATISTICS_ITEMS];

        // First comes the bad cells
        vCounters[fPATHLOST] = new TIINL$CounterJLabel(Color.white, Color.black);

        vCounters[fREJECTED] = new TIINL$CounterJLabel(Color.white, brown);

        vCounters[fOVERTHRESHOULD] = new TIINL$CounterJLabel(Color.white, Color.red);

        vCounters[fGOODCONDITION] = new TIINL$CounterJLabel(Color.black, Color.green);

        vCounters[fUNCONFIGURED] = new TIINL$CounterJLabel(Color.black, Color.yellow);

        aCountersArea.setBackground(Color.lightGray);
        // Labels are added by index, so the grid shows them as REJECTED, UNCONFIGURED, PATHLOST,
        // OVERTHRESHOULD, GOODCONDITION, whatever order they were created in above. All five slots
        // must be filled first, because adding a null component throws.
        for (int i = 0; i < STATISTICS_ITEMS; i++) {
            aCountersArea.add(vCounters[i]);
        }
        int iPreWid = 10;
        Font font = vCounters[fPATHLOST].getFont();
        FontMetrics metrics = aCountersArea.getFontMetrics(font);

        // Each counter gets room for two digits plus 4 px. If "00" measures 14 px, then dx is 18
        // and the preferred width is 10 + 5 * 18 = 100.
        int dx = metrics.stringWidth("00") + 4;

        iPreWid += (STATISTICS_ITEMS * dx);
        aCountersArea.setPreferredSize(new Dimension(iPreWid, aCountersArea.getPreferredSize().height - 2));
        outerCountersPanel.add(aCountersArea, BorderLayout.CENTER);

        outerCountersPanel.setBackground(TemplateGraphedItemInCT.lighterGrey);
        outerCountersPanel.setOpaque(false);
        aCountersArea.setBackground(TemplateGraphedItemInCT.lighterGrey);

        aCellScheme = new AM_JPanel();
        aCellScheme.setBorder(new AM_EmptyBorder(1, 2, 1, 2));

        outerBlankPanel.add(blankPanel, BorderLayout.CENTER);

        outerBlankPanel.setBackground(TemplateGraphedItemInCT.lighterGrey);
        outerBlankPanel.setOpaque(false);
        blankPanel.setBackground(TemplateGraphedItemInCT.lighterGrey);

        Font f = consoleLabel.getFont();
        // Bold at 90% of the label's font. smallerFont below is 85% of that, so about 76.5% of the
        // original: 12 pt becomes 10.8 pt, then about 9.2 pt.
        consoleLabel.setFont(f.deriveFont(Font.BOLD, f.getSize2D() * .9f));
        consoleLabel.setOpaque(true);
        consoleLabel.setBorder(new AM_EmptyBorder(0, 3, 0, 1));
        outerConsolePanel.add(consoleLabel, BorderLayout.CENTER);
        outerConsolePanel.setOpaque(false);
        normalFont = consoleLabel.getFont();
        smallerFont = normalFont.deriveFont(normalFont.getSize2D() * .85f);
    }

    /**
     * Field initializers run before the constructor body, wherever they appear in the file, so
     * these panels and consoleLabel already exist when the constructor uses them.
     */
    private AM_JPanel blankPanel = new AM_JPanel();

    private AM_JPanel outerBlankPanel = new AM_JPanel(new BorderLayout()) {
        public Insets getInsets() {
            return new Insets(0, 0, 1, 1);
        }
    };

    public void setIcon(AM_ImageIcon icon) {
        aIconAndName.setIcon(icon);
    }
    public void setText(String text) {
        aIconAndName.setText(text);
    }
    /**
     * Applies to whichever scheme the last setSchemeUsing or fillSchemeUsing picked, so it must be
     * called after the scheme is chosen.
     */
    public void setBackground(Color color) {
        aIconAndName.setBackground(color);
        aCellScheme.setBackground(color);
    }
    public void setForeground(Color color) {
        aIconAndName.setForeground(color);
        aCellScheme.setForeground(color);
    }
    public void setCountersVisible(boolean b){
        aCountersArea.setVisible(b);
    }
    public Color getNormalColor() {
        return aNormalColor;
    }

    public Color getExceptionColor() {
        return aExceptionColor;
    }

    public AM_JLabel getCounterValue() {
        return aCounterValue;
    }

    public AM_JLabel getStringValue() {
        return aStringValue;
    }

    public boolean isInContextTree() {
        return bInCT;
    }

    // methods

    protected void setSchemeUsing(JTable maTable, AM_AsyncTableRow maValue, boolean mzIsSelected, boolean mzHasFocus, int mzRow, int mzColumn) {
        // set the scheme (aka this cell's renderer)

        AM_DataSnapshot aThisSnap = maValue.getCurrentSnap();
        // Cleared first so that a scheme chosen for an earlier cell is never reused; a snapshot
        // that picks nothing falls through to the row/column label below.
        aCellScheme = null;

        if (aThisSnap instanceof NodeItemSnap) {

            NodeItemSnap aSnapInNL = (NodeItemSnap) aThisSnap;
            aCellScheme = aSnapInNL.getScheme(this, maTable, mzIsSelected, mzHasFocus, mzRow, mzColumn);
            // An identity check: the last rendered snapshot and the selection are recorded only
            // when the name label is the chosen scheme.
            if (aCellScheme == aIconAndName) {
                aIconAndName.aLastRendered = aSnapInNL;
                aIconAndName.zSelected = mzIsSelected;
            }
        }

        if (null == aCellScheme) {
            // fallback: show the row and column of the unhandled cell
            System.out.println(" row " + mzRow + " column " + mzColumn + " renders " + maValue);
            aRC_Value.setText(" [r,c] =  [" + mzRow + "," + mzColumn + "]");
            aCellScheme = aRC_Value;
        }
    }

    protected void setSchemeUsing(JTable maTable, ModelGroupInCT maValue, boolean mzIsSelected, boolean mzHasFocus, int mzRow, int mzColumn) {
        // set the scheme (aka this cell's renderer)
        GroupSnapInCT aThisSnap;
        ContextTreeColumn column;
        column = ContextTreeTableModel.contextTreeColumnForColumn(mzColumn);
        if (column == ContextTreeColumn.OS_VERSION) {
            // the counters are shown in the OS version column
            aThisSnap = (GroupSnapInCT) maValue.getCurrentSnap();
            fillCountersArea(aThisSnap);
            aCellScheme = outerCountersPanel;
        } else {
            // other columns stay blank
            aCellScheme = outerBlankPanel;
        }
    }

    protected void setSchemeUsing(JTable maTable, ModelConsoleInCT maValue, boolean mzIsSelected, boolean mzHasFocus, int mzRow, int mzColumn) {
        Color statusColor = maValue.getStatusColor();
        consoleLabel.setBackground(statusColor);
        outerConsolePanel.setBackground(statusColor);

        // Every console column uses the same panel; only the label text and font change per
        // column.
        aCellScheme = outerConsolePanel;  // this is the AM_JPanel
        ContextTreeColumn column;
        column = ContextTreeTableModel.contextTreeColumnForColumn(mzColumn);
        switch (column) {
        case ACTIVE_CPUS:
        case CPU:
        case MEM:
        case PFLTS:
        case BIO:
        case DIO:
        case CPUQS:
        case EVENTS:
        case PROC_CT:
            consoleLabel.setText("");
            break;  // these are left blank

        case OS_VERSION:
            // Builds e.g. "8.4 (build 12) on OpenVMS V8.4". The build and OS parts are skipped
            // when empty, and both getters must return non-null for length() to work. 60 is only
            // the initial capacity.
            StringBuffer sTemp = new StringBuffer(60);
            sTemp.append(maValue.getServerVersionNumber());
            if (maValue.getServerBuildNumber().length() > 0) {
                sTemp.append(" (build ");
                sTemp.append(maValue.getServerBuildNumber());
                sTemp.append(")");
            }
            if (maValue.getServerPlatformOSName().length() > 0) {
                sTemp.append(" on ");
                sTemp.append(maValue.getServerPlatformOSName());
                sTemp.append(" ");
                sTemp.append(maValue.getServerPlatformOSVersion());
            }
            consoleLabel.setText(sTemp.toString());
            consoleLabel.setFont(smallerFont);
            break;
        case HW_MODEL:
            consoleLabel.setText(maValue.getDescription());
            consoleLabel.setFont(smallerFont);
            break;
        default:
            consoleLabel.setText("");
            break;
        }
    }

    // the snapshot's counters 0..4 go to the labels in display order
    private void fillCountersArea(GroupSnapInCT snap) {
        // The snapshot's counter order differs from the label indices: counter 0 goes to slot 2, 1
        // to slot 3, 2 to slot 4, 3 to slot 1 and 4 to slot 0.
        formatCounter(snap.getCounter(0), vCounters[fPATHLOST]);
        formatCounter(snap.getCounter(1), vCounters[fOVERTHRESHOULD]);
        formatCounter(snap.getCounter(2), vCounters[fGOODCONDITION]);
        formatCounter(snap.getCounter(3), vCounters[fUNCONFIGURED]);
        formatCounter(snap.getCounter(4), vCounters[fREJECTED]);
    }

    private void formatCounter(int iNumber, AM_JLabel theCounter) {
        String sTemp;
        // A single space rather than an empty string keeps the label at text height. Turning
        // opacity off lets the panel colour show, so zero counts appear as blank cells. Any
        // non-zero value, negative included, is shown opaque.
        if (iNumber == 0) {
            // a zero count is left blank and transparent
            sTemp = " ";
            theCounter.setOpaque(false);
        } else {

            theCounter.setOpaque(true);
            sTemp = Integer.toString(iNumber);
        }
        theCounter.setText(sTemp);
    }

    private AM_JLabel consoleLabel = new AM_JLabel();
    private AM_JPanel outerConsolePanel = new AM_JPanel(new BorderLayout()) {
        public Insets getInsets() {
            return new Insets(0, 0, 1, 1);
        }
    };
    private AM_JPanel outerCountersPanel = new AM_JPanel(new BorderLayout()) {
        public Insets getInsets() {
            return new Insets(0, 0, 1, 1);
        }
    };

    protected void fillSchemeUsing(JTree maTree, AM_AsyncDataNode maDataNode, boolean mzIsSelected, boolean mzIsExpanded, boolean mzIsLeaf, int mzRow, boolean mzHasFocus) {
        // find out the tree node class
        AM_DataSnapshot aThisSnap = maDataNode.getCurrentSnap();

        if (maDataNode instanceof ModelBaseItemInCT) {
            // Assumes every ModelBaseItemInCT is also an AM_AsyncTreeNode; otherwise the cast
            // throws.
            AM_AsyncTreeNode maValue = (AM_AsyncTreeNode) maDataNode;

            if (aThisSnap instanceof ContextItemSnap) {

                ContextItemSnap aSnapInCT = (ContextItemSnap) aThisSnap;
                // The selection flag is set before fillScheme so the label can use it during the
                // fill.
                TIINL$JLabel faJL = aIconAndName;
                faJL.zSelected = mzIsSelected;
                // let the snapshot fill in the scheme
                aSnapInCT.fillScheme(this, maTree, mzIsSelected, mzIsExpanded, mzIsLeaf, mzRow, mzHasFocus);

                // for a VMS group, append the child count and the summed counters to the name
                if (aThisSnap instanceof BranchSnapInCT) {
                    BranchSnapInCT temp = (BranchSnapInCT) aThisSnap;
                    if (temp.isVMSGroup()) {
                        int iNodeCt = 0;
                        int iTemp = maValue.getChildCount();
                        // The first number counts every child, but the second sum below takes only
                        // ModelGroupInCT children. For example, 4 children of which 3 are groups
                        // gives "(4)" with the three groups' totals summed.
                        String sTemp = aIconAndName.getText() + " (" + String.valueOf(iTemp) + ")";
                        for (int i = 0; i < iTemp; i++) {
                            if (maValue.getChildAt(i) instanceof ModelGroupInCT) {
                                ModelGroupInCT leafTemp = (ModelGroupInCT) maValue.getChildAt(i);
                                // Assumes every ModelGroupInCT child holds a GroupSnapInCT
                                // snapshot, or the cast throws ClassCastException.
                                GroupSnapInCT snapTemp = (GroupSnapInCT) leafTemp.getCurrentSnap();
                                iNodeCt += snapTemp.getTotalCounters();
                            }
                        }  // loop thru all children

                        sTemp = sTemp + " (" + String.valueOf(iNodeCt) + ")";
                        // pad short numbers so the names line up
                        int iSpaceCt = 0;
                        // Each test adds one three-space block. For 7 children and 42 counted
                        // nodes that is 3+3+0+3 = 9, so three blocks (nine spaces) are appended.
                        // Counts of three or more digits add nothing, and at most 12 spaces are
                        // added.
                        if (iTemp < 100) {
                            iSpaceCt += 3;
                        }
                        if (iTemp < 10) {
                            iSpaceCt += 3;
                        }
                        if (iNodeCt < 10) {
                            iSpaceCt += 3;
                        }
                        if (iNodeCt < 100) {
                            iSpaceCt += 3;
                        }
                        for (int i = 0; i < iSpaceCt; i += 3) {
                            sTemp = sTemp + "   ";
                        }

                        aIconAndName.setText(sTemp);
                    }

                }

                if (aSnapInCT instanceof GroupSnapInCT) {
                    GroupSnapInCT tempGroup = (GroupSnapInCT) aSnapInCT;
                    // Only groups with this kind get their counters filled and their total
                    // appended to the name.
                    if (tempGroup.zGroupKind == 1) {

                        fillCountersArea(tempGroup);

                        int iTotal = tempGroup.getTotalCounters();
                        String sNameWithCount;
                        // Single-digit totals get three trailing spaces: "Grp (5)   " against "Grp
                        // (12)".
                        if (iTotal < 10) {
                            sNameWithCount = aIconAndName.getText() + " (" + Integer.toString(iTotal) + ")   ";
                        } else {
                            sNameWithCount = aIconAndName.getText() + " (" + Integer.toString(iTotal) + ")";
                        }
                        aIconAndName.setText(sNameWithCount);
                    }

                }  // end isA GroupSnapInCT

                aCellScheme.invalidate();
            }
        } else if (maDataNode instanceof ModelRowInNL) {
            if (aThisSnap instanceof NodeItemSnap) {

                NodeItemSnap aSnapInCT = (NodeItemSnap) aThisSnap;
                TIINL$JLabel faJL = aIconAndName;
                faJL.zSelected = mzIsSelected;
                aSnapInCT.fillScheme(this, maTree, mzIsSelected, mzIsExpanded, mzIsLeaf, mzRow, mzHasFocus);
            }

        } else {
            // Unknown node types show this diagnostic text, and the counters area is hidden.
            aIconAndName.setText(" ??? snap = " + aThisSnap + " in item " + maDataNode);
            aCountersArea.setVisible(false);
        }

    }
}
