package com.evnolia.am.analyzer.gui;

import com.evnolia.am.lib.gui.jacket.AM_BorderFactory;
import com.evnolia.am.lib.gui.jacket.AM_JPanel;
import com.evnolia.am.old_data.HomeNode;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Inspector window for a HomeNode. Its own controls are built in finishSetup the first time the
 * window is shown, not in the constructor.
 */
public class HomeNodeInspector
      extends ClientInspector
   {
   private HomeNode aHomeClient;

   Choice aRCT_Subsystem;      // Choice of GPT RCT subsystems
   Choice aDetailInRCT;        // Choice of which of 9 detail strings
   Choice aCanProcessID;
   
   public HomeNodeInspector (HomeNode maClientState)
      {
      // Create standard parts of the inspector window
      super("Inspector for " +maClientState.getNodeName(), maClientState);
      // Typed reference to the same node that is passed to the parent constructor.
      aHomeClient = maClientState;
      
      // Will do rest of setup while showing window
      zSetupIsDone = false; 
      }

   //#####################################################################
   
   protected void finishSetup()
      { // Finish setup for the parts specific to this class...
      
      // This guard keeps repeated showWindow calls from adding a second set of controls.
      if (! zSetupIsDone)
         {
         // Let parent class finish its part
         super.finishSetup();
         Panel aParent = getLeafParent();
         
         // Create the selection menu for what to dump in the RCT

         aRCT_Subsystem = new Choice();          // selector of subsystems
         aRCT_Subsystem.add(" CP threads ");
         aRCT_Subsystem.add(" * placeholder * ");
         
         aDetailInRCT = new Choice();        // selector of extra details
         aDetailInRCT.add(" 1 "); 
         aDetailInRCT.add(" 2 ");
         aDetailInRCT.add(" 3 ");
         aDetailInRCT.add(" 4 ");
         aDetailInRCT.add(" 5 ");
         aDetailInRCT.add(" 6 ");
         aDetailInRCT.add(" 7 ");
         aDetailInRCT.add(" 8 ");
         aDetailInRCT.add(" 9 ");
         
         Button aDumpRCT = new Button(" Dump RCT ");
         {
         aDumpRCT.addActionListener(
            new ActionListener()
               {
                  public void actionPerformed(ActionEvent e)
                     {
                     // Choice indexes start at 0, so the first subsystem becomes ID 1 and the
                     // detail level runs from 1 to 9.
                     int fzSubsystemID = 1+ aRCT_Subsystem.getSelectedIndex();
                     int fzDetailLevel = 1 + aDetailInRCT.getSelectedIndex();

                     // Only a selection other than the first subsystem prints anything. Choosing "
                     // CP threads " does nothing here.
                     if (1 != fzSubsystemID)
                         {
                         String faChoiceDisplay = aRCT_Subsystem.getSelectedItem();
                         System.out.println("HNI$ButtonListener -- DumpRCT");
                         System.out.println("   choice" +faChoiceDisplay +"[" +fzSubsystemID +"]");
                         }
                     }
               });
         };  

         aCanProcessID = new Choice();
            
         Button aInterruptCPT = new Button(" Interrupt CPT ");
         {
         aInterruptCPT.addActionListener(
            new ActionListener()
               {
                  public void actionPerformed(ActionEvent e)
                     {
                     aCanProcessID.getSelectedIndex();
                     }   
               });
         };
         
         Button aDumpAFC = new Button(" Dump AFC ");
         {   
         aDumpAFC.addActionListener(
            new ActionListener()
               {
                  public void actionPerformed(ActionEvent e)
                     {
                     dumpThreadStateInAFC();
                     }
               });
         };
           
         // Create a simple divider panel as a separator band
         class SeparatorBand extends AM_JPanel
        	 {
        	 SeparatorBand()
        		 {
        		 setBorder(
        			 AM_BorderFactory.createRaisedBevelBorder());
        		 }

        	 public Dimension getPreferredSize()
        		 {
        		 // Fixed at 380 by 4 pixels, a thin band slightly narrower than the window's
        		 // 400-pixel preferred width.
        		 return new Dimension(380, 4);
        		 }
        	 }
         AM_JPanel aSeparator = new SeparatorBand();
         
         //#############################################################
         // Add components to inspector parent

         aParent.add(aRCT_Subsystem);
         aParent.add(aDetailInRCT);
         aParent.add(aDumpRCT);
         aParent.add(aSeparator);
         aParent.add(aCanProcessID);
         aParent.add(aInterruptCPT);
         aParent.add(new SeparatorBand());   // a component has one parent, so the second band is its own
         aParent.add(aDumpAFC);
         
         //############################################################
         
         // Show some status information in the status line
         setStatusLine("ready");
            
         // Note that the current window has been fully set up
         zSetupIsDone = true;
         }
      }
      
      
      // Print all thread groups, and list the threads inside the GTM group
      
      public void dumpThreadStateInAFC()
         {
         // Output goes only to standard output. When the button calls this, it runs on the AWT
         // event thread.
         System.out.println("dumpThreadStateInAFC ... ");
         
         // Get reference to the current thread
         Thread faOwnT = Thread.currentThread();
         
         // Climb from our own thread group to the root of the TG tree
         ThreadGroup faOwnTG = faOwnT.getThreadGroup();
         ThreadGroup faRootG;
         // The root is the group whose getParent is null. Starting from the caller's own group
         // means the climb always ends.
         for (faRootG = faOwnTG;
               null != faRootG.getParent();
               faRootG = faRootG.getParent())
            { /* "empty" -- climb tree to find the root group */ }
           
         // Scan contents of the root thread group
         int fzAllTG_Estimate = faRootG.activeGroupCount();
                  
         // Extra room for groups created after the estimate was taken
         ThreadGroup[] faListTG = new ThreadGroup[3*fzAllTG_Estimate];
            
         // enumerate fills at most the array length and silently drops the rest, which is why the
         // array is three times the estimate; an estimate of 4 gives room for 12. The root group
         // itself is not listed, only its descendants. An estimate of 0 gives an empty array, and
         // nothing is printed.
         int fzAllTG_Listed = faRootG.enumerate(faListTG, true);
         for (int i=0;   i < fzAllTG_Listed;  i++)
            {
            // Groups are matched by exact name, so every group named "Global Task Manager" at any
            // depth has its threads listed. The other groups print only a count.
            if (faListTG[i].getName().equals("Global Task Manager"))
                  {
                  // We've found the GTM among TG's, so now I'll walk it.
                  ThreadGroup faGTM = faListTG[i];
                                 
                  System.out.println(
                     "  TG #" +i + " =  " +faGTM.getName()
                      + "  has about " + faGTM.activeCount()
                      + " active threads");
                  
                  int fzAllT_Estimate = faGTM.activeCount();
                           
                  // The same threefold margin is used here as for groups. Recursion also lists
                  // threads in the GTM's subgroups.
                  Thread[] faListT = new Thread[3*fzAllT_Estimate];
                     
                  int fzAllT_Listed = faGTM.enumerate(faListT, true);
                  for (int j=0;  j < fzAllT_Listed;  j++)
                     {
                     Thread faT = faListT[j];
                                          
                     System.out.println("    GTM thread #"  +j +" =  " +faT.getName());
                     }
                  }
               else
                  {
                  ThreadGroup faTG = faListTG[i];
                  System.out.println(
                     "  TG #" +i + " =  " +faTG.getName()
                      + "  has about " + faTG.activeCount()
                      + " active threads");
                  }
            }
         }
      
   
   //#####################################################################
   
   public void showWindow()
      {
      // Setup must finish before the parent shows the window, so the controls exist when it
      // appears.
      finishSetup();
      super.showWindow();
      }
   
   
   public Dimension getPreferredSize()
      {
      // Fixed preferred size, whatever the contents.
      return new Dimension(400, 300);
      }
   
   // Deal with making this window go away...
   public void removeFrame()
      {
      super.removeFrame();
      }
   
   //#####################################################################
   
   } // end of HomeNodeInspector
