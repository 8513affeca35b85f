/*
 * Declares what a session IO implementation must supply: its DataChannel transport, its
 * PacketPoolQueue source, and performance and lock reports, each logged either to a LogOutputSet
 * or from a string.
 */
package com.evnolia.am.lib.io;

import com.evnolia.am.data.PacketPoolQueue;
import com.evnolia.am.lib.io.channel.DataChannel;
import com.evnolia.am.lib.util.LogOutputSet;

public interface SessionIO_Hooks
{
   public DataChannel getTransport();
   public PacketPoolQueue getPacketSource();
   public void logPerformanceReport(LogOutputSet ObjLogOutputSet);
   public void logLockReport(LogOutputSet ObjLogOutputSet);
   public void logPerformanceReport(String strRptMsgInit);
   public void logLockReport(String strRptMsgInit);
}
