package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.gui.overview.CustomizeListener;
import com.evnolia.am.data.Group;
import com.evnolia.am.lib.gui.custom.AM_BasicMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_Box;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JMenuBar;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.util.ClasspathResources;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The GroupOverviewFrame displays a table containing a row for each group that this analyzer knows about.  These rows
 * contain some data regarding the status of the nodes that are members of that group.
 */

public class GroupOverviewFrame extends AM_JFrame implements AnalyzerConstants
{
    private static final Dimension preferredSize = new Dimension(827, 400);
    /**
     * This list of open frames is shared by every instance and session. The constructor adds to it
     * and removeFrame takes from it.
     */
    private static Vector vOpenFrames = new Vector(5);

    private AnalyzerSession aAnalyzerSession;
    private Group           aGroup;
    private GroupOverviewTable aTable;
    private String sGroupName;

    public String toString() {
        return "GroupOverviewFrame [" + this.hashCode() + "]";
    }

    public static void closeAllOpenFrames() {
        // This always closes the first element until the list is empty, because removeFrame
        // removes each frame from the vector.
        while (!vOpenFrames.isEmpty())
            ((GroupOverviewFrame) vOpenFrames.firstElement()).removeFrame();
    }

    private AM_JMenuBar menuBar = new AM_JMenuBar();
    private AM_JMenu fileMenu = new AM_JMenu("File");
    private AM_JMenu optionsMenu = new AM_JMenu("Options");
    private AM_JMenu customizeMenu = new AM_JMenu("Customize");
    private AM_JMenu helpMenu = new AM_JMenu("Help");

    /**
     * Field initializers run before the constructor body, so the table is built with tooltips on.
     */
    private boolean bShowTooltips = true; //Show tooltips by default

    /**
     * This is the class constructor.
     *
     * @param as       The currently active AnalyzerSession.
     * @param maModel  The table model.
     * @param absLoc   The absolute screen location where the new frame will positioned.
     */

    public GroupOverviewFrame(AnalyzerSession as, GroupOverviewTableModel maModel, Point absLoc)
    {
        aAnalyzerSession = as;
        setTitle( "Group Overview" );
        setIconImage(ClasspathResources.getImage("Images/AvailManIcon.gif" ));

        AM_JScrollPane scrollPane = new AM_JScrollPane();
        getContentPane().setLayout( new BorderLayout(0, 0) );
        getContentPane().add( scrollPane, "Center" );

        // Create the GroupOverviewTable and add it to the scroll pane.

        aTable = new GroupOverviewTable(this, aAnalyzerSession, maModel, bShowTooltips);
        scrollPane.setViewportView(aTable);

        // Closing from the window decoration also goes through removeFrame, so the frame is
        // unregistered.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                removeFrame();
            }
        });

        // The menus read aTable's font size for the slider, so the table must exist before this
        // call.
        createMenuBands();
        // pack uses the fixed 827x400 size from getPreferredSize, not the table's size. The
        // location is set before the frame is shown.
        pack();
        setLocationOnScreen(absLoc);
        setVisible( true );

        // The frame is registered only once it is built and visible, so closeAllOpenFrames sees it
        // only from here on.
        vOpenFrames.add(this);
    }

    private void createMenuBands()
    {
        AM_ImageIcon closeIcon       = new AM_ImageIcon(REMOVE_FLAT);
        AM_ImageIcon applicationIcon = new AM_ImageIcon(APPLICATION);
        AM_ImageIcon openVmsIcon     = new AM_ImageIcon(OPENVMS);
        AM_ImageIcon WinNtIcon       = new AM_ImageIcon(WINDOWS_NT);

        // Create contents of the "File" menu

        fileMenu.setMnemonic('F');
        AM_BasicMenuItem item = new AM_BasicMenuItem("  Close", closeIcon, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                removeFrame();
            }
        });
        item.setMnemonic('C');
        fileMenu.add(item);

        // Create contents of the "Options" menu

        optionsMenu.setMnemonic('O');
        JCheckBoxMenuItem tooltipItem = new JCheckBoxMenuItem("Show Tooltips", bShowTooltips);
        tooltipItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The flag is read from the check box itself, so it always matches what the menu
                // shows.
                bShowTooltips = ((AbstractButton) e.getSource()).isSelected();
                aTable.showTooltips(bShowTooltips);
            }
        });
        tooltipItem.setMnemonic('T');
        optionsMenu.add(tooltipItem);

        // Create contents of the "Customize" menu

        CustomizeListener faItemListener = new CustomizeListener(aAnalyzerSession);
        customizeMenu.setMnemonic('C');
        // All three customize items share one listener instance.
        item = new AM_BasicMenuItem("Customize Application...", applicationIcon, faItemListener);
        item.setMnemonic('A');
        customizeMenu.add(item);
        item = new AM_BasicMenuItem("Customize OpenVMS...", openVmsIcon, faItemListener);
        item.setMnemonic('V');
        customizeMenu.add(item);
        item = new AM_BasicMenuItem("Customize Windows NT...", WinNtIcon, faItemListener);
        item.setMnemonic('W');
        customizeMenu.add(item);

        // Nothing in the "Help" menu yet

        helpMenu.setMnemonic('H');
        helpMenu.setEnabled(false);

        // Create a slider to adjust the size of the font used in the table.

        JSlider slider = new JSlider(JSlider.HORIZONTAL, 6, 36, aTable.getFontSize());
        slider.setBackground(menuBar.getBackground());
        // Capping the slider lets the glue, not the slider, take the extra bar width.
        slider.setMaximumSize(new Dimension(200, 24));
        // The slider spans sizes 6 to 36. JSlider throws if the table's starting font size falls
        // outside that range, and each move applies the new size at once.
        slider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                aTable.setNewFontSize(((JSlider) e.getSource()).getValue());
            }
        });

        // Add the elements we created above to the menu bar

        menuBar.add(fileMenu);
        menuBar.add(optionsMenu);
        menuBar.add(customizeMenu);
        // The glue pushes the font label, the slider and Help to the right end of the bar.
        menuBar.add(AM_Box.createHorizontalGlue());
        menuBar.add(new AM_JLabel("Font size: "));
        menuBar.add(slider);
        menuBar.add(helpMenu);

        setJMenuBar(menuBar);
    }

    /**
     * This method closes this frame.
     */

    private void removeFrame()
    {
        // Unregistering first is what lets closeAllOpenFrames move on to the next frame.
        vOpenFrames.remove(this);
        setVisible(false);
        dispose();
    }

    /**
     * This method returns the preferred size for this JFrame.
     */

    public Dimension getPreferredSize()
    {
        // This returns the shared static Dimension itself, so changing the returned object changes
        // the size for every frame.
        return preferredSize;
    }

}
