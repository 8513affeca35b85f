package com.evnolia.am.lib.io.channel;

import com.evnolia.am.data.Packet.PacketType;
import com.evnolia.am.lib.io.SocketProtocol;
import com.evnolia.am.lib.io.SocketProtocol.MessageType;
import com.evnolia.am.lib.util.StatusLogger;

import java.text.ChoiceFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * class SocketDataChannelDataObj   this class adds data members to the ones
 *                                  inherited from DataChannelDataObj.  They
 *                                  are used to capture the read and write
 *                                  operation counts and byte counts of a
 *                                  individual DataChannel.
 */
public class SocketDataChannelDataObj extends DataChannelDataObj {
    /**
     * ChoiceFormat needs ascending limits and gives each day of month the suffix of the largest
     * limit not above it. So 1 gets st, 2 nd, 3 rd, 4 to 20 th, 21 st, 22 nd, 23 rd, 24 to 30 th,
     * and 31 st. Days 11, 12 and 13 fall inside the 4-to-20 band and get "th".
     */
    private static final double[]    dayNums       = {1, 2, 3, 4, 21, 22, 23, 24, 31};
    /**
     * There is one suffix per entry in dayNums, in the same order. The ChoiceFormat constructor
     * rejects arrays of unequal length, and because this is a static initializer that failure
     * would surface when the class loads.
     */
    private static final String[]       dayPostfixes  = {"st", "nd", "rd", "th", "st", "nd", "rd", "th", "st"};
    /**
     * A value below the first limit of 1 also maps to the first suffix, "st". For values of 31 and
     * above the last suffix, also "st", applies.
     */
    private static final ChoiceFormat   dayPostfix    = new ChoiceFormat(dayNums, dayPostfixes);
    /**
     * Both date formats use the default locale current when the class loads, so weekday and month
     * abbreviations follow it. "d" prints the day without a leading zero, so the suffix follows
     * one or two digits.
     */
    private static final SimpleDateFormat datePart    = new SimpleDateFormat("EEE, MMM d");
    /**
     * This is a 24-hour clock with zero-padded hours, minutes and seconds and three-digit
     * milliseconds.
     */
    private static final SimpleDateFormat timePart    = new SimpleDateFormat ("HH:mm:ss.SSS");
    /**
     * {0} appears twice, so a single Date argument supplies both the date text and the time text.
     * {1} carries the day of month for the suffix. The suffix sits directly against the day digits
     * with no space, and one space separates it from the time.
     */
    private static final MessageFormat  msg           = new MessageFormat("{0}{1} {0}");
    /**
     * This is replaced on every setClientToServerConnectionDateTime call. Until then it holds the
     * construction time, and nothing else in this class reads it.
     */
    private Calendar rightNow = Calendar.getInstance();
    /**
     * This starts at 0. The add methods accumulate onto whatever is stored, so a setter that
     * runs first becomes the base of the total.
     */
    private long readHeaderByteCount    = 0;
    private long writeHeaderByteCount    = 0;
    /**
     * These per-message-type arrays are indexed by MessageType ordinal. The constructor gives each
     * a length of getTypeMaximum()+1, and they are null only before the constructor body runs.
     */
    private long msgReadCount[]     = null;
    private long msgWriteCount[]     = null;
    private long msgReadHeaderByteCount[]     = null;
    private long msgWriteHeaderByteCount[]     = null;
    private long msgReadByteCount[]     = null;
    private long msgWriteByteCount[]     = null;
    /**
     * These per-packet-type arrays are indexed by PacketType ordinal, with one slot for every enum
     * constant.
     */
    private long packetReadCount[]      = null;
    private long packetWriteCount[]      = null;
    private long packetReadByteCount[]     = null;
    private long packetWriteByteCount[]     = null;
    /**
     * The analyzer-to-server fields are reached through the ClientToServer accessors. Fields
     * starting at -1 print as -1 in both reports until set. The counts and byte totals built up
     * by the inc and addTo methods start at 0.
     */
    private int analyzerToServerQueueCapacity              = -1;
    private int analyzerToServerQueueLength                = -1;
    private long analyzerToServerMessagesWritten            = 0;
    private long analyzerToServerMessageBytesWritten        = 0;
    /**
     * Counts of items are ints and byte totals are longs. An int counter incremented past
     * Integer.MAX_VALUE wraps to Integer.MIN_VALUE without any error.
     */
    private int analyzerToServerMessagesDiscarded          = 0;
    private long analyzerToServerMessageBytesDiscarded      = 0;
    private int analyzerToServerMessagesTossed             = 0;
    private long analyzerToServerMessageBytesTossed         = 0;
    private int analyzerToServerMessagesDelayed            = 0;
    private long analyzerToServerMessageBytesDelayed        = 0;
    private long analyzerToServerPacketsWritten             = 0;
    private long analyzerToServerPacketBytesWritten         = 0;
    private int analyzerToServerPacketsDiscarded           = 0;
    private long analyzerToServerPacketBytesDiscarded       = 0;
    private int analyzerToServerPacketsTossed              = 0;
    private long analyzerToServerPacketBytesTossed          = 0;
    private int analyzerToServerPacketsDelayed             = 0;
    private long analyzerToServerPacketBytesDelayed         = 0;
    /**
     * The server-to-analyzer fields are reached through the ServerToClient accessors. The overflow
     * and written counters start at 0 and the rest at -1. This direction has only get and set
     * methods, no inc or addTo.
     */
    private int serverToAnalyzerQueueCapacity              = -1;
    private int serverToAnalyzerQueueLength                = -1;
    private int serverToAnalyzerQueueOverflowCount         = 0;
    private long serverToAnalyzerQueueOverflowByteCount     = 0;
    private long serverToAnalyzerMessagesWritten            = 0;
    private long serverToAnalyzerMessageBytesWritten        = 0;
    private int serverToAnalyzerMessagesDiscarded          = -1;
    private long serverToAnalyzerMessageBytesDiscarded      = -1;
    private int serverToAnalyzerMessagesTossed             = -1;
    private long serverToAnalyzerMessageBytesTossed         = -1;
    private int serverToAnalyzerMessagesDelayed            = -1;
    private long serverToAnalyzerMessageBytesDelayed        = -1;
    private long serverToAnalyzerPacketsWritten             = -1;
    private long serverToAnalyzerPacketBytesWritten         = -1;
    private int serverToAnalyzerPacketsDiscarded           = -1;
    private long serverToAnalyzerPacketBytesDiscarded       = -1;
    private long serverToAnalyzerHellosWritten              = -1;
    private long serverToAnalyzerHelloBytesWritten          = -1;
    private int serverToAnalyzerHellosDiscarded            = -1;
    private long serverToAnalyzerHelloBytesDiscarded        = -1;
    private int serverToAnalyzerHellosTossed               = -1;
    private long serverToAnalyzerHelloBytesTossed           = -1;
    /**
     * These server-to-LAN fields have get and set only. They are shown in the SvrLAN and Svr2LAN
     * columns of printSummary.
     */
    private int serverToLANQueueCapacity                   = -1;
    private int serverToLANQueueLength                     = -1;
    private long serverToLANPacketsWritten                  = -1;
    private long serverToLANPacketBytesWritten              = -1;
    private int serverToLANPacketsDiscarded                = -1;
    private long serverToLANPacketBytesDiscarded            = -1;
    /**
     * These hold figures for the server's analyzer message pool and its LAN packet pool.
     * printSummary prints them beside the iAnalyzerLANPacketPool values in the Packet Queues
     * table.
     */
    private int serverAnalyzerMessagePoolInitialCapacity   = -1;
    private int serverAnalyzerMessagePoolCurrentCapacity   = -1;
    private int serverAnalyzerMessagePoolMaximumCapacity   = -1;
    private int serverAnalyzerMessagePoolOverflows         = -1;
    private int serverAnalyzerMessagePoolUnderflows        = -1;
    private int serverAnalyzerMessagePoolPacketCount       = -1;
    private int serverAnalyzerMessagePoolPacketsCreated    = -1;
    private int serverAnalyzerMessagePoolPacketsRejected   = -1;
    private int serverLANPacketPoolInitialCapacity    = -1;
    private int serverLANPacketPoolCurrentCapacity    = -1;
    private int serverLANPacketPoolMaximumCapacity    = -1;
    private int serverLANPacketPoolOverflows          = -1;
    private int serverLANPacketPoolUnderflows         = -1;
    private int serverLANPacketPoolPacketCount        = -1;
    private int serverLANPacketPoolPacketsCreated     = -1;
    private int serverLANPacketPoolPacketsRejected    = -1;
    /**
     * Each thread count is shown on its own line in the Thread Count block, after the
     * iLANReaderThreadCount line.
     */
    private int serverLANReaderThreadCount             = -1;
    private int serverLANWriterThreadCount             = -1;
    /**
     * The analyzer and server delay groups print side by side in the Packet Delay table of
     * printSummary, server values first.
     */
    private int analyzerASDIntervalInMillis                = -1;
    private int analyzerASDPacketsInInt                    = -1;
    private int analyzerASDMinPacketDelay                  = -1;
    private int analyzerASDMaxPacketDelay                  = -1;
    private int analyzerASDAvePacketDelay                  = -1;
    private int serverSSDIntervalInMillis                  = -1;
    private int serverSSDPacketsInInt                      = -1;
    private int serverSSDMinPacketDelay                    = -1;
    private int serverSSDMaxPacketDelay                    = -1;
    private int serverSSDAvePacketDelay                    = -1;
    /**
     * The string fields start empty rather than null, so the reports print nothing for them until
     * they are set. A setter given null makes both %-8s and string concatenation print "null".
     */
    private String serverBuildNumber                       = "";
    private String serverVersionNumber                     = "";
    private String serverPlatformOSName                    = "";
    private String serverPlatformOSVersion                 = "";
    private String serverHandshakeStatusMsg                = "";
    /**
     * These connection counts start at -1, so -1 in the Server Connection Count Data block means
     * the setter never ran.
     */
    private int serverActiveServerConnectionCount          = -1;
    private int serverSuccessfulServerConnectionCount      = -1;
    private int serverCompatabilityFailureCount            = -1;
    private int serverConnectionFailureCount               = -1;
    private int serverSecurityFailureCount                 = -1;
    private int serverStartupFailureCount                  = -1;
    /**
     * This holds preformatted text from setClientToServerConnectionDateTime, not a date value. It
     * stays empty until that method is first called.
     */
    private String analyzerToServerConnectionDateTime      = "";
    /**
     * Both retry counters start at 0 and each has its own inc and set methods. All three report
     * methods print them.
     */
    private int analyzerToServerRetryCount                 = 0;
    private int analyzerToServerTotalRetryCount            = 0;
    private boolean analyzerToServerConnectionUp           = false;
    /**
     * The memory figures start at -1. printSummary gives them 10-character columns so values up to
     * 10 digits keep the table aligned.
     */
    private long analyzerJVMFreeMemory                     = -1;
    private long analyzerJVMTotalMemory                    = -1;
    private long analyzerJVMMaxMemory                      = -1;
    private long serverJVMFreeMemory                       = -1;
    private long serverJVMTotalMemory                      = -1;
    private long serverJVMMaxMemory                        = -1;

    /* the three format elements of msg are: date part, day-of-month
     * suffix, and the time part of the same date
     */
    static {
        // setFormat counts format elements in the order they appear in the pattern, not by
        // argument number. Element 0 is the first {0}, element 1 is {1}, and element 2 is the
        // second {0}. Reordering the pattern changes which formatter each placeholder receives.
        msg.setFormat(0, datePart);
        // ChoiceFormat receives the Integer day of month and compares it as a double against
        // dayNums.
        msg.setFormat(1, dayPostfix);
        // With this in place the second {0} renders the same Date as a time of day rather than a
        // full date.
        msg.setFormat(2, timePart);
    }


    /**
     * Every per-type counter array is sized here, before any accessor can run. No counter method
     * in this class checks for a null array.
     */
    public SocketDataChannelDataObj() {
        // new data members to capture SocketDataChannel I/O messages and byte counts
        this.msgReadCount = new long[SocketProtocol.MessageType.getTypeMaximum()+1];
        // Every accessor indexes these arrays with msgType.ordinal(), so only types whose ordinal
        // is at most getTypeMaximum() fit. A larger ordinal throws in the get and set methods and
        // is redirected to UNKNOWN_MSG_TYPE by the inc and addTo methods.
        this.msgWriteCount = new long[SocketProtocol.MessageType.getTypeMaximum()+1];
        this.msgReadHeaderByteCount = new long[SocketProtocol.MessageType.getTypeMaximum()+1];
        this.msgWriteHeaderByteCount = new long[SocketProtocol.MessageType.getTypeMaximum()+1];
        this.msgReadByteCount = new long[SocketProtocol.MessageType.getTypeMaximum()+1];
        this.msgWriteByteCount = new long[SocketProtocol.MessageType.getTypeMaximum()+1];
        // New long arrays are zero-filled, so every slot, including the last one at index
        // getTypeMaximum(), starts at 0.
        for (int i = 0; i < SocketProtocol.MessageType.getTypeMaximum(); i++) {
            this.msgReadCount[i] = 0;
            this.msgWriteCount[i] = 0;
            this.msgReadHeaderByteCount[i] = 0;
            this.msgWriteHeaderByteCount[i] = 0;
            this.msgReadByteCount[i] = 0;
            this.msgWriteByteCount[i] = 0;
        }
        // new data members to capture packet I/O counts and byte counts
        final int numPacketTypes = PacketType.values().length;
        // These arrays are sized from PacketType.values() at run time, so adding enum constants
        // keeps them in step. For that reason the packet accessors need no range fallback.
        this.packetReadCount = new long[numPacketTypes];
        this.packetWriteCount = new long[numPacketTypes];
        this.packetReadByteCount = new long[numPacketTypes];
        this.packetWriteByteCount = new long[numPacketTypes];
        // These slots already hold 0 from allocation. The loop leaves them at 0.
        for (int i = 0; i < numPacketTypes; i++) {
            this.packetReadCount[i] = 0;
            this.packetWriteCount[i] = 0;
            this.packetReadByteCount[i] = 0;
            this.packetWriteByteCount[i] = 0;
        }
    }

    /**
     * getReadHeaderByteCount   gets the number of message header bytes read
     *                          by this DataChannel.
     *
     * @return Returns the readHeaderByteCount.
     */
    public long getReadHeaderByteCount() {
        // This returns 0 if neither the setter nor the add method has run.
        return readHeaderByteCount;
    }

    /**
     * addToReadHeaderByteCount     adds the specified number to the read
     *                              header byte count.
     *
     * @param readHeaderByteCountInc: the number to be added to the read header
     *                            byte count.
     */
    public void addToReadHeaderByteCount(long readHeaderByteCountInc) {
        // This accumulates onto the current value. Starting from 0 with no prior set, adding 40
        // and then 24 leaves 64.
        readHeaderByteCount += readHeaderByteCountInc;
    }

    /**
     * setReadHeaderByteCount   sets the number of header bytes contained in
     *                          the number of messages read out of the
     *                          DataChannel.
     *
     * @param readHeaderByteCount : the number of message header bytes
     *                          contained in the number of messages read out
     *                          of the DataChannel.
     */
    public void setReadHeaderByteCount(long readHeaderByteCount) {
        // This replaces the running total outright. Later add calls build on this value.
        this.readHeaderByteCount = readHeaderByteCount;
    }

    /**
     * getWriteHeaderByteCount  gets the number of message header bytes
     *                          written to the DataChannel.
     *
     * @return Returns the writeHeaderByteCount.
     */
    public long getWriteHeaderByteCount() {
        // This returns 0 if neither the setter nor the add method has run.
        return writeHeaderByteCount;
    }

    /**
     * addToWriteHeaderByteCount   adds the specified number of bytes to the
     *                             number of message header bytes written to
     *                             the DataChannel.
     *
     * @param writeHeaderByteCountInc:  the number to be added to the number
     *                                  of message header bytes written to the
     *                                  DataChannel.
     */
    public void addToWriteHeaderByteCount(int writeHeaderByteCountInc) {
        // The int increment is widened to long before the add. The read-side counterpart takes a
        // long. Starting from 0, adding 10 gives 10.
        this.writeHeaderByteCount += writeHeaderByteCountInc;
    }

    /**
     * setWriteHeaderByteCount     sets the number of header bytes contained in
     *                             the number of messages written to the
     *                             DataChannel.
     *
     * @param writeHeaderByteCount :  the number of message header bytes
     *                                contained in the number of messages
     *                                written to the DataChannel.
     */
    public void setWriteHeaderByteCount(long writeHeaderByteCount) {
        this.writeHeaderByteCount = writeHeaderByteCount;
    }

    /**
     * getMsgReadCount     gets the number of messages of the specified type
     *                     read from the DataChannel.
     *
     * @param msgType:  the type of the message to get the read count for
     * @return the msgReadCount for the specified message type
     */
    public long getMsgReadCount(MessageType msgType) {
        // There is no fallback here. A type whose ordinal is past the array end throws
        // ArrayIndexOutOfBoundsException, and a null type throws NullPointerException.
        return msgReadCount[msgType.ordinal()];
    }

    /**
     * increments the msgReadCount data member for the msgType message.
     *
     * @param msgType:   the type of message to inc the count for
     */
    public void incMsgReadCount(MessageType msgType) {
        // Catching Exception covers both a null msgType and an ordinal past the end of the array.
        // In either case the count goes to the UNKNOWN_MSG_TYPE slot instead of being dropped.
        try {
            this.msgReadCount[msgType.ordinal()]++;
        } catch(Exception e) {
            // The fallback is not guarded itself, so UNKNOWN_MSG_TYPE's ordinal must be within the
            // array or this line throws out of the method. For a valid type the try succeeds and
            // this line never runs, so each call adds exactly one to exactly one slot.
            this.msgReadCount[MessageType.UNKNOWN_MSG_TYPE.ordinal()]++;
        }
    }

    /**
     * setMsgReadCount     sets the number of messages of the specified type
     *                     read out of the DataChannel.
     *
     * @param msgType:              the type of messages the count is for
     * @param msgReadCount:         the number of messages of the specified
     *                              type read out of the DataChannel.
     */
    public void setMsgReadCount(MessageType msgType, long msgReadCount) {
        // This overwrites the slot outright. Unlike incMsgReadCount, a null or out-of-range type
        // throws instead of falling back.
        this.msgReadCount[msgType.ordinal()] = msgReadCount;
    }

    /**
     * getMsgWriteCount     gets the number of messages of the specified type
     *                          written to the DataChannel.
     *
     * @param msgType:  the type of the message to get the write count for
     * @return the msgWriteCount for the specified message type
     */
    public long getMsgWriteCount(MessageType msgType) {
        // A null type or one past the array end throws here, because no fallback slot is used.
        return msgWriteCount[msgType.ordinal()];
    }

    /**
     * increments the msgWriteCount data member for the msgType message.
     *
     * @param msgType:   the type of message to inc the count for
     */
    public void incMsgWriteCount(MessageType msgType) {
        // This uses the same redirection as incMsgReadCount: null or out-of-range types are
        // counted under UNKNOWN_MSG_TYPE.
        try {
            this.msgWriteCount[msgType.ordinal()]++;
        } catch(Exception e) {
            // Like the read side, this relies on UNKNOWN_MSG_TYPE itself having a slot in the
            // array.
            this.msgWriteCount[MessageType.UNKNOWN_MSG_TYPE.ordinal()]++;
        }
    }

    /**
     * setMsgWriteCount     sets the number of messages of the specified type
     *                      written to the DataChannel.
     *
     * @param msgType:              the type of messages the count is for
     * @param msgWriteCount:        the number of messages of the specified
     *                              type written to the DataChannel.
     */
    public void setMsgWriteCount(MessageType msgType, long msgWriteCount) {
        // This is a direct overwrite with no fallback for an unknown or null type.
        this.msgWriteCount[msgType.ordinal()] = msgWriteCount;
    }

    /**
     * getMsgReadHeaderByteCount    gets the number of message header bytes
     *                              read from the DataChannel of the
     *                              specified type.
     *
     * @return Returns the header byte count read from the DataChannel.
     */
    public long getMsgReadHeaderByteCount(MessageType msgType) {
        // This reads one slot with no fallback. A type outside the array throws.
        return msgReadHeaderByteCount[msgType.ordinal()];
    }

    /**
     * addToMsgReadHeaderByteCount  adds the specified number of bytes to the
     *                              number of message header bytes read from
     *                              the DataChannel for the specified type.
     *
     * @param msgType:              the type of message the count is for
     * @param msgReadHeaderByteCountInc: the number to be added to the number
     *                              of message header bytes read from the
     *                              DataChannel.
     */
    public void addToMsgReadHeaderByteCount(MessageType msgType, int msgReadHeaderByteCountInc) {
        try {
            // The index is checked before the addition happens, so when this line throws nothing
            // has been added yet. The increment then lands exactly once, in the UNKNOWN_MSG_TYPE
            // slot. The increment is not checked for sign, so a negative value lowers the total.
            this.msgReadHeaderByteCount[msgType.ordinal()] += msgReadHeaderByteCountInc;
        } catch(Exception e) {
            // This fallback slot collects header bytes for every null or out-of-range type
            // together. It is not broken out per type.
            this.msgReadHeaderByteCount[MessageType.UNKNOWN_MSG_TYPE.ordinal()] += msgReadHeaderByteCountInc;
        }
    }

    /**
     * setMsgReadHeaderByteCount    sets the number of header bytes read out
     *                              of the DataChannel for the specified
     *                              number of the messages of the specified
     *                              type.
     *
     * @param msgType:              the type of messages the count is for
     * @param msgReadHeaderByteCount: the number of header bytes contained in
     *                              number of messages of the specified type
     *                              read out of the DataChannel.
     */
    public void setMsgReadHeaderByteCount(MessageType msgType, long msgReadHeaderByteCount) {
        // This is a direct overwrite that bypasses the UNKNOWN_MSG_TYPE fallback.
        this.msgReadHeaderByteCount[msgType.ordinal()] = msgReadHeaderByteCount;
    }

    /**
     * getMsgWriteHeaderByteCount   gets the number of message header bytes
     *                              written to the DataChannel of the
     *                              specified type.
     *
     * @return Returns the header byte count written to the DataChannel.
     */
    public long getMsgWriteHeaderByteCount(MessageType msgType) {
        // A null or out-of-range type throws here.
        return msgWriteHeaderByteCount[msgType.ordinal()];
    }

    /**
     * addToMsgWriteHeaderByteCount     adds the specified number of bytes to
     *                                  the number of message header bytes
     *                                  written to the DataChannel for the
     *                                  specified type.
     *
     * @param msgType:               the type of message the count is for
     * @param msgWriteHeaderByteCountInc: the number to be added to the number
     *                                  of message header bytes written to the
     *                                  DataChannel.
     */
    public void addToMsgWriteHeaderByteCount(MessageType msgType, int msgWriteHeaderByteCountInc) {
        try {
            // As on the read side, a failed index adds nothing, and the increment goes once to
            // UNKNOWN_MSG_TYPE. An int increment is widened to long.
            this.msgWriteHeaderByteCount[msgType.ordinal()] += msgWriteHeaderByteCountInc;
        } catch(Exception e) {
            // This slot must exist, or the exception from the fallback itself escapes the method.
            this.msgWriteHeaderByteCount[MessageType.UNKNOWN_MSG_TYPE.ordinal()] += msgWriteHeaderByteCountInc;
        }
    }

    /**
     * setMsgWriteHeaderByteCount   sets the number of header bytes written to
     *                              the DataChannel for the specified number
     *                              the messages of the specified type.
     *
     * @param msgType:              the type of messages the count is for
     * @param msgWriteHeaderByteCount: the number of header bytes contained in
     *                              number of messages of the specified type
     *                              written to the DataChannel.
     */
    public void setMsgWriteHeaderByteCount(MessageType msgType, long msgWriteHeaderByteCount) {
        // This overwrites the slot and has no fallback.
        this.msgWriteHeaderByteCount[msgType.ordinal()] = msgWriteHeaderByteCount;
    }

    /**
     * getMsgReadByteCount  gets the number of total bytes, including header
     *                      and message data, read from the DataChannel of the
     *                      specified type.
     *
     * @param msgType:              the type of messages the count is for
     *
     * @return Returns the msgReadByteCount read from the DataChannel.
     */
    public long getMsgReadByteCount(MessageType msgType) {
        // The byte count here covers header and data together, so it is at least the matching
        // header count when both are fed consistently.
        return msgReadByteCount[msgType.ordinal()];
    }

    /**
     * addToMsgReadByteCount    adds the specified number of bytes to the
     *                          number of bytes read from the DataChannel for
     *                          the specified type.
     *
     * @param msgType:              the type of message the count is for
     * @param msgReadByteCountInc: the number to be added to the number
     *                              of message bytes read from the
     *                              DataChannel.
     */
    public void addToMsgReadByteCount(MessageType msgType, int msgReadByteCountInc) {
        try {
            // A failed index leaves this slot untouched, and the whole increment goes to
            // UNKNOWN_MSG_TYPE. Negative increments are accepted as given.
            this.msgReadByteCount[msgType.ordinal()] += msgReadByteCountInc;
        } catch(Exception e) {
            // The UNKNOWN_MSG_TYPE ordinal must be within getTypeMaximum() for this line to
            // succeed.
            this.msgReadByteCount[MessageType.UNKNOWN_MSG_TYPE.ordinal()] += msgReadByteCountInc;
        }
    }

    /**
     * setMsgReadByteCount  sets the number of bytes read out of
     *                      the DataChannel for the specified number of the
     *                      messages of the specified type.
     *
     * @param msgType:              the type of messages the count is for
     * @param msgReadByteCount: the number of bytes contained in
     *                              number of messages of the specified type
     *                              read out of the DataChannel.
     */
    public void setMsgReadByteCount(MessageType msgType, long msgReadByteCount) {
        // This is a direct overwrite that does not fall back for unknown types.
        this.msgReadByteCount[msgType.ordinal()] = msgReadByteCount;
    }

    /**
     * getMsgWriteByteCount gets the number of message bytes written to the
     *                      DataChannel for the specified type.
     *
     * @return Returns the msgWriteByteCount written to the DataChannel.
     */
    public long getMsgWriteByteCount(MessageType msgType) {
        // A null or out-of-range type throws here.
        return msgWriteByteCount[msgType.ordinal()];
    }

    /**
     * addToMsgWriteByteCount   adds the specified number of bytes to the
     *                          number of bytes written to the DataChannel for
     *                          the specified type.
     *
     * @param msgType:              the type of message the count is for
     * @param msgWriteByteCountInc: the number to be added to the number
     *                              of message bytes written to the
     *                              DataChannel.
     */
    public void addToMsgWriteByteCount(MessageType msgType, int msgWriteByteCountInc) {
        try {
            // This follows the same single-landing rule as the other addTo methods. The increment
            // is added either to the type's slot or to UNKNOWN_MSG_TYPE, never to both.
            this.msgWriteByteCount[msgType.ordinal()] += msgWriteByteCountInc;
        } catch(Exception e) {
            // The fallback for write bytes shares the UNKNOWN_MSG_TYPE slot with no other counter
            // array. Each array has its own slot.
            this.msgWriteByteCount[MessageType.UNKNOWN_MSG_TYPE.ordinal()] += msgWriteByteCountInc;
        }
    }

    /**
     * setMsgWriteByteCount sets the number of bytes written to the
     *                      DataChannel for the specified number of the
     *                      messages of the specified type.
     *
     * @param msgType:              the type of messages the count is for
     * @param msgWriteByteCount: the number of bytes contained in
     *                              number of messages of the specified type
     *                              written to the DataChannel.
     */
    public void setMsgWriteByteCount(MessageType msgType, long msgWriteByteCount) {
        // This overwrites the slot with no fallback.
        this.msgWriteByteCount[msgType.ordinal()] = msgWriteByteCount;
    }

    /**
     * getPacketReadCount   gets the number of packets of the specified type
     *                      read from the DataChannel.
     *
     * @param packetType:   the type of the packet to get the read count for
     * @return the packetReadCount for the specified packet type
     */
    public long getPacketReadCount(PacketType packetType) {
        // Every non-null PacketType has a slot. A null type throws NullPointerException.
        return packetReadCount[packetType.ordinal()];
    }

    /**
     * increments the packetReadCount data member for the packetType packet.
     *
     * @param packetType:   the type of packet to inc the count for
     */
    public void incPacketReadCount(PacketType packetType) {
        // Nothing is caught here. A null packetType throws NullPointerException, unlike the
        // message counters, which redirect failures.
        packetReadCount[packetType.ordinal()]++;
    }

    /**
     * setPacketReadCount    sets the number of packets of the specified
     *                              type read out of the DataChannel.
     *
     * @param packetType  :  the type of packets the count is for
     * @param packetReadCount  :  the number of packets read out
     *                              of the DataChannel.
     */
    public void setPacketReadCount(PacketType packetType, long packetReadCount) {
        // This overwrites the slot for one type and leaves the others unchanged.
        this.packetReadCount[packetType.ordinal()] = packetReadCount;
    }

    /**
     * getPacketWriteCount gets the number of packets of the specified
     *                     type written to the DataChannel.
     *
     * @return Returns the packetWriteCount for the packetType data type.
     */
    public long getPacketWriteCount(PacketType packetType) {
        // This returns 0 for a type that was never counted, because the packet arrays start zeroed
        // rather than at -1.
        return packetWriteCount[packetType.ordinal()];
    }

    /**
     * increments the packetWriteCount data member for the packetType packet.
     *
     * @param packetType:   the type of packet to inc the count for
     */
    public void incPacketWriteCount(PacketType packetType) {
        // This adds one to the slot and throws on a null type.
        packetWriteCount[packetType.ordinal()]++;
    }

    /**
     * setPacketWriteCount   sets the number of packets of the specified
     *                              type written to the DataChannel.
     *
     * @param packetType  :  the packet type the count is for
     * @param packetWriteCount  :  the number of packets written to the
     *                                 DataChannel.
     */
    public void setPacketWriteCount(PacketType packetType, long packetWriteCount) {
        // This replaces the slot value. Later incPacketWriteCount calls continue from it.
        this.packetWriteCount[packetType.ordinal()] = packetWriteCount;
    }

    /**
     * getPacketReadByteCount gets the number of byte read from the
     *                        DataChannel for the specified packet data type.
     *
     * @param packetType: the packet type to get the count for
     *
     * @return Returns the packetReadByteCount read from the DataChannel.
     */
    public long getPacketReadByteCount(PacketType packetType) {
        // This returns 0 for a type never read.
        return packetReadByteCount[packetType.ordinal()];
    }

    /**
     * addToPacketReadByteCount     adds the specified number to the total
     *                              header and message data bytes read from
     *                              the DataChannel for the specified packet
     *                              data type.
     *
     * @param packetType: the packet type to add the count to
     * @param packetReadByteCountInc: the number of packet bytes
     *                              to be added.
     */
    public void addToPacketReadByteCount(PacketType packetType, int packetReadByteCountInc) {
        // The int increment is widened to long. It is not checked for sign, and a null type
        // throws.
        packetReadByteCount[packetType.ordinal()] += packetReadByteCountInc;
    }

    /**
     * setPacketReadByteCount   sets the number of header and message data bytes
     *                          read out of the DataChannel for the specified
     *                          packet count of the specified packet data type.
     *
     * @param packetType  :  the packet type to count is for
     * @param packetReadByteCount  :  the total number of header and message
     *                                  data bytes read out of the number of
     * packets of the specified packet data type.
     */
    public void setPacketReadByteCount(PacketType packetType, long packetReadByteCount) {
        // This overwrites the byte total for one packet type.
        this.packetReadByteCount[packetType.ordinal()] = packetReadByteCount;
    }

    /**
     * getPacketWriteByteCount  gets the number of header and message data
     *                          bytes written to the DataChannel for the
     *                          specified packet data type.
     *
     * @return Returns the packetWriteByteCount written to the DataChannel.
     */
    public long getPacketWriteByteCount(PacketType packetType) {
        // This returns 0 for a type never written.
        return packetWriteByteCount[packetType.ordinal()];
    }

    /**
     * addToPacketWriteByteCount    adds the specified number of header and
     *                              message data bytes to the number of all
     *                              bytes written to the DataChannel for the
     *                              specified packet data type.
     *
     * @param packetType: the packet type to add the count to
     * @param packetWriteByteCountInc: the number to be added to the number
     *                              of all packet bytes written to the
     *                              DataChannel.
     */
    public void addToPacketWriteByteCount(PacketType packetType, int packetWriteByteCountInc) {
        // This adds onto the slot and throws on a null packet type.
        packetWriteByteCount[packetType.ordinal()] += packetWriteByteCountInc;
    }

    /**
     * setPacketWriteByteCount   sets the number bytes contained in the number of
     *                              packets written to the DataChannel.
     *
     * @param packetType  :  the packet type the count is for
     * @param packetWriteByteCount  :  the number of all packet bytes contained in
     *                                 the number of packets written to the
     *                                 DataChannel.
     */
    public void setPacketWriteByteCount(PacketType packetType, long packetWriteByteCount) {
        // This overwrites the byte total for one packet type.
        this.packetWriteByteCount[packetType.ordinal()] = packetWriteByteCount;
    }

    /**
     * @return Returns the analyzerToServerQueueCapacity.
     */
    public int getClientToServerQueueCapacity() {
        // The ClientToServer accessors read and write the analyzerToServer fields. The reports
        // label this direction both ClientToServer and Anl2Svr.
        return analyzerToServerQueueCapacity;
    }

    /**
     * @param iAnalyzerToServerQueueCapacity The iAnalyzerToServerQueueCapacity to set.
     */
    public void setClientToServerQueueCapacity(int iAnalyzerToServerQueueCapacity) {
        // The capacity stays -1 until this is called, and printSummary shows that -1 in the QCap
        // column.
        this.analyzerToServerQueueCapacity = iAnalyzerToServerQueueCapacity;
    }

    /**
     * @return Returns the analyzerToServerQueueLength.
     */
    public int getClientToServerQueueLength() {
        // This returns -1 until setClientToServerQueueLength runs.
        return analyzerToServerQueueLength;
    }

    /**
     * @param iAnalyzerToServerQueueLength The iAnalyzerToServerQueueLength to set.
     */
    public void setClientToServerQueueLength(int iAnalyzerToServerQueueLength) {
        this.analyzerToServerQueueLength = iAnalyzerToServerQueueLength;
    }

    /**
     * @return Returns the analyzerToServerMessagesWritten.
     */
    public long getClientToServerMessagesWritten() {
        // This starts at 0, so the value equals the number of inc calls since construction or
        // since the last set.
        return analyzerToServerMessagesWritten;
    }

    /**
     * increments the analyzerToServerMessagesWritten data member that
     * contains the number of analyzerToServer messages written
     */
    public void incClientToServerMessagesWritten() {
        // This goes up by exactly one per call. There is no matching decrement.
        this.analyzerToServerMessagesWritten++;
    }

    /**
     * @param analyzerToServerMessagesWritten The analyzerToServerMessagesWritten to set.
     */
    public void setClientToServerMessagesWritten(long analyzerToServerMessagesWritten) {
        // Resetting here restarts the count that incClientToServerMessagesWritten builds on.
        this.analyzerToServerMessagesWritten = analyzerToServerMessagesWritten;
    }

    /**
     * @return Returns the analyzerToServerMessageBytesWritten.
     */
    public long getClientToServerMessageBytesWritten() {
        // This starts at 0 and holds the sum of all addTo calls since construction or the last
        // set.
        return analyzerToServerMessageBytesWritten;
    }

    /**
     * adds to the analyzerToServerMessageBytesWritten data member
     * that contains the number of analyzerToServer message bytes
     * written
     */
    public void addToClientToServerMessageBytesWritten(long analyzerToServerMessageBytesWritten) {
        // The parameter has the same name as the field. "this." on the left is what makes the
        // addition update the field rather than the parameter.
        this.analyzerToServerMessageBytesWritten += analyzerToServerMessageBytesWritten;
    }

    /**
     * @param analyzerToServerMessageBytesWritten The analyzerToServerMessageBytesWritten to set.
     */
    public void setClientToServerMessageBytesWritten(long analyzerToServerMessageBytesWritten) {
        this.analyzerToServerMessageBytesWritten = analyzerToServerMessageBytesWritten;
    }

    /**
     * @return Returns the analyzerToServerMessagesDiscarded.
     */
    public int getClientToServerMessagesDiscarded() {
        // This returns 0 until set or incremented.
        return analyzerToServerMessagesDiscarded;
    }

    /**
     * increments the analyzerToServerMessagesDiscarded data member
     * that contains the number of analyzerToServer messages discarded
     */
    public void incClientToServerMessagesDiscarded() {
        // This starts at 0, so n calls without a prior set leave n. For example, three calls
        // leave 3.
        this.analyzerToServerMessagesDiscarded++;
    }

    /**
     * @param analyzerToServerMessagesDiscarded The analyzerToServerMessagesDiscarded to set.
     */
    public void setClientToServerMessagesDiscarded(int analyzerToServerMessagesDiscarded) {
        this.analyzerToServerMessagesDiscarded = analyzerToServerMessagesDiscarded;
    }

    /**
     * @return Returns the analyzerToServerMessageBytesDiscarded.
     */
    public long getClientToServerMessageBytesDiscarded() {
        return analyzerToServerMessageBytesDiscarded;
    }

    /**
     * adds to the analyzerToServerMessageBytesDiscarded data member
     * that contains the number of analyzerToServer message bytes discarded
     */
    public void addToClientToServerMessageBytesDiscarde(long analyzerToServerMessageBytesDiscarded) {
        // The parameter shadows the field, so the "this." prefix is required for the field to
        // change. The sum starts from 0 unless a setter runs first.
        this.analyzerToServerMessageBytesDiscarded += analyzerToServerMessageBytesDiscarded;
    }

    /**
     * @param analyzerToServerMessageBytesDiscarded The analyzerToServerMessageBytesDiscarded to set.
     */
    public void setClientToServerMessageBytesDiscarded(long analyzerToServerMessageBytesDiscarded) {
        this.analyzerToServerMessageBytesDiscarded = analyzerToServerMessageBytesDiscarded;
    }

    /**
     * @return Returns the analyzerToServerMessagesTossed.
     */
    public int getClientToServerMessagesTossed() {
        // This returns 0 until set or incremented.
        return analyzerToServerMessagesTossed;
    }

    /**
     * increments the analyzerToServerMessagesTossed data member
     * that contains the number of analyzerToServer messages tossed
     */
    public void incClientToServerMessagesTossed() {
        // This counts up from 0 unless set first. Three calls from the start leave 3.
        this.analyzerToServerMessagesTossed++;
    }

    /**
     * @param analyzerToServerMessagesTossed The analyzerToServerMessagesTossed to set.
     */
    public void setClientToServerMessagesTossed(int analyzerToServerMessagesTossed) {
        this.analyzerToServerMessagesTossed = analyzerToServerMessagesTossed;
    }

    /**
     * @return Returns the analyzerToServerMessageBytesTossed.
     */
    public long getClientToServerMessageBytesTossed() {
        return analyzerToServerMessageBytesTossed;
    }

    /**
     * adds to the analyzerToServerMessageBytesTossed data member
     * that contains the number of analyzerToServer message bytes tossed
     */
    public void addToClientToServerMessageBytesTossed(long analyzerToServerMessageBytesTossed) {
        // The parameter shadows the field, and the sum starts from 0 until the setter overwrites
        // it.
        this.analyzerToServerMessageBytesTossed += analyzerToServerMessageBytesTossed;
    }

    /**
     * @param analyzerToServerMessageBytesTossed The analyzerToServerMessageBytesTossed to set.
     */
    public void setClientToServerMessageBytesTossed(long analyzerToServerMessageBytesTossed) {
        this.analyzerToServerMessageBytesTossed = analyzerToServerMessageBytesTossed;
    }

    /**
     * @return Returns the analyzerToServerMessagesDelayed.
     */
    public int getClientToServerMessagesDelayed() {
        // This returns 0 until set or incremented.
        return analyzerToServerMessagesDelayed;
    }

    /**
     * increments the analyzerToServerMessagesDelayed data member that
     * contains the number of analyzerToServer messages delayed
     */
    public void incClientToServerMessagesDelayed() {
        // This counts up from the starting 0 unless set first.
        this.analyzerToServerMessagesDelayed++;
    }

    /**
     * @param analyzerToServerMessagesDelayed The analyzerToServerMessagesDelayed to set.
     */
    public void setClientToServerMessagesDelayed(int analyzerToServerMessagesDelayed) {
        this.analyzerToServerMessagesDelayed = analyzerToServerMessagesDelayed;
    }

    /**
     * @return Returns the analyzerToServerMessageBytesDelayed.
     */
    public long getClientToServerMessageBytesDelayed() {
        return analyzerToServerMessageBytesDelayed;
    }

    /**
     * adds to the analyzerToServerMessageBytesDelayed data member that
     * contains the number of analyzerToServer message bytes delayed
     */
    public void addToClientToServerMessageBytesDelayed(long analyzerToServerMessageBytesDelayed) {
        // The "this." prefix updates the field, not the shadowing parameter.
        this.analyzerToServerMessageBytesDelayed += analyzerToServerMessageBytesDelayed;
    }

    /**
     * @param analyzerToServerMessageBytesDelayed The analyzerToServerMessageBytesDelayed to set.
     */
    public void setClientToServerMessageBytesDelayed(long analyzerToServerMessageBytesDelayed) {
        this.analyzerToServerMessageBytesDelayed = analyzerToServerMessageBytesDelayed;
    }

    /**
     * @return Returns the analyzerToServerPacketsWritten.
     */
    public long getClientToServerPacketsWritten() {
        // This returns 0 until set or incremented. It is a long while the discarded, tossed and
        // delayed packet counters are ints.
        return analyzerToServerPacketsWritten;
    }

    /**
     * increments the analyzerToServerPacketsWritten data member that
     * contains the number of analyzerToServer packets written
     */
    public void incClientToServerPacketsWritten() {
        // Starting from 0, the first call brings this to 1.
        this.analyzerToServerPacketsWritten++;
    }

    /**
     * @param analyzerToServerPacketsWritten The analyzerToServerPacketsWritten to set.
     */
    public void setClientToServerPacketsWritten(long analyzerToServerPacketsWritten) {
        this.analyzerToServerPacketsWritten = analyzerToServerPacketsWritten;
    }

    /**
     * @return Returns the analyzerToServerPacketBytesWritten.
     */
    public long getClientToServerPacketBytesWritten() {
        return analyzerToServerPacketBytesWritten;
    }

    /**
     * adds to the analyzerToServerPacketBytesWritten data member
     * that contains the number of analyzerToServer packet bytes written
     */
    public void addToClientToServerPacketBytesWritten(long analyzerToServerPacketBytesWritten) {
        // The parameter shadows the field. The sum starts from 0 unless set first.
        this.analyzerToServerPacketBytesWritten += analyzerToServerPacketBytesWritten;
    }

    /**
     * @param analyzerToServerPacketBytesWritten The analyzerToServerPacketBytesWritten to set.
     */
    public void setClientToServerPacketBytesWritten(long analyzerToServerPacketBytesWritten) {
        this.analyzerToServerPacketBytesWritten = analyzerToServerPacketBytesWritten;
    }

    /**
     * @return Returns the analyzerToServerPacketsDiscarded.
     */
    public int getClientToServerPacketsDiscarded() {
        return analyzerToServerPacketsDiscarded;
    }

    /**
     * increments the analyzerToServerPacketsDiscarded data member that
     * contains the number of analyzerToServer packets discarded
     */
    public void incClientToServerPacketsDiscarded() {
        // This counts up from 0 unless set first.
        this.analyzerToServerPacketsDiscarded++;
    }

    /**
     * @param analyzerToServerPacketsDiscarded The analyzerToServerPacketsDiscarded to set.
     */
    public void setClientToServerPacketsDiscarded(int analyzerToServerPacketsDiscarded) {
        this.analyzerToServerPacketsDiscarded = analyzerToServerPacketsDiscarded;
    }

    /**
     * @return Returns the analyzerToServerPacketBytesDiscarded.
     */
    public long getClientToServerPacketBytesDiscarded() {
        return analyzerToServerPacketBytesDiscarded;
    }

    /**
     * adds to the analyzerToServerPacketBytesDiscarded data member that
     * contains the number of analyzerToServer packet bytes discarded
     */
    public void addToClientToServerPacketBytesDiscarded(long analyzerToServerPacketBytesDiscarded) {
        // The "this." prefix is required because the parameter shares the field's name.
        this.analyzerToServerPacketBytesDiscarded += analyzerToServerPacketBytesDiscarded;
    }

    /**
     * @param analyzerToServerPacketBytesDiscarded The analyzerToServerPacketBytesDiscarded to set.
     */
    public void setClientToServerPacketBytesDiscarded(long analyzerToServerPacketBytesDiscarded) {
        this.analyzerToServerPacketBytesDiscarded = analyzerToServerPacketBytesDiscarded;
    }

    /**
     * @return Returns the analyzerToServerPacketsTossed.
     */
    public int getClientToServerPacketsTossed() {
        return analyzerToServerPacketsTossed;
    }

    /**
     * increments the analyzerToServerPacketsTossed data member that
     * contains the number of analyzerToServer packets tossed
     */
    public void incClientToServerPacketsTossed() {
        // This counts up from 0 unless set first.
        this.analyzerToServerPacketsTossed++;
    }

    /**
     * @param analyzerToServerPacketsTossed The analyzerToServerPacketsTossed to set.
     */
    public void setClientToServerPacketsTossed(int analyzerToServerPacketsTossed) {
        this.analyzerToServerPacketsTossed = analyzerToServerPacketsTossed;
    }

    /**
     * @return Returns the analyzerToServerPacketBytesTossed.
     */
    public long getClientToServerPacketBytesTossed() {
        return analyzerToServerPacketBytesTossed;
    }

    /**
     * adds to the analyzerToServerPacketBytesTossed data member that
     * contains the number of analyzerToServer packet bytes tossed
     */
    public void addToClientToServerPacketBytesTossed(long analyzerToServerPacketBytesTossed) {
        // The parameter shadows the field. Additions start from 0 unless set first.
        this.analyzerToServerPacketBytesTossed += analyzerToServerPacketBytesTossed;
    }

    /**
     * @param analyzerToServerPacketBytesTossed The analyzerToServerPacketBytesTossed to set.
     */
    public void setClientToServerPacketBytesTossed(long analyzerToServerPacketBytesTossed) {
        this.analyzerToServerPacketBytesTossed = analyzerToServerPacketBytesTossed;
    }

    /**
     * @return Returns the analyzerToServerPacketsDelayed.
     */
    public int getClientToServerPacketsDelayed() {
        return analyzerToServerPacketsDelayed;
    }

    /**
     * increments the analyzerToServerPacketsDelayed data member that
     * contains the number of analyzerToServer packets delayed
     */
    public void incClientToServerPacketsDelayed() {
        // This counts up from 0 unless set first.
        this.analyzerToServerPacketsDelayed++;
    }

    /**
     * @param analyzerToServerPacketsDelayed The analyzerToServerPacketsDelayed to set.
     */
    public void setClientToServerPacketsDelayed(int analyzerToServerPacketsDelayed) {
        this.analyzerToServerPacketsDelayed = analyzerToServerPacketsDelayed;
    }

    /**
     * @return Returns the analyzerToServerPacketBytesDelayed.
     */
    public long getClientToServerPacketBytesDelayed() {
        return analyzerToServerPacketBytesDelayed;
    }

    /**
     * adds to the analyzerToServerPacketBytesDelayed data member that
     * contains the number of analyzerToServer packet bytes delayed
     */
    public void addToClientToServerPacketBytesDelayed(long analyzerToServerPacketBytesDelayed) {
        // The "this." prefix targets the field, not the same-named parameter.
        this.analyzerToServerPacketBytesDelayed += analyzerToServerPacketBytesDelayed;
    }

    /**
     * @param analyzerToServerPacketBytesDelayed The analyzerToServerPacketBytesDelayed to set.
     */
    public void setClientToServerPacketBytesDelayed(long analyzerToServerPacketBytesDelayed) {
        this.analyzerToServerPacketBytesDelayed = analyzerToServerPacketBytesDelayed;
    }

    /**
     * @return Returns the serverToAnalyzerQueueCapacity.
     */
    public int getServerToClientQueueCapacity() {
        // This returns -1 until set. The server-to-analyzer direction is filled only through
        // setters.
        return serverToAnalyzerQueueCapacity;
    }

    /**
     * @param iServerToAnalyzerQueueCapacity The iServerToAnalyzerQueueCapacity to set.
     */
    public void setServerToClientQueueCapacity(int iServerToAnalyzerQueueCapacity) {
        this.serverToAnalyzerQueueCapacity = iServerToAnalyzerQueueCapacity;
    }

    /**
     * @return Returns the serverToAnalyzerQueueLength.
     */
    public int getServerToClientQueueLength() {
        return serverToAnalyzerQueueLength;
    }

    /**
     * @param iServerToAnalyzerQueueLength The iServerToAnalyzerQueueLength to set.
     */
    public void setServerToClientQueueLength(int iServerToAnalyzerQueueLength) {
        this.serverToAnalyzerQueueLength = iServerToAnalyzerQueueLength;
    }

    /**
     * @return Returns the serverToAnalyzerQueueOverflowCount.
     */
    public int getServerToClientQueueOverflowCount() {
        // This starts at 0, not -1. It is an int while the matching byte count is a long.
        return serverToAnalyzerQueueOverflowCount;
    }

    /**
     * @param serverToAnalyzerQueueOverflowCount The serverToAnalyzerQueueOverflowCount to set.
     */
    public void setServerToClientQueueOverflowCount(int serverToAnalyzerQueueOverflowCount) {
        this.serverToAnalyzerQueueOverflowCount = serverToAnalyzerQueueOverflowCount;
    }

    /**
     * @return Returns the serverToAnalyzerQueueOverflowByteCount.
     */
    public long getServerToClientQueueOverflowByteCount() {
        // printSummary gives this value a 12-character column, so totals up to 12 digits stay
        // aligned.
        return serverToAnalyzerQueueOverflowByteCount;
    }

    /**
     * @param serverToAnalyzerQueueOverflowByteCount The serverToAnalyzerQueueOverflowByteCount to set.
     */
    public void setServerToClientQueueOverflowByteCount(long serverToAnalyzerQueueOverflowByteCount) {
        this.serverToAnalyzerQueueOverflowByteCount = serverToAnalyzerQueueOverflowByteCount;
    }

    /**
     * @return Returns the serverToAnalyzerMessagesWritten.
     */
    public long getServerToClientMessagesWritten() {
        return serverToAnalyzerMessagesWritten;
    }

    /**
     * @param iServerToAnalyzerMessagesWritten The serverToAnalyzerMessagesWritten to set.
     */
    public void setServerToClientMessagesWritten(long iServerToAnalyzerMessagesWritten) {
        // The server-to-analyzer direction has no inc or add methods. Every value here comes
        // through a setter like this one.
        this.serverToAnalyzerMessagesWritten = iServerToAnalyzerMessagesWritten;
    }

    /**
     * @return Returns the serverToAnalyzerMessageBytesWritten.
     */
    public long getServerToClientMessageBytesWritten() {
        return serverToAnalyzerMessageBytesWritten;
    }

    /**
     * @param iServerToAnalyzerMessageBytesWritten The serverToAnalyzerMessageBytesWritten to set.
     */
    public void setServerToClientMessageBytesWritten(long iServerToAnalyzerMessageBytesWritten) {
        this.serverToAnalyzerMessageBytesWritten = iServerToAnalyzerMessageBytesWritten;
    }

    /**
     * @return Returns the serverToAnalyzerMessagesDiscarded.
     */
    public int getServerToClientMessagesDiscarded() {
        return serverToAnalyzerMessagesDiscarded;
    }

    /**
     * @param iServerToAnalyzerMessagesDiscarded The serverToAnalyzerMessagesDiscarded to set.
     */
    public void setServerToClientMessagesDiscarded(int iServerToAnalyzerMessagesDiscarded) {
        this.serverToAnalyzerMessagesDiscarded = iServerToAnalyzerMessagesDiscarded;
    }

    /**
     * @return Returns the serverToAnalyzerMessageBytesDiscarded.
     */
    public long getServerToClientMessageBytesDiscarded() {
        return serverToAnalyzerMessageBytesDiscarded;
    }

    /**
     * @param iServerToAnalyzerMessageBytesDiscarded The serverToAnalyzerMessageBytesDiscarded to set.
     */
    public void setServerToClientMessageBytesDiscarded(long iServerToAnalyzerMessageBytesDiscarded) {
        this.serverToAnalyzerMessageBytesDiscarded = iServerToAnalyzerMessageBytesDiscarded;
    }

    /**
     * @return Returns the serverToAnalyzerMessagesTossed.
     */
    public int getServerToClientMessagesTossed() {
        return serverToAnalyzerMessagesTossed;
    }

    /**
     * @param iServerToAnalyzerMessagesTossed The serverToAnalyzerMessagesTossed to set.
     */
    public void setServerToClientMessagesTossed(int iServerToAnalyzerMessagesTossed) {
        this.serverToAnalyzerMessagesTossed = iServerToAnalyzerMessagesTossed;
    }

    /**
     * @return Returns the serverToAnalyzerMessageBytesTossed.
     */
    public long getServerToClientMessageBytesTossed() {
        return serverToAnalyzerMessageBytesTossed;
    }

    /**
     * @param iServerToAnalyzerMessageBytesTossed The serverToAnalyzerMessageBytesTossed to set.
     */
    public void setServerToClientMessageBytesTossed(long iServerToAnalyzerMessageBytesTossed) {
        this.serverToAnalyzerMessageBytesTossed = iServerToAnalyzerMessageBytesTossed;
    }

    /**
     * @return Returns the serverToAnalyzerMessagesDelayed.
     */
    public int getServerToClientMessagesDelayed() {
        return serverToAnalyzerMessagesDelayed;
    }

    /**
     * @param iServerToAnalyzerMessagesDelayed The serverToAnalyzerMessagesDelayed to set.
     */
    public void setServerToClientMessagesDelayed(int iServerToAnalyzerMessagesDelayed) {
        this.serverToAnalyzerMessagesDelayed = iServerToAnalyzerMessagesDelayed;
    }

    /**
     * @return Returns the serverToAnalyzerMessageBytesDelayed.
     */
    public long getServerToClientMessageBytesDelayed() {
        return serverToAnalyzerMessageBytesDelayed;
    }

    /**
     * @param iServerToAnalyzerMessageBytesDelayed The serverToAnalyzerMessageBytesDelayed to set.
     */
    public void setServerToClientMessageBytesDelayed(long iServerToAnalyzerMessageBytesDelayed) {
        this.serverToAnalyzerMessageBytesDelayed = iServerToAnalyzerMessageBytesDelayed;
    }

    /**
     * @return Returns the serverToAnalyzerPacketsWritten.
     */
    public long getServerToClientPacketsWritten() {
        return serverToAnalyzerPacketsWritten;
    }

    /**
     * @param iServerToAnalyzerPacketsWritten The serverToAnalyzerPacketsWritten to set.
     */
    public void setServerToClientPacketsWritten(long iServerToAnalyzerPacketsWritten) {
        this.serverToAnalyzerPacketsWritten = iServerToAnalyzerPacketsWritten;
    }

    /**
     * @return Returns the serverToAnalyzerPacketBytesWritten.
     */
    public long getServerToClientPacketBytesWritten() {
        return serverToAnalyzerPacketBytesWritten;
    }

    /**
     * @param iServerToAnalyzerPacketBytesWritten The serverToAnalyzerPacketBytesWritten to set.
     */
    public void setServerToClientPacketBytesWritten(long iServerToAnalyzerPacketBytesWritten) {
        this.serverToAnalyzerPacketBytesWritten = iServerToAnalyzerPacketBytesWritten;
    }

    /**
     * @return Returns the serverToAnalyzerPacketsDiscarded.
     */
    public int getServerToClientPacketsDiscarded() {
        return serverToAnalyzerPacketsDiscarded;
    }

    /**
     * @param iServerToAnalyzerPacketsDiscarded The serverToAnalyzerPacketsDiscarded to set.
     */
    public void setServerToClientPacketsDiscarded(int iServerToAnalyzerPacketsDiscarded) {
        this.serverToAnalyzerPacketsDiscarded = iServerToAnalyzerPacketsDiscarded;
    }

    /**
     * @return Returns the serverToAnalyzerPacketBytesDiscarded.
     */
    public long getServerToClientPacketBytesDiscarded() {
        return serverToAnalyzerPacketBytesDiscarded;
    }

    /**
     * @param iServerToAnalyzerPacketBytesDiscarded The serverToAnalyzerPacketBytesDiscarded to set.
     */
    public void setServerToClientPacketBytesDiscarded(long iServerToAnalyzerPacketBytesDiscarded) {
        this.serverToAnalyzerPacketBytesDiscarded = iServerToAnalyzerPacketBytesDiscarded;
    }

    /**
     * @return Returns the serverToAnalyzerHellosWritten.
     */
    public long getServerToClientHellosWritten() {
        // The hello counters exist only for the server-to-analyzer direction. They fill just the
        // first column of the Connection traffic table.
        return serverToAnalyzerHellosWritten;
    }

    /**
     * @param iServerToAnalyzerHellosWritten The serverToAnalyzerHellosWritten to set.
     */
    public void setServerToClientHellosWritten(long iServerToAnalyzerHellosWritten) {
        this.serverToAnalyzerHellosWritten = iServerToAnalyzerHellosWritten;
    }

    /**
     * @return Returns the serverToAnalyzerHelloBytesWritten.
     */
    public long getServerToClientHelloBytesWritten() {
        return serverToAnalyzerHelloBytesWritten;
    }

    /**
     * @param iServerToAnalyzerHelloBytesWritten The serverToAnalyzerHelloBytesWritten to set.
     */
    public void setServerToClientHelloBytesWritten(long iServerToAnalyzerHelloBytesWritten) {
        this.serverToAnalyzerHelloBytesWritten = iServerToAnalyzerHelloBytesWritten;
    }

    /**
     * @return Returns the serverToAnalyzerHellosDiscarded.
     */
    public int getServerToClientHellosDiscarded() {
        return serverToAnalyzerHellosDiscarded;
    }

    /**
     * @param iServerToAnalyzerHellosDiscarded The serverToAnalyzerHellosDiscarded to set.
     */
    public void setServerToClientHellosDiscarded(int iServerToAnalyzerHellosDiscarded) {
        this.serverToAnalyzerHellosDiscarded = iServerToAnalyzerHellosDiscarded;
    }

    /**
     * @return Returns the serverToAnalyzerHelloBytesDiscarded.
     */
    public long getServerToClientHelloBytesDiscarded() {
        return serverToAnalyzerHelloBytesDiscarded;
    }

    /**
     * @param iServerToAnalyzerHelloBytesDiscarded The serverToAnalyzerHelloBytesDiscarded to set.
     */
    public void setServerToClientHelloBytesDiscarded(long iServerToAnalyzerHelloBytesDiscarded) {
        this.serverToAnalyzerHelloBytesDiscarded = iServerToAnalyzerHelloBytesDiscarded;
    }

    /**
     * @return Returns the serverToAnalyzerHellosTossed.
     */
    public int getServerToClientHellosTossed() {
        return serverToAnalyzerHellosTossed;
    }

    /**
     * @param iServerToAnalyzerHellosTossed The serverToAnalyzerHellosTossed to set.
     */
    public void setServerToClientHellosTossed(int iServerToAnalyzerHellosTossed) {
        this.serverToAnalyzerHellosTossed = iServerToAnalyzerHellosTossed;
    }

    /**
     * @return Returns the serverToAnalyzerHelloBytesTossed.
     */
    public long getServerToClientHelloBytesTossed() {
        return serverToAnalyzerHelloBytesTossed;
    }

    /**
     * @param iServerToAnalyzerHelloBytesTossed The serverToAnalyzerHelloBytesTossed to set.
     */
    public void setServerToClientHelloBytesTossed(long iServerToAnalyzerHelloBytesTossed) {
        this.serverToAnalyzerHelloBytesTossed = iServerToAnalyzerHelloBytesTossed;
    }

    /**
     * @return Returns the serverToLANQueueCapacity.
     */
    public int getServerToLANQueueCapacity() {
        // This returns -1 until set. It is shown in the QCap column of the ServerToLAN row.
        return serverToLANQueueCapacity;
    }

    /**
     * @param iServerToLANQueueCapacity The iServerToLANQueueCapacity to set.
     */
    public void setServerToLANQueueCapacity(int iServerToLANQueueCapacity) {
        this.serverToLANQueueCapacity = iServerToLANQueueCapacity;
    }

    /**
     * @return Returns the serverToLANQueueLength.
     */
    public int getServerToLANQueueLength() {
        return serverToLANQueueLength;
    }

    /**
     * @param iServerToLANQueueLength The iServerToLANQueueLength to set.
     */
    public void setServerToLANQueueLength(int iServerToLANQueueLength) {
        this.serverToLANQueueLength = iServerToLANQueueLength;
    }

    /**
     * @return Returns the serverToLANPacketsWritten.
     */
    public long getServerToLANPacketsWritten() {
        return serverToLANPacketsWritten;
    }

    /**
     * @param iServerToLANPacketsWritten The serverToLANPacketsWritten to set.
     */
    public void setServerToLANPacketsWritten(long iServerToLANPacketsWritten) {
        this.serverToLANPacketsWritten = iServerToLANPacketsWritten;
    }

    /**
     * @return Returns the serverToLANPacketBytesWritten.
     */
    public long getServerToLANPacketBytesWritten() {
        return serverToLANPacketBytesWritten;
    }

    /**
     * @param iServerToLANPacketBytesWritten The serverToLANPacketBytesWritten to set.
     */
    public void setServerToLANPacketBytesWritten(long iServerToLANPacketBytesWritten) {
        this.serverToLANPacketBytesWritten = iServerToLANPacketBytesWritten;
    }

    /**
     * @return Returns the serverToLANPacketsDiscarded.
     */
    public int getServerToLANPacketsDiscarded() {
        return serverToLANPacketsDiscarded;
    }

    /**
     * @param iServerToLANPacketsDiscarded The serverToLANPacketsDiscarded to set.
     */
    public void setServerToLANPacketsDiscarded(int iServerToLANPacketsDiscarded) {
        this.serverToLANPacketsDiscarded = iServerToLANPacketsDiscarded;
    }

    /**
     * @return Returns the serverToLANPacketBytesDiscarded.
     */
    public long getServerToLANPacketBytesDiscarded() {
        return serverToLANPacketBytesDiscarded;
    }

    /**
     * @param iServerToLANPacketBytesDiscarded The serverToLANPacketBytesDiscarded to set.
     */
    public void setServerToLANPacketBytesDiscarded(long iServerToLANPacketBytesDiscarded) {
        this.serverToLANPacketBytesDiscarded = iServerToLANPacketBytesDiscarded;
    }


    /* serverAnalyzerMessagePool...  - Application Server to Analyzer Message Pool (capacity) for the Server Side */

    /**
     * @return Returns the serverAnalyzerMessagePoolInitialCapacity.
     */
    public int getServerClientMessagePoolInitialCapacity() {
        // The ServerClient pool accessors read and write the serverAnalyzerMessagePool fields. The
        // summary shows them under SvrMsg.
        return serverAnalyzerMessagePoolInitialCapacity;
    }

    /**
     * @param serverAnalyzerMessagePoolInitialCapacity The serverAnalyzerMessagePoolInitialCapacity to set.
     */
    public void setServerClientMessagePoolInitialCapacity(int serverAnalyzerMessagePoolInitialCapacity) {
        this.serverAnalyzerMessagePoolInitialCapacity = serverAnalyzerMessagePoolInitialCapacity;
    }

    /**
     * @return Returns the serverAnalyzerMessagePoolCurrentCapacity.
     */
    public int getServerClientMessagePoolCurrentCapacity() {
        return serverAnalyzerMessagePoolCurrentCapacity;
    }

    /**
     * @param serverAnalyzerMessagePoolCurrentCapacity The serverAnalyzerMessagePoolCurrentCapacity to set.
     */
    public void setServerClientMessagePoolCurrentCapacity(int serverAnalyzerMessagePoolCurrentCapacity) {
        this.serverAnalyzerMessagePoolCurrentCapacity = serverAnalyzerMessagePoolCurrentCapacity;
    }

    /**
     * @return Returns the serverAnalyzerMessagePoolMaximumCapacity.
     */
    public int getServerClientMessagePoolMaximumCapacity() {
        return serverAnalyzerMessagePoolMaximumCapacity;
    }

    /**
     * @param serverAnalyzerMessagePoolMaximumCapacity The serverAnalyzerMessagePoolMaximumCapacity to set.
     */
    public void setServerClientMessagePoolMaximumCapacity(int serverAnalyzerMessagePoolMaximumCapacity) {
        this.serverAnalyzerMessagePoolMaximumCapacity = serverAnalyzerMessagePoolMaximumCapacity;
    }

    /**
     * @return Returns the serverAnalyzerMessagePoolOverflows.
     */
    public int getServerClientMessagePoolOverflows() {
        return serverAnalyzerMessagePoolOverflows;
    }

    /**
     * @param serverAnalyzerMessagePoolOverflows The serverAnalyzerMessagePoolOverflows to set.
     */
    public void setServerClientMessagePoolOverflows(int serverAnalyzerMessagePoolOverflows) {
        this.serverAnalyzerMessagePoolOverflows = serverAnalyzerMessagePoolOverflows;
    }

    /**
     * @return Returns the serverAnalyzerMessagePoolUnderflows.
     */
    public int getServerClientMessagePoolUnderflows() {
        return serverAnalyzerMessagePoolUnderflows;
    }

    /**
     * @param serverAnalyzerMessagePoolUnderflows The serverAnalyzerMessagePoolUnderflows to set.
     */
    public void setServerClientMessagePoolUnderflows(int serverAnalyzerMessagePoolUnderflows) {
        this.serverAnalyzerMessagePoolUnderflows = serverAnalyzerMessagePoolUnderflows;
    }

    /**
     * @return Returns the serverAnalyzerMessagePoolPacketCount.
     */
    public int getServerClientMessagePoolPacketCount() {
        return serverAnalyzerMessagePoolPacketCount;
    }

    /**
     * @param serverAnalyzerMessagePoolPacketCount The serverAnalyzerMessagePoolPacketCount to set.
     */
    public void setServerClientMessagePoolPacketCount(int serverAnalyzerMessagePoolPacketCount) {
        this.serverAnalyzerMessagePoolPacketCount = serverAnalyzerMessagePoolPacketCount;
    }

    /**
     * @return Returns the serverAnalyzerMessagePoolPacketsCreated.
     */
    public int getServerClientMessagePoolPacketsCreated() {
        return serverAnalyzerMessagePoolPacketsCreated;
    }

    /**
     * @param serverAnalyzerMessagePoolPacketsCreated The serverAnalyzerMessagePoolPacketsCreated to set.
     */
    public void setServerClientMessagePoolPacketsCreated(int serverAnalyzerMessagePoolPacketsCreated) {
        this.serverAnalyzerMessagePoolPacketsCreated = serverAnalyzerMessagePoolPacketsCreated;
    }

    /**
     * @return Returns the serverAnalyzerMessagePoolPacketsRejected.
     */
    public int getServerClientMessagePoolPacketsRejected() {
        return serverAnalyzerMessagePoolPacketsRejected;
    }

    /**
     * @param serverAnalyzerMessagePoolPacketsRejected The serverAnalyzerMessagePoolPacketsRejected to set.
     */
    public void setServerClientMessagePoolPacketsRejected(int serverAnalyzerMessagePoolPacketsRejected) {
        this.serverAnalyzerMessagePoolPacketsRejected = serverAnalyzerMessagePoolPacketsRejected;
    }


    /* serverLANPacketPool... -- Application Server LAN Packet Pool (capacity) for the Server Side */

    /**
     * @return Returns the serverLANPacketPoolInitialCapacity.
     */
    public int getServerLANPacketPoolInitialCapacity() {
        // The serverLANPacketPool values appear under SvrLAN in the Packet Queues table.
        return serverLANPacketPoolInitialCapacity;
    }

    /**
     * @param serverPacketPoolInitialCapacity The serverLANPacketPoolInitialCapacity to set.
     */
    public void setServerLANPacketPoolInitialCapacity(int serverPacketPoolInitialCapacity) {
        this.serverLANPacketPoolInitialCapacity = serverPacketPoolInitialCapacity;
    }

    /**
     * @return Returns the serverLANPacketPoolCurrentCapacity.
     */
    public int getServerLANPacketPoolCurrentCapacity() {
        return serverLANPacketPoolCurrentCapacity;
    }

    /**
     * @param serverPacketPoolCurrentCapacity The serverLANPacketPoolCurrentCapacity to set.
     */
    public void setServerLANPacketPoolCurrentCapacity(int serverPacketPoolCurrentCapacity) {
        this.serverLANPacketPoolCurrentCapacity = serverPacketPoolCurrentCapacity;
    }

    /**
     * @return Returns the serverLANPacketPoolMaximumCapacity.
     */
    public int getServerLANPacketPoolMaximumCapacity() {
        return serverLANPacketPoolMaximumCapacity;
    }

    /**
     * @param serverPacketPoolMaximumCapacity The serverLANPacketPoolMaximumCapacity to set.
     */
    public void setServerLANPacketPoolMaximumCapacity(int serverPacketPoolMaximumCapacity) {
        this.serverLANPacketPoolMaximumCapacity = serverPacketPoolMaximumCapacity;
    }

    /**
     * @return Returns the serverLANPacketPoolOverflows.
     */
    public int getServerLANPacketPoolOverflows() {
        return serverLANPacketPoolOverflows;
    }

    /**
     * @param serverLANPacketPoolOverflows The serverLANPacketPoolOverflows to set.
     */
    public void setServerLANPacketPoolOverflows(int serverLANPacketPoolOverflows) {
        this.serverLANPacketPoolOverflows = serverLANPacketPoolOverflows;
    }

    /**
     * @return Returns the serverLANPacketPoolUnderflows.
     */
    public int getServerLANPacketPoolUnderflows() {
        return serverLANPacketPoolUnderflows;
    }

    /**
     * @param serverLANPacketPoolUnderflows The serverLANPacketPoolUnderflows to set.
     */
    public void setServerLANPacketPoolUnderflows(int serverLANPacketPoolUnderflows) {
        this.serverLANPacketPoolUnderflows = serverLANPacketPoolUnderflows;
    }

    /**
     * @return Returns the serverLANPacketPoolPacketCount.
     */
    public int getServerLANPacketPoolPacketCount() {
        return serverLANPacketPoolPacketCount;
    }

    /**
     * @param serverPacketPoolPacketCount The serverLANPacketPoolPacketCount to set.
     */
    public void setServerLANPacketPoolPacketCount(int serverPacketPoolPacketCount) {
        this.serverLANPacketPoolPacketCount = serverPacketPoolPacketCount;
    }

    /**
     * @return Returns the serverLANPacketPoolPacketsCreated.
     */
    public int getServerLANPacketPoolPacketsCreated() {
        return serverLANPacketPoolPacketsCreated;
    }

    /**
     * @param serverLANPacketPoolPacketsCreated The serverLANPacketPoolPacketsCreated to set.
     */
    public void setServerLANPacketPoolPacketsCreated(int serverLANPacketPoolPacketsCreated) {
        this.serverLANPacketPoolPacketsCreated = serverLANPacketPoolPacketsCreated;
    }

    /**
     * @return Returns the serverLANPacketPoolPacketsRejected.
     */
    public int getServerLANPacketPoolPacketsRejected() {
        return serverLANPacketPoolPacketsRejected;
    }

    /**
     * @param serverLANPacketPoolPacketsRejected The serverLANPacketPoolPacketsRejected to set.
     */
    public void setServerLANPacketPoolPacketsRejected(int serverLANPacketPoolPacketsRejected) {
        this.serverLANPacketPoolPacketsRejected = serverLANPacketPoolPacketsRejected;
    }

    /**
     * @return Returns the serverLANReaderThreadCount.
     */
    public int getServerLANReaderThreadCount() {
        return serverLANReaderThreadCount;
    }

    /**
     * @param connectionLANReaderThreadCount The serverLANReaderThreadCount to set.
     */
    public void setServerLANReaderThreadCount(int connectionLANReaderThreadCount) {
        // The parameter name differs from the field, but the value is stored in
        // serverLANReaderThreadCount.
        this.serverLANReaderThreadCount = connectionLANReaderThreadCount;
    }

    /**
     * @return Returns the serverLANWriterThreadCount.
     */
    public int getServerLANWriterThreadCount() {
        return serverLANWriterThreadCount;
    }

    /**
     * @param connectionLANWriterThreadCount The serverLANWriterThreadCount to set.
     */
    public void setServerLANWriterThreadCount(int connectionLANWriterThreadCount) {
        // The value is stored in serverLANWriterThreadCount and printed as the ServerLANWriter
        // line.
        this.serverLANWriterThreadCount = connectionLANWriterThreadCount;
    }

    /**
     * @return Returns the analyzerASDIntervalInMillis.
     */
    public int getClientASDIntervalInMillis() {
        // The Client ASD accessors read and write the analyzerASD fields. These appear in the
        // Analyzer column of the Packet Delay table.
        return analyzerASDIntervalInMillis;
    }

    /**
     * @param analyzerASDIntervalInMillis The analyzerASDIntervalInMillis to set.
     */
    public void setClientASDIntervalInMillis(int analyzerASDIntervalInMillis) {
        this.analyzerASDIntervalInMillis = analyzerASDIntervalInMillis;
    }

    /**
     * @return Returns the analyzerASDPacketsInInt.
     */
    public int getClientASDPacketsInInt() {
        return analyzerASDPacketsInInt;
    }

    /**
     * @param analyzerASDPacketsInInt The analyzerASDPacketsInInt to set.
     */
    public void setClientASDPacketsInInt(int analyzerASDPacketsInInt) {
        this.analyzerASDPacketsInInt = analyzerASDPacketsInInt;
    }

    /**
     * @return Returns the analyzerASDMinPacketDelay.
     */
    public int getClientASDMinPacketDelay() {
        return analyzerASDMinPacketDelay;
    }

    /**
     * @param analyzerASDMinPacketDelay The analyzerASDMinPacketDelay to set.
     */
    public void setClientASDMinPacketDelay(int analyzerASDMinPacketDelay) {
        this.analyzerASDMinPacketDelay = analyzerASDMinPacketDelay;
    }

    /**
     * @return Returns the analyzerASDMaxPacketDelay.
     */
    public int getClientASDMaxPacketDelay() {
        return analyzerASDMaxPacketDelay;
    }

    /**
     * @param analyzerASDMaxPacketDelay The analyzerASDMaxPacketDelay to set.
     */
    public void setClientASDMaxPacketDelay(int analyzerASDMaxPacketDelay) {
        this.analyzerASDMaxPacketDelay = analyzerASDMaxPacketDelay;
    }

    /**
     * @return Returns the analyzerASDAvePacketDelay.
     */
    public int getClientASDAvePacketDelay() {
        return analyzerASDAvePacketDelay;
    }

    /**
     * @param analyzerASDAvePacketDelay The analyzerASDAvePacketDelay to set.
     */
    public void setClientASDAvePacketDelay(int analyzerASDAvePacketDelay) {
        this.analyzerASDAvePacketDelay = analyzerASDAvePacketDelay;
    }

    /**
     * @return Returns the serverSSDIntervalInMillis.
     */
    public int getServerSSDIntervalInMillis() {
        // The SSD values appear in the Server column of the Packet Delay table.
        return serverSSDIntervalInMillis;
    }

    /**
     * @param serverSSDIntervalInMillis The serverSSDIntervalInMillis to set.
     */
    public void setServerSSDIntervalInMillis(int serverSSDIntervalInMillis) {
        this.serverSSDIntervalInMillis = serverSSDIntervalInMillis;
    }

    /**
     * @return Returns the serverSSDPacketsInInt.
     */
    public int getServerSSDPacketsInInt() {
        return serverSSDPacketsInInt;
    }

    /**
     * @param serverSSDPacketsInInt The serverSSDPacketsInInt to set.
     */
    public void setServerSSDPacketsInInt(int serverSSDPacketsInInt) {
        this.serverSSDPacketsInInt = serverSSDPacketsInInt;
    }

    /**
     * @return Returns the serverSSDMinPacketDelay.
     */
    public int getServerSSDMinPacketDelay() {
        return serverSSDMinPacketDelay;
    }

    /**
     * @param serverSSDMinPacketDelay The serverSSDMinPacketDelay to set.
     */
    public void setServerSSDMinPacketDelay(int serverSSDMinPacketDelay) {
        this.serverSSDMinPacketDelay = serverSSDMinPacketDelay;
    }

    /**
     * @return Returns the serverSSDMaxPacketDelay.
     */
    public int getServerSSDMaxPacketDelay() {
        return serverSSDMaxPacketDelay;
    }

    /**
     * @param serverSSDMaxPacketDelay The serverSSDMaxPacketDelay to set.
     */
    public void setServerSSDMaxPacketDelay(int serverSSDMaxPacketDelay) {
        this.serverSSDMaxPacketDelay = serverSSDMaxPacketDelay;
    }

    /**
     * @return Returns the serverSSDAvePacketDelay.
     */
    public int getServerSSDAvePacketDelay() {
        return serverSSDAvePacketDelay;
    }

    /**
     * @param serverSSDAvePacketDelay The serverSSDAvePacketDelay to set.
     */
    public void setServerSSDAvePacketDelay(int serverSSDAvePacketDelay) {
        this.serverSSDAvePacketDelay = serverSSDAvePacketDelay;
    }

    /**
     * @return Returns the serverBuildNumber.
     */
    public String getServerBuildNumber() {
        // This returns an empty string, not null, until set.
        return serverBuildNumber;
    }

    /**
     * @param serverBuildNumber The serverBuildNumber to set.
     */
    public void setServerBuildNumber(String serverBuildNumber) {
        // A null argument is stored as given and later prints as "null".
        this.serverBuildNumber = serverBuildNumber;
    }

    /**
     * @return Returns the serverVersionNumber.
     */
    public String getServerVersionNumber() {
        return serverVersionNumber;
    }

    /**
     * @param serverVersionNumber The serverVersionNumber to set.
     */
    public void setServerVersionNumber(String serverVersionNumber) {
        this.serverVersionNumber = serverVersionNumber;
    }

    /**
     * @return Returns the serverPlatformOSName.
     */
    public String getServerPlatformOSName() {
        return serverPlatformOSName;
    }

    /**
     * @param serverPlatformOSName The serverPlatformOSName to set.
     */
    public void setServerPlatformOSName(String serverPlatformOSName) {
        this.serverPlatformOSName = serverPlatformOSName;
    }

    /**
     * @return Returns the serverPlatformOSVersion.
     */
    public String getServerPlatformOSVersion() {
        return serverPlatformOSVersion;
    }

    /**
     * @param serverPlatformOSVersion The serverPlatformOSVersion to set.
     */
    public void setServerPlatformOSVersion(String serverPlatformOSVersion) {
        this.serverPlatformOSVersion = serverPlatformOSVersion;
    }

    /**
     * @return Returns the serverHandshakeStatusMsg.
     */
    public String getServerHandshakeStatusMsg() {
        return serverHandshakeStatusMsg;
    }

    /**
     * @param serverHandshakeStatusMsg The serverHandshakeStatusMsg to set.
     */
    public void setServerHandshakeStatusMsg(String serverHandshakeStatusMsg) {
        this.serverHandshakeStatusMsg = serverHandshakeStatusMsg;
    }

    /**
     * @return Returns the serverActiveServerConnectionCount.
     */
    public int getActiveServerConnectionCount() {
        // The accessor names drop the "server" prefix that the fields carry. The values still come
        // from the server fields.
        return serverActiveServerConnectionCount;
    }

    /**
     * @param serverActiveServerConnectionCount The serverActiveServerConnectionCount to set.
     */
    public void setActiveServerConnectionCount(int serverActiveServerConnectionCount) {
        this.serverActiveServerConnectionCount = serverActiveServerConnectionCount;
    }

    /**
     * @return Returns the serverSuccessfulServerConnectionCount.
     */
    public int getSuccessfulServerConnectionCount() {
        return serverSuccessfulServerConnectionCount;
    }

    /**
     * @param serverSuccessfulServerConnectionCount The serverSuccessfulServerConnectionCount to set.
     */
    public void setSuccessfulServerConnectionCount(int serverSuccessfulServerConnectionCount) {
        this.serverSuccessfulServerConnectionCount = serverSuccessfulServerConnectionCount;
    }

    /**
     * @return Returns the serverCompatabilityFailureCount.
     */
    public int getCompatabilityFailureCount() {
        return serverCompatabilityFailureCount;
    }

    /**
     * @param serverCompatabilityFailureCount The serverCompatabilityFailureCount to set.
     */
    public void setCompatabilityFailureCount(int serverCompatabilityFailureCount) {
        this.serverCompatabilityFailureCount = serverCompatabilityFailureCount;
    }

    /**
     * @return Returns the serverConnectionFailureCount.
     */
    public int getConnectionFailureCount() {
        return serverConnectionFailureCount;
    }

    /**
     * @param serverConnectionFailureCount The serverConnectionFailureCount to set.
     */
    public void setConnectionFailureCount(int serverConnectionFailureCount) {
        this.serverConnectionFailureCount = serverConnectionFailureCount;
    }

    /**
     * @return Returns the serverSecurityFailureCount.
     */
    public int getSecurityFailureCount() {
        return serverSecurityFailureCount;
    }

    /**
     * @param serverSecurityFailureCount The serverSecurityFailureCount to set.
     */
    public void setSecurityFailureCount(int serverSecurityFailureCount) {
        this.serverSecurityFailureCount = serverSecurityFailureCount;
    }

    /**
     * @return Returns the serverStartupFailureCount.
     */
    public int getStartupFailureCount() {
        return serverStartupFailureCount;
    }

    /**
     * @param serverStartupFailureCount The serverStartupFailureCount to set.
     */
    public void setStartupFailureCount(int serverStartupFailureCount) {
        this.serverStartupFailureCount = serverStartupFailureCount;
    }

    /**
     * @return Returns the analyzerToServerConnectionDateTime.
     */
    public String getClientToServerConnectionDateTime() {
        // This returns the text stored by the last setClientToServerConnectionDateTime call, or an
        // empty string before the first call.
        return analyzerToServerConnectionDateTime;
    }

    /**
     * sets the analyzerToServerConnectionDateTime to the current date and
     * time.
     */
    public void setClientToServerConnectionDateTime() {
        // A fresh Calendar is taken on each call so the stamp reflects this call, in the default
        // time zone.
        this.rightNow = Calendar.getInstance();
        // Argument 0 is the Date that feeds both the date and time elements. Argument 1 is the day
        // of month, from 1 to 31, boxed as an Integer for the suffix lookup. On day 22 the text
        // takes the form "<weekday>, <month> 22nd HH:mm:ss.SSS".
        Object[] args = {this.rightNow.getTime(), this.rightNow.get(Calendar.DAY_OF_MONTH)};
        // This stores formatted text fixed at this moment. A later call overwrites it, and the
        // earlier stamp is lost.
        this.analyzerToServerConnectionDateTime = msg.format(args);
    }

    /**
     * @return Returns the analyzerToServerRetryCount.
     */
    public int getClientToServerRetryCount() {
        return analyzerToServerRetryCount;
    }

    /**
     * @param analyzerToServerRetryCount The analyzerToServerRetryCount to set.
     */
    public void setClientToServerRetryCount(int analyzerToServerRetryCount) {
        // Resetting this counter leaves analyzerToServerTotalRetryCount unchanged.
        this.analyzerToServerRetryCount = analyzerToServerRetryCount;
    }

    /**
     * increments the analyzerToServerRetryCount data member.
     */
    public void incClientToServerRetryCount() {
        // This starts at 0. It changes independently of the total retry counter, and each inc
        // method touches only its own field.
        this.analyzerToServerRetryCount++;
    }

    /**
     * @return Returns the analyzerToServerTotalRetryCount.
     */
    public int getClientToServerTotalRetryCount() {
        return analyzerToServerTotalRetryCount;
    }

    /**
     * @param analyzerToServerTotalRetryCount The analyzerToServerTotalRetryCount to set.
     */
    public void setClientToServerTotalRetryCount(int analyzerToServerTotalRetryCount) {
        // Resetting this counter leaves analyzerToServerRetryCount unchanged.
        this.analyzerToServerTotalRetryCount = analyzerToServerTotalRetryCount;
    }

    /**
     * increments the analyzerToServerTotalRetryCount data member.
     */
    public void incClientToServerTotalRetryCount() {
        // This starts at 0 and goes up by one per call.
        this.analyzerToServerTotalRetryCount++;
    }

    /**
     * @return Returns the analyzerToServerConnectionUp.
     */
    public boolean isClientToServerConnectionUp() {
        // This is false until set. All three report methods print it.
        return analyzerToServerConnectionUp;
    }

    /**
     * @param analyzerToServerConnectionUp The analyzerToServerConnectionUp to set.
     */
    public void setClientToServerConnectionUp(boolean analyzerToServerConnectionUp) {
        this.analyzerToServerConnectionUp = analyzerToServerConnectionUp;
    }

    /**
     * @return Returns the analyzerJVMFreeMemory.
     */
    public long getClientJVMFreeMemory() {
        // This returns -1 until set. The Client accessors store the analyzer memory fields.
        return analyzerJVMFreeMemory;
    }

    /**
     * @param analyzerJVMFreeMemory The analyzerJVMFreeMemory to set.
     */
    public void setClientJVMFreeMemory(long analyzerJVMFreeMemory) {
        this.analyzerJVMFreeMemory = analyzerJVMFreeMemory;
    }

    /**
     * @return Returns the analyzerJVMTotalMemory.
     */
    public long getClientJVMTotalMemory() {
        return analyzerJVMTotalMemory;
    }

    /**
     * @param analyzerJVMTotalMemory The analyzerJVMTotalMemory to set.
     */
    public void setClientJVMTotalMemory(long analyzerJVMTotalMemory) {
        this.analyzerJVMTotalMemory = analyzerJVMTotalMemory;
    }

    /**
     * @return Returns the analyzerJVMMaxMemory.
     */
    public long getClientJVMMaxMemory() {
        return analyzerJVMMaxMemory;
    }

    /**
     * @param analyzerJVMMaxMemory The analyzerJVMMaxMemory to set.
     */
    public void setClientJVMMaxMemory(long analyzerJVMMaxMemory) {
        this.analyzerJVMMaxMemory = analyzerJVMMaxMemory;
    }

    /**
     * @return Returns the serverJVMFreeMemory.
     */
    public long getServerJVMFreeMemory() {
        // This returns -1 until set. It appears in the Server column of the JVM Memory table.
        return serverJVMFreeMemory;
    }

    /**
     * @param serverJVMFreeMemory The serverJVMFreeMemory to set.
     */
    public void setServerJVMFreeMemory(long serverJVMFreeMemory) {
        this.serverJVMFreeMemory = serverJVMFreeMemory;
    }

    /**
     * @return Returns the serverJVMTotalMemory.
     */
    public long getServerJVMTotalMemory() {
        return serverJVMTotalMemory;
    }

    /**
     * @param serverJVMTotalMemory The serverJVMTotalMemory to set.
     */
    public void setServerJVMTotalMemory(long serverJVMTotalMemory) {
        this.serverJVMTotalMemory = serverJVMTotalMemory;
    }

    /**
     * @return Returns the serverJVMMaxMemory.
     */
    public long getServerJVMMaxMemory() {
        return serverJVMMaxMemory;
    }

    /**
     * @param serverJVMMaxMemory The serverJVMMaxMemory to set.
     */
    public void setServerJVMMaxMemory(long serverJVMMaxMemory) {
        this.serverJVMMaxMemory = serverJVMMaxMemory;
    }

    /**
     * constructs the summary statistics output data
     *
     * @return Returns a list containing the output lines.
     */
    public ArrayList<String> printSummary() {
        // The superclass lines come first and this class appends to the same list, so this block
        // always follows the inherited summary.
        ArrayList<String> outputData = super.printSummary();
        outputData.add("SocketDataChannelDataObj.printSummary() output");
        outputData.add("");
        // Column headings are hand-spaced to sit over the fields below: a 24-character label, an
        // 8-character number, two spaces, and another 8-character number. Changing a width means
        // re-spacing the heading to match.
        outputData.add("General stats               Read     Write");
        // %-24s left-justifies the label in 24 columns, and %8d right-justifies each number in 8.
        // A value wider than 8 digits is not cut off, but it pushes the following column to the
        // right. For example, 123 prints as five spaces followed by 123.
        outputData.add(String.format("%-24s%8d  %8d", "QueueLength",          this.readQueueLength,          this.writeQueueLength));
        outputData.add(String.format("%-24s%8d  %8d", "QueueLengthMax",       this.readQueueLengthMax,       this.writeQueueLengthMax));
        outputData.add(String.format("%-24s%8d  %8d", "OverflowCount",        this.readQueueOverflowCount,   this.writeQueueOverflowCount));
        outputData.add(String.format("%-24s%8d  %8d", "OverflowByteCount",    this.readQueueOverflowByteCount,   this.writeQueueOverflowByteCount));
        outputData.add(String.format("%-24s%8d  %8d", "PacketDelayInMS",      this.readPacketDelayInMS,      this.writePacketDelayInMS));
        outputData.add(String.format("%-24s%8d  %8d", "SuccessCount",         this.readCount.get(),          this.writeCount.get()));
        outputData.add(String.format("%-24s%8d  %8d", "SuccessByteCount",     this.readByteCount.get(),      this.writeByteCount.get()));
        outputData.add(String.format("%-24s%8d  %8d", "FailedCount",          this.readFailedCount.get(),    this.writeFailedCount.get()));
        // These are the only two values in this table declared in this class. The rows above use
        // the queue and count values named with "this".
        outputData.add(String.format("%-24s%8d  %8d", "HeaderByteCount",      this.readHeaderByteCount,      this.writeHeaderByteCount));
        outputData.add("");
        // The heading is spaced to sit over the single 8-character count field on each row below.
        outputData.add("                        Thread Count");
        // The first row prints iLANReaderThreadCount. The other two rows print this class's server
        // LAN thread counts.
        outputData.add(String.format("%-24s%8d", "ClientLANReader",         this.iLANReaderThreadCount));
        outputData.add(String.format("%-24s%8d", "ServerLANReader",         this.serverLANReaderThreadCount));
        outputData.add(String.format("%-24s%8d", "ServerLANWriter",         this.serverLANWriterThreadCount));
        outputData.add("");
        // There are three value columns. AnlLAN holds the iAnalyzerLANPacketPool values, SvrMsg
        // the serverAnalyzerMessagePool values, and SvrLAN the serverLANPacketPool values. The
        // argument order on each row must follow this heading.
        outputData.add("Packet Queues            AnlLAN    SvrMsg    SvrLAN");
        outputData.add("");
        outputData.add(String.format("%-24s%8d  %8d  %8d", "InitialCapacity",     this.iAnalyzerLANPacketPoolInitialCapacity,     this.serverAnalyzerMessagePoolInitialCapacity,     this.serverLANPacketPoolInitialCapacity));
        outputData.add(String.format("%-24s%8d  %8d  %8d", "CurrentCapacity",     this.iAnalyzerLANPacketPoolCurrentCapacity,     this.serverAnalyzerMessagePoolCurrentCapacity,     this.serverLANPacketPoolCurrentCapacity));
        outputData.add(String.format("%-24s%8d  %8d  %8d", "MaximumCapacity",     this.iAnalyzerLANPacketPoolMaximumCapacity,     this.serverAnalyzerMessagePoolMaximumCapacity,     this.serverLANPacketPoolMaximumCapacity));
        outputData.add(String.format("%-24s%8d  %8d  %8d", "Overflows",           this.iAnalyzerLANPacketPoolOverflows,           this.serverAnalyzerMessagePoolOverflows,           this.serverLANPacketPoolOverflows));
        outputData.add(String.format("%-24s%8d  %8d  %8d", "Underflows",          this.iAnalyzerLANPacketPoolUnderflows,          this.serverAnalyzerMessagePoolUnderflows,          this.serverLANPacketPoolUnderflows));
        outputData.add(String.format("%-24s%8d  %8d  %8d", "PacketCount",         this.iAnalyzerLANPacketPoolPacketCount,         this.serverAnalyzerMessagePoolPacketCount,         this.serverLANPacketPoolPacketCount));
        outputData.add(String.format("%-24s%8d  %8d  %8d", "PacketsCreated",      this.iAnalyzerLANPacketPoolPacketsCreated,      this.serverAnalyzerMessagePoolPacketsCreated,      this.serverLANPacketPoolPacketsCreated));
        outputData.add(String.format("%-24s%8d  %8d  %8d", "PacketsRejected",     this.iAnalyzerLANPacketPoolPacketsRejected,     this.serverAnalyzerMessagePoolPacketsRejected,     this.serverLANPacketPoolPacketsRejected));
        outputData.add("");
        // The heading names four columns, but only the ServerToClient row fills all four. The last
        // column is 12 wide for the overflow byte count.
        outputData.add("Queue Capacity              QLen      QCap      QOvr      QBOvr");
        outputData.add("");
        // %12d leaves room for byte totals longer than 8 digits without shifting the row.
        outputData.add(String.format("%-24s%8d  %8d  %8d  %12d", "ServerToClient",    this.serverToAnalyzerQueueLength,    this.serverToAnalyzerQueueCapacity,    this.serverToAnalyzerQueueOverflowCount,   this.serverToAnalyzerQueueOverflowByteCount));
        // The ServerToLAN and ClientToServer rows carry only length and capacity, so their lines
        // end after two columns.
        outputData.add(String.format("%-24s%8d  %8d", "ServerToLAN",           this.serverToLANQueueLength,         this.serverToLANQueueCapacity));
        outputData.add(String.format("%-24s%8d  %8d", "ClientToServer",        this.analyzerToServerQueueLength, this.analyzerToServerQueueCapacity));
        outputData.add("");
        // Srv2Anl prints the serverToAnalyzer fields, Svr2LAN the serverToLAN fields, and Anl2Svr
        // the analyzerToServer fields.
        outputData.add("Connection traffic       Srv2Anl   Svr2LAN   Anl2Svr");
        outputData.add("");
        // Message rows have no LAN value. %8s with a single space pads that column to eight blanks
        // so the Anl2Svr number stays under its heading.
        outputData.add(String.format("%-24s%8d  %8s  %8d", "MessagesWritten",      this.serverToAnalyzerMessagesWritten,      " ",    this.analyzerToServerMessagesWritten));
        outputData.add(String.format("%-24s%8d  %8s  %8d", "MessageBytesWritten",  this.serverToAnalyzerMessageBytesWritten,  " ",    this.analyzerToServerMessageBytesWritten));
        outputData.add(String.format("%-24s%8d  %8s  %8d", "MessagesDiscarded",    this.serverToAnalyzerMessagesDiscarded,    " ",    this.analyzerToServerMessagesDiscarded));
        outputData.add(String.format("%-24s%8d  %8s  %8d", "MessageBytesDiscarded",this.serverToAnalyzerMessageBytesDiscarded," ",    this.analyzerToServerMessageBytesDiscarded));
        outputData.add(String.format("%-24s%8d  %8s  %8d", "MessagesTossed",       this.serverToAnalyzerMessagesTossed,       " ",    this.analyzerToServerMessagesTossed));
        outputData.add(String.format("%-24s%8d  %8s  %8d", "MessageBytesTossed",   this.serverToAnalyzerMessageBytesTossed,   " ",    this.analyzerToServerMessageBytesTossed));
        outputData.add(String.format("%-24s%8d  %8s  %8d", "MessagesDelayed",      this.serverToAnalyzerMessagesDelayed,      " ",    this.analyzerToServerMessagesDelayed));
        outputData.add(String.format("%-24s%8d  %8s  %8d", "MessageBytesDelayed",  this.serverToAnalyzerMessageBytesDelayed,  " ",    this.analyzerToServerMessageBytesDelayed));
        // Packet rows fill all three columns because every direction has packet counters.
        outputData.add(String.format("%-24s%8d  %8d  %8d", "PacketsWritten",       this.serverToAnalyzerPacketsWritten,       this.serverToLANPacketsWritten,       this.analyzerToServerPacketsWritten));
        outputData.add(String.format("%-24s%8d  %8d  %8d", "PacketBytesWritten",   this.serverToAnalyzerPacketBytesWritten,   this.serverToLANPacketBytesWritten,   this.analyzerToServerPacketBytesWritten));
        outputData.add(String.format("%-24s%8d  %8d  %8d", "PacketsDiscarded",     this.serverToAnalyzerPacketsDiscarded,     this.serverToLANPacketsDiscarded,     this.analyzerToServerPacketsDiscarded));
        outputData.add(String.format("%-24s%8d  %8d  %8d", "PacketBytesDiscarded", this.serverToAnalyzerPacketBytesDiscarded, this.serverToLANPacketBytesDiscarded, this.analyzerToServerPacketBytesDiscarded));
        // Hello counts exist only for the server-to-analyzer direction, so both remaining columns
        // are blank padding.
        outputData.add(String.format("%-24s%8d  %8s  %8s", "HellosWritten",         this.serverToAnalyzerHellosWritten,        " ",    " "));
        outputData.add(String.format("%-24s%8d  %8s  %8s", "HelloBytesWritten",     this.serverToAnalyzerHelloBytesWritten,    " ",    " "));
        outputData.add(String.format("%-24s%8d  %8s  %8s", "HellosDiscarded",       this.serverToAnalyzerHellosDiscarded,      " ",    " "));
        outputData.add(String.format("%-24s%8d  %8s  %8s", "HelloBytesDiscarded",   this.serverToAnalyzerHelloBytesDiscarded,  " ",    " "));
        outputData.add(String.format("%-24s%8d  %8s  %8s", "HellosTossed",          this.serverToAnalyzerHellosTossed,         " ",    " "));
        outputData.add(String.format("%-24s%8d  %8s  %8s", "HelloBytesTossed",      this.serverToAnalyzerHelloBytesTossed,     " ",    " "));
        outputData.add("");
        // The Server value comes first and the Analyzer value second, matching the heading.
        // Swapping the arguments would mislabel both.
        outputData.add("Packet Delay              Server  Analyzer");
        outputData.add("");
        outputData.add(String.format("%-24s%8d  %8d", "IntervalInMS",                this.serverSSDIntervalInMillis,            this.analyzerASDIntervalInMillis));
        // The label "PacketsInInterval" is 17 characters, so it fits within the 24-character label
        // field.
        outputData.add(String.format("%-24s%8d  %8d", "PacketsInInterval",                 this.serverSSDPacketsInInt,                this.analyzerASDPacketsInInt));
        outputData.add(String.format("%-24s%8d  %8d", "MinPacketDelay",              this.serverSSDMinPacketDelay,              this.analyzerASDMinPacketDelay));
        outputData.add(String.format("%-24s%8d  %8d", "MaxPacketDelay",              this.serverSSDMaxPacketDelay,              this.analyzerASDMaxPacketDelay));
        outputData.add(String.format("%-24s%8d  %8d", "AvePacketDelay",              this.serverSSDAvePacketDelay,              this.analyzerASDAvePacketDelay));
        outputData.add("");
        outputData.add("Server Connection Data");
        outputData.add("");
        // DateTime is printed with no width, so its variable-length text follows the 24-character
        // label directly and can be empty.
        outputData.add(String.format("%-24s%s", "DateTime", this.analyzerToServerConnectionDateTime));
        // Width 25 right-aligns the counts so they end at character 49. printConnectionSummary
        // uses the same widths after a four-space indent.
        outputData.add(String.format("%-24s%25d", "RetryCount", this.analyzerToServerRetryCount));
        outputData.add(String.format("%-24s%25d", "TotalRetryCount", this.analyzerToServerTotalRetryCount));
        // %25b prints true or false right-aligned in 25 characters.
        outputData.add(String.format("%-24s%25b", "ConnectionUp", this.analyzerToServerConnectionUp));
        outputData.add("");
        outputData.add("JVM Memory                  Server    Analyzer");
        outputData.add("");
        // Width 10 is used here instead of 8 so memory values up to 10 digits keep the columns
        // aligned. The heading is spaced for these wider fields.
        outputData.add(String.format("%-24s%10d  %10d", "Free Memory",         this.serverJVMFreeMemory,            this.analyzerJVMFreeMemory));
        outputData.add(String.format("%-24s%10d  %10d", "Total Memory",        this.serverJVMTotalMemory,           this.analyzerJVMTotalMemory));
        outputData.add(String.format("%-24s%10d  %10d", "Maximum Memory",      this.serverJVMMaxMemory,             this.analyzerJVMMaxMemory));
        outputData.add("");
        outputData.add("Server Software Data");
        outputData.add("");
        // %-8s pads short strings to 8 characters but does not truncate longer ones. Because this
        // is the last field on the line, longer text only makes the line longer.
        outputData.add(String.format("%-24s%-8s", "BuildNumber",         this.serverBuildNumber));
        outputData.add(String.format("%-24s%-8s", "VersionNumber",       this.serverVersionNumber));
        outputData.add(String.format("%-24s%-8s", "PlatformOSName",      this.serverPlatformOSName));
        outputData.add(String.format("%-24s%-8s", "PlatformOSVersion",   this.serverPlatformOSVersion));
        outputData.add(String.format("%-24s%-8s", "HandshakeStatusMsg",  this.serverHandshakeStatusMsg));
        outputData.add("");
        outputData.add("Server Connection Count Data");
        outputData.add("");
        // A value of -1 on these lines means the corresponding setter never ran.
        outputData.add(String.format("%-24s%8d", "Active Connections",            this.serverActiveServerConnectionCount));
        outputData.add(String.format("%-24s%8d", "Successful Connections",        this.serverSuccessfulServerConnectionCount));
        outputData.add(String.format("%-24s%8d", "Compatability Failures",        this.serverCompatabilityFailureCount));
        outputData.add(String.format("%-24s%8d", "Connection Failures",           this.serverConnectionFailureCount));
        outputData.add(String.format("%-24s%8d", "Security Failures",             this.serverSecurityFailureCount));
        outputData.add(String.format("%-24s%8d", "Startup Failures",              this.serverStartupFailureCount));
        outputData.add("");
        // The six columns are read count, read header bytes and read bytes, then the same three
        // for writes. The argument order in the loop below must match.
        outputData.add("Analyzer Message Stats     ReadC  ReadHdrC    ReadBC    WriteC WriteHdrC   WriteBC");
        outputData.add("");
        // This walks every MessageType and indexes by ordinal, so each constant's ordinal must be
        // at most getTypeMaximum(). Otherwise this throws ArrayIndexOutOfBoundsException and no
        // summary is returned.
        for (MessageType msgType : MessageType.values()) {
            int i = msgType.ordinal();
            // The row label comes from the type's toString. A name longer than 24 characters
            // pushes its numbers to the right.
            outputData.add(String.format("%-24s%8d  %8d  %8d  %8d  %8d  %8d",
                                          msgType,
                                          this.msgReadCount[i],
                                          this.msgReadHeaderByteCount[i],
                                          this.msgReadByteCount[i],
                                          this.msgWriteCount[i],
                                          this.msgWriteHeaderByteCount[i],
                                          this.msgWriteByteCount[i]));
        }
        outputData.add("");
        outputData.add("Analyzer Packet Stats      ReadC    ReadBC    WriteC   WriteBC");
        outputData.add("");
        final int numPacketTypes = PacketType.values().length;
        // The packet arrays are sized from values(), so this loop cannot index past their end.
        for (PacketType i : PacketType.values()) {
            // The argument order is read count, read bytes, write count, write bytes, matching the
            // heading. This differs from the message table's layout.
            outputData.add(String.format("%-24s%8d  %8d  %8d  %8d",
                                          i,
                                          this.packetReadCount[i.ordinal()],
                                          this.packetReadByteCount[i.ordinal()],
                                          this.packetWriteCount[i.ordinal()],
                                          this.packetWriteByteCount[i.ordinal()]));
        }
        outputData.add("");
        return outputData;
    }

    public void printConnectionSummary() {
        // This repeats the Server Connection Data block of printSummary with a four-space indent
        // and posts it to StatusLogger instead of returning it. Keep the two formats in step when
        // either changes.
        StatusLogger.postStatus(new String[]{"Server Connection Data",
                                          "",
                                          String.format("    %-24s%s", "DateTime", this.analyzerToServerConnectionDateTime),
                                          String.format("    %-24s%25d", "RetryCount", this.analyzerToServerRetryCount),
                                          String.format("    %-24s%25d", "TotalRetryCount", this.analyzerToServerTotalRetryCount),
                                          String.format("    %-24s%25b", "ConnectionUp", this.analyzerToServerConnectionUp),
                                          ""});
    }

    /**
     * constructs the detailed statistics output data
     *
     * @return Returns a list containing the output lines.
     */
    public ArrayList<String> print() {
        // As in printSummary, the superclass output comes first and this class appends to it.
        ArrayList<String> outputData = super.print();
        outputData.add("SocketDataChannelDataObj.print() output");
        // Labels are padded so that "=" lines up in one column. Values are joined by string
        // concatenation, so numbers print in full with no width limit.
        outputData.add("    readHeaderByteCount                      = " + this.readHeaderByteCount);
        outputData.add("    writeHeaderByteCount                     = " + this.writeHeaderByteCount);
        outputData.add("");
        // The labels use the ServerToClient and ClientToServer names that the accessors use. The
        // values come from the analyzer-named fields.
        outputData.add("    serverToClientQueueCapacity              = " + this.serverToAnalyzerQueueCapacity);
        outputData.add("    serverToClientQueueLength                = " + this.serverToAnalyzerQueueLength);
        outputData.add("    serverToClientQueueOverflowCount         = " + this.serverToAnalyzerQueueOverflowCount);
        outputData.add("    serverToClientQueueOverflowByteCount     = " + this.serverToAnalyzerQueueOverflowByteCount);
        outputData.add("    serverToClientMessagesWritten            = " + this.serverToAnalyzerMessagesWritten);
        outputData.add("    serverToClientMessageBytesWritten        = " + this.serverToAnalyzerMessageBytesWritten);
        outputData.add("    serverToClientMessagesDiscarded          = " + this.serverToAnalyzerMessagesDiscarded);
        outputData.add("    serverToClientMessageBytesDiscarded      = " + this.serverToAnalyzerMessageBytesDiscarded);
        outputData.add("    serverToClientMessagesTossed             = " + this.serverToAnalyzerMessagesTossed);
        outputData.add("    serverToClientMessageBytesTossed         = " + this.serverToAnalyzerMessageBytesTossed);
        outputData.add("    serverToClientMessagesDelayed            = " + this.serverToAnalyzerMessagesDelayed);
        outputData.add("    serverToClientMessageBytesDelayed        = " + this.serverToAnalyzerMessageBytesDelayed);
        outputData.add("    serverToClientPacketsWritten             = " + this.serverToAnalyzerPacketsWritten);
        outputData.add("    serverToClientPacketBytesWritten         = " + this.serverToAnalyzerPacketBytesWritten);
        outputData.add("    serverToClientPacketsDiscarded           = " + this.serverToAnalyzerPacketsDiscarded);
        outputData.add("    serverToClientPacketBytesDiscarded       = " + this.serverToAnalyzerPacketBytesDiscarded);
        outputData.add("    serverToClientHellosWritten              = " + this.serverToAnalyzerHellosWritten);
        outputData.add("    serverToClientHelloBytesWritten          = " + this.serverToAnalyzerHelloBytesWritten);
        outputData.add("    serverToClientHellosDiscarded            = " + this.serverToAnalyzerHellosDiscarded);
        outputData.add("    serverToClientHelloBytesDiscarded        = " + this.serverToAnalyzerHelloBytesDiscarded);
        outputData.add("    serverToClientHellosTossed               = " + this.serverToAnalyzerHellosTossed);
        outputData.add("    serverToClientHelloBytesTossed           = " + this.serverToAnalyzerHelloBytesTossed);
        outputData.add("");
        outputData.add("    serverToLANQueueCapacity                 = " + this.serverToLANQueueCapacity);
        outputData.add("    serverToLANQueueLength                   = " + this.serverToLANQueueLength);
        outputData.add("    serverToLANPacketsWritten                = " + this.serverToLANPacketsWritten);
        outputData.add("    serverToLANPacketBytesWritten            = " + this.serverToLANPacketBytesWritten);
        outputData.add("    serverToLANPacketsDiscarded              = " + this.serverToLANPacketsDiscarded);
        outputData.add("    serverToLANPacketBytesDiscarded          = " + this.serverToLANPacketBytesDiscarded);
        outputData.add("");
        // This goes through the getter rather than the field. The getter returns the field
        // unchanged, so the value is the same.
        outputData.add("    serverClientMessagePoolInitialCapacity   = " + this.getServerClientMessagePoolInitialCapacity());
        outputData.add("    serverClientMessagePoolCurrentCapacity   = " + this.serverAnalyzerMessagePoolCurrentCapacity);
        outputData.add("    serverClientMessagePoolMaximumCapacity   = " + this.serverAnalyzerMessagePoolMaximumCapacity);
        outputData.add("    serverClientMessagePoolOverflows         = " + this.serverAnalyzerMessagePoolOverflows);
        outputData.add("    serverClientMessagePoolUnderflows        = " + this.serverAnalyzerMessagePoolUnderflows);
        outputData.add("    serverClientMessagePoolPacketCount       = " + this.serverAnalyzerMessagePoolPacketCount);
        outputData.add("    serverClientMessagePoolPacketsCreated    = " + this.serverAnalyzerMessagePoolPacketsCreated);
        outputData.add("    serverClientMessagePoolPacketsRejected   = " + this.serverAnalyzerMessagePoolPacketsRejected);
        outputData.add("");
        outputData.add("    serverLANPacketPoolInitialCapacity       = " + this.serverLANPacketPoolInitialCapacity);
        outputData.add("    serverLANPacketPoolCurrentCapacity       = " + this.serverLANPacketPoolCurrentCapacity);
        outputData.add("    serverLANPacketPoolMaximumCapacity       = " + this.serverLANPacketPoolMaximumCapacity);
        outputData.add("    serverLANPacketPoolOverflows             = " + this.serverLANPacketPoolOverflows);
        outputData.add("    serverLANPacketPoolUnderflows            = " + this.serverLANPacketPoolUnderflows);
        outputData.add("    serverLANPacketPoolPacketCount           = " + this.serverLANPacketPoolPacketCount);
        outputData.add("    serverLANPacketPoolPacketsCreated        = " + this.serverLANPacketPoolPacketsCreated);
        outputData.add("    serverLANPacketPoolPacketsRejected       = " + this.serverLANPacketPoolPacketsRejected);
        outputData.add("");
        outputData.add("    serverLANReaderThreadCount               = " + this.serverLANReaderThreadCount);
        outputData.add("    serverLANWriterThreadCount               = " + this.serverLANWriterThreadCount);
        outputData.add("");
        outputData.add("    serverSSDIntervalInMillis                = " + this.serverSSDIntervalInMillis);
        outputData.add("    serverSSDPacketsInInt                    = " + this.serverSSDPacketsInInt);
        outputData.add("    serverSSDMinPacketDelay                  = " + this.serverSSDMinPacketDelay);
        outputData.add("    serverSSDMaxPacketDelay                  = " + this.serverSSDMaxPacketDelay);
        outputData.add("    serverSSDAvePacketDelay                  = " + this.serverSSDAvePacketDelay);
        outputData.add("");
        outputData.add("    serverBuildNumber                        = " + this.serverBuildNumber);
        outputData.add("    serverVersionNumber                      = " + this.serverVersionNumber);
        outputData.add("    serverPlatformOSName                     = " + this.serverPlatformOSName);
        outputData.add("    serverPlatformOSVersion                  = " + this.serverPlatformOSVersion);
        outputData.add("    serverHandshakeStatusMsg                 = " + this.serverHandshakeStatusMsg);
        outputData.add("");
        outputData.add("    serverActiveServerConnectionCount        = " + this.serverActiveServerConnectionCount);
        outputData.add("    serverSuccessfulServerConnectionCount    = " + this.serverSuccessfulServerConnectionCount);
        outputData.add("    serverCompatabilityFailureCount          = " + this.serverCompatabilityFailureCount);
        outputData.add("    serverConnectionFailureCount             = " + this.serverConnectionFailureCount);
        outputData.add("    serverSecurityFailureCount               = " + this.serverSecurityFailureCount);
        outputData.add("    serverStartupFailureCount                = " + this.serverStartupFailureCount);
        outputData.add("");
        // This prints the text stored by setClientToServerConnectionDateTime, or nothing if that
        // method never ran.
        outputData.add("    clientToServerConnectionDateTime         = " + this.analyzerToServerConnectionDateTime);
        outputData.add("    clientToServerRetryCount                 = " + this.analyzerToServerRetryCount);
        outputData.add("    clientToServerTotalRetryCount            = " + this.analyzerToServerTotalRetryCount);
        outputData.add("    clientToServerConnectionUp               = " + this.analyzerToServerConnectionUp);
        outputData.add("");
        outputData.add("    serverJVMFreeMemory                      = " + this.serverJVMFreeMemory);
        outputData.add("    serverJVMTotalMemory                     = " + this.serverJVMTotalMemory);
        outputData.add("    serverJVMMaxMemory                       = " + this.serverJVMMaxMemory);
        outputData.add("");
        // The same ordinal rule as printSummary applies: every MessageType's ordinal must fit
        // within the message arrays.
        for (MessageType msgType : MessageType.values()) {
            int i = msgType.ordinal();
            outputData.add("    Stats for message type " + msgType);
            outputData.add("        msgReadCount                     = " + this.msgReadCount[i]);
            outputData.add("        msgWriteCount                    = " + this.msgWriteCount[i]);
            outputData.add("        msgReadHeaderByteCount           = " + this.msgReadHeaderByteCount[i]);
            outputData.add("        msgWriteHeaderByteCount          = " + this.msgWriteHeaderByteCount[i]);
            outputData.add("        msgReadByteCount                 = " + this.msgReadByteCount[i]);
            outputData.add("        msgWriteByteCount                = " + this.msgWriteByteCount[i]);
        }
        // The packet arrays match the enum size, so every packet type has a slot.
        for (PacketType pktType : PacketType.values()) {
            int i = pktType.ordinal();
            outputData.add("    Stats for packet type " + pktType);
            outputData.add("        packetReadCount                  = " + this.packetReadCount[i]);
            outputData.add("        packetWriteCount                 = " + this.packetWriteCount[i]);
            outputData.add("        packetReadByteCount              = " + this.packetReadByteCount[i]);
            outputData.add("        packetWriteByteCount             = " + this.packetWriteByteCount[i]);
        }
        // This returns the list the superclass created, with these lines appended.
        return outputData;
    }
}
