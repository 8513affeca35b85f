package com.evnolia.am.lib.io;

/**
 * <p>Class containing constants for the Server-Analyzer message protocol parsing
 * and generating.</p>
 */

class SPHSConstants
{
  /** The parameter delimiter character used in the text format of messages. */
  static protected final String sParamChar = "~";

} // End of SPHSConstants
