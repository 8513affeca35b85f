package com.evnolia.am.analyzer.gui.overview.eventlist;

import com.evnolia.am.lib.gui.data.AM_AsyncTableRow;

public class ModelRowInEL extends AM_AsyncTableRow {

  int zFoundRowNum;

  private String aItemName;

  /*
  -- Put the first datum in the object.
  -- Store the item name.
  */
  public ModelRowInEL (EventItemSnap maInitialSnap, String maItemName) {
    super ();

    // Every row starts with its first snapshot already submitted, before the item name is stored.
    submitNextSnap (maInitialSnap);

    aItemName = maItemName;
  }

  public String getItemName () {
    return aItemName;
  }

}	// end of ModelRowInEL
