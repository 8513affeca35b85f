/*
 * A plain label row in the channel colour that shows a status or error message.
 */
package com.evnolia.am.analyzer.gui.node.clu.lower;

class ChannelMessageRow
    extends TreeRowAsLabel {
  final static String waiting =
      "Please Wait..  Retrieving Channel Summary Data ";

  public ChannelMessageRow(String message) {
    super(message, ChannelTreeNode.channelColor);
  }
}
