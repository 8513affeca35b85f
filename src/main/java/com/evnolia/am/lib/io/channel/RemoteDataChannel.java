package com.evnolia.am.lib.io.channel;

import java.io.IOException;

/**
 * Child of DataChannel intended to perform I/O to a remote node.
 * Transfer contexts are not implemented.
 * 
 *
 * @see DataChannel
 * @see TransferContext
 */
class RemoteDataChannel extends DataChannel {
	

    /**
     * Not implemented at this time.
     */
    public String getDescription() {
        return "RemoteDataChannel";
    }

    
    /**
     * Not implemented at this time.
     */
    public String getName() {
        return "RemoteDataChannel";
    }

    
    /**
     * Not implemented at this time.
     * @return null
     */
	//  overrides the abstract method in parent class DataChannel
	public DataChannelDataObj getDataChannelDataObj(){ return null; }


    /**
     * Not implemented at this time.
     * @return null
     */
	//  overrides the abstract method in parent class DataChannel
	protected DataChannelDataObj createDataChannelDataObj(){ return null; }
	
	
	/**
	 * No reader threads, since no input TC can be made for this channel.
	 */
	public int getMaxReaderThreads(){ return 0; }
	
	
    /**
	 * Construct a remote data channel.
	 */
	public RemoteDataChannel() {
	}


	/**
	 * Performs activation of the remote data channel.
	 * 
	 * @return the result of the parent class setup
	 */
    protected int setup() throws IOException {
        // Adds nothing to the parent setup and returns its result unchanged.
        return super.setup();
    }


    /**
     * Perform deactivation the data channel, releasing any dynamic resources allocated to it.
     */
    public void quench() {
        super.quench();
    }


    /**
     * Create a transfer context over which data can be received from this channel.
     * 
     * <p>not implemented at this time.
     * 
     * @return Handle to created transfer context
     * @throws IOException on failure
     */
    protected TransferContext makeInputTC() throws IOException {
        // Throws Error, not IOException, so callers that handle only IOException do not catch it.
        throw new Error("Implementation required.");
    }


    /**
     * Creates a transfer context over which data can be sent to this channel.
     * 
     * <p>not implemented at this time.
     * 
     * @return A transfer context object with transmit enabled
     * @throws IOException on failure
     */
    protected TransferContext makeOutputTC() throws IOException {
        throw new Error("Implementation required.");
    }
}
