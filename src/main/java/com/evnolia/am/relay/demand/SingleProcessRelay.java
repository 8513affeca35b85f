package com.evnolia.am.relay.demand;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.ModelEditor;

import java.util.Hashtable;

/**
 * SingleProcessRelay -- base editor feed-reading PID
 */
// IDEA -- this entire layer can be fsck'd when (editor, source) are same class
public class SingleProcessRelay
  extends DemandDataRelay
{

  // **** (1) static members ****

  // map:ModelEditor->SingleProcessRelay
  // guard:??? but should see this in paired fashion
  // TODO -- determine synch guard policy
  private static Hashtable  kaBindingsToRelays = new Hashtable();

  // **** (2) static methods ****

  /**
   * easy edt-entry -- debug creation of replacement edt
   */
  public static void
  prepareSingleProcessAndAttach
  (
    ContentProxy  maNodeProxy,
    String        maEPID,
    ContentListener maListener
  )
  {
    // The id is read as hexadecimal, so "1F" gives 31. An empty or non-hex string throws
    // NumberFormatException, and so does anything above 7FFFFFFF.
    int  iEPID = Integer.parseInt( maEPID, 16 );
    // This debug entry always passes false for the local/remote flag, so the attach goes out with
    // -1.
    prepareSingleProcessAndAttach( maNodeProxy, false, iEPID, maListener );
  }
  /**
   * normal edt-entry -- activation calls
   */
  public static void
  prepareSingleProcessAndAttach
  (
    ContentProxy   maNodeProxy,
    boolean        mzLocalRemoteFlg,
    int            mzPID,
    ContentListener maListener
  )
  {
    // A true flag sends 0 and a false flag sends -1. The formatPID string is the key that
    // removeSingleProcessUser must repeat to find this attach again.
    spinoffPrepareSubordinateAndAttach(
      maNodeProxy,
      VMSProgram.ORIG_SINGLE_PROCESS,
      mzLocalRemoteFlg   ?  0  :  -1,
      VMSNode.formatPID( mzPID ),
      maListener  );
  }
  /**
   * normal deletion-entry -- clean gc reaping
   */
  // IDEA -- should be able to block/populate gc
  public static void
  removeSingleProcessUser
  (
    ContentProxy   maNodeProxy,
    int            mzEPID_orPID,
    ContentListener maListener
  )
  {
    // This always sends -1 and the same formatPID key, matching what bind sends, because bind
    // always attaches with a false flag.
    findSubordinateAndRemove(
      maNodeProxy,
      VMSProgram.ORIG_SINGLE_PROCESS,
      -1,
      VMSNode.formatPID( mzEPID_orPID ),
      maListener );
  }
  /**
   * normal edt-entry -- activation calls after spinoff is complete
   */
  public static void
  bindSingleProcessEditor
  (
    ContentProxy  maNodeRef,
    int           mzEPID,
    ModelEditor   maNewEditor  // TODO -- whythell is this seq-check done on edt's
  )
  {
    // Lookup and insert are separate Hashtable calls, so bind and unbind for one editor must not
    // run at the same time.
    Object  faProbe = kaBindingsToRelays.get( maNewEditor );
    if ( null != faProbe )
    {
      // Binding an editor twice throws Error, not Exception, so a catch of Exception will not
      // absorb it.
      throw new Error ( "editor already is bound" );
    }

    // else create relay, attach to prog, and gem in
    SingleProcessRelay  faNewListener =
      new SingleProcessRelay( maNewEditor, maNodeRef, mzEPID );
    // The attach runs before the map entry is made. If the attach throws, the editor stays unbound
    // and can be bound again.
    prepareSingleProcessAndAttach( maNodeRef, false, mzEPID, faNewListener );
    kaBindingsToRelays.put( maNewEditor, faNewListener );
  }
  /**
   * normal edt-exit -- done if spinoff is active
   */
  public static void
  unbindSingleProcessEditor
  (
    ModelEditor  maOldEditor
  )
  {
    // Unbinding an editor that was never bound, or unbinding it twice, does nothing.
    Object faProbe = kaBindingsToRelays.get( maOldEditor );
    if ( null == faProbe )  return;

    // else remove client and gem out
    SingleProcessRelay  faDyingRelay = ( SingleProcessRelay )faProbe;
    removeSingleProcessUser(
      faDyingRelay.aNodeRef,
      faDyingRelay.zEPID_orPID,
      faDyingRelay );
    // The entry is dropped only after the user is removed. If the removal throws, the binding
    // stays.
    kaBindingsToRelays.remove( maOldEditor );
  }

  // **** (3) instance members ****

  // read in super: aNodeRef

  // unique descriptor for spawnee
  protected int  zEPID_orPID;

  // **** (4) ctors and coord-maintenance methods ****

  // multiple pages can open up to represent the same spin-off
  // TODO -- handle multiple client editors for same spinoff
  protected boolean
  getSourceIsValid()
  {
    // This always returns false.
    return  false;
  }

  /**
   * instance called by static bind calls
   */
  public
  SingleProcessRelay
  (
    ModelEditor   maEditor,
    ContentProxy  maNodeRef,
    int           mzEPID_orPID
  )
  {
    super( maEditor, maNodeRef );
    // The id is kept so that unbind removes under the same key that bind attached with.
    zEPID_orPID = mzEPID_orPID;
  }

}
