/*
 * Catalogues every remedial action the agent can request, together with the events it reports
 * afterwards. Each constant is immutable and carries a short name, a target program, a fix code
 * and sub-code, a longer description, a function category, a per-packet count and four outcome
 * events (success, missing privilege, known error, unknown error). Constants built with the
 * eleven-argument constructor describe actions sent to a program. Those built with the
 * five-argument constructor only name an outcome and its events, so their program and function
 * type are null and their numeric fields are zero. Callers read everything through the getters,
 * and toString yields the short name.
 */
package com.evnolia.am.data.fix;

import com.evnolia.am.config.event.AmEvent;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.vms_prog.VMSProgram;

/**
 * If any caller stores ordinal() or relies on values() order, new constants belong at the end,
 * since inserting one in the middle shifts the ordinal of every later constant.
 */
public enum FixType
{
    /**
     * FETCH passes null as its function type, so getFixFunctionType returns null here as well as
     * for every outcome-only constant. Its per-packet count is 0 and all four events are NOEVNT,
     * so no outcome event is tied to it.
     */
    FETCH( "Fetch fix output",
           VMSProgram.ORIG_FETCH, 46, 0, "Fetch Output Fix", null,
           0, VMSEvent.NOEVNT, VMSEvent.NOEVNT, VMSEvent.NOEVNT, VMSEvent.NOEVNT ),
    CRASH_NODE( "Crash node",
                VMSProgram.ORIG_DTRAP, 39, 0, "Crash Node Fix", FixFunctionType.MODIFY_ENTITY,
                1, VMSEvent.FXCRSH, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR ),
    ADJUST_QUORUM( "Adjust quorum",
                   VMSProgram.ORIG_DTRAP, 38, 0, "Adjust Quorum Fix", FixFunctionType.MODIFY_ENTITY,
                   1, VMSEvent.FXQUOR, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR
    ),
    /**
     * The ORIG_TRAP entries each carry a distinct fix code (13, 19, 34, 26, 30, 25, 1, 41, 0, 42),
     * except the nine process-limit entries below, which all share code 40.
     */
    DELETE_PROC( "Delete process",
                 VMSProgram.ORIG_TRAP, 13, 0, "Delete Process Fix", FixFunctionType.MODIFY_ENTITY,
                 1, VMSEvent.FXDLPR, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR ),
    EXIT_IMAGE( "Exit image",
                VMSProgram.ORIG_TRAP, 19, 0, "Exit Image Fix", FixFunctionType.MODIFY_ENTITY,
                1, VMSEvent.FXEXIT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR
    ),
    SUSPEND_PROC( "Suspend process",
                  VMSProgram.ORIG_TRAP, 34, 0, "Suspend Process Fix", FixFunctionType.MODIFY_ENTITY,
                  1, VMSEvent.FXSUSP, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR
    ),
    RESUME_PROC( "Resume process",
                 VMSProgram.ORIG_TRAP, 26, 0, "Resume Process Fix", FixFunctionType.MODIFY_ENTITY,
                 1, VMSEvent.FXRESM, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR
    ),
    PROC_PRIORITY( "Adjust process priority",
                   VMSProgram.ORIG_TRAP, 30, 0, "Process Priority Fix", FixFunctionType.MODIFY_ENTITY,
                   1, VMSEvent.FXINPR, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR
    ),
    PURGE_WS( "Purge working set",
              VMSProgram.ORIG_TRAP, 25, 0, "Purge Working Set Fix", FixFunctionType.MODIFY_ENTITY,
              1, VMSEvent.FXPGWS, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR ),
    ADJUST_WS( "Adjust working set quota",
               VMSProgram.ORIG_TRAP, 1, 0, "Process Working Set Size Fix", FixFunctionType.MODIFY_ENTITY,
               1, VMSEvent.FXINWS, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR ),
    /**
     * The PROC_LIMIT_* group is told apart only by the sub-code. Sub-codes 1 through 9 each appear
     * exactly once (DIO 1, BIO 2, AST 3, FIL 4, ENQ 5, TQE 6, PRC 7, BYT 8, PFQ 9). Their success
     * event is NOEVNT, unlike the other process fixes, while the outcome-only PROC_LIMITS constant
     * carries FXINQU.
     */
    PROC_LIMIT_AST( "Adjust process limit (AST)",
                    VMSProgram.ORIG_TRAP, 40, 3, "AST Process Quota Limit Fix", FixFunctionType.MODIFY_ENTITY,
                    1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR ),
    PROC_LIMIT_BIO( "Adjust process limit (BIO)",
                    VMSProgram.ORIG_TRAP, 40, 2, "Buffered I/O Process Quota Limit Fix", FixFunctionType.MODIFY_ENTITY,
                    1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR ),
    PROC_LIMIT_BYT( "Adjust process limit (BYT)",
                    VMSProgram.ORIG_TRAP, 40, 8, "Buffered I/O Byte Count Process Quota Limit Fix", 
                    FixFunctionType.MODIFY_ENTITY,
                    1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR ),
    PROC_LIMIT_DIO( "Adjust process limit (DIO)",
                    VMSProgram.ORIG_TRAP, 40, 1, "Direct I/O Process Quota Limit Fix", FixFunctionType.MODIFY_ENTITY,
                    1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR ),
    PROC_LIMIT_ENQ( "Adjust process limit (ENQ)",
                    VMSProgram.ORIG_TRAP, 40, 5, "Lock Queue Process Quota Limit Fix", FixFunctionType.MODIFY_ENTITY,
                    1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR ),
    PROC_LIMIT_FIL( "Adjust process limit (FIL)",
                    VMSProgram.ORIG_TRAP, 40, 4, "Open File Process Quota Limit Fix", FixFunctionType.MODIFY_ENTITY,
                    1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR ),
    PROC_LIMIT_PFQ( "Adjust process limit (PFQ)",
                    VMSProgram.ORIG_TRAP, 40, 9, "Process Pagefile Quota Limit Fix", FixFunctionType.MODIFY_ENTITY,
                    1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR ),
    PROC_LIMIT_PRC( "Adjust process limit (PRC)",
                    VMSProgram.ORIG_TRAP, 40, 7, "Subprocess Creation Process Quota Limit Fix", FixFunctionType.MODIFY_ENTITY,
                    1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR ),
    PROC_LIMIT_TQE( "Adjust process limit (TQE)",
                    VMSProgram.ORIG_TRAP, 40, 6, "Timer Queue Entry Process Quota Limit Fix", FixFunctionType.MODIFY_ENTITY,
                    1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR ),
    /**
     * Data-collection entries use a per-packet count of 8, against 1 for the modifying entries.
     * GET_IMAGENAME and GET_PRCMEM are marked DATA_COLLECTION_HI and FID_TO_FILENAME
     * DATA_COLLECTION_LOW.
     */
    GET_IMAGENAME( "Get imagename",
                   VMSProgram.ORIG_TRAP, 41, 0, "Get Image Name Fix", FixFunctionType.DATA_COLLECTION_HI,
                   8, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR ),
    FID_TO_FILENAME( "FID to filename",
                     VMSProgram.ORIG_TRAP, 0, 0, "FID to Filename Fix", FixFunctionType.DATA_COLLECTION_LOW,
                     8, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR ),
    GET_PRCMEM( "Get process RAD memory counters",
                VMSProgram.ORIG_TRAP, 42, 0, "Get Process RAD-based memory counter Fix", 
                FixFunctionType.DATA_COLLECTION_HI,
                8, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR ),
    /**
     * Built with the same program-dispatch constructor, but, like FETCH, every event is NOEVNT, so
     * no success or failure event is raised for it.
     */
    TEST_PROGRAM( "Test program",
                  VMSProgram.TEST_PROG, 46, 0, "Test Program Fix", FixFunctionType.MODIFY_ENTITY,
                  1, VMSEvent.NOEVNT, VMSEvent.NOEVNT, VMSEvent.NOEVNT, VMSEvent.NOEVNT ),

    // Virtual Circuit Fixes:
    VC_SET_MAX_XMTWIN_SIZ("Set VC Max Transmiit Window Size",
                          VMSProgram.AM_LAN_FIX, 46, 0, "Virtual Circuit Max Transmit Window Size adjustment Fix", 
                          FixFunctionType.MODIFY_ENTITY, 
                          1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR),
    /**
     * All AM_LAN_FIX entries, from the one above through CIRC_SET_PRIORITY, carry the same
     * program, fix code 46 and sub-code 0. Those three values therefore never distinguish one LAN,
     * IP, port or circuit adjustment from another; only the constant itself does. Fix code 46 with
     * sub-code 0 is also used by FETCH and TEST_PROGRAM under other programs. Every entry in this
     * group has NOEVNT as its success event.
     */
    VC_SET_MAX_RCVWIN_SIZ("Set VC Max Receive Window Size",
                          VMSProgram.AM_LAN_FIX, 46, 0, "Virtual Circuit Max Receive Window Size adjustment Fix",
                          FixFunctionType.MODIFY_ENTITY,
                          1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR),
    VC_SET_CHECKSUMMING("Enable/Disable Checksumming",
                        VMSProgram.AM_LAN_FIX, 46, 0, "Virtual Circuit checksumming adjustment Fix",
                        FixFunctionType.MODIFY_ENTITY,
                        1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR),
    VC_SET_COMPRESSION("Enable/Disable Compression",
                       VMSProgram.AM_LAN_FIX, 46, 0, "Virtual Circuit compression adjustment Fix",
                       FixFunctionType.MODIFY_ENTITY,
                       1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR),
    VC_SET_ECS_MAX_DELAY("Set ECS Maximum Delay",
                         VMSProgram.AM_LAN_FIX, 46, 0, "ECS Maximum Delay adjustment Fix",
                         FixFunctionType.MODIFY_ENTITY,
                         1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR),
    CH_SET_PRIORITY("Set LAN Channel mgmt priority",
                    VMSProgram.AM_LAN_FIX, 46, 0, "LAN Channel priority adjustment Fix",
                    FixFunctionType.MODIFY_ENTITY,
                    1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR),
    CH_SET_HOPS("Set LAN Channel hops",
                VMSProgram.AM_LAN_FIX, 46, 0, "LAN Channel hops adjustemnt Fix",
                FixFunctionType.MODIFY_ENTITY,
                1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR),
    CH_SET_BUFSIZ("Set LAN Channel max. packet size",
                  VMSProgram.AM_LAN_FIX, 46, 0, "LAN Channel maximum packet size adjustemnt Fix",
                  FixFunctionType.MODIFY_ENTITY,
                  1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR),
    BUS_SET_PRIORITY("Set LAN Device priority",
                     VMSProgram.AM_LAN_FIX, 46, 0, "LAN Device priority adjustment Fix",
                     FixFunctionType.MODIFY_ENTITY,
                     1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR),
    IPBUS_SET_PRIORITY("Set IP Interface priority",
                       VMSProgram.AM_LAN_FIX, 46, 0, "IP Interface priority adjustment Fix",
                       FixFunctionType.MODIFY_ENTITY,
                       1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR),
    BUS_SET_BUFSIZ("Set LAN Device max. packet size",
                   VMSProgram.AM_LAN_FIX, 46, 0, "LAN Device maximum packet size adjustemnt Fix",
                   FixFunctionType.MODIFY_ENTITY,
                   1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR),
    IPBUS_SET_BUFSIZ("Set IP Interface max. packet size",
                     VMSProgram.AM_LAN_FIX, 46, 0, 
                     "IP Interface maximum packet size adjustemnt Fix",
                     FixFunctionType.MODIFY_ENTITY,
                     1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR),
    BUS_START("Enable LAN Device",
              VMSProgram.AM_LAN_FIX, 46, 0, "Enable LAN Device Fix", 
              FixFunctionType.MODIFY_ENTITY,
              1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR),
    IPBUS_START("Enable IP Interface",
                VMSProgram.AM_LAN_FIX, 46, 0, "Enable IP Interface Fix",
                FixFunctionType.MODIFY_ENTITY,
                1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR),
    BUS_STOP("Disable LAN Device",
             VMSProgram.AM_LAN_FIX, 46, 0, "Disable LAN Device Fix",
             FixFunctionType.MODIFY_ENTITY,
             1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR),
    IPBUS_STOP("Disable IP Interface",
               VMSProgram.AM_LAN_FIX, 46, 0, "Disable IP Interface Fix",
               FixFunctionType.MODIFY_ENTITY,
               1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR),
    PORT_SET_PRIORITY("Set Port priority",
             VMSProgram.AM_LAN_FIX, 46, 0, "SCA Port priority adjustment Fix",
             FixFunctionType.MODIFY_ENTITY,
             1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR),
    CIRC_SET_PRIORITY("Set Circuit priority",
             VMSProgram.AM_LAN_FIX, 46, 0, "SCA Circuit priority adjustment Fix",
             FixFunctionType.MODIFY_ENTITY,
             1, VMSEvent.NOEVNT, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR),
    /**
     * The two mount-verify cancellations are the only constants whose known-error event is
     * something other than NOEVNT, namely FXKERR.
     */
    CANCEL_MV("Cancel Mount Verify",
              VMSProgram.ORIG_DTRAP, 43, 0, "Cancel Mount Verify", FixFunctionType.MODIFY_ENTITY,
              1, VMSEvent.FXMVDV, VMSEvent.FXPRIV, VMSEvent.FXKERR, VMSEvent.FXUERR ),
    CANCEL_MV_SSM("Cancel Mount Verify for Shadow Set Member",
                  VMSProgram.ORIG_DTRAP, 44, 0, "Cancel Mount Verify for Shadow Set Member", FixFunctionType.MODIFY_ENTITY,
                  1, VMSEvent.FXMVSM, VMSEvent.FXPRIV, VMSEvent.FXKERR, VMSEvent.FXUERR ),

    // Datacollect virtual fix outcomes:
    PROC_PRIORITY_INC( "Increment Process Priority Fix",
                       VMSEvent.FXINPR, VMSEvent.NOEVNT, VMSEvent.NOEVNT, VMSEvent.NOEVNT), 
    /**
     * The outcome-only constants come in increment, no-change and decrement triples. Each
     * increment entry reuses the success event of its dispatching counterpart; for example,
     * PROC_PRIORITY_INC and PROC_PRIORITY both report FXINPR. The privilege and error events in
     * these triples are all NOEVNT.
     */
    PROC_PRIORITY_NOOP( "No-change Process Priority Fix",
                        VMSEvent.FXNOPR, VMSEvent.NOEVNT, VMSEvent.NOEVNT, VMSEvent.NOEVNT), 
    PROC_PRIORITY_DEC( "Decrement Process Priority Fix",
                       VMSEvent.FXDCPR, VMSEvent.NOEVNT, VMSEvent.NOEVNT, VMSEvent.NOEVNT), 
    /**
     * ADJUST_WS_INC likewise shares FXINWS with ADJUST_WS, so the event alone does not tell which
     * of the two constants produced it.
     */
    ADJUST_WS_INC( "Increment Process Working Set Size Fix",
                   VMSEvent.FXINWS, VMSEvent.NOEVNT, VMSEvent.NOEVNT, VMSEvent.NOEVNT), 
    ADJUST_WS_NOOP( "No-change Process Working Set Size Fix",
                    VMSEvent.FXNOWS, VMSEvent.NOEVNT, VMSEvent.NOEVNT, VMSEvent.NOEVNT), 
    ADJUST_WS_DEC( "Decrement Process Working Set Size Fix",
                   VMSEvent.FXDCWS, VMSEvent.NOEVNT, VMSEvent.NOEVNT, VMSEvent.NOEVNT ),

    /**
     * Unlike the triples, PROC_LIMITS keeps the FXPRIV and FXUERR events used by the dispatching
     * process-limit entries, and it shares FXINQU with PROC_LIMITS_INC.
     */
    PROC_LIMITS( "Adjust Process Quota Limit Fix",
                 VMSEvent.FXINQU, VMSEvent.FXPRIV, VMSEvent.NOEVNT, VMSEvent.FXUERR),
    PROC_LIMITS_INC( "Increment Process Quota Limit Fix",
                     VMSEvent.FXINQU, VMSEvent.NOEVNT, VMSEvent.NOEVNT, VMSEvent.NOEVNT), 
    PROC_LIMITS_NOOP( "No-change Process Quota Limit Fix",
                      VMSEvent.FXNOQU, VMSEvent.NOEVNT, VMSEvent.NOEVNT, VMSEvent.NOEVNT), 
    /**
     * Every event here is NOEVNT, so the decrement outcome has no event of its own, whereas the
     * other triples use FXDCPR and FXDCWS.
     */
    PROC_LIMITS_DEC( "Decrement Process Quota Limit Fix",
                     VMSEvent.NOEVNT, VMSEvent.NOEVNT, VMSEvent.NOEVNT, VMSEvent.NOEVNT );
    
    
    
    /**
     * Returned by toString. For outcome-only constants it holds the same string as sDescription.
     */
    private final String sName;
    /**
     * Null for every constant built with the five-argument constructor.
     */
    private final VMSProgram iRMProgram;
    /**
     * The fix code and sub-code are stored without a range check. The sub-code is nonzero only in
     * the process-limit group.
     */
    private final int iRMFixCode;
    private final int iRMSubFixCode;
    private final String sDescription;
    private final FixFunctionType fixFunctionType;
    /**
     * Takes only the values 8 for data collection, 1 for modify-entity fixes, and 0 for FETCH and
     * the outcome-only constants.
     */
    private final int iFixesPerPacket;
    /**
     * None of the four events is null in any constant listed above. NOEVNT is passed wherever no
     * event applies.
     */
    private final AmEvent successEvent;
    private final AmEvent noPrivEvent;
    private final AmEvent knownErrorEvent;
    private final AmEvent unknownErrorEvent;
    
    
    /**
     * Enum.toString would return the constant name, such as "CRASH_NODE"; this override returns
     * "Crash node" instead. name() still gives the identifier, so a lookup through valueOf must
     * use name(), not toString().
     */
    @Override
    public String toString( )
    {
        return this.sName;
    }
    
    /**
     * Returns null for the outcome-only constants, which have no program to dispatch to.
     */
    public com.evnolia.am.data.vms_prog.VMSProgram getRMProgram( )
    {
        return this.iRMProgram;
    }
    
    /**
     * Returns 0 for outcome-only constants, and also for FID_TO_FILENAME, which passes 0
     * explicitly.
     */
    public int getRMFixCode( )
    {
        return this.iRMFixCode;
    }
    
    public int getRMSubFixCode( )
    {
        return this.iRMSubFixCode;
    }
    
    public String getDescription( )
    {
        return this.sDescription;
    }
    
    /**
     * Can return null (FETCH and every outcome-only constant), so a caller that switches on the
     * result must check for null first.
     */
    public FixFunctionType getFixFunctionType( )
    {
        return this.fixFunctionType;
    }
    
    public int getFixesPerPacket( )
    {
        return this.iFixesPerPacket;
    }
    
    /**
     * Returns NOEVNT rather than null when a constant has no success event, as with every
     * PROC_LIMIT_* entry.
     */
    public AmEvent getSuccessEvent()
    {
        return( this.successEvent );
    }
    
    public AmEvent getNoPrivEvent()
    {
        return( this.noPrivEvent );
    }
    
    public AmEvent getKnownErrorEvent()
    {
        return( this.knownErrorEvent );
    }
    
    public AmEvent getUnknownErrorEvent()
    {
        return( this.unknownErrorEvent );
    }
    
    /**
     * Enum constructors are implicitly private, so instances exist only as the constants listed
     * above. Arguments are stored as given, with no validation.
     */
    FixType( String name, VMSProgram prog, int fix, int subfix, String desc,
             FixFunctionType fft, int fixpp, AmEvent success, AmEvent nopriv,
             AmEvent knownError, AmEvent unknownError )
    {
        this.sName = name;
        this.iRMProgram = prog;
        this.iRMFixCode = fix;
        this.iRMSubFixCode = subfix;
        this.sDescription = desc;
        this.fixFunctionType = fft;
        this.iFixesPerPacket = fixpp;
        this.successEvent = success;
        this.noPrivEvent = nopriv;
        this.knownErrorEvent = knownError;
        this.unknownErrorEvent = unknownError;
    }
    
    /**
     * Sets sName and sDescription to the same text and fills the program, function type, codes and
     * per-packet count with null or zero.
     */
    FixType( String desc, AmEvent success, AmEvent nopriv,
             AmEvent knownError, AmEvent unknownError )
    {
        this.sName = desc;
        this.iRMProgram = null;
        this.iRMFixCode = 0;
        this.iRMSubFixCode = 0;
        this.sDescription = desc;
        this.fixFunctionType = null;
        this.iFixesPerPacket = 0;
        this.successEvent = success;
        this.noPrivEvent = nopriv;
        this.knownErrorEvent = knownError;
        this.unknownErrorEvent = unknownError;
    }
    
}
