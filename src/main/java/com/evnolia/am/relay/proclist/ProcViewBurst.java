/*
 * Carries process-list data from the CPU, IO and memory filters to a ModelEditor. Each
 * createAndPost call builds a new burst tagged with the sender's kind, then posts either a bare
 * count or a list of elements.
 */
package com.evnolia.am.relay.proclist;

import com.evnolia.am.lib.gui.ModelEditor;
import com.evnolia.am.relay.RelayBurst;

import java.util.Vector;

public class ProcViewBurst extends RelayBurst
{
    /**
     * A burst built with the public no-argument constructor keeps kind 0, since zSenderKind is
     * never assigned there.
     */
    public static final int PVB_ILLEGAL_KIND   = 0;
    public static final int PVB_PROC_CPU_KIND  = 1;
    public static final int PVB_PROC_IO_KIND   = 2;
    public static final int PVB_PROC_MEM_KIND  = 3;

    protected int zSenderKind;
    public int getSenderKind()
    {
        return zSenderKind;
    }

    public ProcViewBurst()
    {
    }

    protected ProcViewBurst(ModelEditor maEditor, int mzSenderKind)
    {
        super(maEditor);
        zSenderKind = mzSenderKind;
    }

    /**
     * ProcessFilter.startDataFeed uses this form with RELAY_PRIME and its reset count, and
     * continueDataFeed uses the list form below with MONOLITHIC_UPDATE.
     */
    static void createAndPost(ModelEditor maEditor, int mzSenderKind,
			     	  int mzEditCode, int mzOtherCount)
    {
	ProcViewBurst faNewEdit = new ProcViewBurst(maEditor, mzSenderKind);
	faNewEdit.postRelayOther(mzEditCode, mzOtherCount);
    } // createAndPost()


    static void createAndPost(ModelEditor maEditor, int mzSenderKind,
			      	  int mzEditCode,
			      	  int mzUpdateCount, int mzConsideredCount,
			      	  Vector maDataList)
    {
	ProcViewBurst faNewEdit = new ProcViewBurst(maEditor, mzSenderKind);
	faNewEdit.postListUpdate(mzEditCode,
				      mzUpdateCount, mzConsideredCount, maDataList);
    } // createAndPost()

} // class ProcViewBurst
