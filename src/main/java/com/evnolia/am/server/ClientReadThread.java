package com.evnolia.am.server;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.io.SocketProtocol;
import com.evnolia.am.lib.io.SocketProtocolHandshakeStatus;
import com.evnolia.am.lib.util.ClientServerUtilRoutines;
import com.evnolia.am.lib.util.Version;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLException;

/**
 * <P>ClientReadThread is a thread which handles the reading of data from
 * one client.  This thread interacts with the ServerMain thread and the
 * LanPacketPool class.
 *
 * @see com.evnolia.am.server.ServerMain
 * @see com.evnolia.am.server.LanPacketPool
 */
public class ClientReadThread extends Thread
{
  /**
   * Largest body of a string message (build, version, platform, handshake, logging) or of a
   * MESSAGE_DATA message that is read.
   */
  private static final int MAX_MSG_BUF_LEN = 4096;

  /** ID of this packet processing thread. */
  private int id;

  /** The server object that started (and owns) this thread. */
  private ServerMain server;

  /** The socket used to read data from the client. */
  private Socket socket;

  /** The data stream used to read data from the client. */
  private DataInputStream in;

  /** The global pool of reusable packet objects. This thread is a consumer. */
  private LanPacketPool packetPool;

  /** ID number of the client to which this socket is connected. */
  private int clientId;

  /** Number valid WAN packets read since start of thread. */
  private long iPacketsRead;

  /** Protocol version reported by client. */
  private Version clientProtocolVersion;

  /** Protocol settings mask reported by client. */
  private int clientProtocolSettingsMask;

  /** Is connection verification on or off. */
  private boolean clientConnectionVerificationIsOn;

  /** Connection verification integer. */
  private int clientConnectionVerificationInt;

  /** Client capabilities mask. */
  private int clientCapabilitiesMask;

  /** Message protocol version reported by this client. */
  private Version clientMsgVersion;

  /** Minimum supported message protocol version of the MESSAGE_DATA message. */
  private Version clientMinMsgVersion = SocketProtocol.MessageType.MESSAGE_DATA.getMinimumSupportedVersion();

  /**
   * Maximum message protocol ID supported by this client. 
   * Initially set to zero.
   */
  private short clientMsgMax;

  /**
   * Array indexed by message ID that contains the message protocol version 
   * supported by this client. This array is allocated when the client reports 
   * the number of messages (indexed by numbers 1 to N) it supports.
   */
  private Version[] clientMsgVersionArray = null;

  /** The status update interval, in packets, specified by the Data Analyzer. */
  private int clientStatInterval;

  /** 
   * The number of packets written to the WAN by the client in this status update 
   * interval. 
   */
  private int clientPacketsWrittenInInterval;

  /** The minimum packet delay in milliseconds in this status update interval. */
  private int clientPacketMinDelay;

  /** The maximum packet delay in milliseconds in this status update interval. */
  private int clientPacketMaxDelay;

  /** The average packet delay in milliseconds in this status update interval. */
  private int clientPacketAveDelay;

  /** The number of packets in the client object's bounded buffer. */
  private int clientWriteQueueLength;

  /** The maximum number of packets in the client's write queue. */
  private int clientWriteQueueMaximumLength;

  /** The number of packets discarded at the sink part of the example client's write queue. */
  private int clientWriteQueueOverflowCount;

  /** The number of bytes discarded at the sink part of the example client's write queue. */
  private long clientWriteQueueOverflowByteCount;

  /** 
   * The number of message packets sent from the sink part of the example
   * client's write queue.
   */
  private long clientMessagesWritten;

  /** 
   * The number of message bytes sent from the sink part of the example
   * client's write queue.
   */
  private long clientMessageBytesWritten;

  /** 
   * The number of message packets discarded when full by the sink part of the example
   * client's write queue.
   */
  private int clientMessagesDiscarded;

  /** 
   * The number of bytes discarded when full by the sink part of the example
   * client's write queue.
   */
  private long clientMessageBytesDiscarded;

  /** 
   * The number of message packets tossed by the sink part of the example
   * client's write queue.
   */
  private int clientMessagesTossed;

  /** 
   * The number of message bytes tossed by the sink part of the example
   * client's write queue.
   */
  private long clientMessageBytesTossed;

  /** 
   * The number of message packets sent delayed by the sink part of the example
   * client's write queue.
   */
  private int clientMessagesDelayed;

  /** 
   * The number of message bytes sent after delay by the sink part of the example
   * client's write queue.
   */
  private long clientMessageBytesDelayed;

  /** 
   * The number of WAN packets sent from the sink part of the example
   * client's write queue.
   */
  private long clientPacketsWritten;

  /** 
   * The number of WAN bytes sent from the sink part of the example
   * client's write queue.
   */
  private long clientPacketBytesWritten;

  /** 
   * The number of WAN packets discarded when full by the sink part of the example
   * client's write queue.
   */
  private int clientPacketsDiscarded;

  /** 
   * The number of WAN bytes discarded when full by the sink part of the example
   * client's write queue.
   */
  private long clientPacketBytesDiscarded;

  /** 
   * The number of WAN packets tossed by the sink part of the example
   * client's write queue.
   */
  private int clientPacketsTossed;

  /** 
   * The number of WAN bytes tossed by the sink part of the example
   * client's write queue.
   */
  private long clientPacketBytesTossed;

  /** 
   * The number of WAN packets sent delayed by the sink part of the example
   * client's write queue.
   */
  private int clientPacketsDelayed;

  /** 
   * The number of WAN bytes sent after delay by the sink part of the example
   * client's write queue.
   */
  private long clientPacketBytesDelayed;

  /** 
   * The client's initial capacity of available messages in its message
   * pool.
   */
  private int clientMessagePoolInitialCapacity;

  /** 
   * The client's maximum capacity of available messages in its message
   * pool.
   */
  private int clientMessagePoolMaximumCapacity;

  /** 
   * The client's number of available messages in its message
   * pool.
   */
  private int clientMessagePoolSize;

  /** 
   * The client's current capacity of available messages in its message
   * pool.
   */
  private int clientMessagePoolCurrentCapacity;

  /** 
   * The client's number of message pool underflows (no messages
   * available) in its message pool.
   */
  private int clientMessagePoolUnderflows;

  /** 
   * The client's number of message pool overflows (message added 
   * above maximum capacity) in its message pool.
   */
  private int clientMessagePoolOverflows;

  /** 
   * The client's number of message created (under current capacity) in its message
   * pool.
   */
  private int clientMessagePoolMessagesCreated;

  /** 
   * The client's number of message rejected (over maximum capacity) in its message
   * pool.
   */
  private int clientMessagePoolMessagesRejected;

  /** 
   * The client's initial capacity of available WAN packets in its packet
   * pool.
   */
  private int clientPacketPoolInitialCapacity;

  /** 
   * The client's maximum capacity of available WAN packets in its packet
   * pool.
   */
  private int clientPacketPoolMaximumCapacity;

  /** 
   * The client's number of available WAN packets in its packet
   * pool.
   */
  private int clientPacketPoolSize;

  /** 
   * The client's current capacity of available WAN packets in its packet
   * pool.
   */
  private int clientPacketPoolCurrentCapacity;

  /** 
   * The client's number of packet pool underflows (no packets
   * available) in its packet pool.
   */
  private int clientPacketPoolUnderflows;

  /** 
   * The client's number of packet pool overflows (packet added 
   * above maximum capacity) in its packet pool.
   */
  private int clientPacketPoolOverflows;

  /** 
   * The client's number of packet created (under current capacity) in its packet
   * pool.
   */
  private int clientPacketPoolPacketsCreated;

  /** 
   * The client's number of packets rejected (over maximum capacity) in its packet
   * pool.
   */
  private int clientPacketPoolPacketsRejected;

  /** The Data Analyzer's memory free available to the JVM. */
  private long clientJVMFreeMemory;

  /** The Data Analyzer's memory total used by the JVM. */
  private long clientJVMTotalMemory;

  /** The Data Analyzer's maximum memory available to the JVM. */
  private long clientJVMMaxMemory;

  /** The client reported build number. */
  private String sAnalyzerBuildNumber;

  /** The client reported version number. */
  private String sAnalyzerVersionNumber;

  /** The client handshake status message. */
  private String sAnalyzerHandshakeStatusMsg;

  /** The client OS name where the Data Analyzer is installed. */
  private String sAnalyzerPlatformOSName;

  /** The client OS version where the Data Analyzer is installed. */
  private String sAnalyzerPlatformOSVersion;

  /** Whether this reader thread is operating reliably.  
   * <p>If this value is false, the thread will kill its client and exit. */
  private boolean bIsHealthy = true;

  /** Connection handshake status. */
  private SocketProtocolHandshakeStatus handshakeStatus = null;

  /** 
   * Boolean indicating whether this client connection handshake has completed reading 
   * protocol specific connection handshake data. */
  private boolean bHasReadHandshakeData = false;
    
  /** 
   * Boolean indicating whether this client connection handshake has completed reading 
   * protocol configuration data (i.e., the message version array). */
  private boolean bHasReadClientConfigData = false;

  /** The interval between client WAN packet messages in server.log. */
  private int iPacketMsgInterval = ServerParameters.get_SERVER_PACKET_STATUS_LINE_INTERVAL();

  /**
   * Get whether this reader thread is operating reliably.
   * <p>
   * If this value is false, the thread will kill its client and exit.
   *
   * @return Whether this reader thread is operating reliably.  If this value is false,
   * the thread will kill its client and exit.
   */
  public boolean isHealthy()
  {
    return bIsHealthy;
  }

  /** 
   * Get the client connection handshake status. 
   *
   * @return Client connection handshake status.
   */
  public SocketProtocolHandshakeStatus getHandshakeStatus()
  {
    return handshakeStatus;
  }

  /** 
   * Get boolean indicating whether this client connection handshake has completed
   * reading protocol specific connection handshake data. 
   *
   * @return True if this client connection handshake has completed reading
   * protocol specific connection handshake data. 
   */
  public boolean hasReadHandshakeData()
  {
    return bHasReadHandshakeData;
  }

  /** 
   * Get boolean indicating whether this client connection handshake has received 
   * configuration data (i.e., a message version array). 
   *
   * @return True if this client connection handshake has received 
   * configuration data (i.e., a message version array). 
   */
  public boolean hasReadClientConfigData()
  {
    return bHasReadClientConfigData;
  }

  /**
   * Get the protocol version reported by the client. This protocol version is used
   * to interpret the on-the-wire format of the data that the client sends to the
   * server. The server reads this information from the connection handshake sent
   * from the client.
   *
   * @return  Protocol version reported by client.
   */
  public Version getClientVersion()
  {
    return clientProtocolVersion;
  }

  /**
   * Get current message protocol version reported by the client. This version
   * number is used to interpret the on-the-wire format of the data that the client
   * sends to the server. The server reads this information from the connection
   * handshake sent from the client.
   *
   * @return  Message protocol version reported by client.
   */
  public Version getClientMsgVersion()
  {
    return clientMsgVersion;
  }

  /**
   * Get protocol settings reported by client. 
   *
   * @return  Mask of protocol settings reported by client.
   */
  public int getClientProtocolSettings()
  {
    return clientProtocolSettingsMask;
  }

  /**
   * Get capability settings reported by client. 
   *
   * @return  Mask of capability settings reported by client.
   */
  public int getClientCapabilitiesMask()
  {
    return clientCapabilitiesMask;
  }

  /** 
   * Get the server collected message version array reported by the client.
   * <p>This array is indexed by the message type.
   * <p>Verify that the client message version has been successfully 
   * read from the client by calling hasReadClientConfigData() before 
   * calling this method.
   *
   * @return The version array of all client supported messages stored
   * in a Version array indexed by message type where the message version supported
   * by the client for the message type is at the index of that message type.
   */
  public Version[] getClientMsgVersionArray()
  {
    return clientMsgVersionArray;
  }

  /**
   * Constructor for ClientReadThread.  Called by ServerMain to
   * create a thread to handle reading data from one client.
   * <p>
   * This thread will only operate reliably if no IOExceptions are
   * thrown in the constructor.  This is indicated by the bIsHealthy flag.
   *
   * @param threadId  ID of this server thread
   * @param serverMain  Reference to ServerMain server class that started this ClientReadThread
   * @param clientSocket  Socket used to read data from the client
   * @param pool  Reference to the pool of reusable packet objects (uses LanPacket objects)
   * @param id  The relative position in the list of established clients
   */
  public ClientReadThread(int threadId, ServerMain serverMain, Socket clientSocket,
      LanPacketPool pool, int id)
  {
    super();
    this.id = threadId;
    server = serverMain;
    socket = clientSocket;
    packetPool = pool;
    clientId = id;
    boolean verificationLogFlg = LibParameters.get_DATA_CONNECTION_VERIFICATION_LOG_FLG();

    try
    {
      // Assume success
      handshakeStatus = SocketProtocolHandshakeStatus.SUCCESS;
      int handshakeIntSections = 0; 
      in = new DataInputStream(socket.getInputStream());

      // Read handshake ints that allow compatibility checking of the protocol and setup of protocol

      // Read client protocol number (version number passed in 8 bytes)

      int iTemp;
      // Assign protocol number for server program
      Version serverProtocolVersion = new Version(2, 0);
      iTemp = in.readInt();
      int clientProtocolMajorVersion = iTemp;
      iTemp = in.readInt();
      int clientProtocolMinorVersion = iTemp;
      // Set the client protocol version
      clientProtocolVersion = new Version(clientProtocolMajorVersion, clientProtocolMinorVersion);

      // Tell world what protocol analyzer is using..  Do this whether or not compatible
      server.postStatus(new String[] {"ClientReadThread[" + clientId + "]:  " +
          "Server protocol version is " + serverProtocolVersion,  
          "ClientReadThread[" + clientId + "]:  " +
          "Client protocol version is " + clientProtocolVersion});

      // If client major version is larger than the server major version
      if (serverProtocolVersion.getMajor() < clientProtocolMajorVersion)
      {
        // Tell user this binary is not compatible with incoming version
        if (LibParameters.get_EXCEPTION_DEBUG_FLG() || verificationLogFlg)
        {
          server.postStatus("ClientReadThread[" + clientId + "].<ctor>:  " +
              "Analyzer major version number (" +
              clientProtocolVersion.getMajor() + ") too large.");
        }
        // Set to incompatible protocol version
        handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_PROT_VER;
        handshakeStatus.setParams("major", "V"+ serverProtocolVersion.getMajor() +" on server",
            "V"+ clientProtocolVersion.getMajor() +" on analyzer");
        bIsHealthy = false;
      }
      // Client major version is supported
      else
      {
        // Read the additional handshaking values that are sent

        // Initialize any variable in case these values are not sent
        clientProtocolSettingsMask = 0;
        clientConnectionVerificationIsOn = false;
        clientConnectionVerificationInt = 0;

        clientCapabilitiesMask = 0;

        // Read number of handshake ints sent
        iTemp = in.readInt();
        handshakeIntSections = iTemp;
        if (verificationLogFlg)
        {
          server.postStatus(new String[] {"ClientReadThread[" + clientId + "].<ctor>:  " +
              "Number of handshake int sections is "+ iTemp});
        }
        // Assume 1 or more ints (Since a 0 or empty case would be no handshake and this
        // routine only gets called if there is a handshake.  Assume no more than 10 ints.
        if (iTemp < 1 || iTemp > 10)
        {
          // There is a problem..  Abort this constructor
          if (LibParameters.get_EXCEPTION_DEBUG_FLG() || verificationLogFlg)
          {
            server.postStatus("ClientReadThread[" + clientId + "].<ctor>:  " +
                "Number of handshake int sections " + iTemp +
                " is invalid (<1 or >10).");
          }
          handshakeStatus = SocketProtocolHandshakeStatus.HANDSHAKE_INT_SECTION_ERROR;
          handshakeStatus.setParams("analyzer","Number of handshake int sections " +
              iTemp + " is invalid (<1 or >10)");
          bIsHealthy = false;
        }
        else 
        {

          // Read length of message int section
          iTemp = in.readInt();
          int messageIntSectionLength = iTemp;

          // Read the max Message ID that can be supported by the client
          iTemp = in.readShort();
          clientMsgMax = (short) iTemp;

          // Read client message protocol number 
          // (version number passed in 2 bytes)
          iTemp = in.readShort();
          short clientMsgVersionMajorVersion = (short) iTemp;

          clientMsgVersion = new Version(clientMsgVersionMajorVersion);

          if (verificationLogFlg)
          {
            server.postStatus(new String[] {"ClientReadThread[" + clientId + "].<ctor>:  " +
                "Message int section length, message max & message version are " +
              messageIntSectionLength + " " + clientMsgMax + " " + clientMsgVersion});
          }

          if (messageIntSectionLength < 1 || messageIntSectionLength > 10)
          {
            // There is a problem..  Abort this constructor
            if (LibParameters.get_EXCEPTION_DEBUG_FLG() || verificationLogFlg)
            {
              server.postStatus("ClientReadThread[" + clientId + "].<ctor>:  " +
                  "Number of message ints " + messageIntSectionLength +
                  " is invalid (<1 or >10).");
            }
            handshakeStatus = SocketProtocolHandshakeStatus.HANDSHAKE_INT_SECTION_ERROR;
            handshakeStatus.setParams("analyzer","Number of message ints " +
                messageIntSectionLength + " is invalid (<1 or >10)");
            bIsHealthy = false;
          }
          else
          {
            // The message max and message version make up the first int
            messageIntSectionLength--;

            // Read and ignore unparsed message int sections (anticipating future 
            // versions of handshake).
            while (messageIntSectionLength-- > 0)
            {
              iTemp = in.readInt();
            }

            // Assume success up to this point for reading ints
            handshakeIntSections--;

            if (handshakeIntSections != 0 && bIsHealthy)
            {
              // Read length of protocol settings
              iTemp = in.readInt();
              int protocolSettingsIntSectionLength = iTemp;
              // Set the client protocol settings mask to first int after the length
              iTemp = in.readInt();
              clientProtocolSettingsMask = iTemp;

              if (verificationLogFlg)
              {
                server.postStatus(new String[] {"ClientReadThread[" + clientId + "].<ctor>:  " +
                    "Protocol settings int section length & settings mask are " +
                    protocolSettingsIntSectionLength + " 0x" +
                    Integer.toHexString(clientProtocolSettingsMask).toUpperCase()});
              }

              // Assume 1 or more ints (Since a 0 or empty case would be no handshake and this
              // routine only gets called if there is a handshake.  Assume no more than 10 ints.
              if (protocolSettingsIntSectionLength < 1 || protocolSettingsIntSectionLength > 10)
              {
                // There is a problem..  Abort this constructor
                if (LibParameters.get_EXCEPTION_DEBUG_FLG() || verificationLogFlg)
                {
                  server.postStatus("ClientReadThread[" + clientId + "].<ctor>:  " +
                      "Number of protocol setting ints " + protocolSettingsIntSectionLength +
                      " is invalid (<1 or >10).");
                }
                handshakeStatus = SocketProtocolHandshakeStatus.HANDSHAKE_INT_SECTION_ERROR;
                handshakeStatus.setParams("analyzer","Number of protocol setting ints " +
                    protocolSettingsIntSectionLength + " is invalid (<1 or >10)");
                bIsHealthy = false;
              }
              else
              {
                // So far so good...

                // Decrement Ints message ints read
                protocolSettingsIntSectionLength--;

                if ((clientProtocolSettingsMask & 1) != 0)
                {
                  clientConnectionVerificationIsOn = true;
                  // Connection verification is indicated
                  // Check if next int is the verification int
                  if (protocolSettingsIntSectionLength < 1)
                  {
                    // Protocol is saying that connection verification is on
                    // But no verification int was sent
                    // This is a problem..  Abort this constructor
                    if (LibParameters.get_EXCEPTION_DEBUG_FLG() || verificationLogFlg)
                    {
                      server.postStatus("ClientReadThread[" + clientId + "].<ctor>:  " +
                          "Connection verification int not in protocol settings int section " +
                          "when specified by connection verification setting.");
                    }
                    handshakeStatus = SocketProtocolHandshakeStatus.HANDSHAKE_INT_SECTION_ERROR;
                    handshakeStatus.setParams("analyzer","Connection verification int not in " +
                        "protocol settings int section when specified by connection " +
                    "verification setting");
                    bIsHealthy = false;
                  }
                  else
                  {
                    // So far so good...
                    // Set verification int
                    iTemp = in.readInt();
                    clientConnectionVerificationInt = iTemp;

                    if (verificationLogFlg)
                    {
                      server.postStatus(new String[] {"ClientReadThread[" + clientId + "].<ctor>:  " +
                          "Protocol connection verification int is 0x" +
                          Integer.toHexString(clientConnectionVerificationInt).toUpperCase()});
                    }

                    // Decrement Ints message ints read
                    protocolSettingsIntSectionLength--;

                  }
                }

                // Read and ignore unparsed message int sections (anticipating future 
                // versions of handshake).
                while (protocolSettingsIntSectionLength-- > 0)
                {
                  iTemp = in.readInt();
                }

                // Assume success up to this point for reading ints
                handshakeIntSections--;

                if (handshakeIntSections != 0 && bIsHealthy)
                {
                  // Read length of Capabilities mask
                  iTemp = in.readInt();
                  int capabilityMaskIntSectionLength = iTemp;
                  // Read capabilities mask
                  iTemp = in.readInt();
                  clientCapabilitiesMask = iTemp;

                  if (verificationLogFlg)
                  {
                    server.postStatus(new String[] {"ClientReadThread[" + clientId + "].<ctor>:  " +
                        "Capability mask settings int section length & mask are " +
                        capabilityMaskIntSectionLength + " 0x" +
                        Integer.toHexString(clientCapabilitiesMask).toUpperCase()});
                  }

                  // Assume 1 or more ints (Since a 0 or empty case would be no handshake and this
                  // routine only gets called if there is a handshake.  Assume no more than 10 ints.
                  if (capabilityMaskIntSectionLength < 1 || capabilityMaskIntSectionLength > 10)
                  {
                    // There is a problem..  Abort this constructor
                    if (LibParameters.get_EXCEPTION_DEBUG_FLG() || verificationLogFlg)
                    {
                      server.postStatus("ClientReadThread[" + clientId + "].<ctor>:  " +
                          "Number of capability mask ints " + capabilityMaskIntSectionLength +
                          " is invalid (<1 or >10).");
                    }
                    handshakeStatus = SocketProtocolHandshakeStatus.HANDSHAKE_INT_SECTION_ERROR;
                    handshakeStatus.setParams("server","Number of capability mask ints " +
                        capabilityMaskIntSectionLength + " is invalid (<1 or >10)");
                    bIsHealthy = false;
                  }
                  else
                  {
                    // So far so good...

                    // Decrement Ints message ints read
                    capabilityMaskIntSectionLength--;

                    // Read and ignore unparsed message int sections (anticipating future 
                    // versions of handshake).
                    while (capabilityMaskIntSectionLength-- > 0)
                    {
                      iTemp = in.readInt();
                    }

                    // Assume success up to this point for reading ints
                    handshakeIntSections--;

                  }
                }
              }
            }
          }
        }
      }

      // Consume any handshakeIntSections that have not been read
      if (bIsHealthy)
      {
        bHasReadHandshakeData = true;

        if (verificationLogFlg)
        {
          server.postStatus(new String[] {"ClientReadThread[" + clientId + "].<ctor>:  " +
              "Skipping  " + handshakeIntSections + " handshake int section(s)"});
        }

        while (handshakeIntSections-- > 0)
        {
          iTemp = in.readInt();
          // Read length of the int section
          int handshakeIntSectionLength = iTemp;
          // Bail if the length makes no sense
          if (handshakeIntSectionLength < 0)
          {
            if (verificationLogFlg)
            {
              server.postStatus(new String[] {"ClientReadThread[" + clientId + "].<ctor>:  " +
                  "Invalid int section of " + handshakeIntSectionLength + " ints"});
            }
            bIsHealthy = false;
            break;
          }
          if (verificationLogFlg)
          {
            server.postStatus(new String[] {"ClientReadThread[" + clientId + "].<ctor>:  " +
                "Skipping int section of " + handshakeIntSectionLength + " ints"});
          }
          // Read and ignore unparsed message int sections (anticipating future 
          // versions of handshake).
          while (handshakeIntSectionLength-- > 0)
          {
            iTemp = in.readInt();
            if (verificationLogFlg)
            {
              server.postStatus(new String[] {"ClientReadThread[" + clientId + "].<ctor>:  " +
                  "Skipped int in int section is " + iTemp});
            }
          }
        }
      }


      // If we're healthy and are the first client to connect, print abbreviation legend
      if (bIsHealthy && id == 0)
      {
        String sLegendText[] = new String[] {
            "ClientReadThread abbreviations", 
            "    PW - packets written from client to server", 
            "    PD - packets dropped due to full queue",
            "    QS - server packets queued (client to server)",
            "    QO - server packets ",
            "    KC - current packet pool capacity",
            "    KS - packets in packet pool",
            "    KU - packet pool underflows",
            "    KO - packet pool overflows",
            "    KM - packets created in pool (made)",
            "    KR - packets rejected by pool due to overcapacity",
            "    DN - minimum packet queue delay (ms) for reporting interval",
            "    DX - maximum packet queue delay (ms) for reporting interval",
            "    DA - average packet queue delay (ms) for reporting interval",
            "    UM - Data Server JVM used memory (TM-FM)", 
            "    FM - Data Server JVM free memory",
            "    TM - Data Server JVM total memory", 
            "    MM - Data Server JVM maximum memory"
        };
        server.postStatus(sLegendText);
      }


    }
    catch (SSLException ssle)
    {
      // Set thread as unhealthy
      bIsHealthy = false;
      if (ssle.getMessage().matches(".*certificate_unknown.*"))
      {
        // Increment security failure count
        server.incSecurityFailureCount();
        server.postStatus("    *** Client missing a certificate to connect to this server ***. ");
      }
      else
      {
        server.postStatus( new String[] {"ClientReadThread[" + clientId + "].<ctor>:  " +
            "Security exception.","    " + ssle.toString()} );
      }
    }

    catch (IOException e)
    {
      bIsHealthy = false;
      server.postStatus( new String[] {"ClientReadThread[" + clientId + "].<ctor>:  " +
          "Unable to obtain output stream.","    " + e.toString()} );
    }
  }

  /**
   * Reads messages from the client and puts the message packet on a queue
   * for sending out over the LAN interface.
   */
  public void run()
  {
    // Server message version of entire protocol packet
    short msgVer = 0;
    // Server message type of logical packet in protocol packet
    int msgTypeInt = 0;
    SocketProtocol.MessageType msgType = SocketProtocol.MessageType.UNKNOWN_MSG_TYPE;

    // Always valid beyond loop
    int prevMsgTypeInt = 0;
    short prevMsgVer = 0;
    int prevHeaderLen = 0;
    int prevBufLen = 0;


    int headerLen = 0;
    int bufLen = 0;

    int iTemp;

    int connectionVerificationInt = LibParameters.get_DATA_CONNECTION_VERIFICATION_INT();

    server.postStatus("ClientReadThread[" + clientId + "] running..");

    while (bIsHealthy)
    {
      bufLen = 0;
      LanPacket packet = null;

      try
      {
        try
        {
          // Remember the prev msg type, version and bufLen 
          // (for diagnostic messages if there is a problem)
          prevMsgTypeInt = msgTypeInt;
          SocketProtocol.MessageType prevMsgType = msgType;
          prevMsgVer = msgVer;
          prevHeaderLen = headerLen;
          prevBufLen = bufLen;

          // If connection verification is on
          if (LibParameters.get_DATA_CONNECTION_VERIFICATION_FLG())
          {
            // Read the first 4 bytes of the message as "verification int"
            iTemp = in.readInt();

            // If the verification int does not match the one sent in the handshake
            if (iTemp != clientConnectionVerificationInt)
            {
              server.postStatus("ClientReadThread[" + clientId + "] " +
                  "Verification value not found - value, expected value, " +
                  "prevMsgType, prevMsgVer, prevHeaderLen & prevBufLen = 0x" +
                  Integer.toHexString(iTemp).toUpperCase() + ", 0x"  + 
                  Integer.toHexString(clientConnectionVerificationInt).toUpperCase() + ", "  + 
                  prevMsgType + ", 0x" +
                  Integer.toHexString(prevMsgVer).toUpperCase() + ", " + 
                  prevHeaderLen + ", " + prevBufLen);
              // Set thread unhealthy so it will exit.
              bIsHealthy = false;
              break;
            }
          }

          // Read the next int which is the header length
          iTemp = in.readInt();
          headerLen = iTemp;

          // Capture the next int which is the buffer length
          iTemp = in.readInt();
          bufLen = iTemp;

          iTemp = in.readShort();
          msgVer = (short) iTemp;

          iTemp = in.readShort();
          msgTypeInt = iTemp;
          msgType = SocketProtocol.MessageType.getMessageType(msgTypeInt);

          // Decrement the header length by the number of int types
          // that have been read. Afterwards 'headerLen' is the 
          // additional length of "optional" headers of array of int or substructes of int, 
          // so the headerLen can easily be decremented to ignore reading unneeded data in
          // these "optional" headers.
          headerLen -= 3;

          int exepectedInts;
          int exepectedLongs;
          int expectedBufLen;

          switch (msgType)
          {
            case INBOUND_RAW_PACKET:
              packet = packetPool.get();
              // Read and ignore any "optional" headers
              while (headerLen-- > 0)
              {
                iTemp = in.readInt();
              }
              if (bufLen < 20 || bufLen > 1498)
              {
                // Make sure isHealthy flag is false so this thread will kill client
                bIsHealthy = false;
                throw new IOException("invalid buffer size");
              }
              in.readFully(packet.getBuffer(), 0, bufLen);
              packet.setBufferLength(bufLen);
              packet.setClientId(clientId);
              server.queuePacketForLan(packet);
              break;

            case BUILD_NUMBER_STRING:
              // Read and ignore any "optional" headers
              while (headerLen-- > 0)
              {
                iTemp = in.readInt();
              }
              if (bufLen > 0)
              {
                byte temp[] = readMessageBytes(bufLen);
                sAnalyzerBuildNumber = new String(temp, 0, bufLen);
              }
              break;

            case VERSION_NUMBER_STRING:
              // Read and ignore any "optional" headers
              while (headerLen-- > 0)
              {
                iTemp = in.readInt();
              }
              if (bufLen > 0)
              {
                byte temp[] = readMessageBytes(bufLen);
                sAnalyzerVersionNumber = new String(temp,0,bufLen);
                server.postStatus("ClientReadThread[" + clientId + "] " +
                    "Analyzer is running Availability Manager " + sAnalyzerVersionNumber +
                        " (build " + sAnalyzerBuildNumber + ")");
              }
              break;

            case PLATFORM_OS_NAME:
              // Read and ignore any "optional" headers
              while (headerLen-- > 0)
              {
                iTemp = in.readInt();
              }
              if (bufLen > 0)
              {
                byte temp[] = readMessageBytes(bufLen);
                sAnalyzerPlatformOSName = new String(temp, 0, bufLen);
              }
              break;

            case PLATFORM_OS_VER:
              // Read and ignore any "optional" headers
              while (headerLen-- > 0)
              {
                iTemp = in.readInt();
              }
              if (bufLen > 0)
              {
                byte temp[] = readMessageBytes(bufLen);
                sAnalyzerPlatformOSVersion = new String(temp, 0, bufLen);
                server.postStatus("ClientReadThread[" + clientId + "] " +
                    "Analyzer is running on " + sAnalyzerPlatformOSName + " "  + 
                    sAnalyzerPlatformOSVersion);
              }


              break;

            case HANDSHAKE_STATUS:
              SocketProtocolHandshakeStatus clientHandshakeStatus = 
                SocketProtocolHandshakeStatus.SUCCESS;

              // Read component of handshake if it is there
              if (headerLen-- > 0)
              {
                clientHandshakeStatus = handshakeStatus.setValue(in.readInt());
              }

              // Read and ignore any "optional" headers
              while (headerLen-- > 0)
              {
                iTemp = in.readInt();
              }
              if (bufLen > 0)
              {
                byte temp[] = readMessageBytes(bufLen);
                sAnalyzerHandshakeStatusMsg = new String(temp, 0, bufLen);
                server.postStatus("ClientReadThread[" + clientId + "] " +
                    "Analyzer handshake status - " + sAnalyzerHandshakeStatusMsg);
              }

              if (clientHandshakeStatus != SocketProtocolHandshakeStatus.SUCCESS)
              {
                // Increment the compatibility failure count
                server.decSuccessfulConnectionCount();
                server.incCompatibilityFailureCount();
              }
              break;

            case MESSAGE_DATA:
              if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
              {
                server.postStatus("ClientReadThread[" + clientId + "] " +
                    "Reading MESSAGE_DATA message, " +
                    "orig headerLen, curr henderLen, bufLen, msgVer & msgType = " +
                    (headerLen + 3) + " " + headerLen + " " +  
                    bufLen + " " + msgVer + " " + msgType);
              }

              // Read and ignore any "optional" headers
              while (headerLen-- > 0)
              {
                iTemp = in.readInt();
              }

              if (bufLen < 4 || bufLen > MAX_MSG_BUF_LEN)
              {
                // Set thread unhealthy since error AND 
                // return (other stuff isn't initialized)
                if (LibParameters.get_EXCEPTION_DEBUG_FLG() || 
                    LibParameters.get_DATA_CONNECTION_VERIFICATION_LOG_FLG())
                {
                  server.postStatus("ClientReadThread[" + clientId + "] " +
                      "Invalid buffer length for entry max for MESSAGE_DATA message");
                }

                handshakeStatus = 
                  SocketProtocolHandshakeStatus.INVALID_MSG_BUFFER_LEN;
                handshakeStatus.setParams(
                    bufLen + " from analyzer",
                    SocketProtocol.MessageType.MESSAGE_DATA.toString(),
                    "4 bytes for message entry maximum + entry bytes");

                server.postStatus("ClientReadThread[" + clientId + "] " +
                    "Invalid buffer length " + bufLen +
                    " for entry max for MESSAGE_DATA message." );
                bIsHealthy = false;
                break;
              }

              int iMsgMax;

              // Read the number of message version entries
              iTemp = in.readInt();
              iMsgMax = iTemp;
              // Subtract 4 bytes for max message entry
              bufLen -= 4;

              if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
              {
                server.postStatus("ClientReadThread[" + clientId + "] " +
                    "Reading MESSAGE_DATA message, " +
                    "message maximum = " + iMsgMax); 
              }
              // Each entry is one byte of message type and two bytes of version
              if (bufLen != iMsgMax * 3)
              {
                // Set thread unhealthy since error AND 
                // return (other stuff isn't initialized)
                if (LibParameters.get_EXCEPTION_DEBUG_FLG() || 
                    LibParameters.get_DATA_CONNECTION_VERIFICATION_LOG_FLG())
                {
                  server.postStatus("ClientReadThread[" + clientId + "] " +
                      "Invalid buffer length " + bufLen +
                      " for " + iMsgMax + " entries for MESSAGE_DATA message");
                }

                handshakeStatus = 
                  SocketProtocolHandshakeStatus.INVALID_MSG_BUFFER_LEN;
                handshakeStatus.setParams(
                    bufLen + " from analyzer",
                    SocketProtocol.MessageType.MESSAGE_DATA.toString(),
                    iMsgMax * 3 + " bytes for " + iMsgMax + " message entries");

                server.postStatus("ClientReadThread[" + clientId + "] " +
                    "Invalid buffer length " + bufLen +
                    " for " + iMsgMax + " entries for MESSAGE_DATA message."  );
                bIsHealthy = false;
                break;
              }

              clientMsgVersionArray = new Version[iMsgMax];

              int iMsgSub;
              short iMsgVer;
              String sTemp1 = null;
              String sTemp2 = null;
              int iNumErrors = 0;
              for (int entry = 0; entry < iMsgMax; entry++)
              {
                // Read message subclass and version
                iMsgSub = in.readByte();
                iMsgVer = in.readShort();

                if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
                {
                  server.postStatus("ClientReadThread[" + clientId + "] " +
                      "Message sub and version received = " + 
                      iMsgSub + " 0x" + 
                      Integer.toHexString(iMsgVer));
                }
                // Use the message type field to put the 
                // message version in the array of message
                // versions supported by this Analyzer.
                if (iMsgSub >= 0 && iMsgSub < iMsgMax)
                {
                  clientMsgVersionArray[iMsgSub] = new Version(iMsgVer);
                  if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
                  {
                    server.postStatus("ClientReadThread[" + clientId + "]  " +
                        "Version for msg " + iMsgSub + " is " + clientMsgVersionArray[iMsgSub]);
                  }
                }
                else
                {
                  // Collect the invalid entries
                  switch (++iNumErrors)
                  {
                    case 1:
                      sTemp1 = Integer.toString(iMsgSub);
                      sTemp2 = Integer.toString(entry);
                      break;
                    case 2:
                      sTemp1 = "{" + sTemp1 + "," + Integer.toString(iMsgSub);
                      sTemp2 = "{" + sTemp2 + "," + Integer.toString(entry);
                      break;
                    default:
                      sTemp1 = sTemp1 + "," + Integer.toString(iMsgSub);
                      sTemp2 = sTemp2 + "," + Integer.toString(entry);
                      break;
                  }

                  if (LibParameters.get_EXCEPTION_DEBUG_FLG() || 
                      LibParameters.get_DATA_CONNECTION_VERIFICATION_LOG_FLG())
                  {
                    server.postStatus("ClientReadThread[" + clientId + "] " +
                        "Message type value of " + iMsgSub + 
                        " for entry " + entry + " is out of the range of 1-" + iMsgMax ); 
                  }

                  // Set thread unhealthy since error
                  handshakeStatus = 
                    SocketProtocolHandshakeStatus.INCOMP_MSG_DATA_ENTRY;
                  handshakeStatus.setParams(entry + " from analyzer",
                      iMsgSub + " is out of range of 1-" + iMsgMax);
                  bIsHealthy = false;
                }
              }

              // Set boolean that the client config data has been read
              bHasReadClientConfigData = true;

              if (LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5)
              {
                server.postStatus("ClientReadThread[" + clientId + "] " +
                    "bHasReadClientConfigData set to " + bHasReadClientConfigData);
              }                    

              break;

            case ANALYZER_CONFIG_DATA:
              // Read and ignore any "optional" headers
              while (headerLen-- > 0)
              {
                iTemp = in.readInt();
              }

              // Inspect length of config data since among other things, if the length
              // is wrong, someone forgot to update the API
              exepectedInts = 5;
              exepectedLongs = 0;
              expectedBufLen = 4 * exepectedInts + 8 * exepectedLongs;
              if (bufLen > 0)
              {
                if (bufLen != expectedBufLen)
                {
                  server.postStatus("ClientReadThread[" + clientId + "] " +
                      "ANALYZER_CONFIG_DATA, "  +
                      "Buffer length of " + bufLen +
                      " is not the expected length of " + expectedBufLen + 
                      ", skipping message.");
                  discardBytes(bufLen);
                }
                else
                {
                  // Read write queue parameter
                  iTemp = in.readInt();
                  clientWriteQueueMaximumLength = iTemp;

                  // Read message pool parameter
                  iTemp = in.readInt();
                  clientMessagePoolInitialCapacity = iTemp;

                  iTemp = in.readInt();
                  clientMessagePoolMaximumCapacity = iTemp;

                  // Read packet pool parameter
                  iTemp = in.readInt();
                  clientPacketPoolInitialCapacity = iTemp;

                  iTemp = in.readInt();
                  clientPacketPoolMaximumCapacity = iTemp;


                  server.postStatus("ClientReadThread[" + clientId + "] " +
                      "DA config - analyzer write packet queue capacity, " +
                      "{message,packet} pool initial and maximum capacity are " +
                      clientWriteQueueMaximumLength + ", " + 
                      clientMessagePoolInitialCapacity + 
                      ", " + clientMessagePoolMaximumCapacity + ", " + 
                      clientPacketPoolInitialCapacity + ", " + 
                      clientPacketPoolMaximumCapacity  + ".");
                }
              }
              else
              {
                server.postStatus("ClientReadThread[" + clientId + "] " +
                    "ANALYZER_CONFIG_DATA, "  +
                    "Buffer length of " + bufLen +
                    " is not the expected length of " + expectedBufLen + 
                    ", skipping message.");
              }
              break;

            // Status Data From Analyzer
            case ANALYZER_STAT_DATA:
              // Read and ignore any "optional" headers
              while (headerLen-- > 0)
              {
                iTemp = in.readInt();
              }

              // Inspect length of stat data since among other things, if the length
              // is wrong, someone forgot to update the API
              exepectedInts = 25;
              exepectedLongs = 14;
              expectedBufLen = 4 * exepectedInts + 8 * exepectedLongs;
              if (bufLen > 0)
              {
                if (bufLen != expectedBufLen)
                {
                  server.postStatus("ClientReadThread[" + clientId + "] " +
                      "ANALYZER_STAT_DATA, "  +
                      "Buffer length of " + bufLen +
                      " is not the expected length of " + expectedBufLen + 
                      ", skipping message.");
                  discardBytes(bufLen);
                }
                else
                {
                  // Read stats into fields

                  // Read client status update interval 
                  iTemp = in.readInt();
                  clientStatInterval = iTemp;

                  // Read number of packets written by client in interval
                  iTemp = in.readInt();
                  clientPacketsWrittenInInterval = iTemp;

                  // Read minimum packet delay for interval
                  iTemp = in.readInt();
                  clientPacketMinDelay = iTemp;

                  // Read maximum packet delay for interval
                  iTemp = in.readInt();
                  clientPacketMaxDelay = iTemp;

                  // Read average packet delay for interval
                  iTemp = in.readInt();
                  clientPacketAveDelay = iTemp;

                  // Read client write queue length
                  iTemp = in.readInt();
                  clientWriteQueueLength = iTemp;

                  // Read client write queue overflow packet count
                  iTemp = in.readInt();
                  clientWriteQueueOverflowCount = iTemp;

                  // Read client write queue overflow byte count
                  long lTemp = in.readLong();
                  clientWriteQueueOverflowByteCount = lTemp;


                  // Read client write message stat parameter
                  lTemp = in.readLong();
                  clientMessagesWritten = lTemp;

                  lTemp = in.readLong();
                  clientMessageBytesWritten = lTemp;


                  iTemp = in.readInt();
                  clientMessagesDiscarded = iTemp;

                  lTemp = in.readLong();
                  clientMessageBytesDiscarded = lTemp;


                  iTemp = in.readInt();
                  clientMessagesTossed = iTemp;

                  lTemp = in.readLong();
                  clientMessageBytesTossed = lTemp;


                  iTemp = in.readInt();
                  clientMessagesDelayed = iTemp;

                  lTemp = in.readLong();
                  clientMessageBytesDelayed = lTemp;

                  lTemp = in.readLong();
                  clientPacketsWritten = lTemp;

                  lTemp = in.readLong();
                  clientPacketBytesWritten = lTemp;


                  iTemp = in.readInt();
                  clientPacketsDiscarded = iTemp;

                  lTemp = in.readLong();
                  clientPacketBytesDiscarded = lTemp;


                  iTemp = in.readInt();
                  clientPacketsTossed = iTemp;

                  lTemp = in.readLong();
                  clientPacketBytesTossed = lTemp;


                  iTemp = in.readInt();
                  clientPacketsDelayed = iTemp;

                  lTemp = in.readLong();
                  clientPacketBytesDelayed = lTemp;



                  // Read message pool parameter
                  iTemp = in.readInt();
                  clientMessagePoolSize = iTemp;

                  iTemp = in.readInt();
                  clientMessagePoolCurrentCapacity = iTemp;


                  iTemp = in.readInt();
                  clientMessagePoolUnderflows = iTemp;

                  iTemp = in.readInt();
                  clientMessagePoolOverflows = iTemp;


                  iTemp = in.readInt();
                  clientMessagePoolMessagesCreated = iTemp;

                  iTemp = in.readInt();
                  clientMessagePoolMessagesRejected = iTemp;


                  // Read packet pool parameter
                  iTemp = in.readInt();
                  clientPacketPoolSize = iTemp;

                  iTemp = in.readInt();
                  clientPacketPoolCurrentCapacity = iTemp;


                  iTemp = in.readInt();
                  clientPacketPoolUnderflows = iTemp;

                  iTemp = in.readInt();
                  clientPacketPoolOverflows = iTemp;


                  iTemp = in.readInt();
                  clientPacketPoolPacketsCreated = iTemp;

                  iTemp = in.readInt();
                  clientPacketPoolPacketsRejected = iTemp;


                  // Read client JVM parameter
                  lTemp = in.readLong();
                  clientJVMFreeMemory = lTemp;

                  lTemp = in.readLong();
                  clientJVMTotalMemory = lTemp;

                  lTemp = in.readLong();
                  clientJVMMaxMemory = lTemp;


                  server.postStatus("ClientReadThread[" + clientId + "] " +
                      "DA stats - PW = " + clientPacketsWritten + 
                      ", PD = " + clientPacketsDiscarded + 
                      ", QS =" + 
                      String.format("%4d",clientWriteQueueLength) + 
                      ", QO =" + 
                      String.format("%4d",clientWriteQueueOverflowCount) + 
                      ", KC =" + 
                      String.format("%4d",clientPacketPoolCurrentCapacity) + 
                      ", KS =" + 
                      String.format("%4d",clientPacketPoolSize) + 
                      ", KU =" + 
                      String.format("%4d",clientPacketPoolUnderflows) + 
                      ", KO =" + 
                      String.format("%4d",clientPacketPoolOverflows) + 
                      ", KM =" + 
                      String.format("%4d",clientPacketPoolPacketsCreated) + 
                      ", KR =" + 
                      String.format("%4d",clientPacketPoolPacketsRejected) + 
                      ", DN =" + 
                      String.format("%4d",clientPacketMinDelay) + 
                      ", DX =" + 
                      String.format("%4d",clientPacketMaxDelay) + 
                      ", DA =" + 
                      String.format("%4d",clientPacketAveDelay) + 
                      ", UM =" + 
                      String.format("%10d",(clientJVMTotalMemory-clientJVMFreeMemory)) + 
                      ", FM =" + 
                      String.format("%10d",clientJVMFreeMemory) + 
                      ", TM = " +
                      clientJVMTotalMemory + 
                      ", MM = " + 
                      clientJVMMaxMemory);
                }
              }
              else
              {
                server.postStatus("ClientReadThread[" + clientId + "] " +
                    "ANALYZER_STAT_DATA, "  +
                    "Buffer length of " + bufLen +
                    " is not the expected length of " + expectedBufLen + 
                    ", skipping message.");
              }
              break;

            case LOGGING_DATA:
              // Read and ignore any "optional" headers
              while (headerLen-- > 0)
              {
                iTemp = in.readInt();
              }
              if (bufLen > 0)
              {
                byte temp[] = readMessageBytes(bufLen);
                String sTemp[] = ClientServerUtilRoutines.convertByteArrayToStrings(temp);
                server.postStatus("ClientReadThread[" + clientId + "] " +
                    "Data Analyzer Message - ", sTemp);
              }
              break;

            case CLOSING_CONNECTION:
              // Close this connection through the EOF handling below
              throw new EOFException("AM client signalled connection closing.");

            default:
              if (LibParameters.get_EXCEPTION_DEBUG_FLG() || 
                  LibParameters.get_DATA_CONNECTION_VERIFICATION_LOG_FLG())
              {
                server.postStatus("ClientReadThread[" + clientId + "] " +
                    "Unrecognized message type - type, ver, headerLen & bufLen = "
                    + msgType + ", " + msgVer + ", " + headerLen + ", " + bufLen);
              }

              // Read and ignore any "optional" headers
              while (headerLen-- > 0)
              {
                iTemp = in.readInt();
              }

              if (bufLen > 0)
              {
                discardBytes(bufLen);
              }
              break;
          }

          iPacketsRead++;

          // Write a message every iPacketMsgInterval packets read
          if ( (iPacketsRead % iPacketMsgInterval) == 0 )
          {
            server.postStatus("ClientThread[" + id + "]  " + 
                iPacketsRead + " WAN packets read.");
          }
        }
        catch (EOFException eofe)
        {
          server.postStatus("ClientReadThread[" + clientId + "] " +
              "EOF signaled.");
          bIsHealthy = false;
          if (packet != null)
            packetPool.put(packet);
        }
        catch (BindException be)
        {
          server.postStatus("ClientReadThread[" + clientId + "] " +
              "BindException during read: " + be.getMessage(), be);
          bIsHealthy = false;
          if (packet != null)
            packetPool.put(packet);
        }
        catch (ConnectException ce)
        {
          server.postStatus("ClientReadThread[" + clientId + "] " +
              "ConnectException during read: " + ce.getMessage(), ce);
          bIsHealthy = false;
          if (packet != null)
            packetPool.put(packet);
        }
        catch (NoRouteToHostException nre)
        {
          server.postStatus("ClientReadThread[" + clientId + "] " +
              "NoRouteToHostException during read: " + nre.getMessage(), nre);
          bIsHealthy = false;
          if (packet != null)
            packetPool.put(packet);
        }
        catch (PortUnreachableException pue)
        {
          server.postStatus("ClientReadThread[" + clientId + "] " +
              "PortUnreachableException during read: " + pue.getMessage(), pue);
          bIsHealthy = false;
          if (packet != null)
            packetPool.put(packet);
        }
        catch (SocketException se)
        {
          server.postStatus("ClientReadThread[" + clientId + "] " +
              "SocketException during read: " + se.getMessage());
          bIsHealthy = false;
          if (packet != null)
            packetPool.put(packet);
        }
        catch (IOException ioe)
        {
          server.postStatus("ClientReadThread[" + clientId + "] " +
              "IOException during read: " + ioe.getMessage(), ioe);
          bIsHealthy = false;
          if (packet != null)
            packetPool.put(packet);
        }
        catch (Exception e)
        {
          server.postStatus("ClientReadThread[" + clientId + "] " +
              "Exception during read (len = " + bufLen + "): " + " ", e);
          bIsHealthy = false;
          if (packet != null)
            packetPool.put(packet);
        }
      }
      catch (Exception e)
      {
        server.postStatus("ClientReadThread[" + clientId + "] " +
            "Exception during exception handling:  " + e.getMessage(), e);
      }

    }

    server.postStatus("ClientReadThread[" + clientId + "] killing client connection..");
    server.killClient(clientId);

    server.postStatus("ClientReadThread[" + clientId + "] " +
        "exiting..  " + iPacketsRead + " packets read.");

    // Write current memory conditions
    server.postStatus("ClientReadThread[" + clientId + "] " +
        "Server memory before garbage collection" + 
        ", UM = " + String.format("%10d",(Runtime.getRuntime().totalMemory()-Runtime.getRuntime().freeMemory())) + 
        ", FM = " + String.format("%10d",Runtime.getRuntime().freeMemory()) + 
        ", TM = " + String.format("%10d",Runtime.getRuntime().totalMemory()) +
        ", MM = " + String.format("%10d",Runtime.getRuntime().maxMemory()));


    // Run garbage collection
    System.runFinalization();
    System.gc();

    // Write current memory conditions
    server.postStatus("ClientReadThread[" + clientId + "] " +
        "Server memory after garbage collection" + 
        ",  UM = " + String.format("%10d",(Runtime.getRuntime().totalMemory()-Runtime.getRuntime().freeMemory())) + 
        ", FM = " + String.format("%10d",Runtime.getRuntime().freeMemory()) + 
        ", TM = " + String.format("%10d",Runtime.getRuntime().totalMemory()) +
        ", MM = " + String.format("%10d",Runtime.getRuntime().maxMemory()));



  }

  /**
   * Reads the body of a string message, of the given length, from the input stream. A length
   * above MAX_MSG_BUF_LEN is not allocated: it marks this thread unhealthy, so the client is
   * killed.
   */
  private byte[] readMessageBytes(int len) throws IOException
  {
    if (len > MAX_MSG_BUF_LEN)
    {
      bIsHealthy = false;
      throw new IOException("invalid buffer size");
    }
    byte[] temp = new byte[len];
    in.readFully(temp);
    return temp;
  }

  /**
   * Reads and discards the given number of bytes from the input stream.
   */
  private void discardBytes(int len) throws IOException
  {
    byte[] buf = new byte[Math.min(len, 4096)];
    while (len > 0)
    {
      int n = Math.min(len, buf.length);
      in.readFully(buf, 0, n);
      len -= n;
    }
  }

  /**
   * Kills this reader thread by setting a flag and closing its input stream.
   */
  public void kill()
  {
    bIsHealthy = false;
    try
    {
      in.close();
    }
    catch (IOException e)
    {
      server.postStatus("ClientReadThread[" + clientId + "].kill - " +
          "IOException closing input: " + e.getMessage());
    }
  }

}
