package com.evnolia.am.relay.merge.onedisk;

import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.relay.RelayBurst;

import java.util.Vector;

//=================================================================================================
//
/**
 * A multipurpose host-disk relay burst.
 *
 */
//
//=================================================================================================

public class NodeSurveyBurst
    extends RelayBurst
{

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    // construction and disposal
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Null constructor.
     *
     *
     *
     */
    //
    public NodeSurveyBurst ()
    { // nothing to do
    }

    /**
     * Deferred-fill constructor: the editor is required.
     *
     *
     * @param  maEditor  --  the database editor that owns me
     */
    //
    protected NodeSurveyBurst (ModelEditor maEditor)
    {
        // The editor is handed to the RelayBurst base class.
        super(maEditor);
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    // static constructor with delivery
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////

    //-------------------------------------------------------------------------------------------------
    /**
     * A special-case variant, for one-time messages.
     *
     *
     * @param  maEditor  --  the editor for this content-change
     * @param  mzEditCode  --  the edit-code to deliver.
     * @param  mzOtherCount  --  an auxiliary count value
     */
    //
    static void createAndPost (ModelEditor maEditor, int mzEditCode, int mzOtherCount)
    {
        // Each message gets a new burst object; no burst is reused between posts.
        NodeSurveyBurst
            faNewEdit = new NodeSurveyBurst (maEditor);
        // This carries no data list. The filter posts edit code 1 with its reset count here when a
        // data feed starts.
        faNewEdit.postRelayOther(mzEditCode, mzOtherCount);
    }

    //-------------------------------------------------------------------------------------------------
    /**
     * Initiate delivery of a list-update burst.
     *
     *
     * @param  maEditor  --  the editor&relay for this content-change
     * @param  mzEditCode  --  the edit-code to deliver
     * @param  mzUpdateCount  --  the base class's repetition count value
     * @param  mzConsideredCount  --  the base class's total data-item count
     * @param  maDataList  --  list of data elements
     */
    //
    static void createAndPost (ModelEditor maEditor, int mzEditCode,
                               int mzUpdateCount, int mzConsideredCount, Vector maDataList)
    {
        NodeSurveyBurst
            faNewEdit = new NodeSurveyBurst(maEditor);
        // The filter posts edit code 2 here, with its burst image holding one element per node in
        // node-name order.
        faNewEdit.postListUpdate(mzEditCode, mzUpdateCount, mzConsideredCount, maDataList);
    }
}
//=================================================================================================
