package com.evnolia.am.data.vms.procwatch;

import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;

/**
 * Helper methods for attaching Content Panels to and detaching them from
 * the PROCWATCH data handler of a node.
 */

public class VMSProcWatchUtil {

    /**
     * Attaches the Content Panel to the PROCWATCH data handler of the node,
     * if such a handler is found.
     *
     * @param maNewPanel   The content panel to attach.
     * @param maNodeRef    The content reference for the node desired.
    */
    public static void attachProcWatchListener (ContentListener maNewPanel,
                                                ContentProxy maNodeRef)
    {
        // The handler is located by the AM_PROCWATCH program key. If the node has no such handler,
        // nothing is attached and no error is raised.
        ContentProxy faHandlerRef
            = ContentBroker.findAttachableContent (maNodeRef,
                                 VMSProgram.AM_PROCWATCH);
        if (null != faHandlerRef)
        {
			// The panel is attached through the named relay class rather than directly.
			faHandlerRef.attachListener
            (
                null,
            	maNewPanel,
                "com.evnolia.am.lib.content.ContentRelay"
			);
        }

    }


    /**
     * Detaches a previously attached Content Panel from the PROCWATCH
     * data handler of the node.
     *
     * @param maOldPanel   The Content Panel that was attached previously.
     * @param maNodeRef    The link to node to use to locate the needed ContentProxy.
 */
    public static void removeProcWatchListener (ContentListener maOldPanel,
                                                ContentProxy maNodeRef)
    {
        ContentProxy faHandlerRef
            = ContentBroker.findAttachableContent(maNodeRef,
                                 VMSProgram.AM_PROCWATCH);
        if (null != faHandlerRef)
        {
            // If the handler can no longer be found, this call does nothing.
            faHandlerRef.removeListener(maOldPanel);
        }
	}

}
