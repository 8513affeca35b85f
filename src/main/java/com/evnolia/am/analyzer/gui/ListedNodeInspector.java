package com.evnolia.am.analyzer.gui;

import com.evnolia.am.data.Node;
import com.evnolia.am.data.nt.NTNode;
import com.evnolia.am.data.vms.VMSNode;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Panel;

public class ListedNodeInspector
      extends ClientInspector
   {
   private NTNode aNTClient;
   private VMSNode aVMSClient;
   
   /**
    * Static, so once enabled it applies to every node for the rest of the run. Nothing here turns
    * it off.
    */
   private static boolean zAutoFrameIsWanted = false;
   
   public static void enableAutoFrame()
      {
      zAutoFrameIsWanted = true;
      }
   
   public static void ifAutoThenInspect(Node maNodeWithFrame)
      {
      // An inspector is built only when auto frames are enabled. The new object is not kept here.
      if (zAutoFrameIsWanted)
         new ListedNodeInspector(maNodeWithFrame);
      }

   //#####################################################################
      
   public ListedNodeInspector (Node maClientState)
      {
      // Create standard parts of the inspector window
      super("Inspector for " +maClientState.getNodeName(), maClientState);
      
      // At most one typed reference is set. VMSNode is tested first, so it wins for a node of both
      // types. Any other Node leaves both fields null.
      if (maClientState instanceof VMSNode)
         {
         aNTClient = null;
         aVMSClient = (VMSNode) maClientState;
         }
      else if (maClientState instanceof NTNode)   
         {
         aNTClient = (NTNode) maClientState;
         aVMSClient = null;
         }
      else
         {
         aNTClient = null;
         aVMSClient = null;
         }
      
      // Will do rest of setup while showing window
      zSetupIsDone = false; 
      }
   
   //#####################################################################
   
   protected void finishSetup()
      { // Finish setup for the parts specific to this class...
      
      // This guard keeps repeated showWindow calls from adding the button again.
      if (! zSetupIsDone)
         {
         // Let parent class finish its part
         super.finishSetup();
      
         Panel aParent = getLeafParent();
      
         Button aDummyButton = new Button("do something");
         
         aDummyButton.addActionListener(new LNI$ButtonListener(this));
         
         // Add the component to the view inspector parent
         aParent.add(aDummyButton);
         
         // Show some status information in the status line
         setStatusLine("ready");
         
         // Note that the current window has been fully set up
         zSetupIsDone = true;
         }
      }
      
   //#####################################################################
   
   public void showWindow()
      {
      // Setup must finish before the parent shows the window, so the button exists when it
      // appears.
      finishSetup();
      super.showWindow();
      }
   
   
   public Dimension getPreferredSize()
      {
      return new Dimension(400, 300);
      }
   
   // Deal with making this window go away...
   public void removeFrame()
      {
      super.removeFrame();
      }
   
   //#####################################################################
   
   } // end of ListedNodeInspector
