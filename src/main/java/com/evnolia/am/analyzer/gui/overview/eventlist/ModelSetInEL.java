/*
 * Event-list table model: an AM_AsyncTableModel built from the column names, which also keeps a
 * package-visible tooltip array next to them.
 */
package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.lib.gui.data.AM_AsyncTableModel;

public class ModelSetInEL extends AM_AsyncTableModel {

  public static final int EL_ILLEGAL_SET = 0;
  public static final int EL_UNSORTED = 1;
  public static final int EL_SORTED = 2;

  String[] vToolTips;

  public ModelSetInEL (String[] mvColNames, String[] mvToolTips) {
    super (mvColNames);

    vToolTips = mvToolTips;
  }

}	// end of ModelSetInEL
