/*
 * Reads LAN packets from a shared DataChannel in a loop and routes each one: too-short packets go
 * straight back to the pool, Hello packets are queued for all clients, and the rest go to the
 * client whose id is in the packet. Every reader adds to its manager's shared counters, and a
 * status line built from them is posted every statusInterval packets. The loop ends once
 * setRun(false) clears bRun and the current read completes.
 */
package com.evnolia.am.server;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.io.channel.DataChannel;
import com.evnolia.am.lib.io.channel.TransferContext;
import com.evnolia.am.lib.util.FormatPacketDump;
import com.evnolia.am.lib.util.Util;

public class PacketReaderThread extends Thread 
{
    private ServerMain server;
    private DataChannel dc;
    private LanPacketPool packetPool;
    private int readerThreadID;
    /**
     * Volatile so a flag cleared from the manager's thread is seen by this loop without locking.
     */
    private volatile boolean bRun;
    private TransferContext tc;
    private PacketReaderThreadManager manager;
    
    void setRun(boolean b)
    {
    	bRun = b;
    }
    
    PacketReaderThread(PacketReaderThreadManager m, ServerMain s, DataChannel d, LanPacketPool p, int i)
    {
    	manager = m;
    	server = s;
    	dc = d;
    	packetPool = p;
    	readerThreadID = i;
    	// Only reader 0 posts the legend, so it appears once however many readers exist.
    	if (readerThreadID == 0)
    	{
	    	String[] sLegendText = {"PacketReaderThread abbreviations",
	    				"    PR - packets read from LAN network",
	    				"    SP - short packets, packets too short to be valid AMDS packets",
	    				"    LP - long packets, packets too long for network protocol",
	    				"    HP - Multicast Hello packets",
	                 	"    CP - packets going to a console (Data Analyzer)",
	    				"    UM - Data Server JVM used memory (TM-FM)",
	                	"    FM - Data Server JVM free memory",
	                	"    TM - Data Server JVM total memory",
	                	"    MM - Data Server JVM maximum memory"};
	    	server.postStatus(sLegendText);
    	}
		// Each reader takes its own transfer context from the channel here and passes it on every
		// readPacket call.
		tc = dc.acquireTransferContext(1);
    }                  

    @Override
    public void run()
    {
    	LanPacket packet;
        int       bytesRead, statusInterval;

        statusInterval = ServerParameters.get_SERVER_PACKET_READER_STATUS_LINE_INTERVAL();

        bRun = true;
        try
	    {
	    	while (bRun)
	    	{
	    		
		 		// get creates new packets when the queue is empty, so this never yields null.
		 		packet = packetPool.get();
		 		
		 		bytesRead = dc.readPacket(packet, tc);
				
				if (ServerParameters.get_SERVER_ALL_TRAFFIC_DEBUG_FLG())
					server.postStatus("PacketReaderThread[" + readerThreadID + "] - Packet received with MAC address " + Util.formatLANaddress(packet.getSrcAddr()));
				
				if (ServerParameters.get_SERVER_ALL_TRAFFIC_DEBUG_DUMP_FLG())
				{
					String[] sDumpText = FormatPacketDump.format(packet.getBuffer(),4,4,packet.getBufferLength());
					server.postStatus("PacketReaderThread[" + readerThreadID + "] - Dump of packet received with MAC address " + Util.formatLANaddress(packet.getSrcAddr()),sDumpText);
				}
				
				// Packets over 1498 bytes are dumped and counted as long, but are then still
				// routed like any other.
				if (bytesRead > 1498)
				{
					String[] sDumpText = FormatPacketDump.format(packet.getBuffer(),4,4,packet.getBufferLength());
					String[] sOutput = new String[sDumpText.length + 2];
					sOutput[0] = new String("PacketReaderThread[" + readerThreadID + "].run() - long packet, length = " + bytesRead);
					sOutput[1] = new String("    Packet dump of " + packet.getBufferLength() + " bytes follows:");
					for (int i=0; i<sDumpText.length; i++)
						sOutput[i+2] = sDumpText[i];
					server.postStatus(sOutput);
					
					manager.iLongPackets.getAndIncrement();
				}

				// Short packets go back to the pool at once, so the fields at offsets 20 and 26
				// are read only when at least 20 bytes arrived.
				if (bytesRead < 20)
				{
					manager.iShortPackets.getAndIncrement();
					packetPool.put(packet);
	            }
				else if (bRun)
                {
					// A read that completes after a stop request skips routing; otherwise byte 20
					// decides between a Hello broadcast and delivery to one client.
					if (packet.isHelloPacket())
	                {
						manager.iHelloPackets.getAndIncrement();
	                     
						if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 6)
						{
	                    	server.postStatus("PacketReaderThread[" + readerThreadID + "] - Hello packet read from node \"" +
	                    			packet.nodeNameFromHelloPacket() + "\", bytesRead = " + bytesRead + ".");
	                    }
						
						if (ServerParameters.get_SERVER_HELLO_TRAFFIC_DEBUG_FLG())
							server.postStatus("PacketReaderThread[" + readerThreadID + "] - \"" + packet.nodeNameFromHelloPacket()
								+ "\", MAC address - " + com.evnolia.am.lib.util.Util.formatLANaddress(packet.getSrcAddr()));
						if (ServerParameters.get_SERVER_HELLO_TRAFFIC_DEBUG_DUMP_FLG())
						{
							String[] sDumpText = FormatPacketDump.format(packet.getBuffer(),4,4,packet.getBufferLength());
							server.postStatus("PacketReaderThread[" + readerThreadID + "] - Dump of Hello Packet follows:",sDumpText);
						}
	                    // The packet is handed to the server; this thread does not put it back in
	                    // the pool here.
	                    server.queuePacketForAllClients(packet);
	                } else
	                {
	                    manager.iClientPackets.getAndIncrement();

	                    // Read from byte 26, unsigned.
	                    int id = packet.getClientId();

	                    if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 6)
	                    {
	                       	server.postStatus("PacketReaderThread[" + readerThreadID + "] - Packet received for client " + id + ", bytesRead = " + bytesRead + ".");
	                    }
	                    
	                    server.queuePacketForClient(packet, id);
	                }
	            }
				
				// getAndIncrement returns the count before this packet, so with statusInterval
				// 1000 the line is posted when that count is 999, 1999 and so on; the counters are
				// read again for the text, so other readers' updates may show.
				if ((manager.iPacketsRead.getAndIncrement() % statusInterval) == (statusInterval -1))
					server.postStatus("PacketReaderThread[" + readerThreadID + "] - PR = " + manager.iPacketsRead.get() +
							", SP = " + manager.iShortPackets.get() + ", LP = " + manager.iLongPackets.get() + ", HP = " + manager.iHelloPackets.get() +
							", CP = " + manager.iClientPackets.get() +
							", UM = " + String.format("%10d", (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())) + 
							", FM = " + String.format("%10d", Runtime.getRuntime().freeMemory()) +
							", TM = " + String.format("%10d", Runtime.getRuntime().totalMemory()) +
							", MM = " + String.format("%10d", Runtime.getRuntime().maxMemory()));
	    	}
 
	    } catch (Exception e)
	    {
        	// Any exception ends the loop and the thread; the message and exception are posted,
        	// and finally posts the exit line with the shared totals.
        	server.postStatus("PacketReaderThread[" + readerThreadID + "].run():  " + e.getMessage(),e);
	    } finally
	    {
	        server.postStatus("PacketReaderThread[" + readerThreadID + "] exiting..  " +
        		manager.iClientPackets + " client packets received, " +
        		manager.iHelloPackets + " hello packets received.");
	    }
	    
    }
}
