package com.evnolia.am.lib.io;

import com.evnolia.am.lib.util.Version;

/**
 * <p>Constants specific to the socket-based communication protocol.</p>
 */
public class SocketProtocol
{
  /** The latest protocol major version */
  public static final int PROTOCOL_MAJOR_VERSION = 2;
  /** The latest protocol minor version */
  public static final int PROTOCOL_MINOR_VERSION = 0;

  /** The minimum supported protocol major version */
  public static final int PROTOCOL_MAJOR_VERSION_MIN = 2;
  /** The minimum supported protocol minor version */
  public static final int PROTOCOL_MINOR_VERSION_MIN = 0;

  /**
   * The protocol version the analyzer needs at a minimum before performing
   * socket connection verification
   */
  public static final int PROTOCOL_VERIFY_CONNECTION = 1;
  /** The latest protocol capability */
  public static final int CAPABILITY_RAW_PACKETS = 1;

  /** Identifies and enumerates all message types used in the protocol. */
  public enum MessageType
  {
    /**
     * The ordinal is the type number on the wire, used by getMessageType and getTypeAndVersion.
     * New entries belong at the end only, because reordering or inserting entries changes the
     * number of every type that follows.
     */
    UNKNOWN_MSG_TYPE(0x10001,0x10001,0x10001),
    INBOUND_RAW_PACKET(0x10001,0x10001,0x10001),
    OUTBOUND_RAW_PACKET(0x10001,0x10001,0x10001),
    HANDSHAKE_STATUS(0x10001,0x10001,0x10001),
    CLOSING_CONNECTION(0x10001,0x10001,0x10001),
    VERSION_NUMBER_STRING(0x10001,0x10001,0x10001),
    BUILD_NUMBER_STRING(0x10001,0x10001,0x10001),
    MESSAGE_DATA(0x10001,0x10001,0x10001),
    PLATFORM_OS_NAME(0x10001,0x10001,0x10001),
    PLATFORM_OS_VER(0x10001,0x10001,0x10001),
    ANALYZER_SETTINGS(0x10001,0x10001,0x10001),
    SERVER_SETTINGS(0x10001,0x10001,0x10001),
    ANALYZER_CONFIG_DATA(0x10001,0x10001,0x10001),
    SERVER_CONFIG_DATA(0x10001,0x10001,0x10001),
    ANALYZER_STAT_DATA(0x10001,0x10001,0x10001),
    SERVER_STAT_DATA(0x10001,0x10001,0x10001),
    LOGGING_DATA(0x10001,0x10001,0x10001);

    /** the message type's current version */
    private Version curVersion;

    /** the message type's minimum version */
    private Version minVersion;

    /** the message type's maximum version */
    private Version maxVersion;
    /**
     * Returns a message type based on the version array index.
     *
     * @param iIndex type index.
     * @return Message type.
     */

    public static MessageType getMessageType(final int iIndex) {
      MessageType msgType;
      try {
        // Any index outside 0 to getTypeMaximum() - 1, including a negative one, throws here and
        // maps to UNKNOWN_MSG_TYPE instead of reaching the caller.
        msgType = values()[iIndex];
      } catch (Exception e) {
        msgType = MessageType.UNKNOWN_MSG_TYPE;
      }
      return msgType;
    } // End of getMessageType method

    /**
     * Gets the current version for a MessageType, static version.
     *
     * @param msgType MessageType for version lookup.
     *
     * @return The current version number short value for the MessageType.
     */

    public static short getCurrentVersion(final MessageType msgType) {
      return msgType.getCurrentVersion().getShortVersion();
    } // End of getCurrentVersion method

    /**
     * Gets the type and version combined into a single int for a
     * MessageType, static version.
     *
     * @param msgType MessageType for version lookup.
     *
     * @return The current version number short value for the MessageType
     *         shifted up into the upper word portion of the int and combined
     *         with the MessageType enum ordinal value.
     */

    public static int getTypeAndVersion(final MessageType msgType) {
      // The version goes into the upper 16 bits and the ordinal into the lower 16. For example,
      // short version 3 with ordinal 5 gives (3 << 16) + 5 = 0x30005. A negative short version is
      // sign-extended, which makes the whole int negative.
      return ((msgType.getCurrentVersion().getShortVersion()) << 16) +
             (msgType.ordinal());
    } // End of getTypeAndVersion method


    /**
     * Returns the total number of message types.
     *
     * @return The total number of message types.
     */

    public static int getTypeMaximum() {
      // Valid indices for getMessageType run from 0 to this count minus one.
      return (values().length);
    } // End of getTypeMaximum method


    /**
     * Gets the current version for a MessageType.
     *
     * @return The current version for the MessageType.
     */

    public Version getCurrentVersion() {
      return curVersion;
    } // End of getCurrentVersion method

    /**
     * Gets the minimum supported version for a MessageType.
     *
     * @return The minimum supported version for the MessageType.
     */
    public Version getMinimumSupportedVersion() {
      return minVersion;
    } // End of getMinimumSupportedVersion method

    /**
     * Gets the maximum supported version for a MessageType.
     *
     * @return The maximum supported version for the MessageType.
     */
    public Version getMaximumSupportedVersion() {
      return maxVersion;
    } // End of getMaximumSupportedVersion method


    /**
     * Each entry builds its current, minimum and maximum Version from the three raw ints given in
     * the entry list.
     */
    private MessageType(int iCurVersion, int iMinVersion, int iMaxVersion) {

      curVersion = new Version(iCurVersion);
      minVersion = new Version(iMinVersion);
      maxVersion = new Version(iMaxVersion);

    } // End of MessageType constructor

  } // End of MessageType enum

  /** Message data version fields are below the minimum supported version number */
  public static final short MESSAGE_DATA_VER_BELOW_MIN = 0x0100;

  /** Prevents instantiation */
  private SocketProtocol() { }

} // End of SocketProtocol class
