/*
 * Keeps a thread-safe queue of reusable LanPackets whose soft capacity grows on demand up to a
 * maximum. get takes a queued packet or, when the queue is empty, creates a batch sized by the
 * grow count and the room left below the maximum. put queues a packet only once its access count
 * falls to zero and the pool is below current capacity. poolSize tracks queued packets apart from
 * the queue itself, and atomic counters record creations, rejections, underflows and overflows.
 */
package com.evnolia.am.server;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class LanPacketPool extends ConcurrentLinkedQueue<LanPacket>
{
    private ServerMain
            server;


    private int
            bufferSize,
            poolInitialCapacity,
            poolGrowCapacity,
            poolCurrentCapacity,
            poolMaximumCapacity;


    private AtomicInteger
            poolSize  = new AtomicInteger(0),

            /*
             * Performance statistics for the pool
             */
            poolUnderflows  = new AtomicInteger(0),
            poolOverflows   = new AtomicInteger(0),
            packetsRejected = new AtomicInteger(0),
            packetsCreated  = new AtomicInteger(0);


    public LanPacketPool(ServerMain   s,
    					 int		  initialCount,
    					 int		  growCount,
    					 int		  maximumCount,
    					 int 		  size)
    {
        server = s;
        bufferSize = size;

        // An initial count above the maximum is refused with an Error, since the current capacity
        // would otherwise start above its bound.
        if (initialCount > maximumCount)
            throw new Error("LanPacketPool.<CTOR> - initial pool count > maximum pool count");

        for (int i=0; i<initialCount; i++)
            offer(new LanPacket(bufferSize));


        poolInitialCapacity = initialCount;
        poolGrowCapacity    = growCount;
        poolCurrentCapacity = initialCount;
        poolMaximumCapacity = maximumCount;

        packetsCreated.set(initialCount);
        poolSize.getAndSet(initialCount);

        server.postStatus("LanPacketPool - initial pool size is " + poolInitialCapacity + " packets.");
    }


    public LanPacket get()
    {
        LanPacket packet = poll();
        if (packet == null)
        {
            // Growth is limited to the capacity left below the maximum. With current capacity 10, size 0
            // and grow 4: 4 packets are made, 3 are queued and 1 is returned, and capacity becomes
            // 14.
            int
                iPacketsToCreate = poolGrowCapacity,
                iPacketCapacityLeft;

            synchronized (this)
            {
                iPacketCapacityLeft = poolMaximumCapacity - poolCurrentCapacity;

                if (iPacketsToCreate > iPacketCapacityLeft)
                    iPacketsToCreate = iPacketCapacityLeft;
                poolCurrentCapacity += iPacketsToCreate;

                // When no room is left at the maximum, one packet is still made for the caller and
                // counted as an underflow, so this branch always yields a packet.
                if (iPacketsToCreate == 0 && poolCurrentCapacity == poolMaximumCapacity)
                {
                    poolUnderflows.getAndIncrement();
                    iPacketsToCreate++;
                }
            }

            /*
             * Create the extra packets and hand them to the pool; the
             * last one is returned to the caller.
             */
            for (int i=1; i < iPacketsToCreate; i++)
            {
                packet = new LanPacket(bufferSize);
                packetsCreated.getAndIncrement();
                // The extra increment balances the decrement in put, so the count returns to zero
                // and the packet is eligible to be queued.
                packet.incrementAccessCount();
                put(packet);
            }

            packet = new LanPacket(bufferSize);
            packetsCreated.getAndIncrement();

            server.postStatus("LanPacketPool - pool empty, created " + iPacketsToCreate + " packets.");
        } else
        {
            poolSize.getAndDecrement();
        }


        // The caller becomes the sole holder: queued packets sit at zero and new ones start at
        // zero, so the count is 1 when handed out.
        packet.incrementAccessCount();
        return(packet);
    }


    public void put(LanPacket packet)
    {
        // A packet with several holders stays out of the pool until the last one puts it back; one
        // returned while the pool is full is not kept and counts as rejected.
        if (packet.decrementAccessCount() == 0)
            if (poolSize.get() < poolCurrentCapacity)
            {
                add(packet);
                poolSize.getAndIncrement();
            } else
            {
                packetsRejected.getAndIncrement();
                if (poolCurrentCapacity == poolMaximumCapacity)
                    poolOverflows.getAndIncrement();
            }
    }

    public int getCurrentCapacity()
    { return(poolCurrentCapacity); }

    /**
     * Capacity changes are clamped between initial and maximum: with initial 10, maximum 50 and
     * current 48, a delta of +5 gives 50 and a delta of -45 gives 10.
     */
    public void changeCurrentCapacityByDeltaValue(int capacityChange)
    {
    	synchronized (this) {
    		// Adjust the current packet capacity by capacityChange
    		poolCurrentCapacity += capacityChange;
    		// Make sure that we don't exceed the maximum
    		if(poolCurrentCapacity > poolMaximumCapacity){
    			poolCurrentCapacity = poolMaximumCapacity;
    		}
    		// Make sure that we don't go lower than the initial capacity
    		if(poolCurrentCapacity < poolInitialCapacity){
    			poolCurrentCapacity = poolInitialCapacity;
    		}
    	}
    }

    public int getInitialCapacity()
    { return(poolInitialCapacity); }

    public int getMaximumCapacity()
    { return(poolMaximumCapacity); }

    public int getPacketsCreated()
    { return(packetsCreated.get()); }

    public int getPacketsRejected()
    { return(packetsRejected.get()); }

    public int getPoolOverflows()
    { return(poolOverflows.get()); }

    public int getPoolUnderflows()
    { return(poolUnderflows.get()); }

    public int getSize()
    { return(poolSize.get()); }
}
