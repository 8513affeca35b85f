/*
 * Enumerates handshake outcomes, each holding a message template whose "~" placeholders are
 * counted once at construction. A caller picks a constant, either directly or through setValue
 * from an ordinal, fills it with setParams using as many strings as the template has placeholders,
 * then calls createStatusMessage to build the text. The parameters live in per-constant fields, so
 * each enum constant keeps whatever was last set on it until the next setParams call.
 */
package com.evnolia.am.lib.io;

import com.evnolia.am.lib.LibParameters;

public enum SocketProtocolHandshakeStatus
{
  UNDEF_VALUE("Status value of ~ is not defined"),
  SUCCESS("All protocol versions and capabilities are compatible"),
  BELOWMIN_VER("The protocol version ~ is below required version ~"),
  INCOMP_PROT_VER("The ~ protocol version ~ is not compatible with ~"),
  INCOMP_CAP("The protocol capabilities are not compatible - ~"),
  READ_ERR("A read error occurred while reading ~"),
  CORRUPT_MSG_HDR("Corrupt message header for ~"),
  CORRUPT_MSG("Corrupt message data format for ~"),
  INVALID_MSG_TYPE("Found message type ~ when expecting message type ~"),
  INVALID_MSG_BUFFER_LEN("Invalid buffer length ~ found for message type ~ when expecting ~"),
  INCOMP_MSG_DATA_VER("~ message data version ~ is ~ version ~"),
  INCOMP_MSG_DATA_ENTRY("~ message type version entry for ~"),
  INCOMP_MSG_DATA_ENTRY_VALUE_OOB("~ message type value of ~ for version array index ~ is out of the range ~"),
  INCOMP_MSG_DATA_ENTRY_VER("~ message type version ~ for type ~ is ~ required version ~"),
  HANDSHAKE_INT_SECTION_ERROR("Error processing handshake int sections from ~ - ~"),
  INCOMP_PROTOCOL_SETTING("Communication settings are not compatible, ~ setting on ~ is ~ when expecting ~"),
  INV_COMM_VER_VALUE("Verification test failed while reading ~ from ~, value read was ~ when expecting ~");

  /**
   * Set by the constructor; createStatusMessage needs exactly this many non-null parameters.
   */
  private int iNumPlaceholders = 0;
  private String sStatusMessage;
  /**
   * Five slots; the constructor ends the process if a template has more placeholders than this.
   */
  private String[] sParams = { null, null, null, null, null };

  public String createStatusMessage() {

    StringBuffer sMsg = new StringBuffer(sStatusMessage);

    int iNumParams = 0;

    // Check to make sure the correct number of parameters have been set

    for (int i = 0; i < sParams.length; i++)
    {
      if (sParams[i] != null)
      {
        iNumParams++;
      }
    }
    // Only non-null slots are counted. For example, INCOMP_PROT_VER has three placeholders, so
    // calling setParams with two strings gives a count of 2 and returns the fixed error text
    // below.
    if (iNumParams != iNumPlaceholders)
    {
      try
      {
        throw new Exception("wrong number of parameters");
      }
      catch (Exception ex)
      {
        if (LibParameters.get_EXCEPTION_DEBUG_FLG())
        {
          System.err.println("SocketProtocolHandshakeStatus.createStatusMessage() - " + ex.toString());
          ex.printStackTrace();
        }
        // Returned in place of the message on any count mismatch; the stack trace is printed only
        // when the debug flag is set.
        return "SocketProtocolHandshakeStatus.createStatusMessage() exception";
      }
    }

    int iSearchIdx = 0;
    for (int i = 0; i < iNumPlaceholders; i++)
    {
      // Each pass searches from the end of the value inserted before and replaces the first '~'
      // found, so a '~' inside an inserted value is left as it is.
      int iMsgIdx = sMsg.indexOf(SPHSConstants.sParamChar, iSearchIdx);
      sMsg.deleteCharAt(iMsgIdx);
      sMsg.insert(iMsgIdx, sParams[i]);
      // For READ_ERR with "header", the "~" at index 36 is removed, "header" is inserted there,
      // and the next search starts at 42.
      iSearchIdx = iMsgIdx + sParams[i].length();
    }

    return sMsg.toString();
  }

  public String getRawStatusMessage() {
    return sStatusMessage;
  }

  /**
   * Each overload nulls the slots past its own arguments, so parameters left from an earlier call
   * do not count toward the placeholder total.
   */
  public void setParams(String sP1) {
    sParams[0] = sP1;
    sParams[1] = null;
    sParams[2] = null;
    sParams[3] = null;
    sParams[4] = null;
  }

  public void setParams(String sP1, String sP2) {
    sParams[0] = sP1;
    sParams[1] = sP2;
    sParams[2] = null;
    sParams[3] = null;
    sParams[4] = null;
  }

  public void setParams(String sP1, String sP2, String sP3) {
    sParams[0] = sP1;
    sParams[1] = sP2;
    sParams[2] = sP3;
    sParams[3] = null;
    sParams[4] = null;
  }

  public void setParams(String sP1, String sP2, String sP3, String sP4) {
    sParams[0] = sP1;
    sParams[1] = sP2;
    sParams[2] = sP3;
    sParams[3] = sP4;
    sParams[4] = null;
  }

  public void setParams(String sP1, String sP2, String sP3, String sP4, String sP5) {
    sParams[0] = sP1;
    sParams[1] = sP2;
    sParams[2] = sP3;
    sParams[3] = sP4;
    sParams[4] = sP5;
  }

  /**
   * Does not use the receiver's state; it maps an ordinal to a constant. An index out of range,
   * such as 99 or -1, yields UNDEF_VALUE with that number set, so createStatusMessage gives
   * "Status value of 99 is not defined".
   */
  public SocketProtocolHandshakeStatus setValue(final int iValue) {
    SocketProtocolHandshakeStatus returnStatus = null;
    try {
      returnStatus = SocketProtocolHandshakeStatus.values()[iValue];
    } catch (Exception e) {
      returnStatus = SocketProtocolHandshakeStatus.UNDEF_VALUE;
      returnStatus.setParams(Integer.toString(iValue));
    }
    return returnStatus;
  }

  private SocketProtocolHandshakeStatus(final String sMessage) {
    sStatusMessage = sMessage;
    // Counts every "~" by restarting each search one character past the previous hit.
    int iMsgIdx = sStatusMessage.indexOf(SPHSConstants.sParamChar);
    while (iMsgIdx > -1)
    {
      iNumPlaceholders++;
      iMsgIdx = sStatusMessage.indexOf(SPHSConstants.sParamChar, iMsgIdx + 1);
    }
    if (iNumPlaceholders > sParams.length)
    {
      try
      {
        throw new Exception("SocketProtocolHandshakeStatus.<ctor> - " +
                            "placeholder overflow for message >" +
                            sStatusMessage + "<");
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
        // A template that could never be fully filled stops the JVM while the enum class is being
        // initialized.
        System.exit(1);
      }
    }
  }

}
