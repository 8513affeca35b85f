/*
 * Bounded first-in, first-out queue of WrappedTE items. When the queue is full, addEvent drops the
 * item and returns false. getEvent blocks the caller until an item arrives.
 */
package com.evnolia.am.event;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

class ED$EventQueue {
	
	private final BlockingQueue<WrappedTE> eventQueue;
	
	public ED$EventQueue(int size) {
		this.eventQueue = new LinkedBlockingQueue<WrappedTE>(size);
	}
	
	public boolean addEvent(WrappedTE event) {
		return this.eventQueue.offer(event);
	}
	
	public WrappedTE getEvent() throws InterruptedException {
		return this.eventQueue.take();
	}
}
