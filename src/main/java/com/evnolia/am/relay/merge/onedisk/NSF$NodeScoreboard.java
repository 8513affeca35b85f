/*
 * Holds per-node survey state for a NodeSurveyFilter: the node, its content proxy, two attachable
 * content references on which the filter listens, and two counters. Scoreboards in a table are
 * ordered by node name through compare. attachRelay registers the filter on both references,
 * detachRelay removes it and clears them, and dispose then drops the node proxy and filter.
 */
package com.evnolia.am.relay.merge.onedisk;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms_prog.VMSProgramConstantsPublic;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.util.Comparison;
import com.evnolia.am.lib.util.VectorSort;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

    class NSF$NodeScoreboard implements VMSProgramConstantsPublic, Comparison
    {
        //  3 possible return values from compare()

        public static final int P_BEFORE_Q = -1 ;
        public static final int P_ROUGHLY_EQUALS_Q = 0 ;
        public static final int P_AFTER_Q = 1 ;

//
//  Relay attributes follow
//*********************************************************************************************************************************

//
//  per-node attributes
//

        VMSNode aDataNode ;
        NodeSurveyFilter aRelay ;
        ContentProxy aNodeRef ;
        ContentProxy aDiskID_Ref ;
        ContentProxy aVolSumRef ;

//
//  object status
//

        int zIndexInBurst ;
        /**
         * Both counters start at zero from the constructor and return to zero whenever resetCounts
         * runs.
         */
        int zDiskID_Count ;
        int zVolSumCount ;


//
//  returns the scoreboards of aScores ordered by node name; the first scoreboard serves as the comparator
//

    static Vector sort( Hashtable aScores )
        {
        Vector lSorted = new Vector(aScores.size()) ;
        // With an empty table this returns an empty vector, which also keeps elementAt(0) from
        // being reached.
        if (aScores.size() > 0)
            {
            Enumeration lEnum = aScores.elements() ;
            while (lEnum.hasMoreElements() == true)
                lSorted.addElement(lEnum.nextElement()) ;
            // Any element can act as comparator because compare never reads its own fields, only p
            // and q.
            VectorSort.sort(lSorted, (Comparison)lSorted.elementAt(0)) ;
            }
        return lSorted ;
        }

    public int compare( Object p, Object q )
        {
        if ((p instanceof NSF$NodeScoreboard) && (q instanceof NSF$NodeScoreboard))
            {
            // String.compareTo is lexicographic, so "ALPHA" against "BETA" gives a negative value
            // and P_BEFORE_Q.
            int lOrder = ((NSF$NodeScoreboard)p).aDataNode.getNodeName().compareTo(((NSF$NodeScoreboard)q).aDataNode.getNodeName()) ;
            if (lOrder < 0)
                return P_BEFORE_Q ;
            if (0 < lOrder)
                return P_AFTER_Q ;
            }
        // Reached for equal names and for any argument that is not a scoreboard.
        return P_ROUGHLY_EQUALS_Q ;
        }

    public NSF$NodeScoreboard (   VMSNode aDataNode,
                    NodeSurveyFilter aRelay
                )
        {
        this.aDataNode = aDataNode ;
        this.aRelay = aRelay ;
        aNodeRef = aDataNode.getNodeProxy() ;
        aDiskID_Ref = null ;
        aVolSumRef = null ;
        resetCounts() ;
        }

    void resetCounts()
        {
        zDiskID_Count = 0 ;
        zVolSumCount = 0 ;
        }

    void attachRelay()
        {
        final String kRelayName = "com.evnolia.am.lib.content.ContentRelay" ;

        // Content kinds 4 and 22 are looked up from the node proxy, so aNodeRef must still be set.
        aDiskID_Ref = ContentBroker.findAttachableContent(aNodeRef, 4) ;

        aDiskID_Ref.attachListener(null, aRelay, kRelayName) ;

        aVolSumRef = ContentBroker.findAttachableContent(aNodeRef, 22) ;

        aVolSumRef.attachListener(null, aRelay, kRelayName) ;
        }

    void detachRelay()
        {
        if (null != aDiskID_Ref)
            {
            aDiskID_Ref.removeListener(aRelay) ;
            // Clearing each reference lets a second detachRelay call do nothing.
            aDiskID_Ref = null ;
            }
        if (null != aVolSumRef)
            {
            aVolSumRef.removeListener(aRelay) ;
            aVolSumRef = null ;
            }
        }

    void dispose()
        { aNodeRef = null ;
        aRelay = null ;
        }

    } // end of class NSF$NodeScoreboard
