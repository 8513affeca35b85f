package com.evnolia.am.lib;

import com.evnolia.am.data.SessionDB_Hooks;
import com.evnolia.am.data.SessionPrg_Hooks;
import com.evnolia.am.event.SessionAE_Hooks;
import com.evnolia.am.lib.io.SessionLog_Hooks;
import com.evnolia.am.lib.persist.SessionINI_Hooks;

/**
 * Holder for the session-wide hooks of each module.
 */

public class SessionHooks {

  // these are the individual hooks for each of the modules.

  private SessionUI_Hooks UI;
  /**
   * Every hook is null until its setter is called, and its getter returns null until then. Inject
   * a hook before anything reads it.
   */
  private SessionLog_Hooks Log;
  private SessionDB_Hooks DB;
  private SessionPrg_Hooks Prg;
  private SessionAE_Hooks AE;
  private SessionINI_Hooks INI;

  /**
   * Accessor for the UI Hooks. */

  public SessionUI_Hooks getUI() {
    return UI;
  }

  /**
   * Accessor for the Log Hooks. */

  public SessionLog_Hooks getLog() {
    return Log;
  }

  /**
   * Accessor for the DB Hooks. */

  public SessionDB_Hooks getDB() {
    return DB;
  }

  /**
   * Accessor for the Program Data Hooks. */

  public SessionPrg_Hooks getPrg() {
    return Prg;
  }

  /**
   * Accessor for the AE Hooks. */

  public SessionAE_Hooks getAE() {
    return AE;
  }

  /**
   * Accessor for the INI Hooks. */

  public SessionINI_Hooks getINI() {
    return INI;
  }

  /**
   * Injector for the UI Hooks. */

  public void setUI(SessionUI_Hooks UI) {
    // Each setter replaces the previous hook without any check. Passing null clears the hook.
    this.UI = UI;
  }

  /**
   * Injector for the Log Hooks. */

  public void setLog(SessionLog_Hooks Log) {
    this.Log = Log;
  }

  /**
   * Injector for the DB Hooks. */

  public void setDB(SessionDB_Hooks DB) {
    this.DB = DB;
  }

  /**
   * Injector for the Program Data Hooks. */

  public void setPrg(SessionPrg_Hooks Prg) {
    this.Prg = Prg;
  }

  /**
   * Injector for the AE Hooks. */

  public void setAE(SessionAE_Hooks AE) {
    this.AE = AE;
  }

  /**
   * Injector for the INI Hooks. */

  public void setINI(SessionINI_Hooks INI) {
    this.INI = INI;
  }

}
