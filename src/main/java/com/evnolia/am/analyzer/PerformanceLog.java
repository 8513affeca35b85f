/*
 * Writes performance warning text through the inherited OutputLogger, and only the static factory
 * can create it because the constructor is private. The factory takes the stdout-echo flag from
 * LibParameters, opens the file, and returns null if opening fails. Each write and close override
 * catches the IOException its super call declares and records an AvailManError in the static
 * kaProblemRef instead of throwing. Failures therefore surface only through that field, which all
 * instances share.
 */
package com.evnolia.am.analyzer;

import com.evnolia.am.analyzer.gui.AvailManError;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.LogOutputSet;
import com.evnolia.am.lib.util.OutputLogger;

import java.io.IOException;

/**
 * Class for all performance warning messages written to {@link PerformanceLog}.
 */

public class PerformanceLog extends OutputLogger implements AnalyzerConstants {

	private AnalyzerSession aSession = null;
	/**
	 * Holds the latest open, write or close failure; a later failure replaces an earlier one, and
	 * nothing here clears it.
	 */
	public static AvailManError kaProblemRef = null;
	
	public static PerformanceLog createPerformanceLog ( AnalyzerSession maAvailMan,
						   String maLogFileName,
						   String maLogFileExtension ) 
	{
		boolean faLogToStdOutput = LibParameters.get_LOG_PERF_LOG_TO_STDOUT_FLG();
		PerformanceLog faNewPL = new PerformanceLog(maAvailMan, maLogFileName, maLogFileExtension, faLogToStdOutput);
		// If opening fails, the logger is dropped and null is returned, with the reason left in
		// kaProblemRef.
		if (!faNewPL.openLog()) {
			kaProblemRef = new AvailManError(maAvailMan, "Could not open '" + faNewPL.getLogFilename() +
					 													"' as a performance logfile." );
			faNewPL = null;
		}
		return faNewPL; 
	}
	
	private PerformanceLog ( AnalyzerSession maAvailMan,
						     String maLogFileName,
						     String maLogFileExtension,
						     boolean mLogToStdOutput ) 
	{
		super(maLogFileName, maLogFileExtension, mLogToStdOutput);
		// The session is kept so that later write and close failures can build their AvailManError
		// against it.
		aSession = maAvailMan;
	}

	@Override
	public void writeToLog ( String s )
	{
		try {
			super.writeToLog(s);
		} catch (IOException e) {
			kaProblemRef = new AvailManError(aSession, "Failure to write output to Performance Log File " +
									   getLogFilename() + "." );
		}
	}
	
	@Override
	public void writeToLog ( String [] s )
	{
		try {
			super.writeToLog(s);
		} catch (IOException e) {
			kaProblemRef = new AvailManError(aSession, "Failure to write output to Performance Log File " +
									   getLogFilename() + "." );
		}
	}

	@Override
	public void writeToLog ( LogOutputSet outputSet )
	{
		try {
			super.writeToLog ( outputSet );
		} catch (IOException e) {
			kaProblemRef = new AvailManError(aSession, "Failure to write output to Performance Log File " +
												  getLogFilename() + "." );
		}
	}

	@Override
	public void closeLog (  )
	{
		try {
			super.closeLog ( );
		} catch (IOException e) {
			kaProblemRef = new AvailManError(aSession, "Failure to close Performance Log File " +
										   getLogFilename () + "." );
		}
	}

}
