package com.evnolia.am.analyzer.fix;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.fix.FixType;
import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.data.vms_prog.PrgCodeConstantsPublic;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.custom.AM_TitledPanel;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_BoxLayout;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.gui.jacket.AM_JTextArea;
import com.evnolia.am.lib.util.FormatPacketDump;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

/**
 * Test-program tab of the fix dialog: eight hex register fields that become the fix arguments, and
 * read-only dumps of the last packet sent and received. The constructor only allocates state;
 * setupTab must run before any method that touches the controls.
 */
public class VMSFixTestTab extends VMSFixBaseTab
                           implements AnalyzerConstants, PrgCodeConstantsPublic {

    /**
     * Stays null until setFixTabTitle is called, and is read only once, when setupTab builds the
     * title label.
     */
    private String sFixTitle;

    /**
     * Sets how many register fields are shown and how many arguments getFixArgs returns.
     */
    private static final int iPMRegMax = 8;

    private String[] sPMRegs;

    // BorderLayout gaps
    int iHorizontalGap = 5;
    int iVerticalGap = 5;

    /**
     * Fields initialize in declaration order, so the gap fields above must stay above this line or
     * the layout would get zero gaps.
     */
    private java.awt.BorderLayout borderLayout =
        new java.awt.BorderLayout(iHorizontalGap, iVerticalGap);

    // Fix area font
    private Font vmsFixFont;

    private VMSFixTestGroup titleGroup;
    private VMSFixTestBox regBox;
    private VMSFixTestGroup packetGroup;
    private VMSFixTestGroup packetSubGroup1;
    private VMSFixTestGroup packetSubGroup2;

    private AM_JLabel titleText; // title

    private VMSFixTestPanel[] pmRegPanel; // container for register number and edit box
    private VMSFixEdit[] pmRegText; // edit box

    private VMSFixTestGroup receivedPacketGroup; // container for received packet dump and title
    private VMSFixTestGroup sentPacketGroup; // container for sent packet dump and title

    private VMSFixTestScrollBox receivedPacketDump; // container for scrollviewer, and dump text

    private VMSFixTestScrollBox sentPacketDump; // sent packet dump

    private FormatPacketDump packetDump;

    private VMSFixDialog aFixDialog;

    int iBorderRaised;
    int iBorderFlat;
    int iBorderSunken;

    boolean doOKAction()
    {
        return false;
    }
    /**
     * Constructor
     *
     * This constructor creates the tab OBJECT itself, but does NOT create the
     * UI controls which are to be shown in the tab.
     *
     * @param fixDialog the FixDialog this tab belongs to.
     */
    public VMSFixTestTab(VMSFixDialog fixDialog)
    {
        super(fixDialog, FixTab.TEST_PROGRAM); // Init the base-class
        
        // Save a reference to the FixDialog this tab belongs to.
        aFixDialog = fixDialog;
        
        // All three per-register arrays share the index 0 to iPMRegMax-1, and that index is also
        // the label shown beside each field.
        sPMRegs = new String[iPMRegMax]; // Allocate buffers for register data
        pmRegPanel = new VMSFixTestPanel[iPMRegMax];
        pmRegText = new VMSFixEdit[iPMRegMax]; // Allocate buffers for register TextEdit controls

        // Set border styles
        iBorderRaised = AM_TitledPanel.raisedBorder;
        iBorderFlat = AM_TitledPanel.flatBorder;
        iBorderSunken = AM_TitledPanel.loweredBorder;
        // In debug display mode, flat borders are drawn raised so the pane edges can be seen.
        if(VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG()) // show raised borders for pane(s) if debugging
            iBorderFlat = AM_TitledPanel.raisedBorder;

        packetDump = new FormatPacketDump();
    }

    /**
     * Receive received packet dump lines
     *
     * Updates the dump box with data from a received packet.
     */
    public void setReceivedPacketText(String sTimeText, Packet packet)
    {
        setReceivedPacketText(sTimeText, packetDump.format(packet, 2, 0));
    }

    /**
     * Call only after setupTab, which creates the dump box. The result is the time text, a blank
     * line, then one line per array entry, each ending in a newline.
     */
    public void setReceivedPacketText(String sTimeText, String[] sText)
    {
        StringBuffer sBuff = new StringBuffer();

        // Take the incoming array and turn it into one string
        for(int i = 0; i < sText.length; i++)
        {
            sBuff.append(sText[i]);
            sBuff.append("\n");
        }

        receivedPacketDump.setValueText(sTimeText + "\n\n" + sBuff.toString());
    }

    /**
     * Receive sent packet dump lines
     *
     * Updates the dump box with data from a sent packet.
     */
    public void setSentPacketText(String sTimeText, Packet packet)
    {
        setSentPacketText(sTimeText, packetDump.format(packet, 2, 0));
    }

    /**
     * Same layout and precondition as setReceivedPacketText, but for the sent-packet box.
     */
    public void setSentPacketText(String sTimeText, String[] sText)
    {
        StringBuffer sBuff = new StringBuffer();

        // Take the incoming array and turn it into one string
        for(int i = 0; i < sText.length; i++)
        {
            sBuff.append(sText[i]);
            sBuff.append("\n");
        }

        sentPacketDump.setValueText(sTimeText + "\n\n" + sBuff.toString());
    }

    /**
     * Get args for current fix
     *
     * Returns the fix arguments the user specified in the UI panels of this tab,
     * parsed from hex.
     */
    public int[] getFixArgs()
    {
        // Needs setupTab first. Also saves each field's raw text into sPMRegs before parsing it.
        String sHexField;
        int iHexFieldLen;
        String sHexChars = "0123456789ABCDEF";
        String sDigit;
        String sTemp;
        int iTemp;
        int[] iFixArgs = new int[iPMRegMax];

        // For each register, change the hex contents of the input field into an integer
        for(int i = 0; i < iPMRegMax; i++)
        {
            // Save the input field string
            sPMRegs[i] = pmRegText[i].getText();

            // Make a string we can use
            sHexField = sPMRegs[i].toUpperCase();
            iHexFieldLen = sHexField.length();

            // An empty field leaves the argument at 0.
            iFixArgs[i] = 0; // init fixarg that we're building

            // For each character in input field, shift the existing value by one hex digit
            for(int j = 0; j < iHexFieldLen; j++)
            {
                // get a digit from the input field as a string
                sDigit = new String(sHexField.substring(j, j+1));

                // For a hex character, its position in the table is its digit value, 0 to 15.
                iTemp = sHexChars.indexOf(sDigit);

                // Skip characters outside the table (spaces, line breaks, the X of a 0x prefix).
                if(iTemp < 0)
                    continue;

                // Example: "1F" gives 0*16+1 = 1, then 1*16+15 = 31.
                iFixArgs[i] = iFixArgs[i] * 16 + iTemp;
            }
        }

        // return list of fix arguments
        return iFixArgs;
    }

    /**
     * Save title of fix
     */
    public void setFixTabTitle(String sFixTitle)
    {
        this.sFixTitle = sFixTitle;
    }

    /**
     * Setup tab
     *
     * This function sets up the Swing controls for this tab
     */
    public void setupTab()
    {
        if(VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
            System.out.println("VMSFixTestTab.setupTab - Setting up groups");

        // Make the titled panel that holds the test title text
        titleGroup = new VMSFixTestGroup("", "titleGroup", 10, 35, 5, iBorderFlat);
        add(titleGroup, borderLayout.NORTH);

        // Make the 'register area' including title, registers and packet sent/received areas
        // Make the Group Box that shows test registers
        regBox = new VMSFixTestBox("PM registers", "PM registers", 1, 110, 15, 10, iBorderRaised);
        add(regBox, borderLayout.WEST);

        // Make the Group Box that shows packet sent/received
        packetGroup = new VMSFixTestGroup("Packet dump", "Packet dump", 160, 75, 10, iBorderRaised);
        add(packetGroup, borderLayout.CENTER);

        // Setup panel with title text
        if(VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
            System.out.println("VMSFixTestTab.setupTab - Add title to title group");

        // Uses whatever title was set before this call; later calls to setFixTabTitle do not
        // update the label.
        titleText = new AM_JLabel(sFixTitle);
        titleText.setFont(vmsFixFont);
        titleText.setForeground(FIX_FOREGROUND_COLOR);
        titleGroup.add(titleText, borderLayout.CENTER);

        // Setup panel with Register stuff
        if(VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
            System.out.println("VMSFixTestTab.setupTab - Add registers to register box");

        for(int i = 0; i < iPMRegMax; i++)
        {
            pmRegPanel[i] = new VMSFixTestPanel(90, 38, 5, iBorderRaised);

            AM_JLabel tLabel = new AM_JLabel(Integer.toString(i));
            tLabel.setFont(vmsFixFont);
            tLabel.setForeground(FIX_FOREGROUND_COLOR);
            pmRegPanel[i].add(tLabel, borderLayout.WEST);

            pmRegText[i] = new VMSFixEdit(60, 10);
            pmRegText[i].setFont(vmsFixFont);
            pmRegText[i].setForeground(FIX_FOREGROUND_COLOR);
            pmRegPanel[i].add(pmRegText[i], borderLayout.EAST);

            regBox.add(pmRegPanel[i]);
        }

        // Now the Packet Received and Sent areas

        // Make the titled panel that holds activity received
        receivedPacketGroup = new VMSFixTestGroup("Received packet", "Received packet", 160, 150, 10, iBorderRaised);

        // Make the titled panel that holds activity sent
        sentPacketGroup = new VMSFixTestGroup("Sent packet", "Sent packet", 160, 150, 10, iBorderRaised);

        // Sent packet is shown above received packet.
        packetGroup.add(sentPacketGroup, borderLayout.NORTH);
        packetGroup.add(receivedPacketGroup, borderLayout.SOUTH);

        receivedPacketDump = new VMSFixTestScrollBox("", "Received dump scrollbox", 290, 130, 5, iBorderFlat);
        receivedPacketGroup.add(receivedPacketDump, borderLayout.CENTER);
        receivedPacketDump.setValueText(" ");

        sentPacketDump = new VMSFixTestScrollBox("", "Sent dump scrollbox", 290, 130, 5, iBorderFlat);
        sentPacketGroup.add(sentPacketDump, borderLayout.CENTER);
        sentPacketDump.setValueText(" ");

    }

    /**
     * Add any required Fix-specific content
     */
    public boolean addContent()
    {
        // No content for this dialog
        return true;
    }

    public java.awt.Insets getInsets() {
        return new java.awt.Insets(5, 5, 5, 5);
    }

    /**
     * Every register field is sent as an argument. Returns null if initiateFix reports a non-zero
     * result; otherwise returns the object wrapping the same context that was initiated.
     */
    VMSFixDialogFixObj doApplyAction()
    {
        VMSFixDialogFixObj fixDialogFixObj = null;
        VMSFixBaseTab.FixInfo fix = getFix();
        int iFixValue = -1;
        FixType fixType = fix.getFixType();

        if (VMSFixParameters.get_FIX_DEBUG_FLG())
            System.out.println("VMSFixTestTab.doApplyAction - Test tab - fixType = " + fixType);

        ContentProxy fixBaseObjProxy = aFixDialog.getFixExplorer().createFixAssignContext(fixType, getFixArgs());

        fixDialogFixObj = new VMSFixDialogFixObj(FixTab.TEST_PROGRAM, fix.getFix(), fixBaseObjProxy);

        // Initiate the fix; a non-zero result is an error
        int iResult = aFixDialog.getFixExplorer().initiateFix(fixBaseObjProxy);
        if (iResult != 0)
        {
            System.out.println("** VMSFixDialog - Error initiating Node fix **");
            return null;
        }

        return fixDialogFixObj;
    }

    class VMSFixEdit extends AM_JTextArea
    {
        /**
         * Preferred size is fixed at construction, so the edit box does not resize to fit its
         * text.
         */
        Dimension editPreferredSize;

        public Dimension getPreferredSize()
        {
            return editPreferredSize;
        }

        // Constructor
        public VMSFixEdit(int iXSize, int iYSize)
        {
            editPreferredSize = new Dimension(iXSize, iYSize);
        }
    }

    class VMSFixTestGroup extends AM_TitledPanel
    {
        Dimension groupPreferredSize;
        Insets groupInsets;

        public Insets getInsets()
        {
            return groupInsets;
        }

        /**
         * Returning the preferred size as the maximum keeps layouts that honour maximum size from
         * stretching the group.
         */
        public Dimension getMaximumSize()
        {
            return groupPreferredSize;
        }

        public Dimension getPreferredSize()
        {
            return groupPreferredSize;
        }

        public VMSFixTestGroup(String groupTitle, String debugGroupTitle, int iXSize, int iYSize, int iInset, int iBorderStyle)
        {
            super(groupTitle);
            this.setTitleFont(VMSFixParameters.getVMSFixFont());
            this.setTitleColor(FIX_FOREGROUND_COLOR);

            if(VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
                this.setTitle(debugGroupTitle);

            // A titled group reserves 5 extra pixels at the top for the title; an untitled one
            // reserves nothing.
            int iTopInset = (groupTitle.equals("")) ? 0 : 5;

            groupPreferredSize = new Dimension(iXSize, iYSize);

            // With no group title, start the top inset at spot given, otherwise
            // start at spot given but then add room for group title as well
            groupInsets = new Insets(iInset + iTopInset, iInset, iInset, iInset);

            // BorderLayout gaps
            int iHorizontalGap = 5;
            int iVerticalGap = 5;

            this.setBorderType(iBorderStyle);

            BorderLayout groupBorderLayout = new BorderLayout(iHorizontalGap, iVerticalGap);
            setLayout(groupBorderLayout);

            // Runs after the border type and layout are set.
            setupPanel();
        }
    }

    class VMSFixTestPanel extends AM_TitledPanel
    {
        Dimension panelPreferredSize;
        Insets panelInsets;

        public Insets getInsets()
        {
            return panelInsets;
        }

        public Dimension getPreferredSize()
        {
            return panelPreferredSize;
        }

        public Dimension getMaximumSize()
        {
            return panelPreferredSize;
        }

        public VMSFixTestPanel(int iXSize, int iYSize, int iInset, int iBorderStyle)
        {
            super("");
            this.setTitleFont(VMSFixParameters.getVMSFixFont());
            this.setTitleColor(FIX_FOREGROUND_COLOR);

            if(VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
                this.setTitle("Panel");

            panelPreferredSize = new Dimension(iXSize, iYSize);
            // Unlike VMSFixTestGroup, the extra 5-pixel top inset is always added, even though the
            // panel is created with an empty title.
            panelInsets = new Insets(iInset + 5, iInset, iInset, iInset);

            // BorderLayout gaps
            int iHorizontalGap = 5;
            int iVerticalGap = 5;

            this.setBorderType(iBorderStyle);

            BorderLayout groupBorderLayout = new BorderLayout(iHorizontalGap, iVerticalGap);
            setLayout(groupBorderLayout);

            setupPanel();
        }
    }

    class VMSFixTestBox extends VMSFixTestGroup
    {
        public VMSFixTestBox(String boxTitle, String debugBoxTitle, int iAxis, int iXSize, int iYSize, int iInset, int iBorderStyle)
        {
            super(boxTitle, debugBoxTitle, iXSize, iYSize, iInset, iBorderStyle);
            // Replaces the BorderLayout installed by the VMSFixTestGroup constructor, so children
            // are laid out along iAxis and the BorderLayout constraints do not apply here.
            setLayout(new AM_BoxLayout(this, iAxis));
        }
    }

    class VMSFixTestScrollBox extends AM_TitledPanel
    {
        private VMSFixTestScrollViewer testScrollViewer;
        private VMSFixTestTextBox testTextBox;
        private Dimension scrollBoxPreferredSize;
        private Insets scrollBoxInsets;

        public Insets getInsets()
        {
            return scrollBoxInsets;
        }

        public Dimension getPreferredSize()
        {
            return scrollBoxPreferredSize;
        }

        public void setValueText(String sText)
        {
            testTextBox.setText(sText);
        }

        public VMSFixTestScrollBox(String scrollBoxTitle, String debugScrollBoxTitle, int iXSize, int iYSize, int iInset, int iBorderStyle)
        {
            super(scrollBoxTitle);
            this.setTitleFont(VMSFixParameters.getVMSFixFont());
            this.setTitleColor(FIX_FOREGROUND_COLOR);

            if(VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
                this.setTitle(debugScrollBoxTitle);

            scrollBoxPreferredSize = new Dimension(iXSize, iYSize);
            // These insets total 10 horizontally and 15 vertically, which is exactly what
            // VMSFixTestScrollViewer subtracts from the box size.
            scrollBoxInsets = new Insets(iInset + 5, iInset, iInset, iInset);

            this.setBorderType(iBorderStyle);

            testScrollViewer = new VMSFixTestScrollViewer(iXSize, iYSize, iInset);
            testTextBox = new VMSFixTestTextBox();

            // testScrollViewer knows how big (or small) to be. It's added directly to the
            // main scrollbox panel but told to manage the box as inserted in the viewer
            testScrollViewer.setViewportView(testTextBox);
            add(testScrollViewer);
        }
    }

    // This is a scroll viewer sized to fit inside the ScrollBox insets
    class VMSFixTestScrollViewer extends AM_JScrollPane
    {
        private Dimension scrollViewerPreferredSize;

        public Dimension getPreferredSize()
        {
            return scrollViewerPreferredSize;
        }

        public VMSFixTestScrollViewer(int iXSize, int iYSize, int iInset)
        {
            super();

            // Example: a 290x130 box with inset 5 gives a viewer of 280 x 115 (130 - (10 + 5)).
            scrollViewerPreferredSize = new Dimension(iXSize - (2 * iInset), iYSize - ((2 * iInset) + 5));
        }
    }

    // This is the read-only text area in VMSFixTestScrollBox
    class VMSFixTestTextBox extends AM_JTextArea
    {
        public VMSFixTestTextBox()
        {
            super();

            this.setBorder(AM_BorderFactory.createEmptyBorder(0, 2, 0, 2));
            this.setFont(VMSFixParameters.getVMSFixFixedFont());
            this.setBackground(FIX_BACKGROUND_TEXT_COLOR);

            // Only user editing is disabled; setValueText still replaces the text through setText.
            this.setEditable(false);
        }
    }
}
