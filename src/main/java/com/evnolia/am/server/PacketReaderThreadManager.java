/*
 * Creates, starts and stops a group of PacketReaderThreads that share one DataChannel, one
 * LanPacketPool and the counters kept here; createLANreaderThreads must run before the start and
 * stop methods, which use its list.
 */
package com.evnolia.am.server;

import com.evnolia.am.lib.io.channel.DataChannel;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class PacketReaderThreadManager
{
    private ServerMain server;
    private DataChannel dc;
    private LanPacketPool packetPool;
    
	/**
	 * Package-private so the reader threads update them directly; AtomicLong keeps concurrent
	 * increments from being lost.
	 */
	final AtomicLong
    	iPacketsRead   = new AtomicLong(0),
    	iShortPackets  = new AtomicLong(0),
    	iLongPackets   = new AtomicLong(0),
    	iClientPackets = new AtomicLong(0),
    	iHelloPackets  = new AtomicLong(0);
    private ArrayList<PacketReaderThread> threads;
    
    PacketReaderThreadManager(ServerMain s, DataChannel d, LanPacketPool p)
    {
    	server = s;
    	dc = d;
    	packetPool = p;
    }
	
    void createLANreaderThreads(int numThreads)
    {
    	threads = new ArrayList<PacketReaderThread>(numThreads);
    	for (int i = 0; i < numThreads; i++)
    	{
    		PacketReaderThread thread = new PacketReaderThread(this, server, dc, packetPool, i);
    		thread.setPriority(Thread.NORM_PRIORITY + 2);
    		threads.add(thread);
    	}
    }
    
    void startLANreaderThreads()
    {
    	for (PacketReaderThread thread : threads)
    		thread.start();
    }
    
    void stopLANreaderThreads()
    {
    	// Flags are cleared before cancelAllReads so that a reader released from its read sees
    	// bRun false and leaves its loop.
    	for (PacketReaderThread thread : threads)
    		thread.setRun(false);
    	dc.cancelAllReads();
    }   
}
