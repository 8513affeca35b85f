/*
 * Lists the OpenVMS releases this code knows. Each one carries a directory-style name, a display
 * string (which toString also returns), and two sets of Arch values: those valid for the release
 * and those supported. The supported set can be changed while the program runs through
 * setSupportedVersion.
 */
package com.evnolia.am.data.vms;

import java.util.EnumSet;

/** indicates the OpenVMS version */
public enum VMSVersion {
	// directory version | version string | valid arches | supported arches
	V55d2( "V55-2", "V5.5-2", EnumSet.of(Arch.VAX), EnumSet.of(Arch.VAX)),
	V61("V61", "V6.1", EnumSet.of(Arch.VAX, Arch.Alpha), EnumSet.of(Arch.VAX, Arch.Alpha)),
	V62("V62", "V6.2", EnumSet.of(Arch.VAX, Arch.Alpha), EnumSet.of(Arch.VAX, Arch.Alpha)),
	V70("V70", "V7.0", EnumSet.of(Arch.VAX, Arch.Alpha), EnumSet.of(Arch.VAX, Arch.Alpha)),
	V71("V71", "V7.1", EnumSet.of(Arch.VAX, Arch.Alpha), EnumSet.of(Arch.VAX, Arch.Alpha)),
	V72("V72", "V7.2", EnumSet.of(Arch.VAX, Arch.Alpha), EnumSet.of(Arch.VAX, Arch.Alpha)),
	V73("V73", "V7.3", EnumSet.of(Arch.VAX, Arch.Alpha), EnumSet.of(Arch.VAX, Arch.Alpha)),
	V73d1("V73-1", "V7.3-1", EnumSet.of(Arch.Alpha), EnumSet.of(Arch.Alpha)),
	V73d2("V73-2", "V7.3-2", EnumSet.of(Arch.Alpha), EnumSet.of(Arch.Alpha)),
	/**
	 * Valid on every Arch constant, but supported only on Alpha and I64.
	 */
	V82("V82", "V8.2", EnumSet.allOf(Arch.class), EnumSet.of(Arch.Alpha,Arch.I64)),
	V82d1("V82-1", "V8.2-1", EnumSet.of(Arch.I64), EnumSet.of(Arch.I64)),
	V83("V83", "V8.3", EnumSet.of(Arch.Alpha,Arch.I64), EnumSet.of(Arch.Alpha,Arch.I64)),
	V84("V84", "V8.4", EnumSet.of(Arch.Alpha,Arch.I64), EnumSet.of(Arch.Alpha,Arch.I64));

	/** Name of the version as used in directory names */
	private final String sDirVersion;
	private final String sVersion;
	/** Valid architectures */
	private final EnumSet<Arch> validVersions;
	/** Supported architectures */
	private final EnumSet<Arch> supportedVersions;
	
	public String getDirVersion(){
		return sDirVersion;
	}
	
	public String getVersion(){
		return sVersion;
	}
	
	public String toString(){
		return sVersion;
	}

	/**
	 * Both getters return the constant's own set, not a copy, so a caller's edits change the enum
	 * constant for the whole program.
	 */
	public EnumSet<Arch> getValidVersions(){
		return validVersions;
	}
	public EnumSet<Arch> getSupportedVersions(){
		return supportedVersions;
	}

	public boolean isValidVersion(Arch a){
		return validVersions.contains(a);
	}
	public boolean isSupportedVersion(Arch a){
		return supportedVersions.contains(a);
	}
	/**
	 * Adds a to or removes it from the supported set, following the EnumSet rule: true only if the
	 * set changed. Example: V55d2.setSupportedVersion(Arch.VAX, true) returns false, since VAX is
	 * already there.
	 */
	public boolean setSupportedVersion(Arch a, boolean b){
		if(b){
			return supportedVersions.add(a);
		}
		return supportedVersions.remove(a);
	}
	
	/**
	 * The sets are stored as passed. Each constant builds its own sets in its declaration, so
	 * changing one constant's supported set does not affect its valid set or any other constant.
	 */
	VMSVersion(String dir, String ver, EnumSet<Arch> valid, EnumSet<Arch> supported){
		sDirVersion = dir;
		sVersion = ver;
		validVersions = valid;
		supportedVersions = supported;
	}
}
