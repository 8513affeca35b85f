/*
 * A single consumer thread drains a bounded queue of LAN packets, writes each one to the data
 * channel, and returns it to the packet pool. Producers call queuePacketForLan, which stamps the
 * enqueue time and, if the queue is full, drops and counts the packet instead of blocking. run()
 * measures how long each packet waited in the queue, and every statusInterval packets it posts a
 * status line with counts and min/max/average delay before resetting the interval figures. kill()
 * posts totals, clears the run flag and interrupts the thread so that a blocked take() returns.
 */
package com.evnolia.am.server;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.io.channel.DataChannel;
import com.evnolia.am.lib.io.channel.TransferContext;

import java.io.EOFException;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class PacketWriterThread extends Thread {

  private ServerMain server;
  private DataChannel dc;
  private TransferContext tc;
  private LanPacketPool packetPool;

  /**
   * Field initializers run in textual order, so this must stay above packetQueue; declared below
   * it, the queue would be built with capacity 0 and LinkedBlockingQueue would throw
   * IllegalArgumentException.
   */
  private int packetQueueCapacity = ServerParameters.get_SERVER_WRITE_LAN_QUEUE_CAPACITY();
  private final BlockingQueue<LanPacket> packetQueue = 
    new LinkedBlockingQueue<LanPacket>(packetQueueCapacity);

  /**
   * Written only by the run() thread; the getters read them without synchronization.
   */
  private long iPacketsWritten = 0;
  private long iPacketBytesWritten = 0;

  /**
   * Updated by whichever thread calls queuePacketForLan, not by run().
   */
  private int iPacketsDiscarded = 0;
  private long iPacketBytesDiscarded = 0;

  /**
   * Sentinels for the current reporting interval, so the first delay replaces both; a first delay
   * of 12 ms sets min and max to 12.
   */
  private int iMinPacketDelay = Integer.MAX_VALUE;
  private int iMaxPacketDelay = Integer.MIN_VALUE;
  private long iTotPacketDelay = 0;

  /**
   * Packet count at the last status line; subtracting it from iPacketsWritten gives the number of
   * packets in the current interval.
   */
  private long iPrevPacketsWritten = 0;

  /**
   * Set true at the start of run() and cleared only by kill().
   */
  private boolean bRun;

  public long       getPacketsWritten() { return iPacketsWritten; }
  public long       getPacketBytesWritten() { return iPacketBytesWritten; }
  public int        getPacketsDiscarded() { return iPacketsDiscarded; }
  public long       getPacketBytesDiscarded() { return iPacketBytesDiscarded; }
  public int        getPacketQueueLen() { return packetQueue.size(); }
  public int        getPacketQueueCapacity() { return packetQueueCapacity; }

  public PacketWriterThread (ServerMain s, DataChannel d, LanPacketPool p) {
    server = s;
    dc = d;
    packetPool = p;

    String[] sLegendText = {"PacketWriterThread abbreviations",
                            "    PW - packets written to LAN network",
                            "    PD - packets dropped due to full queue",
                            "    QP - packet queue capacity",
                            "    QS - packets queued",
                            "    DN - minimum packet queue delay (ms) for reporting interval",
                            "    DX - maximum packet queue delay (ms) for reporting interval",
                            "    DA - average packet queue delay (ms) for reporting interval"};
    server.postStatus(sLegendText);
    // Acquired once here and reused for every writePacket call in run().
    tc = dc.acquireTransferContext(2);
  }

  @Override
  public void run() {
    bRun = true;
    int statusInterval = ServerParameters.get_SERVER_PACKET_WRITER_STATUS_LINE_INTERVAL();

    try {
      while (bRun) {
        if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 7) {
            server.postStatus("PacketWriterThread.run() - Waiting for packet from LanPacketQueue");
        }
        // Blocks until a packet arrives; an interrupt from kill() or stopServer() surfaces here as
        // InterruptedException and ends the loop.
        LanPacket packet = packetQueue.take();

        // Elapsed milliseconds since queuePacketForLan stamped the packet; one queued at time t
        // and taken at t+35 gives 35.
        int iPacketDelay = (int) (System.currentTimeMillis() - packet.getPacketQueuedTime());
        if (iPacketDelay < iMinPacketDelay) { iMinPacketDelay = iPacketDelay; }
        if (iPacketDelay > iMaxPacketDelay) { iMaxPacketDelay = iPacketDelay; }
        iTotPacketDelay += iPacketDelay;

        dc.writePacket(packet,tc);
        iPacketsWritten++;
        iPacketBytesWritten += packet.getBufferLength();
        packetPool.put(packet); // all done with this packet, return it to the pool

        if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 6) {
          if (packet.isHelloPacket()) {
            server.postStatus("PacketWriterThread - Hello packet written for node \""
              +packet.nodeNameFromHelloPacket()+"\".");
          } else {
            int id = packet.getClientId();
            server.postStatus("PacketWriterThread - Packet written for client "+id+".");
          }
        }

        // With statusInterval 1000, lines are posted at 1000, 2000 and so on, and the average is
        // iTotPacketDelay divided by 1000, the packets written since the last line.
        if (iPacketsWritten % statusInterval == 0) {
          int iAvePacketDelay = (int) (iTotPacketDelay / (iPacketsWritten - iPrevPacketsWritten));

          server.postStatus("PacketWriterThread - PW = "+iPacketsWritten
              +", PD = "+iPacketsDiscarded
              +", QP = "+packetQueueCapacity
              +", QS = "+String.format("%4d",packetQueue.size())
              +", DN = "+String.format("%4d",iMinPacketDelay)
              +", DX = "+String.format("%4d",iMaxPacketDelay)
              +", AX = "+String.format("%4d",iAvePacketDelay)
              );

          // Reset so the next status line reflects only its own interval.
          iMinPacketDelay = Integer.MAX_VALUE;
          iMaxPacketDelay = Integer.MIN_VALUE;
          iTotPacketDelay = 0;
          iPrevPacketsWritten = iPacketsWritten;
        } 
      }
    } catch (InterruptedException ie) {
      server.postStatus("PacketWriterThread interrupted, exiting..");
    } catch (EOFException eofe) {
      server.postStatus("PacketWriterThread - EOF signalled.");
    } catch (IOException ioe) {
      server.postStatus("PacketWriterThread - IO exception: " + ioe);
    } catch (Exception ex) {
      server.postStatus("PacketWriterThread - Exception: " + ex, ex);
    }
    // Reached on every exit path, including an IOException from writePacket, which ends the thread
    // rather than skipping the failing packet.
    server.postStatus("PacketWriterThread exiting..  "+iPacketsWritten+" packets sent to LAN.");
  }

  /**
   * Posts the totals before stopping; clearing bRun alone would not wake a thread blocked in
   * take(), hence the interrupt.
   */
  public void kill() {
    server.postStatus(new String[] { "PacketWriterThread statistics",
               "    Packets written to LAN        = "+iPacketsWritten,
               "    LAN packet queue capacity     = "+packetQueueCapacity,
               "    LAN packets dropped           = "+iPacketsDiscarded
               }
             );
    bRun = false;
    this.interrupt();
  }

  public void queuePacketForLan(LanPacket packet) {
  // The following statement is not a typo; long values are needed up to 
  // this point, but int values are used after each individual delay
  // is calculated in run() above

    packet.setPacketQueuedTime(System.currentTimeMillis());    
    // offer() never blocks the producer; when the queue is at capacity the packet is counted as
    // discarded and handed straight back to the pool.
    if (!packetQueue.offer(packet)) {
      if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 2) {
        // Reports the discard count as it was before this packet is added.
        server.postStatus("PacketWriterThread.queuePacketForLan() - Packet rejected, " 
            +"packets discarded = " + iPacketsDiscarded);
      }
      iPacketsDiscarded++;
      iPacketBytesDiscarded += packet.getBufferLength();
      packetPool.put(packet); // return packet to the pool
    } else {
      if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 7) {
        server.postStatus("PacketWriterThread.queuePacketForLan() - Packet accepted, " 
               + "packets in queue = " + packetQueue.size());
      }
    }
  }
}
