/*
 * Turns the two status codes returned with a completed fix into node events and a one-line result
 * message. The constructor binds a node, and reportStatus reads the fix's type and its primary and
 * secondary statuses. It switches on the primary status first, and any value other than SS$_NORMAL
 * alone decides the outcome. Only after a normal primary status is the secondary status examined:
 * first for a privilege failure common to every type, then per fix type, where success can become
 * an increase, no-change or decrease variant by comparing values carried on the fix object. Each
 * event goes out through the node's postOrphanEvent, the message goes back to the caller, and
 * debug traces go to standard output when the fix debug flag is set.
 */
package com.evnolia.am.data.fix;

import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.Node;
import com.evnolia.am.event.EventDistributor;
import com.evnolia.am.event.ThresholdEvent;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.VMSReturnStatusConstants;

/**
 * Implements the status-constant interface so the SS$_ and AM$_ codes can be used unqualified as
 * case labels in reportStatus, where they must be compile-time constants.
 */
public class VMSFixReport implements VMSReturnStatusConstants
{
	//***************************************************************************	
	private Node iNode;
	private EventDistributor centralEvents;
	
	//***************************************************************************
	public VMSFixReport(EventDistributor pCentralEvents, Node pNode)
	{
		centralEvents = pCentralEvents;
		iNode = pNode;
	}	

	//***************************************************************************
	public String reportStatus(VMSFixBaseObj fixBase)
	{
		// Default message, kept only where no later branch assigns one, e.g. a normal primary and
		// secondary status for CRASH_NODE or GET_IMAGENAME; fixBase and its type must be non-null,
		// since both are dereferenced here.
		String sReturnStatusMsg = "Message unimplemented for " + fixBase.getFixType().getDescription();
		int iFixPrimaryStatus = fixBase.getFixPrimaryStatus();
		int iFixSecondaryStatus = fixBase.getFixSecondaryStatus();
		FixType fixType = fixBase.getFixType();
		
		// Statuses are traced as uppercase hex, so a status of 44 prints as 2C.
		if (VMSFixParameters.get_FIX_DEBUG_FLG())
			System.out.println(
				"VMSFixReport.reportStatus - " +
				"Fix type, Primary & secondary statuses = " + fixType + " " + 
				Integer.toHexString
				(iFixPrimaryStatus).toUpperCase() + " " + 
				Integer.toHexString(iFixSecondaryStatus).toUpperCase());

		// Any primary value besides SS$_NORMAL sets the final message in this switch, because the
		// secondary evaluation below runs only for SS$_NORMAL.
		switch (iFixPrimaryStatus)
		{
			case SS$_NORMAL: // i.e. success
				break; // break out and process secondary status below...
				
			case SS$_NOPRIV: // no privilege
				// Case labels in this switch share one scope, so each case declares its event
				// under a distinct name; reusing a name here would not compile. This privilege
				// event carries only the node name, while the secondary privilege event below also
				// adds the fix description.
				ThresholdEvent event = new ThresholdEvent(iNode, null,
					fixType.getNoPrivEvent(), iNode.getNodeName());
				iNode.postOrphanEvent(event);
				sReturnStatusMsg = "No privilege to execute " + fixType.getDescription();
				break;

			case SS$_TIMEOUT: // fix timeout
				// Only for CRASH_NODE is a timeout reported as the fix's own success event and a
				// successful message; every other type gets the generic FXTIMO event with node
				// name and description.
				if(fixType == FixType.CRASH_NODE)
				{
					ThresholdEvent eventCrash = new ThresholdEvent(iNode, null,
						fixType.getSuccessEvent(), iNode.getNodeName());
					iNode.postOrphanEvent(eventCrash);	
					sReturnStatusMsg = "Crash Node successful";						
				}
				else
				{	
					ThresholdEvent eventFixTimeout = new ThresholdEvent(iNode, null, 
						VMSEvent.FXTIMO, iNode.getNodeName(), 
						fixType.getDescription());
					iNode.postOrphanEvent(eventFixTimeout);
					sReturnStatusMsg = "Fix timeout for " + fixType.getDescription();
				}
				break;

			case SS$_BUFFEROVF:
				// Buffer overflow and a vanished process only set the message; neither posts an
				// event.
				sReturnStatusMsg = "Packet output buffer overflowed for "
					+ fixType.getDescription();
				break;

			case SS$_NONEXPR:
				sReturnStatusMsg = "Process no longer exists for " 
					+ fixType.getDescription();
				break;
				
			case SS$_BADCONTEXT:
				// A bad receipt context posts FXBRCT with the node name and fix description.
				ThresholdEvent eventFXBRCT = new ThresholdEvent(iNode,
					null, VMSEvent.FXBRCT, iNode.getNodeName(), 
					fixType.getDescription());
				iNode.postOrphanEvent(eventFXBRCT);					
				sReturnStatusMsg = "Reported bad fix receipt packet for " 
					+ fixType.getDescription();
				break;				
				
			// Both output-format and output-value errors fall through to one FXCPKT event and one
			// message.
			case AM$_BADOUTPUTFMT:
			case AM$_BADOUTPUTVAL:
				ThresholdEvent eventFXCPKT = new ThresholdEvent(iNode,
					null, VMSEvent.FXCPKT, iNode.getNodeName(),
					fixType.getDescription());
				iNode.postOrphanEvent(eventFXCPKT);
				sReturnStatusMsg = "Reported corrupt fix packet for " 
					+ fixType.getDescription();
				break;

			default: // unknown error -- post event
				// Argument order here is description, node name, hex status. For a primary status
				// of 44 the event gets 2C and the message reads Unknown error status 0x2C returned
				// for the fix description.
				ThresholdEvent eventUnknownErrorStatus = new ThresholdEvent(iNode, 
					null, fixType.getUnknownErrorEvent(), 
					fixType.getDescription(), iNode.getNodeName(), 
					Integer.toHexString(iFixPrimaryStatus).toUpperCase());
				iNode.postOrphanEvent(eventUnknownErrorStatus);
				sReturnStatusMsg = "Unknown error status 0x" + 
					Integer.toHexString(iFixPrimaryStatus).toUpperCase() + 
					" returned for " + fixType.getDescription();
				break;
		} // end switch to evaluate main, or primary return status codes

		if (VMSFixParameters.get_FIX_DEBUG_FLG())
			System.out.println(
				"VMSFixReport.reportStatus - " +
				"sReturnStatusMsg after primary status evaluation = " + sReturnStatusMsg);

		// only on success evaluate secondary return status codes -- other
		// conditions were managed above
		if (iFixPrimaryStatus == SS$_NORMAL)
		{
			// general secondary status codes
			if (iFixSecondaryStatus == SS$_NOPRIV)
			{
				// A secondary SS$_NOPRIV is caught here for all fix types before the per-type
				// switch, so no per-type branch ever sees that status.
				ThresholdEvent event = new ThresholdEvent(iNode, null,
					fixType.getNoPrivEvent(), iNode.getNodeName(),
					fixType.getDescription());
				iNode.postOrphanEvent(event);
				sReturnStatusMsg = " Privilege error encountered in executing fix for "
					+ fixType.getDescription();
			}
			else
			{
				// specific secondary status codes
				switch (fixType)
				{
					// The nine process-limit types share one handler; they differ only in the
					// label chosen into sFixLimit.
					case PROC_LIMIT_AST: 
					case PROC_LIMIT_BIO: 
					case PROC_LIMIT_BYT: 
					case PROC_LIMIT_DIO: 
					case PROC_LIMIT_ENQ: 
					case PROC_LIMIT_FIL: 
					case PROC_LIMIT_PRC:
					case PROC_LIMIT_TQE: 
					case PROC_LIMIT_PFQ:
						
						if (VMSFixParameters.get_FIX_DEBUG_FLG())
							System.out.println(
								"VMSFixReport.reportStatus - " +
								"adjust process limits fix specific processing");
							
						// Assigned by the inner switch; every type that can enter this branch has
						// its own label there.
						String sFixLimit = null;						
						
						switch(fixType)
						{
							case PROC_LIMIT_AST:
								sFixLimit = "AST";
								break;
								
							case PROC_LIMIT_BIO:
								sFixLimit = "buffered I/O";
								break;
								
							case PROC_LIMIT_BYT:
								sFixLimit = "buffered I/O byte count";
								break;
								
							case PROC_LIMIT_DIO:
								sFixLimit = "direct I/0";
								break;
								
							case PROC_LIMIT_ENQ:
								sFixLimit = "lock queue";
								break;
								
							case PROC_LIMIT_FIL:
								sFixLimit = "open file";
								break;
								
							case PROC_LIMIT_PRC:
								sFixLimit = "subprocess creation";
								break;
								
							case PROC_LIMIT_TQE:
								sFixLimit = "timer queue entry";
								break;
								
							case PROC_LIMIT_PFQ:
								sFixLimit = "pagefile quota";
								break;					
							// Not reachable, since the outer case admits only the nine limit
							// types, each matched above.
							default:
								break;
						}					
						// Every process-limit fix must arrive as a VMSFixProcessObj; any other
						// subclass throws ClassCastException here, whatever the secondary status.
						VMSFixProcessObj fixProcess =  (VMSFixProcessObj) fixBase;
						
						if (iFixSecondaryStatus == SS$_NORMAL)
						{
							FixType finalFixType;
							// An increase is reported only when the requested input exceeds the
							// original value. Input 200 over original 100 gives PROC_LIMITS_INC,
							// while input 100 or 50 gives PROC_LIMITS_NOOP, so a lower request is
							// also reported as no change.
							if (fixProcess.getInputValue() > fixProcess.getOriginalValue())
							{
								finalFixType = FixType.PROC_LIMITS_INC;
								// Arguments are the limit label, the EPID in hex, the node name
								// and the new value; EPID 255 appears as FF.
								ThresholdEvent event = new ThresholdEvent(iNode, null,
									finalFixType.getSuccessEvent(), sFixLimit,
									Integer.toHexString(fixProcess.getEPID()).toUpperCase(), 
									iNode.getNodeName(), 
									Integer.toString(fixProcess.getInputValue()));
								iNode.postOrphanEvent(event);	
							}
							else
							{
								finalFixType = FixType.PROC_LIMITS_NOOP;
								// The no-change event takes the value before the EPID and then the
								// node name; keep each argument order as written when editing
								// either event.
								ThresholdEvent event = new ThresholdEvent(iNode, null,
									finalFixType.getSuccessEvent(), sFixLimit,
									Integer.toString(fixProcess.getInputValue()),
									Integer.toHexString(fixProcess.getEPID()).toUpperCase(), 
									iNode.getNodeName()); 
								iNode.postOrphanEvent(event);	
							}	
																
							// The message names the resolved INC or NOOP type, not the limit type
							// that came in.
							sReturnStatusMsg = finalFixType.getDescription() + " successful";
							
						}
						else // default fix failure
						{
							// A non-normal secondary status posts the limit type's unknown-error
							// event with description, node name and the status in hex.
							ThresholdEvent event = new ThresholdEvent(iNode, null,
								fixType.getUnknownErrorEvent(), fixType.getDescription(),
								iNode.getNodeName(), Integer.toHexString(iFixSecondaryStatus).toUpperCase());
							iNode.postOrphanEvent(event);
						}					
						
						break;
				
				
					// Crash node needs nothing here beyond the trace; a successful crash that
					// returned normally posts no event from this branch.
					case CRASH_NODE:
						if (VMSFixParameters.get_FIX_DEBUG_FLG())
							System.out.println("VMSFixReport.reportStatus - crash node fix specific processing");
											
						break;
						
					case ADJUST_QUORUM:
						if (VMSFixParameters.get_FIX_DEBUG_FLG())	
							System.out.println("VMSFixReport.reportStatus - quorum adjust fix specific processing");
							
						// On success the quorum event carries only the node name; on failure the
						// unknown-error event is posted and the message gets the hex status text.
						if (iFixSecondaryStatus == SS$_NORMAL)
						{								
							ThresholdEvent event = new ThresholdEvent(iNode, null,
								fixType.getSuccessEvent(), iNode.getNodeName());
							iNode.postOrphanEvent(event);
								
							sReturnStatusMsg = fixType.getDescription() + 
									" successful";							
						}
						else // default fix failure 
						{
							ThresholdEvent event = new ThresholdEvent(iNode, null,
								fixType.getUnknownErrorEvent(), fixType.getDescription(),
								iNode.getNodeName(), Integer.toHexString(iFixSecondaryStatus).toUpperCase());
							iNode.postOrphanEvent(event);
							sReturnStatusMsg = "Unknown error status 0x" + 
								Integer.toHexString(iFixSecondaryStatus).toUpperCase() + 
								" returned for " + fixType.getDescription();								
						} break;
						
					case DELETE_PROC:
						if (VMSFixParameters.get_FIX_DEBUG_FLG())	
							System.out.println("VMSFixReport.reportStatus - delete process fix specific processing");
							
						// Delete, exit, suspend and resume share one pattern: cast to
						// VMSFixProcessObj, then on a normal secondary status post the success
						// event with hex EPID and node name, otherwise the unknown-error event.
						VMSFixProcessObj delFixProc = (VMSFixProcessObj) fixBase;
							
						if (iFixSecondaryStatus == SS$_NORMAL)
						{						
							ThresholdEvent event = new ThresholdEvent(iNode, null,
								fixType.getSuccessEvent(),
								Integer.toHexString(delFixProc.getEPID()).toUpperCase(),
								iNode.getNodeName());							
							iNode.postOrphanEvent(event);
							
							sReturnStatusMsg = fixType.getDescription() 
								+ " successful";
							
						}
						else // default fix failure
						{																	
							ThresholdEvent event = new ThresholdEvent(iNode, null,
								fixType.getUnknownErrorEvent(), fixType.getDescription(),
								iNode.getNodeName(), Integer.toHexString(iFixSecondaryStatus).toUpperCase());
							iNode.postOrphanEvent(event);							
						}break;
						
					case EXIT_IMAGE:
						if (VMSFixParameters.get_FIX_DEBUG_FLG())	
							System.out.println("VMSFixReport.reportStatus - exit image fix specific processing");
							
						// Same pattern as delete process, using the exit image events.
						VMSFixProcessObj exitFixProc = (VMSFixProcessObj) fixBase;
							
						if (iFixSecondaryStatus == SS$_NORMAL)
						{							
							ThresholdEvent event = new ThresholdEvent(iNode, null,
								fixType.getSuccessEvent(), 
								Integer.toHexString(exitFixProc.getEPID()).toUpperCase(),
								iNode.getNodeName());							
							iNode.postOrphanEvent(event);
							
							sReturnStatusMsg = fixType.getDescription() + 
								" successful";
							
						}
						else  // default fix failure
						{																	
							ThresholdEvent event = new ThresholdEvent(iNode, null,
								fixType.getUnknownErrorEvent(), fixType.getDescription(),
								iNode.getNodeName(), Integer.toHexString(iFixSecondaryStatus).toUpperCase());
							iNode.postOrphanEvent(event);							
						}
						
						break;

					case SUSPEND_PROC:						
						if (VMSFixParameters.get_FIX_DEBUG_FLG())	
							System.out.println("VMSFixReport.reportStatus - suspend process fix specific processing");
							
						// Same pattern as delete process, using the suspend events.
						VMSFixProcessObj susFixProc = (VMSFixProcessObj) fixBase;
							
						if (iFixSecondaryStatus == SS$_NORMAL)
						{							
							ThresholdEvent event = new ThresholdEvent(iNode, null,
								fixType.getSuccessEvent(), 
								Integer.toHexString(susFixProc.getEPID()).toUpperCase(),
								iNode.getNodeName());							
							iNode.postOrphanEvent(event);
							
							sReturnStatusMsg = fixType.getDescription() + 
								" successful";
							
						}
						else // default fix failure
						{																	
							ThresholdEvent event = new ThresholdEvent(iNode, null,
								fixType.getUnknownErrorEvent(), fixType.getDescription(),
								iNode.getNodeName(), Integer.toHexString(iFixSecondaryStatus).toUpperCase());
							iNode.postOrphanEvent(event);							
						}				
						
						break;

					case RESUME_PROC:
						
						if (VMSFixParameters.get_FIX_DEBUG_FLG())	
							System.out.println("VMSFixReport.reportStatus - resume process fix specific processing");
							
						// Same pattern as delete process, using the resume events.
						VMSFixProcessObj resFixProc = (VMSFixProcessObj) fixBase;
							
						if (iFixSecondaryStatus == SS$_NORMAL)
						{							
							ThresholdEvent event = new ThresholdEvent(iNode, null,
								fixType.getSuccessEvent(), 
								Integer.toHexString(resFixProc.getEPID()).toUpperCase(),
								iNode.getNodeName());							
							iNode.postOrphanEvent(event);
							
							sReturnStatusMsg = fixType.getDescription() + 
								" successful";
							
						}
						else // default fix failure
						{																	
							ThresholdEvent event = new ThresholdEvent(iNode, null,
								fixType.getUnknownErrorEvent(), fixType.getDescription(),
								iNode.getNodeName(), Integer.toHexString(iFixSecondaryStatus).toUpperCase());							
							iNode.postOrphanEvent(event);							
						}					
						
						break;

					case PROC_PRIORITY:
						if (VMSFixParameters.get_FIX_DEBUG_FLG())
							System.out.println("VMSFixReport.reportStatus - adjust process priority fix specific processing");
							
						// Priority fixes must also be VMSFixProcessObj instances, or the cast
						// throws.
						VMSFixProcessObj fixProcPriority = (VMSFixProcessObj) fixBase;							
						
						if (iFixSecondaryStatus == SS$_NORMAL) 	
						{
							if (VMSFixParameters.get_FIX_DEBUG_FLG())
								System.out.println("VMSFixReport.reportStatus - old and new priority = " +							
									fixProcPriority.getReturnValue() + " " +
									fixProcPriority.getInputValue());								
							
							FixType procPriorityFix;
																					
							// The requested input is compared with returnValue, which the trace
							// above labels the old priority. Input 6 over return 4 gives
							// PROC_PRIORITY_INC, equal values give NOOP, and input 3 against 4
							// gives DEC.
							if (fixProcPriority.getInputValue() >
								fixProcPriority.getReturnValue())
							{
								procPriorityFix = FixType.PROC_PRIORITY_INC;

								ThresholdEvent event = new ThresholdEvent(iNode, null,
									procPriorityFix.getSuccessEvent(),
									Integer.toHexString(fixProcPriority.getEPID()).toUpperCase(),									
									iNode.getNodeName(), 
									Integer.toString(fixProcPriority.getInputValue()));
								iNode.postOrphanEvent(event);		
								
							}    
							else if (fixProcPriority.getInputValue() ==
								fixProcPriority.getReturnValue())
							{
								procPriorityFix = FixType.PROC_PRIORITY_NOOP;

								// As with the limit fix, the no-change event takes the value
								// before the EPID, unlike the INC and DEC events.
								ThresholdEvent event = new ThresholdEvent(iNode, null,
									procPriorityFix.getSuccessEvent(), 
									Integer.toString(fixProcPriority.getInputValue()),
									Integer.toHexString(fixProcPriority.getEPID()).toUpperCase(),							
									iNode.getNodeName());
								iNode.postOrphanEvent(event);									
							}		
							else // decrement
							{
								procPriorityFix = FixType.PROC_PRIORITY_DEC;
										
								// The decrease event uses the same argument order as the increase
								// event: hex EPID, node name, new priority.
								ThresholdEvent event = new ThresholdEvent(iNode, null,
									procPriorityFix.getSuccessEvent(),
									Integer.toHexString(fixProcPriority.getEPID()).toUpperCase(),
									iNode.getNodeName(),  
									Integer.toString(fixProcPriority.getInputValue()));
								iNode.postOrphanEvent(event);									
							}	
							
							// The message names the resolved INC, NOOP or DEC type.
							sReturnStatusMsg = procPriorityFix.getDescription() +
								" successful";							
						}
						else // default fix failure	
						{
							ThresholdEvent event = new ThresholdEvent(iNode, null,
								fixType.getUnknownErrorEvent(), fixType.getDescription(),
								iNode.getNodeName(), Integer.toHexString(iFixSecondaryStatus).toUpperCase());
							iNode.postOrphanEvent(event);
						}									
						
						break;
	
					case PURGE_WS:
						if (VMSFixParameters.get_FIX_DEBUG_FLG())
							System.out.println("VMSFixReport.reportStatus - purge working set fix specific processing");

						// Purge working set reports only EPID and node on success; no value is
						// compared.
						VMSFixProcessObj fixProcPWS = (VMSFixProcessObj) fixBase;
						
						if (iFixSecondaryStatus == SS$_NORMAL) 	
						{		
							ThresholdEvent event = new ThresholdEvent(iNode,
								null, fixType.getSuccessEvent(),  
								Integer.toHexString(fixProcPWS.getEPID()).toUpperCase(),
								iNode.getNodeName());
							iNode.postOrphanEvent(event);

							sReturnStatusMsg = fixType.getDescription() + 
								" successful";
						}
						else // default fix failure					
						{
							ThresholdEvent event = new ThresholdEvent(iNode, null,
								fixType.getUnknownErrorEvent(), fixType.getDescription(),
								iNode.getNodeName(), Integer.toHexString(iFixSecondaryStatus).toUpperCase());
							iNode.postOrphanEvent(event);
						}						
						break;
	
					case ADJUST_WS:
						if (VMSFixParameters.get_FIX_DEBUG_FLG())
							System.out.println("VMSFixReport.reportStatus - adjust working set fix specific processing");
							
						VMSFixProcessObj fixProcAWS = (VMSFixProcessObj) fixBase;
						
						if (iFixSecondaryStatus == SS$_NORMAL) 	
						{							
							FixType procWSFix;
																					
							// Working-set direction compares returnValue with originalValue, not
							// the input. Return 2048 over original 1024 gives ADJUST_WS_INC, equal
							// gives NOOP, smaller gives DEC, and the value placed in each event is
							// returnValue.
							if (fixProcAWS.getReturnValue() > 
								fixProcAWS.getOriginalValue())
							{
								procWSFix = FixType.ADJUST_WS_INC;
								ThresholdEvent event = new ThresholdEvent(iNode, null,
									procWSFix.getSuccessEvent(),  
									Integer.toHexString(fixProcAWS.getEPID()).toUpperCase(),
									iNode.getNodeName(), Integer.toString(fixProcAWS.getReturnValue()));
								iNode.postOrphanEvent(event);										
							}
							else if (fixProcAWS.getReturnValue() ==
									 fixProcAWS.getOriginalValue())
							{								
								procWSFix = FixType.ADJUST_WS_NOOP;
								// The no-change event again takes the value first, then hex EPID,
								// then node name.
								ThresholdEvent event = new ThresholdEvent(iNode, null,
									procWSFix.getSuccessEvent(),
									Integer.toString(fixProcAWS.getReturnValue()),
									Integer.toHexString(fixProcAWS.getEPID()).toUpperCase(),
									iNode.getNodeName());
								iNode.postOrphanEvent(event);										
							}
							else // decrement
							{								
								procWSFix = FixType.ADJUST_WS_DEC;
								ThresholdEvent event = new ThresholdEvent(iNode,
									null, procWSFix.getSuccessEvent(),
									Integer.toHexString(fixProcAWS.getEPID()).toUpperCase(),
									iNode.getNodeName(), Integer.toString(fixProcAWS.getReturnValue()));
								iNode.postOrphanEvent(event);										
							}							
							
							sReturnStatusMsg = procWSFix.getDescription() + 
								" successful";
						}
						else // default fix failure					
						{
							ThresholdEvent event = new ThresholdEvent(iNode, null,
								fixType.getUnknownErrorEvent(), fixType.getDescription(),
								iNode.getNodeName(), Integer.toHexString(iFixSecondaryStatus).toUpperCase());
							iNode.postOrphanEvent(event);
						} 						
	
						break;
	
					// These query-type fixes only trace; no event is posted and the message keeps
					// its default.
					case GET_IMAGENAME:
						if (VMSFixParameters.get_FIX_DEBUG_FLG())
							System.out.println("VMSFixReport.reportStatus - get image name fix specific processing");
	
						break;
	
					case FID_TO_FILENAME:
						if (VMSFixParameters.get_FIX_DEBUG_FLG())
							System.out.println("VMSFixReport.reportStatus - fid to filename fix specific processing");
	
						break;
	
					case GET_PRCMEM:
						if (VMSFixParameters.get_FIX_DEBUG_FLG())
							System.out.println("VMSFixReport.reportStatus - get process memory fix specific processing");
	
						break;
						
					// Both cancel types must be VMSFixDiskObj instances and report by disk name
					// instead of EPID.
					case CANCEL_MV:
					case CANCEL_MV_SSM:
						if (VMSFixParameters.get_FIX_DEBUG_FLG())
							System.out.println("VMSFixReport.reportStatus - " + fixType + " fix specific processing");
							
						VMSFixDiskObj cancelMV = (VMSFixDiskObj) fixBase;	
							
						if (iFixSecondaryStatus == SS$_NORMAL) 	
						{		
							ThresholdEvent event = new ThresholdEvent(iNode,
								null, fixType.getSuccessEvent(),  
								cancelMV.getDiskName(), iNode.getNodeName());
							iNode.postOrphanEvent(event);

							sReturnStatusMsg = fixType.getDescription() + 
								" successful";
						} 				
						else // based on specific secondary status define KNOWN_ERROR events						
						{							
							// Stays null for any status not matched below, which routes the
							// failure to the unknown-error event.
							String sErrorMsg = null;
							
							switch (iFixSecondaryStatus)
							{
								case SS$_DEVNOTMOUNT:
									sErrorMsg = "Disk " + cancelMV.getDiskName() + " is not mounted";
									break;									
								case SS$_VOLINV:
									// One status gives different text per type; any type other
									// than CANCEL_MV is treated as the shadow-set case, which here
									// can only be CANCEL_MV_SSM.
									if (fixType == FixType.CANCEL_MV)
										sErrorMsg = "Disk " + cancelMV.getDiskName() + " is not a disk volume";
									else // assume CANCEL_MV_SSM
										sErrorMsg = "Disk " + cancelMV.getDiskName() + " is not a shadow set member";									
									break;
								case SS$_WRONGSTATE:
									sErrorMsg = "Disk " + cancelMV.getDiskName() + " is not in mount verification";
									break;
								case SS$_NOSHMEM:
									sErrorMsg = "Disk " + cancelMV.getDiskName() + " is not part of the shadow set";
									break;
								case SS$_INV_SHMEM:
									sErrorMsg = "Disk " + cancelMV.getDiskName() + " is not part of a valid shadow set";
									break;
								case SS$_BADTIME:
									sErrorMsg = "Disk " + cancelMV.getDiskName() + " set is in a failed state";
									break;
								case SS$_TOOFEWDEV:
									sErrorMsg = "Shadow set has too few members to eject this device";
									break;
								case SS$_BADFILEVER:
									sErrorMsg = "Data Collector and Shadowing software versions are incompatible";
									break;
								case SS$_UNSUPPORTED:
									sErrorMsg = "Fix is not supported on this system";
									break;
								case SS$_WASSET:
									sErrorMsg = "Shadow set member eject state was already set";
									break;
								// Unmatched statuses leave sErrorMsg null.
								default:
							}
									
							if (sErrorMsg != null)								
							{								
								// Known errors post the known-error event with description, node
								// name, the text and the hex status. For disk D1 and status 44
								// under SS$_DEVNOTMOUNT, the message reads Disk D1 is not mounted
								// (0x2C) returned for the fix description.
								ThresholdEvent event = new ThresholdEvent(iNode, null,
									fixType.getKnownErrorEvent(), fixType.getDescription(),		
									iNode.getNodeName(), sErrorMsg,
									Integer.toHexString(iFixSecondaryStatus).toUpperCase());
								iNode.postOrphanEvent(event);								
								sReturnStatusMsg = sErrorMsg + " (0x" + 
									Integer.toHexString(iFixSecondaryStatus).toUpperCase() +
									") returned for " + fixType.getDescription();
							}
							else // default fix failure
							{
								// Unrecognized statuses post the unknown-error event without any
								// text, and the message carries only the hex code.
								ThresholdEvent event = new ThresholdEvent(iNode, null,
									fixType.getUnknownErrorEvent(), fixType.getDescription(),		
									iNode.getNodeName(),
									Integer.toHexString(iFixSecondaryStatus).toUpperCase()); 
								iNode.postOrphanEvent(event);
								sReturnStatusMsg = "Unknown error status 0x" + 
									Integer.toHexString(iFixSecondaryStatus).toUpperCase() + 
									" returned for " + fixType.getDescription();									
							}	
						}					
							
						break;									
					
					// Any fix type not listed above lands here, for example a result type such as
					// PROC_LIMITS_INC if one is passed in. It traces when either the fix or the
					// exception debug flag is set.
					default:				
						if (VMSFixParameters.get_FIX_DEBUG_FLG()
							|| LibParameters.get_EXCEPTION_DEBUG_FLG())
						System.out.println("VMSFixReport.reportStatus - fixType out of range");
						break;
				}
			}
		}
		
		if (VMSFixParameters.get_FIX_DEBUG_FLG())
			System.out.println(
				"VMSFixReport.reportStatus - " +
				"sReturnStatusMsg after secondary status evaluation = " + sReturnStatusMsg);

		// The returned text is whichever message was assigned last: the primary outcome, a
		// per-type result, or the initial default.
		return sReturnStatusMsg;		
} } // end VMSFixReport
