/*
 * Routes leveled trace messages to two outputs: the status log, for levels at or below
 * TASK_DEBUG_DETAIL, and the file am_congestion.txt, for levels at or below LOGFILE_TRACE_LEVEL.
 * allowSetup must run first, because it opens the file writer and picks the file trace level.
 * While the writer is null, the report methods skip the file.
 */
package com.evnolia.am.lib.task;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public class CongestionLogger
{
private static File congestionLogFile = null;
private static PrintWriter logFileOut = null;

private static final int TASK_DEBUG_DETAIL = 0;

static public int get_TASK_DEBUG_DETAIL ()
     { return TASK_DEBUG_DETAIL; }


private static int LOGFILE_TRACE_LEVEL = 0;


static public PrintWriter getLogFileWriter ()
   { return logFileOut; }


static public void allowSetup ()
   {
   // Only the first call does any work. Later calls return even if that call could not open the
   // file, so the open is never retried.
   if (null != congestionLogFile)
      return;

   congestionLogFile = new File("am_congestion.txt");
   // The file is opened only if it already exists and is writable, and FileOutputStream empties
   // it. The writer flushes on every println.
   if ( congestionLogFile.exists() && congestionLogFile.canWrite())
      {
      try
         {
         logFileOut = new PrintWriter (new FileOutputStream(congestionLogFile), true);
      } catch (IOException ioExc) {
         StatusLogger.postStatus
            (new String[] {
              "* could not open <am_congestion.txt> file for output --",
              "* perhaps it is locked by an editor [such as MS Word]?"},
             ioExc);
         }
      }
   else if (congestionLogFile.exists())
      {
      StatusLogger.postStatus
         (new String[] {
            "* the <am_congestion.txt> file exists but is not writeable.",
            "* clear the READ_ONLY property if you want packet statistics."});
      }

   if (null != logFileOut)
      {
      if (ResponseCommandThread.get_TASK_DEBUG_DETAIL() > 1)
         LOGFILE_TRACE_LEVEL = ResponseCommandThread.get_TASK_DEBUG_DETAIL();
      else
         LOGFILE_TRACE_LEVEL = 2;

      /* a probe file rct_trace_level.N overrides the trace level */
      String probeFileName;
      File   probe;
      // The lowest probe number wins. With rct_trace_level.4 and rct_trace_level.7 both present,
      // the level becomes 4.
      for (int ii = 0; ii < 10; ++ii)
         {
         probeFileName = "rct_trace_level." + ii;
         probe = new File(probeFileName);
         if (probe.exists())
            {
            LOGFILE_TRACE_LEVEL = ii;
            break;
            }
         }
      }

   return;
   }  /* end of allowSetup() method */

static public void finishLogHeader ()
   {
   logFileOut.println("");
   logFileOut.println("LOGFILE_TRACE_LEVEL = " + LOGFILE_TRACE_LEVEL);
   return;
   }


static public void beginLogTrailer ()
   {
   if (null != logFileOut)
      logFileOut.println(
            "-----------------------------------------------------------------------");
   return;
   }


static public boolean levelIsReportable (int reportLevel)
   {
   int sanitizedLevel = reportLevel;
   // Out-of-range levels map to 9, so -1 or 12 reaches the file only when its trace level is 9.
   // Because TASK_DEBUG_DETAIL is 0, the status log takes only level 0.
   if (sanitizedLevel < 0  || 9 < sanitizedLevel)
      sanitizedLevel = 9;
   return
         (get_TASK_DEBUG_DETAIL() >= sanitizedLevel
          || (   (null != logFileOut)
              && LOGFILE_TRACE_LEVEL >= sanitizedLevel));
   }  /* end of method levelIsReportable() */


static synchronized void reportAndLog (int reportLevel, String reportString)
   {
   int sanitizedLevel = reportLevel;
   if (sanitizedLevel < 0  || 9 < sanitizedLevel)
      sanitizedLevel = 9;

   if (get_TASK_DEBUG_DETAIL() >= sanitizedLevel)
      StatusLogger.postStatus(reportString);

   if (  (null != logFileOut)
       && LOGFILE_TRACE_LEVEL >= sanitizedLevel)
      logFileOut.println(reportString);

   return;
   }  /* end of method reportAndLog() */

static void reportHeapStatus ()
   {
   Runtime runtime = Runtime.getRuntime();
   // With the exception debug flag on, level 0 also posts to the status log. Otherwise level 1
   // reaches only the file, and only when its trace level is at least 1.
   int significance = 1;
   if (LibParameters.get_EXCEPTION_DEBUG_FLG())
      significance = 0;
   reportAndLog(significance,
                "  free and total memory  =  "
                + runtime.freeMemory() + " " + runtime.totalMemory());
   }

}  /* end of class CongestionLogger */
