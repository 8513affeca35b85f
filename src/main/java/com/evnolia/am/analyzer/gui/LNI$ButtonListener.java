/*
 * Action listener that keeps the ListedNodeInspector it is given and, on each action, prints the
 * event to standard output; ListedNodeInspector attaches one to its button.
 */
package com.evnolia.am.analyzer.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LNI$ButtonListener
         implements ActionListener
      {
      ListedNodeInspector aInspector;
               
      public LNI$ButtonListener(ListedNodeInspector maInspector)
         { // constructor...
         aInspector = maInspector;
         }
      
      public void actionPerformed(ActionEvent e)
         { // Bind this code to the appropriate button action
         System.out.println("LNI$ButtonListener -- saw event " +e);
         }
      }
