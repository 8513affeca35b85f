package com.evnolia.am.data;

import com.evnolia.am.lib.LibParameters;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A queue of 'Packet' objects with a growable capacity.
 * 
 * 1) A queue with an initial capacity.
 * 2) The queue can grow beyond the initial capacity, up to a maximum 
 *    specified capacity. 
 * 3) Grow capacity is the amount added in each grow operation.
 * 4) Maximum capacity is a final value.
 * 5) The queue shall not be intelligent about whether it is growing, 
 *    growing past the initial capacity, or shrinking toward the initial
 *    capacity.
 * 6) Historical info is maintained about activity for performance analysis.
 *    a) Packets created
 *    b) Packets rejected
 *    c) Number of times the pool is empty with no capacity left at the
 *       maximum capacity (underflows).
 *    d) Number of times a returned packet is rejected at the maximum
 *       capacity (overflows).
 */
public final class PacketPoolQueue {

	//------------------------
	//---- Global variables
	//------------------------

	private static final Queue<Packet> packetQueue = new ConcurrentLinkedQueue<Packet>();

	/**
	 * Only changed inside the synchronized OfferNewPackets, so packets are numbered 1, 2, 3... and
	 * named "PACKET n" with no repeats.
	 */
	private static int iPacketNum = 0;

	// init capacities...
	private static int poolInitialCapacity;
	private static int poolGrowCapacity;
	/**
	 * The limit returnPacket checks against. changeCurrentCapacityByDeltaValue keeps it between
	 * initial and maximum, and getPacket adds to it only up to maximum.
	 */
	private static int poolCurrentCapacity;
	private static int poolMaximumCapacity;

	// historical info...
	private static AtomicInteger poolSize        = new AtomicInteger( 0 );
	private static AtomicInteger poolUnderflows  = new AtomicInteger( 0 );
	private static AtomicInteger poolOverflows   = new AtomicInteger( 0 );
	private static AtomicInteger packetsRejected = new AtomicInteger( 0 );
	private static AtomicInteger packetsCreated  = new AtomicInteger( 0 );

	
	

	static {
		// This static block initializes the initial pool capacities.
		
		// set the initial capacity of the packet pool
		poolInitialCapacity = DataParameters.get_ANALYZER_PACKET_POOL_INITIAL_CAPACITY();
		// Runs on first use of the class, so the queue already holds the initial packets before
		// any getPacket call.
		poolCurrentCapacity = poolInitialCapacity;
		
		// set the capacity to grow the pool at a given time should it need to be grown
		poolGrowCapacity = DataParameters.get_ANALYZER_PACKET_POOL_GROW_CAPACITY();

		// establish the maximum possible pool size
		poolMaximumCapacity = DataParameters.get_ANALYZER_PACKET_POOL_MAXIMUM_CAPACITY();
		
		// initialize the pool with the initial capacity
		OfferNewPackets( poolInitialCapacity );
			
	}  //  StaticPacketPoolQueueInitializer

	private PacketPoolQueue(  ) {
	// no constructor....
	}


	/**
	 * A count of zero or less creates nothing; every packet made raises poolSize and
	 * packetsCreated.
	 */
	private static synchronized void OfferNewPackets( int iNumPackets ) {  
		// private method for packet pool growth operations
		for( int i = 0; i < iNumPackets; i++ ) {

			poolSize. getAndIncrement( );
			packetsCreated.getAndIncrement( );
			iPacketNum++;
			packetQueue.offer( new Packet( "PACKET "+iPacketNum, iPacketNum ) ) ;
		}
	}


	public static Packet getPacket( )  {
	// Public function used provide a packet from the packet queue


        Packet packet = packetQueue.poll( );

        // The queue is empty, so grow it by up to poolGrowCapacity, limited by the room left under
        // the maximum capacity.
        if( packet == null  ) {
// the pool is empty
    	   int iPacketsToCreate;
    	   synchronized( PacketPoolQueue.class ) {
    	   iPacketsToCreate = poolGrowCapacity;
           
    	   int iPoolCapacity = poolSize.get( );
           // Example: current capacity 100, maximum 500, grow 25 gives 25 to create, and capacity
           // becomes 125. If current capacity equals maximum, the room left is 0.
           int iPacketCapacityLeft = (poolMaximumCapacity - poolCurrentCapacity );
           
           if( iPacketsToCreate > iPacketCapacityLeft )
              iPacketsToCreate = iPacketCapacityLeft;
           
           // debug
           if( LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 3 )
	        	System.out.println("PacketPoolQueue.getPacket() - creating packets, poolCurrentCapacity, iPoolCapacity, iPacketCapacityLeft & iPacketsToCreate = "+poolCurrentCapacity+" "+iPoolCapacity+" "+iPacketCapacityLeft+" "+iPacketsToCreate );

           poolCurrentCapacity += iPacketsToCreate;

        	// No room left: an underflow is counted only at maximum capacity, and one packet is
        	// still made so the caller never gets null.
        	if( iPacketsToCreate <= 0 ) {
        	   // reached a capacity state of zero left, note the underflow!
        		if( poolCurrentCapacity == poolMaximumCapacity )
        			poolUnderflows.getAndIncrement();
        		iPacketsToCreate = 1;  // always create at least one packet
        	}
        	
        	// Together with the next call this creates exactly iPacketsToCreate packets.
        	OfferNewPackets( iPacketsToCreate - 1);
        	
        	OfferNewPackets( 1);
    	   }
        	
        	// After a grow of 25, packetsCreated rises by 25, all counted inside OfferNewPackets.
        	
        	if( LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 2 )
        		System.out.println("PacketPoolQueue.getPacket() - pool empty, created "+iPacketsToCreate+" packets.");
        	
        	// start over now...
        	packet = getPacket( );

        } else {
        	// decrement the pool size
        	poolSize.getAndDecrement();
        }
        // clear the buffer of garbage data left over from previous message
        packet.clearPacketData();
        
        // Every path returns a cleared packet; the grow path retries through a recursive
        // getPacket, which takes a newly offered packet or grows again.
        return packet;
	
	}  // getPacket



	/**
	 * A null packet is ignored; a packet refused here is simply dropped.
	 */
	public static void returnPacket( Packet packet ) {
	// Public function used return a packet to the packet queue.
		
		if( packet != null ) {
					
			// Used only in the debug messages below.
			int poolCapacity =  poolSize.get( );
			
			if( poolSize.get( ) < poolCurrentCapacity )  {  // check to see if pool is full
				// if pool is not full we can use it
				packetQueue.offer( packet );
				poolSize.getAndIncrement();
			
			} else {
				//no space left in the pool
				packetsRejected.getAndIncrement();

				// A rejection counts as an overflow only when capacity has reached the maximum;
				// below it the rejection alone is recorded.
				if( poolCurrentCapacity == poolMaximumCapacity ){
					// reached a capacity state of zero left, note the overflow
					poolOverflows.getAndIncrement();
				
				//debug
				if( LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 2  )
					System.out.println("PacketPoolQueue.returnPacket() - packet rejected, pool at "+poolCapacity+" packets, maximum capacity of "+poolMaximumCapacity+" packets.");
				} else {
					//debug
					if( LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 2  )
						System.out.println("PacketPoolQueue.returnPacket() - packet rejected, pool at "+poolCapacity+" packets, current capacity of "+poolCurrentCapacity+" packets.");
				}
			}
		}
	}  //  returnPacket


	// used to determine current pool capacity
 	public static int getCurrentCapacity( ) { return poolCurrentCapacity; }
 	
 	
 	/**
 	 * Example: initial 100, maximum 500, current 480: delta +50 gives 500, delta -1000 gives 100.
 	 * No packets are added or removed; a lower limit only makes returnPacket reject until the size
 	 * falls under it.
 	 */
 	public static  synchronized void changeCurrentCapacityByDeltaValue( int capacityChange ) {
 		// changes the current pool capacity - pool may grow, or shrink; built into method are controls to keep pool size within parameters
 		
 		poolCurrentCapacity +=  capacityChange;

		if( poolCurrentCapacity > poolMaximumCapacity )
			poolCurrentCapacity = poolMaximumCapacity;
		
		if( poolCurrentCapacity < poolInitialCapacity )
			poolCurrentCapacity = poolInitialCapacity;
		 		
 	}

 	// used to determine initial pool capacity
 	public static int getInitialCapacity(  ) { return poolInitialCapacity; }
 	
 	// used to determine maximum pool capacity
 	public static int getMaximumCapacity(  ) { return poolMaximumCapacity; }

	// used to get packet activity to be monitored
 	public static int getPacketsCreated( ) { return packetsCreated.get(); }
 	
 	public static int getPacketsRejected( ) { return packetsRejected.get(); }

 	public static int getPoolOverflows( ) { return poolOverflows.get(); }
 	
 	public static int getPoolUnderflows( ) { return poolUnderflows.get(); }
 	
 	// used to access the current size of the pool
 	public static int getSize() { return poolSize.get(); }
 	
 	
	// for debugging purposes only
 	public static void dumpPacketPool( ) {
   	    System.out.println("----- BEGIN PACKET POOL QUEUE -----");
        // On a ConcurrentLinkedQueue, size() walks the queue and iteration is weakly consistent,
        // so under concurrent use this need not match poolSize.
        System.out.println("PacketPoolQueue Size = "+packetQueue.size() );
   	    Iterator<Packet>  itr = packetQueue.iterator( );
   	 	while( itr.hasNext()) {
   	 		Packet packet = itr.next();
   	 		System.out.println("PacketPoolQueue Packet = "+packet.getPacketName());
   	 	}
   	    System.out.println("----- END PACKET POOL QUEUE -----");
 	}
 	
 	
}  //  PacketPoolQueue
