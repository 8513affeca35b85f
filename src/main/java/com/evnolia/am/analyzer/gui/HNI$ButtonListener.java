/*
 * Routes button clicks from a HomeNodeInspector by their action command strings, reading the
 * inspector's selection widgets at click time. It either dumps ReadCompletedThread state for the
 * chosen subsystem and detail, calls interruptCPT for the chosen id, or asks the inspector to dump
 * AFC thread state.
 */
package com.evnolia.am.analyzer.gui;

import com.evnolia.am.lib.old_task.ReadCompletedThread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HNI$ButtonListener
	       implements ActionListener {

    HomeNodeInspector  aInspector;

    public HNI$ButtonListener ( HomeNodeInspector pInspector ) {

	//
	// save pointer to the inspector whose buttons are handled
	//
	         aInspector = pInspector;

    }

    public void actionPerformed ( ActionEvent pEvent ) {  

	Object  eventSource = pEvent.getSource();

	// Commands match only if the button's action command has these exact leading and trailing
	// spaces.
	if ( " Dump RCT ".equals( pEvent.getActionCommand() ) ) {
	    // Indices become one-based, so the first subsystem entry (index 0) gives 1 and goes to
	    // dumpCP_Threads; other subsystems are only printed.
	    int     subsysIndex  = 1 + aInspector.aRCT_Subsystem.getSelectedIndex();
	    int     detailIndex  = 1 + aInspector.aDetailInRCT .getSelectedIndex();

	    if ( 1 == subsysIndex )
		ReadCompletedThread.dumpCP_Threads  ( detailIndex );
	    else {
		String  choice  = aInspector.aRCT_Subsystem.getSelectedItem();

		System.out.println( "HNI$ButtonListener -- DumpRCT" );
		System.out.println( "   choice" + choice + "[" + subsysIndex + "]" );
	    } 
	} else
	if (  " Interrupt CPT ".equals( pEvent.getActionCommand() )  ) {
	    // Unlike the RCT indices, this zero-based index is passed as is.
	    int  canProcID = aInspector.aCanProcessID.getSelectedIndex();

	    ReadCompletedThread.interruptCPT ( canProcID );
   
        } else
	if (  " Dump AFC ".equals( pEvent.getActionCommand() )  ) {
	    aInspector.dumpThreadStateInAFC();
        }

    }

}
