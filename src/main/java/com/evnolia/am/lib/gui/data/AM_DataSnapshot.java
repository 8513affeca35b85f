package com.evnolia.am.lib.gui.data;

/**
*  Just wraps a snapshot of data to use with a row in the async-table
*  model or a node in the async-tree-model.
*/
public class AM_DataSnapshot {
}
