/*
 * Binds this object as the editor for one process, given by node reference and EPID, through
 * FixProcessRelay and reacts to the FIXPR_DataMessage edits it receives. The first successful data
 * reply is copied into the general, memory and limit tabs and into the shared VMSFixProcInfo.
 * startDataCollection must run before any messages arrive. The first update or early error notice
 * sets a one-shot flag, so later notices are only logged. Every path through oldPerformEdit
 * unbinds first, and a non-zero update status hides and disposes the fix dialog; rejection and
 * early errors use that branch to close it.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.analyzer.AnalyzerConstants;
import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.SessionUI_Hooks;
import com.evnolia.am.lib.gui.EditAction;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.relay.demand.FIXPR_DataMessage;
import com.evnolia.am.relay.demand.FixProcessRelay;

// Helper class for updating FIX Process tabs
public class VMSFixProcUpdate implements AnalyzerConstants, ModelEditor
{
  private NodeExplorer nodeExplorer;
  private int iEPID;
  private SessionUI_Hooks sessionUI_Hooks;
  private VMSFixDialog fixDialog;
  private VMSFixProcInfo fixProcInfo;
  private VMSFixProcGenTab fixProcGenTab;
  private VMSFixProcMemTab fixProcMemTab;
  private VMSFixProcLimitTab fixProcLimitTab;
  /**
   * Set once the first update or early error notice has been handled, so later notices of either
   * kind are ignored; cleared by each startDataCollection.
   */
  private boolean bFinishedInitialUpdates;
    /**
     * True only between a bind and its first unbind, so finishDataCollection can be reached more
     * than once (directly and via oldPerformEdit) but unbinds at most once.
     */
    private boolean zUnbindAllowed = false;

  public VMSFixProcUpdate(NodeExplorer nodeExplorer, SessionUI_Hooks sessionUI_Hooks, int iEPID, VMSFixDialog fixDialog, VMSFixProcInfo fixProcInfo, VMSFixProcGenTab fixProcGenTab, VMSFixProcMemTab fixProcMemTab, VMSFixProcLimitTab fixProcLimitTab)
  {
    this.nodeExplorer = nodeExplorer;
    this.sessionUI_Hooks = sessionUI_Hooks;
    this.iEPID = iEPID;
    this.fixDialog = fixDialog;
    this.fixProcInfo = fixProcInfo;
    this.fixProcGenTab = fixProcGenTab;
    this.fixProcMemTab = fixProcMemTab;
    this.fixProcLimitTab = fixProcLimitTab;

  }
  public void startDataCollection()
  {
    if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
      System.out.println("VMSFixProcUpdate.startDataCollection() - Entry");
    
    // Cleared before binding so that a fresh collection accepts a new first reply.
    bFinishedInitialUpdates = false;
    
    // The unbind guard is armed only after the bind call returns.
    FixProcessRelay.bindFixProcessEditor(nodeExplorer.getNodeRef(), iEPID, this);
    zUnbindAllowed = true;

    if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
      System.out.println("VMSFixProcUpdate.startDataCollection() - Exit");
  }
  public void finishDataCollection()
  {
   // A second call, or a call with no prior bind, returns here without touching the relay.
   if (!zUnbindAllowed) return;
    zUnbindAllowed = false;

    if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
      System.out.println("VMSFixProcUpdate.finishDataCollection() - Entry");
    
    FixProcessRelay.unbindFixProcessEditor(this);
    
    if (VMSFixParameters.get_FIX_DEBUG_DISPLAY_FLG())
      System.out.println("VMSFixProcUpdate.finishDataCollection() - Exit");
  }
  public void performEdit(EditAction maEdit)
  {

    // Edit actions of any other type fall through and are ignored.
    if (maEdit instanceof FIXPR_DataMessage)
    {
      FIXPR_DataMessage faEdit = (FIXPR_DataMessage) maEdit;

      boolean fzDialogShouldDie = false;

      // Edit code 1 only logs, 2 applies the first data reply, and 4 carries demand-change notices
      // told apart by their demand change code; any other code is only logged.
      switch (faEdit.getEditCode())
      {
        // VMSH_PREPARE_ACCEPTED
        case 1:
          if (1 == faEdit.getDemandChangeCode()) // prepare accepted
          {
            if (VMSFixParameters.get_FIX_DEBUG_FLG())
              System.out.println("VMSFixProcUpdate.performEdit - VMSH_PREPARE_ACCEPTED change notice");
          }
          break;
          
        // VMSH_UPDATE
        case 2 :
          if (VMSFixParameters.get_FIX_DEBUG_FLG())
            System.out.println("VMSFixProcUpdate.performEdit - VMSH_UPDATE change notice");

          // Repeat updates are dropped so the tabs keep the values from the first reply.
          if (bFinishedInitialUpdates)
          {
            if (VMSFixParameters.get_FIX_DEBUG_FLG())
              System.out.println("VMSFixProcUpdate.performEdit - initial data collection has already been collected");            
          }
          else
          {
            bFinishedInitialUpdates = true;
            oldPerformEdit(faEdit);
          }
          break;
        case 4:
          // Rejection (change code 2) always closes the dialog, an error (5) closes it only if
          // nothing was handled before, and a new window (4) is only logged.
          if (2 == faEdit.getDemandChangeCode()) // prepare rejected
          {
            if (VMSFixParameters.get_FIX_DEBUG_FLG())
              System.out.println("VMSFixProcUpdate.performEdit - VMSH_PREPARE_REJECTED change notice - " + faEdit.getDemandChangeValue());

            fzDialogShouldDie = true;
          }
          else if (4 == faEdit.getDemandChangeCode()) // NEW window
          {
            if (VMSFixParameters.get_FIX_DEBUG_FLG())
              System.out.println("VMSFixProcUpdate.performEdit - VMSH_NEW_WINDOW change notice");
          }
          else if (5 == faEdit.getDemandChangeCode()) // ERROR
          {

            if (VMSFixParameters.get_FIX_DEBUG_FLG())
              System.out.println("VMSFixProcUpdate.performEdit - VMSH_ERROR_VALUE change notice - " + faEdit.getDemandChangeValue());

            if (bFinishedInitialUpdates)
            {
              if (VMSFixParameters.get_FIX_DEBUG_FLG())
                System.out.println("VMSFixProcUpdate.performEdit - initial data collection has already been collected");            
            }
            else
            {
              bFinishedInitialUpdates = true;
              fzDialogShouldDie = true;
            }
          }
          
          if (fzDialogShouldDie)
          {
            // The EPID is shown in uppercase hex, e.g. 10815 gives "2A3F".
            sessionUI_Hooks.issueSessionAlert("Unable to gather data on process " 
            + Integer.toHexString(iEPID).toUpperCase() 
            + " on node " + nodeExplorer.getNodeName() + "\n" 
            + "Process may no longer exist");

           // A non-zero status steers oldPerformEdit into its failure branch, which hides and
           // disposes the dialog.
           faEdit.setUpdateStatus(1); // doing this forces the fix dialog to die when performing the edit action
            oldPerformEdit(faEdit);
          }
          break;
        default:
          if (VMSFixParameters.get_FIX_DEBUG_FLG() || LibParameters.get_EXCEPTION_DEBUG_FLG())
            System.out.println("VMSFixProcUpdate.performEdit() - unexpected edit code: " + faEdit.getEditCode());
      }
    }
  } // end perform edit
  /**
   * Unbinds, then either copies priority, working-set size and AST limit into the tabs and
   * fixProcInfo (status 0) or closes the dialog; the argument is cast without a check, and callers
   * here pass only FIXPR_DataMessage.
   */
  public void oldPerformEdit(EditAction editAction)
  {
    if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
      System.out.println("VMSFixProcUpdate.oldPerformEdit - Entering");
    }
    // Unbinding before any value is applied means one reply ends the collection.
    finishDataCollection();
    
    FIXPR_DataMessage fixProcEditAction = (FIXPR_DataMessage)editAction;
    int iUpdateStatus = fixProcEditAction.getUpdateStatus();
    
    if (iUpdateStatus == 0) {
      // Read from the message and used only in the debug output, shadowing the field of the same
      // name.
      int iEPID = fixProcEditAction.getEPID();
      
      int iASTLimit =
        fixProcEditAction.getASTLimit();
      int iBasePriority =
        fixProcEditAction.getBasePriority();
      long lWSSize = fixProcEditAction.getWSSize();

      if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
        System.out.println(
          "VMSFixDialog.performEdit - iEPID, iASTLimit, iBasePriority, & lWSSize = "
          + Integer.toHexString(iEPID).toUpperCase() + " " +
          iASTLimit + " " + iBasePriority + " " + lWSSize);
      }

      if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
        System.out.println(
          "VMSFixDialog.performEdit - Updating process priority from " +
          fixProcGenTab.getFixValue(FixTab.Fix.PROC_PRIORITY) + " to " + iBasePriority);
      }

      fixProcGenTab.updateFixValue(
        FixTab.Fix.PROC_PRIORITY,
        iBasePriority);

      // Each value goes to both its tab and fixProcInfo so the two stay in step.
      fixProcInfo.setPriB(
        iBasePriority);

      if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
        System.out.println(
          "VMSFixDialog.performEdit - Updating process WS size from " +
          fixProcMemTab.getFixValue(FixTab.Fix.ADJUST_WS) + " to " + lWSSize);
      }

      fixProcMemTab.updateFixValue(
        FixTab.Fix.ADJUST_WS,
        lWSSize);

      fixProcInfo.setWSSize(lWSSize);

      // The limit tab gets the reported limit as its lower bound and twice it as its upper bound;
      // e.g. a limit of 100 gives a range of 100 to 200.
      if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
        System.out.println(
          "VMSFixDialog.performEdit - Updating process AST limit from " +
          fixProcLimitTab.getFixValue(FixTab.Fix.PROC_LIMIT_AST) + " to " +
          iASTLimit);
      }

      // update the value along with its lower and upper limits
      fixProcLimitTab.updateFixValues(
        FixTab.Fix.PROC_LIMIT_AST,
        iASTLimit,
        iASTLimit,
        iASTLimit * 2);

      fixProcInfo.setASTLm(
        iASTLimit);

    }
    else { // update failed
      if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
        System.out.println(
          "VMSFixProcUpdate.performEdit - update failed");
      }
      // Hidden first, then disposed, on any non-zero update status.
      fixDialog.setVisible(false);
      fixDialog.dispose();
    }
    
    if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
      System.out.println("VMSFixProcUpdate.oldPerformEdit - Exiting");
    }
  }
  /**
   * Only logs; unbinding from the relay is done by finishDataCollection, not here.
   */
  public void dispose()
  {
      if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
          System.out.println("VMSFixProcUpdate - dispose called");
      }
  }

}
