package com.evnolia.am.relay;

import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.gui.ModelEditor;

import java.util.Vector;

public abstract class ChangeRelay extends Vector implements ContentListener {

 /** Link to the ModelEditor that wants to use this listener. */
 protected ModelEditor aEditor;

 /** Reset counter; starts at 1. */
 protected int zResetCount;

 /** Counter for bad change codes. */
 protected int zStrayCount;

 /**
  * Counter for answerable malformed input.
  * Used for bad references, Exceptions, Out of Memory.
  */
 protected int zTroubleCount;

 /** Counter for successful updates. */
 protected int zUpdateCount;

 /** Counter for data structures of interest at their source. */
 protected int zConsideredCount;

 public ChangeRelay(ModelEditor maEditor) {
  super();
  aEditor = maEditor;
  zResetCount = 1;
  zStrayCount = zTroubleCount = zUpdateCount = zConsideredCount = 0;
 } // constructor

/**
 *  Top-level call-back for responding to changes in the database.
 *  Change codes outside the handled bases are counted as stray.
 *
 *  @param mzChangeCode
 *  An int defining the change to be handled.
 */

 @Override
 public void handleContentChange(int mzChangeCode, Object[] mvReferences) {
  int mzChangeBase;

  // Integer division cuts the code down to its thousand base, so 3017 becomes 3000 and -1500
  // becomes -1000.
  mzChangeBase = CL_MODULUS * (mzChangeCode / CL_MODULUS);
  switch (mzChangeBase) {
  // Base 3000 is accepted silently. Every other base, including those that subclasses pass up, is
  // counted as stray.
  case CL_KNOWN_NODE_CHANGE_BASE: // accepted without action
   break;
  default:
   zStrayCount++;
   break;
  } // switch on change base
 } // handleContentChange()

} // class ChangeRelay
