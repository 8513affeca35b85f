package com.evnolia.am.analyzer.gui.overview;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.config.gui.CustomizeDialog;

/**
 * Runs one Customize menu command on its own thread. The dialogs are held in static fields, so
 * they are shared across all threads.
 */
class CL$ActionThread extends Thread {

    private CustomizeListener aListener = null;
    private int               zItemNum = 0;
    private AnalyzerSession   aSession = null;

    private static CustomizeDialog aHelloDialog = null;
    private static CustomizeDialog aNTDialog    = null;
    private static CustomizeDialog aVMSDialog   = null;
    private static CustomizeDialog aGroupDialog = null;

    public CL$ActionThread(
                    CustomizeListener maListener,
                    String            maCommand,
                    AnalyzerSession   maSession) {

        super("CL$ActionThread");

        // otherwise, unknown command
        if ( maCommand.compareTo("Customize Application...") == 0 ) {

            // Commands must match the menu text exactly. An unmatched command leaves zItemNum at
            // 0, and the thread is never started.
            zItemNum = 1;

        } // end if

        if ( maCommand.compareTo("Customize Windows NT...") == 0 ) {

            zItemNum = 2;

        } // end if

        if ( maCommand.compareTo("Customize OpenVMS...") == 0 ) {

            zItemNum = 3;

        } // end if

        if ( maCommand.compareTo("Customize Group") == 0 ) {

            zItemNum = 4;

        } // end if


        // do not leave the attributes in an
        //  obscure state if the item number is 0:
        if ( 0 != zItemNum ) {
            // Fields are set and the thread started only for a known command. aCurrentAction marks
            // this thread as running until run() clears it.
            aListener = maListener;
            aSession = maSession;
            // get on with the business of doing it
            aListener.aCurrentAction = this;
            start();
        } // end if

    } // end CTOR



    /**
     * This is the body of the Thread
     */
    public void run() {

        boolean faDialogIsNew = false;
        CustomizeDialog faSelectedDialog = null;

        // Every Exception is caught and reported, so the aCurrentAction reset below still runs
        // after a failed dialog build.
        try {

            switch(zItemNum) {
    
                // application hello dialog
                case 1 : {
    
                        // application data dialog
                        if ( aHelloDialog == null ) {
                            // The application and group entries build the same kind of dialog but
                            // cache them in separate fields.
                            aHelloDialog = CustomizeDialog.buildHelloCustomization(
                                                    aSession,
                                                    aSession,
                                                    aSession.getAvailManInfoObj().getName(),
                                                    aSession.getNTConfigurationData(),
                                                    aSession.getVMSConfigurationData()
                            );
                            faDialogIsNew = true;
                        } // end if
                        faSelectedDialog = aHelloDialog;
    
                } break;
    
                // MSWNT configure dialog
                case 2 : {
    
                        // MSWNT configure dialog
                        if ( aNTDialog == null ) {
                            aNTDialog = CustomizeDialog.buildWNT_DefaultCustomization(
                                                aSession,
                                                aSession,
                                                aSession.getAvailManInfoObj().getName(),
                                                aSession.getNTConfigurationData()
                            );
                            faDialogIsNew = true;
                        } // end if
                        faSelectedDialog = aNTDialog;
    
                } break;
    
                // DECVMS configure dialog
                case 3 : {
    
                        // DECVMS configure dialog
                        aVMSDialog = CustomizeDialog.buildVMS_DefaultCustomization(
                                            aSession,
                                            aSession,
                                            aSession.getAvailManInfoObj().getName(),
                                            aSession.getVMSConfigurationData()
                        );
                        // The OpenVMS dialog is rebuilt on every request instead of being reused,
                        // so it is always shown through display().
                        faDialogIsNew = true;
                        faSelectedDialog = aVMSDialog;
    
                } break;
    
                // group configure dialog
                case 4 : {
    
                        // group customization dialog
                        if ( aGroupDialog == null ) {
                            aGroupDialog = CustomizeDialog.buildHelloCustomization(
                                                    aSession,
                                                    aSession,
                                                    aSession.getAvailManInfoObj().getName(),
                                                    aSession.getNTConfigurationData(),
                                                    aSession.getVMSConfigurationData()
                            );
                            faDialogIsNew = true;
                        } // end if
                        faSelectedDialog = aGroupDialog;
    
                } break;
    
            } // end switch
    
            // Newly built dialogs go through display(). Cached ones are only made visible again.
            if ( null != faSelectedDialog ) {
                if ( faDialogIsNew ) {
                    faSelectedDialog.display();
                } else {
                    faSelectedDialog.setVisible(true);
                } // end if
            } // end if
        } catch ( Exception maExc ) {
            maExc.printStackTrace();
        }

        // Clears the marker so the listener can record the next action.
        aListener.aCurrentAction = null;

    } // end run()

} // end CL$ActionThread
