package com.evnolia.am.lib.persist;

//
// Interface IPersistDBBaseObj
//
// Requires each implementing class to provide fixStringForOutput and fixStringFromInput
//
public interface
IPersistDBBaseObj
{
	
	//
	// Convert a string to a persistent format for use in I/O operations.
	//
	public String	fixStringForOutput(String sValue);

	//
	// Convert a string from a persistent format to an in-memory format.
	//
	public String	fixStringFromInput(String sValue);
}
