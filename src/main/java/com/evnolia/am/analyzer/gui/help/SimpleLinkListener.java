/*
 * Handles hyperlink events from an editor pane: hovering sets a hand cursor, leaving restores the
 * default and clears the status bar, and any other event loads the link's URL into the same pane.
 * The address field, status bar and frame are optional; the one-argument constructor passes null
 * for all three, and each use checks for null.
 */
package com.evnolia.am.analyzer.gui.help;

import com.evnolia.am.lib.gui.jacket.AM_JFrame;
import com.evnolia.am.lib.gui.jacket.AM_JLabel;
import com.evnolia.am.lib.gui.jacket.AM_JTextField;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class SimpleLinkListener implements HyperlinkListener
{
    private JEditorPane pane;
    private AM_JTextField urlField;
    private AM_JLabel statusBar;
    private AM_JFrame frame;

    public SimpleLinkListener(JEditorPane jep, AM_JTextField jtf, AM_JLabel jl, AM_JFrame jf)
    {
        pane = jep;
        urlField = jtf;
        statusBar = jl;
        frame = jf;
    }

    public SimpleLinkListener(JEditorPane jep)
    {
        this(jep, null, null, null);
    }

    public void hyperlinkUpdate(HyperlinkEvent he)
    {
        HyperlinkEvent.EventType type = he.getEventType();
        if(type == HyperlinkEvent.EventType.ENTERED)
        {
            pane.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }
        else if(type == HyperlinkEvent.EventType.EXITED)
        {
            pane.setCursor(Cursor.getDefaultCursor());
            if( null != statusBar )
                statusBar.setText(" ");
        }
        else
        {
            // Reached for ACTIVATED events. Wait runs before loading and UnWait runs in finally,
            // so the wait cursor and glass pane are removed even when setPage throws.
            try
            {
                Wait();
                pane.setPage(he.getURL());
                // The address field is updated only after setPage returns without an exception.
                if( null != urlField )
                    urlField.setText(he.getURL().toString());
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                UnWait();
            }
        }
    }

     /**
      * Does nothing without a frame; otherwise shows the wait cursor and a click-absorbing glass
      * pane, as HTMLRenderer.Wait does.
      */
     public void Wait()
     {
	     if( null == frame )
	         return;
	     frame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	     Component gp = frame.getGlassPane();
	     gp.addMouseListener( new MouseAdapter(){});
	     gp.setVisible( true );
	     gp.setCursor(new Cursor(Cursor.WAIT_CURSOR));
     }

     public void UnWait()
     {
	     if( null == frame )
	         return;
	     frame.getGlassPane().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	     frame.getGlassPane().setVisible(false);
		 frame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}
