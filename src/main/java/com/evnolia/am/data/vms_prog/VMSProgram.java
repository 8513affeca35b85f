/*
 * Lists the VMS programs the application knows. Each has a lookup key, an optional library file
 * name, a flag saying whether its template may stay cached, and a set of supported VMS versions
 * for each architecture. getProgramFileName returns the file name only when the requested version
 * is in the set for that architecture. Most constants share one default version map, which static
 * getters build lazily while the constants are being constructed; AM_RADMEM alone builds its own.
 * Some programs carry a managed object kind and an alternate program instead of a file name.
 */
package com.evnolia.am.data.vms_prog;

import com.evnolia.am.data.vms.Arch;
import com.evnolia.am.data.vms.VMSVersion;

import java.util.EnumMap;
import java.util.EnumSet;

/**
 * Enumeration of VMS programs
 *
 */

public enum VMSProgram {


   	/**
   	 * Original programs carry a file name and the shared default map, so the name is returned for
   	 * any architecture and version in that map.
   	 */
   	ORIG_CDT_SUMMARY		("CDT-Summary",        "AM_CDT-sum.prg"),
   	ORIG_CLUMAN				("Cluster-Management", "Cluman.prg"),
   	ORIG_CLUTRAN			("Cluster-Transition", "Clutran.prg"),
   	ORIG_CPU_MODES			("CPU-Modes",          "AM_CPU-Modes.prg"),
   	ORIG_DISK_ID			("Disk-ID",            "AM_Disk-ID.prg"),
   	ORIG_DISKMAN			("Disk-Management",    "AM_Diskman.prg"),
   	ORIG_DTRAP				("System-Trap",        "DTrap.prg"),
   	ORIG_FETCH				("Fetch-Data",         "Fetch.prg"),
   	ORIG_IMAGNAME			("Imagename",          "Imagname.prg"),
   	ORIG_LOCK_FULL			("Lock-Summary",       "AM_Lock-full.prg"),
   	ORIG_LOCK_SING			("Single-Lock",        "Lock-sing.prg"),
   	ORIG_NISCA				("NISCA",              "NISCA.prg"),
   	ORIG_NODE_SUMMARY		("Node-Summary",       "AM_Node-sum.prg"),
   	ORIG_PAGEFILE			("PageFile",           "AM_Pagefile.prg"),
   	ORIG_PIDMAN				("Process-Management", "AM_Pidman.prg"),
    ORIG_PROC_CPU                   ("Process-CPU-data",   "AM_Proc-CPU.prg"),
    ORIG_PROC_IO                    ("Process-IO-data",    "Proc-IO.prg"),
    ORIG_PROC_MEM                   ("Process-Memory-data","Proc-Mem.prg"),
    ORIG_RMCONFIG                   ("Remote-Configuration","AM_RMConfig.prg"),
    ORIG_SCA_SUMMARY                ("SCA-Summary",        "AM_SCA-sum.prg"),
    ORIG_SINGLE_PROCESS             ("Single-Process",     "AM_Single-process.prg"),
    ORIG_TRAP                       ("Process-Trap",       "Trap.prg"),
    ORIG_VOL_SUMMARY                ("Volume-Summary",     "AM_Vol-sum.prg"),
    // RAD programs
    AM_RADMEM                       (false, "RAD-memory-counters","AM_Radmem.prg",
                                        EnumSet.noneOf(VMSVersion.class), getAlphaRADVersions(), getI64RADVersions()),
    /**
     * These two use the default map. AM_RADMEM, just above, has no VAX versions, the Alpha RAD set
     * and the empty I64 RAD set, so its file name is returned only for Alpha versions in that set.
     */
    AM_PROCWATCH                    ("Procedure-Watching", "AM_ProcWatch.prg"),
    AM_MO                           ("Managed-Object",     "AM_Managed-Object.prg"),

    // managed object programs
    AM_VC_LAN_SUM                   ("VC-Summary-LAN",     ManagedObject.LAN,ORIG_NISCA),
    /**
     * Managed-object programs have no file name, so getProgramFileName returns null for them on
     * every architecture and version. The VC entries name ORIG_NISCA as alternate; a constant can
     * name only one declared earlier, because a reference to a later constant does not compile.
     */
    AM_VC_LAN_DAT                   ("VC-Details-LAN",     ManagedObject.LAN,ORIG_NISCA),
    AM_CHAN_SUM                     ("Channel-Summary",    ManagedObject.LAN),
    AM_CHAN_DAT                     ("Channel-Details",    ManagedObject.LAN),
    AM_LAN_IP_SUM                   ("LAN-IP-Summary",     ManagedObject.LAN),
    AM_LAN_DAT                      ("LAN-Details",        ManagedObject.LAN),
    AM_IP_DAT                       ("IP-Details",         ManagedObject.LAN),
    AM_LAN_FIX                      ("LAN-Fixes",          ManagedObject.LAN),
    AM_CIRCUIT_DAT                  ("Circuit-Data",       ManagedObject.LAN),
    AM_PORT_DAT                     ("Port-Data",          ManagedObject.LAN),
    /**
     * These have no managed object and no file name, so lookupManagedObject and getProgramFileName
     * both return null for them.
     */
    AM_XFC_NODE_DAT                 ("XFC-Node"),
    AM_XFC_FILE_DAT                 ("XFC-File"),

    AM_RM_STATISTICS                ("RM-Statistics"),
    AM_RM_REGISTRATION              ("RM-Registration-Data"),

    AM_PRCMEM                       ("Process-RAD-memory"),

    // test program
    TEST_PROG (false, "Test-program");

    /**
     * This is the only managed object kind, so lookupManagedObject can return only "LAN" or null.
     */
    public enum ManagedObject {LAN};

    /**
     * Filled lazily by the getters below. Enum constructors may not read these static fields
     * directly, so they call the getters, which run while the constants are built and before the
     * class's remaining static initializers. The fields have no initializer, so the values set at
     * that time are kept.
     */
    private static EnumSet<VMSVersion> vaxVersions;
    private static EnumSet<VMSVersion> alphaVersions;
    private static EnumSet<VMSVersion> alphaRADVersions;
    private static EnumSet<VMSVersion> i64Versions;
    private static EnumSet<VMSVersion> i64RADVersions;
    private static EnumMap<Arch, EnumSet<VMSVersion>> defaultMap;


    private static final EnumSet<VMSVersion> getVaxVersions() {
        if (vaxVersions == null) {
            // This is an explicit list, so versions later added to VMSVersion are not included,
            // unlike in the complement-based sets below.
            vaxVersions = EnumSet.of(VMSVersion.V62, VMSVersion.V70, VMSVersion.V71, VMSVersion.V72, VMSVersion.V73, VMSVersion.V82);
        }
        return vaxVersions;
    }

    private static final EnumSet<VMSVersion> getAlphaVersions() {
        if (alphaVersions == null) {
            // Holds every VMSVersion except the three named, including any added later.
            alphaVersions = EnumSet.complementOf(EnumSet.of(VMSVersion.V55d2, VMSVersion.V61, VMSVersion.V82d1));
        }
        return alphaVersions;
    }

    private static final EnumSet<VMSVersion> getAlphaRADVersions() {
        if (alphaRADVersions == null) {
            // Leaves out the three Alpha exclusions plus V62, V70, V71 and V72.
            alphaRADVersions = EnumSet.complementOf(EnumSet.of(VMSVersion.V55d2, VMSVersion.V61, VMSVersion.V62, VMSVersion.V70, VMSVersion.V71, VMSVersion.V72, VMSVersion.V82d1));
        }
        return alphaRADVersions;
    }

    private static final EnumSet<VMSVersion> getI64Versions() {
        if (i64Versions == null) {
            // The range is inclusive and follows VMSVersion declaration order, so every constant
            // from V55d2 through V73d2 is left out; reordering the enum changes this set.
            i64Versions = EnumSet.complementOf(EnumSet.range(VMSVersion.V55d2, VMSVersion.V73d2));
        }
        return i64Versions;
    }

    private static final EnumSet<VMSVersion> getI64RADVersions() {
        if (i64RADVersions == null) {
            // This set is empty, so AM_RADMEM's file name is never returned on I64.
            i64RADVersions = EnumSet.noneOf(VMSVersion.class);
        }
        return i64RADVersions;
    }

    private static final EnumMap<Arch, EnumSet<VMSVersion>> getDefaultMap() {
        if (defaultMap == null) {
                // Built once and shared by every constant made with a default-map constructor,
                // together with the version sets it holds, so changing it changes all of them.
                defaultMap = new EnumMap<Arch, EnumSet<VMSVersion>>(Arch.class);
                defaultMap.put(Arch.VAX,   getVaxVersions());
                defaultMap.put(Arch.Alpha, getAlphaVersions());
                defaultMap.put(Arch.I64,   getI64Versions());
        }
        return defaultMap;
    }

    private final boolean bProgramCacheable;
	private final String sProgramKey;
    private final String sProgramFileName;
    private final EnumMap<Arch, EnumSet<VMSVersion>> versionMap;
    private final ManagedObject managedObject;
    private final VMSProgram alternateProgram;

    /**
     * Whether the program template may stay cached once loaded.
     * The default is true; temporary programs (such as test programs) set this to false.
     * @return true if the program is cacheable
     */
    public boolean isProgramCacheable() {
        return bProgramCacheable;
    }

    /**
     * String name for this program. Used in the code to reference the program.
     * @return program key
     */
	public String getProgramKey() {
		return sProgramKey;
	}

    /**
     * Returns ORIG_NISCA for the two VC LAN programs and null for every other constant.
     */
    public VMSProgram getAlternateProgram() {
        return alternateProgram;
    }

        /**
         * The constructors differ only in which fields they take. Any field not passed in gets a
         * default: cacheable true, no file name, the default map, no managed object and no
         * alternate.
         */
        VMSProgram(String progkey) {
            this.bProgramCacheable = true;
            this.sProgramKey       = progkey;
            this.sProgramFileName  = null;
            this.versionMap        = getDefaultMap();
            this.managedObject     = null;
            this.alternateProgram  = null;
        }

        VMSProgram(String progkey, String filename) {
            this.bProgramCacheable = true;
            this.sProgramKey       = progkey;
            this.sProgramFileName  = filename;
            this.versionMap        = getDefaultMap();
            this.managedObject     = null;
            this.alternateProgram  = null;
        }

        VMSProgram(boolean cacheable, String progkey) {
            this.bProgramCacheable = cacheable;
            this.sProgramKey       = progkey;
            this.sProgramFileName  = null;
            this.versionMap        = getDefaultMap();
            this.managedObject     = null;
            this.alternateProgram  = null;
        }

        VMSProgram(boolean cacheable, String progkey, String filename) {
            this.bProgramCacheable = cacheable;
            this.sProgramKey       = progkey;
            this.sProgramFileName  = filename;
            this.versionMap        = getDefaultMap();
            this.managedObject     = null;
            this.alternateProgram  = null;
        }

        /**
         * This is the only constructor that builds its own map. All three Arch keys are set, so a
         * lookup on VAX, Alpha or I64 finds a set, even an empty one.
         */
        VMSProgram(boolean cacheable, String progkey, String filename, EnumSet<VMSVersion> vax, EnumSet<VMSVersion> alpha, EnumSet<VMSVersion> i64  ) {
            this.bProgramCacheable = cacheable;
            this.sProgramKey       = progkey;
            this.sProgramFileName  = filename;
            this.versionMap        = new EnumMap<Arch, EnumSet<VMSVersion>>(Arch.class);
            this.versionMap.put(Arch.VAX, vax);
            this.versionMap.put(Arch.Alpha, alpha);
            this.versionMap.put(Arch.I64, i64);
            this.managedObject     = null;
            this.alternateProgram  = null;
        }

        /**
         * special program ctor -- associate this program with ManagedObject class mo
         * @param progkey  program key name
         * @param mo       managedObject name
         */
        VMSProgram(String progkey, ManagedObject mo) {
            this.bProgramCacheable = true;
            this.sProgramKey       = progkey;
            this.sProgramFileName  = null;
            this.versionMap        = getDefaultMap();
            this.managedObject     = mo;
            this.alternateProgram  = null;
        }

        VMSProgram(String progkey, ManagedObject mo, VMSProgram alternate) {
            this.bProgramCacheable = true;
            this.sProgramKey       = progkey;
            this.sProgramFileName  = null;
            this.versionMap        = getDefaultMap();
            this.managedObject     = mo;
            this.alternateProgram  = alternate;
        }

	/**
	 * Look up Program File Name for this program.
	 *
     * @param a  Arch
     * @param v  VMSVersion
	 * @return prg file  library key (file name) or null
	 */
    public String getProgramFileName(Arch a, VMSVersion v) {
        // Precondition: a must be VAX, Alpha or I64, the only keys the maps hold; any other Arch
        // makes get return null and contains throw NullPointerException. A null result can mean an
        // unsupported version or a program with no file name. Example: AM_RADMEM on VAX finds the
        // empty set and returns null.
        if (versionMap.get(a).contains(v)) {
            return sProgramFileName;
        } else {
            return null;
        }
    }

    public String lookupManagedObject() {
        // Returns the enum name, for example "LAN", or null when no managed object was given.
        if (managedObject == null) {
            return null;
        } else {
            return managedObject.name();
        }
    }
}
