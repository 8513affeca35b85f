/*
 * Shows a read-only text area that starts with a waiting notice and grows as lines are appended;
 * addText builds the full text under the panel's lock and hands a snapshot to the Swing event
 * thread.
 */
package com.evnolia.am.analyzer.gui.single.process;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.lib.gui.jacket.AM_JTextArea;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.SwingUtilities;

//
// Initial content for Single Process Frame
//
class VMSSingleProcessInitialTab extends AM_JPanel implements AnalyzerConstants
{

  	/**
  	 * Whole displayed text; each addText call appends one line, so it only grows.
  	 */
  	String message = "Data collection request initiated, please wait...\n";
  	AM_JTextArea textField = new AM_JTextArea();

    public VMSSingleProcessInitialTab ()
    {
    	this.setLayout( new BorderLayout() );

    	textField.setBorder(AM_BorderFactory.createEmptyBorder(15, 15, 15, 15));
    	textField.setFont (new Font("Arial", Font.PLAIN, 15));
        textField.setText(message);
    	textField.setEditable(false);
    	textField.setForeground(getForeground());
    	textField.setBackground(getBackground());
    	
    	this.add(textField, BorderLayout.CENTER);
    }
    
    public synchronized void addText(String addedText)
    {
     	message += addedText + "\n";
     	// Final snapshot for the queued task, so it shows this text even if a later call changes
     	// message first.
     	final String text = message;
     	
     	SwingUtilities.invokeLater (new Runnable()
     	{ public void run () 
     	  { textField.setText(text); }  
     	});
    }
    
}

//////////////////////////// E O F   C L A S S //////////////////////////////
