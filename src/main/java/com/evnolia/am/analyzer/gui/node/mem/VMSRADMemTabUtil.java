/*
 * Attaches or detaches a listener on a node's RAD memory content. The content is looked up through
 * ContentBroker on every call, so callers keep no reference to it.
 */
package com.evnolia.am.analyzer.gui.node.mem;

import com.evnolia.am.data.vms_prog.VMSProgram;
import com.evnolia.am.lib.content.ContentBroker;
import com.evnolia.am.lib.content.ContentListener;
import com.evnolia.am.lib.content.ContentProxy;

public class VMSRADMemTabUtil {

	public static void attachRADMemListener(ContentListener maNewPanel, ContentProxy maNodeRef) {
		ContentProxy faHandlerRef = ContentBroker.findAttachableContent(maNodeRef, VMSProgram.AM_RADMEM);
		faHandlerRef.attachListener(null, maNewPanel, "com.evnolia.am.lib.content.ContentRelay");
	}

	public static void removeRADMemListener(ContentListener maOldPanel, ContentProxy maNodeRef) {
		ContentProxy faHandlerRef = ContentBroker.findAttachableContent(maNodeRef, VMSProgram.AM_RADMEM);
		faHandlerRef.removeListener(maOldPanel);
	}
}
