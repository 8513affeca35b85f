/*
 * Keeps, for each data node, a lazily built table of tally bundles indexed by bundle kind, and
 * sets up and tears down the console's home node and availability events log. Construction fails
 * with an Error unless the hooks supply VMS configuration data. updateTallyBundle finds or creates
 * the node's seven-slot array, then the bundle for the selector's kind, and hands the selector to
 * it; purgeTallyBundle follows the same lookup but never creates anything.
 * setupHelloSubsystem_And_EventSubsystem and quenchHelloSubsystem_And_EventSubsystem open and
 * close the events log as a pair, and subclasses supply makeDataChannel.
 */
package com.evnolia.am.lib.content.stub;

import com.evnolia.am.config.VMSConfigurationData;
import com.evnolia.am.config.hellofilter.VMSConfigurationGroupNodeListObj;
import com.evnolia.am.data.Node;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.event.EventDistributor;
import com.evnolia.am.event.EventParameters;
import com.evnolia.am.event.bundle.BundleSelector;
import com.evnolia.am.event.bundle.TalliesForAnyDisk;
import com.evnolia.am.event.bundle.TalliesForAnyLock;
import com.evnolia.am.event.bundle.TalliesForAnyProcess;
import com.evnolia.am.event.bundle.TalliesForOneCluster;
import com.evnolia.am.event.bundle.TalliesForOneNode;
import com.evnolia.am.event.bundle.TallyBundle;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.SessionHooks;
import com.evnolia.am.lib.io.channel.DataChannel;
import com.evnolia.am.lib.util.FormatDateTime;
import com.evnolia.am.lib.util.StatusLogger;
import com.evnolia.am.old_data.HomeNode;

import java.util.Date;
import java.util.Hashtable;

/**
 * This class can be instantiated as-is, or used as the superclass
 * for the real implementation of a leaf-node entity.
 */
public abstract class EmbeddedConsoleStub
        extends ConsoleStub
{

  //// ATTRIBUTES


  protected VMSConfigurationData aHelloCustomizationParent;


  // There will be an array of these for each node,
  //  indexed by bundle kind.
  protected Hashtable aBundlesForNode;


  //// ACCESSORS


  private TallyBundle[] getArrayForNode(final Node maNode)
  {
    // Returns null when the node has no entry yet; the Hashtable lookup depends on Node's equals
    // and hashCode.
    Object faGot = null;
    TallyBundle[] faFoundArray = null; // set if found
    
    faGot = aBundlesForNode.get(maNode);

    if (null != faGot)
    {
      faFoundArray = (TallyBundle[])faGot;
    }

    return faFoundArray;
  }


  private TallyBundle[] putArrayForNode(final Node maNode)
  {
    // Seven slots cover bundle kinds 0 to 6, and each starts null so that a bundle is made only
    // when first requested. A kind that is negative or 7 and up throws
    // ArrayIndexOutOfBoundsException when the slot is indexed.
    TallyBundle[] faNewArray = new TallyBundle[7];
    
    for (int i = 0; i <= 6; i++)
    {
      faNewArray[i] = null;
    }

    aBundlesForNode.put(maNode, faNewArray);

    return faNewArray;
  }

  //// OPERATIONS
  

  abstract protected DataChannel makeDataChannel(ConnectionInfo info) throws Exception;

  protected EmbeddedConsoleStub(final SessionHooks maSH,
                                  final ConnectionInfo maCI)
  {
      super(maSH, maCI);

      aHelloCustomizationParent = getINI_Hooks().getVMSConfigurationData();

      // Throwing here means no stub exists without the hello filter data that setup later needs to
      // build the group node list.
      if (null == aHelloCustomizationParent)
      {
          throw new Error("Suggested console does not have 'hello filter'");
      }

      // Allocation of this needs to happen independent
      //  of whether someone wants to be notified for bundles.
      aBundlesForNode = new Hashtable(30);

  }
    
  protected boolean setupHelloSubsystem_And_EventSubsystem()
  {
      // Stays false unless the events log opens, so callers can tell a usable stub from one that
      // only alerted the user.
      boolean faStubIsGood = false;

      //  Record a different one of these at each HomeNode
      //   (one per console).
      VMSConfigurationGroupNodeListObj faSessionGroupNodeListObj =
                new VMSConfigurationGroupNodeListObj(
                       aHelloCustomizationParent);

      // Each console gets its own list object, so the HomeNodes of different consoles do not share
      // one.
      HomeNode faCenterPanelNode = new HomeNode(this, faSessionGroupNodeListObj);

      // The home node is registered with the resources and recorded on this stub before the event
      // system is created.
      getDB_Hooks()
              .getResources()
              .setTheQuasiNode(faCenterPanelNode);

      setHomeNode(faCenterPanelNode);

      //////
      // Now setup the event system.
      //////

      aPerConsoleEvents = new EventDistributor(getUI_Hooks());

      Date aCurrentDate = new Date();

      // Name example: console ID 3 gives "AnalyzerEvents_Conn3_" followed by the date text, a
      // hyphen, the time text and ".log", so each console and start time gets its own file.
      boolean faLogIsGood = aPerConsoleEvents.openEventsLog(
              "AnalyzerEvents_"
              + "Conn"
              + getConsoleID()
              + "_"
              + FormatDateTime.formatFileYYYYMMDD(aCurrentDate)
              + "-" + FormatDateTime.formatFileHHMM(aCurrentDate)
              + ".log"
              );

      if (!faLogIsGood)
      {
          getUI_Hooks().issueSessionAlert("Could not open log for availability events.");
      }
      else
      {
          faStubIsGood = true;
      }
    
    return faStubIsGood;
    
  }

  protected void quenchHelloSubsystem_And_EventSubsystem()
  {

     // Setting the distributor to null after closing makes a second call do nothing, so the log is
     // not closed twice.
     if (null != aPerConsoleEvents)
     {

        getUI_Hooks().postStatus(
                        "Closing availability events log ... ");

        aPerConsoleEvents.closeEventsLog();
       
        aPerConsoleEvents = null;

     }
   
  }


  // Policies

  
  protected boolean hasAccessToNode(final Node maDataNode)
  {
    // A node is accessible only when its console has the same console ID as this stub.
    return (maDataNode.getConsole().getConsoleID()
            == getConsoleID());
  }

 
  protected void updateTallyBundle(final Node maDataNode,
                                                final BundleSelector maDataSpec)
  {
    //
    // First, find the array for the node.
    //
    
    TallyBundle[] faBundleSet = getArrayForNode(maDataNode);

    // The per-node array is created on first use, so nodes that never request bundles take no
    // table space.
    if (null == faBundleSet)
    {
      faBundleSet = putArrayForNode(maDataNode);
    }



    //
    // Now try to fetch the particular bundle.
    //

    final int fzBundleKind = maDataSpec.getBundleKind();
    TallyBundle faThisBundle = faBundleSet[fzBundleKind];

    // If makeTallyBundle returns null, the slot stays null, so creation is tried again on every
    // later update of that kind.
    if (null == faThisBundle)
    {

      // Need to instantiate the events bundle for this node.

      //  VMS-cast here acts as all the range-checking we need
      VMSNode faEventsNode = (VMSNode)maDataNode;

      // The VMSNode cast just above throws ClassCastException for any other node type before a
      // bundle is made.
      faThisBundle = makeTallyBundle(maDataSpec, faEventsNode);
     
      faBundleSet[fzBundleKind] = faThisBundle;

    }


    if (null != faThisBundle)
    {
      // Logging happens only when debug detail is above 5; the update itself does not depend on
      // it.
      if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 5)
      {
            StatusLogger.postStatus(
                "EmbeddedConsoleStub.uTB() -- updating bundle "
                + fzBundleKind
                + " on node "
                + maDataNode.getNodeName()
                + " at console "
                + getUniqueNum()
                );
      }
      
      faThisBundle.updateEvents(maDataSpec, this);

    }
    else
    {
      // Unsupported kinds are reported only when the exception debug flag is set; otherwise they
      // are skipped without notice.
      if (LibParameters.get_EXCEPTION_DEBUG_FLG())
      {
          StatusLogger.postStatus(
                "EmbeddedConsoleStub.uTB() -- no support for bundle "
                + fzBundleKind
                + " on node "
                + maDataNode.getNodeName()
                + " at console "
                + getUniqueNum()
                );
      }
    }

  }


  /**
   * Creates the tally bundle for the selector's bundle kind,
   *  or null when that kind is not supported.
   */
  private synchronized TallyBundle makeTallyBundle(
                              final BundleSelector maDataSpec,
                              final VMSNode maDataNode)
  {

      TallyBundle faMade = null;

      if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 5)
      {
          StatusLogger.postStatus(
                "EmbeddedConsoleStub.mTB() -- making bundle "
                + maDataSpec.getBundleKind()
                + " on node "
                + maDataNode.getNodeName()
                + " on "
                + getName()
                );
      }


      // Kinds 1, 2, 3, 4 and 6 map to bundle classes; kind 0, kind 5 and any other value leave
      // faMade null. Kinds 3 and 6 also receive the selector, and the others receive only the
      // node.
      switch (maDataSpec.getBundleKind())
      {
          case 1:
          {
              faMade = new TalliesForOneNode(maDataNode);
              break;
          }
          
          case 2:
          {
              faMade = new TalliesForOneCluster(maDataNode);
              break;
          }

          case 3:
          {
              faMade = new TalliesForAnyDisk(maDataNode, maDataSpec);
              break;
          }


          case 4:
          {
              faMade = new TalliesForAnyLock(maDataNode); 
             
              break;
          }


          case 6:
          {
              faMade = new TalliesForAnyProcess(maDataNode, maDataSpec); 
              break;
          }
          
      }

      return faMade;

  }



  protected void purgeTallyBundle(final Node maDataNode,
                                  final BundleSelector maDataSpec)
  {
      //
      // First, find the array for the node.
      //

      TallyBundle[] faBundleSet = getArrayForNode(maDataNode);
      // A node that has never been updated has nothing to purge.
      if (null == faBundleSet)
      {
          // Did not have one to purge.
          return;
      }
      

      //
      // Now try to fetch the particular bundle.
      //

      final int fzBundleKind = maDataSpec.getBundleKind();
      TallyBundle faThisBundle = faBundleSet[fzBundleKind];

      if (null != faThisBundle)
      {
          if (EventParameters.get_EVENT_DISTRIBUTOR_DEBUG_DETAIL() > 5)
          {
              StatusLogger.postStatus(
                    "EmbeddedConsoleStub.pTB() -- purging bundle "
                    + fzBundleKind
                    + " on node "
                    + maDataNode.getNodeName()
                    + " on "
                    + getName()
                    );
          }
          
          // The bundle purges its events but stays in its slot, so a later update reuses the same
          // bundle.
          faThisBundle.purgeEvents(maDataSpec, this);
      }

  }
}
