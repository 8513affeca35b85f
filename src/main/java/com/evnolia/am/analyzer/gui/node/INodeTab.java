package com.evnolia.am.analyzer.gui.node;

import com.evnolia.am.lib.gui.jacket.AM_JMenu;

/**
 * Callbacks a node-view tab provides for refresh, selection changes, setup and cleanup.
 */
public interface INodeTab 
{
  public void periodicUpdate();
  public void deactivateTab();  // Tab no longer current
  public void activateTab();    // Tab now is current
  public void finalCleanUp();
  public void initialService();
  public void fixupMenusForTab( AM_JMenu ourOwnCustMenu, AM_JMenu ourOwnMaxMenu );
};
