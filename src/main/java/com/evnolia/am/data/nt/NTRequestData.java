/*
 * Builds NT object request packets for one node and records when each was built, so
 * checkForLostPacket() can resend the same objects once at least a second has passed. All methods
 * lock this instance, so recording a build time and checking it do not interleave.
 */
package com.evnolia.am.data.nt;

import com.evnolia.am.data.DataParameters;
import com.evnolia.am.data.Packet;
import com.evnolia.am.lib.util.FormatDateTime;

import java.util.Date;

public class NTRequestData
  {
  private NTNode node;

  private Date writeDate = null;

  private long lWriteTime;

  public NTRequestData(NTNode node)
    {
    this.node = node;
    } // constructor

  public synchronized Packet buildPacket(int[] iObjects)
    {
    lWriteTime = System.currentTimeMillis();

    return node.buildPacket(1, iObjects);
    }

  public synchronized void resendData(int[] iObjects)
    {
    Packet                  packet = node.buildPacket(1,iObjects);

    if (packet != null)
      {
      if (node.queuePacket(packet) != 0)
        {
        }
      }
    } // resendData

  public synchronized void checkForLostPacket(int[] iObjects)
    {
    long                  lCurTime = System.currentTimeMillis();

    // Example: built at 5000 ms, a check at 5999 logs no resend and one at 6000 resends;
    // resendData() does not update lWriteTime, so each later check resends again until
    // buildPacket() runs.
    if (lCurTime >= (lWriteTime + 1000L))
      {
      if (DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG())
        writePrgLog(node.getNodeName(), "*** RESEND - REQUEST");

      resendData(iObjects);
      }
    else
      {
      if (DataParameters.get_PERFORMANCE_LOG_DEBUG_FLG())
        writePrgLog(node.getNodeName(), "*** NO RESEND - REQUEST");
      }
    } // checkForLostPacket

  protected synchronized void writePrgLog(String sNodeName, String sPrgName)
    {
    node.getLog_Hooks().logPerformanceReport(
        sNodeName + " " + FormatDateTime.getFullTimestamp() + " " + sPrgName);
    } // writePrgLog

  } // class NTRequestData

// end of file
