/*
 * Colored label row for port messages. The no-argument form shows the waiting text used as the
 * placeholder child of a new port branch.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

class PortMessageRow extends TreeRowAsLabel {
  
  static final String sWaiting = "Please Wait ... Retrieving Port Data ";
  
  /**
   * Constructor
  */
  public PortMessageRow(String message) {
    
    super(message, PortTreeNode.portColor);
  }
  /**
   * Constructor
  */
  public PortMessageRow() {
    
    super(sWaiting, PortTreeNode.portColor);
  }
  
}
