package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.analyzer.AnalyzerParameters;
import com.evnolia.am.lib.content.stub.ConsoleStatus;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.lib.io.channel.DataChannelDataObj;
import com.evnolia.am.lib.io.channel.SocketDataChannelDataObj;

import java.awt.Color;

/**
 * Storage-Class for a console Node within the context tree
 */
public class ModelConsoleInCT extends ModelBranchInCT {
    /**
     * This is the channel whose counters are sampled by updateStatus. It is taken from the console
     * lazily and replaced when the console reports a different channel object.
     */
    private DataChannelDataObj channelDataObj;

    /**
     * This starts at 0, so a channel whose first reported sequence number is 0 is treated as not
     * yet updated and no counters are read.
     */
    private long dataSeqNumber = 0;
    private long prevReadCount;
    private long currReadCount;
    private long readFailedCount;
    private long prevReadByteCount;
    private long currReadByteCount;
    private long prevReadHeaderByteCount;
    private long currReadHeaderByteCount;
    private int readQueueLength;
    private int readQueueLengthMax;
    private int prevReadQueueOverflowCount;
    private int currReadQueueOverflowCount;
    private long readPacketDelay;
    private long prevWriteCount;
    private long currWriteCount;
    private long writeFailedCount;
    private long prevWriteByteCount;
    private long currWriteByteCount;
    private long prevWriteHeaderByteCount;
    private long currWriteHeaderByteCount;
    private int writeQueueLength;
    private int writeQueueLengthMax;
    private int prevWriteQueueOverflowCount;
    private int currWriteQueueOverflowCount;
    private long writePacketDelay;
    private int serverPacketPoolInitialCapacity;
    private int serverPacketPoolCurrentCapacity;
    private int serverPacketPoolPacketCount;
    private int serverLANReaderThreadCount;
    private int clientMinPacketDelay;
    private int clientMaxPacketDelay;
    private int clientAvePacketDelay;
    private int serverMinPacketDelay;
    private int serverMaxPacketDelay;
    private int serverAvePacketDelay;
    private int activeServerConnectionCount;
    private int successfulServerConnectionCount;
    private int compatabilityFailureCount;
    private int connectionFailureCount;
    private int securityFailureCount;
    private int startupFailureCount;
    private long serverJVMFreeMemory;
    private long serverJVMUsedMemory;
    private long serverJVMTotalMemory;
    private long serverJVMMaxMemory;

    private String sDescription        = "";
    private String sServerBuildNumber  = "";
    private String sServerVersionNumber = "";
    private String sServerPlatformOSName = "";
    private String sServerPlatformOSVersion = "";
    private ConsoleStatus status       = ConsoleStatus.INITIALIZING;
    private String sErrorText;

    private final boolean bSocketConnection;
    /**
     * Both bar maxima are read once, when the node is created. Later changes to AnalyzerParameters
     * do not reach an existing node.
     */
    private int readCountRateBarMaximum = AnalyzerParameters.get_DATA_CONNECTION_READ_PACKET_RATE_BAR_MAXIMUM();
    private int writeCountRateBarMaximum = AnalyzerParameters.get_DATA_CONNECTION_WRITE_PACKET_RATE_BAR_MAXIMUM();

    private ModelBranchInCT vmsBranch;
    private ModelBranchInCT wntBranch;
    private ConsoleStub console;

    /**
     * Retrieve object-name for debugging
     *
     * @return object-name
     */
    @Override
    public String toString() {
        // The prefix lets log output tell console nodes apart from other tree nodes with the same
        // item name.
        return "ModelConsoleInCT-" + getItemName();
    }

    /**
     * @return read count from previous sample
     */
    public long getPrevReadCount() {
        return prevReadCount;
    }

    /**
     * @return read count from current sample
     */
    public long getCurrReadCount() {
        return currReadCount;
    }

    /**
     * @return number of read bytes (IO) from previous sample
     */
    public long getPrevReadByteCount() {
        return prevReadByteCount;
    }

    /**
     * @return number of read bytes (IO) from current sample
     */
    public long getCurrReadByteCount() {
        return currReadByteCount;
    }

    /**
     * @return number of read header bytes (IO) from previous sample
     */
    public long getPrevReadHeaderByteCount() {
        return prevReadHeaderByteCount;
    }

    /**
     * @return number of read header bytes (IO) from current sample
     */
    public long getCurrReadHeaderByteCount() {
        return currReadHeaderByteCount;
    }

    /**
     * @return length of read-queue
     */
    public int getReadQueueLength() {
        return readQueueLength;
    }

    /**
     * @return maximum length of read-queue
     */
    public int getReadQueueLengthMax() {
        return readQueueLengthMax;
    }

    /**
     * @return number of queue-overflows on last sample
     */
    public int getPrevReadQueueOverflowCount() {
        return prevReadQueueOverflowCount;
    }

    /**
     * @return number of queue-overflows on current sample
     */
    public int getCurrReadQueueOverflowCount() {
        return currReadQueueOverflowCount;
    }

    /**
     * @return read packet delay in milliseconds
     */
    public long getReadPacketDelay() {
        return readPacketDelay;
    }

    /**
     * @return write count from previous sample
     */
    public long getPrevWriteCount() {
        return prevWriteCount;
    }

    /**
     * @return write count from current sample
     */
    public long getCurrWriteCount() {
        return currWriteCount;
    }

    /**
     * @return number of write bytes (IO) from previous sample
     */
    public long getPrevWriteByteCount() {
        return prevWriteByteCount;
    }

    /**
     * @return number of write bytes (IO) from current sample
     */
    public long getCurrWriteByteCount() {
        return currWriteByteCount;
    }

    /**
     * @return number of write header bytes (IO) from previous sample
     */
    public long getPrevWriteHeaderByteCount() {
        return prevWriteHeaderByteCount;
    }

    /**
     * @return number of write header bytes (IO) from current sample
     */
    public long getCurrWriteHeaderByteCount() {
        return currWriteHeaderByteCount;
    }

    /**
     * @return length of write-queue
     */
    public int getWriteQueueLength() {
        return writeQueueLength;
    }

    /**
     * @return max length of write-queue
     */
    public int getWriteQueueLengthMax() {
        return writeQueueLengthMax;
    }

    /**
     * @return number of queue-overflows on last sample
     */
    public int getPrevWriteQueueOverflowCount() {
        return prevWriteQueueOverflowCount;
    }

    /**
     * @return number of queue-overflows on current sample
     */
    public int getCurrWriteQueueOverflowCount() {
        return currWriteQueueOverflowCount;
    }

    /**
     * @return write packet delay in milliseconds
     */
    public long getWritePacketDelay() {
        return writePacketDelay;
    }

    /**
     * @return minimum observed packet delay ASD to client
     */
    public int getClientMinPacketDelay() {
        return clientMinPacketDelay;
    }

    /**
     * @return maximum observed packet delay ASD to client
     */
    public int getClientMaxPacketDelay() {
        return clientMaxPacketDelay;
    }

    /**
     * @return average observed packet delay ASD to client
     */
    public int getClientAvePacketDelay() {
        return clientAvePacketDelay;
    }

    /**
     * @return minimum observed packet delay SSD to console
     */
    public int getServerMinPacketDelay() {
        return serverMinPacketDelay;
    }

    /**
     * @return maximum observed packet delay SSD to console
     */
    public int getServerMaxPacketDelay() {
        return serverMaxPacketDelay;
    }

    /**
     * @return average observed packet delay SSD to console
     */
    public int getServerAvePacketDelay() {
        return serverAvePacketDelay;
    }

    /**
     * @return number of current active connections (AMAs) to the server
     */
    public int getActiveServerConnectionCount() {
        return activeServerConnectionCount;
    }

    /**
     * @return number of successful connections (AMAs) to the server
     */
    public int getSuccessfulServerConnectionCount() {
        return successfulServerConnectionCount;
    }

    /**
     * @return number of compatability failure connection (AMA-tries) to the server
     */
    public int getCompatabilityFailureCount() {
        return compatabilityFailureCount;
    }

    /**
     * @return number of connection failure connection (AMA-tries) to the server
     */
    public int getConnectionFailureCount() {
        return connectionFailureCount;
    }

    /**
     * @return number of security failure connection (AMA-tries) to the server
     */
    public int getSecurityFailureCount() {
        return securityFailureCount;
    }

    /**
     * @return number of startup failure connection (AMA-tries) to the server
     */
    public int getStartupFailureCount() {
        return startupFailureCount;
    }

    /**
     * @return amount of free memory of the server JVM
     */
    public long getServerJVMFreeMemory() {
        return serverJVMFreeMemory;
    }

    /**
     * @return amount of memory in use of the server JVM
     */
    public long getServerJVMUsedMemory() {
        return serverJVMUsedMemory;
    }

    /**
     * @return total amount of memory of the server JVM
     */
    public long getServerJVMTotalMemory() {
        return serverJVMTotalMemory;
    }

    /**
     * @return max amount of memory of the server JVM
     */
    public long getServerJVMMaxMemory() {
        return serverJVMMaxMemory;
    }

    /**
     * Retrieve connection-description (the console's extended status).
     *
     * @return connection-description
     */
    public String getDescription() {
        return sDescription;
    }

    /**
     * @return Build number off the Data Server being connected to
     */
    public String getServerBuildNumber() {
        return sServerBuildNumber;
    }

    /**
     * @return Availability Manager Version number off the Data Server being connected to
     */
    public String getServerVersionNumber() {
        return sServerVersionNumber;
    }

    /**
     * @return return the OS Name the Data Server is running on
     */
    public String getServerPlatformOSName() {
        return sServerPlatformOSName;
    }

    /**
     * @return return the OS Version the Data Server is running on
     */
    public String getServerPlatformOSVersion() {
        return sServerPlatformOSVersion;
    }

    /**
     * @return current status of a console
     */
    public ConsoleStatus getStatus() {
        return status;
    }

    /**
     * @return text of the current status of a console
     */
    public String getStatusText() {
        // The text comes from the status stored by the last updateStatus call.
        return status.getText();
    }

    /**
     * @return true if the connection belongs to the Data Server Client
     */
    public boolean isSocketConnection() {
        // This is fixed at construction from the console and does not follow later changes in the
        // console.
        return bSocketConnection;
    }

    /**
     * @return read maximum for usage-bar
     */
    public int getReadCountRateBarMaximum() {
        return readCountRateBarMaximum;
    }

    /**
     * @return write maximum for usage-bar
     */
    public int getWriteCountRateBarMaximum() {
        return writeCountRateBarMaximum;
    }

    /**
     * @return reference to the VMS branch below the target node of this console
     */
    public ModelBranchInCT getVMSBranch() {
        // This is null until setVMSBranch has been called.
        return vmsBranch;
    }

    /**
     * @return reference to the Windows branch below the target node of this console
     */
    public ModelBranchInCT getWNTBranch() {
        // This is null until setWNTBranch has been called.
        return wntBranch;
    }

    /**
     * Set reference to the VMS branch below the target node of this console
     *
     * @param branch reference to the VMS branch
     */
    public void setVMSBranch(ModelBranchInCT branch) {
        vmsBranch = branch;
    }

    /**
     * Set reference to the Windows branch below the target node of this console
     *
     * @param branch reference to the Windows branch
     */
    public void setWNTBranch(ModelBranchInCT branch) {
        wntBranch = branch;
    }

    /**
     * Construct storage-instance
     *
     * @param consoleStub reference to console stub for which the model is created
     */
    public ModelConsoleInCT(ConsoleStub consoleStub) {
        // The constructor runs one updateStatus pass, so status, description and any sample
        // already available are set before the node is shown. The socket flag is fixed here and
        // never changes afterwards.
        super(1, consoleStub.getDeviceName(), consoleStub.getIcon());
        console         = consoleStub;
        bSocketConnection = console.isSocketConnection();
        updateStatus(console);
    }

    /**
     * Update our status from the data in the console
     *
     * @param console instance with current status
     */
    public void updateStatus(ConsoleStub console) {
        // Status, error text and description are copied on every call, before any channel check,
        // so they stay current even when no new sample exists.
        status = console.getStatus();
        sErrorText = console.getErrorText();
        sDescription = console.getExtendedStatus();

        // The channel is taken from the console on first use. If the console has none yet, only
        // status, error text and description are updated, and every counter keeps its previous
        // value.
        if (channelDataObj == null) {
            channelDataObj = console.getChannelDataObj();
            if (channelDataObj == null) {
                return;
            }
        }

        // The channel is compared by identity, so only a different object counts as a new channel.
        // The prev and curr counters are zeroed here, so the first sample from the new channel
        // counts from 0. No sample is read if the new channel reports the same sequence number as
        // the last one seen, since dataSeqNumber is kept across the change.
        if (channelDataObj != console.getChannelDataObj()) {
            // console has a different channelDataObj now
            // -> take the new one and reset all previous-sample numbers
            channelDataObj = console.getChannelDataObj();

            prevReadCount = currReadCount = 0;
            prevReadByteCount = currReadByteCount = 0;
            prevReadHeaderByteCount = currReadHeaderByteCount = 0;
            prevReadQueueOverflowCount = currReadQueueOverflowCount = 0;
            prevWriteCount = currWriteCount = 0;
            prevWriteByteCount = currWriteByteCount = 0;
            prevWriteHeaderByteCount = currWriteHeaderByteCount = 0;
            prevWriteQueueOverflowCount = currWriteQueueOverflowCount = 0;
            if (channelDataObj == null) {
                return;
            }
        }

        // not updated yet
        if (channelDataObj.getDataSequenceNumber() == dataSeqNumber) {
            return;
        }

        dataSeqNumber = channelDataObj.getDataSequenceNumber();

        // set maximums when sequence is <=20, so maximum is initialized
        if (dataSeqNumber <= 20) {
            readQueueLengthMax  = channelDataObj.getReadQueueLengthMax();
            writeQueueLengthMax = channelDataObj.getWriteQueueLengthMax();
            if (channelDataObj instanceof SocketDataChannelDataObj) {
                SocketDataChannelDataObj socketChannelDataObj = (SocketDataChannelDataObj) channelDataObj;
                sServerBuildNumber = socketChannelDataObj.getServerBuildNumber();	// Fetching Build Number of the Data Server
                sServerVersionNumber = socketChannelDataObj.getServerVersionNumber(); // Fetching Version Number of the Data Server
                sServerPlatformOSName = socketChannelDataObj.getServerPlatformOSName(); // Fetching Platform OS Name of the Data Server
                sServerPlatformOSVersion = socketChannelDataObj.getServerPlatformOSVersion(); // Fetching OS Version of the Data Server
            }
        }

        // The current value must move into prev before the new reading is taken. Reversing the two
        // lines would lose the previous sample. Each pair gives the change over one sample, e.g.
        // prev 1200 and curr 1500 means 300 packets were read in that interval.
        prevReadCount = currReadCount;
        currReadCount = channelDataObj.getReadCount();
        readFailedCount = channelDataObj.getReadFailedCount();

        prevReadByteCount = currReadByteCount;
        currReadByteCount = channelDataObj.getReadByteCount();
        // Header byte counts exist only on socket channels. For other channels they keep their
        // last value, which is 0 if the node never had a socket channel.
        if (channelDataObj instanceof SocketDataChannelDataObj) {
            SocketDataChannelDataObj socketChannelDataObj = (SocketDataChannelDataObj) channelDataObj;
            prevReadHeaderByteCount = currReadHeaderByteCount;
            currReadHeaderByteCount = socketChannelDataObj.getReadHeaderByteCount();
        }

        readQueueLength           = channelDataObj.getReadQueueLength();
        prevReadQueueOverflowCount = currReadQueueOverflowCount;
        currReadQueueOverflowCount = channelDataObj.getReadQueueOverflowCount();
        readPacketDelay = channelDataObj.getReadPacketDelay();

        prevWriteCount = currWriteCount;
        currWriteCount = channelDataObj.getWriteCount();
        writeFailedCount = channelDataObj.getWriteFailedCount();

        prevWriteByteCount = currWriteByteCount;
        currWriteByteCount = channelDataObj.getWriteByteCount();
        if (channelDataObj instanceof SocketDataChannelDataObj) {
            SocketDataChannelDataObj socketChannelDataObj = (SocketDataChannelDataObj) channelDataObj;
            prevWriteHeaderByteCount = currWriteHeaderByteCount;
            currWriteHeaderByteCount = socketChannelDataObj.getWriteHeaderByteCount();
        }

        writeQueueLength           = channelDataObj.getWriteQueueLength();
        prevWriteQueueOverflowCount = currWriteQueueOverflowCount;
        currWriteQueueOverflowCount = channelDataObj.getWriteQueueOverflowCount();
        writePacketDelay = channelDataObj.getWritePacketDelay();

        // Pool figures and all of the server connection, delay and JVM memory statistics below are
        // only refreshed for socket channels. Otherwise they keep their last values.
        if (channelDataObj instanceof SocketDataChannelDataObj) {
            SocketDataChannelDataObj socketChannelDataObj = (SocketDataChannelDataObj) channelDataObj;

            serverPacketPoolInitialCapacity = socketChannelDataObj.getServerLANPacketPoolInitialCapacity();
            serverPacketPoolCurrentCapacity = socketChannelDataObj.getServerLANPacketPoolCurrentCapacity();
            serverPacketPoolPacketCount = socketChannelDataObj.getServerLANPacketPoolPacketCount();
        }

        // The LAN reader thread count is read for every channel type, unlike the pool figures
        // above it, which are socket-only.
        serverLANReaderThreadCount = channelDataObj.getLANReaderThreadCount();

        if (channelDataObj instanceof SocketDataChannelDataObj) {
            SocketDataChannelDataObj socketChannelDataObj = (SocketDataChannelDataObj) channelDataObj;
            clientMinPacketDelay = socketChannelDataObj.getClientASDMinPacketDelay();
            clientMaxPacketDelay = socketChannelDataObj.getClientASDMaxPacketDelay();
            clientAvePacketDelay = socketChannelDataObj.getClientASDAvePacketDelay();
            serverMinPacketDelay = socketChannelDataObj.getServerSSDMinPacketDelay();
            serverMaxPacketDelay = socketChannelDataObj.getServerSSDMaxPacketDelay();
            serverAvePacketDelay = socketChannelDataObj.getServerSSDAvePacketDelay();

            activeServerConnectionCount = socketChannelDataObj.getActiveServerConnectionCount();
            successfulServerConnectionCount = socketChannelDataObj.getSuccessfulServerConnectionCount();
            compatabilityFailureCount = socketChannelDataObj.getCompatabilityFailureCount();
            connectionFailureCount = socketChannelDataObj.getConnectionFailureCount();
            securityFailureCount = socketChannelDataObj.getSecurityFailureCount();
            startupFailureCount = socketChannelDataObj.getStartupFailureCount();

            serverJVMFreeMemory = socketChannelDataObj.getServerJVMFreeMemory();
            serverJVMTotalMemory = socketChannelDataObj.getServerJVMTotalMemory();
            serverJVMMaxMemory = socketChannelDataObj.getServerJVMMaxMemory();
            // Used memory is derived, not fetched, e.g. total 512 MB minus free 128 MB gives 384
            // MB used. Total and free are taken from the same sample so they stay consistent.
            serverJVMUsedMemory = serverJVMTotalMemory - serverJVMFreeMemory;
        }
     }

    /**
     * Get status-color for display mapped to current, prev. status and an error-text
     *
     * @return status-color
     */
    public Color getStatusColor() {
        // The colour depends only on the status stored by the last updateStatus call.
        return status.getColor();
    }

    /**
     * Disconnect request for this console; no action is taken here.
     */
    public void disconnectFromServer() {
    }

    /**
     * This builds an HTML string for a Swing tooltip, chosen by the column under the pointer. The
     * background colour comes from the current status as a hex string. Every branch starts with
     * the node name as a table header.
     */
    public String getToolTipText(ContextTreeColumn column) {
        StringBuilder sb = new StringBuilder(200);

        String bg = status.getColorText();
        sb.append("<html><body bgcolor=#").append(bg).append(">");
        sb.append("<table width=310 border=0 cellpadding=1 bgcolor=#").append(bg).append(" text=#000000>");
        sb.append("<th align=left>").append(getItemName());

        switch (column) {
            case NODE_NAME:
                sb.append("<br>").append(getDescription());
                sb.append("<tr><td>Status = ").append(status.getText());
                // The last-error line appears only when the console reported error text; a null
                // value leaves it out.
                if (sErrorText != null) {
                    sb.append("<tr><td>Last error: ").append(sErrorText);
                }
                sb.append("<br>");

                sb.append("<tr><td> </td></tr></table>");
                // Server connection and resource tables appear only for socket connections. The
                // numbers shown are those stored by the last updateStatus that read a new sample.
                if (isSocketConnection()) {
                    sb.append("<table width=200 border=0 cellpadding=1>");
                    sb.append("<th align=left>Server Connections Statistics</th>");
                    sb.append("<th align=right></th>");
                    sb.append("<tr><td>Active connections</td><td align=right>" + activeServerConnectionCount + "</td></tr>");
                    sb.append("<tr><td>Successful connects</td><td align=right>" + successfulServerConnectionCount + "</td></tr>");
                    sb.append("<tr><td>Compatibility failures</td><td align=right>" + compatabilityFailureCount + "</td></tr>");
                    sb.append("<tr><td>Connection failures</td><td align=right>" + connectionFailureCount + "</td></tr>");
                    sb.append("<tr><td>Security failures</td><td align=right>" + securityFailureCount + "</td></tr>");
                    sb.append("<tr><td>Startup failures</td><td align=right>" + startupFailureCount + "</td></tr>");
                    sb.append("<tr><td> </td></tr></table>");
                    sb.append("<table width=200 border=0 cellpadding=1>");
                    sb.append("<th align=left>Server Resource Statistics</th>");
                    sb.append("<tr><td>Initial packet pool size</td><td align=right>" + serverPacketPoolInitialCapacity + "</td></tr>");
                    sb.append("<tr><td>Current packet pool size</td><td align=right>" + serverPacketPoolCurrentCapacity + "</td></tr>");
                    sb.append("<tr><td>Current packets in pool</td><td align=right>" + serverPacketPoolPacketCount + "</td></tr>");
                    sb.append("<tr><td>LAN reader thread count</td><td align=right>" + serverLANReaderThreadCount + "</td></tr>");
                    sb.append("<th align=right></th>");
                sb.append("</table>");
                }
                break;  // Column NODE_NAME

            case MEM:
                sb.append("<br>Server JVM stats");
                sb.append("<tr><td>These numbers monitor the memory statistics of Data Server.</td></tr>");
                sb.append("<tr><td>The first number is the amount of memory used. </td></tr>");
                sb.append("<tr><td>The second number is the total memory available. ");
                sb.append("<tr><td>The colored bar represents the percentage of memory used.  ");
                sb.append("A blue bar is used for values up to 60%, yellow up to 80%, and red up to 100%.</td></tr>");
                sb.append("<tr><td> </td></tr></table>");
                break; // Column MEM

            case PFLTS:
                sb.append("<br>Server connection count and packet delay statistics");
                sb.append("<tr><td>These numbers are the number of Data Analyzers connected to ");
                sb.append("the Data Server, and measure the delay from when a packet is queued ");
                sb.append("from the Data Server LAN connection to when it is sent to the ");
                sb.append("Data Analyzer.  The delay is measured in milliseconds.</td></tr>");
                sb.append("<tr><td>The data is in the form C - X/A/N</td></tr>");
                sb.append("<tr><td>C - Connection count</td></tr>");
                sb.append("<tr><td>X - Maximum delay</td></tr>");
                sb.append("<tr><td>A - Average delay</td></tr>");
                sb.append("<tr><td>N - Minimum delay</td></tr>");
                sb.append("<tr><td>The colored bar represents the average delay, with the maximum set at 500ms.  ");
                sb.append("A blue bar is used for values up to 250ms, yellow up to 400ms, and red for 400ms.</td></tr>");
                sb.append("<tr><td> </td></tr></table>");
                break;  // Column PFLTS

            case PFWCOM:
                sb.append("<br>Analyzer packet delay statistics");
                sb.append("<tr><td>These numbers measure the delay from when a packet is queued ");
                sb.append("in the Data Analyzer to when it is written to the Data Server.  ");
                sb.append("The delay is measured in milliseconds.</td></tr>");
                sb.append("<tr><td>The data is in the form X/A/N</td></tr>");
                sb.append("<tr><td>X - Maximum delay</td></tr>");
                sb.append("<tr><td>A - Average delay</td></tr>");
                sb.append("<tr><td>N - Minimum delay</td></tr>");
                sb.append("<tr><td>The colored bar represents the average delay, with the maximum set at 500ms.  ");
                sb.append("A blue bar is used for values up to 250ms, yellow up to 400ms, and red for 400ms.</td></tr>");
                sb.append("<tr><td> </td></tr></table>");
                break;  // Column PFWCOM

            case BIO:
                sb.append("<br>Packets Read from the Data Server or network adapter");
                sb.append("<tr><td>These numbers monitor the packets that have been read using this connection, ");
                sb.append("including hello packets for nodes that are not being monitored.  </td></tr>");
                sb.append("<tr><td>The first number is the number of packets per second. </td></tr>");
                sb.append("<tr><td>The second number is the number of bytes per second. ");
                sb.append("Note that for WAN connections, this does not include any overhead that TCP/IP ");
                sb.append("introduces when transmitting the data.  </td></tr>");
                sb.append("<tr><td>The blue bar represents the number of packets read in the last monitoring interval.  ");
                // The full-bar figure is the same maximum the read rate bar uses, so the text
                // matches the drawn bar.
                sb.append("A full bar represents " + getReadCountRateBarMaximum() + " or more packets per second.  </td></tr>");
                sb.append("<tr><td> </td></tr></table>");
                sb.append("<table width=200 border=0 cellpadding=1>");
                sb.append("<th align=left>Read Statistics</th>");
                sb.append("<th align=right></th>");
                sb.append("<tr><td>Total number of packets</td><td align=right>" + currReadCount + "</td></tr>");
                sb.append("<tr><td>Total read failures</td><td align=right>" + readFailedCount + "</td></tr>");
                // The total shown adds payload and header bytes, e.g. 10000 payload plus 800
                // header gives 10800. On non-socket channels the header part stays 0.
                sb.append("<tr><td>Total byte count</td><td align=right>" + (currReadByteCount + currReadHeaderByteCount) + "</td></tr>");
                sb.append("<tr><td>Read queue length max</td><td align=right>" + readQueueLengthMax + "</td></tr>");
                sb.append("<tr><td>Read delay (ms)</td><td align=right>" + readPacketDelay + "</td></tr>");
                sb.append("</table>");
                break;  // Column BIO

            case DIO:
                sb.append("<br>Packet Read Queue");
                sb.append("<tr><td><b>(WAN connections only)</b> The first (or only) number is the number of packets currently ");
                sb.append("waiting on the server to be read on this connection.  ");
                sb.append("A number consistently greater than 0 indicates congestion, or a failing connection.  ");
                sb.append("Consider scaling back on the number of nodes being monitored, or amount of data ");
                sb.append("being collected, or lengthening collection intervals.  The yellow bar reflects this number.  ");
                // The queue maximum is 0 until a sample has been read. It stays frozen after
                // sequence 20, so the text shows the same value as the bar scale.
                sb.append("A full bar represents " + getReadQueueLengthMax() + " or more packets in the queue.</td></tr>");
                sb.append("<tr><td><b>nn/nn</b>The second number (when shown) is a count of the number of packets that have been ");
                sb.append("discarded because the write queue on the server grew too large.  A red bar indicates the number of packets that were ");
                sb.append("discarded in the last monitoring interval.  A full bar represents " + getReadQueueLengthMax() + " or more packets discarded.</td></tr>");
                break;  // Column DIO

            case CPUQS:
                sb.append("<br>Packets Written to the Data Server or network adapter");
                sb.append("<tr><td>These numbers monitor the packets that have been written using this connection. </td></tr>");
                sb.append("<tr><td>The first number is the number of packets per second. </td></tr>");
                sb.append("<tr><td>The second number is the number of bytes per second. ");
                sb.append("Note that for WAN connections, this does not include any overhead that TCP/IP ");
                sb.append("introduces when transmitting the data.  </td></tr>");
                sb.append("<tr><td>The blue bar represents the number of packets written in the last monitoring interval.  ");
                // This uses the write bar maximum read when the node was created.
                sb.append("A full bar represents " + getWriteCountRateBarMaximum() + " or more packets per second.  </td></tr>");
                sb.append("<tr><td> </td></tr></table>");
                sb.append("<table width=200 border=0 cellpadding=1>");
                sb.append("<th align=left>Write Statistics</th>");
                sb.append("<th align=right></th>");
                sb.append("<tr><td>Total number of packets</td><td align=right>" + currWriteCount + "</td></tr>");
                sb.append("<tr><td>Total write failures</td><td align=right>" + writeFailedCount + "</td></tr>");
                // As with reads, this total is payload bytes plus header bytes, with the header
                // part 0 on non-socket channels.
                sb.append("<tr><td>Total byte count</td><td align=right>" + (currWriteByteCount + currWriteHeaderByteCount) + "</td></tr>");
                sb.append("<tr><td>Write queue length max</td><td align=right>" + writeQueueLengthMax + "</td></tr>");
                sb.append("<tr><td>Write delay (ms)</td><td align=right>" + writePacketDelay + "</td></tr>");
                sb.append("</table>");
                break;  // Column CPUQS

            case EVENTS:
                sb.append("<br>Packet Write Queue");
                sb.append("<tr><td>The first (or only) number is the number of packets currently waiting to be written to the server on this connection.  ");
                sb.append("A number consistently greater than 0 indicates congestion.  For a WAN connection, this may ");
                sb.append("indicate a slow or failing connection.  Consider scaling back the number of nodes or amount of data ");
                sb.append("being collected, or lengthening collection intervals.  The yellow bar also reflects this number.  ");
                sb.append("A full bar represents " + getWriteQueueLengthMax() + " or more packets in the queue.");
                sb.append("<tr><td><b>nn/nn</b>The second number (when shown) is a count of the number of packets that have been ");
                sb.append("discarded because the write queue grew too large.  A red bar indicates the number of packets that were ");
                sb.append("discarded in the last monitoring interval.  A full bar represents " + getWriteQueueLengthMax() + " or more packets discarded.");
                break;  // Column EVENTS

            case PROC_CT:
                sb.append("<br>Connection Status");
                sb.append("<tr><td>The status shows the state of the connection.  If the status is ERROR or FAILED, ");
                sb.append("the error text is in the HW Model field.");
                break;  // Column PROC_CT

            case OS_VERSION:
                // For socket connections this column explains the server version. Other
                // connections get the same description and status text as the default branch.
                if (isSocketConnection()) {
                    sb.append("<br>Server Version and Build Number");
                    sb.append("<tr><td>The version and build number show what version of the Availability Manager ");
                    sb.append("that the Data Server is running.");
                } else {
                    sb.append("<br>").append(getDescription());
                    sb.append("<tr><td>Status = ").append(status.getText());
                    if (sErrorText != null) {
                        sb.append("<tr><td>Last error: ").append(sErrorText);
                    }
                }
                break;  // Column OS_VERSION

            // Columns without their own text show the connection description, status and last
            // error.
            default:
                sb.append("<br>").append(getDescription());
                sb.append("<tr><td>Status = ").append(status.getText());
                if (sErrorText != null) {
                    sb.append("<tr><td>Last error: ").append(sErrorText);
                }
        }

        return sb.toString();
    }
}
