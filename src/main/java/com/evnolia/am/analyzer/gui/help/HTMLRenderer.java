/*
 * Shows HTML help pages in a frame with a read-only editor pane, a status bar and a menu of radio
 * items for the help areas. The constructor loads the starting URL and hands the pane, an address
 * field, the status bar and this frame to a SimpleLinkListener, which follows clicked links.
 * Choosing a menu item calls actionPerformed, which resolves the matching HelpFilePaths entry
 * through the classpath and loads it into the same pane. Wait and UnWait put up and remove a wait
 * cursor with a click-absorbing glass pane.
 */
package com.evnolia.am.analyzer.gui.help;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.gui.jacket.AM_JEditorPane;
import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.gui.jacket.AM_JMenuBar;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JRadioButtonMenuItem;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;
import com.evnolia.am.lib.util.ClasspathResources;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

public class HTMLRenderer
	extends AM_JFrame
    implements ActionListener, HelpFilePaths
{
    protected AM_JRadioButtonMenuItem home ;
    protected AM_JRadioButtonMenuItem gettingStarted ;
    protected AM_JRadioButtonMenuItem contents;
    protected AM_JRadioButtonMenuItem index;
    protected AM_JRadioButtonMenuItem releaseNotes;
    public final AM_JLabel statusBar = new AM_JLabel(" ");

    public final AM_JMenuBar menuBar;
    public final AM_JMenu chooseHelpArea;
    /**
     * Makes the five help-area items mutually exclusive, so selecting one clears the others.
     */
    public final ButtonGroup group = new ButtonGroup();


    public final JEditorPane jep;
    protected final JScrollPane jsp;
    /**
     * Alias for this frame, passed to the link listener so it can show the wait cursor on it.
     */
    protected final AM_JFrame frame = this;

    public HTMLRenderer(URL startingUrl, int area)
    {
        super("HP Availability Manager User's Guide");

		getToolkit().getScreenSize ();

        setSize(800, 800);

        // Closing only hides the frame, so the same instance can be shown again with its current
        // page.
        setDefaultCloseOperation(HIDE_ON_CLOSE);

        Image[] icon = new Image[1];
        icon[0] = ClasspathResources.getImage( "Images/AvailManIcon.gif" );
        if( null != icon[0])
            this.setIconImage(icon[0]);

        chooseHelpArea = new AM_JMenu("Select Help Area");
        menuBar = new AM_JMenuBar();
    	setJMenuBar(menuBar);

        gettingStarted = new AM_JRadioButtonMenuItem("Getting Started");
        gettingStarted.setMnemonic(KeyEvent.VK_G);
        gettingStarted.setActionCommand("Getting Started");
        gettingStarted.addActionListener(this);

        home = new AM_JRadioButtonMenuItem("Home");
        home.setMnemonic(KeyEvent.VK_H);
        home.setActionCommand("Home");
        home.addActionListener(this);

        contents = new AM_JRadioButtonMenuItem("Contents");
        contents.setMnemonic(KeyEvent.VK_C);
        contents.setActionCommand("Contents");
        contents.addActionListener(this);

        index = new AM_JRadioButtonMenuItem("Index");
        index.setMnemonic(KeyEvent.VK_I);
        index.setActionCommand("Index");
        index.addActionListener(this);

        releaseNotes = new AM_JRadioButtonMenuItem("Release Notes");
        releaseNotes.setMnemonic(KeyEvent.VK_R);
        releaseNotes.setActionCommand("Release Notes");
        releaseNotes.addActionListener(this);

        group.add(gettingStarted);
        group.add(home);
        group.add(contents);
        group.add(index);
        group.add(releaseNotes);

        chooseHelpArea.setMnemonic(KeyEvent.VK_A);
        chooseHelpArea.add(gettingStarted);
        chooseHelpArea.add(home);
        chooseHelpArea.add(contents);
        chooseHelpArea.add(index);
        chooseHelpArea.add(releaseNotes);

        menuBar.add(chooseHelpArea) ;

        // Marks the radio item for the requested area: 1 is Getting Started, 2 is Home, and any
        // other value is Release Notes. This only sets the selection; the page shown is
        // startingUrl.
        if ( area == 1)
		{
			gettingStarted.setSelected(true);
		}
		else if ( area == 2)
		{
			home.setSelected(true);
		}
		else releaseNotes.setSelected(true);


        // URL field

		AM_JPanel urlPanel = new AM_JPanel();

		urlPanel.setLayout(new BorderLayout());
		// Starts with the starting URL's text; the link listener replaces it with each followed
		// link.
		AM_JTextField  urlField = new AM_JTextField(startingUrl.toString());
        urlPanel.add(new JLabel("Site: "), BorderLayout.WEST);
        urlPanel.add(urlField, BorderLayout.CENTER);

        // Initialize the JEditorPane

        jep = new AM_JEditorPane();
		// Must stay read-only: a JEditorPane fires hyperlink events only when it is not editable,
		// so links would not be followed otherwise.
		jep.setEditable(false);
		// This is installed before the first setPage so that the starting page is also rendered
		// with this HTML editor kit.
		jep.setEditorKitForContentType("text/html",
										new javax.swing.text.html.HTMLEditorKit());

		try
		{
			jep.setPage(startingUrl);

		}
		catch(Exception e)
		{
		  // A failed initial load leaves the pane empty and reports the error in the status bar.
		  statusBar.setText("Error opening help page.");
		}

        // Add the JEditorPane to a scrolling pane, and add the scrolling
        // pane to the frame

        jsp = new JScrollPane(jep);

        getContentPane().add(jsp, BorderLayout.CENTER);
        getContentPane().add(statusBar, BorderLayout.SOUTH);

        // Set up the hyperlinks

        jep.addHyperlinkListener(new SimpleLinkListener(jep, urlField, statusBar, frame));

    }

    public void actionPerformed(ActionEvent e)
    {
		  URL execURL = null;

          // Each string must match an action command set on a menu item in the constructor; an
          // unmatched command leaves execURL null.
          if (e.getActionCommand().equals("Home"))
          {
		      execURL = ClasspathResources.getURL( helpHomePath );
          }
          else if (e.getActionCommand().equals("Contents"))
          {
            // The contents page is chosen only when PlatformAttributes.OS_IsWNT() is true;
            // otherwise execURL stays null, and that null is still passed to setPage below.
            if( PlatformAttributes.OS_IsWNT() )
            {
		      execURL = ClasspathResources.getURL( helpContentsPath );
			}
          }
          else if (e.getActionCommand().equals("Index"))
          {
		      execURL = ClasspathResources.getURL(  helpIndexPath );
          }
          else if (e.getActionCommand().equals("Getting Started"))
          {
		      execURL = ClasspathResources.getURL(  helpGettingStartedPath );
          }
          else if (e.getActionCommand().equals("Release Notes"))
          {
		      execURL = ClasspathResources.getURL(  helpReleaseNotesPath );
          }

          try
	      {
			    jep.setPage(execURL);
	      }
	      catch (Exception ex)
	      {
	  		  // Load failures are swallowed; details are printed only when the library's exception
	  		  // debug flag is set.
	  		  if (LibParameters.get_EXCEPTION_DEBUG_FLG() )
	  		  {
		  		  System.out.println("HTMLRenderer.actionPerformed() -- exception setting page");
				  ex.printStackTrace();
			  }
		  }
	}

     /**
      * Shows a wait cursor on the frame and makes the glass pane visible with an empty mouse
      * listener, which absorbs clicks so the content below gets none until UnWait.
      */
     public void Wait()
     {
	     frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	     Component gp = getGlassPane();
	     gp.addMouseListener( new MouseAdapter(){});
	     gp.setVisible( true );
	     gp.setCursor(new Cursor(Cursor.WAIT_CURSOR));
     }

     /**
      * Undoes Wait: restores the default cursor and hides the glass pane so clicks reach the
      * content again.
      */
     public void UnWait()
     {
	     getGlassPane().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	     getGlassPane().setVisible(false);
		 frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	 }
}
