package com.evnolia.am.relay.demand;

import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.ModelEditor;

import java.util.Hashtable;

/**
 * SingleVCDatLAN_Relay -- feed-reading VMS to report on local network
 */
public class SingleVCDatLAN_Relay
  extends DemandDataRelay
{

  // **** (1) static members ****

  // map:ModelEditor->SingleVCDatLAN_Relay
  // guard:??? but should see this in paired fashion
  // TODO -- determine synch guard policy
  private static Hashtable  kaBindingsToRelays = new Hashtable();

  // **** (2) static methods ****

  /**
   * normal edt-entry -- activation calls
   */
  public static void
  prepareVCDatLAN_AndAttach
  (
   ContentProxy   maNodeProxy,
   int            mzPB,
   String         sRemoteNode,
   ContentListener maListener
   )
  {
    // The key is the node, a comma, then the PB: node "N1" with PB 3 gives "N1,3". The second
    // argument is always -1.
    spinoffPrepareSubordinateAndAttach(
                                       maNodeProxy,
                                       VMSProgram.AM_VC_LAN_DAT,
                                       -1,
                                       sRemoteNode + "," + Integer.toString( mzPB ),
                                       maListener  );
  }
  /**
   * normal deletion-entry -- clean gc reaping
   */
  // IDEA -- should be able to block/populate gc
  public static void
  removeVCDatLAN_User
  (
    ContentProxy   maNodeProxy,
    int            mzPB,
    ContentListener maListener
  )
  {
    // The removal passes only the PB string, e.g. "3", with -1 as the attach does.
    findSubordinateAndRemove(
      maNodeProxy,
      VMSProgram.AM_VC_LAN_DAT,
      -1,
      Integer.toString(mzPB),
      maListener );
  }
  /**
   * normal edt-entry -- activation calls after spinoff is complete
   */
  public static void
  bindVCDatLAN_Editor
  (
    ContentProxy  maNodeRef,
    int           mzPB,
    String        sRemoteNode,
    ModelEditor   maNewEditor  // TODO -- whythell is this seq-check done on edt's
  )
  {
    // Lookup and insert are separate Hashtable calls, so bind and unbind for one editor must not
    // run at the same time.
    Object  faProbe = kaBindingsToRelays.get( maNewEditor );
    if ( null != faProbe )
    {
      // Binding an editor twice throws Error, which a catch of Exception does not catch.
      throw new Error ( "editor already is bound" );
    }

    // else create relay, attach to prog, and gem in
    SingleVCDatLAN_Relay  faNewListener =
      new SingleVCDatLAN_Relay( maNewEditor, maNodeRef, mzPB, sRemoteNode );
    // The attach runs before the map entry is made. If the attach throws, the editor stays
    // unbound.
    prepareVCDatLAN_AndAttach( maNodeRef, mzPB, sRemoteNode, faNewListener );
    kaBindingsToRelays.put( maNewEditor, faNewListener );
  }
  /**
   * normal edt-exit -- done if spinoff is active
   */
  public static void
  unbindVCDatLAN_Editor
  (
    ModelEditor  maOldEditor
  )
  {
    Object faProbe = kaBindingsToRelays.get( maOldEditor );
    // Unbinding an editor that is not bound does nothing.
    if ( null == faProbe )  return;

    // else remove client and gem out
    SingleVCDatLAN_Relay  faDyingRelay = ( SingleVCDatLAN_Relay )faProbe;
    removeVCDatLAN_User(
                        faDyingRelay.aNodeRef,
                        faDyingRelay.zPB,
                        faDyingRelay );
    // The entry is dropped only after the user is removed. If the removal throws, the binding
    // stays.
    kaBindingsToRelays.remove( maOldEditor );
  }

  // **** (3) instance members ****

  // read in super: aNodeRef

  // unique descriptor for spawnee
  protected int  zPB;
  /**
   * The node name is kept with the PB and fixed at construction.
   */
  protected String sRemoteNode;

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
  SingleVCDatLAN_Relay
  (
   ModelEditor   maEditor,
   ContentProxy  maNodeRef,
   int           mzPB,
   String        remoteNode
  )
  {
    super( maEditor, maNodeRef );
    zPB = mzPB;
    sRemoteNode = remoteNode;
  }

}
