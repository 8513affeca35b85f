/*
 * Works out once, from system properties, the OS kind, the Java vendor, whether properties can be
 * read, and two platform fixups, then caches them in static fields. Each public getter first calls
 * analyzeProperties, so callers need no set-up call and may ask in any order. When reading
 * properties throws SecurityException, placeholders are stored and the session counts as an
 * unprivileged browser. The chosen OsKind also supplies the directory roots used by the compose
 * methods.
 */
package com.evnolia.am.lib;

import com.evnolia.am.lib.util.StatusLogger;

import java.awt.Point;
import java.io.File;

/**
 * Static Class designed to Encapsulate Data about Platform e.g., OS, Java Vendor.
 *
 */

public class PlatformAttributes
{
    //==========================================================================
    //  Private Attributes
    //==========================================================================

	private enum HardwareKind   { UNKNOWN, I86, ALPHA               };
	/**
	 * MICROSOFT and STANDARD_JDK are set only in a privileged session; without privileges the
	 * vendor stays UNKNOWN, so JPAL_IsIE and JPAL_IsStandard both return false.
	 */
	private enum JavaVendor     { UNKNOWN, MICROSOFT, OTHER_NONJDK, STANDARD_JDK };

    private static final String sMicrosoftVendorLabel = "Microsoft Corp.";

    /**
     * The two flags gate separate one-time blocks in analyzeProperties; once cleared they are
     * never set again, so the cached values last for the rest of the run.
     */
    private static boolean      zAnalysisIsNeeded = true;
    private static boolean      zFixupsAreNeeded  = true;

    private static String       sSessionOS_Name;
    private static String       sSessionOS_Version;
    private static String       sSessionJPAL_Vendor;
    private static HardwareKind zHardwareKind;
    private static OsKind       zOS_Kind;
    private static JavaVendor   zJPAL_Vendor;
    private static boolean      zSessionHasBrowser;
    private static boolean      zSessionHasPrivs;

    private static Point        aHomeFramePos;
    private static boolean      zCalendarHasTimezoneBug;

    //========================================================================
    //  Private Methods
    //========================================================================

    protected static void analyzeProperties( )
    {
        // Defaults are reset first, so any branch below that does not set a field leaves a known
        // value rather than a stale one.
        if ( zAnalysisIsNeeded )
        {
            zHardwareKind           = HardwareKind.UNKNOWN;
            zOS_Kind                = OsKind.OTHER;
            zJPAL_Vendor            = JavaVendor.UNKNOWN;
            zCalendarHasTimezoneBug = false;

            //  Get OS name and version
            //  ------------------------------------------------------------

            try
            {
                sSessionOS_Name     = System.getProperty( "os.name" );
                sSessionOS_Version  = System.getProperty( "os.version" );

                StatusLogger.postStatus(
                    "Platform attributes, OS name and version = " +
                    sSessionOS_Name + " " + sSessionOS_Version
                );

                // Reaching this line means the property reads did not throw, which is the only
                // sign of privilege used here.
                zSessionHasBrowser  = false;
                zSessionHasPrivs    = true;
            }
            catch( SecurityException fe )
            {
                // No access to system properties: assume a browser session
                // without privileges

                sSessionOS_Name     = "* hidden OS name *";
                // These placeholders match no name in any OsKind, so findOsKind returns OTHER for
                // an unprivileged session.
                sSessionOS_Version  = "* hidden OS version *";

                zSessionHasBrowser  = true;
                zSessionHasPrivs    = false;
            }

            //  Set OS Kind
            //  ------------------------------------------------------------

            zOS_Kind = OsKind.findOsKind( sSessionOS_Name );

            // Hardware is inferred only from the OS kind here and from the Microsoft case below;
            // in every other case it stays UNKNOWN.
            if ( zOS_Kind == OsKind.VMS )
                zHardwareKind = HardwareKind.ALPHA;

            //  Get Java Version
            //  ------------------------------------------------------------

            if ( zSessionHasPrivs )
            {
                zJPAL_Vendor     = JavaVendor.STANDARD_JDK;
                sSessionJPAL_Vendor = System.getProperty( "java.vendor" );
                // The label is compared exactly and case-sensitively, and calling equals on the
                // constant means a null vendor simply fails to match.
                if ( sMicrosoftVendorLabel.equals( sSessionJPAL_Vendor ) )
                {
                    zJPAL_Vendor = JavaVendor.MICROSOFT;

                    //  Time zone support is broken in the MS JRE
                    //  ------------------------------------------------------

                    if ( OsKind.WNT == zOS_Kind )
                    {
                        // Needs both the Microsoft vendor and the WNT kind; the Microsoft vendor
                        // on any other OS sets only the vendor.
                        zCalendarHasTimezoneBug = true;
                        zHardwareKind = HardwareKind.I86;
                    }
                }
            }
            else
            {
                sSessionJPAL_Vendor = "* hidden JPAL vendor *";
            }

            // Cleared before the debug dump, so a failure while printing does not make the
            // analysis run again.
            zAnalysisIsNeeded = false;

            //  Dump the platform attributes, if debugging
            //  ------------------------------------------------------------

            if ( LibParameters.get_EXCEPTION_DEBUG_FLG( ) )
            {
                System.out.println( "Operating environment: " );
                System.out.println( "    O/S          = " + sSessionOS_Name + " " + sSessionOS_Version );
                System.out.println( "    JPAL vendor  = " + sSessionJPAL_Vendor );
                System.out.println( "    JPAL version = " + System.getProperty( "java.version" ) );
                System.out.println( "    has browser  = " + zSessionHasBrowser );
                System.out.println( "    has privs    = " + zSessionHasPrivs );
            }
        }

        //  ------------------------------------------------------
        //  Home Frame Position Compensation
        //  ------------------------------------------------------
        //
        //  On VMS (with privileges) the home frame is offset
        //  from (0,0).
        //

        if  ( zFixupsAreNeeded )
            {
            aHomeFramePos = new Point( 0, 0 );

            // Only a privileged VMS session gets the (20,50) offset; every other combination keeps
            // (0,0).
            if  (  zSessionHasPrivs
                    &&
                    zOS_Kind == OsKind.VMS
                )
                    {aHomeFramePos = new Point( 20, 50 );}

            zFixupsAreNeeded = false;
            }
    }

    //========================================================================
    //  Public Methods
    //========================================================================

	public static String getOS_Name( )
    {
        // Each getter follows this pattern: analyzeProperties returns at once after the first
        // call, and only then is the cached field read.
        analyzeProperties( );

        return sSessionOS_Name;
    }

	public static String getOS_Version( )
    {
        analyzeProperties( );

        return sSessionOS_Version;
    }

	public static boolean OS_IsWNT( )
    {
        analyzeProperties( );

        return zOS_Kind == OsKind.WNT;
    }

	public static boolean OS_IsVMS( )
    {
        analyzeProperties( );

        return zOS_Kind == OsKind.VMS;
    }

	public static boolean OS_IsTRU64( )
    {
        analyzeProperties( );

        return zOS_Kind == OsKind.TRU64;
    }

	public static boolean OS_IsOther( )
    {
        analyzeProperties( );

        return zOS_Kind == OsKind.OTHER;
    }

	public static String getJPAL_Vendor( )
    {
        analyzeProperties( );

        return sSessionJPAL_Vendor;
    }

	public static boolean JPAL_IsIE( )
    {
        analyzeProperties( );

        return zJPAL_Vendor == JavaVendor.MICROSOFT;
    }

	public static boolean JPAL_IsStandard( )
    {
        analyzeProperties( );

        return zJPAL_Vendor == JavaVendor.STANDARD_JDK;
    }

	public static boolean sessionHasBrowser( )
    {
        analyzeProperties( );
        return zSessionHasBrowser;
    }

	public static boolean sessionHasPrivs( )
    {
        analyzeProperties( );
        return zSessionHasPrivs;
    }

	public static Point getHomeFramePosWithCompensation( )
    {
        analyzeProperties( );

        // The same stored Point is returned on every privileged call, so a caller that changes it
        // changes what later callers get; unprivileged calls get a new (0,0) each time.
        if ( zSessionHasPrivs )
            return aHomeFramePos;
        else
            return new Point( 0,0 );
    }

	public static boolean getCalendarHasTimezoneBug( )
    {
        analyzeProperties( );

        // Unprivileged sessions report false; zCalendarHasTimezoneBug is only set true in the
        // privileged branch anyway.
        if ( zSessionHasPrivs )
            { return zCalendarHasTimezoneBug; }
        else
            { return false; }
    }

    public static File composeConfigFile( String maFile )
    {
        analyzeProperties( );

        // The OS kind's directory is the parent and maFile the child; for example, under VMS
        // composeConfigFile("a.cfg") has "/AMDS$AM_CONFIG/" as its parent.
        return new File( zOS_Kind.getConfigPath( ), maFile );
    }

    public static File composeLibraryFile( String maFile )
    {
        analyzeProperties( );

        return new File( zOS_Kind.getLibraryPath( ), maFile );
    }

    public static File composeSystemFile( String maFile )
    {
        analyzeProperties( );

        return new File( zOS_Kind.getSystemPath( ), maFile );
    }

    public static File composeLogFile( String maFile )
    {
        analyzeProperties( );

        return new File( zOS_Kind.getLogfilePath( ), maFile );
    }

    public static File composeJreDocFile( String maFile )
    {
        analyzeProperties( );

        return new File( zOS_Kind.getJreDocPath( ), maFile );
    }

	private static enum OsKind {
		/**
		 * Arguments are, in order, the config, library, system, log and JRE-doc directories, then
		 * the exact os.name values that select the constant.
		 */
		OTHER( "./", "./", "./", "./", "./jre/", new String[]  { } ),
        WNT("./", "./", "./", "./", "./jre/",
				new String[] {"Windows NT", "Windows 2000", "Windows XP", "Windows Vista", "Windows 2003"}),
        VMS( "/AMDS$AM_CONFIG/", "/AMDS$AM_CONFIG/", "/AMDS$AM_SYSTEM/", "/AMDS$AM_LOG/", "/AMDS$AM_JDOC/",
        		new String [] {"OpenVMS"}),
        TRU64("./", "./", "./", "./", "./jre/", new String[] { });

		private String sConfigPath;
		private String sLibraryPath;
		private String sSystemPath;
		private String sLogfilePath;
		private String sJreDocPath;
		private String[] osNames;

		public String getConfigPath() { return sConfigPath; }
		public String getLibraryPath() { return sLibraryPath; }
		public String getSystemPath() { return sSystemPath; }
		public String getLogfilePath() { return sLogfilePath; }
		public String getJreDocPath() { return sJreDocPath; }

		private OsKind(String config, String library, String system, String logfile, String jredoc, String[] os) {
			sConfigPath = config;
			sLibraryPath = library;
			sSystemPath = system;
			sLogfilePath = logfile;
			sJreDocPath = jredoc;
			osNames = os;
		}

		/**
		 * The name must equal an entry exactly; "Windows 7" matches none of WNT's entries, and a
		 * null name matches nothing.
		 */
		private boolean isOS(String name) {
			for (String os : osNames) {
				if (os.equals(name)) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Constants are tried in declaration order, and the first one whose list holds the name
		 * wins; OTHER's empty list never matches, so it is reached only by the fallback.
		 */
		static OsKind findOsKind(String name) {
			for (OsKind kind : OsKind.values()) {
				if (kind.isOS(name)) {
					return kind;
				}
			}

			// Any unrecognised or hidden name falls back to OTHER and its "./" directories.
			return OTHER;
		}
	}

}
