/*
 * Shows one disk device of a node in its own window: a menu bar, a scroller holding a table, and a
 * status band carrying the title text. The constructor builds and shows the frame with a
 * placeholder "waiting for survey data" table, then defers to the event queue the steps that mark
 * the frame as real and start a NodeSurveyFilter with this frame as its editor. Survey edits
 * arrive through performEdit. Edit code 1 swaps the prepared real table into the scroller. Edit
 * code 2 rebuilds every row from the burst and re-sorts. Closing the window or choosing Close runs
 * removeFrame, which stops the filter, detaches the frame from its NodeExplorer by UCB and
 * disposes the window.
 */
package com.evnolia.am.analyzer.gui.single.disk;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.fix.VMSFixDialog;
import com.evnolia.am.analyzer.gui.AnalyzerFonts;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.analyzer.scope.SessionExplorer;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.EditAction;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.custom.AM_DataDrivenTable;
import com.evnolia.am.lib.gui.custom.AM_UnfairSplit;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_Box;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JMenuBar;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.util.ClasspathResources;
import com.evnolia.am.relay.merge.onedisk.NodeSurveyBurst;
import com.evnolia.am.relay.merge.onedisk.NodeSurveyElement;
import com.evnolia.am.relay.merge.onedisk.NodeSurveyFilter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Implements ModelEditor so the frame itself can be passed to NodeSurveyFilter and receive its
 * edits through performEdit.
 */
public abstract class VMSSingleDiskFrame extends AM_JFrame
   implements AnalyzerConstants, ModelEditor
{
    // preferred size of the table scroller until the frame is realized
    private static final Dimension kaInitialTableSize = new Dimension(600, 400);


    // pointer to the node which this object is the single-disk version of
    private NodeExplorer aNodeExplorer;
    /**
     * Shown in the title and status band, and passed to NodeSurveyFilter to pick the device to
     * survey.
     */
    private String aDeviceName;
    /**
     * Key used with this frame when removeFrame detaches it from the node explorer; protected so
     * subclasses can read it.
     */
    protected int zUCB;

    /**
     * Lets the anonymous menu listeners hand this frame to the dialogs they open, since inside a
     * listener "this" is the listener.
     */
    VMSSingleDiskFrame aSelf;
    // text for the status band
    private String aStatusPrefix;
    // constituent parts * * * *
    private AM_JMenuBar menuBar    = new AM_JMenuBar();

    /**
     * Filled by createMenuBands; Help is added but disabled.
     */
    private AM_JMenu fileMenu = new AM_JMenu("File");
    private AM_JMenu fixMenu= new AM_JMenu("Fix");
    private AM_JMenu customizeMenu= new AM_JMenu("Customize");
    private AM_JMenu helpMenu= new AM_JMenu("Help");
    private AM_JPanel centerPanel = new AM_JPanel();
    private AM_JPanel statusPanel = new AM_JPanel();

    private AM_JLabel statusBar = new AM_JLabel();
        /**
         * Its viewport first holds the placeholder table and later the real one; until
         * zFrameIsReal is set it reports a fixed preferred size.
         */
        private AM_JScrollPane aTableShell = null;
        // the table showing the survey data; its model is replaced whole on each update
        private SingleDisk$Table aActiveTable = null;
        /**
         * The real table's model; applyToMonolithicView replaces all of its rows on each code-2
         * edit.
         */
        private ModelSetInSDF aActiveModel = null;

    // set once the frame is shown; until then the scroller reports a fixed preferred size
    private boolean zFrameIsReal;
        /**
         * Stays null until activateTable runs, so removeFrame must allow for a close that happens
         * before the deferred activation.
         */
        private NodeSurveyFilter aMergeRelay = null;

    private int zUpdateCount = 0;


    /**
     * aNodeExplorer must be assigned before createMenuBands, because the Customize item reads the
     * node name from it.
     */
    public VMSSingleDiskFrame(NodeExplorer maNodeExplorer, String maDeviceName,
            int    mzUCB, Point desiredLocation)
    {
        super("Single Disk");

        aNodeExplorer = maNodeExplorer;
        aDeviceName = maDeviceName;
        zUCB = mzUCB;
        aSelf = this;

        // title bar prefix
        StringBuffer faTitlePrefix = new StringBuffer();

        // For device XYZ the prefix becomes " Single Disk <XYZ>"; the same text serves as title
        // and initial status.
        faTitlePrefix.append(" Single Disk <");
        faTitlePrefix.append(maDeviceName);
        faTitlePrefix.append(">");
        aStatusPrefix = faTitlePrefix.toString();
        setTitle(aStatusPrefix);

        Image[] icon = new Image[1];
        icon[0] = ClasspathResources.getImage("Images/AvailManIcon.gif");

        // If the icon resource cannot be loaded, the default frame icon is kept.
        if (null != icon[0])
            setIconImage(icon[0]);

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // removeFrame runs on every window close as well as from the Close item, so the relay is
        // stopped however the window goes away.
        addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e)
                {
                    // stop the data relay and detach from the node
                    removeFrame();
                }
            });

        createMenuBands();

        // Cleared before the scroller is built and packed, so pack() sizes the table area at
        // 600x400 instead of the table's own preferred size.
        zFrameIsReal = false;

        // add content to this frame
        centerPanel.setLayout(new BorderLayout());
        centerPanel.setBorder(AM_BorderFactory.createEmptyBorder(4,4,4,4));
        centerPanel.add(setupGreedyScroller(), java.awt.BorderLayout.CENTER);
        addToContent(centerPanel, BorderLayout.CENTER);

        statusBar.setText(aStatusPrefix);
        statusBar.setFont(AnalyzerFonts.kaDefaultFont);
        statusBar.setPreferredSize(new java.awt.Dimension(100, 18));
        statusPanel.setBorder(AM_BorderFactory.createEmptyBorder());
        statusPanel.setLayout(new BorderLayout());
        statusPanel.add(statusBar, java.awt.BorderLayout.CENTER);
        addToContent(statusPanel, BorderLayout.SOUTH);


        pack();
        setLocationOnScreen(desiredLocation);

        setVisible(true);

        // Runs after the frame is visible: the scroller starts reporting its real preferred size,
        // and survey data is only requested once the window exists.
        SwingUtilities.invokeLater(new Runnable() {
                    public void run()
                    {
                        zFrameIsReal = true;
                        activateTable();
                    }});
    }


    /**
     * Builds File/Close, Fix/Fix..., Customize and a disabled Help menu; each active item's
     * listener calls back into this frame.
     */
    private void createMenuBands()
    {
        AM_ImageIcon customizeIcon = new AM_ImageIcon(CUSTOMIZE_FLAT);
        AM_ImageIcon fixIcon = new AM_ImageIcon(FIX_FLAT);
        AM_ImageIcon closeIcon = new AM_ImageIcon(REMOVE_FLAT);
        AM_BasicMenuItem menuItem0 =  new AM_BasicMenuItem("  Close",closeIcon, new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    removeFrame();
                }
            });
        fileMenu.add(menuItem0);
        AM_BasicMenuItem menuItem1 =  new AM_BasicMenuItem("  Fix...",fixIcon, new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    // Opens the fix dialog for this node, using the current analyzer session and
                    // its info object, with this frame passed as the last argument.
                    new VMSFixDialog(
                        AnalyzerSession.getSession(),
                        AnalyzerSession.getSession().getAvailManInfoObj(),
                        aNodeExplorer, aSelf);
                }
            });
        fixMenu.add(menuItem1);
        AM_BasicMenuItem menuItem2 =  new AM_BasicMenuItem("  Customize - " + aNodeExplorer.getNodeName(),customizeIcon, new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    SessionExplorer.launchCustomizeVMSNodeDialog(
                    aNodeExplorer, aSelf);
                }
            });
        customizeMenu.add(menuItem2);
        helpMenu.setEnabled(false);

        menuBar.add(fileMenu);
        menuBar.add(fixMenu);
        menuBar.add(customizeMenu);
        // Horizontal glue pushes the Help menu to the right end of the bar.
        menuBar.add(AM_Box.createHorizontalGlue());
        menuBar.add(helpMenu);

        setJMenuBar(menuBar);
    }


    // builds the scroller showing a placeholder table until survey data arrives;
    //  the real table is prepared here and swapped in later
    private AM_UnfairSplit setupGreedyScroller()
    {
        // Overrides getPreferredSize so the scroller reports a fixed size until zFrameIsReal is
        // set, and its normal size after that.
        aTableShell = new AM_JScrollPane() {
                public Dimension getPreferredSize()
                {
                    if (zFrameIsReal)
                        return  super.getPreferredSize();
                    else
                        return  kaInitialTableSize;
                }};

            // create an arbitrary model
        // add headers
                String[] fvHeaders = new String[4];
                // The four header words spell out the placeholder message across the columns.
                fvHeaders[0] = "waiting";
                fvHeaders[1] = "for";
                fvHeaders[2] = "survey";
                fvHeaders[3] = "data";

            // no tool tips for the placeholder table
            String[] fvTips = null;
            ContentProxy faCollectionRef = null;
            // The placeholder model has no tooltips and no content collection; it only carries the
            // headers.
            ModelSetInSDF faWaiting = new ModelSetInSDF(fvHeaders, fvTips, faCollectionRef);

                AM_DataDrivenTable faWaitingTable = new AM_DataDrivenTable(faWaiting, new TemplateItemInSDF());


            // create the real table
        aActiveTable = new SingleDisk$Table(aNodeExplorer, this);

        // Assumes the real table's model is a ModelSetInSDF; any other model type would throw
        // ClassCastException here.
        aActiveModel = (ModelSetInSDF) aActiveTable.getRealModel();

        // Adds the row popup mouse listener to the real table while it is still off screen.
        aActiveTable.addMouseListener(new PopupInSDF_MouseListener(
                    aActiveTable, this));

        aActiveModel.applyInitialWidths(aActiveTable);

        // Only the placeholder is shown now; performEdit with code 1 replaces it with
        // aActiveTable.
        aTableShell.setViewportView(faWaitingTable);

        // lastly, take up any extra space
        AM_UnfairSplit faGreedSuppressor = new AM_UnfairSplit(4, null,  aTableShell);
        // The split wrapper lets the scroller take the frame's extra space; its border is cleared.
        faGreedSuppressor.setBorder(AM_BorderFactory.createEmptyBorder());

        return faGreedSuppressor;
    }

    /**
     * Creates the survey filter for this node and device, with this frame as the receiver of its
     * edits, then starts it.
     */
    public void activateTable()
    {
        // now that all is up, let's listen in on the data
        aMergeRelay = new NodeSurveyFilter(this, aNodeExplorer.getNodeRef(), aDeviceName);
        aMergeRelay.activate();
    }

    /**
     * Order matters: the data feed is stopped first, then the frame is unregistered from the node
     * explorer, and only then is the window hidden and disposed.
     */
    public void removeFrame()
    {
        if (null != aMergeRelay)
            aMergeRelay.deactivate();

        // detach from the node explorer
        aNodeExplorer.disconnectSingleDiskFrame(zUCB, this);

        setVisible(false);

        dispose();
    }


    public void performEdit(EditAction maParams)
    {
        NodeSurveyBurst faEdit = null;
        // Edits that are not NodeSurveyBursts are ignored.
        if (maParams instanceof NodeSurveyBurst)
            faEdit = (NodeSurveyBurst) maParams;
        else // unrecog type
            return;

        switch (faEdit.getEditCode())
        {
            // First data: the prepared real table replaces the placeholder and recomputes its
            // layout.
            case 1:
            {
                // first data: swap the real table in
                aTableShell.setViewportView(aActiveTable);
                aActiveTable.updateDynamicLayout();
                break;
            }
            // Data refresh: all rows are rebuilt from the burst.
            case 2:
            {
                applyToMonolithicView(faEdit);
                break;
            }
            // Any other edit code is ignored.
            default:
                break;
        }
    }


    // fairly small rows, so a full snap is rebuilt across the table
    private void applyToMonolithicView(NodeSurveyBurst maEdit)
    {
        String faElemP_Trace = "???";

        // A null data list produces an empty row set, so the table is cleared rather than left
        // with stale rows.
        Vector faEditList = maEdit.getDataList();

        Vector faRowSet;
        if (null == faEditList)
        {
            faElemP_Trace = "no elements";
            faRowSet = new Vector(5);
        }
        else
        {
            faElemP_Trace = "" + faEditList.size() + " elements";
            // Builds one row per survey element, in list order.
            Vector faTableRows = new Vector(faEditList.size());

            for (int i=0; i < faEditList.size(); ++i)
            {
                NodeSurveyElement faItem = (NodeSurveyElement) faEditList.elementAt(i);

                // Each element is wrapped in a snapshot, and each row is labelled with that
                // snapshot's node name.
                SDF$NodeItemSnap faItemSnap = new SDF$NodeItemSnap(faItem);
                ModelRowInSDF faRow = new ModelRowInSDF(
                    faItemSnap, faItemSnap.aNodeName);

                // prime the row with its first snapshot
                faRow.takeNextSnap();

                faTableRows.addElement(faRow);
            }
            faRowSet = faTableRows;
        }

        // The whole model is replaced at once. For example, a burst with 3 elements leaves exactly
        // 3 rows, whatever was shown before. The resort then reapplies the current sort order.
        aActiveModel.setEntireModel(faRowSet);
        aActiveTable.sorterModel.resort();
    }

}
