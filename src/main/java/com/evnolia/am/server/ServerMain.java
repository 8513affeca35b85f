/*
 * Starts a LAN-to-analyzer data server: main reads options, checks for the keystore, enumerates
 * network adapters and builds one ServerMain per port and adapter pair. Each instance opens a
 * listening socket, a LAN data channel, a packet pool, one PacketWriterThread and a reader
 * manager, and its own run() accepts analyzer connections and starts a ClientThread for each.
 * Packets reach clients through queuePacketForClient and queuePacketForAllClients and reach the
 * LAN through queuePacketForLan. The clients map is guarded by synchronizing on the map itself.
 * When the accept loop ends, stopServer stops the readers, writer, socket and clients in that
 * order.
 */
package com.evnolia.am.server;

import com.evnolia.am.analyzer.AvailManInfoObj;
import com.evnolia.am.data.RmdriverData;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.io.channel.DataChannel;
import com.evnolia.am.lib.io.channel.LanDevice;
import com.evnolia.am.lib.security.SecureConnection;
import com.evnolia.am.lib.util.StatusLogger;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

public class ServerMain extends Thread {
  /**
   * Thread priorities within Java's 1 to 10 range; the client threads started in run() get
   * WAN_WRITER_PRIORITY and the LAN writer gets LAN_WRITER_PRIORITY.
   */
  public static final int LAN_READER_PRIORITY = 7;
  private static final int LAN_WRITER_PRIORITY = 5;
  public static final int WAN_READER_PRIORITY = 5;
  public static final int WAN_WRITER_PRIORITY = 8;

  public static final int NUM_LAN_READER_THREADS_FOR_VMS = ServerParameters.get_SERVER_LAN_READER_THREADS_FOR_VMS();
  public static final int NUM_LAN_READER_THREADS_FOR_WNT = ServerParameters.get_SERVER_LAN_READER_THREADS_FOR_WNT();
 
  /**
   * Holds each instance that main started successfully; unhealthy instances are never added.
   */
  private static List<ServerMain> serverList = new ArrayList<ServerMain>(3);
  /**
   * Assigned in main, so getBuildNumber and getVersion depend on main having run first.
   */
  private static AvailManInfoObj infoObj;

  private ServerSocket  server;
  private int           portNumber;
  private String        serverPrefix;

  private int   initialPacketPoolCapacity = ServerParameters.get_SERVER_PACKET_POOL_INITIAL_CAPACITY();
  private int   growPacketPoolCapacity = ServerParameters.get_SERVER_PACKET_POOL_GROW_CAPACITY();
  private int   maximumPacketPoolCapacity = ServerParameters.get_SERVER_PACKET_POOL_MAXIMUM_CAPACITY();

  /**
   * Maps client ID to its thread; every read or write of it in this class holds the lock on the
   * map.
   */
  private HashMap<Integer,ClientThread> clients = new HashMap<Integer,ClientThread>(20);
  private int           nextClientID;

  private int           iNumLANReaderThreads = 0;
  private int           iNumLANWriterThreads = 0;

  private PacketWriterThread         packetWriter;
  private PacketReaderThreadManager  packetReaderManager;

  private DataChannel aSessionTransport;
  private RmdriverData rmdriverData;
  private LanPacketPool packetPool;

  /**
   * Set true only at the end of a constructor run that produced both a listening socket and a data
   * channel.
   */
  private boolean bIsHealthy;

  /**
   * Atomic so the counters can be changed from any thread without holding a lock.
   */
  private AtomicInteger iActiveConnectionsCount = new AtomicInteger(0);
  private AtomicInteger iSuccessfulConnectionCount = new AtomicInteger(0);
  private AtomicInteger iCompatibilityFailureCount = new AtomicInteger(0);
  private AtomicInteger iConnectionFailureCount = new AtomicInteger(0);
  private AtomicInteger iSecurityFailureCount = new AtomicInteger(0);
  private AtomicInteger iStartupFailureCount = new AtomicInteger(0);

  public boolean isHealthy() { return bIsHealthy; }

  public static String getBuildNumber()
  {
    return infoObj.getBuildNumber();
  }

  public static String getVersion()
  {
    return infoObj.getVersion();
  }

  public int getActiveConnectionCount() { return iActiveConnectionsCount.intValue(); }
  public void decActiveConnectionCount() { iActiveConnectionsCount.decrementAndGet(); }
  public void incActiveConnectionCount() { iActiveConnectionsCount.incrementAndGet(); }

  public int getSuccessfulConnectionCount() { return iSuccessfulConnectionCount.intValue(); }
  public void decSuccessfulConnectionCount() { iSuccessfulConnectionCount.decrementAndGet(); }
  public void incSuccessfulConnectionCount() { iSuccessfulConnectionCount.incrementAndGet(); }

  public int getCompatibilityFailureCount() { return iCompatibilityFailureCount.intValue(); }
  public void decCompatibilityFailureCount() { iCompatibilityFailureCount.decrementAndGet(); }
  public void incCompatibilityFailureCount() { iCompatibilityFailureCount.incrementAndGet(); }

  public int getConnectionFailureCount() { return iConnectionFailureCount.intValue(); }
  public void decConnectionFailureCount() { iConnectionFailureCount.decrementAndGet(); }
  public void incConnectionFailureCount() { iConnectionFailureCount.incrementAndGet(); }

  public int getSecurityFailureCount() { return iSecurityFailureCount.intValue(); }
  public void decSecurityFailureCount() { iSecurityFailureCount.decrementAndGet(); }
  public void incSecurityFailureCount() { iSecurityFailureCount.incrementAndGet(); }

  public int getStartupFailureCount() { return iStartupFailureCount.intValue(); }
  public void decStartupFailureCount() { iStartupFailureCount.decrementAndGet(); }
  public void incStartupFailureCount() { iStartupFailureCount.incrementAndGet(); }


  public int getLANReaderThreadCount() { return iNumLANReaderThreads; }
  public int getLANWriterThreadCount() { return iNumLANWriterThreads; }

  /**
   * These delegate to packetWriter, which is assigned only on the healthy constructor path, so
   * they apply to healthy instances only.
   */
  public long getPWTPacketsWritten() { return packetWriter.getPacketsWritten(); }
  public long getPWTPacketBytesWritten() { return packetWriter.getPacketBytesWritten();}
  public int getPWTPacketsDiscarded() { return packetWriter.getPacketsDiscarded();}
  public long getPWTPacketBytesDiscarded() { return packetWriter.getPacketBytesDiscarded();}
  public int getPWTPacketQueueLen() { return packetWriter.getPacketQueueLen();}
  public int getPWTPacketQueueCapacity() { return packetWriter.getPacketQueueCapacity();}

  /**
   * The -sec and -unsec options set a single flag, so the last one given wins; the default is
   * secure.
   */
  public static void main(String[] args) {
    boolean             bSecure = true;
    int[]               portList = null;

    StatusLogger.createLog("Server");

    infoObj = new AvailManInfoObj();
    StatusLogger.postStatus(new String[] { "",
              "    " + infoObj.getFullName() + " Server " + infoObj.getVersion()
                   + " (build " + infoObj.getBuildNumber() + ")",
              "    " + infoObj.getCopyright() + infoObj.getCompanyName(),
              ""});

    // Without a default keystore no server is created; on WNT the process pauses ten seconds
    // before System.exit.
    if (!SecureConnection.defaultKeyStoreExists()) {
        StatusLogger.postStatus(new String[] {
                "FATAL - Missing key file "+SecureConnection.getDefaultKeyStoreFilename(),
                "      - Create key file as documented in the Availability Manager Users Guide",
                "      - Server exiting.."
        });
        if (PlatformAttributes.OS_IsWNT()) {
            try {
              Thread.sleep(10000);
            } catch (InterruptedException ex) {
                // do nothing
            }
        }
        System.exit(0);
    }

    // This first pass only echoes the raw arguments; the index is reset below for the real parse.
    int i=0;

    if (args.length > 0) {
      StatusLogger.postStatus("List of Data Server options:");
      while (i < args.length) {
        StatusLogger.postStatus("    Arg[" + i + "] = " + args[i++]);
      }
    } else {
      StatusLogger.postStatus("No options specified for Data Server - using defaults");
    }

    if (args.length > 0) {
      StatusLogger.postStatus("Processing Data Server options:");
    }

    i=0;
    while (i < args.length) {
      String arg = args[i++];
      // Options are matched by prefix, so "-portX" is also treated as -port. A trailing -port with
      // no value fails the length test and is reported as unrecognized. The value is a comma list,
      // and entries that do not parse become port 0; "9819,abc" gives {9819, 0}.
      if (arg.startsWith("-port") && i < args.length) {
        StatusLogger.postStatus("    Found -port "+args[i]+" option");
        String[] ports = args[i++].split(",");
        portList = new int[ports.length];
        for (int j = 0; j < ports.length; j++) {
          try {
            portList[j] = Integer.parseInt(ports[j]);
            StatusLogger.postStatus("        Port "+portList[j]+" processed");
          } catch (NumberFormatException nfe) {
            portList[j] = 0;
            StatusLogger.postStatus("        Port "+ports[j]+" is invalid");
          }
        }
      } else if (arg.startsWith("-sec")) {
        bSecure = true;
        StatusLogger.postStatus("    Found -sec option, setting secure mode for Data Analyzer connections");
      } else if (arg.startsWith("-unsec")) {
        bSecure = false;
        StatusLogger.postStatus("    Found -unsec option, setting unsecure mode for Data Analyzer connections");
      } else {
        StatusLogger.postStatus("    Ignoring unrecognized option \""+arg+"\"");
      }
    }

    // With no usable -port value a single default port is used.
    if (portList == null) {
        portList = new int[]{9819};
    }

    ArrayList<LanDevice> devices = null;
    try {
      // Devices are enumerated only for a privileged session on WNT or VMS; otherwise devices
      // stays null and no server is created.
      if (PlatformAttributes.sessionHasPrivs()) {
        if (PlatformAttributes.OS_IsWNT()) {
          devices = DataChannel.enumerateDevicesForWNT();
        } else if (PlatformAttributes.OS_IsVMS()) {
          devices = DataChannel.enumerateDevicesForVMS();
        }
      }
    } catch (IOException ex) {
      StatusLogger.postStatus("?? I/O Exception enumerating devices - " + ex);
    }

    if (devices == null || devices.isEmpty()) {
        StatusLogger.postStatus("?? No NICs available to use!");
    } else {
      StatusLogger.postStatus(LibParameters.applyAnyOverrides());
      StatusLogger.postStatus(ServerParameters.applyAnyOverrides());

      StatusLogger.postStatus("Network adapters found on this system");
      for (i = 0; i < devices.size(); i++) {
        StatusLogger.postStatus("    " + devices.get(i).getName()
            + " - " + devices.get(i).getDescription());
      }

      // Ports and adapters are paired by index, and extra ports or adapters are ignored; three
      // ports and two adapters yield two servers, on ports[0] and ports[1].
      int toDo = Math.min(portList.length, devices.size());
      for (i = 0; i < toDo; ++i) {
        try {
            ServerMain sm = new ServerMain(bSecure, devices.get(i), portList[i]);
            if (!sm.isHealthy()) {
              continue;     // the constructor has posted why
            }
            sm.start();
            serverList.add(sm);
            StatusLogger.postStatus("Port " + portList[i]
                                    + " connected to " + devices.get(i).getName());
        } catch (Exception e) {
            StatusLogger.postStatus ("Exception creating ServerMain for port " + portList[i]
                                    + " - " + e, e);
        }
      }
    }

    // main returns after this pause, but the started server threads are non-daemon, so the process
    // keeps running.
    if (PlatformAttributes.OS_IsWNT()) {
        try {
            Thread.sleep(10000);
        } catch (InterruptedException ex) {
          // do nothing
        }
    }
  }

  /**
   * Each early return leaves bIsHealthy false, and main then skips start().
   */
  public ServerMain(boolean bSecure, LanDevice device, int port) {
    portNumber = port;
    // Prefix that the postStatus overloads add to every line from this instance.
    serverPrefix = "[" + portNumber + "] ";

    postStatus("Server mode is " + (bSecure ? "secure." : "UNSECURE."));
    SecureConnection.setSecurityMode(bSecure);

    try {
      server = SecureConnection.createServerSocket(portNumber);
      postStatus("Server listening on port " + portNumber +
                  " for " + device.getDescription());
    } catch (IOException e) {
      incStartupFailureCount();
      postStatus(new String[] {
        "Server unable to listen on port " + portNumber,
        "    Exception creating ServerSocket on port " + portNumber
        + ": " + e });
      return;
    }
    if (server instanceof SSLServerSocket) {
      SSLServerSocket ssls = (SSLServerSocket) server;
    }

    // The pool is created before the data channel is made and is shared by the writer, the readers
    // and every client thread.
    packetPool = new LanPacketPool(this, initialPacketPoolCapacity,
                                   growPacketPoolCapacity, maximumPacketPoolCapacity,
                                   1498);
    try {
      // With no privileges, or on an OS other than WNT or VMS, aSessionTransport stays null and
      // the check below closes the socket.
      if (PlatformAttributes.sessionHasPrivs()) {
        if (PlatformAttributes.OS_IsWNT()) {
            aSessionTransport = DataChannel.makeChannelForWNT(device);
            iNumLANReaderThreads = NUM_LAN_READER_THREADS_FOR_WNT;
        } else if (PlatformAttributes.OS_IsVMS()) {
            aSessionTransport = DataChannel.makeChannelForVMS(device);
            rmdriverData = RmdriverData.makeRmdriverData(aSessionTransport);

            postStatus("DataChannel.setupDataChannel - " + rmdriverData);

            // An incompatible driver leaves the server without a data channel
            if (   (rmdriverData.getCapabilityVersion() < 8)
                || (rmdriverData.getObjVersion().lt(1, 0)) ) {
                postStatus("Old SYS$RMDRIVER installed!");
                postStatus("SYS$RMDRIVER (ObjVer=" + rmdriverData.getObjVersion()
                            + ",cap="+rmdriverData.getCapabilityVersion()
                            + ") is not compatible with this version of "
                            + "Availabilty Manager.");
                postStatus("Please install the latest DataCollector kit.");
                aSessionTransport = null;
            }
            iNumLANReaderThreads = NUM_LAN_READER_THREADS_FOR_VMS;
        }
        iNumLANWriterThreads = 1;
      }
    } catch (IOException ex) {
      postStatus("Failed to make DataChannel for " + device + " - " + ex);
    }

    // Closes the listening socket so that an instance without a data channel does not hold the
    // port.
    if (aSessionTransport == null) {
      try {
        server.close();
      } catch (IOException e) {
        // nothing more can be done
      }
      return;
    }

    // packetWriter is assigned before the reader threads are created and started, so
    // queuePacketForLan has a target once they run.
    packetWriter = new PacketWriterThread(this, aSessionTransport, packetPool);
    packetWriter.setPriority(ServerMain.LAN_WRITER_PRIORITY);

    packetReaderManager = new PacketReaderThreadManager(this, aSessionTransport, packetPool);
    packetReaderManager.createLANreaderThreads(iNumLANReaderThreads);

    // bIsHealthy is set just before the worker threads start.
    bIsHealthy = true;
    packetWriter.start();
    packetReaderManager.startLANreaderThreads();
  }

  @Override
  public void run() {
      try {
        // A SocketException here skips the loop and goes straight to stopServer in the finally
        // block.
        server.setSoTimeout(0); // means never time out
        while (true) {
          Socket socket = null;
          try {
            socket = server.accept();
          } catch (SocketTimeoutException ste) {
            postStatus("ServerSocket timeout exception, starting new .accept()");
            continue;   // SoTimeout was set to 0, so this exception should never happen
          } catch (SSLException ssle) {
            if (ssle.getMessage().matches(".*No available certificate.*")) { 
                incStartupFailureCount();
                postStatus(new String[] {
                        "FATAL - Missing suitable key in "+SecureConnection.getDefaultKeyStoreFilename(),
                        "      - Export public key from Data Server and import into Data Analyzer",
                        "      - Server exiting.."
                });
                return;
            }
            incConnectionFailureCount();
            postStatus("Error creating server socket - " + ssle.getMessage());
          } catch (IOException e) {
            // The two-second pause keeps a repeating accept failure from spinning the loop.
            incConnectionFailureCount();
            postStatus("Exception accepting client connection: "
              + e.getMessage(), e);
            try {
              Thread.sleep(2000);
            } catch (InterruptedException ex) {
              // do nothing
            }
          } catch (Exception e) {
            postStatus("Exception while trying to accept a connection", e);
          }

          // Every failure path in the accept block leaves socket null and reaches this retry.
          if (socket == null) {
            postStatus("Socket accept failed.  Retrying..");
            continue;
          }

          // The search starts from the last ID assigned and skips IDs in use, wrapping from 256 to
          // 1. ID 0 can be given only while the counter is still at its initial value. With 1 and
          // 2 in use and the counter at 1, the next client gets 3.
          synchronized (clients) {
            while (clients.containsKey(nextClientID)) {
              nextClientID++;
              if (nextClientID > 255) {
                nextClientID = 1;
              }
            }
          }

          try {
            postStatus("Accepting analyzer as client " + nextClientID
              + " from " + socket.getInetAddress().getHostName() + ":"
              + socket.getPort() + " [" + socket.getInetAddress().getHostAddress()
              + ":" + socket.getPort() + "]");

            if (socket instanceof SSLSocket) {
                SSLSocket ss = (SSLSocket) socket;
                try {
                    HandshakeCompletedListener hcl = new HandshakeCompletedListener() {

                        @Override
                        public void handshakeCompleted(HandshakeCompletedEvent hce) {
                        }
                    };
                    ss.addHandshakeCompletedListener(hcl);
                    // getSession() performs the TLS handshake if it has not yet completed, so the
                    // session details below are those of the finished handshake.
                    SSLSession session = ss.getSession();

                    postStatus(new String[] {
                        "    Peer = " + session.getPeerHost() + ":" + session.getPeerPort(),
                        "    Protocol = " + session.getProtocol(),
                        "    Cipher Suite = " + session.getCipherSuite(),
                        "    Local Principal = " + session.getLocalPrincipal().getName()});
                    postStatus("    Peer Principal = " + session.getPeerPrincipal().getName());
                } catch (SSLPeerUnverifiedException ex) {
                    postStatus(new String[] {
                        "    Peer Principal not verified."});
                } catch (Exception ex) {
                }
            }

          } catch (Exception e) {
            StatusLogger.postStatus("Exception parsing connection:  "
              + e.getMessage(), e);
            try {
              Thread.sleep(2000);
            } catch (InterruptedException ex) {
              // do nothing
            }
          }
          // Reached even when the logging block above threw; the client is entered in the map only
          // if it reports itself healthy.
          ClientThread client = new ClientThread(nextClientID, socket, this, packetPool);    // create client thread
          if (client.isHealthy()) {
            synchronized (clients) {
              clients.put(nextClientID, client);     // put new ClientThread in hashmap
            }
            client.setPriority(ServerMain.WAN_WRITER_PRIORITY);
            client.start();
          }
        } // while (true)
      } catch (SocketException ex) {
        StatusLogger.postStatus("Exception while executing server.setSoTimeout() value:  "
          + ex.getMessage(), ex);
      } finally {
        stopServer();
      }
  }


  /**
   * Readers are stopped before the writer so that no new LAN traffic arrives during teardown. The
   * writer is interrupted rather than killed, so its take() or next take() throws
   * InterruptedException and kill()'s statistics are not posted.
   */
  public void stopServer() {
    postStatus("Server terminating..");

    if (packetReaderManager != null) {
      packetReaderManager.stopLANreaderThreads();
    }

    if (packetWriter != null) {
      packetWriter.interrupt();
    }

    if (server != null) {
      try {
        server.close();
      } catch (IOException ex) {
        // nothing more can be done
      }
    }

    // Clients are copied and the map cleared under the lock, but killed outside it, so kill()
    // never runs while the lock on clients is held.
    List<ClientThread> toKill;
    synchronized (clients) {
      toKill = new ArrayList<ClientThread>(clients.values());
      clients.clear();
    }
    for (ClientThread client : toKill) {
      client.kill();
    }

    postStatus("Server terminated.");

    StatusLogger.closeLog();
  }


  /**
   * An unknown id makes clients.get return null, and the resulting NullPointerException returns
   * the packet to the pool. Any NullPointerException thrown inside the client's own queuing call
   * is handled the same way.
   */
  public void queuePacketForClient(LanPacket packet, int id) {
    synchronized (clients) {
      try {
        clients.get(id).queuePacketForClient(packet);
      } catch (NullPointerException npe) {
        packetPool.put(packet);
      }
    }
  }

  /**
   * Before each client queues the packet its access count is incremented, and the increment is
   * undone if that call throws NullPointerException. After the loop the packet is put to the pool
   * once more for this method, even when no clients exist.
   */
  public void queuePacketForAllClients(LanPacket packet) {
    synchronized (clients) {
      for (ClientThread client : clients.values()) {
        try {
          packet.incrementAccessCount();
          client.queuePacketForClient(packet);
        } catch (NullPointerException npe) {
          packet.decrementAccessCount();
        }
      }
    }

    packetPool.put(packet);
  }

  public void queuePacketForLan(LanPacket packet) {
      packetWriter.queuePacketForLan(packet);
  }

  /**
   * Removal happens under the lock and kill() outside it; an unknown id yields null, and the
   * resulting exception is ignored.
   */
  public void killClient(int clientId) {
    ClientThread client;
    synchronized (clients) {
      client = clients.remove(clientId);
    }
    try {
      client.kill();
    } catch (NullPointerException npe) {
    }
  }

  public void postStatus (Exception ex) {
      StatusLogger.postStatus (serverPrefix, new String[0], ex);
  }

  public String getDateTime() {
      return StatusLogger.getDateTime();
  }

  public void postStatus (String sBegText, Exception ex) {
      StatusLogger.postStatus (serverPrefix, sBegText, ex);
  }

  public void postStatus (String text) {
    StatusLogger.postStatus (serverPrefix, text);
  }

  public void postStatus (String[] text) {
      StatusLogger.postStatus (serverPrefix, text);
  }

  /**
   * textPrefix follows the port prefix, so each line reads "[port] " plus textPrefix.
   */
  public void postStatus (String textPrefix,String[] textArray) {
      StatusLogger.postStatus (serverPrefix + textPrefix, textArray);
  }
}
