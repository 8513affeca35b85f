package com.evnolia.am.analyzer;

import com.evnolia.am.lib.PlatformAttributes;

/**
* This class handles the platform specific functionality.
*/
public class AnalyzerPlatform extends PlatformAttributes{

	public static String getPrefixForLogFiles(){
		analyzeProperties();
		if (OS_IsVMS()){
			return "AMDS$AM_LOG:";
		}
		// Platforms other than VMS get no prefix, so log file names are used unchanged.
		return "";
	}


} // end class
