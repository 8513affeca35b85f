package com.evnolia.am.data.fix;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;

/**
 *VMSFixLANObj is derived from the VMSFixBaseObj class. This class extends the
 * VMSFixBaseObj class in order to handle LAN circuit devices.
 */
public class VMSFixLANObj extends VMSFixBaseObj {


    /**
     * Summarises the detail of what's involved in targetting a fix
     * to the correct testpoint within the correct program (device)
     */
    private CluFixContext context = null;

    /**
     * The value to be applied in the current request on a fix/poke
     */
    private int iInputValue;

    public int getInputValue() {
        return iInputValue;
    }

    public CluFixContext getContext() {
        return context;
    }


    /**
     * Constructor for LAN Objects (controllers and circuits)
     *
     * @param fixType - used to distinguish the type of Object it is.
     * @param c  - The fix context which tells how to target this LAN object
     * @param iInputValue - The value to be applied in the current request on a
     * fix/poke
     * @param iFixContext - The fix context token value
     */
    public VMSFixLANObj( FixObjectType iFixObjType,
                         FixType fixType,
                         CluFixContext c,
                         int iInputValue,
                         int iFixContext ) {
        super(iFixObjType, fixType, iFixContext);
        this.context = c;
        this.initializeFixState(iInputValue);
    }

    public int getDestMO( ) {
        // The constructor does not check the context, so it may be null; 0 is returned then.
        if (context != null) {
            return context.iDestMO;
        } else {
            return 0;
        }
    }

    /**
     * Initializes the fix object at creation time and stores the input value.
     * Fix types not handled for LAN objects are only reported when debugging.
     */
    public void initializeFixState( int iInputValue ) {

        //finish setup code for the fix object.
        if ( VMSFixParameters.get_FIX_DEBUG_FLG( ) ) {
            StatusLogger.postStatus("VMSFixLANObj.initializeFixState(iInputValue) - iFixObjType, iRMProgram, iFixType = " + getFixObjType( ) + ", " + getRMProgram( )+ ", " + getFixType( ) );
            StatusLogger.postStatus("                                      - iFixID, iRMFix, iInputValue & iFixContext = " + Integer.toHexString( getFixID( ) ).toUpperCase( ) + " " + getRMFix( ) + " (" + getRMFixString() + ") " + iInputValue + " " + Integer.toHexString( getFixContext( ) ).toUpperCase( ) );
        }

        // Every listed case falls through to the single break and is accepted without output. A
        // new LAN fix type needs a case here, or it is reported as out of bounds when debugging.
        switch (getFixType()) {

            //Host Line - Firmware & Hardware Settings
            case CH_SET_PRIORITY:
            case CH_SET_HOPS:
            case CH_SET_BUFSIZ:
            case BUS_SET_BUFSIZ:
            case BUS_SET_PRIORITY:
            case BUS_START:
            case BUS_STOP:
            case IPBUS_SET_BUFSIZ:
            case IPBUS_SET_PRIORITY:
            case IPBUS_START:
            case IPBUS_STOP:

            //Host Line - Virtual Circuit Settings
            case VC_SET_CHECKSUMMING:
            case VC_SET_COMPRESSION:
            case VC_SET_MAX_RCVWIN_SIZ:
            case VC_SET_MAX_XMTWIN_SIZ:
            case VC_SET_ECS_MAX_DELAY:

            //Host Circuit settings
            case PORT_SET_PRIORITY:

            //LAN Circuit settings
            case CIRC_SET_PRIORITY:

                break;

            default:
                // An unlisted fix type is only reported. No exception is thrown, the object is
                // still built, and the input value is still stored below.
                if ( VMSFixParameters.get_FIX_DEBUG_FLG( ) || LibParameters.get_EXCEPTION_DEBUG_FLG( ) ) {
                    StatusLogger.postStatus("VMSFixLANObj.initializeFixState(int) - iFixType out of bounds, iFixType = " + getFixType( ) );
                }

        }
        // iInputValue is set here rather than in the constructor, so getInputValue returns 0 until
        // this runs. The debug lines above print the parameter, not this field.
        this.iInputValue     = iInputValue;

    }

}
