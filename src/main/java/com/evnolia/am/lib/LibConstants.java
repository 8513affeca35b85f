/*
 * Defines shared status codes for library operations and sessions, where zero means success and
 * one means failure, plus two fixed boolean flags.
 */
package com.evnolia.am.lib;

public class LibConstants {
  public static final int LIB_OP_SUCCESS = 0;
  public static final int LIB_OP_FAILURE = 1;

  public static final int SESSION_SUCCESS = 0;
  public static final int SESSION_FAILURE = 1;

  public static final boolean AVAILMAN_NT_V1 = false;
  public static final boolean AVAILMAN_V12_OR_V13 = true;
}
