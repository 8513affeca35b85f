/*
 * Ties the NT disk tab to an Intel node frame; all table building, view switching and refreshing
 * come from NTDiskTab, and this class only keeps a typed reference to its frame.
 */
package com.evnolia.am.analyzer.gui.node.disk;

import com.evnolia.am.analyzer.gui.node.INodeTab;
import com.evnolia.am.analyzer.gui.node.NTIntelNodeFrame;
import com.evnolia.am.lib.content.ContentProxy;

//----------------------------------------------------------------------

public class NTIntelDiskTab extends NTDiskTab
  implements INodeTab {

  /**
   * The same frame object that the base class received, kept under its Intel type.
   */
  private NTIntelNodeFrame ntIntelNodeFrame;

  // ====================================================================

  public NTIntelDiskTab(ContentProxy nodeProxy, NTIntelNodeFrame ntIntelNodeFrame) {
    super(nodeProxy, ntIntelNodeFrame);
    this.ntIntelNodeFrame = ntIntelNodeFrame;
  }

  //====================================================================

  protected void finalize() throws Throwable {
    super.finalize();
  }

}
