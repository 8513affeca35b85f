/*
 * Repackages event-list data and posts it to a ModelEditor as a RelayBurst. One static helper
 * posts a control burst that carries a single count. The other posts a full list update with
 * update and considered counts, and logs entry and exit when the relay debug flag is set.
 */
package com.evnolia.am.relay.eventlist;

import com.evnolia.am.event.EventParameters;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.relay.RelayBurst;

import java.util.Vector;

/** A class to repackage event data and
  * post it as a group-edit event for use by the Motif build
  *<p>
  */

public class AvailEventBurst extends RelayBurst {

  public AvailEventBurst() {
    super();
  }

  protected AvailEventBurst(ModelEditor maEditor) {
    super(maEditor);
  }


  static void createAndPost(ModelEditor maEditor, int mzEditCode, int mzOtherCount) {
    AvailEventBurst faNewEdit = new AvailEventBurst(maEditor);
    faNewEdit.postRelayOther(mzEditCode, mzOtherCount);
  }


  /**
   * Each call builds a new burst bound to the given editor, so no burst instance is reused between
   * posts.
   */
  static void createAndPost(ModelEditor maEditor, int mzEditCode, int mzUpdateCount, int mzConsideredCount, Vector maDataList) {
    AvailEventBurst faNewEdit = new AvailEventBurst(maEditor);
    if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG())    
      StatusLogger.postStatus("AvailEventBurst.cAP() -- entry - sending updated event list to ModelEditor");
    faNewEdit.postListUpdate(mzEditCode, mzUpdateCount, mzConsideredCount, maDataList);
    if (EventParameters.get_EVENT_DISTRIBUTOR_RELAY_CALL_DEBUG_FLG())    
      StatusLogger.postStatus("AvailEventBurst.cAP() -- exit");
  }


}  /* End AvailEventBurst class */
