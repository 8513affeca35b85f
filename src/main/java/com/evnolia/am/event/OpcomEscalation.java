/*
 * Binds a native library through JNI and forwards text to its native sendToOpcom routine.
 * bindLibrary must run first: it loads the library only if a file named AM_Opcom_Interface.exe
 * exists in the working directory or the platform library file is found on java.library.path. It
 * records success in a static flag that libraryIsLoaded reports. Load failures are logged, not
 * thrown.
 */
package com.evnolia.am.event;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;

import java.io.File;

/******************************************************************

                     Opcom Escalation (Native)
                     =========================

This class calls native code through JNI.

******************************************************************/
public class OpcomEscalation
{

private static boolean bLibraryIsLoaded = false;

private static final String sOpcomLibrary           = "AM_Opcom_Interface";
private static final String sOpcomLibraryFilename   = "AM_Opcom_Interface.exe";

static void bindLibrary()
{
File opcomLibraryFile = new File(sOpcomLibraryFilename);
try
    {
    if ( opcomLibraryFile.exists() || libraryIsOnPath() )
        {
        // loadLibrary maps the base name to the platform file name itself. The flag is set only
        // after loadLibrary returns without error.
        System.loadLibrary(sOpcomLibrary);
        bLibraryIsLoaded = true;
        }
    else
        {
        StatusLogger.postStatus("Opcom support not available");
        }
    }
catch (java.lang.UnsatisfiedLinkError e2)
    {
    // With exception debugging on, the throwable itself is passed to the logger; otherwise only
    // its text is appended to the message.
    if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
        StatusLogger.postStatus("OpcomEscalation.bindLibrary():  Unable to load OPCOM interface " + sOpcomLibrary, e2);
    else
        StatusLogger.postStatus("OpcomEscalation.bindLibrary():  Unable to load OPCOM interface " + sOpcomLibrary + " - " + e2);
    }
catch (java.lang.SecurityException e2)
    {
    if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
        StatusLogger.postStatus("OpcomEscalation.bindLibrary():  Unable to access OPCOM interface " + sOpcomLibrary, e2);
    else
        StatusLogger.postStatus("OpcomEscalation.bindLibrary():  Unable to access OPCOM interface " + sOpcomLibrary + " - " + e2);
    }
catch (java.lang.Exception e1)
    {
    if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
        StatusLogger.postStatus("OpcomEscalation.bindLibrary():  Unable to open OPCOM interface " + sOpcomLibrary, e1);
    else
        StatusLogger.postStatus("OpcomEscalation.bindLibrary():  Unable to open OPCOM interface " + sOpcomLibrary + " - " + e1);
    }
}

private static boolean libraryIsOnPath()
{
String mappedName = System.mapLibraryName(sOpcomLibrary);
for (String dir : System.getProperty("java.library.path", "").split(File.pathSeparator))
    {
    // An empty path entry stands for the current directory.
    if ( new File(dir.isEmpty() ? "." : dir, mappedName).exists() )
        return( true );
    }
return( false );
}

static boolean libraryIsLoaded()
{
return( bLibraryIsLoaded );
}

private static native int sendToOpcom(byte[] mzArg);

static int sendToOpcom(String mzArg)
{
// getBytes encodes with the platform default charset.
return(sendToOpcom(mzArg.getBytes()));
}

}
