/*
 * Replaces an empty string with a fixed marker string on output and turns that marker back into an
 * empty string on input; a null argument throws NullPointerException.
 */
package com.evnolia.am.lib.persist;

public class PersistDBBaseObj implements IPersistDBBaseObj, PersistDBConstantsPublic 
{
	public String fixStringForOutput (String sString) {
		String sTemp = sString;
		if (sString.equals("")) {
			sTemp = new String("@.nNn.@");
		}
		return sTemp;
	}

	public String fixStringFromInput (String sString) {
		String sTemp = sString;
		if (sString.equals("@.nNn.@")) {
			sTemp = new String("");
		}
		return sTemp;
	}

}
