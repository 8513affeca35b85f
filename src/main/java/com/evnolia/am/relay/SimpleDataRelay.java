package com.evnolia.am.relay;

import com.evnolia.am.config.datafilter.VMSConfigurationFilterObj;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.other.VMSConfigData;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.ModelEditor;

/**
 *  Abstract base class implementing ContentListener in order to
 *  forward data notices (change base 5000) to derived relays.
 *
 * */

public abstract class SimpleDataRelay extends ChangeRelay {

 /**
  *  True until the first valid data notice has arrived and the
  *  data feed has been started.
  */
 protected boolean zWaitingForData;

 // and the filters for the editor's predicates:
 protected VMSConfigurationFilterObj aCustomFilterRoot;
 protected VMSConfigData             aMachineConfig;

 /**
  * Checked for each 5004 notice. When it is false, the notice is counted as stray and
  * populateBurst() is skipped.
  */
 protected abstract boolean getSourceIsValid();

 public SimpleDataRelay(ModelEditor      maEditor,
                        VMSConfigurationFilterObj
                                   maCustomFilterRoot,
                        VMSConfigData    maMachineConfig) {
  super(maEditor);
  zWaitingForData = true;
  aCustomFilterRoot = maCustomFilterRoot;
  aMachineConfig = maMachineConfig;
 } // constructor

/**
 *  Top-level call-back for responding to changes in the database.
 *
 * @param mzChangeCode an integer defining the change;
 * <ul>
    <li>  5004 means a whole program has arrived;
    <li>  5005 means the response window was widened;
    <li>  5006 means an error value was reported for the indicated data;
    <li>  other codes in base 5000 are counted as stray
 </ul>
 */

 @Override
 public void handleContentChange(int mzChangeCode, Object[] mvReferences) {
  int mzChangeBase;

  mzChangeBase = CL_MODULUS * (mzChangeCode / CL_MODULUS);
  switch (mzChangeBase) {
  case VMSDataHandler.VMSH_CHANGE_BASE:
   forwardDataNotice(mzChangeCode, mvReferences);
   break;
  default:
   super.handleContentChange(mzChangeCode, mvReferences);
   break;
  } // switch on change base
 } // handleContentChange()

 /**
  * Only a 5004 notice with a VMSBaseData first reference runs the begin, populate and end
  * sequence. A 5004 notice with any other first reference falls to the default case and is counted
  * as stray.
  */
 private void forwardDataNotice(int mzChangeCode, Object[] mvReferences) {
  // clears zWaitingForData if true
  boolean fzNoticeIsStray; // init below
  int fzOldTC;

  fzNoticeIsStray = true;
  // A snapshot of the trouble count. Comparing against it later tells whether populateBurst()
  // failed on this notice.
  fzOldTC = zTroubleCount;
  if (  (VMSDataHandler.VMSH_UPDATE == mzChangeCode)
     && (mvReferences[0] instanceof VMSBaseData)) {
   forwardDataBegin((VMSBaseData)mvReferences[0]);
   if (getSourceIsValid()) {
    fzNoticeIsStray = false;
    if (zWaitingForData) {
     // The flag is cleared before startDataFeed() runs, so a start that throws is not retried. The
     // feed starts before the first populateBurst().
     zWaitingForData = false;
     startDataFeed();
    } // clear the flag at the first event
    try {
     populateBurst();
    } catch (OutOfMemoryError oome) {
     zTroubleCount++;
     if (LibParameters.get_EXCEPTION_DEBUG_FLG())
      oome.printStackTrace();
    } catch (Exception e) {
     zTroubleCount++;
     if (LibParameters.get_EXCEPTION_DEBUG_FLG())
      e.printStackTrace();
    }
    // zUpdateCount rises, and continueDataFeed() runs, only when populateBurst() added no trouble.
    if (fzOldTC == zTroubleCount) {
     zUpdateCount++;
     continueDataFeed();
    } // skip on trouble
   } else { zStrayCount++; } // source not valid
   // Runs for every 5004 notice carrying VMSBaseData, whether or not the source is valid.
   forwardDataEnd();
  } else { // selective on int-defined change code
   switch (mzChangeCode) {
   case VMSDataHandler.VMSH_NEW_WINDOW:
    fzNoticeIsStray = false; // logically ignored
    break;
   case VMSDataHandler.VMSH_ERROR_VALUE:
    if (mvReferences[0] instanceof VMSBaseData) {
     // The second reference must be an Integer, or the cast throws. A 5006 notice without
     // VMSBaseData is reported as unexpected under the debug flag but does not raise zStrayCount.
     forwardErrorValue(
              (VMSBaseData)mvReferences[0], ((Integer)mvReferences[1]).intValue());
     fzNoticeIsStray = false;
    } // assuming there is good information to quote
    break;
   default:
    zStrayCount++;
    break;
   } // switch on change code
  } // else behave according to change code
  if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
   final String aLeafClassName = getClass().getName();
   // Also true for a 5004 notice whose source was not valid, so that case is printed as an
   // unexpected change code.
   if (fzNoticeIsStray) {
    System.out.println(aLeafClassName + ".hCC() -- unexpected change code: "
      + mzChangeCode);
    System.out.println(
     "  source class is: " + mvReferences[0].getClass().getName());
   }
   if (zTroubleCount > fzOldTC) {
    System.out.println(aLeafClassName + ".hCC() -- trouble count is: "
      + zTroubleCount);
   } // give value of errors from populateBurst()
  } // processed notice information
 } // forwardDataNotice()

/**
 *  Handles an error notice for a program on a node.
 *  The default implementation only logs it.
 *
 * @param maData the data whose program reported the error
 * @param mzErrorValue the error value reported
 */
 protected void forwardErrorValue(VMSBaseData maData,
                   int mzErrorValue) {
  if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
   System.out.println(
    "SimpleDataRelay.fEV - program error "
    + Integer.toHexString(mzErrorValue)
    + " "
    + "on node "
    + maData.getTargetNodeName());
   System.out.println("  Source class is: " + maData.getClass().getName());
  }
 } // forwardErrorValue()

/**
 *  Called for each arrived program before populateBurst().
 *  The default implementation only logs the unhandled update.
 *
 *  @param maData the data that has arrived
 */

 protected void forwardDataBegin(VMSBaseData maData) {
  VMSProgram fzPrgCode = maData.getPrgIndex();
  String faDataName = maData.getDataName();
  if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
   System.out.println("SimpleDataRelayRelay.fDB() -- unhandled update for:  "
                      + fzPrgCode + " [" + faDataName + "]");
  } // report what you do not know how to access
 } // forwardDataBegin()

 protected void startDataFeed() {}; // pad void

 protected void populateBurst() {
  // The default only resets the considered count to 0 before each burst.
  zConsideredCount = 0;
 } // populateBurst()

 protected void continueDataFeed() {}; // pad void

 protected void forwardDataEnd() {}; // pad void
} // class SimpleDataRelay
