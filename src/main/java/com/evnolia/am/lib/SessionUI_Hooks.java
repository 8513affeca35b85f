package com.evnolia.am.lib;

import java.awt.Frame;

/**
 * Interface for access to session-wide data and methods.
 *
 *
 */

public interface SessionUI_Hooks {

  // user-io hooks

  /**
   * Displays a status message in a status bar within
   * a session. */

  public void postStatus(String msg);

  /**
   * Handles a message which should always be reported to the user.
   * This goes on screen, as opposed to into the logging stream. */

  public void issueSessionAlert(String msg);

  /**
   * Issues an informational message within the session. */

  public void issueSessionMessage(String msg);

  // dialogs.

  /**
   * Asks the user for a YES/NO confirmation. */

  public boolean getUserConfirm(java.awt.Frame Parent, String Message);

  public Frame getMasterFrame();

  // system information services

  public String getInfoFullName();

  /**
   * These are separate queries. The interface does not require exactly one of them to be true.
   */
  public boolean isNTNode();
  public boolean isOtherNode();
  public boolean isVMSNode();
  public boolean isCrippledNode();

}
