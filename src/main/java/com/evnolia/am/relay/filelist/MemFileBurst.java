package com.evnolia.am.relay.filelist;

import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.relay.RelayBurst;

import java.util.Vector;

/** A class to repackage memory-related data and
  * post it as a group-edit event for use by the Motif build
  *<p>
  */

public class MemFileBurst extends RelayBurst {

  public MemFileBurst() {
    super();
  }

  protected MemFileBurst(ModelEditor maEditor) {
    super(maEditor);
  }


  /**
   * Posts a burst without a list. MemFileFilter uses this for the edit code 1 reset.
   */
  static void createAndPost(ModelEditor maEditor, int mzEditCode, int mzOtherCount) {
    MemFileBurst faNewEdit = new MemFileBurst(maEditor);
    faNewEdit.postRelayOther(mzEditCode, mzOtherCount);
  }


  /**
   * Carries the list for edit code 2. Unlike AvailEventBurst it writes no debug status.
   */
  static void createAndPost(ModelEditor maEditor, int mzEditCode, int mzUpdateCount, int mzConsideredCount, Vector maDataList) {
    MemFileBurst faNewEdit = new MemFileBurst(maEditor);
    faNewEdit.postListUpdate(mzEditCode, mzUpdateCount, mzConsideredCount, maDataList);
  }


}  /* End MemFileBurst class */
