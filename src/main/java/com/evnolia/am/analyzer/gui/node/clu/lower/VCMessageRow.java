/*
 * A black-text message row for the cluster tree, with no icon and no model.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

import java.awt.Color;

class VCMessageRow 
  extends TreeRowAsLabel
{

  final static String sWaiting ="Please Wait ... Retrieving LAN Virtual Circuit Data ";
  
  public VCMessageRow( String sText )
  {
    // This label constructor also sets the tool tip to the shown text.
    super(
      sText,
      Color.black
    );
  }
  
}  // VCMessageRow
