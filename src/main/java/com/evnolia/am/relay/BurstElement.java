package com.evnolia.am.relay;

/**
 * Holds one item action; the no-arg constructor gives ILLEGAL_ITEM, and the int constructor stores
 * any value without checking it.
 */
public class BurstElement {

// constants for enumerated values

  public static final int   ILLEGAL_ITEM = 0;

  public static final int      COPY_ITEM = 1;
  public static final int       ADD_ITEM = 2;
  public static final int    MODIFY_ITEM = 3;
  public static final int    DELETE_ITEM = 4;

// data fields

  //  one of the *_ITEM constants above:
    protected int zItemAction;

// getter
    public int getItemAction() { return zItemAction; }

// constructors

  public BurstElement() { zItemAction = ILLEGAL_ITEM; }

  public BurstElement(int mzItemAction) {
    zItemAction = mzItemAction;
  }

}
