/*
 * Shows a second modal dialog with the product's full name, build number, build date and a
 * read-only build comment in a titled scrolling pane, plus a Close button. The constructor builds,
 * positions and shows it; setVisible(true) comes last and blocks until removeDialog hides and
 * disposes it.
 */
package com.evnolia.am.analyzer.gui.about;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.AvailManInfoObj;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_Box;
import com.evnolia.am.lib.gui.jacket.AM_JButton;
import com.evnolia.am.lib.gui.jacket.AM_JDialog;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JScrollPane;
import com.evnolia.am.lib.gui.jacket.AM_JTextPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.border.TitledBorder;

class AvailManAboutDialog2
    extends  AM_JDialog
    implements AnalyzerConstants
{

    public AvailManAboutDialog2( AnalyzerSession  availMan, Frame  frame)
    {
        // Modal, with the same title pattern as the first About dialog.
        super (frame, "About " + availMan.getAvailManInfoObj().getName(), true);

        AvailManInfoObj  availManInfoObj = availMan.getAvailManInfoObj();

        Container     containerAvailManAboutDialog = super.getContentPane();
        AM_JPanel  panelAvailMan                 = new AM_JPanel(new BorderLayout(15,15));
        AM_JButton buttonOK     = new AM_JButton("Close");

        containerAvailManAboutDialog.setLayout(new BorderLayout());

        panelAvailMan.setBorder(AM_BorderFactory.createEmptyBorder(15,15,15,15));

        AM_Box        box       = new AM_Box(BoxLayout.Y_AXIS);
        box.add(new AvailManAboutLabel(availManInfoObj.getFullName()));
        box.add(new AvailManAboutLabel("Build Number:  " + availManInfoObj.getBuildNumber()));
        box.add(new AvailManAboutLabel("Build Date:  " + availManInfoObj.getBuildDate()));

        panelAvailMan.add( box,  "North" );

        AM_JTextPane              textBox  = new AM_JTextPane();
        AM_JScrollPane scrollPane = new AM_JScrollPane(AM_JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, AM_JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        textBox.setBorder(AM_BorderFactory.createEmptyBorder(5,5,5,5));

        // Matching the panel background and turning off editing make the comment read as static
        // text.
        textBox.setBackground(panelAvailMan.getBackground());
        textBox.setEditable(false);

        textBox.setText(availManInfoObj.getBuildComment());
        scrollPane.setViewportView(textBox);

        // A black line border with a black title marks the scroll pane as the build comment area.
        TitledBorder  titleBorder  = AM_BorderFactory.createTitledBorder(AM_BorderFactory.createLineBorder(Color.black), "Build Comment");
        titleBorder.setTitleColor(Color.black);
        scrollPane.setBorder(titleBorder);

        panelAvailMan.add( scrollPane,  "Center" );

        // 0.5 centers the button horizontally inside the Y-axis box.
        buttonOK.setAlignmentX(0.5F);
        buttonOK.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e)
            {
                removeDialog();
            }
        });

        AM_Box boxOkButton = new AM_Box(BoxLayout.Y_AXIS);
        boxOkButton.add(buttonOK );

        panelAvailMan.add( boxOkButton,  "South" );

        containerAvailManAboutDialog.add( panelAvailMan,  "Center" );

        pack();
        Point p  = frame.getLocation();
        Dimension d1 = this.getSize();
        Dimension d  = frame.getSize();

        // Centers on the parent, then shifts 20 pixels right and down so it sits offset from the
        // first dialog: frame at x 100 and 800 wide, dialog 300 wide gives 100 + 400 - 150 + 20 =
        // 370; negative results clamp to 0.
        int x = p.x + d.width/2 - d1.width/2 +20;
        if( x < 0 )
            x = 0;
        int y = p.y + d.height/2 - d1.height/2 +20;
        if( y < 0 )
            y = 0;

        this.setLocation( x, y );
        // Fixed 300 by 275, matching getPreferredSize; the offset above was computed from the
        // packed size.
        this.setSize (300, 275);

        // 2 is Swing's DISPOSE_ON_CLOSE.
        setDefaultCloseOperation( 2 );
        setVisible(true);
    }

    /**
     * Builds a new Dimension on each call, so callers never share an instance.
     */
    public Dimension getPreferredSize()
    {
        return new Dimension(300,275);
    }

    public void removeDialog()
    {
        setVisible(false);
        dispose();

    }
}
