package com.evnolia.am.lib.gui.jacket;

/**
 * Marker with no methods; AM_JComponent.cast() expects implementers to be JComponents.
 */
public interface AM_JComponentTag {
  // place holder to facilitate tagged type
}
