/*
 * Wraps one fixed-size heap ByteBuffer holding a LAN frame, with a reference count that
 * LanPacketPool uses to decide when the packet may go back to the pool, plus readers for fields at
 * fixed offsets.
 */
package com.evnolia.am.server;

import com.evnolia.am.lib.io.channel.IByteBuffer;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class LanPacket implements IByteBuffer
{
    private ByteBuffer  packet;
    /**
     * Counts current holders; LanPacketPool.get raises it and put lowers it, and the packet is
     * queued again only when it reaches zero.
     */
    private AtomicInteger accessCount = new AtomicInteger();
    private long        packetQueuedTime;
    private int			proposedBufferLength;


    public int incrementAccessCount()
    { return(accessCount.incrementAndGet()); }

    public int decrementAccessCount()
    { return(accessCount.decrementAndGet()); }


    public ByteBuffer getPacket()
    { return (packet); }


    public ByteBuffer getByteBuffer()
    { return (packet); }

    public byte[] getBuffer()
    { return (packet.array()); }

    public int getBufferLength()
    {
    	return(packet.limit()); 
    	}

    public int getProposedBufferLength()
    {
    	return(proposedBufferLength); 
    	}

    public void setBufferLength(int length)
    { 
    	// The requested length is kept even when out of range, but the limit is clamped: with
    	// capacity 1500, a length of 2000 or -1 sets the limit to 1500.
    	proposedBufferLength = length;
    	if (length >= 0 && length <= packet.capacity())
        packet.limit(length); 
    	else
    		packet.limit(packet.capacity());
    	}


    public long getPacketQueuedTime()
    { return (packetQueuedTime); }
    public void setPacketQueuedTime(long packetQueuedTime)
    { this.packetQueuedTime = packetQueuedTime; }


    /*
     * The constructor for a LanPacket.  The object holds a LAN packet
     * buffer of the given size.
     */
    public LanPacket(int size)
    {
        packet = ByteBuffer.allocate(size);
    }


    public boolean isHelloPacket()
    {
    	return (packet.get(20) == 1);
    }


    public byte[] getSrcAddr()
    {
        /*
         * Src LAN address = 6 bytes @ offset 6
         */
        byte[]  srcAddr = new byte[6];
        // Position is saved and restored so the relative bulk get leaves the buffer's position
        // where callers left it.
        int oldpos = packet.position();
        packet.position(6);
        packet.get(srcAddr).position(oldpos);
        return (srcAddr);
    }


    public String nodeNameFromHelloPacket()
    {
        /*
         * Hello Node name = 16 bytes @ offset 60
         */
        byte[]  nodeName = new byte[16];
        int oldpos = packet.position();
        packet.position(60);
        packet.get(nodeName).position(oldpos);
        // Trailing padding is removed by trim; the bytes are decoded with the platform default
        // charset.
        return (new String(nodeName).trim());
    }

    public int getClientId()
    {
    	// Client ids run from 0 to 255, so the byte is read unsigned.
    	return (packet.get(26) & 0xff);
    }

    public void setClientId(int id)
    {
        packet.put(26, (byte) id);
    }
}
