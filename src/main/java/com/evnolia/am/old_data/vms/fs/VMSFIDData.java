package com.evnolia.am.old_data.vms.fs;

import com.evnolia.am.data.fix.FixType;
import com.evnolia.am.data.fix.VMSFix;
import com.evnolia.am.data.fix.VMSFixBaseObj;
import com.evnolia.am.data.fix.VMSFixParameters;
import com.evnolia.am.data.fix.VMSFixProcessObj;
import com.evnolia.am.data.vms.VMSBaseData;
import com.evnolia.am.data.vms.VMSDataHandler;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.VMSReturnStatusConstants;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.content.PluginForAC;
import com.evnolia.am.lib.gui.EditAction;
import com.evnolia.am.lib.gui.ModelEditor;

import java.util.Vector;

/**
 * Tracks file-name lookups for file IDs in two queues. Requests wait in vWaitingFixObjs, run in
 * batches from vActiveFixObjs, and go back to the waiting queue when a batch finishes, so each
 * file name is fetched again on later updates. Only one batch is ever outstanding.
 */
public class VMSFIDData implements VMSReturnStatusConstants, ContentListener, ModelEditor 
{
   private VMSNode aNode;
   private VMSBaseData aFileData;
   
   private ContentProxy aNodeProxy;
   private ContentProxy aVMSFixProxy;
   private VMSFix aVMSFix;
      
   private Vector vWaitingFixObjs;                    // Contains VMSFIDDataRequestContext objects
   private Vector vActiveFixObjs;                     // Contains VMSFIDDataRequestContext objects
   private Vector vRemovedFileObjs;                   // List of VMSFIDDataObj objects to remove
	
   //  Used to throttle file name retrieval according to the update interval.  Each element of
   //  the array specifies the number of file name fixes to be invoked per update interval
   //  in seconds.  The time interval is a linear multiplier of the seconds field of the update
   //  timer.  Actual number of fixes to be performed is zFixesPerInterval[i]/zFixIntervalScale
   //  This is done so that as the update interval slows, delay between fixes increases and
   //  there is a mimimum delay between fixes.
   private int[] zFixesPerInterval = {2,2,2,3,4,5,6,7,8,9,10,12,14,16,18,20,22,24,26,28,30,32,34,36,38,40};
   /**
    * Starts at 1 so the first pass runs the full count from zFixesPerInterval. updateData sets it
    * to 2 afterwards, so later passes run half as many, e.g. 5/2 = 2 at a 5 second interval.
    */
   private int zFixIntervalScale = 1;
   
   private boolean zFixRequestsAreActive = false;        // True if there are outstanding Fix requests
   private int zNumActiveFixes;                          // Number of outstanding Fix requests
   
   private boolean zStopDataCollectingAndCleanup = false;
   
   /**
    * Prefix of the placeholder name that addDataObj returns before the real file name has been
    * fetched.
    */
   private String aInitialFileName = "File ID ";
	
	
   /**
    *
    * Constructor
    * 
    * @param maNode          (VMSNode)       Holds the node proxy used by most Attachable Content.
    * @param maFileData      (VMSBaseData)   The AG base data object the FID data should be tied
    *                                            to.
    */
   public VMSFIDData(VMSNode maNode, VMSBaseData maFileData)
   {
      aNode                 = maNode;
      aFileData             = maFileData;
      vWaitingFixObjs       = new Vector(20);
      vActiveFixObjs        = new Vector(20);
      vRemovedFileObjs      = new Vector(20);
   }
   
   
   /**
    *
    * Adds a VMSFIDData object to be retrieved from the GUI.  This method is called from the
    * FID Composite class when the AG requests that data be displayed.  A Fix Object is created
    * and placed into the waiting queue.  Returns a placeholder name built from the FID, or an
    * error text if the request could not be created.
    *
    * @param maVMSFIDDataObj     (VMSFIDDataObj)   Object holding all the file ID data.
    *
    */
   public String addDataObj(VMSFIDDataObj maVMSFIDDataObj)
   {
      String faFilename=null;
      
      //  Create the "fix" mechanism for use always
      if (aVMSFix == null)
      {
         // If the node has no proxy or the fix content cannot be found, aVMSFix stays null. Every
         // request then fails in createFixProxy, and the lookup is tried again on the next call.
         ContentProxy faNodeProxy = aNode.getNodeProxy();
         if (faNodeProxy != null)
         {
            aVMSFixProxy = ContentBroker.findAttachableContent(faNodeProxy, VMSProgram.ORIG_TRAP);
            if (aVMSFixProxy != null)
            {
               aVMSFix = (VMSFix)ContentBroker.getRawLocal(aVMSFixProxy);
            }
         }
      }
      
      //  Append the request context
      VMSFIDDataRequestContext faFIDDataRequestContext = createFIDDataRequestContext(maVMSFIDDataObj);
      if (faFIDDataRequestContext != null)
      {
         vWaitingFixObjs.addElement(faFIDDataRequestContext);
         // The placeholder shows the file ID in external form, e.g. "File ID (196613,7,1)".
         int[] fzInternalFID= {maVMSFIDDataObj.iFIDNum,maVMSFIDDataObj.iFIDSeq,
                               maVMSFIDDataObj.iFIDRVNMX};
         faFilename = aInitialFileName + convertFIDToExternalFormat(fzInternalFID);
      }	
      else
         faFilename = "Unable to collect file name";
      
      return faFilename;
   }
   
   
   /**
    *
    * dispose method called when the FID Table composite for this process is destroyed.
    * Set flag used by update thread to cleanup data Collectors
    * (this is necessary since active fix threads may still reference vector and pending
    * flag thus forcing cleanup occur during update).
    *
    */
   public void dispose()
   {
      // Set first so that updateData stops starting batches. If a batch is outstanding, cleanup is
      // left to handleContentChange when the last fix of that batch completes.
      zStopDataCollectingAndCleanup = true;
      
      // If there are no outstanding fix requests, remove the data now
      if (!zFixRequestsAreActive)
         removeDataCollectors();	
   }
   
   
   /**
    *
    * Adds the Corresponding AC Object to the removed Data list. This object is removed
    * whenever a FID object is flagged for deletion.
    *
    * @param maVMSFIDDataObj     Holds the VMSFIDDataObj to be removed.
    *
    */
   public void removeDataObj(VMSFIDDataObj maVMSFIDDataObj)
   {
      vRemovedFileObjs.addElement(maVMSFIDDataObj);
   }
   
   
   /**
    *
    * Will be called periodically from the update thread servicing the FID Table GUI.  It will
    * take all pending FID requests and start the data read request currently limiting the 
    * maximum number of active threads to the lesser of the number read requests specified by
    * zFixesPerInterval or the number of requests waiting.  The number is also scaled by the
    * scaling factor of zFixIntervalScale to further limit the number concurrent read requests.
    *
    * @param mzUpdateInterval            The current GUI update interval (in milliseconds).
    *
    */
   public void updateData(int mzUpdateInterval)
   {      
      //  Remove any AC objects targeted for deletion.  Each object in the removed list is
      //  taken off the list and its request, if still in the waiting queue, is removed.
      //
      //  Do nothing if we are shutting down (e.g., cleaning up for 'remove composite')
      if (zStopDataCollectingAndCleanup)
         return;
            
      //  Do nothing if we have outstanding fix requests waiting from last request
      if (zFixRequestsAreActive)
         return;
      
      // Removed objects are looked up only in the waiting queue. That is enough because this point
      // is reached only when no batch is active, and every finished batch has been moved back to
      // waiting.
      while (vRemovedFileObjs.isEmpty() == false)
      {
         //  Remove the top object and find and remove it from the waiting queue
         VMSFIDDataObj faVMSFIDDataObj = (VMSFIDDataObj)vRemovedFileObjs.elementAt(0);
         vRemovedFileObjs.removeElementAt(0);
         
         VMSFIDDataRequestContext faFIDDataRequestContext = 
                  findFIDDataRequestContext(vWaitingFixObjs, faVMSFIDDataObj);
         if (faFIDDataRequestContext != null)
         {
            vWaitingFixObjs.removeElement(faFIDDataRequestContext);
            // Stops further completion events for this request from reaching handleContentChange.
            faFIDDataRequestContext.getFixProxy().removeListener(this);
         }
      }

      //  Determine how many Fix requests are currently under way however cap the number to 
      //  the size of the fixes per interval array.  Also, divide by fix interval scale to reduce
      //  number accordingly.  After the first pass the scale is set to 2.
      int fzTemp =  (mzUpdateInterval/1000 <  zFixesPerInterval.length) ?
              mzUpdateInterval/1000 : 
              zFixesPerInterval.length -1;
      
      // The interval in whole seconds picks the index, capped at the last entry. For example, 3000
      // ms gives index 3 and 3 fixes, while 60000 ms gives index 25 and 40 fixes. The smallest
      // entry is 2, so even after halving at least one fix runs.
      zNumActiveFixes = zFixesPerInterval[fzTemp] /zFixIntervalScale;
      zFixIntervalScale = 2;

      //  Cap number of active fixes by the number of waiting requests
      zNumActiveFixes  = (zNumActiveFixes < vWaitingFixObjs.size()) ?
              zNumActiveFixes : vWaitingFixObjs.size();
      
      //  Push the requests from the waiting queue to the active queue
      for (int i = 0; i < zNumActiveFixes; i++)
      {
         // Takes from the front, so requests are served in the order they were queued.
         vActiveFixObjs.addElement(vWaitingFixObjs.elementAt(0)); 
         vWaitingFixObjs.removeElementAt(0);
      }
      
      //  Scan the active queue and initiate each request
      if (zNumActiveFixes > 0)
      {
         // Set before any fix starts, so that a fix completing at once still finds the flag set
         // and can end the batch in handleContentChange.
         zFixRequestsAreActive = true;
         int fzNumToStart = zNumActiveFixes;
         for (int i = 0; i < fzNumToStart; i++)
         {
            VMSFIDDataRequestContext faFIDDataRequestContext = 
                           (VMSFIDDataRequestContext)vActiveFixObjs.elementAt(i);

            //  Modify the context of the Fix Object for easier handling and then initiate fix
            ContentProxy faFixProxy = faFIDDataRequestContext.getFixProxy();
            VMSFixProcessObj faFixProcessObj = (VMSFixProcessObj)ContentBroker.getRawLocal(faFixProxy);
            // The context is this request's index in vActiveFixObjs, which handleContentChange
            // uses to find it again. The active queue must not change while the batch runs, which
            // holds because updateData returns early while zFixRequestsAreActive is set.
            faFixProcessObj.setFixContext(i);
            aVMSFix.initiateFix(faFixProxy);
         }
      }
   }
   
   
   /**
    *
    * Creates the FID data request context.  This involves creating a fix proxy and storing
    * a reference to the user provide FID object.  Must parse the FID into an integer array 
    * holding the parameters required by the fix process object.  Return null if can't create.
    *
    * @param maVMSFIDDataObj     An object used to hold the FID data values.
    *
    */
   private VMSFIDDataRequestContext createFIDDataRequestContext(VMSFIDDataObj maVMSFIDDataObj)
   {
      VMSFIDDataRequestContext faFIDDataRequestContext = null;
      ContentProxy faVMSFixProcessObjProxy;
      
      // On failure the FID object gets an error text, and null tells addDataObj not to queue
      // anything.
      if ((faVMSFixProcessObjProxy = createFixProxy(maVMSFIDDataObj)) != null)
         faFIDDataRequestContext = new VMSFIDDataRequestContext(faVMSFixProcessObjProxy,
                  maVMSFIDDataObj);
      else
         maVMSFIDDataObj.sFileName ="Unable to collect file name data due to init error";
      return faFIDDataRequestContext;
   }
   
   
   /**
    *
    * Creates an attachable content proxy to the user specified FID using the VMS Fix module.
    *
    * @param maVMSFIDDataObj     An object used to hold the FID data values.
    *
    */
   private ContentProxy createFixProxy(VMSFIDDataObj maVMSFIDDataObj)
   {
      ContentProxy faVMSFixProcessObjProxy = null;
      int[] fzFixValues = new int[5];

      //  Set up array containing the fls dir code and the array of FID values
      fzFixValues[0]    = 0;
      // The array passed to the fix is [0, device UCB, FID number, FID sequence, FID RVN/extension
      // word].
      fzFixValues[1]    = maVMSFIDDataObj.iDevUCB;
      fzFixValues[2]    = maVMSFIDDataObj.iFIDNum;
      fzFixValues[3]    = maVMSFIDDataObj.iFIDSeq;
      fzFixValues[4]    = maVMSFIDDataObj.iFIDRVNMX;

      if (aVMSFixProxy != null && aVMSFix != null)
      {
         faVMSFixProcessObjProxy = aVMSFix.createFixBaseObjProxy(aVMSFixProxy, FixType.FID_TO_FILENAME, fzFixValues, -1);
         // Routes the fix's completion events to handleContentChange on this object.
         faVMSFixProcessObjProxy.attachListener(null, this, 
                  "com.evnolia.am.lib.content.ContentRelay");
      }
      return faVMSFixProcessObjProxy;
   }
   
   private VMSFIDDataRequestContext findFIDDataRequestContext(Vector maFixVector, 
                                                              VMSFIDDataObj maVMSFIDDataObj)
   {
      //  Find the request context associated with the given FID data object
      VMSFIDDataRequestContext faFIDDataRequestContext = null;
      int fzNumElements = maFixVector.size();
      
      for (int i=0;i< fzNumElements;i++)
      {
         VMSFIDDataRequestContext faFIDDataRequestContextTemp = 
                              (VMSFIDDataRequestContext)maFixVector.elementAt(i);
         // Matches by object identity, not equals, and returns the first match.
         if (faFIDDataRequestContextTemp.getVMSFIDDataObj() == maVMSFIDDataObj)
         {
            faFIDDataRequestContext = faFIDDataRequestContextTemp;
            break;
         }
      }
      return faFIDDataRequestContext;
   }
   
   
   /**
    *
    * Removes/Destroys all waiting fixes.  This is required so that no activity terminates the
    * GUI being destroyed in this thread (an outstanding fix is normally a separate
    * thread).  All removed FID objects to be destroyed are cleared.
    *
    *
    */
   public void removeDataCollectors()
   {
      //  Remove and destroy the waiting queue
      int faNumFixContexts = vWaitingFixObjs.size();
      // Always removes element 0, so the loop runs a fixed count of times while the vector
      // shrinks.
      for (int i = 0; i < faNumFixContexts; i++)
      {
         VMSFIDDataRequestContext faFIDDataRequestContext =
                        (VMSFIDDataRequestContext)vWaitingFixObjs.elementAt(0);

         // The fix process object must be disposed before the context, because context.dispose
         // nulls the proxy that getFixProcessObj reads.
         faFIDDataRequestContext.getFixProcessObj().dispose();
         faFIDDataRequestContext.dispose();
         vWaitingFixObjs.removeElementAt(0);
      }
		
      //  Remove the reference to each object in the list to be destroyed.
      vRemovedFileObjs.removeAllElements();
		
      // Clearing this lets updateData start batches again and lets dispose clean up at once.
      zFixRequestsAreActive = false;
   }
   
   
   /**
    *
    * Handle all processing of the ContentProxy change.  The mzChangeCode parameter identifies
    * the actual change for a particular event type.
    *
    * @param mzChangeCode      The actual change type for this event.
    * @param mvReferences      The optional references passed with the change.  The size of
    *                          this array and the type of references depends on the event
    *                          type and actual change type.
    *
    */
   public void handleContentChange(int mzChangeCode, Object[] mvReferences)
   {
      //  Obtain the base change code
      int mzChangeBase = (CL_MODULUS * (mzChangeCode / CL_MODULUS));

      switch (mzChangeBase)
      {
         case VMSFixBaseObj.FIXOBJ_CHANGE_BASE:
            
            //  Fix has completed or was aborted for some reason
            if (mzChangeCode == VMSFixBaseObj.FIXOBJ_COMPLETED)
            {
               //  Find the cached AC Object corresponding to the current fix
               VMSFixProcessObj faVMSFixProcessObj = (VMSFixProcessObj)mvReferences[0];
               // Uses the index stored by setFixContext in updateData to find the request.
               VMSFIDDataRequestContext faFIDDataRequestContext =
                        (VMSFIDDataRequestContext)vActiveFixObjs.
                                 elementAt(faVMSFixProcessObj.getFixContext());
               
               if (faFIDDataRequestContext != null)
               {
                  //  Get the file name from the fix and update the file name variable of the FID
                  VMSFIDDataObj faVMSFIDDataObj = faFIDDataRequestContext.getVMSFIDDataObj();
                  int fzStatus = faVMSFixProcessObj.getFixStatus();
                  
                  switch (fzStatus)
                  {
                     case 1:
                        int[] fzInternalFID = new int[3];
                        fzInternalFID[0] = faVMSFIDDataObj.iFIDNum;
                        fzInternalFID[1] = faVMSFIDDataObj.iFIDSeq;
                        fzInternalFID[2] = faVMSFIDDataObj.iFIDRVNMX;
                        faVMSFIDDataObj.sFileName = new String(faVMSFixProcessObj.getFileName()) +
                            "  " + convertFIDToExternalFormat(fzInternalFID);
                        break;				
                     case 44:
                        faVMSFIDDataObj.sFileName = "Error in collecting data.  Aborting data collection";
                        // Queues the object for removal, so it is dropped from the waiting queue
                        // on the next update instead of being fetched again.
                        removeDataObj(faVMSFIDDataObj);
                        break;			
                     case 796:
                        faVMSFIDDataObj.sFileName = "ODS-5 disk volumes are not supported";
                        removeDataObj(faVMSFIDDataObj);
                        break;			
                     case 556:
                        // With the debug flags off, this status leaves the previous file name in
                        // place.
                        if (VMSFixParameters.get_FIX_DEBUG_BRIEF_FLG() || VMSFixParameters.get_FIX_DEBUG_FLG())
                        {
                           int[] fzInternalFID2 = new int[3];
                           fzInternalFID2[0] = faVMSFIDDataObj.iFIDNum;
                           fzInternalFID2[1] = faVMSFIDDataObj.iFIDSeq;
                           fzInternalFID2[2] = faVMSFIDDataObj.iFIDRVNMX;
                           faVMSFIDDataObj.sFileName = "Data timeout in retrieving file name for FID " +
                                convertFIDToExternalFormat(fzInternalFID2);
                        }  			
                        break;			 
                     default:
                        faVMSFIDDataObj.sFileName = "Error retrieving file name, VMS status = 0x" +
                                 Integer.toHexString(fzStatus);
                        break;
                  }

                  // Reset the fix process object for future use
                  VMSFixProcessObj faFixProcessObj = faFIDDataRequestContext.getFixProcessObj();
                  faFixProcessObj.reset();

                  // Decrement number of active fixes and if none remaining, push remaining fix
                  // requests back to the waiting queue and notify AG of change
                  zNumActiveFixes--;
                  // The batch ends when the last of its zNumActiveFixes fixes reports back.
                  if (zFixRequestsAreActive && zNumActiveFixes == 0)
                  {
                     //  Push all active requests back to waiting queue
                     int faFixCount = vActiveFixObjs.size();
                     for (int i=0; i<faFixCount; i++)
                     {
                        vWaitingFixObjs.addElement(vActiveFixObjs.elementAt(0));
                        vActiveFixObjs.removeElementAt(0);
                     }
                     
                     //  Notify listeners of new change
                     PluginForAC faPluginForAC = (PluginForAC)aFileData.getAC();
                     Object[] faRefs = {aFileData};
                     faPluginForAC.notifyListeners(VMSDataHandler.VMSH_UPDATE, faRefs);
                     
                     // Do cleanup if required; the edit action clears the active flag
                     if (zStopDataCollectingAndCleanup)
                     {
                        VMSFIDDataEditAction faFIDEditAction = new VMSFIDDataEditAction(this);
                        faFIDEditAction.postEdit();
                        // Leaves the switch with zFixRequestsAreActive still true, so updateData
                        // keeps returning until removeDataCollectors, run from performEdit, clears
                        // it.
                        break;
                     }
                     
                     // Set boolean back to false so that new fix requests can be started
                     zFixRequestsAreActive = false;
                     
                  }
               }				
            }
            break;			
         default: 
            break;
      }
   }
   
   
   /**
    *
    * Stops/Destroys all waiting fixes.  This is required so that no activity terminates the
    * GUI being destroyed in this thread (an outstanding fix is normally a separate
    * thread).  All removed FID objects to be destroyed are cleared.
    *
    *
    */
   public void performEdit(EditAction editAction)
   {
      //  Stop any fix operations and clear associated vectors.
      removeDataCollectors();
   }
   
   
   /**
    *
    * Converts Internal format of the FID to external format.  Internal format is:
    *
    *     a.      VMSFID[0] = (UINT16)file identification number (lower bits)
    *     b.      VMSFID[1] = (UINT16)file sequence number
    *     c.      VMSFID[2] = (file identification number upper bits << 8) +
    *             (UINT8)rvn field.
    *
    * @param mzInternalFID   Internal format FID.
    *
    */
   public String convertFIDToExternalFormat(int[] mzInternalFID)
   {
      String faFilename ="";
      int[] fzTempFID      = new int[3];
      int[] fzExternalFID = new int[3];
      
      //  Extract out file data
      fzTempFID[0] = (mzInternalFID[0] & 0xffff);
      fzTempFID[1] = (mzInternalFID[1] & 0xffff);
      fzTempFID[2] = (mzInternalFID[2] & 0xffff);
      // Rebuilds the full file number from the low 16 bits plus the upper bits kept in the high
      // byte of the third word. Example: [5, 7, 0x0301] gives 5 + (3 << 16) = 196613, sequence 7
      // and RVN 1, shown as "(196613,7,1)".
      fzExternalFID[0] = fzTempFID[0] + (((fzTempFID[2] >> 8) << 16));
      fzExternalFID[1] = fzTempFID[1];
      fzExternalFID[2] = fzTempFID[2] & 0xff;
      
      //  Compile file name together
      faFilename = "(" + fzExternalFID[0] + "," + fzExternalFID[1] + "," + fzExternalFID[2] + ")";
      return (faFilename);
   }
   
   
   /**
    * Runs the same cleanup as dispose in case the composite never called it. Exceptions from the
    * superclass are only printed when debugging.
    */
   public void finalize()
   {
      dispose();

      try
      {
         super.finalize();
      }
      catch (Throwable e)
      {
         if (LibParameters.get_EXCEPTION_DEBUG_FLG())
            System.out.println("VMSFIDData.finalize - threw exception " + e.toString());
      }
   }
}
