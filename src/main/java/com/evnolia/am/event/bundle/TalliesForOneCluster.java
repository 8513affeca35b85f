package com.evnolia.am.event.bundle;

import com.evnolia.am.config.event.VMSConfigurationEventObj;
import com.evnolia.am.config.event.VMSEvent;
import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms.clu.VMSClusterTransitionDataObj;
import com.evnolia.am.event.ThresholdEvent;
import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.content.stub.ConsoleStub;
import com.evnolia.am.old_data.vms.clu.VMSClusterTransitionData;

//////////////////////////////////////////////////////////////////
//
/// TalliesForOneCluster is the specialized sub-class of the
/// TallyBundle abstraction specific to VMS clusters.
//
//--------------------------------------------------------------
//

public class TalliesForOneCluster
    extends TallyBundle

{
    /**
     * These values are matched against BundleSelector.zDataSubset; any other value does nothing
     * apart from the debug message.
     */
    public static final int SUBSET_CLUSTER_TRAN     = 1;
    public static final int SUBSET_NOT_YET_USED     = 2;

    private int         curLOVOTECnt = 0;    /// LOVOTE occurrences in a row

    public TalliesForOneCluster( VMSNode fmNode )

    {
        super( fmNode );
    }

    public void updateEvents( BundleSelector maDataSpec, ConsoleStub maOurStub )
        
    {
        // The distributor is set before testing because posting, cancelling and the local-wrap
        // lookup all go through getCentralEventsList().
        aPerConsoleEvents = maOurStub.getDistributor();

        /// if no subset matches, just do nothing.

        boolean fzUpdateDone = false;

        switch ( maDataSpec.zDataSubset )
        {
          case SUBSET_CLUSTER_TRAN:
            
            // Any other data source type leaves the flag false and falls through to the debug
            // message.
            if ( maDataSpec.aDataSource instanceof VMSClusterTransitionData )
            {
                VMSClusterTransitionData faDataSource = (VMSClusterTransitionData)( maDataSpec.aDataSource );
                
                CLUTRAN_testEvents( faDataSource );

                /// set-up for data collection status check

                boolean fzHasAnyEvents = ( aLocalWraps.size() > 0 );
                
                // This reports, under this console's unique number, whether the bundle's local
                // list holds any wraps after the test.
                faDataSource.adjustConsolesWithEvents( maOurStub.getUniqueNum(),
                                                       fzHasAnyEvents );

                fzUpdateDone = true;
            }
            break;

          default:
        }

        if ( ! fzUpdateDone )
        {
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
            {
                System.out.println( "TalliesForAnyLock.uE() -- missing support for subset "
                                    + maDataSpec.zDataSubset );
            }
        }
        return;
    }

    public void purgeEvents( BundleSelector maDataSpec, ConsoleStub maOurStub )
    
    {
        aPerConsoleEvents = maOurStub.getDistributor();
        
        /// if no subset matches, just do nothing.

        boolean fzPurgeDone = false;

        switch ( maDataSpec.zDataSubset )
        {
          case SUBSET_CLUSTER_TRAN:
            
            if ( maDataSpec.aDataSource instanceof VMSClusterTransitionData )
            {
                VMSClusterTransitionData faDataSource = (VMSClusterTransitionData)( maDataSpec.aDataSource );

                CLUTRAN_removeEvents( faDataSource );

                /// set-up for data collection status check

                boolean fzHasAnyEvents = ( aLocalWraps.size() > 0 );
                
                // This is reported after removal, so it reflects the local list as removal left
                // it.
                faDataSource.adjustConsolesWithEvents( maOurStub.getUniqueNum(),
                                                       fzHasAnyEvents );
                fzPurgeDone = true;
            }
            break;

          default:
        }

        if ( ! fzPurgeDone )
        {
            if ( LibParameters.get_EXCEPTION_DEBUG_FLG() )
            {
                System.out.println( "TalliesForOneCluster.pE() -- missing support for subset "
                                    + maDataSpec.zDataSubset );
            }
        }
        return;
    }

    /**
     * Synchronized so that the run counter and the post or cancel decision are not interleaved
     * between callers.
     */
    public synchronized void CLUTRAN_testEvents( VMSClusterTransitionData maDataSource )

        ///////////////////////////////////////////////////////
        //
        //  This method calculates and creates associated
        //  events based on the argument cluster transition
        //  data.  Events are posted on or cancelled from the
        //  central wrap-events queue.
        //
        ///------------------------------------------------

    {
        VMSClusterTransitionDataObj cluTranDataObj = maDataSource.getTranDataObj();
        
        // The same tag 0 is used for both the post and the cancel, so the probe keys they build
        // match.
        int fzDummyTag = 0;  /// placeholder resource tag; one cluster, one resource

        VMSConfigurationEventObj vmsEvent = (VMSConfigurationEventObj) aNode.getEventData();

        ThresholdEvent thresholdEvent;

        /// LOVOTE is raised when the votes left above quorum fall
        /// below the configured threshold.

        int iQuoDif = ( cluTranDataObj.iTVotes - cluTranDataObj.iCluQuorum );
        // The margin is total votes minus quorum. For example, 7 votes with quorum 4 gives 3; with
        // a threshold of 4 that counts as low, with a threshold of 3 it does not.
        if ( iQuoDif < vmsEvent.getIntThreshold( VMSEvent.LOVOTE ) )
        {
            // The counter rises on every tick below threshold, and the event is posted only on the
            // tick where it equals the occurrence setting. With occurrence 3, ticks 1 and 2 post
            // nothing, tick 3 posts, and ticks 4 and later post nothing more until the counter is
            // reset.
            if ( ++curLOVOTECnt >= vmsEvent.getOccurrence( VMSEvent.LOVOTE )) 
            {
                /// post the event at the tick that it has occurred exactly
                /// the number of times specified for it
                
                if ( curLOVOTECnt == vmsEvent.getOccurrence( VMSEvent.LOVOTE ) )
                {
                	thresholdEvent = new ThresholdEvent( aNode,this,VMSEvent.LOVOTE,
             		                                     aNode.getGroup().getBareGroupName() );
                    postEventIfNew( thresholdEvent,(long) fzDummyTag );                	
                }
                   
            }
        }
        else
        {
            // A single tick at or above the threshold restarts the run and cancels any posted
            // LOVOTE, so the occurrences must be consecutive.
            curLOVOTECnt = 0;
            cancelEventIfOld( VMSEvent.LOVOTE, (long) fzDummyTag );
        }
        return;
    }
    

    public void CLUTRAN_removeEvents( VMSClusterTransitionData maDataSource )

        ///////////////////////////////////////////////////////
        //
        //  This method cancels the locally-known cluster
        //  events on the central wrap-events queue and resets
        //  the counter of consecutive cycles in which the
        //  LOVOTE nominal threshold was met.
        //
        ///------------------------------------------------

    {
        super.removeEvents();
        // After a purge, LOVOTE needs a fresh run of the full occurrence count before it posts
        // again.
        curLOVOTECnt = 0;
        return;
    }
}
