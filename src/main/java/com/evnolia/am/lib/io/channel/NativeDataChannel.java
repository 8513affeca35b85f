package com.evnolia.am.lib.io.channel;

import com.evnolia.am.data.Packet;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.util.StatusLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Child of DataChannel, implements TransferContext to perform low level Ethernet I/O through
 * native driver hooks.
 *
 *
 * @see DataChannel
 * @see TransferContext
 */
public class NativeDataChannel extends DataChannel {
	
	//********	BEGIN Private data fields	********************************************
	
    private static boolean bLibraryIsLoaded = false;
    private int     hDevice;
    private String  sDeviceName;
    private String  sDescription;
    /**
     * Only createDataChannelDataObj assigns this field, but the constructor reads it at once. An
     * explicit initializer here would run after the superclass constructor and overwrite any value
     * stored during it.
     */
    private NativeDataChannelDataObj nativeDataObj;
    // ********	END Private data fields		********************************************


    /**
     * Fills child class specific channel data object with
     * information relevant to Ethernet channels
     *@return  The channel data object containing transfer stats on the channel
     */
	protected DataChannelDataObj createDataChannelDataObj() {
        // Keeps the typed reference, so getDataChannelDataObj and the NativeTC counters use the
        // same object that is returned here.
        nativeDataObj = new NativeDataChannelDataObj();
        return nativeDataObj;
    }

    
    /**
     * Returns the name of the Ethernet device
     * @return the name of the Ethernet device
     */
    public String getName()        { return sDeviceName; };
    
    
    /**
     * Returns the Description of the Ethernet device
     * @return the Description of the Ethernet device
     */
    public String getDescription() { return sDescription; };
    
    
    /**
     * Returns the channel data object containing transfer stats on the channel
     * 
     * @return the channel data object containing transfer stats on the channel
     */
    // overrides the abstract method in parent class DataChannel
    public DataChannelDataObj getDataChannelDataObj() { return nativeDataObj; }
    
    
    /**
     * @return the maximum number of threads to use for reading on specified channel
     */
  	public int getMaxReaderThreads() {
  		// VMS hosts use their own reader thread limit; every other platform gets the WNT value.
  		int iThreads;
  		if (PlatformAttributes.OS_IsVMS()) {
	    	iThreads = LibParameters.get_ANALYZER_LAN_READ_THREADS_FOR_VMS();
  		} else {
	    	iThreads = LibParameters.get_ANALYZER_LAN_READ_THREADS_FOR_WNT();
  		}
  		return iThreads;
  	}


	/**
	 * Loads the native channel library if its file exists; failures are reported
	 * through the status logger.
	 * 
	 * @param sChannelLibrary the library name passed to System.loadLibrary
	 * @param sChannelLibraryFilename the file name used to check that the library is present
	 */
	static void bindLibrary(String sChannelLibrary, String sChannelLibraryFilename) {
		// Presence is checked by file name, and a relative name resolves against the working
		// directory. Loading goes by library name, so a file found here does not guarantee the
		// load succeeds.
		File channelLibraryFile = new File(sChannelLibraryFilename);
		try {
			// A missing file is not an error: only a status message is posted and the flag stays
			// false.
			if (channelLibraryFile.exists()) {
				System.loadLibrary(sChannelLibrary);
				// Set only once loadLibrary returns normally. None of the failures below are
				// rethrown, so callers learn of them only through libraryIsLoaded.
				bLibraryIsLoaded = true;
			} else {
				StatusLogger.postStatus("Local network support not available");
			}
		} catch (UnsatisfiedLinkError e2) {
			// With the debug flag the exception object is passed so its trace can be logged;
			// otherwise only its text is appended.
			if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
				StatusLogger.postStatus("NativeDataChannel.bindLibrary():  Unable to load native library "
						+ sChannelLibrary, e2);
			} else {
				StatusLogger.postStatus("NativeDataChannel.bindLibrary():  Unable to load native library "
						+ sChannelLibrary + " - " + e2);
			}
		} catch (SecurityException e2) {
			if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
				StatusLogger.postStatus("NativeDataChannel.bindLibrary():  Unable to access native library "
						+ sChannelLibrary, e2);
			} else {
				StatusLogger.postStatus("NativeDataChannel.bindLibrary():  Unable to access native library "
						+ sChannelLibrary + " - " + e2);
			}
		} catch (Exception e1) {
			// Catches any other checked or runtime exception. Errors other than
			// UnsatisfiedLinkError still propagate.
			if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
				StatusLogger.postStatus("NativeDataChannel.bindLibrary():  Unable to open native library "
						+ sChannelLibrary, e1);
			} else {
				StatusLogger.postStatus("NativeDataChannel.bindLibrary():  Unable to open native library "
						+ sChannelLibrary + " - " + e1);
			}
		}
	}


	/**
	 * @return true if the native channel library has been loaded
	 */
	static boolean libraryIsLoaded() {
		return bLibraryIsLoaded;
	}

	
	// ********************************************************************************
	// ****************	BEGIN Native Hook Declarations		************************
	// ********************************************************************************
	
	
	/**
	 * Opens a pipe to a device driver which provides b-level access to an Ethernet interface.<br>
	 * Should be called before any of the channel functions.
	 * 
	 * @throws IOException when the device cannot be opened.
	 * @return the handle which is to be used for accessing channel functions
	 */
	// throws an IOException when the NIC cannot be opened
	private static native int openDevice() throws IOException;
	
	
	/**
	 * Closes the pipe to the device driver which provides b-level access to an Ethernet interface.<br>
	 * Should be called after channel functions.
	 * 
	 * @param hDevice the handle to the selected Ethernet NIC
	 * @throws IOException when the device cannot be closed.
	 */
	//throws an IOException when the NIC cannot be closed
	static private native void closeDevice( int hDevice ) throws IOException;

	
	/**
	 * Selects the specified Ethernet NIC to capture packet data from
	 * 
	 * @param hDevice
	 * @param device the name of the NIC
	 * @throws IOException
	 */
	// throws an IOException when the NIC cannot be set
	private native void selectNIC( int hDevice, String device ) throws IOException;
	
	
    /**
     * Returns the names of the NIC with the given index, or null if there is none.
     * 
     * @return an array holding the device name and description
     */
    private static native Object[] enumNIC( int hDevice, int iNIC) throws IOException;
	
        
    /**
     * Native Method activating ACK Packet Processing - vmscap side
     * This causes a return NET_ACK, NET_HELLO packet to be built by the
     * target system.  In the event of packet loss this packet is used
     * to indicate when the target saw the very last packet successfully.
     * 
     * Should be called once only after the VMS target has started streaming
     * packets after a program load.  That way, if any loss occurs the first
     * statystics packets will contain valid NET_ACK values.
     * 
     */
  	private native void ackLoad();


    /**
     * Native Method activating NET_HELLO Packet Processing - vmscap side
     * This causes a return NET_ACK, NET_HELLO packet to be built by the
     * target system.  In the event of packet loss this packet is used
     * to indicate when the target saw the very last packet successfully.
     * 
     * Should be periodically called when the user wants to poll for
     * packet loss.
     *  
     */
  	private native void logHello();


   /**
     * Creates a bi-directional input channel to the NIC.
     * @param hDevice
     * @return Handle used by Native code for this read thread
     */
    private synchronized native int makeInputHook( int hDevice ) throws IOException;
    
    
    /**
     * Creates a bi-directional output channel to the NIC.
     * @param hDevice
     * @return Handle used by Native code for this write thread
     */
    private synchronized native int makeOutputHook( int hDevice ) throws IOException;


	/**
	 * Reads a buffer from a given bi-directional input channel.
	 * @param hook
	 * @param buf a byte array
	 * @return the number of bytes read from the device
	 * 
	 * @see #makeInputHook
	 */
    native int readByHook( int hook, byte[] buf) throws IOException;
    
    
	/**
	 * Writes a buffer to a given bi-directional output channel.
	 * @param hook
	 * @param buf a byte array
	 * @param size the size of the buffer
	 * @return the number of bytes written to the device
	 * 
	 * @see #makeOutputHook
	 */
    native int writeByHook( int hook, byte[] buf, int size ) throws IOException;
    
    
    /**
     * Read ethernet statistics packet
     * @param hook
     * @param buf
     * @return the number of bytes read from the device
     * 
     * @see #makeInputHook
     */
    synchronized native int readEthernetStatsByHook( int hook, byte[] buf) throws IOException; 
    
    
	/**
	 * Allows the native code to cancel all of its pending
	 * I/O waits so that it can be closed.
	 * @param hook
	 * @return completion status
	 * 
	 */
    native int cancelAllReads(int hook);
    
    
	/**
	 * Frees any resources associated with a given channel.
	 * @param hook
	 * 
	 * @see #makeInputHook, #makeOutputHook, #readByHook
	 * @see #writeByHook
	 */
    synchronized native void cleanupHook(int hook) throws IOException;
    
    
    // starts up the vms_cap services
    private static native void startDriver() throws IOException;

    
    // stops the vms_cap services
    private static native void stopDriver() throws IOException;
    
    
    native int getRmdriverData( int hDevice,  byte[] buf) throws IOException;
   
    
	// ********************************************************************************
	// ****************	END Native Hook Declarations		****************************
	// ********************************************************************************

    
    /**
	 * Creates a new Ethernet channel for a given LAN device.
	 * @param device a LanDevice object
	 */
	public NativeDataChannel(Object device) {
		// nativeDataObj must already be set by the time this body runs, or this line throws
		// NullPointerException.
		nativeDataObj.setLANReaderThreadCount( getMaxReaderThreads() ); 
		// Any other device type leaves the name and description null, and setup then passes that
		// null name to selectNIC.
		if ( device instanceof LanDevice ) {
			LanDevice dev = (LanDevice)device;
			sDeviceName = dev.getName();
			sDescription = dev.getDescription();
		}
	}


	/**
	 * Performs activation of the NativeDataChannel<br>
	 * 
	 */
    protected int setup() throws IOException {
	    // Order matters: selectNIC needs the handle from openDevice, and every hook made later
	    // reads hDevice. If either call throws, the parent setup does not run.
	    hDevice = openDevice();
        try {
            selectNIC(hDevice, sDeviceName);
        } catch (IOException e) {
            try { closeDevice(hDevice); } catch (IOException e2) { }
            hDevice = 0;
            throw e;
        }
        return super.setup();
    }

    
    /**
     * Perform deactivation the data channel, releasing any dynamic resources allocated to it.
     */
    public void quench() {
        super.quench();
        if (hDevice != 0) {
            try {
                closeDevice(hDevice);
            } catch (IOException e) {
                if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
                    StatusLogger.postStatus("NativeDataChannel.quench(): " + e, e);
                }
            }
            hDevice = 0;
        }
    }
    

    /**
     * Create a transfer context over which data can be received from this channel.
     * 
     * @return Handle to created transfer context
     * @throws IOException on failure
     */
    protected TransferContext makeInputTC() throws IOException {
        // Constructing the TC creates the native input hook at once, so hDevice must already be
        // opened by setup.
        return new NativeTC(TransferContext.TC_ENABLE_IN, this);
    }


    /**
     * Creates a transfer context over which data can be sent to this channel.
     * 
     * @return A transfer context object with transmit enabled
     * @throws IOException on failure
     */
    protected TransferContext makeOutputTC() throws IOException {
        return new NativeTC(TransferContext.TC_ENABLE_OUT, this);
    }
    
    
	/**
	 * This method starts the vms_cap driver<br/>
	 * @throws IOException from startDriver driver 
	 */
    public static void startLocalDriver() throws IOException{
		try {
			// The failure is logged only when debugging is on, and it is always rethrown to the
			// caller.
			startDriver();
		} catch (IOException Ex) {
			if( LibParameters.get_EXCEPTION_DEBUG_FLG() ) {
				StatusLogger.postStatus("NativeDataChannel.startLocalDriver() - IOExecption", Ex);
			}
			throw Ex;
		}
    }


    /**
     * Creates a bi-directional input channel to the NIC.
     * @return Handle used by Native code for this read thread
     */
    int makeInputHook() throws IOException {
        // hDevice is 0 until setup has opened the device.
        return makeInputHook( hDevice );
    }
    
    
    /**
     * Creates a bi-directional output channel to the NIC.
     * @return Handle used by Native code for this write thread
     */
    int makeOutputHook() throws IOException {
        return makeOutputHook( hDevice );
    }


	/**
	 * Find devices on this system which are accessible via the native driver.
	 * 
	 * @return ArrayList of devices accessible via the native driver, or null if none were found
	 */
	static ArrayList<LanDevice> enumerateLanDevices() throws IOException {
		Object []arrStrings;
		int iNumDevices = 0;  // number of devices found
		int hDevice;

		// Uses its own handle, opened outside the try, so a failure to open propagates as
		// IOException while any later failure returns null.
		hDevice = openDevice();
		
		try {
			ArrayList<LanDevice> listDevices = new ArrayList<LanDevice>(2);
			// gather the names of all devices
			for (iNumDevices = 0;;iNumDevices++) {
				arrStrings = enumNIC( hDevice, iNumDevices );
				if ( null != arrStrings ) {
					// Element 0 is the device name and element 1 its description.
					LanDevice lanDev = new LanDevice((String)arrStrings[0],(String)arrStrings[1],1);
					listDevices.add( lanDev );
				} else{
					break;
				}
			}   // end for

			// No devices yields null rather than an empty list, so callers must test for null.
			if (iNumDevices > 0){
				closeDevice( hDevice );
				return listDevices;
			} else {
				closeDevice( hDevice );
				return null;
			}

		} catch (Exception e) {
			if( LibParameters.get_EXCEPTION_DEBUG_FLG() ){
				StatusLogger.postStatus("NativeDataChannel.enumerateLanDevices: exception - " + e.getMessage(),e);
				e.printStackTrace();
			}
			try { closeDevice( hDevice ); } catch (IOException e2) { }
			return( null );
		}
	}	// end enumerateLanDevices


	
	
// ********************************************************************************
// ****************	BEGIN Native Transfer Context CTOR 	****************************
// ********************************************************************************	


    /**
     * Transfer context used to move data to and from an Ethernet channel.
     * 
     * @see TransferContext
     */
    class NativeTC extends TransferContext {

		
		private NativeDataChannel aNativeDC;
		private int iLowLevelHook;
		
		
		public NativeTC(int mTransferPermit, NativeDataChannel mAssociatedChannel) throws IOException {
		    super(mTransferPermit, mAssociatedChannel);
		    aNativeDC = mAssociatedChannel;
		    // An IOException reaches the caller. Any other exception is swallowed and leaves the
		    // TC without a hook.
		    try {
		        // Input takes precedence. With a bad permit no hook is made and iLowLevelHook
		        // stays 0, which cleanup treats as no hook.
		        if (hasInputPermit()) {
		        	iLowLevelHook = aNativeDC.makeInputHook();
		        } else if (hasOutputPermit()) {
		        	iLowLevelHook = aNativeDC.makeOutputHook();
		        }
		    } catch (IOException e) {
				if( LibParameters.get_EXCEPTION_DEBUG_FLG() ){
			    	System.err.println("NativeTC.CTOR() - IOException\n" + e.toString());
				}
		    	throw e;
		    }
		    catch (Exception e) {
				if( LibParameters.get_EXCEPTION_DEBUG_FLG() ){
			    	System.err.println("NativeTC.CTOR() - Exception\n" + e.toString());
				}
		    }
		    
		}	// end ctor() for NativeTC


		// ***************************************************************************
		// ****************	END Native Transfer Context CTOR 	****************************
		// ***************************************************************************
		
	
		// ***************************************************************************
		// ****************	 BEGIN NativeTC Methods 	****************************
		// ***************************************************************************
	
	
		/**
		 * Reading packets from the incoming data stream
		 * Note - native hooked method to read from the reciever queue
		 * 
		 * @param aBuffer, a reference to an IByteBuffer
		 * @return The number of bytes read
		 * @throws IOException
		 */
	    int readFromChannel(IByteBuffer aBuffer) throws IOException {
	    	Packet faPacket = null;
	    	// Only Packet buffers are marked as AMDS packets; other IByteBuffer types are read the
	    	// same way.
	    	if (aBuffer instanceof Packet) {
	    		faPacket = (Packet)aBuffer;
	    	}
	        int iBytesRead = 0;
	        if (hasInputPermit()) {
	            // If readByHook throws, none of the counters below change. The buffer length is
	            // not updated here, unlike in readEthernetStatPacket.
	            iBytesRead = aNativeDC.readByHook(iLowLevelHook, aBuffer.getBuffer());
	            if (faPacket != null) {
	            	faPacket.setIsAMDSPacket(true);
	            }
	            // increment sequence number to track the sequence of read/write operations
	            nativeDataObj.incDataSequenceNumber();
	            // increment count of number of reads
	        	nativeDataObj.incReadCount();
	        	nativeDataObj.addToReadByteCount(iBytesRead);
	            return iBytesRead;
	        } else {
	            // increment count of number of failed reads
	            nativeDataObj.incDataSequenceNumber();
	            // The sequence number advances on both paths, but the read and byte counts change
	            // only on success.
	            nativeDataObj.incReadFailedCount();
	            throw new IOException("INPUT transfer not enabled on this TC");
	        }
	    }	// end readFromChannel()
	    
	    
		/**
		 * Reading ethernet statistics packets from the incoming data stream
		 * Note - native hooked method to read from the reciever queue
		 * 
		 * @param aBuffer, a reference to an IByteBuffer
		 * @return The number of bytes read, or 0 on failure
		 */
	    public int readEthernetStatPacket(IByteBuffer aBuffer) {
	        // Returns 0 both for a TC without input permit and on IOException, and never touches
	        // the channel counters.
	        int iBytesRead = 0;
	        if (hasInputPermit()) {
				try {
					iBytesRead = aNativeDC.readEthernetStatsByHook(iLowLevelHook, aBuffer.getBuffer());
					// The buffer length is set only after a successful read; on failure it keeps
					// its previous value.
					aBuffer.setBufferLength( iBytesRead );
				} catch (IOException exError) {
					// ignore bytes read
				}   
	        }
	        
	        return iBytesRead;
	    }	// end readEthernetStatPacket()


		/**
		 * Writing raw byte array to the ethernet
		 * @param aBuffer, a reference to an IByteBuffer
	
		 * @return The number of bytes written
		 * @throws IOException
		 */
	    int writeToChannel(IByteBuffer aBuffer) throws IOException {

	        int iBytesWritten = 0;
	        if (hasOutputPermit()) {
	            // Only getBufferLength bytes are sent, not the whole backing array. Writes do not
	            // advance the data sequence number, unlike reads.
	            iBytesWritten = aNativeDC.writeByHook(iLowLevelHook, aBuffer.getBuffer(), aBuffer.getBufferLength());
	            // increment count of number of writes
	            nativeDataObj.incWriteCount();
	            nativeDataObj.addToWriteByteCount(iBytesWritten);
	            return iBytesWritten;
	        } else {
	            // increment count of number of failed writes
	            nativeDataObj.incWriteFailedCount();
	            throw new IOException("OUTPUT transfer not enabled on this TC");
	        }
	    }
    
    
	    // allow associated DataChannel to cancel any pending
	    // I/O requests on the given hook.
	    int cancelAllReadsOnChannel() {
	    	// Inverts the native status: native 0 becomes 1, and any other value becomes 0.
	    	if( 0 == aNativeDC.cancelAllReads( iLowLevelHook )){
	    		return 1;
	    	} else {
	    		return 0;
	    	}
	    }
	    
	    
		/**
		 * Perform graceful destruction of a transfer context.
		 */
	    public void cleanup() {
	    	// This override does not call TransferContext.cleanup, so the permit and governing
	    	// channel are kept.
	    	try {
		        // Zero marks an absent hook, and resetting it makes a repeated cleanup a no-op. If
		        // cleanupHook throws, the hook stays set, so a later call tries again.
		        if( 0 != iLowLevelHook ){	// release the Ethernet Hook
	            	aNativeDC.cleanupHook(iLowLevelHook);
	            	iLowLevelHook = 0;
		        }

		    } catch (IOException e) {
				if( LibParameters.get_EXCEPTION_DEBUG_FLG() ){
			    	System.err.println("NativeTC.cleanup() - IOException\n" + e.toString());
				}
		    }
	    }


	    int getRmdriverData(byte[] mBuffer) throws IOException{
	    	return aNativeDC.getRmdriverData(iLowLevelHook, mBuffer);	    	
	    }

    }	// end NativeTC class
}
