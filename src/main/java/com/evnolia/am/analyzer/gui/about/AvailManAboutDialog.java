package com.evnolia.am.analyzer.gui.about;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.AvailManInfoObj;
import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.gui.AvailManImages;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_Box;
import com.evnolia.am.lib.gui.jacket.AM_ImageIcon;
import com.evnolia.am.lib.gui.jacket.AM_JButton;
import com.evnolia.am.lib.gui.jacket.AM_JDialog;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.gui.jacket.AM_JTabbedPane;
import com.evnolia.am.lib.gui.jacket.AM_JTextArea;
import com.evnolia.am.lib.gui.jacket.AM_JTextPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.BoxLayout;

public class AvailManAboutDialog
    extends  AM_JDialog
    implements AnalyzerConstants
{

    /**
     * Fixed size applied after the dialog is positioned and also returned by getPreferredSize, so
     * layout always asks for 622 by 470.
     */
    private final Dimension preferredSize   = new Dimension(622,470);
    /**
     * Kept so the Details listener can hand the same session to the second dialog.
     */
    private AnalyzerSession availMan;
    private Frame  frame;
    private AM_JTextPane    textBox;
    private int             iCurrentImage = 0;

    public AvailManAboutDialog( AnalyzerSession  session, final Frame  frame)
    {
        // The third argument makes the dialog modal, blocking input to the parent frame while it
        // is shown.
        super(frame, "About " + session.getAvailManInfoObj().getName(), true);
        this.availMan = session;
        this.frame  = frame;
        AM_JButton      buttonOK;
        AM_JButton      buttonDetails;
        Dimension       d1;
        Dimension       d;
        Point           p;
        int             x;
        int             y;


        // ----------------------------------------------------------------------
        // AvailManAboutDialog:  Setup
        // ----------------------------------------------------------------------

        Container                    containerAvailManAboutDialog = super.getContentPane();
        // Outer panel taking the header stack in North, the tabs in Center and the buttons in
        // South, inside a 6 pixel empty margin.
        AM_JPanel  panelAvailMan = new AM_JPanel(new BorderLayout(5,5));
        AvailManInfoObj              availManInfoObj               = availMan.getAvailManInfoObj();

        containerAvailManAboutDialog.setLayout(new BorderLayout());
        panelAvailMan.setBorder(AM_BorderFactory.createEmptyBorder(6,6,6,6));

        // ----------------------------------------------------------------------
        // AvailManAboutDialog: Panel Top
        // ----------------------------------------------------------------------

        AM_JPanel                        panelTop             = new AM_JPanel(new BorderLayout(10,10), true);
        // Holds the bevelled header in Center and the notice text in South, so the notice spans
        // the full width under the logos.
        AM_JPanel                        panelTop2             = new AM_JPanel(new BorderLayout(10,10), false);
        panelTop.setBorder(AM_BorderFactory.createCompoundBorder(AM_BorderFactory.createRaisedBevelBorder(), AM_BorderFactory.createEmptyBorder(5,5,5,5)));
        panelTop.add(new AM_JLabel(new AM_ImageIcon(AvailManImages.HP_LOGO)),                                                     "West" );
        panelTop.add(new AM_JLabel(new AM_ImageIcon(AvailManImages.ABOUT_ANIMATED.get().getScaledInstance(96, 64, Image.SCALE_DEFAULT))),  "East");

        AM_Box boxStrings = new AM_Box(BoxLayout.Y_AXIS);
            boxStrings.add(AM_Box.createVerticalStrut(10));
            boxStrings.add(new AvailManAboutLabel(availManInfoObj.getFullName()));
            boxStrings.add(new AvailManAboutLabel("Version " + availManInfoObj.getVersion()));
            boxStrings.add(new AvailManAboutLabel(availManInfoObj.getCopyright() + " " + availManInfoObj.getCompanyName()));
        panelTop.add(boxStrings,    "Center");


        AM_JTextArea textAreaTop = new AM_JTextArea("This software uses and redistributes the" +
                                                    " Java JRE 1.5.0_nn from Sun Microsystems."+
                                                    "  Java is a registered trademark of Sun Microsystems." +
                                                    "  The following license agreement " +
                                                    "governs usage and redistribution of the " +
                                                    "JRE 1.5.0_nn software:"
                                                  );
        // Matching the header's background makes the text area read like a label; word wrapping
        // breaks the long sentence at word boundaries within the dialog width.
        textAreaTop.setBackground(panelTop.getBackground());
        textAreaTop.setWrapStyleWord(true);
        textAreaTop.setLineWrap(true);
        textAreaTop.setBorder(AM_BorderFactory.createEmptyBorder(3,8,3,20));

        panelTop2.add(textAreaTop, "South" );
        panelTop2.add(panelTop, "Center" );

        panelAvailMan.add(panelTop2,   "North"  );


        // ----------------------------------------------------------------------
        // AvailManAboutDialog: Panel Center ("Sun Tab")
        // ----------------------------------------------------------------------

        AM_JPanel  panelSunTab  = new AM_JPanel(new BorderLayout(5,5), true);
        panelSunTab.setBorder(AM_BorderFactory.createEmptyBorder(3,5,3,5));

        AM_JTabbedPane  tabbedPane          = new AM_JTabbedPane();

        tabbedPane.setFont(textAreaTop.getFont());
        // Each tab gets its own SunTab, which reads its file while being constructed, so all three
        // files are loaded before the dialog is shown.
        tabbedPane.addTab("Copyright",        new SunTab("COPYRIGHT")                   );
        tabbedPane.addTab("License",          new SunTab("LICENSE")                     );
        tabbedPane.addTab("Third Party",      new SunTab("THIRDPARTYLICENSEREADME.txt") );

        panelSunTab.add(tabbedPane,                 "Center");
        panelSunTab.add(new AM_JLabel(new AM_ImageIcon(AvailManImages.JAVA_LOGO)), "East"  );

        panelAvailMan.add(panelSunTab, "Center" );

        // ----------------------------------------------------------------------
        // AvailManAboutDialog: Panel Control Buttons
        // ----------------------------------------------------------------------

        buttonOK = new AM_JButton(" Close ");
        buttonOK.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e)
            {
                removeDialog();
            }
        });

        buttonDetails = new AM_JButton("Details");
        buttonDetails.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e)
            {
                // The second dialog is modal and shows itself in its constructor, so this call
                // returns only after it closes; this dialog stays open underneath.
                new AvailManAboutDialog2( availMan, frame );
            }
        });

        AM_Box boxControls = new AM_Box(BoxLayout.X_AXIS);

        boxControls.add(AM_Box.createHorizontalGlue());
        boxControls.add(buttonOK);
        boxControls.add(AM_Box.createHorizontalStrut(15));
        boxControls.add(buttonDetails);
        boxControls.add(AM_Box.createHorizontalGlue());

        panelAvailMan.add(boxControls,  "South"  );

        containerAvailManAboutDialog.add(panelAvailMan,  "Center" );

        // ----------------------------------------------------------------------
        // AvailManAboutDialog:  finally (position new dialog near parent frame)
        // ----------------------------------------------------------------------

        pack();

        // pack above has already laid the dialog out, so getSize below returns the content size
        // used for centering.
        p  = frame.getLocation();
        d  = frame.getSize();
        d1 = this.getSize();

        // Centers on the parent: with the frame at x 100 and 800 wide and the dialog 600 wide, x
        // is 100 + 400 - 300 = 200; a negative result is clamped to 0.
        x = p.x + d.width/2 - d1.width/2;
        if( x < 0 )
            x = 0;

        y = p.y + d.height/2 - d1.height/2;
        if( y < 0 )
            y = 0;

        this.setLocation(x,y);
        // The size is set after the location, so the position was computed from the packed size,
        // not from these 622 by 470.
        this.setSize (preferredSize);

        // 2 is Swing's DISPOSE_ON_CLOSE, so closing the window releases its native resources.
        setDefaultCloseOperation(2);
        addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent windowevent)
            {
                removeDialog();
            }
        });

        buttonOK.grabFocus();

        // Must stay last: for a modal dialog this call blocks until the dialog is hidden, so
        // nothing after it runs while the dialog is open.
        setVisible(true);

    }

    /**
     * Returns the field itself, not a copy.
     */
    public Dimension getPreferredSize()
    {
        return preferredSize;
    }//getPreferredSize

    /**
     * Hides, then disposes; shared by the Close button and the window-closing listener, and it
     * ends the blocking setVisible call in the constructor.
     */
    protected void removeDialog()
    {
        setVisible(false);
        dispose();
    }

    /**
     * Tab panel showing one documentation file as read-only monospaced plain text in a scroll
     * pane, or an error line if loading fails.
     */
    class SunTab
    extends AM_JPanel
    {
        public SunTab(String filename)
        {
            super();

            setLayout(new BorderLayout());
            AM_JTextPane textBox = new AM_JTextPane();
            AM_JScrollPane scrollPane = new AM_JScrollPane(20, 30);

            textBox.setBackground(Color.WHITE);
            textBox.setEditable(false);

            textBox.setContentType("text/plain");
            textBox.setFont( new Font("Monospaced", Font.PLAIN, 12));
            scrollPane.setViewportView(textBox);

            add(scrollPane, BorderLayout.CENTER );

            try
            {
                // PlatformAttributes turns the file name into a File, whose absolute path becomes
                // a file: URL for setPage.
                File fCopyright = PlatformAttributes.composeJreDocFile(filename);

                textBox.setPage(new URL("file:"+fCopyright.getAbsolutePath()));

            }
            catch( IOException ioe )
            {
                // Any IOException, a malformed URL included, leaves this message in the tab
                // instead of failing the dialog's construction.
                textBox.setText("ERROR - Failed to load copyright Notice, please see accompanying documentation.");
            }
        }
    }
}
