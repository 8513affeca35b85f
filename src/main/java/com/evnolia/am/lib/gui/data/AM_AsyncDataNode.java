package com.evnolia.am.lib.gui.data;

/**
 * A table row or tree node that holds a current data snapshot and the next one:
 * a submitted snapshot stays hidden until takeNextSnap makes it current.
 */
public interface AM_AsyncDataNode {
  AM_DataSnapshot getCurrentSnap();

  void takeNextSnap();

  void submitNextSnap(AM_DataSnapshot maNextSnap);
}
