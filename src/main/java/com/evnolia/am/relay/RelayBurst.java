package com.evnolia.am.relay;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.EditAction;
import com.evnolia.am.lib.gui.ModelEditor;

import java.util.Vector;

/**
 *  Edit action carrying a burst of relayed data to a ModelEditor.
 */


public abstract class RelayBurst extends EditAction {

    /** Edit codes returned by getEditCode(). */
  public static final int     ILLEGAL_EDIT = 0;

  /**
   * Codes 1 and 4 are set only through postRelayOther(), and codes 2 and 3 only through
   * postListUpdate().
   */
  public static final int     RELAY_PRIME = 1;
  public static final int     MONOLITHIC_UPDATE = 2;
  public static final int     PIECEMEAL_UPDATE = 3;
  public static final int     RELAY_TROUBLE = 4;

  /**
   *  Whether this release supports consoles.
   */
  private static final boolean RELEASE_SUPPORTS_CONSOLES = false;

// data fields

     /** @see #getEditCode() */
  protected        int  zEditCode;

     /** @see #getAssociatedCounter() */
  protected        int  zAssociatedCounter;

    /** @see #getSecondaryValue() */
  protected        int  zSecondaryValue;

    /** @see #getDataList() */
  protected        Vector  aDataList;

// getter
    /**
     *  Get a value from the set [ILLEGAL_EDIT, RELAY_PRIME, MONOLITHIC_UPDATE,
     *  PIECEMEAL_UPDATE, RELAY_TROUBLE].
     */
    public int getEditCode()         { return zEditCode; }

    /**
     *  For the types of update, the update count.
     *  Otherwise, the reset or trouble count.
     */
    public int getAssociatedCounter()   { return zAssociatedCounter; }

    /**
     *  For an update, returns the considered count.
     *  @return 0 when no update has been posted
     */
    public int getSecondaryValue()   { return zSecondaryValue; }

    /**
     *  @return a copy of the list passed to postListUpdate(), or null
     */
    public Vector getDataList()   { return aDataList; }

    /** @return the reset count if code==RELAY_PRIME, else error */
    public int getResetCount()      {
        // These guards throw Error rather than an exception, so a catch (Exception) block in a
        // caller does not absorb a read of the wrong kind.
        if (RELAY_PRIME == zEditCode) return zAssociatedCounter;
        else { throw new Error("interface abuse"); }
    }

    /** @return the trouble count if code==RELAY_TROUBLE, else error */
    public int getTroubleCount()    {
        if (RELAY_TROUBLE == zEditCode) return zAssociatedCounter;
        else { throw new Error("interface abuse"); }
    }

    /**
     *  @return the considered count for update codes, else error
     */
    public int getConsideredCount() {
        if (  (MONOLITHIC_UPDATE != zEditCode)
           && (PIECEMEAL_UPDATE != zEditCode)) {
            throw new Error("interface abuse");
        }
        return zSecondaryValue;
    }

    /**
     *  @return true if no sort applies to this burst.
     */
    public boolean getSortIsMoot() { return zSortIsMoot; }

    /**
     *  @return the sorted data, or null if none was set.
     *  @see #getDataList()
     */
    public Vector getSortedData() { return aSortedData; }

// setter
// naive setters:
    public void setSortIsMoot(boolean mzSIM)   { zSortIsMoot = mzSIM; }
    /**
     * Set by the editor, for example during performSort(). It is cleared again by apply() when the
     * editor does not sort.
     */
    public void setSortedData(Vector maSD)   { aSortedData = maSD; }

// hybrid data fields

  /**
   * Fast check for sortedness.
   */
  protected transient boolean zSortIsMoot;

  /**
   * Data as sorted by the editor, if any.
   */
  protected transient Vector aSortedData;

// constructors

    public RelayBurst() {
        zEditCode = ILLEGAL_EDIT;
        zAssociatedCounter = 0;
        zSecondaryValue = 0;
        aDataList = null;
        // The no-arg constructor starts with zSortIsMoot true. The editor-taking constructor
        // leaves the Java defaults, where it is false and the edit code is 0, which equals
        // ILLEGAL_EDIT.
        zSortIsMoot = true;
        aSortedData = null;
    }

  protected RelayBurst(ModelEditor maEditor) {
   super(maEditor);
  } // protected constructor

/**
 * Main business method.
 */

 final protected void transmit() {
  // Both post methods reach this point only after filling the code and counters, so apply() sees a
  // complete burst.
  apply();
 }

  /**
   *  Set up the update for editing.  If the editor is a RelaySorter,
   *  it sorts this burst first and the update is scheduled only if
   *  the sort reports a usable disposition.
   *
   *  @exception java.lang.Error not yet implemented
   */

 public final void apply() {
  ModelEditor faTheEditor;
  boolean fzEditIsUsable;
  int fzDisposition;

  faTheEditor = getEditor();
  if (null == faTheEditor) { // then this update is never scheduled
   throw new Error("not yet implemented");
  } else {
   fzEditIsUsable = false;
   if (faTheEditor instanceof RelaySorter) {
    RelaySorter faTheSorter = (RelaySorter)faTheEditor;
    // After apply() finds an editor, zSortIsMoot is false on both paths.
    zSortIsMoot = false;
    fzDisposition = faTheSorter.performSort(this);

    // A disposition below 2 marks the sort as unusable. The burst is then not scheduled, and only
    // the debug flag reports it. A disposition of 2 or more schedules the burst.
    if (fzDisposition < RelaySorter.RS_MIN_DISPOSITION_FOR_EDIT) {
     if (LibParameters.get_EXCEPTION_DEBUG_FLG()) {
      System.out.println("RelayBurst.a() -- unusable edit: " +
      zEditCode + "  " + getClass().getName());
     } // if (debug)
    } // if sort returns unusable
    else { fzEditIsUsable = true; } // then do schedule()
   } else {     // editor does not sort
    zSortIsMoot = false;
    // Without a sorter, any earlier sorted data is dropped, so getSortedData() returns null.
    aSortedData = null;
    fzEditIsUsable = true;
   } // unsorted update

   if (fzEditIsUsable) {
    schedule();
   } // if sort is usable or regular update
  } // else editor exists
 } // a()


// simple data setters for when edit is employed...

 protected void postRelayOther(int mzEditCode, int mzOtherCount) {
  // Any other code throws Error and leaves every field unchanged.
  if (  (RELAY_PRIME == mzEditCode)
     || (RELAY_TROUBLE == mzEditCode)) {
   zEditCode = mzEditCode;
   zAssociatedCounter = mzOtherCount;
   transmit();
  } else { throw new Error("interface violation"); }
 }// postRelayOther()

 protected void postListUpdate(int mzEditCode, int mzUpdateCount,
              int mzConsideredCount, Vector maDataList) {
  if (  (MONOLITHIC_UPDATE == mzEditCode)
     || (PIECEMEAL_UPDATE == mzEditCode)) {
   zEditCode = mzEditCode;
   zAssociatedCounter = mzUpdateCount;
   zSecondaryValue = mzConsideredCount;
   // The Vector is cloned, so later changes to the caller's list do not reach this burst, but the
   // elements are shared. A null list throws only after the code and counters are already set.
   aDataList = (Vector)maDataList.clone();
   transmit();
  } else { throw new Error("interface violation"); }
 } // postListUpdate()
} // RelayBurst
