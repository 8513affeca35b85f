package com.evnolia.am.lib.gui.jacket;

import java.io.InputStream;

import javax.swing.JEditorPane;

/**
 * Editor pane whose read() reports failures on the console instead of
 * throwing them.
 *
 * @see javax.swing.JEditorPane
 */
public class AM_JEditorPane extends JEditorPane
{
  public void read(
    InputStream in,
    Object	 desc
  )
  {
    try
	 {
    	 // Any exception, including IOException, is swallowed. Callers see no error, and only a
    	 // console line reports it.
    	 super.read(in, desc);
	 }
    catch (Exception ex)
    {
    	System.out.println("Error during page reading in AM_JEditorPane");
    }
  }
}
