package com.evnolia.am.lib.io.channel;

import java.io.IOException;

/**
 * Interface for access to a Data Channel. A Transfer context encapsulates the
 * resources used to move data to or from a Data Channel. Multiple transfer
 * contexts allow multi-thread processing of data within a channel.
 * 
 */
public abstract class TransferContext {

    /**
     * A TC is either input or output, never both. BAD marks any other permit and makes both permit
     * checks false.
     */
    static final int TC_ENABLE_BAD = 0;
    static final int TC_ENABLE_IN = 1;
    static final int TC_ENABLE_OUT = 2;

    private int iTransferPermit;
    private DataChannel aGoverningChannel;
	
	
	
    /**
     * Checks whether this TC has input transfer permission.
     * 
     * @return true if the TC has permission to receive data, or false otherwise
     */
    protected boolean hasInputPermit() {
        // Equality, not a bit test; a permit of 3 was already mapped to BAD by the constructor.
        return iTransferPermit == TC_ENABLE_IN;
    }
    
    
    /**
     * Checks whether this TC has output transfer permission.
     * 
     * @return true if the TC has permission to transmit data, or false otherwise
     */
    protected boolean hasOutputPermit() {
        return iTransferPermit == TC_ENABLE_OUT;
    }
    
    
    /**
	 * Retrieves the Channel that govern this TC.
	 * 
	 * @return The channel object
	 */
    public DataChannel getGoverningChannel() {
        return aGoverningChannel;
    }
	

    /**
     * Perform generic construction of a transfer context, with the specified
     * transmission permit.
     * 
     * <p><code>transfer_permit</code> has the following interpretation:
     * <ul>
     * <li>0x01 for input channel, i.e. TC_ENABLE_IN.
     * <li>0x02 for output channel, i.e. TC_ENABLE_OUT.
     * </ul>
     * 
     * @param mTransferPermit
     *            Initial successful status from acquire, either input enabled or
     *            output enabled. Determines which methods are permissable for
     *            this transfer context.
     * @param mAssociatedChannel
     *            Reference to the channel governing this TC
     */
    public TransferContext(int mTransferPermit, DataChannel mAssociatedChannel) {
        // validate permits		
        if ((TC_ENABLE_IN != mTransferPermit) && (TC_ENABLE_OUT != mTransferPermit)) {
            // This is a "don't care" case, since no work can be done with
			// this TC
            iTransferPermit = TC_ENABLE_BAD;
        } else {			
            // Only 1 or 2 reach this point. Anything else, including 3, became TC_ENABLE_BAD
            // above.
            iTransferPermit = mTransferPermit;
        }

        aGoverningChannel = mAssociatedChannel;
    }

    /**
     * Read specific method called from the DataChannelThread to cause an actual
     * read from channel.
     * 
     * @param aBuffer
     *            reference to an IByteBuffer object
     * @return the number of bytes read
     * @throws IOException
     */
    abstract int readFromChannel(IByteBuffer aBuffer) throws IOException;

    
    /**
     * Read ethernet statistics packet
     * 
     * @return the number of bytes read
     * @param aBuffer
     *            a reference to an IByteBuffer
     */
    public int readEthernetStatPacket(IByteBuffer aBuffer) {
        // Default for TCs without statistics support: 0 bytes read and the buffer left unchanged.
        return 0;
    }

    
    /**
     * Write specific method called from the DataChannelThread to cause an actual
     * write to channel.
     * 
     * @param aBuffer
     *            a reference to an IByteBuffer
     * @throws IOException
     */
    abstract int writeToChannel(IByteBuffer aBuffer) throws IOException;

	
    /**
     * Perform graceful destruction of a transfer context.
     */
    void cleanup() {
        // After this, both permit checks return false and getGoverningChannel returns null. An
        // override gets that effect only by calling this method.
        aGoverningChannel = null;
        iTransferPermit = TC_ENABLE_BAD;
    }
}
