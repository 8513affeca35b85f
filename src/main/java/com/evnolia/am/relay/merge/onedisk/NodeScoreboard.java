package com.evnolia.am.relay.merge.onedisk;

import com.evnolia.am.data.vms.VMSNode;
import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentProxy;
import com.evnolia.am.lib.util.Comparison;
import com.evnolia.am.lib.util.VectorSort;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

//=================================================================================================
//
/**
 * An entry in the NodeSurveyFilter's hashed node score table.
 *
 */
//
//=================================================================================================

class NodeScoreboard
    implements Comparison
{ // comparison results
    /**
     * compare returns only these three values, mapping the sign of String.compareTo onto -1, 0 or
     * 1.
     */
    public static final int
        P_BEFORE_Q = -1,
        P_ROUGHLY_EQUALS_Q = 0,
        P_AFTER_Q = 1;

    // instance data
    VMSNode
        aDataNode;  // the actual node data

    NodeSurveyFilter
        aRelay;  // the relay that owns me

    ContentProxy
        aNodeRef,  // sharing access to node data
        aDiskID_Ref,  // the disk-status attachment
        aVolSumRef;  // the volume-summary attachment

    int
        zIndexInBurst,  // my node-key as an index in the burst vector
        zDiskID_Count,  // #calls to my disk-status "callback"
        zVolSumCount;  // #calls to my volume summary data


    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Comparison interface
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Compare one scoreboard against another.  The items will be compared by node name.
     *
     *
     */
    //
    public int compare (Object p, Object q)
    {
        // If either side is not a scoreboard, the pair counts as equal instead of failing a cast,
        // so such items get no defined place in a sort.
        if (!((p instanceof NodeScoreboard) && (q instanceof NodeScoreboard)))  {
            return P_ROUGHLY_EQUALS_Q;
        }

        //
        String
            faStringP = ((NodeScoreboard)p).aDataNode.getNodeName(),
            faStringQ = ((NodeScoreboard)q).aDataNode.getNodeName();
        // The ordering is case-sensitive, by character code, so "Zeta" sorts before "alpha". A
        // null node name on p throws here.
        int  fzStringSort = faStringP.compareTo(faStringQ);
        if (fzStringSort < P_ROUGHLY_EQUALS_Q)  {
            return P_BEFORE_Q;
        }
        else if (P_ROUGHLY_EQUALS_Q < fzStringSort)  {
            return P_AFTER_Q;
        }
        else
        {  // strings equal
            return P_ROUGHLY_EQUALS_Q;
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    // construction and disposal
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Fill-in constructor.
     *
     *
     * @param  maDataNode  --  the node being scored
     * @param  maRelay  --  the relay that owns me
     */
    //
    public NodeScoreboard (VMSNode maDataNode, NodeSurveyFilter maRelay)
    {
        aDataNode = maDataNode;
        aRelay = maRelay;  // the relay that owns me

        //
        aNodeRef = maDataNode.getNodeProxy();
        // The attachments stay null until attachRelay, so detachRelay on a scoreboard that was
        // never attached does nothing.
        aDiskID_Ref = null;
        aVolSumRef = null;

        //
        resetCounts();
    }

    /**
     * re-init this scoreboard's repetition counts at the beginning of a pass.
     *
     *
     */
    //
    void resetCounts ()
    {
        // The filter treats this node as ready for a burst only once both counts are above zero,
        // so a reset means both data kinds must arrive again.
        zDiskID_Count = 0;
        zVolSumCount = 0;
    }

    /**
     * connect this scoreboard to the burst relay.
     *
     */
    //
    void attachRelay ()
    {
        // connect to the disk status information
        //
        aDiskID_Ref = ContentBroker.findAttachableContent(
            aNodeRef, VMSProgram.ORIG_DISK_ID);
        // The owning relay is the listener here, and detachRelay removes that same relay, so
        // aRelay must still be set when detachRelay runs.
        aDiskID_Ref.attachListener(null, aRelay, "com.evnolia.am.lib.content.ContentRelay");

        // connect to the volume-summary (free-space) information
        //
        aVolSumRef = ContentBroker.findAttachableContent(
            aNodeRef, VMSProgram.ORIG_VOL_SUMMARY);
        aVolSumRef.attachListener(null, aRelay, "com.evnolia.am.lib.content.ContentRelay");
    }

    /**
     * disconnect this scoreboard from the relay.
     *
     */
    //
    void detachRelay ()
    {
        if (null != aDiskID_Ref)
        {   aDiskID_Ref.removeListener(aRelay);
            aDiskID_Ref = null;
        }
        if (null != aVolSumRef)
        {   aVolSumRef.removeListener(aRelay);
            aVolSumRef = null;
        }
    }

    /**
     * more disconnect stuff: drop the node's content-ref and the owning relay.
     *
     *
     *
     */
    //
    void dispose ()
    {
        // After dispose, aRelay is null, so dispose must come after detachRelay, never before.
        aNodeRef = null;  // drop the content table's "usage" index
        aRelay = null;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    // static utilities
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////


    //-------------------------------------------------------------------------------------------------
    /**
     * Sort a set of data nodes by name.
     *
     *
     * @param  maSet  --  a list of data-refs, as a Hashtable
     * @return  --  a sorted vector of the same refs
     */
    //
    static Vector sort (Hashtable maSet)
    {
        // turn the data-refs hash into a vector
        //
        Vector
            faResult = new Vector(maSet.size());
        // An empty table returns an empty vector and never reaches elementAt(0), which would throw
        // on an empty vector.
        if (maSet.size() > 0)
        {   // load the vector from the set's values
            //
            Enumeration
                faHashEnum = maSet.elements();
            while (faHashEnum.hasMoreElements())
            {
                faResult.addElement(faHashEnum.nextElement());
            }

            // sort the vector
            //
            Comparison
                faComparator = (Comparison)faResult.elementAt(0);
            // The first element serves as the comparator. This works because compare uses no
            // instance state, but every value in the table must be a NodeScoreboard or the cast
            // fails.
            VectorSort.sort(faResult, faComparator);
        }
        return faResult;
    }
}
//=================================================================================================
