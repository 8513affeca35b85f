/*
 * Keeps, for one monitored node, its identity, architecture kind, configuration attributes and the
 * context tree items it belongs to, and creates and tracks the node's child frames. Each create
 * method picks a frame class, places the frame at the mouse position, in most cases attaches it to
 * the matching relay through the node's content proxy, and adds it to one of seven category
 * vectors. The matching disconnect method reverses what create did for that category.
 * killAllFrames walks every vector and asks each frame to remove itself. A static table shared by
 * all instances maps integer node keys to explorers, so user actions in a node's window can find
 * its explorer.
 */
package com.evnolia.am.analyzer.scope;

import com.evnolia.am.analyzer.gui.lan.adapter.AdapterLANFrame;
import com.evnolia.am.analyzer.gui.lan.adapter.summary.AdapterSummaryFrame;
import com.evnolia.am.analyzer.gui.lan.channel.ChannelLANFrame;
import com.evnolia.am.analyzer.gui.lan.vc.VCLANFrame;
import com.evnolia.am.analyzer.gui.node.NodeFrame;
import com.evnolia.am.analyzer.gui.overview.contexttree.ModelBaseItemInCT;
import com.evnolia.am.analyzer.gui.overview.nodelist.NodeItemSnap;
import com.evnolia.am.analyzer.gui.single.disk.VMSAlphaSingleDiskFrame;
import com.evnolia.am.analyzer.gui.single.disk.VMSI64SingleDiskFrame;
import com.evnolia.am.analyzer.gui.single.disk.VMSSingleDiskFrame;
import com.evnolia.am.analyzer.gui.single.disk.VMSVAXSingleDiskFrame;
import com.evnolia.am.analyzer.gui.single.process.VMSAlphaSingleProcessFrame;
import com.evnolia.am.analyzer.gui.single.process.VMSI64SingleProcessFrame;
import com.evnolia.am.analyzer.gui.single.process.VMSSingleProcessFrame;
import com.evnolia.am.analyzer.gui.single.process.VMSVAXSingleProcessFrame;
import com.evnolia.am.config.gui.CustomizeDialog;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.relay.demand.AdapterIP_Relay;
import com.evnolia.am.relay.demand.AdapterLANSummary_Relay;
import com.evnolia.am.relay.demand.AdapterLAN_Relay;
import com.evnolia.am.relay.demand.ChannelLAN_Relay;
import com.evnolia.am.relay.demand.SingleProcessRelay;
import com.evnolia.am.relay.demand.SingleVCDatLAN_Relay;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

    /**
    * This class functions as the hub for the various tabs and non-historical
    * charts of a particular VMS or NT node.  It creates the child frames,
    * attaches them to the relays for the node and keeps track of them.
    */
public class NodeExplorer {
	
   /**
    * The master directory of all active nodes (VMS and WNT).
    * <br><br>
    */
   private static Hashtable aKnownNodes = new Hashtable(100,10f);

   
   /**
    * Compared against the NodeItemSnap architecture constants in the frame factory switches; a
    * kind with no matching case makes those factories return null.
    */
   protected int zOS_ArchKind;  // 1 = VAX, 2 = Alpha, 5 = IA64
   protected String aNodeName;

   /**
    * Every relay attach and remove call in this class passes this proxy to identify the node, and
    * the constructor reads the node name from it.
    */
   protected ContentProxy aNodeRef ;
   /**
    * Set only by captureConfigAttrs: true for group kind 1, false for kind 2; it stays false until
    * that call.
    */
   protected boolean zRowIsVMS;

   protected String aOS_Family;
   protected String aOS_Version;
   protected String aHW_Model;
   protected int zVMSDC_Cap;

   /**
    * Starts at 0 in the constructor and changes only through setNodeState; this class gives the
    * value no meaning of its own.
    */
   protected int zNodeState;
   /**
    * The four context references are compared by identity and treated as unset when null;
    * countContextRefs and clearContextRef both rely on this.
    */
   protected ModelBaseItemInCT aGroupContext;
   protected ModelBaseItemInCT aClusterContext;
   protected ModelBaseItemInCT aDomainContext;
   protected ModelBaseItemInCT aGalaxyContext;

   /**
    * Lists of the currently open child frames (tabs and charts) of this node,
    * one list per frame category.  They make closing all frames of the node easy.
    * <br><br>
    */

   protected Vector aNodeFrameVector = null;
   /**
    * Each vector gets a frame from its create or register method and loses it in the matching
    * disconnect or deregister method.
    */
   protected Vector aSingleProcessFrameVector = null;
   protected Vector aSingleDiskFrameVector = null;
   protected Vector aVCLAN_FrameVector = null;
   protected Vector aChannel_FrameVector = null;
   protected Vector aAdapter_FrameVector = null;
   protected Vector aAdapterSummary_FrameVector = null;

   
   /**
   * The customizeDialog instance for the nodes displayed on the various tabs.
   */
  public CustomizeDialog aCustomizeDialog = null;

   
	/** 
	 * Accessors
	 */
	public int  getOS_ArchKind  () { return zOS_ArchKind; }
	public String getNodeName() { return aNodeName; }
	
	public ContentProxy getNodeRef() { return aNodeRef; }
	public boolean getRowIsVMS() { return zRowIsVMS; }

	public String getOS_Family() 	{ return aOS_Family; }
	public String getOS_Version() 	{ return aOS_Version; }
	public String getHW_Model() 	{ return aHW_Model; }
	public int	  getVMSDC_Cap() 	{ return zVMSDC_Cap; }
	
	public int getNodeState()   { return zNodeState; }
	/**
	 * No range check; any int is stored.
	 */
	public void setNodeState(int mzNS)   { zNodeState = mzNS; }
   
   public void setGroupContext(ModelBaseItemInCT c) { aGroupContext = c; }
   public void setClusterContext(ModelBaseItemInCT c) { aClusterContext = c; }
   public void setDomainContext(ModelBaseItemInCT c) { aDomainContext = c; }
   public void setGalaxyContext(ModelBaseItemInCT c) { aGalaxyContext = c; }

	public ModelBaseItemInCT getGroupContext() { return aGroupContext; }
	public ModelBaseItemInCT getClusterContext() { return aClusterContext; }
	public ModelBaseItemInCT getDomainContext() { return aDomainContext; }
	public ModelBaseItemInCT getGalaxyContext() { return aGalaxyContext; }

	
  /**
   * Constructor
   */
  public NodeExplorer(ContentProxy maNodeRef, int mzOS_ArchKind) {
     // The architecture kind is fixed for the explorer's life; the process, disk and extended file
     // I/O factories switch on it.
     zOS_ArchKind = mzOS_ArchKind;

     // The name is read once and is then used by getNodeName and in the debug messages.
     aNodeName = maNodeRef.getName();
	  aNodeRef = maNodeRef;
	  
	  zNodeState = 0;
	  aGroupContext = null;
	  aClusterContext = null;
	  aDomainContext = null;
	  aGalaxyContext = null;
	  
     // Every category vector is created here, so killAllFrames and the create methods can call
     // size and addElement without null checks; the capacity of 3 only sizes the first allocation,
     // and the vectors grow as needed.
     aNodeFrameVector = new Vector(3);
     aSingleProcessFrameVector = new Vector(3);
     aSingleDiskFrameVector = new Vector(3);
     aVCLAN_FrameVector = new Vector(3);
     aChannel_FrameVector = new Vector(3);
     aAdapter_FrameVector = new Vector(3);
     aAdapterSummary_FrameVector = new Vector(3);

  }//constructor
  
  
 /**
  * Group kind 1 is VMS, group kind 2 is Windows NT.
  */
  public void captureConfigAttrs(int mzGroupKind, String maOS_Version, String maHW_Model, int mzVMSDC_Cap) {

     // Kind 1 marks a VMS row and kind 2 a Windows NT row; any other value throws Error before the
     // version, model and capability fields are touched, so they keep their earlier values.
     if (1 == mzGroupKind) {
	  	  zRowIsVMS = true; aOS_Family = "Open VMS ";
	  
	  } else if (2 == mzGroupKind) {
	  	  zRowIsVMS = false; aOS_Family = "Windows NT ";
	  } else throw new Error("unexpected group kind "+mzGroupKind);

	  aOS_Version = maOS_Version;
	  aHW_Model = maHW_Model;
	  zVMSDC_Cap = mzVMSDC_Cap;

  }//captureConfigAttrs
  
  
 /**
  * Counts the context references currently set.
  */
  public int countContextRefs() {

     // The result ranges from 0 to 4, one for each non-null context field.
     int fzEstablished = 0;
	  if (null != aGroupContext) fzEstablished += 1;
	  if (null != aClusterContext) fzEstablished += 1;
	  if (null != aDomainContext) fzEstablished += 1;
	  if (null != aGalaxyContext) fzEstablished += 1;
	  
	  return fzEstablished;
  }
  
 /**
  * Clears every context reference that is the given context, and returns
  * the number of context references that remain set.
  */
  public int clearContextRef(ModelBaseItemInCT maOldContext) {

  	// Matching is by reference, so an equal but distinct object is not cleared. Example: group and
  	// galaxy hold A, cluster holds B, domain is null; clearing A nulls group and galaxy and
  	// returns 1 for B.
  	int fzRemaining = 0;
  	if (null != aGroupContext) {
  		if (aGroupContext == maOldContext)  aGroupContext = null;
  		else  fzRemaining += 1;
  	}
	  if (null != aClusterContext) {
  		if (aClusterContext == maOldContext)  aClusterContext = null;
  		else  fzRemaining += 1;
  	}
	  if (null != aDomainContext) {
  		if (aDomainContext == maOldContext)  aDomainContext = null;
  		else  fzRemaining += 1;
  	}
	  if (null != aGalaxyContext) {
  		if (aGalaxyContext == maOldContext)  aGalaxyContext = null;
  		else  fzRemaining += 1;
  	}
 
     return fzRemaining;
  }
  
 /**
  * Closes all open child frames of this node.
  */
  public void killAllFrames() { 
     
     // The total is used only to skip the work and the log line when no frame is open.
     int fzFramesToClose = 
          aNodeFrameVector.size() + 
          aSingleProcessFrameVector.size() +
          aSingleDiskFrameVector.size() +
          aVCLAN_FrameVector.size() +
          aChannel_FrameVector.size() +
          aAdapter_FrameVector.size() +
          aAdapterSummary_FrameVector.size();
          
     if (fzFramesToClose > 0) {
		  if (LibParameters.get_EXCEPTION_DEBUG_FLG())
		    System.out.println("NodeExplorer.kAF() --  closing "+fzFramesToClose+" frames"+
		                       " for node "+aNodeName);
     
        // Categories are closed in this fixed order, each through closeFrameSet, which dispatches
        // on the frame's class.
        closeFrameSet(aNodeFrameVector);
        closeFrameSet(aSingleProcessFrameVector);
        closeFrameSet(aSingleDiskFrameVector);
        closeFrameSet(aVCLAN_FrameVector);
        closeFrameSet(aChannel_FrameVector);
        closeFrameSet(aAdapter_FrameVector);
        closeFrameSet(aAdapterSummary_FrameVector);
          
     }//if something to do

  }//killAllFrames
  
  
 /**
  * Handles one set of frames (same category) at a time.
  */
  private void closeFrameSet(Vector maFrameSet) {
  
      Object faMaybeFrame;
		for (int i = 0;i < maFrameSet.size(); i++) {
	  		faMaybeFrame = maFrameSet.elementAt(i);
		    // The instanceof chain tests AdapterSummaryFrame before AdapterLANFrame and then the
		    // other types in turn; an element that matches none of the seven classes is left
		    // untouched.
		    if (faMaybeFrame instanceof NodeFrame)
		       ((NodeFrame)faMaybeFrame).removeFrame(); 
		    else
		     if (faMaybeFrame instanceof VMSSingleProcessFrame)
		        ((VMSSingleProcessFrame)faMaybeFrame).removeFrame();
		    else
		     if (faMaybeFrame instanceof VMSSingleDiskFrame)
		        ((VMSSingleDiskFrame)faMaybeFrame).removeFrame();
		    else 
             if (faMaybeFrame instanceof AdapterSummaryFrame)
                ((AdapterSummaryFrame)faMaybeFrame).removeFrame();
		    else 
             if (faMaybeFrame instanceof AdapterLANFrame)
                ((AdapterLANFrame)faMaybeFrame).removeFrame();
		    else 
             if (faMaybeFrame instanceof ChannelLANFrame)
                ((ChannelLANFrame)faMaybeFrame).removeFrame();
		    else 
             if (faMaybeFrame instanceof VCLANFrame)
                ((VCLANFrame)faMaybeFrame).removeFrame();
	  	 }//for each frame

  }//closeFrameSet
  
  
 /**
  * Tracks the open node frame objects.
  */
  public void registerNodeFrame(NodeFrame maNewFrame) {
     // There is no duplicate check: registering the same frame twice adds two entries, and
     // removeElement in deregisterNodeFrame removes only the first.
     aNodeFrameVector.addElement(maNewFrame);
  }

  public void deregisterNodeFrame(NodeFrame maOldFrame) {
     aNodeFrameVector.removeElement(maOldFrame);
  }

      
  /**
   * These private helpers hold the relay calls for process frames; createSingleProcessFrame and
   * disconnectSingleProcessFrame are their only callers.
   */
  private void attachSingleProcessListener(boolean mzLocalRemoteFlg, int mzPID, ContentListener maNewListener) {
     SingleProcessRelay.prepareSingleProcessAndAttach(
           aNodeRef, mzLocalRemoteFlg, mzPID, maNewListener);
  }

  private void removeSingleProcessListener(int mzEPID, ContentListener maOldListener) {
  		// Detaches by pid alone; the local/remote flag given at attach time is not passed here.
  		SingleProcessRelay.removeSingleProcessUser(aNodeRef, mzEPID, maOldListener);

  }

 /**
  * @param sEPID  The pid as a hex string
  */
  public ContentListener createSingleProcessFrame(String sEPID, MouseEvent e) {
     // Parses the pid as base 16, so "1F" gives 31; a string that is not valid hex throws
     // NumberFormatException.
     int iEPID = Integer.parseInt(sEPID, 16);
     return createSingleProcessFrame(iEPID, e);
  }
  
 /**
  * @param  iEPID  The pid of the process on this node.
  */
  public ContentListener createSingleProcessFrame(int iEPID, MouseEvent e) {
     // Process frames opened by an integer pid always use a false local/remote flag.
     return createSingleProcessFrame(false, iEPID, e);
  }

  public ContentListener createSingleProcessFrame(boolean mzLocalRemoteFlg, int mzPID, MouseEvent e) {
	  ContentListener maNewFrame = null;
     // The location is computed before the switch, so it is computed even when no frame class
     // matches.
     Point desiredLoc = desiredLocationForFrame(e);

     // VAX, Alpha and IA64 each get their own frame subclass; any other kind leaves the frame
     // null.
     switch (zOS_ArchKind) {
         case NodeItemSnap.NL_OSARCH_VMS_VAX : maNewFrame =  // VAX
            new VMSVAXSingleProcessFrame(this, mzLocalRemoteFlg, mzPID, desiredLoc); break;
         case NodeItemSnap.NL_OSARCH_VMS_ALPHA : maNewFrame =  // Alpha
            new VMSAlphaSingleProcessFrame(this, mzLocalRemoteFlg, mzPID, desiredLoc); break;
         case NodeItemSnap.NL_OSARCH_VMS_I64 : maNewFrame =  // IA64
            new VMSI64SingleProcessFrame(this, mzLocalRemoteFlg, mzPID, desiredLoc); break;
     }

     // In that case nothing is attached or tracked, so callers must handle a null return.
     if (null == maNewFrame) { // no frame class for this architecture
	    if (LibParameters.get_EXCEPTION_DEBUG_FLG())
	      System.out.println("createSingleProcessFrame() -- no class for "+aNodeName);
	    return null;
     }
      
     // The frame is attached to the relay before it is tracked; disconnectSingleProcessFrame
     // undoes both steps in the same order.
     attachSingleProcessListener(mzLocalRemoteFlg, mzPID, maNewFrame);
     aSingleProcessFrameVector.addElement(maNewFrame);
     return maNewFrame;
  }


 /**
  * @param  mzUCB  The unit of the device on the node.
  */
   public ModelEditor createSingleDiskFrame(String maDeviceName, int mzUCB, MouseEvent e) {
	  ModelEditor maNewFrame = null;
	  
      // Uses the same architecture dispatch as process frames, but disk frames are only tracked,
      // never attached to a relay, and desiredLocationForFrame runs only inside a matched case.
      switch (zOS_ArchKind) {
         case NodeItemSnap.NL_OSARCH_VMS_VAX : maNewFrame =  // VAX
            new VMSVAXSingleDiskFrame(this, maDeviceName, mzUCB, desiredLocationForFrame(e)); break;
         case NodeItemSnap.NL_OSARCH_VMS_ALPHA : maNewFrame =  // Alpha
            new VMSAlphaSingleDiskFrame(this, maDeviceName, mzUCB, desiredLocationForFrame(e)); break;
         case NodeItemSnap.NL_OSARCH_VMS_I64 : maNewFrame =  // IA64
            new VMSI64SingleDiskFrame(this, maDeviceName, mzUCB, desiredLocationForFrame(e)); break;
     }

     if (null == maNewFrame) { // no frame class for this architecture
	    if (LibParameters.get_EXCEPTION_DEBUG_FLG())
	      System.out.println("createSingleDiskFrame() -- no class for "+aNodeName);
	    return null;
     }
      
     // disconnectSingleDiskFrame removes the frame from this vector and does nothing else.
     aSingleDiskFrameVector.addElement(maNewFrame);
     return maNewFrame;

  }
   
   /**
    * @param  maSCATreeNodeName  Used for the titlebar of the frame
    */
  public ContentListener createVCLAN_Frame(int mzPB, String maSCATreeNodeName, MouseEvent e) {
      // Unlike the process and disk factories, the VC, channel, adapter and summary factories
      // build a single frame class whatever the architecture kind.
      ContentListener maNewFrame = new VCLANFrame(this, mzPB, maSCATreeNodeName, desiredLocationForFrame(e));
      if (null == maNewFrame) {
	      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
	        System.out.println("createVCLANFrame() -- no class for "+aNodeName);
	      return null;
      }
      // The frame is attached on the relay under the integer mzPB, and disconnectVCLAN_Frame must
      // pass the same value to detach it.
      SingleVCDatLAN_Relay.prepareVCDatLAN_AndAttach(aNodeRef, mzPB, maSCATreeNodeName, maNewFrame);
      aVCLAN_FrameVector.addElement(maNewFrame);
      return maNewFrame;
   }
   
  public ContentListener createChannel_Frame(String sTitle, int iPB, int  chHint, boolean bIsIPChannel, MouseEvent e) {
      ContentListener maNewFrame = new ChannelLANFrame(this, sTitle, iPB, chHint, bIsIPChannel, desiredLocationForFrame(e));
      if (null == maNewFrame) {
	      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
	        System.out.println("createVCLANFrame() -- no class for "+aNodeName);
	      return null;
      }
      // Only iPB and chHint go to the relay; the title and IP flag are used by the frame alone,
      // and disconnectChannel_Frame must repeat the same iPB and chHint.
      ChannelLAN_Relay.prepareChannelLAN_AndAttach(aNodeRef, iPB, chHint, maNewFrame);
      aChannel_FrameVector.addElement(maNewFrame);
      return maNewFrame;
   }
   
  /**
   * Has the same shape as createChannel_Frame, except that bIsIPChannel also chooses which relay
   * the frame attaches to.
   */
  public ContentListener createAdapter_Frame(String sTitle, int iPB, int  chHint, boolean bIsIPChannel, MouseEvent e) {
      ContentListener maNewFrame = new AdapterLANFrame(this, sTitle, iPB, chHint, bIsIPChannel, desiredLocationForFrame(e));
      if (null == maNewFrame) {
	      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
	        System.out.println("createVCLANFrame() -- no class for "+aNodeName);
	      return null;
      }
      // IP channels and LAN channels attach to different relays
      if (bIsIPChannel) AdapterIP_Relay.prepareAdapterIP_AndAttach(aNodeRef, iPB, chHint, maNewFrame);
      else AdapterLAN_Relay.prepareAdapterLAN_AndAttach(aNodeRef, iPB, chHint, maNewFrame);
      aAdapter_FrameVector.addElement(maNewFrame);
      return maNewFrame;
   }
   
  public ContentListener createAdapterSummary_Frame(String sTitle, MouseEvent e) {
      ContentListener maNewFrame = new AdapterSummaryFrame(this, sTitle, desiredLocationForFrame(e));
      if (null == maNewFrame) {
	      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
	        System.out.println("createVCLANFrame() -- no class for "+aNodeName);
	      return null;
      }
      // The summary relay receives only the node proxy and the frame, and
      // disconnectAdapterSummary_Frame detaches with the same pair.
      AdapterLANSummary_Relay.prepareAndAttach(aNodeRef, maNewFrame);
      aAdapterSummary_FrameVector.addElement(maNewFrame);
      return maNewFrame;
   }

 /**
  * Opens a single disk frame for the device and tracks it with the other disk frames.
  */
   public ModelEditor createExtendedFileIOFrame(String maDeviceName, int mzUCB, MouseEvent e) {
      // Builds the same disk frame classes as createSingleDiskFrame and adds the result to the
      // same vector, so killAllFrames and disconnectSingleDiskFrame handle both kinds alike.
      ModelEditor maNewFrame = null;
      
      switch (zOS_ArchKind) {
         case NodeItemSnap.NL_OSARCH_VMS_VAX : maNewFrame =  // VAX
            new VMSVAXSingleDiskFrame(this, maDeviceName, mzUCB, desiredLocationForFrame(e)); break;
         case NodeItemSnap.NL_OSARCH_VMS_ALPHA : maNewFrame =  // Alpha
            new VMSAlphaSingleDiskFrame(this, maDeviceName, mzUCB, desiredLocationForFrame(e)); break;
         case NodeItemSnap.NL_OSARCH_VMS_I64 : maNewFrame =  // IA64
            new VMSI64SingleDiskFrame(this, maDeviceName, mzUCB, desiredLocationForFrame(e)); break;
     }

     if (null == maNewFrame) { // no frame class for this architecture
	    if (LibParameters.get_EXCEPTION_DEBUG_FLG())
	      System.out.println("createExtendedFileIOFrame() -- no class for "+aNodeName);
	    return null;
     }
      
     aSingleDiskFrameVector.addElement(maNewFrame);
     return maNewFrame;
  }
   
  /**
   * Detaches the frame from its relay and stops tracking it.
   */
  public void disconnectSingleProcessFrame(int mzEPID, ContentListener maOldFrame) {
  	 // The relay detach comes first, then the vector removal; removeElement does nothing if the
  	 // frame is not tracked.
  	 removeSingleProcessListener(mzEPID, maOldFrame);
     aSingleProcessFrameVector.removeElement(maOldFrame);
  }

  public void disconnectSingleDiskFrame(int mzUCB, ModelEditor maOldFrame) {
     // The unit number is not used; only the vector entry is removed.
     aSingleDiskFrameVector.removeElement(maOldFrame);
  }

   public void disconnectVCLAN_Frame(int mzPB, ContentListener maOldFrame) {
      SingleVCDatLAN_Relay.removeVCDatLAN_User(aNodeRef, mzPB, maOldFrame);
      aVCLAN_FrameVector.removeElement(maOldFrame);
   }

   public void disconnectChannel_Frame(int iPB, int chHint, ContentListener maOldFrame) {
      ChannelLAN_Relay.removeChannel_User(aNodeRef, iPB, chHint, maOldFrame);
      aChannel_FrameVector.removeElement(maOldFrame);
   }

   /**
    * Callers must pass the same bIsIPChannel value that they gave createAdapter_Frame.
    */
   public void disconnectAdapter_Frame(int iPB, int chHint, boolean bIsIPChannel, ContentListener maOldFrame) {
      // detach from the relay the frame was attached to in createAdapter_Frame
      if (bIsIPChannel) AdapterIP_Relay.removeAdapter_User(aNodeRef, iPB, chHint, maOldFrame);
      else AdapterLAN_Relay.removeAdapter_User(aNodeRef, iPB, chHint, maOldFrame);
      aAdapter_FrameVector.removeElement(maOldFrame);
   }

   public void disconnectAdapterSummary_Frame(ContentListener maOldFrame) {
         AdapterLANSummary_Relay.removeUser(aNodeRef, maOldFrame);
         aAdapterSummary_FrameVector.removeElement(maOldFrame);
   }

  public void removeSingleProcessFramesFromVector(int iEPID) {
       // Only prints a debug message; no vector is changed.
       if (LibParameters.get_EXCEPTION_DEBUG_FLG())
	      System.out.println("useless call to removeSingleProcessFramesFromVector()");
  }
  
  /**
   * Attaches a node tab to the node's content proxy.
   */
  public void attachNodeListener(ContentListener maNewTab) {
     // Node tabs attach directly to the node's content proxy rather than through one of the demand
     // relays that the other frame kinds use.
     aNodeRef.attachListener(null, maNewTab, "com.evnolia.am.lib.content.ContentRelay");
  }
  
  /**
   * Detaches by listener alone, with no relay class name.
   */
  public void removeNodeListener(ContentListener maOldTab) {
     aNodeRef.removeListener(maOldTab);
  }
  
    
 /**
  * Allows direct local access to explorer for user-initiated actions in window of one node.
  */
  public static NodeExplorer getExplorerForNode(int mzNodeKey, boolean mzMustExist) {
     // The key is boxed to an Integer so that it matches the keys stored by putNodeExplorerToDB.
     Integer faProbe = new Integer(mzNodeKey);
     
     Object faRawFound = aKnownNodes.get(faProbe);
     // mzMustExist only decides whether a miss is logged, and then only when the debug flag is
     // set; a miss returns null either way.
     if (null == faRawFound) {
       if (mzMustExist)
         if (LibParameters.get_EXCEPTION_DEBUG_FLG())
            System.out.println("NodeListControl.gEFN() -- no explorer for key: "+mzNodeKey);
       return null;
     }
 	 else return (NodeExplorer)faRawFound;
  }

  public static void putNodeExplorerToDB(NodeExplorer newNodeExplorer, int mzNodeKey) {
     // A second explorer put under the same key replaces the first; a null explorer throws
     // NullPointerException, because Hashtable rejects null values.
     aKnownNodes.put(new Integer(mzNodeKey), newNodeExplorer);
  }

  public static void removeNodeExplorerFromDB(int mzNodeKey) {
     // Removing a key that is not present does nothing.
     aKnownNodes.remove(new Integer(mzNodeKey));
  }
  
  //////////////////////////////////////////////////////////////////////////////////
  //  private UI helper methods
  //////////////////////////////////////////////////////////////////////////////////

  private Point desiredLocationForFrame(MouseEvent e) {
     
     // With no event, the frame is placed at (0,0).
     Point desiredLoc = new Point();
     if (e != null) {
           Component source = e.getComponent();
           // Converts the click from component to screen coordinates: a component at screen
           // (200,100) clicked at (15,30) gives (215,130). Without a component, the offset is
           // applied to (0,0).
           if (source != null) desiredLoc = source.getLocationOnScreen();
           desiredLoc.translate(e.getX(),e.getY());
     }
     return desiredLoc;
  }//desiredLocationforFrame

}
