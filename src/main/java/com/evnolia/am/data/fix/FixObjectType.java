/*
 * Two fix-object kinds whose toString gives a description instead of the constant name.
 */
package com.evnolia.am.data.fix;

/* ----------------------------------------------------------------------------
 * Types of fix objects
 * ---------------------------------------------------------------------------*/
public enum FixObjectType {
	ACCESSIBLE("Accessible fix object"),
	HIDDEN("Hidden fix object");
	private final String sDescription;
	public String toString(){return(sDescription);};
	FixObjectType(String desc){sDescription = desc;}

}
