/*
 * Serves as a base tab for OpenVMS node frames: it subscribes to chosen data sources on the node
 * and reacts to their notices. A subclass calls setSelectionCodesForData before initialService.
 * initialService then finds one content proxy per program code, attaches this tab or the matching
 * listener, and stores each proxy so that finalCleanUp can detach the same listener later. Update
 * notices arrive through handleContentChange and go on to the overridable forwardDataNotice, while
 * periodicUpdate brackets updateTabUpper and updateTabLower with status line messages.
 */
package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.analyzer.gui.PartInTab;
import com.evnolia.am.analyzer.gui.SplitMultiViewTab;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.jacket.AM_EmptyBorder;
import com.evnolia.am.lib.gui.jacket.AM_JMenu;
import com.evnolia.am.lib.task.EventDispatchLock;

public class SplitTabInVMSNodeFrame
   extends SplitMultiViewTab
   implements INodeTab, ContentListener
{
   private static final boolean TRACE_LISTENER_ACTIONS = false;
   
   public VMSNodeFrame aNodeFrame;
   protected String aTabName;
   public NodeExplorer aNodeExplorer;
   
   /**
    * These arrays are indexed like selectionCodesForData: listener i serves code i, and
    * foundProxies[i] holds the proxy found for code i, or null when the lookup failed.
    */
   private VMSProgram[] selectionCodesForData = null;
   private ContentListener[] dataListeners = null;
   private ContentProxy[] foundProxies = null;
   
   /**
    * The status line ends with this text after each periodicUpdate until a subclass assigns its
    * own result.
    */
   protected String aLowerUpdateResult = " - ??" + " view ??" + "  [no list]";
   
   protected VMSNode getResourceNode ()
   {
      VMSNode answer = null;
      Object raw = ContentBroker.getRawLocal (aNodeRef);
      if (null != raw) answer = (VMSNode)raw;
      return answer;
   }
   
   protected VMSConfigurationFilterObj getCustomFilterRoot ()
   {
      VMSNode node = getResourceNode ();
      return node.getFilterData ();
   }
   
   /**
    * Null codes clear both arrays; otherwise foundProxies is sized to the codes, and a null
    * listener array means this tab listens to every source, while a given array needs an entry for
    * each code.
    */
   protected void setSelectionCodesForData (VMSProgram[] codes, ContentListener[] listeners)
   {
      selectionCodesForData = codes;
      if (null == selectionCodesForData) {
         dataListeners = null;
         foundProxies = null;
      }
      else {
         dataListeners = listeners;                // may be null
         foundProxies = new ContentProxy[selectionCodesForData.length];
      }
   }
   
   public AM_EmptyBorder makeCanvasPanelBorder ()
   {
      return PartInTab.makeCanvasPanelBorder ();
   }
   
   public SplitTabInVMSNodeFrame (NodeExplorer nodeExplorer, VMSNodeFrame parent, String tabName, int splitFactor)
   {
      super (nodeExplorer.getNodeRef (), parent, splitFactor);
      this.aNodeExplorer = nodeExplorer;
      this.aNodeFrame = parent;
      this.aTabName = tabName;
   }
   
   /**
    * Adding 2^32 to the unsigned value always yields a nine-digit hex string, and dropping its
    * leading 1 leaves exactly eight uppercase digits with leading zeros: 0x1F becomes 10000001F
    * and then 0000001F, and -1 becomes 1FFFFFFFF and then FFFFFFFF.
    */
   public String formatPID (int srcPid)
   {
      long unsignPID = 0xFFFFFFFFL & srcPid;
      long signFlip = 0x0000000100000000L;
      long tmp = unsignPID + signFlip;
      return(Long.toHexString (tmp).toUpperCase ().substring (1));
   }
   
   public void handleContentChange (int code, Object extra[])
   {
      // Multiplying the quotient back rounds the code down to a multiple of CL_MODULUS, so every
      // code in the data handler's band reaches handleDataNotice, which then switches on the full
      // code; codes in other bands are ignored.
      int iTopLevel = code / CL_MODULUS;
      switch (CL_MODULUS * iTopLevel)
      {
         case VMSDataHandler.VMSH_CHANGE_BASE:
            handleDataNotice (code, extra);
            break;
      }
   }
   
   private void handleDataNotice (int code, Object extra[])
   {
      boolean refsAreBad = false;
      switch (code)
      {
         case VMSDataHandler.VMSH_UPDATE:
            // Update and error notices carry their source data object in extra[0]; anything else
            // marks the notice as malformed, and it is then only logged.
            if (extra[0] instanceof VMSBaseData) {
               VMSBaseData src = (VMSBaseData)extra[0];
               forwardDataNotice (src);
            } else {
               refsAreBad = true;
            }
            break;
         case VMSDataHandler.VMSH_NEW_WINDOW:
            // do nothing
            break;
         case VMSDataHandler.VMSH_ERROR_VALUE:
            if (extra[0] instanceof VMSBaseData) {
               if (LibParameters.get_EXCEPTION_DEBUG_FLG ()) {
                  VMSBaseData src = (VMSBaseData)extra[0];
                  // An error notice also carries its value as an Integer in extra[1].
                  Integer val = (Integer)extra[1];
                  System.out.println ("program error " + val.toString () + " on node " + aNodeRef.getName ());
                  System.out.println ("  source class is: " + src.getClass ().getName ());
               }
            } else {
               refsAreBad = true;
            }
            break;
         default:
            if (LibParameters.get_EXCEPTION_DEBUG_FLG ()) {
               System.out.println ("unexpected VMSH_CHANGE_BASE code: " + code);
               System.out.println ("  source class is: " + extra[0].getClass ().getName ());
            }
            break;
      }
      if (refsAreBad) {
         if (LibParameters.get_EXCEPTION_DEBUG_FLG ()) {
            System.out.println ("bad param class " + extra[0].getClass ().getName () + " in change notice #" + code);
         }
      }
   }
   
   protected void forwardDataNotice (VMSBaseData src)
   {
      // The default handling only logs the program and data name; a subclass that needs the data
      // overrides this method.
      VMSProgram name = src.getPrgIndex ();
      String affected = src.getDataName ();
      if (LibParameters.get_EXCEPTION_DEBUG_FLG ()) {
         System.out.println ("SplitTabInVMSNodeFrame.fDN() -- unhandled update for:  " + name + " [" + affected + "]");
      }
   }
   
   protected void updateTabLower ()
   {  }
   
   protected void updateTabUpper ()
   {  }
   
   
   public void initialService ()
   {
      // Each code gets one lookup, and the result is stored even when null so that foundProxies
      // stays index-aligned with the codes for finalCleanUp.
      if (null != selectionCodesForData) {
         for (int i = 0  ;  i < selectionCodesForData.length  ;  i++) {
            VMSProgram name = selectionCodesForData[i];
            ContentProxy target = ContentBroker.findAttachableContent (aNodeRef, name, null);
            if (null != target) {
               ContentListener ourTarget = this;
               if (null != dataListeners)
                  ourTarget = dataListeners[i];
               target.attachListener (null, ourTarget, "com.evnolia.am.lib.content.ContentRelay");
            }
            else if (LibParameters.get_EXCEPTION_DEBUG_FLG ()) {
               System.out.println ("SplitTabInVMSNodeFrame.iS() --  " + aTabName +
                                   " could not obtain proxy for" +
                                   " data source " + name);
            }
            foundProxies[i] = target;                         // may be null ...
         }
      }
      // A failed event-thread check is caught and logged only under the debug flag, so
      // initialService runs to completion on any thread.
      try {
         EventDispatchLock.assertCurrentThreadIsEDT ();
      } catch (Exception ex) {
         if (LibParameters.get_EXCEPTION_DEBUG_FLG ())
            System.out.println ("SplitTabInVMSNodeFrame.initialService() - \n" + ex);
      }
   }
   
   public void activateTab ()
   {
      zTabIsShowing = true;
      aNodeFrame.schedulePeriodicNow ();           // queue an update of the tab
   }
   
   public void fixupMenusForTab (AM_JMenu viewMenu, AM_JMenu fixMenu)
   {
      viewMenu.removeAll ();
      viewMenu.setEnabled (false);
      fixMenu.removeAll ();
      fixMenu.setEnabled (false);
   }
   
   public void periodicUpdate ()
   {
      // The in-progress message is set before the upper and lower updates run, and the final
      // message appends aLowerUpdateResult as updateTabLower left it.
      String status = aNodeFrame.getStatusPrefix () + aTabName;
      aNodeFrame.setStatusLine (status + " - updating ...");
      updateTabUpper ();
      updateTabLower ();
      aNodeFrame.setStatusLine (status + aLowerUpdateResult);
   }
   
   public void deactivateTab ()
   {  }
   
   public void finalCleanUp ()
   {
      // Detaches the same listener that initialService attached for each code, using the stored
      // proxies; codes with no proxy are skipped.
      if (null != selectionCodesForData) {
         for (int i = 0  ;  i < selectionCodesForData.length  ;  i++) {
            VMSProgram name = selectionCodesForData[i];
            ContentProxy target = foundProxies[i];                      // may be null ...
            ContentListener ourTarget = this;
            if (null != dataListeners)
               ourTarget = dataListeners[i];
            if (null != target) target.removeListener (ourTarget);
         }
      }
   }
}
