package com.evnolia.am.data.fix;

/**
 *VMSFixDiskObj is derived from the VMSFixBaseObj class. This class extends the
 *VMSFixBaseObj class in order to handle Disk devices.
 */
public class VMSFixDiskObj extends VMSFixBaseObj {

    /**
     * The following is the UCB (Unit Control Block) address of the disk
     * in the form of an int (32-bit integer quantity).
     */
    private final int iUCB;
    /**
     * Stored as passed in; only the getter makes a copy.
     */
    private final String sDiskName;


    public int getUCB(){
        return iUCB;
    }

    public String getDiskName(){
        // Returns a copy, so callers never share the stored reference. A null name makes this
        // throw NullPointerException, including from the debug output in initializeFixState.
        return new String( sDiskName );
    }

    /**
     * Constructor for Disk fixes - uses supplied values to
     * establish values consistent with it's name and initializes it's state.
     *
     * @param iFixObjType - used to identify the type & class of the fix object.
     * @param fixType - used to distinguish the type of Object and it's class.
     *
     * @param iUCB - the UCB address of the disk device
     *
     * @param iFixCtx - the fix context
     * @param iName - the disk name
     */
    public VMSFixDiskObj( FixObjectType iFixObjType,
                          FixType fixType,
                          int iUCB,
                          int iFixCtx,
                          String iName ) {
        super(iFixObjType, fixType, iFixCtx);
        this.iUCB = iUCB;
        sDiskName = iName;
        // Runs last so that its debug output sees the UCB, the name and the base fields already
        // set.
        initializeFixState( );
    }



    /**
     * Initializes the fix object at creation time.
     */
    public void initializeFixState() {
        //Finish setup code for the fix object.
        if ( VMSFixParameters.get_FIX_DEBUG_FLG( ) ) {
            System.out.println("VMSFixDiskObj.initializeFixState() - iFixObjType, iRMProgram, fixType, diskName = " + getFixObjType( ) + ", " + getRMProgram( )+ ", " + getFixType( ) + ", " + getDiskName( ) );
            System.out.println("                                   - iFixID, iRMFix & iFixContext = " + Integer.toHexString( getFixID( ) ).toUpperCase( ) + " " + getRMFix( ) + " (" + getRMFixString() + ") " + Integer.toHexString( getFixContext( ) ).toUpperCase( ) );
        }
    }
}
