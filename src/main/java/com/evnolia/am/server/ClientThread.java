package com.evnolia.am.server;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.PlatformAttributes;
import com.evnolia.am.lib.io.SocketProtocol;
import com.evnolia.am.lib.io.SocketProtocolHandshakeStatus;
import com.evnolia.am.lib.util.ClientServerUtilRoutines;
import com.evnolia.am.lib.util.Version;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * ClientThread.java
 *
 * A ClientThread is responsible for reading packet data from a LanPacketQueue and sending
 * it to the data analyzer.
 */

public class ClientThread extends Thread {
    
    // Data server communication channel ID
    private int id;
    
    // Network socket
    private Socket socket;
    
    // Main server application
    private ServerMain server;
    
    // Packet pool
    private LanPacketPool packetPool;
    
    // Queue for packet buffers
    private static int iLanPacketPoolMax = ServerParameters.get_SERVER_WRITE_PACKET_QUEUE_CAPACITY();
    /**
     * The queue is bounded by the configured capacity, which is read once when the class loads.
     * When it is full, offer() fails and the packet is counted as discarded instead of blocking
     * the caller.
     */
    private final BlockingQueue< LanPacket > packetQueue = new LinkedBlockingQueue< LanPacket >( iLanPacketPoolMax );
    
    // Summary server data statistics for recording and reporting
    private long iMessagesWritten;
    /**
     * This counts payload plus header-int bytes for every message sent, but not the optional
     * verification int.
     */
    private long iMessageBytesWritten;
    
    private int iMessagesDiscarded;     // Number messages discarded due to insufficient queue capacity
    private long iMessageBytesDiscarded;// Number message bytes discarded due to insufficient queue capacity
    
    private int iMessagesTossed;        // Number messages tossed due to automatic monitoring of network speed
    private long iMessageBytesTossed;   // Number message bytes tossed due to automatic monitoring of network speed
    
    private int iMessagesDelayed;       // Number messages delayed
    private long iMessageBytesDelayed;  // Number message bytes delayed
    
    private long iPacketsWritten;
    private long iPacketBytesWritten;
    
    private int iPacketsDiscarded;      // Number packets discarded due to insufficient queue capacity
    private long iPacketBytesDiscarded; // Number packet bytes discarded due to insufficient queue capacity
    
    private int iPacketsDelay;
    private long iPacketBytesDelay;
    
    private long iHellosWritten;        // Number Hello packets sent from LAN
    private long iHelloBytesWritten;    // Number Hello packet bytes sent from LAN
    
    private int iHellosDiscarded;       // Number Hellos discarded due to insufficient queue capacity
    private long iHelloBytesDiscarded;  // Number Hello bytes discarded due to insufficient queue capacity
    
    private int iHellosTossed;          // Number Hellos tossed due to automatic monitoring of network speed
    private long iHelloBytesTossed;     // Number Hello message bytes tossed due to automatic monitoring of network speed
    
    private int iPacketDelay = 0;       // Current packet write delay
    
    /**
     * The sentinels MAX_VALUE and MIN_VALUE make the first delay recorded in an interval become
     * both the minimum and the maximum.
     */
    private int iMinPacketDelay = Integer.MAX_VALUE;    // Current packet minimum delay for a reporting interval
    private int iMaxPacketDelay = Integer.MIN_VALUE;    // Current packet maximum delay for a reporting interval
    private long iTotPacketDelay = 0;                   // Total accumulated packet delay for a reporting interval
    
    /**
     * This is the packet count at the last statistics message, used to compute the packets written
     * and the average delay for the next report.
     */
    private long iPrevPacketsWritten = 0;   // Total number of packets written at end of previous reporting interval (used to compute ave packet delay)
    
    private int iMinIntPacketDelay = Integer.MAX_VALUE; // Current packet minimum delay for an interval
    private int iMaxIntPacketDelay = Integer.MIN_VALUE; // Current packet maximum delay for an interval
    private long iTotIntPacketDelay = 0;                // Total accumulated packet delay for an interval
    
    /**
     * This is the packet count at the last status line. The next average divides by the difference
     * from it.
     */
    private long iPrevIntPacketsWritten = 0;    // Total number of packets written at end of previous interval
    
    /**
     * This is a count of packets written between status lines, not a time.
     */
    private int iPacketMsgInterval = ServerParameters.get_SERVER_PACKET_STATUS_LINE_INTERVAL();   // Interval for posting a status message for the received packet counter
    
    /**
     * This is in milliseconds, because it is compared against differences of
     * System.currentTimeMillis().
     */
    private int iStatPacketReportingInt = ServerParameters.get_SERVER_STAT_DATA_REPORTING_INTERVAL();    // Interval for writing client statistics and config data
    
    /**
     * This is in milliseconds; a date-time message is sent at most once per interval, and only
     * when a packet arrives.
     */
    private int iServerDateTimeStampReportingInt = ServerParameters.get_SERVER_DATE_TIME_STAMP_REPORTING_INTERVAL();
    
    // Binary output stream
    private DataOutputStream out;
    
    // Client read thread used to read client configuration data
    private ClientReadThread readThread;
    
    // True if thread is healthy
    private boolean bIsHealthy;
    
    // True if thread is running
    private volatile boolean bRun;
    
    // True if the connection was counted as active
    private boolean bWasRunning = false;
    
    /**
     * Returns the health state
     */
    public boolean isHealthy() {
        // This becomes true only once the constructor has finished. It is cleared by any
        // handshake, compatibility or write failure, and on interrupt.
        return bIsHealthy;
    }
    
    /**
     * Construct a ClientThread
     *
     * @param   threadId        Thread ID
     * @param   clientSocket    Network socket this thread uses to perform I/O of packet data
     * @param   serverMain      Main server routine
     * @param   pool            Packet pool
     */
    public ClientThread( int threadId, Socket clientSocket, ServerMain serverMain, LanPacketPool pool ){

        //  Save the packet queue information
        id = threadId;
        socket = clientSocket;
        server = serverMain;
        packetPool = pool;
        
        //  Create a binary output stream to write packet objects to the client socket.
        try {
            // If the output stream cannot be obtained, the constructor returns at once. out stays
            // unset, readThread stays null, no read thread is started, and bIsHealthy keeps its
            // default of false.
            out = new DataOutputStream( socket.getOutputStream() );
        }
        catch ( IOException e ) {
            server.postStatus( "ClientReadThread[" + id + "].<ctor>:  Unable to obtain output stream." + "\n" + e );
            return;
        }
        
        //  If thread 0, then write the server data stats document-type legend out to the server log file
        if ( id == 0 ) {
            
            //  Create stat abbreviation legend string
            String[] sLegendText = new String[]{
                "ClientThread Data Server stat abbreviations",
                "    PW - packets written to client from LAN",
                "    PD - packets dropped due to full queue",
                "    QM - client packet queue capacity (server to client)",
                "    QS - client packets queued",
                "    KC - current packet pool capacity",
                "    KS - packets in packet pool",
                "    KU - packet pool underflows",
                "    KO - packet pool overflows",
                "    KM - packets created in pool (made)",
                "    KR - packets rejected by pool due to overcapacity",
                "    HW - Hellos written to client",
                "    HD - Hellos dropped due to full queue",
                "    HT - Hellos tossed due to relieve network congestion",
                "    DN - minimum packet queue delay (ms) for reporting interval",
                "    DX - maximum packet queue delay (ms) for reporting interval",
                "    DA - average packet queue delay (ms) for reporting interval"
            };
            
            //  Output the legend strings
            server.postStatus( sLegendText );

        } // If:  This is client thread 0

        // Create the thread which will read data from the client
        readThread = new ClientReadThread( id, server, socket, pool, id );
        // The read thread is started only when it reports healthy. run() waits on this same thread
        // for the client configuration and takes its handshake status when it fails.
        if ( readThread.isHealthy() ) {
            readThread.setPriority( Thread.NORM_PRIORITY );
            readThread.start();
        } // If:  The client read thread is healthy
        
        // Set healthy state
        bIsHealthy = true;
        
    } // ClientThread::ctor
    
    /**
     * Main processing routine.
     */
    @Override
    public void run(){
        
        // Verification-related flags
        boolean fzVerificationLogFlg = LibParameters.get_DATA_CONNECTION_VERIFICATION_LOG_FLG();
        boolean fzVerificationFlg = LibParameters.get_DATA_CONNECTION_VERIFICATION_FLG();
        
        // Verification value to write prior to each object
        int fzVerificationInt = LibParameters.get_DATA_CONNECTION_VERIFICATION_INT();

        long fzCurrTimeMillis = 0;
        long fzLastStatPacketTime = 0;
        long fzLastDateTimeStampTime = 0;
        int fzHeaderInts = 0;
        
        //  Indicated that the thread is running and performing work
        bRun = true;

        //  Output the running status
        server.postStatus( "ClientThread[" + id + "] running.." );

        //  Write data for client:

        //  DATA_CONNECTION_PROTECTION_SETTINGS - communication verification setting
        //
        //  MESSAGE_DATA_VER - list of client protocol versions indexed by message type
        //
        //  BUILD_NUMBER - string of server build id
        //  VERSION_NUMBER - string of server version id

        //  One message is sent:  MESSAGE_TYPE_VER_MSG, and message contents include
        //  the maximum message type (type is the index into the array).  The array of versions
        //  sent follow:  1 byte for message type id, 2 bytes for version in form of 8.8

        try {
            
            // Write analyzer protocol communication settings
            out.writeInt( 2 );
            out.writeInt( 0 );
            out.writeInt( 3 );
            out.writeInt( 1 );
            out.writeShort( SocketProtocol.MessageType.getTypeMaximum() );
            out.writeShort( SocketProtocol.MessageType.getCurrentVersion( SocketProtocol.MessageType.MESSAGE_DATA ) );
            // The preamble is a fixed series of ints that the client reads by position. With
            // verification on, a three-int group carrying the verification value is sent; with it
            // off, a two-int group is sent instead. Changing any count, value or order here
            // changes the wire format.
            if ( fzVerificationFlg ) {
                out.writeInt( 2 );
                out.writeInt( 1 );
                out.writeInt( fzVerificationInt );
            }
            else {
                out.writeInt( 1 );
                out.writeInt( 0 );
            }
            out.writeInt( 1 );
            out.writeInt( 1 );

            // Create data to write message type and version
            int headerInts = 3;
            // The payload is one 4-byte int (the type maximum written below) plus 3 bytes per
            // message type (a 1-byte ordinal and a 2-byte version). For example, 10 types give 4 +
            // 3 * 10 = 34 bytes. The loop below writes one entry per value of MessageType, so this
            // count is right only while that number equals getTypeMaximum().
            int iMsgBytes = 4 + 3 * SocketProtocol.MessageType.getTypeMaximum();
            
            // Write verification integer if communication verification is used
            if ( fzVerificationFlg ) {
                out.writeInt( fzVerificationInt );
            }

            // Write message type and version data
            out.writeInt( headerInts );
            out.writeInt( iMsgBytes );
            out.writeInt( SocketProtocol.MessageType.getTypeAndVersion( SocketProtocol.MessageType.MESSAGE_DATA ) );
            // The type maximum is the first payload int, followed by one 3-byte entry per message
            // type.
            out.writeInt( SocketProtocol.MessageType.getTypeMaximum() );
            
            // Output debug information if required
            if ( LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5 )
                server.postStatus( "ClientThread["+id+"] Writing MESSAGE_DATA message, " + 
                    "headerInts, iMsgBytes, msgVer, msgType & message max = "+headerInts+" "+iMsgBytes+" "+
                        Integer.toHexString( SocketProtocol.MessageType.getCurrentVersion( SocketProtocol.MessageType.MESSAGE_DATA ) )+" "+
                            SocketProtocol.MessageType.MESSAGE_DATA.ordinal()+" "+SocketProtocol.MessageType.getTypeMaximum() );

            // For each message type
            for ( SocketProtocol.MessageType msgType : SocketProtocol.MessageType.values() ){

                //  Write the message type ordinal and the current version
                out.writeByte ( msgType.ordinal() );
                out.writeShort( msgType.getCurrentVersion().getShortVersion() );

                //  Output debug information
                if ( LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5 )
                    server.postStatus(
                        "ClientThread["+id+"] Message version and type sent = " + msgType.getCurrentVersion() + " " + msgType.ordinal() + "(" + msgType + ")" );

            } // For:  Each message type
            
            // Increment number of messages and bytes sent
            iMessagesWritten++;
            // The 12 bytes are the three header ints. The optional verification int is never
            // counted in the byte statistics, here or in any later message.
            iMessageBytesWritten += iMsgBytes + 12;
            
            // Flush the output buffers
            out.flush();
        }
        
        // Catch exceptions from writing data to the analyzer
        catch ( IOException ex ) {
            
            //  Instruct the server that a connection failure happened and write status
            server.incConnectionFailureCount();
            // A failed preamble clears bRun, but the thread still waits for the read thread and
            // still attempts the final writes below. Those writes are expected to fail on the same
            // stream.
            server.postStatus( "ClientThread[" + id + "] IOException writing initial handshake: " + ex.getMessage() );

            //  Reset status variables
            bIsHealthy = false;
            bRun = false;
        }

        //  Assume that the handshaking with the client is fine
        SocketProtocolHandshakeStatus handshakeStatus = SocketProtocolHandshakeStatus.SUCCESS;
        
        //  Loop and wait for reading from client thread to complete
        while ( readThread.isHealthy() && !readThread.hasReadClientConfigData() ){
            
            // Output debug information
            if ( LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5 )
                server.postStatus(
                    "ClientThread[" + id + "] Waiting for data from server - isAlive, isHealthy & hasReadClientConfigData = "
                    + readThread.isAlive() + " " + readThread.isHealthy() + " " + readThread.hasReadClientConfigData() );
            
            // An interrupt during this wait, such as from kill(), stops the thread and ends the
            // wait. Otherwise the loop ends when the read thread becomes unhealthy or has read the
            // client configuration data.
            try { Thread.sleep( 1000 ); } catch ( InterruptedException ex ) { bRun = false; break; }
            
        } // While:  The read thread is healthy and client configuration data hasn't been read

        //  Trap problems with the reading thread
        if ( !readThread.isHealthy() ) {
            
            //  Get the status that is sent to the analyzer
            handshakeStatus = readThread.getHandshakeStatus();
            
            //  Output the status message
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() || fzVerificationLogFlg ) server.postStatus(
                    "ClientThread[" + id + "] ClientReadThread is not healthy, handshake status message = " +
                        handshakeStatus.createStatusMessage() );
            
            //  Update the thread and server state flags
            bIsHealthy = false;
            bRun = false;
            
        } // If:  The read thread in not healthy

        // Retrieve the server protocol version
        Version serverVersion = new Version( 2, 0 );
        
        // Retrieve the minimum compatible analyzer version
        Version minClientVersion = new Version( 2, 0 );
        
        // Retrieve the maximum compatible analyzer data version
        Version maxClientMsgVersion = SocketProtocol.MessageType.MESSAGE_DATA.getMaximumSupportedVersion();
        
        // Retrieve the minimum compatible analyzer data version
        Version minClientMsgVersion = SocketProtocol.MessageType.MESSAGE_DATA.getMinimumSupportedVersion();
        
        // If status has not been updated yet..
        if ( bRun ) {
            
            // If the analyzer protocol version is too high..
            if ( readThread.getClientVersion().gt( serverVersion ) ) {
                
                // Update failure statistics
                server.incCompatibilityFailureCount();
                
                // Output the status message
                server.postStatus( "ClientThread[" + id + "] Analyzer protocol version " +
                    readThread.getClientVersion() + " is not compatible with server version " + serverVersion );
                
                // Update the handshake status
                handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_PROT_VER;
                
                // Include version parameters
                handshakeStatus.setParams(
                    readThread.getClientVersion().toString() + " on analyzer", serverVersion.toString() + " on server" );
                
                // Update thread and server state flags
                bIsHealthy = false;
                bRun = false;

            } // If the analyzer protocol version is too high
            
            // If the analyzer protocol version is too low..
            else if ( readThread.getClientVersion().lt( minClientVersion ) ) {
                
                // Update failure statistics
                server.incCompatibilityFailureCount();
                
                // Output the status message
                server.postStatus( "ClientThread["+id+"] Analyzer protocol version " +
                    readThread.getClientVersion() + " is below minimum version " + minClientVersion );
                
                // Update the handshake status
                handshakeStatus = SocketProtocolHandshakeStatus.BELOWMIN_VER;
                
                // Include version parameters
                handshakeStatus.setParams(
                    readThread.getClientVersion().toString() + " on analyzer", minClientVersion.toString() );
                
                // Update thread and server state flags
                bIsHealthy = false;
                bRun = false;

            } // Else If:  The analyzer protocol version is below the minimum
            
            // Otherwise..
            else {
                
                // Output the status message
                server.postStatus( "ClientThread[" + id + "] Analyzer protocol version " + readThread.getClientVersion() );
                
                // Determine if the analyzer verification flag is set
                boolean clientVerificationOn = ( ( readThread.getClientProtocolSettings() & 0x01 ) != 0 );
                
                // Determine if the verification flags are compatible
                boolean incompatibleVerificationSetting = ( !clientVerificationOn && fzVerificationFlg ) ||
                    ( clientVerificationOn && !fzVerificationFlg );
                
                // If the analyzer and server verification flags are incompatible..
                if ( incompatibleVerificationSetting ) {
                    
                    // Update failure statistics
                    server.incCompatibilityFailureCount();
                    
                    // Output the status message
                    server.postStatus( new String[] {
                        "ClientThread[" + id + "] Analyzer and server communication verification settings not compatible.",
                        "ClientThread[" + id + "]     Analyzer verification setting is " + ( clientVerificationOn ? "on." : "off." ),
                        "ClientThread[" + id + "]     Server verification setting is " + ( fzVerificationFlg ? "on." : "off." )
                    } );
                    
                    // Update the handshake status
                    handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_PROTOCOL_SETTING;
                    
                    // Include status parameters
                    handshakeStatus.setParams( "connunication verification" , "Data Analyzer",
                        ( clientVerificationOn ? "on." : "off." ), ( fzVerificationFlg ? "on." : "off." ) );
                    
                    // Update thread and server state flags
                    bIsHealthy = false;
                    bRun = false;

                } // If:  The analyzer and server verification flags are incompatible
                
                // Otherwise..
                else {
                    
                    // Output the analyzer protocol settings mask
                    server.postStatus( "ClientThread[" + id + "] Analyzer protocol settings mask 0x" +
                        Integer.toHexString( readThread.getClientProtocolSettings() ) );
                    
                    // Determine if the uncompressed packet capability is not supported
                    if ( ( readThread.getClientCapabilitiesMask() & 0x01 ) == 0 ) {
                        
                        // Update failure statistics
                        server.incCompatibilityFailureCount();

                        // Output the status message
                        server.postStatus( "ClientThread[" + id + "] Analyzer does not support uncompressed packets." );
                        
                        // Update the handshake status
                        handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_CAP;
                        
                        // Include status parameters
                        handshakeStatus.setParams( "Analyzer does not support uncompressed packets" );
                        
                        // Update thread and server state flags
                        bIsHealthy = false;
                        bRun = false;
                        
                    } // If:  The uncompressed packet capability is not supported
                    
                    // Otherwise..
                    else {
                        
                        // Output the analyzer capability mask
                        server.postStatus( "ClientThread[" + id + "] Analyzer capability mask 0x" +
                            Integer.toHexString( readThread.getClientCapabilitiesMask() ) );
                        
                        // Trap situation when client message version is older than the minimum required
                        if ( readThread.getClientMsgVersion().lt( minClientMsgVersion ) ) {
                            
                            // Update failure statistics
                            server.incCompatibilityFailureCount();
                            
                            // Output the status message
                            server.postStatus(
                                "ClientThread["+id+"] Analyzer message data version " + readThread.getClientMsgVersion() +
                                    " is below minimum version " + minClientMsgVersion );
                            
                            // Update the handshake status
                            handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_MSG_DATA_VER;
                            
                            // Include status parameters
                            handshakeStatus.setParams( "Analyzer", readThread.getClientMsgVersion().toString() + "", "below minimum", minClientMsgVersion.toString() );
                            
                            // Update thread and server state flags
                            bIsHealthy = false;
                            bRun = false;
                            
                        } // If:  The client message version is older than the minimum required

                        // Trap situation when client message version is newer than the maximum required
                        else if ( readThread.getClientMsgVersion().gt( maxClientMsgVersion ) ) {
                            
                            // Update failure statistics
                            server.incCompatibilityFailureCount();
                            
                            // Output the status message
                            server.postStatus(
                                "ClientThread["+id+"] Analyzer message data version " + readThread.getClientMsgVersion() +
                                    " is above maximum version " + maxClientMsgVersion );
                            
                            // Update the handshake status
                            handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_MSG_DATA_VER;
                            
                            // Include status parameters
                            handshakeStatus.setParams( "Analyzer", readThread.getClientMsgVersion().toString() + "", "above maximum", maxClientMsgVersion.toString() );
                            
                            // Update thread and server state flags
                            bIsHealthy = false;
                            bRun = false;
                            
                        } // If:  The client message version is newer than the maximum required

                        // Otherwise..
                        else {
                            
                            // Output the status message
                            server.postStatus( "ClientThread[" + id + "] Analyzer message data version " + readThread.getClientMsgVersion() );
                            
                            // Fetch the version array for message types
                            Version [] clientMsgVerArray = readThread.getClientMsgVersionArray();
                            if(LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 7) server.postStatus(
                                    "ClientThread[" + id + "] Client message version array fetched" );

                            //  Trap situation where the array of versions is not valid
                            if ( clientMsgVerArray == null ) {
                                
                                // Update failure statistics
                                server.incCompatibilityFailureCount();
                                
                                // Output the status message
                                server.postStatus( "ClientThread[" + id + "] Error reading Analyzer message data" );
                                
                                // Update the handshake status
                                handshakeStatus = SocketProtocolHandshakeStatus.CORRUPT_MSG;
                                
                                // Include status parameters
                                handshakeStatus.setParams( "Analyzer message data" );
                                
                                // Update thread and server state flags
                                bIsHealthy = false;
                                bRun = false;
                                
                            } // If:  The client version array is invalid

                            // Otherwise..
                            else {
                                
                                if ( LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5 ) server.postStatus(
                                        "ClientThread[" + id + "] Client message version array length = " + clientMsgVerArray.length );

                                //  Check for null (unset) MESSAGE_DATA entries
                                String sTemp1 = null;
                                String sTemp2 = null;
                                String sTemp3 = null;
                                if ( LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5 ) server.postStatus(
                                        "ClientThread[" + id + "] Checking for null MESSAGE_DATA entries" );

                                // For each MESSAGE_DATA entry in the client version array..
                                int iNumErrors = 0;
                                // Entries are indexed by message type ordinal. Index 0 is skipped
                                // here and in both version loops below, so it is never checked for
                                // null or for range.
                                for ( int i = 1; i < clientMsgVerArray.length; i++ ) {

                                    //  If this entry has not been set
                                    if ( clientMsgVerArray[ i ] == null ) {

                                        //  Switch on the error counter
                                        switch ( ++iNumErrors ) {

                                            //  First bad entry found..
                                            case 1:
                                                // The missing types are joined into one string: one
                                                // entry gives "A", two give "{A,B", and more give
                                                // "{A,B,C". The closing brace is added after the
                                                // loop when there are two or more. For example,
                                                // nulls at 3, 5 and 7 report "{T3,T5,T7}".
                                                sTemp1 = SocketProtocol.MessageType.getMessageType( i ).toString();
                                                break;

                                            //  Second bad entry found..
                                            case 2:
                                                sTemp1 = "{" + sTemp1 + "," + SocketProtocol.MessageType.getMessageType( i );
                                                break;

                                            //  Third or more bad entry found..
                                            default:
                                                sTemp1 = sTemp1 + "," + SocketProtocol.MessageType.getMessageType( i );
                                                break;
                                        } // Switch:  Based on the error counter

                                    } // If:  The entry has not been set

                                } // For:  Each entry in the client version array

                                // Complete the message if more than one error was found
                                if ( iNumErrors > 1 ) sTemp1 = sTemp1 + "}";

                                //  Trap MESSAGE_DATA entry errors
                                if ( iNumErrors > 0 ) {
                                    
                                    // Update failure statistics
                                    server.incCompatibilityFailureCount();
                                    
                                    // Output the status message and protect the entry data
                                    server.postStatus( "ClientThread[" + id + "] Analyzer message type version entry " + sTemp1 + " is missing" );
                                    
                                    // Update the handshake status
                                    handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_MSG_DATA_ENTRY;
                                    
                                    // Include status parameters
                                    handshakeStatus.setParams( sTemp1 + " is missing" );
                                    
                                    // Ensure progress is stopped
                                    bIsHealthy = false;
                                    bRun = false;

                                } // If:  MESSAGE_DATA entry errors exist

                                // Otherwise, perform additional verification diagnostics..
                                else {
                                    
                                    // Output debug information
                                    if ( LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5 ) server.postStatus(
                                            "ClientThread[" + id + "] Checking for MESSAGE_DATA entries below accepted version" );

                                    // If the client and server message type counts differ..
                                    iNumErrors = 0;
                                    // The loop bound becomes the smaller of the client array
                                    // length and the server type maximum. For example, a client
                                    // length of 12 against a maximum of 10 checks indexes 1 to 9,
                                    // while a client length of 8 checks indexes 1 to 7. Entries
                                    // beyond the bound are never compared.
                                    int iNumVerEntries = clientMsgVerArray.length;
                                    if ( iNumVerEntries != SocketProtocol.MessageType.getTypeMaximum() ) {
                                        if ( fzVerificationLogFlg ) server.postStatus(
                                            "SocketDataChannel.<CTOR> - Mismatch between number of MESSAGE_DATA entries ("+clientMsgVerArray.length+
                                                ") and server entries ("+
                                                    SocketProtocol.MessageType.getTypeMaximum()+"), using minimum of two for testing" );

                                        //  Use the minimum number of entries to test
                                        if ( iNumVerEntries > SocketProtocol.MessageType.getTypeMaximum() ) iNumVerEntries = SocketProtocol.MessageType.getTypeMaximum();
                                    }
                                    
                                    // For each MESSAGE_DATA type entry..
                                    for ( int i = 1; i < iNumVerEntries; i++ ){
                                        
                                        // If the client message data version is below the required..
                                        if ( clientMsgVerArray[i].lt( SocketProtocol.MessageType.getMessageType( i ).getMinimumSupportedVersion() ) ){

                                            //  Switch on the error counter
                                            switch( ++iNumErrors ) {

                                                //  First bad entry found..
                                                case 1:
                                                    // sTemp1, sTemp2 and sTemp3 hold the client version,
                                                    // the type and the required minimum as three
                                                    // parallel lists built the same way as the
                                                    // missing-entry list above. Case 1 overwrites
                                                    // whatever an earlier pass left in them.
                                                    sTemp1 = clientMsgVerArray[i].toString();
                                                    sTemp2 = SocketProtocol.MessageType.getMessageType( i ).toString();
                                                    sTemp3 = SocketProtocol.MessageType.getMessageType( i ).getMinimumSupportedVersion().toString();
                                                    break;

                                                //  Second bad entry found..
                                                case 2:
                                                    sTemp1 = "{" + sTemp1 + "," + clientMsgVerArray[i].toString();
                                                    sTemp2 = "{" + sTemp2 + "," + SocketProtocol.MessageType.getMessageType(i);
                                                    sTemp3 = "{" + sTemp3 + "," + SocketProtocol.MessageType.getMessageType(i).getMinimumSupportedVersion();
                                                    break;

                                                //  Third or more bad entry found..
                                                default:
                                                    sTemp1 = sTemp1 + "," + clientMsgVerArray[i].toString();
                                                    sTemp2 = sTemp2 + "," + SocketProtocol.MessageType.getMessageType(i);
                                                    sTemp3 = sTemp3 + "," + SocketProtocol.MessageType.getMessageType(i).getMinimumSupportedVersion();
                                                    break;

                                            } // Switch:  Based on the error counter

                                        } // If:  Version of client entry is below that of the server

                                    } // For:  Each version entry received from the client

                                    //  Complete the message if more than one error was found
                                    if ( iNumErrors > 1 ){
                                        sTemp1 = sTemp1 + "}";
                                        sTemp2 = sTemp2 + "}";
                                        sTemp3 = sTemp3 + "}";
                                    }

                                    //  Trap MESSAGE_DATA entry situation where client version is below that of the server
                                    if ( iNumErrors > 0 ) {
                                        
                                        // Update failure statistics
                                        server.incCompatibilityFailureCount();
                                        
                                        // Output the status message
                                        server.postStatus( "ClientThread[" + id + "] Analyzer message type version " +
                                            sTemp1 + " for type " + sTemp2 + " is below required version " + sTemp3 );
                                        
                                        // Update the handshake status
                                        handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_MSG_DATA_ENTRY_VER;
                                        
                                        // Include status parameters
                                        handshakeStatus.setParams( "Analyzer", sTemp1, sTemp2, "below", sTemp3 );
                                        
                                        // Ensure progress is stopped
                                        bIsHealthy = false;
                                        bRun = false;
                                        
                                    } // If:  The client version is below the minimum required

                                    // Otherwise..
                                    else {
                                        
                                        // Output diagnostic debug information
                                        if ( LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5 )
                                            server.postStatus( "ClientThread[" + id + 
                                                "] Checking for MESSAGE_DATA entries above accepted version" );

                                        // For each MESSAGE_DATA type entry..
                                        iNumErrors = 0;
                                        // The error count is reset because this pass is reached
                                        // only after the below-minimum pass found nothing. The
                                        // same strings are rebuilt with maximum versions in place
                                        // of minimums.
                                        for ( int i = 1; i < iNumVerEntries; i++ ){

                                            // If the client message data version is above the required..
                                            if ( clientMsgVerArray[i].gt( SocketProtocol.MessageType.getMessageType(i).getMaximumSupportedVersion() ) ){

                                                //  Switch on the error counter
                                                switch( ++iNumErrors ) {

                                                    //  First bad entry found..
                                                    case 1:
                                                        sTemp1 = clientMsgVerArray[i].toString();
                                                        sTemp2 = SocketProtocol.MessageType.getMessageType( i ).toString();
                                                        sTemp3 = SocketProtocol.MessageType.getMessageType( i ).getMaximumSupportedVersion().toString();
                                                        break;

                                                    //  Second bad entry found..
                                                    case 2:
                                                        sTemp1 = "{" + sTemp1 + "," + clientMsgVerArray[i].toString();
                                                        sTemp2 = "{" + sTemp2 + "," + SocketProtocol.MessageType.getMessageType(i);
                                                        sTemp3 = "{" + sTemp3 + "," + SocketProtocol.MessageType.getMessageType(i).getMaximumSupportedVersion();
                                                        break;

                                                    //  Third or more bad entry found..
                                                    default:
                                                        sTemp1 = sTemp1 + "," + clientMsgVerArray[i].toString();
                                                        sTemp2 = sTemp2 + "," + SocketProtocol.MessageType.getMessageType(i);
                                                        sTemp3 = sTemp3 + "," + SocketProtocol.MessageType.getMessageType(i).getMaximumSupportedVersion();
                                                        break;

                                                } // Switch:  Based on the error counter

                                            } // If:  Version of client entry is above that of the server

                                        } // For:  Each version entry received from the client

                                        // Complete the message if more than one error was found
                                        if ( iNumErrors > 1 ) {
                                            sTemp1 = sTemp1 + "}";
                                            sTemp2 = sTemp2 + "}";
                                            sTemp3 = sTemp3 + "}";
                                        }

                                        // If the client version is above the maximum required..
                                        if ( iNumErrors > 0 ) {
                                            
                                            // Update failure statistics
                                            server.incCompatibilityFailureCount();
                                            
                                            // Output the status message
                                            server.postStatus( "ClientThread["+id+"] Analyzer message type version " +
                                                sTemp1 + " for type " + sTemp2 + " is above required version " + sTemp3 );
                                            
                                            // Update the handshake status
                                            handshakeStatus = SocketProtocolHandshakeStatus.INCOMP_MSG_DATA_ENTRY_VER;
                                            
                                            // Include status parameters
                                            handshakeStatus.setParams( "Analyzer", sTemp1, sTemp2, "above", sTemp3 );
                                            
                                            // Ensure progress is stopped
                                            bIsHealthy = false;
                                            bRun = false;
                                            
                                        } // If:  The client version is above the maximum required

                                        // Otherwise, the client is compatible with the server..
                                        else {
                                            
                                            //  Output compatibility debug information
                                            server.postStatus( "ClientThread[" + id + "] Analyzer message data versions are compatible" );

                                        } // Else:  The client is compatible with the server

                                    } // Else:  Further analyzer protocol version checking is possible

                                } // Else:  There are no errors in the protocol version array

                            } // Else:  Able to read the client message version

                        } // Else:  The uncompressed packet capability is supported

                    } // Else:  The protocol settings are compatible with the server

                } // Else:  The verification flags are compatible

            } // Else:  Able to read the protocol version from the client

        } // If:  No problems have been encountered yet

        // Write compatibly of the server with the client to the client
        try {

            // Output debug information
            if(LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5) server.postStatus(
                    "ClientThread[" + id + "] Writing final manditory data (build#, etc), bIsHealthy & bRun = " + bIsHealthy + " " + bRun );

            // Retrieve and write out the build string to the client
            String sTemp = ServerMain.getBuildNumber();
            // getBytes() uses the platform default charset. The byte count written is temp.length,
            // which can differ from sTemp.length() for non-ASCII text; the debug line below logs
            // the character count, not the byte count.
            byte[] temp = sTemp.getBytes();
            if ( fzVerificationFlg ) { out.writeInt( fzVerificationInt ); }
            out.writeInt( 3 );
            out.writeInt( temp.length );
            out.writeInt( SocketProtocol.MessageType.getTypeAndVersion( SocketProtocol.MessageType.BUILD_NUMBER_STRING ) );
            out.write( temp );
            
            // Update statistics
            iMessagesWritten++;
            iMessageBytesWritten += temp.length + 12;
            
            // Output debug information
            if(LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 6) server.postStatus(
                    "ClientThread["+id+"] Writing build string (len & str) of "+sTemp+" "+sTemp.length() );
            
            // Retrieve and write out the server version string to the client
            sTemp = ServerMain.getVersion();
            temp = sTemp.getBytes();
            if ( fzVerificationFlg ) { out.writeInt( fzVerificationInt ); }
            out.writeInt( 3 );
            out.writeInt( temp.length );
            out.writeInt( SocketProtocol.MessageType.getTypeAndVersion( SocketProtocol.MessageType.VERSION_NUMBER_STRING ) );
            out.write( temp );
            
            // Update statistics
            iMessagesWritten++;
            iMessageBytesWritten += temp.length + 12;
            
            // Output debug information
            if(LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 6) server.postStatus(
                    "ClientThread["+id+"] Writing version string (len & str) of "+sTemp+" "+sTemp.length() );
            
            // Retrieve and write out the platform OS name string to the client
            sTemp = PlatformAttributes.getOS_Name();
            temp = sTemp.getBytes();
            if ( fzVerificationFlg ) { out.writeInt( fzVerificationInt ); }
            out.writeInt( 3 );
            out.writeInt( temp.length );
            out.writeInt( SocketProtocol.MessageType.getTypeAndVersion( SocketProtocol.MessageType.PLATFORM_OS_NAME ) );
            out.write( temp );
            
            // Update statistics
            iMessagesWritten++;
            iMessageBytesWritten += temp.length + 12;
            
            // Output debug information
            if(LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 6) server.postStatus(
                    "ClientThread["+id+"] Writing platform OS name string (len & str) of "+sTemp+" "+sTemp.length() );
            
            // Retrieve and write out the platform OS version string to the client
            sTemp = PlatformAttributes.getOS_Version();
            temp = sTemp.getBytes();
            if ( fzVerificationFlg ) { out.writeInt( fzVerificationInt ); }
            out.writeInt( 3 );
            out.writeInt( temp.length );
            out.writeInt( SocketProtocol.MessageType.getTypeAndVersion( SocketProtocol.MessageType.PLATFORM_OS_VER ) );
            out.write( temp );
            
            // Update statistics
            iMessagesWritten++;
            iMessageBytesWritten += temp.length + 12;
            
            // Output debug information
            if(LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 6) server.postStatus(
                    "ClientThread["+id+"] Writing platform OS version string (len & str) of "+sTemp+" "+sTemp.length() );

            // Retrieve and write out the handshake status ordinal and string to the client
            sTemp = handshakeStatus.createStatusMessage();
            temp = sTemp.getBytes();
            if ( fzVerificationFlg ) { out.writeInt( fzVerificationInt ); }
            // This message has four header ints because the status ordinal is sent as an extra
            // header int. The byte count covers only the status string, so the statistics add 16
            // bytes of header instead of 12.
            out.writeInt( 4 );
            out.writeInt( temp.length );
            out.writeInt( SocketProtocol.MessageType.getTypeAndVersion( SocketProtocol.MessageType.HANDSHAKE_STATUS ) );
            // The enum ordinal goes on the wire, so reordering the constants of
            // SocketProtocolHandshakeStatus changes what the client receives for each status.
            out.writeInt( handshakeStatus.ordinal() );
            out.write( temp );
            
            // Update statistics
            iMessagesWritten++;
            iMessageBytesWritten += temp.length + 16;
            
            // Output debug information
            if(LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 6) server.postStatus(
                    "ClientThread["+id+"] Writing handshake ordinal & string (len & str) of "+handshakeStatus.ordinal()+" "+sTemp.length()+sTemp+" " );

        } // Try:  Retrieve and write out client compatibility information

        // Catch exceptions from writing data to the analyzer
        catch ( IOException ex ) {
            
            //  Update the connection statistics and write status
            server.incConnectionFailureCount();
            server.postStatus( "ClientThread[" + id + "] IOException writing version/build/handshake information: " + ex.getMessage() );

            //  Ensure progress is stopped
            bIsHealthy = false;
            bRun = false;
            
        } // Catch:  IOExceptions from writing information to the client
        
        // Write out configuration data
        try {
            
            // Output debug information
            if ( LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5 )
                server.postStatus( "ClientThread[" + id + "] Writing server configuration data, bIsHealthy & bRun = " + bIsHealthy + " " + bRun );

            // The 32 bytes are the eight ints written after the header. The statistics add 12
            // header bytes, giving 44.
            final int iMsgBytes = 8 * 4;
            if ( fzVerificationFlg ) { out.writeInt( fzVerificationInt ); }
            fzHeaderInts = 3;
            out.writeInt( fzHeaderInts );
            out.writeInt( iMsgBytes );
            out.writeInt( SocketProtocol.MessageType.getTypeAndVersion( SocketProtocol.MessageType.SERVER_CONFIG_DATA ) );
            out.writeInt( ServerParameters.get_SERVER_WRITE_PACKET_QUEUE_CAPACITY() );
            out.writeInt( server.getPWTPacketQueueCapacity() );
            // The two -1 values keep their fields in position for the client's fixed layout. The
            // debug listing below labels them as the message pool capacities.
            out.writeInt( -1 );
            out.writeInt( -1 );
            out.writeInt( packetPool.getInitialCapacity() );
            out.writeInt( packetPool.getMaximumCapacity() );
            out.writeInt( server.getLANReaderThreadCount() );
            out.writeInt( server.getLANWriterThreadCount() );
            
            // Update statistics
            iMessagesWritten++;
            // Integer.SIZE * 3 / 8 = 12 header bytes, the same as the literal 12 used for the
            // earlier messages.
            iMessageBytesWritten += iMsgBytes + Integer.SIZE * fzHeaderInts / 8;
            
            // Output debug information
            if ( LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 6 ) server.postStatus( new String[] {
                "ClientThread["+id+"] Writing server config data, len = "+iMsgBytes,
                "    Server write packet pool capacity      = "+ServerParameters.get_SERVER_WRITE_PACKET_QUEUE_CAPACITY(),
                "    LAN write packet pool capacity         = "+server.getPWTPacketQueueCapacity(),
                "    Message pool queue initial capacity    = "+Integer.toString(-1),
                "    Message pool queue maximum capacity    = "+Integer.toString(-1),
                "    Packet pool initial capacity           = "+packetPool.getInitialCapacity(),
                "    Packet pool maximum capacity           = "+packetPool.getMaximumCapacity(),
                "    LAN reader thread count                = "+server.getLANReaderThreadCount(),
                "    LAN writer thread count                = "+server.getLANWriterThreadCount() } );
            
            // Flush the output buffers and send the packet
            out.flush();
            
        } // Try:  Write configuration information to the client
        
        // Catch exceptions from writing configuration data to the analyzer
        catch ( IOException ex ) {

            // Update the connection statistics and write status
            server.incConnectionFailureCount();
            server.postStatus( "ClientThread[" + id + "] IOException writing configuration and message information: " + ex.getMessage() );

            // Ensure progress is stopped
            bIsHealthy = false;
            bRun = false;

        } // Catch:  IOExceptions from writing configuration data to the client
        
        // Output debug information
        if ( LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5 ) server.postStatus(
            "ClientThread[" + id + "] At end of writing data, bIsHealthy & bRun = " + bIsHealthy + " " + bRun );

        // If the server hasn't detected a failure..
        if ( bRun ) {
            
            // Update active connection statistics
            server.incActiveConnectionCount();
            // bWasRunning marks that this connection was added to the active count, so the
            // decrement at exit happens only for connections that were counted.
            server.incSuccessfulConnectionCount();
            bWasRunning = true;
            
        } // If:  The server is still running
        
        // Output the current statistics to the server log
        server.postStatus( new String[] {
            "Server statistics:",
            "    Active Connections         = " + server.getActiveConnectionCount(),
            "    Successful Connections     = " + server.getSuccessfulConnectionCount(),
            "    Compatibility Failures     = " + server.getCompatibilityFailureCount(),
            "    Connection Failures        = " + server.getConnectionFailureCount(),
            "    Security Failures          = " + server.getSecurityFailureCount(),
            "    Startup Failures           = " + server.getStartupFailureCount()
        } );
        
        // The statistics timer starts here, after the handshake, so the first statistics message
        // goes out only after one full reporting interval has passed while packets are flowing.
        fzLastStatPacketTime = System.currentTimeMillis();
        try {
            
            // Continuously writing packet data to client, looping
            // until main application forces the socket to be closed...
            while ( bRun ) {

                // Wait for a new packet to arrive..
                if(LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 7) server.postStatus(
                        "ClientThread[" + id + "] Waiting for packet from LanPacketQueue" );

                // take() blocks until a packet arrives. An interrupt from kill() ends the loop
                // through the InterruptedException handler. A bRun cleared by kill() alone is
                // noticed only after the next packet is handled.
                LanPacket packet = packetQueue.take();
                // The queue length and discard counts are captured right after take(). The
                // statistics message reports these snapshots rather than the values at the moment
                // it is written.
                int packetQueueLength = packetQueue.size();
                int packetQueueOverflowCount = iPacketsDiscarded;
                long packetQueueOverflowByteCount = iPacketBytesDiscarded;
                final int length = packet.getBufferLength();

                try {
                    
                    // Compute the packet delay, in ms
                    fzCurrTimeMillis = System.currentTimeMillis();
                    // The delay is measured from the time stamped in queuePacketForClient(), using
                    // the wall clock. If the clock steps backwards, the delay comes out negative,
                    // and the min, max and totals take it as is.
                    iPacketDelay = (int)( fzCurrTimeMillis - packet.getPacketQueuedTime() );
                    
                    // Set min packet delay
                    if ( iPacketDelay < iMinPacketDelay ) {
                        // Two sets of delay figures are kept. This set covers the time-based
                        // statistics report sent to the client; the "Int" set below covers the
                        // packet-count-based status line in the server log.
                        iMinPacketDelay = iPacketDelay;
                    }
                    
                    // Set max packet delay
                    if ( iPacketDelay > iMaxPacketDelay ) {
                        iMaxPacketDelay = iPacketDelay;
                    }
                    
                    // Accumulate packet delay
                    iTotPacketDelay += iPacketDelay;
                    
                    // Set min packet delay for an interval
                    if ( iPacketDelay < iMinIntPacketDelay ) {
                        iMinIntPacketDelay = iPacketDelay;
                    }
                    
                    // Set max packet delay for an interval
                    if ( iPacketDelay > iMaxIntPacketDelay ) {
                        iMaxIntPacketDelay = iPacketDelay;
                    }
                    
                    // Accumulate packet delay for an interval
                    iTotIntPacketDelay += iPacketDelay;
                    
                    // If it is time, write the server date-time stamp to the client
                    if ( fzCurrTimeMillis > fzLastDateTimeStampTime + iServerDateTimeStampReportingInt ) {
                        
                        // fzLastDateTimeStampTime starts at 0, so the first packet processed
                        // always triggers a date-time message. After that, one is sent at most
                        // once per iServerDateTimeStampReportingInt milliseconds.
                        fzLastDateTimeStampTime = fzCurrTimeMillis;
                        String sDateTimeStamp = "Date-Time on server is " + server.getDateTime();
                        // The byte count sent is the length of the converted array, not of the
                        // string.
                        final byte[] bTemp = ClientServerUtilRoutines.convertStringsToByteArray( new String [] { sDateTimeStamp } );
                        final int fzByteCount = bTemp.length;
                        if(fzVerificationFlg) out.writeInt(fzVerificationInt);
                        fzHeaderInts = 3;
                        out.writeInt(fzHeaderInts);
                        out.writeInt(fzByteCount);
                        out.writeInt( SocketProtocol.MessageType.getTypeAndVersion( SocketProtocol.MessageType.LOGGING_DATA ) );
                        out.write(bTemp);
                        iMessagesWritten++;
                        iMessageBytesWritten += fzByteCount + fzHeaderInts * Integer.SIZE / 8;
                        
                    }

                    // If it is time, write server statistics to the client
                    if ( fzCurrTimeMillis > fzLastStatPacketTime + iStatPacketReportingInt ) {
                        
                        // Statistics are checked only when a packet arrives. With no traffic, no
                        // statistics message is sent, and the interval reported can be much longer
                        // than iStatPacketReportingInt.
                        final int fzIntervalInMillis = (int)(fzCurrTimeMillis - fzLastStatPacketTime);
                        fzLastStatPacketTime = fzCurrTimeMillis;
                        final int fzNumInts = 33;
                        final int fzNumLongs = 19;
                        // The size must match the body written below: 33 ints and 19 longs follow
                        // the header, so 33 * 4 + 19 * 8 = 132 + 152 = 284 bytes. Adding, removing
                        // or retyping any field below means updating these counts, or the client
                        // will misread every later message.
                        final int fzByteCount = fzNumInts * Integer.SIZE/8 + fzNumLongs * Long.SIZE/8;
                        
                        // Calculate packet delay
                        int iAvePacketDelay = 0;
                        // The delay total and the min/max already include the packet taken in this
                        // pass, but iPacketsWritten does not count it until it is written further
                        // down. When the count difference is 0, the average is sent as 0 rather
                        // than dividing by zero.
                        long iPacketsInInterval = iPacketsWritten - iPrevPacketsWritten;
                        if ( iPacketsInInterval > 0 ) {
                            // For example, 50 packets since the last report with a total delay of
                            // 1250 ms give an average of 25 ms.
                            iAvePacketDelay = (int)( iTotPacketDelay / iPacketsInInterval );
                        }
                        
                        // Write data off to client
                        if ( fzVerificationFlg ) out.writeInt( fzVerificationInt );
                        fzHeaderInts = 3;
                        out.writeInt( fzHeaderInts );
                        out.writeInt( fzByteCount );
                        out.writeInt( SocketProtocol.MessageType.getTypeAndVersion( SocketProtocol.MessageType.SERVER_STAT_DATA ) );
                        out.writeInt( fzIntervalInMillis );
                        
                        //  Packet statistics - number of packets written, and min, max, ave packet delay
                        out.writeInt( (int)( iPacketsWritten - iPrevPacketsWritten ) );
                        out.writeInt( iMinPacketDelay );
                        out.writeInt( iMaxPacketDelay );
                        out.writeInt( iAvePacketDelay );
                        
                        //  ClientThread statistics - packet queue length and packet overflow statistics
                        out.writeInt( packetQueueLength );
                        // These are the values captured right after take(), not the live counters.
                        out.writeInt( packetQueueOverflowCount );
                        out.writeLong( packetQueueOverflowByteCount );
                        
                        //  Entire queue statistics - entire queue includes message, packet and Hello 
                        out.writeLong( iMessagesWritten );
                        out.writeLong( iMessageBytesWritten );
                        out.writeInt( iMessagesDiscarded );
                        out.writeLong( iMessageBytesDiscarded );
                        out.writeInt( iMessagesTossed );
                        out.writeLong( iMessageBytesTossed );
                        out.writeInt( iMessagesDelayed );
                        out.writeLong( iMessageBytesDelayed );
                        out.writeLong( iPacketsWritten );
                        out.writeLong( iPacketBytesWritten );
                        out.writeInt( iPacketsDiscarded );
                        out.writeLong( iPacketBytesDiscarded );
                        out.writeLong( iHellosWritten );
                        out.writeLong( iHelloBytesWritten );
                        out.writeInt( iHellosDiscarded );
                        out.writeLong( iHelloBytesDiscarded );
                        out.writeInt( iHellosTossed );
                        out.writeLong( iHelloBytesTossed );
                        
                        //  LanPacketWriterThread statistics
                        out.writeInt( server.getPWTPacketQueueLen() );
                        out.writeLong( server.getPWTPacketsWritten() );
                        out.writeLong( server.getPWTPacketBytesWritten() );
                        out.writeInt( server.getPWTPacketsDiscarded() );
                        out.writeLong( server.getPWTPacketBytesDiscarded() );
                        
                        //  ClientThread server statistics, including successful and failed connection data
                        out.writeInt( server.getActiveConnectionCount() );
                        out.writeInt( server.getSuccessfulConnectionCount() );
                        out.writeInt( server.getConnectionFailureCount() );
                        out.writeInt( server.getCompatibilityFailureCount() );
                        out.writeInt( server.getSecurityFailureCount() );
                        out.writeInt( server.getStartupFailureCount() );
                        
                        //  Unavailable statistics, sent as -1
                        out.writeInt( -1);
                        out.writeInt( -1 );
                        out.writeInt( -1 );
                        out.writeInt( -1 );
                        out.writeInt( -1 );
                        out.writeInt( -1 );
                        
                        //  LanPacketPool statistics
                        out.writeInt( packetPool.size() );
                        out.writeInt( packetPool.getCurrentCapacity() );
                        out.writeInt( packetPool.getPoolUnderflows() );
                        out.writeInt( packetPool.getPoolOverflows() );
                        out.writeInt( packetPool.getPacketsCreated() );
                        out.writeInt( packetPool.getPacketsRejected() );
                        
                        //  Memory statistics
                        out.writeLong( Runtime.getRuntime().freeMemory() );
                        out.writeLong( Runtime.getRuntime().totalMemory() );
                        out.writeLong( Runtime.getRuntime().maxMemory() );
                        
                        //  Increment the number of messages written
                        iMessagesWritten ++;
                        iMessageBytesWritten += fzByteCount + fzHeaderInts * Integer.SIZE / 8;
                        
                        //  Reset statistics
                        iMinPacketDelay = Integer.MAX_VALUE;
                        iMaxPacketDelay = Integer.MIN_VALUE;
                        iTotPacketDelay = 0;
                        iPrevPacketsWritten = iPacketsWritten;
                    }

                    // Write the buffer to the stream, making sure to increment the packet count
                    if(LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 7) server.postStatus(
                            "ClientThread["+id+"] writing packet " + (iPacketsWritten + 1) + ":" + packet.hashCode() + ", length = "+length );
                    
                    // The packet payload is the first length bytes of the buffer. The header byte
                    // count must be that length, not the full buffer size.
                    if(fzVerificationFlg) out.writeInt(fzVerificationInt);
                    fzHeaderInts = 3;
                    out.writeInt(fzHeaderInts);
                    out.writeInt(length);
                    out.writeInt( SocketProtocol.MessageType.getTypeAndVersion( SocketProtocol.MessageType.OUTBOUND_RAW_PACKET ) );
                    out.write( packet.getBuffer(), 0, length );
                    // The stream is flushed after every packet, so each packet goes out without
                    // waiting for later traffic.
                    out.flush();
                    
                    //  Increment the number of messages, message bytes, packets and packet bytes written
                    iMessagesWritten ++;
                    iMessageBytesWritten += length + fzHeaderInts * Integer.SIZE / 8;
                    iPacketsWritten++;
                    iPacketBytesWritten += length;
                    
                    //  Trap Hello packets
                    if ( packet.isHelloPacket() ) {
                        iHellosWritten++;
                        iHelloBytesWritten += length;
                    }
                    
                    // Output debug information
                    if(LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 6) server.postStatus(
                            "ClientThread[" + id + "] packet written." );

                } // Try:  Write the packet to the client

                // Catch I/O exceptions
                catch ( IOException ioe ) {
                    
                    //  Output the error if required
                    if ( LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 2 ) server.postStatus( "ClientThread[" + id + "] I/O Exception: " + ioe );

                    //  Flag that the loop doesn't need to continue running
                    bRun = false;
                    bIsHealthy = false;
                    
                } // Catch:  I/O exceptions

                //  Output the current counts if required (only when packets were written in this interval)
                if ( iPacketsWritten > iPrevIntPacketsWritten && iPacketsWritten % iPacketMsgInterval == 0 ) {
                    
                    //  Compute the average packet delay for the interval
                    int iAveIntPacketDelay = (int)( iTotIntPacketDelay / ( iPacketsWritten - iPrevIntPacketsWritten ) );
                    
                    //  Output the packet statistics
                    server.postStatus(
                        "ClientThread["+id+"]"+
                        " - Data Server stats -"+
                        " PW = "+iPacketsWritten+
                        ", PD = "+iPacketsDiscarded+
                        ", QM = "+iLanPacketPoolMax+
                        ", QS = "+String.format( "%4d", packetQueue.size() )+
                        ", KC = "+String.format( "%5d", packetPool.getCurrentCapacity() )+
                        ", KS = "+String.format( "%4d", packetPool.size() )+
                        ", KU = "+String.format( "%4d", packetPool.getPoolUnderflows() )+
                        ", KO = "+String.format( "%4d", packetPool.getPoolOverflows() )+
                        ", KM = "+String.format( "%4d", packetPool.getPacketsCreated() )+
                        ", KR = "+String.format( "%4d", packetPool.getPacketsRejected() )+
                        ", HW = "+iHellosWritten+
                        ", HD = "+iHellosDiscarded+
                        ", HT = "+iHellosTossed+
                        ", DN = "+String.format( "%4d", iMinIntPacketDelay )+
                        ", DX = "+String.format( "%4d", iMaxIntPacketDelay )+
                        ", DA = "+String.format( "%4d", iAveIntPacketDelay )
                    );
                    
                    //  Reset counting data for next interval
                    iMinIntPacketDelay = Integer.MAX_VALUE;
                    iMaxIntPacketDelay = Integer.MIN_VALUE;
                    iTotIntPacketDelay = 0;
                    iPrevIntPacketsWritten = iPacketsWritten;
                    
                } // If:  Time to output a status message

                // Return the buffer to the pool
                packetPool.put( packet );
                
            } // While: The thread is running

        } // Try:  Write packets to the client

        // Catch interruptions to this thread and exit
        catch ( InterruptedException ie ) {

            //  Output status
            server.postStatus( "ClientThread[" + id + "] interrupted, exiting.." );
            // On interrupt no packet is held, because take() threw before returning one, so
            // nothing needs to go back to the pool.
            bIsHealthy = false;
            
        } // Catch:  Interruptions from LanPacketQueue
        
        // Output debug information
        if ( LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 5 ) server.postStatus(
                "ClientThread[" + id + "] At end of main write loop, bIsHealthy & bRun = " + bIsHealthy + " " + bRun );
        
        // Update active connection statistics
        if ( bWasRunning )
            server.decActiveConnectionCount();
        
        //  Ensure that the log message is sent (normal or error)
        if ( !bIsHealthy ) {
            // The delay runs before the read thread is killed and before the stream and socket are
            // closed. It is skipped when the connection ended while still healthy.
            try {
                Thread.sleep( 2000 );
            }
            
            //  Catch interruptions while sleeping..
            catch ( InterruptedException e ) { } // Catch
            
        }

        // Kill the client read thread
        readThread.kill();
        
        // Close the binary output stream
        try { out.close(); }
        
        // Catch:  IOExceptions from closing the output stream
        catch ( IOException e ) { server.postStatus( "ClientThread[" + id + "] out.close IOException: " + e.getMessage() ); }

        // Close the client socket and get out of hear
        try { socket.close(); }
        
        // Catch exceptions from close the client socket
        catch ( IOException e ) { server.postStatus( "ClientThread[" + id + "] socket.close IOException: " + e.getMessage() ); }

        // Output status message
        server.postStatus( "ClientThread[" + id + "] exiting..  " + iPacketsWritten + " packets sent to LAN." );
        
        
    } // ClientThread::run
    
    /**
     * Adds a packet to the outbound queue for this thread
     *
     * @param   packet  LanPacket to be sent
     */
    public void queuePacketForClient( LanPacket packet ) {
        
        //  Trap problems with thread
        if ( bRun == false ) {
            
            // Output debug information
            if(LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 7) server.postStatus(
                    "ClientThread[" + id + "].queuePacketForClient() - packet not queued, not running (bRun == false)" );
            
            //  Return the packet to the pool
            packetPool.put( packet );
            // The packet goes straight back to the pool when the thread is not running. After this
            // method returns, the packet belongs either to the queue or to the pool, and the
            // caller must not reuse it.
            return;
            
        } // If:  The thread is not running

        //  Capture the current time and update the packet
        packet.setPacketQueuedTime( System.currentTimeMillis() );

        //  Send the packet to the queue only if it is not full
        if ( packetQueue.offer( packet) == false ) {
            
            // Output debug information
            if(LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 2) server.postStatus(
                    "ClientThread[" + id + "].queuePacketForClient() - dumping packet (queue too long, queue capacity = "+ packetPool.getCurrentCapacity() + ")." );
            
            //  Update statistics
            iPacketsDiscarded++;
            // The discard counters are updated on the caller's thread and read by run() when it
            // builds the statistics message.
            iPacketBytesDiscarded += packet.getBufferLength();
            
            //  Record Hellos being dropped
            if ( packet.isHelloPacket() ) {
                
                //  Update Hello statistics
                iHellosDiscarded++;
                iHelloBytesDiscarded += packet.getBufferLength();
                
            } // If:  Packet is a Hello message
            
            //  Drop packet queue is full, but return it the packet to the pool
            packetPool.put(packet);
            
        } // If:  Queue is full
        
        //  Otherwise, display the statistics
        else {
            if(LibParameters.get_DATA_CONNECTION_DEBUG_DETAIL() > 7) server.postStatus(
                    "ClientThread["+id+"].queuePacketForClient() - accepted packet, queue size = "+packetQueue.size()+"" );
        }
        
    } // ClientThread::queuePacketForClient

    /**
     * Kill the thread.
     */
    public void kill() {
        // bRun is cleared first so that queuePacketForClient() stops queuing. The interrupt wakes
        // take() in the write loop or ends the handshake wait, but is swallowed by the sleep in
        // the exit delay.
        bRun = false;
        this.interrupt();
    }
        
} // ClientThread
