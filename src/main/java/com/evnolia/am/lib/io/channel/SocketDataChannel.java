/*
 * Carries analyzer traffic to a data server over a socket, which may be an SSLSocket. The
 * constructor runs the whole handshake: it sends the analyzer's protocol version, its handshake
 * int sections and a MESSAGE_DATA table of every message type's version, then reads and checks the
 * server's reply and builds serverMsgVersionArray. Whether the checks pass or fail, it then sends
 * build, version, platform, handshake status and configuration messages, and it closes the streams
 * if any check failed. SocketTC contexts then read framed server messages into packets and write
 * packets, slipping in periodic date-time and statistics messages. Both sides share the channel's
 * streams, the health flag, the failure text and the counters in socketDataObj. Handshake failures
 * are caught and recorded in isHealthy and getFailureText rather than thrown.
 */
package com.evnolia.am.lib.io.channel;

import com.evnolia.am.analyzer.AnalyzerSession;
import com.evnolia.am.analyzer.AvailManInfoObj;
import com.evnolia.am.data.Packet;
import com.evnolia.am.data.PacketPoolQueue;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.io.SocketProtocol.MessageType;
import com.evnolia.am.lib.io.SocketProtocolHandshakeStatus;
import com.evnolia.am.lib.util.ClientServerUtilRoutines;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.lib.util.Version;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.ProtocolException;
import java.net.Socket;
import java.nio.ByteBuffer;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/**
 * A DataChannel over one socket's input and output streams; every SocketTC made by makeInputTC or
 * makeOutputTC reads or writes those same two streams.
 */
public class SocketDataChannel extends DataChannel
{
	/**
	 * Its streams are wrapped once in the constructor and closed by closeConnection, quench or
	 * cancelAllReads.
	 */
	private Socket socket;
	private int consoleID;
	private DataInputStream in;
	private DataOutputStream out;
	private int serverProtocolMajor;
	private int serverProtocolMinor;
	/**
	 * Bit 0 of serverProtocolSettingsMask turns connection verification on. This field and the
	 * next two are reset to 0 just before the server's sections are read, so they stay 0 if the
	 * handshake stops early.
	 */
	private int serverProtocolSettingsMask;
	private boolean serverConnectionVerificationIsOn;
	private int serverConnectionVerificationInt;
	/**
	 * Bit 0 must be set for the handshake to pass, matching the capability mask of 1 that this
	 * side sends for uncompressed packets.
	 */
	private int serverCapabilitiesMask;
	/**
	 * Both values come from the first int of the server's message section, read as two shorts;
	 * serverMessageVer becomes the Version checked against MESSAGE_DATA's supported range.
	 */
	private short serverMessageMax;
	private short serverMessageVer;
	/**
	 * Indexed by message-type ordinal and sized by the entry count the server sends in
	 * MESSAGE_DATA. It stays null when the handshake fails before that message, and index 0 is
	 * never checked for a value.
	 */
	private Version[] serverMsgVersionArray = null;
	/**
	 * Starts true and is cleared by any failed handshake check, by an exception in the
	 * constructor, and by some read and write failures in SocketTC; nothing in this class sets it
	 * back to true.
	 */
	private boolean bIsHealthy = true;
	/**
	 * Holds the most recent failure reason, and later failures overwrite earlier ones; a handshake
	 * that passes every check leaves it empty.
	 */
	private String sFailureText = "";
	/**
	 * This field has no initializer. If createDataChannelDataObj runs during the superclass
	 * constructor, the object it assigns survives, whereas adding an explicit initializer would
	 * reset the field to that value once the superclass constructor returns.
	 */
	private SocketDataChannelDataObj socketDataObj;
	
	/**
	 * A transfer context bound to one direction by its permit: readFromChannel needs the input
	 * permit and writeToChannel the output permit. Counters and previous-message fields live in
	 * each instance, so the statistics an output context sends cover only the packets it wrote
	 * itself.
	 */
	class SocketTC extends TransferContext
	{
		private SocketDataChannelDataObj aSocketDCDataObj;
		private SocketDataChannel aSocketDC;
		private Object aStream;
		private Version[] aServerMsgVersionArray;

		private long        zCurrTimeMillis;
		private long        zLastStatPacketTime                = 0;
		private long        zLastDateTimeStampTime             = 0;
		private int         iPacketDelay                       = 0;
		/**
		 * Per-interval delay tracking. Min starts at Integer.MAX_VALUE and max at
		 * Integer.MIN_VALUE, so the first packet's delay replaces both; writeToChannel resets all
		 * three after each statistics message.
		 */
		private int         iMinPacketDelay                    = Integer.MAX_VALUE;
		private int         iMaxPacketDelay                    = Integer.MIN_VALUE;
		private long        iTotPacketDelay                    = 0;
		/**
		 * iPacketsWritten minus iPrevPacketsWritten gives the number of packets written since the
		 * last statistics message.
		 */
		private long        iPacketsWritten                    = 0;
		private long        iPrevPacketsWritten                = 0;
		private long        iPacketBytesWritten                = 0;
		private long        iMessagesWritten                   = 0;
		private long        iMessageBytesWritten               = 0;
		private int         msgTypeInt                         = 0;
		MessageType         msgType;
		/**
		 * readFromChannel copies the current values into the prev* fields at the start of each
		 * read, so a verification failure can report the message that came just before it.
		 */
		private int         prevMsgTypeInt                     = 0;
		MessageType			prevMsgType;
		private short       msgVer                             = 0;
		private short       prevMsgVer                         = 0;
		private int         headerLen                          = 0;
		/**
		 * headerLen is counted down while extra header ints are skipped; currHeaderLen and
		 * currBufLen keep the values as read from the wire.
		 */
		private int         currHeaderLen                      = 0;
		private int         prevHeaderLen                      = 0;
		private int         bufLen                             = 0;
		private int         currBufLen                         = 0;
		private int         prevBufLen                         = 0;
		/**
		 * Copied from the channel's handshake result, not from LibParameters, so reads follow the
		 * server's setting.
		 */
		private boolean     verificationFlg                    = false;
		private int         verificationValue                  = 0;
		/**
		 * Intervals in milliseconds, read once when the context is created; later parameter
		 * changes do not affect an existing context.
		 */
		private int         iStatPacketReportingInt            = LibParameters.get_ANALYZER_STAT_DATA_REPORTING_INTERVAL();
		private int         iAnalyzerDateTimeStampReportingInt = LibParameters.get_ANALYZER_DATE_TIME_STAMP_REPORTING_INTERVAL();

		/**
		 * Snapshots the server's verification flag, verification value and message-version table
		 * from the channel. A context must therefore be made after the channel's constructor has
		 * finished the handshake, because these copies are never refreshed.
		 */
		public SocketTC(int mTransferPermit, SocketDataChannel mAssociatedChannel)
		throws IOException
		{
			super(mTransferPermit,mAssociatedChannel);
			
			aSocketDC                      = mAssociatedChannel;
			aSocketDCDataObj               = (SocketDataChannelDataObj) aSocketDC.getDataChannelDataObj();
			verificationFlg                = aSocketDC.getServerConnectionVerificationFlg();
			verificationValue              = aSocketDC.getServerConnectionVerificationInt();
			aServerMsgVersionArray         = aSocketDC.getServerMsgVersionArray();

			if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
			{
				StatusLogger.postStatus("Console[" + SocketDataChannel.this.consoleID + "].SocketDataChannel.SocketTC.<CTOR> - finished creating SocketTC");
			}
		}

		/**
		 * Reads exactly one framed message and returns its payload length, or 0 when this context
		 * lacks the input permit. A frame is an optional verification int, the header int count,
		 * the payload length, one int holding the version and type shorts, any extra header ints,
		 * then the payload. Only OUTBOUND_RAW_PACKET fills the packet's buffer; other types update
		 * socketDataObj, log, or are skipped, yet their bufLen is still returned.
		 */
		@Override
		int readFromChannel (IByteBuffer maBuffer) throws IOException
		{
			Packet faPacket                 = (Packet) maBuffer;
			
			// Reset first so the exit log and the return value give 0 when no permit is held.
			bufLen = 0;

			if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 7)
			{
				StatusLogger.postStatus("Console[" + SocketDataChannel.this.consoleID + "].SocketDataChannel.SocketTC.readFromChannel - Entry, hasInputPermit() = " + hasInputPermit());
			}

			if (hasInputPermit()) {
				// ByteBuffer.wrap shares the packet's array, so readFully below writes straight
				// into the packet without a copy.
				ByteBuffer buffer = ByteBuffer.wrap(maBuffer.getBuffer(),0,maBuffer.getBufferLength());

				try
				{
					// Saved before anything is read, so even a failure on the first int of this
					// frame reports the previous frame's details.
					prevMsgTypeInt = msgTypeInt;
					prevMsgType    = msgType;
					prevMsgVer     = msgVer;
					prevHeaderLen  = currHeaderLen;
					prevBufLen     = currBufLen;

					// The flag is on when the server enabled verification at handshake time. On a
					// mismatch the stream is out of step with the frames; the plain Exception
					// thrown here lands in the last catch, which marks the channel unhealthy and
					// rethrows it as an IOException.
					if (verificationFlg)
					{
						int verificationInt = in.readInt();

						if (verificationInt != verificationValue)
						{
							StatusLogger.postStatus(
								  "SocketTC.readFromChannel() - Verification value not found - value, expected value, prevMsgType, " +
								  "prevMsgVer, prevHeaderLen & prevBufLen = 0x" + Integer.toHexString(verificationInt).toUpperCase() + 
								  ", 0x" + Integer.toHexString(verificationValue).toUpperCase() + ", " + 
								  prevMsgType + ", 0x" + Integer.toHexString(prevMsgVer).toUpperCase() +
								  ", " +
								  prevHeaderLen + ", " + prevBufLen);
							throw new Exception ("Verification value not found - value, expected value, prevMsgType, " +
												 "prevMsgVer, prevHeaderLen & prevBufLen = 0x" + Integer.toHexString(verificationInt).toUpperCase() + 
												 ", 0x" + Integer.toHexString(verificationValue).toUpperCase() + ", " + 
												 prevMsgType + ", 0x" + Integer.toHexString(prevMsgVer).toUpperCase() + ", " +
												 prevHeaderLen + ", " + prevBufLen);
						}
					}

					// DataInputStream reads big-endian, so the version is the high short and the
					// type is the low short of the third header int.
					headerLen = in.readInt();
					bufLen    = in.readInt();
					msgVer    = in.readShort();
					msgTypeInt= in.readShort();
					msgType = MessageType.getMessageType(msgTypeInt);

					currHeaderLen = headerLen;
					currBufLen    = bufLen;

					// Only raw packets relayed by the server are flagged; every other message type
					// sets the flag false on the reused packet.
					boolean isAMDSPkt = (msgType == MessageType.OUTBOUND_RAW_PACKET);

					if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 6)
					{
						StatusLogger.postStatus("SocketTC.readFromChannel() - Packet msg type, ver & bufLen = " + msgTypeInt + ", 0x" +
												Integer.toHexString(msgVer) + ", " + bufLen);
					}

					faPacket.setIsAMDSPacket (isAMDSPkt);

					// Header bytes are headerLen times 4, counted before headerLen is reduced. The
					// three standard ints are included but a verification int is not: headerLen 3
					// and bufLen 100 add 12 header bytes and 112 total.
					socketDataObj.incReadCount();
					socketDataObj.addToReadHeaderByteCount(headerLen * 4);
					socketDataObj.addToReadByteCount(bufLen + (headerLen * 4));
					socketDataObj.incMsgReadCount(msgType);
					socketDataObj.addToMsgReadHeaderByteCount(msgType, headerLen * 4);
					socketDataObj.addToMsgReadByteCount(msgType, bufLen + (headerLen * 4));

					// Leaves only the extra header ints beyond the standard three. Each case must
					// consume these and its payload so the next call starts on a frame boundary;
					// HANDSHAKE_STATUS with 4 header ints leaves one.
					headerLen -= 3;

					int fzNumInts;
					int fzNumLongs;
					int fzByteCount;
					byte[] temp;

					switch (msgType)
					{

						case OUTBOUND_RAW_PACKET:

							while (headerLen-- > 0)
							{
								in.readInt();
							}

							// Payloads outside 20 to 1498 bytes are not read, so the stream is
							// left mid-frame and the channel is marked unhealthy. The thrown
							// IOException goes through the IOException catch, which counts a
							// failed read. A length in range still needs the packet's array to
							// hold that many bytes.
							if (bufLen < 20 || bufLen > 1498)
							{
								bIsHealthy = false;
								throw new IOException("invalid buffer size");
							}

							if (bufLen > 1498 && LibParameters.get_EXCEPTION_DEBUG_FLG())
							{
								StatusLogger.postStatus("SocketTC.readFromChannel() - Packet > PACKET_SIZE (1498), packet dump follows");
								faPacket.dumpPacket();
							}

							// readFully blocks until all bufLen bytes arrive and throws
							// EOFException if the stream ends first; buffer.array() is the
							// packet's own array.
							in.readFully (buffer.array(), 0, bufLen);

							buffer.limit(bufLen);
							// The packet type is queried after the bytes are loaded, and the
							// per-type byte counts add only the payload length, not the header.
							socketDataObj.incPacketReadCount(faPacket.getPacketType());
							socketDataObj.addToPacketReadByteCount(faPacket.getPacketType(), bufLen);
							break;

						// The string cases read their payload with readBytes and decode it with
						// the platform default charset. An empty payload leaves the stored value
						// unchanged.
						case BUILD_NUMBER_STRING:
							while (headerLen-- > 0)
							{
								in.readInt();
							}
							if (bufLen > 0)
							{
								temp = readBytes(bufLen);
								socketDataObj.setServerBuildNumber (new String (temp, 0, bufLen));
							}
							break;

						case VERSION_NUMBER_STRING:
							while (headerLen-- > 0)
							{
								in.readInt();
							}
							if (bufLen > 0)
							{
								temp = readBytes(bufLen);
								socketDataObj.setServerVersionNumber (new String (temp, 0, bufLen));
							}
							// The log pairs this value with the stored build number, which shows
							// whatever socketDataObj holds if no BUILD_NUMBER_STRING has arrived
							// yet.
							StatusLogger.postStatus("Console[" + SocketDataChannel.this.consoleID + "]." +
										"SocketDataChannel.SocketTC.readFromChannel - Data Server is running Availability Manager " + 
										socketDataObj.getServerVersionNumber() + " " + 
										socketDataObj.getServerBuildNumber());
							break;

						case PLATFORM_OS_NAME:
							while (headerLen-- > 0)
							{
								in.readInt();
							}
							if (bufLen > 0)
							{
								temp = readBytes(bufLen);
								socketDataObj.setServerPlatformOSName (new String (temp, 0, bufLen));
							}
							break;

						case PLATFORM_OS_VER:
							while (headerLen-- > 0)
							{
								in.readInt();
							}
							if (bufLen > 0)
							{
								temp = readBytes(bufLen);
								socketDataObj.setServerPlatformOSVersion (new String (temp, 0, bufLen));
							}
							StatusLogger.postStatus("Console[" + SocketDataChannel.this.consoleID + "]." +
													"SocketDataChannel.SocketTC.readFromChannel - Data Server is running on " + 
													socketDataObj.getServerPlatformOSName() + " " + 
													socketDataObj.getServerPlatformOSVersion());
							break;

						// The first extra header int carries the status. This matches the
						// constructor, which writes four header ints with the status ordinal as
						// the fourth; with no extra int the status stays SUCCESS.
						case HANDSHAKE_STATUS:
							SocketProtocolHandshakeStatus handshakeStatus = SocketProtocolHandshakeStatus.SUCCESS;

							if (headerLen-- > 0)
							{
								handshakeStatus = handshakeStatus.setValue(in.readInt());
							}

							while (headerLen-- > 0)
							{
								in.readInt();
							}
							if (bufLen > 0)
							{
								temp = readBytes(bufLen);
								socketDataObj.setServerHandshakeStatusMsg (new String (temp, 0, bufLen));
								sFailureText = "Server handshake failure - " + socketDataObj.getServerHandshakeStatusMsg();
							}
							StatusLogger.postStatus("Console[" + SocketDataChannel.this.consoleID + "]." +
													"SocketDataChannel.SocketTC.readFromChannel - Data Server handshake status - " + 
													socketDataObj.getServerHandshakeStatusMsg());

							// ProtocolException is an IOException, so it passes through the
							// IOException catch: the failed-read count rises and the exception is
							// rethrown, but bIsHealthy is not cleared. sFailureText holds the
							// server's text only if the server sent one.
							if (handshakeStatus != SocketProtocolHandshakeStatus.SUCCESS)
							{
								throw new ProtocolException (socketDataObj.getServerHandshakeStatusMsg());
							}

							break;

						// Expects exactly 8 ints, or 32 bytes. A wrong non-zero length is skipped
						// whole so the stream stays aligned, while a zero length has nothing to
						// skip and is only logged.
						case SERVER_CONFIG_DATA:
							while (headerLen-- > 0)
							{
								in.readInt();
							}
							fzNumInts  = 8;
							fzNumLongs = 0;
							fzByteCount = (fzNumInts * 4) + (fzNumLongs * 8);

							if (bufLen > 0)
							{
								if (bufLen != fzByteCount)
								{
									if (LibParameters.get_EXCEPTION_DEBUG_FLG())
									{
										StatusLogger.postStatus("SocketTC.readFromChannel() - SERVER_CONFIG_DATA, Buffer length of " + bufLen + 
																" is not the expected length of " + fzByteCount + ", skipping message");
									}
									skipBytesFully(bufLen);
									break;
								}
								// The server-to-client queue capacity also becomes the read queue
								// maximum, so the read-side queue figures report the server's
								// queue.
								socketDataObj.setServerToClientQueueCapacity         (in.readInt());
								socketDataObj.setReadQueueLengthMax (socketDataObj.getServerToClientQueueCapacity());
								socketDataObj.setServerToLANQueueCapacity            (in.readInt());
								socketDataObj.setServerClientMessagePoolInitialCapacity   (in.readInt());
								socketDataObj.setServerClientMessagePoolMaximumCapacity   (in.readInt());
								socketDataObj.setServerLANPacketPoolInitialCapacity  (in.readInt());
								socketDataObj.setServerLANPacketPoolMaximumCapacity  (in.readInt());
								socketDataObj.setServerLANReaderThreadCount          (in.readInt());
								socketDataObj.setServerLANWriterThreadCount          (in.readInt());
							}
							else
							{
								StatusLogger.postStatus("SocketTC.readFromChannel() - SERVER_CONFIG_DATA, Buffer length of " + bufLen + 
														" is not the expected length of " + fzByteCount + ", skipping message");
								break;
							}
							break;

						// Expects 33 ints and 19 longs, which is 132 + 152 = 284 bytes. The
						// setters below read each value by position, so their order must match the
						// server's write order exactly.
						case SERVER_STAT_DATA:
							while (headerLen-- > 0)
							{
								in.readInt();
							}
							fzNumInts  = 33;
							fzNumLongs = 19;
							fzByteCount = (fzNumInts * 4) + (fzNumLongs * 8);
							if (bufLen > 0)
							{
								if (bufLen != fzByteCount)
								{
									if (LibParameters.get_EXCEPTION_DEBUG_FLG())
									{
										StatusLogger.postStatus("SocketTC.readFromChannel() - SERVER_STAT_DATA, Buffer length of " + bufLen + 
																" is not the expected length of " + fzByteCount + ", skipping message");
									}
									skipBytesFully(bufLen);
									break;
								}
								// The sequence number advances only for correctly sized messages,
								// before any field is stored.
								socketDataObj.incDataSequenceNumber ();

								socketDataObj.setServerSSDIntervalInMillis            (in.readInt());
								socketDataObj.setServerSSDPacketsInInt                (in.readInt());
								socketDataObj.setServerSSDMinPacketDelay              (in.readInt());
								socketDataObj.setServerSSDMaxPacketDelay              (in.readInt());
								socketDataObj.setServerSSDAvePacketDelay              (in.readInt());

								socketDataObj.setServerToClientQueueLength            (in.readInt());
								socketDataObj.setServerToClientQueueOverflowCount     (in.readInt());
								socketDataObj.setServerToClientQueueOverflowByteCount (in.readLong());
								socketDataObj.setServerToClientMessagesWritten        (in.readLong());
								socketDataObj.setServerToClientMessageBytesWritten    (in.readLong());
								socketDataObj.setServerToClientMessagesDiscarded      (in.readInt());
								socketDataObj.setServerToClientMessageBytesDiscarded  (in.readLong());
								socketDataObj.setServerToClientMessagesTossed         (in.readInt());
								socketDataObj.setServerToClientMessageBytesTossed     (in.readLong());
								socketDataObj.setServerToClientMessagesDelayed        (in.readInt());
								socketDataObj.setServerToClientMessageBytesDelayed    (in.readLong());
								socketDataObj.setServerToClientPacketsWritten         (in.readLong());
								socketDataObj.setServerToClientPacketBytesWritten     (in.readLong());
								socketDataObj.setServerToClientPacketsDiscarded       (in.readInt());
								socketDataObj.setServerToClientPacketBytesDiscarded   (in.readLong());
								socketDataObj.setServerToClientHellosWritten          (in.readLong());
								socketDataObj.setServerToClientHelloBytesWritten      (in.readLong());
								socketDataObj.setServerToClientHellosDiscarded        (in.readInt());
								socketDataObj.setServerToClientHelloBytesDiscarded    (in.readLong());
								socketDataObj.setServerToClientHellosTossed           (in.readInt());
								socketDataObj.setServerToClientHelloBytesTossed       (in.readLong());

								// The read-queue figures mirror the server-to-client values just
								// read: queue length, plus packets discarded as the overflow count
								// and bytes.
								socketDataObj.setReadQueueLength                (socketDataObj.getServerToClientQueueLength());
								socketDataObj.setReadQueueOverflowCount         (socketDataObj.getServerToClientPacketsDiscarded());
								socketDataObj.setReadQueueOverflowByteCount     (socketDataObj.getServerToClientPacketBytesDiscarded());

								socketDataObj.setServerToLANQueueLength               (in.readInt());
								socketDataObj.setServerToLANPacketsWritten            (in.readLong());
								socketDataObj.setServerToLANPacketBytesWritten        (in.readLong());
								socketDataObj.setServerToLANPacketsDiscarded          (in.readInt());
								socketDataObj.setServerToLANPacketBytesDiscarded      (in.readLong());

								socketDataObj.setActiveServerConnectionCount          (in.readInt());
								socketDataObj.setSuccessfulServerConnectionCount      (in.readInt());
								socketDataObj.setConnectionFailureCount               (in.readInt());
								socketDataObj.setCompatabilityFailureCount            (in.readInt());
								socketDataObj.setSecurityFailureCount                 (in.readInt());
								socketDataObj.setStartupFailureCount                  (in.readInt());

								socketDataObj.setServerClientMessagePoolPacketCount       (in.readInt());
								socketDataObj.setServerClientMessagePoolCurrentCapacity   (in.readInt());
								socketDataObj.setServerClientMessagePoolUnderflows        (in.readInt());
								socketDataObj.setServerClientMessagePoolOverflows         (in.readInt());
								socketDataObj.setServerClientMessagePoolPacketsCreated    (in.readInt());
								socketDataObj.setServerClientMessagePoolPacketsRejected   (in.readInt());

								socketDataObj.setServerLANPacketPoolPacketCount       (in.readInt());
								socketDataObj.setServerLANPacketPoolCurrentCapacity   (in.readInt());
								socketDataObj.setServerLANPacketPoolUnderflows        (in.readInt());
								socketDataObj.setServerLANPacketPoolOverflows         (in.readInt());
								socketDataObj.setServerLANPacketPoolPacketsCreated    (in.readInt());
								socketDataObj.setServerLANPacketPoolPacketsRejected   (in.readInt());

								socketDataObj.setServerJVMFreeMemory                   (in.readLong());
								socketDataObj.setServerJVMTotalMemory                  (in.readLong());
								socketDataObj.setServerJVMMaxMemory                    (in.readLong());

								if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 0 || LibParameters.get_DUMP_SERVER_DATA_FLG() == true)
								{
									StatusLogger.postStatus("SocketTC.readFromChannel() - SERVER_MESSAGE_DATA message received", 
															socketDataObj.printSummary());
								}
							}
							else
							{
								StatusLogger.postStatus("SocketTC.readFromChannel() - SERVER_STAT_DATA, Buffer length of " + bufLen + 
														" is not the expected length of " + fzByteCount + ", skipping message");
								break;
							}
							break;

						// The payload is split into strings by ClientServerUtilRoutines and posted
						// as a server message; an empty payload posts nothing.
						case LOGGING_DATA:
							while (headerLen-- > 0)
							{
								in.readInt();
							}
							if (bufLen > 0)
							{
								temp = readBytes(bufLen);
								String[] sTemp = ClientServerUtilRoutines.convertByteArrayToStrings(temp);

								StatusLogger.postStatus("Console[" + SocketDataChannel.this.consoleID + "]." +
														"SocketDataChannel.SocketTC.readFromChannel - Data Server Message - ", sTemp);
							}
							break;

						// This is thrown as an EOFException, so the EOF catch counts a failed read
						// and replaces sFailureText with the EOF text before rethrowing. The
						// frame's extra header ints are left unread because the connection is
						// ending.
						case CLOSING_CONNECTION:
							bIsHealthy = false;
							throw new EOFException ("AM Server signalled connection closing.");

						// Unknown types are consumed completely, extra header ints and payload
						// alike, so one unrecognised message does not desynchronise the stream.
						// The log shows headerLen after the three standard ints were subtracted.
						default:
							if (LibParameters.get_EXCEPTION_DEBUG_FLG() || verificationFlg == true)
							{
								StatusLogger.postStatus("SocketTC.readFromChannel() - Unrecognized message type - type, ver, headerLen & bufLen = " + 
														msgType + " " + msgVer + " " + headerLen + " " + bufLen);
							}
							while (headerLen-- > 0)
							{
								in.readInt();
							}

							if (bufLen > 0)
							{
								skipBytesFully(bufLen);
							}
							break;
					}
				}
				catch (EOFException eoe)
				{
					// EOFException is a subclass of IOException, so this catch must stay before
					// the IOException one for EOF to get its own failure text and health change.
					socketDataObj.incReadFailedCount();
					if (LibParameters.get_EXCEPTION_DEBUG_FLG())
					{
						StatusLogger.postStatus("SocketTC.readFromChannel - EOF error reading from client (len = " + bufLen + "): "+eoe);
						StatusLogger.postStatus("SocketTC.readFromChannel - closed = " + socket.isClosed() + 
												", output shutdown = " + socket.isOutputShutdown() + ", input shutdown = " + 
												socket.isInputShutdown());
					}

					bIsHealthy    = false;
					sFailureText  = "EOF on read from server.";
					throw eoe;
				}
				catch (IOException ioe)
				{
					// Other I/O errors, including the invalid-size and handshake ProtocolException
					// cases above, are counted and rethrown unchanged; this catch leaves the
					// health flag to whatever code threw.
					socketDataObj.incReadFailedCount();
					if (LibParameters.get_EXCEPTION_DEBUG_FLG())
					{
						StatusLogger.postStatus("SocketTC.readFromChannel - I/O error reading from client (len = " + bufLen + "): "+ioe);
						StatusLogger.postStatus("SocketTC.readFromChannel - closed = " + socket.isClosed() + 
												", output shutdown = " + socket.isOutputShutdown() + ", input shutdown = " + 
												socket.isInputShutdown());
					}
					throw ioe;
				}
				catch (Exception e)
				{
					// Any other exception, such as the verification mismatch or a packet array too
					// small for bufLen, marks the channel unhealthy and is wrapped in an
					// IOException so callers see one exception type.
					socketDataObj.incReadFailedCount();
					if (LibParameters.get_EXCEPTION_DEBUG_FLG())
					{
						StatusLogger.postStatus("SocketTC.readFromChannel - Exception during read (len = " + bufLen + "): "+e);
						StatusLogger.postStatus("SocketTC.readFromChannel - closed = " + socket.isClosed() + 
												", output shutdown = " + socket.isOutputShutdown() + ", input shutdown = " + 
												socket.isInputShutdown());
					}
					bIsHealthy    = false;
					sFailureText  = "Error on read from server: " + e.getMessage();
					throw new IOException(e.getMessage(), e);
				}
			}

			if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 7)
			{
				StatusLogger.postStatus("Console[" + SocketDataChannel.this.consoleID + "].SocketDataChannel.SocketTC.readFromChannel - Exit, bufLen = " + 
										bufLen);
			}
			
			return(bufLen);
		}

		/**
		 * Writes one packet as an INBOUND_RAW_PACKET frame and returns its length. Before the
		 * packet, a LOGGING_DATA date-time message and an ANALYZER_STAT_DATA message are written
		 * whenever their intervals have passed, so this method sends neither while no packets
		 * flow. The verification settings here come from LibParameters, not from the server; the
		 * handshake rejects a server whose verification on/off setting differs.
		 */
		@Override
		int writeToChannel (IByteBuffer aBuffer) throws IOException
		{
			boolean fzVerificationLogFlg = LibParameters.get_DATA_CONNECTION_VERIFICATION_LOG_FLG();
			boolean fzVerificationFlg    = LibParameters.get_DATA_CONNECTION_VERIFICATION_FLG();
			int fzVerificationInt        = LibParameters.get_DATA_CONNECTION_VERIFICATION_INT();

			if (hasOutputPermit()) {
				byte[] buffer = aBuffer.getBuffer();
				int length = aBuffer.getBufferLength();
				try
				{
					Packet packet = (Packet) aBuffer;

					// The delay runs from the packet's queued time to now, cast to int. Delays of
					// 10, 20 and 30 ms within one interval give min 10, max 30 and total 60.
					zCurrTimeMillis =  System.currentTimeMillis();
					iPacketDelay    = (int)(zCurrTimeMillis - packet.getPacketQueuedTime());
					
					if (iPacketDelay < iMinPacketDelay)
					{
						iMinPacketDelay = iPacketDelay;
					}
					if (iPacketDelay > iMaxPacketDelay)
					{
						iMaxPacketDelay = iPacketDelay;
					}
					iTotPacketDelay += iPacketDelay;

					// zLastDateTimeStampTime starts at 0, so the first write sends a date-time
					// message whenever the interval is below the current epoch time. This message
					// has no flush of its own; a later flush in this call sends it.
					if (zCurrTimeMillis > zLastDateTimeStampTime + iAnalyzerDateTimeStampReportingInt)
					{
						zLastDateTimeStampTime = zCurrTimeMillis;

						String sDateTimeStamp = "Date-Time on analyzer is " + StatusLogger.getDateTime();
						// The byte count is the length of the converted array, which is what the
						// length header int must hold.
						byte[] bTemp          = ClientServerUtilRoutines.convertStringsToByteArray(new String[]{sDateTimeStamp});
						int fzByteCount       = bTemp.length;

						if (fzVerificationFlg)
						{
							out.writeInt(fzVerificationInt);
						}
						int headerInts = 3;
						out.writeInt (headerInts);
						out.writeInt (fzByteCount);
						out.writeInt(MessageType.getTypeAndVersion(MessageType.LOGGING_DATA));

						if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 6)
						{
							StatusLogger.postStatus("SocketTC.writeToChannel() - Packet msg type, ver & bufLen = " + MessageType.LOGGING_DATA + ", " + MessageType.LOGGING_DATA.getCurrentVersion() + ", " + fzByteCount);
						}
						out.write(bTemp);
						updateMsgWriteStatistics (socketDataObj, headerInts, fzByteCount, MessageType.LOGGING_DATA);
					}

					// The layout is 25 ints and 14 longs, 100 + 112 = 212 bytes, and the writes
					// below must match both that count and the order the server reads.
					// zLastStatPacketTime starts at 0, so the first write also sends one of these.
					if (zCurrTimeMillis > zLastStatPacketTime + iStatPacketReportingInt)
					{
						int fzIntervalInMillis    = (int) (zCurrTimeMillis - zLastStatPacketTime);
						zLastStatPacketTime       = zCurrTimeMillis;
						int fzNumInts             = 25;
						int fzNumLongs            = 14;
						int fzByteCount           = (fzNumInts * 4) + (fzNumLongs * 8);

						// The average is taken over packets counted since the last report and is 0
						// when there are none: a total delay of 60 over 3 packets gives 20.
						int iAvePacketDelay = 0;
						long iPacketsInInterval = (iPacketsWritten - iPrevPacketsWritten);
						if (iPacketsInInterval > 0L)
						{
							iAvePacketDelay = (int)(iTotPacketDelay / iPacketsInInterval);
						}

						if (fzVerificationFlg)
						{
							out.writeInt(fzVerificationInt);
						}
						int headerInts = 3;
						out.writeInt (headerInts);
						out.writeInt (fzByteCount);
						out.writeInt(MessageType.getTypeAndVersion(MessageType.ANALYZER_STAT_DATA));

						if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 6)
						{
							StatusLogger.postStatus("SocketTC.writeToChannel() - Packet msg type, ver & bufLen = " + MessageType.ANALYZER_STAT_DATA + ", " + MessageType.ANALYZER_STAT_DATA.getCurrentVersion() + ", " + fzByteCount);
						}
						// The pool figures are stored locally as well as written, so this side's
						// data object shows the same values the server receives.
						socketDataObj.setAnalyzerLANPacketPoolOverflows      (PacketPoolQueue.getPoolOverflows());
						socketDataObj.setAnalyzerLANPacketPoolUnderflows     (PacketPoolQueue.getPoolUnderflows());
						socketDataObj.setAnalyzerLANPacketPoolPacketCount    (PacketPoolQueue.getSize());
						socketDataObj.setAnalyzerLANPacketPoolPacketsCreated (PacketPoolQueue.getPacketsCreated());
						socketDataObj.setAnalyzerLANPacketPoolPacketsRejected(PacketPoolQueue.getPacketsRejected());

						out.writeInt(fzIntervalInMillis);
						out.writeInt((int)(iPacketsWritten - iPrevPacketsWritten));
						out.writeInt(iMinPacketDelay);
						out.writeInt(iMaxPacketDelay);
						out.writeInt(iAvePacketDelay);
						out.writeInt(socketDataObj.getWriteQueueLength());
						out.writeInt(socketDataObj.getWriteQueueOverflowCount());
						out.writeLong(socketDataObj.getWriteQueueOverflowByteCount());
						out.writeLong(iMessagesWritten);
						out.writeLong(iMessageBytesWritten);
						// -1 fills the slots in the shared layout for which this side writes no
						// value, keeping every later field at its fixed position.
						out.writeInt(-1);
						out.writeLong(-1);
						out.writeInt(-1);
						out.writeLong(-1);
						out.writeInt(-1);
						out.writeLong(-1);
						out.writeLong(iPacketsWritten);
						out.writeLong(iPacketBytesWritten);
						out.writeInt(socketDataObj.getClientToServerPacketsDiscarded());
						out.writeLong(socketDataObj.getClientToServerPacketBytesDiscarded());
						out.writeInt(-1);
						out.writeLong(-1);
						out.writeInt(-1);
						out.writeLong(-1);
						out.writeInt(-1);
						out.writeInt(-1);
						out.writeInt(-1);
						out.writeInt(-1);
						out.writeInt(-1);
						out.writeInt(-1);
						out.writeInt(PacketPoolQueue.getSize());
						out.writeInt(PacketPoolQueue.getCurrentCapacity());
						out.writeInt(PacketPoolQueue.getPoolUnderflows());
						out.writeInt(PacketPoolQueue.getPoolOverflows());
						out.writeInt(PacketPoolQueue.getPacketsCreated());
						out.writeInt(PacketPoolQueue.getPacketsRejected());
						// Runtime is queried separately for the stored values and for the written
						// values, so the two sets can differ slightly.
						socketDataObj.setClientJVMFreeMemory                  (Runtime.getRuntime().freeMemory());
						socketDataObj.setClientJVMTotalMemory                 (Runtime.getRuntime().totalMemory());
						socketDataObj.setClientJVMMaxMemory                   (Runtime.getRuntime().maxMemory());
						out.writeLong(Runtime.getRuntime().freeMemory());
						out.writeLong(Runtime.getRuntime().totalMemory());
						out.writeLong(Runtime.getRuntime().maxMemory());
						out.flush();

						updateMsgWriteStatistics (socketDataObj, headerInts, fzByteCount, MessageType.ANALYZER_STAT_DATA);

						// The per-interval figures are reset only after a statistics message is
						// flushed, so each message covers the packets since the previous one.
						iMinPacketDelay           = Integer.MAX_VALUE;
						iMaxPacketDelay           = Integer.MIN_VALUE;
						iTotPacketDelay           = 0;
						iPrevPacketsWritten       = iPacketsWritten;
					}

					// The packet frame always has three header ints; the verification int is added
					// only when local verification is on.
					if (fzVerificationFlg)
					{
						out.writeInt (fzVerificationInt);
					}
					int headerInts = 3;
					out.writeInt (headerInts);
					out.writeInt (length);
					out.writeInt(MessageType.getTypeAndVersion(MessageType.INBOUND_RAW_PACKET));

					out.write(buffer,0,length);
					out.flush();

					if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 6)
					{
						StatusLogger.postStatus("SocketTC.writeToChannel() - Packet msg type, ver & bufLen = " + MessageType.INBOUND_RAW_PACKET + ", " + MessageType.INBOUND_RAW_PACKET.getCurrentVersion() + ", " + length);
					}

					// Message bytes include the 12 header bytes and packet bytes do not: a
					// 100-byte packet adds 112 and 100.
					iMessagesWritten++;
					iMessageBytesWritten += length + (headerInts * 4);

					iPacketsWritten++;
					iPacketBytesWritten += length;
					updateMsgWriteStatistics (socketDataObj, headerInts, length, MessageType.INBOUND_RAW_PACKET, packet);
					return length;
				}
				catch (EOFException eofe){
					if (LibParameters.get_EXCEPTION_DEBUG_FLG())
					{
						StatusLogger.postStatus("SocketTC.writeToChannel - EOF signaled..");
					}
					bIsHealthy = false;
					sFailureText = "EOF on write to server.";
					throw eofe;
				}
				catch (IOException ioe){
					socketDataObj.incWriteFailedCount();
					if (LibParameters.get_EXCEPTION_DEBUG_FLG())
					{
						StatusLogger.postStatus("SocketTC.writeToChannel() - I/O error writing to server (len = " + length + "): "+ioe);
					}
					throw ioe;
				}catch (Exception e){
					socketDataObj.incWriteFailedCount();
					if (LibParameters.get_EXCEPTION_DEBUG_FLG())
					{
						StatusLogger.postStatus("SocketTC.writeToChannel() - Exception during write (len = " + length + "): "+e);
					}
					if (LibParameters.get_EXCEPTION_DEBUG_FLG())
					{
						StatusLogger.postStatus("SocketTC.writeToChannel - closed = " + socket.isClosed() + 
												", output shutdown = " + socket.isOutputShutdown() + ", input shutdown = " + 
												socket.isInputShutdown());
					}
				}
			} else {
				// Unlike readFromChannel, which returns 0 without a permit, this method throws.
				throw new IOException("OUTPUT transfer not enabled on this TC");
			}
			
			return 0;
		}

		/**
		 * Reads exactly length bytes in chunks of at most 8192, so the up-front allocation stays
		 * bounded whatever length the wire states and memory grows only as bytes arrive. A length
		 * of 0 or less returns an empty array, and a stream that ends early raises EOFException
		 * from readFully.
		 */
		private byte[] readBytes(int length) throws IOException
		{
			ByteArrayOutputStream bos = new ByteArrayOutputStream(Math.max(0, Math.min(length, 8192)));
			byte[] chunk = new byte[Math.max(0, Math.min(length, 8192))];
			int remaining = length;
			while (remaining > 0)
			{
				int n = Math.min(remaining, chunk.length);
				in.readFully(chunk, 0, n);
				bos.write(chunk, 0, n);
				remaining -= n;
			}
			return bos.toByteArray();
		}

		/**
		 * Consumes and discards exactly length bytes with the same chunking. readFully makes a
		 * stream that ends early raise EOFException, so a frame boundary is never silently missed.
		 */
		private void skipBytesFully(int length) throws IOException
		{
			byte[] chunk = new byte[Math.max(0, Math.min(length, 8192))];
			int remaining = length;
			while (remaining > 0)
			{
				int n = Math.min(remaining, chunk.length);
				in.readFully(chunk, 0, n);
				remaining -= n;
			}
		}

		/**
		 * Delegates to the channel, which closes the shared input stream; a read blocked on that
		 * stream then fails instead of waiting.
		 */
		int cancelAllReadsOnChannel()
		{
			return aSocketDC.cancelAllReads();
		}

		/**
		 * Nothing to release for each context, because the streams belong to the channel and are
		 * closed by quench, closeConnection or cancelAllReads.
		 */
		@Override
		public void cleanup()
		{
		}
	}
	
	/**
	 * The constructor and SocketTC use socketDataObj directly, so it must exist before the
	 * constructor's first updateMsgWriteStatistics call.
	 */
	@Override
	protected DataChannelDataObj createDataChannelDataObj()
	{
		socketDataObj = new SocketDataChannelDataObj();
		return socketDataObj;
	}

	/**
	 * getHostName may perform a reverse lookup of the address; getDescription uses the numeric
	 * address instead.
	 */
	@Override
	public String getName()
	{
		return socket.getInetAddress().getHostName() + ":" + socket.getPort();
	}

	@Override
	public String getDescription()
	{
		return socket.getInetAddress().getHostAddress() + " port " + socket.getPort();
	}

	@Override
	public DataChannelDataObj getDataChannelDataObj()
	{
		return socketDataObj;
	}

	/**
	 * Read by the SocketTC constructor. These hold the server's handshake answer, which reads
	 * follow, while writes use the local LibParameters setting.
	 */
	protected boolean getServerConnectionVerificationFlg()
	{
		return serverConnectionVerificationIsOn;
	}

	protected int getServerConnectionVerificationInt()
	{
		return serverConnectionVerificationInt;
	}
	
	protected Version[] getServerMsgVersionArray()
	{
		return serverMsgVersionArray;
	}
	
	/**
	 * Checked after construction to learn whether the handshake passed. Reads and writes in
	 * SocketTC can also clear it later.
	 */
	public boolean isHealthy()
	{
		return bIsHealthy;
	}

	public String getFailureText()
	{
		return sFailureText;
	}
	
	/**
	 * One read spans many stream calls and keeps frame state in SocketTC fields, so two readers on
	 * the shared input stream would split frames between them.
	 */
	@Override
	public final int getMaxReaderThreads()
	{
		// we can only handle one reader thread
		return 1;
	}
	
	/**
	 * Runs the handshake synchronously and blocks on server reads. Each failed check sets
	 * bIsHealthy false, a failure text and a handshakeStatus, and skips the checks after it, but
	 * the closing messages are still sent so the server learns the outcome.
	 */
	public SocketDataChannel(Socket s, int id)
	{
		socket = s;

		if (LibParameters.get_EXCEPTION_DEBUG_FLG() || LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 2)
		{
			StatusLogger.postStatus("SocketDataChannel.<CTOR> - Socket = " + socket.getInetAddress());
		}

		// getSession starts the TLS handshake if it has not yet run and blocks until it completes.
		if (socket instanceof SSLSocket) {
			SSLSocket ssls = (SSLSocket) socket;
			SSLSession session = ssls.getSession();
			session.getSessionContext();
		}

		// These local settings decide what this side sends in its handshake and whether it expects
		// a verification int before the server's MESSAGE_DATA.
		boolean fzVerificationLogFlg = LibParameters.get_DATA_CONNECTION_VERIFICATION_LOG_FLG();
		boolean fzVerificationFlg    = LibParameters.get_DATA_CONNECTION_VERIFICATION_FLG();
		int fzVerificationInt        = LibParameters.get_DATA_CONNECTION_VERIFICATION_INT();
		
		try
		{
			in             = new DataInputStream(socket.getInputStream());
			out            = new DataOutputStream(socket.getOutputStream());

			// Client greeting: version 2.0, then three int sections, each led by its length in
			// ints. The first is the message section, whose single int holds the type maximum and
			// the MESSAGE_DATA version as two shorts; then come protocol settings and the
			// capability mask.
			out.writeInt(2); // analyzer major version number
			out.writeInt(0); // analyzer minor version number

			out.writeInt(3); // number of handshake int sections
			out.writeInt(1); // length of message int section

			// message type maximum and MESSAGE_DATA version
			out.writeShort( (short) MessageType.getTypeMaximum());
			out.writeShort( MessageType.getCurrentVersion(MessageType.MESSAGE_DATA));

			// With verification on, the settings section is two ints, mask 1 and the verification
			// value; otherwise it is a single mask of 0.
			if (fzVerificationFlg)
			{
				// We want the protocol communication verification setting
				out.writeInt(2); // length of protocol settings int section
				out.writeInt(1); // connection verification setting on
				out.writeInt(fzVerificationInt); // writeInt writes the int in big-endian format: highest byte first
			}
			else
			{
				// We don't want the protocol communication verification setting
				out.writeInt(1); // length of protocol settings int section
				out.writeInt(0); // 0 for no protocol settings
			}
			out.writeInt(1); // length of capability mask int section

			// Can only accept uncompressed packets
			out.writeInt(1); // capability mask
			// This is 4 bytes for the entry maximum plus 3 per entry, a byte for the ordinal and a
			// short for the version, so 20 types give 64 bytes. It matches the bytes written only
			// if getTypeMaximum equals the number of MessageType values the loop below writes.
			int iMsgBytes = 4 + (MessageType.getTypeMaximum() * 3);

			// Again, set verification value if expecting one.
			if (fzVerificationFlg)
			{
				// A verification int precedes each framed message from here on; the handshake
				// sections above do not carry one.
				out.writeInt(fzVerificationInt); // writeInt writes the int in big-endian format: highest byte first
			}
			// write message type, version & length of data in buffer
			int headerInts = 3;
			out.writeInt(headerInts); // 3 header ints
			out.writeInt(iMsgBytes); // 4 for message entry maximum + entry bytes

			out.writeInt(MessageType.getTypeAndVersion(MessageType.MESSAGE_DATA)); // message type and version

			// Start data buffer ... message entry maximum
			out.writeInt (MessageType.getTypeMaximum());
			// Write message entries
			if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
			{
				StatusLogger.postStatus("SocketDataChannel.<CTOR> - Writing MESSAGE_DATA message, headerInts, iMsgBytes, msgVer, msgType & message max = " +
						headerInts                                            + 
						" " + iMsgBytes                                       + 
						" " + Integer.toHexString(MessageType.getCurrentVersion(
								MessageType.MESSAGE_DATA)).toUpperCase() + 
								" " + MessageType.MESSAGE_DATA.ordinal() + 
								" " + MessageType.getTypeMaximum());
			}
			// Entries are written in ordinal order, one per enum value, each as an ordinal byte
			// followed by that type's current version short.
			for (MessageType msgType : MessageType.values())
			{
				out.writeByte (msgType.ordinal());
				out.writeShort(msgType.getCurrentVersion().getShortVersion()); // get & write current version for message type

				if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
				{
					StatusLogger.postStatus("SocketDataChannel.<CTOR> - Message version and type sent = " +
							msgType.getCurrentVersion() + " " + msgType.ordinal() + "(" + msgType + ")");
				}
			}
			out.flush(); // done, flush socket
			if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
			{
				StatusLogger.postStatus("SocketDataChannel.<CTOR> - Flushing output after writing MESSAGE_DATA message");
			}

			// Only the MESSAGE_DATA frame is counted; the handshake sections written before it are
			// not.
			updateMsgWriteStatistics (socketDataObj, headerInts, iMsgBytes, MessageType.MESSAGE_DATA);

			SocketProtocolHandshakeStatus handshakeStatus = SocketProtocolHandshakeStatus.SUCCESS;

			if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
			{
				StatusLogger.postStatus("SocketDataChannel.<CTOR> - Reading initial data from server");
			}
			/***********************
			 * First check version *
			 ***********************/
			serverProtocolMajor             = in.readInt();
			serverProtocolMinor             = in.readInt();

			// Each check below leaves handshakeStatus describing the first failure found, and
			// later checks are skipped.
			Version serverProtocolVersion   = new Version (serverProtocolMajor, serverProtocolMinor);
			Version minServerProtocolVersion= new Version (2, 0);
			Version clientProtocolVersion   = new Version (2, 0);

			if (fzVerificationLogFlg == true)
			{
				StatusLogger.postStatus(new String[]{"SocketDataChannel.<CTOR> - Analyzer protocol version is " + clientProtocolVersion.toString(),
						"SocketDataChannel.<CTOR> - Server protocol version is " + serverProtocolVersion.toString()});
			}
			// The label lets a failure deep in the nesting leave every check with break
			// handshakeCheck and go straight to sending the closing messages.
			handshakeCheck:
			if (serverProtocolVersion.getMajor() > clientProtocolVersion.getMajor())
			{
				sFailureText                = "Server major protocol version of " + serverProtocolVersion.getMajor() + " is greater " + 
				"than analyzer major protocol version of " + clientProtocolVersion.getMajor();
				if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg == true)
				{
					StatusLogger.postStatus("SocketDataChannel.<CTOR> - Server major version number (" + serverProtocolVersion.getMajor() + ") too large.");
				}
				handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_PROT_VER;
				handshakeStatus.setParams ("major", "V" + serverProtocolVersion.getMajor() + " on server",
						"V" + clientProtocolVersion.getMajor() + " on analyzer");
				bIsHealthy = false;
			}
			else
			{
				Version minServerMsgVersion = MessageType.MESSAGE_DATA.getMinimumSupportedVersion();
				Version maxServerMsgVersion = MessageType.MESSAGE_DATA.getMaximumSupportedVersion();

				// A server major above the analyzer's was refused above. This refuses any server
				// version gt the analyzer's 2.0, and the next check refuses one lt the 2.0
				// minimum.
				if (serverProtocolVersion.gt(clientProtocolVersion))
				{
					sFailureText                = "Server protocol version mismatch (server = " + serverProtocolVersion + ", analyzer = " + clientProtocolVersion + ")";
					if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg == true)
					{
						StatusLogger.postStatus("SocketDataChannel.<CTOR> - Server version number (" + serverProtocolVersion + ") too large.");
					}
					handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_PROT_VER;
					handshakeStatus.setParams ("", serverProtocolVersion.toString() + " on server",
							clientProtocolVersion.toString() + " on analyzer");
					bIsHealthy = false;
				}
				else if (serverProtocolVersion.lt(minServerProtocolVersion))
				{
					sFailureText                = "Server protocol version below minimum (server = " + serverProtocolVersion + ", minimum version = " + minServerProtocolVersion + ")";
					if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg)
					{
						StatusLogger.postStatus("SocketDataChannel.<CTOR> - Server protocol version number (" + serverProtocolVersion + ") below minimum of " + minServerProtocolVersion + ".");
					}
					handshakeStatus = SocketProtocolHandshakeStatus.BELOWMIN_VER;
					handshakeStatus.setParams (serverProtocolVersion.toString() + " on server", minServerProtocolVersion.toString());
					bIsHealthy = false;
				}
				else
				{
					/************************
					 * Now, read everything *
					 ************************/
					serverProtocolSettingsMask       = 0;
					serverConnectionVerificationIsOn = false;
					serverConnectionVerificationInt  = 0;
					serverCapabilitiesMask           = 0;
					// Read handshake, 1st : server handshake int sections
					int handshakeIntSections = in.readInt();
					// Between 1 and 10 sections are accepted; the message section comes first and
					// is required.
					if (fzVerificationLogFlg)
					{
						StatusLogger.postStatus("SocketDataChannel.<CTOR> - Number of handshake int sections is " + handshakeIntSections);
					}
					// Server must always have a positive int section count
					if (handshakeIntSections < 1 || handshakeIntSections > 10)
					{
						sFailureText                = "Number of handshake int sections " + handshakeIntSections + " is invalid (<1 or >10).";
						if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg == true)
						{
							StatusLogger.postStatus("SocketDataChannel.<CTOR> - Number of handshake int sections " +
									handshakeIntSections + " is invalid (<1 or >10).");
						}
						handshakeStatus = SocketProtocolHandshakeStatus.HANDSHAKE_INT_SECTION_ERROR;
						handshakeStatus.setParams ("server", "Number of handshake int sections " + 
								handshakeIntSections + " is invalid (<1 or >10)");
						bIsHealthy = false;
					}
					else
					{
						// OK, positive number of handshake int sections, continue...
						// 1st:  message int section
						int messageIntSectionLength = in.readInt();
						// The first int of the message section is read as two shorts, the message
						// maximum and then the MESSAGE_DATA version. The loop below skips the
						// remaining length-1 ints, so a length of 3 skips 2.
						serverMessageMax            = in.readShort();
						serverMessageVer            = in.readShort();
						// convert version into Version object
						Version serverMsgVersion    = new Version (serverMessageVer);
						if (fzVerificationLogFlg == true)
						{
							StatusLogger.postStatus("SocketDataChannel.<CTOR> - Message int section length, message max & message version are " +
									messageIntSectionLength + " " + 
									serverMessageMax        + " " + serverMsgVersion);
						}
						// Server must always have a valid message int section
						if (messageIntSectionLength < 1 ||  messageIntSectionLength > 10)
						{
							sFailureText                = "Number of message ints " + messageIntSectionLength + " is invalid (<1 or >10).";
							if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg == true)
							{
								StatusLogger.postStatus("SocketDataChannel.<CTOR> - Number of message ints " +
										messageIntSectionLength + " is invalid (<1 or >10).");
							}
							handshakeStatus = SocketProtocolHandshakeStatus.HANDSHAKE_INT_SECTION_ERROR;
							handshakeStatus.setParams ("server", "Number of message ints " +
									messageIntSectionLength + " is invalid (<1 or >10)");
							bIsHealthy = false;
						}
						else
						{
							// Read and throw out the rest of the message int section
							for (messageIntSectionLength--; messageIntSectionLength > 0; messageIntSectionLength--)
							{
								in.readInt();
							}
							// Each later section is read only while the section count is still
							// non-zero. With one section, the settings, capability and version
							// checks and the MESSAGE_DATA read are all skipped.
							if (--handshakeIntSections != 0)
							{
								// 2nd:  protocol settings int section
								int protocolSettingsIntSectionLength = in.readInt();
								// Read protocol settings mask
								serverProtocolSettingsMask = in.readInt();
								// The mask has already been read before the section length is
								// checked, so it is consumed even when that length proves invalid.
								if (fzVerificationLogFlg == true)
								{
									StatusLogger.postStatus("SocketDataChannel.<CTOR> - Protocol settings int section length & settings mask are " +
											protocolSettingsIntSectionLength + " " + 
											Integer.toHexString(serverProtocolSettingsMask).toUpperCase());
								}
								// Server must always have a valid protocol settings int section
								if (protocolSettingsIntSectionLength < 1 ||  protocolSettingsIntSectionLength > 10)
								{
									sFailureText                = "Number of protocol setting ints " + protocolSettingsIntSectionLength + " is invalid (<1 or >10).";
									if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg == true)
									{
										StatusLogger.postStatus("SocketDataChannel.<CTOR> - Number of protocol setting ints " +
												protocolSettingsIntSectionLength + " is invalid (<1 or >10).");
									}
									handshakeStatus = SocketProtocolHandshakeStatus.HANDSHAKE_INT_SECTION_ERROR;
									handshakeStatus.setParams ("server", "Number of protocol setting ints " +
											protocolSettingsIntSectionLength + " is invalid (<1 or >10)");
									bIsHealthy = false;
								}
								else
								{
									// Did we expect a verification value?
									protocolSettingsIntSectionLength--;
									// Subtracting the mask leaves the ints after it; with bit 0
									// set, the next one must be the verification value. Length 2
									// with mask 1 reads the value and leaves no extra ints, while
									// length 1 with mask 1 fails here.
									serverConnectionVerificationIsOn = (serverProtocolSettingsMask & 0x1) != 0;
									if (serverConnectionVerificationIsOn)
									{
										if (protocolSettingsIntSectionLength < 1)
										{
											sFailureText = "Connection verification int not in protocol settings int section when specified by connection verification setting.";
											if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg == true)
											{
												StatusLogger.postStatus("SocketDataChannel.<CTOR> - Connection verification int not in protocol settings int section when specified by connection verification setting.");
											}
											handshakeStatus = SocketProtocolHandshakeStatus.HANDSHAKE_INT_SECTION_ERROR;
											handshakeStatus.setParams ("server", "Connection verification int not in protocol settings int section when specified by connection verification setting");
											bIsHealthy = false;
											break handshakeCheck;
										}
										else
										{
											serverConnectionVerificationInt  = in.readInt();
											protocolSettingsIntSectionLength--;
											if (fzVerificationLogFlg == true)
											{
												StatusLogger.postStatus("SocketDataChannel.<CTOR> - Protocol connection verification int is " +
														Integer.toHexString(serverConnectionVerificationInt).toUpperCase());
											}
										}
									}
									// Read and throw out extra ints
									for (; protocolSettingsIntSectionLength > 0; protocolSettingsIntSectionLength--)
									{
										in.readInt();
									}
									if (--handshakeIntSections != 0)
									{
										// 3rd: capability mask
										int capabilityMaskIntSectionLength=    in.readInt();
										// As with the settings section, the mask is read before
										// its section length is checked; extra ints after it are
										// skipped.
										serverCapabilitiesMask        =    in.readInt();
										if (fzVerificationLogFlg)
										{
											StatusLogger.postStatus("SocketDataChannel.<CTOR> - Capability mask settings int section length & mask are " +
													capabilityMaskIntSectionLength + " " + Integer.toHexString(serverCapabilitiesMask).toUpperCase());
										}
										if (capabilityMaskIntSectionLength < 1 ||  capabilityMaskIntSectionLength > 10)
										{
											sFailureText                = "Number of capability mask ints " + capabilityMaskIntSectionLength + " is invalid (<1 or >10).";
											if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg == true)
											{
												StatusLogger.postStatus("SocketDataChannel.<CTOR> - Number of capability mask ints " +
														capabilityMaskIntSectionLength + " is invalid (<1 or >10).");
											}
											handshakeStatus = SocketProtocolHandshakeStatus.HANDSHAKE_INT_SECTION_ERROR;
											handshakeStatus.setParams ("server", "Number of capability mask ints " +
													capabilityMaskIntSectionLength + " is invalid (<1 or >10)");
											bIsHealthy = false;
										}
										else
										{
											// Read and throw out extra ints
											for (capabilityMaskIntSectionLength--; capabilityMaskIntSectionLength > 0; capabilityMaskIntSectionLength--)
											{
												in.readInt();
											}
											// Skip any further int sections
											handshakeIntSections--;
											// After the three known sections, the count holds the
											// number of extra sections left: with 5 sections, 2
											// are skipped, each by its own leading length.
											if (fzVerificationLogFlg)
											{
												StatusLogger.postStatus("SocketDataChannel.<CTOR> - Skipping " + handshakeIntSections + " handshake int section(s)");
											}
											for (; handshakeIntSections > 0; handshakeIntSections--)
											{
												int handshakeIntSectionLength = in.readInt();
												// A negative length stops the skipping and marks the
												// channel unhealthy; the checks below still run.
												if (handshakeIntSectionLength < 0)
												{
													if (fzVerificationLogFlg)
													{
														StatusLogger.postStatus("SocketDataChannel.<CTOR> - Invalid int section of " + 
																handshakeIntSectionLength + " ints");
													}
													bIsHealthy = false;
													break;
												}
												if (fzVerificationLogFlg)
												{
													StatusLogger.postStatus("SocketDataChannel.<CTOR> - Skipping int section of " +
															handshakeIntSectionLength + " ints");
												}
												for (; handshakeIntSectionLength > 0; handshakeIntSectionLength--)
												{
													int iTemp = in.readInt();
													if (fzVerificationLogFlg)
													{
														StatusLogger.postStatus("SocketDataChannel.<CTOR> - Skipped int in int section is " + iTemp);
													}
												}
											}
											/**********************************************************
											 * check message data version is within supported range *
											 **********************************************************/
											if (serverMsgVersion.lt(minServerMsgVersion))
											{
												sFailureText = "Server message data version " + serverMsgVersion +
												" is below minimum version " + minServerMsgVersion;
												if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg)
												{
													StatusLogger.postStatus("SocketDataChannel.<CTOR> - Server message data version " + serverMsgVersion  + " is below minimum version " + minServerMsgVersion + ".");
												}
												handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_MSG_DATA_VER;
												handshakeStatus.setParams ("Server", serverMsgVersion.toString(), "below minimum", minServerMsgVersion.toString());
												bIsHealthy = false;
											}
											else
											{
												// Together with the check above, this keeps the
												// server's MESSAGE_DATA version within the minimum
												// and maximum supported for MESSAGE_DATA.
												if (serverMsgVersion.gt(maxServerMsgVersion))
												{
													sFailureText = "Server message data version " + serverMsgVersion +
													" is above maximum version " + maxServerMsgVersion;
													if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg)
													{
														StatusLogger.postStatus("SocketDataChannel.<CTOR> - Server message data version " + serverMsgVersion  + " is above maximum version " + maxServerMsgVersion + ".");
													}
													handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_MSG_DATA_VER;
													handshakeStatus.setParams ("Server", serverMsgVersion.toString(), "above maximum", maxServerMsgVersion.toString());
													bIsHealthy = false;
												}
												else
												{
													/************************************
													 * check protocol settings compatible *
													 ************************************/
													serverConnectionVerificationIsOn = (serverProtocolSettingsMask & 0x1) != 0;
													// Both sides must agree on verification: on/on and
													// off/off pass, while either mixed setting fails.
													// The value itself is compared when MESSAGE_DATA
													// arrives below.
													boolean incompatibleVerificationSetting =  
															(             serverConnectionVerificationIsOn && !fzVerificationFlg) ||
															(!serverConnectionVerificationIsOn &&  fzVerificationFlg);

													if (incompatibleVerificationSetting)
													{
														sFailureText = "Communication settings are not compatible, communication verification setting on server is " +
																(serverConnectionVerificationIsOn? "on.": "off.") + 
																" when expecting " +
																(fzVerificationFlg? "on.": "off.");
														if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg)
														{
															StatusLogger.postStatus("SocketDataChannel.<CTOR> - Communication settings are not compatible, communication verification setting on server is " +
																	(serverConnectionVerificationIsOn? "on.": "off.") + 
																	" when expecting " +
																	(fzVerificationFlg? "on.": "off."));
														}
														handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_PROTOCOL_SETTING;
														handshakeStatus.setParams ("connunication verification", "Data Server", (serverConnectionVerificationIsOn? "on.": "off."),
																(fzVerificationFlg?             "on.": "off."));
														bIsHealthy = false;
													}
													else if ((serverCapabilitiesMask & 0x1) == 0)
													{
														sFailureText = "Server protocol does not accept uncompressed packets";
														if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg)
														{
															StatusLogger.postStatus("SocketDataChannel.<CTOR> - Server does not accept uncompressed packets.");
														}
														handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_CAP;
														handshakeStatus.setParams (sFailureText);
														bIsHealthy = false;
													}
													else
													{
														// The && short-circuits, so the verification int is
														// read only when this side expects one; otherwise
														// the value stays 0 and the frame header is read
														// next.
														int fzVerificationValue    = 0;
														if (fzVerificationFlg && 
																(fzVerificationValue = in.readInt()) != serverConnectionVerificationInt)
														{
															sFailureText = "Verification test failed when reading MESSAGE_DATA message from server";
															if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg)
															{
																StatusLogger.postStatus("SocketDataChannel.<CTOR> - Verification value not found - value = " +
																		Integer.toHexString(fzVerificationValue).toUpperCase() + 
																		" when expecting " + 
																		Integer.toHexString(serverConnectionVerificationInt).toUpperCase());
															}
															handshakeStatus = SocketProtocolHandshakeStatus.INV_COMM_VER_VALUE;
															handshakeStatus.setParams ("MESSAGE_DATA message", "server", "0x" + Integer.toHexString(fzVerificationValue).toUpperCase(),
																	"0x" + Integer.toHexString(serverConnectionVerificationInt).toUpperCase());
															bIsHealthy = false;
														}
														else
														{
															// This is the same frame layout readFromChannel
															// reads: header int count, payload length, then
															// version and type shorts, with extras skipped
															// below.
															int headerLen = in.readInt();
															int bufLen    = in.readInt();
															short msgVer  = in.readShort();
															short msgTypeInt=   in.readShort();
															MessageType msgType = MessageType.getMessageType(msgTypeInt);

															headerLen  -= 3;
															if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
															{
																StatusLogger.postStatus("SocketDataChannel.<CTOR> - Reading MESSAGE_DATA message, orig headerLen, curr henderLen, bufLen, msgVer & msgType = " +
																		(headerLen + 3) + " " + headerLen + " " + bufLen + " " + msgVer + " " +
																		msgType);
															}
															while (headerLen-- > 0)
															{
																in.readInt();
															}
															if (msgType != MessageType.MESSAGE_DATA)
															{
																sFailureText = "Invalid message type " + msgTypeInt + ", expecting MESSAGE_DATA (" + MessageType.MESSAGE_DATA.ordinal() + ")";
																if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg)
																{
																	StatusLogger.postStatus("SocketDataChannel.<CTOR> - Invalid message type " + msgTypeInt + ", expecting MESSAGE_DATA (" 
																			+ MessageType.MESSAGE_DATA.ordinal() + ")");
																}
																handshakeStatus = SocketProtocolHandshakeStatus.INVALID_MSG_TYPE;
																handshakeStatus.setParams (msgTypeInt + " from server", MessageType.MESSAGE_DATA.toString());
																bIsHealthy = false;
															}
															else if (bufLen < 4)
															{
																sFailureText = "Invalid buffer length for entry max for MESSAGE_DATA message";
																if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg)
																{
																	StatusLogger.postStatus("SocketDataChannel.<CTOR> - Invalid buffer length for entry max for MESSAGE_DATA message");
																}
																handshakeStatus = SocketProtocolHandshakeStatus.INVALID_MSG_BUFFER_LEN;
																handshakeStatus.setParams (bufLen + " from server", MessageType.MESSAGE_DATA.toString(), "4 bytes for message entry maximum + entry bytes");
																bIsHealthy = false;
															}
															else
															{
																int iMsgMax = in.readInt();
																if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
																{
																	StatusLogger.postStatus("SocketDataChannel.<CTOR> - Message maximum = " + iMsgMax);
																}
																// After the 4-byte maximum, the payload must hold
																// exactly 3 bytes per entry: a maximum of 20 needs
																// bufLen 64.
																if ((bufLen -= 4) != iMsgMax * 3)
																{
																	sFailureText = "Invalid buffer length " + bufLen + " for " + iMsgMax + " entries for MESSAGE_DATA message";
																	if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg)
																	{
																		StatusLogger.postStatus("SocketDataChannel.<CTOR> - Invalid buffer length " + bufLen + " for " + iMsgMax + " entries for MESSAGE_DATA message");
																	}
																	handshakeStatus = SocketProtocolHandshakeStatus.INVALID_MSG_BUFFER_LEN;
																	handshakeStatus.setParams (bufLen + " from server", MessageType.MESSAGE_DATA.toString(), (iMsgMax * 3) + " bytes for " + iMsgMax + " message entries");
																	bIsHealthy = false;
																}
																else
																{
																	// The array is sized by the server's count, not this
																	// side's. Each entry is stored at the ordinal it
																	// names, so the order of entries on the wire does
																	// not matter.
																	serverMsgVersionArray = new Version [iMsgMax];

																	int iNumErrors   = 0;
																	int iErrorMsgSub = -1;

																	int iNumVerEntries;

																	String sTemp1 = null;
																	String sTemp2 = null;
																	String sTemp3 = null;

																	int iMsgSub;
																	short iMsgVer;

																	/*****************************************************************
																	 * Check entries in MESSAGE_DATA message and build version array *
																	 *****************************************************************/

																	for (int i = 0; i < iMsgMax; i++)
																	{
																		// readByte is signed, so an ordinal byte above 127
																		// arrives negative and fails the range check. The
																		// loop stops at the first out-of-range entry and
																		// leaves the remaining entries unread.
																		iMsgSub = in.readByte();
																		iMsgVer = in.readShort();
																		if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
																		{
																			StatusLogger.postStatus("SocketDataChannel.<CTOR> - Message sub and version received = " + iMsgSub + " 0x" + Integer.toHexString(iMsgVer));
																		}
																		if (iMsgSub < 0 || iMsgSub >= iMsgMax)
																		{
																			switch (++iNumErrors)
																			{
																				case 1:
																					sTemp1 = Integer.toString(iMsgSub);
																					sTemp2 = Integer.toString(i);
																					break;
																				case 2:
																					sTemp1 = "{" + sTemp1 + "," + Integer.toString(iMsgSub);
																					sTemp2 = "{" + sTemp2 + "," + Integer.toString(i);
																					break;
																				default:
																					sTemp1 += "," + Integer.toString(iMsgSub);
																					sTemp2 += "," + Integer.toString(i);
																					break;
																			}
																			sFailureText = "Message type value of " + iMsgSub + " for entry " + i + " is out of the range 1-" + iMsgMax;
																			if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg)
																			{
																				StatusLogger.postStatus("SocketDataChannel.<CTOR> - Message type value of " + iMsgSub + " for entry " + i + " is out of the range of 1-" + iMsgMax + ", entry is left as missing.");
																			}
																			handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_MSG_DATA_ENTRY;
																			handshakeStatus.setParams (i + " from server", iMsgSub + " is out of range of 1-" + iMsgMax);
																			bIsHealthy = false;
																			break;
																		}
																		else
																		{
																			serverMsgVersionArray[iMsgSub] = new Version (iMsgVer);
																		}
																	}

																	if (iNumErrors > 1)
																	{
																		sTemp1 = sTemp1 + "}";
																		sTemp2 = sTemp2 + "}";
																	}
																	if (iNumErrors > 0)
																	{
																		sFailureText = "Server message type value of " + sTemp1 + " for version array index " + sTemp2 + " is out of the range 1-" + iMsgMax;
																		if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg)
																		{
																			StatusLogger.postStatus("SocketDataChannel.<CTOR> - Server message type value of " + sTemp1 + " for version array index " + sTemp2 + " is out of the range of 1-" + iMsgMax);
																		}
																		handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_MSG_DATA_ENTRY_VALUE_OOB;
																		handshakeStatus.setParams ("Server", sTemp1, sTemp2, "1-" + iMsgMax);
																		bIsHealthy = false;
																	}
																	else
																	{
																		/*****************************************************************
																		 * check for missing entries in MESSAGE_DATA message             *
																		 *****************************************************************/
																		if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
																		{
																			StatusLogger.postStatus("SocketDataChannel.<CTOR> - checking for null MESSAGE_DATA entries");
																		}
																		// Index 0 is not checked. The first null from index
																		// 1 upward is reported, numbered as index + 1.
																		for (int i = 1; i < serverMsgVersionArray.length; i++)
																		{
																			if (serverMsgVersionArray[i] == null)
																			{
																				iErrorMsgSub = i;
																				break;
																			}
																		}
																		if (iErrorMsgSub != -1)
																		{
																			sFailureText = "Message data entry " + (iErrorMsgSub + 1) + " is missing";
																			if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg)
																			{
																				StatusLogger.postStatus("SocketDataChannel.<CTOR> - Message data entry " + (iErrorMsgSub + 1) + " is missing");
																			}
																			handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_MSG_DATA_ENTRY;
																			handshakeStatus.setParams (iErrorMsgSub + 1 + " from server is missing");
																			bIsHealthy = false;
																		}
																		else
																		{
																			/*****************************************************************
																			 * Check for below minimum supported version                     *
																			 *****************************************************************/
																			if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
																			{
																				StatusLogger.postStatus("SocketDataChannel.<CTOR> - checking for MESSAGE_DATA entries below accepted version");
																			}
																			iNumErrors = 0;

																			// Only indices present on both sides are compared:
																			// 18 server entries against 20 local types checks
																			// indices 1 to 17, and a larger server table is cut
																			// to the local maximum.
																			iNumVerEntries = serverMsgVersionArray.length;

																			if (iNumVerEntries != MessageType.getTypeMaximum ())
																			{
																				if (fzVerificationLogFlg == true)
																				{
																					StatusLogger.postStatus("SocketDataChannel.<CTOR> - Mismatch between number of MESSAGE_DATA entries (" +
																							serverMsgVersionArray.length + ") and analyzer entries (" +
																							MessageType.getTypeMaximum() + "), using minimum of two for testing");
																				}
																				if (iNumVerEntries > MessageType.getTypeMaximum ())
																				{
																					iNumVerEntries = MessageType.getTypeMaximum ();
																				}
																			}

																			// Each server version is compared with the minimum
																			// supported by the local type at the same ordinal;
																			// the loop stops at the first one below it.
																			for (int i = 1; i < iNumVerEntries; i++)
																			{
																				if (serverMsgVersionArray[i].lt(MessageType.getMessageType(i).getMinimumSupportedVersion()))
																				{
																					switch (++iNumErrors)
																					{
																						case 1:
																							sTemp1 = serverMsgVersionArray[i].toString();
																							sTemp2 = MessageType.getMessageType(i).toString();
																							sTemp3 = MessageType.getMessageType(i).getMinimumSupportedVersion().toString();
																							break;
																						case 2:
																							sTemp1 = "{" + sTemp1 + "," + serverMsgVersionArray[i].toString();
																							sTemp2 = "{" + sTemp2 + "," + MessageType.getMessageType(i);
																							sTemp3 = "{" + sTemp3 + "," + MessageType.getMessageType(i).getMinimumSupportedVersion();
																							break;
																						default:
																							sTemp1 += "," + serverMsgVersionArray[i].toString();
																							sTemp2 += "," + MessageType.getMessageType(i);
																							sTemp3 += "," + MessageType.getMessageType(i).getMinimumSupportedVersion();
																							break;
																					}
																					iErrorMsgSub = i;
																					break;
																				}
																			}
																			if (iNumErrors > 1)
																			{
																				sTemp1 = sTemp1 + "}";
																				sTemp2 = sTemp2 + "}";
																				sTemp3 = sTemp3 + "}";
																			}
																			if (iNumErrors > 0)
																			{
																				sFailureText = "Analyzer message data version " + sTemp1 + " for type " + sTemp2 + " is below required version "+sTemp3;
																				if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg == true)
																				{
																					StatusLogger.postStatus("SocketDataChannel.<CTOR> - Analyzer message data version " + sTemp1 + " for type " + sTemp2 + " is below required version "+sTemp3);
																				}
																				handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_MSG_DATA_ENTRY_VER;
																				handshakeStatus.setParams ("Server", sTemp1, sTemp2, "below", sTemp3);
																				bIsHealthy = false;
																			}
																			else
																			{
																				/*****************************************************************
																				 * Check for above maximum supported version                     *
																				 *****************************************************************/
																				if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
																				{
																					StatusLogger.postStatus("SocketDataChannel.<CTOR> - checking for MESSAGE_DATA entries above accepted version");
																				}
																				iNumErrors = 0;
																				// The same comparison against each local type's
																				// maximum supported version, again stopping at the
																				// first entry above it.
																				for (int i = 1; i < iNumVerEntries; i++)
																				{
																					if (serverMsgVersionArray[i].gt(MessageType.getMessageType(i).getMaximumSupportedVersion()))
																					{
																						switch (++iNumErrors)
																						{
																							case 1:
																								sTemp1 = serverMsgVersionArray[i].toString();
																								sTemp2 = MessageType.getMessageType(i).toString();
																								sTemp3 = MessageType.getMessageType(i).getMaximumSupportedVersion().toString();
																								break;
																							case 2:
																								sTemp1 = "{" + sTemp1 + "," + serverMsgVersionArray[i].toString();
																								sTemp2 = "{" + sTemp2 + "," + MessageType.getMessageType(i);
																								sTemp3 = "{" + sTemp3 + "," + MessageType.getMessageType(i).getMaximumSupportedVersion();
																								break;
																							default:
																								sTemp1 += "," + serverMsgVersionArray[i].toString();
																								sTemp2 += "," + MessageType.getMessageType(i);
																								sTemp3 += "," + MessageType.getMessageType(i).getMaximumSupportedVersion();
																								break;
																						}
																						iErrorMsgSub = i;
																						break;
																					}
																				}
																				if (iNumErrors > 1)
																				{
																					sTemp1 = sTemp1 + "}";
																					sTemp2 = sTemp2 + "}";
																					sTemp3 = sTemp3 + "}";
																				}
																				if (iNumErrors > 0)
																				{
																					sFailureText = "Server message data version " + sTemp1 + " for type " + sTemp2 +" is above required version " + sTemp3;
																					if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg == true)
																					{
																						StatusLogger.postStatus("SocketDataChannel.<CTOR> - Analyzer message data version " + sTemp1 + " for type " + sTemp2 + " is above required version "+sTemp3);
																					}
																					handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_MSG_DATA_ENTRY_VER;
																					handshakeStatus.setParams ("Server", sTemp1, sTemp2, "below", sTemp3);
																					bIsHealthy = false;
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}

			if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
			{
				StatusLogger.postStatus("SocketDataChannel.<CTOR> - Writing final manditory data (build#, etc), bIsHealthy = "+bIsHealthy);
			}
			// Push up build number
			AvailManInfoObj info = AnalyzerSession.getSession().getAvailManInfoObj();
			String          sTemp = info.getBuildNumber();

			// getBytes uses the platform default charset, and iMsgBytes is the byte length, which
			// can differ from the character count the debug log prints for non-ASCII text.
			byte[]          temp   = sTemp.getBytes();

			if (fzVerificationFlg)
			{
				out.writeInt(fzVerificationInt);
			}
			headerInts = 3;
			iMsgBytes = temp.length;
			out.writeInt (headerInts);
			out.writeInt (iMsgBytes);
			out.writeInt(MessageType.getTypeAndVersion(MessageType.BUILD_NUMBER_STRING));
			out.write (temp);

			if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 6)
			{
				StatusLogger.postStatus("SocketDataChannel.<CTOR> - Writing build string (len & str) of " + sTemp + " " + sTemp.length());
			}
			updateMsgWriteStatistics (socketDataObj, headerInts, iMsgBytes, MessageType.BUILD_NUMBER_STRING);

			// Push up version number
			sTemp = info.getVersion();
			temp  = sTemp.getBytes();
			if (fzVerificationFlg)
			{
				out.writeInt(fzVerificationInt);
			}
			headerInts = 3;
			iMsgBytes = temp.length;
			out.writeInt (headerInts);
			out.writeInt (iMsgBytes);
			out.writeInt(MessageType.getTypeAndVersion(MessageType.VERSION_NUMBER_STRING));
			out.write (temp);
			if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 6)
			{
				StatusLogger.postStatus("SocketDataChannel.<CTOR> - Writing version string (len & str) of " + sTemp + " " + sTemp.length());
			}
			updateMsgWriteStatistics (socketDataObj, headerInts, iMsgBytes, MessageType.VERSION_NUMBER_STRING);

			// Push up OS name
			sTemp = PlatformAttributes.getOS_Name();
			temp = sTemp.getBytes();
			if (fzVerificationFlg)
			{
				out.writeInt(fzVerificationInt);
			}
			headerInts = 3;
			iMsgBytes = temp.length;
			out.writeInt (headerInts);
			out.writeInt (iMsgBytes);
			out.writeInt(MessageType.getTypeAndVersion(MessageType.PLATFORM_OS_NAME));
			out.write (temp);
			if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 6)
			{
				StatusLogger.postStatus("SocketDataChannel.<CTOR> - Writing platform OS name string (len & str) of " + sTemp + " " + sTemp.length());
			}
			updateMsgWriteStatistics (socketDataObj, headerInts, iMsgBytes, MessageType.PLATFORM_OS_NAME);

			// Push up OS version
			sTemp = PlatformAttributes.getOS_Version();
			temp = sTemp.getBytes();
			if (fzVerificationFlg)
			{
				out.writeInt(fzVerificationInt);
			}
			headerInts = 3;
			iMsgBytes = temp.length;
			out.writeInt (headerInts);
			out.writeInt (iMsgBytes);
			out.writeInt(MessageType.getTypeAndVersion(MessageType.PLATFORM_OS_VER));
			out.write (temp);
			if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 6)
			{
				StatusLogger.postStatus("SocketDataChannel.<CTOR> - Writing platform OS version string (len & str) of " + sTemp + " " + sTemp.length());
			}
			updateMsgWriteStatistics (socketDataObj, headerInts, iMsgBytes, MessageType.PLATFORM_OS_VER);

			// Push up handshake status
			sTemp = handshakeStatus.createStatusMessage();
			temp = sTemp.getBytes();
			if (fzVerificationFlg)
			{
				out.writeInt (fzVerificationInt);
			}
			// The status ordinal travels as a fourth header int, which readFromChannel's
			// HANDSHAKE_STATUS case reads back as the first extra header int.
			headerInts = 4;
			iMsgBytes = temp.length;
			out.writeInt (headerInts);
			out.writeInt (iMsgBytes);
			out.writeInt(MessageType.getTypeAndVersion(MessageType.HANDSHAKE_STATUS));
			out.writeInt (handshakeStatus.ordinal());
			out.write (temp);
			if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 6)
			{
				StatusLogger.postStatus("SocketDataChannel.<CTOR> - Writing handshake ordinal &  string (len & str) of " + handshakeStatus.ordinal() + " " +
										sTemp.length() + sTemp + " ");
			}
			updateMsgWriteStatistics (socketDataObj, headerInts, iMsgBytes, MessageType.HANDSHAKE_STATUS);
			out.flush(); // done, flush socket

			if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
			{
				StatusLogger.postStatus("SocketDataChannel.<CTOR> - Writing client configuration data, bIsHealthy = "+bIsHealthy);
			}

			if (fzVerificationFlg)
			{
				out.writeInt (fzVerificationInt);
			}

			// 20 bytes are five ints: the write queue capacity, -1 in the two message pool slots,
			// and the packet pool's initial and maximum capacity, as the debug log below lists.
			headerInts = 3;
			iMsgBytes = 20;
			out.writeInt (headerInts);
			out.writeInt (iMsgBytes);

			out.writeInt(MessageType.getTypeAndVersion(MessageType.ANALYZER_CONFIG_DATA));
			out.writeInt(LibParameters.get_CONSOLE_WRITE_PACKET_QUEUE_CAPACITY());
			out.writeInt(-1);
			out.writeInt(-1);

			out.writeInt(PacketPoolQueue.getInitialCapacity());
			out.writeInt(PacketPoolQueue.getMaximumCapacity());

			if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
			{
				StatusLogger.postStatus(new String[]{"SocketDataChannel.<CTOR> - Writing analyzer config data, len = " + iMsgBytes ,
										"    Analyzer write packet pool capacity    = " + LibParameters.get_CONSOLE_WRITE_PACKET_QUEUE_CAPACITY(),
										"    Message pool queue initial capacity    = " + Integer.toString (-1),
										"    Message pool queue maximum capacity    = " + Integer.toString (-1),
										"    Packet pool initial capacity           = " + PacketPoolQueue.getInitialCapacity(),
										"    Packet pool maximum capacity           = " + PacketPoolQueue.getMaximumCapacity()});
			}
			updateMsgWriteStatistics (socketDataObj, headerInts, iMsgBytes, MessageType.ANALYZER_CONFIG_DATA);
			out.flush(); // done, flush socket

			if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
			{
				StatusLogger.postStatus("SocketDataChannel.<CTOR> - At end of writing data, bIsHealthy = "+bIsHealthy);
			}

			// The flushes above have already handed the status messages to the socket, and the
			// streams close two seconds later; an interrupt only cuts the pause short.
			if (!bIsHealthy)
			{
				try
				{
					Thread.sleep(2000);
				}
				catch (InterruptedException ie)
				{
				}
				closeConnection();
			}
		}
		catch(SSLException ssle) {
			// SSLException is an IOException, so this catch must come before the general one. The
			// exception message is matched to pick a fixed failure text for two recognised cases.
			this.bIsHealthy = false;
			if (ssle.getMessage().matches(".*parameter must be non-empt.*")) {
				this.sFailureText	= "FATAL - No trust store has been created.  Restart Data Analyzer and create trust store by importing a key certificate for a Data Server.";
				if(LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg) {
					StatusLogger.postStatus("SocketDataChannel.<ctor>: No trust store has been created.");
				}
			}
			else if (ssle.getMessage().matches(".*unable to find valid certific.*")) {
				this.sFailureText	= "FATAL - No valid certificate in the trust store to connect to this server.";
				if(LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg) {
					StatusLogger.postStatus("SocketDataChannel.<ctor>: No valid certificate in the trust store to connect to this server.");
				}
			}
			else {
				this.sFailureText	= "SSLException connecting to server: " + ssle.getMessage();
				if(LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg) {
					StatusLogger.postStatus("SocketDataChannel.<ctor>: SSLException - " + ssle);
				}
			}
		}
		catch (Exception e)
		{
			// Any other failure, including an EOF while the server's reply is read, leaves the
			// channel unhealthy, with the exception message in the failure text.
			bIsHealthy = false;
			if (LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg == true)
			{
				StatusLogger.postStatus("SocketDataChannel.<CTOR> - Unable to obtain input and output\n"+ e, e);
			}
			sFailureText = "IOException connecting to server: " + e.getMessage();
		}
	}

	/**
	 * Closing a socket's stream also closes the socket. If closing in throws, out is not closed;
	 * the exception is ignored either way.
	 */
	private void closeConnection()
	{
		try
		{
			in.close();
			out.close();
		}
		catch (IOException ioe)
		{
		}
	}

	@Override
	protected TransferContext makeInputTC() throws IOException {
		return new SocketTC(1, this); // input transfer permit
	}

	@Override
	protected TransferContext makeOutputTC() throws IOException {
		return new SocketTC(2, this); // output transfer permit
	}

	/**
	 * Each close has its own try, so a failure in one does not stop the rest. Output is closed
	 * first, and closing a DataOutputStream flushes its buffered bytes before closing.
	 */
	@Override
	public void quench() {
		super.quench();
		try {
			out.close();
		} catch (IOException ioe) {}

		try {
			in.close();
		} catch (IOException ioe) {}

		try {
			socket.close();
		} catch (IOException ioe) {}
	}

	/**
	 * Closing the input stream closes the socket, so a thread blocked in a read gets an exception
	 * instead of waiting for data. The return value is 0 in every case.
	 */
	@Override
	public int cancelAllReads() {
		try {
			in.close();
		} catch (IOException ioe) {}
		return 0;
	}

	/**
	 * Counts one written message. Header bytes are headerInts times 4 and the totals add them to
	 * the payload, so 3 header ints and 20 payload bytes add 12 and 32; a verification int written
	 * before the frame is not counted.
	 */
	private static void updateMsgWriteStatistics(SocketDataChannelDataObj maSocketDataObj, int fzHeaderInts, int fzMsgBytes, MessageType maMsgType)
	{
		maSocketDataObj.incWriteCount();
		maSocketDataObj.addToWriteHeaderByteCount(fzHeaderInts * 4);
		maSocketDataObj.addToWriteByteCount(fzMsgBytes + (fzHeaderInts * 4));
		maSocketDataObj.incMsgWriteCount(maMsgType);
		maSocketDataObj.addToMsgWriteHeaderByteCount(maMsgType, fzHeaderInts * 4);
		maSocketDataObj.addToMsgWriteByteCount(maMsgType, fzMsgBytes + (fzHeaderInts * 4));
		maSocketDataObj.incClientToServerMessagesWritten();
		maSocketDataObj.addToClientToServerMessageBytesWritten(fzMsgBytes + (fzHeaderInts * 4));
	}

	/**
	 * Adds packet counts on top of the message counts. Per-type packet bytes use fzMsgBytes while
	 * client-to-server packet bytes use the packet's buffer length; writeToChannel passes that
	 * same length, so the two agree there.
	 */
	private static void updateMsgWriteStatistics(SocketDataChannelDataObj maSocketDataObj, int fzHeaderInts, int fzMsgBytes, MessageType maMsgType, Packet aPacket)
	{
		updateMsgWriteStatistics(maSocketDataObj, fzHeaderInts, fzMsgBytes, maMsgType);

		maSocketDataObj.incPacketWriteCount(aPacket.getPacketType());
		maSocketDataObj.addToPacketWriteByteCount(aPacket.getPacketType(), fzMsgBytes);
		maSocketDataObj.incClientToServerPacketsWritten();
		maSocketDataObj.addToClientToServerPacketBytesWritten(aPacket.getBufferLength());
	}
	
}
