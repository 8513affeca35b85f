package com.evnolia.am.data;

/**
 * Holds no state and no methods.
 */
public class BaseData {

  /**
   * The private sole constructor means no code outside this class can create or subclass it.
   */
  private BaseData() {
  }

}  //-- end class BaseData  --//
