package com.evnolia.am.lib.util;

import com.evnolia.am.lib.PlatformAttributes;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.ChoiceFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Implementation of status logging for general message delivery in the format
 * below.
 *
 * <DL>
 * <DT>Example:
 * <DD>Thu, Oct 19 17:40:11.601 getScanData furnished 209 records to dbTransfer
 * </DL>
 *
 */
public class StatusLogger extends Thread {

    /**
     * Each limit selects the suffix for days from it up to the next limit: 1 st, 2 nd, 3 rd, 4–20
     * th, 21 st, 22 nd, 23 rd, 24–30 th, 31 st.
     */
    final private static double[] dayNums = {
        1, 2, 3, 4, 21, 22, 23, 24, 31
    };
    final private static String[] dayPostfixes =
            {"st", "nd", "rd", "th", "st", "nd", "rd", "th", "st"};
    final private static ChoiceFormat dayPostfix =
            new ChoiceFormat(dayNums, dayPostfixes);
    final private static SimpleDateFormat datePart =
            new java.text.SimpleDateFormat("EEE, MMM d");
    final private static java.text.SimpleDateFormat timePart =
            new java.text.SimpleDateFormat("HH:mm:ss.SSS");
    /**
     * Argument 0 appears twice. setFormat below indexes format elements in pattern order, so
     * element 0 is the date, element 1 the day suffix, element 2 the second {0} as time, and {2}
     * stays plain text. The result looks like "Thu, Oct 19th 17:40:11.601 text".
     */
    final private static java.text.MessageFormat msg =
            new java.text.MessageFormat("{0}{1} {0} {2}");
    static {
        msg.setFormat(0, datePart);
        msg.setFormat(1, dayPostfix);
        msg.setFormat(2, timePart);
    }
    /**
     * Unbounded, so put never blocks.
     */
    private static final BlockingQueue<String> statusMessageQueue =
            new LinkedBlockingQueue<String>();
    private static PrintWriter logfile;
    private static String sEntityName;
    //-------------------------------------------------------------------------
    // Private initialization
    //-------------------------------------------------------------------------
    private static StatusLogger loggerInstance = null;
    private static boolean loggerStarted = false;

    //-------------------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------------------
    private StatusLogger( String sEntityName ) {
        super( sEntityName + " status logger thread" );
        StatusLogger.sEntityName = sEntityName;

        try {
            // Set before postStatus below, which would otherwise throw. That first message is only
            // queued; run, started after this constructor returns, writes it once logfile is
            // assigned.
            loggerStarted = true;

            Date fzCurrentDate = new Date();
            String fzLogFilename =  "AM_" + sEntityName + "_"
                   + FormatDateTime.formatFileYYYYMMDD(fzCurrentDate ) + "-" + FormatDateTime.formatFileHHMM(fzCurrentDate) + ".log";
            System.out.println("StatusLogger.<ctor> - Opened log file " + fzLogFilename + " for output");
            postStatus( "** Log file opened for output **");
            // Autoflush is on, so each println reaches the file.
            logfile =
                    new PrintWriter( new BufferedOutputStream( new FileOutputStream( PlatformAttributes.composeLogFile( fzLogFilename ) ) ), true );
        } catch( FileNotFoundException ex ) {
            ex.printStackTrace();
        }
    }

    //-------------------------------------------------------------------------
    // Return the formatted date.
    //-------------------------------------------------------------------------
    public static String getDateTime() {
        // Passes an empty text, so the result is the date and time followed by one blank.
        java.util.Calendar rightNow =
                java.util.Calendar.getInstance();
        Object[] args = {
            rightNow.getTime(),
            rightNow.get( Calendar.DAY_OF_MONTH ),
            ""
        };
        synchronized( msg ) {
            return msg.format( args );
        }
    }

    /**
     * Method used to write the stack trace information of an Exception into an ArrayList
     * for subsequent output.
     *
     * The output data is in direct text format.
     *
     * @param ex Exception that contains stack trace to be retrieved and places into the OuputData Array List
     * @return ArrayList containing the stack trace on the exception provided
     */
    public static ArrayList<String> getTraceBack( Exception ex ) {
        // Holds only the stack frames; the exception itself is listed only when there are no
        // frames.
        ArrayList<String> outputData = new ArrayList<String>( 20 );
        StackTraceElement[] sTElement = ex.getStackTrace();

        if( sTElement.length == 0 ) {
            outputData.add( "Thrown exception - " + ex );
            outputData.add( "    No information traceback available" );
        } else {
            for( int i = 0; i < sTElement.length; i++ ) {
                outputData.add( new String( "    " + sTElement[i] ) );
            }
        }
        return outputData;
    }

    /**
     * Static (class) method to post status from the StatusLogger that is passed
     * in the Throwable object.
     *
     * @param begText begining text to put on log file
     * @param ex Error thrown
     *
     */
    public static void postStatus( String begText, Error ex ) {
        postStatusForThrowable( "", new String[]{begText}, ex );
    }

    /**
     * Static (class) method to post status from the StatusLogger that is passed
     * in the Throwable object.
     *
     * @param ex Exception thrown
     *
     */
    public static void postStatus( Exception ex ) {
        postStatus( "", ex );
    }

    /**
     * Static (class) method to post status from the StatusLogger that is passed
     * in the Throwable object.
     *
     * @param begText begining text to put on log file
     * @param ex Exception thrown
     *
     */
    public static void postStatus( String begText, Exception ex ) {
        postStatus( "", new String[]{begText}, ex );
    }

    /**
     * Static (class) method to post status from the StatusLogger that is passed
     * in the Throwable object.
     *
     * @param begText begining text to put on log file
     * @param ex Exception thrown
     *
     */
    public static void postStatus( String[] begText, Exception ex ) {
        postStatus( "", begText, ex );
    }

    /**
     * Static (class) method to post status from the StatusLogger that is passed
     * in the Throwable object.
     *
     * @param sPrefix Prefix all output lines with this value
     * @param begText begining text to put on log file
     * @param ex Exception thrown
     *
     */
    public static void postStatus( String sPrefix, String begText, Exception ex ) {
        postStatus( sPrefix, new String[]{begText}, ex );
    }

    public static void postStatus( String sPrefix, String[] begText, Exception ex ) {
        postStatusForThrowable( sPrefix, begText, ex );
    }

    /**
     * When there are no frames, begText and sPrefix are dropped and only the two fixed lines are
     * posted.
     */
    private static void postStatusForThrowable( String sPrefix, String[] begText, Throwable ex ) {
        String[] sStackTrace = null;
        StackTraceElement[] sTElement = ex.getStackTrace();

        if( sTElement.length == 0 ) {
            if( ex instanceof Exception ) {
                sStackTrace = new String[]{"Thrown exception - " + ex, "    No information traceback available"};
            }
            if( ex instanceof Error ) {
                sStackTrace = new String[]{"Thrown error - " + ex, "    No information traceback available"};
            }
        } else {
            int line = 0;
            // begText lines, one header line, then the frames. For example, 1 text line and 5
            // frames gives 7 entries.
            sStackTrace = new String[sTElement.length + 1 + begText.length];
            for( int i = 0; i < begText.length; i++ ) {
                sStackTrace[line++] = new String( sPrefix + begText[i] );
            }
            if( ex instanceof Exception ) {
                sStackTrace[line++] = new String( sPrefix + "Thrown exception - " + ex );
            }
            if( ex instanceof Error ) {
                sStackTrace[line++] = new String( sPrefix + "Thrown error - " + ex );
            }
            for( int i = 0; i < sTElement.length; i++ ) {
                sStackTrace[line++] = new String( sPrefix + "    " + sTElement[i] );
            }
        }
        postStatus( sStackTrace );
    }

    //-------------------------------------------------------------------------
    // Post a status message to the Logger's queue.
    //-------------------------------------------------------------------------
    public static void postStatus( String text ) {
        postStatus( "", text );
    }

    public static void postStatus( String sPrefix, String text ) {
        // Posting before createLog prints a trace and throws Error.
        if( !loggerStarted ) {
            try {
                throw new Exception( "StatusLogger - log not yet started" );
            } catch( Exception ex ) {
                System.out.println( ex );
                ex.printStackTrace();
                throw new Error( "StatusLogger - log not yet started" );
            }
        }

        try {
            // Every post locks the queue, so a multi-line post from another thread cannot land
            // between these lines.
            synchronized( statusMessageQueue ) {
                statusMessageQueue.put( sPrefix + text );
            }
        } catch( InterruptedException ex ) {
            // interrupted before queueing; offer does not block on the unbounded queue
            synchronized( statusMessageQueue ) {
                statusMessageQueue.offer( sPrefix + text );
            }
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Post an ArrayList of text messages to the Logger's queue.
     *
     * @param textArrayList ArrayList of messages
     */
    public static void postStatus( ArrayList<String> textArrayList ) {
        String[] text = new String[textArrayList.size()];
        textArrayList.toArray( text );

        postStatus( text );
    }

    /**
     * Post an ArrayList of text messages to the Logger's queue.
     *
     * @param sBegText A starting message to be written first
     * @param textArrayList ArrayList of messages
     */
    public static void postStatus( String sBegText, ArrayList<String> textArrayList ) {
        postStatus( new String[]{sBegText}, textArrayList );
    }

    /**
     * Post an ArrayList of text messages to the Logger's queue.
     *
     * @param begText Array of messages first to be written in order
     * @param textArrayList ArrayList of messages
     */
    public static void postStatus( String[] begText, ArrayList<String> textArrayList ) {
        // begText lines come first, then the list in order.
        ArrayList<String> outputData = new ArrayList<String>( 400 );

        for( int i = 0; i < begText.length; i++ ) {
            outputData.add( begText[i] );
        }
        outputData.addAll( textArrayList );
        postStatus( outputData );
    }

    public static void postStatus( String[] text ) {
        postStatus( "", text );
    }
    //-------------------------------------------------------------------------
    // Post a status message to the Logger's queue.
    //-------------------------------------------------------------------------

    public static void postStatus( String sPrefix, String[] text ) {
        if( !loggerStarted ) {
            try {
                throw new Exception( "StatusLogger - log not yet started" );
            } catch( Exception ex ) {
                System.out.println( ex );
                ex.printStackTrace();
                throw new Error( "StatusLogger - log not yet started" );
            }
        }
        // offer does not block on the unbounded queue, so an interrupted caller loses no line and
        // keeps its interrupt status.
        synchronized( statusMessageQueue ) {
            for( int i = 0; i < text.length; i++ ) {
                // Null entries are skipped, including any unfilled slots.
                if( text[i] != null ) {
                    statusMessageQueue.offer( sPrefix + text[i] );
                }
            }
        }
    }

    //-------------------------------------------------------------------------
    // Main thread activity.
    //-------------------------------------------------------------------------
    @Override
    public void run() {
        String text;

        // The loop exits only when interrupted by closeLog. Any other interrupt closes the file but
        // the thread keeps taking messages.
        while( true ) {
            try {
                text = statusMessageQueue.take();
                writeMessage( text );
            } catch( InterruptedException ex ) {
                if( !loggerStarted ) {
                    // closeLog writes the closing line and closes the file itself
                    return;
                }
                text = "InterruptedException thrown, closing log file";
                writeMessage( text );
                logfile.close();
            }
        }
    }

    //-------------------------------------------------------------------------
    // Write the status message to the specified location.
    //-------------------------------------------------------------------------
    private static void writeMessage( String maMessageText ) {
        java.util.Calendar rightNow =
                java.util.Calendar.getInstance();
        Object[] args = {
            rightNow.getTime(),
            rightNow.get( Calendar.DAY_OF_MONTH ),
            maMessageText
        };
        // Formats with the time of writing, not the time of posting.
        String message;
        synchronized( msg ) {
            message = msg.format( args );
        }

        //-- Write the message to stdout 
        System.out.println( message );

        //-- Write the message to a log fileName for auditing.
        if( logfile != null ) {
            logfile.println( message );
        }
    }

    //-------------------------------------------------------------------------
    // Create the singleton of this class.
    //-------------------------------------------------------------------------
    public static void createLog( String sEntityName ) {
        // Allowed only while no log is started; closeLog clears the flag so a new log can be
        // created. As a daemon, the thread does not keep the JVM alive, so queued messages need
        // flushLog or closeLog before exit.
        if( !loggerStarted ) {
            loggerInstance = new StatusLogger( sEntityName );
            loggerInstance.setDaemon( true );
            loggerInstance.start();
        } else {
            throw new Error( "StatusLogger - log already started" );
        }
    }

    //-------------------------------------------------------------------------
    // Close the singleton of this class.
    //-------------------------------------------------------------------------
    public static void closeLog() {
        // Drains the queue before closing. The closing line is written directly because postStatus
        // throws once loggerStarted is false.
        flushLog();
        loggerStarted = false;
        loggerInstance.interrupt();
        try {
            loggerInstance.join();
        } catch( InterruptedException ex ) {
            Thread.currentThread().interrupt();
        }
        writeMessage( "** Log file closed for output **");
        if( logfile != null ) {
            logfile.close();
        }
    }

    // ------------------------------------------------------------------------
    // Wait until the logs queue has been drained of all messages, polling
    // every 250 ms.
    //-------------------------------------------------------------------------
    public static void flushLog() {
        int i;
        while( ( i = statusMessageQueue.size() ) > 0 ) {
            try {
                // Interrupts are ignored; this waits as long as the queue is non-empty.
                Thread.sleep( 250 );
            } catch( InterruptedException ex ) {
                // keep waiting until the queue is empty
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        writeMessage( "** Log file closed for output **" );
        logfile.close();
    }
}
