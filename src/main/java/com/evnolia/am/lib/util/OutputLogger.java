package com.evnolia.am.lib.util;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.PlatformAttributes;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 *
 * Class to perform the file I/O for generating an Output Log
 *
 *
 */
public class OutputLogger {

    private String sLogFilename = null;        //!< Log filename to write
    private DataOutputStream log = null;       //!< I/O stream used to write the log file
    private boolean bLogToStdOutput = false;    //!< Flag used to indicate if the log writes should also go to stdout
    /**
     * Decided once per instance: Windows NT gets "\r\n" line ends, others "\n".
     */
    private boolean zNeedsCR = PlatformAttributes.OS_IsWNT();           //!< Flag used to indicate if the output lines need Carriage Retuns appended (NT does, UNIX doesn't symetrically)

    /*
     * Method that creates a OutputLogger instance returning the instance if successful
     * and null if not successful (file open problems)
     *
     * @param maLogFileName String - Log filename to write
     * @param maLogFileExtension String - extension to the log file
     * @param mLogToStdOutput boolean - Flag used to indicate if the log writes should also go to stdout
     * @return OutputLogger - instance if successful and null if not
     */
    public static OutputLogger createLog(String maLogFileName, String maLogFileExtension, boolean mLogToStdOutput) {
        // Returns null when the file cannot be opened, so callers must check before writing.
        OutputLogger faOutputLogger;
        faOutputLogger = new OutputLogger(maLogFileName, maLogFileExtension, mLogToStdOutput);
        if (!faOutputLogger.openLog()) {
            faOutputLogger = null;
        }
        return faOutputLogger;
    }

    /*
     * Protected constuctor which stores the supplied filename and log to stdout flag.
     *
     * @param sLogFileName String - Log filename to write
     * @param sLogFileExtension String - extension to the log file
     * @param bLogToStdOutput boolean - Flag used to indicate if the log writes should also go to stdout
     */
    protected OutputLogger(String sLogFileName, String sLogFileExtension, boolean bLogToStdOutput) {
        Date faDate = new Date();
        // Name is base + "_" + date part + "-" + time part + "." + extension, taken from a single
        // Date so both parts agree.
        this.sLogFilename = sLogFileName + "_" + FormatDateTime.formatFileYYYYMMDD(faDate) + "-" + FormatDateTime.formatFileHHMM(faDate) + "." + sLogFileExtension;
        this.bLogToStdOutput = bLogToStdOutput;
    }

    /*
     * Public method that returns the log filename of this OutputLogger.
     *
     * @return String - log filename
     */
    public String getLogFilename() {
        return sLogFilename;
    }

    /**
     * Method that open the OutputLog filename for writing.
     *
     * @return boolean - true if open for writing succeeded, false if not.
     */
    public boolean openLog() {
        try {
            // FileOutputStream opens without append, so an existing file of that name is
            // overwritten. FileNotFoundException is caught here as an IOException.
            log = new DataOutputStream(new FileOutputStream(PlatformAttributes.composeLogFile(sLogFilename)));
            return true;
        } catch (IOException e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println("OutputLogger.openLog - IOException - Failure to Open VMS Lock Contention Log File, " + e.getMessage());
            }
        }
        return false;
    }

    /**
     * Method to write a String to the log file
     *
     * @param s String - String to be written to the file
     */
    public void writeToLog(String s) throws IOException {
        try {
            // The lock on this keeps each line and its stdout echo together when several threads
            // write.
            synchronized (this) {
                if (zNeedsCR) {
                    // writeBytes writes only the low 8 bits of each char, so characters above
                    // U+00FF are not preserved.
                    log.writeBytes(String.valueOf(s + "\r\n"));
                } else {
                    log.writeBytes(String.valueOf(s + "\n"));
                }

                if (bLogToStdOutput) System.out.println(sLogFilename + ":  " + s);
            }
        } catch (IOException e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println("OutputLogger.writeToLog(String) - writeStringToLog - IOException - Failure to write to " + sLogFilename);
            }
            // Rethrown after the optional debug print, so callers still see the failure.
            throw e;
        }
    }

    /**
     * Method to write an array of Strings to the log file
     *
     * @param s String[] - String array  to be written to the file
     */
    public void writeToLog(String[] s) throws IOException {
        try {
            synchronized (this) {
                // A null array throws NullPointerException. On a write failure, lines already
                // written stay in the file.
                for (String sLine : s) {
                    if (zNeedsCR) {
                        log.writeBytes(String.valueOf(sLine + "\r\n"));
                    } else {
                        log.writeBytes(String.valueOf(sLine + "\n"));
                    }

                    if (bLogToStdOutput) System.out.println(sLogFilename + ":  " + sLine);
                }
            }
        } catch (IOException e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println("OutputLogger.writeToLog(String[]) - writeStringToLog - IOException - Failure to write to " + sLogFilename);
            }
            throw e;
        }
    }

    /**
     * Method to write a LogOutputSet of Strings to the log file
     *
     * @param outputSet LogOutputSet - String set used to hold the collected strings set particular output log
     */
    public void writeToLog(LogOutputSet outputSet) throws IOException {
        String s;

        try {
            synchronized (this) {
                // Resets the set's cursor so the whole set is written. Output stops at the first
                // null element.
                outputSet.startStringRetrival();
                while ((s = outputSet.getNextString()) != null) {
                    if (zNeedsCR) {
                        log.writeBytes(String.valueOf(s + "\r\n"));
                    } else {
                        log.writeBytes(String.valueOf(s + "\n"));
                    }

                    if (bLogToStdOutput) System.out.println(sLogFilename + ":  " + s);
                }
            }
        } catch (IOException e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println("OutputLogger.writeToLog(LogOutputSet) - writeStringToLog - IOException - Failure to write to " + sLogFilename);
            }
            throw e;
        }
    }

    /**
     * Method to Close to the log file
     */
    public void closeLog() throws IOException {
        try {
            // Requires a successful openLog; log is null otherwise.
            log.close();
        } catch (IOException e) {
            if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                System.out.println("OutputLogger.closeLog() - Failure to Close Lock Contention Log File " + getLogFilename() + ".");
            }
            throw e;
        }
    }

    /**
     * Override of the protected finalize() method implemented in the Object class. The
     * implementation in the OutputLogger calls super.finalize() and then closes the
     * Output log file.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        closeLog();
    }
}
