/*
 * Wraps disk survey results in a RelayBurst that records which kind of source sent them. The two
 * static createAndPost helpers each build a burst with the given editor and sender kind and post
 * it at once: one posts an edit code with a count, the other posts an edit code, updated and
 * considered counts and a data list.
 */
package com.evnolia.am.relay.disklist;

import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.relay.RelayBurst;

import java.util.Vector;

public class  DiskSurveyBurst    extends RelayBurst
{
    // Legal source object types...
    public static final int DSB_ILLEGAL_KIND        =   0;
    /**
     * Kind for status sources, the ones that produce DiskStatusElement data.
     */
    public static final int DSB_STATUS_KIND         =   1;
    /**
     * Kind for volume sources, the ones that produce DiskVolumeElement data.
     */
    public static final int DSB_VOLUME_KIND         =   2;

    protected   int     zSenderKind     ;
    public      int     getSenderKind   ()  { return zSenderKind; }

/**
 * zSenderKind keeps its int default of 0, which equals DSB_ILLEGAL_KIND.
 */
public DiskSurveyBurst() { super(); }

protected DiskSurveyBurst(ModelEditor maEditor, int mzSenderKind) {

    super(maEditor);

    zSenderKind =   mzSenderKind;

}
    /*
     * convenience functions for sending events of various kinds
     */
static void createAndPost(    ModelEditor maEditor,
                                            int         mzSenderKind,
                                            int         mzEditCode  ,
                                            int         mzOtherCount)
    {   DiskSurveyBurst faNewEdit           =
            new DiskSurveyBurst(                    maEditor, mzSenderKind  );
        // Posts the edit code with a count and no element list.
        faNewEdit.postRelayOther(               mzEditCode, mzOtherCount    );
}

static void createAndPost(    ModelEditor maEditor,
                                            int         mzSenderKind,
                                            int         mzEditCode  ,
                                            int         mzUpdateCount   ,
                                            int         mzConsideredCount,
                                            Vector      maDataList      )
    {   DiskSurveyBurst faNewEdit           =
            new DiskSurveyBurst(                    maEditor, mzSenderKind  );
        // Posts the element list together with how many elements were updated and how many were
        // considered.
        faNewEdit.postListUpdate(               mzEditCode, mzUpdateCount, mzConsideredCount, maDataList);
}

//------------------------------------------------------------------------------------------------------------------------
}
