/*
 * Gives access to an is and a was data object, plus a save data object.
 */
package com.evnolia.am.data.vms;

public interface IIsWasSave
  {
  
  public VMSBaseDataObj getIs() ;
  public VMSBaseDataObj getWas() ;
  public VMSBaseSaveDataObj getSave() ;
  
  public void swapIsAndWas() ;
  
  }
