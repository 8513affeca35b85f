/*
 * Binds a proxy to in-process AttachableContent. Child lookups ask that content directly, and
 * listener attach and remove pass straight through to it. Plugin content is told about each new
 * proxy and is asked whether it is still fertile. A parent's cascadeFind calls mappingIsPermanent
 * and contentIsFertile to decide whether a cached child stays.
 */
package com.evnolia.am.lib.content;

import com.evnolia.am.lib.gui.ModelEditor;

class CB$LocalProxy extends CB$Proxy
  {
	/**
		<!-- public CB$LocalProxy(AttachableContent, ContentProxy, int, String)
		<p>
		Basic constructor, forwards on to super construction and
		registers this proxy with plugin content.</p> -->
	*/
	public CB$LocalProxy(AttachableContent maContent, ContentProxy maUnderRef, int mzSubKind, String maName)
	  {
		super(maContent, maUnderRef, mzSubKind, maName);

		// Registration runs after super has set aContent, so the plugin receives a proxy whose
		// content is already bound.
		if (maContent instanceof PluginForAC)
		  ((PluginForAC) maContent).recordLocalProxy(this);

	  }

	protected boolean mappingIsPermanent()
	  {
		return aContent.mappingIsPermanent();
	  }

	protected boolean contentIsFertile()
	  {
		if (aContent instanceof PluginForAC)
		  {
			PluginForAC faThisPlugin = (PluginForAC) aContent;

			boolean fzContentIsFertile = faThisPlugin.getContentIsFertile();
			// Asking has a side effect: infertile plugin content is dismissed here, so a parent's
			// cache check can end a plugin.
			if (!fzContentIsFertile)
				faThisPlugin.dismissPlugin();

			return fzContentIsFertile;
		  }
		else
			return false;
	  }

	protected CB$Proxy makeProxyFor(ContentProxy maUnderRef, int mzSubKind, String maName)
	  {
		AttachableContent faFoundC = aContent.findAttachableContent(mzSubKind, maName);

		if (null != faFoundC)
			return new CB$LocalProxy(faFoundC, maUnderRef, mzSubKind, maName);
		else
			return null;
	  }

	protected int cascadeAttach(ModelEditor maNewEditor, String maRelayName)
	  {
		return 0;
	  }

	protected void cascadeRemove(ModelEditor maOldEditor)
	  {
		return;
	  }

	protected int cascadeOther(String maCommand, String maRelayName)
	  {
		if (aContent instanceof PluginForAC)
		  return ((PluginForAC) aContent).doOther(maCommand);
		else
			return super.cascadeOther(maCommand, maRelayName);
	  }

	protected int cascadeAttach(ContentListener maNewListener)
	  {
		aContent.attachContentListener(maNewListener);
		return 0;
	  }

	protected void cascadeRemove(ContentListener maOldListener)
	  {
		aContent.removeContentListener(maOldListener);

		// Once the content is no longer in use, the parent drops this proxy, so its next
		// cascadeFind builds a fresh one.
		if (!contentIsFertile())
		  {
			if (null != getUnderRef())
				((CB$Proxy) getUnderRef()).removeProxyFromCache(this);
		  }
	  }
  }
