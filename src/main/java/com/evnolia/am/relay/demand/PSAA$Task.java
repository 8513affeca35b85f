/*
 * Prepares and attaches a subordinate content proxy under a node through DemandDataRelay, then
 * tells the listener the outcome: event 5002 carries the returned proxy, and event 5003 carries
 * this task and the original request values when none came back.
 */
package com.evnolia.am.relay.demand;

import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;

class PSAA$Task extends NonEDT_Task {

  ContentProxy    aNodeProxy;
  int             zParentProg;
  int             zContentKind;
  String          aContentName;
  ContentListener aListener;

  public PSAA$Task(ContentProxy aNodeProxy, int zParentProg,
        int zContentKind, String aContentName, ContentListener aListener) {
    super();
    this.aNodeProxy   = aNodeProxy;
    this.zParentProg  = zParentProg;
    this.zContentKind = zContentKind;
    this.aContentName = aContentName;
    this.aListener    = aListener;
    // Every field is assigned before the inherited task thread starts, so its work sees the full
    // request.
    aTaskThread.start();
  }

  protected void doSomething() {
    ContentProxy aSubKindProxy = DemandDataRelay.prepareSubordinateAndAttach(aNodeProxy,
      zParentProg, zContentKind, aContentName, aListener);
    if (null != aSubKindProxy) {
      Object[] aAdjArgs = { aSubKindProxy };
      aListener.handleContentChange(5002, aAdjArgs);
    } else {
      // The int request values are boxed here so they can travel in the Object array.
      Integer aContentKindSpec = new Integer(zContentKind);
      Integer aParentProgSpec = new Integer(zParentProg);
      Object[] aAdjArgs = { this, aParentProgSpec, aContentKindSpec, aContentName };
      aListener.handleContentChange(5003, aAdjArgs);
    }
  }

}
