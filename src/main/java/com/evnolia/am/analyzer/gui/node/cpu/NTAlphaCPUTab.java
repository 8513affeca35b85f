package com.evnolia.am.analyzer.gui.node.cpu;

import com.evnolia.am.analyzer.gui.node.NTAlphaNodeFrame;
import com.evnolia.am.lib.content.ContentProxy;

/** This class provides handling for an NT CPU tab on Alpha / Windows NT systems.
 */
public class NTAlphaCPUTab extends NTCPUTab
{
  /** This is the ctor: it passes a reference to the node contents and the
   * containing frame to its parent's constructor.
   *
   * @param maProxy  an interface to the node's data model
   * @param maFrame  the window that contains the tab
   */
  public NTAlphaCPUTab(
	ContentProxy maProxy, NTAlphaNodeFrame maFrame)
  {
    /* Base class constructor. */
    super(maProxy, maFrame);
  }
}
