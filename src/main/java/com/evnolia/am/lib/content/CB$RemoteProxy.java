/*
 * Stands in for content reached through a ContentRelay. Children are looked up on the relay and
 * wrapped as new remote proxies. Listener attach and other commands only print a notice and report
 * failure with 1.
 */
package com.evnolia.am.lib.content;

import com.evnolia.am.lib.LibParameters;
import com.evnolia.am.lib.gui.ModelEditor;

class CB$RemoteProxy extends CB$Proxy
  {
	public CB$RemoteProxy(ContentRelay maRelay, ContentProxy maUnderRef, int mzSubKind, String maName)
	  {
		super(maRelay, maUnderRef, mzSubKind, maName);
	  }

	/**
	 * With both checks false, a parent's cascadeFind discards any cached remote proxy and calls
	 * makeProxyFor again on every lookup.
	 */
	protected boolean mappingIsPermanent()
	  {
		return false;
	  }

	protected boolean contentIsFertile()
	  {
		return false;
	  }

	protected CB$Proxy makeProxyFor(ContentProxy maUnderRef, int mzSubKind, String maName)
	  {
		AttachableContent faFoundC = aContent.findAttachableContent(mzSubKind, maName);

		if (null != faFoundC)
		  {
			// Found content that is not a relay yields null, so the parent caches nothing for it.
			if (faFoundC instanceof ContentRelay)
				return new CB$RemoteProxy((ContentRelay) faFoundC, this, mzSubKind, maName);

			else
			  {
				if (LibParameters.get_EXCEPTION_DEBUG_FLG())
					System.out.println("CB$RemoteProxy.makeProxyFor() -- faFoundC is not a ContentRelay");

				return null;
			  }
		  }
		else
			return null;
	  }

	protected int cascadeAttach(ModelEditor maNewEditor, String maRelayName)
	  {
		return 0;
	  }

	protected void cascadeRemove(ModelEditor maOldEditor)
	  {
	  }

	protected int cascadeOther(String maCommand, String maRelayName)
	  {
		return super.cascadeOther(maCommand, maRelayName);
	  }

	protected int cascadeAttach(ContentListener maNewListener)
	  {
		System.out.println("R-PROXY.cascadeAttach() -- " + maNewListener + "\n  to " + aContent);
		return 1;
	  }

	protected void cascadeRemove(ContentListener maOldListener)
	  {
		System.out.println("R-PROXY.cascadeRemove() -- " + maOldListener + "\n  to " + aContent);
	  }
  }
