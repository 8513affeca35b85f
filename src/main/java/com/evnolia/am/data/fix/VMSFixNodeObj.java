package com.evnolia.am.data.fix;

/**
 * VMSFixNodeObj is derived from the VMSFixBaseObj class.  This class extends the
 * VMSFixBaseObj class in order to handle Node devices.
 */
public class VMSFixNodeObj extends VMSFixBaseObj {

    /**
     * Constructor for Nodes fixes - uses supplied values to
     * establish values consistent with it's name and initializes it's state.
     *
     * @param iFixObjType - used to identify the type & class of the fix
     * object.
     * @param fixType - used to distinguish the type of Object it is.
     * @param iFixContext - the fix context
     */
    public VMSFixNodeObj(FixObjectType iFixObjType, FixType fixType, int
iFixContext) {
        super(iFixObjType, fixType, iFixContext);
         // Runs after the super constructor, so the base fields it prints are already set.
         initializeFixState( );
    }


    /**
     * Initializes the fix object at creation time.
     */
    public void initializeFixState() {

        //finish setup code for the fix object.
        if (VMSFixParameters.get_FIX_DEBUG_FLG()) {
            System.out.println("VMSFixNodeObj.initializeFixState() - iFixObjType, iRMProgram, fixType = " + getFixObjType( ) + ", " + getRMProgram( )+ ", " + getFixType( ) );
            System.out.println("                                   - iFixID, iRMFix & iFixContext = " + Integer.toHexString( getFixID( ) ).toUpperCase( ) + " " + getRMFix( ) + " (" + getRMFixString() + ") " + Integer.toHexString( getFixContext( ) ).toUpperCase( ) );
        }

    }

    /**
     * Resets the targeted fix object once its fix has completed.
     *
     * @return - 1 if the fix is not ready, otherwise 0.
     */
    @Override
    public int reset() {

        if ( VMSFixParameters.get_FIX_DEBUG_FLG( ) ) {
            System.out.println("reset() - iFixObjType, iRMProgram, iFixID, fixType & iFixContext = " + getFixObjType( ) + " " + getRMProgram( ) + " " + Integer.toHexString( getFixID( ) ).toUpperCase( ) + " " + getFixType( ) + " " + Integer.toHexString( getFixContext( ) ).toUpperCase( ) );
        }

        //if fix not ready just return w/the reset exception
        if (!fixReady()) {
            // A fix that is not ready is left untouched, and 1 is returned.
            return 1;
        }

        //if the fix has completed, reset it and reinitialize its state
        if (fixCompleted()) {
            // The base state is reset first, so the debug output in initializeFixState shows the
            // values after the reset.
            super.reset();
            initializeFixState();
        }

        // Also returned when the fix is ready but not completed; nothing is reset in that case.
        return 0;
    }

}
