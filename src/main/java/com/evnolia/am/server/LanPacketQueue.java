/*
 * Bounded FIFO hand-off between threads: producers add packets without blocking and get false once
 * the queue is full, while consumers block on this object's monitor until a packet is available.
 */
package com.evnolia.am.server;

import java.util.LinkedList;

public class LanPacketQueue {
	private int packetQueueLimit;
	private LinkedList packetQueue;
	
	public LanPacketQueue( int packetQueueLimit ) {
		packetQueue = new LinkedList();
		this.packetQueueLimit = packetQueueLimit;
	}
	
	/**
	 * The size is checked before adding, so with a limit of 2, sizes 0, 1 and 2 all pass and the
	 * queue can hold three items.
	 */
	public synchronized boolean queuePacket( Object o ) {
		if ( packetQueue.size() > packetQueueLimit ) {
			return false;
		}
		
		packetQueue.addLast( o );
		// Wakes one thread waiting in dequeuePacket, if any.
		notify();
		return true;
	}
	
	public synchronized LanPacket dequeuePacket() throws InterruptedException {
		// Loops rather than checking once, so a thread woken with nothing queued goes back to
		// waiting.
		while ( packetQueue.isEmpty() )
			wait();
		// Queued items must be LanPacket instances, or this cast throws ClassCastException.
		return (LanPacket) packetQueue.removeFirst();		
	}
}
