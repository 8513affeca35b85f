package com.evnolia.am.lib.io.channel;

import com.evnolia.am.data.PacketPoolQueue;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.util.StatusLogger;

import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;

/**
 * Provides the low-level I/O interface that represents a session of
 * communication.
 *
 * Each <code>DataChannel</code> subclass implements a specific I/O interface.
 * A <code>DataChannel</code> can in turn have one or more
 * <code>TransferContext</code>s.
 *
 * The <code>NativeDataChannel</code> subclass implements the native
 * interface.
 */

public abstract class DataChannel {

  /* Constants: */

  /** Provide a context for packets moving in from the device */
  public static final int TRANSFER_IN = 1;
  /** Provide a context for packets moving out to the device */
  public static final int TRANSFER_OUT = 2;

  /* Instance variables: */

  /** Report exceptions to System.err if flag is true. */
  private boolean bReportException = true;

  /** The default out-bound transfer context. */
  private TransferContext aWriteContext = null;

  // Native interface stuff:
  // ***********************

  /** Windows native library name. */
  private static final String sLibNameOnWNT    = "AMNATDC1";
  /** Windows native library file name. */
  private static final String sLibFileNameOnWNT    = "AMNATDC1.DLL";
  /** OpenVMS native library name. */
  private static final String sLibNameOnVMS    = "AM_NativeClasses";
  /** OpenVMS native library file name. */
  private static final String sLibFileNameOnVMS    = "AM_NativeClasses";

  /** Instance of the internal data object */
  protected DataChannelDataObj channelDataObj = createDataChannelDataObj();

  /**
   * Called from the field initializer above, which runs before the body of any subclass
   * constructor. An implementation must not rely on the subclass's own fields being set yet.
   */
  abstract DataChannelDataObj createDataChannelDataObj();

  /** Gets the name of the data channel subclass. */
  public abstract String getName();

  /** Gets a description of the data channel subclass. */
  public abstract String getDescription();

  /** Gets the data channel data object. */
  public abstract DataChannelDataObj getDataChannelDataObj();

  /** Gets the maximum number of reader threads allowed by the data channel. */
  public abstract int getMaxReaderThreads();

  /**  The generic constructor. */
  public DataChannel() {

    // Get the various packet pool capacity numbers and save them in the data
    // channel data object:

    channelDataObj.setAnalyzerLANPacketPoolInitialCapacity(PacketPoolQueue.
	getInitialCapacity());

    channelDataObj.
        setAnalyzerLANPacketPoolCurrentCapacity(PacketPoolQueue.
	                                        getCurrentCapacity());
    channelDataObj.
        setAnalyzerLANPacketPoolMaximumCapacity(PacketPoolQueue.
	                                        getMaximumCapacity());

  }  // constructor end

  /**
   *  Binds the native library if it's not already bound.
   *
   * @param sLibName Name of native library.
   * @param sLibFileName <code>String</code> with name of native library file.
   *
   * @return True if the library is loaded, else false.
   *
   * @throws IOException If library can't be loaded.
   */

  private static boolean loadNativeLibrary(String sLibName,
      String sLibFileName) throws IOException {

    // The already-loaded check comes first. A later channel or enumeration then neither binds the
    // library again nor takes the other-OS skip below.
    if(NativeDataChannel.libraryIsLoaded()) {

      // Library is already loaded.

      return(true);
    }

    // With this flag set, the load is skipped and the caller gets false. The factories turn that
    // into a null channel or a null device list, not an error.
    if(LibParameters.get_SETUP_FOR_OTHER_OPERATING_SYSTEMS_FLG()) {

      StatusLogger.postStatus("DataChannel.loadNativeLibrary() - skipping " +
                              "library load, SETUP_FOR_OTHER_OPERATING_SYSTEMS_FLG = true");
      return(false);
    }

    NativeDataChannel.bindLibrary(sLibName, sLibFileName);

    // The loaded state is checked again after binding, and a failed bind becomes an IOException
    // here instead of a false return.
    if(NativeDataChannel.libraryIsLoaded()) {

      // The local driver is started only on the call that actually binds the library, not when the
      // library was already loaded.
      if(LibParameters.get_START_DRIVER_DEBUG_FLG()) {

	// Start the local driver for debugging.

	NativeDataChannel.startLocalDriver();
      }

      return(true);
    }
    else {

      throw new IOException("Unable to access or load native library " +
		            sLibName);
    }
  }  // loadNativeLibrary( String, String ) end

  /**
   *  Factory method, returns a DataChannel object set up for Windows.
   *
   * @param dev Reference to <code>LanDevice</code>.
   *
   * @return A <code>DataChannel</code> for Windows, null if the native
   *         library load was skipped.
   *
   * @throws IOException
   */

  public static DataChannel makeChannelForWNT(Object dev) throws IOException {

    // Unlike the VMS factory, this one logs any IOException when the debug flag is set, then
    // rethrows it unchanged.
    try {

      // Make a new channel:
      // *******************

      if(loadNativeLibrary(sLibNameOnWNT, sLibFileNameOnWNT)) {

        DataChannel dc = new NativeDataChannel(dev);

	// setup() returns 0 only when the default write context could be acquired.
	if(dc.setup() == 0) {
	  return(dc);
	}
	else {
	  throw new IOException("Can't set up data channel");
	}
      }
      else {
	return(null);
      }

    }
      // Pass along any exception:

    catch(IOException e) {

      if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {

        StatusLogger.postStatus("DataChannel.makeChannelForWNT() - " + e, e);
      }

      throw e;
    }
  }  // makeChannelForWNT() end

  /**
   *  Factory method, returns a DataChannel object set up for VMS.
   *
   * @param dev Reference to <code>LanDevice</code>.
   *
   * @return A <code>DataChannel</code> for VMS, null if the native
   *         library load was skipped.
   *
   * @throws IOException
   */

  public static DataChannel makeChannelForVMS(Object dev)
  throws IOException {

    // Make a new channel:
    // *******************

    if(loadNativeLibrary(sLibNameOnVMS, sLibFileNameOnVMS)) {

      DataChannel dc = new NativeDataChannel(dev);
      if(dc.setup() == 0) {
	return(dc);
      }
      else {
	throw new IOException("Can't set up data channel");
      }
    }
    else {
      return(null);
    }
  }  // makeChannelForVMS() end

  /**
   *  Factory method, returns a DataChannel object set up for other OS.
   *
   * @return A <code>DataChannel</code> for a remote LAN device,
   *         else throws an <code>IOException</code>.
   *
   * @throws IOException
   */

  public static DataChannel makeChannelForOther() throws IOException {

    // Make a new channel:
    // *******************

    DataChannel dc = new RemoteDataChannel();
    if(dc.setup() == 0) {
      return(dc);
    }
    else {
      throw new IOException("Can't set up data channel");
    }
  }  // makeChannelForOther() method end

  /**
   *  Factory method, returns a DataChannel object set up for an LAN
   *  device on a crippled machine (test mode).
   *
   * @return A <code>DataChannel</code> for a remote LAN device,
   *         else throws an <code>IOException</code> if the
   *         channel can't be set up.
   *
   * @throws IOException
   */

  public static DataChannel makeChannelForCrippled() throws IOException {

    // Make a new channel:
    // *******************

    DataChannel dc = new RemoteDataChannel();
    if(dc.setup() == 0) {
      return(dc);
    }
    else {
      throw new IOException("Can't set up data channel");
    }
  }  // makeChannelForCrippled() method end

  /**
   *  Factory method, returns a DataChannel object set up for a LAN
   *  device connected over a socket.
   *
   * @param socket   <code>Socket</code> used by the remote LAN device.
   * @param consoleID Number of console that created the socket.
   *
   * @return A <code>DataChannel</code> for a remote LAN device.
   *
   * @throws IOException If cannot create socket data channel.
   */

  public static DataChannel makeChannelForSocket(Socket socket, int consoleID)
  throws IOException {

    // Make a new channel:
    // *******************

    SocketDataChannel dc = new SocketDataChannel(socket, consoleID);

    // A failure while building the socket channel shows up in its health state, not as a thrown
    // exception, so health is checked before setup() is attempted.
    if(!dc.isHealthy()) {

      if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {

        StatusLogger.postStatus("DataChannel.makeChannelForSocket() - " +
                                "failure text = " + dc.getFailureText());
      }
      throw new IOException(dc.getFailureText());
    }

    if(dc.setup() == 0) {
      return(dc);
    }
    else {
      throw new IOException("Can't set up data channel");
    }
  }  // makeChannelForSocket() method ends

  /**
   *  Enumerates all LAN devices on the machine.
   *
   * @return  <code>LanDevice</code> <code>ArrayList</code> describing the
   *          LAN devices found, null if the native library load was skipped.
   *
   * @throws IOException If the process couldn't get the devices.
   */

  public static ArrayList<LanDevice> enumerateDevicesForWNT() throws
  IOException {

    if(loadNativeLibrary(sLibNameOnWNT, sLibFileNameOnWNT)) {
      return(NativeDataChannel.enumerateLanDevices());
    }
    else {
      return(null);
    }
  }  // enumerateDevicesForWNT() method end

  /**
   *  Enumerates all LAN devices on the machine.
   *
   * @return  <code>LanDevice</code> <code>ArrayList</code> describing the
   *          LAN devices found, null if the native library load was skipped.
   *
   * @throws IOException If the process couldn't get the devices.
   */

  public static ArrayList<LanDevice> enumerateDevicesForVMS() throws
  IOException {

    if(loadNativeLibrary(sLibNameOnVMS, sLibFileNameOnVMS)) {
      return(NativeDataChannel.enumerateLanDevices());
    }
    else {
      return(null);
    }
  }  // enumerateDevicesForVMS() method end

  /**
   *  Set up the channel for I/O.  The channel comes back
   *  from the constructor unprepared for I/O.
   *
   * @return 0 for success, else 1 for failure.
   *
   * @throws IOException If the channel couldn't be set up.
   */

  protected int setup()
  throws IOException {

    // The channel owns this default write context and releases it in quench(). Without it,
    // writePacket(IByteBuffer) has no context to write on.
    aWriteContext = acquireTransferContext(TRANSFER_OUT);
    if(null != aWriteContext) {
      return(0);
    }
    else {
      return(1);
    }
  }  // setup() method end

  /**
   *  Cancels all reads posted to the channel's transfer contexts.
   *
   * @return Status from the native cancel in the native case, else 1.
   */

  public int cancelAllReads() {

    // Returns 1 when there is no write context, for example before setup() or after quench().
    if(aWriteContext == null) {
      return(1);
    }

    // Only the native context returns a real status. The socket case cancels its reads and still
    // returns 1, as does any other context type.
    if(aWriteContext instanceof NativeDataChannel.NativeTC) {

      // This is the native case:

      NativeDataChannel.NativeTC tc = (NativeDataChannel.NativeTC)aWriteContext;

      return(tc.cancelAllReadsOnChannel());
    }
    else if(aWriteContext instanceof SocketDataChannel.SocketTC) {

      // This is the socket case:

      SocketDataChannel.SocketTC tc = (SocketDataChannel.SocketTC)aWriteContext;

      tc.cancelAllReadsOnChannel();
    }

    return(1);
  }  // cancelAllReads() method end

  /**
   *  Discourages the channel from any further I/O activity.  The
   *  gesture is to mute I/O, not to exterminate the object.
   */

  public void quench() {

    // Release the default write context:

    if(null != aWriteContext) {

      // Cleared so that later default writes take the missing-context path and return 0 instead of
      // using a released context.
      releaseTransferContext(aWriteContext);
      aWriteContext = null;
    }
  }  // quench() method end

  /**
   *  Gets raw data for rmdriver through the native write context.
   *
   * @param buffer Buffer to receive the read data.
   *
   * @return Status from native read.
   *
   * @throws IOException If there is no write context or it is not native.
   */

  public int getRmdriverData(final byte[] buffer)
  throws IOException {

    if(aWriteContext == null) {

      // Received request but no write context is open:

      throw new IOException("DataChannel: no open write context");
    }

    // Only the native transfer context supports this read. Any other context type throws.
    if(aWriteContext instanceof NativeDataChannel.NativeTC) {

      // This is the native case:

      NativeDataChannel.NativeTC tc = (NativeDataChannel.NativeTC)aWriteContext;

      return(tc.getRmdriverData(buffer));
    }
    else {
      throw new IOException("DataChannel: non-native TC fr operation");
    }
  }  // getRmdriverData(byte[]) method end

  /**
   *  Starts the local LAN driver.  Not supported here.
   *
   * @throws IOException Always.
   */

  public static void startLocalDriver() throws IOException {

    // Being static, this method is hidden by a subclass, not overridden. A call through
    // DataChannel therefore always throws, whatever the runtime type.
    throw(new IOException(
        "DataChannel.startLocalDriver - override expected"));
  }  // startLocalDriver() method end

  /**
   *  Stops the local LAN driver.  Does nothing here.
   */

  public void stopLocalDriver() {
  }  // stopLocalDriver() end

  /**
   *  Creates a new transfer context for moving packets into or out
   *  of the device.
   *
   * @param iDirection Direction of data movement (TRANSFER_IN or TRANSFER_OUT).
   *
   * @return Transfer context to read/write data to the device.
   */

  public TransferContext acquireTransferContext(int iDirection) {

    TransferContext aNewTC = null;

    try {

      // An unknown direction, or an IOException from the subclass, yields null instead of an
      // exception, so callers must check the result.
      switch(iDirection) {

        case TRANSFER_IN:

          aNewTC = makeInputTC();
          break;

        case TRANSFER_OUT:

          aNewTC = makeOutputTC();
          break;

        default:
      }
    }
    catch(IOException Ex) {

      if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {

        StatusLogger.postStatus("DataChannel.acquireTransferContext()" +
                                " - IOExecption " + Ex);
      }
    }

    return(aNewTC);

  }  // acquireTransferContext(int) method end

  protected abstract TransferContext makeInputTC()
  throws IOException;

  protected abstract TransferContext makeOutputTC()
  throws IOException;

  /**
   *  Releases a transfer context governed by this channel.
   *
   * @param mOldTC   Transfer context to release.
   */

  public void releaseTransferContext(TransferContext mOldTC) {
    // A context governed by another channel is left untouched. mOldTC must not be null.
    if(mOldTC.getGoverningChannel() == this) {
      mOldTC.cleanup();
    }
  }

  /**
   *  Converts an integer byte count into a status return value.
   *
   * @param  zBytesMoved  Indicates number of bytes moved.  Values of zero
   *                      or less indicate failure.
   *
   * @return 0 if bytes were moved, else 1.
   */

  public static int convertByteCountToStatus(int zBytesMoved) {

    // For example, 64 bytes moved gives 0 (success), while 0 or -1 gives 1.
    return(zBytesMoved > 0 ? 0 : 1);
  }  // convertByteCountToStatus(int) method end

  /**
   *  Input (read) method.  Always reads on the supplied TransferContext.
   *
   * @param packet<code>IByteBuffer</code> to contain the input data.
   *
   * @param aReadTC Transfer context for the read operation.
   *
   * @return Number of bytes read.
   *
   * @throws {@link EOFException } Thrown when end of file has been reached.
   * @throws {@link IOException } Thrown when exception occurs performing the I/O operation.
   */

  public int readPacket(IByteBuffer packet, TransferContext aReadTC)
  throws IOException {

    int      iBytesRead = 0;   // Number of bytes read

    try {

      // A missing context, or an index error during the read, is reported as 0 bytes read instead
      // of an exception. EOFException and other IOExceptions propagate.
      if(null == aReadTC) {
        throw new NullPointerException("read context is missing");
      }

	iBytesRead = aReadTC.readFromChannel(packet);
      // Reached only after the read returns, so the buffer length is left unchanged when the read
      // throws.
      packet.setBufferLength(iBytesRead);
    }
    catch(EOFException e) {

      if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {

        System.err.println("DataChannel.readPacket() - EOFException\n" +
                           e.toString());
      }
      throw e;
    }
    catch(IOException e) {

      if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {

        System.err.println("DataChannel.readPacket() - IOException\n" +
                           e.toString());
      }
      throw e;
    }
    catch(NullPointerException e) {

      if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {

        System.err.println("DataChannel.readPacket() - " +
                           "NullPointerException\n" + e.toString());
      }
    }
    catch(IndexOutOfBoundsException e) {

      if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {

        System.err.println("DataChannel.readPacket() - " +
                           "IndexOutOfBoundsException\n" + e.toString());
      }
    }
    return(iBytesRead);

  }  // readPacket(IByteBuffer, TransferContext) method end

  /**  Counter used to track calls to writePacket. */
  static int iCallCount = 0;

  /**
   *  Output (write) method.  Always writes on the default write TransferContext.
   *
   * @param packet<code>IByteBuffer</code> with packet data to write.
   *
   * @return Number of bytes written.
   *
   * @throws IOException
   */

  public int writePacket(IByteBuffer packet) throws IOException {

    // Uses the context acquired by setup(). After quench() that context is null and the write
    // returns 0.
    return(writePacket(packet, aWriteContext));
  }

  /**
   *  Output (write) method.
   *
   * @param packet<code>IByteBuffer</code> with packet data to write.
   *
   * @param context Write context to use.
   *
   * @return Number of bytes written.
   *
   * @throws IOException
   */

  public int writePacket(IByteBuffer packet, TransferContext context)
  throws IOException {

    int     iBytesWritten = 0;
    boolean bSampleTraceWanted = false;

    try {

      // A missing context, or an index error during the write, yields 0 bytes written instead of
      // an exception. Other IOExceptions from the context propagate.
      if(null == context) {
        throw new NullPointerException("write context is missing");
      }

      // Optionally log a traceback on every tenth call:
      // ***********************************************

      iCallCount++;

      if(bSampleTraceWanted && 0 == iCallCount % 10) {

        try {

          throw new Exception("Traceback for writePacket()");
        }
        catch(Exception e) {

          StatusLogger.postStatus("DataChannel.writePacket() - " +
                                  "context for thread ", e);
        }
      }

      iBytesWritten = context.writeToChannel(packet);
    }
    catch(NullPointerException e) {

      if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {

        System.err.println("DataChannel.writePacket() - " +
                           "NullPointerException\n" + e.toString());
      }
    }
    catch(IndexOutOfBoundsException e) {

      if(LibParameters.get_EXCEPTION_DEBUG_FLG()) {

        System.err.println("DataChannel.writePacket() - " +
                           "IndexOutOfBoundsException\n" + e.toString());
      }
    }
    return(iBytesWritten);
  }  // writePacket(IByteBuffer, TransferContext) method end

} // DataChannel class end
