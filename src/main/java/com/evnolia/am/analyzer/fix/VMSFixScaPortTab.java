/*
 * Fix tab for an SCA port, which builds one CluPortFixContext from destination MO and port name
 * when constructed and reuses it for every fix. Apply creates a content proxy for the selected
 * fix, initiates it and returns a dialog fix object, or null when initiation reports non-zero. OK
 * asks for confirmation and then initiates the fix directly through initiateLANFix.
 */
package com.evnolia.am.analyzer.fix;

import com.evnolia.am.data.fix.CluPortFixContext;
import com.evnolia.am.data.fix.FixType;
import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.lib.content.ContentProxy;

// class for SCA Port ----------------------------------------------------------
public class VMSFixScaPortTab extends VMSFixBaseTab {
  private CluPortFixContext context;

  public VMSFixScaPortTab(VMSFixDialog maVMSFixDialog, int destMO, String port) {
    super(maVMSFixDialog, FixTab.CLU_SCA_PORT);
    context = new CluPortFixContext(destMO, port);
  }

  VMSFixDialogFixObj doApplyAction() {
      ContentProxy fixBaseObjProxy = null;

      // Passed on as -1 when the selected fix returns no value.
      int iFixValue = -1;

      if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
          System.out.println("VMSFixScaPortTab.doApplyAction - Entering");
      }

      // get the current fix value
      FixInfo fix = getFix();
      FixType fixType = fix.getFixType();
      boolean bFixValue = fix.isValueReturned();

      if (bFixValue) {
          iFixValue = fix.getValue();
      }

      if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
          System.out.println("VMSFixScaPortTab.doApplyAction - fixType & bFixValue = " + fixType + " " + bFixValue);
          if (bFixValue) {
              System.out.println("    iFixValue = " + iFixValue);
          }
      }

      fixBaseObjProxy =
              getFixExplorer().createLANFixAssignContext(
              context, fixType,
              iFixValue);

      // Built before initiation; discarded and replaced by null if initiateFix fails.
      VMSFixDialogFixObj fixDialogFixObj = new VMSFixDialogFixObj(getFixTabID(), fix.getFix(), fixBaseObjProxy);

      if (getFixExplorer().initiateFix(fixBaseObjProxy) != 0) { // initiate failed
          System.out.println("** VMSFixScaPortTab - Error initiating Virtual Circuit fix **");
           return null;
      }
      return fixDialogFixObj;
  }

  boolean doOKAction() {
      int iFixValue = -1;

      // get the current fix value
      FixInfo fix = getFix();
      FixType fixType = fix.getFixType();
      boolean bFixValue = fix.isValueReturned();

      if (bFixValue) {
          iFixValue = fix.getValue();
      }

      if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
          System.out.println("VMSFixScaPortTab.doOKAction - fixType & bFixValue = " + fixType + " " + bFixValue);
          if (bFixValue) {
              System.out.println("    iFixValue = " + iFixValue);
          }
      }

      // Returns true whether the user confirms or not, and even after a failed initiation.
      if (!confirmFix(fix.getFix())) return true;
      if (getFixExplorer().initiateLANFix(
              context, fixType, iFixValue)
              != 0) { // initiate failed

          System.out.println("** VMSFixDialog - Error initiating Virtual Circuit fix **");
      }
      return true;
  }
}
