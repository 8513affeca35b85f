package com.evnolia.am.analyzer.gui.overview.contexttree;

import com.evnolia.am.lib.content.ContentProxy;

class ModelLeafInCT
    extends ModelNodeInCT {
  private String aItemName;

  /**
   * Placeholder counters are all zero except one unconfigured, so a new OpenVMS group row shows a
   * total of (1) until real counters arrive.
   */
  public ModelLeafInCT(int zGroupKind, String aGroupNameProper) {
    super();
    GroupSnapInCT initialSnapObj =
        // showing dummy entries until node is associated with some resource ...
        new GroupSnapInCT(zGroupKind,
                          aGroupNameProper, 0, 0, 0, 1, 0);
    submitNextSnap(initialSnapObj);
    aItemName = aGroupNameProper;
  } //end constructor

  public String getItemName() {
    return aItemName;
  } //end getItemName

  /**
   * Null until addNewContext finds a proxy; a null value is printed and still returned.
   */
  public ContentProxy getProxyForItem() {
    if (aProxyForItem == null) {
      // ..really shouldn't happen once some resource is connected to node in tree
      System.out.println("MLICT.getProxyForItem() -- proxy is null?");
    }
    return aProxyForItem;
  } // end getProxyForItem
} // end ModelLeafInCT
