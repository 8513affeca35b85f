/*
 * Holds one node-list table row: an initial snapshot and an item name given at construction, plus
 * a content proxy and node explorer that outside code sets directly.
 */
package com.evnolia.am.analyzer.gui.overview.nodelist;

import com.evnolia.am.analyzer.scope.NodeExplorer;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;

/*
 * class ModelRowInNL
 *
 * Holds view context info for a model item in the Node List table
 *
 */

public class ModelRowInNL extends AM_AsyncTableRow {
  
  /**
   * Both public fields stay null until outside code assigns them, so getter callers must handle
   * null.
   */
  public ContentProxy aProxyForItem = null;
  public NodeExplorer aResourceExplorer = null;
  public NodeExplorer getResourceExplorer () {
    return aResourceExplorer;
  }
  public ContentProxy getProxyForItem () {
    return aProxyForItem;
  }
  
  private String aItemName = null;
  
  public String getItemName () {
    return aItemName;
  }

  public ModelRowInNL (NodeItemSnap maInitialSnap, String maItemName) {
    // The initial snapshot goes to the inherited row before the name is stored.
    submitNextSnap (maInitialSnap);
    aItemName = maItemName;
  }


}
